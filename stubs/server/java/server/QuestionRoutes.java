// Part of the stand-in for the app's backend: the question bank (/question/main/...).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Chapters
 * and questions come from the seed; answers, marks, collections, labels, notes and error reports
 * are kept per user in {@link Bank}. A list type ("error", "collection", "note", and "comment" /
 * "praise" once the comment area adds them) narrows chapters and questions to the caller's list.
 */
final class QuestionRoutes implements Router.RouteGroup {

    private Store s;
    private Bank b;

    @Override
    public void register(Router r, Store store) {
        s = store;
        b = store.bank;
        r.on("/question/main/getChapterList", q -> Api.ok(b.chapterTree(s.bankChapters, q.p("type"), q.user, true)));
        r.on("/question/main/getQuestion", this::questions);
        r.on("/question/main/getUserAnswer", q -> Api.ok(b.userAnswers(q.uid(), scope(q, "all"))));
        r.on("/question/main/answer", this::answer);
        r.on("/question/main/batchAnswer", this::batchAnswer);
        r.on("/question/main/redo", q -> redo(q, q.p("type")));
        r.on("/question/main/cleanBatch", q -> redo(q, "all"));
        r.on("/question/main/statQuestion", this::stat);
        r.on("/question/main/collection", this::collection);
        r.on("/question/main/label", this::labels);
        r.on("/question/main/userLabel", this::userLabel);
        r.on("/question/main/note", this::note);
        r.on("/question/main/getNote", this::getNote);
        r.on("/question/main/errorRecovery", this::errorRecovery);
        r.on("/question/main/postAnalysis", this::postAnalysis);
        r.on("/question/main/postAnswerRight", this::postAnswerRight);
    }

    /** The question ids a request names: one question_id, or a chapter (with its children) narrowed to a list type. */
    private List<String> scope(Req q, String type) {
        if (!q.p("question_id").isEmpty()) {
            return Collections.singletonList(s.question(q.p("question_id")).get("question_id").getAsString());
        }
        return b.filter(type, q.user, s.questionIds(s.chapter(q.need("chapter_id"))));
    }

    /**
     * DES text of the questions; a chapter of a locked subject stays closed until its activity is
     * passed. One question asked by question_id comes as the object itself, not in a list.
     */
    private JsonObject questions(Req q) {
        if (q.p("question_id").isEmpty()) {
            s.guard(q.user, Api.s(s.subjectOf(q.need("chapter_id")), "activity_id"));
            return Api.ok(Des.encrypt(s.questionsOut(scope(q, q.p("type"))).toString()));
        }
        return Api.ok(Des.encrypt(s.questionsOut(scope(q, q.p("type"))).get(0).toString()));
    }

    private JsonObject answer(Req q) {
        String uid = Api.s(q.needUser(), "user_id");
        JsonObject question = s.question(q.need("question_id"));
        String answer = q.need("answer");
        b.answer(uid, question, answer, Bank.judge(question, answer, (int) Api.num(q.p("is_right"))));
        return Api.ok(null, "提交成功");
    }

    /** [{answer, question_id, is_right}]; an answer equal to the current one is not counted again. */
    private JsonObject batchAnswer(Req q) {
        String uid = Api.s(q.needUser(), "user_id");
        for (JsonElement e : Api.parseArray(q.need("answers"), "answers")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject question = s.question(Api.s(a, "question_id"));
            String answer = Api.s(a, "answer");
            Bank.Rec current = b.rec(uid, Api.s(question, "question_id"));
            if (answer.isEmpty() || current != null && current.live() && current.answer.equals(answer)) {
                continue;
            }
            b.answer(uid, question, answer, Bank.judge(question, answer, (int) Api.num(Api.s(a, "is_right"))));
        }
        return Api.ok(null, "提交成功");
    }

    private JsonObject redo(Req q, String type) {
        String uid = Api.s(q.needUser(), "user_id");
        b.redo(uid, b.filter(type, q.user, s.questionIds(s.chapter(q.need("chapter_id")))));
        return Api.ok(null, "重做成功");
    }

    private JsonObject stat(Req q) {
        JsonArray out = new JsonArray();
        for (String id : q.need("question_id").split(",")) {
            out.add(b.stat(q.user, Api.s(s.question(id.trim()), "question_id")));
        }
        return Api.ok(out);
    }

    private JsonObject collection(Req q) {
        String uid = Api.s(q.needUser(), "user_id");
        String qid = Api.s(s.question(q.need("question_id")), "question_id");
        if ("1".equals(q.p("operation"))) {
            Bank.set(b.collections, uid).add(qid);
            return Api.ok(null, "收藏成功");
        }
        Bank.set(b.collections, uid).remove(qid);
        return Api.ok(null, "取消收藏成功");
    }

    /** Every label with how many users gave it to the question, most used first; user_label "1" for the caller's own. */
    private JsonObject labels(Req q) {
        String qid = Api.s(s.question(q.need("question_id")), "question_id");
        Set<String> mine = q.user == null ? Collections.<String>emptySet() : labelsOf(q.uid(), qid);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Api.arr(s.seed, "labels")) {
            JsonObject label = e.getAsJsonObject().deepCopy();
            String id = Api.s(label, "id");
            int count = 0;
            for (Map<String, Set<String>> perUser : b.labels.values()) {
                Set<String> given = perUser.get(qid);
                count += given != null && given.contains(id) ? 1 : 0;
            }
            label.addProperty("count", count);
            label.addProperty("user_label", mine.contains(id) ? "1" : "0");
            out.add(label);
        }
        Collections.sort(out, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject c) {
                return c.get("count").getAsInt() - a.get("count").getAsInt();
            }
        });
        return Api.ok(Api.GSON.toJsonTree(out));
    }

    private Set<String> labelsOf(String uid, String qid) {
        Set<String> given = Bank.map(b.labels, uid).get(qid);
        return given == null ? Collections.<String>emptySet() : given;
    }

    /** Replaces the caller's labels of the question with label_id (comma-separated, may be empty). */
    private JsonObject userLabel(Req q) {
        String uid = Api.s(q.needUser(), "user_id");
        String qid = Api.s(s.question(q.need("question_id")), "question_id");
        Set<String> known = new LinkedHashSet<>();
        for (JsonElement e : Api.arr(s.seed, "labels")) {
            known.add(Api.s(e.getAsJsonObject(), "id"));
        }
        Set<String> ids = new LinkedHashSet<>();
        for (String id : q.p("label_id").split(",")) {
            if (!id.trim().isEmpty()) {
                if (!known.contains(id.trim())) {
                    throw new Api.Fail("201", "标签不存在");
                }
                ids.add(id.trim());
            }
        }
        Bank.map(b.labels, uid).put(qid, ids);
        return Api.ok(null, "提交成功");
    }

    /** Saves the caller's note; an empty note deletes it. */
    private JsonObject note(Req q) {
        String uid = Api.s(q.needUser(), "user_id");
        String qid = Api.s(s.question(q.need("question_id")), "question_id");
        String note = q.p("note").trim();
        if (note.isEmpty()) {
            Bank.map(b.notes, uid).remove(qid);
            return Api.ok(null, "笔记已清空");
        }
        Bank.map(b.notes, uid).put(qid, note);
        return Api.ok(null, "保存成功");
    }

    private JsonObject getNote(Req q) {
        String uid = Api.s(q.needUser(), "user_id");
        String note = Bank.map(b.notes, uid).get(Api.s(s.question(q.need("question_id")), "question_id"));
        if (note == null) {
            throw new Api.Fail("201", "暂无笔记");
        }
        JsonObject data = new JsonObject();
        data.addProperty("content", note);
        return Api.ok(data, "获取成功");
    }

    private JsonObject errorRecovery(Req q) {
        JsonObject u = q.needUser();
        JsonObject report = new JsonObject();
        report.addProperty("user_id", Api.s(u, "user_id"));
        report.addProperty("question_id", Api.s(s.question(q.need("question_id")), "question_id"));
        boolean any = false;
        for (String k : new String[]{"title", "restore", "explain"}) {
            report.addProperty(k, q.p(k).trim());
            any |= !q.p(k).trim().isEmpty();
        }
        if (!any) {
            throw new Api.Fail("201", "请填写纠错内容");
        }
        report.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
        b.reports.add(report);
        return Api.ok(null, "提交成功，感谢您的反馈");
    }

    /** Sub-answers of a subjective question: answer = [{topic_id, answer, answer_img[]}]. */
    private JsonObject postAnalysis(Req q) {
        String uid = Api.s(q.needUser(), "user_id");
        String qid = Api.s(s.question(q.need("question_id")), "question_id");
        b.analysis(uid, qid, Api.parseArray(q.need("answer"), "answer"));
        return Api.ok(null, "提交成功");
    }

    /** The caller's own right/wrong mark of a subjective question. */
    private JsonObject postAnswerRight(Req q) {
        String uid = Api.s(q.needUser(), "user_id");
        JsonObject question = s.question(q.need("question_id"));
        String isRight = q.need("is_right");
        if (!"1".equals(isRight) && !"0".equals(isRight)) {
            throw new Api.Fail("201", "参数is_right错误");
        }
        Bank.Rec current = b.rec(uid, Api.s(question, "question_id"));
        if (current == null || !current.live()) {
            throw new Api.Fail("201", "请先提交答案");
        }
        b.mark(uid, question, Integer.parseInt(isRight), q.p("topic_id"));
        return Api.ok(null, "提交成功");
    }
}
