/*
 * Checks the market-share and customer-coverage line charts over the twelve months ending in the
 * current month. The fixture seeds four customers five months back, two each for li and wang. Two
 * of li's customers get contracts, one follow-up and one visit fall in last month, so the
 * percentages move in steps of 25. Both charts are opened with a "type" extra. A last test stops
 * the server and checks that the month picker reports the failed load.
 */
package com.calretro.cloud.activity.board;

import static com.calretro.cloud.activity.board.BusinessAchievementTest.labels;
import static com.calretro.cloud.activity.board.BusinessAchievementTest.marker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.calretro.cloud.AppTest;
import com.calretro.cloud.R;
import com.github.mikephil.charting.data.LineData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneId;

/** Market share and customer coverage by month, for the twelve months up to this one. */
@RunWith(RobolectricTestRunner.class)
public class OccupancyRateActivityTest extends AppTest {
    BoardData d;
    OccupancyRateActivity a;
    /**
     * The first day of the current month, which is the base for every month offset below.
     */
    final LocalDate now = LocalDate.now().withDayOfMonth(1);

    long monthsAgo(int n) {
        // Takes the second day of the month n months back at local midnight, so each timestamp
        // sits inside that month rather than on its first instant.
        return now.minusMonths(n).plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    String mm(int monthsAgo) {
        // Two-digit month followed by 月, e.g. "03月", matching the chart's labels and markers.
        return String.format("%02d月", now.minusMonths(monthsAgo).getMonthValue());
    }

    @Before
    public void data() {
        login("boss02", "某器械公司");
        d = new BoardData(server, userId);
        String h1 = d.customer(d.li, "一院", monthsAgo(5));
        String h2 = d.customer(d.li, "二院", monthsAgo(5));
        d.customer(d.wang, "三院", monthsAgo(5));
        d.customer(d.wang, "四院", monthsAgo(5));
        // Li's first customer signs a contract three months ago and the second signs this month.
        // That is 1 of 4 customers three months back and 2 of 4 now.
        d.contract(d.li, d.partner(h1), "一院", 100000, monthsAgo(3));
        d.contract(d.li, d.partner(h2), "二院", 100000, monthsAgo(0));
        // A follow-up by li and a visit by wang, both last month, touch two different customers,
        // so coverage last month is 2 of 4.
        d.follow(d.li, h1, monthsAgo(1));
        d.visit(d.wang, h2, monthsAgo(1));
    }

    LineData open(String type) {
        Intent i = new Intent(context(), OccupancyRateActivity.class).putExtra("type", type);
        a = Robolectric.buildActivity(OccupancyRateActivity.class, i).setup().get();
        // Chart data arrives after a server round trip, so the line chart is polled until it has
        // data.
        waitFor(() -> a.mLineChar.getData() != null);
        return a.mLineChar.getData();
    }

    @Test
    public void marketShareByMonth() {
        LineData data = open("occupancy");
        assertEquals(View.INVISIBLE, a.linOrganization.getVisibility());
        assertEquals("市占率", data.getDataSetByIndex(0).getLabel());
        assertEquals(12, data.getDataSetByIndex(0).getEntryCount());
        // Entry 7 is four months ago, before any contract, so it is 0%. Entry 8 is three months
        // ago, with 1 of 4 customers under contract, so 25%. Entry 11 is this month, with 2 of 4,
        // so 50%.
        assertEquals(0f, data.getDataSetByIndex(0).getEntryForIndex(7).getY(), 0.01f);
        assertEquals(25f, data.getDataSetByIndex(0).getEntryForIndex(8).getY(), 0.01f);
        assertEquals(50f, data.getDataSetByIndex(0).getEntryForIndex(11).getY(), 0.01f);
        // The marker takes a 1-based x, so x 12 is the current month, the last entry.
        assertEquals(mm(0) + "\n50%", marker(a.mLineChar, 12, 0));
        // The first x-axis label is eleven months back, so the twelve labels end at the current
        // month.
        assertEquals(mm(11), labels(a.mLineChar.getXAxis()).get(0));
    }

    @Test
    public void coverageByMonthOfTheDepartment() {
        LineData data = open("coverage");
        assertEquals("销售部", a.tvDepart.getText().toString());
        assertEquals("客户覆盖率", data.getDataSetByIndex(0).getLabel());
        // Index 10 is last month, when 2 of the 4 customers were followed up or visited. This
        // month has none.
        assertEquals(50f, data.getDataSetByIndex(0).getEntryForIndex(10).getY(), 0.01f);
        assertEquals(0f, data.getDataSetByIndex(0).getEntryForIndex(11).getY(), 0.01f);
        assertEquals(mm(1) + "\n50%", marker(a.mLineChar, 11, 0));
    }

    @Test
    public void theMonthPickerWaitsForTheScope() {
        server.stop();
        a = Robolectric.buildActivity(OccupancyRateActivity.class, new Intent(context(), OccupancyRateActivity.class).putExtra("type", "coverage")).setup().get();
        waitFor(() -> true);
        a.findViewById(R.id.lin_time).performClick();
        // With the server stopped, tapping the month picker shows the connection error as a toast.
        assertTrue(toast().startsWith("Failed to connect"));
    }
}
