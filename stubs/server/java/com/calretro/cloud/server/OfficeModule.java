// Part of the server stand-in (stubs/server), the in-memory replacement for the app's server.
package com.calretro.cloud.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

/**
 * Offices (科室) of the customers and the devices in use (在用设备) in them: stored under their
 * customer, listed with the screens' search and scope, paged, shown in details, edited, moved to
 * another director and deleted; the basic office names from server/office.json. Tables in the
 * store:
 * <ul>
 * <li>"departments": {id, officeId, orgId (the org that owns it), contactId, customerOrgId,
 * customerName, basicId, officeName, imgUrl, bedNum, officeLocation, directorId, directorName,
 * addTime (ms)}; the counts of contacts, businesses and devices are worked out when read
 * ({@link #row}).</li>
 * <li>"devices": {id, equipmentId, orgId, officeId, equipmentName, specification, brand, price,
 * num, purchaseTime ("yyyy-MM"), warrantyPeriod, depreciationPeriod, dealer,
 * estimatedReplacementTime ("yyyy-MM"), status (0 在用, 1 停用, 2 保修, 3 未确定), imgUrls,
 * addUserId, addName, addTime (ms)}; the customer and office names come from the office when
 * read.</li>
 * </ul>
 * Read from other areas' tables: "customers" {contactId, partnerOrgId, partnerOrgName,
 * partnerOrgType}, "teams" {businessId (= contactId), businessType 1, userId} (the customer's
 * team, for the "participating" scope), "contacts" {personId, officeId, ...}, "businesses"
 * {businessId, sectionOfficeId, ...}, "followups" {personIds [..], followTime (ms)}. A user's
 * subordinates are the users whose "leaderId" leads up to them.
 */
public class OfficeModule {
    public static final String OFFICES = "departments";
    public static final String DEVICES = "devices";
    private static final String[] BUSINESS_FIELDS = {"id", "orgId", "businessId", "businessName", "customerOrgId",
            "customerName", "sectionOfficeId", "sectionOfficeName", "businessAmount", "expectedTransactionTime",
            "directorId", "directorName", "stepId", "stepName", "winRate", "winStatus"};

    private final Store store;
    private final JsonArray basics;

    public OfficeModule(StubServer server) {
        this.store = server.store();
        this.basics = Json.resource("office.json").getAsJsonObject().getAsJsonArray("basicOffices");
        String app = "aek-mspp/app/";
        String office = app + "contact-partner-section-offices/erp/customer/office/";
        String device = app + "customer-section-equipment/erp/customer/office/equipment/";
        server.post(app + "customer-section-basic/erp/customer/section/basic/list", this::basicList);
        server.post(office + "save", req -> saveOffice(req, null));
        server.post(office + "update", req -> saveOffice(req, office(req)));
        server.post(office + "page", this::officePage);
        server.post(office + "detail", this::officeDetail);
        server.post(office + "delete", this::deleteOffice);
        server.post(office + "transfer", this::transferOffice);
        server.post(device + "save", req -> saveDevice(req, null));
        server.post(device + "update", req -> saveDevice(req, device(req)));
        server.post(device + "page", this::devicePage);
        server.post(device + "detail", this::deviceDetail);
        server.post(device + "delete", this::deleteDevice);
    }

    // ---- offices ----

    private Object basicList(Req req) {
        String name = req.str("officeName");
        JsonArray out = new JsonArray();
        for (JsonElement e : basics) {
            if (Json.matches(name, e.getAsJsonObject(), "officeName")) {
                out.add(e);
            }
        }
        return out;
    }

    private Object saveOffice(Req req, JsonObject o) {
        boolean create = o == null;
        if (create) {
            JsonObject c = store.find("customers", "contactId", req.need("contactId"));
            if (c == null) {
                throw new Fail(500, "客户不存在");
            }
            String id = store.newId();
            o = Json.obj("id", Integer.parseInt(id), "officeId", id, "orgId", req.orgId(),
                    "contactId", Json.str(c, "contactId"), "customerOrgId", Json.str(c, "partnerOrgId"),
                    "customerName", Json.str(c, "partnerOrgName"),
                    "directorId", req.userId(), "directorName", AccountModule.userName(store, req.userId()),
                    "addTime", System.currentTimeMillis());
        }
        String basicId = req.str("basicId");
        if (!empty(basicId)) {
            JsonObject basic = basic(basicId);
            o.addProperty("basicId", basicId);
            o.addProperty("officeName", Json.str(basic, "officeName"));
            o.addProperty("imgUrl", Json.str(basic, "imgUrl"));
        } else if (create) {
            throw new Fail(500, "科室名称不可为空");
        }
        o.addProperty("bedNum", integer(req.str("bedNum"), "床位数"));
        o.addProperty("officeLocation", req.str("officeLocation"));
        if (create) {
            store.add(OFFICES, o);
        }
        return Reply.ok(create ? "新增成功" : "修改成功");
    }

    /** keywords over the office and customer names; respType "" all, 1 mine, 2 my subordinates', 3 the customers whose team I am in. */
    private Object officePage(Req req) {
        String keywords = req.str("keywords");
        String respType = req.str("respType");
        String me = req.userId();
        Set<String> below = AccountModule.subordinates(store, me);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : newestFirst(store.where(OFFICES, o -> req.orgId().equals(Json.str(o, "orgId"))))) {
            String director = Json.str(o, "directorId");
            boolean keep;
            switch (empty(respType) ? "" : respType) {
                case "1": keep = me.equals(director); break;
                case "2": keep = below.contains(director); break;
                case "3": keep = !me.equals(director) && inTeam(Json.str(o, "contactId"), me); break;
                default: keep = true;
            }
            JsonObject r = row(o);
            if (keep && Json.matches(keywords, r, "officeName", "customerName")) {
                rows.add(r);
            }
        }
        return req.page(rows);
    }

    private Object officeDetail(Req req) {
        JsonObject o = store.find(OFFICES, "officeId", req.need("officeId"));
        if (o == null) {
            return null;
        }
        JsonObject out = row(o);
        JsonObject c = store.find("customers", "contactId", Json.str(o, "contactId"));
        out.addProperty("partnerOrgType", c == null ? 4 : Json.integer(c, "partnerOrgType", 4));
        String officeId = Json.str(o, "officeId");
        JsonArray businesses = new JsonArray();
        for (JsonObject b : store.where("businesses", b -> officeId.equals(Json.str(b, "sectionOfficeId")))) {
            businesses.add(Json.pick(b, BUSINESS_FIELDS));
        }
        JsonArray persons = new JsonArray();
        for (JsonObject p : store.where("contacts", p -> officeId.equals(Json.str(p, "officeId")))) {
            JsonObject person = Json.pick(p, ContactsModule.PERSON_FIELDS);
            person.addProperty("latestFollowTime", ContactsModule.latestFollowDay(store, Json.str(p, "personId")));
            persons.add(person);
        }
        JsonArray devices = new JsonArray();
        for (JsonObject d : newestFirst(store.where(DEVICES, d -> officeId.equals(Json.str(d, "officeId"))))) {
            devices.add(deviceRow(d));
        }
        JsonArray users = new JsonArray();
        JsonObject director = Json.obj("userId", Json.str(o, "directorId"), "realName", Json.str(o, "directorName"),
                "director", true, "member", true);
        users.add(director);
        out.add("customerBusinessOpportunityVOList", businesses);
        out.add("customerBusinessUserRelVOList", users);
        out.add("contactPartnerPersonQueryVOList", persons);
        out.add("customerSectionEquipmentVOList", devices);
        return out;
    }

    /** The office and its devices go; its contacts and businesses stay with the customer, without an office. */
    private Object deleteOffice(Req req) {
        JsonObject o = office(req);
        String officeId = Json.str(o, "officeId");
        store.remove(OFFICES, r -> r == o);
        store.remove(DEVICES, d -> officeId.equals(Json.str(d, "officeId")));
        for (JsonObject p : store.where("contacts", p -> officeId.equals(Json.str(p, "officeId")))) {
            p.add("officeId", null);
            p.add("officeName", null);
        }
        for (JsonObject b : store.where("businesses", b -> officeId.equals(Json.str(b, "sectionOfficeId")))) {
            b.add("sectionOfficeId", null);
            b.add("sectionOfficeName", null);
        }
        return Reply.ok("删除成功");
    }

    private Object transferOffice(Req req) {
        JsonObject o = office(req);
        String to = req.need("directorId");
        if (store.find(AccountModule.USERS, "userId", to) == null) {
            throw new Fail(500, "负责人不存在");
        }
        o.addProperty("directorId", to);
        o.addProperty("directorName", AccountModule.userName(store, to));
        return Reply.ok("转移成功");
    }

    /** An office as the lists show it, with the counts of its contacts, businesses and devices. */
    public JsonObject row(JsonObject o) {
        JsonObject out = o.deepCopy();
        out.remove("addTime");
        String officeId = Json.str(o, "officeId");
        out.addProperty("customerName", customerName(o));
        out.addProperty("contactNum", store.where("contacts", p -> officeId.equals(Json.str(p, "officeId"))).size());
        out.addProperty("businessNum", store.where("businesses", b -> officeId.equals(Json.str(b, "sectionOfficeId"))).size());
        out.addProperty("equipmentNum", store.where(DEVICES, d -> officeId.equals(Json.str(d, "officeId"))).size());
        return out;
    }

    /** The office's customer's name (the office's own customerName when the customer is not stored). */
    private String customerName(JsonObject o) {
        JsonObject c = store.find("customers", "contactId", Json.str(o, "contactId"));
        return c != null ? Json.str(c, "partnerOrgName") : Json.str(o, "customerName");
    }

    // ---- devices ----

    private Object saveDevice(Req req, JsonObject d) {
        boolean create = d == null;
        String name = req.str("equipmentName");
        if (empty(name)) {
            throw new Fail(500, "设备名称不可为空");
        }
        String officeId = req.str("officeId");
        JsonObject o = empty(officeId) ? null : store.find(OFFICES, "officeId", officeId);
        if (!empty(officeId) && o == null) {
            throw new Fail(500, "科室不存在");
        }
        if (create) {
            String id = store.newId();
            d = Json.obj("id", Integer.parseInt(id), "equipmentId", id, "orgId", req.orgId(),
                    "addUserId", req.userId(), "addName", AccountModule.userName(store, req.userId()), "addTime", System.currentTimeMillis());
        }
        d.addProperty("officeId", o == null ? null : officeId);
        d.addProperty("equipmentName", name.trim());
        for (String f : new String[]{"specification", "brand", "purchaseTime", "dealer", "estimatedReplacementTime", "imgUrls"}) {
            String v = req.str(f);
            d.addProperty(f, empty(v) ? null : v.trim());
        }
        d.addProperty("price", decimal(req.str("price")));
        d.addProperty("num", integer(req.str("num"), "数量"));
        d.addProperty("warrantyPeriod", integer(req.str("warrantyPeriod"), "质保期"));
        d.addProperty("depreciationPeriod", integer(req.str("depreciationPeriod"), "折旧周期"));
        int status = req.integer("status", 0);
        d.addProperty("status", status < 0 || status > 3 ? 0 : status);
        if (create) {
            store.add(DEVICES, d);
        }
        return Reply.ok(create ? "新增成功" : "修改成功");
    }

    /** keywords over the name, model, brand, customer, office and dealer. */
    private Object devicePage(Req req) {
        String keywords = req.str("keywords");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : newestFirst(store.where(DEVICES, d -> req.orgId().equals(Json.str(d, "orgId"))))) {
            JsonObject r = deviceRow(d);
            if (Json.matches(keywords, r, "equipmentName", "specification", "brand", "customerName", "officeName", "dealer")) {
                rows.add(r);
            }
        }
        return req.page(rows);
    }

    private Object deviceDetail(Req req) {
        JsonObject d = store.find(DEVICES, "equipmentId", req.need("equipmentId"));
        if (d == null) {
            return null;
        }
        JsonObject out = deviceRow(d);
        JsonObject o = store.find(OFFICES, "officeId", Json.str(d, "officeId"));
        JsonObject c = o == null ? null : store.find("customers", "contactId", Json.str(o, "contactId"));
        out.addProperty("contactId", o == null ? null : Json.str(o, "contactId"));
        out.addProperty("partnerOrgType", c == null ? 4 : Json.integer(c, "partnerOrgType", 4));
        return out;
    }

    private Object deleteDevice(Req req) {
        JsonObject d = device(req);
        store.remove(DEVICES, r -> r == d);
        return Reply.ok("删除成功");
    }

    /** A device as the lists show it, with its office's and customer's names. */
    private JsonObject deviceRow(JsonObject d) {
        JsonObject out = d.deepCopy();
        out.remove("addTime");
        out.remove("addUserId");
        JsonObject o = store.find(OFFICES, "officeId", Json.str(d, "officeId"));
        out.add("officeName", Json.tree(o == null ? null : Json.str(o, "officeName")));
        out.add("customerName", Json.tree(o == null ? null : customerName(o)));
        String images = Json.str(d, "imgUrls");
        out.add("imgUrl", Json.tree(empty(images) ? null : images.split(",")[0]));
        return out;
    }

    // ---- helpers ----

    private JsonObject office(Req req) {
        JsonObject o = store.find(OFFICES, "officeId", req.need("officeId"));
        if (o == null) {
            throw new Fail(500, "科室不存在");
        }
        return o;
    }

    private JsonObject device(Req req) {
        JsonObject d = store.find(DEVICES, "equipmentId", req.need("equipmentId"));
        if (d == null) {
            throw new Fail(500, "设备不存在");
        }
        return d;
    }

    private JsonObject basic(String basicId) {
        for (JsonElement e : basics) {
            if (basicId.equals(Json.str(e.getAsJsonObject(), "basicId"))) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(500, "科室不存在");
    }

    /** The day of the contact's latest follow-up ("yyyy-MM-dd"), or null. */
    /** Whether the user is in the customer's team. */
    private boolean inTeam(String contactId, String userId) {
        return store.first("teams", t -> Json.integer(t, "businessType", 0) == 1
                && contactId.equals(Json.str(t, "businessId")) && userId.equals(Json.str(t, "userId"))) != null;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparingLong((JsonObject r) -> r.has("addTime") ? r.get("addTime").getAsLong() : 0)
                .thenComparingInt(r -> Json.integer(r, "id", 0)).reversed());
        return rows;
    }

    /** A whole number typed in a form; null when empty. */
    private static Integer integer(String s, String label) {
        if (empty(s)) {
            return null;
        }
        try {
            return Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            throw new Fail(500, label + "须为整数");
        }
    }

    private static BigDecimal decimal(String s) {
        if (empty(s)) {
            return null;
        }
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            throw new Fail(500, "单价须为数字");
        }
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
