// Part of the stand-in for the app's backend: courses (/course/course/...) and live classes (/Live/Main/...).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Seed: "course_parents" (tabs: id, title, student_type list, empty = all) and
 * "course_groups" (id, parent_id, title, time, live_label, is_hidden, activity_id, detail,
 * teacher[], free_watch_time; a recorded group has chapter[]{title, course[]{id, title, vid}}, a live
 * group lives[]{live_id, title, speaker, cover_img, room_id, ccuser, see_password, offset (seconds
 * from server start), duration, vid of the replay}). A group's activity guards it: a user who
 * doesn't pass it watches the free seconds only and gets no live login. Player credentials are
 * issued per request, DES-encrypted like every payload the app decodes. Also the videos of a
 * question (/Question/Video/getVideos, /Exam/video/getVideos), seed "question_videos"
 * (question_id, videos[]{vid, title, activity_id, free_watch_time}, one per cover image of the
 * question's media_img), guarded by each video's own activity.
 */
final class CourseRoutes implements Router.RouteGroup {

    private Store s;
    private final Map<String, JsonObject> groups = new HashMap<>();
    private final Map<String, JsonObject> lessons = new HashMap<>();
    private final Map<String, JsonObject> lives = new HashMap<>();
    /** The group of each lesson and live. */
    private final Map<String, JsonObject> groupOf = new HashMap<>();
    /** Booked live ids per user. */
    private final Map<String, Set<String>> booked = new HashMap<>();
    /** Lessons seen per user. */
    private final Map<String, Set<String>> seen = new HashMap<>();

    @Override
    public void register(Router r, Store store) {
        s = store;
        long start = CommentRoutes.now();
        for (JsonElement e : Api.arr(s.seed, "course_groups")) {
            JsonObject g = e.getAsJsonObject();
            groups.put(Api.s(g, "id"), g);
            for (JsonElement c : Api.arr(g, "chapter")) {
                for (JsonElement l : Api.arr(c.getAsJsonObject(), "course")) {
                    lessons.put(Api.s(l.getAsJsonObject(), "id"), l.getAsJsonObject());
                    groupOf.put("c" + Api.s(l.getAsJsonObject(), "id"), g);
                }
            }
            for (JsonElement l : Api.arr(g, "lives")) {
                JsonObject live = l.getAsJsonObject();
                live.addProperty("live_time", start + (long) Api.num(Api.s(live, "offset")));
                lives.put(Api.s(live, "live_id"), live);
                groupOf.put("l" + Api.s(live, "live_id"), g);
            }
        }
        r.on("/course/course/getCategoryParent", this::parents);
        r.on("/course/course/getCategory", this::category);
        r.on("/course/course/getChapter", this::chapter);
        r.on("/course/course/getInfo", q -> play(q, lessons.get(q.need("course_id")), groupOf.get("c" + q.p("course_id"))));
        r.on("/course/course/see", this::see);
        r.on("/Live/Main/getLives", this::lives);
        r.on("/Live/Main/getLivesInfo", this::liveInfo);
        r.on("/Live/Main/order", this::order);
        r.on("/Question/Video/getVideos", this::questionVideos);
        r.on("/Exam/video/getVideos", this::questionVideos);
    }

    private JsonObject group(String id) {
        JsonObject g = groups.get(id);
        if (g == null) {
            throw new Api.Fail("201", "课程不存在");
        }
        return g;
    }

    private boolean open(Req q, JsonObject g) {
        return s.passes(q.user, s.activity(Api.s(g, "activity_id")));
    }

    /** 1 live, 2 ended and being edited (no replay yet), 3 replay ready, 0 not started. */
    private static String status(JsonObject live) {
        long now = CommentRoutes.now(), t = (long) Api.num(Api.s(live, "live_time"));
        if (now < t) {
            return "0";
        }
        if (now < t + (long) Api.num(Api.s(live, "duration"))) {
            return "1";
        }
        return Api.s(live, "vid").isEmpty() ? "2" : "3";
    }

    private JsonArray teachers(JsonObject g, boolean full) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Api.arr(g, "teacher")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            for (String k : full ? new String[]{"img", "name", "title", "description"} : new String[]{"img", "name"}) {
                o.addProperty(k, Api.s(t, k));
            }
            out.add(o);
        }
        return out;
    }

    /** The tabs for a student type. */
    private JsonObject parents(Req q) {
        String type = q.p("student_type");
        JsonArray out = new JsonArray();
        for (JsonElement e : Api.arr(s.seed, "course_parents")) {
            JsonObject p = e.getAsJsonObject();
            JsonArray types = Api.arr(p, "student_type");
            if (type.isEmpty() || types.size() == 0 || types.contains(new JsonPrimitive(type))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Api.s(p, "id"));
                o.addProperty("title", Api.s(p, "title"));
                out.add(o);
            }
        }
        return Api.ok(out);
    }

    /**
     * The groups of a tab. start_time: "0" while one of the group's lives is on, else the start of
     * the next one, else of the last one; is_open: whether the caller passes the group's activity.
     */
    private JsonObject category(Req q) {
        String parent = q.p("category_id");
        JsonArray out = new JsonArray();
        for (JsonElement e : Api.arr(s.seed, "course_groups")) {
            JsonObject g = e.getAsJsonObject();
            if (!Api.s(g, "parent_id").equals(parent)) {
                continue;
            }
            long next = 0, last = 0;
            boolean on = false;
            for (JsonElement l : Api.arr(g, "lives")) {
                JsonObject live = l.getAsJsonObject();
                long t = (long) Api.num(Api.s(live, "live_time"));
                on |= "1".equals(status(live));
                if (t > CommentRoutes.now() && (next == 0 || t < next)) {
                    next = t;
                }
                last = Math.max(last, t);
            }
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "title", "time", "live_label", "activity_id"}) {
                o.addProperty(k, Api.s(g, k));
            }
            o.addProperty("is_hidden", "1".equals(Api.s(g, "is_hidden")) ? "1" : "0");
            o.addProperty("is_open", open(q, g) ? "1" : "0");
            o.addProperty("start_time", String.valueOf(on ? 0 : next > 0 ? next : last));
            o.add("teacher", teachers(g, false));
            out.add(o);
        }
        return Api.ok(out);
    }

    private JsonObject chapter(Req q) {
        JsonObject g = group(q.need("category_id"));
        JsonArray chapters = new JsonArray();
        for (JsonElement e : Api.arr(g, "chapter")) {
            JsonObject c = new JsonObject();
            c.addProperty("title", Api.s(e.getAsJsonObject(), "title"));
            JsonArray list = new JsonArray();
            for (JsonElement l : Api.arr(e.getAsJsonObject(), "course")) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Api.s(l.getAsJsonObject(), "id"));
                o.addProperty("title", Api.s(l.getAsJsonObject(), "title"));
                list.add(o);
            }
            c.add("course", list);
            chapters.add(c);
        }
        JsonObject d = new JsonObject();
        d.add("chapter", chapters);
        d.addProperty("detail", Api.s(g, "detail"));
        d.add("teacher", teachers(g, true));
        return Api.ok(d);
    }

    /** Player data of a lesson or replay: vid, fresh credentials (DES), the caller's watch permission. */
    private JsonObject play(Req q, JsonObject video, JsonObject g) {
        q.needUser();
        if (video == null || Api.s(video, "vid").isEmpty()) {
            throw new Api.Fail("201", "视频不存在");
        }
        return Api.ok(player(q, video, g));
    }

    /** vid, credentials and watch rights of a video guarded by g's activity (free seconds from g). */
    private JsonObject player(Req q, JsonObject video, JsonObject g) {
        JsonObject d = new JsonObject();
        d.addProperty("vid", Api.s(video, "vid"));
        d.addProperty("akId", Des.encrypt("STS." + s.randomHex(8)));
        d.addProperty("akSecret", Des.encrypt(s.randomHex(16)));
        d.addProperty("st", Des.encrypt(s.randomHex(32)));
        d.addProperty("watch_permission", open(q, g) ? "1" : "0");
        d.addProperty("free_watch_time", Api.s(g, "free_watch_time").isEmpty() ? "0" : Api.s(g, "free_watch_time"));
        d.addProperty("activity_id", Api.s(g, "activity_id"));
        return d;
    }

    /** The videos of a question in the order of its cover images, each with its player data. */
    private JsonObject questionVideos(Req q) {
        String id = q.need("question_id");
        JsonArray out = new JsonArray();
        for (JsonElement e : Api.arr(s.seed, "question_videos")) {
            if (Api.s(e.getAsJsonObject(), "question_id").equals(id)) {
                for (JsonElement v : Api.arr(e.getAsJsonObject(), "videos")) {
                    JsonObject d = player(q, v.getAsJsonObject(), v.getAsJsonObject());
                    d.addProperty("title", Api.s(v.getAsJsonObject(), "title"));
                    out.add(d);
                }
            }
        }
        return Api.ok(out);
    }

    /** Records that the caller watched a lesson (or a replay: the app sends its live id the same way). */
    private JsonObject see(Req q) {
        String uid = Api.s(q.needUser(), "user_id");
        String id = q.need("course_id");
        if (!lessons.containsKey(id) && !lives.containsKey(id)) {
            throw new Api.Fail("201", "视频不存在");
        }
        if (!seen.containsKey(uid)) {
            seen.put(uid, new HashSet<String>());
        }
        seen.get(uid).add(id);
        return Api.ok(null, "已记录");
    }

    private JsonObject lives(Req q) {
        JsonObject g = group(q.need("category_id"));
        boolean open = open(q, g);
        Set<String> mine = booked.containsKey(q.uid()) ? booked.get(q.uid()) : new HashSet<String>();
        JsonArray list = new JsonArray();
        for (JsonElement e : Api.arr(g, "lives")) {
            JsonObject live = e.getAsJsonObject();
            String status = status(live);
            long t = (long) Api.num(Api.s(live, "live_time"));
            JsonObject o = new JsonObject();
            for (String k : new String[]{"live_id", "title", "speaker", "cover_img", "room_id"}) {
                o.addProperty(k, Api.s(live, k));
            }
            o.addProperty("live_time", String.valueOf(t));
            o.addProperty("is_live", "0".equals(status) || "1".equals(status) ? "1" : "0");
            o.addProperty("live_status", status);
            o.addProperty("live_status_str", "1".equals(status) ? "直播中" : "2".equals(status) ? "剪辑中"
                    : "3".equals(status) ? "可回放" : new SimpleDateFormat("MM月dd日 HH:mm").format(new Date(t * 1000)) + " 开播");
            o.addProperty("is_live_order", mine.contains(Api.s(live, "live_id")) ? "1" : "0");
            o.addProperty("ccuser", open ? Des.encrypt(Api.s(live, "ccuser")) : "");
            o.addProperty("see_password", open ? Des.encrypt(Api.s(live, "see_password")) : "");
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("detail", Api.s(g, "detail"));
        d.add("teacher", teachers(g, true));
        return Api.ok(d);
    }

    private JsonObject liveInfo(Req q) {
        JsonObject live = lives.get(q.need("live_id"));
        if (live != null && !"3".equals(status(live))) {
            throw new Api.Fail("201", "2".equals(status(live)) ? "直播视频剪辑中" : "回放尚未生成");
        }
        return play(q, live, groupOf.get("l" + q.p("live_id")));
    }

    /** Books a live that hasn't started; answers what the calendar reminder needs. */
    private JsonObject order(Req q) {
        String uid = Api.s(q.needUser(), "user_id");
        JsonObject live = lives.get(q.need("live_id"));
        if (live == null) {
            throw new Api.Fail("201", "直播不存在");
        }
        if (!"0".equals(status(live))) {
            throw new Api.Fail("201", "直播已开始，无需预约");
        }
        if (!booked.containsKey(uid)) {
            booked.put(uid, new HashSet<String>());
        }
        booked.get(uid).add(Api.s(live, "live_id"));
        JsonObject d = new JsonObject();
        d.addProperty("title", Api.s(live, "title"));
        d.addProperty("live_time", Api.s(live, "live_time"));
        return Api.ok(d, "预约成功");
    }
}
