/*
 * Exercises the device list with 21 devices in one office: the first page, loading more, reloading
 * on return, the add button, a brand search and a delete. The last device saved has the only
 * different brand. It is expected both at the top of the first page and as the only search hit.
 */
package com.calretro.cloud.activity.customer.department;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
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

/** The device list pages, searches, opens and deletes devices; a return keeps one copy of each row. */
@RunWith(RobolectricTestRunner.class)
public class DeviceListActivityTest extends DeptTest {

    @Test
    public void pagesSearchesAndDeletes() throws Exception {
        String officeId = office(customer("杭州市第一人民医院"), "b12", "0");
        // 21 devices, one more than the 20 rows of the first page. Only index 20 gets the other
        // brand.
        for (int i = 0; i < 21; i++) {
            device(officeId, "设备" + i, i == 20 ? "西门子" : "GE");
        }
        ActivityController<DeviceListActivity> screen = Robolectric.buildActivity(DeviceListActivity.class,
                new Intent(app, DeviceListActivity.class)).setup();
        Activity a = screen.get();
        assertEquals("在用设备", text(a, R.id.tv_title));
        RecyclerView rows = a.findViewById(R.id.swipe_target);
        // The first page holds 20 rows, with the last saved device in row 0.
        waitFor(() -> count(rows) == 20);
        assertEquals("设备20", text(row(rows, 0), R.id.tv_device_name));
        assertEquals("西门子", text(row(rows, 0), R.id.tv_device_brand));
        assertEquals("杭州市第一人民医院", text(row(rows, 0), R.id.tv_org_name));
        // This is the office name the server gives for basic id b12.
        assertEquals("医学影像科", text(row(rows, 0), R.id.tv_department_name));
        assertEquals("在用", text(row(rows, 0), R.id.tv_device_use));
        assertEquals("¥1200", text(row(rows, 0), R.id.tv_device_price));
        ((SwipeToLoadLayout) a.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        waitFor(() -> count(rows) == 21);

        click(row(rows, 0).findViewById(R.id.lin_item));
        assertEquals(server.store().all("devices").get(20).get("equipmentId").getAsString(), next(a).getStringExtra("equipmentId"));
        // On return the list reloads, and the count must fall back to 20 rather than grow to 41.
        screen.pause().resume();
        waitFor(() -> count(rows) == 20);
        click(a, R.id.tv_option);
        assertEquals(NewDeviceActivity.class.getName(), next(a).getComponent().getClassName());

        ((EditText) a.findViewById(R.id.ev_customer)).setText("西门子");
        waitFor(() -> count(rows) == 1);
        click(row(rows, 0).findViewById(R.id.iv_delete));
        confirm();
        waitFor(() -> count(rows) == 0);
        assertEquals("删除成功", toast());
        // Only the searched device is deleted, leaving 21 - 1 = 20 in the store.
        assertEquals(20, server.store().all("devices").size());
    }
}
