/*
 * Checks the name-editing screen reached from the personal info screen. The first test seeds
 * gender 1 on the server account and follows the name row's intent into the editor. It saves a new
 * name, then checks that the gender sent along is kept on the server and that the info screen
 * shows the new name after it resumes. The second test checks that names containing a digit or a
 * symbol are refused.
 */
package com.calretro.cloud.activity.infomation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.calretro.cloud.AppTest;
import com.calretro.cloud.R;
import com.calretro.cloud.activity.InfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ModifyNameActivityTest extends AppTest {

    @Test
    public void newNameIsSavedAndShown() {
        login("sunba001", "某医院");
        server.accounts().user(userId).addProperty("sex", 1);
        ActivityController<InfoActivity> info = Robolectric.buildActivity(InfoActivity.class).setup();
        TextView name = info.get().findViewById(R.id.tv_info_name);
        // Waits for the account's current name to arrive from the server before the row is tapped.
        waitFor(() -> "张三".contentEquals(name.getText()));
        info.get().findViewById(R.id.lin_info_name).performClick();
        Intent intent = shadowOf(info.get()).getNextStartedActivity();
        // The server's sex value of 1 has to reach the editor as the gender extra.
        assertEquals(1, intent.getIntExtra("gender", -1));
        ModifyNameActivity a = Robolectric.buildActivity(ModifyNameActivity.class, intent).setup().get();
        ((TextView) a.findViewById(R.id.ed_name)).setText("孙八");
        a.findViewById(R.id.tv_commit).performClick();
        waitFor(a::isFinishing);
        assertEquals("修改成功", toast());
        // Saving the name must not change the gender the editor was given.
        assertEquals(1, server.accounts().user(userId).get("sex").getAsInt());
        // The same info screen is paused and resumed, and its existing name view must then show
        // the saved name.
        info.pause().resume();
        waitFor(() -> "孙八".contentEquals(name.getText()));
    }

    @Test
    public void digitsOrSymbolsAreRefused() {
        login("sunba002", "某医院");
        ModifyNameActivity a = Robolectric.buildActivity(ModifyNameActivity.class).setup().get();
        for (String bad : new String[]{"孙八8", "孙八!"}) {
            ((TextView) a.findViewById(R.id.ed_name)).setText(bad);
            a.findViewById(R.id.tv_commit).performClick();
            // Idling the main looper runs the click's posted work, so the refusal toast is there
            // when read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("不可输入特殊符号和数字", toast());
        }
        assertFalse(a.isFinishing());
        // The stored real name is still the preset one, so neither refused value reached the
        // server.
        assertEquals("张三", server.accounts().user(userId).get("realName").getAsString());
    }
}
