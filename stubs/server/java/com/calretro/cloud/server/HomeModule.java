// Part of the server stand-in (stubs/server), the in-memory replacement for the app's server.
package com.calretro.cloud.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The main screen: the home page, the role menus, the feature whitelist and reservations, the
 * user's messages, app versions, and the approval a message leads to.
 * Tables in the store:
 * <ul>
 * <li>"messages": {id (int), msgId, userId, msgType (1 business, 2 notice, 3 system), title,
 * content, read, jumpType, jumpParam (a JSON text), addTime}; other modules add them with
 * {@link #send} on their events (an order submitted for approval: its approvers, jumpType 8; its
 * approval or rejection: the submitter, jumpType 2), tests too.</li>
 * <li>"reservations": {reservationId, userId, orgId, reservationFunction (1 business, 2 sales),
 * addTime}.</li>
 * <li>"versions": {version, type, remark, forceUpdate, createTime}; seeded from
 * server/home.json, more with {@link #release}.</li>
 * </ul>
 * The menus come from server/home.json. The whitelist is AccountModule's org flag "whitelist".
 * Read, not owned: the order module's "sellOrders" and "workflowProcesses" (the home page's latest
 * orders and the approvals waiting for the user). The lists of the business and sales management
 * screens are the order, approval, customer and business modules' endpoints.
 */
public class HomeModule {
    public static final String MESSAGES = "messages";
    public static final String RESERVATIONS = "reservations";
    public static final String VERSIONS = "versions";
    private static final String APP = "aek-mspp/app/";

    private final StubServer server;
    private final Store store;
    private final JsonObject menus;

    public HomeModule(StubServer server) {
        this.server = server;
        this.store = server.store();
        JsonElement data = Json.resource("home.json");
        JsonObject d = data != null ? data.getAsJsonObject() : new JsonObject();
        menus = d.has("menus") ? d.getAsJsonObject("menus") : new JsonObject();
        if (d.has("versions")) {
            for (JsonElement v : d.getAsJsonArray("versions")) {
                JsonObject o = v.getAsJsonObject();
                release(Json.str(o, "version"), Json.integer(o, "type", 1), Json.str(o, "remark"), Json.bool(o, "forceUpdate", false));
            }
        }
        server.post(APP + "homePage", this::homePage);
        server.get(APP + "menus", this::menus);
        server.post(APP + "erp/whitelist/get", this::whitelist);
        server.post(APP + "erp/crm/reservaion/submit", this::reserve);
        server.post(APP + "home/userMessage/list", this::messages);
        server.post(APP + "home/userMessage/count", req -> counts(req.userId()));
        server.post(APP + "home/userMessage/read/by/msgIds", this::readByIds);
        server.post(APP + "home/userMessage/read/by/userId", this::readAll);
        server.post("/aek-mspp/workflow/process/process-type", this::processType);
        server.publicGet(APP + "versions/current", this::currentVersion);
    }

    // ---- home page, menus, whitelist, reservations ----

    private Object homePage(Req req) {
        String userId = req.userId();
        JsonObject out = Json.obj("workflow", Json.obj("audittingCount", pendingFor(userId, req.orgId()).size()),
                "userMessageCountVO", counts(userId));
        List<JsonObject> mine = messagesOf(userId, null);
        for (JsonObject m : mine) {
            if (Json.integer(m, "msgType", 0) == 3 && !Json.bool(m, "read", false)) {
                out.add("systemTopMessageShowVO", Json.obj("msgId", Json.str(m, "msgId"), "title", Json.str(m, "title"),
                        "content", Json.str(m, "content"), "endTime", null));
                break;
            }
        }
        JsonArray latest = new JsonArray();
        for (JsonObject m : mine.subList(0, Math.min(mine.size(), req.integer("showMessageCount", 2)))) {
            latest.add(m.deepCopy());
        }
        out.add("userMessageVOS", latest);
        JsonArray orgInfos = new JsonArray();
        for (JsonElement id : server.accounts().user(userId).getAsJsonArray("orgIds")) {
            orgInfos.add(Json.obj("orgId", id.getAsString(), "orgName", Json.str(server.accounts().org(id.getAsString()), "orgName")));
        }
        out.add("orgInfos", orgInfos);
        JsonArray orders = new JsonArray();
        List<JsonObject> inOrg = newestFirst(store.where(OrderModule.ORDERS, o -> req.orgId().equals(Json.str(o, "orgId"))), "createdAt");
        for (JsonObject o : inOrg.subList(0, Math.min(inOrg.size(), req.integer("showSellOrderCount", 2)))) {
            orders.add(orderRow(o));
        }
        out.add("sellOrderInfos", orders);
        return out;
    }

    private Object menus(Req req) {
        return Json.obj("workflow", Json.obj("audittingCount", pendingFor(req.userId(), req.orgId()).size()),
                "menus", menus.deepCopy());
    }

    private Object whitelist(Req req) {
        JsonArray out = new JsonArray();
        for (JsonElement id : server.accounts().user(req.userId()).getAsJsonArray("orgIds")) {
            if (Json.bool(server.accounts().org(id.getAsString()), "whitelist", false)) {
                out.add(Json.obj("orgId", id.getAsString()));
            }
        }
        return out;
    }

    private Object reserve(Req req) {
        int function = req.integer("reservationFunction", 0);
        if (function != 1 && function != 2) {
            throw new Fail(500, "预约功能不正确");
        }
        store.add(RESERVATIONS, Json.obj("reservationId", store.newId(), "userId", req.userId(), "orgId", req.orgId(),
                "reservationFunction", function, "addTime", System.currentTimeMillis()));
        return Reply.ok("预约成功");
    }

    /** The reservations made from an org. */
    public List<JsonObject> reservations(String orgId) {
        return store.where(RESERVATIONS, r -> orgId.equals(Json.str(r, "orgId")));
    }

    // ---- messages ----

    /** Sends the user a message; returns its row. jumpParam is the JSON text the app parses, or null. */
    public JsonObject send(String userId, int msgType, String title, String content, int jumpType, String jumpParam) {
        synchronized (store) {
            String id = store.newId();
            return store.add(MESSAGES, Json.obj("id", Integer.parseInt(id), "msgId", id, "userId", userId, "msgType", msgType,
                    "title", title, "content", content, "read", false, "jumpType", jumpType, "jumpParam", jumpParam,
                    "addTime", System.currentTimeMillis()));
        }
    }

    private List<JsonObject> messagesOf(String userId, Integer msgType) {
        return newestFirst(store.where(MESSAGES, m -> userId.equals(Json.str(m, "userId"))
                && (msgType == null || msgType == Json.integer(m, "msgType", 0))), "addTime");
    }

    private Object messages(Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : messagesOf(req.userId(), req.integer("msgType", 1))) {
            rows.add(m.deepCopy());
        }
        return req.page(rows);
    }

    private JsonObject counts(String userId) {
        int[] unread = new int[4];
        for (JsonObject m : messagesOf(userId, null)) {
            int type = Json.integer(m, "msgType", 0);
            if (!Json.bool(m, "read", false) && type >= 1 && type <= 3) {
                unread[type]++;
            }
        }
        return Json.obj("businessMessageCount", unread[1], "messageUpcomingCount", unread[2], "systemMessageCount", unread[3], "cache", false);
    }

    private Object readByIds(Req req) {
        JsonArray ids = req.body().has("msgIds") ? req.body().getAsJsonArray("msgIds") : new JsonArray();
        for (JsonObject m : messagesOf(req.userId(), null)) {
            if (Json.contains(ids, Json.str(m, "msgId"))) {
                m.addProperty("read", req.bool("read", true));
            }
        }
        return Reply.ok("操作成功");
    }

    private Object readAll(Req req) {
        String userId = req.str("userId") != null ? req.str("userId") : req.userId();
        if (!userId.equals(req.userId())) {
            throw new Fail(500, "无权操作");
        }
        for (JsonObject m : messagesOf(userId, null)) {
            m.addProperty("read", req.bool("read", true));
        }
        return Reply.ok("操作成功");
    }

    // ---- approvals: what a message about one leads to ----

    private Object processType(Req req) {
        JsonObject p = store.find(OrderModule.PROCESSES, "processId", req.need("processId"));
        if (p == null) {
            throw new Fail(500, "流程不存在");
        }
        return Json.obj("processStatus", Json.integer(p, "processStatus", 1),
                "canAudit", taskOf(p, req.userId()) != null,
                "sponsor", req.userId().equals(Json.str(p, "sponsorId")));
    }

    /** The user's approval task in the process (not the submission), or null. */
    private static JsonObject taskOf(JsonObject process, String userId) {
        if (process.has("progressList")) {
            for (JsonElement step : process.getAsJsonArray("progressList")) {
                JsonObject s = step.getAsJsonObject();
                if (Json.str(s, "auditType") == null || !s.has("tasks")) {
                    continue;
                }
                for (JsonElement t : s.getAsJsonArray("tasks")) {
                    if (userId.equals(Json.str(t.getAsJsonObject(), "assigneeId"))) {
                        return t.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    /** The org's processes in review that wait for the user's approval. */
    private List<JsonObject> pendingFor(String userId, String orgId) {
        return store.where(OrderModule.PROCESSES, p -> orgId.equals(Json.str(p, "orgId")) && Json.integer(p, "processStatus", 0) == 1
                && taskOf(p, userId) != null && Json.integer(taskOf(p, userId), "status", 0) == 2);
    }

    // ---- orders ----

    private static JsonObject orderRow(JsonObject o) {
        JsonObject row = Json.pick(o, "id", "orderId", "orderNo", "customerOrgId", "customerOrgName", "customerOrgType", "salemanName",
                "sellType", "urgent", "createdAt", "status", "whReject", "processStatus", "sellAmount", "sellQty", "sellCategory",
                "warehouseName", "stockoutQty", "unOutQty", "itemInfos");
        return row;
    }

    // ---- versions ----

    /** Publishes a version of the app (type 1 Android); the newest published is the current one. */
    public JsonObject release(String version, int type, String remark, boolean forceUpdate) {
        return store.add(VERSIONS, Json.obj("version", version, "type", type, "remark", remark, "forceUpdate", forceUpdate,
                "createTime", System.currentTimeMillis()));
    }

    private Object currentVersion(Req req) {
        List<JsonObject> all = store.where(VERSIONS, v -> Json.integer(v, "type", 1) == req.integer("type", 1));
        if (all.isEmpty()) {
            return null;
        }
        JsonObject v = all.get(all.size() - 1).deepCopy();
        v.addProperty("current", v.get("version").getAsString().equals(req.str("clientVersion")));
        // the package is served by the stand-in's file store (PUT it there to have it downloaded)
        v.addProperty("downloadUrl", server.fileUrl("app/cloud-" + v.get("version").getAsString() + ".apk"));
        v.add("orgId", null);
        return v;
    }

    // ---- helpers ----

    private static List<JsonObject> newestFirst(List<JsonObject> rows, String timeField) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = rows.size() - 1; i >= 0; i--) {
            out.add(rows.get(i));
        }
        out.sort(Comparator.comparingLong((JsonObject o) -> {
            String t = Json.str(o, timeField);
            return t == null ? 0 : Long.parseLong(t);
        }).reversed());
        return out;
    }
}
