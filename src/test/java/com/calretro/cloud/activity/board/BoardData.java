package com.calretro.cloud.activity.board;

import com.calretro.cloud.AppTest;
import com.calretro.cloud.server.BoardModule;
import com.calretro.cloud.server.BusinessModule;
import com.calretro.cloud.server.ContactsModule;
import com.calretro.cloud.server.ContractModule;
import com.calretro.cloud.utils.StorageUtils;
import com.calretro.cloud.server.Json;
import com.calretro.cloud.server.OrderModule;
import com.calretro.cloud.server.StubServer;
import com.calretro.cloud.server.Store;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

/**
 * What the boards count, saved through the modules that keep it: an org with a sales department
 * and two regions, their people, and customers, orders, contracts with their receipts,
 * businesses, follow-ups and visits. What happened earlier gets its date afterwards.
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
    static final long DAY = 24L * 3600 * 1000;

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

    /**
     * A signed operation-service contract (total in 元) of config 9101 with a customer, saved as the
     * contract form saves it, in force from 40 days before it was signed for three years.
     */
    String contract(String signer, String customerOrgId, String customerName, double amount, long signedAt) {
        String no = "HT" + store.newId();
        synchronized (store) {
            return Json.str(server.module(ContractModule.class).save(orgId, signer, Json.obj("contractNo", no,
                    "contractName", customerName + "运营合同", "customerOrgId", customerOrgId, "customerOrgName", customerName,
                    "terminalOrgId", customerOrgId, "terminalOrgName", customerName, "businessConfigId", "9101",
                    "businessConfigName", "设备采购", "signerUserId", signer, "signerUserName", name(signer), "contractType", 3,
                    "contractSignTime", day(signedAt), "effectiveTime", day(signedAt - 40 * DAY), "expireTime", day(signedAt + 3 * 365 * DAY),
                    "softwareAmount", "0", "consumableWeight", "1", "operationRate", "1", "yearServeAmount", "0",
                    "totalAmount", String.valueOf(amount))), "contractId");
        }
    }

    /** A month's receivable of a contract and what was received of it on the day (元), entered on the contract. */
    void receipt(String contractId, double receivable, double received, long at) {
        LocalDate d = Instant.ofEpochMilli(at).atZone(ZoneId.systemDefault()).toLocalDate();
        api(boss, "aek-mspp/app/erp/contract/receipt/saveOrUpdate", Json.obj("contractId", contractId, "contractYear", d.getYear(),
                "contractMonth", d.getMonthValue(), "receivableAmount", String.valueOf(receivable),
                "receiptAmount", String.valueOf(received), "receiptTime", day(at)));
    }

    /** An open business (amount in 元) of config 9101 for the customer, saved by its director at the stage, added at that time. */
    void business(String director, String contactId, String stepId, double amount, int winRate, long addedAt, String expected) {
        String name = "商机" + store.newId();
        String biz = "aek-mspp/app/customer-business-opportunity/erp/customer/business/";
        api(director, biz + "save", Json.obj("businessName", name, "contactId", contactId, "businessConfigId", "9101",
                "winRate", winRate, "businessAmount", String.valueOf(amount), "expectedTransactionTime", expected));
        JsonObject b = store.find(BusinessModule.BUSINESSES, "businessName", name);
        if (!stepId.equals(Json.str(b, "stepId"))) {
            api(director, biz + "change/step", Json.obj("businessId", Json.str(b, "businessId"), "stepId", stepId));
        }
        b.addProperty("addTime", addedAt);
    }

    /** A follow-up the person writes for the customer on the day. */
    void follow(String by, String contactId, long at) {
        api(by, "aek-mspp/app/contact-partner-follows", Json.obj("contactId", contactId, "content", "拜访沟通", "type", 1, "followTime", day(at)));
    }

    /** A visit the person signs in at the customer, on the day. */
    void visit(String by, String contactId, long at) {
        api(by, "aek-mspp/app/contact-partner-signs", Json.obj("contactId", contactId, "signLocation", "医院"));
        JsonObject last = store.where(ContactsModule.SIGNINS, v -> contactId.equals(Json.str(v, "contactId"))).stream()
                .reduce((x, y) -> y).orElseThrow();
        last.addProperty("signAt", at);
    }

    static String day(long at) {
        return Instant.ofEpochMilli(at).atZone(ZoneId.systemDefault()).toLocalDate().toString();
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
            AppTest.call(server, server.accounts().token(userId), "POST", path, body.toString());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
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
     * This month's sales board: 李四 signs 30万 with 一院 on the 3rd and receives 5万 of a 10万
     * receivable on the 10th against a 10万 target; 王五 signed 10万 with 二院 a month earlier and
     * received 2万 of 3万 then; two open businesses expected this month (李四 20万 at 需求确认, 王五
     * 10万 at 初步接洽).
     */
    void sales(int year, int month) {
        LocalDate before = LocalDate.of(year, month, 1).minusMonths(1);
        String h1 = customer(li, "一院", at(before.getYear(), before.getMonthValue(), 1));
        String h2 = customer(wang, "二院", at(before.getYear(), before.getMonthValue(), 1));
        String c1 = contract(li, partner(h1), "一院", 300000, at(year, month, 3));
        String c2 = contract(wang, partner(h2), "二院", 100000, at(before.getYear(), before.getMonthValue(), 3));
        receipt(c1, 100000, 50000, at(year, month, 10));
        receipt(c2, 30000, 20000, at(before.getYear(), before.getMonthValue(), 10));
        board.target(li, "receipt", year, month, 10);
        String expected = String.format("%04d-%02d", year, month);
        business(li, h1, "910102", 200000, 30, at(year, month, 2), expected);
        business(wang, h2, "910101", 100000, 10, at(year, month, 2), expected);
    }

    JsonObject row(String table, String field, String value) {
        return store.find(table, field, value);
    }
}
