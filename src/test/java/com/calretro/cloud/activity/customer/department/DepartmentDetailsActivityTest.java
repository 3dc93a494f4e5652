/*
 * Drives the office details screen against the server. open() seeds a customer, an office, one
 * device, one contact and one business, starts the screen for that office and waits until the
 * device header counts one device. Every test calls open() first because it fills the fields the
 * assertions compare with. The tests cover the header, the three tabs that share one list, and the
 * edit, transfer and dial intents. They also cover a reload on return after rows vanish, and
 * deleting the office with its device while the contact stays.
 */
package com.calretro.cloud.activity.customer.department;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.activity.customer.ClientFailoverActivity;
import com.calretro.cloud.server.Json;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** An office's devices, contacts and businesses; edit, transfer, call; delete. */
@RunWith(RobolectricTestRunner.class)
public class DepartmentDetailsActivityTest extends DeptTest {
    /**
     * These fields are set only by open() and stay null until it runs.
     */
    private String contactId;
    private String officeId;
    private String deviceId;
    private JsonObject person;
    /**
     * Kept so a test can step the lifecycle, for example pause and resume to make the screen
     * reload.
     */
    private ActivityController<DepartmentDetailsActivity> screen;

    private Activity open() throws Exception {
        contactId = customer("杭州市第一人民医院");
        officeId = office(contactId, "b01", "30");
        deviceId = device(officeId, "多参数监护仪", "迈瑞");
        // The contact row is added straight to the store rather than through an API call. The
        // returned object is kept so the delete test can check that its officeId is cleared.
        person = server.store().add("contacts", Json.obj("personId", "p1", "contactId", contactId, "personName", "赵医生",
                "mobileNumber", "13800000001", "officeId", officeId, "officeName", "心血管内科", "directorName", "张三"));
        server.store().add("businesses", Json.obj("businessId", "bz1", "businessName", "监护仪采购", "contactId", contactId,
                "customerName", "杭州市第一人民医院", "sectionOfficeId", officeId, "businessAmount", 50000, "stepName", "初步接洽", "winRate", 25));
        // Built through a controller rather than start() so the lifecycle can still be driven
        // later.
        screen = Robolectric.buildActivity(DepartmentDetailsActivity.class, new Intent(app, DepartmentDetailsActivity.class)
                .putExtra("officeId", officeId).putExtra("from", "department")).setup();
        Activity a = screen.get();
        // The device header is the signal that loading has finished; the assertions run only once
        // it reads one device.
        waitFor(() -> "在用设备(1)".equals(text(a, R.id.tv_use_device)));
        return a;
    }

    @Test
    public void showsDevicesContactsAndBusinesses() throws Exception {
        Activity a = open();
        assertEquals("心血管内科", text(a, R.id.tv_dept_name));
        assertEquals("杭州市第一人民医院", text(a, R.id.tv_hospital_name));
        // Bed count 30 and the fixed address come from what DeptTest.office saved. The office name
        // is the one the server gives for basic id b01.
        assertEquals("30", text(a, R.id.tv_bed_count));
        assertEquals("3号楼", text(a, R.id.tv_dept_address));
        assertEquals("联系人(1)", text(a, R.id.tv_linkman));
        assertEquals("商机(1)", text(a, R.id.tv_business));
        RecyclerView rows = a.findViewById(R.id.rv_department);
        assertEquals("多参数监护仪", text(row(rows, 0), R.id.tv_device_name));
        click(row(rows, 0).findViewById(R.id.lin_item));
        assertEquals(deviceId, next(a).getStringExtra("equipmentId"));
        // The linkman and business tabs reuse the same RecyclerView, so row 0 holds the contact
        // here and the business after the next tap.
        click(a, R.id.rel_linkman);
        assertTrue(find(row(rows, 0), "赵医生") != null);
        click(a, R.id.rel_business);
        assertTrue(find(row(rows, 0), "监护仪采购") != null);

        click(a, R.id.tv_option);
        Intent edit = next(a);
        assertEquals(NewCustomerDepartmentActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("30", edit.getStringExtra("bedNum"));
        assertEquals("3号楼", edit.getStringExtra("officeLocation"));
        assertEquals("心血管内科", edit.getStringExtra("officeName"));
        // The transfer entry sits in the more menu, which has to be opened first.
        click(a, R.id.lin_more);
        click(a, R.id.lin_shift_department);
        Intent shift = next(a);
        assertEquals(ClientFailoverActivity.class.getName(), shift.getComponent().getClassName());
        assertEquals("department", shift.getStringExtra("from"));
        assertEquals(officeId, shift.getStringExtra("officeId"));
        assertEquals(contactId, shift.getStringExtra("contactId"));
        click(a, R.id.lin_call);
        // The call dialog lists the office's contact phones. Tapping its only row dials that
        // contact's mobile number as a tel: URI.
        RecyclerView phones = ShadowDialog.getLatestDialog().findViewById(R.id.maintain_week_recycler);
        click(row(phones, 0));
        Intent dial = next(a);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
    }

    @Test
    public void aReturnDropsRemovedContactsAndDevices() throws Exception {
        Activity a = open();
        // Every contact and device is removed while the screen is open; the business stays.
        server.store().remove("contacts", p -> true);
        server.store().remove("devices", d -> true);
        // Pausing and resuming makes the screen load again, and the zero counts below depend on
        // that reload.
        screen.pause().resume();
        waitFor(() -> true);
        assertEquals("联系人(0)", text(a, R.id.tv_linkman));
        assertEquals("在用设备(0)", text(a, R.id.tv_use_device));
        // The device tab is still selected, so its list must now be empty.
        assertEquals(0, count(a.findViewById(R.id.rv_department)));
        click(a, R.id.lin_more);
        click(a, R.id.lin_call);
        // With no contacts left, the call entry shows this toast instead of a dialog.
        assertEquals("暂无联系人电话", toast());
    }

    @Test
    public void deletesTheOfficeAndItsDevices() throws Exception {
        Activity a = open();
        click(a, R.id.lin_more);
        click(a, R.id.lin_department_delete);
        confirm();
        waitFor(a::isFinishing);
        assertEquals("删除成功", toast());
        // The office and its one device are gone. The contact row stays, with its officeId cleared
        // in place on the stored object.
        assertEquals(0, server.store().all("departments").size());
        assertEquals(0, server.store().all("devices").size());
        assertNull(Json.str(person, "officeId"));
        assertEquals(1, server.store().all("contacts").size());
    }
}
