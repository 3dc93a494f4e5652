/*
 * Drives the new-customer editor through its pickers and checks what the test server stores.
 * Pickers are answered in one of two ways. Some are started by hand and their real result is
 * handed back. Others get an Intent built here through answer(), which must follow the click that
 * started them. Photos are local temp files chosen through the image selector. Tests cover a full
 * create, a save refused for a missing name followed by a five-photo save, and an edit that keeps
 * the fields it did not touch. The last test destroys the name search before the server answers.
 */
package com.calretro.cloud.activity.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.model.contract.ContractSaveOrUpdateBo;
import com.calretro.cloud.model.customer.ResultCustomerDetailsBean;
import com.calretro.cloud.server.CustomerModule;
import com.calretro.cloud.server.Json;
import com.calretro.cloud.ui.CommonPopWindow;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** Create a customer with all its parts, edit one; the save rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class NewCustomerActivityTest extends CustomerTest {

    /** Answers the screen's next started screen (a picker) with the result. */
    private static void answer(Activity a, int code, Intent data) {
        // getNextStartedActivity takes the latest recorded start, so this must come right after
        // the click that opened the picker.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), code, data);
    }

    /** Chooses photos in the image selector: the ones shown plus new local files. */
    private static void photos(NewCustomerActivity a, int count, String... kept) throws Exception {
        // The add tile sits after the photos already shown, at position kept.length.
        click(row(a.findViewById(R.id.rv_mtzp), kept.length).findViewById(R.id.iv_customer_add));
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(kept));
        for (int i = 0; i < count; i++) {
            File f = File.createTempFile("door", ".jpg");
            // The last byte is the index, so each new file has different content.
            Files.write(f.toPath(), new byte[]{1, 2, 3, (byte) i});
            paths.add(f.getPath());
        }
        // The kept photos come first in select_result, followed by the new files.
        answer(a, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
    }

    private static void later() {
        // Advances the main looper clock by two seconds, running any delayed tasks the screen
        // posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private JsonObject stored(String name) {
        return server.store().find(CustomerModule.CUSTOMERS, "partnerOrgName", name);
    }

    @Test
    public void createsACustomerWithItsDetailsTeamAndPhotos() throws Exception {
        String li = colleague("lisi02", "李四");
        NewCustomerActivity a = start(NewCustomerActivity.class, new Intent(app, NewCustomerActivity.class));
        click(a, R.id.lin_customer_name);
        Intent ask = shadowOf(a).getNextStartedActivity();
        CustomerNameActivity names = start(CustomerNameActivity.class, ask);
        ((EditText) names.findViewById(R.id.ev_name)).setText("杭州");
        RecyclerView rows = names.findViewById(R.id.rv_customer_name);
        // The search lists two matches for the typed text; row 1 is the name asserted below.
        waitFor(() -> count(rows) == 2);
        click(row(rows, 1).findViewById(R.id.lin_item));
        shadowOf(a).receiveResult(ask, shadowOf(names).getResultCode(), shadowOf(names).getResultIntent());
        assertEquals("杭州市中医院", text(a, R.id.et_customer_name));
        click(a, R.id.lin_full_name);
        ask = shadowOf(a).getNextStartedActivity();
        CustomerNameActivity full = start(CustomerNameActivity.class, ask);
        // The full name is typed and sent with Enter, then the search screen's result goes back to
        // the editor.
        enter(full.findViewById(R.id.ev_name), "杭州市中医院广兴院区");
        shadowOf(a).receiveResult(ask, shadowOf(full).getResultCode(), shadowOf(full).getResultIntent());

        click(a, R.id.lin_khdj);
        pick("A类客户");
        click(a, R.id.lin_jgxz);
        pick("公立");
        click(a, R.id.lin_jgdj);
        pick("三级甲等");
        ((EditText) a.findViewById(R.id.et_business_income)).setText("1200");
        ((EditText) a.findViewById(R.id.et_bed_count)).setText("800");
        // Tapping the address repeats until its pop-up shows, since the screen refuses while its
        // region lists are loading.
        waitFor(() -> {
            click(a, R.id.lin_address);
            return CommonPopWindow.mPopupWindow != null && CommonPopWindow.mPopupWindow.isShowing();
        });
        click(CommonPopWindow.mPopupWindow.getContentView().findViewById(R.id.img_commit));
        // The pop-up is committed as it opens, and this default region is the one expected.
        assertEquals("浙江省/杭州市/上城区", text(a, R.id.tv_address));
        click(a, R.id.lin_payment_type);
        pick("开票日期");
        ((EditText) a.findViewById(R.id.et_payment_day)).setText("30");
        click(a, R.id.lin_clearing_way);
        pick("电汇");
        ((EditText) a.findViewById(R.id.et_invoice_title)).setText("杭州市中医院");

        click(a, R.id.lin_sales_team);
        ContractSaveOrUpdateBo.UsersDTOX.UsersDTO sales = new ContractSaveOrUpdateBo.UsersDTOX.UsersDTO();
        sales.setUserId(li);
        sales.setUserName("李四");
        sales.setDeptType(1);
        // Answers the team picker with result code 6 and one sales user, the colleague with
        // deptType 1.
        answer(a, 6, new Intent().putExtra("users", new ArrayList<>(Arrays.asList(sales))));
        // The team text is each user's name followed by a space.
        assertEquals("李四 ", text(a, R.id.tv_sales_team));
        photos(a, 2);

        click(a, R.id.lin_bottom);
        waitFor(a::isFinishing);
        assertEquals("新增成功", toast());
        JsonObject c = stored("杭州市中医院");
        assertEquals("杭州市中医院广兴院区", Json.str(c, "standardPartnerOrgName"));
        // The picked options are stored as type 4, nature 0 and grade 1 alongside the level name;
        // income and beds are stored as typed.
        assertEquals("4/0/1/A类客户/1200/800", Json.str(c, "partnerOrgType") + "/" + Json.str(c, "partnerOrgNature") + "/"
                + Json.str(c, "partnerOrgGradeSimple") + "/" + Json.str(c, "partnerOrgLevelName") + "/"
                + Json.str(c, "partnerOrgBusinessIncome") + "/" + Json.str(c, "bedsNumber"));
        assertEquals("浙江省 330102", Json.str(c, "contactProvince") + " " + Json.str(c, "contactDistrictCode"));
        assertEquals("1/30/2/杭州市中医院", Json.str(c, "payType") + "/" + Json.str(c, "payDays") + "/" + Json.str(c, "settleType")
                + "/" + Json.str(c.getAsJsonObject("invoice"), "invoiceOrgName"));
        JsonArray images = c.getAsJsonArray("partnerImageUrls");
        assertEquals(2, images.size());
        assertNotEquals(images.get(0), images.get(1));
        // The part of each URL after /oss/ is the file's key on the server, so the uploaded photo
        // must exist there.
        assertNotNull(server.file(images.get(0).getAsString().replaceFirst(".*/oss/", "")));
        // The colleague picked as sales team becomes the customer's type-1 director.
        assertEquals(li, server.module(CustomerModule.class).director(Json.str(c, "contactId"), 1));
    }

    @Test
    public void noNameSavesNothingAndFivePhotosSaveOnceAfterTheMessage() throws Exception {
        NewCustomerActivity a = start(NewCustomerActivity.class, new Intent(app, NewCustomerActivity.class));
        ((EditText) a.findViewById(R.id.et_business_income)).setText("300");
        click(a, R.id.lin_jgxz);
        pick("民营");
        click(a, R.id.lin_jgdj);
        pick("其他");
        photos(a, 5);
        click(a, R.id.lin_bottom);
        // Saving without a customer name shows this toast, and nothing reaches the store.
        waitFor(() -> "客户名称为空".equals(toast()));
        assertTrue(server.store().all(CustomerModule.CUSTOMERS).isEmpty());

        ((TextView) a.findViewById(R.id.et_customer_name)).setText("南京鼓楼医院");
        // Lets the screen's delayed tasks run before the second tap.
        later();
        click(a, R.id.lin_bottom);
        waitFor(a::isFinishing);
        later();
        assertEquals("新增成功", toast());
        // After the name is filled in, a single customer is saved, carrying all five photos.
        assertEquals(1, server.store().all(CustomerModule.CUSTOMERS).size());
        assertEquals(5, stored("南京鼓楼医院").getAsJsonArray("partnerImageUrls").size());
    }

    @Test
    public void editsACustomerKeepingItsFullNameAddressAndPhotos() throws Exception {
        String photo = server.fileUrl("door/old.jpg");
        String contactId = customer("{\"partnerOrgName\":\"北京协和医院\",\"standardPartnerOrgName\":\"中国医学科学院北京协和医院\","
                + "\"orgTypeValue\":4,\"partnerOrgNature\":0,\"partnerOrgGradeSimple\":1,\"partnerOrgBusinessIncome\":\"5000\","
                + "\"contactProvinceCode\":\"110000\",\"contactCityCode\":\"110100\",\"contactDistrictCode\":\"110101\","
                + "\"contactProvince\":\"北京市\",\"contactCity\":\"北京市\",\"contactDistrict\":\"东城区\",\"contactPhone\":\"010-1\","
                + "\"customerInvoiceMessage\":{\"invoiceOrgName\":\"协和\",\"invoiceProvinceCode\":\"110000\",\"invoiceProvince\":\"北京市\"},"
                + "\"partnerImageUrls\":[\"" + photo + "\"]}");
        // The editor gets a bean parsed from the details endpoint's answer; passing it as the bean
        // extra opens the screen in edit mode.
        ResultCustomerDetailsBean.ContentDTO bean = new Gson().fromJson(
                api("GET", "aek-mspp/app/contact-partners/details?contactId=" + contactId, null), ResultCustomerDetailsBean.ContentDTO.class);
        NewCustomerActivity a = start(NewCustomerActivity.class, new Intent(app, NewCustomerActivity.class).putExtra("bean", bean));
        assertEquals("编辑客户", text(a, R.id.tv_title));
        waitFor(() -> "张三 ".equals(text(a, R.id.tv_sales_team)));
        ((EditText) a.findViewById(R.id.et_phone)).setText("010-69156114");
        // One old photo kept plus one new file gives the two images asserted below.
        photos(a, 1, photo);
        click(a, R.id.lin_bottom);
        waitFor(a::isFinishing);
        assertEquals("修改成功", toast());
        JsonObject c = server.store().find(CustomerModule.CUSTOMERS, "contactId", contactId);
        assertEquals("010-69156114", Json.str(c, "contactPhone"));
        // Fields the edit did not touch (full name, address, invoice province) are saved
        // unchanged.
        assertEquals("中国医学科学院北京协和医院", Json.str(c, "standardPartnerOrgName"));
        assertEquals("北京市/北京市/东城区", Json.str(c, "contactProvince") + "/" + Json.str(c, "contactCity") + "/" + Json.str(c, "contactDistrict"));
        assertEquals("北京市", Json.str(c.getAsJsonObject("invoice"), "invoiceProvince"));
        JsonArray images = c.getAsJsonArray("partnerImageUrls");
        assertEquals(2, images.size());
        assertTrue(images.toString().contains(photo));
        // With no team change, the logged-in user stays the type-1 director.
        assertEquals(userId, server.module(CustomerModule.class).director(contactId, 1));
    }

    @Test
    public void leavingTheNameSearchBeforeItAnswers() throws Exception {
        ActivityController<CustomerNameActivity> c = Robolectric.buildActivity(CustomerNameActivity.class,
                new Intent(app, CustomerNameActivity.class)).setup();
        ((EditText) c.get().findViewById(R.id.ev_name)).setText("杭州");
        // The search screen is destroyed right after typing, before its request has been answered.
        c.pause().stop().destroy();
        // the answer then finds the screen's views unbound
        letRepliesArrive();
    }
}
