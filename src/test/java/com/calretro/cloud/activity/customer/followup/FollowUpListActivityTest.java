/*
 * Drives the follow-up list screen against records seeded through the ContactsTest helpers. It
 * checks paging, search, the filter panel, the ownership popup, deletion and the add button, then
 * checks that coming back to the screen reloads from the first page. Records get known times, so
 * order and counts can be worked out: the assertions expect the newest record first and 20 rows
 * per page.
 */
package com.calretro.cloud.activity.customer.followup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calretro.cloud.R;
import com.calretro.cloud.activity.customer.ContactsTest;
import com.calretro.cloud.server.ContactsModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;

@RunWith(RobolectricTestRunner.class)
public class FollowUpListActivityTest extends ContactsTest {
    /**
     * One hour in milliseconds, used to place records hours or a month before now.
     */
    private static final long HOUR = 3600_000L;

    @Test
    public void searchesFiltersPagesAndDeletes() throws Exception {
        login("follow01", "测试医院");
        String c = customer("第一人民医院");
        long now = System.currentTimeMillis();
        // Twenty-one visits one minute apart, so 拜访0 is the newest; with the two added below the
        // store holds 23 records, a first page of 20 and 3 more on load-more.
        for (int i = 0; i < 21; i++) {
            followUp(c, "拜访" + i, 1, now - i * 60_000L);
        }
        // Thirty days back: outside the week filter used later, and old enough to show a date
        // instead of 今天.
        long monthAgo = now - 30 * 24 * HOUR;
        followUp(c, "电话沟通", 2, monthAgo);
        // A second account whose leaderId is the logged-in user, so its record counts under the
        // subordinates view.
        String sub = server.accounts().create("follow01sub", "pass1234", "李四", "13900000009", "别的机构");
        server.accounts().user(sub).addProperty("leaderId", userId);
        String theirs = followUp(c, "微信联系", 3, now - 2 * HOUR);
        // The record is created by the logged-in user and then given the subordinate as its
        // author.
        row(ContactsModule.FOLLOWUPS, "followId", theirs).addProperty("addByUserId", sub);

        Activity a = start(FollowUpListActivity.class, new Bundle());
        RecyclerView list = a.findViewById(R.id.swipe_target);
        waitFor(() -> count(list) == 20);
        assertEquals("拜访0", text(row(list, 0), R.id.tv_follow_up_content));
        assertEquals("今天", text(row(list, 0), R.id.tv_follow_up_addtime));
        ((SwipeToLoadLayout) a.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        // Row 22 is the last one, the month-old record: 21 visits, then the subordinate's
        // two-hour-old record, then it.
        waitFor(() -> count(list) == 23);
        assertEquals(new SimpleDateFormat("yyyy-M-d").format(monthAgo),
                text(row(list, 22), R.id.tv_follow_up_addtime));

        ((EditText) a.findViewById(R.id.ev_customer)).setText("电话");
        // Only the month-old 电话沟通 record matches the search text; clearing the text goes back to a
        // first page of 20.
        waitFor(() -> count(list) == 1);
        ((EditText) a.findViewById(R.id.ev_customer)).setText("");
        waitFor(() -> count(list) == 20);

        click(a, R.id.iv_shaixuan);
        // The WeChat option keeps type 3 records, and only the subordinate's record has that type.
        click(a, R.id.rb_type_wechat);
        click(a, R.id.tv_commit);
        waitFor(() -> count(list) == 1);
        assertEquals("微信联系", text(row(list, 0), R.id.tv_follow_up_content));
        click(a, R.id.iv_shaixuan);
        click(a, R.id.rb_type_all);
        // All types within a week gives 21 visits plus the subordinate's record: 20 on the first
        // page, then 22 after load-more.
        click(a, R.id.tv_week);
        click(a, R.id.tv_commit);
        waitFor(() -> count(list) == 20);
        ((SwipeToLoadLayout) a.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        waitFor(() -> count(list) == 22);

        click(a, R.id.lin_customer_develop);
        // The ownership menu is a PopupWindow kept in the activity field mPopWindow and fetched
        // through field(), since its content view is not in the activity's view tree.
        click(((PopupWindow) field(a, "mPopWindow")).getContentView().findViewById(R.id.lin_pop_underling));
        waitFor(() -> count(list) == 1);
        assertEquals("我下属的", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());

        // Deleting goes through a confirm dialog, and the record must also be gone from the server
        // store.
        click(row(list, 0).findViewById(R.id.iv_delete));
        confirm();
        waitFor(() -> count(list) == 0);
        assertNull(row(ContactsModule.FOLLOWUPS, "followId", theirs));

        click(a, R.id.iv_add_client);
        Intent add = shadowOf(a).getNextStartedActivity();
        assertEquals(NewCustomerFollowUpActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("followup", add.getStringExtra("from"));
    }

    @Test
    public void backFromARecordTheListStartsAgainAtItsFirstPage() {
        login("follow08", "测试医院");
        String c = customer("第一人民医院");
        long now = System.currentTimeMillis();
        for (int i = 0; i < 23; i++) {
            followUp(c, "拜访" + i, 1, now - i * 60_000L);
        }
        ActivityController<FollowUpListActivity> screen = Robolectric.buildActivity(FollowUpListActivity.class).setup();
        Activity a = screen.get();
        RecyclerView list = a.findViewById(R.id.swipe_target);
        waitFor(() -> count(list) == 20);
        ((SwipeToLoadLayout) a.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        waitFor(() -> count(list) == 23);
        // After paging to all 23 rows, leaving and returning must drop the extra 3 rows and show
        // the first page again.
        screen.pause().stop().restart().start().resume();
        settle();
        assertEquals(20, count(list));
        assertEquals("拜访0", text(row(list, 0), R.id.tv_follow_up_content));
    }
}
