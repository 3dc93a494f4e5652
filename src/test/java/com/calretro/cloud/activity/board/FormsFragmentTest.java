/*
 * Opens MainActivity, switches to the Forms tab, and checks the business board and the sales board
 * it shows. Each test logs in as its own user and seeds data through BoardData first. The
 * business-board test saves two orders, stock, statements and consumption for the current month,
 * then picks the month before through the date dialog. The sales-board tests place the logged-in
 * user in the sales department and seed BoardData.sales for the current month. The last test picks
 * 华东区 through the organization and search screens, then follows the chosen department back to the
 * board and into SharedUtils.
 */
package com.calretro.cloud.activity.board;

import static com.calretro.cloud.activity.board.BoardData.at;
import static com.calretro.cloud.activity.board.OrderAnalyseActivityTest.collect;
import static com.calretro.cloud.activity.board.OrderAnalyseActivityTest.collectButton;
import static com.calretro.cloud.activity.board.OrganizationActivityTest.answer;
import static com.calretro.cloud.activity.board.OrganizationActivityTest.nextForResult;
import static com.calretro.cloud.activity.board.OrganizationActivityTest.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.AppTest;
import com.calretro.cloud.MainActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.server.OrderModule;
import com.calretro.cloud.utils.SharedUtils;
import com.dinuscxj.progressbar.CircleProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The Forms tab (the business board and the sales board) and a department picked for it. */
@RunWith(RobolectricTestRunner.class)
public class FormsFragmentTest extends AppTest {
    BoardData d;
    MainActivity main;
    final int year = LocalDate.now().getYear();
    final int month = LocalDate.now().getMonthValue();

    String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    void openForms() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_forms).performClick();
    }

    @Test
    public void businessBoardShowsTheMonthsOrdersStockStatementsAndConsumption() {
        login("forms01", "某器械公司");
        d = new BoardData(server, userId);
        // The two orders total 10 × 12345.6 + 1 × 26544 = 150000 元, shown as ￥15万 over 2个.
        d.order(1, 3, "H1", "一院", "导管", 10, 12345.6, at(year, month, 1));
        String received = d.order(1, 7, "H2", "二院", "支架", 1, 26544, at(year, month, 1));
        // The second order's received time is set directly on its stored row, on the 5th. Its
        // creation on the 1st is four days earlier, which gives the 4天 order period.
        d.row(OrderModule.ORDERS, "orderId", received).addProperty("receivedAt", at(year, month, 5));
        // Both stock rows expire two years ahead. Together they come to 5 + 3 = 8 units and 5000 +
        // 30000 = 35000 元.
        d.board.stock(d.orgId, "H1", "一院", "导管", 1, 5, 5000, at(year + 2, 1, 1));
        d.board.stock(d.orgId, "H2", "二院", "支架", 2, 3, 30000, at(year + 2, 1, 1));
        String yyyyMM = String.format("%04d-%02d", year, month);
        // Each statement's last argument picks its column: 1000 with 1 shows as not checked, 2000
        // with 2 as checked, and 3000 with 3 as settled.
        d.board.statement(d.orgId, "H1", yyyyMM, 1000, 1);
        d.board.statement(d.orgId, "H1", yyyyMM, 2000, 2);
        d.board.statement(d.orgId, "H2", yyyyMM, 3000, 3);
        d.board.used(d.orgId, "H1", "一院", null, "导管", 4, 800, at(year, month, 2));
        openForms();
        // The wait covers one figure each from the orders, consumption, stock and statements, so
        // every group has loaded before the exact checks.
        waitFor(() -> "￥15万".equals(text(R.id.tv_order_price)) && "4个".equals(text(R.id.tv_consume_amount))
                && "8个".equals(text(R.id.tv_stock_amount)) && "￥3000".equals(text(R.id.tv_settle_price)));
        assertEquals("业务统计", text(R.id.tv_title));
        assertEquals(yyyyMM, text(R.id.tv_sell_time));
        assertEquals("2个", text(R.id.tv_order_amount));
        assertEquals("4天", text(R.id.tv_order_period));
        assertEquals("￥35000", text(R.id.tv_stock_price));
        assertEquals("8个", text(R.id.tv_stock_amount));
        assertEquals("￥1000", text(R.id.tv_not_check_price));
        assertEquals("￥2000", text(R.id.tv_check_price));
        assertEquals("￥3000", text(R.id.tv_settle_price));
        assertEquals("￥800", text(R.id.tv_consume_price));

        // the month before has no orders
        main.findViewById(R.id.lin_sell_time).performClick();
        // The date dialog is the latest dialog shown. Its two NumberPickers, year first and then
        // month, are set directly to the previous month.
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels);
        LocalDate before = LocalDate.now().minusMonths(1);
        wheels.get(0).setValue(before.getYear());
        wheels.get(1).setValue(before.getMonthValue());
        collectButton(picker.getWindow().getDecorView(), "确定").performClick();
        waitFor(() -> "￥0万".equals(text(R.id.tv_order_price)));
        assertEquals("0个", text(R.id.tv_order_amount));
    }

    @Test
    public void salesBoardForTheMonthTheConfigAndTheDepartment() {
        login("forms02", "某器械公司");
        d = new BoardData(server, userId);
        d.board.place(userId, d.sales, null, 4, true);
        d.sales(year, month);
        openForms();
        // Taken together, 10 + 3 makes 13 receivable, and there are 2 open businesses.
        waitFor(() -> "13".equals(text(R.id.tv_total_receivable)) && "2".equals(text(R.id.tv_business_count)));
        assertEquals("销售统计", text(R.id.tv_title));
        assertEquals("设备采购", text(R.id.tv_business));
        assertEquals(year + "年" + month + "月", text(R.id.tv_time));
        assertEquals("销售部", text(R.id.tv_depart));
        RecyclerView cards = main.findViewById(R.id.rv_sale_statistics);
        waitFor(() -> count(cards) == 3);
        assertEquals(month + "月", ((TextView) cards.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // The month card holds 李四's receipt target of 10 and the 5 he received this month. 王五's 2
        // from the month before shows only in the overall received total of 7.
        assertEquals("10", ((TextView) cards.getChildAt(0).findViewById(R.id.tv_target)).getText().toString());
        assertEquals("5", ((TextView) cards.getChildAt(0).findViewById(R.id.tv_receipt)).getText().toString());
        assertEquals("7", text(R.id.tv_total_receipt));
        assertEquals("6", text(R.id.tv_total_padding));
        assertEquals("100.0%", text(R.id.tv_szl));
        assertEquals(100, ((CircleProgressBar) main.findViewById(R.id.gradien_market_share)).getProgress());
        // The business amount of 30 is 李四's 20 plus 王五's 10, in 万.
        assertEquals("30", text(R.id.tv_business_amount));
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.rv_business_reserve)).getAdapter().getItemCount());

        cards.getChildAt(0).findViewById(R.id.lin_bg).performClick();
        Intent card = shadowOf(main).getNextStartedActivity();
        assertEquals(BusinessAchievementActivtiy.class.getName(), card.getComponent().getClassName());
        assertEquals(1, card.getIntExtra("revenueType", 0));
        // The card opens the achievement screen with revenue type 1 and the card's month passed as
        // a string.
        assertEquals(String.valueOf(month), card.getStringExtra("statisticMonth"));
    }

    @Test
    public void aDepartmentPickedForTheBoardReachesIt() {
        login("forms03", "某器械公司");
        d = new BoardData(server, userId);
        d.board.place(userId, d.sales, null, 4, true);
        d.sales(year, month);
        openForms();
        waitFor(() -> "13".equals(text(R.id.tv_total_receivable)));
        main.findViewById(R.id.lin_organization).performClick();
        OrganizationActivity org = nextForResult(main, OrganizationActivity.class);
        org.findViewById(R.id.ev_customer).performClick();
        OrganizationSearchActivity search = nextForResult(org, OrganizationSearchActivity.class);
        RecyclerView found = rows(search);
        ((EditText) search.findViewById(R.id.ev_customer)).setText("华东");
        // Searching for 华东 leaves a single department row.
        waitFor(() -> count(found) == 1);
        // Runs pending layout so the found row can be clicked.
        shadowOf(Looper.getMainLooper()).idle();
        found.getChildAt(0).findViewById(R.id.checkbox).performClick();
        search.findViewById(R.id.lin_commit).performClick();
        // Each result is handed back in turn: from the search to the organization screen, then
        // from the organization screen to the main screen.
        answer(org, search);
        answer(main, org);
        assertEquals("华东区", text(R.id.tv_depart));
        // The picked department is stored through SharedUtils as well as shown on the board.
        assertEquals(d.east, SharedUtils.getBoardDeptId());
        // the receivables and the reserve of the picked department come in two replies
        waitFor(() -> "10".equals(text(R.id.tv_total_receivable)) && "1".equals(text(R.id.tv_business_count)));
    }
}
