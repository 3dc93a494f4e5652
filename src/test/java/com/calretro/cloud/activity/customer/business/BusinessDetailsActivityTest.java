/*
 * Drives the business opportunity details screen against the server. Tests seed a customer, a
 * business, contacts and a follow-up through BusinessTest helpers and server.store(), then start
 * the screen with businessId and from extras. They check the bound fields and lists, the intents
 * its buttons start, and the stored records after each action. Further tests check that a pause
 * and resume shows changes made elsewhere, that destroying the screen before replies arrive does
 * not crash, and that an unknown id closes the screen with a toast.
 */
package com.calretro.cloud.activity.customer.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.activity.customer.ClientFailoverActivity;
import com.calretro.cloud.model.customer.ResultCustomerPersonsBean;
import com.calretro.cloud.server.Json;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

/** A business's details and what can be done from them. */
@RunWith(RobolectricTestRunner.class)
public class BusinessDetailsActivityTest extends BusinessTest {

    private JsonObject contact(JsonObject c, String personId, String name, String mobile) {
        // Stores a contact under the customer's contactId and orgId; mobile may be null to give a
        // contact without a phone.
        return server.store().add("contacts", Json.obj("personId", personId, "contactId", Json.str(c, "contactId"),
                "orgId", Json.str(c, "orgId"), "personName", name, "mobileNumber", mobile, "addTime", System.currentTimeMillis()));
    }

    private static ResultCustomerPersonsBean.ContentDTO.DataDTO person(String personId) {
        // Only personId is set, which is the one field given for the linkman result below.
        ResultCustomerPersonsBean.ContentDTO.DataDTO p = new ResultCustomerPersonsBean.ContentDTO.DataDTO();
        p.setPersonId(personId);
        return p;
    }

    /** Follow-up 6001 of the customer, linked to the business. */
    private void followUp6001(JsonObject c, String id) {
        // The business id goes into businessOpportunityIds, which is what ties the follow-up to
        // the business.
        JsonArray linked = new JsonArray();
        linked.add(id);
        server.store().add("followups", Json.obj("followId", "6001", "orgId", Json.str(c, "orgId"), "contactId", Json.str(c, "contactId"),
                "content", "介绍了新款监护仪", "type", 1, "typeName", "见面拜访", "businessOpportunityIds", linked,
                "followTime", System.currentTimeMillis(), "addName", "张三", "addTime", "2026-12-1 10:00", "imageUrls", new JsonArray()));
    }

    @Test
    public void showsTheBusinessAndActsOnIt() throws Exception {
        String li = colleague("lisi02", "李四");
        JsonObject c = customer("浙江省人民医院", 4);
        // The trailing JSON fragment is spliced into the business body to add an office, two
        // dealers and one competitor.
        String id = business(c, "监护仪采购", "9101", "180000", "2027-03", 60, ",\"sectionOfficeId\":\"8001\",\"sectionOfficeName\":\"ICU\","
                + "\"customerBusinessDealerBOList\":[{\"dealerName\":\"康宁经销部\"},{\"dealerName\":\"宁波分销商\"}],"
                + "\"customerBusinessCompetitorBOList\":[{\"competitorName\":\"迈瑞\",\"competitiveBrandModel\":\"N12\",\"competitivePrice\":\"150000.00\"}]");
        contact(c, "7001", "王主任", "13900001111");
        contact(c, "7002", "赵护士长", null);
        // Only 7001 is linked at first, so the contact tab starts with one row.
        api(BIZ + "associate/contact", "{\"businessId\":\"" + id + "\",\"personIdList\":[\"7001\"]}");
        followUp6001(c, id);

        Activity a = start(BusinessDetailsActivity.class, new Intent(app, BusinessDetailsActivity.class)
                .putExtra("businessId", id).putExtra("from", "business"));
        waitFor(() -> "监护仪采购".equals(text(a, R.id.tv_business_name)));
        // All fields are joined with "/" into one string; the two dealer names inside it are
        // separated by a newline.
        assertEquals("浙江省人民医院/ICU/康宁经销部\n宁波分销商/¥180000/浙江省/杭州市/西湖区/设备采购/初步接洽/2027-03",
                text(a, R.id.tv_business_hospital) + "/" + text(a, R.id.tv_business_dept) + "/" + text(a, R.id.tv_business_orgname)
                        + "/" + text(a, R.id.tv_business_price) + "/" + text(a, R.id.tv_business_address) + "/" + text(a, R.id.tv_business_type)
                        + "/" + text(a, R.id.tv_business_stage) + "/" + text(a, R.id.tv_business_dealtime));
        assertEquals("拜访设备科", text(row(a.findViewById(R.id.rv_business_task), 0), R.id.tv_task_name));
        // The stored competitor price "150000.00" is shown without its decimals.
        assertEquals("竞品单价: ¥150000", text(row(a.findViewById(R.id.rv_competitor), 0), R.id.tv_competitor_offer));
        // A win rate of 60 selects the rate75 background drawable.
        assertEquals(R.drawable.business_rate75_shape_r2, shadowOf(a.findViewById(R.id.tv_win_rate).getBackground()).getCreatedFromResId());
        RecyclerView team = a.findViewById(R.id.rv_user);
        waitFor(() -> count(team) == 1);
        RecyclerView tab = a.findViewById(R.id.rv_business);
        assertEquals(1, count(tab));
        // The follow-up tab and the contact tab both hold one row here, so switching keeps the
        // count at 1.
        click(a, R.id.rel_linkman);
        assertEquals(1, count(tab));

        click(a, R.id.lin_call);
        // pick chooses the contact by name from the chooser the call button shows, and the dial
        // intent carries that contact's number.
        pick("王主任");
        assertEquals("tel:13900001111", shadowOf(a).getNextStartedActivity().getDataString());

        click(a, R.id.lin_business_link);
        Intent ask = shadowOf(a).getNextStartedActivity();
        assertEquals(id, ask.getStringExtra("businessId"));
        ArrayList<ResultCustomerPersonsBean.ContentDTO.DataDTO> picked = new ArrayList<>();
        picked.add(person("7001"));
        picked.add(person("7002"));
        // Result code 1 with two persons links both contacts, so the contact tab grows to 2 rows.
        shadowOf(a).receiveResult(ask, 1, new Intent().putExtra("linkman", picked));
        waitFor(() -> count(tab) == 2);

        click(a, R.id.lin_new_followup);
        Intent follow = shadowOf(a).getNextStartedActivity();
        assertEquals("business/" + id, follow.getStringExtra("from") + "/" + follow.getStringExtra("businessId"));
        click(a, R.id.lin_stage_task);
        // A business created at stage 9101 sends stepId 910101 to the stage task screen.
        assertEquals("910101", shadowOf(a).getNextStartedActivity().getStringExtra("stepId"));

        click(a, R.id.lion_new_shift);
        Activity shift = next(a, ClientFailoverActivity.class);
        click(shift, R.id.lin_principal);
        // The principal picker answers with result code 3 and the new owner's userId and realName.
        shadowOf(shift).receiveResult(shadowOf(shift).getNextStartedActivity(), 3, new Intent().putExtra("userId", li).putExtra("realName", "李四"));
        click(shift, R.id.lin_commit);
        waitFor(shift::isFinishing);
        // After the transfer, the stored business carries the new director's name.
        assertEquals("李四", Json.str(stored(id), "directorName"));

        click(a, R.id.lin_more);
        click(a, R.id.lin_business_delete);
        confirm();
        waitFor(a::isFinishing);
        assertNull(stored(id));
        // Deleting the business also removes its id from the follow-up's link list.
        assertTrue(server.store().find("followups", "followId", "6001").getAsJsonArray("businessOpportunityIds").isEmpty());
    }

    @Test
    public void aReloadShowsWhatChangedMeanwhile() throws Exception {
        JsonObject c = customer("浙江省人民医院", 4);
        String id = business(c, "监护仪采购", "9101", "180000", "2027-03", 60, "");
        contact(c, "7001", "王主任", "13900001111");
        api(BIZ + "associate/contact", "{\"businessId\":\"" + id + "\",\"personIdList\":[\"7001\"]}");
        followUp6001(c, id);
        ActivityController<BusinessDetailsActivity> screen = Robolectric.buildActivity(BusinessDetailsActivity.class,
                new Intent(app, BusinessDetailsActivity.class).putExtra("businessId", id).putExtra("from", "business")).setup();
        Activity a = screen.get();
        RecyclerView tab = a.findViewById(R.id.rv_business);
        waitFor(() -> count(tab) == 1);
        assertEquals(View.GONE, a.findViewById(R.id.lin_opponent).getVisibility());

        // elsewhere: the follow-up and the contact are unlinked, a competitor is added; then the user comes back
        server.store().find("followups", "followId", "6001").add("businessOpportunityIds", new JsonArray());
        api(BIZ + "associate/contact", "{\"businessId\":\"" + id + "\",\"personIdList\":[]}");
        JsonArray rivals = new JsonArray();
        rivals.add(Json.obj("competitorName", "迈瑞", "competitivePrice", "150000.00"));
        // The competitor is added under the VO list key the detail reply carries, so only a reload
        // can show it.
        stored(id).add("customerBusinessCompetitorVOList", rivals);
        screen.pause().resume();
        // Gives the replies to the reload's requests a chance to be delivered before the checks.
        waitFor(() -> true);
        assertEquals(0, count(tab));
        assertEquals(View.VISIBLE, a.findViewById(R.id.lin_opponent).getVisibility());
        click(a, R.id.rel_linkman);
        assertEquals(0, count(tab));
        click(a, R.id.lin_call);
        // With no linked contacts left, the call button only shows this toast.
        assertEquals("暂无联系人电话", toast());
    }

    @Test
    public void leavingBeforeTheTeamArrivesDoesNotCrash() throws Exception {
        String id = business(customer("杭州市中医院", 4), "呼吸机采购", "9101", "90000", "2027-05", 10, "");
        // a slow server: the stand-in answers only once the user has left the screen
        synchronized (server.store()) {
            Robolectric.buildActivity(BusinessDetailsActivity.class, new Intent(app, BusinessDetailsActivity.class)
                    .putExtra("businessId", id).putExtra("from", "business")).setup().pause().stop().destroy();
        }
        // the replies run now, on the unbound screen
        letRepliesArrive();
    }

    @Test
    public void aBusinessThatIsGoneClosesTheScreen() {
        // No business with id 404 exists in the store, so the detail request finds nothing.
        Activity a = start(BusinessDetailsActivity.class, new Intent(app, BusinessDetailsActivity.class)
                .putExtra("businessId", "404").putExtra("from", "customer"));
        waitFor(a::isFinishing);
        assertEquals("此商机不存在", toast());
    }
}
