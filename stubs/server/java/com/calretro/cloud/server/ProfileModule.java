// Part of the server stand-in (stubs/server), the in-memory replacement for the app's server.
package com.calretro.cloud.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The user's own account: the forgotten-password flow (image captcha, user by login name, SMS
 * code, new password) and the profile (personal details, gender and real name, avatar, org
 * switch, mobile and password changes). Works on AccountModule's "users" rows.
 */
public class ProfileModule {
    private final StubServer server;
    private final AccountModule accounts;
    private final Random random = new SecureRandom();
    /** Captcha token -> the code drawn in its image. */
    private final Map<String, String> captchas = new HashMap<>();
    /** Users who passed the captcha step (may get an SMS code), and those who passed the SMS step (may reset). */
    private final Set<String> captchaPassed = new HashSet<>();
    private final Set<String> smsPassed = new HashSet<>();
    private String lastCaptcha;

    public ProfileModule(StubServer server) {
        this.server = server;
        this.accounts = server.accounts();
        String forget = "aek-mspp/app/password/forget/";
        server.publicPost(forget + "image/captcha", this::captcha);
        server.publicPost(forget + "username/verify", this::verifyUserName);
        server.publicPost(forget + "send/captcha/bymobile", this::sendResetSms);
        server.publicPost(forget + "verify/bymobile", this::verifyResetSms);
        server.publicPost(forget + "password/reset", this::resetPassword);
        String account = "aek-mspp/app/account/";
        server.post(account + "user/personal", this::personal);
        server.get(account + "changeOrg/", this::changeOrg);
        server.post(account + "user/updateDetail", this::updateDetail);
        server.post(account + "user/change/imgUrl", this::changeImage);
        server.post(account + "user/send/mobile/verifycode", this::sendMobileCode);
        server.post(account + "user/change/mobile", this::changeMobile);
        server.post(account + "user/change/password", this::changePassword);
    }

    /** The code in the last captcha image made (what a user reads off the screen). */
    public synchronized String lastCaptcha() {
        return lastCaptcha;
    }

    // ---- forgotten password ----

    private synchronized Object captcha(Req req) {
        String code = String.valueOf(1000 + random.nextInt(9000));
        String token = UUID.randomUUID().toString().replace("-", "");
        captchas.put(token, code);
        lastCaptcha = code;
        return Json.obj("imageCaptcha", Base64.getEncoder().encodeToString(png(code)), "token", token);
    }

    private synchronized Object verifyUserName(Req req) {
        String code = captchas.get(req.str("token"));
        if (code == null || !code.equalsIgnoreCase(req.str("imageCaptcha"))) {
            throw new Fail(500, "图形验证码错误");
        }
        JsonObject user = req.store().find(AccountModule.USERS, "loginName", req.str("username"));
        if (user == null) {
            throw new Fail(500, "用户不存在");
        }
        captchas.remove(req.str("token"));
        captchaPassed.add(Json.str(user, "userId"));
        return Json.obj("userId", Json.str(user, "userId"), "email", Json.str(user, "email"),
                "mobile", Json.str(user, "mobile"), "realName", Json.str(user, "realName"));
    }

    private synchronized Object sendResetSms(Req req) {
        JsonObject user = accounts.user(req.str("userId"));
        if (user == null || !captchaPassed.contains(req.str("userId"))) {
            throw new Fail(500, "请先验证用户名");
        }
        server.sendSms(Json.str(user, "mobile"));
        return Reply.ok("发送成功");
    }

    private synchronized Object verifyResetSms(Req req) {
        JsonObject user = accounts.user(req.str("userId"));
        if (user == null || !captchaPassed.contains(req.str("userId"))
                || !server.checkSms(Json.str(user, "mobile"), req.str("captcha"))) {
            throw new Fail(500, "验证码错误");
        }
        smsPassed.add(req.str("userId"));
        return Reply.ok("验证成功");
    }

    private synchronized Object resetPassword(Req req) {
        String userId = req.str("userId");
        JsonObject user = accounts.user(userId);
        if (user == null || !smsPassed.remove(userId)) {
            throw new Fail(500, "请先完成短信验证");
        }
        captchaPassed.remove(userId);
        user.addProperty("password", req.need("password"));
        server.endSessions(userId);
        return Reply.ok("修改成功");
    }

    // ---- profile ----

    private Object personal(Req req) {
        JsonObject user = accounts.user(req.userId());
        JsonArray orgs = new JsonArray();
        for (JsonElement id : user.getAsJsonArray("orgIds")) {
            orgs.add(Json.obj("orgId", id.getAsString(), "orgName", Json.str(accounts.org(id.getAsString()), "orgName")));
        }
        return Json.obj(
                "userId", Json.str(user, "userId"),
                "addTime", user.get("addTime"),
                "islock", false,
                "hasUnionId", false,
                "userName", Json.str(user, "loginName"),
                "email", Json.str(user, "email"),
                "gender", Json.integer(user, "sex", 0),
                "imageUrl", Json.str(user, "imageUrl"),
                "mobile", Json.str(user, "mobile"),
                "realName", Json.str(user, "realName"),
                "status", true,
                "belongsOrg", user.getAsJsonArray("orgIds"),
                "belongsOrgInfoList", orgs);
    }

    private Object changeOrg(Req req) {
        String orgId = req.str("orgId");
        if (!Json.contains(accounts.user(req.userId()).getAsJsonArray("orgIds"), orgId)) {
            throw new Fail(500, "不属于该机构");
        }
        req.session().orgId = orgId;
        return Json.obj("orgId", orgId, "orgName", Json.str(accounts.org(orgId), "orgName"));
    }

    private Object updateDetail(Req req) {
        JsonObject user = accounts.user(req.userId());
        user.addProperty("realName", req.need("realName"));
        user.addProperty("sex", req.integer("gender", Json.integer(user, "sex", 0)));
        return Reply.ok("修改成功");
    }

    private Object changeImage(Req req) {
        accounts.user(req.userId()).addProperty("imageUrl", req.need("imgUrl"));
        return Reply.ok("修改成功");
    }

    private Object sendMobileCode(Req req) {
        String mobile = req.need("mobile");
        if (req.store().find(AccountModule.USERS, "mobile", mobile) != null) {
            throw new Fail(500, "该手机号已被注册");
        }
        server.sendSms(mobile);
        return Reply.ok("发送成功");
    }

    private Object changeMobile(Req req) {
        JsonObject user = accounts.user(req.userId());
        String mobile = req.need("mobile");
        if (!Json.str(user, "password").equals(req.str("password"))) {
            throw new Fail(500, "密码错误");
        }
        if (!server.checkSms(mobile, req.str("verifyCode"))) {
            throw new Fail(500, "验证码错误");
        }
        if (req.store().find(AccountModule.USERS, "mobile", mobile) != null) {
            throw new Fail(500, "该手机号已被注册");
        }
        user.addProperty("mobile", mobile);
        return Reply.ok("修改成功");
    }

    private Object changePassword(Req req) {
        JsonObject user = accounts.user(req.userId());
        if (!Json.str(user, "password").equals(req.str("oldPassword"))) {
            throw new Fail(500, "原密码错误");
        }
        user.addProperty("password", req.need("newPassword"));
        server.endSessions(req.userId());
        return Reply.ok("修改成功");
    }

    // ---- the captcha image: the code's digits drawn from a 5x7 dot font into a grey PNG ----

    private static final String[] DIGITS = {
            "01110100011001110101110011000101110", "00100011000010000100001000010001110",
            "01110100010000100010001000100011111", "11111000100010000010000011000101110",
            "00010001100101010010111110001000010", "11111100001111000001000011000101110",
            "00110010001000011110100011000101110", "11111000010001000100010000100001000",
            "01110100011000101110100011000101110", "01110100011000101111000010001001100"};

    private byte[] png(String code) {
        int scale = 4, width = 8 + code.length() * 6 * scale, height = 7 * scale + 12;
        byte[] raw = new byte[height * (width + 1)];
        for (int y = 0; y < height; y++) {
            raw[y * (width + 1)] = 0; // filter: none
            for (int x = 0; x < width; x++) {
                raw[y * (width + 1) + 1 + x] = (byte) (215 + random.nextInt(40)); // speckled light ground
            }
        }
        for (int i = 0; i < code.length(); i++) {
            String glyph = DIGITS[code.charAt(i) - '0'];
            int left = 4 + i * 6 * scale, top = 4 + random.nextInt(5);
            for (int p = 0; p < 35; p++) {
                if (glyph.charAt(p) == '1') {
                    for (int dy = 0; dy < scale; dy++) {
                        for (int dx = 0; dx < scale; dx++) {
                            int y = top + (p / 5) * scale + dy, x = left + (p % 5) * scale + dx;
                            raw[y * (width + 1) + 1 + x] = (byte) (30 + random.nextInt(50));
                        }
                    }
                }
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(width);
            h.writeInt(height);
            h.write(new byte[]{8, 0, 0, 0, 0}); // 8-bit greyscale
            chunk(out, "IHDR", header.toByteArray());
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(data)) {
                z.write(raw);
            }
            chunk(out, "IDAT", data.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(data.length);
        d.write(name);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
