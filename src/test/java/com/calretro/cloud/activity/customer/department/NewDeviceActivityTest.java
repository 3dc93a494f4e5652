/*
 * Covers the device form in create mode and edit mode. Create starts empty and hits the checks in
 * order: required fields, customer before office, then a missing office. It then picks a customer,
 * one of that customer's offices, a purchase month and a photo, and saves. Edit passes in the bean
 * the details API returns, then checks the prefilled fields, the locked customer and the changed
 * status. Both tests read the stored device row afterwards to check what was saved.
 */
package com.calretro.cloud.activity.customer.department;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.activity.customer.ChooseCustomerActivity;
import com.calretro.cloud.model.customer.ResultDeviceDetailsBean;
import com.calretro.cloud.server.Json;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** A device created with its customer, office and photo after the form's checks; one edited. */
@RunWith(RobolectricTestRunner.class)
public class NewDeviceActivityTest extends DeptTest {

    @Test
    public void createsADeviceWithCustomerOfficeAndPhoto() throws Exception {
        String contactId = customer("杭州市第一人民医院");
        String officeId = office(contactId, "b12", "0");
        Activity a = start(NewDeviceActivity.class, new Intent(app, NewDeviceActivity.class));
        // An empty form is refused before any other check runs.
        click(a, R.id.lin_bottom);
        assertEquals("请填写必填项", toast());
        // The office picker is refused until a customer is set.
        click(a, R.id.lin_department);
        assertEquals("先选择客户", toast());

        click(a, R.id.lin_choose_org);
        Intent org = next(a);
        assertEquals(ChooseCustomerActivity.class.getName(), org.getComponent().getClassName());
        assertEquals("4", org.getStringExtra("OrgType"));
        shadowOf(a).receiveResult(org, 2, new Intent().putExtra("customerName", "杭州市第一人民医院")
                .putExtra("contactId", contactId).putExtra("orgId", orgOf(contactId)).putExtra("OrgType", 4));
        ((EditText) a.findViewById(R.id.et_device_name)).setText("CT机");
        // With the customer and name set, the missing office is the next thing refused.
        submit(a.findViewById(R.id.lin_bottom));
        assertEquals("请关联科室", toast());
        click(a, R.id.lin_department);
        Intent office = next(a);
        // This picker lists the chosen customer's own offices (type offices plus its contactId),
        // not the basic office list.
        assertEquals("offices", office.getStringExtra("type"));
        assertEquals(contactId, office.getStringExtra("contactId"));
        shadowOf(a).receiveResult(office, 1, new Intent().putExtra("officeName", "医学影像科").putExtra("officeId", officeId));
        assertEquals("医学影像科", text(a, R.id.tv_choose_department));

        ((EditText) a.findViewById(R.id.et_device_brand)).setText("GE");
        ((EditText) a.findViewById(R.id.et_device_price)).setText("3500000.5");
        ((EditText) a.findViewById(R.id.et_device_count)).setText("1");
        ((EditText) a.findViewById(R.id.et_device_warranty)).setText("24");
        // The third radio button is saved as status 2.
        click(a, R.id.rb_status3);
        click(a, R.id.lin_history_time);
        // The date dialog is confirmed with its default value, so only the yyyy-MM shape is
        // checked, not the date itself.
        pick("确定");
        String bought = text(a, R.id.tv_history_time);
        assertTrue(bought, bought.matches("\\d{4}-\\d{2}"));
        RecyclerView images = a.findViewById(R.id.rv_device_image);
        // Row 0 of the image list is the add button.
        click(row(images, 0).findViewById(R.id.iv_customer_add));
        Intent selector = next(a);
        File photo = File.createTempFile("device", ".jpg");
        // A three-byte temporary file serves as the photo to upload.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ArrayList<String> chosen = new ArrayList<>(List.of(photo.getPath()));
        // The selector's reply carries the chosen file paths under select_result.
        shadowOf(a).receiveResult(selector, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        submit(a.findViewById(R.id.lin_bottom));
        waitFor(a::isFinishing);
        assertEquals("新增成功", toast());

        JsonObject d = server.store().all("devices").get(0);
        assertEquals("CT机", Json.str(d, "equipmentName"));
        assertEquals(officeId, Json.str(d, "officeId"));
        assertEquals("3500000.5", Json.str(d, "price"));
        assertEquals(2, Json.integer(d, "status", -1));
        assertEquals(24, Json.integer(d, "warrantyPeriod", 0));
        assertEquals(bought, Json.str(d, "purchaseTime"));
        String url = Json.str(d, "imgUrls");
        // The photo is uploaded and saved as a URL under the server's oss/ path. The rest of the
        // URL is the key the stored file is found by.
        assertTrue(url, url.startsWith(server.baseUrl() + "oss/"));
        assertNotNull(server.file(url.substring((server.baseUrl() + "oss/").length())));
    }

    @Test
    public void editsTheDeviceFromItsDetails() throws Exception {
        String officeId = office(customer("浙江省人民医院"), "b03", "20");
        // Saved with status 3 under office b03, without price or dates.
        api("aek-mspp/app/customer-section-equipment/erp/customer/office/equipment/save", Json.obj("officeId", officeId,
                "equipmentName", "胃镜", "brand", "奥林巴斯", "num", "2", "status", "3").toString());
        JsonObject d = server.store().all("devices").get(0);
        // the details screen hands over the device it loaded
        ResultDeviceDetailsBean.ContentDTO bean = new Gson().fromJson(api("aek-mspp/app/customer-section-equipment/erp/customer/office/equipment/detail",
                Json.obj("equipmentId", Json.str(d, "equipmentId")).toString()), ResultDeviceDetailsBean.ContentDTO.class);
        Activity a = start(NewDeviceActivity.class, new Intent(app, NewDeviceActivity.class).putExtra("deviceBean", bean));
        assertEquals("修改在用设备", text(a, R.id.tv_title));
        assertEquals("浙江省人民医院", text(a, R.id.tv_org_name));
        // The office name comes from basic id b03.
        assertEquals("消化内科", text(a, R.id.tv_choose_department));
        // The customer is locked while editing.
        assertFalse(a.findViewById(R.id.lin_choose_org).isEnabled());
        assertEquals("2", text(a, R.id.et_device_count));
        // Status 3 checks the fourth radio button, so each button's number is one above its
        // status.
        assertTrue(((RadioButton) a.findViewById(R.id.rb_status4)).isChecked());
        ((EditText) a.findViewById(R.id.et_device_name)).setText("电子胃镜");
        // The first radio button stores status 0.
        click(a, R.id.rb_status1);
        submit(a.findViewById(R.id.lin_bottom));
        waitFor(a::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("电子胃镜", Json.str(d, "equipmentName"));
        assertEquals(0, Json.integer(d, "status", -1));
        assertEquals(officeId, Json.str(d, "officeId"));
        // The same row is updated in place, keeping its officeId, and no second device is created.
        assertEquals(1, server.store().all("devices").size());
    }
}
