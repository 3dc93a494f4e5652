package com.calretro.cloud.activity.board;

import com.calretro.cloud.server.BoardModule;
import com.calretro.cloud.utils.StorageUtils;
import com.calretro.cloud.server.Json;
import com.calretro.cloud.server.OrderModule;
import com.calretro.cloud.server.StubServer;
import com.calretro.cloud.server.Store;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;

/**
 * What the boards count: an org with a sales department and two regions, their people, and
 * customers and orders saved through their modules; contracts, receipts, businesses, follow-ups
 * and visits stored as their modules store them (table and field names; those modules are not
 * on this branch yet).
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

    /** A customer saved by the person as the new-customer screen saves it, added at that time; returns its contactId. */
    String customer(String addedBy, String name, long addedAt) {
        api(addedBy, "aek-mspp/app/contact-partners", Json.obj("partnerOrgName", name, "orgTypeValue", 4));
        JsonObject c = store.find("customers", "partnerOrgName", name);
        c.addProperty("addTime", addedAt);
        return Json.str(c, "contactId");
    }

    String partner(String contactId) {
        return Json.str(store.find("customers", "contactId", contactId), "partnerOrgId");
    }

    /** Calls the stand-in as the user; the answer must be 200. */
    void api(String userId, String path, JsonObject body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setRequestProperty("token", server.accounts().token(userId));
            c.setRequestProperty("Content-Type", "application/json");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            String answer = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (!answer.contains("\"code\":200")) {
                throw new AssertionError(answer);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    void follow(String by, String contactId, long at) {
        store.add("followups", Json.obj("followId", store.newId(), "orgId", orgId, "contactId", contactId, "followTime", at, "addByUserId", by));
    }

    void visit(String by, String contactId, long at) {
        store.add("signins", Json.obj("signId", store.newId(), "orgId", orgId, "contactId", contactId, "signAt", at, "signUserId", by));
    }

    /** A sell order of one product line saved as the order form submits it, then moved by the ERP to the status. */
    String order(int sellType, int status, String customerOrgId, String customerName, String product, int qty, double price, long createdAt) {
        JsonArray items = new JsonArray();
        items.add(Json.obj("productCatalogId", "C" + Math.abs(product.hashCode()), "productName", product, "sellQty", qty,
                "salePrice", price, "taxRate", 13, "skuUnitName", "支", "giveaway", false));
        JsonArray itemList = new JsonArray();
        itemList.add(Json.obj("addressId", "D1", "addressData", "设备科", "key", "1", "sellItemList", items));
        JsonObject o;
        synchronized (store) {
            o = server.module(OrderModule.class).save(orgId, boss, Json.obj("customerOrgId", customerOrgId, "customerOrgName", customerName,
                    "sellType", sellType, "sourceType", 3, "payableType", 1, "createTime", createdAt, "itemList", itemList), true);
            o.addProperty("status", status);
        }
        return Json.str(o, "orderId");
    }

    /**
     * This month's sales board: 李四 signs 30万 with 一院 on the 3rd and receives 5万 on the 10th
     * against a 10万 target; 王五 signed 10万 with 二院 a month earlier and received 2万 then; two
     * open businesses expected this month (李四 20万 at 需求确认, 王五 10万 at 初步接洽).
     */
    void sales(int year, int month) {
        LocalDate first = LocalDate.of(year, month, 1);
        LocalDate before = first.minusMonths(1);
        String h1 = customer(li, "一院", at(before.getYear(), before.getMonthValue(), 1));
        String h2 = customer(wang, "二院", at(before.getYear(), before.getMonthValue(), 1));
        String c1 = contract(li, partner(h1), "一院", 300000, at(year, month, 3));
        String c2 = contract(wang, partner(h2), "二院", 100000, at(before.getYear(), before.getMonthValue(), 3));
        receipt(c1, 50000, at(year, month, 10));
        receipt(c2, 20000, at(before.getYear(), before.getMonthValue(), 10));
        board.target(li, "receipt", year, month, 10);
        String expected = String.format("%04d-%02d", year, month);
        business(li, "910102", "需求确认", 200000, 30, at(year, month, 2), expected);
        business(wang, "910101", "初步接洽", 100000, 10, at(year, month, 2), expected);
    }

    JsonObject row(String table, String field, String value) {
        return store.find(table, field, value);
    }
}
