/*
 * Drives the receipt screens of software and operation-service contracts end to end and then
 * checks what the test server stored. Each test seeds a contract through the base class and opens
 * the receipt screen from the details or directly. It fills the form, answers the date, option and
 * image pickers, and commits. Assertions read the stored receipt and the totals the details show
 * after they reload. settle pumps the main looper for a fixed second, for cases where the test
 * must also see that nothing more happens.
 */
package com.calretro.cloud.activity.contract;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.calretro.cloud.R;
import com.calretro.cloud.server.ContractModule;
import com.calretro.cloud.server.Json;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Receipts of software and operation-service contracts, their vouchers, and the totals the details show. */
@RunWith(RobolectricTestRunner.class)
public class ContractReceiptTest extends ContractTestBase {

    @Test
    public void softwareReceiptAndBadDebt() throws Exception {
        String id = Json.str(contract(2, "软件合同", "2025-01-01", "2026-12-31"), "contractId");
        // Passing the salesman extras lets the receivables be confirmed at once, without the
        // salesman picker.
        ContractReceivableActivity generate = start(ContractReceivableActivity.class, intent(ContractReceivableActivity.class,
                "contractId", id, "salemanId", userId, "salemanName", "张三"));
        click(generate, R.id.lin_receivable_confirm);
        waitFor(generate::isFinishing);

        ContractDetailsActivity details = details(id);
        click(details, R.id.lin_contract_receivable);
        ContractSoftWareActivity a = next(details, ContractSoftWareActivity.class);
        // The first year's receivable equals the contract total of 1000.
        waitFor(() -> "1000".equals(a.tvReceivable.getText().toString()));
        a.etReceivableAmount.setText("600");
        click(a, R.id.lin_clearing);
        // Choosing "电汇" is stored as settlementMethod 2.
        pick("电汇");
        click(a, R.id.lin_collection_days);
        pickDate(2025, 6, 1);
        // The first tile of the voucher grid is the add tile; tapping it starts the image picker
        // that chooseImages answers.
        click(row(a.rvHkpz, 0).findViewById(R.id.iv_customer_add));
        chooseImages(a, image("voucher.png"));
        click(a, R.id.lin_commit);
        waitFor(a::isFinishing);

        click(details, R.id.lin_contract_receivable);
        ContractSoftWareActivity b = next(details, ContractSoftWareActivity.class);
        waitFor(() -> "600".equals(b.tvRefunded.getText().toString()));
        click(b, R.id.tv_rntryofbad);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_bad_amount)).setText("100");
        clickText(dialog.getWindow().getDecorView(), "确定");
        // The bad-debt dialog saves asynchronously, so the test waits for both the success toast
        // and the dialog closing.
        waitFor(() -> ShadowToast.showedToast("保存成功") && !dialog.isShowing());

        JsonObject receipt = server.store().first(ContractModule.RECEIPTS, r -> id.equals(Json.str(r, "contractId")));
        assertEquals("600", Json.str(receipt, "receiptAmount"));
        assertEquals("100", Json.str(receipt, "badDebtAmount"));
        assertEquals(2, Json.integer(receipt, "settlementMethod", 0));
        assertEquals(1, receipt.getAsJsonArray("settlementVouchers").size());

        back();
        waitFor(() -> "600".equals(details.tvContractRefunded.getText().toString()));
        // For the two contract years the receivable is 1000 for the first and 300 for the second,
        // from the contract's customAmount, giving 1300.
        assertEquals("1300", details.tvContractReceivable.getText().toString());
        assertEquals("100", details.tvContractBaddebt.getText().toString());
        assertEquals("600", details.tvContractWelcome.getText().toString());
    }

    /** Lets the replies still on their way arrive. */
    private static void settle() throws InterruptedException {
        // Unlike waitFor, this never stops early: it idles the main looper every 20 ms for a full
        // second, so late replies and any extra requests they trigger all get handled.
        long until = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void operationReceiptWithFiveVouchersIsSavedOnce() throws Exception {
        String id = Json.str(contract(3, "运营合同", "2025-01-01", "2025-12-31"), "contractId");
        ContractDetailsActivity details = details(id);
        click(details, R.id.lin_contract_receivable);
        ContractOperationActivity a = next(details, ContractOperationActivity.class);
        // Month "1" means the screen has selected January, the contract's first month.
        waitFor(() -> "1".equals(a.month));
        settle();
        // January has no receipt yet: the voucher grid keeps its add tile
        assertEquals(1, count(a.rvHkpz));
        a.etOperationYsje.setText("100");
        a.etOperationYhkje.setText("80");
        a.etOperationHzje.setText("0");
        click(a, R.id.lin_date);
        pickDate(2025, 1, 31);
        click(row(a.rvHkpz, 0).findViewById(R.id.iv_customer_add));
        chooseImages(a, image("v1.png"), image("v2.png"), image("v3.png"), image("v4.png"), image("v5.png"));
        // Reset here so the count below includes only toasts shown after commit.
        ShadowToast.reset();
        click(a, R.id.lin_commit);
        waitFor(a::isFinishing);
        settle(); // a second save would come after the last upload
        // A second save after the uploads would show a second toast, so exactly one toast means
        // one save.
        assertEquals(1, ShadowToast.shownToastCount());

        JsonObject receipt = server.store().first(ContractModule.RECEIPTS, r -> id.equals(Json.str(r, "contractId")));
        assertEquals(1, Json.integer(receipt, "contractMonth", 0));
        assertEquals("80", Json.str(receipt, "receiptAmount"));
        assertEquals(5, receipt.getAsJsonArray("settlementVouchers").size());

        back();
        click(details, R.id.tv_returned);
        waitFor(() -> count(details.rvOperationReturned) == 1);
        // The service total shows the receivable of 100 in 万元, and the rate is 80 received out of
        // 100, or 80.0%.
        assertEquals("100万元", details.tvServiceTotalReceivable.getText().toString());
        assertEquals("80.0%", details.tvServiceTotalRate.getText().toString());
    }

    @Test
    public void aSavedVoucherRemovedFromTheGridIsNotSavedAgain() throws Exception {
        String id = Json.str(contract(3, "运营合同", "2025-01-01", "2025-12-31"), "contractId");
        JsonArray vouchers = new JsonArray();
        vouchers.add(server.baseUrl() + "oss/b/v1.png");
        vouchers.add(server.baseUrl() + "oss/b/v2.png");
        // A January receipt already saved with two uploaded vouchers, so the screen loads them
        // into the grid.
        server.store().add(ContractModule.RECEIPTS, Json.obj("receiptId", "R1", "contractId", id, "contractYear", 2025, "contractMonth", 1,
                "receivableAmount", 100, "receiptAmount", 80, "badDebtAmount", 0, "receiptTime", 1738252800000L, "settlementVouchers", vouchers));
        ContractOperationActivity a = start(ContractOperationActivity.class, intent(ContractOperationActivity.class, "contractId", id));
        waitFor(() -> "1".equals(a.month));
        settle();
        // Row 1 is the second saved voucher; deleting it should leave only the first in the saved
        // receipt.
        click(row(a.rvHkpz, 1).findViewById(R.id.iv_pic_delete));
        click(a, R.id.lin_commit);
        waitFor(a::isFinishing);

        JsonObject receipt = server.store().first(ContractModule.RECEIPTS, r -> id.equals(Json.str(r, "contractId")));
        assertEquals(1, receipt.getAsJsonArray("settlementVouchers").size());
        assertEquals(vouchers.get(0), receipt.getAsJsonArray("settlementVouchers").get(0));
    }
}
