package com.calretro.cloud;


import com.calretro.cloud.server.Json;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * What the main screen's and home's tests share: a view's text, and rows of the order module's
 * tables (orders, approval processes) in the shape it keeps.
 */
public abstract class HomeAppTest extends AppTest {

    /** A sell order of the org, as the order module stores it. */
    protected JsonObject order(String orgId, String customer, String amount, int status, long createdAt) {
        String id = server.store().newId();
        JsonArray items = new JsonArray();
        items.add(Json.obj("orderItemInfos", new JsonArray()));
        JsonArray salemen = new JsonArray();
        salemen.add(Json.obj("salemanName", "张三"));
        return server.store().add("sellOrders", Json.obj("id", Integer.parseInt(id), "orderId", id, "orderNo", "XS" + id,
                "orgId", orgId, "customerOrgId", "c" + id, "customerOrgName", customer, "customerOrgType", 4, "sellType", 1,
                "urgent", false, "createdAt", createdAt, "status", status, "whReject", false, "processStatus", null,
                "sellAmount", amount, "sellQty", 2, "sellCategory", 1, "stockoutQty", 0,
                "addressAndItemInfos", items, "salemanInfos", salemen));
    }

    /** A sell order's approval process in review, waiting for the approver, as the order module keeps it. */
    protected JsonObject approval(String orgId, String sponsorId, String approverId, String orderNo, long sponsorTime) {
        JsonArray submitted = new JsonArray();
        submitted.add(Json.obj("assigneeId", sponsorId, "status", 1, "taskType", 1));
        JsonArray approvers = new JsonArray();
        approvers.add(Json.obj("assigneeId", approverId, "assigneeName", "张三", "status", 2, "taskType", 2));
        JsonArray steps = new JsonArray();
        steps.add(Json.obj("auditType", null, "status", 1, "tasks", submitted));
        steps.add(Json.obj("auditType", "1", "status", 2, "tasks", approvers));
        return server.store().add("workflowProcesses", Json.obj("processId", server.store().newId(), "processType", 36,
                "bizId", server.store().newId(), "orgId", orgId, "orderNo", orderNo, "orgName", "仁和医院", "amount", 10,
                "sponsorId", sponsorId, "sponsorName", "李四", "sponsorTime", sponsorTime, "processStatus", 1,
                "sellType", 1, "urgent", false, "progressList", steps));
    }
}
