/*
 * Drives the business list screen under Robolectric against the test server, after seeding
 * customers and businesses through the same save, step-change and transfer calls the app makes.
 * Each action (search text, scope popup, stage picker, win-rate panel, filter panel) is followed
 * by a wait until the RecyclerView row count settles at the expected number. The first test counts
 * the seeded rows across paging and every filter. The second checks the seven-day "not followed
 * up" filter against a follow-up record and a back-dated add time.
 */
package com.calretro.cloud.activity.customer.business;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calretro.cloud.R;
import com.calretro.cloud.server.Json;
import com.calretro.cloud.utils.DateUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The business list: paging, search, scope, status, win rate and the filter panel. */
@RunWith(RobolectricTestRunner.class)
public class BusinessListActivityTest extends BusinessTest {

    /**
     * Takes the name text of a row that is already bound, so the position must lie within the rows
     * currently laid out.
     */
    private static String name(RecyclerView list, int position) {
        return text(row(list, position), R.id.tv_business_name);
    }

    /**
     * The popup is read right after the tap that opens it, so getLatestPopupWindow returns this
     * scope menu. The option is chosen by its text, and the method then waits until the list holds
     * the given number of rows.
     */
    private void scope(Activity a, String title, RecyclerView list, int rows) {
        click(a, R.id.lin_customer_develop);
        clickText(shadowOf(app).getLatestPopupWindow().getContentView(), title);
        waitFor(() -> count(list) == rows);
    }

    @Test
    public void pagesSearchesAndFilters() throws Exception {
        String li = colleague("lisi02", "李四");
        // Making 李四 a subordinate of the logged-in user is what lets the 我下属的 scope find the
        // business transferred to him below.
        server.accounts().user(li).addProperty("leaderId", userId);
        String month = DateUtil.getDateYm(System.currentTimeMillis());
        JsonObject c = customer("浙江省人民医院", 4);
        // Adds 21 businesses, 设备项目10 to 设备项目30, each worth 10000 with month 2030-01 and win rate
        // 10. With the two below this makes 23 businesses, which is one full page of 20 plus 3.
        for (int i = 10; i < 31; i++) {
            business(c, "设备项目" + i, "9101", "10000", "2030-01", 10, "");
        }
        // Uses the current month and a 75 win rate. It is the only business moved to step 910105,
        // and the only one the 赢单 stage filter and the 70–100 win-rate filter later keep.
        String ct = business(c, "CT采购", "9101", "3000000", month, 75, "");
        api(BIZ + "change/step", "{\"businessId\":\"" + ct + "\",\"stepId\":\"910105\"}");
        String id = business(customer("杭州市中医院", 4), "耗材入院", "9102", "50000", month, 30, "");
        // moveOutTeam takes this business out of the user's own team, so 我负责的 no longer counts it
        // while 我下属的 finds it through 李四.
        api(BIZ + "transfer", "{\"businessId\":\"" + id + "\",\"directorId\":\"" + li + "\",\"moveOutTeam\":true}");

        BusinessListActivity a = start(BusinessListActivity.class, new Intent(app, BusinessListActivity.class));
        RecyclerView list = a.findViewById(R.id.swipe_target);
        // The business added last is at position 0, and its principal shows the new director.
        waitFor(() -> count(list) == 20);
        assertEquals("耗材入院", name(list, 0));
        assertEquals("李四", text(row(list, 0), R.id.tv_business_principal));
        ((SwipeToLoadLayout) a.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        // Asking to load more fetches the second page: 20 + 3 = 23.
        waitFor(() -> count(list) == 23);

        ((EditText) a.findViewById(R.id.ev_customer)).setText("CT");
        // CT matches one business name. 中医院 matches only 耗材入院's customer, so the search covers
        // customer names too. Empty text brings back the first page.
        waitFor(() -> count(list) == 1);
        ((EditText) a.findViewById(R.id.ev_customer)).setText("中医院");
        waitFor(() -> count(list) == 1 && "耗材入院".equals(name(list, 0)));
        ((EditText) a.findViewById(R.id.ev_customer)).setText("");
        waitFor(() -> count(list) == 20);

        // 我负责的 still fills a whole page because 22 businesses stay with the user.
        scope(a, "我下属的", list, 1);
        scope(a, "我负责的", list, 20);
        scope(a, "全部商机", list, 20);

        click(a, R.id.lin_iv_stage);
        pick("赢单");
        waitFor(() -> count(list) == 1 && "CT采购".equals(name(list, 0)));
        click(a, R.id.lin_iv_stage);
        pick("全部");
        waitFor(() -> count(list) == 20);

        click(a, R.id.lin_iv_win_rate);
        click(a, R.id.tv_win_70_100);
        click(a, R.id.tv_commit2);
        waitFor(() -> count(list) == 1 && "CT采购".equals(name(list, 0)));
        click(a, R.id.lin_iv_win_rate);
        click(a, R.id.tv_reset2);
        click(a, R.id.tv_commit2);
        waitFor(() -> count(list) == 20);

        click(a, R.id.lin_iv_filtrate_develop);
        click(a, R.id.lin_choose_stege);
        // Picking a stage before a business type is refused with a toast.
        assertEquals("先选择业务名称", toast());
        // Three months plus a minimum of 40000 keeps CT采购 (3000000) and 耗材入院 (50000), both in the
        // current month. The 21 devices are worth 10000 and fall in 2030-01.
        click(a, R.id.tv_3_month);
        ((EditText) a.findViewById(R.id.et_min_amount)).setText("40000");
        click(a, R.id.tv_commit3);
        waitFor(() -> count(list) == 2);
        click(a, R.id.lin_iv_filtrate_develop);
        click(a, R.id.lin_choose_business);
        pick("耗材供应");
        // The step list for the chosen type arrives by request. Waiting for it means the stage
        // picker has options when it opens.
        loaded(() -> a.businessStepList);
        click(a, R.id.lin_choose_stege);
        pick("产品推介");
        click(a, R.id.tv_commit3);
        waitFor(() -> count(list) == 1 && "耗材入院".equals(name(list, 0)));

        click(row(list, 0).findViewById(R.id.lin_item));
        // The row tap starts the details screen, which is read from the shadow's started-activity
        // queue.
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(id, details.getStringExtra("businessId"));
        assertEquals("business", details.getStringExtra("from"));
    }

    @Test
    public void notFollowedUpForDaysCountsFromTheLastFollowUpOrTheDayAdded() throws Exception {
        // Ten days in milliseconds, computed in long arithmetic.
        long tenDaysAgo = System.currentTimeMillis() - 10L * 24 * 3600 * 1000;
        JsonObject c = customer("杭州市第一人民医院", 4);
        business(c, "新商机", "9101", "10000", "2027-01", 10, "");
        // stored returns the server's own record, so setting addTime here back-dates the business
        // in place.
        stored(business(c, "老商机", "9101", "10000", "2027-01", 10, "")).addProperty("addTime", tenDaysAgo);
        String followed = business(c, "跟进过的商机", "9101", "10000", "2027-01", 10, "");
        JsonArray ids = new JsonArray();
        ids.add(followed);
        // The follow-up links 跟进过的商机 through businessOpportunityIds and is ten days old. Its newer
        // add time is therefore overridden by the follow-up time.
        server.store().add("followups", Json.obj("followId", "6001", "businessOpportunityIds", ids, "followTime", tenDaysAgo));
        Activity a = start(BusinessListActivity.class, new Intent(app, BusinessListActivity.class));
        RecyclerView list = a.findViewById(R.id.swipe_target);
        waitFor(() -> count(list) == 3);
        click(a, R.id.lin_iv_filtrate_develop);
        click(a, R.id.rb_seven_day);
        click(a, R.id.tv_commit3);
        // 新商机 drops out because it was added just now and has no follow-up. Both ten-day-old rows
        // remain.
        waitFor(() -> count(list) == 2);
        assertEquals("跟进过的商机", name(list, 0));
        assertEquals("老商机", name(list, 1));
    }
}
