/*
 * Drives the registration screen, reached from the login screen's register link. It covers the
 * field checks, the live checks on company name and mobile, the SMS code and a successful sign-up.
 * The helpers type into fields by id and tap, then drain the main looper after each tap. fill
 * completes everything except the SMS code and user type. Success is confirmed against the server,
 * either by a login with the new account or by the stored organisation's type.
 */
package com.calretro.cloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.calretro.cloud.AppTest;
import com.calretro.cloud.R;
import com.calretro.cloud.server.AccountModule;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest extends AppTest {
    private RegisterActivity a;

    private void open() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_login_register).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());
        a = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Drains the main looper after every tap so toasts and follow-up work settle before the next
     * step.
     */
    private void click(int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills a valid form for a new company, up to the SMS code. */
    private void fill(String company, String loginName, String mobile) {
        // The business-scope row comes first; without it, submitting stops at the scope message.
        click(R.id.ll_register_chain);
        type(R.id.et_company, company);
        type(R.id.et_login, loginName);
        type(R.id.et_password, "secret88");
        type(R.id.et_confirm_password, "secret88");
        type(R.id.et_linkman, "王五");
        type(R.id.et_mobile, mobile);
        ((CheckBox) a.findViewById(R.id.ck_register)).setChecked(true);
    }

    /** Picks the user type as on a phone (only a change is reported). */
    private void pickType(String type) {
        // With this property the spinner reports a selection only when it changes, as on a device.
        // It is cleared in finally so other tests keep Robolectric's default.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            Spinner spinner = a.findViewById(R.id.spinner);
            int position = 0;
            // Linear search of the adapter items by equality; a type not in the list runs past the
            // end and throws.
            while (!type.equals(spinner.getAdapter().getItem(position))) {
                position++;
            }
            spinner.setSelection(position);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
    }

    @Test
    public void registersWithTheSmsCodeAndThenLogsIn() throws Exception {
        open();
        fill("新建医疗器械公司", "wangwu01", "13712345678");
        pickType("厂家");
        // The send button is enabled only once the mobile passes its check, so the test waits for
        // it.
        waitFor(() -> a.findViewById(R.id.tv_send_verification).isEnabled());
        click(R.id.tv_send_verification);
        waitFor(() -> "发送成功".equals(toast()));
        // Uses the code the server recorded for this mobile.
        type(R.id.et_verification_code, server.lastSms("13712345678"));
        click(R.id.tv_register);
        waitFor(a::isFinishing);
        assertEquals("注册成功", toast());
        // Logs in from the test thread with the new credentials, proving the account exists on the
        // server.
        assertTrue(Logins.accepted("wangwu01", "secret88"));
    }

    @Test
    public void takenNamesAndMobileAreReportedAsTyped() {
        server.accounts().create("takenname", "secret88", "李四", "13700000001", "已有公司");
        open();
        // Typing alone triggers the check; no submit is needed.
        type(R.id.et_company, "已有公司");
        waitFor(() -> "该用户名已被其他用户使用!".equals(toast()));
        type(R.id.et_mobile, "13712345678");
        waitFor(() -> a.findViewById(R.id.tv_send_verification).isEnabled());
        type(R.id.et_mobile, "13700000001");
        waitFor(() -> "该手机已绑定其他机构!".equals(toast()));
        // The free number had enabled the send button, and the taken one must leave it disabled.
        assertFalse(a.findViewById(R.id.tv_send_verification).isEnabled());
    }

    @Test
    public void eachFieldCheckStopsWithItsMessage() {
        open();
        // The checks stop in a fixed order: scope, login name, password match, code length, user
        // type, then the server's code check. Each step fixes one field so that the next message
        // appears.
        click(R.id.tv_register);
        assertEquals("请选择业务范围!", toast());
        fill("新建医疗器械公司", "wang5", "13712345678");
        // wang5 has 5 characters, one short of the 6 to 20 required.
        click(R.id.tv_register);
        assertEquals("登录名6到20位数字字母组合!", toast());
        type(R.id.et_login, "wangwu01");
        type(R.id.et_confirm_password, "other888");
        click(R.id.tv_register);
        assertEquals("2次密码不一致!", toast());
        type(R.id.et_confirm_password, "secret88");
        // 12345 has five digits, one more than the four required.
        type(R.id.et_verification_code, "12345");
        click(R.id.tv_register);
        assertEquals("验证码的长度是4位!", toast());
        type(R.id.et_verification_code, "0000");
        click(R.id.tv_register);
        assertEquals("请选择用户类型!", toast());
        pickType("厂家");
        click(R.id.tv_register);
        // With the form now valid locally, the server rejects the 0000 code.
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(a.isFinishing());
    }

    @Test
    public void theFirstUserTypeCanBePicked() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true"); // a pick as on a phone: only a change is reported
        try {
            open();
            Spinner spinner = a.findViewById(R.id.spinner);
            int position = 0;
            while (!"耗材供应商".equals(spinner.getAdapter().getItem(position))) {
                position++;
            }
            spinner.setSelection(position);
            shadowOf(Looper.getMainLooper()).idle();
            // Picking this type must show the structure section.
            assertEquals(View.VISIBLE, a.findViewById(R.id.lin_structure).getVisibility());
            fill("耗材公司", "haocai01", "13712345679");
            // The code is requested from the server directly instead of through the send button.
            server.sendSms("13712345679");
            type(R.id.et_verification_code, server.lastSms("13712345679"));
            click(R.id.tv_register);
            waitFor(a::isFinishing);
            // The new organisation is found in the server store by name and must carry type value
            // 03.
            JsonObject org = server.store().find(AccountModule.ORGS, "orgName", "耗材公司");
            assertEquals("03", org.get("orgTypeValue").getAsString());
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
    }
}
