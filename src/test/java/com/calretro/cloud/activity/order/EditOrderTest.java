/*
 * Checks the three ways an existing order is changed from its details: editing, confirming with
 * receiving details, and rejecting with a reason. The open helper forces the stored order into
 * state 1 and waits for the details screen to show it as 待提交. It then taps the given button and
 * builds the order form from the intent that button started. The assertions read the order objects
 * returned by order() after each commit, so they rely on those objects being the ones the server
 * updates.
 */
package com.calretro.cloud.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.calretro.cloud.R;
import com.calretro.cloud.server.Json;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EditOrderTest extends OrderTestBase {

    /** A waiting order (state 1) opened in the form from its details with the given button. */
    private NewOrderActivity open(JsonObject order, int button) {
        // Set on the live order object before the details load, so the details screen sees state 1
        // and shows the 待提交 label the next wait needs.
        order.addProperty("status", 1);
        Intent detail = new Intent(app, OrderDetailActivity.class).putExtra("OrderId", Json.str(order, "orderId"));
        OrderDetailActivity d = Robolectric.buildActivity(OrderDetailActivity.class, detail).setup().get();
        waitFor(() -> "待提交".equals(text(d, R.id.tv_order_left)));
        d.findViewById(button).performClick();
        Intent form = shadowOf(d).getNextStartedActivity();
        // Built from the started intent, so the form receives whatever extras the details screen
        // put there.
        NewOrderActivity f = Robolectric.buildActivity(NewOrderActivity.class, form).setup().get();
        // the order and the warehouses the confirm dialog offers are in
        waitFor(() -> CUSTOMER.equals(text(f, R.id.tv_customer_name)));
        return f;
    }

    @Test
    public void editsConfirmsAndRejects() {
        setUpOrders();
        JsonObject edited = order(false, false, "P001", 2, 1.2, 0.13);
        NewOrderActivity a = open(edited, R.id.lin_edit);
        assertEquals("编辑订单", text(a, R.id.tv_title));
        assertEquals(CUSTOMER, text(a, R.id.tv_customer_name));
        ((EditText) a.findViewById(R.id.et_remark)).setText("改为两箱");
        a.findViewById(R.id.tv_commit).performClick();
        waitFor(a::isFinishing);
        assertEquals("编辑订单成功", toast());
        // The edit commit moves the order from state 1 to state 2.
        assertEquals(2, edited.get("status").getAsInt());
        assertEquals("改为两箱", Json.str(edited, "remark"));
        JsonObject office = edited.getAsJsonArray("addressAndItemInfos").get(0).getAsJsonObject();
        // The office line's department is kept unchanged through the edit.
        assertEquals("D1", Json.str(office, "addressId"));
        assertEquals("心内科", Json.str(office, "addressData"));

        JsonObject confirmed = order(false, false, "P002", 3, 3.5, 0.13);
        NewOrderActivity b = open(confirmed, R.id.lin_confirm_order);
        assertEquals("确认订单", text(b, R.id.tv_title));
        b.findViewById(R.id.tv_commit).performClick();
        Dialog receiving = ShadowDialog.getLatestDialog();
        receiving.findViewById(R.id.lin_commit).performClick();
        // Committing before anything is chosen is refused with the time prompt.
        assertEquals("请选择时间", toast());
        receiving.findViewById(R.id.lin_warehouse).performClick();
        choose("杭州中心仓");
        receiving.findViewById(R.id.lin_stare_time).performClick();
        // Each time picker is accepted with its confirm button, taking whatever time it shows.
        choose("确定");
        receiving.findViewById(R.id.lin_end_time).performClick();
        choose("确定");
        receiving.findViewById(R.id.lin_commit).performClick();
        waitFor(b::isFinishing);
        assertEquals("确认订单成功", toast());
        assertEquals("杭州中心仓", Json.str(confirmed, "warehouseName"));
        // Only the presence of a delivery time is checked, not a particular value.
        assertNotNull(Json.str(confirmed, "deliverTime"));
        // Confirming also leaves the order in state 2.
        assertEquals(2, confirmed.get("status").getAsInt());

        JsonObject rejected = order(false, false, "P003", 5, 0.8, 0.13);
        NewOrderActivity c = open(rejected, R.id.lin_confirm_order);
        c.findViewById(R.id.lin_rejection).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        reason.findViewById(R.id.lin_commit).performClick();
        // An empty reason is refused.
        assertEquals("原因为必填项", toast());
        ((EditText) reason.findViewById(R.id.et_rejection)).setText("价格有误");
        reason.findViewById(R.id.lin_commit).performClick();
        waitFor(c::isFinishing);
        assertEquals("拒单成功", toast());
        // Rejecting sets whReject and stores the typed reason as rejectRemark.
        assertTrue(rejected.get("whReject").getAsBoolean());
        assertEquals("价格有误", Json.str(rejected, "rejectRemark"));
    }
}
