/*
 * Exercises the contact picker in two modes: picking contacts for a follow-up, and ticking the
 * contacts already linked to a business. Each test seeds the fake server through the ContactsTest
 * helpers and walks the real screens. In the follow-up test, the follow-up form starts the picker
 * for a result. The test then starts the picker itself with that same intent and hands the
 * picker's result intent back to the form, because Robolectric does not chain the screens on its
 * own.
 */
package com.calretro.cloud.activity.customer.linkman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.activity.customer.ContactsTest;
import com.calretro.cloud.activity.customer.followup.FollowUpDetailsActivity;
import com.calretro.cloud.activity.customer.followup.NewCustomerFollowUpActivity;
import com.calretro.cloud.model.customer.ResultCustomerPersonsBean;
import com.calretro.cloud.server.Json;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RelevanceLinkManListActivityTest extends ContactsTest {

    @Test
    public void picksContactsForAFollowUp() {
        login("linkman07", "测试医院");
        String c = customer("第一人民医院");
        // Two contacts belong to the first customer and a third to another customer, so the picker
        // must list exactly two; the follow-up is linked to 甲 only.
        String a = person(c, "甲", "13100000001");
        person(c, "乙", "13100000002");
        person(customer("别的医院"), "丙", "13100000003");
        String f = followUp(c, "回访", 2, System.currentTimeMillis(), a);

        Activity details = start(FollowUpDetailsActivity.class, extras("followId", f));
        // The content view shows the follow-up text with a trailing space, so the wait compares
        // against "回访 " rather than the stored text.
        waitFor(() -> "回访 ".contentEquals(((TextView) details.findViewById(R.id.tv_follow_up_content)).getText()));
        click(details, R.id.iv_write);
        Activity form = next(details, NewCustomerFollowUpActivity.class);
        click(form, R.id.lin_followup_linkman);
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        // Request code 1 is the code the form later passes to receiveResult, so the result reaches
        // the contact branch.
        assertEquals(1, pick.requestCode);

        assertEquals(RelevanceLinkManListActivity.class.getName(), pick.intent.getComponent().getClassName());
        Activity list = start(RelevanceLinkManListActivity.class, pick.intent);
        RecyclerView rv = list.findViewById(R.id.rv_linkman);
        waitFor(() -> count(rv) == 2);
        // 乙 sits at row 0 and 甲 at row 1; 甲 is already ticked because the follow-up being edited
        // links it.
        assertEquals("乙", text(row(rv, 0), R.id.tv_linkman_name));
        assertTrue(((CheckBox) row(rv, 1).findViewById(R.id.cb_linkman)).isChecked());
        // Ticking 乙 adds it to the pre-ticked 甲, so the returned list holds 2 entries.
        click(row(rv, 0).findViewById(R.id.lin_item));
        click(list, R.id.lin_add_linkman);
        assertTrue(list.isFinishing());
        Intent picked = shadowOf(list).getResultIntent();
        assertEquals(1, shadowOf(list).getResultCode());
        List<ResultCustomerPersonsBean.ContentDTO.DataDTO> linkman =
                (List<ResultCustomerPersonsBean.ContentDTO.DataDTO>) picked.getSerializableExtra("linkman");
        assertEquals(2, linkman.size());

        // The form joins the picked names with a comma in list order, giving "乙,甲".
        shadowOf(form).receiveResult(pick.intent, 1, picked);
        assertEquals("乙,甲", ((TextView) form.findViewById(R.id.tv_followup_linkman)).getText().toString());
    }

    @Test
    public void ticksTheBusinessesContacts() {
        login("linkman08", "测试医院");
        String c = customer("第一人民医院");
        String a = person(c, "甲", "13100000001");
        person(c, "乙", "13100000002");
        JsonArray linked = new JsonArray();
        linked.add(a);
        // The business record links only 甲 through personIds; the picker reads this to pre-tick
        // rows.
        server.store().add("businesses", Json.obj("businessId", "b7", "businessName", "耗材", "contactId", c, "personIds", linked));
        Activity list = start(RelevanceLinkManListActivity.class,
                extras("from", "business", "businessId", "b7", "contactId", c, "customerName", "第一人民医院"));
        RecyclerView rv = list.findViewById(R.id.rv_linkman);
        waitFor(() -> count(rv) == 2);
        click(list, R.id.lin_add_linkman);
        List<ResultCustomerPersonsBean.ContentDTO.DataDTO> linkman = (List<ResultCustomerPersonsBean.ContentDTO.DataDTO>)
                shadowOf(list).getResultIntent().getSerializableExtra("linkman");
        // Nothing was clicked, so only the pre-ticked 甲 comes back.
        assertEquals(1, linkman.size());
        assertEquals(a, linkman.get(0).getPersonId());

        // The option button opens the new-contact screen for the same customer id.
        click(list, R.id.tv_option);
        Intent add = shadowOf(list).getNextStartedActivity();
        assertEquals(NewCustomerLinkManActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(c, add.getStringExtra("contactId"));
    }
}
