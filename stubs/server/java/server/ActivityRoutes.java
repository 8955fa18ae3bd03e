// Part of the stand-in for the app's backend: activities that guard chapters, sets, exams and the ranking (/activity/main/listAndUserPermission) and the share that unlocks a share activity (/Activity/main/share).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * An activity's "unlock" in the seed is free, share, join (poster page)
 * or buy (goods; orders stay unpaid, so buying never unlocks here).
 */
final class ActivityRoutes implements Router.RouteGroup {

    private Store s;

    @Override
    public void register(Router r, Store store) {
        s = store;
        r.on("/activity/main/listAndUserPermission", this::permission);
        r.on("/Activity/main/share", this::share);
    }

    private JsonObject find(Req q) {
        String key = q.p("activity_id").isEmpty() ? q.p("activity") : q.p("activity_id");
        JsonObject a = s.activity(key);
        if (a == null) {
            throw new Api.Fail("201", "活动不存在");
        }
        return a;
    }

    /** pass / share / join_us / buy_it for the caller, with the texts the popups show. */
    private JsonObject permission(Req q) {
        JsonObject a = find(q);
        String unlock = Api.s(a, "unlock");
        JsonObject d = new JsonObject();
        d.addProperty("activity_id", Api.s(a, "activity_id"));
        d.addProperty("name", Api.s(a, "name"));
        d.addProperty("pass", s.passes(q.user, a) ? "1" : "0");
        d.addProperty("share", "share".equals(unlock) ? "1" : "0");
        d.addProperty("join_us", "join".equals(unlock) || "buy".equals(unlock) ? "1" : "0");
        d.addProperty("buy_it", "buy".equals(unlock) ? "1" : "0");
        for (String k : new String[]{"poster_html", "goods_id", "activity_description", "purchase_description"}) {
            d.addProperty(k, Api.s(a, k));
        }
        d.add("share_info", Api.obj(a, "share_info"));
        return Api.ok(d);
    }

    private JsonObject share(Req q) {
        JsonObject u = q.needUser();
        JsonObject a = find(q);
        JsonArray shared = Api.arr(u, "shared");
        JsonPrimitive id = new JsonPrimitive(Api.s(a, "activity_id"));
        if (!shared.contains(id)) {
            shared.add(id);
        }
        u.add("shared", shared);
        return Api.ok(null, "分享成功");
    }
}
