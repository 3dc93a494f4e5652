/*
 * Exercises the bidding screens end to end. These are the notice list, details, apply form and
 * records for tender applications; the quotation list and details; the sign-in list reached from
 * the sales menu; and the scan flow that opens a web page. Each screen is built with
 * Robolectric.buildActivity from the intent the previous one recorded, so a flow chains through
 * getNextStartedActivity. Between steps, server state is seeded or changed through server.store()
 * and TenderModule. The helpers wrap the layouts, looper runs and waits these flows repeat, and
 * each test logs in as its own org before touching a list.
 */
package com.calretro.cloud.activity.customer.bid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretro.cloud.AppTest;
import com.calretro.cloud.R;
import com.calretro.cloud.activity.AgentWebActivity;
import com.calretro.cloud.activity.home.SaleManageActivity;
import com.calretro.cloud.server.Json;
import com.calretro.cloud.server.TenderModule;
import com.calretro.cloud.utils.SharedUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class BidTest extends AppTest {

    /**
     * Returns -1 while swipe_target has no adapter yet, so a wait on a count stays false instead
     * of throwing before the first reply is bound.
     */
    private static int count(Activity a) {
        RecyclerView r = a.findViewById(R.id.swipe_target);
        return r.getAdapter() == null ? -1 : r.getAdapter().getItemCount();
    }

    private static View row(Activity a, int id, int position) {
        RecyclerView r = a.findViewById(id);
        // RecyclerView binds view holders only after measure and layout. Laying it out 1080 px
        // wide and up to 20000 px tall makes the asked position bound; otherwise
        // findViewHolderForAdapterPosition returns null and itemView throws.
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        r.layout(0, 0, 1080, r.getMeasuredHeight());
        return r.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void idle() {
        // Runs every task queued on the main looper, so posted UI work is done before the next
        // click or check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void search(Activity list, String name) {
        ((EditText) list.findViewById(R.id.ev_notice)).setText(name);
        // Checking the title as well as the count keeps a single row left from another query from
        // satisfying the wait.
        waitFor(() -> count(list) == 1 && text(row(list, R.id.swipe_target, 0), R.id.tv_title).contains(name));
    }

    private NoticeApplyDetailsActivity details(Activity list, int position) {
        // The click only records the details intent; the test builds that activity itself from it.
        row(list, R.id.swipe_target, position).findViewById(R.id.lin_notice).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        NoticeApplyDetailsActivity d = Robolectric.buildActivity(NoticeApplyDetailsActivity.class, next).setup().get();
        // A non-empty notice name shows the details reply has been bound, so the buttons act on
        // loaded data.
        waitFor(() -> ((TextView) d.findViewById(R.id.tv_notice_name)).length() > 0);
        return d;
    }

    /** Applies through the details screen's 报名 (or 重新报名) button and the form it opens. */
    private void apply(NoticeApplyDetailsActivity d, int button, String remark, File attachment) {
        // Pending main-looper work on the details screen runs first so the button click sees its
        // loaded state.
        idle();
        d.findViewById(button).performClick();
        Intent form = shadowOf(d).getNextStartedActivity();
        assertEquals(NoticeApplyActivity.class.getName(), form.getComponent().getClassName());
        NoticeApplyActivity f = Robolectric.buildActivity(NoticeApplyActivity.class, form).setup().get();
        // The supplier name being filled marks that the form's own load has answered.
        waitFor(() -> ((TextView) f.findViewById(R.id.tv_supplier_name)).length() > 0);
        if (attachment != null) {
            f.findViewById(R.id.lin_accessory).performClick();
            // Answers the picker the form started for a result with RESULT_OK and a file Uri, as
            // if the user had chosen that file.
            shadowOf(f).receiveResult(shadowOf(f).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(attachment)));
            RecyclerView files = f.findViewById(R.id.rv_attachment);
            waitFor(() -> count(files) == 1);
        }
        ((EditText) f.findViewById(R.id.et_remark)).setText(remark);
        idle();
        f.findViewById(R.id.tv_commit).performClick();
        // The form finishes itself only after the submit succeeds, so waiting on isFinishing waits
        // for the server's answer.
        waitFor(f::isFinishing);
    }

    @Test
    public void appliesToANoticeAndReappliesAfterARejection() throws Exception {
        login("bid0001", "投标测试公司");
        NoticeApplyListActivity list = Robolectric.buildActivity(NoticeApplyListActivity.class).setup().get();
        // Three notices are visible to this org before any search.
        waitFor(() -> count(list) == 3);
        search(list, "超声");
        NoticeApplyDetailsActivity closed = details(list, 0);
        idle();
        closed.findViewById(R.id.lin_apply).performClick();
        // The first matching notice is past its application window, so 报名 only shows this toast
        // and starts no form.
        assertEquals("已错过报名时间", toast());

        search(list, "耗材");
        NoticeApplyDetailsActivity d = details(list, 0);
        File file = new File(app.getCacheDir(), "资质证明.pdf");
        // Writes a small real file in the cache dir so the picked Uri can be read and uploaded.
        Files.write(file.toPath(), "certificate".getBytes());
        apply(d, R.id.lin_apply, "首次报名", file);
        JsonObject stored = server.store().all("noticeApplications").get(0);
        // The test never types contacts, so this checks the value the form filled in itself.
        assertEquals("张三", Json.str(stored, "contacts"));
        assertEquals("资质证明.pdf", Json.str(stored.getAsJsonArray("fileList").get(0).getAsJsonObject(), "fileName"));

        // the hospital rejects it: the 待修改 tab counts it, the details offer re-apply
        server.module(TenderModule.class).reject(Json.str(stored, "applyId"), "资质不全");
        idle();
        list.findViewById(R.id.lin_order4).performClick();
        // Switching to the lin_order4 tab must show exactly the rejected application, and the tab
        // label must carry its count of 1.
        waitFor(() -> count(list) == 1 && text(list, R.id.tv_notice4).equals("待修改（1)"));
        NoticeApplyDetailsActivity rejected = details(list, 0);
        waitFor(() -> rejected.findViewById(R.id.lin_change_bottom2).getVisibility() == View.VISIBLE);
        assertEquals("驳回原因：资质不全", text(rejected, R.id.tv_refuse_reason));
        // Re-applying goes through ll_reapply instead of lin_apply and sends no attachment.
        apply(rejected, R.id.ll_reapply, "补充资料", null);
        // A re-application is stored as a second record, not as a change to the first.
        assertEquals(2, server.store().all("noticeApplications").size());

        // the records show both submissions with the rejection
        rejected.findViewById(R.id.lin_registration_record).performClick();
        NoticeApplyRecordActivity records = Robolectric.buildActivity(NoticeApplyRecordActivity.class,
                shadowOf(rejected).getNextStartedActivity()).setup().get();
        RecyclerView rv = records.findViewById(R.id.rv_apply_record);
        waitFor(() -> count(rv) == 2);
        // The records list newest first: row 0 is the re-application's remark and row 1 the first
        // submission with its rejection reason.
        assertEquals("补充资料", text(row(records, R.id.rv_apply_record, 0), R.id.tv_apply_remark));
        assertEquals("驳回原因：资质不全", text(row(records, R.id.rv_apply_record, 1), R.id.tv_reject_reson));
    }

    @Test
    public void ignoresARejection() {
        login("bid0002", "投标测试二公司");
        NoticeApplyListActivity list = Robolectric.buildActivity(NoticeApplyListActivity.class).setup().get();
        waitFor(() -> count(list) == 3);
        // Applies to the first notice with an empty remark and no file, only to have something to
        // reject.
        apply(details(list, 0), R.id.lin_apply, "", null);
        server.module(TenderModule.class).reject(Json.str(server.store().all("noticeApplications").get(0), "applyId"), "过期");
        idle();
        list.findViewById(R.id.lin_order4).performClick();
        waitFor(() -> text(list, R.id.tv_notice4).equals("待修改（1)"));
        NoticeApplyDetailsActivity d = details(list, 0);
        waitFor(() -> d.findViewById(R.id.lin_change_bottom2).getVisibility() == View.VISIBLE);
        idle();
        d.findViewById(R.id.ll_ignore).performClick();
        // Ignoring asks for confirmation in a dialog; the screen closes only after
        // tv_waring_commit is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_waring_commit).performClick();
        waitFor(d::isFinishing);
        assertEquals("忽略成功", toast());
    }

    @Test
    public void showsQuotationsAndSignInsAndScansTheirCodes() {
        login("bid0003", "投标测试三公司");
        // made on the hospitals' pages; another org's are not listed
        TenderModule tenders = server.module(TenderModule.class);
        // Template for one quotation round with a price and its product lines; formatted twice
        // below to give two rounds, with two lines at 12800 and one line at 12000.
        String round = "{supplierName:'投标测试三公司',quotePrice:%s,supplierTenderProductInfoList:[%s]}";
        JsonObject plan = JsonParser.parseString("{tenderId:'T001',organizationName:'杭州市第一人民医院',title:'骨科耗材议价',openTime:'2026-03-01 09:00',"
                + "supplierTenderingInfoList:[" + String.format(round, 12800, "{materialsName:'骨科螺钉',quantity:100},{materialsName:'接骨板',quantity:20}")
                + "," + String.format(round, 12000, "{materialsName:'骨科螺钉',quantity:100}") + "]}").getAsJsonObject();
        tenders.quote(SharedUtils.getOrgId(), plan);
        // The same plan is also quoted for another org, so the list's count of 1 shows it is
        // filtered by the logged-in org.
        tenders.quote("other", plan);
        JsonObject sign = JsonParser.parseString("{supplierName:'投标测试三公司',idNumber:'330102199001011234',organizationName:'杭州市第一人民医院',"
                + "tenderingTime:'2026-03-01',titles:['骨科耗材议价']}").getAsJsonObject();
        // Sign-ins follow the same rule: one under this org and one under another, with only the
        // first expected in the sign-in list.
        tenders.sign(SharedUtils.getOrgId(), sign);
        tenders.sign("other", sign);
        ProjectQuotationListActivity q = Robolectric.buildActivity(ProjectQuotationListActivity.class).setup().get();
        waitFor(() -> count(q) == 1);
        row(q, R.id.swipe_target, 0).findViewById(R.id.lin_project_quotation).performClick();
        ProjeceQuotationDetailsActivity d = Robolectric.buildActivity(ProjeceQuotationDetailsActivity.class,
                shadowOf(q).getNextStartedActivity()).setup().get();
        RecyclerView lines = d.findViewById(R.id.rv_product_list);
        waitFor(() -> count(lines) == 2);
        // The total shown first is the first round's price of 12800.
        assertTrue(text(d, R.id.tv_total).contains("12800"));
        RecyclerView rounds = d.findViewById(R.id.rv_product_top);
        assertEquals(2, rounds.getAdapter().getItemCount());
        // Selecting the second round reloads the product list with that round's single line.
        row(d, R.id.rv_product_top, 1).findViewById(R.id.lin_details_top).performClick();
        waitFor(() -> count(lines) == 1);

        // 评标签到 from the 营销 menu (a paid menu: the org is on the whitelist)
        whitelist();
        SaleManageActivity sales = start(SaleManageActivity.class, new Intent().putExtra("from", "home"));
        RecyclerView menu = sales.findViewById(R.id.rv_sale_menu);
        waitFor(() -> count(menu) == 13);
        // Opens the menu entry at index 10 of the 13 shown, which the next line expects to start
        // SignEvaluationListActivity.
        click(row(menu, 10).findViewById(R.id.entrance_image));
        SignEvaluationListActivity s = next(sales, SignEvaluationListActivity.class);
        waitFor(() -> count(s) == 1);
        assertEquals("身份证号：330102199001011234", text(row(s, R.id.swipe_target, 0), R.id.tv_identification));

        // Camera permission is granted first so the scan button starts the scanner instead of
        // asking for permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        idle();
        q.findViewById(R.id.iv_scan).performClick();
        Intent scan = shadowOf(q).getNextStartedActivityForResult().intent;
        // A scanned link on the accepted host opens AgentWebActivity titled 项目报价, with the user's
        // info appended to the url as a userInfo parameter.
        shadowOf(q).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "https://bid.example/h5/apply?tenderId=T001"));
        Intent web = shadowOf(q).getNextStartedActivity();
        assertEquals(AgentWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("项目报价", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").contains("&userInfo="));
        // A link on any other host starts no page and only shows the 链接异常 toast.
        shadowOf(q).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "https://other.example/x"));
        assertEquals("链接异常", toast());
    }
}
