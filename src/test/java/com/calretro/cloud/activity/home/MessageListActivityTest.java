/*
 * Checks the message list: per-type unread badges, paging of 20, marking one message read via a
 * jump-type-1 message that runs the update check, and marking all as read. Messages are sent
 * through the fake server's HomeModule before the activity is built. Badges are read through a
 * helper that turns a hidden badge into an empty string.
 */
package com.calretro.cloud.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calretro.cloud.HomeAppTest;
import com.calretro.cloud.R;
import com.calretro.cloud.server.HomeModule;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Reading messages, and from a message the update check (jump type 1). */
@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest extends HomeAppTest {
    private MessageListActivity a;

    /**
     * A hidden badge counts as "", so a zero count is asserted as the empty string.
     */
    private String badge(int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE ? text(a, id) : "";
    }

    @Test
    public void tabsCountsReadingAndAllRead() {
        login("xiaoxi01", "消息医院");
        HomeModule messages = server.module(HomeModule.class);
        for (int i = 0; i < 24; i++) {
            // There are 24 plain business messages plus the update message (jump type 1), giving
            // 25 of type 1; type 2 has 2 and type 3 has 1.
            messages.send(userId, 1, "业务通知" + i, "内容", 0, null);
        }
        JsonObject update = messages.send(userId, 1, "新版本发布", "请更新", 1, null);
        messages.send(userId, 2, "放假通知", "内容", 0, null);
        messages.send(userId, 2, "培训通知", "内容", 0, null);
        messages.send(userId, 3, "系统维护", "内容", 3, null);
        a = Robolectric.buildActivity(MessageListActivity.class, new Intent().putExtra("msgType", "1")).setup().get();
        RecyclerView list = a.findViewById(R.id.swipe_target);
        waitFor(() -> count(list) == 20 && "25".equals(badge(R.id.tv_business_message_count)));
        assertEquals("2", badge(R.id.tv_inform_message_count));
        assertEquals("1", badge(R.id.tv_system_message_count));

        // The newest message, the update notice, is first.
        assertEquals("新版本发布", text(list.getChildAt(0), R.id.tv_message_title));
        click(list.getChildAt(0).findViewById(R.id.lin_item));
        // Reading it lowers the business badge from 25 to 24 and, through jump type 1, runs the
        // update check that reports the latest version.
        waitFor(() -> "24".equals(badge(R.id.tv_business_message_count)) && "已是最新版本~".equals(toast()));
        assertEquals(true, update.get("read").getAsBoolean());

        ((SwipeToLoadLayout) a.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        // Loading more adds the 5 remaining business messages to the first 20.
        waitFor(() -> count(list) == 25);
        click(a, R.id.tv_option);     // 全部已读: the list starts again at page 1
        waitFor(() -> count(list) == 20 && "".equals(badge(R.id.tv_system_message_count)));
        assertEquals("", badge(R.id.tv_business_message_count));

        click(a, R.id.rel_system_message);
        waitFor(() -> count(list) == 1);
        // After all-read, no stored message is left unread.
        assertFalse(server.store().all(HomeModule.MESSAGES).stream().anyMatch(m -> !m.get("read").getAsBoolean()));
    }
}
