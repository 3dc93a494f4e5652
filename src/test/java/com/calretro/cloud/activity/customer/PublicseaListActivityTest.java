/*
 * Checks the public sea list screen. The first test walks through one activity in turn: the grade
 * filter panel, the region popup, the add button and the back button. The second test checks that
 * a pause and resume keeps the list's row count unchanged.
 */
package com.calretro.cloud.activity.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.activity.customer.publicsea.PublicseaListActivity;
import com.calretro.cloud.ui.CommonPopWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The public sea screen: grade and region filters from the stand-in, new customer, back. */
@RunWith(RobolectricTestRunner.class)
public class PublicseaListActivityTest extends CustomerTest {

    @Test
    public void filtersOpensANewCustomerAndGoesBack() {
        Activity a = start(PublicseaListActivity.class, new Intent(app, PublicseaListActivity.class));
        assertEquals("浙江公海", text(a, R.id.tv_title));
        click(a, R.id.lin_grade_develop);
        assertEquals(View.VISIBLE, a.findViewById(R.id.lin_grade).getVisibility());
        // Picking the third first-level grade loads its second-level grades after a server reply,
        // hence the wait on rv_grade2.
        click(row(a.findViewById(R.id.rv_grade1), 2).findViewById(R.id.lin_item));
        RecyclerView levels = a.findViewById(R.id.rv_grade2);
        waitFor(() -> count(levels) == 2);
        assertEquals("重点企业", text(row(levels, 0), R.id.tv_grade_title));
        click(row(levels, 0).findViewById(R.id.iv_check));
        click(a, R.id.tv_commit);
        // Committing the grade filter must hide the panel again.
        assertEquals(View.GONE, a.findViewById(R.id.lin_grade).getVisibility());

        // openRegions from CustomerTest shows the region popup, which lives in the static
        // CommonPopWindow.mPopupWindow, so it is reached through that class rather than through
        // the activity.
        openRegions(a);
        click(CommonPopWindow.mPopupWindow.getContentView().findViewById(R.id.img_commit));
        assertTrue(!CommonPopWindow.mPopupWindow.isShowing());

        click(a, R.id.iv_add_client);
        // The add button only records an intent; the check is on its target class, not on a
        // running screen.
        assertEquals(NewCustomerActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a, R.id.iv_back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void aReturnShowsTheListOnce() {
        ActivityController<PublicseaListActivity> c = Robolectric.buildActivity(PublicseaListActivity.class,
                new Intent(app, PublicseaListActivity.class)).setup();
        RecyclerView rows = c.get().findViewById(R.id.swipe_target);
        // The count is asserted right after setup() without waitFor, so the four rows are expected
        // once create through resume has run.
        assertEquals(4, count(rows));
        // If resume appended a second load instead of replacing the first, the count would become
        // 8; it must stay 4.
        c.pause().resume();
        assertEquals(4, count(rows));
    }
}
