/*
 * Adds an office from the plain new-office form, which starts without extras, so both the customer
 * and the office have to be picked. The submits in between check that the customer is demanded
 * first and then the office name. Picker results are delivered by hand, and the saved row is
 * checked for name, customer and bed count.
 */
package com.calretro.cloud.activity.customer.department;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.calretro.cloud.R;
import com.calretro.cloud.activity.customer.ChooseCustomerActivity;
import com.calretro.cloud.server.Json;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An office added from the office list, its customer and office picked; each missing one is refused. */
@RunWith(RobolectricTestRunner.class)
public class NewDepartmentActivityTest extends DeptTest {

    @Test
    public void addsAnOfficeWithPickedCustomerAndOffice() throws Exception {
        String contactId = customer("宁波市第一医院");
        Activity a = start(NewDepartmentActivity.class, new Intent(app, NewDepartmentActivity.class));
        click(a, R.id.lin_bottom);
        assertEquals("客户名称不可为空", toast());

        click(a, R.id.lin_choose_org);
        Intent org = next(a);
        assertEquals(ChooseCustomerActivity.class.getName(), org.getComponent().getClassName());
        // The customer picker gets the org type as the string 4, while the reply below carries it
        // as an int.
        assertEquals("4", org.getStringExtra("OrgType"));
        // Result code 2 is used for the customer reply and 1 for the office reply further down.
        shadowOf(a).receiveResult(org, 2, new Intent().putExtra("customerName", "宁波市第一医院")
                .putExtra("contactId", contactId).putExtra("orgId", orgOf(contactId)).putExtra("OrgType", 4));
        assertEquals("宁波市第一医院", text(a, R.id.tv_org_name));
        submit(a.findViewById(R.id.lin_bottom));
        assertEquals("科室名称不可为空", toast());

        click(a, R.id.lin_choose_department);
        Intent office = next(a);
        assertEquals(ChooseDepartmentsActivity.class.getName(), office.getComponent().getClassName());
        assertEquals("department", office.getStringExtra("type"));
        // The office picker returns only a name and a basic id.
        shadowOf(a).receiveResult(office, 1, new Intent().putExtra("officeName", "儿科").putExtra("basicId", "b08"));
        ((EditText) a.findViewById(R.id.et_bednum)).setText("25");
        submit(a.findViewById(R.id.lin_bottom));
        waitFor(a::isFinishing);
        assertEquals("新增成功", toast());
        JsonObject o = server.store().all("departments").get(0);
        assertEquals("儿科", Json.str(o, "officeName"));
        assertEquals("宁波市第一医院", Json.str(o, "customerName"));
        assertEquals(contactId, Json.str(o, "contactId"));
        // The bed count typed as 25 is stored as a number.
        assertEquals(25, Json.integer(o, "bedNum", 0));
    }
}
