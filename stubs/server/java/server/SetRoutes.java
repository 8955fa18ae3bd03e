// Part of the stand-in for the app's backend: question sets (/question/sets/...).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A set is a
 * series with a chapter tree ("series" "1": chapters are leaves; "2": chapters with children), a
 * single set ("series" "0": its own question list), or a mock exam (type 2, pointing at an exam).
 * Answers are the question bank's (same question ids), so the set screens show the same work.
 */
final class SetRoutes implements Router.RouteGroup {

    /** Sets shown per category on the list; "more" shows the rest. */
    private static final int SHOWN = 6;

    private Store s;
    private Bank b;
    private final Map<String, JsonObject> sets = new LinkedHashMap<>();
    /** Collected sets per user. */
    private final Map<String, Set<String>> collected = new HashMap<>();

    @Override
    public void register(Router r, Store store) {
        s = store;
        b = store.bank;
        for (JsonElement e : Api.arr(s.seed, "sets")) {
            JsonObject set = e.getAsJsonObject();
            sets.put(Api.s(set, "id"), set);
            s.indexTree(Api.arr(set, "chapters"), false);
        }
        r.on("/question/sets/list", this::list);
        r.on("/question/sets/more", this::more);
        r.on("/question/sets/chapter", q -> Api.ok(b.chapterTree(Api.arr(set(q), "chapters"), q.p("type"), q.user, false)));
        r.on("/question/sets/question", this::questions);
        r.on("/question/sets/getUserAnswer", q -> Api.ok(b.userAnswers(q.uid(), scope(q, q.p("type")))));
        r.on("/question/sets/info", this::info);
        r.on("/question/sets/collect", this::collect);
        r.on("/question/sets/redo", q -> redo(q, q.p("type")));
        r.on("/question/sets/cleanBatch", q -> redo(q, "all"));
    }

    private JsonObject set(Req q) {
        JsonObject set = sets.get(q.need("collection_id"));
        if (set == null) {
            throw new Api.Fail("201", "题单不存在");
        }
        return set;
    }

    /** The set's questions, or one chapter's (with its children), narrowed to a list type. */
    private List<String> scope(Req q, String type) {
        JsonObject set = set(q);
        List<String> ids = new ArrayList<>();
        if (!q.p("chapter_id").isEmpty()) {
            ids.addAll(s.questionIds(s.chapter(q.p("chapter_id"))));
        } else {
            for (JsonElement id : Api.arr(set, "questions")) {
                ids.add(id.getAsString());
            }
            for (JsonElement c : Api.arr(set, "chapters")) {
                ids.addAll(s.questionIds(c.getAsJsonObject()));
            }
        }
        return b.filter(type, q.user, ids);
    }

    /** DES text of the questions; a set guarded by an activity stays closed until it is passed. */
    private JsonObject questions(Req q) {
        s.guard(q.user, Api.s(set(q), "activity_id"));
        return Api.ok(Des.encrypt(s.questionsOut(scope(q, q.p("type"))).toString()));
    }

    /** A set as the list bean reads it, for the caller. */
    private JsonObject item(JsonObject set, JsonObject user) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "cover_img", "description", "author", "author_id", "create_time",
                "update_time", "series", "exam_id", "activity_id"}) {
            o.addProperty(k, Api.s(set, k));
        }
        String exam = Api.s(set, "exam_id");
        o.addProperty("question_file", exam.isEmpty() ? "" : s.publicUrl + "/exam/paper/" + exam);
        o.addProperty("is_collected", Bank.set(collected, Api.s(user, "user_id")).contains(Api.s(set, "id")) ? "1" : "0");
        o.addProperty("permision", s.passes(user, s.activity(Api.s(set, "activity_id"))) ? 1 : 0);
        o.addProperty("type", (int) Api.num(Api.s(set, "type")));
        o.addProperty("buy", (int) Api.num(Api.s(set, "buy")));
        return o;
    }

    private JsonArray items(JsonObject category, JsonObject user, int max) {
        JsonArray out = new JsonArray();
        for (JsonElement id : Api.arr(category, "sets")) {
            JsonObject set = sets.get(id.getAsString());
            if (set != null && out.size() < max) {
                out.add(item(set, user));
            }
        }
        return out;
    }

    /** One category as a section of the list: at most max sets, "more" when it holds more. */
    private JsonObject group(JsonObject c, JsonObject user, int max) {
        JsonObject group = new JsonObject();
        group.addProperty("label", Api.s(c, "label"));
        group.addProperty("c_id", Api.s(c, "c_id"));
        group.addProperty("type", (int) Api.num(Api.s(c, "type")));
        group.addProperty("more", Api.arr(c, "sets").size() > max ? 1 : 0);
        group.add("data", items(c, user, max));
        return group;
    }

    private JsonObject list(Req q) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Api.arr(s.seed, "set_categories")) {
            out.add(group(e.getAsJsonObject(), q.user, SHOWN));
        }
        return Api.okInt(out, "请求成功");
    }

    /** Every set of one category (c_id), as one section of the list. */
    private JsonObject more(Req q) {
        String cid = q.need("c_id");
        for (JsonElement e : Api.arr(s.seed, "set_categories")) {
            if (Api.s(e.getAsJsonObject(), "c_id").equals(cid)) {
                return Api.ok(group(e.getAsJsonObject(), q.user, Integer.MAX_VALUE));
            }
        }
        throw new Api.Fail("201", "分类不存在");
    }

    /** Comment figures of the set (module 13) and whether the caller collected it. */
    private JsonObject info(Req q) {
        JsonObject set = set(q);
        int[] c = s.commentStats.of("13", Api.s(set, "id"), q.user);
        JsonObject d = new JsonObject();
        d.addProperty("comment_count", c[0]);
        d.addProperty("is_comment", c[1]);
        d.addProperty("is_praise", c[2]);
        d.addProperty("is_collected", Bank.set(collected, q.uid()).contains(Api.s(set, "id")) ? "1" : "0");
        return Api.ok(d);
    }

    private JsonObject collect(Req q) {
        String uid = Api.s(q.needUser(), "user_id");
        String id = Api.s(set(q), "id");
        if ("1".equals(q.p("operation"))) {
            Bank.set(collected, uid).add(id);
            return Api.ok(null, "收藏成功");
        }
        Bank.set(collected, uid).remove(id);
        return Api.ok(null, "取消收藏成功");
    }

    private JsonObject redo(Req q, String type) {
        b.redo(Api.s(q.needUser(), "user_id"), scope(q, type));
        return Api.ok(null, "重做成功");
    }
}
