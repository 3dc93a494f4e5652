// Part of the server stand-in (stubs/server), the in-memory replacement for the app's server.
package com.calretro.cloud.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Contacts (persons of a customer), follow-up records and visit sign-ins of the caller's org:
 * stored, listed with the screens' search, scope and date filters, paged, shown in details, and
 * linked to customers, businesses, contracts and each other by id. Tables in the store:
 * <ul>
 * <li>"contacts": the fields of a person as the lists show them (personId, contactId,
 * partnerOrgName, standardPartnerOrgName, personName, mobileNumber, gender, officeId, officeName,
 * positionId, positionName, directorId, directorName, flags, flagsStr, imageUrls, imageUrlsStr),
 * plus orgId (the org that owns it), partnerOrgId, partnerOrgType and addTime (ms).</li>
 * <li>"followups": {followId, orgId, contactId, partnerOrgId, partnerOrgName,
 * standardPartnerOrgName, partnerOrgType, businessType, businessTypeName, type, typeName, content,
 * followTime (ms), imageUrls, imageUrlsStr, businessOpportunityIds [..], personIds [..],
 * contractsIds [..], signId, addByUserId, addName, addByUserImageUrl, addTime ("yyyy-M-d HH:mm",
 * the form the follow-up adapters compare with today), addAt (ms)}; the sign-in fields of a
 * record come from its sign-in when it is read.</li>
 * <li>"signins": {signId, orgId, contactId, partnerOrgId, partnerOrgName, standardPartnerOrgName,
 * partnerOrgType, businessType, signTime, signAt (ms), signLng, signLat, signLocation,
 * signUserId, signUserRealName, signOutTime, signOutAt (ms), signOutLng, signOutLat,
 * signOutLocation}; the status and durations are worked out when read.</li>
 * </ul>
 * Read from other areas' tables: "customers" {contactId, partnerOrgId, partnerOrgName,
 * standardPartnerOrgName, partnerOrgType, orgId}, "businesses" {businessId, businessName,
 * personIds [..] (the contacts linked to it), ...}, "departments" {officeId, officeName},
 * "contracts" {contractId, contractNo}; positions from server/customer.json ("positions":
 * {dicValue, dicValueText}). A user's subordinates are the users whose "leaderId" leads up to
 * them.
 */
public class ContactsModule {
    public static final String CONTACTS = "contacts";
    public static final String FOLLOWUPS = "followups";
    public static final String SIGNINS = "signins";
    /** A contact's fields as the lists show it. */
    static final String[] PERSON_FIELDS = {"personId", "contactId", "partnerOrgName", "standardPartnerOrgName",
            "personName", "mobileNumber", "gender", "officeId", "officeName", "positionId", "positionName", "directorId",
            "directorName", "flagsStr", "imageUrlsStr", "flags", "imageUrls"};
    private static final String[] BUSINESS_TYPES = {"", "线索确认", "跟进商机", "跟进合同", "客户关系", "跟进续费"};
    private static final String[] FOLLOW_TYPES = {"", "见面拜访", "打电话", "微信", "活动"};
    private static final long DAY = 24L * 3600 * 1000;

    private final Store store;

    public ContactsModule(StubServer server) {
        this.store = server.store();
        String app = "aek-mspp/app/";
        server.post(app + "contact-partner-persons", req -> savePerson(req, null));
        server.post(app + "contact-partner-persons/update", req -> savePerson(req, person(req, req.need("personId"))));
        server.get(app + "contact-partner-persons", this::persons);
        server.get(app + "contact-partner-persons/business", this::businessPersons);
        server.get(app + "contact-partner-persons/follow", this::followPersons);
        server.get(app + "contact-partner-persons/detail", this::personDetail);
        server.post(app + "contact-partner-persons/delete", this::deletePerson);
        server.post(app + "contact-partner-persons/update-director", this::personDirector);
        server.post(app + "contact-partner-follows", req -> saveFollow(req, null));
        server.post(app + "contact-partner-follows/update", req -> saveFollow(req, follow(req, req.need("followId"))));
        server.get(app + "contact-partner-follows", this::follows);
        server.get(app + "contact-partner-follows/detail", this::followDetail);
        server.post(app + "contact-partner-follows/delete", this::deleteFollow);
        server.post(app + "contact-partner-signs", this::signIn);
        server.get(app + "contact-partner-signs/today", this::signToday);
        server.post(app + "contact-partner-signs/recreate", this::signAgain);
        server.post(app + "contact-partner-signs/signout", this::signOut);
        server.get(app + "contact-partner-signs", this::signIns);
    }

    // ---- contacts ----

    private Object savePerson(Req req, JsonObject p) {
        JsonObject c = customer(req, req.need("contactId"));
        String name = req.need("personName");
        boolean create = p == null;
        if (create) {
            p = new JsonObject();
            p.addProperty("personId", store.newId());
            p.addProperty("orgId", req.orgId());
            p.addProperty("directorId", req.userId());
            p.addProperty("directorName", AccountModule.userName(store, req.userId()));
            p.addProperty("addTime", System.currentTimeMillis());
        }
        copyCustomer(c, p);
        p.addProperty("personName", name);
        p.addProperty("mobileNumber", req.str("mobileNumber"));
        p.addProperty("gender", req.integer("gender", 2));
        String officeId = req.str("officeId");
        JsonObject office = empty(officeId) ? null : store.find("departments", "officeId", officeId);
        p.addProperty("officeId", empty(officeId) ? null : officeId);
        p.addProperty("officeName", office == null ? null : Json.str(office, "officeName"));
        String positionId = req.str("positionId");
        p.addProperty("positionId", empty(positionId) ? null : positionId);
        p.addProperty("positionName", positionName(positionId));
        JsonArray flags = array(req.body(), "flags");
        p.add("flags", flags);
        p.addProperty("flagsStr", join(flags));
        JsonArray images = array(req.body(), "imageUrls");
        p.add("imageUrls", images);
        p.addProperty("imageUrlsStr", images.size() > 0 ? images.get(0).getAsString() : null);
        if (create) {
            store.add(CONTACTS, p);
        }
        return Reply.ok(create ? "新增成功" : "修改成功");
    }

    private Object persons(Req req) {
        String contactId = req.query("contactId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : personsOf(req, contactId)) {
            if (Json.matches(req.query("keyword"), p, "personName", "mobileNumber")) {
                rows.add(personRow(p, false));
            }
        }
        return req.page(rows);
    }

    /** The customer's contacts, those linked to the business ticked; only those unless includeNonBusinessPerson. */
    private Object businessPersons(Req req) {
        JsonObject b = store.find("businesses", "businessId", req.query("businessId"));
        JsonArray linked = b == null ? null : array(b, "personIds");
        boolean all = req.bool("includeNonBusinessPerson", true);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : personsOf(req, req.need("contactId"))) {
            boolean selected = Json.contains(linked, Json.str(p, "personId"));
            if ((all || selected) && Json.matches(req.query("keyword"), p, "personName", "mobileNumber")) {
                rows.add(personRow(p, selected));
            }
        }
        return req.page(rows);
    }

    /** The customer's contacts, those the follow-up lists ticked. */
    private Object followPersons(Req req) {
        JsonObject f = store.find(FOLLOWUPS, "followId", req.query("followId"));
        JsonArray linked = f == null ? null : array(f, "personIds");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : personsOf(req, req.need("contactId"))) {
            if (Json.matches(req.query("keyword"), p, "personName", "mobileNumber")) {
                rows.add(personRow(p, Json.contains(linked, Json.str(p, "personId"))));
            }
        }
        return req.page(rows);
    }

    private Object personDetail(Req req) {
        JsonObject p = store.findOf(req.orgId(), CONTACTS, "personId", req.need("personId"));
        if (p == null) {
            return null;
        }
        String personId = Json.str(p, "personId");
        JsonObject out = personRow(p, false);
        out.addProperty("partnerOrgId", Json.str(p, "partnerOrgId"));
        out.addProperty("partnerOrgType", Json.integer(p, "partnerOrgType", 0));
        JsonArray follows = new JsonArray();
        for (JsonObject f : newestFirst(store.where(FOLLOWUPS, f -> Json.contains(array(f, "personIds"), personId)))) {
            follows.add(followRow(f));
        }
        out.add("follows", follows);
        JsonArray businesses = new JsonArray();
        for (JsonObject b : store.where("businesses", b -> Json.contains(array(b, "personIds"), personId))) {
            businesses.add(BusinessModule.listRow(b));
        }
        out.add("businessOpportunitys", businesses);
        return out;
    }

    /** Removes the contact, and its links from follow-ups and businesses. */
    private Object deletePerson(Req req) {
        JsonObject p = person(req, req.need("personId"));
        String personId = Json.str(p, "personId");
        store.remove(CONTACTS, r -> r == p);
        for (String table : new String[]{FOLLOWUPS, "businesses"}) {
            for (JsonObject r : store.where(table, r -> Json.contains(array(r, "personIds"), personId))) {
                JsonArray kept = new JsonArray();
                for (JsonElement e : array(r, "personIds")) {
                    if (!e.getAsString().equals(personId)) {
                        kept.add(e);
                    }
                }
                r.add("personIds", kept);
            }
        }
        return Reply.ok("删除成功");
    }

    private Object personDirector(Req req) {
        JsonObject p = person(req, req.need("personId"));
        String directorId = req.need("directorId");
        p.addProperty("directorId", directorId);
        p.addProperty("directorName", AccountModule.userName(store, directorId));
        return Reply.ok("转移成功");
    }

    /** A contact as the lists show it, with its latest follow-up day. */
    private JsonObject personRow(JsonObject p, boolean selected) {
        JsonObject o = Json.pick(p, PERSON_FIELDS);
        o.addProperty("latestFollowTime", latestFollowDay(store, Json.str(p, "personId")));
        o.addProperty("selected", selected);
        return o;
    }

    /** The day of the contact's latest follow-up ("yyyy-MM-dd"), or null. */
    static String latestFollowDay(Store store, String personId) {
        long latest = 0;
        for (JsonObject f : store.where(FOLLOWUPS, f -> Json.contains(array(f, "personIds"), personId))) {
            latest = Math.max(latest, f.get("followTime").getAsLong());
        }
        return latest == 0 ? null : format("yyyy-MM-dd", latest);
    }

    /** The org's contacts (of one customer unless contactId is blank), newest first. */
    private List<JsonObject> personsOf(Req req, String contactId) {
        List<JsonObject> rows = store.where(CONTACTS, p -> req.orgId().equals(Json.str(p, "orgId"))
                && (empty(contactId) || contactId.equals(Json.str(p, "contactId"))));
        Collections.reverse(rows);
        return rows;
    }

    private JsonObject person(Req req, String personId) {
        return store.own(req.orgId(), CONTACTS, "personId", personId, "此联系人不存在");
    }

    // ---- follow-ups ----

    private Object saveFollow(Req req, JsonObject f) {
        String content = req.need("content");
        JsonObject c = customer(req, req.need("contactId"));
        boolean create = f == null;
        if (create) {
            f = new JsonObject();
            f.addProperty("followId", store.newId());
            f.addProperty("orgId", req.orgId());
            addedBy(req, f);
        }
        copyCustomer(c, f);
        int businessType = req.integer("businessType", 0);
        f.addProperty("businessType", businessType == 0 ? null : String.valueOf(businessType));
        f.addProperty("businessTypeName", name(BUSINESS_TYPES, businessType));
        int type = req.integer("type", 0);
        f.addProperty("type", type);
        f.addProperty("typeName", name(FOLLOW_TYPES, type));
        f.addProperty("content", content);
        f.addProperty("followTime", day(req.str("followTime"), System.currentTimeMillis()));
        JsonArray images = array(req.body(), "imageUrls");
        f.add("imageUrls", images);
        f.addProperty("imageUrlsStr", join(images));
        f.add("businessOpportunityIds", ids(array(req.body(), "businessOpportunityIds")));
        f.add("personIds", ids(array(req.body(), "personIds")));
        f.add("contractsIds", ids(array(req.body(), "contractsIds")));
        String signId = req.str("signId");
        f.addProperty("signId", empty(signId) ? null : signId);
        if (create) {
            store.add(FOLLOWUPS, f);
        }
        return Reply.ok(create ? "新增成功" : "修改成功");
    }

    private Object follows(Req req) {
        String followType = req.query("followType");
        Long from = dayOrNull(req.query("followStartDay"));
        Long to = dayOrNull(req.query("followEndDay"));
        Set<String> authors = authors(req, req.query("addByUserType"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : newestFirst(store.where(FOLLOWUPS, f -> req.orgId().equals(Json.str(f, "orgId"))))) {
            long time = f.get("followTime").getAsLong();
            if ((empty(followType) || followType.equals(Json.str(f, "type")))
                    && (from == null || time >= from) && (to == null || time < to + DAY)
                    && (authors == null || authors.contains(Json.str(f, "addByUserId")))
                    && Json.matches(req.query("keyword"), f, "partnerOrgName", "content", "addName")) {
                rows.add(followRow(f));
            }
        }
        return req.page(rows);
    }

    private Object followDetail(Req req) {
        JsonObject f = store.findOf(req.orgId(), FOLLOWUPS, "followId", req.need("followId"));
        if (f == null) {
            return null;
        }
        JsonObject out = followRow(f);
        for (String k : new String[]{"followTime", "businessTypeName", "partnerOrgId", "partnerOrgType"}) {
            out.add(k, f.get(k));
        }
        JsonArray businessIds = array(f, "businessOpportunityIds");
        out.addProperty("businessOpportunitieIds", join(businessIds));
        JsonArray businesses = new JsonArray();
        for (JsonElement id : businessIds) {
            JsonObject b = store.find("businesses", "businessId", id.getAsString());
            if (b != null) {
                businesses.add(BusinessModule.listRow(b));
            }
        }
        out.add("relBusinessOpportunities", businesses);
        JsonArray personIds = array(f, "personIds");
        out.addProperty("personIds", join(personIds));
        JsonArray persons = new JsonArray();
        List<String> names = new ArrayList<>();
        for (JsonElement id : personIds) {
            JsonObject p = store.find(CONTACTS, "personId", id.getAsString());
            if (p != null) {
                persons.add(personRow(p, true));
                names.add(Json.str(p, "personName"));
            }
        }
        out.add("relPersons", persons);
        out.addProperty("personNames", String.join(",", names));
        JsonArray contracts = new JsonArray();
        for (JsonElement id : array(f, "contractsIds")) {
            JsonObject k = store.find("contracts", "contractId", id.getAsString());
            contracts.add(Json.obj("contractId", id.getAsString(), "contractNo", k == null ? null : Json.str(k, "contractNo")));
        }
        out.add("contractInfoVOS", contracts);
        if (contracts.size() > 0) {
            out.add("contractId", contracts.get(0).getAsJsonObject().get("contractId"));
            out.add("contractNo", contracts.get(0).getAsJsonObject().get("contractNo"));
        }
        return out;
    }

    private Object deleteFollow(Req req) {
        JsonObject f = follow(req, req.need("followId"));
        store.remove(FOLLOWUPS, r -> r == f);
        return Reply.ok("删除成功");
    }

    /** A follow-up as the lists show it: the names of its businesses, and its sign-in's data. */
    private JsonObject followRow(JsonObject f) {
        JsonObject o = Json.pick(f, "followId", "businessType", "contactId", "partnerOrgName", "standardPartnerOrgName",
                "content", "type", "typeName", "imageUrlsStr", "imageUrls", "signId", "addByUserId", "addName",
                "addTime", "addByUserImageUrl");
        List<String> names = new ArrayList<>();
        for (JsonElement id : array(f, "businessOpportunityIds")) {
            JsonObject b = store.find("businesses", "businessId", id.getAsString());
            if (b != null) {
                names.add(Json.str(b, "businessName"));
            }
        }
        o.addProperty("businessOpportunities", names.isEmpty() ? null : String.join(",", names));
        JsonObject s = store.find(SIGNINS, "signId", Json.str(f, "signId"));
        if (s != null) {
            for (String k : new String[]{"signTime", "signLocation", "signOutTime", "signOutLocation"}) {
                o.add(k, s.get(k));
            }
            o.addProperty("signDurationDesc", s.has("signOutAt") ? duration(s) : null);
        }
        return o;
    }

    private JsonObject follow(Req req, String followId) {
        return store.own(req.orgId(), FOLLOWUPS, "followId", followId, "此记录不存在");
    }

    /** By follow-up day, then by when written, the latest first. */
    private static List<JsonObject> newestFirst(List<JsonObject> follows) {
        Collections.reverse(follows);
        follows.sort(Comparator.comparingLong((JsonObject f) -> -f.get("followTime").getAsLong())
                .thenComparingLong(f -> -f.get("addAt").getAsLong()));
        return follows;
    }

    // ---- sign-ins ----

    /** A new visit for the customer today; with createFollowInfo also its follow-up (见面拜访). */
    private Object signIn(Req req) {
        JsonObject c = customer(req, req.need("contactId"));
        String contactId = Json.str(c, "contactId");
        if (today(req, contactId) != null) {
            throw new Fail(500, "今日已签到该客户");
        }
        long now = System.currentTimeMillis();
        JsonObject s = new JsonObject();
        s.addProperty("signId", store.newId());
        s.addProperty("orgId", req.orgId());
        copyCustomer(c, s);
        s.addProperty("businessType", req.str("businessType"));
        s.addProperty("signUserId", req.userId());
        s.addProperty("signUserRealName", AccountModule.userName(store, req.userId()));
        place(req, s, "sign", "signLng", "signLat", "signLocation", now);
        store.add(SIGNINS, s);
        if (req.bool("createFollowInfo", false)) {
            JsonObject f = new JsonObject();
            f.addProperty("followId", store.newId());
            f.addProperty("orgId", req.orgId());
            addedBy(req, f);
            copyCustomer(c, f);
            int businessType = req.integer("businessType", 0);
            f.addProperty("businessType", businessType == 0 ? null : String.valueOf(businessType));
            f.addProperty("businessTypeName", name(BUSINESS_TYPES, businessType));
            f.addProperty("type", 1);
            f.addProperty("typeName", FOLLOW_TYPES[1]);
            f.addProperty("content", "");
            f.addProperty("followTime", now);
            f.add("imageUrls", new JsonArray());
            f.add("businessOpportunityIds", new JsonArray());
            f.add("personIds", new JsonArray());
            f.add("contractsIds", new JsonArray());
            f.addProperty("signId", Json.str(s, "signId"));
            store.add(FOLLOWUPS, f);
        }
        return Reply.ok("签到成功");
    }

    private Object signToday(Req req) {
        JsonObject s = today(req, req.need("contactId"));
        return s == null ? null : signRow(s);
    }

    private Object signAgain(Req req) {
        JsonObject s = sign(req, req.need("signId"));
        place(req, s, "sign", "signLng", "signLat", "signLocation", System.currentTimeMillis());
        return Reply.ok("更新签到成功");
    }

    private Object signOut(Req req) {
        JsonObject s = sign(req, req.need("signId"));
        place(req, s, "signOut", "signOutLng", "signOutLat", "signOutLocation", System.currentTimeMillis());
        return Reply.ok("签退成功");
    }

    private Object signIns(Req req) {
        String contactId = req.query("contactId");
        Long from = dayOrNull(req.query("signStartDay"));
        Long to = dayOrNull(req.query("signEndDay"));
        Set<String> users = authors(req, req.query("signAddByUserType"));
        List<JsonObject> rows = store.where(SIGNINS, s -> req.orgId().equals(Json.str(s, "orgId")));
        Collections.reverse(rows);
        rows.sort(Comparator.comparingLong((JsonObject s) -> -s.get("signAt").getAsLong()));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : rows) {
            long at = s.get("signAt").getAsLong();
            if ((empty(contactId) || contactId.equals(Json.str(s, "contactId")))
                    && (from == null || at >= from) && (to == null || at < to + DAY)
                    && (users == null || users.contains(Json.str(s, "signUserId")))
                    && Json.matches(req.query("partnerOrgNameOrSignUserRealName"), s, "partnerOrgName", "signUserRealName")) {
                out.add(signRow(s));
            }
        }
        return req.page(out);
    }

    /**
     * A sign-in with its status: 1 拜访中 (signed in today, not out), 2 已签退, 3 未签退 (an
     * earlier day, never signed out); and the visit's length so far.
     */
    private JsonObject signRow(JsonObject s) {
        JsonObject o = Json.pick(s, "signId", "contactId", "partnerOrgId", "partnerOrgName", "standardPartnerOrgName",
                "partnerOrgType", "signTime", "signLng", "signLat", "signLocation", "signUserId", "signUserRealName",
                "signOutTime", "signOutLng", "signOutLat", "signOutLocation");
        int status = s.has("signOutAt") ? 2 : s.get("signAt").getAsLong() >= startOfToday() ? 1 : 3;
        o.addProperty("signOutStatus", status);
        o.addProperty("signOutStatusDesc", status == 1 ? "拜访中" : status == 2 ? "已签退" : "未签退");
        o.addProperty("vistDurationDesc", status == 3 ? "未签退" : duration(s));
        return o;
    }

    /** The caller's latest sign-in at the customer today, or null. */
    private JsonObject today(Req req, String contactId) {
        long start = startOfToday();
        JsonObject latest = null;
        for (JsonObject s : store.where(SIGNINS, s -> req.orgId().equals(Json.str(s, "orgId"))
                && contactId.equals(Json.str(s, "contactId")) && req.userId().equals(Json.str(s, "signUserId"))
                && s.get("signAt").getAsLong() >= start)) {
            if (latest == null || s.get("signAt").getAsLong() >= latest.get("signAt").getAsLong()) {
                latest = s;
            }
        }
        return latest;
    }

    /** Writes where and when (prefix "sign" or "signOut") from the request's coordinates and address. */
    private static void place(Req req, JsonObject s, String prefix, String lng, String lat, String location, long now) {
        s.addProperty(lng, req.str(lng));
        s.addProperty(lat, req.str(lat));
        s.addProperty(location, req.str(location));
        s.addProperty(prefix + "At", now);
        s.addProperty(prefix + "Time", format("yyyy-MM-dd HH:mm", now));
    }

    /** From sign-in to sign-out (or now), e.g. "1小时5分钟". */
    private static String duration(JsonObject s) {
        long end = s.has("signOutAt") ? s.get("signOutAt").getAsLong() : System.currentTimeMillis();
        long minutes = Math.max(0, end - s.get("signAt").getAsLong()) / 60000;
        return minutes >= 60 ? minutes / 60 + "小时" + minutes % 60 + "分钟" : minutes + "分钟";
    }

    private JsonObject sign(Req req, String signId) {
        return store.own(req.orgId(), SIGNINS, "signId", signId, "签到记录不存在");
    }

    // ---- helpers ----

    /** The customer of the caller's org; a Fail if there is none. */
    private JsonObject customer(Req req, String contactId) {
        return store.own(req.orgId(), "customers", "contactId", contactId, "客户不存在");
    }

    private static void copyCustomer(JsonObject c, JsonObject row) {
        row.addProperty("contactId", Json.str(c, "contactId"));
        row.addProperty("partnerOrgId", Json.str(c, "partnerOrgId"));
        row.addProperty("partnerOrgName", Json.str(c, "partnerOrgName"));
        row.addProperty("standardPartnerOrgName", Json.str(c, "standardPartnerOrgName"));
        row.addProperty("partnerOrgType", Json.integer(c, "partnerOrgType", 0));
    }

    private void addedBy(Req req, JsonObject f) {
        JsonObject u = store.find(AccountModule.USERS, "userId", req.userId());
        long now = System.currentTimeMillis();
        f.addProperty("addByUserId", req.userId());
        f.addProperty("addName", Json.str(u, "realName"));
        f.addProperty("addByUserImageUrl", Json.str(u, "imageUrl"));
        f.addProperty("addTime", format("yyyy-M-d HH:mm", now));
        f.addProperty("addAt", now);
    }

    /** The users a scope names: null for "" (everyone), the caller for "1", their subordinates for "2". */
    private Set<String> authors(Req req, String scope) {
        if (empty(scope)) {
            return null;
        }
        if (scope.equals("1")) {
            Set<String> out = new HashSet<>();
            out.add(req.userId());
            return out;
        }
        return AccountModule.subordinates(store, req.userId());
    }

    private static String positionName(String positionId) {
        JsonElement data = empty(positionId) ? null : Json.resource("customer.json");
        if (data != null && data.getAsJsonObject().has("positions")) {
            for (JsonElement e : data.getAsJsonObject().getAsJsonArray("positions")) {
                if (positionId.equals(Json.str(e.getAsJsonObject(), "dicValue"))) {
                    return Json.str(e.getAsJsonObject(), "dicValueText");
                }
            }
        }
        return null;
    }

    private static String name(String[] names, int code) {
        return code > 0 && code < names.length ? names[code] : null;
    }

    /** A JSON array member (empty when absent or null). */
    private static JsonArray array(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The non-blank ids of an array (the follow-up form always sends one contract id, maybe null or ""). */
    private static JsonArray ids(JsonArray in) {
        JsonArray out = new JsonArray();
        for (JsonElement e : in) {
            if (!e.isJsonNull() && !e.getAsString().trim().isEmpty()) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    private static String join(JsonArray a) {
        List<String> parts = new ArrayList<>();
        for (JsonElement e : a) {
            parts.add(e.getAsString());
        }
        return parts.isEmpty() ? null : String.join(",", parts);
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String format(String pattern, long ms) {
        return new SimpleDateFormat(pattern).format(ms);
    }

    /** A "yyyy-MM-dd" day as ms at its start; otherwise when blank or unreadable. */
    private static long day(String text, long otherwise) {
        Long d = dayOrNull(text);
        return d == null ? otherwise : d;
    }

    private static Long dayOrNull(String text) {
        if (empty(text)) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(text.trim()).getTime();
        } catch (ParseException e) {
            throw new Fail(500, "日期格式不正确: " + text);
        }
    }

    private static long startOfToday() {
        return day(format("yyyy-MM-dd", System.currentTimeMillis()), 0);
    }
}
