/*
 * Tests the contact form in create and edit modes: the pickers for customer, department, position,
 * gender, tag text and head photo, what the saved contact row holds, and the required-field
 * checks. Picker results are fed back with receiveResult using the result codes the form expects,
 * and the department and position pickers need the customer chosen first. Creating through
 * tv_commit_new finishes the form and opens a new one, while editing from the details screen hides
 * that button.
 */
package com.calretro.cloud.activity.customer.linkman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.calretro.cloud.R;
import com.calretro.cloud.activity.customer.ChooseCustomerActivity;
import com.calretro.cloud.activity.customer.ContactsTest;
import com.calretro.cloud.server.ContactsModule;
import com.calretro.cloud.server.Json;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class NewCustomerLinkManActivityTest extends ContactsTest {

    @Test
    public void createsWithPickersThenOpensAFreshForm() throws Exception {
        login("linkman04", "测试医院");
        String c = customer("第一人民医院");
        // A department under the customer that matches the office picked later.
        server.store().add("departments", Json.obj("officeId", "o1", "contactId", c, "officeName", "心内科"));
        NewCustomerLinkManActivity a = start(NewCustomerLinkManActivity.class, new Bundle());
        ShadowActivity sa = shadowOf(a);

        click(a, R.id.lin_org_name);
        ShadowActivity.IntentForResult chooser = sa.getNextStartedActivityForResult();
        assertEquals(ChooseCustomerActivity.class.getName(), chooser.intent.getComponent().getClassName());
        // The customer chooser answers with result code 2, and only after a customer is set does
        // the department row show.
        sa.receiveResult(chooser.intent, 2, new Intent().putExtra("customerName", "第一人民医院")
                .putExtra("contactId", c).putExtra("orgId", "org" + c).putExtra("OrgType", 4));
        assertEquals(View.VISIBLE, a.findViewById(R.id.lin_departments).getVisibility());
        click(a, R.id.lin_departments);
        Intent office = sa.getNextStartedActivityForResult().intent;
        // The department picker is started with type "offices", and its reply uses result code 1.
        assertEquals("offices", office.getStringExtra("type"));
        sa.receiveResult(office, 1, new Intent().putExtra("officeName", "心内科").putExtra("officeId", "o1"));
        click(a, R.id.lin_dutuies);
        Intent position = sa.getNextStartedActivityForResult().intent;
        // The position picker gets OrgType as the string "1" and answers with result code 2.
        assertEquals("1", position.getStringExtra("OrgType"));
        sa.receiveResult(position, 2, new Intent().putExtra("positionName", "科室主任").putExtra("positionId", "12"));
        click(a, R.id.lin_linkman_sex);
        // Gender option 1 is stored as gender "1".
        choose(1);
        click(a, R.id.tv_portrayal);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.ev_content)).setText("关键人");
        // The text entered in the tag dialog is saved as flagsStr on the contact.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.lin_commit));

        File photo = File.createTempFile("head", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        click(a, R.id.iv_linkman_head);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        sa.receiveResult(sa.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", picked));
        // The form sets HeadImages after handling the picked photo, so the test waits for it
        // before submitting.
        waitFor(() -> a.HeadImages != null);

        type(a, R.id.et_linkman_name, "孙八");
        type(a, R.id.et_linkman_phone, "13600001234");
        submit(a.findViewById(R.id.tv_commit_new));
        waitFor(a::isFinishing);
        assertEquals("新增成功", toast());
        // Save-and-new finishes this form and starts another NewCustomerLinkManActivity.
        assertEquals(NewCustomerLinkManActivity.class.getName(), sa.getNextStartedActivity().getComponent().getClassName());

        JsonObject p = row(ContactsModule.CONTACTS, "personName", "孙八");
        assertEquals(c, Json.str(p, "contactId"));
        assertEquals("13600001234", Json.str(p, "mobileNumber"));
        assertEquals("1", Json.str(p, "gender"));
        assertEquals("心内科", Json.str(p, "officeName"));
        assertEquals("12", Json.str(p, "positionId"));
        assertEquals("关键人", Json.str(p, "flagsStr"));
        // The head image URL points under the server's oss/ path, and the file stored there has
        // the photo's 3 bytes.
        assertTrue(Json.str(p, "imageUrlsStr").startsWith(server.baseUrl() + "oss/"));
        assertEquals(3, server.file(Json.str(p, "imageUrlsStr").substring((server.baseUrl() + "oss/").length())).length);
    }

    @Test
    public void editsFromTheDetails() {
        login("linkman05", "测试医院");
        String p = person(customer("第一人民医院"), "周九", "13500000000");
        LinkManDetailsActivity details = start(LinkManDetailsActivity.class, extras("personId", p, "from", "linkman"));
        waitFor(() -> details.contentLinkmanDTOS != null);
        click(details, R.id.tv_option);
        // The edit button on the details screen opens the form in edit mode, filled in from the
        // loaded contact.
        Activity a = next(details, NewCustomerLinkManActivity.class);
        assertEquals(View.GONE, a.findViewById(R.id.tv_commit_new).getVisibility());
        assertEquals("周九", ((EditText) a.findViewById(R.id.et_linkman_name)).getText().toString());
        type(a, R.id.et_linkman_name, "周久");
        submit(a.findViewById(R.id.tv_commit));
        waitFor(a::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("周久", Json.str(row(ContactsModule.CONTACTS, "personId", p), "personName"));
    }

    @Test
    public void needsACustomerAndAName() {
        login("linkman06", "测试医院");
        Activity a = start(NewCustomerLinkManActivity.class, new Bundle());
        click(a, R.id.lin_dutuies);
        // The position picker refuses to open until a customer is chosen.
        assertEquals("请先选择客户", toast());
        type(a, R.id.et_linkman_name, "吴十");
        submit(a.findViewById(R.id.tv_commit));
        // A name alone fails the required-field check when no customer is set.
        assertEquals("请填写必填项", toast());
        String c = customer("第三医院");
        Activity b = start(NewCustomerLinkManActivity.class,
                extras("contactId", c, "customerName", "第三医院", "orgId", "org" + c));
        // With customer extras the customer row is locked, yet a missing name still fails the same
        // check.
        assertFalse(b.findViewById(R.id.lin_org_name).isEnabled());
        submit(b.findViewById(R.id.tv_commit));
        assertEquals("请填写必填项", toast());
        // None of these attempts stored a contact.
        assertTrue(server.store().all(ContactsModule.CONTACTS).isEmpty());
    }
}
