/*
 * Adds an office to a customer through the form opened from the customer screen, then reopens the
 * form the way the office details do and edits it. The office name comes from the basic office
 * picker, whose result is handed back to the form by hand. The saved row is read once and checked
 * again after the edit. The edit must change that row in place and not add a second one.
 */
package com.calretro.cloud.activity.customer.department;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.server.Json;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An office added to a customer from the customer, its name from the basic office list; then edited. */
@RunWith(RobolectricTestRunner.class)
public class NewCustomerDepartmentActivityTest extends DeptTest {

    @Test
    public void addsAnOfficeToTheCustomerAndEditsIt() throws Exception {
        String contactId = customer("杭州市第一人民医院");
        Activity a = start(NewCustomerDepartmentActivity.class, new Intent(app, NewCustomerDepartmentActivity.class).putExtra("contactId", contactId)
                .putExtra("customerName", "杭州市第一人民医院").putExtra("orgId", orgOf(contactId)).putExtra("OrgType", 4).putExtra("from", "customer"));
        assertEquals("新增科室", text(a, R.id.tv_title));
        assertEquals("杭州市第一人民医院", text(a, R.id.tv_org_name));
        // Submitting before an office is picked is refused with a toast.
        click(a, R.id.tv_option);
        assertEquals("科室名称不可为空", toast());

        click(a, R.id.lin_choose_department);
        Intent pick = next(a);
        assertEquals("department", pick.getStringExtra("type"));
        assertEquals(ChooseDepartmentsActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is started from the exact intent the form sent, so it gets the same extras.
        Activity chooser = start(ChooseDepartmentsActivity.class, pick);
        RecyclerView rows = chooser.findViewById(R.id.rv_choosedepartment);
        // The basic list holds 14 offices, and typing 骨 filters it to one.
        waitFor(() -> count(rows) == 14);
        ((EditText) chooser.findViewById(R.id.ev_order)).setText("骨");
        waitFor(() -> count(rows) == 1);
        click(row(rows, 0).findViewById(R.id.lin_item));
        // Robolectric does not pass results between separately started screens, so the picker's
        // result code and intent are delivered to the form directly.
        shadowOf(a).receiveResult(pick, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("骨科", text(a, R.id.tv_choose_department));
        ((EditText) a.findViewById(R.id.et_bednum)).setText("40");
        ((EditText) a.findViewById(R.id.et_address)).setText("住院部5楼");
        click(a, R.id.tv_option);
        waitFor(a::isFinishing);
        assertEquals("新增成功", toast());
        JsonObject o = server.store().all("departments").get(0);
        assertEquals(contactId, Json.str(o, "contactId"));
        assertEquals("b06", Json.str(o, "basicId"));
        assertEquals("骨科", Json.str(o, "officeName"));
        // The bed count is typed as the text 40 and stored as the number 40.
        assertEquals(40, Json.integer(o, "bedNum", 0));
        assertEquals("住院部5楼", Json.str(o, "officeLocation"));
        // Neither the customer's organisation nor the logged-in user as director is typed in the
        // form.
        assertEquals(orgOf(contactId), Json.str(o, "customerOrgId"));
        assertEquals(userId, Json.str(o, "directorId"));

        // as the office details open it
        Activity edit = start(NewCustomerDepartmentActivity.class, new Intent(app, NewCustomerDepartmentActivity.class).putExtra("from", "department")
                .putExtra("officeId", Json.str(o, "officeId")).putExtra("officeName", "骨科").putExtra("contactId", contactId)
                .putExtra("customerName", "杭州市第一人民医院").putExtra("orgId", orgOf(contactId)).putExtra("OrgType", 4)
                .putExtra("officeLocation", "住院部5楼").putExtra("bedNum", "40"));
        assertEquals("修改科室", text(edit, R.id.tv_title));
        // Edit mode prefills the bed count from the bedNum extra.
        assertEquals("40", text(edit, R.id.et_bednum));
        ((EditText) edit.findViewById(R.id.et_bednum)).setText("45");
        click(edit, R.id.tv_option);
        waitFor(edit::isFinishing);
        assertEquals("修改成功", toast());
        // o is the stored row itself, so the edit shows up here. The name is kept and no second
        // row is created.
        assertEquals(45, Json.integer(o, "bedNum", 0));
        assertEquals("骨科", Json.str(o, "officeName"));
        assertEquals(1, server.store().all("departments").size());
    }
}
