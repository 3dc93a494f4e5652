/*
 * Checks that a department picked in the organisation picker, opened from the forms tab, is saved.
 * The test switches to the tab, taps its organisation row and confirms the picker was started for
 * a result. It then hands the main screen a result and reads the saved department back from shared
 * preferences.
 */
package com.calretro.cloud;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.calretro.cloud.activity.board.OrganizationActivity;
import com.calretro.cloud.utils.StorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The forms tab starts its organisation picker through the main screen, which passes the choice back. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    @Test
    public void formsTabGetsItsPickersResult() {
        login("zhuye01", "看板医院");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_forms).performClick();
        // Runs the work posted by the tab switch before the organisation row is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.lin_organization).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(OrganizationActivity.class.getName(), pick.getComponent().getClassName());

        // The 1 here is the result code. The keys read below end in a space and must match
        // exactly.
        shadowOf(main).receiveResult(pick, 1, new Intent().putExtra("deptName", "销售一部").putExtra("deptId", "d1"));
        assertEquals("销售一部", StorageUtils.getSharedPreferences().getString("boardDeptName ", null));
        assertEquals("d1", StorageUtils.getSharedPreferences().getString("boardDeptId ", null));
    }
}
