/*
 * Checks changing a contract's term from the status dialog, archiving and un-archiving it, and
 * deleting it. Each step runs through the details screen and waits for its status label or its
 * finishing. The second test marks a contract as having receivables and expects the term dialog to
 * be refused with a toast.
 */
package com.calretro.cloud.activity.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.calretro.cloud.R;
import com.calretro.cloud.server.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;

/** A contract's dates and state, archiving and un-archiving, deleting. */
@RunWith(RobolectricTestRunner.class)
public class ContractStateTest extends ContractTestBase {

    @Test
    public void changesTheTermThenArchivesAndDeletes() {
        String id = Json.str(contract(1, "器械合同", "2024-01-01", "2099-12-31"), "contractId");
        ContractDetailsActivity a = details(id);
        assertEquals("合作中", a.tvContractStatus.getText().toString());

        click(a, R.id.iv_contract_status);
        Dialog status = ShadowDialog.getLatestDialog();
        clickText(status.getWindow().getDecorView(), "确定");
        // Confirming before any date is picked only shows a toast and leaves the dialog open for
        // the steps below.
        assertEquals("请选择时间", toast());
        clickText(status.getWindow().getDecorView(), "生效日期");
        pickDate(2030, 1, 1);
        clickText(status.getWindow().getDecorView(), "到期日期");
        pickDate(2031, 12, 31);
        clickText(status.getWindow().getDecorView(), "确定");
        // A term starting in 2030 lies ahead, so the state becomes "待生效".
        waitFor(() -> "待生效".equals(a.tvContractStatus.getText().toString()));
        // The expiry date is stored as epoch milliseconds, so it is formatted back to a date for
        // the comparison.
        assertEquals("2031-12-31", new SimpleDateFormat("yyyy-MM-dd").format(stored(id).get("expireTime").getAsLong()));

        menu(a, "归档");
        pick("归档");
        waitFor(() -> "已归档".equals(a.tvContractStatus.getText().toString()));
        menu(a, "取消归档");
        // Un-archiving restores the state that follows from the dates, "待生效" again.
        waitFor(() -> "待生效".equals(a.tvContractStatus.getText().toString()));

        menu(a, "删除合同");
        pick("删除");
        waitFor(a::isFinishing);
        // After deletion the store no longer finds the contract by its id.
        assertNull(stored(id));
    }

    @Test
    public void termIsLockedOnceReceivablesExist() {
        String id = Json.str(contract(2, "软件合同", "2024-01-01", "2026-12-31"), "contractId");
        // The flag is set on the stored record before the details load, so they see receivables as
        // already generated.
        stored(id).addProperty("generateReceivable", true);
        ContractDetailsActivity a = details(id);
        click(a, R.id.iv_contract_status);
        assertEquals("应收已生成,不可修改状态", toast());
        // The refused attempt leaves the flag unchanged.
        assertTrue(Json.bool(stored(id), "generateReceivable", false));
    }
}
