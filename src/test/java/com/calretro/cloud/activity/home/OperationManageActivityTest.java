/*
 * Drives the business-management home screen against server data seeded by the test: 25 approvals
 * assigned to the logged-in user, three orders in state 3 and one in state 7. It checks that the
 * menu grid and the approval list load, and that load-more appends the rest of the approvals. It
 * then checks that the orders tab lists its orders from the first page, and that order rows and
 * three menu entries start the expected screens.
 */
package com.calretro.cloud.activity.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calretro.cloud.HomeAppTest;
import com.calretro.cloud.R;
import com.calretro.cloud.activity.customer.linkman.LinkmanListActivity;
import com.calretro.cloud.activity.finance.EbeiFinanceListActivity;
import com.calretro.cloud.activity.order.OrderDetailActivity;
import com.calretro.cloud.utils.SharedUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Business management's menus, approvals waiting for me and orders, paged. */
@RunWith(RobolectricTestRunner.class)
public class OperationManageActivityTest extends HomeAppTest {
    private OperationManageActivity a;

    @Test
    public void menusApprovalsAndOrdersPageByPage() {
        login("yewu01", "业务医院");
        String orgId = SharedUtils.getOrgId();
        long now = System.currentTimeMillis();
        for (int i = 0; i < 25; i++) {
            // Each approval is one minute older than the one before, so their order by time is
            // fixed; 25 is more than one page of 20, which leaves 5 for load-more.
            approval(orgId, "someone", userId, "XS" + (100 + i), now - i * 60_000L);
        }
        for (int i = 0; i < 3; i++) {
            order(orgId, "客户" + i, "10", 3, now - i * 60_000L);
        }
        // Only the three state-3 orders are expected on the orders tab later, so this state-7
        // order must stay out of that list.
        order(orgId, "已完成的", "10", 7, now);
        a = Robolectric.buildActivity(OperationManageActivity.class, new Intent().putExtra("from", "home")).setup().get();
        RecyclerView menus = a.findViewById(R.id.rv_operation_menu);
        RecyclerView list = a.findViewById(R.id.rv_operation_manage);
        // The menu grid holds 8 entries and the approval list stops at its first page of 20.
        waitFor(() -> count(menus) == 8 && count(list) == 20);

        SwipeToLoadLayout more = a.findViewById(R.id.swipeToLoadLayout);
        more.setLoadingMore(true);
        // 20 + 5 = 25 once the second page is appended.
        waitFor(() -> count(list) == 25);

        // the orders tab starts at its first page
        click(a, R.id.lin_dispose_sale);
        // The count is 3, not 25 or 28, so the tab replaced the approval rows instead of appending
        // to them.
        waitFor(() -> count(list) == 3);
        click(row(list, 0).findViewById(R.id.lin_home_order));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());

        click(row(menus, 3).findViewById(R.id.entrance_image));   // 发票管理
        Intent invoice = shadowOf(a).getNextStartedActivity();
        assertEquals(NothingsOperationActivity.class.getName(), invoice.getComponent().getClassName());
        // The invoice entry must pass exactly this location extra; the default of 0 would mean the
        // extra was missing.
        assertEquals(900, invoice.getIntExtra("location", 0));
        click(row(menus, 4).findViewById(R.id.entrance_image));   // 联系人
        // This entry's intent, and the next one's, is read from the application's shadow rather
        // than the activity's.
        assertEquals(LinkmanListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        click(row(menus, 7).findViewById(R.id.entrance_image));   // 资金需求
        assertEquals(EbeiFinanceListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
