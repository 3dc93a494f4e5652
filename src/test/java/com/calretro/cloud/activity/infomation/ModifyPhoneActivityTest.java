/*
 * Checks the phone-change screen opened from the info screen's phone row. A successful change
 * needs a well-formed new number, the SMS code the server sent to it and the account password. The
 * second test tries a short number, a wrong password and a wrong code in turn, and each of these
 * must keep the screen open. It ends with a resend whose reply is held back until the screen has
 * been destroyed.
 */
package com.calretro.cloud.activity.infomation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.calretro.cloud.AppTest;
import com.calretro.cloud.R;
import com.calretro.cloud.activity.InfoActivity;
import com.calretro.cloud.utils.StorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ModifyPhoneActivityTest extends AppTest {
    /**
     * Kept so the test can drive the screen's lifecycle through to destroy at the end.
     */
    private ActivityController<ModifyPhoneActivity> screen;
    private ModifyPhoneActivity a;

    private void open() {
        login("qianjiu01", "某医院");
        // Writes the account's current number into shared preferences before the info screen
        // opens; the phone screen's old-number field is later compared with the server's value.
        StorageUtils.getSharedPreferences().edit().putString("moblie_num", server.accounts().user(userId).get("mobile").getAsString()).commit();
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        info.findViewById(R.id.lin_info_phone).performClick();
        // Builds the phone screen from the intent the phone row started, so it gets whatever
        // extras the info screen passes.
        screen = Robolectric.buildActivity(ModifyPhoneActivity.class, shadowOf(info).getNextStartedActivity()).setup();
        a = screen.get();
    }

    private void type(int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Clicks and then idles the main looper, so work posted by the click, such as a toast, has run
     * before the caller reads it.
     */
    private void click(int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newNumberIsCheckedAndStored() {
        open();
        String old = server.accounts().user(userId).get("mobile").getAsString();
        assertEquals(old, ((TextView) a.findViewById(R.id.tv_old_phone)).getText().toString());
        type(R.id.ed_new_phone, "13655556666");
        click(R.id.tv_vercode);
        waitFor(() -> "发送成功".equals(toast()));
        // The code is taken from what the server recorded as sent to this number.
        type(R.id.ed_vercode, server.lastSms("13655556666"));
        type(R.id.ed_old_pwd, "pass1234");
        click(R.id.tv_commit);
        waitFor(a::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("13655556666", server.accounts().user(userId).get("mobile").getAsString());
    }

    @Test
    public void badNumberWrongCodeOrPasswordStops() throws Exception {
        open();
        type(R.id.ed_new_phone, "1365555");
        click(R.id.tv_vercode);
        // There is no wait here because the seven-digit number is refused before any reply is
        // needed, so the toast is already shown after the idle.
        assertEquals("新手机号码格式不正确", toast());
        type(R.id.ed_new_phone, "13655557777");
        click(R.id.tv_vercode);
        waitFor(() -> "发送成功".equals(toast()));
        String code = server.lastSms("13655557777");
        type(R.id.ed_vercode, code);
        type(R.id.ed_old_pwd, "wrong1234");
        click(R.id.tv_commit);
        waitFor(() -> "密码错误".equals(toast()));
        // Picks a code sure to differ from the real one: if the sent code is 0000 it types 1111,
        // otherwise 0000.
        type(R.id.ed_vercode, "0000".equals(code) ? "1111" : "0000");
        type(R.id.ed_old_pwd, "pass1234");
        click(R.id.tv_commit);
        // The password is correct this time, so only the code can cause this refusal.
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(a.isFinishing());

        // a resend, once the countdown is over, answered only once the screen is gone
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // The click and the teardown both run while this thread holds the store's lock, so server
        // work that locks the store waits until the screen is destroyed.
        synchronized (server.store()) {
            click(R.id.tv_vercode);
            screen.pause().stop().destroy();
        }
        // Lets the held reply reach the destroyed screen; the test passes if that delivery throws
        // nothing.
        letRepliesArrive();
    }
}
