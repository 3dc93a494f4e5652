/*
 * Checks the server-address screen, reached by tapping the login logo five times. The field starts
 * with the current address, and a preset fills it in. A saved address that includes a scheme is
 * where the next Retrofit request goes. An address lacking a scheme is refused and the stored
 * address left as it was.
 */
package com.calretro.cloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.AppTest;
import com.calretro.cloud.R;
import com.calretro.cloud.api.Config;
import com.calretro.cloud.manager.RetrofitManager;
import com.calretro.cloud.model.BaseRequestBean;
import com.calretro.cloud.server.ProfileModule;
import com.calretro.cloud.server.StubServer;
import com.calretro.cloud.utils.BeanToJsonUtil;
import com.calretro.cloud.utils.SharedUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IpconfigActivityTest extends AppTest {

    private IpconfigActivity open() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        for (int i = 0; i < 5; i++) {
            login.findViewById(R.id.iv_login_logo).performClick();
        }
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(IpconfigActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(IpconfigActivity.class, intent).setup().get();
    }

    @Test
    public void savedAddressIsWhereTheNextRequestGoes() throws Exception {
        IpconfigActivity a = open();
        EditText field = a.findViewById(R.id.et_num);
        assertEquals(server.baseUrl(), field.getText().toString());
        RecyclerView presets = a.findViewById(R.id.rv_ip);
        presets.getChildAt(0).findViewById(R.id.lin_item).performClick();
        assertEquals("https://erp.corp-cloud.example/", field.getText().toString());

        // A second server, so a request can be told apart by which server receives it.
        StubServer other = StubServer.start(0);
        try {
            field.setText(other.baseUrl());
            a.findViewById(R.id.tv_commit).performClick();
            assertEquals("配置成功", toast());
            assertTrue(a.isFinishing());
            assertEquals(other.baseUrl(), SharedUtils.getipconfig());
            // Sent synchronously through the shared RetrofitManager. Only the second server
            // records a captcha, which shows the saved address took effect without restarting
            // anything.
            RetrofitManager.getDefault().requestForgetImage(BeanToJsonUtil.toJson(
                    new BaseRequestBean(Config.MENUCATEGORY, Config.SYSTEMCATEGORY, Config.CHANNELREQUESETTYPE))).execute();
            assertNotNull(other.module(ProfileModule.class).lastCaptcha());
            assertNull(server.module(ProfileModule.class).lastCaptcha());
        } finally {
            // Stopped in finally so a failed assertion does not leave the second server running.
            other.stop();
        }
    }

    @Test
    public void addressWithoutSchemeIsRefused() {
        IpconfigActivity a = open();
        ((EditText) a.findViewById(R.id.et_num)).setText("192.168.3.145:9003/");
        // The typed value has a host and port but no scheme.
        a.findViewById(R.id.tv_commit).performClick();
        assertEquals("地址规格不正确", toast());
        assertFalse(a.isFinishing());
        // The stored address must still be the original one.
        assertEquals(server.baseUrl(), SharedUtils.getipconfig());
    }
}
