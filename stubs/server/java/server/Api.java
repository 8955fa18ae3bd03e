// Part of the stand-in for the app's backend: reply envelopes and small JSON helpers shared by every route group.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;

/**
 * A reply is {"code", "message", "data", "server_time"}; code is the text
 * "200" on success unless a caller's bean reads it as an int.
 */
public final class Api {

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    public static final String OK = "200";

    private Api() {
    }

    /** An error reply: thrown anywhere inside a handler, answered by the router. */
    public static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final String code;

        public Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static JsonObject ok(Object data) {
        return reply(OK, "请求成功", data);
    }

    public static JsonObject ok(Object data, String message) {
        return reply(OK, message, data);
    }

    /** Same as ok, with code as a JSON number for the beans that compare it as an int. */
    public static JsonObject okInt(Object data, String message) {
        JsonObject o = reply(OK, message, data);
        o.addProperty("code", 200);
        return o;
    }

    public static JsonObject reply(String code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", tree(data));
        o.addProperty("server_time", String.valueOf(System.currentTimeMillis() / 1000));
        return o;
    }

    public static JsonElement tree(Object data) {
        if (data == null) {
            return JsonNull.INSTANCE;
        }
        if (data instanceof JsonElement) {
            return (JsonElement) data;
        }
        return GSON.toJsonTree(data);
    }

    /** The string value of key, or "" when it is absent or null. */
    public static String s(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return "";
        }
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static JsonArray arr(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    public static JsonObject obj(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : new JsonObject();
    }

    public static JsonArray strings(Collection<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) {
            a.add(v);
        }
        return a;
    }

    /** Parses a JSON array sent as a form field; a missing or broken value is a 201 error. */
    public static JsonArray parseArray(String text, String name) {
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonArray()) {
                return e.getAsJsonArray();
            }
        } catch (Exception ignored) {
        }
        throw new Fail("201", "参数" + name + "格式错误");
    }

    public static double num(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** A number as short text: 75.0 gives "75", 66.666 gives "66.67". */
    public static String fmt(double v) {
        return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** Right answers as a percentage of all, "0" when nothing was answered. */
    public static String rate(int right, int all) {
        return all == 0 ? "0" : fmt(right * 100.0 / all);
    }

    /** Seconds as "35分12秒" (with hours when needed). */
    public static String duration(long secs) {
        long h = secs / 3600, m = secs % 3600 / 60, sec = secs % 60;
        return (h > 0 ? h + "小时" : "") + m + "分" + sec + "秒";
    }
}
