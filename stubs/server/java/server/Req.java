// Part of the stand-in for the app's backend: one parsed request as a handler sees it.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Parameters
 * come from the query string and from an urlencoded or multipart body, merged; uploaded files
 * are kept apart under their part name ("file", "file[]").
 */
public final class Req {

    public final String method;
    /** The path as sent, e.g. "/question/main/getQuestion". */
    public final String path;
    public final Map<String, List<String>> params = new LinkedHashMap<>();
    public final Map<String, List<Multipart.Part>> files = new LinkedHashMap<>();
    /** Request headers by lower-case name (first value). */
    public final Map<String, String> headers = new LinkedHashMap<>();
    /** The token the app sent (header "token" or parameter "token"), "" if none. */
    public String token = "";
    /** The caller's user record, null when the token is unknown or missing. */
    public JsonObject user;

    Req(String method, String path) {
        this.method = method;
        this.path = path;
    }

    void add(String name, String value) {
        List<String> list = params.get(name);
        if (list == null) {
            list = new ArrayList<>();
            params.put(name, list);
        }
        list.add(value);
    }

    /** The first value of a parameter, "" when absent. */
    public String p(String name) {
        List<String> list = params.get(name);
        return list == null || list.isEmpty() ? "" : list.get(0);
    }

    /** A header, else a parameter of the same name, "" when neither was sent. */
    public String headerOrParam(String name) {
        String h = headers.get(name.toLowerCase(Locale.ROOT));
        return h != null && !h.isEmpty() ? h : p(name);
    }

    /** Whether the parameter was sent at all (even empty). */
    public boolean has(String name) {
        return params.containsKey(name);
    }

    /** A parameter that must be non-empty; otherwise a 201 error. */
    public String need(String name) {
        String v = p(name).trim();
        if (v.isEmpty()) {
            throw new Api.Fail("201", "缺少参数" + name);
        }
        return v;
    }

    /** The uploaded files of a part name, in the order sent. */
    public List<Multipart.Part> files(String name) {
        List<Multipart.Part> list = files.get(name);
        return list == null ? Collections.<Multipart.Part>emptyList() : list;
    }

    /** The caller's user; a "401" error when the app sent no valid token. */
    public JsonObject needUser() {
        if (user == null) {
            throw new Api.Fail("401", "请先登录");
        }
        return user;
    }

    /** The caller's user id, "" when not logged in. */
    public String uid() {
        return user == null ? "" : Api.s(user, "user_id");
    }
}
