/*
 * Covers the contact list: pages of 20 rows, reloading the first page after returning from a
 * contact, search by phone digits, opening the details, dialling and the add button. 王五 plus 24
 * numbered contacts make 25 rows: a first page of 20 and 5 more on load-more.
 */
package com.calretro.cloud.activity.customer.linkman;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.calretro.cloud.R;
import com.calretro.cloud.activity.customer.ContactsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LinkmanListActivityTest extends ContactsTest {

    @Test
    public void listsPagesSearchesAndOpens() {
        login("linkman01", "测试医院");
        String c = customer("第一人民医院");
        String wang = person(c, "王五", "13811112222");
        for (int i = 1; i <= 24; i++) {
            // The numbers run from 13900000001 to 13900000024 and none contains 1381111, so the
            // later search matches only 王五.
            person(c, "联系人" + i, String.format("1390000%04d", i));
        }
        ActivityController<LinkmanListActivity> screen = Robolectric.buildActivity(LinkmanListActivity.class).setup();
        Activity a = screen.get();
        RecyclerView list = a.findViewById(R.id.swipe_target);
        waitFor(() -> count(list) == 20);
        ((SwipeToLoadLayout) a.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        waitFor(() -> count(list) == 25);
        // back from a contact, the list starts again at its first page
        click(row(list, 21).findViewById(R.id.lin_item));
        // Drops the details intent from that click, so the next getNextStartedActivity sees only
        // the later launches.
        shadowOf(a).clearNextStartedActivities();
        screen.pause().stop().restart().start().resume();
        // After the return, the list must shrink from 25 rows back to the first 20.
        waitFor(() -> count(list) == 20);

        ((EditText) a.findViewById(R.id.ev_customer)).setText("1381111");
        waitFor(() -> count(list) == 1);
        assertEquals("王五", text(row(list, 0), R.id.tv_linkman_name));
        assertEquals("第一人民医院", text(row(list, 0), R.id.tv_org_name));

        click(row(list, 0).findViewById(R.id.lin_item));
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(LinkManDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(wang, details.getStringExtra("personId"));
        assertEquals("linkman", details.getStringExtra("from"));

        // The phone icon on a row dials that contact instead of opening its details.
        click(row(list, 0).findViewById(R.id.iv_linkman_phone));
        assertEquals("tel:13811112222", shadowOf(a).getNextStartedActivity().getDataString());
        click(a, R.id.tv_option);
        assertEquals(NewCustomerLinkManActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
