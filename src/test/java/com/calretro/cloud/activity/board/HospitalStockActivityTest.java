/*
 * Checks the hospital stock board against three stock rows seeded on the test server. The checks
 * cover the near-expiry and expired counts, the stock-type pie chart and the per-hospital stacked
 * bar chart. After that, the type filter is switched from quantity to amount. The screen fills its
 * charts asynchronously, so every check waits until the bar chart has data.
 */
package com.calretro.cloud.activity.board;

import static com.calretro.cloud.activity.board.BusinessAchievementTest.marker;
import static org.junit.Assert.assertEquals;

import com.calretro.cloud.AppTest;
import com.calretro.cloud.R;
import com.github.mikephil.charting.data.BarEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Hospital stock: near-expiry and expired products, stock by type, hospitals by type. */
@RunWith(RobolectricTestRunner.class)
public class HospitalStockActivityTest extends AppTest {

    @Test
    public void stockByTypeAndByHospital() {
        login("boss04", "某器械公司");
        BoardData d = new BoardData(server, userId);
        // One day in milliseconds (86,400,000), used to place expiry dates relative to the current
        // time.
        long day = 24L * 3600 * 1000;
        long now = System.currentTimeMillis();
        // Stock rows by hospital, product, stock type (1 to 3), quantity, amount and expiry. This
        // one expires in 400 days and the stent in 30 days, so the test expects exactly one
        // near-expiry product, the stent.
        d.board.stock(d.orgId, "H1", "一院", "导管", 1, 5, 5000, now + 400 * day);
        d.board.stock(d.orgId, "H1", "一院", "支架", 2, 3, 30000, now + 30 * day);
        // This row expired a day ago and is the only expired row, hence "1" below.
        d.board.stock(d.orgId, "H2", "二院", "导管", 3, 9, 9000, now - day);
        HospitalStockActivity a = Robolectric.buildActivity(HospitalStockActivity.class).setup().get();
        waitFor(() -> a.barchart.getData() != null);
        assertEquals("1", a.tvAdventProductsOrder.getText().toString());
        assertEquals("1", a.tvTimeOut.getText().toString());
        assertEquals("实物\n5个", marker(a.mPieChart, 0, 0));
        assertEquals("寄售不备货\n9个", marker(a.mPieChart, 2, 0));
        // hospitals by quantity, most first: 二院 (9), 一院 (8)
        BarEntry first = a.barchart.getData().getDataSetByIndex(0).getEntryForIndex(0);
        // Bars are stacked by stock type, so index 2 of the first bar's stack is type 3. 二院 holds
        // 9 of those.
        assertEquals(9f, first.getYVals()[2], 0.001f);
        // The marker at x 2 is the second hospital, 一院: 5 of type 1, 3 of type 2 and none of type
        // 3, 8 in total.
        assertEquals("一院\n实物 : 5个\n寄销备货 : 3个\n寄销不备货 : 0个", marker(a.barchart, 2, 0));

        a.findViewById(R.id.lin_inventory_type).performClick();
        OrderAnalyseActivityTest.pick(0);
        // Picking the first option of the type menu switches the pie to amounts, and the stent's
        // 30000 is shown as 3万.
        assertEquals("寄售备货\n3万", marker(a.mPieChart, 1, 0));
    }
}
