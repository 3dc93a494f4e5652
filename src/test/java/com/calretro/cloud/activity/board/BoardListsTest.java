/*
 * Checks two sales-department boards against the data that BoardData.sales seeds for the current
 * month: the business reserve ranked by member, and the receivable board per contract. Each test
 * starts from data(), which logs in, builds the org with the logged-in user as its boss, and saves
 * two hospitals with their contracts, receipts and open businesses. The tests then open the
 * activity under Robolectric, wait for the replies to fill the lists, and read the text of the
 * laid-out rows. The last test stops the stub server first, so the business-config pickers have
 * nothing to show.
 */
package com.calretro.cloud.activity.board;

import static com.calretro.cloud.activity.board.OrganizationActivityTest.answer;
import static com.calretro.cloud.activity.board.OrganizationActivityTest.nextForResult;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.AppTest;
import com.calretro.cloud.R;
import com.calretro.cloud.activity.contract.ContractDetailsActivity;
import com.calretro.cloud.activity.customer.ChooseCustomerActivity;
import com.calretro.cloud.activity.customer.business.BusinessListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;

/** Business reserve by member and the receivable board, for the sales department. */
@RunWith(RobolectricTestRunner.class)
public class BoardListsTest extends AppTest {
    BoardData d;

    @Before
    public void data() {
        login("lists01", "某器械公司");
        d = new BoardData(server, userId);
        d.sales(LocalDate.now().getYear(), LocalDate.now().getMonthValue());
    }

    /**
     * getChildAt counts laid-out children, so row is a position among the views on screen, which
     * matches the adapter position only while the list is unscrolled.
     */
    static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void reserveRanksTheMembersAndPages() {
        BusinessReserveMemberActivity a = Robolectric.buildActivity(BusinessReserveMemberActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.swipe_target);
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("销售部", text(a, R.id.tv_depart));
        assertEquals("李四", text(list, 0, R.id.tv_reserve_name));
        // 李四 ranks first with his one business of 200000 元, shown as ¥20万. 王五's 10万 puts him
        // second, and the third member, who has no business, shows ¥0万.
        assertEquals("¥20万", text(list, 0, R.id.tv_reserve_amount));
        assertEquals("1", text(list, 0, R.id.tv_reserve_count));
        assertEquals("李四", text(list, 0, R.id.tv_user_head));
        assertEquals("王五", text(list, 1, R.id.tv_reserve_name));
        assertEquals("¥0万", text(list, 2, R.id.tv_reserve_amount));
        // Asking for a further page brings nothing new: the toast appears and the adapter still
        // holds the same three members.
        a.swipeToLoadLayout.setLoadingMore(true);
        waitFor(() -> "没有更多数据~".equals(toast()));
        assertEquals(3, list.getAdapter().getItemCount());
        list.getChildAt(1).findViewById(R.id.lin_reserve).performClick();
        Intent business = shadowOf(a).getNextStartedActivity();
        assertEquals(BusinessListActivity.class.getName(), business.getComponent().getClassName());
        // Opening a member's reserve passes only that member's id, as salesUserIds, to the
        // business list.
        assertEquals(List.of(d.wang), business.getSerializableExtra("salesUserIds"));
    }

    @Test
    public void receivablesPerContractWithTotalsAndFilters() {
        ReceivableBoardActivity a = Robolectric.buildActivity(ReceivableBoardActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_receivable);
        // Totals are in 万. Receivable 13 is 一院's 10 plus 二院's 3, received 7 is 5 plus 2, and
        // pending 6 is 13 minus 7.
        waitFor(() -> "13".equals(text(a, R.id.tv_total_receivable)));
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("7", text(a, R.id.tv_total_receipt));
        assertEquals("6", text(a, R.id.tv_total_padding));
        assertEquals("一院运营合同", text(list, 0, R.id.tv_hospital_contract));
        assertEquals("合作中", text(list, 0, R.id.tv_state));
        assertEquals("运营服务", text(list, 0, R.id.tv_contract_type));
        assertEquals("10", text(list, 0, R.id.tv_total_receivable));
        assertEquals("5", text(list, 0, R.id.tv_total_padding));
        assertEquals("李四", text(list, 0, R.id.tv_contract_signer));

        click(a, R.id.lin_receipt);
        pick("全部收款");
        // Neither contract is fully received, so the 全部收款 filter empties the totals, while 部分收款
        // brings both contracts back to 13.
        waitFor(() -> "0".equals(text(a, R.id.tv_total_receivable)));
        click(a, R.id.lin_receipt);
        pick("部分收款");
        waitFor(() -> "13".equals(text(a, R.id.tv_total_receivable)));

        a.findViewById(R.id.tv_customer).performClick();
        ChooseCustomerActivity chooser = nextForResult(a, ChooseCustomerActivity.class);
        waitFor(() -> find(chooser.getWindow().getDecorView(), "二院") != null);
        clickText(chooser.getWindow().getDecorView(), "二院");
        answer(a, chooser);
        assertEquals("二院", text(a, R.id.tv_customer));
        // Limited to 二院, only its 3万 receivable remains, and 3 minus the 2 received leaves 1
        // pending.
        waitFor(() -> "3".equals(text(a, R.id.tv_total_receivable)));
        assertEquals("1", text(a, R.id.tv_total_padding));
        // Runs queued main-thread work so that the row is laid out before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).findViewById(R.id.lin_contract).performClick();
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(ContractDetailsActivity.class.getName(), details.getComponent().getClassName());
    }

    @Test
    public void theBusinessPickerWaitsForTheConfigs() {
        // The server is stopped before either screen starts, so their business-config requests
        // cannot succeed and each picker answers with a toast instead of opening.
        server.stop();
        BusinessReserveMemberActivity reserve = Robolectric.buildActivity(BusinessReserveMemberActivity.class).setup().get();
        ReceivableBoardActivity receivable = Robolectric.buildActivity(ReceivableBoardActivity.class).setup().get();
        waitFor(() -> true);
        click(reserve, R.id.lin_business);
        assertEquals("数据加载中,请重试", toast());
        click(receivable, R.id.lin_business);
        assertEquals("暂无业务数据", toast());
    }
}
