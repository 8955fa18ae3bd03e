// Part of the stand-in for the app's backend: what the app asks at start (/client/main/startPage, /client/main/version) and the red dot (/jpush/list/reddot).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class StartRoutes implements Router.RouteGroup {

    private Store s;

    @Override
    public void register(Router r, Store store) {
        s = store;
        r.on("/client/main/startPage", this::startPage);
        r.on("/client/main/version", this::version);
        r.on("/jpush/list/reddot", this::redDot);
    }

    /**
     * The start-page settings; boot_page.img_url is the boot image whose aspect ratio is closest
     * to the screen size sent as size = "width_height".
     */
    private JsonObject startPage(Req q) {
        JsonObject page = Api.obj(s.seed, "start_page").deepCopy();
        JsonObject boot = Api.obj(page, "boot_page");
        JsonObject images = Api.obj(boot, "images");
        boot.remove("images");
        double wanted = ratio(q.p("size"));
        String best = "";
        double bestGap = Double.MAX_VALUE;
        for (Map.Entry<String, JsonElement> e : images.entrySet()) {
            double gap = Math.abs(ratio(e.getKey()) - wanted);
            if (gap < bestGap) {
                bestGap = gap;
                best = e.getValue().getAsString();
            }
        }
        boot.addProperty("img_url", best);
        page.add("boot_page", boot);
        return Api.ok(page);
    }

    private static double ratio(String size) {
        String[] wh = size.split("_");
        double w = wh.length == 2 ? Api.num(wh[0]) : 0, h = wh.length == 2 ? Api.num(wh[1]) : 0;
        return w > 0 && h > 0 ? h / w : 16.0 / 9;
    }

    /**
     * Offers the seed's release when the app's version code (header or parameter "version") is
     * lower; code 200 means "an update is offered".
     */
    private JsonObject version(Req q) {
        JsonObject release = Api.obj(s.seed, "version");
        String mine = q.headerOrParam("version");
        if (!mine.isEmpty() && Api.num(mine) < Api.num(Api.s(release, "code"))) {
            return Api.ok(release, "发现新版本");
        }
        return Api.reply("201", "已是最新版本", null);
    }

    /** dot "1" while any message meant for the caller is unread. */
    private JsonObject redDot(Req q) {
        boolean unread = false;
        if (q.user != null) {
            for (JsonObject m : s.messages) {
                unread |= s.visible(m, q.user) && !s.isRead(m, q.user);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("dot", unread ? "1" : "0");
        return Api.ok(data);
    }
}
