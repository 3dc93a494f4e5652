/*
 * Checks the contract list screen against contracts seeded on the test server. The first test
 * covers paging, reload on resume, search and the type and status filters. It builds the activity
 * through an ActivityController, so it can pause and resume the screen as if returning from a
 * contract. The second test opens the list as a follow-up picker and checks the result handed back
 * to the caller.
 */
package com.calretro.cloud.activity.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calretro.cloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The contract list (from the menu or a message, and as the follow-up form's picker). */
@RunWith(RobolectricTestRunner.class)
public class ContractListTest extends ContractTestBase {

    @Test
    public void listsSearchesFiltersAndPages() {
        // 21 type-1 contracts plus the software contract below make 22, so the first page holds 20
        // and one load-more brings the last 2.
        for (int i = 1; i <= 21; i++) {
            contract(1, "器械合同" + i, "2024-01-01", "2099-12-31");
        }
        contract(2, "软件平台合同", "2024-01-01", "2099-12-31");
        ActivityController<ContractListActivity> c = Robolectric.buildActivity(ContractListActivity.class,
                intent(ContractListActivity.class)).setup();
        ContractListActivity a = c.get();
        RecyclerView list = a.findViewById(R.id.swipe_target);
        waitFor(() -> count(list) == 20);
        // The software contract, saved last, shows in the first row.
        assertEquals("软件平台合同", text(row(list, 0), R.id.tv_contract_name));
        assertEquals("软件合同", text(row(list, 0), R.id.tv_contractType));
        assertEquals("合作中", text(row(list, 0), R.id.tv_state));
        // The sales name carries a trailing space after the team member's name, and the assertion
        // depends on it.
        assertEquals("张三 ", text(row(list, 0), R.id.tv_sales_name));

        ((SwipeToLoadLayout) a.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        waitFor(() -> count(list) == 22);
        // coming back from a contract starts from the first page again
        c.pause().resume();
        waitFor(() -> count(list) == 20);
        ((SwipeToLoadLayout) a.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        waitFor(() -> count(list) == 22);

        // a search after a load-more asks for the first page
        ((EditText) a.findViewById(R.id.ev_contract)).setText("软件");
        // Only the software contract's name contains "软件", so the search leaves one row even
        // though two pages were loaded before it.
        waitFor(() -> count(list) == 1);
        ((EditText) a.findViewById(R.id.ev_contract)).setText("");
        // Clearing the search loads the first page again, so the count is 20, not 22.
        waitFor(() -> count(list) == 20);

        click(a, R.id.lin_type);
        // The second entry of the type picker narrows the list to one contract.
        click(row(a.findViewById(R.id.rv_type1), 1));
        waitFor(() -> count(list) == 1);
        click(a, R.id.lin_status);
        // The first status entry, combined with the type already chosen, matches no contract.
        click(row(a.findViewById(R.id.rv_type1), 0));
        waitFor(() -> count(list) == 0);
    }

    @Test
    public void picksAContractOfTheCustomerForAFollowUp() {
        contract(1, "器械合同", "2024-01-01", "2099-12-31");
        // A second customer, P7002, lets the picker show only that customer's contract when it is
        // passed as orgId.
        server.store().add("customers", com.calretro.cloud.server.Json.obj("contactId", "C7002", "partnerOrgId", "P7002",
                "orgId", orgId, "partnerOrgName", "宁波市第二医院"));
        String other = com.calretro.cloud.server.Json.str(contract(1, "另一客户合同", "2024-01-01", "2099-12-31",
                "customerOrgId", "P7002", "customerOrgName", "宁波市第二医院", "terminalOrgId", "P7002"), "contractId");
        // The "from" extra set to "followup" makes a row tap return a result instead of opening
        // the contract.
        Intent intent = intent(ContractListActivity.class, "from", "followup", "orgId", "P7002", "contactId", "C7002",
                "customerName", "宁波市第二医院");
        ContractListActivity a = start(ContractListActivity.class, intent);
        RecyclerView list = a.findViewById(R.id.swipe_target);
        waitFor(() -> count(list) == 1);
        click(row(list, 0));
        assertTrue(a.isFinishing());
        // The picker finishes with result code 5 and hands back the chosen contract's id and
        // number.
        assertEquals(5, shadowOf(a).getResultCode());
        assertEquals(other, shadowOf(a).getResultIntent().getStringExtra("contractId"));
        assertEquals("HT-另一客户合同", shadowOf(a).getResultIntent().getStringExtra("contractNo"));
    }
}
