// Part of the server stand-in (stubs/server), the in-memory replacement for the app's server.
package com.calretro.cloud.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Business opportunities of the caller's org, each stored under its customer: created and edited
 * with their dealers, competitors and team, listed with the list screen's search, scope and
 * filters (also the sales screen's), paged, shown in details, moved through the stages of their
 * business config, their stage tasks ticked, linked to contacts, transferred and deleted. The
 * business configs and their stages come from server/business.json. Tables in the store:
 * <ul>
 * <li>"businesses": the fields of ResultBusinessDetailsBean as the details show them (businessId,
 * orgId, contactId, customerOrgId, customerName, sectionOfficeId/Name, businessName,
 * businessConfigId/Name, businessType, consumableAmount, serviceRate, businessAmount,
 * expectedTransactionTime "yyyy-MM", winRate, winStatus (0 进行中, 1 赢单, 2 输单, 3 无效),
 * lostReason, stepId, stepName, directorId, directorName, customerBusinessDealerVOList,
 * customerBusinessCompetitorVOList), plus personIds [..] (the linked contacts), steps [..] (the
 * business's stages: {stepId (the config's businessStepId), stepName, stepContent, stepSeq,
 * winRate, status 0 future / 1 current / 2 passed, finalStatus (0 passed, 1 won, 2 lost, 3
 * invalid), lostReason, startTime, endTime (ms), taskList [{finished, taskName, taskType}]}),
 * addBy, addTime and lastEditTime (ms).</li>
 * </ul>
 * Read and written in other areas' tables: "teams" (the customer module's: {businessId,
 * businessType 2 for a business, deptType 1 销售 / 2 技术 / 3 售后, userId, director,
 * memberCreateTime}; the director of the sales group is the business's director); read:
 * "customers" {contactId, orgId, partnerOrgName, partnerOrgType, contactProvinceCode/CityCode/
 * DistrictCode, contactProvince/City/District}, "contacts" {personId, personName, ...},
 * "followups" {followId, businessOpportunityIds [..], followTime (ms), ...}, "signins" {signId,
 * ...}; province regions from server/customer.json ("districts"). A user's subordinates are the
 * users whose "leaderId" leads up to them.
 */
public class BusinessModule {
    public static final String BUSINESSES = "businesses";
    private static final String TEAMS = "teams";
    private static final String[] TERMINAL = {"赢单", "输单", "无效"};
    private static final long DAY = 24L * 3600 * 1000;

    private final StubServer server;
    private final Store store;
    private final JsonArray configs;

    public BusinessModule(StubServer server) {
        this.server = server;
        this.store = server.store();
        this.configs = Json.resource("business.json").getAsJsonObject().getAsJsonArray("configs");
        String app = "aek-mspp/app/";
        String biz = app + "customer-business-opportunity/erp/customer/business/";
        server.post(app + "erp/crm/business-config/list", req -> configList());
        server.post(app + "erp/crm/business-config/step/list", req -> stepList(config(req.need("businessConfigId"))));
        server.post(biz + "save", req -> save(req, null));
        server.post(biz + "update", req -> save(req, business(req)));
        server.post(biz + "page", this::page);
        server.post(biz + "detail", this::detail);
        server.post(biz + "list", req -> listOf(req, req.need("contactId"), null, null));
        server.post(biz + "follow/list", req -> listOf(req, req.need("contactId"), "follow", req.str("followId")));
        server.post(biz + "person/list", req -> listOf(req, req.need("contactId"), "person", req.str("personId")));
        server.post(biz + "associate/contact", this::associateContacts);
        server.post(biz + "associate/business", this::associateBusinesses);
        server.post(biz + "step/list", req -> stages(business(req)));
        server.post(biz + "change/step", this::changeStep);
        server.post(app + "customer-business-opportunity/erp/customer/business-step/stepTaskUpdate", this::saveTasks);
        server.post(biz + "transfer", this::transfer);
        server.post(biz + "delete", this::delete);
        String users = app + "customer-business-user/erp/customer/business/user/";
        server.post(users + "list", this::memberCandidates);
        server.post(users + "save", this::memberSave);
    }

    // ---- business configs ----

    private Object configList() {
        JsonArray out = new JsonArray();
        for (JsonElement e : configs) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.remove("steps");
            out.add(c);
        }
        return out;
    }

    private JsonObject config(String businessConfigId) {
        for (JsonElement e : configs) {
            if (e.getAsJsonObject().get("businessConfigId").getAsString().equals(businessConfigId)) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(500, "业务不存在");
    }

    private static JsonArray stepList(JsonObject config) {
        JsonArray out = new JsonArray();
        for (JsonElement e : config.getAsJsonArray("steps")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            s.add("businessConfigId", config.get("businessConfigId"));
            out.add(s);
        }
        return out;
    }

    // ---- save ----

    /** Creates (row null) or updates a business from a NewBusinessBean. */
    private Object save(Req req, JsonObject row) {
        JsonObject b = req.body();
        String name = req.need("businessName");
        JsonObject customer = store.own(req.orgId(), "customers", "contactId", req.need("contactId"), "客户不存在");
        JsonObject config = config(req.need("businessConfigId"));
        int winRate = req.integer("winRate", -1);
        if (winRate < 0 || winRate > 100) {
            throw new Fail(500, "赢单率超出限制");
        }
        BigDecimal amount = decimal(req.need("businessAmount"));
        if (amount == null) {
            throw new Fail(500, "商机金额格式错误");
        }
        long now = System.currentTimeMillis();
        boolean create = row == null;
        if (create) {
            row = Json.obj("businessId", store.newId(), "orgId", req.orgId(), "winStatus", 0, "lostReason", null,
                    "personIds", new JsonArray(), "addBy", req.userId(), "addTime", now);
        }
        String personId = req.str("personId");
        if (!empty(personId) && !Json.contains(row.getAsJsonArray("personIds"), personId)) {
            row.getAsJsonArray("personIds").add(personId);
        }
        row.addProperty("contactId", Json.str(customer, "contactId"));
        row.addProperty("customerOrgId", Json.str(customer, "partnerOrgId"));
        row.addProperty("customerName", Json.str(customer, "partnerOrgName"));
        String officeId = req.str("sectionOfficeId");
        row.addProperty("sectionOfficeId", empty(officeId) ? null : officeId);
        row.addProperty("sectionOfficeName", empty(officeId) ? null : req.str("sectionOfficeName"));
        row.addProperty("businessName", name.trim());
        row.addProperty("businessAmount", amount);
        row.addProperty("expectedTransactionTime", req.need("expectedTransactionTime"));
        row.addProperty("winRate", winRate);
        row.addProperty("consumableAmount", req.str("consumableAmount"));
        row.addProperty("serviceRate", req.str("serviceRate"));
        boolean newConfig = !config.get("businessConfigId").getAsString().equals(Json.str(row, "businessConfigId"));
        row.add("businessConfigId", config.get("businessConfigId"));
        row.add("businessConfigName", config.get("businessName"));
        row.add("businessType", config.get("businessType"));
        if (newConfig) {
            resetStages(row, config, now);
        }
        JsonArray dealers = new JsonArray();
        for (JsonElement e : array(b, "customerBusinessDealerBOList")) {
            String dealer = Json.str(e.getAsJsonObject(), "dealerName");
            if (!empty(dealer)) {
                dealers.add(Json.obj("orgId", req.orgId(), "businessId", Json.str(row, "businessId"), "dealerId", store.newId(),
                        "dealerName", dealer, "delFlag", false, "addBy", req.userId(), "addName", AccountModule.userName(store, req.userId()), "addTime", now));
            }
        }
        row.add("customerBusinessDealerVOList", dealers);
        JsonArray competitors = new JsonArray();
        for (JsonElement e : array(b, "customerBusinessCompetitorBOList")) {
            JsonObject c = e.getAsJsonObject();
            String price = Json.str(c, "competitivePrice");
            if (!empty(price) && decimal(price) == null) {
                throw new Fail(500, "竞品单价格式错误");
            }
            competitors.add(Json.obj("orgId", req.orgId(), "businessId", Json.str(row, "businessId"), "competitorId", store.newId(),
                    "competitorName", Json.str(c, "competitorName"), "competitiveBrandModel", Json.str(c, "competitiveBrandModel"),
                    "competitivePrice", empty(price) ? null : price.trim(), "delFlag", false, "addBy", req.userId(),
                    "addName", AccountModule.userName(store, req.userId()), "addTime", now));
        }
        row.add("customerBusinessCompetitorVOList", competitors);
        row.addProperty("lastEditTime", now);
        if (create) {
            store.add(BUSINESSES, row);
        }
        CustomerModule teams = server.module(CustomerModule.class);
        teams.saveTeams(Json.str(row, "businessId"), 2, b.get("users"), req.userId());
        String director = teams.director(Json.str(row, "businessId"), 2);
        row.addProperty("directorId", director);
        row.addProperty("directorName", AccountModule.userName(store, director));
        return Reply.ok(create ? "新增成功" : "修改成功");
    }

    /** The config's stages as this business's: the first one current with its tasks, the rest ahead. */
    private static void resetStages(JsonObject row, JsonObject config, long now) {
        JsonArray steps = new JsonArray();
        for (JsonElement e : config.getAsJsonArray("steps")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject s = Json.obj("stepId", c.get("businessStepId"), "stepName", c.get("stepName"),
                    "stepContent", c.get("stepContent"), "stepSeq", c.get("stepSeq"), "winRate", c.get("winRate"),
                    "status", steps.size() == 0 ? 1 : 0, "finalStatus", 0, "lostReason", null,
                    "startTime", steps.size() == 0 ? now : 0, "endTime", 0, "taskList", c.getAsJsonArray("taskList").deepCopy());
            steps.add(s);
        }
        row.add("steps", steps);
        JsonObject first = steps.get(0).getAsJsonObject();
        row.add("stepId", first.get("stepId"));
        row.add("stepName", first.get("stepName"));
        row.addProperty("winStatus", 0);
        row.add("lostReason", null);
    }

    // ---- lists and details ----

    private Object page(Req req) {
        JsonObject b = req.body();
        String me = req.userId();
        String keywords = Json.str(b, "keywords");
        String respType = Json.str(b, "respType");
        String status = Json.str(b, "status");
        JsonArray sales = array(b, "salesUserIds");
        Integer minRate = integer(Json.str(b, "minWinRate"));
        Integer maxRate = integer(Json.str(b, "maxWinRate"));
        BigDecimal minAmount = decimal(Json.str(b, "minBusinessAmount"));
        BigDecimal maxAmount = decimal(Json.str(b, "maxBusinessAmount"));
        String beginTime = Json.str(b, "beginExpectedTransactionTime");
        String endTime = Json.str(b, "endExpectedTransactionTime");
        Long followFrom = b.has("lastFollowStartTime") && !b.get("lastFollowStartTime").isJsonNull() ? b.get("lastFollowStartTime").getAsLong() : null;
        Long followTo = b.has("lastFollowEndTime") && !b.get("lastFollowEndTime").isJsonNull() ? b.get("lastFollowEndTime").getAsLong() : null;
        String configId = Json.str(b, "businessConfigId");
        String stepConfigId = Json.str(b, "businessStepConfigId");
        String regionId = Json.str(b, "contactRegionId");
        JsonArray provinces = array(b, "contactProvinceCodes");
        String city = Json.str(b, "contactCityCode");
        String area = Json.str(b, "contactDistrictCode");
        Set<String> subordinates = AccountModule.subordinates(store, me);

        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : newestFirst(store.where(BUSINESSES, r -> req.orgId().equals(Json.str(r, "orgId"))))) {
            String businessId = Json.str(r, "businessId");
            String director = Json.str(r, "directorId");
            JsonObject customer = store.find("customers", "contactId", Json.str(r, "contactId"));
            if (!Json.matches(keywords, r, "businessName", "customerName")) {
                continue;
            }
            if (!empty(respType)) {
                Set<String> members = members(businessId);
                members.remove(director);
                boolean keep;
                switch (respType) {
                    case "1": keep = me.equals(director); break;
                    case "2": keep = subordinates.contains(director); break;
                    case "3": keep = members.contains(me); break;
                    default: keep = true;
                }
                if (!keep) {
                    continue;
                }
            }
            if (!empty(status) && Json.integer(r, "winStatus", 0) != Integer.parseInt(status)) {
                continue;
            }
            if (sales.size() > 0 && !Json.contains(sales, director)) {
                continue;
            }
            int rate = Json.integer(r, "winRate", 0);
            if (minRate != null && rate < minRate || maxRate != null && rate > maxRate) {
                continue;
            }
            BigDecimal amount = decimal(Json.str(r, "businessAmount"));
            if (minAmount != null && amount.compareTo(minAmount) < 0 || maxAmount != null && amount.compareTo(maxAmount) > 0) {
                continue;
            }
            String expected = Json.str(r, "expectedTransactionTime");
            if (!empty(beginTime) && expected.compareTo(beginTime.trim()) < 0 || !empty(endTime) && expected.compareTo(endTime.trim()) > 0) {
                continue;
            }
            if (followFrom != null || followTo != null) {
                Long last = lastFollowTime(businessId);
                // A business never followed up counts from the day it was added.
                long t = last != null ? last : r.get("addTime").getAsLong();
                if (followFrom != null && (last == null || t < followFrom) || followTo != null && t > followTo) {
                    continue;
                }
            }
            if (!empty(configId) && !configId.equals(Json.str(r, "businessConfigId"))) {
                continue;
            }
            if (!empty(stepConfigId) && !stepConfigId.equals(Json.str(r, "stepId"))) {
                continue;
            }
            if (!empty(regionId) && !regionId.equals(regionOf(Json.str(customer, "contactProvinceCode")))) {
                continue;
            }
            if (provinces.size() > 0 && !Json.contains(provinces, Json.str(customer, "contactProvinceCode"))) {
                continue;
            }
            if (!empty(city) && !city.equals(Json.str(customer, "contactCityCode"))
                    || !empty(area) && !area.equals(Json.str(customer, "contactDistrictCode"))) {
                continue;
            }
            JsonObject out = listRow(r);
            out.addProperty("lastFollowTime", lastFollowTime(businessId));
            for (String k : new String[]{"contactProvince", "contactCity", "contactDistrict"}) {
                out.addProperty(k, Json.str(customer, k));
            }
            rows.add(out);
        }
        return req.page(rows);
    }

    /** A business as the lists show it. */
    static JsonObject listRow(JsonObject r) {
        return Json.pick(r, "orgId", "businessId", "businessName", "contactId", "customerOrgId", "customerName",
                "sectionOfficeId", "sectionOfficeName", "businessAmount", "expectedTransactionTime", "directorId",
                "directorName", "stepId", "stepName", "winRate", "winStatus", "lostReason");
    }

    /** The customer's businesses; with "follow" or "person" those linked to that follow-up or contact are selected. */
    private Object listOf(Req req, String contactId, String link, String linkId) {
        JsonArray linked = new JsonArray();
        if ("follow".equals(link)) {
            JsonObject f = empty(linkId) ? null : store.find("followups", "followId", linkId);
            linked = f == null ? linked : array(f, "businessOpportunityIds");
        }
        String keywords = req.str("keywords");
        JsonArray out = new JsonArray();
        for (JsonObject r : newestFirst(store.where(BUSINESSES, r -> req.orgId().equals(Json.str(r, "orgId"))
                && contactId.equals(Json.str(r, "contactId"))))) {
            if (!Json.matches(keywords, r, "businessName")) {
                continue;
            }
            JsonObject o = listRow(r);
            boolean selected = "person".equals(link) ? !empty(linkId) && Json.contains(array(r, "personIds"), linkId)
                    : Json.contains(linked, Json.str(r, "businessId"));
            o.addProperty("selected", selected);
            out.add(o);
        }
        return out;
    }

    private Object detail(Req req) {
        JsonObject r = store.findOf(req.orgId(), BUSINESSES, "businessId", req.need("businessId"));
        if (r == null) {
            return null;
        }
        String businessId = Json.str(r, "businessId");
        JsonObject out = r.deepCopy();
        out.remove("steps");
        out.remove("personIds");
        JsonObject customer = store.find("customers", "contactId", Json.str(r, "contactId"));
        out.addProperty("partnerOrgType", Json.integer(customer, "partnerOrgType", 0));
        for (String k : new String[]{"contactProvince", "contactCity", "contactDistrict"}) {
            out.addProperty(k, Json.str(customer, k));
        }
        JsonObject step = step(r, Json.str(r, "stepId"));
        out.add("currentStep", Json.obj("businessId", businessId, "stepId", step.get("stepId"),
                "stepName", step.get("stepName"), "taskList", step.get("taskList")));
        JsonArray team = new JsonArray();
        for (JsonObject t : store.where(TEAMS, t -> team(t, businessId))) {
            JsonObject u = store.find(AccountModule.USERS, "userId", Json.str(t, "userId"));
            if (u != null) {
                team.add(Json.obj("userId", Json.str(u, "userId"), "realName", Json.str(u, "realName"),
                        "mobile", Json.str(u, "mobile"), "imageUrl", Json.str(u, "imageUrl"), "deptId", Json.str(u, "deptId"),
                        "deptName", Json.str(u, "deptName"), "director", Json.bool(t, "director", false), "member", true));
            }
        }
        out.add("customerBusinessUserRelVOList", team);
        JsonArray persons = new JsonArray();
        for (JsonElement id : array(r, "personIds")) {
            JsonObject p = store.find("contacts", "personId", id.getAsString());
            if (p != null) {
                persons.add(Json.pick(p, ContactsModule.PERSON_FIELDS));
            }
        }
        out.add("contactPartnerPersonQueryVOList", persons);
        JsonArray follows = new JsonArray();
        for (JsonObject f : followUps(businessId)) {
            JsonObject o = Json.pick(f, "followId", "contactId", "content", "type", "typeName", "imageUrlsStr", "signId",
                    "addName", "addTime", "imageUrls");
            JsonObject s = store.find("signins", "signId", Json.str(f, "signId"));
            if (s != null) {
                o = merge(o, Json.pick(s, "signTime", "signLocation", "signOutTime", "signOutLocation"));
            }
            follows.add(o);
        }
        out.add("contactPartnerFollowListQueryVOList", follows);
        return out;
    }

    /** The follow-ups that list the business, newest first. */
    private List<JsonObject> followUps(String businessId) {
        List<JsonObject> rows = store.where("followups", f -> Json.contains(array(f, "businessOpportunityIds"), businessId));
        rows.sort(Comparator.comparingLong((JsonObject f) -> f.has("followTime") ? f.get("followTime").getAsLong() : 0).reversed());
        return rows;
    }

    private Long lastFollowTime(String businessId) {
        List<JsonObject> follows = followUps(businessId);
        return follows.isEmpty() || !follows.get(0).has("followTime") ? null : follows.get(0).get("followTime").getAsLong();
    }

    // ---- links to contacts ----

    /** Replaces the contacts linked to the business. */
    private Object associateContacts(Req req) {
        JsonObject r = business(req);
        JsonArray ids = new JsonArray();
        for (JsonElement e : array(req.body(), "personIdList")) {
            if (!e.isJsonNull() && !Json.contains(ids, e.getAsString())) {
                ids.add(e.getAsString());
            }
        }
        r.add("personIds", ids);
        return Reply.ok("关联成功");
    }

    /** Replaces the businesses linked to the contact. */
    private Object associateBusinesses(Req req) {
        String personId = req.need("personId");
        JsonArray ids = array(req.body(), "businessIdList");
        for (JsonObject r : store.where(BUSINESSES, r -> req.orgId().equals(Json.str(r, "orgId")))) {
            JsonArray persons = array(r, "personIds");
            boolean wanted = Json.contains(ids, Json.str(r, "businessId"));
            if (wanted && !Json.contains(persons, personId)) {
                persons.add(personId);
            } else if (!wanted && Json.contains(persons, personId)) {
                JsonArray kept = new JsonArray();
                for (JsonElement e : persons) {
                    if (!e.getAsString().equals(personId)) {
                        kept.add(e);
                    }
                }
                r.add("personIds", kept);
            }
        }
        return Reply.ok("关联成功");
    }

    // ---- stages and tasks ----

    private Object stages(JsonObject r) {
        long now = System.currentTimeMillis();
        JsonArray out = new JsonArray();
        for (JsonElement e : r.getAsJsonArray("steps")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject o = Json.pick(s, "stepId", "stepName", "stepContent", "stepSeq", "status", "finalStatus", "lostReason",
                    "startTime", "endTime");
            o.add("businessId", r.get("businessId"));
            o.add("orgId", r.get("orgId"));
            long start = s.get("startTime").getAsLong();
            long end = s.get("endTime").getAsLong();
            int status = Json.integer(s, "status", 0);
            o.addProperty("dwellTime", status == 0 || start == 0 ? 0 : (int) (((status == 1 || end == 0 ? now : end) - start) / DAY));
            out.add(o);
        }
        return out;
    }

    /**
     * Makes the stage current: the normal stages before it passed, those after it ahead. A final
     * stage (赢单, 输单, 无效) ends the business with that result (输单 with its reason); the normal
     * stages up to the one it ended at stay passed.
     */
    private Object changeStep(Req req) {
        JsonObject r = business(req);
        JsonObject target = step(r, req.need("stepId"));
        long now = System.currentTimeMillis();
        int result = terminal(target);
        int reached = target.get("stepSeq").getAsInt();
        if (result > 0) {
            JsonObject current = step(r, Json.str(r, "stepId"));
            reached = terminal(current) > 0 ? Json.integer(r, "reachedSeq", 0) : current.get("stepSeq").getAsInt();
            r.addProperty("reachedSeq", reached);
        }
        for (JsonElement e : r.getAsJsonArray("steps")) {
            JsonObject s = e.getAsJsonObject();
            int seq = s.get("stepSeq").getAsInt();
            int before = Json.integer(s, "status", 0);
            if (s == target) {
                s.addProperty("status", result > 0 ? 2 : 1);
                s.addProperty("finalStatus", result);
                s.addProperty("lostReason", result == 2 ? req.str("lostReason") : null);
                if (before != 1) {
                    s.addProperty("startTime", now);
                }
                s.addProperty("endTime", result > 0 ? now : 0);
            } else if (terminal(s) == 0 && (result > 0 ? seq <= reached : seq < reached)) {
                s.addProperty("status", 2);
                s.addProperty("finalStatus", 0);
                if (s.get("startTime").getAsLong() == 0) {
                    s.addProperty("startTime", now);
                }
                if (before != 2) {
                    s.addProperty("endTime", now);
                }
            } else {
                s.addProperty("status", 0);
                s.addProperty("finalStatus", 0);
                s.add("lostReason", null);
                s.addProperty("startTime", 0);
                s.addProperty("endTime", 0);
            }
        }
        r.add("stepId", target.get("stepId"));
        r.add("stepName", target.get("stepName"));
        r.addProperty("winStatus", result);
        r.addProperty("lostReason", result == 2 ? req.str("lostReason") : null);
        if (result > 0) {
            r.add("winRate", target.get("winRate"));
        }
        r.addProperty("lastEditTime", now);
        return Reply.ok("阶段变更成功");
    }

    /** 1 赢单, 2 输单, 3 无效 for a final stage, else 0. */
    private static int terminal(JsonObject step) {
        String name = Json.str(step, "stepName");
        for (int i = 0; i < TERMINAL.length; i++) {
            if (TERMINAL[i].equals(name)) {
                return i + 1;
            }
        }
        return 0;
    }

    private static JsonObject step(JsonObject r, String stepId) {
        for (JsonElement e : r.getAsJsonArray("steps")) {
            if (e.getAsJsonObject().get("stepId").getAsString().equals(stepId)) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(500, "商机阶段不存在");
    }

    /** Replaces the tasks of one of the business's stages. */
    private Object saveTasks(Req req) {
        JsonObject s = step(business(req), req.need("stepId"));
        JsonArray tasks = new JsonArray();
        for (JsonElement e : array(req.body(), "taskList")) {
            JsonObject t = e.getAsJsonObject();
            tasks.add(Json.obj("finished", Json.integer(t, "finished", 0) == 0 ? 0 : 1,
                    "taskName", Json.str(t, "taskName"), "taskType", Json.integer(t, "taskType", 0)));
        }
        s.add("taskList", tasks);
        return Reply.ok("保存成功");
    }

    // ---- transfer and delete ----

    private Object transfer(Req req) {
        JsonObject r = business(req);
        String businessId = Json.str(r, "businessId");
        String to = req.need("directorId");
        if (store.find(AccountModule.USERS, "userId", to) == null) {
            throw new Fail(500, "负责人不存在");
        }
        String from = Json.str(r, "directorId");
        if (from != null && !from.equals(to)) {
            if (req.bool("moveOutTeam", true)) {
                store.remove(TEAMS, t -> team(t, businessId) && from.equals(Json.str(t, "userId")));
            } else {
                for (JsonObject t : store.where(TEAMS, t -> team(t, businessId) && from.equals(Json.str(t, "userId")))) {
                    t.addProperty("director", false);
                }
            }
        }
        setDirector(businessId, 1, to);
        r.addProperty("directorId", to);
        r.addProperty("directorName", AccountModule.userName(store, to));
        r.addProperty("lastEditTime", System.currentTimeMillis());
        return Reply.ok("转移成功");
    }

    /** Removes the business, its team and its links from follow-ups. */
    private Object delete(Req req) {
        JsonObject r = business(req);
        String businessId = Json.str(r, "businessId");
        store.remove(BUSINESSES, b -> b == r);
        store.remove(TEAMS, t -> team(t, businessId));
        for (JsonObject f : store.where("followups", f -> Json.contains(array(f, "businessOpportunityIds"), businessId))) {
            JsonArray kept = new JsonArray();
            for (JsonElement e : array(f, "businessOpportunityIds")) {
                if (!e.getAsString().equals(businessId)) {
                    kept.add(e);
                }
            }
            f.add("businessOpportunityIds", kept);
        }
        return Reply.ok("删除成功");
    }

    // ---- the team (the customer module's "teams", businessType 2) ----

    private static boolean team(JsonObject t, String businessId) {
        return businessId.equals(Json.str(t, "businessId")) && Json.integer(t, "businessType", 0) == 2;
    }

    private void addMember(String businessId, int dept, String userId) {
        if (userId == null || store.find(AccountModule.USERS, "userId", userId) == null || store.first(TEAMS, t -> team(t, businessId)
                && Json.integer(t, "deptType", 0) == dept && userId.equals(Json.str(t, "userId"))) != null) {
            return;
        }
        store.add(TEAMS, Json.obj("businessId", businessId, "businessType", 2, "deptType", dept, "userId", userId,
                "director", false, "memberCreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(System.currentTimeMillis())));
    }

    /** Makes the user the group's only director, adding them to it if needed. */
    private void setDirector(String businessId, int dept, String userId) {
        addMember(businessId, dept, userId);
        for (JsonObject t : store.where(TEAMS, t -> team(t, businessId) && Json.integer(t, "deptType", 0) == dept)) {
            t.addProperty("director", userId.equals(Json.str(t, "userId")));
        }
    }

    private Set<String> members(String businessId) {
        Set<String> out = new HashSet<>();
        for (JsonObject t : store.where(TEAMS, t -> team(t, businessId))) {
            out.add(Json.str(t, "userId"));
        }
        return out;
    }

    /** The org's users by name; member = in the business's team. */
    private Object memberCandidates(Req req) {
        JsonObject r = business(req);
        String businessId = Json.str(r, "businessId");
        String pattern = req.str("realNamePattern");
        boolean others = req.bool("includeNonMember", false);
        Set<String> members = members(businessId);
        String director = Json.str(r, "directorId");
        JsonArray out = new JsonArray();
        for (JsonObject u : store.where(AccountModule.USERS, u -> Json.contains(u.getAsJsonArray("orgIds"), req.orgId()))) {
            String id = Json.str(u, "userId");
            boolean member = members.contains(id);
            if ((member || others) && (empty(pattern) || Json.str(u, "realName").contains(pattern.trim()))) {
                JsonObject team = store.first(TEAMS, t -> team(t, businessId) && id.equals(Json.str(t, "userId")));
                out.add(Json.obj("userId", id, "realName", Json.str(u, "realName"), "mobile", Json.str(u, "mobile"),
                        "imageUrl", Json.str(u, "imageUrl"), "deptId", Json.str(u, "deptId"), "deptName", Json.str(u, "deptName"),
                        "director", id.equals(director), "member", member,
                        "memberCreateTime", team == null ? null : Json.str(team, "memberCreateTime")));
            }
        }
        return out;
    }

    /** Adds the users to the business's sales group (as its director when so marked). */
    private Object memberSave(Req req) {
        JsonObject r = business(req);
        String businessId = Json.str(r, "businessId");
        JsonArray users = array(req.body(), "users");
        if (users.size() == 0) {
            throw new Fail(500, "最少勾选一人添加");
        }
        for (JsonElement e : users) {
            String id = Json.str(e.getAsJsonObject(), "userId");
            addMember(businessId, 1, id);
            if (Json.bool(e.getAsJsonObject(), "director", false)) {
                setDirector(businessId, 1, id);
                r.addProperty("directorId", id);
                r.addProperty("directorName", AccountModule.userName(store, id));
            }
        }
        return Reply.ok("添加成功");
    }

    // ---- helpers ----

    /** The request's business of the caller's org; a Fail if there is none. */
    private JsonObject business(Req req) {
        return store.own(req.orgId(), BUSINESSES, "businessId", req.need("businessId"), "此商机不存在");
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("addTime").getAsLong()).reversed());
        return rows;
    }

    /** The region of a province code, from the customer module's district data; null if unknown. */
    private String regionOf(String provinceCode) {
        JsonObject province = server.module(CustomerModule.class).district(provinceCode);
        return province == null ? null : Json.str(province, "regionId");
    }

    private static JsonObject merge(JsonObject into, JsonObject from) {
        for (String k : from.keySet()) {
            into.add(k, from.get(k));
        }
        return into;
    }

    /** A JSON array member (empty when absent or null). */
    private static JsonArray array(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static BigDecimal decimal(String s) {
        if (empty(s)) {
            return null;
        }
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Integer integer(String s) {
        BigDecimal d = decimal(s);
        return d == null ? null : d.intValue();
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
