/*
 * Drives the customer sign-in screen through a first sign-in, an update, a sign-out and the final
 * state that follows, plus the guard on a missing business type. Setup grants location permissions
 * and turns GPS on in the shadow LocationManager before logging in and creating one customer.
 * open() feeds simulated GPS fixes until the activity holds a longitude. After each screen
 * finishes, the tests check the single sign-in record in the fake server's store.
 */
package com.calretro.cloud.activity.customer.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.calretro.cloud.R;
import com.calretro.cloud.activity.customer.ContactsTest;
import com.calretro.cloud.server.ContactsModule;
import com.calretro.cloud.server.Json;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLocationManager;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest extends ContactsTest {
    /**
     * Shadow of the system LocationManager; open() pushes fixes into it.
     */
    private ShadowLocationManager gps;
    private String customer;

    @Before
    public void phoneWithGps() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        gps = shadowOf(app.getSystemService(LocationManager.class));
        gps.setLocationEnabled(true);
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        login("signin01", "测试医院");
        customer = customer("第一人民医院");
    }

    /**
     * The sign-in screen as the history list opens it, once the phone has a GPS fix (WGS-84 39.9087,
     * 116.3975) as a phone reports it: the AMap SDK drops a fix without satellites and altitude as
     * mocked.
     */
    private Activity open() throws InterruptedException {
        SignInActivity a = start(SignInActivity.class, extras("contactId", customer, "customerName", "第一人民医院",
                "orgId", orgId(), "from", "home"));
        // Up to 200 rounds of 100 ms of looper time, resending the fix every 10th round (once per
        // simulated second), until the activity's Longitude field is set; the assertion below
        // fails if none arrives.
        for (int round = 0; a.Longitude == 0 && round < 200; round++) {
            if (round % 10 == 0) {
                Location fix = new Location(LocationManager.GPS_PROVIDER);
                fix.setLatitude(39.9087);
                fix.setLongitude(116.3975);
                fix.setAccuracy(5);
                fix.setTime(System.currentTimeMillis());
                fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                fix.setAltitude(50);
                Bundle satellites = new Bundle();
                satellites.putInt("satellites", 8);
                fix.setExtras(satellites);
                gps.simulateLocation(fix);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // A short real sleep gives work on other threads time to run between looper idles.
            Thread.sleep(20);
        }
        assertTrue(a.Longitude != 0);
        return a;
    }

    @Test
    public void signsInAgainAndOutWhereThePhoneIs() throws Exception {
        Activity a = open();
        waitFor(() -> a.findViewById(R.id.lin_business_type).getVisibility() == View.VISIBLE);
        assertEquals("立即签到", text(a, R.id.tv_go_sign_in));
        click(a, R.id.lin_business_type);
        // choose(3) picks the fourth business type; a first sign-in needs one.
        choose(3);
        click(a, R.id.lin_sign_in);
        waitFor(a::isFinishing);
        assertEquals("签到成功", toast());
        JsonObject s = server.store().all(ContactsModule.SIGNINS).get(0);
        // A tolerance of 0.01 degrees accepts stored coordinates near the fix of 39.9087, 116.3975
        // rather than requiring exact values.
        assertEquals(39.91, Double.parseDouble(Json.str(s, "signLat")), 0.01);
        assertEquals(116.40, Double.parseDouble(Json.str(s, "signLng")), 0.01);
        assertEquals(text(a, R.id.signin_address), Json.str(s, "signLocation"));
        // Signing in also creates a follow-up for the customer that carries the new sign-in's id.
        assertEquals(Json.str(s, "signId"), Json.str(row(ContactsModule.FOLLOWUPS, "contactId", customer), "signId"));

        Activity again = open();
        // With an open sign-in, the screen offers an update ("更新签到") and shows the sign-out and
        // top sections.
        waitFor(() -> "更新签到".equals(text(again, R.id.tv_go_sign_in)));
        assertEquals(View.VISIBLE, again.findViewById(R.id.lin_sign_out).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.lin_top).getVisibility());
        click(again, R.id.lin_sign_in);
        waitFor(again::isFinishing);
        assertEquals("更新签到成功", toast());

        Activity out = open();
        waitFor(() -> out.findViewById(R.id.lin_sign_out).getVisibility() == View.VISIBLE);
        click(out, R.id.lin_sign_out);
        waitFor(out::isFinishing);
        assertEquals("签退成功", toast());
        // s is read again after the sign-out; these checks rely on the store updating that same
        // object.
        assertNotNull(Json.str(s, "signOutTime"));
        assertEquals(116.40, Double.parseDouble(Json.str(s, "signOutLng")), 0.01);

        Activity done = start(SignInActivity.class, extras("contactId", customer, "customerName", "第一人民医院",
                "orgId", orgId(), "from", "home"));
        // After the sign-out, the screen offers only to update the sign-out and hides the sign-in
        // button. The update and the sign-out changed the existing record, so the store still
        // holds one row.
        waitFor(() -> "更新签退".equals(text(done, R.id.tv_go_sign_out)));
        assertEquals(View.GONE, done.findViewById(R.id.lin_sign_in).getVisibility());
        assertEquals(1, server.store().all(ContactsModule.SIGNINS).size());
    }

    @Test
    public void aFirstSignInNeedsABusinessType() {
        Activity a = start(SignInActivity.class, extras("contactId", customer, "customerName", "第一人民医院",
                "orgId", orgId(), "from", "followup"));
        waitFor(() -> a.findViewById(R.id.lin_business_type).getVisibility() == View.VISIBLE);
        // Opened from a follow-up, the right-hand section is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.lin_right).getVisibility());
        click(a, R.id.lin_sign_in);
        // Without a business type, no request is made and nothing is stored.
        assertEquals("请选择业务类型", toast());
        assertTrue(server.store().all(ContactsModule.SIGNINS).isEmpty());

        click(a, R.id.lin_history);
        assertTrue(a.isFinishing());
        // The history link finishes this screen and passes the "from" value on to the list.
        assertEquals("followup", shadowOf(a).getNextStartedActivity().getStringExtra("from"));
    }
}
