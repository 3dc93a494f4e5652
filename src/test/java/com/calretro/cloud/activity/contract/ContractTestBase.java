/*
 * Shared fixture for the contract screen tests, built on AppTest's login, test server and view
 * helpers. Before each test it logs in a user and creates a colleague. It also adds one customer
 * record as the customer module would store it. The helpers seed contracts and sell orders
 * straight through the server modules, under the store's monitor, and build intents from extra
 * pairs. They drive date pickers, the details menu and image pickers. details and back share the
 * detailsController field, so back only works after details has opened a screen.
 */
package com.calretro.cloud.activity.contract;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.AppTest;
import com.calretro.cloud.server.ContractModule;
import com.calretro.cloud.server.Json;
import com.calretro.cloud.server.OrderModule;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Contract tests: a logged-in user with a colleague, a customer, contracts saved as the form saves them. */
public abstract class ContractTestBase extends AppTest {
    protected static final String CUSTOMER = "杭州市第一人民医院";
    protected static final String PARTNER = "P7001";
    /**
     * Set by setUpContracts from the logged-in user's organization; contracts and customers are
     * stored under it.
     */
    protected String orgId;
    /**
     * The colleague's user id, used wherever a test picks someone other than the signer.
     */
    protected String colleague;

    @Before
    public void setUpContracts() throws Exception {
        login("hetong01", "浙江医械科技公司");
        this.orgId = orgId();
        this.colleague = colleague("hetong02", "李四");
        // the customer as the customer module stores it
        server.store().add("customers", Json.obj("contactId", "C7001", "partnerOrgId", PARTNER, "orgId", orgId,
                "partnerOrgName", CUSTOMER, "partnerOrgType", 4));
    }

    /**
     * A contract of the customer as the form saves it: type 1 (amount), 2 (software, service,
     * renewal) or 3 (operation service), with the user as signer and in the sales team.
     */
    protected JsonObject contract(int type, String name, String from, String to, Object... more) {
        JsonArray sales = new JsonArray();
        sales.add(Json.obj("userId", userId, "userName", "张三", "deptType", 1));
        JsonArray users = new JsonArray();
        users.add(Json.obj("deptType", 1, "users", sales));
        // Default fields of a saved contract; customAmount 300 is what later contract years
        // receive after the first year's 1000.
        JsonObject b = Json.obj("contractNo", "HT-" + name, "contractName", name, "customerOrgId", PARTNER,
                "customerOrgName", CUSTOMER, "terminalOrgId", PARTNER, "terminalOrgName", CUSTOMER, "signType", 1,
                "businessConfigId", "9101", "businessConfigName", "设备采购", "contractType", String.valueOf(type),
                "signerUserId", userId, "signerUserName", "张三", "effectiveTime", from, "expireTime", to, "users", users,
                "contractAmount", "1000", "softwareAmount", "800", "serveAmount", "200", "totalAmount", "1000",
                "customAmount", "300", "renewType", 3, "consumableWeight", "50", "operationRate", "0.2", "yearServeAmount", "120");
        // The extras come in key and value pairs; a trailing odd element is skipped, and
        // JsonObject.add replaces a default of the same key.
        for (int i = 0; i + 1 < more.length; i += 2) {
            b.add((String) more[i], Json.tree(more[i + 1]));
        }
        // The save runs while holding the store's monitor, so it does not interleave with other
        // code that locks the same object.
        synchronized (server.store()) {
            return server.module(ContractModule.class).save(orgId, userId, b);
        }
    }

    /** A sell order of the customer as the order form saves it. */
    protected String order(String product) {
        JsonArray items = new JsonArray();
        // One line of 10 items at 12.5 each, delivered to the address D1.
        items.add(Json.obj("productCatalogId", "P001", "productName", product, "sellQty", 10, "salePrice", 12.5,
                "taxRate", 0.13, "skuUnitName", "支", "giveaway", false));
        JsonArray itemList = new JsonArray();
        itemList.add(Json.obj("addressId", "D1", "addressData", "心内科", "key", "1", "sellItemList", items));
        JsonObject bo = Json.obj("customerOrgId", PARTNER, "customerOrgName", CUSTOMER, "urgent", false, "payableType", 1,
                "invoiceType", 3, "sellType", 1, "sourceType", 3, "createTime", System.currentTimeMillis(), "itemList", itemList);
        synchronized (server.store()) {
            return Json.str(server.module(OrderModule.class).save(orgId, userId, bo, false), "orderId");
        }
    }

    /**
     * Returns the stored contract record, or null once the contract is deleted, as the state test
     * relies on.
     */
    protected JsonObject stored(String contractId) {
        return server.store().find(ContractModule.CONTRACTS, "contractId", contractId);
    }

    /**
     * Extras come in key and value pairs, all strings; a trailing odd element is dropped.
     */
    protected static Intent intent(Class<?> screen, String... extras) {
        Intent intent = new Intent(context(), screen);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    /** Sets the latest date picker to the day and confirms it. */
    protected static void pickDate(int year, int month, int day) {
        // The wheels are collected depth first in view order, and the first three are taken as
        // year, month and day; month is the calendar number, so June is 6.
        List<NumberPicker> wheels = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        wheels.get(2).setValue(day);
        pick("确定");
    }

    /**
     * A NumberPicker's own children are not searched, so each wheel is collected once.
     */
    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Opens the details' menu and taps the entry. */
    protected static void menu(Activity details, String entry) {
        // The menu stays folded until tv_unfold is tapped; rows are matched by their label and the
        // icon is tapped, since that is the view that reacts.
        click(details, com.calretro.cloud.R.id.tv_unfold);
        RecyclerView menu = details.findViewById(com.calretro.cloud.R.id.rv_menu);
        for (int i = 0; i < count(menu); i++) {
            View row = row(menu, i);
            if (entry.equals(text(row, com.calretro.cloud.R.id.tv_menu_name))) {
                click(row.findViewById(com.calretro.cloud.R.id.iv_menu_icon));
                return;
            }
        }
        throw new AssertionError("no menu entry " + entry);
    }

    /** The details of a contract, loaded; {@link #back()} returns to them. */
    protected ContractDetailsActivity details(String contractId) {
        // The controller is kept so back can pause and resume this same screen later.
        detailsController = Robolectric.buildActivity(ContractDetailsActivity.class, intent(ContractDetailsActivity.class, "contractId", contractId)).setup();
        ContractDetailsActivity a = detailsController.get();
        waitFor(() -> a.contentDTO != null);
        return a;
    }

    /** Back on the details from a screen they opened: they load again. */
    protected void back() {
        // Pause and resume run the details' reload, and idling the main looper runs what that
        // posts.
        detailsController.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Null until details is called, so back fails before then.
     */
    protected ActivityController<ContractDetailsActivity> detailsController;

    /** A small local image file, as the image picker hands back. */
    protected static String image(String name) throws Exception {
        File f = new File(context().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A few bytes are written so the file exists with content for the upload.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        return f.getAbsolutePath();
    }

    /** Answers the screen's last started picker with RESULT_OK and the image paths. */
    protected static void chooseImages(Activity screen, String... paths) {
        // getNextStartedActivity removes the intent it returns, so each picker can be answered
        // once, and only after a click has started it.
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertNotNull("no picker started", started);
        ArrayList<String> list = new ArrayList<>(java.util.Arrays.asList(paths));
        // The paths go back under "select_result", the key the screens read.
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", list));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
