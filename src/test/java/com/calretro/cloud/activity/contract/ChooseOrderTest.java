/*
 * Checks linking orders to a contract from its details screen. Three orders are created and one is
 * already linked to another contract, so the chooser offers two. Typing a keyword filters the list
 * while the keyboard stays open, and clearing it restores the list. The checked order is sent back
 * to the details screen, which saves the link. On reopening, the chooser offers only the order
 * that is still unlinked.
 */
package com.calretro.cloud.activity.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.server.Json;
import com.calretro.cloud.utils.InputUtil;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Orders are linked to a contract; an order already linked is not offered again. */
@RunWith(RobolectricTestRunner.class)
public class ChooseOrderTest extends ContractTestBase {

    @Test
    public void linksTheCheckedOrders() {
        String first = order("一次性使用无菌注射器");
        String second = order("医用外科口罩");
        JsonArray taken = new JsonArray();
        // This order is taken by "另一份合同", so the chooser must never list it.
        taken.add(order("医用检查手套"));
        contract(1, "另一份合同", "2024-01-01", "2099-12-31", "orderIds", taken);
        String id = Json.str(contract(1, "器械合同", "2024-01-01", "2099-12-31"), "contractId");
        ContractDetailsActivity details = details(id);

        menu(details, "关联订单");
        Intent started = shadowOf(details).getNextStartedActivity();
        ChooseOrderActivity choose = start(ChooseOrderActivity.class, started);
        RecyclerView list = choose.findViewById(R.id.swipe_target);
        waitFor(() -> count(list) == 2);
        // typing a keyword leaves the keyboard open
        EditText search = choose.findViewById(R.id.ev_order);
        // The keyboard is shown and focus set before typing, so the visibility check tests whether
        // filtering closes the keyboard.
        InputUtil.showInput(choose, search);
        shadowOf(choose).setCurrentFocus(search);
        search.append("医");
        search.append("用");
        assertTrue(shadowOf((InputMethodManager) choose.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
        // Only 医用外科口罩 contains 医用, so one row remains.
        waitFor(() -> count(list) == 1);
        search.setText("");
        waitFor(() -> count(list) == 2);
        // Row order is not fixed, so the row to tick is found by matching its order number against
        // the stored order.
        for (int i = 0; i < 2; i++) {
            if (text(row(list, i), R.id.tv_order_no).equals(Json.str(server.store().find(com.calretro.cloud.server.OrderModule.ORDERS, "orderId", first), "orderNo"))) {
                click(row(list, i).findViewById(R.id.cb_order));
            }
        }
        click(choose, R.id.tv_commit);
        assertEquals(1, shadowOf(choose).getResultCode());
        // The chooser's result, code 1, is handed back to the details screen, which saves the link
        // and reports success with a toast.
        shadowOf(details).receiveResult(started, 1, shadowOf(choose).getResultIntent());
        waitFor(() -> "关联成功".equals(toast()) && details.contentDTO.getOrders().size() == 1);
        // Removing the brackets and quotes from the stored JSON array leaves exactly one id, the
        // first order's.
        assertEquals(first, Json.str(stored(id), "orderIds").replaceAll("[\\[\\]\"]", ""));

        // the linked order and the other contract's are not offered again
        menu(details, "关联订单");
        ChooseOrderActivity again = start(ChooseOrderActivity.class, shadowOf(details).getNextStartedActivity());
        RecyclerView list2 = again.findViewById(R.id.swipe_target);
        waitFor(() -> count(list2) == 1);
        // The remaining row's order number maps back to the second order.
        assertEquals(second, Json.str(server.store().find(com.calretro.cloud.server.OrderModule.ORDERS, "orderNo", text(row(list2, 0), R.id.tv_order_no)), "orderId"));
    }
}
