package com.calretro.cloud.activity.customer.business;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;


import com.calretro.cloud.AppTest;
import com.calretro.cloud.server.Json;
import com.calretro.cloud.utils.StorageUtils;
import com.calretro.cloud.utils.Utils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** What the business screens' tests share: a logged-in user, customers and businesses, taps. */
public abstract class BusinessTest extends AppTest {
    protected static final String BIZ = "aek-mspp/app/customer-business-opportunity/erp/customer/business/";

    @Before
    public void loginAndResetClicks() throws Exception {
        login("shangji01", "杭州康宁器械公司");
        resetClicks();
    }

    /** Forgets the last tap Utils.isFastClick() counts from, so the next guarded tap goes through. */
    protected static void resetClicks() throws Exception {
        Field last = Utils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1000);
    }

    /** Calls the stand-in as the logged-in user; returns the answer's content (code must be 200). */
    protected JsonElement api(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("token", StorageUtils.getSharedPreferences().getString("access_token_key", ""));
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        JsonObject answer = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        if (Json.integer(answer, "code", 0) != 200) {
            throw new AssertionError(answer.toString());
        }
        return answer.get("content");
    }

    /** Another user of the logged-in user's org; returns their userId. */
    protected String colleague(String loginName, String realName) {
        String id = server.accounts().create(loginName, "pass1234", realName, "1380000" + Math.abs(loginName.hashCode() % 10000), loginName + "公司");
        server.accounts().user(id).getAsJsonArray("orgIds").add(server.accounts().user(userId).get("defaultOrgId").getAsString());
        return id;
    }

    /** A hospital (or, type 1, an enterprise) of the user's org in Hangzhou, stored as the customer module stores it. */
    protected JsonObject customer(String name, int orgType) {
        return server.store().add("customers", Json.obj("contactId", server.store().newId(), "partnerOrgId", server.store().newId(),
                "orgId", server.accounts().user(userId).get("defaultOrgId").getAsString(), "partnerOrgName", name,
                "partnerOrgType", orgType, "contactProvinceCode", "330000", "contactProvince", "浙江省",
                "contactCityCode", "330100", "contactCity", "杭州市", "contactDistrictCode", "330106", "contactDistrict", "西湖区",
                "addTime", System.currentTimeMillis()));
    }

    /** A business saved as the new-business screen saves it (config 9101 设备采购, 9102 耗材供应); returns its id. */
    protected String business(JsonObject customer, String name, String config, String amount, String month, int winRate, String more) throws Exception {
        api(BIZ + "save", "{\"businessName\":\"" + name + "\",\"contactId\":\"" + Json.str(customer, "contactId")
                + "\",\"businessConfigId\":\"" + config + "\",\"businessAmount\":\"" + amount + "\",\"expectedTransactionTime\":\"" + month
                + "\",\"winRate\":\"" + winRate + "\"" + more + "}");
        return Json.str(server.store().find("businesses", "businessName", name), "businessId");
    }

    protected JsonObject stored(String businessId) {
        return server.store().find("businesses", "businessId", businessId);
    }

    /** Waits until the screen's list field has been filled by its request. */
    protected static void loaded(Activity a, String field) {
        waitFor(() -> {
            try {
                Field f = a.getClass().getDeclaredField(field);
                f.setAccessible(true);
                return f.get(a) != null && !((java.util.List<?>) f.get(a)).isEmpty();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** A screen of the app by its name under activity. */
    @SuppressWarnings("unchecked")
    protected static Class<? extends Activity> screen(String name) {
        try {
            return (Class<? extends Activity>) Class.forName("com.calretro.cloud.activity." + name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the view showing the text (the first one found), or its clickable parent. */
    protected static void clickText(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** Taps an option of the dialog that is showing, once it shows it. */
    protected static void pick(String text) {
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && find(d.getWindow().getDecorView(), text) != null;
        });
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }
}
