/*
 * Exercises the form that creates and edits a business. The first test runs the required-field
 * toasts, answers each picker through the shadow's started-activity queue and result delivery,
 * fills dealer and competitor rows, and compares the saved server record field by field. It then
 * reopens the record in edit mode and saves a changed amount. The other tests cover team-list
 * replies that arrive late or never, and removing a middle dealer or rival row.
 */
package com.calretro.cloud.activity.customer.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.R;
import com.calretro.cloud.model.contract.ContractSaveOrUpdateBo;
import com.calretro.cloud.model.customer.ResultBusinessDetailsBean;
import com.calretro.cloud.server.Json;
import com.calretro.cloud.utils.DateUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Date;

/** A business created from the list and edited from its details; the form's checks. */
@RunWith(RobolectricTestRunner.class)
public class NewBusinessActivityTest extends BusinessTest {

    private NewBusinessActivity open(Intent intent) throws Exception {
        NewBusinessActivity a = start(NewBusinessActivity.class, intent);
        // The form's business-type list arrives by request. Waiting for it means the type picker
        // has entries when a test opens it.
        loaded(() -> a.businessList);
        return a;
    }

    /** The picker the form started, answered as it answers. */
    private static void answer(Activity a, String picker, int code, Intent data) {
        // getNextStartedActivity takes the head of the started queue, so this must follow the tap
        // that launched the picker. The regex keeps the text after the last dot, so
        // "x.y.ChooseCustomerActivity" becomes "ChooseCustomerActivity".
        Intent asked = shadowOf(a).getNextStartedActivity();
        assertEquals(picker, asked.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        shadowOf(a).receiveResult(asked, code, data);
    }

    private static void save(Activity a) throws Exception {
        // Called before every save tap.
        resetClicks();
        click(a, R.id.lin_bottom);
    }

    @Test
    public void createsAndEditsABusiness() throws Exception {
        String li = colleague("lisi02", "李四");
        JsonObject c = customer("杭州市儿童医院", 4);
        Activity a = open(new Intent(app, NewBusinessActivity.class));
        save(a);
        // An empty form is refused, and the office picker needs a customer first.
        assertEquals("请填写必填项", toast());
        click(a, R.id.lin_department);
        assertEquals("先选择客户", toast());

        click(a, R.id.lin_operation_name);
        pick("服务保养");
        // Picking 服务保养 shows the extra type fields. The consumables amount and service rate then
        // become required, which is why the save at the second check still fails.
        assertEquals(View.VISIBLE, a.findViewById(R.id.lin_business_type).getVisibility());
        click(a, R.id.lin_choose_costomer);
        // Result code 2 with the extra keys the form reads for the chosen customer.
        answer(a, "ChooseCustomerActivity", 2, new Intent().putExtra("customerName", "杭州市儿童医院")
                .putExtra("contactId", Json.str(c, "contactId")).putExtra("orgId", Json.str(c, "partnerOrgId")).putExtra("OrgType", 4));
        click(a, R.id.lin_department);
        answer(a, "ChooseDepartmentsActivity", 1, new Intent().putExtra("officeName", "ICU").putExtra("officeId", "8001"));
        click(a, R.id.tv_choose_product);
        answer(a, "ChooseProductActivity", 1, new Intent().putExtra("proName", "多参数监护仪"));
        type(a, R.id.et_amount, "120000.5");
        click(a, R.id.lin_predict_time);
        // Confirming the date picker unchanged keeps the current month, which the stored
        // expectedTransactionTime is compared against below.
        pick("确定");
        type(a, R.id.et_winRate, "150");
        // 150 is over the limit, so the field is cleared with a toast. After typing "%", preset
        // tb_winRate4 sets the 75 found in the stored record.
        assertEquals("赢单率超出限制,请重新填写", toast());
        assertEquals("", text(a, R.id.et_winRate));
        type(a, R.id.et_winRate, "%");
        click(a, R.id.tb_winRate4);
        RecyclerView dealers = a.findViewById(R.id.rv_distributor);
        ((EditText) row(dealers, 0).findViewById(R.id.et_distributor_name)).setText("康宁经销部");
        RecyclerView rivals = a.findViewById(R.id.rv_opponent);
        ((EditText) row(rivals, 0).findViewById(R.id.et_opponent_name)).setText("迈瑞");
        ((EditText) row(rivals, 0).findViewById(R.id.et_opponent_price)).setText("150000");
        click(a, R.id.lin_sales_team);
        ContractSaveOrUpdateBo.UsersDTOX.UsersDTO user = new ContractSaveOrUpdateBo.UsersDTOX.UsersDTO();
        user.setUserId(li);
        user.setUserName("李四");
        user.setDeptType(1);
        ArrayList<ContractSaveOrUpdateBo.UsersDTOX.UsersDTO> users = new ArrayList<>();
        users.add(user);
        // The team picker answers with code 6 and a users list. The chosen user becomes the stored
        // director.
        answer(a, "ConsigneeActivity", 6, new Intent().putExtra("users", users));
        save(a);
        assertEquals("请填写必填项", toast());
        type(a, R.id.et_consumables_amount, "20000");
        type(a, R.id.et_service_rate, "8");
        save(a);
        waitFor(a::isFinishing);
        assertEquals("新增成功", toast());

        // The business is found under the product's name, which the form saves as businessName.
        JsonObject b = server.store().find("businesses", "businessName", "多参数监护仪");
        String id = Json.str(b, "businessId");
        // Joins five fields into one string so a single assertion shows every difference. 设备巡检 is
        // the stored first step of 服务保养.
        assertEquals("杭州市儿童医院/ICU/服务保养/设备巡检/李四", Json.str(b, "customerName") + "/" + Json.str(b, "sectionOfficeName") + "/"
                + Json.str(b, "businessConfigName") + "/" + Json.str(b, "stepName") + "/" + Json.str(b, "directorName"));
        assertEquals("120000.5/" + DateUtils.getTimesYYMM(new Date()) + "/75/20000/8", Json.str(b, "businessAmount") + "/"
                + Json.str(b, "expectedTransactionTime") + "/" + Json.str(b, "winRate") + "/" + Json.str(b, "consumableAmount") + "/" + Json.str(b, "serviceRate"));
        assertEquals("康宁经销部", Json.str(b.getAsJsonArray("customerBusinessDealerVOList").get(0).getAsJsonObject(), "dealerName"));
        assertEquals("150000", Json.str(b.getAsJsonArray("customerBusinessCompetitorVOList").get(0).getAsJsonObject(), "competitivePrice"));

        ResultBusinessDetailsBean.ContentDTO d = new Gson().fromJson(api(BIZ + "detail", "{\"businessId\":\"" + id + "\"}"),
                ResultBusinessDetailsBean.ContentDTO.class);
        // Opens the form in edit mode with the same extras a caller supplies for an existing
        // business. The customer can no longer be changed.
        Activity edit = open(new Intent(app, NewBusinessActivity.class).putExtra("businessBean", d).putExtra("contactId", d.getContactId())
                .putExtra("customerName", d.getCustomerName()).putExtra("orgId", d.getCustomerOrgId()).putExtra("OrgType", 4)
                .putExtra("businessId", id).putExtra("from", "business"));
        assertEquals("修改商机", text(edit, R.id.tv_title));
        assertFalse(edit.findViewById(R.id.lin_choose_costomer).isEnabled());
        // The team label fills by request and ends with a space after the name.
        waitFor(() -> "李四 ".equals(text(edit, R.id.tv_sales_team)));
        type(edit, R.id.et_amount, "130000");
        save(edit);
        waitFor(edit::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("130000/设备巡检/李四", Json.str(stored(id), "businessAmount") + "/" + Json.str(stored(id), "stepName") + "/"
                + Json.str(stored(id), "directorName"));
        // The competitor typed at creation survives the edit.
        assertEquals("迈瑞", Json.str(stored(id).getAsJsonArray("customerBusinessCompetitorVOList").get(0).getAsJsonObject(), "competitorName"));
    }

    @Test
    public void anEditWithoutItsTeamsClosesAndOneLeftTakesNoReply() throws Exception {
        String id = business(customer("杭州市中医院", 4), "呼吸机采购", "9101", "90000", "2027-05", 10, "");
        ResultBusinessDetailsBean.ContentDTO d = new Gson().fromJson(api(BIZ + "detail", "{\"businessId\":\"" + id + "\"}"),
                ResultBusinessDetailsBean.ContentDTO.class);
        Intent edit = new Intent(app, NewBusinessActivity.class).putExtra("businessBean", d).putExtra("businessId", id).putExtra("from", "business");
        // a slow server: the team list comes only once the user has left the form
        synchronized (server.store()) {
            Robolectric.buildActivity(NewBusinessActivity.class, edit).setup().pause().stop().destroy();
        }
        letRepliesArrive();
        // no team list at all: the form closes instead of saving the teams away
        server.stop();
        // With the server stopped, the team request fails, and the test expects the form to
        // finish.
        Activity a = start(NewBusinessActivity.class, edit);
        waitFor(a::isFinishing);
    }

    @Test
    public void removingADealerOrRivalKeepsTheOthersAsTyped() throws Exception {
        NewBusinessActivity a = open(new Intent(app, NewBusinessActivity.class));
        RecyclerView dealers = a.findViewById(R.id.rv_distributor);
        RecyclerView rivals = a.findViewById(R.id.rv_opponent);
        // Each pass types into row i and taps add on row 0. This leaves four dealer rows and four
        // rival rows, the last ones blank.
        for (int i = 0; i < 3; i++) {
            ((EditText) row(dealers, i).findViewById(R.id.et_distributor_name)).setText("经销部" + i);
            ((EditText) row(rivals, i).findViewById(R.id.et_opponent_name)).setText("对手" + i);
            click(row(dealers, 0).findViewById(R.id.iv_dis_additem));
            click(row(rivals, 0).findViewById(R.id.iv_opponent_additem));
        }
        // The same icon on row 1 removes that row, as the expected values show. Rows 0 and 2 keep
        // their text, and the blank row moves up to index 2.
        click(row(dealers, 1).findViewById(R.id.iv_dis_additem));
        click(row(rivals, 1).findViewById(R.id.iv_opponent_additem));
        // Checks the backing list mlistDis and the shown third row. Both must agree after the
        // removal.
        assertEquals("经销部0/经销部2/", a.mlistDis.get(0).getDealerName() + "/" + a.mlistDis.get(1).getDealerName() + "/"
                + text(row(dealers, 2), R.id.et_distributor_name));
        assertEquals("对手0/对手2/", a.mlistOppone.get(0).getCompetitorName() + "/" + a.mlistOppone.get(1).getCompetitorName() + "/"
                + text(row(rivals, 2), R.id.et_opponent_name));
    }
}
