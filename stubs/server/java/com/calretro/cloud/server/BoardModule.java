// Part of the server stand-in (stubs/server), the in-memory replacement for the app's server.
package com.calretro.cloud.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The boards (报表): every figure is worked out, when asked, from what the other modules store,
 * for the period, business config, department and person the request names. Also the org's
 * departments, the caller's data scope (auth info) and the department/person picker.
 *
 * <p>Tables of this module:
 * <ul>
 * <li>"depts": the org's departments {deptId, orgId, deptName, deptParentId (null at the top),
 * sort}. A user's row carries {deptId, deptName, leaderId, dataAuth (1 本人手下 .. 4 全部; absent =
 * 4), isBusiness (opens the sales board first)}.</li>
 * <li>"targets": {orgId, userId, kind, year, month, value}: a person's target for a month; kind
 * receipt, contract, businessAmount (amounts in 万元), businessCount, newCustomer, follow, visit. A
 * department's target is the sum of its people's.</li>
 * <li>"hospitalStock": {orgId, customerOrgId, customerOrgName, productCatalogId, productName, type
 * (1 实物, 2 寄售备货, 3 寄售不备货), qty, amount (元), expireAt (ms)}: what the hospitals hold.</li>
 * <li>"stockUsed": {orgId, customerOrgId, customerOrgName, orderId, productCatalogId, productName,
 * qty, amount (元), usedAt (ms)}: consumption the hospitals report.</li>
 * <li>"accountStatements": {orgId, customerOrgId, statementMonth "yyyy-MM", amount (元), state 1
 * 未对账, 2 已对账, 3 已结算}.</li>
 * </ul>
 * Read from other areas' tables: "sellOrders" {orgId, customerOrgId, customerOrgName, sellType (1
 * 普耗, 2 寄售, 3 跟台; the order analysis's orderType 0/1/2), status (1 待提交 .. 7 已完成),
 * createdAt (ms), sellAmount, sellQty, addressAndItemInfos [{orderItemInfos [{productCatalogId, productName,
 * sellQty, sellAmount}]}], receivedAt (ms, when the hospital took delivery)}; "contracts"
 * {contractId, orgId, contractNo, contractName, customerOrgId, customerOrgName, contractType,
 * businessConfigId, signerUserId, signerUserName, contractSignTime, effectiveTime, expireTime (ms),
 * contractAmount (type 1) / totalAmount (元), draft, archived}; "contractReceivables" {contractId,
 * receivableAmount}; "contractReceipts" {contractId, receivableAmount, receiptAmount, receiptTime
 * (ms)}; "businesses" {businessId, orgId, businessConfigId, businessAmount (元), winRate, winStatus
 * (0 进行中), stepId, stepName, directorId, addBy, addTime (ms), expectedTransactionTime "yyyy-MM"}
 * with the configs' stages from server/business.json; "customers" {contactId, orgId, addUserId,
 * addTime (ms)} and their teams ("teams" {businessId = contactId, businessType 1, userId});
 * "followups" {orgId, contactId, followTime (ms), addByUserId}; "signins" {orgId, contactId, signAt
 * (ms), signUserId}.
 *
 * <p>Units as the app shows them: the sales, contract, business and receivable figures in 万元,
 * the order, stock, statement and consumption figures in 元; rates as fractions except a stage's
 * average win rate (a percentage).
 */
public class BoardModule {
    public static final String DEPTS = "depts";
    public static final String TARGETS = "targets";
    public static final String STOCK = "hospitalStock";
    public static final String USED = "stockUsed";
    public static final String STATEMENTS = "accountStatements";
    private static final String[] QUARTERS = {"", "第一季度", "第二季度", "第三季度", "第四季度"};
    private static final String[] ROLES = {"", "本人手下", "本人", "本部门", "全部"};
    private static final long DAY = 24L * 3600 * 1000;
    private static final BigDecimal WAN = new BigDecimal(10000);

    private final StubServer server;
    private final Store store;

    public BoardModule(StubServer server) {
        this.server = server;
        this.store = server.store();
        String app = "aek-mspp/app/";
        server.post("aek-mspp/account/user/auth/info", this::authInfo);
        server.post("/aek-mspp/account/dept/user/tree", this::tree);
        server.post("aek-mspp/account/dept/user/search", this::search);
        server.post(app + "erp/crm/report/contract-receipt/sell-statistic", this::sellStatistic);
        server.post(app + "erp/crm/report/contract-receipt/sellDetail", req -> resultDetail(req, false));
        server.post(app + "erp/crm/report/contract-receipt/contractDetail", req -> resultDetail(req, true));
        server.post(app + "erp/statistic/business/queryReserveBusiness", this::reserve);
        server.post(app + "erp/statistic/business/queryUserReserveBusiness", this::userReserve);
        server.post(app + "erp/statistic/business/getAddBusinessInfo", this::addBusinessInfo);
        server.post(app + "erp/customer/statistics", this::customerStatistics);
        server.post(app + "erp/crm/report/contract/receivable-receipt/realTime", this::receivables);
        server.post(app + "erp/crm/report/contract-rate/marketByMonth", req -> rateByMonth(req, false));
        server.post(app + "erp/crm/report/contract-rate/coverageByMonth", req -> rateByMonth(req, true));
        server.post(app + "erp/bulletinBoard/sellOrder/query", this::sellOrderBoard);
        server.post(app + "erp/bulletinBoard/inventoryHospital/query", this::stockBoard);
        server.post(app + "erp/bulletinBoard/accountStatement/query", this::statementBoard);
        server.post(app + "erp/bulletinBoard/stockUsed/query", this::usedBoard);
        server.post(app + "erp/statistic/order/analyse", this::orderAnalyse);
        server.post(app + "erp/statistic/order/customer/analyse", this::customerAnalyse);
        server.post(app + "erp/statistic/hospital/inventory/analyse", this::stockAnalyse);
    }

    // ---- for tests and other modules: the org's departments, people, targets and hospital data ----

    /** Adds a department to the org (parentId null: a top department); returns its id. */
    public String dept(String orgId, String deptName, String parentId) {
        synchronized (store) {
            String id = store.newId();
            store.add(DEPTS, Json.obj("deptId", id, "orgId", orgId, "deptName", deptName, "deptParentId", parentId,
                    "sort", store.where(DEPTS, d -> orgId.equals(Json.str(d, "orgId"))).size()));
            return id;
        }
    }

    /**
     * Places a user in a department with a leader, a data scope (1 本人手下, 2 本人, 3 本部门, 4 全部)
     * and whether the forms tab opens on the sales board.
     */
    public void place(String userId, String deptId, String leaderId, int dataAuth, boolean isBusiness) {
        synchronized (store) {
            JsonObject u = server.accounts().user(userId);
            JsonObject d = deptId == null ? null : store.find(DEPTS, "deptId", deptId);
            u.addProperty("deptId", deptId);
            u.addProperty("deptName", d == null ? null : Json.str(d, "deptName"));
            u.addProperty("leaderId", leaderId);
            u.addProperty("dataAuth", dataAuth);
            u.addProperty("isBusiness", isBusiness);
        }
    }

    /** A new user of an existing org (as its admin adds staff), placed in a department; returns the id. */
    public String member(String orgId, String loginName, String realName, String deptId, String leaderId, int dataAuth) {
        synchronized (store) {
            String id = server.accounts().create(loginName, "pass1234", realName,
                    "137" + String.format("%08d", Math.abs(loginName.hashCode()) % 100000000), loginName + "的机构");
            JsonObject u = server.accounts().user(id);
            String ownOrg = Json.str(u, "defaultOrgId");
            store.remove(AccountModule.ORGS, o -> ownOrg.equals(Json.str(o, "orgId")));
            JsonArray orgIds = new JsonArray();
            orgIds.add(orgId);
            u.add("orgIds", orgIds);
            u.addProperty("defaultOrgId", orgId);
            place(id, deptId, leaderId, dataAuth, false);
            return id;
        }
    }

    /** A person's target for a month (amounts in 万元, counts as counts). */
    public void target(String userId, String kind, int year, int month, double value) {
        synchronized (store) {
            JsonObject u = server.accounts().user(userId);
            store.add(TARGETS, Json.obj("orgId", Json.str(u, "defaultOrgId"), "userId", userId, "kind", kind,
                    "year", year, "month", month, "value", BigDecimal.valueOf(value)));
        }
    }

    /** Stock a hospital holds (amount in 元). */
    public void stock(String orgId, String customerOrgId, String customerOrgName, String productName, int type, int qty,
                      double amount, long expireAt) {
        store.add(STOCK, Json.obj("orgId", orgId, "customerOrgId", customerOrgId, "customerOrgName", customerOrgName,
                "productCatalogId", "P" + Math.abs(productName.hashCode()), "productName", productName, "type", type,
                "qty", qty, "amount", BigDecimal.valueOf(amount), "expireAt", expireAt));
    }

    /** Consumption a hospital reports (amount in 元). */
    public void used(String orgId, String customerOrgId, String customerOrgName, String orderId, String productName, int qty,
                     double amount, long usedAt) {
        store.add(USED, Json.obj("orgId", orgId, "customerOrgId", customerOrgId, "customerOrgName", customerOrgName,
                "orderId", orderId, "productCatalogId", "P" + Math.abs(productName.hashCode()), "productName", productName,
                "qty", qty, "amount", BigDecimal.valueOf(amount), "usedAt", usedAt));
    }

    /** A statement with a hospital for a month ("yyyy-MM"); state 1 未对账, 2 已对账, 3 已结算. */
    public void statement(String orgId, String customerOrgId, String statementMonth, double amount, int state) {
        store.add(STATEMENTS, Json.obj("orgId", orgId, "customerOrgId", customerOrgId, "statementMonth", statementMonth,
                "amount", BigDecimal.valueOf(amount), "state", state));
    }

    // ---- the caller, the org's departments and people, scopes ----

    private JsonObject me(Req req) {
        return server.accounts().user(req.userId());
    }

    private static int dataAuth(JsonObject user) {
        return Json.integer(user, "dataAuth", 4);
    }

    private List<JsonObject> depts(String orgId) {
        List<JsonObject> out = store.where(DEPTS, d -> orgId.equals(Json.str(d, "orgId")));
        out.sort(Comparator.comparingInt(d -> Json.integer(d, "sort", 0)));
        return out;
    }

    private List<JsonObject> children(String orgId, String parentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : depts(orgId)) {
            if (parentId == null ? Json.str(d, "deptParentId") == null : parentId.equals(Json.str(d, "deptParentId"))) {
                out.add(d);
            }
        }
        return out;
    }

    /** The department and every department below it. */
    private Set<String> subtree(String orgId, String deptId) {
        Set<String> out = new HashSet<>();
        out.add(deptId);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (JsonObject d : depts(orgId)) {
                if (out.contains(Json.str(d, "deptParentId")) && out.add(Json.str(d, "deptId"))) {
                    grew = true;
                }
            }
        }
        return out;
    }

    private List<JsonObject> users(String orgId) {
        return server.accounts().usersOf(orgId);
    }

    private List<JsonObject> usersIn(String orgId, Set<String> deptIds) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : users(orgId)) {
            if (deptIds.contains(Json.str(u, "deptId"))) {
                out.add(u);
            }
        }
        return out;
    }

    /** The users below this one, following "leaderId" upwards. */
    private Set<String> subordinates(String orgId, String userId) {
        Set<String> out = new HashSet<>();
        boolean grew = true;
        while (grew) {
            grew = false;
            for (JsonObject u : users(orgId)) {
                String leader = Json.str(u, "leaderId");
                String id = Json.str(u, "userId");
                if (leader != null && (leader.equals(userId) || out.contains(leader)) && !id.equals(userId) && out.add(id)) {
                    grew = true;
                }
            }
        }
        return out;
    }

    /**
     * Who a board request is about: the person named (userId), else everyone in the department
     * named and below it (deptId), else the whole org. Blank means not named.
     */
    private Scope scope(String orgId, String deptId, String userId) {
        Scope s = new Scope();
        if (!blank(userId)) {
            JsonObject u = server.accounts().user(userId);
            if (u != null) {
                s.users.put(userId, u);
            }
        } else if (!blank(deptId)) {
            s.deptId = deptId;
            for (JsonObject u : usersIn(orgId, subtree(orgId, deptId))) {
                s.users.put(Json.str(u, "userId"), u);
            }
        } else {
            s.whole = true;
            for (JsonObject u : users(orgId)) {
                s.users.put(Json.str(u, "userId"), u);
            }
        }
        return s;
    }

    private Scope scope(Req req) {
        return scope(req.orgId(), req.str("deptId"), req.str("userId"));
    }

    private static final class Scope {
        final Map<String, JsonObject> users = new LinkedHashMap<>();
        String deptId;
        String name;
        boolean whole;

        boolean has(String userId) {
            return userId != null && users.containsKey(userId);
        }
    }

    /**
     * The departments one level below the scope (the org's top departments for the whole org,
     * none for a person), each with the people of its subtree.
     */
    private List<Scope> subDepts(String orgId, Scope s) {
        List<Scope> out = new ArrayList<>();
        if (s.deptId == null && !s.whole) {
            return out;
        }
        for (JsonObject d : children(orgId, s.deptId)) {
            Scope sub = scope(orgId, Json.str(d, "deptId"), null);
            sub.name = Json.str(d, "deptName");
            out.add(sub);
        }
        return out;
    }

    // ---- periods ----

    /** A year, narrowed to a quarter or a month (0 = not narrowed); a month wins over a quarter. */
    private static final class Period {
        final int year;
        final int quarter;
        final int month;

        Period(int year, int quarter, int month) {
            this.year = year;
            this.quarter = month != 0 ? 0 : quarter;
            this.month = month;
        }

        List<Integer> months() {
            List<Integer> out = new ArrayList<>();
            int from = month != 0 ? month : quarter != 0 ? quarter * 3 - 2 : 1;
            int to = month != 0 ? month : quarter != 0 ? quarter * 3 : 12;
            for (int m = from; m <= to; m++) {
                out.add(m);
            }
            return out;
        }

        boolean has(int y, int m) {
            return y == year && months().contains(m);
        }

        boolean has(long ms) {
            LocalDate d = Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()).toLocalDate();
            return has(d.getYear(), d.getMonthValue());
        }

        /** "yyyy-MM" of a month string or null. */
        boolean hasMonth(String yyyyMM) {
            if (yyyyMM == null || yyyyMM.length() < 7) {
                return false;
            }
            try {
                return has(Integer.parseInt(yyyyMM.substring(0, 4)), Integer.parseInt(yyyyMM.substring(5, 7)));
            } catch (NumberFormatException e) {
                return false;
            }
        }

        /** The periods that enclose this one, smallest first: a month, its quarter, its year. */
        List<Period> enclosing() {
            List<Period> out = new ArrayList<>();
            if (month != 0) {
                out.add(this);
                out.add(new Period(year, (month + 2) / 3, 0));
            } else if (quarter != 0) {
                out.add(this);
            }
            out.add(new Period(year, 0, 0));
            return out;
        }

        /** The points of this period's trend: its months. */
        List<Period> trend() {
            List<Period> out = new ArrayList<>();
            for (int m : months()) {
                out.add(new Period(year, 0, m));
            }
            return out;
        }

        Period previous() {
            if (month != 0) {
                return month == 1 ? new Period(year - 1, 0, 12) : new Period(year, 0, month - 1);
            } else if (quarter != 0) {
                return quarter == 1 ? new Period(year - 1, 4, 0) : new Period(year, quarter - 1, 0);
            }
            return new Period(year - 1, 0, 0);
        }

        String title() {
            return month != 0 ? month + "月" : quarter != 0 ? QUARTERS[quarter] : year + "年";
        }

        /** The last moment of the period, in ms. */
        long end() {
            List<Integer> ms = months();
            int m = ms.get(ms.size() - 1);
            return LocalDate.of(year, m, 1).plusMonths(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() - 1;
        }

        long start() {
            return LocalDate.of(year, months().get(0), 1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        }
    }

    private static Period period(Req req) {
        int year = req.integer("statisticYear", 0);
        if (year == 0) {
            year = LocalDate.now().getYear();
        }
        return new Period(year, req.integer("statisticQuarter", 0), req.integer("statisticMonth", 0));
    }

    /** The period of a "yyyy-MM" month string, else the current month. */
    private static Period monthOf(String yyyyMM) {
        try {
            return new Period(Integer.parseInt(yyyyMM.substring(0, 4)), 0, Integer.parseInt(yyyyMM.substring(5, 7)));
        } catch (RuntimeException e) {
            LocalDate now = LocalDate.now();
            return new Period(now.getYear(), 0, now.getMonthValue());
        }
    }

    private static String yyyyMM(int year, int month) {
        return String.format("%04d-%02d", year, month);
    }

    // ---- numbers ----

    private static BigDecimal num(JsonObject o, String field) {
        String s = Json.str(o, field);
        if (blank(s)) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static long ms(JsonObject o, String field) {
        String s = Json.str(o, field);
        try {
            return blank(s) ? 0 : new BigDecimal(s).longValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 元 to 万元, two places. */
    private static BigDecimal wan(BigDecimal yuan) {
        return yuan.divide(WAN, 2, RoundingMode.HALF_UP).stripTrailingZeros();
    }

    private static BigDecimal plain(BigDecimal d) {
        return d.signum() == 0 ? BigDecimal.ZERO : d.stripTrailingZeros();
    }

    /** part / whole as a fraction with four places; 0 when there is no whole. */
    private static double rate(BigDecimal part, BigDecimal whole) {
        return whole.signum() == 0 ? 0 : part.divide(whole, 4, RoundingMode.HALF_UP).doubleValue();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty() || s.equals("null");
    }

    // ---- what the boards count ----

    private List<JsonObject> orgRows(String table, String orgId) {
        return store.where(table, r -> orgId.equals(Json.str(r, "orgId")));
    }

    private boolean configOk(JsonObject row, String configId) {
        return blank(configId) || configId.equals(Json.str(row, "businessConfigId"));
    }

    /** The contracts that count: signed ones (not drafts) of the config. */
    private List<JsonObject> contracts(String orgId, String configId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : orgRows("contracts", orgId)) {
            if (!Json.bool(c, "draft", false) && configOk(c, configId)) {
                out.add(c);
            }
        }
        return out;
    }

    private static BigDecimal contractAmount(JsonObject c) {
        return Json.integer(c, "contractType", 0) == 1 ? num(c, "contractAmount") : num(c, "totalAmount");
    }

    /** Receipts (元) of the scope's contracts in the period. */
    private BigDecimal receipts(String orgId, String configId, Scope s, Period p) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject c : contracts(orgId, configId)) {
            if (s.has(Json.str(c, "signerUserId"))) {
                String id = Json.str(c, "contractId");
                for (JsonObject r : store.where("contractReceipts", r -> id.equals(Json.str(r, "contractId")))) {
                    if (p.has(ms(r, "receiptTime"))) {
                        sum = sum.add(num(r, "receiptAmount"));
                    }
                }
            }
        }
        return sum;
    }

    /** Amount (元) of the scope's contracts signed in the period. */
    private BigDecimal signed(String orgId, String configId, Scope s, Period p) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject c : contracts(orgId, configId)) {
            if (s.has(Json.str(c, "signerUserId")) && p.has(ms(c, "contractSignTime"))) {
                sum = sum.add(contractAmount(c));
            }
        }
        return sum;
    }

    /** The sum of the scope's people's targets of a kind over the period. */
    private BigDecimal target(String orgId, Scope s, String kind, Period p) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject t : orgRows(TARGETS, orgId)) {
            if (kind.equals(Json.str(t, "kind")) && s.has(Json.str(t, "userId"))
                    && p.has(Json.integer(t, "year", 0), Json.integer(t, "month", 0))) {
                sum = sum.add(num(t, "value"));
            }
        }
        return sum;
    }

    private static String owner(JsonObject business) {
        String director = Json.str(business, "directorId");
        return blank(director) ? Json.str(business, "addBy") : director;
    }

    private List<JsonObject> businesses(String orgId, String configId, Scope s, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : orgRows("businesses", orgId)) {
            if (configOk(b, configId) && s.has(owner(b)) && test.test(b)) {
                out.add(b);
            }
        }
        return out;
    }

    private static BigDecimal sum(List<JsonObject> rows, String field) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject r : rows) {
            sum = sum.add(num(r, field));
        }
        return sum;
    }

    /** The config's stages (all configs' when none is named), in order: {stepId, stepName, stepType}. */
    private static List<JsonObject> stages(String configId, boolean openOnly) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement data = Json.resource("business.json");
        if (data == null) {
            return out;
        }
        for (JsonElement e : data.getAsJsonObject().getAsJsonArray("configs")) {
            JsonObject c = e.getAsJsonObject();
            if (blank(configId) || configId.equals(Json.str(c, "businessConfigId"))) {
                for (JsonElement st : c.getAsJsonArray("steps")) {
                    JsonObject step = st.getAsJsonObject();
                    if (!openOnly || Json.integer(step, "stepType", 1) == 1) {
                        out.add(Json.obj("stepId", Json.str(step, "businessStepId"), "stepName", Json.str(step, "stepName")));
                    }
                }
            }
        }
        return out;
    }

    /** One row per stage: the businesses at it, their amount (万元) and average win rate (%). */
    private static JsonArray byStage(List<JsonObject> stages, List<JsonObject> businesses) {
        JsonArray out = new JsonArray();
        for (JsonObject st : stages) {
            String stepId = Json.str(st, "stepId");
            List<JsonObject> at = new ArrayList<>();
            for (JsonObject b : businesses) {
                if (stepId.equals(Json.str(b, "stepId"))) {
                    at.add(b);
                }
            }
            double winRate = 0;
            for (JsonObject b : at) {
                winRate += Json.integer(b, "winRate", 0);
            }
            out.add(Json.obj("stepName", Json.str(st, "stepName"),
                    "avgWinRate", at.isEmpty() ? 0.0 : BigDecimal.valueOf(winRate / at.size()).setScale(2, RoundingMode.HALF_UP).doubleValue(),
                    "businessCount", at.size(), "businessAmount", wan(sum(at, "businessAmount"))));
        }
        return out;
    }

    /** The org's customers a scope looks after: added by one of its people or with one on the team. */
    private List<JsonObject> customers(String orgId, Scope s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : orgRows("customers", orgId)) {
            if (s.whole || s.has(Json.str(c, "addUserId")) || onTeam(Json.str(c, "contactId"), s)) {
                out.add(c);
            }
        }
        return out;
    }

    private boolean onTeam(String contactId, Scope s) {
        return store.first("teams", t -> contactId != null && contactId.equals(Json.str(t, "businessId"))
                && Json.integer(t, "businessType", 1) == 1 && s.has(Json.str(t, "userId"))) != null;
    }

    private List<JsonObject> follows(String orgId, Scope s, long from, long to) {
        return store.where("followups", f -> orgId.equals(Json.str(f, "orgId")) && s.has(Json.str(f, "addByUserId"))
                && ms(f, "followTime") >= from && ms(f, "followTime") <= to);
    }

    private List<JsonObject> visits(String orgId, Scope s, long from, long to) {
        return store.where("signins", f -> orgId.equals(Json.str(f, "orgId")) && s.has(Json.str(f, "signUserId"))
                && ms(f, "signAt") >= from && ms(f, "signAt") <= to);
    }

    /** Customers of the scope with a follow-up or a visit in the time, over the scope's customers. */
    private double[] coverage(String orgId, Scope s, long from, long to) {
        List<JsonObject> mine = customers(orgId, s);
        Set<String> touched = new HashSet<>();
        for (JsonObject f : follows(orgId, scope(orgId, null, null), from, to)) {
            touched.add(Json.str(f, "contactId"));
        }
        for (JsonObject v : visits(orgId, scope(orgId, null, null), from, to)) {
            touched.add(Json.str(v, "contactId"));
        }
        int covered = 0;
        int existing = 0;
        for (JsonObject c : mine) {
            if (ms(c, "addTime") <= to) {
                existing++;
                if (touched.contains(Json.str(c, "contactId"))) {
                    covered++;
                }
            }
        }
        return new double[]{covered, existing == 0 ? 0 : BigDecimal.valueOf(covered).divide(BigDecimal.valueOf(existing), 4, RoundingMode.HALF_UP).doubleValue()};
    }

    /** Customers with a signed contract in force in the month, over all the org's customers then. */
    private double[] marketShare(String orgId, Period month) {
        long from = month.start();
        long to = month.end();
        Set<String> contracted = new HashSet<>();
        for (JsonObject c : contracts(orgId, null)) {
            long signedAt = ms(c, "contractSignTime") != 0 ? ms(c, "contractSignTime") : ms(c, "effectiveTime");
            long expire = ms(c, "expireTime");
            if (signedAt != 0 && signedAt <= to && (expire == 0 || expire >= from) && !Json.bool(c, "archived", false)) {
                contracted.add(Json.str(c, "customerOrgId"));
            }
        }
        int existing = 0;
        int with = 0;
        for (JsonObject c : orgRows("customers", orgId)) {
            if (ms(c, "addTime") <= to) {
                existing++;
                if (contracted.contains(Json.str(c, "partnerOrgId"))) {
                    with++;
                }
            }
        }
        return new double[]{with, existing == 0 ? 0 : BigDecimal.valueOf(with).divide(BigDecimal.valueOf(existing), 4, RoundingMode.HALF_UP).doubleValue()};
    }

    private static JsonObject rateRow(double[] r, Period month) {
        return Json.obj("num", (int) r[0], "rate", r[1], "statisticYear", month.year, "statisticMonth", month.month,
                "targetMonth", yyyyMM(month.year, month.month));
    }

    // ---- auth info and the picker ----

    private Object authInfo(Req req) {
        JsonObject u = me(req);
        int level = dataAuth(u);
        JsonObject d = store.find(DEPTS, "deptId", Json.str(u, "deptId"));
        JsonArray roles = new JsonArray();
        roles.add(Json.obj("roleId", "R" + level, "roleName", ROLES[Math.max(0, Math.min(4, level))], "dataAuth", level));
        return Json.obj("userId", req.userId(), "userName", Json.str(u, "loginName"), "userRealName", Json.str(u, "realName"),
                "isBusiness", Json.bool(u, "isBusiness", false), "deptId", Json.str(u, "deptId"),
                "deptName", d == null ? null : Json.str(d, "deptName"), "departParentId", d == null ? null : Json.str(d, "deptParentId"),
                "adminFlag", level == 4, "relRoles", roles);
    }

    private Object tree(Req req) {
        return branch(req.orgId(), null);
    }

    private JsonArray branch(String orgId, String parentId) {
        JsonArray out = new JsonArray();
        for (JsonObject d : children(orgId, parentId)) {
            String id = Json.str(d, "deptId");
            JsonArray users = new JsonArray();
            for (JsonObject u : users(orgId)) {
                if (id.equals(Json.str(u, "deptId"))) {
                    users.add(Json.obj("userId", Json.str(u, "userId"), "leaderId", Json.str(u, "leaderId"),
                            "userGender", Json.integer(u, "sex", 0), "userImageUrl", Json.str(u, "imageUrl"),
                            "userRealName", Json.str(u, "realName"), "userLoginName", Json.str(u, "loginName"),
                            "userMobile", Json.str(u, "mobile"), "userStatus", true, "orgId", orgId, "check", false));
                }
            }
            out.add(Json.obj("deptId", id, "deptParentId", Json.str(d, "deptParentId"), "deptName", Json.str(d, "deptName"),
                    "level", level(orgId, d), "sort", Json.integer(d, "sort", 0),
                    "userTotal", usersIn(orgId, subtree(orgId, id)).size(), "check", false,
                    "users", users, "children", branch(orgId, id)));
        }
        return out;
    }

    private int level(String orgId, JsonObject d) {
        int level = 1;
        String parent = Json.str(d, "deptParentId");
        while (parent != null && level < 50) {
            JsonObject p = store.find(DEPTS, "deptId", parent);
            parent = p == null ? null : Json.str(p, "deptParentId");
            level++;
        }
        return level;
    }

    /** Departments and people whose name holds the keywords; hasAuth follows the caller's data scope. */
    private Object search(Req req) {
        String orgId = req.orgId();
        String keywords = req.str("keywords");
        JsonObject u = me(req);
        int level = dataAuth(u);
        String ownDept = Json.str(u, "deptId");
        Set<String> myDepts = ownDept == null ? new HashSet<>() : subtree(orgId, ownDept);
        Set<String> myPeople = subordinates(orgId, req.userId());
        myPeople.add(req.userId());
        JsonArray out = new JsonArray();
        for (JsonObject d : depts(orgId)) {
            if (blank(keywords) || Json.str(d, "deptName").contains(keywords.trim())) {
                boolean auth = level == 4 || level == 3 && myDepts.contains(Json.str(d, "deptId"));
                out.add(Json.obj("userOrDepartId", Json.str(d, "deptId"), "userOrDepartName", Json.str(d, "deptName"),
                        "hasAuth", auth, "check", false, "type", 0));
            }
        }
        for (JsonObject p : users(orgId)) {
            String name = Json.str(p, "realName");
            if (name != null && (blank(keywords) || name.contains(keywords.trim()))) {
                String id = Json.str(p, "userId");
                boolean auth = level == 4 || level == 3 && myDepts.contains(Json.str(p, "deptId")) || level <= 2 && myPeople.contains(id);
                out.add(Json.obj("userOrDepartId", id, "userOrDepartName", name, "hasAuth", auth, "check", false, "type", 1));
            }
        }
        return out;
    }

    // ---- the sales board ----

    /** One card per period enclosing the asked one: actual against target. */
    private JsonArray cards(String orgId, String configId, Scope s, Period p, boolean contract) {
        JsonArray out = new JsonArray();
        for (Period q : p.enclosing()) {
            out.add(resultRow(orgId, configId, s, q, contract, q.title()));
        }
        return out;
    }

    private JsonObject resultRow(String orgId, String configId, Scope s, Period q, boolean contract, String title) {
        BigDecimal target = target(orgId, s, contract ? "contract" : "receipt", q);
        BigDecimal receipt = wan(receipts(orgId, configId, s, q));
        BigDecimal signed = wan(signed(orgId, configId, s, q));
        return Json.obj("title", title, "targetAmount", plain(target), "receiptAmount", receipt, "contractAmount", signed,
                "rate", rate(contract ? signed : receipt, target),
                "statisticYear", String.valueOf(q.year), "statisticQuarter", q.quarter == 0 ? "" : String.valueOf(q.quarter),
                "statisticMonth", q.month == 0 ? "" : String.valueOf(q.month));
    }

    private Object sellStatistic(Req req) {
        String orgId = req.orgId();
        String configId = req.str("businessConfigId");
        Scope s = scope(req);
        Period p = period(req);
        BigDecimal[] totals = new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO};
        for (JsonObject c : receivableContracts(req, s, configId)) {
            BigDecimal[] t = receivable(c);
            totals[0] = totals[0].add(t[0]);
            totals[1] = totals[1].add(t[1]);
        }
        JsonObject receivable = Json.obj("current", 1, "pageSize", 0, "total", 0,
                "totalReceivableAmount", wan(totals[0]), "totalReceiptAmount", wan(totals[1]),
                "totalPaddingReceivableAmount", wan(totals[0].subtract(totals[1])), "data", new JsonArray());
        Period last = new Period(p.year, 0, p.months().get(p.months().size() - 1));
        double[] cover = coverage(orgId, s, p.start(), p.end());
        return Json.obj("receivableReceiptVO", receivable,
                "contactRateVO", rateRow(marketShare(orgId, last), last),
                "contactCoverageRete", rateRow(cover, last),
                "sellVO", cards(orgId, configId, s, p, false),
                "incomeVO", cards(orgId, configId, s, p, true));
    }

    /** Result achievement: cards, the trend inside the period, the sub-departments and the people. */
    private Object resultDetail(Req req, boolean contract) {
        String orgId = req.orgId();
        String configId = req.str("businessConfigId");
        Scope s = scope(req);
        Period p = period(req);
        JsonArray rates = new JsonArray();
        for (Period q : p.trend()) {
            JsonObject row = resultRow(orgId, configId, s, q, contract, q.title());
            row.addProperty("statisticYear", q.year);
            row.addProperty("statisticQuarter", q.quarter);
            row.addProperty("statisticMonth", q.month);
            row.addProperty("targetMonth", yyyyMM(q.year, q.month));
            rates.add(row);
        }
        String sort = contract ? "contractAmount" : "receiptAmount";
        List<JsonObject> deptRows = new ArrayList<>();
        for (Scope d : subDepts(orgId, s)) {
            JsonObject row = resultRow(orgId, configId, d, p, contract, d.name);
            row.addProperty("deptId", d.deptId);
            row.addProperty("deptName", d.name);
            deptRows.add(row);
        }
        List<JsonObject> people = new ArrayList<>();
        for (JsonObject u : s.users.values()) {
            Scope one = scope(orgId, null, Json.str(u, "userId"));
            JsonObject row = resultRow(orgId, configId, one, p, contract, Json.str(u, "realName"));
            row.addProperty("salemanId", Json.str(u, "userId"));
            row.addProperty("salemanName", Json.str(u, "realName"));
            row.addProperty("deptId", Json.str(u, "deptId"));
            row.addProperty("deptName", Json.str(u, "deptName"));
            people.add(row);
        }
        people.sort(Comparator.comparing((JsonObject r) -> num(r, sort)).reversed());
        return Json.obj("resultList", cards(orgId, configId, s, p, contract), "rateList", rates,
                "deptList", array(deptRows), "salemanList", array(people));
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    /** Open businesses of the scope whose expected deal month falls in the period. */
    private List<JsonObject> reserveOf(String orgId, String configId, Scope s, Period p) {
        return businesses(orgId, configId, s, b -> Json.integer(b, "winStatus", 0) == 0 && p.hasMonth(Json.str(b, "expectedTransactionTime")));
    }

    private Object reserve(Req req) {
        String configId = req.str("businessConfigId");
        List<JsonObject> open = reserveOf(req.orgId(), configId, scope(req), period(req));
        return Json.obj("businessCount", open.size(), "businessAmount", wan(sum(open, "businessAmount")),
                "stepList", byStage(stages(configId, true), open));
    }

    /** Per person of the scope: their open businesses' amount and count, largest first, a page at a time. */
    private Object userReserve(Req req) {
        String orgId = req.orgId();
        String configId = req.str("businessConfigId");
        Scope s = scope(req);
        Period p = period(req);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : s.users.values()) {
            List<JsonObject> open = reserveOf(orgId, configId, scope(orgId, null, Json.str(u, "userId")), p);
            rows.add(Json.obj("userId", Json.str(u, "userId"), "userName", Json.str(u, "realName"),
                    "userImageUrl", Json.str(u, "imageUrl"), "businessAmount", wan(sum(open, "businessAmount")),
                    "businessCount", open.size()));
        }
        rows.sort(Comparator.comparing((JsonObject r) -> num(r, "businessAmount")).reversed()
                .thenComparing(Comparator.comparingInt((JsonObject r) -> Json.integer(r, "businessCount", 0)).reversed()));
        int current = Math.max(1, req.integer("current", 1));
        int size = req.integer("pageSize", 20) < 1 ? 20 : req.integer("pageSize", 20);
        JsonArray page = new JsonArray();
        for (int i = (current - 1) * size; i < rows.size() && i < current * size; i++) {
            page.add(rows.get(i));
        }
        return page;
    }

    // ---- process achievement: new businesses ----

    private JsonObject businessRow(String orgId, String configId, Scope s, Period q, String nameField, String name) {
        List<JsonObject> added = businesses(orgId, configId, s, b -> q.has(ms(b, "addTime")));
        BigDecimal amount = wan(sum(added, "businessAmount"));
        BigDecimal count = BigDecimal.valueOf(added.size());
        BigDecimal targetAmount = target(orgId, s, "businessAmount", q);
        BigDecimal targetCount = target(orgId, s, "businessCount", q);
        return Json.obj(nameField, name, "businessAmount", amount, "targetAmount", plain(targetAmount),
                "amountRate", rate(amount, targetAmount), "businessCount", count, "targetCount", plain(targetCount),
                "countRate", rate(count, targetCount));
    }

    private Object addBusinessInfo(Req req) {
        String orgId = req.orgId();
        String configId = req.str("businessConfigId");
        Scope s = scope(req);
        Period p = period(req);
        JsonArray cards = new JsonArray();
        for (Period q : p.enclosing()) {
            cards.add(businessRow(orgId, configId, s, q, "title", q.title()));
        }
        JsonArray trend = new JsonArray();
        for (Period q : p.trend()) {
            JsonObject row = businessRow(orgId, configId, s, q, "title", q.title());
            row.addProperty("statisticYear", q.year);
            row.addProperty("statisticQuarter", q.quarter);
            row.addProperty("statisticMonth", q.month);
            trend.add(row);
        }
        List<JsonObject> added = businesses(orgId, configId, s, b -> p.has(ms(b, "addTime")));
        List<JsonObject> depts = new ArrayList<>();
        for (Scope d : subDepts(orgId, s)) {
            depts.add(businessRow(orgId, configId, d, p, "deptName", d.name));
        }
        List<JsonObject> people = new ArrayList<>();
        for (JsonObject u : s.users.values()) {
            people.add(businessRow(orgId, configId, scope(orgId, null, Json.str(u, "userId")), p, "userName", Json.str(u, "realName")));
        }
        return Json.obj("addBusinessAmountCount", cards,
                "addBusinessOverview", byStage(stages(configId, false), added),
                "addBusinessYearQuarterMonth", trend,
                "businessDeptInfo", Json.obj("businessAmountList", sorted(depts, "businessAmount"), "businessCountList", sorted(depts, "businessCount")),
                "businessUserInfo", Json.obj("businessAmountList", sorted(people, "businessAmount"), "businessCountList", sorted(people, "businessCount")));
    }

    private static JsonArray sorted(List<JsonObject> rows, String field) {
        List<JsonObject> copy = new ArrayList<>(rows);
        copy.sort(Comparator.comparing((JsonObject r) -> num(r, field)).reversed());
        return array(copy);
    }

    // ---- process achievement: new customers, follow-ups, visits ----

    private Object customerStatistics(Req req) {
        String orgId = req.orgId();
        String type = req.str("statisticsTypeEnum");
        int year = req.integer("yyyy", LocalDate.now().getYear());
        String timeType = req.str("timeTypeEnum");
        int index = req.integer("timeIndex", 1);
        Period p = "MONTH".equals(timeType) ? new Period(year, 0, index)
                : "QUARTER".equals(timeType) ? new Period(year, index, 0) : new Period(year, 0, 0);
        String userId = null;
        JsonElement ids = req.body().get("userIds");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement e : ids.getAsJsonArray()) {
                if (!e.isJsonNull() && !blank(e.getAsString())) {
                    userId = e.getAsString();
                }
            }
        }
        Scope s = scope(orgId, req.str("deptId"), userId);
        String kind = "FOLLOW".equals(type) ? "follow" : "VISIT".equals(type) ? "visit" : "newCustomer";
        double[] cur = coverage(orgId, s, p.start(), p.end());
        Period prev = p.previous();
        double[] last = coverage(orgId, s, prev.start(), prev.end());
        JsonObject cover = Json.obj(
                "currentCoverInfo", Json.obj("addCount", count(orgId, s, "newCustomer", p), "coverCount", (int) cur[0], "coverPercent", cur[1]),
                "lastCoverInfo", Json.obj("addCount", count(orgId, s, "newCustomer", prev), "coverCount", (int) last[0], "coverPercent", last[1]),
                "chainRelativeRatio", last[1] == 0 ? 0.0 : BigDecimal.valueOf((cur[1] - last[1]) / last[1]).setScale(4, RoundingMode.HALF_UP).doubleValue());
        JsonArray cards = new JsonArray();
        for (Period q : p.enclosing()) {
            JsonObject row = countRow(orgId, s, kind, q);
            row.addProperty("yyyy", q.year);
            row.addProperty("range", q.month == 0 && q.quarter == 0 ? "全年" : q.title());
            cards.add(row);
        }
        JsonArray trend = new JsonArray();
        for (Period q : p.trend()) {
            JsonObject row = countRow(orgId, s, kind, q);
            row.addProperty("yyyy", q.year);
            row.addProperty("timeIndex", q.month);
            row.addProperty("timeType", 1);
            trend.add(row);
        }
        List<JsonObject> depts = new ArrayList<>();
        for (Scope d : subDepts(orgId, s)) {
            JsonObject row = countRow(orgId, d, kind, p);
            row.addProperty("name", d.name);
            depts.add(row);
        }
        List<JsonObject> people = new ArrayList<>();
        for (JsonObject u : s.users.values()) {
            Scope one = scope(orgId, null, Json.str(u, "userId"));
            JsonObject row = countRow(orgId, one, kind, p);
            row.addProperty("name", Json.str(u, "realName"));
            people.add(row);
        }
        return Json.obj("coverVO", cover, "addCountStatisticsVO", cards, "addCountStageStatisticsVOS", trend,
                "deptAddCountStatisticsVOS", sorted(depts, "addCount"), "userAddCountStatisticsVOS", sorted(people, "addCount"));
    }

    private JsonObject countRow(String orgId, Scope s, String kind, Period q) {
        int added = count(orgId, s, kind, q);
        BigDecimal target = target(orgId, s, kind, q);
        return Json.obj("addCount", added, "targetCount", plain(target), "completePercent", rate(BigDecimal.valueOf(added), target));
    }

    /** New customers added, follow-ups written or visits signed by the scope's people in the period. */
    private int count(String orgId, Scope s, String kind, Period q) {
        switch (kind) {
            case "follow":
                return follows(orgId, s, q.start(), q.end()).size();
            case "visit":
                return visits(orgId, s, q.start(), q.end()).size();
            default:
                return store.where("customers", c -> orgId.equals(Json.str(c, "orgId")) && s.has(Json.str(c, "addUserId"))
                        && q.has(ms(c, "addTime"))).size();
        }
    }

    // ---- receivables ----

    private List<JsonObject> receivableContracts(Req req, Scope s, String configId) {
        String customer = !blank(req.str("partnetOrgId")) ? req.str("partnetOrgId") : req.str("partnerOrgId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : contracts(req.orgId(), configId)) {
            if (s.has(Json.str(c, "signerUserId")) && (blank(customer) || customer.equals(Json.str(c, "customerOrgId")))) {
                out.add(c);
            }
        }
        return out;
    }

    /** A contract's receivable and received (元), as its details count them. */
    private BigDecimal[] receivable(JsonObject c) {
        String id = Json.str(c, "contractId");
        int type = Json.integer(c, "contractType", 0);
        List<JsonObject> receipts = store.where("contractReceipts", r -> id.equals(Json.str(r, "contractId")));
        BigDecimal receivable = type == 1 ? num(c, "contractAmount")
                : type == 2 ? sum(store.where("contractReceivables", r -> id.equals(Json.str(r, "contractId"))), "receivableAmount")
                : sum(receipts, "receivableAmount");
        return new BigDecimal[]{receivable, sum(receipts, "receiptAmount")};
    }

    private static int state(JsonObject c) {
        if (Json.bool(c, "archived", false)) {
            return 6;
        }
        long now = System.currentTimeMillis();
        long from = ms(c, "effectiveTime");
        long to = ms(c, "expireTime");
        if (from != 0 && now < from) {
            return 3;
        }
        return to != 0 && now > to + DAY - 1 ? 5 : 4;
    }

    private Object receivables(Req req) {
        Integer status = blank(req.str("receiptStatus")) ? null : req.integer("receiptStatus", 0);
        List<JsonObject> rows = new ArrayList<>();
        BigDecimal[] totals = {BigDecimal.ZERO, BigDecimal.ZERO};
        for (JsonObject c : receivableContracts(req, scope(req), req.str("businessConfigId"))) {
            BigDecimal[] t = receivable(c);
            BigDecimal padding = t[0].subtract(t[1]);
            if (status != null && (status == 1) != (padding.signum() <= 0)) {
                continue;
            }
            totals[0] = totals[0].add(t[0]);
            totals[1] = totals[1].add(t[1]);
            rows.add(Json.obj("contractId", Json.str(c, "contractId"), "contractNo", Json.str(c, "contractNo"),
                    "contractName", Json.str(c, "contractName"), "partnerOrgId", Json.str(c, "customerOrgId"),
                    "partnerOrgName", Json.str(c, "customerOrgName"), "contractType", Json.integer(c, "contractType", 0),
                    "state", state(c), "receivableAmount", wan(t[0]), "receiptAmount", wan(t[1]),
                    "paddingReceivableAmount", wan(padding), "signerUserId", Json.str(c, "signerUserId"),
                    "signerUserName", Json.str(c, "signerUserName"), "signAt", ms(c, "contractSignTime")));
        }
        rows.sort(Comparator.comparingLong((JsonObject r) -> ms(r, "signAt")).reversed());
        rows.forEach(r -> r.remove("signAt"));
        JsonObject page = req.page(rows);
        page.add("totalReceivableAmount", Json.tree(wan(totals[0])));
        page.add("totalReceiptAmount", Json.tree(wan(totals[1])));
        page.add("totalPaddingReceivableAmount", Json.tree(wan(totals[0].subtract(totals[1]))));
        return page;
    }

    // ---- market share and coverage by month ----

    /** The twelve months up to the asked one, each with its rate. */
    private Object rateByMonth(Req req, boolean coverage) {
        int year = req.integer("statisticYear", LocalDate.now().getYear());
        int month = req.integer("statisticMonth", LocalDate.now().getMonthValue());
        Scope s = coverage ? scope(req) : null;
        JsonArray out = new JsonArray();
        ZonedDateTime at = LocalDate.of(year, month, 1).atStartOfDay(ZoneId.systemDefault()).minusMonths(11);
        for (int i = 0; i < 12; i++, at = at.plusMonths(1)) {
            Period m = new Period(at.getYear(), 0, at.getMonthValue());
            double[] r = coverage ? coverage(req.orgId(), s, m.start(), m.end()) : marketShare(req.orgId(), m);
            out.add(rateRow(r, m));
        }
        return out;
    }

    // ---- the business board ----

    /** Orders that count: submitted and not voided. */
    private List<JsonObject> orders(String orgId, Predicate<JsonObject> test) {
        return store.where(OrderModule.ORDERS, o -> orgId.equals(Json.str(o, "orgId")) && Json.integer(o, "status", 1) != 1
                && Json.integer(o, "status", 1) != 6 && test.test(o));
    }

    /** Average days from an order to its delivery, over the delivered orders of the month. */
    private static BigDecimal cycle(List<JsonObject> orders) {
        long days = 0;
        int n = 0;
        for (JsonObject o : orders) {
            long received = ms(o, "receivedAt");
            if (received > 0) {
                days += (received - ms(o, "createdAt")) / DAY;
                n++;
            }
        }
        return n == 0 ? BigDecimal.ZERO : plain(BigDecimal.valueOf(days).divide(BigDecimal.valueOf(n), 1, RoundingMode.HALF_UP));
    }

    private Object sellOrderBoard(Req req) {
        String month = req.str("statisticMonth");
        Period p = monthOf(month);
        List<JsonObject> in = orders(req.orgId(), o -> p.has(ms(o, "createdAt")));
        return Json.obj("id", 1, "orgId", req.orgId(), "statisticMonth", yyyyMM(p.year, p.month),
                "orderAmount", plain(sum(in, "sellAmount")), "orderCount", in.size(), "orderingCycle", cycle(in));
    }

    private Object stockBoard(Req req) {
        List<JsonObject> stock = orgRows(STOCK, req.orgId());
        return Json.obj("inventoryAmount", plain(sum(stock, "amount")), "inventoryQty", sum(stock, "qty").intValue());
    }

    private Object statementBoard(Req req) {
        Period p = monthOf(req.str("statisticMonth"));
        BigDecimal[] by = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        for (JsonObject s : orgRows(STATEMENTS, req.orgId())) {
            if (p.hasMonth(Json.str(s, "statementMonth"))) {
                int state = Math.max(1, Math.min(3, Json.integer(s, "state", 1)));
                by[state] = by[state].add(num(s, "amount"));
            }
        }
        return Json.obj("statisticMonth", yyyyMM(p.year, p.month), "unreconciledAmount", plain(by[1]),
                "reconciledAmount", plain(by[2]), "settlementAmount", plain(by[3]));
    }

    private Object usedBoard(Req req) {
        Period p = monthOf(req.str("statisticMonth"));
        List<JsonObject> used = store.where(USED, u -> req.orgId().equals(Json.str(u, "orgId")) && p.has(ms(u, "usedAt")));
        return Json.obj("statisticMonth", yyyyMM(p.year, p.month), "stockUsedAmount", plain(sum(used, "amount")),
                "stockUsedProductQty", sum(used, "qty").intValue());
    }

    // ---- order analysis ----

    private static List<JsonObject> items(JsonObject order) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement groups = order.get("addressAndItemInfos");
        if (groups != null && groups.isJsonArray()) {
            for (JsonElement g : groups.getAsJsonArray()) {
                JsonElement items = g.getAsJsonObject().get("orderItemInfos");
                if (items != null && items.isJsonArray()) {
                    items.getAsJsonArray().forEach(i -> out.add(i.getAsJsonObject()));
                }
            }
        }
        return out;
    }

    private Object orderAnalyse(Req req) {
        String orgId = req.orgId();
        int sellType = req.integer("orderType", 0) + 1;
        Period p = monthOf(req.str("statisticMonth"));
        List<JsonObject> typed = orders(orgId, o -> Json.integer(o, "sellType", 1) == sellType);
        int stockout = 0;
        int receive = 0;
        int use = 0;
        for (JsonObject o : typed) {
            int status = Json.integer(o, "status", 1);
            boolean received = ms(o, "receivedAt") > 0;
            if (status == 3 || status == 4) {
                stockout++;
            } else if (status == 7 && !received) {
                receive++;
            }
            if (sellType == 2 && received) {
                String id = Json.str(o, "orderId");
                int used = sum(store.where(USED, u -> id.equals(Json.str(u, "orderId"))), "qty").intValue();
                if (used < Json.integer(o, "sellQty", 0)) {
                    use++;
                }
            }
        }
        JsonArray thisYear = new JsonArray();
        JsonArray lastYear = new JsonArray();
        JsonArray cycles = new JsonArray();
        for (int m = 1; m <= p.month; m++) {
            Period now = new Period(p.year, 0, m);
            Period before = new Period(p.year - 1, 0, m);
            List<JsonObject> in = new ArrayList<>();
            List<JsonObject> inBefore = new ArrayList<>();
            for (JsonObject o : typed) {
                if (now.has(ms(o, "createdAt"))) {
                    in.add(o);
                } else if (before.has(ms(o, "createdAt"))) {
                    inBefore.add(o);
                }
            }
            thisYear.add(monthRow(now, in));
            lastYear.add(monthRow(before, inBefore));
            cycles.add(Json.obj("statisticMonth", yyyyMM(p.year, m), "orderingCycle", cycle(in)));
        }
        Map<String, JsonObject> products = new LinkedHashMap<>();
        for (JsonObject o : typed) {
            if (p.has(ms(o, "createdAt"))) {
                for (JsonObject i : items(o)) {
                    String id = Json.str(i, "productCatalogId");
                    JsonObject row = products.computeIfAbsent(id, k -> Json.obj("statisticMonth", yyyyMM(p.year, p.month),
                            "productCatalogId", k, "productName", Json.str(i, "productName"), "productAmount", BigDecimal.ZERO, "productQty", 0));
                    row.add("productAmount", Json.tree(num(row, "productAmount").add(num(i, "sellAmount"))));
                    row.addProperty("productQty", Json.integer(row, "productQty", 0) + Json.integer(i, "sellQty", 0));
                }
            }
        }
        List<JsonObject> byAmount = new ArrayList<>(products.values());
        byAmount.sort(Comparator.comparing((JsonObject r) -> num(r, "productAmount")).reversed());
        List<JsonObject> byQty = new ArrayList<>();
        for (JsonObject r : products.values()) {
            byQty.add(r.deepCopy());
        }
        byQty.sort(Comparator.comparingInt((JsonObject r) -> Json.integer(r, "productQty", 0)).reversed());
        return Json.obj("pendingReceivedNum", receive, "pendingStockoutNum", stockout, "pendingStockUsedNum", use,
                "orderStatistics", thisYear, "lastYearOrderStatistics", lastYear, "orderingCycleStatistics", cycles,
                "productAmountStatistics", array(byAmount), "productQtyStatistics", array(byQty));
    }

    private static JsonObject monthRow(Period m, List<JsonObject> in) {
        return Json.obj("statisticMonth", yyyyMM(m.year, m.month), "orderAmount", plain(sum(in, "sellAmount")),
                "orderCount", in.size(), "productQty", sum(in, "sellQty").intValue());
    }

    /** Per customer in the month: amount, orders and products; the top ten and the last ten by the sort. */
    private Object customerAnalyse(Req req) {
        int sellType = req.integer("orderType", 0) + 1;
        int sortType = req.integer("sortType", 0);
        Period p = monthOf(req.str("statisticMonth"));
        Map<String, JsonObject> byCustomer = new LinkedHashMap<>();
        for (JsonObject o : orders(req.orgId(), o -> Json.integer(o, "sellType", 1) == sellType && p.has(ms(o, "createdAt")))) {
            JsonObject row = byCustomer.computeIfAbsent(Json.str(o, "customerOrgId"), k -> Json.obj("statisticMonth", yyyyMM(p.year, p.month),
                    "customerOrgId", k, "customerOrgName", Json.str(o, "customerOrgName"), "orderAmount", BigDecimal.ZERO,
                    "orderCount", 0, "productQty", 0));
            row.add("orderAmount", Json.tree(num(row, "orderAmount").add(num(o, "sellAmount"))));
            row.addProperty("orderCount", Json.integer(row, "orderCount", 0) + 1);
            row.addProperty("productQty", Json.integer(row, "productQty", 0) + Json.integer(o, "sellQty", 0));
        }
        String field = sortType == 1 ? "orderCount" : sortType == 2 ? "productQty" : "orderAmount";
        List<JsonObject> rows = new ArrayList<>(byCustomer.values());
        rows.sort(Comparator.comparing((JsonObject r) -> num(r, field)).reversed());
        List<JsonObject> top = rows.subList(0, Math.min(10, rows.size()));
        List<JsonObject> last = new ArrayList<>(rows);
        last.sort(Comparator.comparing((JsonObject r) -> num(r, field)));
        return Json.obj("top10CustomerStatistics", array(top), "last10CustomerStatistics", array(last.subList(0, Math.min(10, last.size()))));
    }

    // ---- hospital stock ----

    private Object stockAnalyse(Req req) {
        List<JsonObject> stock = orgRows(STOCK, req.orgId());
        long now = System.currentTimeMillis();
        int nearing = 0;
        int expired = 0;
        for (JsonObject s : stock) {
            long expire = ms(s, "expireAt");
            if (expire > 0 && Json.integer(s, "qty", 0) > 0) {
                if (expire < now) {
                    expired++;
                } else if (expire < now + 90 * DAY) {
                    nearing++;
                }
            }
        }
        Map<String, List<JsonObject>> byCustomer = new LinkedHashMap<>();
        for (JsonObject s : stock) {
            byCustomer.computeIfAbsent(Json.str(s, "customerOrgId"), k -> new ArrayList<>()).add(s);
        }
        List<JsonObject> customers = new ArrayList<>();
        for (List<JsonObject> rows : byCustomer.values()) {
            customers.add(Json.obj("customerOrgId", Json.str(rows.get(0), "customerOrgId"),
                    "customerOrgName", Json.str(rows.get(0), "customerOrgName"),
                    "productQty", sum(rows, "qty").intValue(), "totalAmount", sum(rows, "amount").setScale(0, RoundingMode.HALF_UP),
                    "typeStatistics", types(rows)));
        }
        Comparator<JsonObject> qty = Comparator.comparingInt(r -> Json.integer(r, "productQty", 0));
        Comparator<JsonObject> amount = Comparator.comparing(r -> num(r, "totalAmount"));
        return Json.obj("temporaryProducts", nearing, "expiredProducts", expired, "inventoryTypeStatistics", types(stock),
                "top10inventoryCustomerStatistics", ten(customers, qty.reversed()),
                "last10inventoryCustomerStatistics", ten(customers, qty),
                "top10amountCustomerStatistics", ten(customers, amount.reversed()),
                "last10amountCustomerStatistics", ten(customers, amount));
    }

    /** Quantity and amount per stock type, always the three types in order. */
    private static JsonArray types(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (int type = 1; type <= 3; type++) {
            List<JsonObject> of = new ArrayList<>();
            for (JsonObject r : rows) {
                if (Json.integer(r, "type", 1) == type) {
                    of.add(r);
                }
            }
            out.add(Json.obj("type", type, "productQty", sum(of, "qty").intValue(), "totalAmount", plain(sum(of, "amount"))));
        }
        return out;
    }

    private static JsonArray ten(List<JsonObject> rows, Comparator<JsonObject> order) {
        List<JsonObject> copy = new ArrayList<>(rows);
        copy.sort(order);
        return array(copy.subList(0, Math.min(10, copy.size())));
    }
}
