/*
 * Tests the order search screen against orders saved through the base class. It covers the keyword
 * history, kept as a JSON array string in shared preferences under "search_json", and leaving the
 * screen while an answer is still pending. search() types a keyword, idles the main looper so the
 * text change is processed, then clicks search. results() reads the adapter count, because the
 * rows arrive asynchronously.
 */
package com.calretro.cloud.activity.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.utils.StorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class OrderSearchTest extends OrderTestBase {

    /**
     * Counts adapter items rather than laid-out children, so the number reflects loaded data even
     * before layout.
     */
    private static int results(OrderSerachActivity a) {
        return ((RecyclerView) a.findViewById(R.id.swipe_target)).getAdapter().getItemCount();
    }

    private static void search(OrderSerachActivity a, String keyword) {
        ((EditText) a.findViewById(R.id.ev_order)).setText(keyword);
        idleMain();
        a.findViewById(R.id.tv_commit).performClick();
        idleMain();
    }

    private static String history() {
        return StorageUtils.getSharedPreferences().getString("search_json", "");
    }

    @Test
    public void leavingWhileASearchRunsIsQuiet() throws InterruptedException {
        setUpOrders();
        // An order must exist so that the pending search has something to answer with.
        order(false, false, "P001", 2, 1.2, 0.13);
        ActivityController<OrderSerachActivity> c = Robolectric.buildActivity(OrderSerachActivity.class).setup();
        // the stand-in answers nothing while its store is held: the answer comes after the screen is gone
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Holding the store's monitor keeps the server from answering. The search and the
        // activity's full teardown therefore both happen before any response reaches the main
        // thread.
        synchronized (server.store()) {
            search(c.get(), "P001");
            c.pause().stop().destroy();
            main.idle();
        }
        // (waitFor would take a crash in the answer for "not laid out yet")
        for (long deadline = System.currentTimeMillis() + 30_000; main.isIdle() && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(10);
        }
        main.idle();
    }

    @Test
    public void searchesAndKeepsAndClearsHistory() {
        setUpOrders();
        order(false, false, "P001", 2, 1.2, 0.13);
        order(false, false, "P001", 5, 1.2, 0.13);
        // Two P001 orders and one P002 order are saved. P002 therefore matches one row with this
        // order's number, and P001 later matches two.
        String no = order(true, false, "P002", 3, 3.5, 0.13).get("orderNo").getAsString();

        OrderSerachActivity a = Robolectric.buildActivity(OrderSerachActivity.class).setup().get();
        search(a, "P002");
        waitFor(() -> results(a) == 1);
        assertEquals(no, text(row(a.findViewById(R.id.swipe_target), 0), R.id.tv_order_no));
        assertEquals("[\"P002\"]", history());

        // the next visit shows the keyword; tapping it searches again
        OrderSerachActivity b = Robolectric.buildActivity(OrderSerachActivity.class).setup().get();
        // history_fl holds one chip view per saved keyword, and this visit starts with the single
        // keyword recorded above.
        ViewGroup chips = b.findViewById(R.id.history_fl);
        assertEquals(1, chips.getChildCount());
        chips.getChildAt(0).findViewById(R.id.tv_serach_value).performClick();
        waitFor(() -> results(b) == 1);

        // cleared history records the next keyword
        b.findViewById(R.id.tv_order_dustbin).performClick();
        // Clearing needs the dialog's confirm. It empties both the chips and the stored array, and
        // the array then starts again from the next keyword.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_waring_commit).performClick();
        assertEquals(0, chips.getChildCount());
        assertEquals("[]", history());
        search(b, "P001");
        waitFor(() -> results(b) == 2);
        assertEquals("[\"P001\"]", history());
    }
}
