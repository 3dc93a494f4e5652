/*
 * Walks the three-step password reset: account plus captcha, then SMS code, then new password. It
 * also covers the error paths of each step. Each step starts the next one for a result; the test
 * builds that screen from the captured intent, and on success hands result code 1000 back down the
 * chain by hand. Captcha and SMS codes come from the fake server, so the tests type the real
 * values or a deliberately wrong one.
 */
package com.calretro.cloud.activity.forget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.calretro.cloud.AppTest;
import com.calretro.cloud.R;
import com.calretro.cloud.activity.LoginActivity;
import com.calretro.cloud.activity.Logins;
import com.calretro.cloud.server.ProfileModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ForgetPwdTest extends AppTest {

    /** The next screen the activity started for a result, of the class (the login screen's earlier start is skipped). */
    private static ShadowActivity.IntentForResult nextForResult(Activity a, Class<?> cls) {
        // A one-element array lets the lambda store the match it finds.
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        waitFor(() -> {
            // Each call takes one recorded start off the queue, so starts of other classes are
            // dropped while polling.
            ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
            if (r != null && r.intent.getComponent().getClassName().equals(cls.getName())) {
                found[0] = r;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private ForgetPwdActivity first() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_login_forget).performClick();
        ForgetPwdActivity a = Robolectric.buildActivity(ForgetPwdActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // The captcha image loads asynchronously; the captcha text is only known once it has been
        // fetched.
        waitFor(() -> ((ImageView) a.findViewById(R.id.iv_code)).getDrawable() != null);
        return a;
    }

    @Test
    public void resetsThePasswordThroughTheThreeSteps() throws Exception {
        server.accounts().create("zhaoliu01", "oldpass1", "赵六", "13922223333", "某医院");
        ForgetPwdActivity a = first();
        type(a, R.id.ed_forget_username, "zhaoliu01");
        type(a, R.id.ed_forget_vercode, server.module(ProfileModule.class).lastCaptcha());
        click(a, R.id.tv_forget_next);
        ShadowActivity.IntentForResult toSecond = nextForResult(a, ForgetPwdSecondActivity.class);
        ForgetPwdSecondActivity b = Robolectric.buildActivity(ForgetPwdSecondActivity.class, toSecond.intent).setup().get();
        assertEquals("赵六", ((TextView) b.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13922223333", ((TextView) b.findViewById(R.id.tv_phone)).getText().toString());
        click(b, R.id.tv_vercode);
        // The SMS code exists only after the send succeeds, so the test waits for the toast before
        // reading it.
        waitFor(() -> "发送成功".equals(toast()));
        type(b, R.id.ed_vercode, server.lastSms("13922223333"));
        click(b, R.id.tv_forget_next);
        ShadowActivity.IntentForResult toThird = nextForResult(b, ForgetPwdThirdActivity.class);
        ForgetPwdThirdActivity c = Robolectric.buildActivity(ForgetPwdThirdActivity.class, toThird.intent).setup().get();
        type(c, R.id.ed_password, "newpass1");
        type(c, R.id.ed_password2, "newpass1");
        click(c, R.id.tv_forget_next);
        waitFor(c::isFinishing);
        // Code 1000 signals a completed reset; the second and first screens each finish on
        // receiving it, which closes the whole chain.
        assertEquals(1000, shadowOf(c).getResultCode());
        shadowOf(b).receiveResult(toThird.intent, 1000, new Intent());
        shadowOf(a).receiveResult(toSecond.intent, 1000, new Intent());
        assertTrue(b.isFinishing() && a.isFinishing());
        assertTrue(Logins.accepted("zhaoliu01", "newpass1"));
        assertFalse(Logins.accepted("zhaoliu01", "oldpass1"));
    }

    @Test
    public void wrongCaptchaOrSmsCodeStops() throws Exception {
        server.accounts().create("zhaoliu02", "oldpass1", "赵六", "13922224444", "某医院");
        ForgetPwdActivity a = first();
        String shown = server.module(ProfileModule.class).lastCaptcha();
        ImageView image = a.findViewById(R.id.iv_code);
        // The refresh is detected by the drawable changing identity; after it, the remembered
        // captcha is stale and must be rejected.
        Object before = image.getDrawable();
        click(a, R.id.iv_code);
        waitFor(() -> image.getDrawable() != before);
        type(a, R.id.ed_forget_username, "zhaoliu02");
        type(a, R.id.ed_forget_vercode, shown);
        click(a, R.id.tv_forget_next);
        waitFor(() -> "图形验证码错误".equals(toast()));
        type(a, R.id.ed_forget_vercode, server.module(ProfileModule.class).lastCaptcha());
        click(a, R.id.tv_forget_next);
        ActivityController<ForgetPwdSecondActivity> second = Robolectric.buildActivity(ForgetPwdSecondActivity.class,
                nextForResult(a, ForgetPwdSecondActivity.class).intent).setup();
        ForgetPwdSecondActivity b = second.get();
        click(b, R.id.tv_vercode);
        waitFor(() -> "发送成功".equals(toast()));
        // The typed code always differs from the one sent: "1111" if the sent code is "0000",
        // otherwise "0000".
        type(b, R.id.ed_vercode, "0000".equals(server.lastSms("13922224444")) ? "1111" : "0000");
        click(b, R.id.tv_forget_next);
        waitFor(() -> "验证码错误".equals(toast()));

        // a resend, once the countdown is over, answered only once the screen is gone
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // Holding the store's lock while the screen is torn down keeps the server from answering
        // the resend until the activity is destroyed; letRepliesArrive then delivers the late
        // reply.
        synchronized (server.store()) {
            click(b, R.id.tv_vercode);
            second.pause().stop().destroy();
        }
        letRepliesArrive();
    }

    @Test
    public void newPasswordChecks() {
        // The userId is never verified by SMS in this test, so even a valid password is refused at
        // the last check.
        Intent intent = new Intent().putExtra("userId", "nobody");
        ForgetPwdThirdActivity c = Robolectric.buildActivity(ForgetPwdThirdActivity.class, intent).setup().get();
        // The checks run in order: length ("abc12" has 5 characters, below the 6 minimum), then
        // the match between the two fields, then special characters.
        type(c, R.id.ed_password, "abc12");
        type(c, R.id.ed_password2, "abc12");
        click(c, R.id.tv_forget_next);
        assertEquals("请输入6～20位密码", toast());
        type(c, R.id.ed_password, "abc123");
        type(c, R.id.ed_password2, "abc124");
        click(c, R.id.tv_forget_next);
        assertEquals("密码不一致", toast());
        type(c, R.id.ed_password, "abc12#");
        type(c, R.id.ed_password2, "abc12#");
        click(c, R.id.tv_forget_next);
        assertEquals("密码不可带特殊字符", toast());
        type(c, R.id.ed_password, "abc123");
        type(c, R.id.ed_password2, "abc123");
        click(c, R.id.tv_forget_next);
        // This toast comes from the server round trip, so the test waits for it rather than
        // reading it at once.
        waitFor(() -> "请先完成短信验证".equals(toast()));
        assertFalse(c.isFinishing());
    }
}
