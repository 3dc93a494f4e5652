/*
 * Tests the customer list screen against customers seeded through the same endpoint the app uses.
 * The hospital helper turns a few flags into customer JSON plus optional business and follow-up
 * rows. Each filter step in the main test then drops exactly one seeded customer, traced by the
 * expected counts. The test pages 20 at a time, narrows by scope, keyword, type, level, follow-up
 * period, region and minimum income, and ends on one customer. It checks that its row opens the
 * details screen. A second test checks that a resume resets a chosen type.
 */
package com.calretro.cloud.activity.customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calretro.cloud.R;
import com.calretro.cloud.server.Json;
import com.calretro.cloud.ui.CommonPopWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The customer list: paging, scope, search, type, level, date, region and amount filters. */
@RunWith(RobolectricTestRunner.class)
public class CustomerListActivityTest extends CustomerTest {
    /**
     * The colleague's userId, set only by the paging test and used as a customer's director.
     */
    private String li;

    /**
     * Builds one customer and returns its contactId. A null level makes orgTypeValue 1 with no
     * level; otherwise it is 4 with partnerOrgLevel. The region codes come from the district, so
     * 330102 gives province 330000 and city 330100. A null director leaves users empty, else a
     * deptType 1 group holds that user. The business and followed flags add a 100-amount business
     * or a follow-up dated now.
     */
    private String hospital(String name, String level, String district, String income, boolean business, boolean followed, String director) throws Exception {
        String users = director == null ? "[]" : "[{\"deptType\":1,\"users\":[{\"userId\":\"" + director + "\"}]}]";
        String id = customer("{\"partnerOrgName\":\"" + name + "\",\"orgTypeValue\":" + (level == null ? "1" : "4,\"partnerOrgLevel\":\"" + level + "\"")
                + ",\"partnerOrgBusinessIncome\":\"" + income + "\",\"contactProvinceCode\":\""
                + district.substring(0, 2) + "0000\",\"contactCityCode\":\"" + district.substring(0, 4) + "00\",\"contactDistrictCode\":\""
                + district + "\",\"users\":" + users + "}");
        if (business) {
            server.store().add("businesses", Json.obj("businessId", "b" + id, "contactId", id, "businessAmount", 100));
        }
        if (followed) {
            server.store().add("followups", Json.obj("followId", "f" + id, "contactId", id, "followTime", System.currentTimeMillis()));
        }
        return id;
    }

    private static String first(RecyclerView rows) {
        return text(row(rows, 0), R.id.tv_hospital_name);
    }

    @Test
    public void pagesSearchesAndFilters() throws Exception {
        li = colleague("lisi02", "李四");
        // The first hospital's contactId is kept to check the intent its row starts.
        String a = hospital("杭州市第一人民医院", "101", "330102", "1200", true, true, null);
        hospital("杭州市西溪医院", "101", "330106", "1500", true, true, null);
        hospital("杭州市中医院", "101", "330102", "1500", true, false, null);
        hospital("杭州市红十字会医院", "102", "330102", "1500", true, true, null);
        hospital("杭州康宁器械有限公司", null, "330102", "1500", false, true, null);
        // The only hospital directed by the colleague, so the own-customers scope leaves it out.
        hospital("杭州市第三人民医院", "101", "330102", "1500", true, true, li);
        hospital("宁波市第一医院", "101", "330203", "1500", true, true, null);
        hospital("杭州市肿瘤医院", "101", "330102", "500", true, true, null);
        // Fifteen fillers (10 to 24) in district 110101 with no level or income, all directed by
        // the colleague, bring the total to 23.
        for (int i = 10; i < 25; i++) {
            hospital("填充客户" + i, null, "110101", "", false, false, li);
        }
        ActivityController<CustomerListActivity> c = Robolectric.buildActivity(CustomerListActivity.class,
                new Intent(app, CustomerListActivity.class)).setup();
        Activity list = c.get();
        RecyclerView rows = list.findViewById(R.id.swipe_target);
        SwipeToLoadLayout swipe = list.findViewById(R.id.swipeToLoadLayout);
        // 23 customers page as 20, then 3 more, then the no-more-data toast. A resume starts again
        // from the first page of 20.
        waitFor(() -> count(rows) == 20);
        swipe.setLoadingMore(true);
        waitFor(() -> count(rows) == 23);
        swipe.setLoadingMore(true);
        waitFor(() -> "没有更多数据~".equals(toast()));
        c.pause().resume();
        waitFor(() -> count(rows) == 20);
        swipe.setLoadingMore(true);
        waitFor(() -> count(rows) == 23);

        click(list, R.id.lin_customer_develop);
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.lin_pop_charge));
        // The scope from the pop-up leaves the seven hospitals that do not name the colleague as
        // director.
        waitFor(() -> count(rows) == 7);
        assertEquals("我负责的", text(list, R.id.tv_title));
        enter(list.findViewById(R.id.ev_customer), "杭州");
        // The keyword drops the one hospital whose name lacks it, leaving 6.
        waitFor(() -> count(rows) == 6);
        click(list, R.id.lin_type_develop);
        click(row(list.findViewById(R.id.rv_type1), 1).findViewById(R.id.lin_item));
        // Type row 1 drops the company seeded with no level, leaving 5.
        waitFor(() -> count(rows) == 5);
        click(list, R.id.lin_grade_develop);
        click(row(list.findViewById(R.id.rv_grade1), 1).findViewById(R.id.lin_item));
        RecyclerView levels = list.findViewById(R.id.rv_grade2);
        // Grade row 1 opens a second list of three levels; checking the first and committing drops
        // the level 102 hospital, leaving 4.
        waitFor(() -> count(levels) == 3);
        click(row(levels, 0).findViewById(R.id.iv_check));
        click(list, R.id.tv_commit);
        waitFor(() -> count(rows) == 4);
        click(list, R.id.lin_filtrate_develop);
        click(list, R.id.tv_3month);
        click(list, R.id.tv_commit3);
        // The three-month follow-up filter drops the hospital seeded without a follow-up, leaving
        // 3.
        waitFor(() -> count(rows) == 3);
        openRegions(list);
        click(CommonPopWindow.mPopupWindow.getContentView().findViewById(R.id.img_commit));
        // Committing the region pop-up as it opens drops the hospital in district 330106, leaving
        // 2.
        waitFor(() -> count(rows) == 2);
        click(list, R.id.lin_filtrate_develop);
        ((EditText) list.findViewById(R.id.et_income_min)).setText("1000");
        click(list, R.id.tv_commit3);
        // A minimum income of 1000 drops the hospital with income 500, leaving only the first one.
        waitFor(() -> count(rows) == 1);
        assertEquals("杭州市第一人民医院", first(rows));
        // The salesman column shows the logged-in user, who directs customers seeded with no
        // users.
        assertEquals("张三", text(row(rows, 0), R.id.tv_salesman));

        click(row(rows, 0).findViewById(R.id.lin_item));
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(CustomerDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Tapping a row starts the details screen with that customer's contactId.
        assertEquals(a, details.getStringExtra("contactId"));
        click(list, R.id.iv_add_client);
        assertEquals(NewCustomerActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Seeds two levelled hospitals, only the first with a business. Picking type row 0 leaves the
     * second one, and row 1 leaves the first. A resume then shows both again, so the chosen type
     * does not survive it.
     */
    @Test
    public void aResumeShowsTheListItsResetPanelsSay() throws Exception {
        hospital("杭州市第一人民医院", "101", "330102", "1200", true, false, null);
        hospital("杭州市西溪医院", "101", "330106", "1500", false, false, null);
        ActivityController<CustomerListActivity> c = Robolectric.buildActivity(CustomerListActivity.class,
                new Intent(app, CustomerListActivity.class)).setup();
        Activity list = c.get();
        RecyclerView rows = list.findViewById(R.id.swipe_target);
        waitFor(() -> count(rows) == 2);
        // no type is chosen at first, so the first one can be
        click(list, R.id.lin_type_develop);
        click(row(list.findViewById(R.id.rv_type1), 0).findViewById(R.id.lin_item));
        waitFor(() -> count(rows) == 1);
        assertEquals("杭州市西溪医院", first(rows));
        click(list, R.id.lin_type_develop);
        click(row(list.findViewById(R.id.rv_type1), 1).findViewById(R.id.lin_item));
        waitFor(() -> "杭州市第一人民医院".equals(first(rows)));
        c.pause().resume();
        waitFor(() -> count(rows) == 2);
    }
}
