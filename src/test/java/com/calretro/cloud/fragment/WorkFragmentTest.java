/*
 * Tests the Work tab. Every entry in the two groups of its grid must start the expected screen,
 * and the entries of the first group pass their one-based page number. The sign-in screen reached
 * last must open a sign-in's details from its history list. screens is indexed like the grid,
 * group first and then entry, so reordering the grid means reordering this table.
 */
package com.calretro.cloud.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.HomeAppTest;
import com.calretro.cloud.MainActivity;
import com.calretro.cloud.R;
import com.calretro.cloud.activity.approve.WorkflowDisposeListActivity;
import com.calretro.cloud.activity.customer.CustomerListActivity;
import com.calretro.cloud.activity.customer.business.BusinessListActivity;
import com.calretro.cloud.activity.customer.department.DeparmentListActivity;
import com.calretro.cloud.activity.customer.department.DeviceListActivity;
import com.calretro.cloud.activity.customer.followup.FollowUpListActivity;
import com.calretro.cloud.activity.customer.linkman.LinkmanListActivity;
import com.calretro.cloud.activity.customer.signin.RelevanceSignInListActivity;
import com.calretro.cloud.activity.customer.signin.SignInActivity;
import com.calretro.cloud.activity.customer.signin.SignInDetailsActivity;
import com.calretro.cloud.server.ContactsModule;
import com.calretro.cloud.server.Json;
import com.calretro.cloud.utils.SharedUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Work tab: each entry opens its screen; sign-in is told where it was opened from. */
@RunWith(RobolectricTestRunner.class)
public class WorkFragmentTest extends HomeAppTest {

    @Test
    public void eachEntryOpensItsScreen() {
        login("gongzuo01", "工作医院");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_work).performClick();
        // Idling lets the tab's lists lay out before their children are read by index.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView groups = main.findViewById(R.id.rv_work);
        Class<?>[][] screens = {
                {WorkflowDisposeListActivity.class, WorkflowDisposeListActivity.class, WorkflowDisposeListActivity.class},
                {CustomerListActivity.class, FollowUpListActivity.class, DeparmentListActivity.class, BusinessListActivity.class,
                        LinkmanListActivity.class, DeviceListActivity.class, SignInActivity.class}};
        Intent started = null;
        for (int g = 0; g < screens.length; g++) {
            // Each group row holds its own inner list of entries.
            RecyclerView entries = groups.getChildAt(g).findViewById(R.id.rv_item_work);
            for (int e = 0; e < screens[g].length; e++) {
                entries.getChildAt(e).findViewById(R.id.lin_item_work).performClick();
                // getNextStartedActivity consumes the recorded start, so each click is checked
                // against its own intent.
                started = shadowOf(main).getNextStartedActivity();
                assertEquals(screens[g][e].getName(), started.getComponent().getClassName());
                if (g == 0) {
                    // The three entries of the first group open the same list screen, each on its
                    // own page: 1, 2 and 3.
                    assertEquals(e + 1, started.getIntExtra("pageNo", 0));
                }
            }
        }

        // sign-in is the general entry: a row of its history opens the sign-in's details
        server.store().add(ContactsModule.SIGNINS, Json.obj("signId", "1", "orgId", SharedUtils.getOrgId(),
                "partnerOrgName", "第一人民医院", "signAt", System.currentTimeMillis(), "signUserId", userId));
        // started still holds the last intent, from the sign-in entry, so the screen is built with
        // the extras the Work tab gave it.
        SignInActivity signIn = start(SignInActivity.class, started);
        click(signIn, R.id.lin_history);
        RelevanceSignInListActivity history = next(signIn, RelevanceSignInListActivity.class);
        RecyclerView signIns = history.findViewById(R.id.swipe_target);
        waitFor(() -> count(signIns) == 1);
        click(row(signIns, 0).findViewById(R.id.lin_item));
        next(history, SignInDetailsActivity.class);
    }
}
