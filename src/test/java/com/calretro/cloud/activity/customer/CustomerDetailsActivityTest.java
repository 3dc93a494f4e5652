/*
 * Covers the customer details screen, built through an ActivityController so a test can pause and
 * resume it the way the app does on return. One test seeds a customer with follow-ups, contacts, a
 * business and a department. It checks the header and counts, switches each tab, and compares its
 * rows with what the server's endpoints return for that customer. It then edits the bed count in
 * the editor and checks that a resume shows the new value. The other tests change the store behind
 * an open screen, or use an unknown id.
 */
package com.calretro.cloud.activity.customer;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calretro.cloud.R;
import com.calretro.cloud.server.Json;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A customer's details with its tabs from the stand-in; editing it from there. */
@RunWith(RobolectricTestRunner.class)
public class CustomerDetailsActivityTest extends CustomerTest {

    /**
     * setup() runs create, start and resume, so the screen has sent its first requests. The
     * controller is returned so tests can pause and resume it later.
     */
    private static ActivityController<CustomerDetailsActivity> details(String contactId) {
        return Robolectric.buildActivity(CustomerDetailsActivity.class, new Intent(context(), CustomerDetailsActivity.class)
                .putExtra("contactId", contactId)).setup();
    }

    /**
     * Needs at least one row in the list; row(list, 0) is the first bound item.
     */
    private static String firstRow(RecyclerView list, int id) {
        return text(row(list, 0), id);
    }

    @Test
    public void showsTheCustomerWithItsTabsAndEditsIt() throws Exception {
        String li = colleague("lisi02", "李四");
        // The team group with deptType 2 names the colleague; the team list below is expected to
        // show two entries.
        String id = customer("{\"partnerOrgName\":\"杭州市第一人民医院\",\"orgTypeValue\":4,\"partnerOrgNature\":0,"
                + "\"partnerOrgGradeSimple\":1,\"partnerOrgLevel\":\"101\",\"partnerOrgBusinessIncome\":\"1200\",\"bedsNumber\":\"800\","
                + "\"contactProvince\":\"浙江省\",\"contactCity\":\"杭州市\",\"contactDistrict\":\"上城区\",\"payType\":1,\"payDays\":\"30\","
                + "\"settleType\":2,\"customerInvoiceMessage\":{\"invoiceOrgName\":\"杭州一院\"},\"partnerImageUrls\":[\""
                + server.fileUrl("door/a.jpg") + "\"],\"users\":[{\"deptType\":2,\"users\":[{\"userId\":\"" + li + "\"}]}]}");
        String partnerOrgId = Json.str(server.store().find("customers", "contactId", id), "partnerOrgId");
        String orgId = orgId();
        // The tab's first row is expected to show the second, later follow-up, so both rows differ
        // in addTime.
        server.store().add("followups", Json.obj("followId", "f1", "contactId", id, "content", "初次拜访", "addName", "张三", "addTime", "2024-05-01 10:00"));
        server.store().add("followups", Json.obj("followId", "f2", "contactId", id, "content", "演示设备", "addName", "张三", "addTime", "2024-06-01 09:30"));
        // Two contacts give the contact count of 2 shown in the header.
        server.store().add("contacts", Json.obj("personId", "p1", "orgId", orgId, "contactId", id, "personName", "赵医生", "mobileNumber", "13900000001"));
        server.store().add("contacts", Json.obj("personId", "p2", "orgId", orgId, "contactId", id, "personName", "钱护士"));
        // The business is tied by contactId and also by customerOrgId, the partnerOrgId; its
        // amount 18500 becomes the header's business total.
        server.store().add("businesses", Json.obj("businessId", "b1", "orgId", orgId, "contactId", id, "customerOrgId", partnerOrgId,
                "businessName", "监护仪采购", "businessAmount", 18500, "winRate", 50, "stepName", "方案"));
        server.store().add("departments", Json.obj("officeId", "o1", "orgId", orgId, "contactId", id, "officeName", "心内科"));

        ActivityController<CustomerDetailsActivity> c = details(id);
        Activity a = c.get();
        waitFor(() -> "杭州市第一人民医院".equals(text(a, R.id.tv_hospital_name)));
        // Level code 101, nature 0 and grade 1 from the seeded JSON must come out as the labels
        // expected here. Beds 800 and income 1200 are shown as given.
        assertEquals("A类客户/800/1200/公立/三甲", text(a, R.id.tv_customer_level) + "/" + text(a, R.id.tv_bed_count) + "/"
                + text(a, R.id.tv_operating_receipt) + "/" + text(a, R.id.tv_type) + "/" + text(a, R.id.tv_grade));
        // Counts traced from the seed: 2 follow-ups, 1 business worth 18500, and 2 contacts.
        assertEquals("2/1/18500/2", text(a, R.id.tv_follow_up_count) + "/" + text(a, R.id.tv_business_count) + "/"
                + text(a, R.id.tv_business_price) + "/" + text(a, R.id.tv_linkman_count));
        // payType 1 with payDays 30 gives the payment-days text, settleType 2 gives the clearing
        // label, and the invoice title comes from customerInvoiceMessage.invoiceOrgName.
        assertEquals("浙江省/杭州市/上城区 开票日期30天 电汇 杭州一院", text(a, R.id.tv_institutional_address) + " "
                + text(a, R.id.tv_payment_days) + " " + text(a, R.id.tv_clearing_form) + " " + text(a, R.id.tv_invoice_title));
        RecyclerView team = a.findViewById(R.id.rv_user);
        // The team list loads through its own request, so it is awaited apart from the header.
        waitFor(() -> count(team) == 2);
        RecyclerView tab = a.findViewById(R.id.rv_customer);
        // The follow-up tab is the one showing when the screen opens, with both follow-ups.
        assertEquals(2, count(tab));
        assertEquals("演示设备", firstRow(tab, R.id.tv_follow_up_content));
        // the other tabs show what their areas' endpoints answer for this customer
        int persons = api("GET", "aek-mspp/app/contact-partner-persons?contactId=" + id + "&keyword=&current=1&pageSize=50", null)
                .getAsJsonObject().getAsJsonArray("data").size();
        int businesses = api("POST", "aek-mspp/app/customer-business-opportunity/erp/customer/business/list",
                "{\"contactId\":\"" + id + "\"}").getAsJsonArray().size();
        int offices = api("GET", "aek-mspp/app/contact-partner-section-offices?contactId=" + id + "&officeName=", null).getAsJsonArray().size();
        int contracts = api("POST", "aek-mspp/app/erp/contract/page", "{\"customerOrgId\":\"" + partnerOrgId
                + "\",\"current\":1,\"pageSize\":100}").getAsJsonObject().getAsJsonArray("data").size();
        // Only the department count is pinned, since its single row is also checked by name.
        assertEquals(1, offices);
        click(a, R.id.rel_linkman);
        // Each tab reloads the shared rv_customer list, so the test waits for that tab's count
        // before switching again.
        waitFor(() -> count(a.findViewById(R.id.rv_customer)) == persons);
        click(a, R.id.rel_business);
        waitFor(() -> count(a.findViewById(R.id.rv_customer)) == businesses);
        click(a, R.id.rel_department);
        waitFor(() -> count(a.findViewById(R.id.rv_customer)) == 1);
        assertEquals("心内科", firstRow(a.findViewById(R.id.rv_customer), R.id.tv_department_name));
        click(a, R.id.rel_contract);
        waitFor(() -> count(a.findViewById(R.id.rv_customer)) == contracts);
        click(a, R.id.rel_information);
        assertEquals(View.VISIBLE, a.findViewById(R.id.lin_infomation).getVisibility());

        click(a, R.id.tv_option);
        // next() starts the screen that the option tap asked for, here the editor filled from this
        // customer.
        NewCustomerActivity edit = next(a, NewCustomerActivity.class);
        // The editor has loaded its team when the sales-team text shows the user's name, which
        // ends in a space.
        waitFor(() -> "张三 ".equals(text(edit, R.id.tv_sales_team)));
        ((EditText) edit.findViewById(R.id.et_bed_count)).setText("900");
        click(edit, R.id.lin_bottom);
        waitFor(edit::isFinishing);
        // Pausing and resuming makes the details screen reload, which is what brings in the edited
        // bed count.
        c.pause().resume();
        waitFor(() -> "900".equals(text(a, R.id.tv_bed_count)));
        // The customer has a photo, so the default hospital image is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.default_hos_image).getVisibility());
    }

    @Test
    public void aResumeShowsTheFollowUpsAndPhotosTheCustomerHasNow() throws Exception {
        String id = customer("{\"partnerOrgName\":\"杭州市西溪医院\",\"orgTypeValue\":4,\"partnerImageUrls\":[\""
                + server.fileUrl("door/a.jpg") + "\",\"" + server.fileUrl("door/b.jpg") + "\",\"" + server.fileUrl("door/c.jpg") + "\"]}");
        server.store().add("followups", Json.obj("followId", "f1", "contactId", id, "content", "初次拜访", "addName", "张三", "addTime", "2024-05-01 10:00"));
        ActivityController<CustomerDetailsActivity> c = details(id);
        Activity a = c.get();
        RecyclerView tab = a.findViewById(R.id.rv_customer);
        waitFor(() -> count(tab) == 1);
        ((ViewPager) a.findViewById(R.id.vp_customer)).setCurrentItem(2);
        server.store().remove("followups", f -> id.equals(Json.str(f, "contactId")));
        JsonArray photos = new JsonArray();
        photos.add(server.fileUrl("door/a.jpg"));
        // JsonObject.add replaces the existing partnerImageUrls member, leaving this one photo.
        server.store().find("customers", "contactId", id).add("partnerImageUrls", photos);
        c.pause().resume();
        // The resume reloads the follow-up tab, which now has no rows and shows the fl_nothings
        // view.
        waitFor(() -> count(tab) == 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.fl_nothings).getVisibility());
        assertEquals(1, ((ViewPager) a.findViewById(R.id.vp_customer)).getAdapter().getCount());
    }

    @Test
    public void aMissingCustomerClosesTheScreen() {
        // No customer with this id is seeded, so the details request finds nothing.
        Activity a = details("999999").get();
        waitFor(a::isFinishing);
        assertEquals("此客户不存在", toast());
    }
}
