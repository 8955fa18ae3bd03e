// Part of the stand-in for the app's backend: comments on any object (a question "1", a forum post "12", a set "13", a lesson "8", ... by module_type and obj_id), their praise and opposition, replies, reports and bans (/comment/main/..., /User/Behavior/report, /User/Access/ban, /User/Admin/virtualUser).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every comment row carries, as "reply", the chain of comments it answers
 * (oldest first, floor_num 1..n); reply_primary_id is the first-line comment of its thread. A reply
 * to someone else leaves a "to_me_comment" message in the store's inbox (red dot, message lists).
 * Seed sections: "comments" (numeric ids, a reply after its parent; time given as "ago" seconds,
 * "praise"/"oppose" user lists) and
 * "virtual_users" (groups of users an admin may post as).
 */
final class CommentRoutes implements Router.RouteGroup {

    private static final int PAGE = 10;
    private static final int HOT = 3;
    private static final int HOT_MIN_PRAISE = 2;

    /** What the comment area needs of an object another area owns: its author and title. */
    interface Owner {
        String author(String objId);

        String title(String objId);
    }

    /** One comment. */
    static final class C {
        String id, module, obj, uid, content, sImg = "", bImg = "", parent = "", root, toUid = "";
        long time;
        boolean del;
        int praiseBase, opposeBase;
        final Set<String> praise = new HashSet<>(), oppose = new HashSet<>();

        int praiseNum() {
            return Math.max(0, praiseBase + praise.size());
        }

        int opposeNum() {
            return Math.max(0, opposeBase + oppose.size());
        }
    }

    /** Owners by module type; the forum adds "12". */
    final Map<String, Owner> owners = new HashMap<>();
    final Map<String, C> comments = new LinkedHashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private Store s;
    private int nextId = 1;

    @Override
    public void register(Router r, Store store) {
        s = store;
        long now = now();
        for (JsonElement e : Api.arr(s.seed, "virtual_users")) {
            for (JsonElement u : Api.arr(e.getAsJsonObject(), "user")) {
                s.users.put(Api.s(u.getAsJsonObject(), "user_id"), u.getAsJsonObject());
            }
        }
        for (JsonElement e : Api.arr(s.seed, "comments")) {
            JsonObject o = e.getAsJsonObject();
            C c = add(Api.s(o, "id"), Api.s(o, "module_type"), Api.s(o, "obj_id"), Api.s(o, "user_id"), Api.s(o, "content"),
                    Api.s(o, "s_img"), Api.s(o, "b_img"), Api.s(o, "parent_id"), now - (long) Api.num(Api.s(o, "ago")));
            for (JsonElement p : Api.arr(o, "praise")) {
                c.praise.add(p.getAsString());
            }
            for (JsonElement p : Api.arr(o, "oppose")) {
                c.oppose.add(p.getAsString());
            }
        }
        owners.put("1", new Owner() {
            @Override
            public String author(String objId) {
                return "";
            }

            @Override
            public String title(String objId) {
                return Api.s(s.questions.get(objId), "title");
            }
        });
        owners.put("13", new Owner() {
            @Override
            public String author(String objId) {
                return "";
            }

            @Override
            public String title(String objId) {
                for (JsonElement e : Api.arr(s.seed, "sets")) {
                    if (Api.s(e.getAsJsonObject(), "id").equals(objId)) {
                        return Api.s(e.getAsJsonObject(), "title");
                    }
                }
                return "";
            }
        });
        s.commentStats = new Store.CommentStats() {
            @Override
            public int[] of(String moduleType, String objId, JsonObject viewer) {
                int[] out = new int[3];
                String uid = Api.s(viewer, "user_id");
                for (C c : on(moduleType, objId)) {
                    out[0]++;
                    out[1] |= !uid.isEmpty() && c.uid.equals(uid) ? 1 : 0;
                    out[2] |= c.praise.contains(uid) ? 1 : 0;
                }
                return out;
            }
        };
        s.myLists.put("comment", new Store.MyList() {
            @Override
            public int count(JsonObject user, String questionId) {
                int n = 0;
                for (C c : on("1", questionId)) {
                    n += c.uid.equals(Api.s(user, "user_id")) ? 1 : 0;
                }
                return n;
            }
        });
        s.myLists.put("praise", new Store.MyList() {
            @Override
            public int count(JsonObject user, String questionId) {
                int n = 0;
                for (C c : on("1", questionId)) {
                    n += c.praise.contains(Api.s(user, "user_id")) ? 1 : 0;
                }
                return n;
            }
        });

        r.on("/comment/main/list", this::list);
        r.on("/comment/main/publish", this::publish);
        r.on("/Comment/Main/update", this::update);
        r.on("/Comment/Main/delete", this::delete);
        r.on("/Comment/Main/praise", q -> vote(q, true));
        r.on("/Comment/Main/oppose", q -> vote(q, false));
        r.on("/comment/main/getCommentReply", this::replies);
        r.on("/comment/main/toMeComment", this::toMe);
        r.on("/comment/main/myComment", this::myComment);
        r.on("/Comment/Main/userCommentStat", this::userStat);
        r.on("/User/Behavior/report", this::report);
        r.on("/User/Access/ban", this::ban);
        r.on("/User/Admin/virtualUser", this::virtualUsers);
    }

    // ---- shared helpers (used by the other part-2 groups too) ----

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** A time as the lists show it: 刚刚, N分钟前, N小时前, MM-dd HH:mm this year, else yyyy-MM-dd. */
    static String when(long secs) {
        long gap = now() - secs;
        if (gap < 60) {
            return "刚刚";
        }
        if (gap < 3600) {
            return gap / 60 + "分钟前";
        }
        if (gap < 86400) {
            return gap / 3600 + "小时前";
        }
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        c.setTimeInMillis(secs * 1000);
        return new SimpleDateFormat(c.get(Calendar.YEAR) == year ? "MM-dd HH:mm" : "yyyy-MM-dd").format(new Date(secs * 1000));
    }

    /** Page (1-based) of a list; an empty list past the end. */
    static <T> List<T> page(List<T> all, String page, int size) {
        int p = Math.max(1, (int) Api.num(page.isEmpty() ? "1" : page));
        int from = Math.min(all.size(), (p - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    /** Refuses a user who is banned now; a ban whose days ran out is lifted. */
    static void checkBan(JsonObject u) {
        if (!"1".equals(Api.s(u, "ban"))) {
            return;
        }
        long until = (long) Api.num(Api.s(u, "ban_until"));
        if (until > 0 && until <= now()) {
            u.addProperty("ban", "0");
            u.remove("ban_until");
            return;
        }
        throw new Api.Fail("201", "您已被禁言");
    }

    /** The live comments of an object, oldest first. */
    List<C> on(String module, String obj) {
        List<C> out = new ArrayList<>();
        for (C c : comments.values()) {
            if (!c.del && c.module.equals(module) && c.obj.equals(obj)) {
                out.add(c);
            }
        }
        return out;
    }

    /** Time of the newest live comment on an object, 0 if none. */
    long lastTime(String module, String obj) {
        long t = 0;
        for (C c : on(module, obj)) {
            t = Math.max(t, c.time);
        }
        return t;
    }

    // ---- store ----

    /** A new comment; id "" takes the next free one. */
    private C add(String id, String module, String obj, String uid, String content, String sImg, String bImg,
                  String parentId, long time) {
        C c = new C();
        c.id = id.isEmpty() ? String.valueOf(nextId) : id;
        nextId = Math.max(nextId, (int) Api.num(c.id) + 1);
        c.module = module;
        c.obj = obj;
        c.uid = uid;
        c.content = content;
        c.sImg = sImg;
        c.bImg = bImg;
        c.time = time;
        C parent = parentId.isEmpty() ? null : comments.get(parentId);
        if (parent != null) {
            c.parent = parent.id;
            c.root = parent.root;
            c.toUid = parent.uid;
        } else {
            c.root = c.id;
        }
        comments.put(c.id, c);
        if (parent != null && !c.toUid.equals(uid)) {
            JsonObject m = new JsonObject();
            m.addProperty("id", "c" + c.id);
            m.addProperty("func", "to_me_comment");
            m.addProperty("to_user_id", c.toUid);
            m.addProperty("comment_id", c.id);
            m.addProperty("first_line_comment_id", c.root);
            m.addProperty("module_type", module);
            m.addProperty("obj_id", obj);
            m.addProperty("time", time);
            s.messages.add(m);
        }
        return c;
    }

    private C find(String id) {
        C c = comments.get(id);
        if (c == null || c.del) {
            throw new Api.Fail("201", "评论不存在或已删除");
        }
        return c;
    }

    private static boolean admin(JsonObject u) {
        return "1".equals(Api.s(u, "admin"));
    }

    private JsonObject message(C c) {
        for (JsonObject m : s.messages) {
            if (Api.s(m, "id").equals("c" + c.id)) {
                return m;
            }
        }
        return null;
    }

    // ---- rows ----

    private JsonObject imgs(C c) {
        JsonObject o = new JsonObject();
        o.addProperty("s_img", c.del ? "" : c.sImg);
        o.addProperty("b_img", c.del ? "" : c.bImg);
        return o;
    }

    private List<C> descendants(C c) {
        List<C> out = new ArrayList<>();
        for (C d : comments.values()) {
            if (d.del) {
                continue;
            }
            for (C a = comments.get(d.parent); a != null; a = comments.get(a.parent)) {
                if (a == c) {
                    out.add(d);
                    break;
                }
            }
        }
        return out;
    }

    /** A comment as the list adapters read it, for one viewer. */
    JsonObject row(C c, JsonObject viewer) {
        String uid = Api.s(viewer, "user_id");
        JsonObject author = s.users.get(c.uid);
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("content", c.del ? "该评论已删除" : c.content);
        o.addProperty("avatar", Api.s(author, "avatar"));
        o.addProperty("nickname", Api.s(author, "nickname"));
        o.addProperty("user_id", c.uid);
        o.addProperty("user_identity", "1".equals(Api.s(author, "identity")) ? "1" : "0");
        o.addProperty("user_identity_color", "1".equals(Api.s(author, "identity")) ? "#E6A23C" : "#3D619A");
        o.addProperty("school", s.schoolName(Api.s(author, "now_id")));
        o.addProperty("ctime", when(c.time));
        o.addProperty("ctime_timestamp", String.valueOf(c.time));
        o.addProperty("praise_num", String.valueOf(c.praiseNum()));
        o.addProperty("oppose_num", String.valueOf(c.opposeNum()));
        o.addProperty("is_praise", c.praise.contains(uid) ? "1" : "0");
        o.addProperty("is_oppose", c.oppose.contains(uid) ? "1" : "0");
        o.addProperty("is_del", c.del ? "1" : "0");
        JsonObject m = message(c);
        o.addProperty("is_read", m == null || viewer == null || !c.toUid.equals(uid) || s.isRead(m, viewer) ? "1" : "0");
        o.addProperty("reply_num", String.valueOf(descendants(c).size()));
        o.addProperty("reply_primary_id", c.root);
        o.addProperty("obj_id", c.obj);
        o.addProperty("module_type", c.module);
        o.add("c_imgs", imgs(c));
        List<C> chain = new ArrayList<>();
        for (C a = comments.get(c.parent); a != null; a = comments.get(a.parent)) {
            chain.add(0, a);
        }
        JsonArray floors = new JsonArray();
        for (C a : chain) {
            JsonObject f = new JsonObject();
            f.addProperty("id", a.id);
            f.addProperty("user_id", a.uid);
            f.addProperty("reply_primary_id", a.root);
            f.addProperty("nickname", Api.s(s.users.get(a.uid), "nickname"));
            f.addProperty("content", a.del ? "该评论已删除" : a.content);
            f.add("c_imgs", imgs(a));
            f.addProperty("ctime_timestamp", String.valueOf(a.time));
            f.addProperty("praise_num", String.valueOf(a.praiseNum()));
            f.addProperty("oppose_num", String.valueOf(a.opposeNum()));
            f.addProperty("obj_id", a.obj);
            f.addProperty("floor_num", String.valueOf(floors.size() + 1));
            floors.add(f);
        }
        o.add("reply", floors);
        return o;
    }

    private JsonObject lists(List<C> hot, List<C> timeLine, JsonObject viewer) {
        JsonObject d = new JsonObject();
        JsonArray h = new JsonArray();
        for (C c : hot) {
            h.add(row(c, viewer));
        }
        JsonArray t = new JsonArray();
        for (C c : timeLine) {
            t.add(row(c, viewer));
        }
        d.add("hot", h);
        d.add("time_line", t);
        return Api.ok(d);
    }

    private static List<C> newestFirst(List<C> list) {
        Collections.reverse(list);
        return list;
    }

    // ---- endpoints ----

    /**
     * Hot (page 1 only) and time line of an object; func mycomment / mypraise and only_author
     * narrow the time line. break_point (the time page 1 was loaded) anchors the later pages, so
     * comments written since don't shift them; page 1 always shows the newest.
     */
    private JsonObject list(Req q) {
        String module = q.need("module_type");
        String obj = q.need("obj_id");
        String func = q.p("func");
        boolean first = "1".equals(q.p("page").isEmpty() ? "1" : q.p("page"));
        long breakPoint = first ? 0 : (long) Api.num(q.p("break_point"));
        String uid = func.isEmpty() ? q.uid() : Api.s(q.needUser(), "user_id");
        Owner owner = owners.get(module);
        String author = "1".equals(q.p("only_author")) && owner != null ? owner.author(obj) : "";
        List<C> timeLine = new ArrayList<>();
        for (C c : on(module, obj)) {
            boolean keep = breakPoint <= 0 || c.time <= breakPoint;
            keep &= !"mycomment".equals(func) || c.uid.equals(uid);
            keep &= !"mypraise".equals(func) || c.praise.contains(uid);
            keep &= author.isEmpty() || c.uid.equals(author);
            if (keep) {
                timeLine.add(c);
            }
        }
        List<C> hot = new ArrayList<>();
        if (first && func.isEmpty() && author.isEmpty()) {
            for (C c : timeLine) {
                if (c.praiseNum() >= HOT_MIN_PRAISE) {
                    hot.add(c);
                }
            }
            hot.sort((a, b) -> b.praiseNum() != a.praiseNum() ? b.praiseNum() - a.praiseNum() : Long.compare(b.time, a.time));
            hot = new ArrayList<>(hot.subList(0, Math.min(HOT, hot.size())));
        }
        return lists(hot, page(newestFirst(timeLine), q.p("page"), PAGE), q.user);
    }

    /** A new comment or a reply (parent_id); an admin may post as a virtual user. */
    private JsonObject publish(Req q) {
        JsonObject u = q.needUser();
        checkBan(u);
        String content = q.p("content").trim();
        String sImg = q.p("s_img"), bImg = q.p("b_img");
        if (content.isEmpty() && bImg.isEmpty()) {
            throw new Api.Fail("201", "请输入评论内容");
        }
        String poster = Api.s(u, "user_id");
        String virtual = q.p("virtual_user_id");
        if (!virtual.isEmpty() && !virtual.equals(poster)) {
            if (!admin(u) || !virtualIds().contains(virtual)) {
                throw new Api.Fail("201", "无权以该用户发表");
            }
            poster = virtual;
        }
        String parent = q.p("parent_id");
        if (!parent.isEmpty() && !"null".equals(parent)) {
            find(parent);
        } else {
            parent = "";
        }
        C c = add("", q.need("module_type"), q.need("obj_id"), poster, content, sImg.isEmpty() ? bImg : sImg, bImg, parent, now());
        return Api.ok(row(c, q.user), parent.isEmpty() ? "评论成功" : "回复成功");
    }

    /** Edits content and image; an admin may also set the shown praise and oppose counts. */
    private JsonObject update(Req q) {
        JsonObject u = q.needUser();
        C c = find(q.need("id"));
        if (!c.uid.equals(Api.s(u, "user_id")) && !admin(u)) {
            throw new Api.Fail("201", "只能编辑自己的评论");
        }
        String content = q.p("content").trim();
        if (content.isEmpty() && c.bImg.isEmpty() && q.p("b_img").isEmpty()) {
            throw new Api.Fail("201", "请输入评论内容");
        }
        c.content = content;
        if (q.has("b_img")) {
            c.bImg = q.p("b_img");
            c.sImg = q.p("s_img").isEmpty() ? c.bImg : q.p("s_img");
        }
        if (admin(u) && q.has("praise_num")) {
            c.praiseBase = (int) Api.num(q.p("praise_num")) - c.praise.size();
        }
        if (admin(u) && q.has("oppose_num")) {
            c.opposeBase = (int) Api.num(q.p("oppose_num")) - c.oppose.size();
        }
        return Api.ok(row(c, u), "修改成功");
    }

    /** The author or an admin deletes; replies keep quoting it as deleted, its reply message goes. */
    private JsonObject delete(Req q) {
        JsonObject u = q.needUser();
        C c = find(q.need("id"));
        if (!c.uid.equals(Api.s(u, "user_id")) && !admin(u)) {
            throw new Api.Fail("201", "只能删除自己的评论");
        }
        c.del = true;
        s.messages.remove(message(c));
        return Api.ok(null, "删除成功");
    }

    /** type "1" praises (opposes), "0" takes it back; praising drops an opposition and the other way round. */
    private JsonObject vote(Req q, boolean praise) {
        String uid = Api.s(q.needUser(), "user_id");
        C c = find(q.need("id"));
        boolean on = "1".equals(q.need("type"));
        Set<String> mine = praise ? c.praise : c.oppose;
        if (on) {
            mine.add(uid);
            (praise ? c.oppose : c.praise).remove(uid);
        } else {
            mine.remove(uid);
        }
        JsonObject d = new JsonObject();
        d.addProperty("praise_num", String.valueOf(c.praiseNum()));
        d.addProperty("oppose_num", String.valueOf(c.opposeNum()));
        return Api.ok(d, on ? (praise ? "已赞同" : "已反对") : "已取消");
    }

    /** The thread under a comment: every reply below it, oldest first. */
    private JsonObject replies(Req q) {
        C c = find(q.need("id"));
        return lists(new ArrayList<C>(), page(descendants(c), q.p("page"), PAGE), q.user);
    }

    /** Replies to the caller in one thread (first_line_comment_id), newest first; they count as read. */
    private JsonObject toMe(Req q) {
        JsonObject u = q.needUser();
        String root = q.need("first_line_comment_id");
        String module = q.p("module_type");
        List<C> mine = new ArrayList<>();
        for (C c : comments.values()) {
            if (!c.del && c.root.equals(root) && c.toUid.equals(Api.s(u, "user_id"))
                    && (module.isEmpty() || c.module.equals(module))) {
                mine.add(c);
            }
        }
        List<C> shown = page(newestFirst(mine), q.p("page"), PAGE);
        JsonObject reply = lists(new ArrayList<C>(), shown, u);
        for (C c : shown) {
            JsonObject m = message(c);
            if (m != null) {
                s.markRead(m, u);
            }
        }
        return reply;
    }

    /** A user's comments in one module, newest first. */
    private JsonObject myComment(Req q) {
        String target = q.p("target_user_id").isEmpty() ? Api.s(q.needUser(), "user_id") : q.p("target_user_id");
        String module = q.p("module_type");
        List<C> mine = new ArrayList<>();
        for (C c : comments.values()) {
            if (!c.del && c.uid.equals(target) && (module.isEmpty() || c.module.equals(module))) {
                mine.add(c);
            }
        }
        return lists(new ArrayList<C>(), page(newestFirst(mine), q.p("page"), PAGE), q.user);
    }

    /** A user's comment counts: question (module 1), circle (module 12), experience (all others), total. */
    private JsonObject userStat(Req q) {
        String target = q.p("target_user_id").isEmpty() ? Api.s(q.needUser(), "user_id") : q.p("target_user_id");
        int question = 0, circle = 0, other = 0;
        for (C c : comments.values()) {
            if (!c.del && c.uid.equals(target)) {
                if ("1".equals(c.module)) {
                    question++;
                } else if ("12".equals(c.module)) {
                    circle++;
                } else {
                    other++;
                }
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("question", String.valueOf(question));
        d.addProperty("circle", String.valueOf(circle));
        d.addProperty("experience", String.valueOf(other));
        d.addProperty("total", String.valueOf(question + circle + other));
        return Api.ok(d);
    }

    /** One report per user and comment, reason 1..5. */
    private JsonObject report(Req q) {
        String uid = Api.s(q.needUser(), "user_id");
        C c = find(q.need("id"));
        int reason = (int) Api.num(q.need("reason_id"));
        if (reason < 1 || reason > 5) {
            throw new Api.Fail("201", "请选择举报原因");
        }
        for (JsonObject r : reports) {
            if (Api.s(r, "user_id").equals(uid) && Api.s(r, "id").equals(c.id)) {
                throw new Api.Fail("201", "您已举报过该评论");
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("user_id", uid);
        r.addProperty("id", c.id);
        r.addProperty("type", q.p("type"));
        r.addProperty("reason_id", String.valueOf(reason));
        r.addProperty("time", now());
        reports.add(r);
        return Api.ok(null, "举报成功，我们会尽快处理");
    }

    /** Admins only: bans a user from commenting for days (-1 = for ever). */
    private JsonObject ban(Req q) {
        JsonObject u = q.needUser();
        if (!admin(u)) {
            throw new Api.Fail("201", "没有权限");
        }
        JsonObject target = s.users.get(q.need("target_user_id"));
        if (target == null) {
            throw new Api.Fail("201", "用户不存在");
        }
        if (admin(target)) {
            throw new Api.Fail("201", "不能禁言管理员");
        }
        int days = (int) Api.num(q.need("days"));
        if (days != -1 && days <= 0) {
            throw new Api.Fail("201", "禁言天数错误");
        }
        q.need("reason_id");
        target.addProperty("ban", "1");
        target.addProperty("ban_until", days == -1 ? "0" : String.valueOf(now() + days * 86400L));
        return Api.ok(null, days == -1 ? "已永久禁言" : "已禁言" + days + "天");
    }

    private Set<String> virtualIds() {
        Set<String> ids = new HashSet<>();
        for (JsonElement g : Api.arr(s.seed, "virtual_users")) {
            for (JsonElement u : Api.arr(g.getAsJsonObject(), "user")) {
                ids.add(Api.s(u.getAsJsonObject(), "user_id"));
            }
        }
        return ids;
    }

    /** Admins only: the groups of virtual users of a type (admin_user_type). */
    private JsonObject virtualUsers(Req q) {
        if (!admin(q.needUser())) {
            throw new Api.Fail("201", "没有权限");
        }
        String type = q.p("admin_user_type");
        JsonArray out = new JsonArray();
        for (JsonElement e : Api.arr(s.seed, "virtual_users")) {
            JsonObject g = e.getAsJsonObject();
            if (!type.isEmpty() && !type.equals(Api.s(g, "admin_user_type"))) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("title", Api.s(g, "title"));
            JsonArray users = new JsonArray();
            for (Iterator<JsonElement> it = Api.arr(g, "user").iterator(); it.hasNext(); ) {
                JsonObject u = it.next().getAsJsonObject();
                JsonObject p = new JsonObject();
                p.addProperty("user_id", Api.s(u, "user_id"));
                p.addProperty("nickname", Api.s(u, "nickname"));
                p.addProperty("avatar", Api.s(u, "avatar"));
                users.add(p);
            }
            o.add("user", users);
            out.add(o);
        }
        return Api.ok(out);
    }
}
