// Part of the server stand-in (stubs/server), the in-memory replacement for the app's server.
package com.calretro.cloud.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Tenders (招标): the notices hospitals publish, the applications suppliers send to them, the
 * hospitals' rejections, and the supplier's project quotations and bid-evaluation sign-ins.
 * Notices are published by the hospitals, so they ship in server/tender.json. Applications are
 * stored in "noticeApplications", one row per submission: {applyId, noticeId, orgId, supplierName,
 * contacts, phone, remark, fileList, createTime, count}; the org's current state per notice is in
 * "noticeStates": {noticeId, orgId, applyId, rejectReason, rejectTime (comma lists, newest
 * first), modified}. Quotations and sign-ins are made on the hospitals' pages (opened by scan),
 * which the stand-in does not serve; {@link #quote} and {@link #sign} add them, each listed to its
 * org only: "tenderPlans" {id, orgId, tenderId, organizationName, title, type, typeName, openTime,
 * realOpenTime, supplierTenderingInfoList [..] (the org's quotation rounds)}, "tenderSigns" {id,
 * orgId, supplierName, contacts, phone, idNumber, unseen, remark, signTime, organizationName,
 * tenderingTime, titles [..]}.
 */
public class TenderModule {
    static final String APPLICATIONS = "noticeApplications";
    static final String STATES = "noticeStates";
    static final String PLANS = "tenderPlans";
    static final String SIGNS = "tenderSigns";
    private final StubServer server;
    private final Store store;

    public TenderModule(StubServer server) {
        this.server = server;
        this.store = server.store();
        server.post("/aek-mspp/tender/notice/listByPage", this::list);
        server.post("/aek-mspp/tender/notice/detail", this::detail);
        server.post("/aek-mspp/tender/notice/apply/list", this::applications);
        server.post("/aek-mspp/tender/notice/apply/applyInfo", this::applyInfo);
        server.post("/aek-mspp/tender/notice/apply/submit", this::submit);
        server.post("/aek-mspp/tender/notice/apply/ingoreReject", this::ignore);
        server.post("aek-mspp/app/tenderPlan/getSupplierTenderPlanList", req -> req.page(rows(req, PLANS, "title", "organizationName", "openTime", "realOpenTime", "type", "id", "tenderId")));
        server.post("aek-mspp/app/tenderPlan/getSupplierTenderDetailByTenderId", this::tenderDetail);
        server.post("aek-mspp/app/tenderingSign/getSupplierSignList", req -> req.page(rows(req, SIGNS)));
    }

    /** The caller org's rows of the table, with the fields (all when none are named). */
    private List<JsonObject> rows(Req req, String table, String... fields) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.where(table, r -> req.orgId().equals(Json.str(r, "orgId")))) {
            rows.add(fields.length == 0 ? r.deepCopy() : Json.pick(r, fields));
        }
        return rows;
    }

    private static JsonObject data() {
        return Json.resource("tender.json").getAsJsonObject();
    }

    private static JsonObject notice(String noticeId) {
        for (JsonElement e : data().getAsJsonArray("notices")) {
            if (noticeId.equals(Json.str(e.getAsJsonObject(), "noticeId"))) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(500, "公告不存在");
    }

    private static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(ms));
    }

    private JsonObject state(Req req, String noticeId) {
        return store.first(STATES, s -> noticeId.equals(Json.str(s, "noticeId")) && req.orgId().equals(Json.str(s, "orgId")));
    }

    /** state: null or 0 all, 1 not applied, 2 applied, 3 to modify (rejected); noticeName: part of the name. */
    private Object list(Req req) {
        int state = req.integer("state", 0);
        String name = req.str("noticeName");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : data().getAsJsonArray("notices")) {
            JsonObject n = e.getAsJsonObject();
            JsonObject s = state(req, Json.str(n, "noticeId"));
            boolean applied = s != null;
            boolean modified = applied && Json.bool(s, "modified", false);
            if ((name != null && !Json.str(n, "noticeName").contains(name))
                    || (state == 1 && applied) || (state == 2 && !applied) || (state == 3 && !modified)) {
                continue;
            }
            rows.add(Json.obj("noticeId", Json.str(n, "noticeId"), "applyId", applied ? Json.str(s, "applyId") : null,
                    "noticeName", Json.str(n, "noticeName"), "organizationName", Json.str(n, "organizationName"),
                    "hasApply", applied, "platform", 1, "type", Json.integer(n, "type", 1),
                    "startTime", day(n.get("startTime").getAsLong()), "endTime", day(n.get("endTime").getAsLong()),
                    "publishTime", day(n.get("publishTime").getAsLong()), "state", applied ? 2 : 1,
                    "rejectReason", applied ? Json.str(s, "rejectReason") : null, "rejectTime", applied ? Json.str(s, "rejectTime") : null,
                    "registrationStartTime", day(n.get("startTime").getAsLong()), "registrationEndTime", day(n.get("endTime").getAsLong()),
                    "modified", modified));
        }
        return req.page(rows);
    }

    private Object detail(Req req) {
        JsonObject n = notice(req.need("noticeId"));
        JsonObject s = state(req, Json.str(n, "noticeId"));
        boolean modified = s != null && Json.bool(s, "modified", false);
        JsonObject d = n.deepCopy();
        d.addProperty("hasApply", s != null);
        d.addProperty("modified", modified);
        d.addProperty("rejected", modified ? 2 : 1);
        d.addProperty("rejectReason", s == null ? null : Json.str(s, "rejectReason"));
        d.addProperty("rejectTime", s == null ? null : Json.str(s, "rejectTime"));
        d.addProperty("registrationStartTime", day(n.get("startTime").getAsLong()));
        d.addProperty("registrationEndTime", day(n.get("endTime").getAsLong()));
        return d;
    }

    /** The org's submissions to the notice, newest first, each with the rejections so far. */
    private Object applications(Req req) {
        JsonObject n = notice(req.need("noticeId"));
        JsonObject s = state(req, Json.str(n, "noticeId"));
        JsonArray list = new JsonArray();
        List<JsonObject> mine = store.where(APPLICATIONS, a -> Json.str(n, "noticeId").equals(Json.str(a, "noticeId"))
                && req.orgId().equals(Json.str(a, "orgId")));
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject a = mine.get(i).deepCopy();
            a.addProperty("noticeName", Json.str(n, "noticeName"));
            a.addProperty("rejectReason", s == null ? null : Json.str(s, "rejectReason"));
            a.addProperty("rejectTime", s == null ? null : Json.str(s, "rejectTime"));
            list.add(a);
        }
        return Json.obj("noticeId", Json.str(n, "noticeId"), "noticeName", Json.str(n, "noticeName"), "applyListList", list);
    }

    private Object applyInfo(Req req) {
        JsonObject n = notice(req.need("noticeId"));
        JsonObject user = server.accounts().user(req.userId());
        return Json.obj("noticeId", Json.str(n, "noticeId"), "noticeName", Json.str(n, "noticeName"), "content", Json.str(n, "content"),
                "orgName", Json.str(server.accounts().org(req.orgId()), "orgName"),
                "userMobile", Json.str(user, "mobile"), "userRealName", Json.str(user, "realName"));
    }

    private Object submit(Req req) {
        JsonObject n = notice(req.need("noticeId"));
        long now = System.currentTimeMillis();
        if (now <= n.get("startTime").getAsLong() || now >= n.get("endTime").getAsLong()) {
            throw new Fail(500, "已错过报名时间");
        }
        JsonObject s = state(req, Json.str(n, "noticeId"));
        if (s != null && !req.bool("resubmission", false)) {
            throw new Fail(500, "您已报名该公告");
        }
        String applyId = s == null ? store.newId() : Json.str(s, "applyId");
        int count = store.where(APPLICATIONS, a -> applyId.equals(Json.str(a, "applyId"))).size() + 1;
        store.add(APPLICATIONS, Json.obj("applyId", applyId, "noticeId", Json.str(n, "noticeId"), "orgId", req.orgId(),
                "supplierName", req.str("supplierName"), "contacts", req.need("contacts"), "phone", req.need("phone"),
                "remark", req.str("remark"), "fileList", req.body().has("fileList") ? req.body().get("fileList") : new JsonArray(),
                "createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(now)), "count", count));
        if (s == null) {
            store.add(STATES, Json.obj("noticeId", Json.str(n, "noticeId"), "orgId", req.orgId(), "applyId", applyId, "modified", false));
        } else {
            s.addProperty("modified", false);
        }
        return Reply.ok("报名成功");
    }

    private Object ignore(Req req) {
        String applyId = req.need("applyId");
        JsonObject s = store.first(STATES, x -> applyId.equals(Json.str(x, "applyId")) && req.orgId().equals(Json.str(x, "orgId")));
        if (s == null) {
            throw new Fail(500, "报名记录不存在");
        }
        s.addProperty("modified", false);
        return Reply.ok("忽略成功");
    }

    /** The hospital rejects an application on the tender platform: the supplier is to modify it. */
    public void reject(String applyId, String reason) {
        synchronized (store) {
            JsonObject s = store.find(STATES, "applyId", applyId);
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
            String reasons = Json.str(s, "rejectReason");
            String times = Json.str(s, "rejectTime");
            s.addProperty("rejectReason", reasons == null ? reason : reason + "," + reasons);
            s.addProperty("rejectTime", times == null ? time : time + "," + times);
            s.addProperty("modified", true);
        }
    }

    /** The org quotes on a hospital's tender plan: the plan with the org's quotation rounds. Returns its row. */
    public JsonObject quote(String orgId, JsonObject plan) {
        return add(PLANS, orgId, plan);
    }

    /** The org signs in to a hospital's bid evaluation. Returns its row. */
    public JsonObject sign(String orgId, JsonObject sign) {
        return add(SIGNS, orgId, sign);
    }

    private JsonObject add(String table, String orgId, JsonObject row) {
        synchronized (store) {
            JsonObject r = row.deepCopy();
            r.addProperty("id", Integer.parseInt(store.newId()));
            r.addProperty("orgId", orgId);
            return store.add(table, r);
        }
    }

    private Object tenderDetail(Req req) {
        String tenderId = req.need("tenderId");
        JsonObject plan = store.first(PLANS, p -> tenderId.equals(Json.str(p, "tenderId")) && req.orgId().equals(Json.str(p, "orgId")));
        if (plan == null) {
            throw new Fail(500, "项目不存在");
        }
        return plan.deepCopy();
    }
}
