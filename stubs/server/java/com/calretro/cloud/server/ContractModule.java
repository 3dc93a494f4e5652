// Part of the server stand-in (stubs/server), the in-memory replacement for the app's server.
package com.calretro.cloud.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Contracts (合同) of the caller's org: saved as drafts or submitted, edited and renewed, listed
 * with the list screen's search, owner scope and filters, paged, shown in details; their dates and
 * state, archive, attachments and linked sell orders; their invoices, receivables (software) and
 * receipts (software and operation service), with the totals the details show. Also the people
 * pickers of the contract and customer forms. Tables in the store:
 * <ul>
 * <li>"contracts": one row per contract in the shape of the detail answer
 * (ContractDetailVo.content: dates in ms, amounts as numbers, contractFileVos [..]) plus {orgId
 * (the owning org), contactId (= customerContactId, the customer's), amount (contractAmount, or
 * totalAmount for software and service), orderIds [..] (linked sell orders, medical-device
 * contracts), draft, archived, archivedAt, addUserId, addAt, editAt (ms)}. state, isAdvent, the
 * receipt totals, orders, users and followInfoVOS are worked out when read: 1 待提交 (draft),
 * 6 已归档 (archived), else 3 待生效 / 4 合作中 / 5 已到期 by the dates.</li>
 * <li>"contractInvoices": {invoiceId, contractId, contractNo, contractYear, contractMonth,
 * invoiceType, invoiceNo, invoiceAmount, writeOffAmount, invoiceTime (ms), invoiceUrl,
 * enclosureUrl, remark, salemanId, salemanName}.</li>
 * <li>"contractReceivables": {receivableId, contractId, contractYear, expectReceivableTime (ms),
 * receivableAmount, salemanId, salemanName, remark}: one per contract year of a software
 * contract, once generated.</li>
 * <li>"contractReceipts": {receiptId, contractId, contractYear, contractMonth (operation service)
 * or receivableId (software), receivableAmount, receiptAmount, badDebtAmount, receiptTime (ms),
 * remark, settlementVouchers [..], settlementMethod}.</li>
 * </ul>
 * A contract's team is kept in the customer module's "teams" table ({businessId = contractId,
 * businessType 3, deptType 1 销售 / 2 能力优化 / 3 客户服务, userId, director, memberCreateTime}),
 * which erp/business/group/list serves. Read from other areas' tables: "customers" (the
 * customer's contactId by partnerOrgId), "sellOrders" (the order module's sell orders, by orderId and
 * customerOrgId), "followups" (linked by their contractsIds) and "signins" (signLocation). A
 * user's subordinates are the users whose "leaderId" leads up to them.
 */
public class ContractModule {
    public static final String CONTRACTS = "contracts";
    public static final String INVOICES = "contractInvoices";
    public static final String RECEIVABLES = "contractReceivables";
    public static final String RECEIPTS = "contractReceipts";
    static final String TEAMS = "teams";
    private static final String[] DEPT_NAMES = {"", "销售团队", "能力优化团队", "客户服务团队"};
    private static final long DAY = 24L * 3600 * 1000;

    private final StubServer server;
    private final Store store;

    public ContractModule(StubServer server) {
        this.server = server;
        this.store = server.store();
        String app = "aek-mspp/app/";
        server.post(app + "erp/contract/page", this::page);
        server.post(app + "erp/contract/getContractNo", req -> Json.obj("contractNo", newContractNo()));
        server.post(app + "erp/contract/saveOrUpdate", req -> Reply.ok(blankToNull(req.str("contractId")) == null ? "新建成功" : "保存成功",
                Json.obj("contractId", Json.str(save(req.orgId(), req.userId(), req.body()), "contractId"))));
        server.post(app + "erp/contract/getByContractId", req -> detail(mine(req)));
        server.post(app + "erp/contract/updateState", this::updateState);
        server.post(app + "erp/contract/archived", this::archive);
        server.post(app + "erp/contract/delete", this::delete);
        server.post(app + "erp/contract/uploadFile", this::uploadFile);
        server.post(app + "erp/contract/updateOrders", this::updateOrders);
        server.post(app + "erp/sellOrder/orderPage", this::orderPage);
        server.post(app + "erp/contract/invoice/query", req -> invoices(Json.str(mine(req), "contractId")));
        server.post(app + "erp/contract/invoice/save", this::saveInvoices);
        server.post(app + "erp/contract/invoice/delete", this::deleteInvoice);
        server.post(app + "erp/contract/receivable/generate", req -> plannedReceivables(mine(req)));
        server.post(app + "erp/contract/receivable/save", this::saveReceivables);
        server.post(app + "erp/contract/receivable/list", req -> receivables(mine(req), null));
        server.post(app + "erp/contract/amount/query", req -> yearAmounts(mine(req)));
        server.post(app + "erp/contract/receipt/query", this::receipt);
        server.post(app + "erp/contract/receipt/saveOrUpdate", this::saveReceipt);
        server.post(app + "erp/contract/receipt/service/list", this::serviceReceipts);
        server.post(app + "erp/contract/receipt/list", req -> receivables(mine(req), blankToNull(req.str("contractYear"))));
        server.post(app + "erp/contract/receipt/equipment/query", req -> equipmentTotals(mine(req)));
        server.post("/aek-mspp/erp/contacts/saleman/list", this::salemen);
        server.post("/aek-mspp/account/user/listUser", this::listUsers);
    }

    // ---- contracts ----

    private Object page(Req req) {
        String customerOrgId = blankToNull(req.str("customerOrgId"));
        String keywords = blankToNull(req.str("keywords"));
        int contractType = req.integer("contractType", 0);
        int state = req.integer("state", 0);
        int type = req.integer("type", 0);
        int timeType = req.integer("timeType", 0);
        String start = blankToNull(req.str("startTime"));
        String end = blankToNull(req.str("endTime"));
        BigDecimal min = number(req.str("minAmount"));
        BigDecimal max = number(req.str("maxAmount"));
        String me = req.userId();
        Set<String> subordinates = AccountModule.subordinates(store, me);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : contracts(req.orgId())) {
            String id = Json.str(c, "contractId");
            if (customerOrgId != null && !customerOrgId.equals(Json.str(c, "customerOrgId"))
                    || !Json.matches(keywords, c, "contractNo", "contractName", "customerOrgName")
                    || contractType != 0 && Json.integer(c, "contractType", 0) != contractType
                    || state != 0 && state(c) != state) {
                continue;
            }
            Set<String> members = members(id);
            boolean owner = me.equals(Json.str(c, "signerUserId")) || me.equals(director(id));
            if (type == 1 && !owner
                    || type == 2 && !(members.contains(me) || owner)
                    || type == 3 && !(intersects(members, subordinates) || subordinates.contains(Json.str(c, "signerUserId")))
                    || type == 4 && c.get("addAt").getAsLong() < startOfWeek()
                    || type == 5 && !advent(c)) {
                continue;
            }
            if (timeType != 0 && (start != null || end != null)) {
                Long at = timeType == 1 ? c.get("addAt").getAsLong() : timeType == 2 ? longOf(c, "effectiveTime")
                        : timeType == 3 ? longOf(c, "expireTime") : Json.bool(c, "archived", false) ? longOf(c, "archivedAt") : null;
                String day = at == null ? null : day(at);
                if (day == null || start != null && day.compareTo(start) < 0 || end != null && day.compareTo(end) > 0) {
                    continue;
                }
            }
            BigDecimal amount = amount(c);
            if (min != null && (amount == null || amount.compareTo(min) < 0) || max != null && (amount == null || amount.compareTo(max) > 0)) {
                continue;
            }
            rows.add(c);
        }
        // newest first; contracts saved in the same millisecond keep the order they were saved in, reversed
        Collections.reverse(rows);
        rows.sort(Comparator.comparingLong((JsonObject c) -> c.get("addAt").getAsLong()).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : rows) {
            out.add(listRow(c));
        }
        return req.page(out);
    }

    private JsonObject listRow(JsonObject c) {
        JsonArray groups = new JsonArray();
        for (JsonObject g : groups(Json.str(c, "contractId"))) {
            JsonArray users = new JsonArray();
            for (JsonElement u : g.getAsJsonArray("users")) {
                users.add(Json.obj("realName", Json.str(u.getAsJsonObject(), "realName")));
            }
            groups.add(Json.obj("deptType", g.get("deptType"), "deptTypeName", g.get("deptTypeName"), "users", users));
        }
        return Json.obj("contractId", Json.str(c, "contractId"), "contractNo", Json.str(c, "contractNo"),
                "contractName", Json.str(c, "contractName"), "amount", amount(c), "customerOrgName", Json.str(c, "customerOrgName"),
                "effectiveTime", day(longOf(c, "effectiveTime")), "expireTime", day(longOf(c, "expireTime")),
                "contractType", Json.integer(c, "contractType", 0), "state", state(c), "isAdvent", advent(c), "users", groups);
    }

    /**
     * Creates (no contractId) or updates a contract of the org from a ContractSaveOrUpdateBo, as
     * the user; returns its row. Tests make contracts through this as the form does.
     */
    public JsonObject save(String orgId, String userId, JsonObject b) {
        String id = blankToNull(Json.str(b, "contractId"));
        JsonObject c = id == null ? null : mine(orgId, id);
        for (String field : new String[]{"contractNo", "contractName", "customerOrgId", "terminalOrgId", "businessConfigId",
                "signerUserId", "effectiveTime", "expireTime"}) {
            if (blankToNull(Json.str(b, field)) == null) {
                throw new Fail(500, "填写必填项");
            }
        }
        String contractNo = Json.str(b, "contractNo").trim();
        JsonObject same = store.first(CONTRACTS, r -> orgId.equals(Json.str(r, "orgId")) && contractNo.equals(Json.str(r, "contractNo")));
        if (same != null && same != c) {
            throw new Fail(500, "合同编号已存在");
        }
        long effective = date(Json.str(b, "effectiveTime"));
        long expire = date(Json.str(b, "expireTime"));
        if (effective > expire) {
            throw new Fail(500, "生效日期不能晚于到期日期");
        }
        int contractType = Json.integer(b, "contractType", 0);
        String[] required = contractType == 1 ? new String[]{"contractAmount"}
                : contractType == 2 ? new String[]{"softwareAmount", "serveAmount"}
                : contractType == 3 ? new String[]{"softwareAmount", "consumableWeight", "operationRate", "yearServeAmount"} : null;
        if (required == null) {
            throw new Fail(500, "合同类型不正确");
        }
        for (String field : required) {
            if (blankToNull(Json.str(b, field)) == null) {
                throw new Fail(500, "填写必填项");
            }
        }
        JsonArray orderIds = contractType == 1 ? checkedOrders(orgId, b.get("orderIds"), Json.str(b, "customerOrgId"), id) : new JsonArray();
        long now = System.currentTimeMillis();
        if (c == null) {
            c = Json.obj("contractId", store.newId(), "orgId", orgId, "addUserId", userId,
                    "addName", AccountModule.userName(store, userId), "addAt", now, "archived", false, "generateReceivable", false,
                    "contractFileVos", new JsonArray());
            store.add(CONTRACTS, c);
        }
        for (String f : new String[]{"contractNo", "contractName", "customerOrgId", "customerOrgName", "terminalOrgId",
                "terminalOrgName", "businessConfigId", "businessConfigName", "signerUserId", "signerUserName", "remark",
                "businessChanceId", "businessChanceName", "oldContractNo", "oldContractId", "consumableWeight", "operationRate"}) {
            c.addProperty(f, blankToNull(Json.str(b, f)));
        }
        c.addProperty("contractNo", contractNo);
        for (String f : new String[]{"contractAmount", "softwareAmount", "serveAmount", "otherAmount", "totalAmount",
                "customAmount", "consumableAmount", "equipmentAmount", "yearServeAmount"}) {
            c.add(f, Json.tree(amountOf(b, f)));
        }
        c.addProperty("contractType", contractType);
        c.add("amount", Json.tree(amount(c)));
        c.addProperty("signType", Json.integer(b, "signType", 1));
        c.add("renewType", Json.tree(b.has("renewType") && !b.get("renewType").isJsonNull() ? Json.integer(b, "renewType", 0) : null));
        c.addProperty("effectiveTime", effective);
        c.addProperty("expireTime", expire);
        String signTime = blankToNull(Json.str(b, "contractSignTime"));
        c.add("contractSignTime", Json.tree(signTime == null ? null : date(signTime)));
        c.addProperty("draft", Json.integer(b, "state", 0) == 1);
        JsonObject customer = customer(orgId, Json.str(b, "customerOrgId"));
        JsonObject terminal = customer(orgId, Json.str(b, "terminalOrgId"));
        c.addProperty("customerContactId", customer == null ? null : Json.str(customer, "contactId"));
        c.addProperty("contactId", customer == null ? null : Json.str(customer, "contactId"));
        c.addProperty("terminalContactId", terminal == null ? null : Json.str(terminal, "contactId"));
        c.add("orderIds", orderIds);
        c.addProperty("editAt", now);
        saveTeams(Json.str(c, "contractId"), b.get("users"), userId);
        return c;
    }

    private JsonObject detail(JsonObject c) {
        String id = Json.str(c, "contractId");
        JsonObject out = c.deepCopy();
        for (String internal : new String[]{"orderIds", "draft", "archived", "archivedAt", "addAt", "editAt", "addUserId", "contactId"}) {
            out.remove(internal);
        }
        out.addProperty("state", state(c));
        out.addProperty("isAdvent", advent(c));
        out.add("amount", Json.tree(amount(c)));
        out.addProperty("addTime", time(c.get("addAt").getAsLong()));
        out.addProperty("lastEditTime", time(c.get("editAt").getAsLong()));
        if (Json.bool(c, "archived", false)) {
            out.addProperty("archivedTime", time(c.get("archivedAt").getAsLong()));
        }
        BigDecimal[] t = totals(c);
        out.add("receivableAmount", Json.tree(t[0]));
        out.add("receiptAmount", Json.tree(t[1]));
        out.add("badDebtAmount", Json.tree(t[2]));
        out.add("paddingReceiptAmount", Json.tree(t[0].subtract(t[1]).subtract(t[2])));
        JsonArray orders = new JsonArray();
        for (JsonElement orderId : c.getAsJsonArray("orderIds")) {
            JsonObject o = store.find(OrderModule.ORDERS, "orderId", orderId.getAsString());
            if (o != null) {
                JsonObject row = Json.pick(o, "id", "orderId", "orderNo", "customerOrgId", "customerOrgName", "sellType", "urgent",
                        "createdAt", "status", "whReject", "sellAmount", "sellQty", "stockoutQty", "warehouseName");
                row.addProperty("unOutQty", Json.integer(o, "sellQty", 0) - Json.integer(o, "stockoutQty", 0));
                orders.add(row);
            }
        }
        out.add("orders", orders);
        JsonArray users = new JsonArray();
        for (JsonObject g : groups(id)) {
            users.addAll(g.getAsJsonArray("users"));
        }
        out.add("users", users);
        JsonArray follows = new JsonArray();
        List<JsonObject> linked = store.where("followups", f -> Json.contains(f.getAsJsonArray("contractsIds"), id));
        linked.sort(Comparator.comparingLong((JsonObject f) -> longOf(f, "addAt") == null ? 0 : longOf(f, "addAt")).reversed());
        for (JsonObject f : linked) {
            JsonObject sign = store.find("signins", "signId", Json.str(f, "signId"));
            follows.add(Json.obj("followId", Json.str(f, "followId"), "content", Json.str(f, "content"),
                    "type", Json.integer(f, "type", 0), "typeName", Json.str(f, "typeName"),
                    "businessType", Json.integer(f, "businessType", 0),
                    "imageUrls", f.has("imageUrls") && f.get("imageUrls").isJsonArray() ? f.get("imageUrls") : new JsonArray(),
                    "signId", Json.str(f, "signId"), "signLocation", sign == null ? null : Json.str(sign, "signLocation"),
                    "addName", Json.str(f, "addName"), "addTime", Json.str(f, "addTime")));
        }
        out.add("followInfoVOS", follows);
        return out;
    }

    private Object updateState(Req req) {
        JsonObject c = mine(req);
        if (Json.bool(c, "generateReceivable", false)) {
            throw new Fail(500, "应收已生成,不可修改状态");
        }
        String effective = blankToNull(req.str("effectiveTime"));
        String expire = blankToNull(req.str("expireTime"));
        if (effective == null || expire == null) {
            throw new Fail(500, "请选择时间");
        }
        if (date(effective) > date(expire)) {
            throw new Fail(500, "生效日期不能晚于到期日期");
        }
        c.addProperty("effectiveTime", date(effective));
        c.addProperty("expireTime", date(expire));
        c.addProperty("editAt", System.currentTimeMillis());
        return Reply.ok("修改成功");
    }

    private Object archive(Req req) {
        JsonObject c = mine(req);
        boolean archived = !Json.bool(c, "archived", false);
        c.addProperty("archived", archived);
        c.add("archivedAt", Json.tree(archived ? System.currentTimeMillis() : null));
        c.addProperty("editAt", System.currentTimeMillis());
        return Reply.ok(archived ? "归档成功" : "已取消归档");
    }

    /** Deletes the contract with its invoices, receivables, receipts, team and follow-ups; its orders are free again. */
    private Object delete(Req req) {
        JsonObject c = mine(req);
        String id = Json.str(c, "contractId");
        store.remove(CONTRACTS, r -> r == c);
        for (String table : new String[]{INVOICES, RECEIVABLES, RECEIPTS}) {
            store.remove(table, r -> id.equals(Json.str(r, "contractId")));
        }
        store.remove(TEAMS, t -> team(t, id));
        store.remove("followups", f -> Json.contains(f.getAsJsonArray("contractsIds"), id));
        return Reply.ok("删除成功");
    }

    private Object uploadFile(Req req) {
        JsonObject c = mine(req);
        String name = blankToNull(req.str("fileName"));
        String url = blankToNull(req.str("fileUrl"));
        if (name == null || url == null) {
            throw new Fail(500, "附件不能为空");
        }
        c.getAsJsonArray("contractFileVos").add(Json.obj("contractFileId", store.newId(), "contractId", Json.str(c, "contractId"),
                "fileName", name, "fileUrl", url, "fileSize", req.str("fileSize"), "addName", AccountModule.userName(store, req.userId()),
                "addTime", time(System.currentTimeMillis())));
        return Reply.ok("上传成功");
    }

    private Object updateOrders(Req req) {
        JsonObject c = mine(req);
        if (Json.integer(c, "contractType", 0) != 1) {
            throw new Fail(500, "只有医疗器械合同可关联订单");
        }
        c.add("orderIds", checkedOrders(req.orgId(), req.body().get("orderIds"), Json.str(c, "customerOrgId"), Json.str(c, "contractId")));
        c.addProperty("editAt", System.currentTimeMillis());
        return Reply.ok("关联成功");
    }

    /**
     * The orders a contract can link: the customer's sell orders of the org that are not void,
     * not among the orderIds sent (already chosen) and not linked to any contract.
     */
    private Object orderPage(Req req) {
        String customerOrgId = blankToNull(req.str("customerOrgId"));
        String keywords = blankToNull(req.str("keywords"));
        Set<String> taken = new HashSet<>(strings(req.body().get("orderIds")));
        for (JsonObject c : contracts(req.orgId())) {
            taken.addAll(strings(c.get("orderIds")));
        }
        OrderModule orders = server.module(OrderModule.class);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : orders.orders(req.orgId())) {
            if (customerOrgId != null && !customerOrgId.equals(Json.str(o, "customerOrgId"))
                    || taken.contains(Json.str(o, "orderId")) || Json.integer(o, "status", 0) == 6) {
                continue;
            }
            JsonObject row = orders.listRow(o);
            if (!(Json.matches(keywords, row, "orderNo", "customerOrgName")
                    || row.getAsJsonArray("itemInfos").toString().contains(keywords))) {
                continue;
            }
            rows.add(row);
        }
        return req.page(rows);
    }

    // ---- invoices ----

    private JsonArray invoices(String contractId) {
        JsonArray out = new JsonArray();
        List<JsonObject> rows = store.where(INVOICES, r -> contractId.equals(Json.str(r, "contractId")));
        for (int i = rows.size() - 1; i >= 0; i--) {
            out.add(rows.get(i));
        }
        return out;
    }

    private Object saveInvoices(Req req) {
        JsonObject c = mine(req);
        int year = req.integer("contractYear", 0);
        int month = req.integer("contractMonth", 0);
        if (year <= 0) {
            throw new Fail(500, "请选择年份");
        }
        if (Json.integer(c, "contractType", 0) == 3 && (month < 1 || month > 12)) {
            throw new Fail(500, "请选择月份");
        }
        JsonElement list = req.body().get("invoiceBOList");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            throw new Fail(500, "请填写发票");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject i = e.getAsJsonObject();
            int invoiceType = Json.integer(i, "invoiceType", 0);
            BigDecimal amount = amountOf(i, "invoiceAmount");
            String time = blankToNull(Json.str(i, "invoiceTime"));
            if (invoiceType < 1 || invoiceType > 5 || blankToNull(Json.str(i, "invoiceNo")) == null || amount == null
                    || time == null || blankToNull(Json.str(i, "invoiceUrl")) == null) {
                throw new Fail(500, "填写必填项");
            }
            rows.add(Json.obj("invoiceId", store.newId(), "contractId", Json.str(c, "contractId"), "contractNo", Json.str(c, "contractNo"),
                    "contractYear", year, "contractMonth", Json.integer(c, "contractType", 0) == 3 ? month : 0,
                    "invoiceType", invoiceType, "invoiceNo", Json.str(i, "invoiceNo").trim(), "invoiceAmount", amount,
                    "writeOffAmount", BigDecimal.ZERO, "invoiceTime", date(time.length() > 10 ? time.substring(0, 10) : time),
                    "invoiceUrl", Json.str(i, "invoiceUrl"), "enclosureUrl", blankToNull(Json.str(i, "enclosureUrl")),
                    "remark", Json.str(i, "remark"), "salemanId", Json.str(i, "salemanId"), "salemanName", Json.str(i, "salemanName")));
        }
        for (JsonObject r : rows) {
            store.add(INVOICES, r);
        }
        return Reply.ok("保存成功");
    }

    private Object deleteInvoice(Req req) {
        String id = Json.str(mine(req), "contractId");
        String invoiceId = req.need("invoiceId");
        if (store.remove(INVOICES, r -> id.equals(Json.str(r, "contractId")) && invoiceId.equals(Json.str(r, "invoiceId"))) == 0) {
            throw new Fail(500, "发票不存在");
        }
        return Reply.ok("删除成功");
    }

    // ---- receivables and receipts ----

    /**
     * The receivables of a software contract, one per contract year (from the effective date, a
     * year each, while inside the term), named by the calendar year the contract year starts in:
     * the first year the total amount, later years the renewal amount.
     */
    private JsonArray plannedReceivables(JsonObject c) {
        if (Json.integer(c, "contractType", 0) != 2) {
            throw new Fail(500, "只有软件合同可生成应收");
        }
        JsonArray out = new JsonArray();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(longOf(c, "effectiveTime"));
        long expire = longOf(c, "expireTime");
        for (int i = 0; at.getTimeInMillis() <= expire; i++) {
            BigDecimal amount = i == 0 ? amountOrZero(c, "totalAmount") : amountOrZero(c, "customAmount");
            out.add(Json.obj("contractYear", at.get(Calendar.YEAR), "expectReceivableTime", at.getTimeInMillis(), "receivableAmount", amount));
            at.add(Calendar.YEAR, 1);
        }
        return out;
    }

    private Object saveReceivables(Req req) {
        JsonObject c = mine(req);
        String salemanId = blankToNull(req.str("salemanId"));
        if (salemanId == null) {
            throw new Fail(500, "请选择业务员");
        }
        if (Json.bool(c, "generateReceivable", false)) {
            throw new Fail(500, "已生成过应收");
        }
        for (JsonElement e : plannedReceivables(c)) {
            JsonObject r = e.getAsJsonObject();
            r.addProperty("receivableId", store.newId());
            r.addProperty("contractId", Json.str(c, "contractId"));
            r.addProperty("salemanId", salemanId);
            r.addProperty("salemanName", AccountModule.userName(store, salemanId));
            store.add(RECEIVABLES, r);
        }
        c.addProperty("generateReceivable", true);
        return Reply.ok("生成成功");
    }

    /** The contract's receivables (of one calendar year when given) with what was received against each. */
    private JsonArray receivables(JsonObject c, String year) {
        String id = Json.str(c, "contractId");
        JsonArray out = new JsonArray();
        for (JsonObject r : store.where(RECEIVABLES, r -> id.equals(Json.str(r, "contractId"))
                && (year == null || year.equals(Json.str(r, "contractYear"))))) {
            JsonObject row = r.deepCopy();
            String receivableId = Json.str(r, "receivableId");
            List<JsonObject> receipts = store.where(RECEIPTS, p -> receivableId.equals(Json.str(p, "receivableId")));
            BigDecimal receipt = sum(receipts, "receiptAmount");
            BigDecimal bad = sum(receipts, "badDebtAmount");
            row.add("receiptAmount", Json.tree(receipt));
            row.add("badDebtAmount", Json.tree(bad));
            row.add("paddingReceiptAmount", Json.tree(amountOrZero(r, "receivableAmount").subtract(receipt).subtract(bad)));
            if (!receipts.isEmpty()) {
                JsonObject last = receipts.get(receipts.size() - 1);
                row.add("receiptTime", last.get("receiptTime"));
                row.add("remark", last.get("remark"));
                row.add("settlementVouchers", last.get("settlementVouchers"));
            }
            out.add(row);
        }
        return out;
    }

    /**
     * Per calendar year of the term: its months inside the term and the year's amounts
     * (software: its receivables; operation service: its months' receipts).
     */
    private JsonArray yearAmounts(JsonObject c) {
        String id = Json.str(c, "contractId");
        int type = Json.integer(c, "contractType", 0);
        Calendar from = calendar(longOf(c, "effectiveTime"));
        Calendar to = calendar(longOf(c, "expireTime"));
        JsonArray out = new JsonArray();
        for (int year = from.get(Calendar.YEAR); year <= to.get(Calendar.YEAR); year++) {
            JsonArray months = new JsonArray();
            int first = year == from.get(Calendar.YEAR) ? from.get(Calendar.MONTH) + 1 : 1;
            int last = year == to.get(Calendar.YEAR) ? to.get(Calendar.MONTH) + 1 : 12;
            for (int m = first; m <= last; m++) {
                months.add(String.valueOf(m));
            }
            String y = String.valueOf(year);
            BigDecimal receivable = BigDecimal.ZERO;
            BigDecimal receipt = BigDecimal.ZERO;
            BigDecimal bad = BigDecimal.ZERO;
            if (type == 2) {
                for (JsonElement e : receivables(c, y)) {
                    receivable = receivable.add(amountOrZero(e.getAsJsonObject(), "receivableAmount"));
                    receipt = receipt.add(amountOrZero(e.getAsJsonObject(), "receiptAmount"));
                    bad = bad.add(amountOrZero(e.getAsJsonObject(), "badDebtAmount"));
                }
            } else if (type == 3) {
                List<JsonObject> rows = store.where(RECEIPTS, p -> id.equals(Json.str(p, "contractId")) && y.equals(Json.str(p, "contractYear")));
                receivable = sum(rows, "receivableAmount");
                receipt = sum(rows, "receiptAmount");
                bad = sum(rows, "badDebtAmount");
            }
            out.add(Json.obj("contractYear", year, "contractMonths", months, "receivableAmount", receivable, "receiptAmount", receipt,
                    "badDebtAmount", bad, "paddingReceiptAmount", receivable.subtract(receipt).subtract(bad)));
        }
        return out;
    }

    /** The receipt of a month (operation service), or of a year (software); null when none. */
    private Object receipt(Req req) {
        JsonObject c = mine(req);
        String id = Json.str(c, "contractId");
        String year = blankToNull(req.str("contractYear"));
        String month = blankToNull(req.str("contractMonth"));
        if (year == null) {
            throw new Fail(500, "请选择年份");
        }
        if (month != null) {
            JsonObject r = store.first(RECEIPTS, p -> id.equals(Json.str(p, "contractId")) && year.equals(Json.str(p, "contractYear"))
                    && month.equals(Json.str(p, "contractMonth")));
            return r == null ? null : receiptRow(c, r);
        }
        JsonArray rows = receivables(c, year);
        if (rows.size() == 0) {
            return null;
        }
        JsonObject out = Json.obj("contractId", id, "contractNo", Json.str(c, "contractNo"), "contractYear", Integer.parseInt(year));
        for (String f : new String[]{"receivableAmount", "receiptAmount", "badDebtAmount", "paddingReceiptAmount"}) {
            BigDecimal total = BigDecimal.ZERO;
            for (JsonElement e : rows) {
                total = total.add(amountOrZero(e.getAsJsonObject(), f));
            }
            out.add(f, Json.tree(total));
        }
        JsonObject last = rows.get(rows.size() - 1).getAsJsonObject();
        for (String f : new String[]{"receiptTime", "remark", "settlementVouchers"}) {
            if (last.has(f)) {
                out.add(f, last.get(f));
            }
        }
        return out;
    }

    private JsonObject receiptRow(JsonObject c, JsonObject r) {
        JsonObject row = r.deepCopy();
        BigDecimal receivable = amountOrZero(r, "receivableAmount");
        BigDecimal receipt = amountOrZero(r, "receiptAmount");
        row.add("paddingReceiptAmount", Json.tree(receivable.subtract(receipt).subtract(amountOrZero(r, "badDebtAmount"))));
        row.addProperty("receiptRate", rate(receipt, receivable));
        row.addProperty("contractNo", Json.str(c, "contractNo"));
        return row;
    }

    /**
     * Saves a receipt: against a receivable (software, by receivableId) or for a month of a year
     * (operation service). An existing one is updated with the fields sent, so the bad-debt entry
     * (only badDebtAmount) keeps the rest.
     */
    private Object saveReceipt(Req req) {
        JsonObject c = mine(req);
        String id = Json.str(c, "contractId");
        JsonObject b = req.body();
        String receivableId = blankToNull(Json.str(b, "receivableId"));
        JsonObject r;
        if (receivableId != null) {
            JsonObject receivable = store.first(RECEIVABLES, p -> id.equals(Json.str(p, "contractId")) && receivableId.equals(Json.str(p, "receivableId")));
            if (receivable == null) {
                throw new Fail(500, "应收不存在");
            }
            r = store.first(RECEIPTS, p -> receivableId.equals(Json.str(p, "receivableId")));
            if (r == null) {
                r = store.add(RECEIPTS, Json.obj("receiptId", store.newId(), "contractId", id, "receivableId", receivableId,
                        "contractYear", Json.integer(receivable, "contractYear", 0), "receivableAmount", amountOrZero(receivable, "receivableAmount")));
            }
        } else {
            int year = Json.integer(b, "contractYear", 0);
            int month = Json.integer(b, "contractMonth", 0);
            if (year <= 0) {
                throw new Fail(500, "请选择年份");
            }
            if (month < 1 || month > 12) {
                throw new Fail(500, "请选择月份");
            }
            r = store.first(RECEIPTS, p -> id.equals(Json.str(p, "contractId")) && Json.integer(p, "contractYear", 0) == year
                    && Json.integer(p, "contractMonth", 0) == month);
            if (r == null) {
                r = store.add(RECEIPTS, Json.obj("receiptId", store.newId(), "contractId", id, "contractYear", year, "contractMonth", month));
            }
            if (b.has("receivableAmount")) {
                r.add("receivableAmount", Json.tree(amountOf(b, "receivableAmount")));
            }
        }
        for (String f : new String[]{"receiptAmount", "badDebtAmount"}) {
            if (b.has(f)) {
                r.add(f, Json.tree(amountOf(b, f)));
            }
        }
        if (blankToNull(Json.str(b, "receiptTime")) != null) {
            r.addProperty("receiptTime", date(Json.str(b, "receiptTime")));
        }
        if (b.has("remark")) {
            r.addProperty("remark", Json.str(b, "remark"));
        }
        if (b.has("settlementVouchers") && b.get("settlementVouchers").isJsonArray()) {
            r.add("settlementVouchers", b.get("settlementVouchers"));
        }
        if (b.has("settlementMethod")) {
            r.addProperty("settlementMethod", Json.integer(b, "settlementMethod", 0));
        }
        c.addProperty("editAt", System.currentTimeMillis());
        return Reply.ok("保存成功");
    }

    /**
     * The monthly receipts of an operation-service contract in a year ("" = the current year when
     * inside the term, else the first): the year's totals and rates and one row per month.
     */
    private Object serviceReceipts(Req req) {
        JsonObject c = mine(req);
        String id = Json.str(c, "contractId");
        String year = blankToNull(req.str("contractYear"));
        if (year == null) {
            int now = Calendar.getInstance().get(Calendar.YEAR);
            int first = calendar(longOf(c, "effectiveTime")).get(Calendar.YEAR);
            int last = calendar(longOf(c, "expireTime")).get(Calendar.YEAR);
            year = String.valueOf(now >= first && now <= last ? now : first);
        }
        String y = year;
        List<JsonObject> rows = store.where(RECEIPTS, p -> id.equals(Json.str(p, "contractId")) && y.equals(Json.str(p, "contractYear"))
                && Json.integer(p, "contractMonth", 0) > 0);
        rows.sort(Comparator.comparingInt(p -> Json.integer(p, "contractMonth", 0)));
        JsonArray list = new JsonArray();
        for (JsonObject r : rows) {
            list.add(receiptRow(c, r));
        }
        BigDecimal receivable = sum(rows, "receivableAmount");
        BigDecimal receipt = sum(rows, "receiptAmount");
        double monthRate = 0;
        if (!rows.isEmpty()) {
            JsonObject month = rows.get(rows.size() - 1);
            Calendar today = Calendar.getInstance();
            for (JsonObject r : rows) {
                if (y.equals(String.valueOf(today.get(Calendar.YEAR))) && Json.integer(r, "contractMonth", 0) == today.get(Calendar.MONTH) + 1) {
                    month = r;
                }
            }
            monthRate = rate(amountOrZero(month, "receiptAmount"), amountOrZero(month, "receivableAmount"));
        }
        return Json.obj("receivableAmount", receivable, "receiptAmount", receipt, "yearReceiptRate", rate(receipt, receivable),
                "monthReceiptRate", monthRate, "receiptList", list);
    }

    /** A medical-device contract's receivable is its amount; its receipts are kept in the ERP's finance, not here. */
    private JsonObject equipmentTotals(JsonObject c) {
        BigDecimal receivable = Json.integer(c, "contractType", 0) == 1 ? amountOrZero(c, "contractAmount") : BigDecimal.ZERO;
        return Json.obj("receivableAmount", receivable, "receiptAmount", BigDecimal.ZERO, "badDebtAmount", BigDecimal.ZERO,
                "paddingReceiptAmount", receivable);
    }

    /** Receivable, received and bad debt of a contract, as the details' header shows them. */
    private BigDecimal[] totals(JsonObject c) {
        String id = Json.str(c, "contractId");
        int type = Json.integer(c, "contractType", 0);
        List<JsonObject> receipts = store.where(RECEIPTS, p -> id.equals(Json.str(p, "contractId")));
        BigDecimal receivable = type == 1 ? amountOrZero(c, "contractAmount")
                : type == 2 ? sum(store.where(RECEIVABLES, r -> id.equals(Json.str(r, "contractId"))), "receivableAmount")
                : sum(receipts, "receivableAmount");
        return new BigDecimal[]{receivable, sum(receipts, "receiptAmount"), sum(receipts, "badDebtAmount")};
    }

    // ---- people pickers ----

    private Object salemen(Req req) {
        String name = blankToNull(req.str("salemanName"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : server.accounts().usersOf(req.orgId())) {
            if (Json.matches(name, u, "realName")) {
                rows.add(Json.obj("userId", Json.str(u, "userId"), "salemanId", Json.str(u, "userId"),
                        "salemanName", Json.str(u, "realName"), "mobile", Json.str(u, "mobile"),
                        "userLoginName", Json.str(u, "loginName"), "imageUrl", Json.str(u, "imageUrl")));
            }
        }
        return req.page(rows);
    }

    private Object listUsers(Req req) {
        String keywords = blankToNull(req.str("keywords"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : server.accounts().usersOf(req.orgId())) {
            if (Json.matches(keywords, u, "realName", "mobile")) {
                rows.add(Json.obj("userId", Json.str(u, "userId"), "realName", Json.str(u, "realName"),
                        "userName", Json.str(u, "loginName"), "mobile", Json.str(u, "mobile"), "orgId", req.orgId(),
                        "deptName", Json.str(u, "deptName"), "imageUrl", Json.str(u, "imageUrl"), "leaderId", Json.str(u, "leaderId")));
            }
        }
        return Store.page(rows, req.integer("current", 1), req.integer("pageSize", 100));
    }

    // ---- teams ----

    /** The contract's three groups with their users, as erp/business/group/list answers them. */
    private List<JsonObject> groups(String contractId) {
        List<JsonObject> out = new ArrayList<>();
        for (int dept = 1; dept <= 3; dept++) {
            int d = dept;
            JsonArray users = new JsonArray();
            for (JsonObject t : store.where(TEAMS, t -> team(t, contractId) && Json.integer(t, "deptType", 0) == d)) {
                JsonObject u = server.accounts().user(Json.str(t, "userId"));
                if (u != null) {
                    users.add(Json.obj("userId", Json.str(u, "userId"), "realName", Json.str(u, "realName"),
                            "mobile", Json.str(u, "mobile"), "deptName", Json.str(u, "deptName"), "director", Json.bool(t, "director", false),
                            "member", true, "memberCreateTime", Json.str(t, "memberCreateTime"), "deptType", d));
                }
            }
            out.add(Json.obj("deptType", d, "deptTypeName", DEPT_NAMES[d], "users", users));
        }
        return out;
    }

    /**
     * Replaces the team from the form's groups ({deptType, users:[{userId}]}). The sales group's
     * first user is its director; an empty sales group gets the saving user.
     */
    private void saveTeams(String contractId, JsonElement groups, String userId) {
        store.remove(TEAMS, t -> team(t, contractId));
        String stamp = time(System.currentTimeMillis()) + ":00";
        if (groups != null && groups.isJsonArray()) {
            for (JsonElement g : groups.getAsJsonArray()) {
                int dept = Json.integer(g.getAsJsonObject(), "deptType", 0);
                JsonElement users = g.getAsJsonObject().get("users");
                if (dept < 1 || dept > 3 || users == null || !users.isJsonArray()) {
                    continue;
                }
                Set<String> ids = new LinkedHashSet<>(strings(users, "userId"));
                for (String id : ids) {
                    if (server.accounts().user(id) != null) {
                        store.add(TEAMS, Json.obj("businessId", contractId, "businessType", 3, "deptType", dept, "userId", id,
                                "director", dept == 1 && director(contractId) == null, "memberCreateTime", stamp));
                    }
                }
            }
        }
        if (director(contractId) == null) {
            store.add(TEAMS, Json.obj("businessId", contractId, "businessType", 3, "deptType", 1, "userId", userId,
                    "director", true, "memberCreateTime", stamp));
        }
    }

    private static boolean team(JsonObject t, String contractId) {
        return contractId.equals(Json.str(t, "businessId")) && Json.integer(t, "businessType", 0) == 3;
    }

    private String director(String contractId) {
        JsonObject t = store.first(TEAMS, r -> team(r, contractId) && Json.integer(r, "deptType", 0) == 1 && Json.bool(r, "director", false));
        return t == null ? null : Json.str(t, "userId");
    }

    private Set<String> members(String contractId) {
        Set<String> out = new HashSet<>();
        for (JsonObject t : store.where(TEAMS, t -> team(t, contractId))) {
            out.add(Json.str(t, "userId"));
        }
        return out;
    }

    // ---- helpers ----

    private List<JsonObject> contracts(String orgId) {
        return store.where(CONTRACTS, c -> orgId.equals(Json.str(c, "orgId")));
    }

    /** The caller's org's contract named by the request's contractId. */
    private JsonObject mine(Req req) {
        return mine(req.orgId(), req.need("contractId"));
    }

    private JsonObject mine(String orgId, String contractId) {
        return store.own(orgId, CONTRACTS, "contractId", contractId, "合同不存在");
    }

    /** The ids of orders a contract may link: the org's, the customer's, and not linked to another contract. */
    private JsonArray checkedOrders(String orgId, JsonElement ids, String customerOrgId, String contractId) {
        JsonArray out = new JsonArray();
        for (String orderId : new LinkedHashSet<>(strings(ids))) {
            JsonObject o = store.find(OrderModule.ORDERS, "orderId", orderId);
            if (o == null || !orgId.equals(Json.str(o, "orgId")) || !customerOrgId.equals(Json.str(o, "customerOrgId"))) {
                throw new Fail(500, "订单不属于该客户");
            }
            JsonObject other = store.first(CONTRACTS, c -> !Json.str(c, "contractId").equals(contractId)
                    && Json.contains(c.getAsJsonArray("orderIds"), orderId));
            if (other != null) {
                throw new Fail(500, "订单" + Json.str(o, "orderNo") + "已关联合同" + Json.str(other, "contractNo"));
            }
            out.add(orderId);
        }
        return out;
    }

    private JsonObject customer(String orgId, String partnerOrgId) {
        return partnerOrgId == null ? null : store.first("customers", r -> partnerOrgId.equals(Json.str(r, "partnerOrgId"))
                && (r.get("orgId") == null || orgId.equals(Json.str(r, "orgId"))));
    }

    private int state(JsonObject c) {
        if (Json.bool(c, "archived", false)) {
            return 6;
        }
        if (Json.bool(c, "draft", false)) {
            return 1;
        }
        long today = startOfToday();
        return today < longOf(c, "effectiveTime") ? 3 : today > longOf(c, "expireTime") ? 5 : 4;
    }

    /** Expires within 30 days (and not yet) while in force or about to be. */
    private boolean advent(JsonObject c) {
        int state = state(c);
        long expire = longOf(c, "expireTime");
        long today = startOfToday();
        return (state == 3 || state == 4) && expire >= today && expire <= today + 30 * DAY;
    }

    private static BigDecimal amount(JsonObject c) {
        return Json.integer(c, "contractType", 0) == 1 ? number(Json.str(c, "contractAmount")) : number(Json.str(c, "totalAmount"));
    }

    private String newContractNo() {
        String prefix = "HT" + new SimpleDateFormat("yyyyMMdd").format(new Date());
        for (int seq = 1; ; seq++) {
            String no = prefix + String.format("%03d", seq);
            if (store.find(CONTRACTS, "contractNo", no) == null) {
                return no;
            }
        }
    }

    private static boolean intersects(Set<String> a, Set<String> b) {
        for (String s : a) {
            if (b.contains(s)) {
                return true;
            }
        }
        return false;
    }

    private static List<String> strings(JsonElement array) {
        List<String> out = new ArrayList<>();
        if (array != null && array.isJsonArray()) {
            for (JsonElement e : array.getAsJsonArray()) {
                if (!e.isJsonNull() && !e.getAsString().isEmpty()) {
                    out.add(e.getAsString());
                }
            }
        }
        return out;
    }

    private static List<String> strings(JsonElement array, String field) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : array.getAsJsonArray()) {
            String s = Json.str(e.getAsJsonObject(), field);
            if (s != null && !s.isEmpty()) {
                out.add(s);
            }
        }
        return out;
    }

    private static String blankToNull(String s) {
        return s == null || s.trim().isEmpty() ? null : s.trim();
    }

    private static BigDecimal number(String s) {
        if (blankToNull(s) == null) {
            return null;
        }
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A money field of a request: null when blank; a Fail when not a number. */
    private static BigDecimal amountOf(JsonObject b, String field) {
        String s = blankToNull(Json.str(b, field));
        if (s == null) {
            return null;
        }
        BigDecimal n = number(s);
        if (n == null || n.signum() < 0) {
            throw new Fail(500, "金额格式不正确");
        }
        return n;
    }

    private static BigDecimal amountOrZero(JsonObject o, String field) {
        BigDecimal n = number(Json.str(o, field));
        return n == null ? BigDecimal.ZERO : n;
    }

    private static BigDecimal sum(List<JsonObject> rows, String field) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject r : rows) {
            total = total.add(amountOrZero(r, field));
        }
        return total;
    }

    private static double rate(BigDecimal part, BigDecimal whole) {
        return whole.signum() == 0 ? 0 : part.divide(whole, 4, RoundingMode.HALF_UP).doubleValue();
    }

    private static Long longOf(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsLong();
    }

    /** "yyyy-MM-dd" to the ms of that day's start; a Fail when not a date. */
    private static long date(String text) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            f.setLenient(false);
            return f.parse(text.trim()).getTime();
        } catch (ParseException e) {
            throw new Fail(500, "日期格式不正确");
        }
    }

    private static String day(Long ms) {
        return ms == null ? null : new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(ms));
    }

    private static Calendar calendar(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        return c;
    }

    private static long startOfToday() {
        return date(day(System.currentTimeMillis()));
    }

    private static long startOfWeek() {
        Calendar c = calendar(startOfToday());
        int back = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        c.add(Calendar.DAY_OF_MONTH, -back);
        return c.getTimeInMillis();
    }
}
