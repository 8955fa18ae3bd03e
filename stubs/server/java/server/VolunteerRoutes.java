// Part of the stand-in for the app's backend: the target ranking (/exam/volunteer/...).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The seed's
 * "volunteer" tree is region &gt; school &gt; college &gt; major &gt; direction, each direction with
 * its subject rows (one entry: fixed subject; several: the candidate picks one). A user enters
 * scores once (grade); the ranking orders everyone of the same direction by total.
 */
final class VolunteerRoutes implements Router.RouteGroup {

    private static final String[] LEVELS = {"regions", "schools", "colleges", "majors", "directions"};

    private Store s;
    /** Node by level + ":" + id, each with "parent" set to its parent node's id. */
    private final Map<String, JsonObject> nodes = new HashMap<>();
    private final Map<String, List<JsonObject>> childrenOf = new HashMap<>();
    private final Map<String, JsonObject> grades = new LinkedHashMap<>();
    private long order;

    @Override
    public void register(Router r, Store store) {
        s = store;
        index(Api.arr(Api.obj(s.seed, "volunteer"), "regions"), 0, "");
        for (JsonElement e : Api.arr(s.seed, "grades")) {
            JsonObject g = e.getAsJsonObject();
            grade(s.users.get(Api.s(g, "user_id")), Api.s(g, "target_direction_id"), Api.arr(g, "major_data"), Api.s(g, "school_report"));
        }
        r.on("/exam/volunteer/getRegion", q -> list(0, ""));
        r.on("/exam/volunteer/getSchool", q -> list(1, q.need("region_id")));
        r.on("/exam/volunteer/getCollege", q -> list(2, q.need("school_id")));
        r.on("/exam/volunteer/getMajor", q -> list(3, q.need("college_id")));
        r.on("/exam/volunteer/getDirection", q -> list(4, q.need("major_id")));
        r.on("/exam/volunteer/getSubject", this::subjects);
        r.on("/exam/volunteer/grade", this::grade);
        r.on("/exam/volunteer/rank", this::rank);
    }

    private void index(JsonArray list, int level, String parent) {
        List<JsonObject> kids = new ArrayList<>();
        for (JsonElement e : list) {
            JsonObject n = e.getAsJsonObject();
            n.addProperty("parent", parent);
            nodes.put(LEVELS[level] + ":" + Api.s(n, "id"), n);
            kids.add(n);
            if (level + 1 < LEVELS.length) {
                index(Api.arr(n, LEVELS[level + 1]), level + 1, Api.s(n, "id"));
            }
        }
        childrenOf.put(level + ":" + parent, kids);
    }

    private JsonObject node(int level, String id) {
        JsonObject n = nodes.get(LEVELS[level] + ":" + id);
        if (n == null) {
            throw new Api.Fail("201", "请选择" + new String[]{"地区", "院校", "学院", "专业", "方向"}[level]);
        }
        return n;
    }

    private JsonObject list(int level, String parent) {
        JsonArray out = new JsonArray();
        List<JsonObject> kids = childrenOf.get(level + ":" + parent);
        for (JsonObject n : kids == null ? Collections.<JsonObject>emptyList() : kids) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Api.s(n, "id"));
            o.addProperty("name", Api.s(n, "name"));
            out.add(o);
        }
        return Api.ok(out);
    }

    /** Subject rows of a direction: [[{id, name, type 0, score ""}], ...]. */
    private JsonObject subjects(Req q) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : Api.arr(node(4, q.need("direction_id")), "subjects")) {
            JsonArray out = new JsonArray();
            for (JsonElement e : row.getAsJsonArray()) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Api.s(e.getAsJsonObject(), "id"));
                o.addProperty("name", Api.s(e.getAsJsonObject(), "name"));
                o.addProperty("type", 0);
                o.addProperty("score", "");
                out.add(o);
            }
            rows.add(out);
        }
        return Api.okInt(rows, "请求成功");
    }

    /** The user's one entry: a score for one subject of each row of the chosen direction. */
    private JsonObject grade(Req q) {
        JsonObject u = q.needUser();
        String direction = q.need("target_direction_id");
        JsonObject d = node(4, direction);
        JsonObject major = node(3, Api.s(d, "parent"));
        JsonObject college = node(2, Api.s(major, "parent"));
        JsonObject school = node(1, Api.s(college, "parent"));
        if (!q.p("target_major_id").equals(Api.s(major, "id")) || !q.p("target_college_id").equals(Api.s(college, "id"))
                || !q.p("target_school_id").equals(Api.s(school, "id"))) {
            throw new Api.Fail("201", "院校、学院、专业与方向不一致");
        }
        grade(u, direction, Api.parseArray(q.need("major_data"), "major_data"), q.p("school_report"));
        return Api.ok(null, "提交成功");
    }

    private void grade(JsonObject u, String direction, JsonArray data, String report) {
        if (u == null) {
            throw new Api.Fail("201", "用户不存在");
        }
        if (grades.containsKey(Api.s(u, "user_id"))) {
            throw new Api.Fail("201", "每人仅有一次提交数据的机会");
        }
        Map<String, String> given = new HashMap<>();
        for (JsonElement e : data) {
            given.put(Api.s(e.getAsJsonObject(), "id"), Api.s(e.getAsJsonObject(), "score"));
        }
        JsonArray scores = new JsonArray();
        double total = 0;
        for (JsonElement row : Api.arr(node(4, direction), "subjects")) {
            JsonObject picked = null;
            for (JsonElement e : row.getAsJsonArray()) {
                if (given.containsKey(Api.s(e.getAsJsonObject(), "id"))) {
                    picked = e.getAsJsonObject();
                }
            }
            if (picked == null) {
                throw new Api.Fail("201", "请填写全部科目成绩");
            }
            String text = given.get(Api.s(picked, "id")).trim();
            double max = picked.has("max") ? Api.num(Api.s(picked, "max")) : 150;
            if (!text.matches("\\d+(\\.\\d+)?") || Api.num(text) > max) {
                throw new Api.Fail("201", Api.s(picked, "name") + "成绩应在0到" + Api.fmt(max) + "之间");
            }
            JsonObject sc = new JsonObject();
            sc.addProperty("name", Api.s(picked, "name"));
            sc.addProperty("score", Api.fmt(Api.num(text)));
            scores.add(sc);
            total += Api.num(text);
        }
        JsonObject g = new JsonObject();
        g.addProperty("direction", direction);
        g.add("scores", scores);
        g.addProperty("total", total);
        g.addProperty("school_report", report);
        g.addProperty("order", order++);
        grades.put(Api.s(u, "user_id"), g);
    }

    private static String gradeInfo(JsonObject g) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : Api.arr(g, "scores")) {
            sb.append(sb.length() > 0 ? "  " : "").append(Api.s(e.getAsJsonObject(), "name"))
                    .append(' ').append(Api.s(e.getAsJsonObject(), "score"));
        }
        return sb.toString();
    }

    private static String auth(JsonObject g) {
        return Api.s(g, "school_report").isEmpty() ? "0" : "1";
    }

    private static String tip(JsonObject g) {
        return "1".equals(auth(g)) ? "已上传成绩单" : "未上传成绩单";
    }

    /** code 403 until the caller entered scores; then one page of the caller's direction. */
    private JsonObject rank(Req q) {
        final String uid = Api.s(q.needUser(), "user_id");
        final JsonObject mine = grades.get(uid);
        if (mine == null) {
            JsonObject o = Api.reply("403", "请先填写您的成绩", null);
            o.addProperty("code", 403);
            return o;
        }
        List<String> uids = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : grades.entrySet()) {
            if (Api.s(e.getValue(), "direction").equals(Api.s(mine, "direction")) && s.users.containsKey(e.getKey())) {
                uids.add(e.getKey());
            }
        }
        Collections.sort(uids, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                JsonObject x = grades.get(a), y = grades.get(b);
                int c = Double.compare(y.get("total").getAsDouble(), x.get("total").getAsDouble());
                return c != 0 ? c : Long.compare(x.get("order").getAsLong(), y.get("order").getAsLong());
            }
        });
        int page = Math.max(1, (int) Api.num(q.p("page")));
        int size = Math.max(1, (int) Api.num(q.p("size").isEmpty() ? "30" : q.p("size")));
        JsonArray ranks = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(uids.size(), page * size); i++) {
            JsonObject g = grades.get(uids.get(i));
            JsonObject u = s.users.get(uids.get(i));
            JsonObject o = new JsonObject();
            o.addProperty("user_id", uids.get(i));
            o.addProperty("nickname", Api.s(u, "nickname"));
            o.addProperty("avatar", Api.s(u, "avatar"));
            o.addProperty("total", Api.fmt(g.get("total").getAsDouble()));
            o.addProperty("grade_info", gradeInfo(g));
            o.addProperty("grade_tip", tip(g));
            o.addProperty("authentication", auth(g));
            ranks.add(o);
        }
        int own = uids.indexOf(uid) + 1;
        JsonObject d = node(4, Api.s(mine, "direction"));
        JsonObject major = node(3, Api.s(d, "parent"));
        JsonObject college = node(2, Api.s(major, "parent"));
        JsonObject school = node(1, Api.s(college, "parent"));
        JsonObject data = new JsonObject();
        data.add("ranks", ranks);
        data.addProperty("description_1", Api.s(school, "name") + " " + Api.s(college, "name") + " "
                + Api.s(major, "name") + "（" + Api.s(d, "name") + "）");
        data.addProperty("description_2", "当前排名 " + own + "/" + uids.size());
        data.addProperty("participants", uids.size());
        data.addProperty("own_rank", own);
        data.addProperty("own_grade_info", "总分 " + Api.fmt(mine.get("total").getAsDouble()) + "：" + gradeInfo(mine));
        data.addProperty("own_grade_tip", tip(mine));
        data.addProperty("own_rank_info", "共" + uids.size() + "人填报该方向，您排在第" + own + "名");
        data.addProperty("authentication", auth(mine));
        return Api.okInt(data, "获取成功");
    }
}
