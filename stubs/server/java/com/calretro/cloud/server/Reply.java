// Part of the server stand-in (stubs/server), the in-memory replacement for the app's server.
package com.calretro.cloud.server;

/**
 * A handler's answer when it needs its own code or message, e.g. {@code Reply.ok("发送成功")};
 * a plain return value is answered with code 200 and "操作成功".
 */
public class Reply {
    public final int code;
    public final String message;
    public final Object content;

    public Reply(int code, String message, Object content) {
        this.code = code;
        this.message = message;
        this.content = content;
    }

    public static Reply ok(String message) {
        return new Reply(200, message, null);
    }

    public static Reply ok(String message, Object content) {
        return new Reply(200, message, content);
    }
}
