// Part of the server stand-in (stubs/server), the in-memory replacement for the app's server.
package com.calretro.cloud.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * What a handler gets: the JSON body, the query parameters, the session and the shared store.
 * {@link #str}, {@link #integer} and {@link #bool} read a value from the body, else the query.
 */
public class Req {
    public final String method;
    /** The path without its leading slash, e.g. "aek-mspp/app/login/account". */
    public final String path;
    private final JsonElement body;
    private final Map<String, List<String>> query;
    private final Session session;
    private final StubServer server;

    Req(String method, String path, JsonElement body, Map<String, List<String>> query, Session session, StubServer server) {
        this.method = method;
        this.path = path;
        this.body = body;
        this.query = query;
        this.session = session;
        this.server = server;
    }

    /** The body as an object (empty if there was none or it is not an object). */
    public JsonObject body() {
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    /** The body as sent (may be an array, or null when empty). */
    public JsonElement bodyElement() {
        return body;
    }

    /** The first value of a query parameter, or null. */
    public String query(String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** Every value of a repeated query parameter. */
    public List<String> queryAll(String name) {
        return query.getOrDefault(name, List.of());
    }

    /** A value from the body, else from the query; null if in neither. */
    public String str(String name) {
        String s = Json.str(body(), name);
        return s != null ? s : query(name);
    }

    public int integer(String name, int otherwise) {
        String s = str(name);
        if (s == null || s.isEmpty()) {
            return otherwise;
        }
        try {
            return new java.math.BigDecimal(s).intValue();
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    public boolean bool(String name, boolean otherwise) {
        String s = str(name);
        return s == null || s.isEmpty() ? otherwise : Boolean.parseBoolean(s);
    }

    /** A value that must be there and not blank; else a Fail(500, "<name>不能为空"). */
    public String need(String name) {
        String s = str(name);
        if (s == null || s.trim().isEmpty()) {
            throw new Fail(500, name + "不能为空");
        }
        return s;
    }

    /** The caller's session: always set on routes that need one; on public routes only if a valid token came. */
    public Session session() {
        return session;
    }

    public String userId() {
        return session == null ? null : session.userId;
    }

    public String orgId() {
        return session == null ? null : session.orgId;
    }

    /** The rows' page named by the request's {@code current} (from 1, default 1) and {@code pageSize} (default 20). */
    public JsonObject page(List<? extends JsonObject> rows) {
        return Store.page(rows, integer("current", 1), integer("pageSize", 20));
    }

    public Store store() {
        return server.store();
    }

    public StubServer server() {
        return server;
    }
}
