/*
 * Checks the contact details screen: what it shows, the screens its buttons open and with which
 * extras, deletion, linking businesses, reloading on return, and that a screen destroyed before
 * its data came takes no reply. One RecyclerView, rv_fillowup, lists the contact's follow-ups
 * until rel_business is tapped, which switches it to businesses, so each tab check depends on that
 * click order. Businesses are put straight into the server store, and their personIds array is
 * what links them to the contact.
 */
package com.calretro.cloud.activity.customer.linkman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.activity.customer.ClientFailoverActivity;
import com.calretro.cloud.activity.customer.ContactsTest;
import com.calretro.cloud.activity.customer.business.NewBusinessActivity;
import com.calretro.cloud.activity.customer.business.RelevanceBusinessListActivity;
import com.calretro.cloud.activity.customer.followup.NewCustomerFollowUpActivity;
import com.calretro.cloud.model.customer.ResultCustomerBusinessListBean;
import com.calretro.cloud.server.ContactsModule;
import com.calretro.cloud.server.Json;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class LinkManDetailsActivityTest extends ContactsTest {

    @Test
    public void showsActsAndDeletes() {
        login("linkman02", "测试医院");
        String c = customer("第一人民医院");
        String p = person(c, "赵六", "13700001111");
        // A follow-up linked to the person, plus business b1 listing the person in personIds, give
        // one row in each tab.
        followUp(c, "谈了采购计划", 1, System.currentTimeMillis(), p);
        JsonArray linked = new JsonArray();
        linked.add(p);
        server.store().add("businesses", Json.obj("businessId", "b1", "businessName", "监护仪采购", "contactId", c,
                "winRate", 50, "personIds", linked));

        Activity a = start(LinkManDetailsActivity.class, extras("personId", p, "from", "linkman"));
        TextView name = a.findViewById(R.id.tv_linkman_name);
        // The details load asynchronously, so the test waits for the name before checking the
        // other views.
        waitFor(() -> "赵六".contentEquals(name.getText()));
        assertEquals("第一人民医院", ((TextView) a.findViewById(R.id.tv_linkman_hospital)).getText().toString());
        RecyclerView tab = a.findViewById(R.id.rv_fillowup);
        assertEquals(1, count(tab));
        assertEquals("谈了采购计划", text(row(tab, 0), R.id.tv_follow_up_content));
        // Same list, now switched to businesses.
        click(a, R.id.rel_business);
        assertEquals("监护仪采购", text(row(tab, 0), R.id.tv_business_name));

        click(a, R.id.lin_call);
        // Calling dials the stored mobile number through a tel: URI.
        assertEquals("tel:13700001111", shadowOf(a).getNextStartedActivity().getDataString());
        // New follow-up passes the person, its customer and from "linkman", the extras the
        // follow-up form uses for its contact entry.
        click(a, R.id.lin_new_followup);
        Intent followUp = shadowOf(a).getNextStartedActivity();
        assertEquals(NewCustomerFollowUpActivity.class.getName(), followUp.getComponent().getClassName());
        assertEquals(p, followUp.getStringExtra("personId"));
        assertEquals(c, followUp.getStringExtra("contactId"));
        assertEquals("linkman", followUp.getStringExtra("from"));
        click(a, R.id.lin_new_business);
        assertEquals(NewBusinessActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a, R.id.lin_shift_linkman);
        Intent transfer = shadowOf(a).getNextStartedActivity();
        assertEquals(ClientFailoverActivity.class.getName(), transfer.getComponent().getClassName());
        assertEquals(p, transfer.getStringExtra("personId"));

        // Delete sits in the bottom panel that lin_more reveals; after confirming, the screen
        // closes and the contact is gone from the store.
        click(a, R.id.lin_more);
        assertEquals(View.VISIBLE, a.findViewById(R.id.lin_bottom_function).getVisibility());
        click(a, R.id.lin_linkman_delete);
        confirm();
        waitFor(a::isFinishing);
        assertEquals("删除成功", toast());
        assertNull(row(ContactsModule.CONTACTS, "personId", p));
    }

    @Test
    public void fromACustomerHidesActionsAndAMissingContactCloses() {
        login("linkman03", "测试医院");
        String p = person(customer("第二医院"), "钱七", "");
        Activity a = start(LinkManDetailsActivity.class, extras("personId", p, "from", "customer"));
        // Opened from a customer, the bottom action bar is hidden even before any data loads.
        assertEquals(View.GONE, a.findViewById(R.id.lin_bottom).getVisibility());
        waitFor(() -> "钱七".contentEquals(((TextView) a.findViewById(R.id.tv_linkman_name)).getText()));
        // An empty phone number hides the phone row.
        assertEquals(View.GONE, a.findViewById(R.id.lin_phone).getVisibility());

        // An unknown personId makes the screen report 此联系人不存在 and close.
        Activity gone = start(LinkManDetailsActivity.class, extras("personId", "nobody", "from", "linkman"));
        waitFor(gone::isFinishing);
        assertEquals("此联系人不存在", toast());
    }

    @Test
    public void linksBusinessesPickedForIt() {
        login("linkman09", "测试医院");
        String c = customer("第一人民医院");
        String p = person(c, "赵六", "13700001111");
        JsonArray linked = new JsonArray();
        linked.add(p);
        // b1 already lists the person; b2 has an empty personIds and is the one linked through the
        // picker.
        server.store().add("businesses", Json.obj("businessId", "b1", "orgId", orgId(), "businessName", "监护仪采购",
                "contactId", c, "personIds", linked));
        server.store().add("businesses", Json.obj("businessId", "b2", "orgId", orgId(), "businessName", "耗材",
                "contactId", c, "personIds", new JsonArray()));
        LinkManDetailsActivity a = start(LinkManDetailsActivity.class, extras("personId", p, "from", "linkman"));
        // The menu actions work on the loaded contact, so the test waits for contentLinkmanDTOS
        // before using them.
        waitFor(() -> a.contentLinkmanDTOS != null);
        click(a, R.id.rel_business);
        click(a, R.id.lin_more);
        click(a, R.id.lin_relevance_business);
        // The business picker is started for a result and gets the person id; the reply below uses
        // result code 3 and a "business" list extra.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(RelevanceBusinessListActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(p, pick.intent.getStringExtra("personId"));
        ResultCustomerBusinessListBean.ContentDTO b2 = new ResultCustomerBusinessListBean.ContentDTO();
        b2.setBusinessId("b2");
        b2.setBusinessName("耗材");
        ArrayList<ResultCustomerBusinessListBean.ContentDTO> picked = new ArrayList<>();
        picked.add(b2);
        shadowOf(a).receiveResult(pick.intent, 3, new Intent().putExtra("business", picked));
        RecyclerView tab = a.findViewById(R.id.rv_fillowup);
        // After linking, the businesses tab holds exactly one row, the picked 耗材, and a 关联成功 toast
        // follows.
        waitFor(() -> count(tab) == 1 && "耗材".equals(text(row(tab, 0), R.id.tv_business_name)));
        assertEquals("关联成功", toast());
    }

    @Test
    public void followUpsAndBusinessesTakenOffAreGoneOnReturn() {
        login("linkman10", "测试医院");
        String c = customer("第一人民医院");
        String p = person(c, "赵六", "13700001111");
        String f = followUp(c, "谈了采购计划", 1, System.currentTimeMillis(), p);
        JsonArray linked = new JsonArray();
        linked.add(p);
        server.store().add("businesses", Json.obj("businessId", "b1", "businessName", "监护仪采购", "contactId", c,
                "personIds", linked));
        ActivityController<LinkManDetailsActivity> screen = Robolectric.buildActivity(LinkManDetailsActivity.class,
                new Intent(app, LinkManDetailsActivity.class).putExtras(extras("personId", p, "from", "linkman"))).setup();
        LinkManDetailsActivity a = screen.get();
        RecyclerView tab = a.findViewById(R.id.rv_fillowup);
        waitFor(() -> count(tab) == 1);

        // Both links are removed on the server while the screen stays open: the follow-up record
        // is deleted and b1's personIds is emptied.
        server.store().remove(ContactsModule.FOLLOWUPS, r -> f.equals(Json.str(r, "followId")));
        row("businesses", "businessId", "b1").add("personIds", new JsonArray());
        // Going through restart and resume must reload both lists, so neither tab keeps the rows
        // it showed before.
        screen.pause().stop().restart().start().resume();
        settle();
        assertEquals(0, count(tab));
        click(a, R.id.rel_business);
        assertEquals(0, count(tab));
    }

    @Test
    public void aScreenLeftBeforeItsDetailsCameTakesNoReply() {
        login("linkman11", "测试医院");
        String p = person(customer("第一人民医院"), "赵六", "13700001111");
        ActivityController<LinkManDetailsActivity> screen;
        // the stand-in answers only once the screen is gone
        synchronized (server.store()) {
            screen = Robolectric.buildActivity(LinkManDetailsActivity.class,
                    new Intent(app, LinkManDetailsActivity.class).putExtras(extras("personId", p, "from", "linkman"))).setup();
            screen.pause().stop().destroy();
        }
        // Once the lock is released, settle() gives the held reply time to arrive before the
        // check.
        settle();
        // a reply taken after onDestroy fills the unbound (null) views and crashes
        assertNull(screen.get().contentLinkmanDTOS);
    }
}
