/*
 * Walks through the pick screens: the pick list with its filter panel, opening a task's details,
 * and from the details the warehouse chooser and both popup entries. No data is seeded in this
 * class, and each list is expected to show four rows. next() and click() come from AppTest and
 * connect each screen to the one it starts.
 */
package com.calretro.cloud.activity.pickinventory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.AppTest;
import com.calretro.cloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PickTest extends AppTest {

    /**
     * Reads the adapter's count, not the laid-out rows, for the list with the given id.
     */
    private static int rows(Activity a, int list) {
        return ((RecyclerView) a.findViewById(list)).getAdapter().getItemCount();
    }

    /**
     * The popup opens from the details icon and is found through the application shadow, since a
     * PopupWindow is not a Dialog and ShadowDialog does not see it.
     */
    private static void popup(PickDetailsActivity d, int item) {
        click(d, R.id.iv_pick_pop);
        PopupWindow p = shadowOf(d.getApplication()).getLatestPopupWindow();
        p.getContentView().findViewById(item).performClick();
    }

    @Test
    public void pickScreensOpenEachOther() {
        PickListActivity list = Robolectric.buildActivity(PickListActivity.class).setup().get();
        assertEquals("按单拣货", ((android.widget.TextView) list.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(4, rows(list, R.id.swipe_target));
        click(list, R.id.lin_filtrate_develop);
        assertEquals(View.VISIBLE, list.findViewById(R.id.lin_filtrate).getVisibility());
        // Clicking the bottom bar hides the filter panel that lin_filtrate_develop opened.
        click(list, R.id.lin_bottom);
        assertEquals(View.GONE, list.findViewById(R.id.lin_filtrate).getVisibility());

        RecyclerView tasks = list.findViewById(R.id.swipe_target);
        // findViewHolderForAdapterPosition only returns rows that have been laid out. Position 0
        // has been laid out after setup.
        tasks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lin_pick).performClick();
        PickDetailsActivity d = next(list, PickDetailsActivity.class);
        // The details title shows the first task's number.
        assertEquals("CK829182910021", ((android.widget.TextView) d.findViewById(R.id.tv_title)).getText().toString());

        click(d, R.id.tv_warehouse);
        assertEquals(4, rows(next(d, ChooseWareHouseActivtiy.class), R.id.rv_warehouse));
        popup(d, R.id.lin_pop_order);
        assertEquals(4, rows(next(d, OrderProductListActivity.class), R.id.swipe_target));
        popup(d, R.id.lin_pop_setting);
        assertEquals(4, rows(next(d, PickSettingActivity.class), R.id.swipe_target));
    }
}
