/*
 * Tests the My tab of MainActivity: the profile header, the version line, the update check with
 * its dialog and install, and an expired session. openMyTab builds the activity and switches to
 * the tab. Values arrive from the server asynchronously, so the assertions wait for them.
 * HomeModule.release publishes a version that the next check compares with the installed 1.0.0.
 */
package com.calretro.cloud.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.calretro.cloud.AppTest;
import com.calretro.cloud.MainActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.activity.LoginActivity;
import com.calretro.cloud.activity.SettingActivity;
import com.calretro.cloud.server.HomeModule;
import com.calretro.cloud.utils.StorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The My tab, the update check and install from it, and an expired login. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest extends AppTest {
    private MainActivity main;

    /**
     * Reads a view of main, so openMyTab must run first.
     */
    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void openMyTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_my).performClick();
    }

    @Test
    public void profileHeaderVersionAndSettings() {
        login("wode01", "我的医院");
        openMyTab();
        waitFor(() -> "张三".equals(text(R.id.tv_name)));
        assertEquals("01", text(R.id.tv_user_head));
        assertEquals("我的医院", text(R.id.tv_org));
        waitFor(() -> "已是最新版本 v1.0.0".equals(text(R.id.tv_version)));
        main.findViewById(R.id.iv_setting).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newerVersionShowsTheUpdateDialogAnEqualOneSaysLatest() throws Exception {
        login("wode02", "我的医院");
        openMyTab();
        main.findViewById(R.id.lin_updata).performClick();
        // No release has been published yet, so the first check reports that the app is up to
        // date.
        waitFor(() -> "已是最新版本~".equals(toast()));

        // After 1.0.1 is published, the same button shows the update dialog with that version and
        // its notes.
        server.module(HomeModule.class).release("1.0.1", 1, "修复已知问题", false);
        main.findViewById(R.id.lin_updata).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertEquals("医贝 v1.0.1", ((TextView) update.findViewById(R.id.tv_standard_content)).getText().toString());
        assertEquals("修复已知问题", ((TextView) update.findViewById(R.id.tv_standard_vice_content)).getText().toString());

        // The apk is uploaded where the download reads it from. Storage and install permissions
        // are granted so the positive button goes straight to downloading and installing.
        api("PUT", "oss/app/cloud-1.0.1.apk", "apk");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        update.findViewById(R.id.tv_standard_positive).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        // The install intent points at a content URI under the app's own authority and carries the
        // package-archive MIME type.
        assertEquals("content://com.calretro.cloud/update/Updateebei.apk", install.getData().toString());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void aNewerVersionWithFewerPartsIsStillNewer() {
        // The release is published before login, so the version line already shows an update on
        // opening. 1.1 has fewer parts than 1.0.0 and must still compare as newer.
        server.module(HomeModule.class).release("1.1", 1, "新功能", false);
        login("wode05", "我的医院");
        openMyTab();
        waitFor(() -> "检测到有新版本".equals(text(R.id.tv_version)));
        main.findViewById(R.id.lin_updata).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("医贝 v1.1", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_standard_content)).getText().toString());
    }

    @Test
    public void expiredLoginReturnsToTheLoginScreen() {
        login("wode04", "我的医院");
        // Ending the sessions invalidates the token. The tab's first request then fails, which
        // must finish main, start the login screen and leave an empty stored token.
        server.endSessions(userId);
        openMyTab();
        waitFor(main::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", StorageUtils.getSharedPreferences().getString("access_token_key", null));
    }
}
