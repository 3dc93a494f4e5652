package com.calretro.cloud.activity.customer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;


import com.calretro.cloud.AppTest;
import com.calretro.cloud.server.Json;
import com.calretro.cloud.utils.StorageUtils;
import com.calretro.cloud.utils.Utils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** What the customer screens' tests share: a logged-in user, the stand-in's API, taps. */
public abstract class CustomerTest extends AppTest {

    @Before
    public void loginAndResetClicks() throws Exception {
        login("kehu01", "杭州康宁器械公司");
        Field last = Utils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1000);
    }

    /** Calls the stand-in as the logged-in user; returns the answer's content (code must be 200). */
    protected JsonElement api(String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("token", StorageUtils.getSharedPreferences().getString("access_token_key", ""));
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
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

    /** A customer saved as the new-customer screen saves it; returns its contactId. */
    protected String customer(String json) throws Exception {
        String name = JsonParser.parseString(json).getAsJsonObject().get("partnerOrgName").getAsString();
        api("POST", "aek-mspp/app/contact-partners", json);
        return Json.str(server.store().find("customers", "partnerOrgName", name), "contactId");
    }

    /** A screen of the app by its name under activity.customer. */
    @SuppressWarnings("unchecked")
    protected static Class<? extends Activity> screen(String name) {
        try {
            return (Class<? extends Activity>) Class.forName("com.calretro.cloud.activity.customer." + name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the view showing the text (the first one found). */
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

    /** Types the text and presses Enter, the field focused as under the user's finger. */
    protected static void enter(EditText field, String text) {
        field.setText(text);
        field.requestFocus();
        // Robolectric's activity reports the focus it is told (getCurrentFocus), not the window's
        shadowOf((Activity) field.getContext()).setCurrentFocus(field);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }
}
