/*
 * Checks the device details screen: every saved field under its label, the customer and edit
 * intents, and the screen closing on an unknown id. One test destroys a screen before its reply is
 * let through, then opens a second one with the server stopped. That second screen never gets
 * details, so each tap that needs them must start nothing.
 */
package com.calretro.cloud.activity.customer.department;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.calretro.cloud.R;
import com.calretro.cloud.activity.customer.CustomerDetailsActivity;
import com.calretro.cloud.server.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A device's details, its customer and edit; an unknown device closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class DeviceDetailsActivityTest extends DeptTest {

    @Test
    public void showsTheDevice() throws Exception {
        String contactId = customer("浙江省人民医院");
        String officeId = office(contactId, "b01", "50");
        // Saved through the same API the device form uses, with every optional field set so each
        // label can be checked.
        api("aek-mspp/app/customer-section-equipment/erp/customer/office/equipment/save", Json.obj("officeId", officeId,
                "equipmentName", "彩色超声诊断仪", "specification", "iE33", "brand", "飞利浦", "price", "880000", "num", "3",
                "purchaseTime", "2021-05", "warrantyPeriod", "36", "depreciationPeriod", "60", "dealer", "杭州医械商贸",
                "estimatedReplacementTime", "2027-05", "status", "1").toString());
        // This is the only device saved, so index 0 is this one.
        String id = Json.str(server.store().all("devices").get(0), "equipmentId");
        Activity a = start(DeviceDetailsActivity.class, new Intent(app, DeviceDetailsActivity.class).putExtra("equipmentId", id));
        waitFor(() -> "彩色超声诊断仪".equals(text(a, R.id.tv_device_name)));
        assertEquals("飞利浦", text(a, R.id.tv_device_brand));
        // Status value 1 is expected to show as 停用.
        assertEquals("停用", text(a, R.id.tv_device_use));
        assertEquals("浙江省人民医院", text(a, R.id.tv_customer_name));
        // The office name is not in the save request; it comes from the office's basic id b01.
        assertEquals("心血管内科", text(a, R.id.tv_department_name));
        assertEquals("iE33", text(a, R.id.tv_device_sku));
        // The price is shown with a ¥ prefix and the digits unchanged, so 880000 becomes ¥880000.
        assertEquals("¥880000", text(a, R.id.tv_device_price));
        assertEquals("3", text(a, R.id.tv_device_count));
        assertEquals("2021-05", text(a, R.id.tv_device_history_time));
        assertEquals("36", text(a, R.id.tv_device_warranty));
        assertEquals("60", text(a, R.id.tv_device_deprecition));
        assertEquals("杭州医械商贸", text(a, R.id.tv_device_dealer));
        assertEquals("2027-05", text(a, R.id.tv_device_change_time));
        // The salesman is not part of the save request either; it comes from the server's record.
        assertEquals("张三", text(a, R.id.tv_salesman));

        click(a, R.id.lin_customer_name);
        Intent customer = next(a);
        assertEquals(CustomerDetailsActivity.class.getName(), customer.getComponent().getClassName());
        assertEquals(contactId, customer.getStringExtra("contactId"));
        click(a, R.id.tv_option);
        Intent edit = next(a);
        assertEquals(NewDeviceActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen gets the loaded details as a serializable extra, which is turned back
        // into JSON here to compare its equipmentId.
        assertEquals(id, Json.str(Json.tree(edit.getSerializableExtra("deviceBean")).getAsJsonObject(), "equipmentId"));
    }

    @Test
    public void aScreenLeftOrNotLoadedYetTakesNoReplyOrTap() throws Exception {
        String id = device(office(customer("浙江省人民医院"), "b01", "50"), "呼吸机", "迈瑞");
        Intent intent = new Intent(app, DeviceDetailsActivity.class).putExtra("equipmentId", id);
        // a slow server: the details come only once the user has left the screen
        synchronized (server.store()) {
            // The whole lifecycle, from setup to destroy, runs inside the lock, so the screen is
            // already destroyed when its reply can be served.
            Robolectric.buildActivity(DeviceDetailsActivity.class, intent).setup().pause().stop().destroy();
        }
        // Any reply the destroyed screen was waiting for is delivered now, and the test fails if
        // handling it throws.
        letRepliesArrive();
        // no details at all: the taps that need them do nothing
        server.stop();
        Activity a = start(DeviceDetailsActivity.class, intent);
        click(a, R.id.lin_customer_name);
        click(a, R.id.iv_device);
        click(a, R.id.tv_option);
        // None of the three taps may have started a screen.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void anUnknownDeviceClosesTheScreen() {
        // No device in the store has this id.
        Activity a = start(DeviceDetailsActivity.class, new Intent(app, DeviceDetailsActivity.class).putExtra("equipmentId", "404"));
        waitFor(a::isFinishing);
        assertEquals("此设备不存在", toast());
    }
}
