// Part of the server stand-in (stubs/server), the in-memory replacement for the app's server.
package com.calretro.cloud.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Approvals (审批) and finance products (资金需求). Approval processes live in the order module's
 * "workflowProcesses" table (one per submitted sell order, processType 36); here they are listed
 * per user, shown with their document, and moved: approve, reject, withdraw move the current
 * user's task, the process and its order. Finance products come from server/finance.json;
 * applications are stored in "financeApplications".
 */
public class WorkflowModule {
    static final String APPLICATIONS = "financeApplications";
    private static final String APP = "aek-mspp/app/";
    private final StubServer server;
    private final Store store;

    public WorkflowModule(StubServer server) {
        this.server = server;
        this.store = server.store();
        server.post(APP + "workflow/process/page", this::page);
        server.post(APP + "erp/detail/load", this::detail);
        server.post(APP + "erp/workflow/approve", req -> decide(req, 3));
        server.post(APP + "erp/workflow/reject", req -> decide(req, 4));
        server.post(APP + "erp/workflow/withdraw", this::withdraw);
        server.post(APP + "erp/yibei/finance/list", req -> products());
        server.post(APP + "erp/yibei/finance/save", this::apply);
    }

    /** pageType 1: a task of mine is pending; 2: I started it; 3: I have acted on it. */
    private Object page(Req req) {
        String me = req.userId();
        int pageType = req.integer("pageType", 1);
        String type = req.str("processType");
        String keywords = req.str("keywords");
        String orgId = req.str("orgId") == null || req.str("orgId").isEmpty() ? req.orgId() : req.str("orgId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : store.all(OrderModule.PROCESSES)) {
            if (!orgId.equals(Json.str(p, "orgId"))
                    || (type != null && !type.isEmpty() && !type.equals(String.valueOf(Json.integer(p, "processType", 0))))
                    || (keywords != null && !keywords.trim().isEmpty() && !matches(p, keywords.trim()))) {
                continue;
            }
            Integer myTask = null;
            boolean pending = false;
            for (JsonObject task : approverTasks(p)) {
                if (me.equals(Json.str(task, "assigneeId"))) {
                    int s = Json.integer(task, "status", 2);
                    pending |= s == 2 && Json.integer(p, "processStatus", 1) == 1;
                    if (s != 2) {
                        myTask = s;
                    }
                }
            }
            JsonObject row = Json.obj("orderNo", Json.str(p, "orderNo"), "processId", Json.str(p, "processId"),
                    "bizId", Json.str(p, "bizId"), "processType", Json.integer(p, "processType", 36), "systemCategory", 1,
                    "sponsorName", Json.str(p, "sponsorName"), "sponsorTime", p.get("sponsorTime"), "taskTime", p.get("sponsorTime"),
                    "processStatus", Json.integer(p, "processStatus", 1), "taskStatus", myTask, "orgName", Json.str(p, "orgName"),
                    "amount", p.get("amount"), "sellType", Json.integer(p, "sellType", 1), "urgent", Json.bool(p, "urgent", false));
            if ((pageType == 1 && pending) || (pageType == 2 && me.equals(Json.str(p, "sponsorId"))) || (pageType == 3 && myTask != null)) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject r) -> r.get("sponsorTime").getAsLong()).reversed());
        return req.page(rows);
    }

    private static boolean matches(JsonObject p, String keywords) {
        for (String field : new String[]{"orderNo", "orgName", "sponsorName"}) {
            String value = Json.str(p, field);
            if (value != null && value.contains(keywords)) {
                return true;
            }
        }
        return false;
    }

    /** The approvers' tasks: those of the steps after the submission. */
    private static List<JsonObject> approverTasks(JsonObject p) {
        List<JsonObject> tasks = new ArrayList<>();
        for (JsonElement s : p.getAsJsonArray("progressList")) {
            JsonObject step = s.getAsJsonObject();
            if (step.get("auditType") != null && !step.get("auditType").isJsonNull()) {
                for (JsonElement t : step.getAsJsonArray("tasks")) {
                    tasks.add(t.getAsJsonObject());
                }
            }
        }
        return tasks;
    }

    /** The document of a sell order's approval, as the detail screen shows it. */
    private Object detail(Req req) {
        JsonObject o = order(req.need("bizId"));
        JsonArray groups = new JsonArray();
        int qty = 0;
        BigDecimal noTax = BigDecimal.ZERO;
        java.util.Set<String> catalogue = new java.util.HashSet<>();
        for (JsonElement g : array(o, "addressAndItemInfos")) {
            JsonArray items = new JsonArray();
            for (JsonElement e : array(g.getAsJsonObject(), "orderItemInfos")) {
                JsonObject i = e.getAsJsonObject();
                int n = Json.integer(i, "sellQty", 0);
                BigDecimal price = i.has("sellPrice") && !i.get("sellPrice").isJsonNull() ? i.get("sellPrice").getAsBigDecimal() : BigDecimal.ZERO;
                BigDecimal rate = i.has("taxRate") ? i.get("taxRate").getAsBigDecimal() : BigDecimal.ZERO;
                BigDecimal priceNoTax = OrderModule.beforeTax(price, rate).setScale(2, BigDecimal.ROUND_HALF_UP);
                qty += n;
                noTax = noTax.add(OrderModule.beforeTax(price.multiply(BigDecimal.valueOf(n)), rate));
                catalogue.add(String.valueOf(Json.str(i, "productCatalogId")));
                items.add(Json.obj("productName", Json.str(i, "productName"), "materialsName", Json.str(i, "productName"),
                        "materialsSku", Json.str(i, "materialsSku"), "materialsModel", Json.str(i, "materialsModel"),
                        "factoryName", Json.str(i, "factoryName"), "certificateNo", Json.str(i, "certificateNo"),
                        "skuUnitName", Json.str(i, "skuUnitValue"), "sellQty", n, "sellPrice", price, "sellPriceNoTax", priceNoTax));
            }
            groups.add(Json.obj("addressId", Json.str(g.getAsJsonObject(), "addressId"),
                    "addressData", Json.str(g.getAsJsonObject(), "addressString"), "sellItemList", items));
        }
        StringBuilder salemen = new StringBuilder();
        for (JsonElement s : array(o, "salemanInfos")) {
            salemen.append(salemen.length() == 0 ? "" : ",").append(Json.str(s.getAsJsonObject(), "salemanName"));
        }
        return Json.obj("orderNo", Json.str(o, "orderNo"), "customerOrgName", Json.str(o, "customerOrgName"),
                "salemanNames", salemen.toString(), "payableType", Json.integer(o, "payableType", 1),
                "sellType", Json.integer(o, "sellType", 1), "sourceType", Json.integer(o, "sourceType", 3),
                "productCatalogCount", String.valueOf(catalogue.size()), "sellQty", qty, "sellAmount", o.get("sellAmount"),
                "sellNotaxAmount", noTax.setScale(2, BigDecimal.ROUND_HALF_UP), "appSellOrderProductItemVOS", groups);
    }

    /**
     * The current user's pending task is approved (3) or rejected (4); the process and order
     * follow, and the submitter gets a message that leads to the order (jumpType 2).
     */
    private Object decide(Req req, int decision) {
        JsonObject p = pendingProcess(req.need("bizId"));
        JsonObject task = null;
        for (JsonObject t : approverTasks(p)) {
            if (req.userId().equals(Json.str(t, "assigneeId")) && Json.integer(t, "status", 2) == 2) {
                task = t;
            }
        }
        if (task == null) {
            throw new Fail(500, "当前用户没有待审批的任务");
        }
        String remark = req.str("remark");
        if (decision == 4 && (remark == null || remark.trim().isEmpty())) {
            throw new Fail(500, "请填写驳回原因");
        }
        long now = System.currentTimeMillis();
        task.addProperty("status", decision);
        task.addProperty("addTime", now);
        task.addProperty("remark", remark);
        for (JsonElement s : p.getAsJsonArray("progressList")) {
            JsonObject step = s.getAsJsonObject();
            if (Json.integer(step, "status", 0) == 2) {
                // 或签: one approver decides the step; the others' tasks close with it
                step.addProperty("status", decision);
            }
        }
        JsonObject o = order(Json.str(p, "bizId"));
        server.module(HomeModule.class).send(Json.str(p, "sponsorId"), 1, decision == 3 ? "销售订单已通过" : "销售订单已驳回",
                "销售订单" + Json.str(p, "orderNo") + (decision == 3 ? "已通过审批" : "已被驳回：" + remark), 2,
                Json.GSON.toJson(Json.obj("orderId", Json.str(p, "bizId"), "orderType", 1)));
        if (decision == 3) {
            p.addProperty("processStatus", 2);
            o.addProperty("status", 3);
            o.add("processStatus", null);
            return Reply.ok("审批通过");
        }
        p.addProperty("processStatus", 4);
        o.addProperty("status", 1);
        o.addProperty("processStatus", "4");
        return Reply.ok("驳回成功");
    }

    /** The sponsor takes a process in review back; the order returns to 待提交. */
    private Object withdraw(Req req) {
        JsonObject p = pendingProcess(req.need("bizId"));
        if (!req.userId().equals(Json.str(p, "sponsorId"))) {
            throw new Fail(500, "只有发起人可以撤回");
        }
        long now = System.currentTimeMillis();
        p.addProperty("processStatus", 5);
        for (JsonElement s : p.getAsJsonArray("progressList")) {
            JsonObject step = s.getAsJsonObject();
            if (Json.integer(step, "status", 0) == 2) {
                step.addProperty("status", 5);
                for (JsonElement t : step.getAsJsonArray("tasks")) {
                    t.getAsJsonObject().addProperty("status", 5);
                    t.getAsJsonObject().addProperty("addTime", now);
                }
            }
        }
        JsonObject o = order(Json.str(p, "bizId"));
        o.addProperty("status", 1);
        o.addProperty("processStatus", "5");
        return Reply.ok("撤回成功");
    }

    private JsonObject pendingProcess(String bizId) {
        for (JsonObject p : store.all(OrderModule.PROCESSES)) {
            if (bizId.equals(Json.str(p, "bizId")) && Json.integer(p, "processStatus", 0) == 1) {
                return p;
            }
        }
        throw new Fail(500, "该单据不在审批中");
    }

    private JsonObject order(String orderId) {
        JsonObject o = store.find(OrderModule.ORDERS, "orderId", orderId);
        if (o == null) {
            throw new Fail(500, "单据不存在");
        }
        return o;
    }

    private static JsonArray array(JsonObject o, String name) {
        return o.has(name) && o.get(name).isJsonArray() ? o.getAsJsonArray(name) : new JsonArray();
    }

    private static JsonArray products() {
        return Json.resource("finance.json").getAsJsonObject().getAsJsonArray("products").deepCopy();
    }

    private Object apply(Req req) {
        String financeId = req.need("financeId");
        for (JsonElement p : products()) {
            if (financeId.equals(Json.str(p.getAsJsonObject(), "financeId"))) {
                store.add(APPLICATIONS, Json.obj("financeId", financeId, "userId", req.userId(), "orgId", req.orgId(),
                        "addTime", System.currentTimeMillis()));
                return Reply.ok("申请成功，稍后会有专人与您联系");
            }
        }
        throw new Fail(500, "该金融产品不存在");
    }
}
