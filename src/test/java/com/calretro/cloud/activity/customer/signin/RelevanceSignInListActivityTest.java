/*
 * Covers the sign-in history list in three uses: browsing it from home, with paging, search,
 * filters and detail screens; starting over on return or search; and picking one sign-in for a
 * follow-up. The signIn helper writes rows straight into the fake server's store, and every test
 * counts RecyclerView rows against those rows. The list loads 20 rows per page, which the counts
 * rely on: 21 rows show as 20 until a load-more brings in the 21st. In pick mode the form starts
 * the list for a result, and the test passes the list's result back to the form by hand.
 */
package com.calretro.cloud.activity.customer.signin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calretro.cloud.R;
import com.calretro.cloud.activity.customer.ContactsTest;
import com.calretro.cloud.activity.customer.followup.NewCustomerFollowUpActivity;
import com.calretro.cloud.server.ContactsModule;
import com.calretro.cloud.server.Json;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;


@RunWith(RobolectricTestRunner.class)
public class RelevanceSignInListActivityTest extends ContactsTest {

    /** A sign-in at the customer minutesAgo ago, signed out or not. */
    private JsonObject signIn(String contactId, String by, long minutesAgo, boolean out) {
        // minutesAgo becomes milliseconds before now; for example 10 * 24 * 60 minutes puts the
        // sign-in 10 days back, outside a 7-day filter.
        long at = System.currentTimeMillis() - minutesAgo * 60_000L;
        // The customer's partner org fields are copied onto the sign-in, so the list and details
        // can show the customer's name.
        JsonObject c = row("customers", "contactId", contactId);
        JsonObject s = server.store().add(ContactsModule.SIGNINS, Json.obj("signId", server.store().newId(),
                "orgId", orgId(), "contactId", contactId, "partnerOrgId", Json.str(c, "partnerOrgId"),
                "partnerOrgName", Json.str(c, "partnerOrgName"), "partnerOrgType", 4, "signAt", at,
                "signTime", "签到" + minutesAgo, "signLocation", "地点" + minutesAgo, "signUserId", by, "signUserRealName", "张三"));
        if (out) {
            // A signed-out row gets its sign-out 30 minutes after the sign-in, with texts tagged
            // by minutesAgo, so assertions can tell rows apart.
            s.addProperty("signOutAt", at + 30 * 60_000L);
            s.addProperty("signOutTime", "签退" + minutesAgo);
            s.addProperty("signOutLocation", "出口" + minutesAgo);
        }
        return s;
    }

    @Test
    public void historyFiltersPagesAndShowsDetails() throws Exception {
        login("signin02", "测试医院");
        String a = customer("第一人民医院");
        String b = customer("第二医院");
        String sub = server.accounts().create("signin02sub", "pass1234", "李四", "13900000008", "别的机构");
        // Setting leaderId to the logged-in user makes this account a subordinate, so its sign-ins
        // appear under the underling filter.
        server.accounts().user(sub).addProperty("leaderId", userId);
        for (int i = 1; i <= 18; i++) {
            signIn(a, userId, i, false);
        }
        // The rows add up to 21: 18 of the user's own at customer a, 1 by the subordinate, and 2
        // at customer b (one 10 days old, one signed out just now).
        signIn(a, sub, 20, false);
        signIn(b, userId, 10 * 24 * 60, false);
        signIn(b, userId, 0, true);

        // Although contactId a is passed, a list opened from home is not limited to that customer:
        // the search below still finds customer b's rows.
        Activity list = start(RelevanceSignInListActivity.class, extras("from", "home", "contactId", a));
        RecyclerView rv = list.findViewById(R.id.swipe_target);
        waitFor(() -> count(rv) == 20);
        assertEquals(View.VISIBLE, list.findViewById(R.id.lin_sign_in_bottom).getVisibility());
        ((EditText) list.findViewById(R.id.ev_signin)).setText("第二");
        waitFor(() -> count(rv) == 2);
        // Row 0 is the newest sign-in (0 minutes ago, signed out) and row 1 is the 10-day-old one
        // without a sign-out.
        click(row(rv, 0).findViewById(R.id.lin_item));
        Activity out = next(list, SignInDetailsActivity.class);
        assertEquals("出口0", text(out, R.id.tv_sign_out_address));
        assertEquals(View.VISIBLE, out.findViewById(R.id.lin_sign_out).getVisibility());
        click(row(rv, 1).findViewById(R.id.lin_item));
        Activity missed = next(list, SignInDetailsActivity.class);
        assertEquals("（未签退）", text(missed, R.id.tv_out_signin));
        assertEquals(View.GONE, missed.findViewById(R.id.lin_sign_out).getVisibility());
        assertEquals("第二医院", text(missed, R.id.tv_customer_name));

        ((EditText) list.findViewById(R.id.ev_signin)).setText("");
        waitFor(() -> count(rv) == 20);
        // The 7-day filter drops the 10-day-old row; the underling filter then leaves only the
        // subordinate's sign-in from 20 minutes ago.
        click(list, R.id.iv_shaixuan);
        click(list, R.id.tv_7_days);
        click(list, R.id.tv_commit);
        settle();
        click(list, R.id.lin_customer_develop);
        click(((PopupWindow) field(list, "mPopWindow")).getContentView().findViewById(R.id.lin_pop_underling));
        waitFor(() -> count(rv) == 1);
        assertEquals("下属负责的", text(list, R.id.tv_title));
        // The sign-out button on an open sign-in goes to the sign-in screen for that row's
        // customer, a.
        click(row(rv, 0).findViewById(R.id.tv_sign_out_btn));
        Intent signOut = shadowOf(list).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), signOut.getComponent().getClassName());
        assertEquals(a, signOut.getStringExtra("contactId"));

        click(list, R.id.lin_customer_develop);
        click(((PopupWindow) field(list, "mPopWindow")).getContentView().findViewById(R.id.lin_pop_all_customers));
        click(list, R.id.iv_shaixuan);
        // Resetting the filter and choosing all customers brings back 21 rows, shown as a first
        // page of 20; load-more fetches the 21st.
        click(list, R.id.tv_reset);
        click(list, R.id.tv_commit);
        settle();
        assertEquals(20, count(rv));
        ((SwipeToLoadLayout) list.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        waitFor(() -> count(rv) == 21);
    }

    @Test
    public void aReturnOrASearchAfterPagingStartsFromPageOne() {
        login("signin04", "测试医院");
        String a = customer("第一人民医院");
        // There are 22 rows in all: 21 at customer a and 1 at the second hospital, which is two
        // pages.
        for (int i = 1; i <= 21; i++) {
            signIn(a, userId, i, false);
        }
        signIn(customer("第二医院"), userId, 30, false);
        ActivityController<RelevanceSignInListActivity> c = Robolectric.buildActivity(RelevanceSignInListActivity.class,
                new Intent(app, RelevanceSignInListActivity.class).putExtras(extras("from", "home"))).setup();
        RecyclerView rv = c.get().findViewById(R.id.swipe_target);
        SwipeToLoadLayout more = c.get().findViewById(R.id.swipeToLoadLayout);
        waitFor(() -> count(rv) == 20);
        more.setLoadingMore(true);
        waitFor(() -> count(rv) == 22);
        // Pausing and resuming reloads from page one, so the count drops from 22 back to 20
        // instead of keeping the second page.
        c.pause().resume();
        settle();
        assertEquals(20, count(rv));
        more.setLoadingMore(true);
        waitFor(() -> count(rv) == 22);
        ((EditText) c.get().findViewById(R.id.ev_signin)).setText("第二");
        settle();
        assertEquals(1, count(rv));
    }

    @Test
    public void picksASignInForAFollowUp() {
        login("signin03", "测试医院");
        String a = customer("第一人民医院");
        JsonObject mine = signIn(a, userId, 5, false);
        signIn(customer("第二医院"), userId, 6, false);
        // Opened from a customer, the list is limited to that customer's sign-ins, so the second
        // hospital's row is excluded and one row shows.
        android.os.Bundle place = extras("from", "customer", "contactId", a, "customerName", "第一人民医院", "orgId", "org" + a);
        Activity form = start(NewCustomerFollowUpActivity.class, place);
        click(form, R.id.lin_followup_signin);
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(4, pick.requestCode);

        assertEquals(RelevanceSignInListActivity.class.getName(), pick.intent.getComponent().getClassName());
        Activity list = start(RelevanceSignInListActivity.class, pick.intent);
        RecyclerView rv = list.findViewById(R.id.swipe_target);
        waitFor(() -> count(rv) == 1);
        // In pick mode the bottom bar and the per-row new-follow-up button are hidden.
        assertEquals(View.GONE, list.findViewById(R.id.lin_sign_in_bottom).getVisibility());
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.tv_new_followup).getVisibility());
        click(row(rv, 0).findViewById(R.id.lin_item));
        // Clicking a row in pick mode returns result code 4, matching the form's request code,
        // instead of opening details.
        assertEquals(4, shadowOf(list).getResultCode());
        shadowOf(form).receiveResult(pick.intent, 4, shadowOf(list).getResultIntent());
        // The form shows the picked sign-in's location, "地点5", as written by signIn for minutesAgo
        // 5.
        assertEquals("地点5", text(form, R.id.tv_followup_signin));

        ((EditText) form.findViewById(R.id.ev_option)).setText("拜访后记");
        click(form, R.id.lin_followup_type);
        // choose(0) takes the first option of the dialog opened by the preceding click; the type
        // and business type must be set before the form submits.
        choose(0);
        click(form, R.id.lin_business_type);
        choose(0);
        submit(form.findViewById(R.id.lin_bottom));
        waitFor(form::isFinishing);
        // The saved follow-up carries the picked sign-in's signId.
        assertEquals(Json.str(mine, "signId"), Json.str(row(ContactsModule.FOLLOWUPS, "content", "拜访后记"), "signId"));
    }
}
