/*
 * Checks the contract details screen against a contract seeded with an order, a remark, a linked
 * follow-up and an invoice. It reads the header fields and steps through each tab. An attachment
 * is then uploaded through a simulated file picker, and the follow-up button is checked to start
 * the follow-up screen with the right extras. A second test opens a contract id missing from the
 * store and checks that the tabs still show their empty states.
 */
package com.calretro.cloud.activity.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;


import com.calretro.cloud.R;
import com.calretro.cloud.activity.customer.followup.NewCustomerFollowUpActivity;
import com.calretro.cloud.server.ContractModule;
import com.calretro.cloud.server.Json;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** A contract's details with its team, follow-ups, receipts, invoices, orders and attachments. */
@RunWith(RobolectricTestRunner.class)
public class ContractDetailsTest extends ContractTestBase {

    @Test
    public void showsTheContractAndItsTabs() throws Exception {
        JsonArray orderIds = new JsonArray();
        orderIds.add(order("一次性使用无菌注射器"));
        String id = Json.str(contract(1, "器械合同", "2024-01-01", "2099-12-31", "orderIds", orderIds, "remark", "首年"), "contractId");
        JsonArray linked = new JsonArray();
        linked.add(id);
        // The follow-up reaches this contract through its contractsIds array rather than a
        // contract field.
        server.store().add("followups", Json.obj("followId", "F1", "contactId", "C7001", "contractsIds", linked,
                "content", "电话沟通合同细节", "type", 2, "typeName", "打电话", "addName", "张三", "addTime", "2025-3-5 10:00"));
        server.store().add(ContractModule.INVOICES, Json.obj("invoiceId", "I1", "contractId", id, "invoiceNo", "FP001",
                "invoiceAmount", 300, "writeOffAmount", 0, "invoiceTime", 1735689600000L, "invoiceUrl", "http://127.0.0.1/i.png"));

        ContractDetailsActivity a = details(id);
        assertEquals("器械合同", a.tvContractName.getText().toString());
        assertEquals("合作中", a.tvContractStatus.getText().toString());
        assertEquals(CUSTOMER, a.tvCustomerName.getText().toString());
        assertEquals("张三", a.tvContractSigner.getText().toString());
        assertEquals("2024-01-01~2099-12-31", a.tvContractPeriod.getText().toString());
        assertEquals("医疗器械", a.tvContractType.getText().toString());
        assertEquals("首年", a.tvContractRemark.getText().toString());
        assertEquals("1000", a.tvContractReceivable.getText().toString());
        // The team list loads separately, so it is polled until its single member shows.
        waitFor(() -> count(a.rvUser) == 1);

        click(a, R.id.tv_follow_up);
        assertEquals(View.VISIBLE, a.rvContractFollowUp.getVisibility());
        assertEquals("电话沟通合同细节", text(row(a.rvContractFollowUp, 0), R.id.tv_follow_up_content));
        click(a, R.id.tv_invoice);
        waitFor(() -> count(a.rvContractInvoice) == 1);
        assertEquals("FP001", text(row(a.rvContractInvoice, 0), R.id.tv_invoice_number));
        click(a, R.id.tv_order);
        assertEquals("待出库", text(row(a.rvContractOrder, 0), R.id.tv_order_status));
        click(a, R.id.tv_returned);
        assertEquals(View.VISIBLE, a.linConsumableReturned.getVisibility());
        assertEquals("1000", a.tvApplianceReceivable.getText().toString());

        // an attachment: the file picker, the file store, the contract
        File file = new File(context().getCacheDir(), "合同扫描件.pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A few bytes with a PDF header are enough for a file to pick and upload.
            out.write("%PDF-1.4".getBytes());
        }
        click(a, R.id.tv_accessory);
        click(a, R.id.tv_file_upload);
        // The file picker's intent is answered with the file's URI, as a picker would after a
        // choice.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitFor(() -> count(a.rvContractAccessory) == 1);
        assertEquals("合同扫描件.pdf", text(row(a.rvContractAccessory, 0), R.id.tv_file_name));
        String url = Json.str(stored(id).getAsJsonArray("contractFileVos").get(0).getAsJsonObject(), "fileUrl");
        // The stored attachment URL points at the test server, so the file went through its file
        // store.
        assertTrue(url.startsWith(server.baseUrl()));

        // a new follow-up is written for the contract's customer (its contact, not its org)
        click(a, R.id.lin_follow_contract);
        Intent follow = shadowOf(a).getNextStartedActivity();
        assertEquals(NewCustomerFollowUpActivity.class.getName(), follow.getComponent().getClassName());
        // The follow-up screen receives contact C7001 and this contract's id.
        assertEquals("C7001", follow.getStringExtra("contactId"));
        assertEquals(id, follow.getStringExtra("contractId"));
    }

    @Test
    public void aContractThatDidNotLoadKeepsItsTabsUsable() {
        // Contract 9999 is not in the store, so the details never load.
        ContractDetailsActivity a = start(ContractDetailsActivity.class, intent(ContractDetailsActivity.class, "contractId", "9999"));
        waitFor(() -> true);
        click(a, R.id.tv_follow_up);
        assertEquals("暂无跟进记录", a.tvNothing.getText().toString());
        click(a, R.id.tv_order);
        assertEquals(View.VISIBLE, a.flNothings.getVisibility());
        click(a, R.id.iv_contract_status);
        click(a, R.id.tv_terminal_name);
        // With nothing loaded, tapping the status and the terminal name starts no screen.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
