package com.calretro.cloud.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.HomeAppTest;
import com.calretro.cloud.MainActivity;
import com.calretro.cloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J8 (Work tab): each entry opens its screen; sign-in is told where it was opened from (G1). */
@RunWith(RobolectricTestRunner.class)
public class WorkFragmentTest extends HomeAppTest {

    @Test
    public void eachEntryOpensItsScreen() {
        inBuild("com.calretro.cloud.fragment.WorkFragment");
        login("gongzuo01", "工作医院");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_work).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView groups = main.findViewById(R.id.rv_work);
        String p = "com.calretro.cloud.activity.";
        String[][] screens = {
                {p + "approve.WorkflowDisposeListActivity", p + "approve.WorkflowDisposeListActivity", p + "approve.WorkflowDisposeListActivity"},
                {p + "customer.CustomerListActivity", p + "customer.followup.FollowUpListActivity", p + "customer.department.DeparmentListActivity",
                        p + "customer.business.BusinessListActivity", p + "customer.linkman.LinkmanListActivity",
                        p + "customer.department.DeviceListActivity", p + "customer.signin.SignInActivity"}};
        Intent started = null;
        for (int g = 0; g < screens.length; g++) {
            RecyclerView entries = groups.getChildAt(g).findViewById(R.id.rv_item_work);
            for (int e = 0; e < screens[g].length; e++) {
                entries.getChildAt(e).findViewById(R.id.lin_item_work).performClick();
                started = shadowOf(main).getNextStartedActivity();
                assertEquals(screens[g][e], started.getComponent().getClassName());
                if (g == 0) {
                    assertEquals(e + 1, started.getIntExtra("pageNo", 0));
                }
            }
        }
        assertEquals("work", started.getStringExtra("from"));
    }
}
