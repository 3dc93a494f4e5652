/*
 * Checks recording a contract invoice, which includes an image uploaded through the test server's
 * file store, and deleting it from the details screen. fill completes the first invoice row
 * through the type menu, the date picker and the image chooser, and waits for the upload to
 * finish. The screen needs a contract year loaded before it will submit. A contract id missing
 * from the store leaves the year unset, so submitting is refused.
 */
package com.calretro.cloud.activity.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.calretro.cloud.R;
import com.calretro.cloud.server.ContractModule;
import com.calretro.cloud.server.Json;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An invoice is recorded with its image through the file store, and deleted from the details. */
@RunWith(RobolectricTestRunner.class)
public class ContractInvoiceTest extends ContractTestBase {

    /** Fills the screen's first invoice row; its image is uploaded. */
    private void fill(ContractInvoiceActivity a) throws Exception {
        View row = row(a.rvContractInvoice, 0);
        click(row.findViewById(R.id.lin_invoice_type));
        pick("电子普票");
        // The row is fetched again after the type pick, so the text goes into the view the list
        // shows now.
        row = row(a.rvContractInvoice, 0);
        ((EditText) row.findViewById(R.id.et_invoice_num)).setText("FP20250310");
        ((EditText) row.findViewById(R.id.et_invoice_price)).setText("300");
        click(row.findViewById(R.id.lin_invoice_date));
        pickDate(2025, 3, 10);
        click(row(a.rvContractInvoice, 0).findViewById(R.id.lin_invoice_pic));
        chooseImages(a, image("invoice.png"));
        // The image upload is asynchronous, and submitting before the URL is set would save the
        // invoice without an image.
        waitFor(() -> a.invoiceBOListDTOS.get(0).getInvoiceUrl() != null);
    }

    @Test
    public void recordsAndDeletesAnInvoice() throws Exception {
        String id = Json.str(contract(2, "软件合同", "2025-01-01", "2026-12-31"), "contractId");
        ContractDetailsActivity details = details(id);
        menu(details, "录入发票");
        ContractInvoiceActivity a = next(details, ContractInvoiceActivity.class);
        // The contract year arrives with the screen's data, and filling waits for it.
        waitFor(() -> a.year != null);
        // For contract type 2, the software section stays hidden.
        assertEquals(View.GONE, a.linSoftware.getVisibility());
        fill(a);
        click(a, R.id.lin_commit);
        waitFor(a::isFinishing);
        JsonObject invoice = server.store().first(ContractModule.INVOICES, r -> id.equals(Json.str(r, "contractId")));
        assertEquals(a.year, Json.str(invoice, "contractYear"));
        // The 电子普票 choice is stored as type 4, and the amount is stored as the string typed.
        assertEquals(4, Json.integer(invoice, "invoiceType", 0));
        assertEquals("300", Json.str(invoice, "invoiceAmount"));
        // The image URL lies under the test server's oss/ path, where the upload was stored.
        assertTrue(Json.str(invoice, "invoiceUrl").startsWith(server.baseUrl() + "oss/"));

        back();
        click(details, R.id.tv_invoice);
        waitFor(() -> count(details.rvContractInvoice) == 1);
        row(details.rvContractInvoice, 0).findViewById(R.id.lin_invoice).performLongClick();
        // A long press asks for confirmation, and 确定 deletes the invoice from both the list and
        // the store.
        pick("确定");
        waitFor(() -> count(details.rvContractInvoice) == 0);
        assertTrue(server.store().all(ContractModule.INVOICES).isEmpty());
    }

    @Test
    public void noInvoiceWithoutAYear() throws Exception {
        ContractInvoiceActivity a = start(ContractInvoiceActivity.class, intent(ContractInvoiceActivity.class, "contractId", "9999"));
        fill(a);
        click(a, R.id.lin_commit);
        // Contract 9999 yields no year, so submitting shows "选择年份" and the screen stays open.
        assertEquals("选择年份", toast());
        assertFalse(a.isFinishing());
    }
}
