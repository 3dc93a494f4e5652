// Part of the server stand-in (stubs/server), the in-memory replacement for the app's server.
package com.calretro.cloud.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

/**
 * The stand-in's in-memory data, shared by the modules: named tables of JsonObject rows. The
 * rows are live (change them in place). Handlers run one at a time under this store's lock; Java
 * code outside a handler that does several steps wraps them in {@code synchronized (store)}.
 */
public class Store {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    /** A new id, unique in the store: digits only, so it reads as a String or an int. */
    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    public synchronized JsonObject add(String table, JsonObject row) {
        tables.computeIfAbsent(table, k -> new ArrayList<>()).add(row);
        return row;
    }

    /** A copy of the table's rows, oldest first. */
    public synchronized List<JsonObject> all(String table) {
        return new ArrayList<>(tables.getOrDefault(table, List.of()));
    }

    public synchronized List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : tables.getOrDefault(table, List.of())) {
            if (test.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    public synchronized JsonObject first(String table, Predicate<JsonObject> test) {
        for (JsonObject row : tables.getOrDefault(table, List.of())) {
            if (test.test(row)) {
                return row;
            }
        }
        return null;
    }

    /** The first row whose field, as a string, equals value; null if none. */
    public JsonObject find(String table, String field, String value) {
        return value == null ? null : first(table, row -> value.equals(Json.str(row, field)));
    }

    /** The org's row whose field, as a string, equals value; null if none or another org's. */
    public JsonObject findOf(String orgId, String table, String field, String value) {
        JsonObject row = find(table, field, value);
        return row != null && orgId.equals(Json.str(row, "orgId")) ? row : null;
    }

    /** As findOf, but a Fail with the message where the org has no such row. */
    public JsonObject own(String orgId, String table, String field, String value, String missing) {
        JsonObject row = findOf(orgId, table, field, value);
        if (row == null) {
            throw new Fail(500, missing);
        }
        return row;
    }

    /** Removes the rows that pass the test; returns how many. */
    public synchronized int remove(String table, Predicate<JsonObject> test) {
        List<JsonObject> rows = tables.get(table);
        if (rows == null) {
            return 0;
        }
        int before = rows.size();
        rows.removeIf(test);
        return before - rows.size();
    }

    /**
     * One page as the app's *PageVo / *ListBean models read it:
     * {@code {"current","pageSize","total","data":[...]}}; current counts from 1.
     */
    public static JsonObject page(List<? extends JsonObject> rows, int current, int pageSize) {
        if (current < 1) {
            current = 1;
        }
        if (pageSize < 1) {
            pageSize = 20;
        }
        JsonArray data = new JsonArray();
        long from = (long) (current - 1) * pageSize;
        for (long i = from; i < rows.size() && i < from + pageSize; i++) {
            data.add(rows.get((int) i));
        }
        return Json.obj("current", current, "pageSize", pageSize, "total", rows.size(), "data", data);
    }
}
