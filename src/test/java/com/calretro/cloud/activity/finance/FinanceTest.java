/*
 * Lists the financing products, opens the first one's details and applies for it, checking the
 * details formatting and that one application reaches the fake server.
 */
package com.calretro.cloud.activity.finance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.AppTest;
import com.calretro.cloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FinanceTest extends AppTest {
    @Test
    public void listsProductsAndApplies() {
        login("finance01", "资金测试公司");
        EbeiFinanceListActivity a = Robolectric.buildActivity(EbeiFinanceListActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.swipe_target);
        waitFor(() -> count(list) == 2);
        list.measure(0, 0);
        // The RecyclerView gets a size and layout so it binds view holders;
        // findViewHolderForAdapterPosition can return null for unbound rows.
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lin_item).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        EbeiFinanceDetailsActivity d = Robolectric.buildActivity(EbeiFinanceDetailsActivity.class, next).setup().get();
        assertEquals("500000.00", ((TextView) d.findViewById(R.id.tv_max_limit)).getText().toString());
        assertEquals("6.5%", ((TextView) d.findViewById(R.id.tv_rate)).getText().toString());
        // Pending main-thread work on the details screen runs before the apply click.
        shadowOf(Looper.getMainLooper()).idle();
        d.findViewById(R.id.tv_apply_limit).performClick();
        waitFor(() -> server.store().all("financeApplications").size() == 1);
    }
}
