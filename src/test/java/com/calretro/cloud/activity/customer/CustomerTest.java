package com.calretro.cloud.activity.customer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;


import com.calretro.cloud.AppTest;
import com.calretro.cloud.R;
import com.calretro.cloud.server.Json;
import com.calretro.cloud.ui.CommonPopWindow;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.robolectric.Robolectric;


/** What the customer screens' tests share: a logged-in user, the stand-in's API, taps. */
public abstract class CustomerTest extends AppTest {

    @Before
    public void logIn() {
        login("kehu01", "杭州康宁器械公司");
    }

    /** A customer saved as the new-customer screen saves it; returns its contactId. */
    protected String customer(String json) throws Exception {
        String name = JsonParser.parseString(json).getAsJsonObject().get("partnerOrgName").getAsString();
        api("POST", "aek-mspp/app/contact-partners", json);
        return Json.str(server.store().find("customers", "partnerOrgName", name), "contactId");
    }

    /** Taps the region filter until its pop-up shows (the screen refuses while its region lists are still loading). */
    protected static void openRegions(Activity a) {
        waitFor(() -> {
            click(a, R.id.lin_region_develop);
            return CommonPopWindow.mPopupWindow != null && CommonPopWindow.mPopupWindow.isShowing();
        });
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
