/*
 * Checks the sales-management screen's lists of businesses and customers whose latest follow-up is
 * older than a chosen number of days. Each test seeds linked customer, business and follow-up
 * records in the server store and opens the screen from home. It then switches the day window,
 * either a preset of 7 or 15 days or a typed custom count, and watches the row count. The second
 * test checks that a new custom count reloads from the first page of 20 instead of appending.
 */
package com.calretro.cloud.activity.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calretro.cloud.HomeAppTest;
import com.calretro.cloud.R;
import com.calretro.cloud.server.Json;
import com.calretro.cloud.utils.SharedUtils;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sales management's menus, and the businesses and customers not followed up for N days. */
@RunWith(RobolectricTestRunner.class)
public class SaleManageActivityTest extends HomeAppTest {
    /**
     * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 3600 * 1000;
    private SaleManageActivity a;

    /**
     * Reads a text view from the list's first visible row, so callers must first wait until the
     * list holds a row.
     */
    private String firstRow(int id) {
        RecyclerView rv = a.findViewById(R.id.rv_sale_manage);
        return text(rv.getChildAt(0), id);
    }

    /**
     * Seeds one customer, one business for it and one follow-up that names the business, all under
     * orgId. The business points back at the customer through contactId and the "p" + contactId
     * org id. Customer and business are both dated 60 days back, so only followTime, daysAgo days
     * back, differs between calls.
     */
    private void followedUp(String orgId, String name, long daysAgo) {
        long now = System.currentTimeMillis();
        String contactId = server.store().newId();
        server.store().add("customers", Json.obj("contactId", contactId, "partnerOrgId", "p" + contactId, "orgId", orgId,
                "partnerOrgName", name + "医院", "partnerOrgType", 4, "partnerOrgNature", 0, "addTime", now - 60 * DAY));
        String businessId = server.store().newId();
        server.store().add("businesses", Json.obj("businessId", businessId, "orgId", orgId, "contactId", contactId,
                "customerOrgId", "p" + contactId, "customerName", name + "医院", "businessName", name + "项目", "stepName", "初步接洽",
                "winRate", 20, "winStatus", 0, "businessAmount", 1000, "expectedTransactionTime", "2030-01", "addTime", now - 60 * DAY));
        JsonArray businesses = new JsonArray();
        businesses.add(businessId);
        server.store().add("followups", Json.obj("followId", server.store().newId(), "orgId", orgId, "contactId", contactId,
                "businessOpportunityIds", businesses, "followTime", now - daysAgo * DAY));
    }

    @Test
    public void businessesAndCustomersNotFollowedUpForSomeDays() {
        login("xiaoshou01", "销售医院");
        followedUp(SharedUtils.getOrgId(), "十天", 10);
        followedUp(SharedUtils.getOrgId(), "两天", 2);
        a = Robolectric.buildActivity(SaleManageActivity.class, new Intent().putExtra("from", "home")).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_sale_manage);
        // The menu grid has 13 entries; of the 10-day and 2-day follow-ups, the default window
        // lists only the 10-day one.
        waitFor(() -> count(a.findViewById(R.id.rv_sale_menu)) == 13 && count(list) == 1);
        assertEquals("十天项目", firstRow(R.id.tv_business_name));

        click(a, R.id.rb_fifteen_day);
        // 15 days is more than 10, so neither business qualifies.
        waitFor(() -> count(list) == 0);
        click(a, R.id.rb_seven_day);
        // With 7 days the 10-day business is back, while the 2-day one still is not.
        waitFor(() -> count(list) == 1);

        click(a, R.id.lin_customer);
        waitFor(() -> count(list) == 1 && "十天医院".equals(firstRow(R.id.tv_customer_name)));
        click(a, R.id.tv_custom);
        ((EditText) a.findViewById(R.id.et_day)).setText("1");
        // A 1-day window includes both the 10-day and the 2-day customers.
        waitFor(() -> count(list) == 2);
    }

    @Test
    public void aNewDayCountStartsAgainAtTheFirstPage() {
        login("xiaoshou02", "销售医院");
        for (int i = 0; i < 25; i++) {
            followedUp(SharedUtils.getOrgId(), "客户" + i, 10);
        }
        a = Robolectric.buildActivity(SaleManageActivity.class, new Intent().putExtra("from", "home")).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_sale_manage);
        click(a, R.id.tv_custom);
        ((EditText) a.findViewById(R.id.et_day)).setText("8");
        // All 25 follow-ups are 10 days old, more than 8, so every customer qualifies and the
        // first page shows 20 of them.
        waitFor(() -> count(list) == 20);
        ((SwipeToLoadLayout) a.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        waitFor(() -> count(list) == 25);
        ((EditText) a.findViewById(R.id.et_day)).setText("9");
        waitFor(() -> true);
        // 20 rather than 25 shows the new day count replaced the loaded rows with a fresh first
        // page.
        assertEquals(20, count(list));
    }
}
