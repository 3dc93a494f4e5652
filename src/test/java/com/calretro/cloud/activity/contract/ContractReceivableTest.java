/*
 * Checks generating receivables for a software contract, one per contract year, and the rules
 * around it. The first test opens the generator from the details menu. It checks the computed rows
 * and total, swaps the salesman through a faked picker result and confirms. It then checks that
 * the stored rows belong to the new salesman, that the contract is flagged, and that a second
 * attempt is refused. The second test confirms without a salesman and expects a toast and nothing
 * stored.
 */
package com.calretro.cloud.activity.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.calretro.cloud.R;
import com.calretro.cloud.server.ContractModule;
import com.calretro.cloud.server.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Receivables are generated for a software contract, one per contract year. */
@RunWith(RobolectricTestRunner.class)
public class ContractReceivableTest extends ContractTestBase {

    @Test
    public void generatesTheReceivablesOnce() {
        String id = Json.str(contract(2, "软件合同", "2025-01-01", "2027-12-31"), "contractId");
        ContractDetailsActivity details = details(id);
        menu(details, "生成应收");
        ContractReceivableActivity a = next(details, ContractReceivableActivity.class);
        // A term from 2025 to 2027 gives three yearly rows: 1000 for the first year and 300 for
        // each later one, a total of 1600.
        waitFor(() -> count(a.rvReceivable) == 3);
        assertEquals("1600", a.tvTotal.getText().toString());
        assertEquals("合同期限：2025年 ~ 2027年", a.tvContractPeriod.getText().toString());
        assertEquals("2026", text(row(a.rvReceivable, 1), R.id.tv_receivable_year));
        assertEquals("300", text(row(a.rvReceivable, 1), R.id.tv_receivable_receipt));
        assertEquals("张三", a.tvSalesman.getText().toString());

        click(a, R.id.lin_choose_salesman);
        // Request code 1 answers the salesman picker that the tap started, with the colleague as
        // the new choice.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), 1,
                new Intent().putExtra("salemanId", colleague).putExtra("salemanName", "李四"));
        assertEquals("李四", a.tvSalesman.getText().toString());
        click(a, R.id.lin_receivable_confirm);
        waitFor(a::isFinishing);
        // All three receivables must carry the colleague picked above, not the signer.
        assertEquals(3, server.store().where(ContractModule.RECEIVABLES, r -> id.equals(Json.str(r, "contractId"))
                && colleague.equals(Json.str(r, "salemanId"))).size());
        assertTrue(Json.bool(stored(id), "generateReceivable", false));

        back();
        // The details reload on resume, and the menu check below needs the generateReceivable flag
        // they fetch.
        waitFor(() -> details.contentDTO.isGenerateReceivable());
        menu(details, "生成应收");
        assertTrue(ShadowToast.showedToast("已生成过应收"));
    }

    @Test
    public void aSalesmanIsNeeded() {
        String id = Json.str(contract(2, "软件合同", "2025-01-01", "2027-12-31"), "contractId");
        // No salesman extras are passed, so the confirm must be refused.
        ContractReceivableActivity a = start(ContractReceivableActivity.class, intent(ContractReceivableActivity.class, "contractId", id));
        click(a, R.id.lin_receivable_confirm);
        assertEquals("请选择业务员", toast());
        assertTrue(server.store().all(ContractModule.RECEIVABLES).isEmpty());
    }
}
