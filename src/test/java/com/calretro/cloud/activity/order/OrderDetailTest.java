/*
 * Checks the order details screen: an early tap on the approval-flow entry, the product lines, the
 * totals and the approval progress. It also checks the withdraw, cancellation and termination
 * actions and the state each one leaves behind. open waits until the details show the expected
 * state label. confirm presses an action button and then the commit button of the warning dialog
 * it opens. State changes are read back from the order objects and from the process record on the
 * server.
 */
package com.calretro.cloud.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.server.Json;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest extends OrderTestBase {

    private OrderDetailActivity open(JsonObject order, String state) {
        Intent i = new Intent(app, OrderDetailActivity.class).putExtra("OrderId", Json.str(order, "orderId"));
        OrderDetailActivity d = Robolectric.buildActivity(OrderDetailActivity.class, i).setup().get();
        // Returns only after the details reply has arrived and set the state label.
        waitFor(() -> state.equals(text(d, R.id.tv_order_left)));
        return d;
    }

    private static void confirm(OrderDetailActivity d, int button) {
        // Idles first so earlier dialogs and replies have settled before the button is pressed.
        idleMain();
        d.findViewById(button).performClick();
        // Presses the commit button of the warning dialog that the action button opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_waring_commit).performClick();
    }

    @Test
    public void theApprovalFlowEntryWaitsForTheOrder() {
        setUpOrders();
        JsonObject o = order(true, true, "P001", 2, 1.2, 0.13);
        Intent i = new Intent(app, OrderDetailActivity.class).putExtra("OrderId", Json.str(o, "orderId"));
        // the stand-in answers nothing while its store is held: the tap comes before the details
        synchronized (server.store()) {
            OrderDetailActivity d = Robolectric.buildActivity(OrderDetailActivity.class, i).setup().get();
            d.findViewById(R.id.tv_option).performClick();
            // With the details not loaded yet, the tap starts no screen.
            assertNull(shadowOf(d).getNextStartedActivity());
        }
    }

    @Test
    public void showsProgressAndWithdrawsVoidsAndTerminates() {
        setUpOrders();
        // Two lines: 2 × 1.2 = 2.4 and 3 × 12.5 = 37.5.
        JsonObject o = order(true, true, "P001", 2, 1.2, 0.13, "P005", 3, 12.5, 0.13);
        OrderDetailActivity d = open(o, "审批中");
        RecyclerView list = d.findViewById(R.id.rv_order_detail);
        View office = row(list, 0);
        assertEquals("产品P005", text(row(office.findViewById(R.id.rv_detail_item), 1), R.id.tv_item_name));
        View foot = row(list, 1);
        assertEquals("2", text(foot, R.id.tv_order_type));
        assertEquals("5", text(foot, R.id.tv_order_count));
        // The totals are 2 kinds, 2 + 3 = 5 items and 2.4 + 37.5 = 39.9.
        assertEquals("39.9", text(foot, R.id.tv_order_money));
        assertEquals(Json.str(o, "orderNo"), text(foot, R.id.tv_order_num));

        d.findViewById(R.id.tv_option).performClick();
        Intent flow = shadowOf(d).getNextStartedActivity();
        // The flow screen is given the order's processId.
        assertEquals(Json.str(o, "processId"), flow.getStringExtra("processId"));
        OrderWorkflowActivity w = Robolectric.buildActivity(OrderWorkflowActivity.class, flow).setup().get();
        RecyclerView steps = w.findViewById(R.id.rv_approve);
        // The workflow lists two steps, and the second step's approver is shown as pending.
        waitFor(() -> count(steps) == 2);
        assertEquals("流程审批", text(row(steps, 1), R.id.tv_approve_title));
        assertEquals("张三 (待审核)", text(row(row(steps, 1).findViewById(R.id.rv_item_approve), 0), R.id.tv_approve_name));

        confirm(d, R.id.lin_withdraw);
        // Withdrawing puts the order back to 待提交 and marks it with 撤.
        waitFor(() -> "待提交".equals(text(d, R.id.tv_order_left)));
        assertEquals("撤", text(d, R.id.tv_order_ohter));
        // The process record gets processStatus 5.
        assertEquals(5, orders().process(Json.str(o, "processId")).get("processStatus").getAsInt());

        confirm(d, R.id.lin_cancellation);
        waitFor(d::isFinishing);
        // Cancelling closes the screen and stores state 6.
        assertEquals(6, o.get("status").getAsInt());

        // an order partly shipped (state 4) can be terminated
        JsonObject shipped = order(false, false, "P002", 10, 3.5, 0.13);
        shipped.addProperty("status", 4);
        OrderDetailActivity e = open(shipped, "部分出库");
        confirm(e, R.id.lin_termination);
        waitFor(e::isFinishing);
        // Terminating moves the order from state 4 to state 5.
        assertEquals(5, shipped.get("status").getAsInt());
    }

    @Test
    public void aLineWithoutCustomerProductShowsADash() {
        setUpOrders();
        OrderDetailActivity d = open(order(false, true, "P001", 2, 1.2, 0.13), "审批中");
        View office = row(d.findViewById(R.id.rv_order_detail), 0);
        // Opens the detail dialog of the first product line.
        click(row(office.findViewById(R.id.rv_detail_item), 0).findViewById(R.id.lin_item_order));
        // The text is read from the dialog window's decor view, where the dialog's fields live.
        assertEquals("-", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_order_details_cpxx));
    }
}
