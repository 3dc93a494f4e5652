/*
 * Tests the home tab of MainActivity. It covers the header, the pending-approval count, the order
 * and message lists for the logged-in organization, switching to another organization, menu
 * routing that depends on the whitelist, and a scanned bid code. open() builds the activity and
 * waits until the menu grid has its ten entries, which every test needs before tapping. The
 * order(), approval() and whitelist() helpers come from HomeAppTest and seed the server.
 */
package com.calretro.cloud.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.HomeAppTest;
import com.calretro.cloud.MainActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.activity.AgentWebActivity;
import com.calretro.cloud.activity.customer.CustomerListActivity;
import com.calretro.cloud.activity.home.MoreActivity;
import com.calretro.cloud.activity.home.NothingsSaleActivity;
import com.calretro.cloud.activity.home.SaleManageActivity;
import com.calretro.cloud.model.HomeRefresh;
import com.calretro.cloud.server.HomeModule;
import com.calretro.cloud.utils.SharedUtils;
import com.calretro.libzxing.zxing.activity.CaptureActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/** The home page, its menus and the not-enabled page, and scanning a bid code. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends HomeAppTest {
    private MainActivity main;

    /**
     * Reads from main, so open() must have run first.
     */
    private RecyclerView list(int id) {
        return main.findViewById(id);
    }

    private void open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The menu grid fills asynchronously. Ten is its full size, so index 9 is the last entry.
        waitFor(() -> count(list(R.id.rv_home_banner)) == 10);
    }

    private void tapMenu(int position) {
        click(row(list(R.id.rv_home_banner), position).findViewById(R.id.entrance_image));
    }

    @Test
    public void homePageShowsTheOrgCountsOrdersMessagesAndMenusAndSwitchesOrg() {
        login("shouye01", "首页医院");
        String orgId = SharedUtils.getOrgId();
        String second = server.accounts().addOrg(userId, "第二医院");
        // One order and one approval are added for the first organization and none for the second,
        // so the order list must be empty after the switch.
        order(orgId, "仁和医院", "128.50", 3, System.currentTimeMillis());
        approval(orgId, "someone", userId, "XS9001", System.currentTimeMillis());
        server.module(HomeModule.class).send(userId, 1, "订单已通过", "XS9001 审批通过", 0, null);
        open();
        waitFor(() -> count(list(R.id.rv_home_order)) == 1 && count(list(R.id.rv_home_message)) == 1);
        assertEquals("首页医院", text(main, R.id.tv_home_orgname));
        TextView switcher = (TextView) ((ViewGroup) main.findViewById(R.id.relativeSwitcherView)).getChildAt(0);
        // The switcher's first child shows the pending count, which is 1 for the single approval.
        assertEquals("待审批：1", switcher.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        View order = row(list(R.id.rv_home_order), 0);
        assertEquals("仁和医院", text(order, R.id.tv_order_hospital));
        // The stored amount 128.50 is shown as 128.5.
        assertEquals("128.5", text(order, R.id.tv_order_monry));
        assertEquals("订单已通过", text(row(list(R.id.rv_home_message), 0), R.id.tv_message_title));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_home_org).getVisibility());

        // The chooser lists the user's organizations. Row 1 is the one added above, and picking it
        // stores its id and reloads the home lists.
        main.findViewById(R.id.lin_org).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        RecyclerView orgs = choose.findViewById(R.id.maintain_week_recycler);
        shadowOf(Looper.getMainLooper()).idle();
        row(orgs, 1).performClick();
        waitFor(() -> second.equals(SharedUtils.getOrgId()) && count(list(R.id.rv_home_order)) == 0);
        assertEquals("第二医院", text(main, R.id.tv_home_orgname));
    }

    @Test
    public void menusOpenTheirScreensOrTheNotEnabledPage() {
        login("shouye02", "菜单医院");
        open();
        tapMenu(2);     // 客户, type 1: a new org is not on the whitelist
        Intent nothing = shadowOf(main).getNextStartedActivity();
        assertEquals(NothingsSaleActivity.class.getName(), nothing.getComponent().getClassName());
        assertEquals("客户", nothing.getStringExtra("title"));
        assertEquals(1500, nothing.getIntExtra("location", 0));

        whitelist();
        // Posting HomeRefresh makes the fragment reload. Waiting on mlistWhiteList makes sure the
        // whitelist has arrived before the next taps.
        EventBus.getDefault().post(new HomeRefresh(1, null));
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("tab1");
        waitFor(() -> !home.mlistWhiteList.isEmpty());
        tapMenu(1);     // 营销, type 2: always routed
        Intent sales = shadowOf(app).getNextStartedActivity();
        assertEquals(SaleManageActivity.class.getName(), sales.getComponent().getClassName());
        assertEquals("home", sales.getStringExtra("from"));
        tapMenu(2);     // 客户, type 1, the org is on the whitelist
        Intent customers = shadowOf(app).getNextStartedActivity();
        assertEquals(CustomerListActivity.class.getName(), customers.getComponent().getClassName());
        assertEquals("sale", customers.getStringExtra("from"));
        tapMenu(9);     // 更多
        assertEquals(MoreActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scannedBidCodeOpensThePageWithTheUserAppended() {
        login("shouye03", "扫码医院");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        open();
        main.findViewById(R.id.iv_bid).performClick();
        // Camera permission is granted beforehand, so the bid icon starts the capture screen for a
        // result.
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());

        // Replays a scan result from the capture screen. Because the address already has a query,
        // userInfo is appended after an ampersand.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "https://bid.example/apply?tenderId=7"));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(AgentWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("项目报价", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").startsWith("https://bid.example/apply?tenderId=7&userInfo="));

        // A scanned address outside the bid page is refused with a toast.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "https://other.example/x"));
        assertEquals("链接异常", toast());
    }
}
