/*
 * Follows sales-order approval through the workflow screens, using orders made by the shared order
 * base. It covers the tabbed list with search, the detail with its progress, the opinion screen
 * for approving or rejecting, withdrawal, and the messages each decision sends. The helpers open
 * the list on a page, read a tab's rows through the pager's fragment, open the first row's detail
 * and confirm a decision. Each result is checked in the server's order store and the message
 * centre, and counts are waited for because rows load asynchronously.
 */
package com.calretro.cloud.activity.approve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calretro.cloud.R;
import com.calretro.cloud.activity.home.MessageListActivity;
import com.calretro.cloud.activity.order.OrderDetailActivity;
import com.calretro.cloud.activity.order.OrderTestBase;
import com.calretro.cloud.server.Json;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WorkflowTest extends OrderTestBase {

    /**
     * The pageNo extra is passed as given. The tests use 1 to 3, while tab indexes in rows and
     * count run from 0.
     */
    private WorkflowDisposeListActivity list(int pageNo) {
        Intent i = new Intent(app, WorkflowDisposeListActivity.class).putExtra("pageNo", pageNo);
        return Robolectric.buildActivity(WorkflowDisposeListActivity.class, i).setup().get();
    }

    private static RecyclerView rows(Activity a, int page) {
        ViewPager pager = a.findViewById(R.id.viewpager);
        // Asks the pager's adapter for the page's fragment, whose view holds that tab's list.
        androidx.fragment.app.Fragment f = (androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, page);
        return f.getView().findViewById(R.id.swipe_target);
    }

    private static int count(Activity a, int page) {
        RecyclerView r = rows(a, page);
        // -1 means no adapter yet, so a wait for 0 is met only once an empty list is actually
        // shown.
        return r.getAdapter() == null ? -1 : r.getAdapter().getItemCount();
    }

    /** Opens the detail of the first row of a tab, as a tap on it does. */
    private WorkflowDisposeDetailActivity detail(Activity a, int page) {
        row(rows(a, page), 0).findViewById(R.id.lin_item).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WorkflowDisposeDetailActivity.class.getName(), next.getComponent().getClassName());
        WorkflowDisposeDetailActivity d = Robolectric.buildActivity(WorkflowDisposeDetailActivity.class, next).setup().get();
        // The detail loads asynchronously, and the customer name shows it has been filled.
        waitFor(() -> text(d, R.id.tv_xsmc).equals(CUSTOMER));
        return d;
    }

    /** Writes the opinion and confirms it in the opinion screen the detail opens. */
    private void decide(WorkflowDisposeDetailActivity d, int button, String remark) {
        // Drains pending work so the detail has finished setting up before the tap.
        idleMain();
        d.findViewById(button).performClick();
        Intent next = shadowOf(d).getNextStartedActivityForResult().intent;
        WorkflowOptionActivity o = Robolectric.buildActivity(WorkflowOptionActivity.class, next).setup().get();
        View confirm = o.findViewById(R.id.tv_approve_option);
        // The confirm button starts disabled exactly when the type extra is "1", the case
        // rejectingNeedsAReason shows enabling only once text is typed.
        assertEquals("1".equals(next.getStringExtra("type")) ? false : true, confirm.isEnabled());
        ((EditText) o.findViewById(R.id.ev_option)).setText(remark);
        confirm.performClick();
        waitFor(o::isFinishing);
        // Result code 1 is what a confirmed decision leaves.
        assertEquals(1, shadowOf(o).getResultCode());
    }

    /** Taps the newest message of the message centre once it is the one with the title; returns what it opens. */
    private Intent newestMessage(String title) {
        MessageListActivity m = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        RecyclerView messages = m.findViewById(R.id.swipe_target);
        // Waits for rows and for the newest one to carry the title, so an older message is never
        // tapped.
        waitFor(() -> count(messages) > 0 && text(row(messages, 0), R.id.tv_message_title).equals(title));
        row(messages, 0).findViewById(R.id.lin_item).performClick();
        // The start is waited for, and peek leaves it in place for getNextStartedActivity below.
        waitFor(() -> shadowOf(m).peekNextStartedActivity() != null);
        return shadowOf(m).getNextStartedActivity();
    }

    @Test
    public void listsSearchesAndShowsTheOrderWithItsProgress() {
        setUpOrders();
        // A second order is made so the search below has one to exclude.
        JsonObject mine = order(true, true, "P001", 2, 1.5, 0.13, "P002", 3, 2.0, 0.13);
        order(false, true, "P003", 1, 9.9, 0.13);
        WorkflowDisposeListActivity a = list(1);
        waitFor(() -> count(a, 0) == 2);

        ((EditText) a.findViewById(R.id.ev_dispose)).setText(Json.str(mine, "orderNo"));
        // Searching by order number narrows the first tab to that one order.
        waitFor(() -> count(a, 0) == 1);
        assertEquals(CUSTOMER, text(row(rows(a, 0), 0), R.id.tv_approve_orgname));

        WorkflowDisposeDetailActivity d = detail(a, 0);
        View root = d.getWindow().getDecorView();
        assertEquals(Json.str(mine, "orderNo"), text(root, R.id.tv_xsdd));
        // 2 lines, and 5 is the two quantities 2 and 3 added.
        assertEquals("2", text(root, R.id.tv_xszl));
        assertEquals("5", text(root, R.id.tv_xssl));
        // 7.83 is (2 × 1.5 + 3 × 2.0) × (1 − 0.13), i.e. 9 × 0.87, so the rate is taken off the
        // gross amount rather than divided out, which would give 7.96.
        assertEquals("7.83", text(root, R.id.tv_xsjebhs));     // before tax as the order form counts it
        assertEquals(View.VISIBLE, d.findViewById(R.id.lin_option).getVisibility());
        RecyclerView progress = d.findViewById(R.id.rv_approve);
        // Two progress entries are expected for this order.
        waitFor(() -> count(progress) == 2);
    }

    @Test
    public void approvingAndRejectingMoveTheOrderAndTheLists() {
        setUpOrders();
        JsonObject first = order(false, true, "P001", 1, 1.0, 0.13);
        // Creating an order sends an approval message whose tap opens the workflow detail for that
        // order's id.
        Intent toApprove = newestMessage("销售订单审批");
        assertEquals(WorkflowDisposeDetailActivity.class.getName(), toApprove.getComponent().getClassName());
        assertEquals(Json.str(first, "orderId"), toApprove.getStringExtra("bizId"));
        WorkflowDisposeListActivity a = list(1);
        waitFor(() -> count(a, 0) == 1);
        decide(detail(a, 0), R.id.tv_commit, "");
        // Approval leaves status 3 on the server, and its message opens the order detail.
        assertEquals(3, Json.integer(orders().order(Json.str(first, "orderId")), "status", 0));
        Intent approved = newestMessage("销售订单已通过");
        assertEquals(OrderDetailActivity.class.getName(), approved.getComponent().getClassName());
        assertEquals(Json.str(first, "orderId"), approved.getStringExtra("OrderId"));

        JsonObject second = order(false, true, "P002", 1, 1.0, 0.13);
        WorkflowDisposeListActivity b = list(1);
        waitFor(() -> count(b, 0) == 1);
        WorkflowDisposeDetailActivity d = detail(b, 0);
        decide(d, R.id.tv_bohui, "价格不对");
        JsonObject rejected = orders().order(Json.str(second, "orderId"));
        // Rejection sets status back to 1 with processStatus "4".
        assertEquals(1, Json.integer(rejected, "status", 0));
        assertEquals("4", Json.str(rejected, "processStatus"));
        assertEquals(Json.str(second, "orderId"), newestMessage("销售订单已驳回").getStringExtra("OrderId"));

        // both are now under 已处理 and none is waiting
        WorkflowDisposeListActivity c = list(2);
        waitFor(() -> count(c, 1) == 2);
        waitFor(() -> count(c, 0) == 0);

        // a type chosen on one tab filters the tab turned to as well
        WorkflowDisposeListActivity e = list(1);
        waitFor(() -> count(e, 1) == 2);
        // rb_type2 is chosen and confirmed on the first tab; tab 1, which held two, must then show
        // none.
        e.findViewById(R.id.rb_type2).performClick();
        e.findViewById(R.id.tv_commit).performClick();
        ((ViewPager) e.findViewById(R.id.viewpager)).setCurrentItem(1);
        waitFor(() -> count(e, 1) == 0);
    }

    @Test
    public void withdrawsWhatIStarted() {
        setUpOrders();
        JsonObject o = order(false, true, "P001", 1, 1.0, 0.13);
        WorkflowDisposeListActivity a = list(3);
        // The new order appears on the third tab, index 2.
        waitFor(() -> count(a, 2) == 1);
        WorkflowDisposeDetailActivity d = detail(a, 2);
        assertEquals(View.VISIBLE, d.findViewById(R.id.lin_chehui).getVisibility());
        idleMain();
        d.findViewById(R.id.lin_chehui).performClick();
        // Confirms the warning dialog; the withdrawal then finishes the detail and leaves
        // processStatus "5".
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_waring_commit).performClick();
        waitFor(d::isFinishing);
        assertEquals("5", Json.str(orders().order(Json.str(o, "orderId")), "processStatus"));
    }

    @Test
    public void rejectingNeedsAReason() {
        setUpOrders();
        order(false, true, "P001", 1, 1.0, 0.13);
        WorkflowDisposeListActivity a = list(1);
        waitFor(() -> count(a, 0) == 1);
        WorkflowDisposeDetailActivity d = detail(a, 0);
        idleMain();
        d.findViewById(R.id.tv_bohui).performClick();
        WorkflowOptionActivity o = Robolectric.buildActivity(WorkflowOptionActivity.class,
                shadowOf(d).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) o.findViewById(R.id.ev_option)).setText("x");
        // Any text enables the reject confirmation, and clearing it disables it again.
        assertTrue(o.findViewById(R.id.tv_approve_option).isEnabled());
        ((EditText) o.findViewById(R.id.ev_option)).setText("");
        assertFalse(o.findViewById(R.id.tv_approve_option).isEnabled());
    }
}
