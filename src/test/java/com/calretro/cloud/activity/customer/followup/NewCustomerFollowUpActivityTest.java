/*
 * Exercises the new follow-up form from each screen that opens it, the order of its validation
 * messages, and a photo upload that follows a rejected first submit. Each entry point passes a
 * different "from" value with its own extras, and the saved record is then checked for the fields
 * that entry point fills in. The helpers open, save and place hold the shared steps: they fill the
 * content and pickers, submit and wait for the screen to finish, and build the extras that a
 * caller tied to a customer sends.
 */
package com.calretro.cloud.activity.customer.followup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.activity.customer.ContactsTest;
import com.calretro.cloud.model.ResultSignInListBean;
import com.calretro.cloud.server.ContactsModule;
import com.calretro.cloud.server.Json;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewCustomerFollowUpActivityTest extends ContactsTest {

    /**
     * Opens the form, enters the content and takes the first follow-up method; the business type
     * is picked only when asked, because the business and contract entries set it themselves.
     */
    private Activity open(Bundle extras, String content, boolean pickBusinessType) {
        Activity a = start(NewCustomerFollowUpActivity.class, extras);
        ((EditText) a.findViewById(R.id.ev_option)).setText(content);
        click(a, R.id.lin_followup_type);
        choose(0);
        if (pickBusinessType) {
            click(a, R.id.lin_business_type);
            choose(3);
        }
        return a;
    }

    /**
     * Submits, waits for the activity to finish with the 新增成功 toast, then finds the stored record
     * by its content text, which each call keeps distinct.
     */
    private JsonObject save(Activity a, String content) {
        submit(a.findViewById(R.id.lin_bottom));
        waitFor(a::isFinishing);
        assertEquals("新增成功", toast());
        return row(ContactsModule.FOLLOWUPS, "content", content);
    }

    /**
     * Extras from a caller tied to a customer: the customer id and name, an orgId built as "org"
     * plus the id, and OrgType 4; any extra key/value pairs go through extras(more) first.
     */
    private Bundle place(String from, String c, String... more) {
        Bundle b = extras(more);
        b.putString("from", from);
        b.putString("contactId", c);
        b.putString("customerName", "第一人民医院");
        b.putString("orgId", "org" + c);
        b.putInt("OrgType", 4);
        return b;
    }

    @Test
    public void savesFromEachPlaceThatOpensIt() {
        login("follow03", "测试医院");
        String c = customer("第一人民医院");
        String p = person(c, "赵六", "13700001111");

        // Business-type option 3 is stored as 客户关系, and follow-up option 0 is stored as 见面拜访.
        JsonObject f = save(open(place("customer", c), "客户页", true), "客户页");
        assertEquals(c, Json.str(f, "contactId"));
        assertEquals("客户关系", Json.str(f, "businessTypeName"));
        assertEquals("见面拜访", Json.str(f, "typeName"));

        // From a business, the type is stored as "2" without a pick, and the business id becomes
        // the single linked opportunity.
        f = save(open(place("business", c, "businessId", "b1", "businessName", "监护仪采购"), "商机页", false), "商机页");
        assertEquals("2", Json.str(f, "businessType"));
        assertEquals("[\"b1\"]", f.get("businessOpportunityIds").toString());

        f = save(open(place("linkman", c, "personId", p, "personName", "赵六"), "联系人页", true), "联系人页");
        assertEquals("[\"" + p + "\"]", f.get("personIds").toString());

        // From a contract, the type is "3" and the contract id is linked; as with a business, no
        // business type is picked.
        f = save(open(place("contract", c, "contractId", "k1", "contractNo", "HT-001"), "合同页", false), "合同页");
        assertEquals("3", Json.str(f, "businessType"));
        assertEquals("[\"k1\"]", f.get("contractsIds").toString());

        // The sign-in entry passes a serialized sign-in record instead of customer extras, and
        // both the customer and the signId come from it.
        ResultSignInListBean.ContentDTO.DataDTO sign = new ResultSignInListBean.ContentDTO.DataDTO();
        sign.setSignId("s9");
        sign.setContactId(c);
        sign.setPartnerOrgName("第一人民医院");
        sign.setPartnerOrgId("org" + c);
        sign.setPartnerOrgType(4);
        Bundle fromSignIn = extras("from", "signin");
        fromSignIn.putSerializable("signin", sign);
        f = save(open(fromSignIn, "签到页", true), "签到页");
        assertEquals("s9", Json.str(f, "signId"));
        assertEquals(c, Json.str(f, "contactId"));

        // The list screen knows no customer, so one is picked through the customer chooser,
        // answered here with result code 2.
        Activity a = open(extras("from", "followup"), "列表页", true);
        click(a, R.id.lin_followup_customer);
        ShadowActivity.IntentForResult chooser = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(chooser.intent, 2, new Intent().putExtra("customerName", "第一人民医院")
                .putExtra("contactId", c).putExtra("orgId", "org" + c).putExtra("OrgType", 4));
        f = save(a, "列表页");
        assertEquals(c, Json.str(f, "contactId"));
        // With no contract picked, the contract list is stored as an empty array rather than left
        // out.
        assertEquals("[]", f.get("contractsIds").toString());
    }

    @Test
    public void eachCheckStopsWithItsMessage() {
        login("follow04", "测试医院");
        Activity a = start(NewCustomerFollowUpActivity.class, extras("from", "followup"));
        submit(a.findViewById(R.id.lin_bottom));
        assertEquals("请输入跟进记录", toast());
        ((EditText) a.findViewById(R.id.ev_option)).setText("内容");
        submit(a.findViewById(R.id.lin_bottom));
        assertEquals("请选择业务类型", toast());
        click(a, R.id.lin_business_type);
        choose(1);
        submit(a.findViewById(R.id.lin_bottom));
        assertEquals("请选择跟进方式", toast());
        click(a, R.id.lin_followup_type);
        choose(1);
        submit(a.findViewById(R.id.lin_bottom));
        assertEquals("客户不可为空", toast());
        click(a, R.id.lin_followup_business);
        assertEquals("先选择客户", toast());
        click(a, R.id.lin_contract);
        assertEquals("先选择客户", toast());

        String c = customer("第二医院");
        click(a, R.id.lin_followup_customer);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, 2, new Intent()
                .putExtra("customerName", "第二医院").putExtra("contactId", c).putExtra("orgId", "org" + c));
        submit(a.findViewById(R.id.lin_bottom));
        // Business-type option 1 needs a linked opportunity and option 2 a linked contract, so
        // both submits still fail.
        assertEquals("请关联商机", toast());
        click(a, R.id.lin_business_type);
        choose(2);
        submit(a.findViewById(R.id.lin_bottom));
        assertEquals("请关联合同", toast());
        // None of the failed submits reached the server store.
        assertTrue(server.store().all(ContactsModule.FOLLOWUPS).isEmpty());
    }

    @Test
    public void fivePhotosAreSavedOnceAfterACheckStoppedTheFirstTry() throws Exception {
        login("follow05", "测试医院");
        String c = customer("第一人民医院");
        Activity a = start(NewCustomerFollowUpActivity.class, place("customer", c));
        RecyclerView images = a.findViewById(R.id.rv_followup_image);
        click(row(images, 0).findViewById(R.id.iv_customer_add));
        ArrayList<String> picked = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            File photo = File.createTempFile("visit", ".jpg");
            Files.write(photo.toPath(), new byte[]{(byte) i});
            picked.add(photo.getPath());
        }
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", picked));
        // All five picks appear as rows in the image grid.
        assertEquals(5, count(images));

        submit(a.findViewById(R.id.lin_bottom));
        // The first submit has photos but no content and is rejected; the second, complete submit
        // must still produce a single record with all five images.
        waitFor(() -> "请输入跟进记录".equals(toast()));
        ((EditText) a.findViewById(R.id.ev_option)).setText("带图");
        click(a, R.id.lin_followup_type);
        choose(0);
        click(a, R.id.lin_business_type);
        choose(0);
        submit(a.findViewById(R.id.lin_bottom));
        waitFor(a::isFinishing);
        List<JsonObject> saved = server.store().all(ContactsModule.FOLLOWUPS);
        // Exactly one record: the rejected try left nothing behind and the photos were not
        // attached twice.
        assertEquals(1, saved.size());
        assertEquals(5, saved.get(0).getAsJsonArray("imageUrls").size());
        // each photo is stored under a key of its own
        assertEquals(5, new HashSet<>(saved.get(0).getAsJsonArray("imageUrls").asList()).size());
    }
}
