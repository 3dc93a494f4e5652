/*
 * Checks the settings screen after a login. Its password row opens UpdatePwdActivity. Logging out
 * starts the login screen, finishes settings, blanks the stored token and password, keeps the
 * server address and sets the first-start flag.
 */
package com.calretro.cloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import com.calretro.cloud.AppTest;
import com.calretro.cloud.R;
import com.calretro.cloud.activity.infomation.UpdatePwdActivity;
import com.calretro.cloud.utils.StorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Logging out from the settings; the password change is reached from there too. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends AppTest {

    @Test
    public void logOutReturnsToLoginAndKeepsTheServerAddress() {
        login("tuichu01", "某医院");
        SharedPreferences prefs = StorageUtils.getSharedPreferences();
        // A saved password is planted so the logout can be seen to blank it.
        prefs.edit().putString("user_password", "pass1234").commit();
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();

        a.findViewById(R.id.lin_update_pwd).performClick();
        assertEquals(UpdatePwdActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.tv_logout).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        // The null default tells a removed key from one set to an empty string; logout must leave
        // the empty string.
        assertEquals("", prefs.getString("access_token_key", null));
        assertEquals("", prefs.getString("user_password", null));
        // The address stays, so the next login goes to the same server.
        assertEquals(server.baseUrl(), prefs.getString("ip_config", null));
        assertTrue(prefs.getBoolean("first ", false));
    }
}
