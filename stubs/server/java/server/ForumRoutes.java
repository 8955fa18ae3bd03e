// Part of the stand-in for the app's backend: the forum (/bbs/category/..., /bbs/article/...).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Boards come from the seed section "bbs_categories" (parent boards with their child boards; a
 * child board is a channel of the forum tab, "fixed" ones stay first and can't be dropped); posts
 * from "articles" (numeric ids, time as "ago" seconds, "options" = vote texts). A post lists under each of its
 * boards ("cid"), newest activity (post or comment) first. Comments on a post are the comment
 * area's module "12". Each post gets a share page under /bbs/share/.
 */
final class ForumRoutes implements Router.RouteGroup {

    private static final String MODULE = "12";
    private static final int SEARCH_PAGE = 20;

    /** One post and what users did with it. */
    private static final class Post {
        String id, uid, title, content, shareUrl;
        List<String> cids = new ArrayList<>();
        JsonArray images = new JsonArray(), links = new JsonArray();
        List<String> options = new ArrayList<>();
        long time;
        int views;
        final Set<String> support = new HashSet<>(), oppose = new HashSet<>(), collectors = new HashSet<>();
        /** Voter -> option id ("1".."n"). */
        final Map<String, String> votes = new HashMap<>();
    }

    private final CommentRoutes comments;
    private Store s;
    /** Child boards (channels) by id, in seed order; each has "pid". */
    private final Map<String, JsonObject> boards = new LinkedHashMap<>();
    private final Map<String, List<String>> channelsOf = new HashMap<>();
    private final Map<String, Post> posts = new LinkedHashMap<>();
    private int nextId = 1;

    ForumRoutes(CommentRoutes comments) {
        this.comments = comments;
    }

    @Override
    public void register(Router r, Store store) {
        s = store;
        for (JsonElement e : Api.arr(s.seed, "bbs_categories")) {
            for (JsonElement c : Api.arr(e.getAsJsonObject(), "children")) {
                JsonObject b = c.getAsJsonObject();
                b.addProperty("pid", Api.s(e.getAsJsonObject(), "id"));
                boards.put(Api.s(b, "id"), b);
            }
        }
        long now = CommentRoutes.now();
        for (JsonElement e : Api.arr(s.seed, "articles")) {
            JsonObject a = e.getAsJsonObject();
            Post p = add(Api.s(a, "id"), Api.s(a, "user_id"), Api.s(a, "title"), Api.s(a, "content"), Api.s(a, "cid"),
                    Api.arr(a, "img_url"), Api.arr(a, "link"), Api.arr(a, "options"), now - (long) Api.num(Api.s(a, "ago")));
            p.views = (int) Api.num(Api.s(a, "views"));
        }
        comments.owners.put(MODULE, new CommentRoutes.Owner() {
            @Override
            public String author(String objId) {
                return posts.containsKey(objId) ? posts.get(objId).uid : "";
            }

            @Override
            public String title(String objId) {
                return posts.containsKey(objId) ? posts.get(objId).title : "";
            }
        });

        r.on("/bbs/category/getList", this::channels);
        r.on("/bbs/category/addUserCategorySort", this::sortChannels);
        r.on("/bbs/Category/getParentCate", this::parents);
        r.on("/bbs/Category/getChildCate", this::children);
        r.on("/bbs/article/getArticleList", this::list);
        r.on("/bbs/article/search", this::search);
        r.on("/bbs/article/getArticleInfo", this::info);
        r.on("/bbs/article/addArticle", this::addArticle);
        r.on("/bbs/article/interAction", this::interAction);
        r.on("/bbs/article/vote", this::vote);
        r.on("/bbs/article/collection", this::collection);
        r.on("/bbs/article/viewArticle", this::view);
    }

    /** A new post; id "" takes the next free one. */
    private Post add(String id, String uid, String title, String content, String cid, JsonArray images, JsonArray links,
                     JsonArray options, long time) {
        Post p = new Post();
        p.id = id.isEmpty() ? String.valueOf(nextId) : id;
        nextId = Math.max(nextId, (int) Api.num(p.id) + 1);
        p.uid = uid;
        p.title = title;
        p.content = content;
        p.cids = boardIds(cid);
        p.images = images;
        p.links = links;
        for (JsonElement o : options) {
            p.options.add(o.getAsString());
        }
        p.time = time;
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + html(title) + "</title></head><body><h3>"
                + html(title) + "</h3><p>" + html(content.replace("[image]", "").replace("[link]", "")) + "</p></body></html>";
        try {
            p.shareUrl = s.writeFile("bbs/share/" + p.id + ".html", page.getBytes("UTF-8"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        posts.put(p.id, p);
        return p;
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Board ids from "12, 34" (or "12,34"); each must be a child board. */
    private List<String> boardIds(String cid) {
        List<String> ids = new ArrayList<>();
        for (String id : cid.split(",")) {
            if (!id.trim().isEmpty()) {
                if (!boards.containsKey(id.trim())) {
                    throw new Api.Fail("201", "板块不存在");
                }
                ids.add(id.trim());
            }
        }
        return ids;
    }

    private Post post(Req q) {
        Post p = posts.get(q.need("article_id"));
        if (p == null) {
            throw new Api.Fail("201", "帖子不存在");
        }
        return p;
    }

    // ---- boards ----

    private JsonObject channel(JsonObject b, int sort, boolean mine) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Api.s(b, "id"));
        o.addProperty("title", Api.s(b, "title"));
        o.addProperty("sort", String.valueOf(sort));
        o.addProperty("is_default", mine ? "1" : "0");
        o.addProperty("pid", Api.s(b, "pid"));
        o.addProperty("initials", Api.s(b, "initials"));
        return o;
    }

    private List<String> fixed() {
        List<String> ids = new ArrayList<>();
        for (JsonObject b : boards.values()) {
            if ("1".equals(Api.s(b, "fixed"))) {
                ids.add(Api.s(b, "id"));
            }
        }
        return ids;
    }

    /** The caller's channels (_default, saved order or the boards marked is_default) and the others (_list). */
    private JsonObject channels(Req q) {
        List<String> mine = channelsOf.get(q.uid());
        if (mine == null) {
            mine = new ArrayList<>();
            for (JsonObject b : boards.values()) {
                if ("1".equals(Api.s(b, "fixed")) || "1".equals(Api.s(b, "is_default"))) {
                    mine.add(Api.s(b, "id"));
                }
            }
        }
        JsonArray def = new JsonArray(), other = new JsonArray();
        for (String id : mine) {
            def.add(channel(boards.get(id), def.size() + 1, true));
        }
        for (JsonObject b : boards.values()) {
            if (!mine.contains(Api.s(b, "id"))) {
                other.add(channel(b, other.size() + 1, false));
            }
        }
        JsonObject d = new JsonObject();
        d.add("_default", def);
        d.add("_list", other);
        JsonObject reply = Api.ok(d);
        reply.addProperty("fixedCount", String.valueOf(fixed().size()));
        return reply;
    }

    /** Saves the caller's channels in order: cid = ids joined by ","; fixed boards stay first. */
    private JsonObject sortChannels(Req q) {
        JsonObject u = q.needUser();
        List<String> mine = fixed();
        for (String id : boardIds(q.p("cid"))) {
            if (!mine.contains(id)) {
                mine.add(id);
            }
        }
        channelsOf.put(Api.s(u, "user_id"), mine);
        JsonObject reply = channels(q);
        reply.addProperty("message", "保存成功");
        return reply;
    }

    private JsonObject parents(Req q) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Api.arr(s.seed, "bbs_categories")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Api.s(e.getAsJsonObject(), "id"));
            o.addProperty("name", Api.s(e.getAsJsonObject(), "name"));
            out.add(o);
        }
        return Api.ok(out);
    }

    /** The child boards of pid, grouped by initial letter (A..Z). */
    private JsonObject children(Req q) {
        String pid = q.need("pid");
        TreeMap<String, JsonArray> groups = new TreeMap<>();
        for (JsonObject b : boards.values()) {
            if (Api.s(b, "pid").equals(pid)) {
                String key = Api.s(b, "initials").toUpperCase(Locale.ROOT);
                if (!groups.containsKey(key)) {
                    groups.put(key, new JsonArray());
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", Api.s(b, "id"));
                o.addProperty("title", Api.s(b, "title"));
                groups.get(key).add(o);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonArray g : groups.values()) {
            out.add(g);
        }
        return Api.ok(out);
    }

    // ---- posts ----

    private long activity(Post p) {
        return Math.max(p.time, comments.lastTime(MODULE, p.id));
    }

    /** A list row: icons for pictures, a vote and a busy thread, last activity, comment count. */
    private JsonObject row(Post p) {
        int count = comments.on(MODULE, p.id).size();
        JsonArray icons = new JsonArray();
        if (count >= 5) {
            icons.add(s.publicUrl + "/img/icon_hot.png");
        }
        if (p.options.size() > 0) {
            icons.add(s.publicUrl + "/img/icon_vote.png");
        }
        if (p.images.size() > 0) {
            icons.add(s.publicUrl + "/img/icon_pic.png");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("title", p.title);
        o.add("icon_img", icons);
        o.addProperty("comment_time", CommentRoutes.when(activity(p)));
        o.addProperty("comment_count", String.valueOf(count));
        return o;
    }

    /** Posts of a board posted up to "time" (the anchor of page 1, given back as "time"), busiest first. */
    private JsonObject list(Req q) {
        String cid = q.need("cid");
        long anchor = q.p("time").isEmpty() ? CommentRoutes.now() : (long) Api.num(q.p("time"));
        List<Post> found = new ArrayList<>();
        for (Post p : posts.values()) {
            if (p.cids.contains(cid) && p.time <= anchor) {
                found.add(p);
            }
        }
        found.sort((a, b) -> Long.compare(activity(b), activity(a)));
        int limit = q.p("limit").isEmpty() ? 20 : Math.max(1, (int) Api.num(q.p("limit")));
        JsonArray out = new JsonArray();
        for (Post p : CommentRoutes.page(found, q.p("page"), limit)) {
            out.add(row(p));
        }
        JsonObject reply = Api.ok(out);
        reply.addProperty("time", String.valueOf(anchor));
        return reply;
    }

    /** Posts whose title or text holds the keyword, newest first. */
    private JsonObject search(Req q) {
        String word = q.need("keyword").toLowerCase(Locale.ROOT);
        List<Post> found = new ArrayList<>();
        for (Post p : posts.values()) {
            if (p.title.toLowerCase(Locale.ROOT).contains(word) || p.content.toLowerCase(Locale.ROOT).contains(word)) {
                found.add(0, p);
            }
        }
        JsonArray out = new JsonArray();
        for (Post p : CommentRoutes.page(found, q.p("page"), SEARCH_PAGE)) {
            out.add(row(p));
        }
        return Api.ok(out, found.isEmpty() ? "没有找到相关帖子" : "请求成功");
    }

    private JsonObject info(Req q) {
        Post p = post(q);
        String uid = q.uid();
        JsonObject author = s.users.get(p.uid);
        JsonObject d = new JsonObject();
        d.addProperty("author_id", p.uid);
        d.addProperty("title", p.title);
        d.addProperty("content", p.content);
        d.addProperty("share_url", p.shareUrl);
        d.addProperty("is_collection", p.collectors.contains(uid) ? "1" : "0");
        d.addProperty("avatar", Api.s(author, "avatar"));
        d.addProperty("nickname", Api.s(author, "nickname"));
        d.addProperty("user_identity_color", "1".equals(Api.s(author, "identity")) ? "#E6A23C" : "#3D619A");
        d.addProperty("school_name", s.schoolName(Api.s(author, "now_id")));
        d.addProperty("ctime", CommentRoutes.when(p.time));
        d.addProperty("is_support", p.support.contains(uid) ? "1" : "0");
        d.addProperty("support_count", String.valueOf(p.support.size()));
        d.addProperty("is_opposition", p.oppose.contains(uid) ? "1" : "0");
        d.addProperty("opposition_count", String.valueOf(p.oppose.size()));
        d.addProperty("comment_count", String.valueOf(comments.on(MODULE, p.id).size()));
        d.add("img_url", p.images);
        d.add("link", p.links);
        if (p.options.isEmpty()) {
            d.add("options", null);
        } else {
            JsonObject vote = new JsonObject();
            vote.addProperty("vote_option", p.votes.containsKey(uid) ? p.votes.get(uid) : "");
            vote.addProperty("user_count", String.valueOf(p.votes.size()));
            vote.addProperty("is_vote", p.votes.containsKey(uid) ? "1" : "0");
            JsonArray opts = new JsonArray();
            for (int i = 0; i < p.options.size(); i++) {
                String id = String.valueOf(i + 1);
                int n = 0;
                for (String v : p.votes.values()) {
                    n += v.equals(id) ? 1 : 0;
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", id);
                o.addProperty("option", p.options.get(i));
                o.addProperty("vote_nums", String.valueOf(n));
                opts.add(o);
            }
            vote.add("options", opts);
            d.add("options", vote);
        }
        return Api.ok(d);
    }

    /**
     * A new post: title, content (with an "[image]" / "[link]" marker where each picture / link
     * goes), cid (1 to 3 board ids joined by ","), img_url (JSON array of URLs), link (JSON array of
     * {title, url}), options (JSON array of vote texts, none or 2 and more).
     */
    private JsonObject addArticle(Req q) {
        JsonObject u = q.needUser();
        CommentRoutes.checkBan(u);
        String title = q.need("title");
        String content = q.need("content");
        List<String> cids = boardIds(q.p("cid"));
        if (cids.isEmpty() || cids.size() > 3) {
            throw new Api.Fail("201", "请选择1到3个板块");
        }
        JsonArray images = q.p("img_url").isEmpty() ? new JsonArray() : Api.parseArray(q.p("img_url"), "img_url");
        JsonArray links = q.p("link").isEmpty() ? new JsonArray() : Api.parseArray(q.p("link"), "link");
        JsonArray options = q.p("options").isEmpty() ? new JsonArray() : Api.parseArray(q.p("options"), "options");
        if (options.size() == 1) {
            throw new Api.Fail("201", "投票至少需要两个选项");
        }
        Post p = add("", Api.s(u, "user_id"), title, content, String.join(",", cids), images, links, options, CommentRoutes.now());
        JsonObject d = new JsonObject();
        d.addProperty("article_id", p.id);
        return Api.ok(d, "发布成功");
    }

    /** type 1 support / 2 oppose, flag 1 do / 2 undo; doing one drops the other. */
    private JsonObject interAction(Req q) {
        String uid = Api.s(q.needUser(), "user_id");
        Post p = post(q);
        boolean support = "1".equals(q.need("type"));
        if (!support && !"2".equals(q.p("type"))) {
            throw new Api.Fail("201", "参数type错误");
        }
        boolean undo = "2".equals(q.need("flag"));
        Set<String> set = support ? p.support : p.oppose;
        if (undo) {
            set.remove(uid);
        } else {
            set.add(uid);
            (support ? p.oppose : p.support).remove(uid);
        }
        return Api.ok(null, undo ? "已取消" : support ? "赞同成功" : "反对成功");
    }

    /** One vote per user; option_id as sent by the app ("2", or "1, 2" style lists: the first counts). */
    private JsonObject vote(Req q) {
        String uid = Api.s(q.needUser(), "user_id");
        Post p = post(q);
        if (p.options.isEmpty()) {
            throw new Api.Fail("201", "该帖子没有投票");
        }
        if (p.votes.containsKey(uid)) {
            throw new Api.Fail("201", "您已投过票");
        }
        String option = q.need("option_id").split(",")[0].trim();
        int n = (int) Api.num(option);
        if (n < 1 || n > p.options.size()) {
            throw new Api.Fail("201", "选项不存在");
        }
        p.votes.put(uid, String.valueOf(n));
        return Api.ok(null, "投票成功");
    }

    /** flag 1 collects, 0 cancels. */
    private JsonObject collection(Req q) {
        String uid = Api.s(q.needUser(), "user_id");
        Post p = post(q);
        if ("1".equals(q.need("flag"))) {
            p.collectors.add(uid);
            return Api.ok(null, "收藏成功");
        }
        p.collectors.remove(uid);
        return Api.ok(null, "已取消收藏");
    }

    private JsonObject view(Req q) {
        Post p = post(q);
        p.views++;
        JsonObject d = new JsonObject();
        d.addProperty("view_count", String.valueOf(p.views));
        return Api.ok(d);
    }
}
