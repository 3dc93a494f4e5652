/*
 * Checks the order list screen, whose tabs are fragments in a view pager, each with a paged list
 * inside a swipe-to-load layout. The helpers reach a tab's list by asking the pager's adapter for
 * that page's fragment. The test seeds 22 orders, one of them in state 1. It checks paging, the
 * return to the first page on resume and after a filter, and the second tab's list.
 */
package com.calretro.cloud.activity.order;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calretro.cloud.R;
import com.calretro.cloud.fragment.OrderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OrderListTest extends OrderTestBase {

    private static RecyclerView list(OrderListActivity a, int page) {
        // Asks the pager's adapter for this page's fragment; the list is then looked up in that
        // fragment's view.
        OrderFragment f = (OrderFragment) ((ViewPager) a.findViewById(R.id.viewpager)).getAdapter().instantiateItem(a.findViewById(R.id.viewpager), page);
        // The list sits inside the swipe-to-load layout, which the test later reaches through
        // getParent().
        return f.getView().findViewById(R.id.swipe_target);
    }

    private static int count(OrderListActivity a, int page) {
        // Counts adapter items, not laid-out children, so rows off the screen are included.
        return list(a, page).getAdapter().getItemCount();
    }

    @Test
    public void listsPagesFiltersAndTabs() {
        setUpOrders();
        for (int i = 0; i < 21; i++) {
            order(false, false, "P001", 2, 1.2, 0.13);
        }
        // The last order added is put in state 1 and has 3 items of a single product.
        order(true, false, "P002", 3, 3.5, 0.13).addProperty("status", 1);

        ActivityController<OrderListActivity> c = Robolectric.buildActivity(OrderListActivity.class).setup();
        OrderListActivity a = c.get();
        waitFor(() -> count(a, 0) == 20);
        assertEquals("待提交", text(row(list(a, 0), 0), R.id.tv_order_status));
        // The first row is that last order: one kind, 3 items.
        assertEquals("共1种3件   合计：", text(row(list(a, 0), 0), R.id.tv_order_count));

        // load more appends the second page; coming back from a detail screen does not repeat it
        ((SwipeToLoadLayout) list(a, 0).getParent()).setLoadingMore(true);
        waitFor(() -> count(a, 0) == 22);
        c.pause().resume();
        // Resuming reloads the first page of 20 rows instead of adding the second page again.
        waitFor(() -> count(a, 0) == 20);

        // a filter starts again at the first page
        ((SwipeToLoadLayout) list(a, 0).getParent()).setLoadingMore(true);
        waitFor(() -> count(a, 0) == 22);
        a.findViewById(R.id.lin_screen).performClick();
        idleMain();
        a.findViewById(R.id.rb_urgent2).performClick();
        idleMain();
        a.findViewById(R.id.tv_commit).performClick();
        // The chosen filter narrows the 22 orders to a single row.
        waitFor(() -> count(a, 0) == 1);
        assertEquals(CUSTOMER, text(row(list(a, 0), 0), R.id.tv_order_hospital));

        // the 待出库 tab with the filter reset: the 21 orders waiting for stock-out
        a.findViewById(R.id.lin_screen).performClick();
        idleMain();
        a.findViewById(R.id.tv_reset).performClick();
        idleMain();
        // Committing the reset filter reloads the first tab.
        a.findViewById(R.id.tv_commit).performClick();
        // the reset's list is in before the tab asks again (the tabs' replies could cross)
        waitFor(() -> count(a, 0) == 20);
        a.findViewById(R.id.lin_order2).performClick();
        // The second tab lists one order, shown as 待提交.
        waitFor(() -> count(a, 1) == 1);
        assertEquals("待提交", text(row(list(a, 1), 0), R.id.tv_order_status));
    }
}
