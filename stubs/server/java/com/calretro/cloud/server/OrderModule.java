// Part of the server stand-in (stubs/server), the in-memory replacement for the app's server.
package com.calretro.cloud.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Sell orders (销售订货单): saved, submitted, listed, searched and moved through their states.
 * Tables in the store:
 * <ul>
 * <li>"sellOrders": one row per order in the shape of the detail answer (OrderDetailsVo.content)
 * plus {orgId (the selling org), contactId (the customer's), amount (= sellAmount), the list
 * row's salemanName, itemInfos and unOutQty, createUserId, warehouseId, deliverTime, receiveTime,
 * sellNotaxAmount, stockoutQty, rejectRemark}. status: 1 待提交, 2 审批中, 3 待出库, 4 部分出库,
 * 5 已终止, 6 已作废, 7 已完成; processStatus "4" rejected, "5" withdrawn, null otherwise.</li>
 * <li>"workflowProcesses": one row per approval process of an order: {processId, processType 36,
 * bizId (= orderId), orgId, orderNo, orgName (the customer), amount, sponsorId, sponsorName,
 * sponsorTime, processStatus (1 in review, 2 approved, 4 rejected, 5 withdrawn), sellType, urgent,
 * progressList:[{auditType (null = the submission, "1" 或签), status (1 done, 2 pending, 3 approved,
 * 4 rejected, 5 withdrawn), tasks:[{assigneeId, assigneeName, status (1 submitter, 2 pending, 3
 * approved, 4 rejected, 5 withdrawn), taskType, addTime, remark}]}]}. The approvals module moves
 * these and the order (status 3 when approved; 1 with processStatus "4" when rejected).</li>
 * </ul>
 * Customers (with their invoice data) and their offices are read from the customer and office
 * modules' tables ("customers" by partnerOrgId, "departments" by contactId). The product catalogue,
 * warehouses, distributors, the price setup and whether sell orders need approval come from
 * server/order.json.
 */
public class OrderModule {
    public static final String ORDERS = "sellOrders";
    public static final String PROCESSES = "workflowProcesses";
    static final String CUSTOMERS = "customers";
    static final String OFFICES = "departments";
    private static final String APP = "aek-mspp/app/";

    private final StubServer server;
    private final Store store;
    private final JsonObject data;
    private int seq;

    public OrderModule(StubServer server) {
        this.server = server;
        this.store = server.store();
        JsonElement d = Json.resource("order.json");
        this.data = d != null ? d.getAsJsonObject() : new JsonObject();
        server.post(APP + "erp/sellOrder/page", this::page);
        server.post(APP + "erp/sellOrder/detail", this::detail);
        server.post(APP + "erp/order/sell/saveAndSubmit", req -> saved(save(req.orgId(), req.userId(), req.body(), true)));
        server.post(APP + "erp/sellOrder/save", req -> saved(save(req.orgId(), req.userId(), req.body(), false)));
        server.post(APP + "erp/common/workflow/verify-workflow", this::verifyWorkflow);
        server.post(APP + "erp/setup/bizSetup/load", this::setup);
        server.post(APP + "erp/setup/warehouse/listMyWarehouses", req -> array("warehouses"));
        server.post(APP + "contact-partners/erp/order/sell/getContactPartnerInfo", this::partnerInfo);
        server.post(APP + "contact-partners/erp/contacts/get/customer/invoice", this::invoices);
        server.post(APP + "contact-partners/erp/contacts/search/distributor/list", this::distributors);
        server.post(APP + "erp/inventory/all-product/page-for-sell", this::products);
        server.post(APP + "erp/order/sell/cancel", this::cancel);
        server.post(APP + "erp/order/sell/end", this::end);
        server.post(APP + "erp/order/sell/withdraw", this::withdraw);
        server.post(APP + "erp/simple/sell/order/reject", this::reject);
        server.post(APP + "erp/sellOrder/auditProcess", this::auditProcess);
    }

    // ---- endpoints ----

    private Object page(Req req) {
        JsonObject b = req.body();
        String orgId = req.str("currentOrgId") != null ? req.str("currentOrgId") : req.orgId();
        JsonArray status = b.has("status") && b.get("status").isJsonArray() ? b.getAsJsonArray("status") : null;
        String sourceType = req.str("sourceType");
        String urgent = req.str("urgent");
        String start = req.str("startTime");
        String end = req.str("endTime");
        String keywords = req.str("keywords");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : orders(orgId)) {
            if (status != null && status.size() > 0 && !Json.contains(status, Json.str(o, "status"))) {
                continue;
            }
            if (sourceType != null && !sourceType.isEmpty() && !sourceType.equals(Json.str(o, "sourceType"))) {
                continue;
            }
            if (urgent != null && !urgent.isEmpty() && Boolean.parseBoolean(urgent) != Json.bool(o, "urgent", false)) {
                continue;
            }
            String day = day(o.get("createdAt").getAsLong());
            if (start != null && !start.isEmpty() && day.compareTo(start) < 0
                    || end != null && !end.isEmpty() && day.compareTo(end) > 0) {
                continue;
            }
            if (keywords != null && !keywords.trim().isEmpty() && !matches(o, keywords.trim())) {
                continue;
            }
            rows.add(listRow(o));
        }
        return req.page(rows);
    }

    private Object detail(Req req) {
        return mine(req, req.need("orderId")).deepCopy();
    }

    private static Reply saved(JsonObject order) {
        return Reply.ok(Json.integer(order, "status", 0) == 2 ? "提交成功，等待审批" : "保存成功");
    }

    private Object verifyWorkflow(Req req) {
        // 1: sell orders go through approval (saveAndSubmit); 3: none, saved straight (sellOrder/save)
        return Json.obj("type", Json.bool(data, "approval", false) ? 1 : 3);
    }

    private Object setup(Req req) {
        JsonObject setup = data.has("setup") ? data.getAsJsonObject("setup") : new JsonObject();
        return Json.obj("orgId", req.orgId(), "bizType", req.integer("bizType", 2), "setup", Json.GSON.toJson(setup));
    }

    private Object partnerInfo(Req req) {
        String partnerOrgId = req.need("partnerOrgId");
        JsonObject c = customer(partnerOrgId);
        if (c == null) {
            throw new Fail(500, "客户不存在");
        }
        JsonArray offices = new JsonArray();
        String contactId = Json.str(c, "contactId");
        for (JsonObject o : store.where(OFFICES, o -> contactId != null && contactId.equals(Json.str(o, "contactId"))
                || partnerOrgId.equals(Json.str(o, "customerOrgId")))) {
            offices.add(Json.obj("officeId", Json.str(o, "officeId"), "officeName", Json.str(o, "officeName"),
                    "customerOrgId", partnerOrgId, "customerName", Json.str(c, "partnerOrgName"),
                    "bedNum", Json.str(o, "bedNum"), "officeLocation", Json.str(o, "officeLocation"),
                    "directorId", Json.str(o, "directorId"), "directorName", Json.str(o, "directorName")));
        }
        JsonObject out = Json.obj("orgId", req.orgId(), "partnerOrgId", partnerOrgId, "contactId", contactId,
                "partnerOrgName", Json.str(c, "partnerOrgName"),
                "standardPartnerOrgName", Json.str(c, "standardPartnerOrgName"),
                "contactName", Json.str(c, "contactName"), "customerSectionOfficeVOList", offices);
        for (String f : new String[]{"contactPhone", "contactAddress", "contactAddressDetail", "contactProvinceCode",
                "contactCityCode", "contactDistrictCode", "contactProvince", "contactCity", "contactDistrict", "secondLvlAddr"}) {
            out.addProperty(f, Json.str(c, f));
        }
        return out;
    }

    private Object invoices(Req req) {
        JsonArray out = new JsonArray();
        JsonObject invoice = invoiceOf(customer(req.need("partnerOrgId")));
        if (invoice != null) {
            out.add(invoice);
        }
        return out;
    }

    private Object distributors(Req req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : array("distributors")) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            d.addProperty("customerOrgId", req.str("partnerOrgId"));
            out.add(d);
        }
        return out;
    }

    private Object products(Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : array("products")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("orgId", req.orgId());
            p.addProperty("customerOrgId", req.str("customerOrgId"));
            p.addProperty("giveaway", false);
            rows.add(p);
        }
        return req.page(rows);
    }

    private Object cancel(Req req) {
        JsonObject o = mine(req, req.need("orderId"));
        int status = Json.integer(o, "status", 0);
        if (status != 1 && status != 3) {
            throw new Fail(500, "当前状态不可作废");
        }
        o.addProperty("status", 6);
        return Reply.ok("作废成功");
    }

    private Object end(Req req) {
        JsonObject o = mine(req, req.need("orderId"));
        if (Json.integer(o, "status", 0) != 4) {
            throw new Fail(500, "只有部分出库的订单可以终止");
        }
        o.addProperty("status", 5);
        return Reply.ok("终止成功");
    }

    private Object withdraw(Req req) {
        JsonObject o = mine(req, req.need("bizId"));
        if (Json.integer(o, "status", 0) != 2) {
            throw new Fail(500, "只有审批中的订单可以撤回");
        }
        JsonObject p = process(Json.str(o, "processId"));
        if (p != null) {
            p.addProperty("processStatus", 5);
            for (JsonElement s : p.getAsJsonArray("progressList")) {
                JsonObject step = s.getAsJsonObject();
                if (Json.integer(step, "status", 0) == 2) {
                    step.addProperty("status", 5);
                    for (JsonElement t : step.getAsJsonArray("tasks")) {
                        if (Json.integer(t.getAsJsonObject(), "status", 2) == 2) {
                            t.getAsJsonObject().addProperty("status", 5);
                            t.getAsJsonObject().addProperty("addTime", System.currentTimeMillis());
                        }
                    }
                }
            }
        }
        o.addProperty("status", 1);
        o.addProperty("processStatus", "5");
        return Reply.ok("撤回成功");
    }

    private Object reject(Req req) {
        JsonObject o = mine(req, req.need("orderId"));
        if (Json.integer(o, "status", 0) != 1) {
            throw new Fail(500, "当前状态不可拒单");
        }
        o.addProperty("whReject", true);
        o.addProperty("processStatus", "4");
        o.addProperty("rejectRemark", req.need("remark"));
        return Reply.ok("拒单成功");
    }

    private Object auditProcess(Req req) {
        JsonObject p = process(req.need("processId"));
        if (p == null) {
            throw new Fail(500, "审批流程不存在");
        }
        return Json.obj("processId", Json.str(p, "processId"), "progressList", p.get("progressList").deepCopy());
    }

    // ---- for tests and other modules ----

    /** The org's orders (live rows), newest first. */
    public List<JsonObject> orders(String orgId) {
        List<JsonObject> rows = store.where(ORDERS, o -> orgId == null || orgId.equals(Json.str(o, "orgId")));
        List<JsonObject> newestFirst = new ArrayList<>();
        for (int i = rows.size() - 1; i >= 0; i--) {
            newestFirst.add(rows.get(i));
        }
        newestFirst.sort(Comparator.comparingLong((JsonObject o) -> o.get("createdAt").getAsLong()).reversed());
        return newestFirst;
    }

    /** An order's row (live), or null. */
    public JsonObject order(String orderId) {
        return store.find(ORDERS, "orderId", orderId);
    }

    /** An approval process's row (live), or null. */
    public JsonObject process(String processId) {
        return store.find(PROCESSES, "processId", processId);
    }

    /** An order as a row of the order lists (OrderPageVo.content.data). */
    public JsonObject listRow(JsonObject o) {
        JsonArray itemInfos = new JsonArray();
        for (JsonElement g : o.getAsJsonArray("addressAndItemInfos")) {
            for (JsonElement i : g.getAsJsonObject().getAsJsonArray("orderItemInfos")) {
                JsonObject item = i.getAsJsonObject();
                itemInfos.add(Json.obj("id", Json.integer(item, "id", 0), "itemId", Json.str(item, "itemId"),
                        "orderId", Json.str(o, "orderId"), "productName", Json.str(item, "productName")));
            }
        }
        JsonObject row = Json.obj("itemInfos", itemInfos);
        for (String f : new String[]{"id", "orderId", "orderNo", "customerOrgId", "customerOrgName", "customerOrgType",
                "sellType", "urgent", "createdAt", "status", "whReject", "processStatus", "sellAmount", "sellQty",
                "sellCategory", "warehouseName", "stockoutQty"}) {
            if (o.has(f)) {
                row.add(f, o.get(f));
            }
        }
        JsonArray salemen = o.getAsJsonArray("salemanInfos");
        row.addProperty("salemanName", salemen.size() > 0 ? Json.str(salemen.get(0).getAsJsonObject(), "salemanName") : null);
        row.addProperty("unOutQty", Json.integer(o, "sellQty", 0) - Json.integer(o, "stockoutQty", 0));
        return row;
    }

    /**
     * Saves a SaveOrderBO (the body the order form sends) for the user of the org, as the submit
     * endpoints do: a new order without orderId, else the org's order in state 1; submitted for
     * approval (state 2) when {@code submit} and order.json asks for approval, else state 3.
     * Returns the order's row.
     */
    public JsonObject save(String orgId, String userId, JsonObject b, boolean submit) {
        String customerOrgId = b.has("customerOrgId") ? Json.str(b, "customerOrgId") : Json.str(b, "partnerOrgId");
        if (customerOrgId == null || customerOrgId.isEmpty()) {
            throw new Fail(500, "请选择客户");
        }
        JsonArray itemList = b.has("itemList") && b.get("itemList").isJsonArray() ? b.getAsJsonArray("itemList") : new JsonArray();
        if (itemList.size() == 0) {
            throw new Fail(500, "请选择产品");
        }
        String orderId = Json.str(b, "orderId");
        JsonObject order;
        if (orderId == null || orderId.isEmpty()) {
            order = Json.obj("orderId", store.newId(), "orderNo", newOrderNo(), "orgId", orgId,
                    "createUserId", userId, "createUser", realName(userId),
                    "salemanInfos", salemen(userId), "processId", null, "processStatus", null,
                    "whReject", false, "stockoutQty", 0);
            order.addProperty("id", Integer.parseInt(Json.str(order, "orderId")));
            order.addProperty("sourceType", Json.integer(b, "sourceType", 3));
        } else {
            order = store.own(orgId, ORDERS, "orderId", orderId, "订单不存在");
            if (Json.integer(order, "status", 0) != 1) {
                throw new Fail(500, "当前状态不可提交");
            }
        }
        JsonObject customer = customer(customerOrgId);
        order.addProperty("customerOrgId", customerOrgId);
        order.addProperty("contactId", customer != null ? Json.str(customer, "contactId") : null);
        order.addProperty("customerOrgName", Json.str(b, "customerOrgName"));
        order.addProperty("customerOrgType", customer != null ? Json.integer(customer, "partnerOrgType", 4) : 4);
        order.addProperty("sellType", Json.integer(b, "sellType", 1));
        order.addProperty("urgent", Json.bool(b, "urgent", false));
        order.addProperty("payableType", Json.integer(b, "payableType", 1));
        order.addProperty("sellAdvanceAmount", Json.str(b, "sellAdvanceAmount"));
        order.addProperty("invoiceType", Json.integer(b, "invoiceType", 0));
        order.add("invoiceInfo", invoiceInfo(customer, Json.str(b, "invoiceId")));
        order.addProperty("distributorId", Json.str(b, "distributorId"));
        order.addProperty("distributorName", Json.str(b, "distributorName"));
        order.addProperty("receiveName", Json.str(b, "receiveName"));
        order.addProperty("receivePhone", Json.str(b, "receivePhone"));
        JsonObject address = b.has("address") && b.get("address").isJsonObject() ? b.getAsJsonObject("address").deepCopy() : new JsonObject();
        order.add("address", address);
        order.addProperty("receiveAddress", addressText(address));
        order.addProperty("remark", Json.str(b, "remark"));
        long createTime = b.has("createTime") ? b.get("createTime").getAsLong() : 0;
        order.addProperty("createdAt", createTime > 0 ? createTime : System.currentTimeMillis());
        if (b.has("deliverTime")) {
            order.add("deliverTime", b.get("deliverTime"));
            order.add("receiveTime", b.get("receiveTime"));
        }
        if (b.has("warehouseId")) {
            order.addProperty("warehouseId", Json.str(b, "warehouseId"));
            order.addProperty("warehouseName", Json.str(b, "warehouseName"));
        }
        items(order, itemList);
        JsonObject row = listRow(order);
        order.add("salemanName", row.get("salemanName"));
        order.add("itemInfos", row.get("itemInfos"));
        order.add("unOutQty", row.get("unOutQty"));

        boolean approval = submit && Json.bool(data, "approval", false);
        order.addProperty("whReject", false);
        order.add("processStatus", null);
        if (approval) {
            order.addProperty("status", 2);
            order.addProperty("processId", newProcess(order, userId));
        } else {
            order.addProperty("status", 3);
        }
        if (orderId == null || orderId.isEmpty()) {
            store.add(ORDERS, order);
        }
        return order;
    }

    // ---- helpers ----

    private JsonObject mine(Req req, String orderId) {
        return store.own(req.orgId(), ORDERS, "orderId", orderId, "订单不存在");
    }

    private JsonArray array(String name) {
        return data.has(name) ? data.getAsJsonArray(name).deepCopy() : new JsonArray();
    }

    private String newOrderNo() {
        return "XS" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", ++seq);
    }

    private static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    private static boolean matches(JsonObject o, String kw) {
        if (contains(Json.str(o, "orderNo"), kw) || contains(Json.str(o, "customerOrgName"), kw)) {
            return true;
        }
        for (JsonElement g : o.getAsJsonArray("addressAndItemInfos")) {
            for (JsonElement i : g.getAsJsonObject().getAsJsonArray("orderItemInfos")) {
                if (contains(Json.str(i.getAsJsonObject(), "productName"), kw)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean contains(String s, String kw) {
        return s != null && s.contains(kw);
    }

    private String realName(String userId) {
        JsonObject u = server.accounts().user(userId);
        return u == null ? null : Json.str(u, "realName");
    }

    private JsonArray salemen(String userId) {
        JsonObject u = server.accounts().user(userId);
        JsonArray out = new JsonArray();
        if (u != null) {
            out.add(Json.obj("salemanBy", userId, "salemanName", Json.str(u, "realName"), "phone", Json.str(u, "mobile")));
        }
        return out;
    }

    /** Fills the order's groups (one per department) and its totals from SaveOrderBO.itemList. */
    private void items(JsonObject order, JsonArray itemList) {
        JsonArray groups = new JsonArray();
        BigDecimal amount = BigDecimal.ZERO;
        BigDecimal noTax = BigDecimal.ZERO;
        int qty = 0;
        Set<String> kinds = new LinkedHashSet<>();
        String where = Json.str(order, "receiveAddress");
        for (JsonElement e : itemList) {
            JsonObject group = e.getAsJsonObject();
            String addressId = Json.str(group, "addressId");
            String addressData = Json.str(group, "addressData");
            JsonArray items = new JsonArray();
            JsonArray sellItems = group.has("sellItemList") && group.get("sellItemList").isJsonArray()
                    ? group.getAsJsonArray("sellItemList") : new JsonArray();
            for (JsonElement s : sellItems) {
                JsonObject p = s.getAsJsonObject();
                int n = Json.integer(p, "sellQty", 0);
                BigDecimal price = decimal(p.has("salePrice") ? Json.str(p, "salePrice") : Json.str(p, "sellPrice"));
                BigDecimal rate = decimal(Json.str(p, "taxRate"));
                BigDecimal line = price.multiply(BigDecimal.valueOf(n));
                BigDecimal priceNoTax = beforeTax(price, rate).setScale(2, RoundingMode.HALF_UP);
                amount = amount.add(line);
                noTax = noTax.add(beforeTax(line, rate));
                qty += n;
                kinds.add(Json.str(p, "productCatalogId"));
                String itemId = store.newId();
                items.add(Json.obj("id", Integer.parseInt(itemId), "itemId", itemId, "addressId", addressId,
                        "productCatalogId", Json.str(p, "productCatalogId"), "productName", Json.str(p, "productName"),
                        "materialsName", Json.str(p, "materialsName"), "productCode", Json.str(p, "productCode"),
                        "materialsSku", Json.str(p, "materialsSku"), "materialsModel", Json.str(p, "materialsModel"),
                        "factoryName", Json.str(p, "factoryName"), "brandName", Json.str(p, "brandName"),
                        "certificateNo", Json.str(p, "certificateNo"), "skuUnitId", Json.str(p, "skuUnitId"),
                        "skuUnitValue", Json.str(p, "skuUnitName"), "skuUnitName", Json.str(p, "skuUnitName"),
                        "taxRate", rate, "sellPrice", price, "salePrice", price, "sellPriceNoTax", priceNoTax,
                        "sellQty", n, "sellAmount", line, "stockoutQty", 0, "giveaway", Json.bool(p, "giveaway", false),
                        "productPrice", p.get("productPrice"), "customerProductName", Json.str(p, "customerProductName"),
                        "customerProductCode", Json.str(p, "customerProductCode"), "remark", Json.str(p, "remark")));
            }
            String addressString = (addressData == null ? "" : addressData) + (where == null || where.isEmpty() ? "" : " " + where);
            groups.add(Json.obj("addressId", addressId, "addressData", addressData, "addressString", addressString.trim(),
                    "receiverName", Json.str(order, "receiveName"), "receiverPhone", Json.str(order, "receivePhone"),
                    "orderItemInfos", items));
        }
        order.add("addressAndItemInfos", groups);
        order.addProperty("sellAmount", amount);
        order.addProperty("amount", amount);
        order.addProperty("sellNotaxAmount", noTax.setScale(2, RoundingMode.HALF_UP));
        order.addProperty("sellQty", qty);
        order.addProperty("sellCategory", kinds.size());
    }

    /** An amount before tax by the order form's rule (NewOrderActivity): amount × (1 − rate). */
    static BigDecimal beforeTax(BigDecimal amount, BigDecimal rate) {
        return amount.subtract(amount.multiply(rate));
    }

    private static BigDecimal decimal(String s) {
        try {
            return s == null || s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String addressText(JsonObject address) {
        StringBuilder sb = new StringBuilder();
        for (String level : new String[]{"province", "city", "district"}) {
            if (address.has(level) && address.get(level).isJsonObject()) {
                String name = Json.str(address.getAsJsonObject(level), "name");
                if (name != null) {
                    sb.append(name);
                }
            }
        }
        String detail = Json.str(address, "detailAddress");
        return sb.append(detail == null ? "" : detail).toString();
    }

    /**
     * A new approval process for the order: the submission, then one step any user of the org may
     * approve; each approver gets a message that leads to it (jumpType 8).
     */
    private String newProcess(JsonObject order, String sponsorId) {
        long now = System.currentTimeMillis();
        String processId = store.newId();
        JsonArray submitted = new JsonArray();
        submitted.add(Json.obj("assigneeId", sponsorId, "assigneeName", realName(sponsorId), "status", 1, "taskType", 1, "addTime", now));
        JsonArray approvers = new JsonArray();
        for (JsonObject u : server.accounts().usersOf(Json.str(order, "orgId"))) {
            approvers.add(Json.obj("assigneeId", Json.str(u, "userId"), "assigneeName", Json.str(u, "realName"), "status", 2, "taskType", 2));
        }
        JsonArray steps = new JsonArray();
        steps.add(Json.obj("auditType", null, "status", 1, "tasks", submitted));
        steps.add(Json.obj("auditType", "1", "status", 2, "tasks", approvers));
        JsonObject process = store.add(PROCESSES, Json.obj("processId", processId, "processType", 36, "bizId", Json.str(order, "orderId"),
                "orgId", Json.str(order, "orgId"), "orderNo", Json.str(order, "orderNo"),
                "orgName", Json.str(order, "customerOrgName"), "amount", order.get("sellAmount"),
                "sponsorId", sponsorId, "sponsorName", realName(sponsorId), "sponsorTime", now, "processStatus", 1,
                "sellType", Json.integer(order, "sellType", 1), "urgent", Json.bool(order, "urgent", false),
                "progressList", steps));
        String jump = Json.GSON.toJson(Json.pick(process, "processId", "bizId", "sponsorName", "urgent", "sponsorTime", "processStatus", "processType"));
        for (JsonElement a : approvers) {
            server.module(HomeModule.class).send(Json.str(a.getAsJsonObject(), "assigneeId"), 1, "销售订单审批",
                    realName(sponsorId) + "提交的销售订单" + Json.str(order, "orderNo") + "待您审批", 8, jump);
        }
        return processId;
    }

    /** The customer (customer module's row) whose partnerOrgId is given, or null. */
    private JsonObject customer(String partnerOrgId) {
        return partnerOrgId == null ? null : store.find(CUSTOMERS, "partnerOrgId", partnerOrgId);
    }

    /** The customer's invoice data as an invoice-title row (OrderInvoiceVo.content[]), or null. */
    private static JsonObject invoiceOf(JsonObject customer) {
        if (customer == null) {
            return null;
        }
        JsonElement e = customer.has("invoice") ? customer.get("invoice") : customer.get("customerInvoiceMessage");
        if (e == null || !e.isJsonObject() || Json.str(e.getAsJsonObject(), "invoiceOrgName") == null) {
            return null;
        }
        JsonObject i = e.getAsJsonObject();
        String address = Json.str(i, "invoiceAddress");
        if (address == null) {
            address = "";
            for (String f : new String[]{"invoiceProvince", "invoiceCity", "invoiceDistrict", "invoiceAddressDetail"}) {
                address += Json.str(i, f) == null ? "" : Json.str(i, f);
            }
        }
        return Json.obj("invoiceId", "INV" + Json.str(customer, "partnerOrgId"), "orgName", Json.str(i, "invoiceOrgName"),
                "invoiceCode", Json.str(i, "invoiceCode"), "bank", Json.str(i, "bank"), "account", Json.str(i, "account"),
                "phone", Json.str(i, "phone"), "address", address, "type", 1, "isDefault", true);
    }

    private static JsonElement invoiceInfo(JsonObject customer, String invoiceId) {
        JsonObject i = invoiceOf(customer);
        if (i == null || invoiceId == null || !invoiceId.equals(Json.str(i, "invoiceId"))) {
            return null;
        }
        return Json.obj("invoiceId", invoiceId, "title", Json.str(i, "orgName"), "invoiceCode", Json.str(i, "invoiceCode"),
                "bank", Json.str(i, "bank"), "account", Json.str(i, "account"), "phone", Json.str(i, "phone"),
                "address", Json.str(i, "address"));
    }
}
