// Part of the server stand-in (stubs/server), the in-memory replacement for the app's server.
package com.calretro.cloud.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Accounts and orgs: login, registration and its checks. Tables in the store:
 * <ul>
 * <li>"users": {userId, loginName, password (MD5 as the app sends it), realName, mobile, sex,
 * email, idCard, imageUrl, orgIds [..], defaultOrgId, addTime}</li>
 * <li>"orgs": {orgId, orgName, orgTypeValue, orgMobile, orgLogoUrl, businessType, orgType,
 * orgProfit, whitelist (true = the org's features are enabled; false for every new org, only
 * tests put an org on it), addTime}</li>
 * </ul>
 * Seed accounts come from server/account.json.
 */
public class AccountModule {
    public static final String USERS = "users";
    public static final String ORGS = "orgs";

    private final StubServer server;
    private final Store store;

    public AccountModule(StubServer server) {
        this.server = server;
        this.store = server.store();
        server.publicPost("aek-mspp/app/login/account", this::login);
        server.publicPost("/aek-mspp/organization/check/same/name", this::checkOrgName);
        server.publicPost("/aek-mspp/account/loginName/unique/verify", this::checkLoginName);
        server.publicPost("/aek-mspp/account/mobile/unique/verify", this::checkMobile);
        server.publicPost("/aek-mspp/account/user/sms", this::sms);
        server.publicPost("/aek-mspp/account/user/register", this::register);
        JsonElement data = Json.resource("account.json");
        if (data != null) {
            for (JsonElement e : data.getAsJsonObject().getAsJsonArray("accounts")) {
                JsonObject a = e.getAsJsonObject();
                create(Json.str(a, "loginName"), Json.str(a, "password"), Json.str(a, "realName"),
                        Json.str(a, "mobile"), Json.str(a, "orgName"));
            }
        }
    }

    // ---- endpoints ----

    private Object login(Req req) {
        JsonObject user = store.find(USERS, "loginName", req.str("userName"));
        if (user == null || !Json.str(user, "password").equals(req.str("password"))) {
            throw new Fail(500, "用户名或密码错误");
        }
        String userId = Json.str(user, "userId");
        String defaultOrgId = Json.str(user, "defaultOrgId");
        String token = server.openSession(userId, defaultOrgId);

        JsonObject userInfo = Json.obj(
                "userImageUrl", Json.str(user, "imageUrl"),
                "userRealName", Json.str(user, "realName"),
                "userMobile", Json.str(user, "mobile"),
                "sex", Json.integer(user, "sex", 0),
                "userLoginName", Json.str(user, "loginName"),
                "userIdCard", Json.str(user, "idCard"),
                "userEmail", Json.str(user, "email"),
                "userId", userId,
                "hasUnionId", false,
                "token", token,
                "isBusiness", false);
        JsonArray orgList = new JsonArray();
        for (JsonElement id : user.getAsJsonArray("orgIds")) {
            JsonObject org = org(id.getAsString());
            orgList.add(Json.obj(
                    "orgId", Json.str(org, "orgId"),
                    "orgName", Json.str(org, "orgName"),
                    "orgTypeValue", Json.str(org, "orgTypeValue"),
                    "orgMobile", Json.str(org, "orgMobile"),
                    "orgLogoUrl", Json.str(org, "orgLogoUrl"),
                    "isDefaultOrg", id.getAsString().equals(defaultOrgId),
                    "orgAccuracy", 0,
                    "orgDockingErp", false,
                    "vipBussiness", false,
                    "orgAuditStatus", 0));
        }
        JsonObject defaultOrg = org(defaultOrgId);
        return Json.obj(
                "userInfo", userInfo,
                "menuList", new JsonArray(),
                "functionList", new JsonObject(),
                "orgList", orgList,
                "currentOrgId", defaultOrgId,
                "currentOrgName", Json.str(defaultOrg, "orgName"));
    }

    private Object checkOrgName(Req req) {
        if (store.find(ORGS, "orgName", req.str("keywords")) != null) {
            throw new Fail(202, "该机构名称已被使用");
        }
        return Reply.ok("该机构名称可以使用");
    }

    private Object checkLoginName(Req req) {
        if (store.find(USERS, "loginName", req.str("loginName")) != null) {
            throw new Fail(202, "该账号名已被使用");
        }
        return Reply.ok("该账号名可以使用");
    }

    private Object checkMobile(Req req) {
        if (store.find(USERS, "mobile", req.str("mobile")) != null) {
            throw new Fail(202, "该手机号已被注册");
        }
        return new Reply(201, "该手机号可以使用", null);
    }

    private Object sms(Req req) {
        server.sendSms(req.need("mobile"));
        return Reply.ok("发送成功");
    }

    private Object register(Req req) {
        String mobile = req.need("mobile");
        String loginName = req.need("loginName");
        String password = req.need("password");
        String orgName = req.need("orgName");
        if (!server.checkSms(mobile, req.str("code"))) {
            throw new Fail(500, "验证码错误");
        }
        if (!password.equals(req.str("resetPassword"))) {
            throw new Fail(500, "两次密码不一致");
        }
        if (store.find(USERS, "loginName", loginName) != null) {
            throw new Fail(500, "该账号名已被使用");
        }
        if (store.find(USERS, "mobile", mobile) != null) {
            throw new Fail(500, "该手机号已被注册");
        }
        if (store.find(ORGS, "orgName", orgName) != null) {
            throw new Fail(500, "该机构名称已被使用");
        }
        JsonObject org = newOrg(orgName, req.str("orgTypeValue"), req.integer("businessType", 1));
        org.addProperty("orgType", req.str("orgType"));
        org.addProperty("orgProfit", req.str("orgProfit"));
        newUser(loginName, password, req.str("realName"), mobile, Json.str(org, "orgId"));
        return Reply.ok("注册成功");
    }

    // ---- for tests and other modules ----

    /**
     * Makes an account as registration does, without the app: a user with a new org (not on the
     * whitelist) as their default org. The password is the plain text; it is stored as the
     * app sends it (MD5). Returns the user id.
     */
    public String create(String loginName, String plainPassword, String realName, String mobile, String orgName) {
        synchronized (store) {
            JsonObject org = newOrg(orgName, "02", 1);
            return Json.str(newUser(loginName, md5(plainPassword), realName, mobile, Json.str(org, "orgId")), "userId");
        }
    }

    /** Adds a new org (not the default) to a user; returns its id. */
    public String addOrg(String userId, String orgName) {
        synchronized (store) {
            JsonObject org = newOrg(orgName, "02", 1);
            user(userId).getAsJsonArray("orgIds").add(Json.str(org, "orgId"));
            return Json.str(org, "orgId");
        }
    }

    /** A session token for the user in their default org, as if they had logged in. */
    public String token(String userId) {
        return server.openSession(userId, Json.str(user(userId), "defaultOrgId"));
    }

    /** The user's row (live), or null. */
    public JsonObject user(String userId) {
        return store.find(USERS, "userId", userId);
    }

    /** The user's real name, or null. */
    static String userName(Store store, String userId) {
        JsonObject u = userId == null ? null : store.find(USERS, "userId", userId);
        return u == null ? null : Json.str(u, "realName");
    }

    /** The users below this one, following "leaderId" upwards. */
    static Set<String> subordinates(Store store, String userId) {
        Set<String> out = new HashSet<>();
        boolean grew = true;
        while (grew) {
            grew = false;
            for (JsonObject u : store.all(USERS)) {
                String leader = Json.str(u, "leaderId");
                String id = Json.str(u, "userId");
                if (leader != null && (leader.equals(userId) || out.contains(leader)) && !id.equals(userId) && out.add(id)) {
                    grew = true;
                }
            }
        }
        return out;
    }

    /** The org's row (live), or null. */
    public JsonObject org(String orgId) {
        return store.find(ORGS, "orgId", orgId);
    }

    /** The users who belong to the org. */
    public List<JsonObject> usersOf(String orgId) {
        return new ArrayList<>(store.where(USERS, u -> Json.contains(u.getAsJsonArray("orgIds"), orgId)));
    }

    /** Lowercase hex MD5 of the UTF-8 text, as the app sends passwords. */
    public static String md5(String plain) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(plain.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject newOrg(String orgName, String orgTypeValue, int businessType) {
        return store.add(ORGS, Json.obj(
                "orgId", store.newId(),
                "orgName", orgName,
                "orgTypeValue", orgTypeValue,
                "businessType", businessType,
                "whitelist", false,
                "addTime", System.currentTimeMillis()));
    }

    private JsonObject newUser(String loginName, String password, String realName, String mobile, String orgId) {
        JsonArray orgIds = new JsonArray();
        orgIds.add(orgId);
        return store.add(USERS, Json.obj(
                "userId", store.newId(),
                "loginName", loginName,
                "password", password,
                "realName", realName,
                "mobile", mobile,
                "sex", 0,
                "orgIds", orgIds,
                "defaultOrgId", orgId,
                "addTime", System.currentTimeMillis()));
    }
}
