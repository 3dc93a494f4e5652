/*
 * Drives the contract form through creating, editing, renewing, the software and operation
 * sections, and saving a draft. Each test fills the form through its views and answers the pickers
 * it starts. Those are the people picker, the sales team picker, the business option list and the
 * date wheels. It then checks the stored contract or team rows. newContract and signer are shared
 * steps: the first waits until the form has its number and default business; the second runs the
 * real people picker and forwards its result.
 */
package com.calretro.cloud.activity.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calretro.cloud.R;
import com.calretro.cloud.model.contract.ContractSaveOrUpdateBo;
import com.calretro.cloud.server.ContractModule;
import com.calretro.cloud.server.Json;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** A contract is created, edited and renewed through its form. */
@RunWith(RobolectricTestRunner.class)
public class NewContractTest extends ContractTestBase {

    private NewContractActivity newContract() {
        NewContractActivity a = start(NewContractActivity.class, intent(NewContractActivity.class, "action", "new",
                "contactId", "C7001", "customerName", CUSTOMER, "orgId", PARTNER));
        // The form is ready once it has generated an "HT" number and loaded the default business,
        // "设备采购".
        waitFor(() -> text(a, R.id.et_contract_num).startsWith("HT") && "设备采购".equals(a.tvBusiness.getText().toString()));
        return a;
    }

    private static void answer(Activity a, int resultCode, Intent data) {
        // Consumes the intent the last click started and replies to it as the started screen
        // would.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), resultCode, data);
    }

    /** The signer chosen on the people picker the form opens. */
    private void signer(NewContractActivity a) {
        click(a, R.id.lin_choose_signer);
        Intent started = shadowOf(a).getNextStartedActivity();
        // The picker is started from the intent the form sent, so it gets the same extras.
        ConsigneeActivity people = start(ConsigneeActivity.class, started);
        // The user and the colleague make up the two members.
        waitFor(() -> count(people.rvAddmember) == 2);
        for (int i = 0; i < 2; i++) {
            if ("李四".equals(text(row(people.rvAddmember, i), R.id.tv_member_name))) {
                click(row(people.rvAddmember, i).findViewById(R.id.lin_item));
            }
        }
        // The picker's own result is passed back to the form as its reply.
        shadowOf(a).receiveResult(started, shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
    }

    @Test
    public void createsAContractWithItsTeam() {
        NewContractActivity a = newContract();
        assertEquals(CUSTOMER, a.tvChooseCustomer.getText().toString());
        assertEquals(CUSTOMER, a.tvChooseTerminalcustomer.getText().toString());
        click(a, R.id.lin_commit);
        // An empty form is refused before any check on amounts.
        assertEquals("填写必填项", toast());

        a.etContractName.setText("新签器械合同");
        signer(a);
        click(a, R.id.lin_start_time);
        pickDate(2025, 3, 1);
        a.etContractYear.setText("2");
        // Two years from 2025-03-01 end the day before 2027-03-01, that is 2027-02-28.
        assertEquals("2027-02-28", a.tvEndTime.getText().toString());
        click(a, R.id.lin_commit);
        // With the required fields filled, the missing amount is the next refusal.
        assertEquals("合同金额不可为空", toast());

        a.etInstrumentAmount.setText("5000");
        click(a, R.id.lin_sales_team);
        ContractSaveOrUpdateBo.UsersDTOX.UsersDTO member = new ContractSaveOrUpdateBo.UsersDTOX.UsersDTO();
        member.setUserId(colleague);
        member.setUserName("李四");
        member.setDeptType(1);
        ArrayList<ContractSaveOrUpdateBo.UsersDTOX.UsersDTO> users = new ArrayList<>();
        users.add(member);
        // Result code 6 with a "users" list is how the sales team picker replies.
        answer(a, 6, new Intent().putExtra("users", users));
        // The team label puts a space after each member name.
        assertEquals("李四 ", a.tvSalesTeam.getText().toString());
        String number = a.etContractNum.getText().toString();
        click(a, R.id.lin_commit);
        waitFor(a::isFinishing);

        JsonObject c = server.store().find(ContractModule.CONTRACTS, "contractName", "新签器械合同");
        // The number generated when the form opened is the one saved.
        assertEquals(number, Json.str(c, "contractNo"));
        assertEquals("5000", Json.str(c, "contractAmount"));
        assertEquals(colleague, Json.str(c, "signerUserId"));
        assertEquals("C7001", Json.str(c, "customerContactId"));
        // Saving also stores one team row for the colleague, linked through businessId, with
        // deptType 1.
        assertEquals(1, server.store().where("teams", t -> Json.str(c, "contractId").equals(Json.str(t, "businessId"))
                && colleague.equals(Json.str(t, "userId")) && Json.integer(t, "deptType", 0) == 1).size());
    }

    @Test
    public void editKeepsTheTermAndRenewalMakesANewContract() {
        String id = Json.str(contract(1, "年度器械合同", "2023-01-01", "2023-12-31"), "contractId");
        ContractDetailsActivity details = details(id);
        click(details, R.id.tv_option);
        NewContractActivity edit = next(details, NewContractActivity.class);
        // The stored term from 2023-01-01 to 2023-12-31 opens as one year, and saving without
        // touching it keeps the end date.
        assertEquals("2023-12-31", edit.tvEndTime.getText().toString());
        assertEquals("1", edit.etContractYear.getText().toString());
        edit.etContractName.setText("年度器械合同(修订)");
        click(edit, R.id.lin_commit);
        waitFor(edit::isFinishing);
        assertEquals("年度器械合同(修订)", Json.str(stored(id), "contractName"));
        assertEquals("2023-12-31", new java.text.SimpleDateFormat("yyyy-MM-dd").format(stored(id).get("expireTime").getAsLong()));

        menu(details, "合同续约");
        NewContractActivity renew = next(details, NewContractActivity.class);
        // The renewal form replaces the old number with a new one, so the test waits until they
        // differ.
        waitFor(() -> !"HT-年度器械合同".equals(renew.etContractNum.getText().toString()));
        assertEquals("续签", renew.tvSignType.getText().toString());
        click(renew, R.id.lin_start_time);
        pickDate(2024, 1, 1);
        renew.etContractYear.setText("1");
        click(renew, R.id.lin_commit);
        waitFor(renew::isFinishing);
        // The renewed contract is found by oldContractId; it is a new record with signType 2 and
        // the old number kept in oldContractNo.
        JsonObject renewed = server.store().first(ContractModule.CONTRACTS, c -> id.equals(Json.str(c, "oldContractId")));
        assertEquals(2, Json.integer(renewed, "signType", 0));
        assertNotEquals(id, Json.str(renewed, "contractId"));
        assertEquals("HT-年度器械合同", Json.str(renewed, "oldContractNo"));
    }

    @Test
    public void softwareContractWithoutARenewalOption() {
        NewContractActivity a = newContract();
        click(a, R.id.lin_business);
        // Choosing "耗材供应" shows the software section.
        pick("耗材供应");
        assertEquals(View.VISIBLE, a.linSoftware.getVisibility());
        a.etContractName.setText("软件合同");
        signer(a);
        click(a, R.id.lin_start_time);
        pickDate(2025, 1, 1);
        a.etContractYear.setText("3");
        a.etSoftwareAmount.setText("800");
        a.etSoftwareServiceAmount.setText("200");
        // 800 plus 200 gives the total, shown as the decimal text 1000.0.
        assertEquals("1000.0", a.etSoftwareTotalAmount.getText().toString());
        // The tap on this toggle leaves no renewal option chosen, so renewType is stored as JSON
        // null.
        click(a, R.id.tb_software_amount);
        click(a, R.id.lin_commit);
        waitFor(a::isFinishing);
        JsonObject c = server.store().find(ContractModule.CONTRACTS, "contractName", "软件合同");
        assertEquals(2, Json.integer(c, "contractType", 0));
        assertTrue(c.get("renewType").isJsonNull());
    }

    @Test
    public void theRenewalAmountFollowsTheStoredAndChosenOption() {
        String id = Json.str(contract(2, "软件合同", "2025-01-01", "2027-12-31"), "contractId");
        ContractDetailsActivity details = details(id);
        click(details, R.id.tv_option);
        NewContractActivity edit = next(details, NewContractActivity.class);
        // stored with a custom renewal amount, which an amount edit keeps
        edit.etSoftwareAmount.setText("900");
        // The stored renewType 3 keeps the custom amount of 300 when the software amount changes.
        assertEquals("300", edit.etSoftwareXufeiAmount.getText().toString());
        // software and service: the renewal amount is the total
        click(edit, R.id.tb_software_amount);
        click(edit, R.id.tb_setvice_amount);
        // A lone "." must not break the total; ".5" then adds 0.5 to 900 plus 200, which gives
        // 1100.5 as the renewal amount under renewType 0.
        edit.etSoftwareOhterAmount.setText(".");
        edit.etSoftwareOhterAmount.setText(".5");
        click(edit, R.id.lin_commit);
        waitFor(edit::isFinishing);
        assertEquals(0, Json.integer(stored(id), "renewType", -1));
        assertEquals("1100.5", Json.str(stored(id), "customAmount"));
    }

    @Test
    public void draftKeepsItsBusinessPicker() {
        // State 1 makes the contract a draft, shown as "待提交".
        String id = Json.str(contract(1, "草稿合同", "2025-01-01", "2025-12-31", "state", 1), "contractId");
        ContractDetailsActivity details = details(id);
        assertEquals("待提交", details.tvContractStatus.getText().toString());
        click(details, R.id.tv_option);
        NewContractActivity edit = next(details, NewContractActivity.class);
        // The business picker needs its list loaded before it can be opened.
        waitFor(() -> edit.businessList != null);
        assertEquals("设备采购", edit.tvBusiness.getText().toString());
        click(edit, R.id.lin_business);
        // "服务保养" shows the operation section and is stored as businessConfigId 9103.
        pick("服务保养");
        assertEquals(View.VISIBLE, edit.linOperation.getVisibility());
        edit.etOperationSoftwareAmount.setText("600");
        edit.etOperationMass.setText("50");
        edit.etOperationRate.setText("0.2");
        edit.etOperationService.setText("120");
        // The staging button saves the form as a draft, with the draft flag set.
        click(edit, R.id.lin_staging);
        waitFor(edit::isFinishing);
        assertEquals("9103", Json.str(stored(id), "businessConfigId"));
        assertTrue(Json.bool(stored(id), "draft", false));
    }
}
