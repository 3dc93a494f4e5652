/*
 * Shared setup for sell-order tests. setUpOrders logs in and seeds the server store with one
 * customer (contact C9001, partner P9001) and two offices for it. order() saves orders through the
 * order module in the shape the new-order form sends. Subclasses must call setUpOrders before
 * order(), because orgId is only set there. choose() and idleMain() drive the dialogs and the main
 * looper that the screens post work to.
 */
package com.calretro.cloud.activity.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;


import com.calretro.cloud.AppTest;
import com.calretro.cloud.server.Json;
import com.calretro.cloud.server.OrderModule;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

/** Sell-order tests: a logged-in user, a customer with two offices, orders made as the form makes them. */
public abstract class OrderTestBase extends AppTest {
    /**
     * Organization of the logged-in user, captured by setUpOrders and null until it runs.
     */
    protected String orgId;
    protected static final String CUSTOMER = "杭州市第一人民医院";
    protected static final String PARTNER = "P9001";

    protected void setUpOrders() {
        login("order01", "浙江器械销售公司");
        this.orgId = orgId();
        // a customer and its offices as the customer and office modules store them
        JsonObject invoice = Json.obj("invoiceOrgName", "杭州市第一人民医院", "invoiceCode", "12330100470116614F",
                "bank", "工商银行杭州分行", "account", "1202020209000012345", "phone", "0571-56006000",
                "invoiceProvince", "浙江省", "invoiceCity", "杭州市", "invoiceDistrict", "上城区", "invoiceAddressDetail", "浣纱路261号");
        // The customer record nests its invoice details. Its orgId ties it to the logged-in
        // organization.
        server.store().add("customers", Json.obj("contactId", "C9001", "partnerOrgId", PARTNER, "orgId", orgId,
                "partnerOrgName", CUSTOMER, "partnerOrgType", 4, "contactPhone", "0571-56005600",
                "contactProvinceCode", "330000", "contactProvince", "浙江省", "contactCityCode", "330100", "contactCity", "杭州市",
                "contactDistrictCode", "330102", "contactDistrict", "上城区", "contactAddressDetail", "浣纱路261号", "invoice", invoice));
        // The two offices let office pickers offer both 心内科 and 骨科.
        server.store().add("departments", Json.obj("officeId", "D1", "contactId", "C9001", "officeName", "心内科"));
        server.store().add("departments", Json.obj("officeId", "D2", "contactId", "C9001", "officeName", "骨科"));
    }

    protected OrderModule orders() {
        return server.module(OrderModule.class);
    }

    /** An order as the form sends it: one office with the products (catalogue id, qty, price, tax rate). */
    protected JsonObject order(boolean urgent, boolean submit, Object... products) {
        JsonArray items = new JsonArray();
        // Products are read in groups of four values. The loop condition drops any trailing
        // incomplete group: for example, six arguments give one item and the last two values are
        // ignored.
        for (int i = 0; i + 3 < products.length; i += 4) {
            items.add(Json.obj("productCatalogId", products[i], "productName", "产品" + products[i], "sellQty", products[i + 1],
                    "salePrice", products[i + 2], "taxRate", products[i + 3], "skuUnitName", "支", "giveaway", false));
        }
        JsonArray itemList = new JsonArray();
        // Every product is placed under the single office D1.
        itemList.add(Json.obj("addressId", "D1", "addressData", "心内科", "key", "1", "sellItemList", items));
        JsonObject bo = Json.obj("customerOrgId", PARTNER, "customerOrgName", CUSTOMER, "urgent", urgent, "payableType", 1,
                "invoiceType", 3, "sellType", 1, "sourceType", 3, "createTime", System.currentTimeMillis(),
                "receiveName", "王护士", "receivePhone", "13700001111", "itemList", itemList);
        // Saving under the store's monitor serializes this call with any test thread that holds
        // the store to delay answers.
        synchronized (server.store()) {
            return orders().save(orgId, userId, bo, submit);
        }
    }

    /** Waits for a shown dialog with a row of the given text (pickers, bottom lists) and clicks the row. */
    protected static void choose(String text) {
        // A one-element array lets the lambda pass out the view it finds, since captured locals
        // must be effectively final.
        View[] row = new View[1];
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // Only the latest dialog is searched, and only while it is showing, so a dismissed
            // earlier picker cannot match.
            row[0] = d != null && d.isShowing() ? find(d.getWindow().getDecorView(), text) : null;
            return row[0] != null;
        });
        View v = row[0];
        // The matched view is often a label inside a clickable row. Walking up to the first
        // ancestor with a click listener clicks the row instead. If no ancestor has one, the loop
        // stops at the top view and clicks that.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleMain() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
