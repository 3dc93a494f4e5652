// Part of the server stand-in (stubs/server), the in-memory replacement for the app's server.
package com.calretro.cloud.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Customers (contact partners) of the caller's org: created, edited, listed with the list screen's
 * search, scope and filters, paged, shown in details, transferred; their teams (also the teams of
 * businesses and contracts); districts, dictionaries, positions, products and organisation names
 * from server/customer.json. Tables in the store:
 * <ul>
 * <li>"customers": the fields of RequestNewCustomerBean as the details show them, plus contactId,
 * partnerOrgId, orgId (the org that owns the customer), partnerOrgType, the names of nature,
 * grade and level, invoice {...}, addUserId, addTime, updateTime (ms) and, when a follow-up module
 * sets it, latestFollowTime (ms).</li>
 * <li>"teams": {businessId, businessType (1 customer, 2 business, 3 contract), deptType (1 销售,
 * 2 技术, 3 售后), userId, director, memberCreateTime}.</li>
 * </ul>
 * Read from other areas' tables, keyed by the customer's contactId: "followups" {followId,
 * contactId, content, type, typeName, imageUrls, addName, addTime, followTime (ms), signLocation},
 * "contacts" {personId, contactId, ...}, "businesses" {businessId, contactId, businessAmount,
 * ...}, "departments" {officeId, contactId, officeName, ...}, "contracts" {contractId, contactId or
 * customerOrgId} (counted by the list's contract filter), "orders" {contactId, amount}. A user's subordinates are the users
 * whose "leaderId" leads up to them.
 */
public class CustomerModule {
    public static final String CUSTOMERS = "customers";
    public static final String TEAMS = "teams";
    private static final String[] DEPT_NAMES = {"", "销售", "技术", "售后"};
    private static final String[] NATURE_NAMES = {"公立", "民营"};
    private static final String[] GRADE_NAMES = {"", "三级甲等", "三级乙等", "二级甲等", "二级乙等", "其他"};
    private static final long DAY = 24L * 3600 * 1000;

    private final Store store;
    private final JsonObject data;

    public CustomerModule(StubServer server) {
        this.store = server.store();
        this.data = Json.resource("customer.json").getAsJsonObject();
        String app = "aek-mspp/app/";
        server.get(app + "district-regions", req -> data.getAsJsonArray("regions"));
        server.get(app + "districts", this::districts);
        server.get(app + "dictionaries", this::dictionaries);
        server.post(app + "dictionaries/commons", this::positions);
        server.post(app + "crm-product/erp/product/crm/page", this::products);
        server.get(app + "contact-partners/org-names", this::orgNames);
        server.post(app + "contact-partners", req -> save(req, null));
        server.post(app + "contact-partners/update", req -> save(req, find(req.need("contactId"))));
        server.post(app + "contact-partners/filter", this::filter);
        server.get(app + "contact-partners/details", this::details);
        server.post(app + "contact-partners/erp/contacts/get/customer/transfer", this::transfer);
        server.get(app + "contact-partner-users", this::customerUsers);
        server.post(app + "erp/business/group/list", req -> groups(req.need("businessId"), req.integer("businessType", 0)));
        server.post(app + "erp/business/group/user/list", this::groupCandidates);
        server.post(app + "erp/business/group/save", this::groupSave);
        server.post(app + "erp/business/group/userUpdate", this::groupUserUpdate);
        server.post(app + "erp/business/group/user/del", this::groupUserDelete);
        // The customer details' office tab, in its plainest form until the offices' area serves it.
        server.get(app + "contact-partner-section-offices", this::offices);
    }

    // ---- reference data ----

    private Object districts(Req req) {
        int level = req.integer("level", 2);
        String regionId = req.query("regionId");
        String parent = req.query("parentDistrictId");
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("districts")) {
            JsonObject d = e.getAsJsonObject();
            if (Json.integer(d, "level", 0) != level) {
                continue;
            }
            if (level == 2 ? empty(regionId) || regionId.equals(Json.str(d, "regionId"))
                    : Json.str(d, "parentDistrictId").equals(parent)) {
                out.add(d);
            }
        }
        return out;
    }

    /** A district by its code, or null. */
    JsonObject district(String code) {
        for (JsonElement e : data.getAsJsonArray("districts")) {
            if (Json.str(e.getAsJsonObject(), "code").equals(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Object dictionaries(Req req) {
        String customerType = req.query("customerType");
        String dictType = req.query("dictType");
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("dictionaries")) {
            JsonObject d = e.getAsJsonObject();
            if ((empty(customerType) || customerType.equals(Json.str(d, "customerType")))
                    && (empty(dictType) || dictType.equals(Json.str(d, "dictType")))) {
                out.add(Json.obj("dictId", Json.str(d, "dictId"), "dictName", Json.str(d, "dictName")));
            }
        }
        return out;
    }

    /** A level's name by its dictId, or null. */
    private String levelName(String dictId) {
        for (JsonElement e : data.getAsJsonArray("dictionaries")) {
            if (Json.str(e.getAsJsonObject(), "dictId").equals(dictId)) {
                return Json.str(e.getAsJsonObject(), "dictName");
            }
        }
        return null;
    }

    private Object positions(Req req) {
        String type = req.str("type");
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("positions")) {
            JsonObject p = e.getAsJsonObject();
            if (empty(type) || type.equals(Json.str(p, "type"))) {
                out.add(Json.obj("dicValue", Json.str(p, "dicValue"), "dicValueText", Json.str(p, "dicValueText")));
            }
        }
        return out;
    }

    private Object products(Req req) {
        String keywords = req.str("keywords");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (Json.matches(keywords, p, "productName", "materialsModel", "materialsSku", "certificateNo", "factoryName")) {
                rows.add(p);
            }
        }
        return req.page(rows);
    }

    /**
     * Registered organisation names holding the typed name; the advanced search also finds names
     * that hold all its characters in any order.
     */
    private Object orgNames(Req req) {
        String name = req.query("name") == null ? "" : req.query("name").trim();
        boolean advanced = req.bool("advanced", false);
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("orgNames")) {
            String candidate = e.getAsString();
            boolean hit = candidate.contains(name);
            if (!hit && advanced) {
                hit = name.codePoints().allMatch(c -> candidate.indexOf(c) >= 0);
            }
            if (hit) {
                out.add(candidate);
            }
        }
        return Json.obj("searchResult", out, "actualSearchedTyc", advanced);
    }

    // ---- customers ----

    private JsonObject find(String contactId) {
        JsonObject c = store.find(CUSTOMERS, "contactId", contactId);
        if (c == null) {
            throw new Fail(500, "此客户不存在");
        }
        return c;
    }

    /** Creates (row null) or updates a customer from a RequestNewCustomerBean. */
    private Object save(Req req, JsonObject row) {
        JsonObject b = req.body();
        String name = Json.str(b, "partnerOrgName");
        if (empty(name)) {
            throw new Fail(500, "客户名称不能为空");
        }
        JsonObject same = store.first(CUSTOMERS, c -> req.orgId().equals(Json.str(c, "orgId"))
                && name.equals(Json.str(c, "partnerOrgName")));
        if (same != null && same != row) {
            throw new Fail(500, "客户名称已存在");
        }
        long now = System.currentTimeMillis();
        boolean create = row == null;
        if (create) {
            row = Json.obj("contactId", store.newId(), "partnerOrgId", store.newId(), "orgId", req.orgId(),
                    "partnerOrgType", Json.integer(b, "orgTypeValue", 4), "addUserId", req.userId(), "addTime", now);
        }
        for (String f : new String[]{"partnerOrgName", "standardPartnerOrgName", "contactAddressDetail",
                "contactProvinceCode", "contactCityCode", "contactDistrictCode", "contactProvince", "contactCity",
                "contactDistrict", "contactPhone", "secondLvlAddr"}) {
            row.addProperty(f, Json.str(b, f));
        }
        int type = Json.integer(row, "partnerOrgType", 4);
        Integer nature = type == 4 && b.has("partnerOrgNature") ? Json.integer(b, "partnerOrgNature", 0) : null;
        Integer grade = type == 4 && b.has("partnerOrgGradeSimple") ? Json.integer(b, "partnerOrgGradeSimple", 0) : null;
        row.addProperty("partnerOrgNature", nature);
        row.addProperty("partnerOrgNatureName", nature == null || nature > 1 ? null : NATURE_NAMES[nature]);
        row.addProperty("partnerOrgGradeSimple", grade);
        row.addProperty("partnerOrgGradeSimpleName", grade == null || grade < 1 || grade > 5 ? null : GRADE_NAMES[grade]);
        row.addProperty("partnerOrgLevel", Json.str(b, "partnerOrgLevel"));
        row.addProperty("partnerOrgLevelName", levelName(Json.str(b, "partnerOrgLevel")));
        row.addProperty("partnerOrgBusinessIncome", decimal(Json.str(b, "partnerOrgBusinessIncome")));
        row.addProperty("bedsNumber", Json.integer(b, "bedsNumber", 0));
        row.addProperty("payType", Json.integer(b, "payType", 0));
        row.addProperty("payDays", Json.integer(b, "payDays", 0));
        row.addProperty("settleType", Json.integer(b, "settleType", 0));
        JsonObject invoice = b.has("customerInvoiceMessage") && b.get("customerInvoiceMessage").isJsonObject()
                ? b.getAsJsonObject("customerInvoiceMessage").deepCopy() : new JsonObject();
        row.add("invoice", invoice);
        JsonArray images = new JsonArray();
        if (b.has("partnerImageUrls") && b.get("partnerImageUrls").isJsonArray()) {
            images = b.getAsJsonArray("partnerImageUrls").deepCopy();
        }
        row.add("partnerImageUrls", images);
        row.addProperty("updateTime", now);
        if (create) {
            store.add(CUSTOMERS, row);
        }
        saveTeams(Json.str(row, "contactId"), 1, b.get("users"), req.userId());
        return Reply.ok(create ? "新增成功" : "修改成功");
    }

    private Object filter(Req req) {
        JsonObject b = req.body();
        String me = req.userId();
        String keyword = Json.str(b, "partnerOrgNameOrDirectorName");
        String partnerOrgType = Json.str(b, "partnerOrgType");
        String respType = Json.str(b, "respType");
        String progressType = Json.str(b, "progressType");
        String regionId = Json.str(b, "contactRegionId");
        JsonArray provinces = b.has("contactProvinceCodes") && b.get("contactProvinceCodes").isJsonArray()
                ? b.getAsJsonArray("contactProvinceCodes") : null;
        String city = Json.str(b, "contactCityCode");
        String area = Json.str(b, "contactDistrictCode");
        JsonObject levels = b.has("partnerOrgTypeAndLevels") && b.get("partnerOrgTypeAndLevels").isJsonObject()
                ? b.getAsJsonObject("partnerOrgTypeAndLevels") : null;
        int timeType = Json.integer(b, "timeType", 0);
        Long timeMin = day(Json.str(b, "latestFollowTimeMin"), 0);
        Long timeMax = day(Json.str(b, "latestFollowTimeMax"), DAY - 1);
        BigDecimal sumMin = decimal(Json.str(b, "contractSumMin"));
        BigDecimal sumMax = decimal(Json.str(b, "contractSumMax"));
        BigDecimal incomeMin = decimal(Json.str(b, "businessIncomeMin"));
        BigDecimal incomeMax = decimal(Json.str(b, "businessIncomeMax"));
        Set<String> subordinates = AccountModule.subordinates(store, me);
        long weekStart = LocalDate.now().with(DayOfWeek.MONDAY).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();

        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.where(CUSTOMERS, c -> req.orgId().equals(Json.str(c, "orgId")))) {
            JsonObject out = listRow(c);
            String contactId = Json.str(c, "contactId");
            String director = director(contactId, 1);
            if (!empty(keyword) && !(Json.str(c, "partnerOrgName").contains(keyword)
                    || (Json.str(out, "directorName") != null && Json.str(out, "directorName").contains(keyword)))) {
                continue;
            }
            if (!empty(partnerOrgType) && !partnerOrgType.equals(Json.str(c, "partnerOrgType"))) {
                continue;
            }
            if (!empty(respType)) {
                Set<String> members = members(contactId, 1);
                members.remove(director);
                boolean keep;
                switch (respType) {
                    case "1": keep = me.equals(director); break;
                    case "2": keep = subordinates.contains(director); break;
                    case "3": keep = members.contains(me); break;
                    case "4": keep = members.stream().anyMatch(subordinates::contains); break;
                    case "5": keep = c.get("addTime").getAsLong() >= weekStart; break;
                    case "6": keep = Json.bool(out, "sevenDayUnFollow", false); break;
                    default: keep = true;
                }
                if (!keep) {
                    continue;
                }
            }
            if (!empty(progressType) && !progressType.equals(Json.str(out, "progressType"))) {
                continue;
            }
            if (levels != null && levels.size() > 0) {
                boolean keep = false;
                for (String orgType : levels.keySet()) {
                    JsonArray ids = levels.getAsJsonArray(orgType);
                    if (orgType.equals(Json.str(c, "partnerOrgType"))
                            && (ids.size() == 0 || Json.contains(ids, Json.str(c, "partnerOrgLevel")))) {
                        keep = true;
                    }
                }
                if (!keep) {
                    continue;
                }
            }
            JsonObject province = district(Json.str(c, "contactProvinceCode"));
            if (!empty(regionId) && (province == null || !regionId.equals(Json.str(province, "regionId")))) {
                continue;
            }
            if (provinces != null && provinces.size() > 0 && !Json.contains(provinces, Json.str(c, "contactProvinceCode"))) {
                continue;
            }
            if (!empty(city) && !city.equals(Json.str(c, "contactCityCode"))) {
                continue;
            }
            if (!empty(area) && !area.equals(Json.str(c, "contactDistrictCode"))) {
                continue;
            }
            if (timeMin != null || timeMax != null) {
                String field = timeType == 2 ? "addTime" : timeType == 3 ? "updateTime" : "latestFollowTime";
                Long t = out.has(field) && !out.get(field).isJsonNull() ? out.get(field).getAsLong() : null;
                if (t == null || timeMin != null && t < timeMin || timeMax != null && t > timeMax) {
                    continue;
                }
            }
            if (!within(BigDecimal.valueOf(contractsOf(c).size()), sumMin, sumMax)) {
                continue;
            }
            BigDecimal income = decimal(Json.str(c, "partnerOrgBusinessIncome"));
            if ((incomeMin != null || incomeMax != null) && (income == null || !within(income, incomeMin, incomeMax))) {
                continue;
            }
            rows.add(out);
        }
        rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("addTime").getAsLong()).reversed());
        return req.page(rows);
    }

    /** A customer as the list shows it: its fields plus director, progress and follow-up state. */
    private JsonObject listRow(JsonObject c) {
        String contactId = Json.str(c, "contactId");
        JsonObject out = c.deepCopy();
        out.remove("invoice");
        String director = AccountModule.userName(store, director(contactId, 1));
        out.addProperty("directorName", director);
        out.addProperty("salemanName", director);
        int progress = Json.integer(c, "progressType", 1);
        if (!rowsOf("businesses", contactId).isEmpty()) {
            progress = 2;
        }
        if (!contractsOf(c).isEmpty()) {
            progress = 3;
        }
        out.addProperty("progressType", progress);
        Long latest = latestFollowTime(c);
        out.addProperty("latestFollowTime", latest);
        out.addProperty("sevenDayUnFollow", latest == null || latest < System.currentTimeMillis() - 7 * DAY);
        return out;
    }

    private Long latestFollowTime(JsonObject c) {
        Long latest = c.has("latestFollowTime") && !c.get("latestFollowTime").isJsonNull()
                ? c.get("latestFollowTime").getAsLong() : null;
        for (JsonObject f : rowsOf("followups", Json.str(c, "contactId"))) {
            if (f.has("followTime") && f.get("followTime").isJsonPrimitive() && f.get("followTime").getAsJsonPrimitive().isNumber()) {
                long t = f.get("followTime").getAsLong();
                latest = latest == null ? t : Math.max(latest, t);
            }
        }
        return latest;
    }

    private Object details(Req req) {
        JsonObject c = store.findOf(req.orgId(), CUSTOMERS, "contactId", req.need("contactId"));
        if (c == null) {
            return null;
        }
        String contactId = Json.str(c, "contactId");
        JsonObject out = listRow(c);
        out.add("invoice", c.get("invoice"));
        List<JsonObject> follows = rowsOf("followups", contactId);
        follows.sort(Comparator.comparing((JsonObject f) -> String.valueOf(Json.str(f, "addTime"))).reversed());
        JsonArray followOut = new JsonArray();
        for (JsonObject f : follows) {
            JsonObject o = Json.pick(f, "followId", "contactId", "content", "type", "typeName", "imageUrlsStr",
                    "addName", "addTime", "signLocation", "imageUrls");
            followOut.add(o);
        }
        out.add("follows", followOut);
        out.addProperty("followCount", follows.size());
        List<JsonObject> businesses = rowsOf("businesses", contactId);
        out.addProperty("businessOpportunityCount", businesses.size());
        out.addProperty("businessOpportunityAmount", sum(businesses, "businessAmount"));
        out.addProperty("personCount", rowsOf("contacts", contactId).size());
        List<JsonObject> orders = rowsOf("orders", contactId);
        out.addProperty("orderCount", orders.size());
        out.addProperty("orderAmount", sum(orders, "amount"));
        JsonArray users = new JsonArray();
        for (JsonElement g : groups(contactId, 1)) {
            users.addAll(g.getAsJsonObject().getAsJsonArray("users"));
        }
        out.add("users", users);
        return out;
    }

    /** Gives the customer a new director (its sales team's), and the listed parts with it. */
    private Object transfer(Req req) {
        JsonObject c = find(req.need("contactId"));
        String contactId = Json.str(c, "contactId");
        String to = req.need("directorId");
        String from = director(contactId, 1);
        boolean moveOut = req.bool("moveOutTeam", true);
        if (from != null && !from.equals(to)) {
            if (moveOut) {
                store.remove(TEAMS, t -> team(t, contactId, 1) && from.equals(Json.str(t, "userId")));
            } else {
                for (JsonObject t : store.where(TEAMS, t -> team(t, contactId, 1) && Json.integer(t, "deptType", 0) == 1
                        && from.equals(Json.str(t, "userId")))) {
                    t.addProperty("director", false);
                }
            }
        }
        setDirector(contactId, 1, 1, to);
        JsonArray objects = req.body().has("changeObject") ? req.body().getAsJsonArray("changeObject") : new JsonArray();
        String[][] parts = {{"1", "contacts"}, {"2", "businesses"}, {"3", "departments"}};
        for (String[] part : parts) {
            if (Json.contains(objects, "0") || Json.contains(objects, part[0])) {
                for (JsonObject row : rowsOf(part[1], contactId)) {
                    if (from == null || from.equals(Json.str(row, "directorId"))) {
                        row.addProperty("directorId", to);
                        row.addProperty("directorName", AccountModule.userName(store, to));
                    }
                }
            }
        }
        c.addProperty("updateTime", System.currentTimeMillis());
        return Reply.ok("转移成功");
    }

    /** Who may become the customer's director: its team, and with includeNonMember the org's other users. */
    private Object customerUsers(Req req) {
        String contactId = req.need("contactId");
        String pattern = req.query("realNamePattern");
        boolean onlyDirector = req.bool("onlyDirector", false);
        String director = director(contactId, 1);
        JsonArray out = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (JsonElement e : groups(contactId, 1)) {
            JsonObject g = e.getAsJsonObject();
            JsonArray users = new JsonArray();
            for (JsonElement u : g.getAsJsonArray("users")) {
                JsonObject user = u.getAsJsonObject();
                seen.add(Json.str(user, "userId"));
                user.addProperty("director", Json.str(user, "userId").equals(director));
                if ((!onlyDirector || Json.bool(user, "director", false)) && (empty(pattern) || Json.str(user, "realName").contains(pattern))) {
                    users.add(user);
                }
            }
            g.add("users", users);
            out.add(g);
        }
        if (req.bool("includeNonMember", false) && !onlyDirector) {
            JsonArray others = new JsonArray();
            for (JsonObject u : orgUsers(req.orgId())) {
                if (!seen.contains(Json.str(u, "userId")) && (empty(pattern) || Json.str(u, "realName").contains(pattern))) {
                    JsonObject user = user(u);
                    user.addProperty("member", false);
                    others.add(user);
                }
            }
            out.add(Json.obj("deptType", 0, "deptTypeName", "其他", "users", others));
        }
        return out;
    }

    // ---- teams (customers, businesses, contracts) ----

    private static boolean team(JsonObject t, String businessId, int businessType) {
        return businessId.equals(Json.str(t, "businessId")) && Json.integer(t, "businessType", 0) == businessType;
    }

    /** The three groups of a customer's, business's or contract's team, each with its users. */
    public JsonArray groups(String businessId, int businessType) {
        JsonArray out = new JsonArray();
        for (int dept = 1; dept <= 3; dept++) {
            final int d = dept;
            JsonArray users = new JsonArray();
            for (JsonObject t : store.where(TEAMS, t -> team(t, businessId, businessType) && Json.integer(t, "deptType", 0) == d)) {
                JsonObject u = accountUser(Json.str(t, "userId"));
                if (u == null) {
                    continue;
                }
                JsonObject user = user(u);
                user.addProperty("director", Json.bool(t, "director", false));
                user.addProperty("memberCreateTime", Json.str(t, "memberCreateTime"));
                user.addProperty("deptType", d);
                users.add(user);
            }
            out.add(Json.obj("deptType", d, "deptTypeName", DEPT_NAMES[d], "users", users));
        }
        return out;
    }

    /** The director of a team's sales group (deptType 1), or null. */
    public String director(String businessId, int businessType) {
        JsonObject t = store.first(TEAMS, r -> team(r, businessId, businessType) && Json.integer(r, "deptType", 0) == 1
                && Json.bool(r, "director", false));
        return t == null ? null : Json.str(t, "userId");
    }

    private Set<String> members(String businessId, int businessType) {
        Set<String> out = new LinkedHashSet<>();
        for (JsonObject t : store.where(TEAMS, t -> team(t, businessId, businessType))) {
            out.add(Json.str(t, "userId"));
        }
        return out;
    }

    /**
     * Replaces a team from the groups a save screen sends ({deptType, users:[{userId, director}]});
     * who stays keeps their role. A sales group left without a director gets its first user, or
     * the saving user when it is empty. Other areas call this when they save a business (type 2)
     * or a contract (type 3).
     */
    public void saveTeams(String businessId, int businessType, JsonElement groups, String userId) {
        List<JsonObject> before = store.where(TEAMS, t -> team(t, businessId, businessType));
        store.remove(TEAMS, t -> team(t, businessId, businessType));
        if (groups != null && groups.isJsonArray()) {
            for (JsonElement g : groups.getAsJsonArray()) {
                int dept = Json.integer(g.getAsJsonObject(), "deptType", 0);
                JsonElement users = g.getAsJsonObject().get("users");
                if (users == null || !users.isJsonArray()) {
                    continue;
                }
                for (JsonElement u : users.getAsJsonArray()) {
                    String id = Json.str(u.getAsJsonObject(), "userId");
                    JsonObject old = null;
                    for (JsonObject t : before) {
                        if (id != null && id.equals(Json.str(t, "userId")) && Json.integer(t, "deptType", 0) == dept) {
                            old = t;
                        }
                    }
                    boolean director = Json.bool(u.getAsJsonObject(), "director", false) || old != null && Json.bool(old, "director", false);
                    addMember(businessId, businessType, dept, id, director);
                }
            }
        }
        if (director(businessId, businessType) == null) {
            JsonObject first = store.first(TEAMS, t -> team(t, businessId, businessType) && Json.integer(t, "deptType", 0) == 1);
            setDirector(businessId, businessType, 1, first != null ? Json.str(first, "userId") : userId);
        }
    }

    private void addMember(String businessId, int businessType, int dept, String userId, boolean director) {
        if (userId == null || accountUser(userId) == null || store.first(TEAMS, t -> team(t, businessId, businessType)
                && Json.integer(t, "deptType", 0) == dept && userId.equals(Json.str(t, "userId"))) != null) {
            return;
        }
        store.add(TEAMS, Json.obj("businessId", businessId, "businessType", businessType, "deptType", dept,
                "userId", userId, "director", false,
                "memberCreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(System.currentTimeMillis())));
        if (director) {
            setDirector(businessId, businessType, dept, userId);
        }
    }

    /** Makes the user the group's only director, adding them to it if needed. */
    private void setDirector(String businessId, int businessType, int dept, String userId) {
        addMember(businessId, businessType, dept, userId, false);
        for (JsonObject t : store.where(TEAMS, t -> team(t, businessId, businessType) && Json.integer(t, "deptType", 0) == dept)) {
            t.addProperty("director", userId.equals(Json.str(t, "userId")));
        }
    }

    /** The org's users for a group, member = already in it. */
    private Object groupCandidates(Req req) {
        String businessId = req.need("businessId");
        int businessType = req.integer("businessType", 0);
        int dept = req.integer("deptType", 0);
        String name = req.str("realName");
        JsonArray out = new JsonArray();
        for (JsonObject u : orgUsers(req.orgId())) {
            if (!empty(name) && !Json.str(u, "realName").contains(name)) {
                continue;
            }
            JsonObject t = store.first(TEAMS, r -> team(r, businessId, businessType) && Json.integer(r, "deptType", 0) == dept
                    && Json.str(u, "userId").equals(Json.str(r, "userId")));
            JsonObject user = user(u);
            user.addProperty("member", t != null);
            user.addProperty("director", t != null && Json.bool(t, "director", false));
            out.add(user);
        }
        return out;
    }

    private Object groupSave(Req req) {
        String businessId = req.need("businessId");
        int businessType = req.integer("businessType", 0);
        JsonElement groups = req.body().get("userSaveBOS");
        if (groups == null || !groups.isJsonArray() || groups.getAsJsonArray().size() == 0) {
            throw new Fail(500, "最少勾选一人添加");
        }
        for (JsonElement g : groups.getAsJsonArray()) {
            int dept = Json.integer(g.getAsJsonObject(), "deptType", 0);
            for (JsonElement u : g.getAsJsonObject().getAsJsonArray("users")) {
                addMember(businessId, businessType, dept, Json.str(u.getAsJsonObject(), "userId"),
                        Json.bool(u.getAsJsonObject(), "director", false));
            }
        }
        return Reply.ok("添加成功");
    }

    private Object groupUserUpdate(Req req) {
        String businessId = req.need("businessId");
        int businessType = req.integer("businessType", 0);
        int dept = req.integer("deptType", 0);
        String userId = req.need("userId");
        JsonObject t = store.first(TEAMS, r -> team(r, businessId, businessType) && Json.integer(r, "deptType", 0) == dept
                && userId.equals(Json.str(r, "userId")));
        if (t == null) {
            throw new Fail(500, "该成员不在团队中");
        }
        if (req.bool("director", false)) {
            setDirector(businessId, businessType, dept, userId);
        } else {
            t.addProperty("director", false);
        }
        return Reply.ok("修改成功");
    }

    private Object groupUserDelete(Req req) {
        String businessId = req.need("businessId");
        int businessType = req.integer("businessType", 0);
        JsonElement users = req.body().get("users");
        int removed = 0;
        if (users != null && users.isJsonArray()) {
            for (JsonElement u : users.getAsJsonArray()) {
                String userId = Json.str(u.getAsJsonObject(), "userId");
                int dept = Json.integer(u.getAsJsonObject(), "deptType", 0);
                removed += store.remove(TEAMS, r -> team(r, businessId, businessType) && Json.integer(r, "deptType", 0) == dept
                        && userId != null && userId.equals(Json.str(r, "userId")) && !Json.bool(r, "director", false));
            }
        }
        if (removed == 0) {
            throw new Fail(500, "负责人不能删除");
        }
        return Reply.ok("删除成功");
    }

    // ---- the details' office tab ----

    private Object offices(Req req) {
        String name = req.query("officeName");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : rowsOf("departments", req.need("contactId"))) {
            if (Json.matches(name, o, "officeName")) {
                rows.add(o);
            }
        }
        return rows;
    }

    private List<JsonObject> contractsOf(JsonObject c) {
        String contactId = Json.str(c, "contactId");
        String orgId = Json.str(c, "partnerOrgId");
        return store.where("contracts", r -> contactId.equals(Json.str(r, "contactId")) || orgId.equals(Json.str(r, "customerOrgId")));
    }

    // ---- helpers ----

    /** The rows of another area's table that belong to the customer. */
    private List<JsonObject> rowsOf(String table, String contactId) {
        return store.where(table, r -> contactId.equals(Json.str(r, "contactId")));
    }

    private JsonObject accountUser(String userId) {
        return store.find(AccountModule.USERS, "userId", userId);
    }

    private List<JsonObject> orgUsers(String orgId) {
        return store.where(AccountModule.USERS, u -> Json.contains(u.getAsJsonArray("orgIds"), orgId));
    }

    /** A user as the team lists show them. */
    private static JsonObject user(JsonObject u) {
        return Json.obj("userId", Json.str(u, "userId"), "realName", Json.str(u, "realName"),
                "mobile", Json.str(u, "mobile"), "imageUrl", Json.str(u, "imageUrl"),
                "deptId", Json.str(u, "deptId"), "deptName", Json.str(u, "deptName"),
                "director", false, "member", true);
    }

    private static BigDecimal sum(List<JsonObject> rows, String field) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject r : rows) {
            BigDecimal v = decimal(Json.str(r, field));
            if (v != null) {
                total = total.add(v);
            }
        }
        return total;
    }

    private static boolean within(BigDecimal v, BigDecimal min, BigDecimal max) {
        return (min == null || v.compareTo(min) >= 0) && (max == null || v.compareTo(max) <= 0);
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

    /** A "yyyy-MM-dd" day as ms, plus the offset; null when empty. */
    private static Long day(String s, long offset) {
        if (empty(s)) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(s.trim()).getTime() + offset;
        } catch (ParseException e) {
            throw new Fail(500, "日期格式错误: " + s);
        }
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
