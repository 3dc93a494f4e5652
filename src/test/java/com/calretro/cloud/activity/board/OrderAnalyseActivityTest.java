/*
 * Checks the order analysis board on four seeded orders. There are three this year and one last
 * year, and one this-year order was received four days after it was placed. The checks cover the
 * status counters, the two-year comparison line chart, the ordering-cycle chart, the product pie
 * and the customer bar chart, plus the year and month picker. The static helpers pick, collect and
 * collectButton drive dialogs and are shared with the other board tests. Each test starts from the
 * activity built in the @Before method after both charts hold data.
 */
package com.calretro.cloud.activity.board;

import static com.calretro.cloud.activity.board.BoardData.at;
import static com.calretro.cloud.activity.board.BusinessAchievementTest.labels;
import static com.calretro.cloud.activity.board.BusinessAchievementTest.marker;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.AppTest;
import com.calretro.cloud.R;
import com.calretro.cloud.server.OrderModule;
import com.github.mikephil.charting.data.LineData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Order analysis: this year against last, ordering cycle, product share, customers. */
@RunWith(RobolectricTestRunner.class)
public class OrderAnalyseActivityTest extends AppTest {
    BoardData d;
    OrderAnalyseActivity a;
    /**
     * Orders are dated relative to today's year and month, so the checks hold whenever the test
     * runs.
     */
    final int year = LocalDate.now().getYear();
    final int month = LocalDate.now().getMonthValue();

    @Before
    public void data() {
        login("boss03", "某器械公司");
        d = new BoardData(server, userId);
        d.order(1, 3, "H1", "一院", "导管", 10, 2000, at(year, month, 1));
        // Placed on 5 January and received on 9 January, which is the 4-day cycle the cycle chart
        // shows for month 01.
        String delivered = d.order(1, 7, "H2", "二院", "支架", 5, 10000, at(year, 1, 5));
        d.row(OrderModule.ORDERS, "orderId", delivered).addProperty("receivedAt", at(year, 1, 9));
        // The same product for the same hospital, but last year: 2 × 2000 = 4000, shown as 0.4万 in
        // the comparison.
        d.order(1, 7, "H1", "一院", "导管", 2, 2000, at(year - 1, month, 1));
        // The only order with first argument 2. It appears in the customer chart only after
        // switching with tv_sale_order.
        d.order(2, 3, "H3", "三院", "耗材", 1, 1000, at(year, month, 1));
        a = Robolectric.buildActivity(OrderAnalyseActivity.class).setup().get();
        waitFor(() -> a.mLineChar.getData() != null && a.barchart.getData() != null);
    }

    static void pick(int position) {
        // Idling the main looper first lets the menu dialog show before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // Clicks the row at the given position in the latest dialog's list. A second idle then
        // runs whatever the choice posts.
        Dialog menu = ShadowDialog.getLatestDialog();
        ((RecyclerView) menu.findViewById(R.id.maintain_week_recycler)).getChildAt(position).findViewById(R.id.lin_dialog).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thisYearAgainstLastWithProductsAndCustomers() {
        assertEquals("1", a.tvCampOnOrder.getText().toString());
        assertEquals("1", a.tvForOutbound.getText().toString());
        LineData orders = a.mLineChar.getData();
        assertEquals(year + "年", orders.getDataSetByIndex(0).getLabel());
        // Y values are in units of 10,000: this month's 10 × 2000 = 20000 becomes 2, and the
        // marker reads 2万.
        assertEquals(2f, orders.getDataSetByIndex(0).getEntryForXValue(month, Float.NaN).getY(), 0.001f);
        assertEquals((year - 1) + "年", orders.getDataSetByIndex(1).getLabel());
        assertEquals(month + "月\n" + year + "年: 2万\n" + (year - 1) + "年: 0.4万", marker(a.mLineChar, month, 0));
        assertEquals(String.format("%02d-01\n4天", year % 100), marker(a.mLineChar2, 1, 0));
        assertEquals("导管\n2万", marker(a.mPieChart, 0, 0));
        a.findViewById(R.id.lin_product_type).performClick();
        pick(1);
        assertEquals("导管\n10个", marker(a.mPieChart, 0, 0));
        // 一院 shows 2万, only this year's amount, without last year's 0.4万.
        assertEquals("一院\n2万", marker(a.barchart, 1, 0));

        a.findViewById(R.id.tv_sale_order).performClick();
        // Switching to the sale orders reloads the bar chart, so the test waits for the 三院 order
        // (1 × 1000, 0.1万) to appear in it.
        waitFor(() -> "三院\n0.1万".equals(marker(a.barchart, 1, 0)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.lin_consume).getVisibility());
    }

    @Test
    public void januaryHasOneMonthOfOrderingCycle() {
        a.tvSellTime.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels);
        // The second wheel is the month. Picking 1 limits the cycle chart to January, its single
        // entry.
        wheels.get(1).setValue(1);
        Button ok = collectButton(picker.getWindow().getDecorView(), "确定");
        ok.performClick();
        waitFor(() -> a.mLineChar2.getData().getDataSetByIndex(0).getEntryCount() == 1);
        assertEquals(List.of(String.format("%02d-01", year % 100)), labels(a.mLineChar2.getXAxis()));
        assertEquals(String.format("%02d-01\n4天", year % 100), marker(a.mLineChar2, 1, 0));
    }

    @Test
    public void aMonthOfLastYearIsLabelledWithItsYears() {
        a.tvSellTime.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels);
        // The first wheel is the year. Choosing last year makes the first data set last year and
        // the comparison the year before, so last year's 0.4 becomes the current value.
        wheels.get(0).setValue(year - 1);
        collectButton(picker.getWindow().getDecorView(), "确定").performClick();
        waitFor(() -> a.mLineChar.getData().getDataSetByIndex(0).getEntryForXValue(month, Float.NaN).getY() == 0.4f);
        assertEquals((year - 1) + "年", a.mLineChar.getData().getDataSetByIndex(0).getLabel());
        assertEquals((year - 2) + "年", a.mLineChar.getData().getDataSetByIndex(1).getLabel());
    }

    @Test
    public void theChartPickersWaitForTheOrders() {
        // With the server stopped, the order-type and product-type menus still change their
        // labels.
        server.stop();
        a = Robolectric.buildActivity(OrderAnalyseActivity.class).setup().get();
        waitFor(() -> true);
        a.findViewById(R.id.lin_order_type).performClick();
        pick(1);
        assertEquals("订单数量", a.tvOrderType.getText().toString());
        a.findViewById(R.id.lin_product_type).performClick();
        pick(1);
        assertEquals("产品数量", a.tvProductType.getText().toString());
    }

    /**
     * Depth-first walk that appends every NumberPicker in view order, so index 0 and 1 follow the
     * dialog's layout.
     */
    static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /**
     * Returns the first Button in depth-first order whose text equals the given text exactly, or
     * null if none matches.
     */
    static Button collectButton(View v, String text) {
        if (v instanceof Button && text.equals(((Button) v).getText().toString())) {
            return (Button) v;
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = collectButton(((ViewGroup) v).getChildAt(i), text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }
}
