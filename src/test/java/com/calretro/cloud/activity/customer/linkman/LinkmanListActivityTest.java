package com.calretro.cloud.activity.customer.linkman;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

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
            person(c, "联系人" + i, String.format("1390000%04d", i));
        }
        ActivityController<LinkmanListActivity> screen = Robolectric.buildActivity(LinkmanListActivity.class).setup();
        Activity a = screen.get();
        RecyclerView list = a.findViewById(R.id.swipe_target);
        waitFor(() -> rows(list) == 20);
        ((SwipeToLoadLayout) a.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        waitFor(() -> rows(list) == 25);
        // back from a contact, the list starts again at its first page
        click(item(list, 21, R.id.lin_item));
        shadowOf(a).clearNextStartedActivities();
        screen.pause().stop().restart().start().resume();
        waitFor(() -> rows(list) == 20);

        ((EditText) a.findViewById(R.id.ev_customer)).setText("1381111");
        waitFor(() -> rows(list) == 1);
        assertEquals("王五", ((TextView) item(list, 0, R.id.tv_linkman_name)).getText().toString());
        assertEquals("第一人民医院", ((TextView) item(list, 0, R.id.tv_org_name)).getText().toString());

        click(item(list, 0, R.id.lin_item));
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(LinkManDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(wang, details.getStringExtra("personId"));
        assertEquals("linkman", details.getStringExtra("from"));

        click(item(list, 0, R.id.iv_linkman_phone));
        assertEquals("tel:13811112222", shadowOf(a).getNextStartedActivity().getDataString());
        click(a, R.id.tv_option);
        assertEquals(NewCustomerLinkManActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
