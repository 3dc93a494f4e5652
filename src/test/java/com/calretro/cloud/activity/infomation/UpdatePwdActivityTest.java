/*
 * Checks the password-change screen: a good change ends the session and returns to login, and bad
 * input is refused. The fill helper types the old password, the new one and its repeat, presses
 * commit and idles the main looper. A mismatched repeat and a disallowed character produce their
 * toasts by the time fill returns, so those are read at once. A wrong old password needs the
 * server's reply, so that toast is waited for.
 */
package com.calretro.cloud.activity.infomation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.calretro.cloud.AppTest;
import com.calretro.cloud.R;
import com.calretro.cloud.activity.LoginActivity;
import com.calretro.cloud.activity.Logins;
import com.calretro.cloud.utils.StorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdatePwdActivityTest extends AppTest {
    private UpdatePwdActivity a;

    private void fill(String old, String pass1, String pass2) {
        ((TextView) a.findViewById(R.id.ed_old_password)).setText(old);
        ((TextView) a.findViewById(R.id.ed_password)).setText(pass1);
        ((TextView) a.findViewById(R.id.ed_password2)).setText(pass2);
        a.findViewById(R.id.tv_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newPasswordIsStoredAndTheAppReturnsToLogin() throws Exception {
        login("zhouqi01", "某医院");
        // The token is captured before the change so its server session can be checked afterwards.
        String token = StorageUtils.getSharedPreferences().getString("access_token_key", "");
        a = Robolectric.buildActivity(UpdatePwdActivity.class).setup().get();
        fill("pass1234", "newpass9", "newpass9");
        waitFor(a::isFinishing);
        assertEquals("修改密码成功", toast());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The default here is null, so reading the empty string shows the token was overwritten
        // with "" rather than removed.
        assertEquals("", StorageUtils.getSharedPreferences().getString("access_token_key", null));
        // The server no longer knows the old token.
        assertNull(server.session(token));
        // After the change the new password is accepted and the old one is refused.
        assertTrue(Logins.accepted("zhouqi01", "newpass9"));
        assertFalse(Logins.accepted("zhouqi01", "pass1234"));
    }

    @Test
    public void oldPasswordAndRepeatAreChecked() {
        login("zhouqi02", "某医院");
        a = Robolectric.buildActivity(UpdatePwdActivity.class).setup().get();
        fill("pass1234", "newpass9", "newpass8");
        assertEquals("2次新密码不相同~", toast());
        // The repeat matches here, so only the '$' characters can trigger the format refusal.
        fill("pass1234", "newpa$$9", "newpa$$9");
        assertEquals("新密码格式不正确~", toast());
        fill("wrong999", "newpass9", "newpass9");
        waitFor(() -> "原密码错误".equals(toast()));
        // None of the three refusals closes the screen.
        assertFalse(a.isFinishing());
    }
}
