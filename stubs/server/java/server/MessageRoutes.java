// Part of the stand-in for the app's backend: another user's profile with the follow state (/User/Main/getUserInfo, which this group answers in place of the account group's), follows (/Chat/Chat/...) and the message lists (/jpush/list/get): "notification" lists the store's notification messages, "to_me_comment" groups the replies to the caller by thread.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Listing
 * notifications and opening a thread's replies mark them read, which clears the red dot.
 * Seed: "follows" ({from_user_id, to_user_id}); the service accounts are the seed's "support".
 */
final class MessageRoutes implements Router.RouteGroup {

    private final CommentRoutes comments;
    private Store s;
    /** Followed user ids per user, in the order followed. */
    private final Map<String, Set<String>> follows = new HashMap<>();

    MessageRoutes(CommentRoutes comments) {
        this.comments = comments;
    }

    @Override
    public void register(Router r, Store store) {
        s = store;
        for (JsonElement e : Api.arr(s.seed, "follows")) {
            following(Api.s(e.getAsJsonObject(), "from_user_id")).add(Api.s(e.getAsJsonObject(), "to_user_id"));
        }
        r.on("/User/Main/getUserInfo", this::userInfo);
        r.on("/Chat/Chat/follow", this::follow);
        r.on("/Chat/Chat/unFollow", this::unFollow);
        r.on("/Chat/Chat/followList", this::followList);
        r.on("/jpush/list/get", this::list);
    }

    private Set<String> following(String uid) {
        if (!follows.containsKey(uid)) {
            follows.put(uid, new LinkedHashSet<String>());
        }
        return follows.get(uid);
    }

    private JsonObject target(Req q) {
        String id = q.need("to_user_id");
        JsonObject u = s.users.get(id);
        if (u == null) {
            throw new Api.Fail("201", "用户不存在");
        }
        if (id.equals(q.uid())) {
            throw new Api.Fail("201", "不能关注自己");
        }
        return u;
    }

    /** The caller's own profile, or target_user_id's, with is_follow for the caller. */
    private JsonObject userInfo(Req q) {
        String id = q.p("target_user_id");
        JsonObject u = id.isEmpty() ? q.needUser() : s.users.get(id);
        if (u == null) {
            throw new Api.Fail("201", "用户不存在");
        }
        JsonObject o = s.profile(u);
        o.addProperty("is_follow", following(q.uid()).contains(Api.s(u, "user_id")) ? "1" : "0");
        return Api.ok(o);
    }

    /**
     * Follows to_user_id; on a user already followed it cancels the follow, as the follow list's
     * "取消关注" sends this same path.
     */
    private JsonObject follow(Req q) {
        q.needUser();
        String to = Api.s(target(q), "user_id");
        Set<String> mine = following(q.uid());
        if (mine.remove(to)) {
            return Api.ok(null, "取消关注成功");
        }
        mine.add(to);
        return Api.ok(null, "关注成功");
    }

    private JsonObject unFollow(Req q) {
        q.needUser();
        if (!following(q.uid()).remove(Api.s(target(q), "user_id"))) {
            throw new Api.Fail("201", "尚未关注该用户");
        }
        return Api.ok(null, "取消关注成功");
    }

    /** other: the users the caller follows; service: the service accounts. */
    private JsonObject followList(Req q) {
        JsonObject me = q.needUser();
        JsonArray other = new JsonArray();
        for (String id : following(Api.s(me, "user_id"))) {
            JsonObject u = s.users.get(id);
            JsonObject o = new JsonObject();
            o.addProperty("user_id", id);
            o.addProperty("nickname", Api.s(u, "nickname"));
            o.addProperty("avatar", Api.s(u, "avatar"));
            other.add(o);
        }
        JsonArray service = new JsonArray();
        for (JsonElement e : Api.arr(s.seed, "support")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("user_id", Api.s(a, "user_id").isEmpty() ? Api.s(a, "user_uuid") : Api.s(a, "user_id"));
            o.addProperty("nickname", Api.s(a, "nickname"));
            o.addProperty("avatar", Api.s(a, "avatar"));
            o.addProperty("user_uuid", Api.s(a, "user_uuid"));
            service.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("other", other);
        d.add("service", service);
        return Api.ok(d);
    }

    /** func notification or to_me_comment, newest first, page and size. */
    private JsonObject list(Req q) {
        JsonObject me = q.needUser();
        String func = q.need("func");
        int size = q.p("size").isEmpty() ? 20 : Math.max(1, (int) Api.num(q.p("size")));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject m : s.messages) {
            if (func.equals(Api.s(m, "func")) && s.visible(m, me)) {
                mine.add(0, m);
            }
        }
        JsonArray out = new JsonArray();
        if ("notification".equals(func)) {
            for (JsonObject m : CommentRoutes.page(mine, q.p("page"), size)) {
                out.add(notification(m));
                s.markRead(m, me);
            }
        } else if ("to_me_comment".equals(func)) {
            Map<String, List<JsonObject>> threads = new LinkedHashMap<>();
            mine.sort((a, b) -> Long.compare((long) Api.num(Api.s(b, "time")), (long) Api.num(Api.s(a, "time"))));
            for (JsonObject m : mine) {
                String root = Api.s(m, "first_line_comment_id");
                if (!threads.containsKey(root)) {
                    threads.put(root, new ArrayList<JsonObject>());
                }
                threads.get(root).add(m);
            }
            for (List<JsonObject> t : CommentRoutes.page(new ArrayList<>(threads.values()), q.p("page"), size)) {
                out.add(thread(t, me));
            }
        } else {
            throw new Api.Fail("201", "未知类型" + func);
        }
        return Api.ok(out);
    }

    private static final String[] NOTICE_TEXT = {"id", "title", "timestr", "content", "tofrom", "img", "obj_id",
            "question_file", "show_title", "web_link", "web_link_title"};

    private JsonObject notification(JsonObject m) {
        JsonObject o = new JsonObject();
        for (String k : NOTICE_TEXT) {
            o.addProperty(k, Api.s(m, k));
        }
        o.addProperty("tofrom", Api.s(m, "tofrom").isEmpty() ? "系统消息" : Api.s(m, "tofrom"));
        o.addProperty("jpush_type", (int) Api.num(Api.s(m, "jpush_type")));
        o.addProperty("collection_id", Api.s(m, "collection_id").isEmpty() ? "0" : Api.s(m, "collection_id"));
        o.addProperty("show_type", Api.s(m, "show_type").isEmpty() ? "0" : Api.s(m, "show_type"));
        o.addProperty("is_read", "1");
        return o;
    }

    /** One thread of replies to me (newest first): the newest reply shown, red dot while any is unread. */
    private JsonObject thread(List<JsonObject> replies, JsonObject me) {
        JsonObject newest = replies.get(0);
        CommentRoutes.C c = comments.comments.get(Api.s(newest, "comment_id"));
        CommentRoutes.C root = comments.comments.get(Api.s(newest, "first_line_comment_id"));
        boolean read = true;
        for (JsonObject m : replies) {
            read &= s.isRead(m, me);
        }
        CommentRoutes.Owner owner = comments.owners.get(c.module);
        String title = owner == null ? "" : owner.title(c.obj);
        JsonObject o = new JsonObject();
        o.addProperty("id", root.id);
        o.addProperty("title", title.isEmpty() ? (root.del ? "该评论已删除" : root.content) : title);
        o.addProperty("is_read", read ? "1" : "0");
        o.addProperty("timestr", CommentRoutes.when(c.time));
        o.addProperty("tofrom", "来自：" + ("1".equals(c.module) ? "题库" : "12".equals(c.module) ? "论坛" : "评论"));
        o.addProperty("module_type", c.module);
        o.addProperty("nickname", Api.s(s.users.get(c.uid), "nickname"));
        o.addProperty("content", c.content);
        o.addProperty("obj_id", c.obj);
        return o;
    }
}
