/*
 * Exercises the launcher login screen against the test server. It covers the consent dialog on a
 * first start, a login that opens the main screen and remembers the password, and refusals for
 * missing consent or a wrong password. It also covers the two agreement links. Accounts are
 * created on the server, and outcomes are read from toasts, started activities and shared
 * preferences.
 */
package com.calretro.cloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.calretro.cloud.AppTest;
import com.calretro.cloud.MainActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.utils.StorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTest {

    /**
     * Building from the launch intent starts the screen as a home screen would. The assertion
     * fails if another activity becomes the launcher.
     */
    private LoginActivity start() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
    }

    private static void type(Activity a, String user, String pwd) {
        ((EditText) a.findViewById(R.id.ed_login_user)).setText(user);
        ((EditText) a.findViewById(R.id.ed_login_pwd)).setText(pwd);
    }

    @Test
    public void firstRunAsksForConsent() {
        // The "first " key, trailing space included, set to false is what brings up the consent
        // dialog.
        StorageUtils.getSharedPreferences().edit().putBoolean("first ", false).commit();
        LoginActivity a = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.agreeBtn).performClick();
        assertTrue(((CheckBox) a.findViewById(R.id.ck_login)).isChecked());
        assertFalse(dialog.isShowing());

        // Reset before the second launch so it opens with the consent dialog again; declining must
        // then finish the screen.
        StorageUtils.getSharedPreferences().edit().putBoolean("first ", false).commit();
        LoginActivity b = start();
        ShadowDialog.getLatestDialog().findViewById(R.id.notAgreeBtn).performClick();
        assertTrue(b.isFinishing());
    }

    @Test
    public void logsInAndRemembersThePassword() {
        server.accounts().create("zhangsan01", "secret88", "张三", "13911112222", "测试医院");
        LoginActivity a = start();
        ((CheckBox) a.findViewById(R.id.ck_login)).setChecked(true);
        ((CheckBox) a.findViewById(R.id.cb_remember)).setChecked(true);
        // The remember box makes the next start prefill both fields, which the end of this test
        // checks.
        type(a, "zhangsan01", "secret88");
        a.findViewById(R.id.tv_login).performClick();
        // The login request is asynchronous, so the test waits for the screen to finish.
        waitFor(a::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("测试医院", StorageUtils.getSharedPreferences().getString("org_name", ""));
        assertFalse(StorageUtils.getSharedPreferences().getString("access_token_key", "").isEmpty());

        LoginActivity again = start();
        assertEquals("zhangsan01", ((EditText) again.findViewById(R.id.ed_login_user)).getText().toString());
        assertEquals("secret88", ((EditText) again.findViewById(R.id.ed_login_pwd)).getText().toString());
    }

    @Test
    public void wrongPasswordOrNoConsentStays() {
        server.accounts().create("lisi0001", "secret88", "李四", "13911113333", "测试医院");
        LoginActivity a = start();
        type(a, "lisi0001", "wrong999");
        ((CheckBox) a.findViewById(R.id.ck_login)).setChecked(false);
        // With consent unticked, the refusal toast is readable at once, without waiting on the
        // server.
        a.findViewById(R.id.tv_login).performClick();
        assertEquals("请阅读并同意服务、隐私协议", toast());
        // Drains the first tap's posted work before the second tap.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        ((CheckBox) a.findViewById(R.id.ck_login)).setChecked(true);
        a.findViewById(R.id.tv_login).performClick();
        waitFor(() -> "用户名或密码错误".equals(toast()));
        assertFalse(a.isFinishing());
        // Nothing was started, so the main screen never opened.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void agreementsOpenInTheWebScreen() {
        LoginActivity a = start();
        a.findViewById(R.id.tv_service_agreement).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(AgentWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("服务协议", web.getStringExtra("title"));
        AgentWebActivity page = Robolectric.buildActivity(AgentWebActivity.class, web).setup().get();
        // The web screen must load exactly the URL given in its url extra.
        assertEquals(web.getStringExtra("url"), shadowOf(page.webView).getLastLoadedUrl());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        a.findViewById(R.id.tv_privacy_agreement).performClick();
        assertEquals("隐私协议", shadowOf(a).getNextStartedActivity().getStringExtra("title"));
    }
}
