package com.calretro.cloud.activity.board;

import com.calretro.cloud.server.BoardModule;
import com.calretro.cloud.utils.StorageUtils;
import com.calretro.cloud.server.Json;
import com.calretro.cloud.server.StubServer;
import com.calretro.cloud.server.Store;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;

/**
 * What the boards count, stored as the other areas' modules store it (their table and field
 * names; those modules are not on this branch yet): an org with a sales department and two
 * regions, their people, and contracts, receipts, businesses, customers, follow-ups, visits and
 * orders.
 */
final class BoardData {
    final StubServer server;
    final Store store;
    final BoardModule board;
    final String orgId;
    final String boss;
    final String sales;
    final String east;
    final String west;
    final String li;
    final String wang;

    BoardData(StubServer server, String bossId) {
        this.server = server;
        store = server.store();
        board = server.module(BoardModule.class);
        boss = bossId;
        orgId = server.accounts().user(bossId).get("defaultOrgId").getAsString();
        sales = board.dept(orgId, "销售部", null);
        east = board.dept(orgId, "华东区", sales);
        west = board.dept(orgId, "华西区", sales);
        board.place(boss, sales, null, 4, false);
        li = board.member(orgId, "lisi", "李四", east, boss, 2);
        wang = board.member(orgId, "wangwu", "王五", west, boss, 2);
    }

    /** Logs the user in as the login screen leaves it. */
    void signIn(String userId) {
        StorageUtils.getSharedPreferences().edit()
                .putString("access_token_key", server.accounts().token(userId))
                .putString("user_Id", userId)
                .putString("user_name", server.accounts().user(userId).get("loginName").getAsString())
                .commit();
    }

    static long at(int year, int month, int day) {
        return LocalDate.of(year, month, day).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    String name(String userId) {
        return server.accounts().user(userId).get("realName").getAsString();
    }

    /** A signed medical-device contract (amount in 元) of config 9101 with a customer. */
    String contract(String signer, String customerOrgId, String customerName, double amount, long signedAt) {
        String id = store.newId();
        store.add("contracts", Json.obj("contractId", id, "orgId", orgId, "contractNo", "HT" + id, "contractName", customerName + "设备合同",
                "customerOrgId", customerOrgId, "customerOrgName", customerName, "contractType", 1, "contractAmount", amount,
                "businessConfigId", "9101", "signerUserId", signer, "signerUserName", name(signer), "contractSignTime", signedAt,
                "effectiveTime", signedAt, "expireTime", signedAt + 3L * 365 * 24 * 3600 * 1000, "draft", false, "archived", false));
        return id;
    }

    void receipt(String contractId, double amount, long at) {
        store.add("contractReceipts", Json.obj("receiptId", store.newId(), "contractId", contractId, "receiptAmount", amount, "receiptTime", at));
    }

    /** A business (amount in 元) of config 9101 at a stage, owned by the director. */
    void business(String director, String stepId, String stepName, double amount, int winRate, long addedAt, String expected) {
        store.add("businesses", Json.obj("businessId", store.newId(), "orgId", orgId, "businessConfigId", "9101",
                "businessAmount", amount, "winRate", winRate, "winStatus", 0, "stepId", stepId, "stepName", stepName,
                "directorId", director, "addBy", director, "addTime", addedAt, "expectedTransactionTime", expected));
    }

    String customer(String addedBy, String name, long addedAt) {
        String contactId = store.newId();
        store.add("customers", Json.obj("contactId", contactId, "partnerOrgId", "P" + contactId, "orgId", orgId,
                "partnerOrgName", name, "addUserId", addedBy, "addTime", addedAt));
        return contactId;
    }

    void follow(String by, String contactId, long at) {
        store.add("followups", Json.obj("followId", store.newId(), "orgId", orgId, "contactId", contactId, "followTime", at, "addByUserId", by));
    }

    void visit(String by, String contactId, long at) {
        store.add("signins", Json.obj("signId", store.newId(), "orgId", orgId, "contactId", contactId, "signAt", at, "signUserId", by));
    }

    /** A sell order with one product line (amounts in 元). */
    String order(int sellType, int status, String customerOrgId, String customerName, String product, int qty, double amount, long createdAt) {
        String id = store.newId();
        JsonArray items = new JsonArray();
        items.add(Json.obj("productCatalogId", "C" + product.hashCode(), "productName", product, "sellQty", qty, "sellAmount", amount));
        JsonArray groups = new JsonArray();
        groups.add(Json.obj("orderItemInfos", items));
        store.add("orders", Json.obj("orderId", id, "orgId", orgId, "customerOrgId", customerOrgId, "customerOrgName", customerName,
                "sellType", sellType, "status", status, "createdAt", createdAt, "sellAmount", amount, "sellQty", qty,
                "addressAndItemInfos", groups));
        return id;
    }

    JsonObject row(String table, String field, String value) {
        return store.find(table, field, value);
    }
}
