/*
 * Drives the achievement screen for the second quarter of 2024 with revenue type 1, and checks its
 * cards, line chart and department and member bar charts against sums worked out by hand. data()
 * saves two contracts, three receipts across April and May, and receipt and contract targets for
 * 李四 and 王五. The process tests add customers, businesses, follow-ups or visits before they call
 * open(). open() must run before processMode() or click(), because both use the activity field a
 * that it sets. The time-picker tests share visitsTimePopup() and drag the picker wheels with
 * synthetic touches to choose another period.
 */
package com.calretro.cloud.activity.board;

import static com.calretro.cloud.activity.board.BoardData.at;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.AppTest;
import com.calretro.cloud.R;
import com.calretro.cloud.ui.CommonPopWindow;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Result and process achievement for the second quarter of 2024, the sales department's view. */
@RunWith(RobolectricTestRunner.class)
public class BusinessAchievementTest extends AppTest {
    BoardData d;
    BusinessAchievementActivtiy a;

    @Before
    public void data() {
        login("boss01", "某器械公司");
        d = new BoardData(server, userId);
        // Contract amounts and receipts are in 元 while the screens show 万. 一院's 300000 shows as
        // 30; receipts come to 5 for 李四 in May, and 2 in May plus 1 in April for 王五.
        String c1 = d.contract(d.li, "H1", "一院", 300000, at(2024, 5, 3));
        String c2 = d.contract(d.wang, "H2", "二院", 100000, at(2024, 4, 3));
        d.receipt(c1, 50000, 50000, at(2024, 5, 10));
        d.receipt(c2, 20000, 20000, at(2024, 5, 12));
        d.receipt(c2, 10000, 10000, at(2024, 4, 20));
        // Targets are entered in 万. The receipt targets add up to 10 + 4 + 2 = 16 for the quarter,
        // and 李四 also has a contract target of 20 in May.
        d.board.target(d.li, "receipt", 2024, 5, 10);
        d.board.target(d.wang, "receipt", 2024, 5, 4);
        d.board.target(d.wang, "receipt", 2024, 4, 2);
        d.board.target(d.li, "contract", 2024, 5, 20);
    }

    void open(int revenueType, String quarter, String month) {
        Intent i = new Intent(context(), BusinessAchievementActivtiy.class).putExtra("revenueType", revenueType)
                .putExtra("statisticYear", "2024").putExtra("statisticQuarter", quarter).putExtra("statisticMonth", month);
        a = Robolectric.buildActivity(BusinessAchievementActivtiy.class, i).setup().get();
        // The member chart's data is taken as the sign that the screen's loads have arrived.
        waitFor(() -> a.horizontalBarchart2.getData() != null);
    }

    /** The distinct labels the axis draws, in order. */
    static List<String> labels(AxisBase axis) {
        List<String> out = new ArrayList<>();
        // Labels can be empty or repeat across the axis entries, so only the first copy of each
        // non-empty label is kept.
        for (int i = 0; i < axis.mEntries.length; i++) {
            String s = axis.getFormattedLabel(i);
            if (!s.isEmpty() && !out.contains(s)) {
                out.add(s);
            }
        }
        return out;
    }

    static String marker(Chart<?> chart, float x, int set) {
        // Highlighting the entry of data set set at x fills the chart's marker view, whose text is
        // then read back.
        chart.highlightValue(x, set);
        return ((TextView) ((MarkerView) chart.getMarker()).findViewById(R.id.tvContent)).getText().toString();
    }

    String card(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** Switches to 过程业绩达成 through the title's menu and waits for its first tab. */
    void processMode() {
        click(R.id.lin_performance_develop);
        // The popup read here is the latest one the app has shown, which the title click above
        // opened.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.lin_pop_process).performClick();
        // Two cards in rvBusiness show that the process view's first tab has loaded.
        waitFor(() -> a.rvBusiness.getChildCount() == 2);
    }

    void click(int id) {
        a.findViewById(id).performClick();
        // Idling the main looper runs the work the click posted before the test reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void resultTabsShowReceiptsAndContractsAgainstTargets() {
        open(1, "2", "");
        assertEquals("2024年第二季度", a.tvTime.getText().toString());
        assertEquals("销售部", a.tvDepart.getText().toString());
        RecyclerView cards = a.rvSaleStatistics;
        assertEquals("第二季度", card(cards, 0, R.id.tv_title));
        // The quarter card adds the receipt targets 10 + 4 + 2 = 16 and the receipts 5 + 2 + 1 =
        // 8.
        assertEquals("16", card(cards, 0, R.id.tv_target));
        assertEquals("8", card(cards, 0, R.id.tv_receipt));
        assertEquals("2024年", card(cards, 1, R.id.tv_title));
        assertEquals(List.of("04月", "05月", "06月"), labels(a.combinedChart.getXAxis()));
        // May's marker shows the targets 10 + 4 = 14 and the receipts 5 + 2 = 7; 7 / 14 gives
        // 50.0%.
        assertEquals("05月\n目标金额:14万\n到款金额:7万\n业绩达成率:50.0%", marker(a.combinedChart, 1, 2));
        // The department axis lists the org's two regions. 华西区's target is 王五's 4 + 2 = 6万.
        assertEquals(List.of("华东区", "华西区"), labels(a.horizontalBarchart.getXAxis()));
        // the target bar of the second department sits at x = 0.85 once the bars are grouped
        assertTrue(marker(a.horizontalBarchart, 0.85f, 0).startsWith("华西区\n目标金额:6万"));
        assertEquals(List.of("李四", "王五", "张三"), labels(a.horizontalBarchart2.getXAxis()));
        // On the member chart, 李四 has his May target of 10 and his receipt of 5.
        assertTrue(marker(a.horizontalBarchart2, 0.15f, 1).startsWith("李四\n目标金额:10万\n到款金额:5万"));

        click(R.id.lin_result_tab2);
        waitFor(() -> a.rvContractStatistics.getChildCount() == 2);
        // The contract tab's card adds the contract amounts, 30 + 10 = 40. The department chart's
        // second data set holds each region's contract amount.
        assertEquals("40", card(a.rvContractStatistics, 0, R.id.tv_receipt));
        BarData dept = a.horizontalBarchart.getData();
        assertEquals("合同金额", dept.getDataSetByIndex(1).getLabel());
        assertEquals(30f, dept.getDataSetByIndex(1).getEntryForIndex(0).getY(), 0.001f);
        assertEquals(10f, dept.getDataSetByIndex(1).getEntryForIndex(1).getY(), 0.001f);
    }

    @Test
    public void processTabsShowNewBusinessAmountAndCount() {
        String h1 = d.customer(d.li, "一院", at(2024, 4, 1));
        // 李四's business was added in May and 王五's in April, so both fall in the quarter: 20 + 10 =
        // 30 on the amount card, against 李四's May target of 50.
        d.business(d.li, h1, "910102", 200000, 30, at(2024, 5, 6), "2024-08");
        d.business(d.wang, h1, "910101", 100000, 10, at(2024, 4, 8), "2024-07");
        d.board.target(d.li, "businessAmount", 2024, 5, 50);
        d.board.target(d.li, "businessCount", 2024, 5, 2);
        open(1, "2", "");
        processMode();
        assertEquals("过程业绩达成", a.tvTitle.getText().toString());
        assertEquals("30", card(a.rvBusiness, 0, R.id.tv_receipt));
        assertEquals("50", card(a.rvBusiness, 0, R.id.tv_target));
        assertEquals(View.VISIBLE, a.linSurvey.getVisibility());
        assertEquals(7, a.rvBusinessReserve.getAdapter().getItemCount());
        assertEquals(List.of("华东区", "华西区"), labels(a.horizontalBarchart.getXAxis()));
        assertEquals(List.of("李四", "王五", "张三"), labels(a.horizontalBarchart2.getXAxis()));
        // May counts only 李四's 20 of business against the target of 50, which gives 40.0%.
        assertEquals("05月\n目标金额:50万\n商机金额:20万\n业绩达成率:40.0%", marker(a.combinedChart, 1, 2));

        a.findViewById(R.id.lin_performance_tab2).performClick();
        waitFor(() -> "商机数量".equals(card(a.rvBusiness, 0, R.id.tv_amount_title)));
        // The count tab sees the same two businesses, against 李四's count target of 2.
        assertEquals("2", card(a.rvBusiness, 0, R.id.tv_receipt));
        assertEquals("2", card(a.rvBusiness, 0, R.id.tv_target));
    }

    @Test
    public void processTabsShowCustomersFollowUpsAndVisits() {
        String h1 = d.customer(d.li, "一院", at(2024, 5, 5));
        d.customer(d.li, "二院", at(2024, 4, 2));
        // 一院 (May), 二院 (April) and 三院 (June) all fall in the quarter, so the new-customer card
        // shows 3 against the target of 4.
        String h3 = d.customer(d.wang, "三院", at(2024, 6, 1));
        d.follow(d.li, h1, at(2024, 5, 7));
        d.visit(d.wang, h3, at(2024, 6, 3));
        d.visit(d.wang, h3, at(2024, 6, 9));
        d.board.target(d.li, "newCustomer", 2024, 5, 4);
        open(1, "2", "");
        processMode();
        click(R.id.lin_performance_tab3);
        waitFor(() -> a.rvCustomer.getChildCount() == 2);
        assertEquals("2024-第二季度", card(a.rvCustomer, 0, R.id.tv_title));
        assertEquals("3", card(a.rvCustomer, 0, R.id.tv_receipt));
        assertEquals("4", card(a.rvCustomer, 0, R.id.tv_target));
        assertEquals(66, a.gradienRelative.getProgress());
        assertEquals(List.of("李四", "王五", "张三"), labels(a.horizontalBarchart2.getXAxis()));

        click(R.id.lin_performance_tab5);
        waitFor(() -> "拜访".equals(card(a.rvCustomer, 0, R.id.tv_amount_title)));
        assertEquals("2", card(a.rvCustomer, 0, R.id.tv_receipt));
        // On the visits tab only 王五 has visits, two in June, so he ranks first on the member
        // chart.
        assertEquals(List.of("王五", "张三", "李四"), labels(a.horizontalBarchart2.getXAxis()));
        // June has no visit target, and with a target of 0 the marker shows a 0.0% rate.
        assertEquals("06月\n目标数量:0\n新增数量:2\n业绩达成率:0.0%", marker(a.combinedChart, 2, 2));
    }

    /** Drags a picker wheel up by that many items. */
    static void wheel(View v, int items) {
        // The finger goes down items × 40 dp from the top (plus 10 px) and moves up to y = 10. The
        // drag therefore covers that many rows, taking each row to be 40 dp high as this helper
        // assumes.
        float y = 40 * v.getResources().getDisplayMetrics().density * items + 10;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /** Two visits to one hospital, in July and August 2024; the visits tab's time picker is open. */
    private View visitsTimePopup() {
        // The July customer and the visits on July 8 and August 8 lie outside the second quarter
        // the screen opens on, so only a picked period can count them.
        String h1 = d.customer(d.li, "一院", at(2024, 7, 5));
        d.visit(d.li, h1, at(2024, 7, 8));
        d.visit(d.li, h1, at(2024, 8, 8));
        open(1, "2", "");
        processMode();
        click(R.id.lin_performance_tab5);
        // the tab's own load ends first, so that its reply cannot come after the picked time's
        waitFor(() -> "拜访".equals(card(a.rvCustomer, 0, R.id.tv_amount_title)));
        click(R.id.lin_time);
        // The time picker's content is reached through CommonPopWindow's static popup field.
        return CommonPopWindow.mPopupWindow.getContentView();
    }

    @Test
    public void monthPickedInAQuarterCountsTheMonth() {
        View pop = visitsTimePopup();
        // From their opening values of 2022, 全部 and 全部, the year moves two steps to 2024, the
        // quarter three steps to 第三季度 and the month one step to 7月.
        wheel(pop.findViewById(R.id.year), 2);
        wheel(pop.findViewById(R.id.quarter), 3);
        wheel(pop.findViewById(R.id.month), 1);
        pop.findViewById(R.id.img_commit).performClick();
        waitFor(() -> "2024-7月".equals(card(a.rvCustomer, 0, R.id.tv_title)));
        assertEquals("2024年7月", a.tvTime.getText().toString());
        // July holds only the visit on July 8.
        assertEquals("1", card(a.rvCustomer, 0, R.id.tv_receipt));
    }

    @Test
    public void aQuarterPickedAfterAMonthCountsTheQuarter() {
        View pop = visitsTimePopup();
        wheel(pop.findViewById(R.id.year), 2);
        // Here the month moves before the quarter. Picking the quarter last leaves the whole third
        // quarter chosen, and that quarter holds both visits.
        wheel(pop.findViewById(R.id.month), 5);
        wheel(pop.findViewById(R.id.quarter), 3);
        pop.findViewById(R.id.img_commit).performClick();
        waitFor(() -> "2024-第三季度".equals(card(a.rvCustomer, 0, R.id.tv_title)));
        assertEquals("2024年第三季度", a.tvTime.getText().toString());
        assertEquals("2", card(a.rvCustomer, 0, R.id.tv_receipt));
        // the wheels open on 2022, 全部, 全部: confirmed as they are, that is the whole year
        click(R.id.lin_time);
        CommonPopWindow.mPopupWindow.getContentView().findViewById(R.id.img_commit).performClick();
        // The label is checked at once, with no wait, because confirming sets it from the picked
        // values.
        assertEquals("2022年全年", a.tvTime.getText().toString());
    }
}
