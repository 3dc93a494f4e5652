/*
 * Drives the profile screen against the test server after a login. It reads the shown profile,
 * changes gender, uploads an avatar through the image selector and switches organisation. Row
 * menus go through pick, which opens a row's dialog and taps an entry by its position in the
 * dialog's list, so a change in menu order changes what each test selects. Each change is
 * confirmed by reading the server's accounts or session back.
 */
package com.calretro.cloud.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.AppTest;
import com.calretro.cloud.R;
import com.calretro.cloud.utils.SharedUtils;
import com.donkingliang.imageselector.ImageSelectorActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest extends AppTest {
    /**
     * Set by open, or rebuilt directly in the last test; text and pick both read from it.
     */
    private InfoActivity a;

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The profile arrives asynchronously, so open waits until the name is filled before any field
     * is read.
     */
    private void open() {
        a = Robolectric.buildActivity(InfoActivity.class).setup().get();
        waitFor(() -> text(R.id.tv_info_name).length() > 0);
    }

    /** Taps a row of the row's menu, then picks the menu's entry at the position. */
    private void pick(int row, int position) {
        a.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The menu is taken to be the newest dialog Robolectric has recorded.
        Dialog menu = ShadowDialog.getLatestDialog();
        RecyclerView list = menu.findViewById(R.id.maintain_week_recycler);
        // Position counts the list's child views, so position 1 is the second entry.
        list.getChildAt(position).findViewById(R.id.lin_dialog).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheProfileAndChangesGender() {
        login("zhangsan01", "某医院");
        open();
        assertEquals("张三", text(R.id.tv_info_name));
        assertEquals("女", text(R.id.tv_info_sex));
        // The phone is compared with whatever mobile the server holds for the logged-in user, not
        // with a literal.
        assertEquals(server.accounts().user(userId).get("mobile").getAsString(), text(R.id.tv_info_phone));
        assertEquals("某医院", text(R.id.tv_info_organization));
        assertEquals("01", text(R.id.tv_user_head));
        // Picks entry 1 of the gender menu; the server must then hold sex 1 and the screen must
        // show the matching label.
        pick(R.id.lin_info_sex, 1);
        waitFor(() -> "修改成功".equals(toast()));
        assertEquals(1, server.accounts().user(userId).get("sex").getAsInt());
        assertEquals("男", text(R.id.tv_info_sex));
    }

    @Test
    public void uploadsThePickedAvatar() throws Exception {
        login("zhangsan02", "某医院");
        File dir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // A few bytes beginning with the PNG signature, written to the app's pictures folder so
        // the selector lists a row named me.png.
        Files.write(new File(dir, "me.png").toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        open();
        pick(R.id.lin_info_head, 1);
        // The avatar entry starts the selector for a result, and the same intent builds it here so
        // its extras reach the selector.
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        ImageSelectorActivity picker = Robolectric.buildActivity(ImageSelectorActivity.class, started.intent).setup().get();
        TextView file = findText(picker.getWindow().getDecorView(), "me.png");
        file.performClick();
        // The selector's result intent is passed back to the profile screen as RESULT_OK, which
        // leads to the upload awaited below.
        Intent result = shadowOf(picker).getResultIntent();
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, result);
        JsonObject user = server.accounts().user(userId);
        waitFor(() -> user.has("imageUrl"));
        String url = user.get("imageUrl").getAsString();
        // Strips the server base URL and the "oss/" segment, leaving the storage key checked
        // below.
        String key = url.substring(server.baseUrl().length() + "oss/".length());
        assertTrue(key, key.startsWith("ebei-app/userImage/ebei_app/Android"));
        String local = result.getStringArrayListExtra("select_result").get(0);
        // The stored bytes must equal the file the selector returned, read from the first
        // select_result path.
        assertArrayEquals(Files.readAllBytes(new File(local).toPath()), server.file(key));
    }

    @Test
    public void switchesOrganisation() {
        login("zhangsan03", "某医院");
        // addOrg returns the new organisation's id, later compared with the saved id and the
        // session's.
        String second = server.accounts().addOrg(userId, "第二医院");
        open();
        pick(R.id.lin_info_organization, 1);
        waitFor(() -> second.equals(SharedUtils.getOrgId()));
        assertEquals("第二医院", SharedUtils.getOrgName());
        assertEquals("第二医院", text(R.id.tv_info_organization));
        String token = com.calretro.cloud.utils.StorageUtils.getSharedPreferences().getString("access_token_key", "");
        // The session is looked up by the saved access token, showing the switch reached the
        // server and not only local storage.
        assertEquals(second, server.session(token).orgId);
    }

    @Test
    public void theOrganisationShownIsTheSavedOneAndMenusWaitForTheProfile() {
        login("zhangsan04", "某医院");
        String second = server.accounts().addOrg(userId, "第二医院");
        open();
        // Removing the second organisation after the screen loaded makes the server refuse the
        // switch, and the shown name must stay the first.
        server.accounts().user(userId).getAsJsonArray("orgIds").remove(new JsonPrimitive(second));   // left it meanwhile
        pick(R.id.lin_info_organization, 1);
        waitFor(() -> "不属于该机构".equals(toast()));
        assertEquals("某医院", text(R.id.tv_info_organization));

        // With the server stopped, the rebuilt screen gets no profile. The taps below have no
        // assertion, so the test only requires that they throw nothing.
        server.stop();   // no profile comes
        a = Robolectric.buildActivity(InfoActivity.class).setup().get();
        waitFor(() -> true);
        click(a, R.id.lin_info_organization);
        pick(R.id.lin_info_sex, 1);
    }

    /**
     * Searches depth-first, in child order, for the first TextView whose text equals the string;
     * returns null if none matches.
     */
    private static TextView findText(android.view.View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
