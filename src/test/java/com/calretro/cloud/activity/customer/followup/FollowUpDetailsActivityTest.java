/*
 * Tests the follow-up details screen. In the first test, a business, a contact, a contract and a
 * sign-in are linked by editing the stored follow-up row directly. The test checks that they show
 * with their times, tabs and links, then edits the content and checks that every link is kept. A
 * second test empties the links on the row and checks that a stop and restart reloads the counts
 * to zero. A third destroys the screen before the server can reply and checks that it kept no
 * details.
 */
package com.calretro.cloud.activity.customer.followup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.activity.customer.ContactsTest;
import com.calretro.cloud.activity.customer.CustomerDetailsActivity;
import com.calretro.cloud.server.ContactsModule;
import com.calretro.cloud.server.Json;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;

@RunWith(RobolectricTestRunner.class)
public class FollowUpDetailsActivityTest extends ContactsTest {

    @Test
    public void showsItsLinksAndEdits() throws Exception {
        login("follow02", "测试医院");
        String c = customer("第一人民医院");
        String p = person(c, "赵六", "13700001111");
        server.store().add("businesses", Json.obj("businessId", "b1", "businessName", "监护仪采购", "contactId", c, "winRate", 25));
        server.store().add("contracts", Json.obj("contractId", "k1", "contractNo", "HT-001", "contactId", c));
        // Sign-in is 90 minutes ago and sign-out 65 minutes later, which matches the 1小时5分钟 total
        // expected below.
        long in = System.currentTimeMillis() - 90 * 60_000L;
        server.store().add(ContactsModule.SIGNINS, Json.obj("signId", "s1", "orgId", orgId(), "contactId", c,
                "signAt", in, "signTime", "2024-05-06 09:00", "signLocation", "院门口",
                "signOutAt", in + 65 * 60_000L, "signOutTime", "2024-05-06 10:05", "signOutLocation", "停车场"));
        // A fixed day, so followTime can be compared exactly after the edit.
        long day = new SimpleDateFormat("yyyy-MM-dd").parse("2024-05-06").getTime();
        String f = followUp(c, "谈了采购计划", 1, day, p);
        // row is the stored follow-up itself, so the links and signId added to it are what the
        // screen loads.
        JsonObject row = row(ContactsModule.FOLLOWUPS, "followId", f);
        JsonArray ids = new JsonArray();
        ids.add("b1");
        row.add("businessOpportunityIds", ids);
        JsonArray contracts = new JsonArray();
        contracts.add("k1");
        row.add("contractsIds", contracts);
        row.addProperty("signId", "s1");

        Activity a = start(FollowUpDetailsActivity.class, extras("followId", f));
        // The content is shown with a trailing space, and the clipboard copy keeps that space.
        waitFor(() -> "谈了采购计划 ".equals(text(a, R.id.tv_follow_up_content)));
        assertEquals("第一人民医院", text(a, R.id.tv_customer_name));
        // Follow-up type 1 shows as 见面拜访.
        assertEquals("见面拜访", text(a, R.id.tv_follow_up_type));
        assertEquals("监护仪采购", text(a, R.id.tv_follow_up_business));
        assertEquals("赵六", text(a, R.id.tv_follow_up_name));
        assertEquals("院门口", text(a, R.id.tv_sign_in_address));
        assertEquals("停车场", text(a, R.id.tv_sign_out_address));
        assertEquals("1小时5分钟", text(a, R.id.tv_total_time));
        assertEquals("商机(1)", text(a, R.id.tv_business));
        assertEquals("联系人(1)", text(a, R.id.tv_linkman));
        // The business tab is shown first, and the linkman tab reuses the same list.
        RecyclerView tab = a.findViewById(R.id.rv_followup);
        assertEquals("监护仪采购", text(row(tab, 0), R.id.tv_business_name));
        click(a, R.id.rel_linkman);
        assertEquals("赵六", text(row(tab, 0), R.id.tv_linkman_name));

        // Tapping the content copies it to the clipboard.
        click(a, R.id.tv_follow_up_content);
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("谈了采购计划 ", clip.getPrimaryClip().getItemAt(0).getText().toString());
        click(a, R.id.lin_customer_name);
        Intent customer = shadowOf(a).getNextStartedActivity();
        assertEquals(CustomerDetailsActivity.class.getName(), customer.getComponent().getClassName());
        assertEquals(c, customer.getStringExtra("contactId"));

        click(a, R.id.iv_write);
        // The edit form opens with this follow-up's links, so the contract number shows and the
        // customer arrow is hidden.
        Activity form = next(a, NewCustomerFollowUpActivity.class);
        assertEquals("HT-001", ((TextView) form.findViewById(R.id.tv_contract_num)).getText().toString());
        assertEquals(View.GONE, form.findViewById(R.id.lin_followup_customer_right).getVisibility());
        ((EditText) form.findViewById(R.id.ev_option)).setText("改期再谈");
        submit(form.findViewById(R.id.lin_bottom));
        waitFor(form::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("改期再谈", Json.str(row, "content"));
        // Only the content changed; the business, person and contract ids, the sign-in and the
        // follow time stay as they were.
        assertEquals("[\"b1\"]", row.get("businessOpportunityIds").toString());
        assertEquals("[\"" + p + "\"]", row.get("personIds").toString());
        assertEquals("[\"k1\"]", row.get("contractsIds").toString());
        assertEquals("s1", Json.str(row, "signId"));
        assertEquals(day, row.get("followTime").getAsLong());
    }

    @Test
    public void linksTakenOffAreGoneOnReturn() {
        login("follow06", "测试医院");
        String c = customer("第一人民医院");
        String p = person(c, "赵六", "13700001111");
        server.store().add("businesses", Json.obj("businessId", "b1", "businessName", "监护仪采购", "contactId", c));
        String f = followUp(c, "谈了采购计划", 1, System.currentTimeMillis(), p);
        JsonObject row = row(ContactsModule.FOLLOWUPS, "followId", f);
        JsonArray ids = new JsonArray();
        ids.add("b1");
        row.add("businessOpportunityIds", ids);
        ActivityController<FollowUpDetailsActivity> screen = Robolectric.buildActivity(FollowUpDetailsActivity.class,
                new Intent(app, FollowUpDetailsActivity.class).putExtras(extras("followId", f))).setup();
        Activity a = screen.get();
        RecyclerView tab = a.findViewById(R.id.rv_followup);
        // The one linked business is loaded before the links are removed.
        waitFor(() -> count(tab) == 1);

        // the edit screen takes both links off
        row.add("businessOpportunityIds", new JsonArray());
        row.add("personIds", new JsonArray());
        // Stepping through stop and restart makes the screen load again from the emptied row.
        screen.pause().stop().restart().start().resume();
        settle();
        assertEquals("商机(0)", text(a, R.id.tv_business));
        // Both tabs show zero rows once the screen has reloaded.
        assertEquals(0, count(tab));
        click(a, R.id.rel_linkman);
        assertEquals("联系人(0)", text(a, R.id.tv_linkman));
        assertEquals(0, count(tab));
    }

    @Test
    public void aScreenLeftBeforeItsDetailsCameTakesNoReply() {
        login("follow07", "测试医院");
        String f = followUp(customer("第一人民医院"), "谈了采购计划", 1, System.currentTimeMillis());
        ActivityController<FollowUpDetailsActivity> screen;
        // the stand-in answers only once the screen is gone
        synchronized (server.store()) {
            // Setup and destroy run inside the lock, so the reply can only come after onDestroy.
            screen = Robolectric.buildActivity(FollowUpDetailsActivity.class,
                    new Intent(app, FollowUpDetailsActivity.class).putExtras(extras("followId", f))).setup();
            screen.pause().stop().destroy();
        }
        // settle lets the held reply arrive before the field is checked.
        settle();
        // a reply taken after onDestroy fills the unbound (null) views and crashes
        assertNull(field(screen.get(), "contentDTO"));
    }
}
