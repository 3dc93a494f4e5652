/*
 * Walks through creating an order from start to finish and then checks the order the server
 * stored. The form takes a customer, a department and products with counts, prices and a giveaway
 * flag, then an invoice title, a distributor, urgency and a remark. Each screen the form opens is
 * built from the intent it was started with, and returnTo hands its result back to the caller by
 * hand. The product screens nest: the form starts the order product list, which starts the
 * catalogue.
 */
package com.calretro.cloud.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.activity.customer.ChooseCustomerActivity;
import com.calretro.cloud.server.Json;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NewOrderTest extends OrderTestBase {

    /** Sets count and price in the product dialog shown last and presses its right button. */
    private static void product(String count, String price, boolean giveaway) {
        // Always acts on the most recently shown dialog, so it must be called right after the tap
        // that opens the product dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_count)).setText(count);
        ((EditText) d.findViewById(R.id.et_price)).setText(price);
        // The giveaway flag chooses between the yes and no radio buttons before the commit button
        // is pressed.
        d.findViewById(giveaway ? R.id.rb_present_y : R.id.rb_present_n).performClick();
        d.findViewById(R.id.lin_commit).performClick();
    }

    /** Hands the result the started screen set back to the screen that started it. */
    private static void returnTo(Activity caller, Intent started, Activity callee) {
        ShadowActivity s = shadowOf(callee);
        // The callee must already be finishing, which shows its back button ended it and its
        // result is set.
        assertTrue(callee.isFinishing());
        // receiveResult pairs the result with the intent the caller originally started.
        shadowOf(caller).receiveResult(started, s.getResultCode(), s.getResultIntent());
    }

    @Test
    public void createsAnOrderWithProducts() {
        setUpOrders();
        Bundle type = new Bundle();
        // The type extra is put into a bundle as the Serializable string "1".
        type.putSerializable("type", "1");
        NewOrderActivity a = Robolectric.buildActivity(NewOrderActivity.class, new Intent(app, NewOrderActivity.class).putExtras(type)).setup().get();

        a.findViewById(R.id.lin_choose_costomer).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(ChooseCustomerActivity.class.getName(), pick.getComponent().getClassName());
        // The customer picker is asked for org type "4".
        assertEquals("4", pick.getStringExtra("OrgType"));
        // Delivers result code 2 with the customer's name, contact id and partner org id, as the
        // picker would return them.
        shadowOf(a).receiveResult(pick, 2, new Intent().putExtra("customerName", CUSTOMER).putExtra("contactId", "C9001").putExtra("partnerOrgId", PARTNER));
        // The receiving phone and address are filled only after a server reply, hence the wait.
        waitFor(() -> "0571-56005600".equals(((EditText) a.findViewById(R.id.et_receiving_phone)).getText().toString()));
        assertEquals("浙江省/杭州市/上城区", text(a, R.id.tv_receiving_address));

        RecyclerView rows = a.findViewById(R.id.rv_product);
        row(rows, 0).findViewById(R.id.lin_choose_department).performClick();
        choose("心内科");

        row(rows, 0).findViewById(R.id.lin_product_amount).performClick();
        Intent listIntent = shadowOf(a).getNextStartedActivity();
        com.calretro.cloud.activity.order.OrderProductListActivity list =
                Robolectric.buildActivity(com.calretro.cloud.activity.order.OrderProductListActivity.class, listIntent).setup().get();
        list.findViewById(R.id.tv_option).performClick();
        Intent addIntent = shadowOf(list).getNextStartedActivity();
        AddProductListActivity add = Robolectric.buildActivity(AddProductListActivity.class, addIntent).setup().get();
        RecyclerView catalogue = add.findViewById(R.id.swipe_target);
        // The catalogue's first page holds 20 rows.
        waitFor(() -> count(catalogue) == 20);
        row(catalogue, 0).findViewById(R.id.lin_item).performClick();
        product("4", "1.1", false);
        row(catalogue, 5).findViewById(R.id.lin_item).performClick();
        // Row 0 gives 4 × 1.1 = 4.4, and row 5, a giveaway, gives 10 × 6.0 = 60.
        product("10", "6.0", true);
        // an empty price is refused, not a crash
        row(catalogue, 2).findViewById(R.id.lin_item).performClick();
        product("1", "", false);
        assertEquals("不可为空", toast());
        // The dialog that refused the input stays up, so it is dismissed before going back.
        ShadowDialog.getLatestDialog().dismiss();
        idleMain();
        add.findViewById(R.id.iv_back).performClick();
        returnTo(list, addIntent, add);
        // The giveaway line still counts toward the total: 4.4 + 60 = 64.4.
        assertEquals("64.4", text(list, R.id.tv_price));
        idleMain();
        list.findViewById(R.id.iv_back).performClick();
        returnTo(a, listIntent, list);
        // The office row's count is 4 + 10 = 14.
        assertEquals("14", text(row(rows, 0), R.id.tv_count));
        assertEquals("64.4", text(row(rows, 0), R.id.tv_money));
        // tax-exclusive: 4.4 × (1 − 0.13) + 60 × (1 − 0.06)
        assertEquals("60.23", text(row(rows, 0), R.id.tv_exclusive_money));
        // 4.4 × 0.87 = 3.828 and 60 × 0.94 = 56.4 give 60.228, shown as 60.23; the tax is 64.4 −
        // 60.23 = 4.17.
        assertEquals("4.17", text(row(rows, 0), R.id.tv_tax_amount));

        // Lets pending main-thread work finish before the next taps.
        idleMain();
        a.findViewById(R.id.lin_invoice_title).performClick();
        choose("杭州市第一人民医院");
        a.findViewById(R.id.lin_delivery_name).performClick();
        choose("浙江康达医药配送有限公司");
        a.findViewById(R.id.lin_urgent).performClick();
        choose("是");
        ((EditText) a.findViewById(R.id.et_remark)).setText("周五前送达");
        a.findViewById(R.id.tv_commit).performClick();
        waitFor(a::isFinishing);
        assertEquals("新建订单成功", toast());

        // The new order is the first in the org's list.
        JsonObject o = orders().orders(orgId).get(0);
        // A newly created order is stored in state 2.
        assertEquals(2, o.get("status").getAsInt());
        // The total is stored as the string "64.4".
        assertEquals("64.4", Json.str(o, "sellAmount"));
        assertEquals(14, o.get("sellQty").getAsInt());
        assertTrue(o.get("urgent").getAsBoolean());
        assertEquals("周五前送达", Json.str(o, "remark"));
        assertEquals("浙江康达医药配送有限公司", Json.str(o, "distributorName"));
        assertEquals("杭州市第一人民医院", Json.str(o.getAsJsonObject("invoiceInfo"), "title"));
        JsonObject office = o.getAsJsonArray("addressAndItemInfos").get(0).getAsJsonObject();
        assertEquals("D1", Json.str(office, "addressId"));
        // Index 1 is the second product added, catalogue row 5, stored as P006 with its giveaway
        // flag set.
        JsonObject gift = office.getAsJsonArray("orderItemInfos").get(1).getAsJsonObject();
        assertEquals("P006", Json.str(gift, "productCatalogId"));
        assertTrue(gift.get("giveaway").getAsBoolean());
        assertEquals("上城区", Json.str(o.getAsJsonObject("address").getAsJsonObject("district"), "name"));
    }
}
