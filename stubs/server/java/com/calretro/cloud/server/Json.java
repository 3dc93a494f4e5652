// Part of the server stand-in (stubs/server), the in-memory replacement for the app's server.
package com.calretro.cloud.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** Small Gson helpers shared by the modules, and the loader of the reference data files. */
public final class Json {
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {
    }

    /** An object from name/value pairs: {@code Json.obj("orgId", id, "orgName", name)}. */
    public static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            o.add((String) pairs[i], tree(pairs[i + 1]));
        }
        return o;
    }

    /** Any value as a JsonElement (JsonNull for null). */
    public static JsonElement tree(Object value) {
        if (value instanceof JsonElement) {
            return (JsonElement) value;
        }
        return GSON.toJsonTree(value);
    }

    /** A member as a string; null when absent or JSON null. */
    public static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static int integer(JsonObject o, String name, int otherwise) {
        String s = str(o, name);
        if (s == null || s.isEmpty()) {
            return otherwise;
        }
        try {
            return new java.math.BigDecimal(s).intValue();
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    public static boolean bool(JsonObject o, String name, boolean otherwise) {
        String s = str(o, name);
        return s == null || s.isEmpty() ? otherwise : Boolean.parseBoolean(s);
    }

    /** Whether a JSON array holds the given string value. */
    public static boolean contains(JsonArray a, String value) {
        if (a != null) {
            for (JsonElement e : a) {
                if (!e.isJsonNull() && e.getAsString().equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether one of the row's fields holds the keyword; an empty keyword matches every row. */
    public static boolean matches(String keyword, JsonObject row, String... fields) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return true;
        }
        for (String f : fields) {
            String v = str(row, f);
            if (v != null && v.contains(keyword.trim())) {
                return true;
            }
        }
        return false;
    }

    /** A new object with those of the fields the row has. */
    public static JsonObject pick(JsonObject from, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            if (from.has(f)) {
                o.add(f, from.get(f));
            }
        }
        return o;
    }

    /**
     * A reference data file shipped with the stand-in: {@code resource("account.json")} reads
     * {@code server/account.json} from the class path (stubs/server/resources); null if absent.
     */
    public static JsonElement resource(String name) {
        try (InputStream in = Json.class.getClassLoader().getResourceAsStream("server/" + name)) {
            if (in == null) {
                return null;
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read server/" + name, e);
        }
    }
}
