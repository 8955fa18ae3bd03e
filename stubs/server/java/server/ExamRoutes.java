// Part of the stand-in for the app's backend: mock exams (/exam/main/..., /exam/answer/...) and their DES question files (/exam/paper/<exam_id>).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each user has one answer sheet per exam:
 * objective answers are judged against the key when the sheet is handed in (postBatch);
 * subjective answers (postAnalysis) are scored by the user's own rating of each scoring point
 * (postSelfRating). Scores, statistics and rankings are computed from the handed-in sheets.
 */
final class ExamRoutes implements Router.RouteGroup {

    /** One user's sheet of one exam. */
    static final class Sheet {
        final Map<String, Bank.Rec> recs = new LinkedHashMap<>();
        boolean submitted;
        int submits;
        long used;
        long submittedAt;

        Bank.Rec rec(String qid) {
            Bank.Rec r = recs.get(qid);
            if (r == null) {
                r = new Bank.Rec();
                recs.put(qid, r);
            }
            return r;
        }
    }

    private Store s;
    private final Map<String, JsonObject> exams = new LinkedHashMap<>();
    private final Map<String, Map<String, Sheet>> sheets = new HashMap<>();

    @Override
    public void register(Router r, Store store) {
        s = store;
        for (JsonElement e : Api.arr(s.seed, "exams")) {
            JsonObject exam = e.getAsJsonObject();
            // A date given as a number is that many seconds from the server's start.
            for (String k : new String[]{"date_start", "close_entrance", "date_end"}) {
                if (exam.has(k) && exam.get(k).getAsJsonPrimitive().isNumber()) {
                    exam.addProperty(k, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date((now() + exam.get(k).getAsLong()) * 1000)));
                }
            }
            exams.put(Api.s(exam, "exam_id"), exam);
        }
        for (JsonElement e : Api.arr(s.seed, "exam_results")) {
            seedResult(e.getAsJsonObject());
        }
        r.prefix("/exam/paper/", this::paper);
        r.on("/exam/main/info", this::info);
        r.on("/exam/main/stat", this::stat);
        r.on("/exam/main/score", this::score);
        r.on("/exam/main/totalScore", this::totalScore);
        r.on("/exam/main/subjectiveScore", this::subjectiveScore);
        r.on("/exam/main/ranking", this::ranking);
        r.on("/exam/main/selfRating", this::selfRating);
        r.on("/exam/answer/postBatch", this::postBatch);
        r.on("/exam/answer/getBatch", this::getBatch);
        r.on("/exam/answer/redo", this::redo);
        r.on("/exam/answer/postAnalysis", this::postAnalysis);
        r.on("/exam/answer/postAnswerRight", this::postAnswerRight);
        r.on("/exam/answer/postSelfRating", this::postSelfRating);
    }

    private JsonObject exam(String id) {
        JsonObject e = exams.get(id);
        if (e == null) {
            throw new Api.Fail("201", "试卷不存在");
        }
        return e;
    }

    private List<String> ids(JsonObject exam) {
        List<String> ids = new ArrayList<>();
        for (JsonElement q : Api.arr(exam, "questions")) {
            ids.add(q.getAsString());
        }
        return ids;
    }

    private Sheet sheet(String uid, String examId) {
        Map<String, Sheet> mine = Bank.map(sheets, uid);
        Sheet sh = mine.get(examId);
        if (sh == null) {
            sh = new Sheet();
            mine.put(examId, sh);
        }
        return sh;
    }

    private Sheet peek(String uid, String examId) {
        Map<String, Sheet> mine = sheets.get(uid);
        return mine == null ? null : mine.get(examId);
    }

    private static long time(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---- scoring ----

    private double objectiveScore(JsonObject exam, Sheet sh) {
        double sum = 0;
        for (String qid : ids(exam)) {
            JsonObject q = s.question(qid);
            Bank.Rec r = sh.recs.get(qid);
            if (!Store.subjective(q) && r != null && r.isRight == 1) {
                sum += Api.num(Api.s(q, "score"));
            }
        }
        return sum;
    }

    private static double topicScore(Sheet sh, String qid) {
        Bank.Rec r = sh.recs.get(qid);
        double sum = 0;
        if (r != null) {
            for (Bank.Topic t : r.topics.values()) {
                sum += t.score;
            }
        }
        return sum;
    }

    /** Answered sub-questions still waiting for the user's rating. */
    private static boolean pending(Sheet sh, String qid) {
        Bank.Rec r = sh.recs.get(qid);
        if (r != null) {
            for (Bank.Topic t : r.topics.values()) {
                if (t.isAnswer == 1 && t.isScore == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    private double totalOf(JsonObject exam, Sheet sh) {
        double sum = objectiveScore(exam, sh);
        for (String qid : ids(exam)) {
            if (Store.subjective(s.question(qid))) {
                sum += topicScore(sh, qid);
            }
        }
        return sum;
    }

    /** Judges and stores handed-in objective answers and closes the sheet. */
    private void handIn(JsonObject exam, Sheet sh, JsonArray answers, long used) {
        for (JsonElement e : answers) {
            JsonObject a = e.getAsJsonObject();
            String qid = Api.s(a, "question_id");
            if (!ids(exam).contains(qid)) {
                throw new Api.Fail("201", "题目不在本试卷中");
            }
            JsonObject q = s.question(qid);
            String answer = Api.s(a, "answer");
            if (Store.subjective(q) || answer.isEmpty()) {
                continue;
            }
            Bank.Rec r = sh.rec(qid);
            r.answer = answer;
            r.isRight = Bank.judge(q, answer, 0);
        }
        sh.submitted = true;
        sh.submits++;
        sh.used = used;
        sh.submittedAt = System.currentTimeMillis();
    }

    private void seedResult(JsonObject res) {
        JsonObject exam = exam(Api.s(res, "exam_id"));
        Sheet sh = sheet(Api.s(res, "user_id"), Api.s(exam, "exam_id"));
        for (JsonElement e : Api.arr(res, "topics")) {
            JsonObject t = e.getAsJsonObject();
            Bank.Rec r = sh.rec(Api.s(t, "question_id"));
            r.answer = "2";
            r.isRight = 2;
            Bank.Topic topic = r.topic(Api.s(t, "topic_id"));
            topic.answer = Api.s(t, "answer");
            topic.isAnswer = 1;
            if (t.has("score")) {
                topic.score = (int) Api.num(Api.s(t, "score"));
                topic.isScore = 1;
            }
        }
        handIn(exam, sh, Api.arr(res, "answers"), (long) Api.num(Api.s(res, "used")));
    }

    // ---- endpoints ----

    private JsonObject paper(Req q) {
        String path = Router.key(q.path);
        JsonObject exam = exam(path.substring(path.lastIndexOf('/') + 1));
        s.guard(q.user, Api.s(exam, "activity_id"));
        return Api.ok(Des.encrypt(s.questionsOut(ids(exam)).toString()));
    }

    /** The exam page: texts from the seed, state from the clock, the caller's sheet and permission. */
    private JsonObject info(Req q) {
        JsonObject exam = exam(q.need("exam_id"));
        Sheet sh = peek(q.uid(), Api.s(exam, "exam_id"));
        boolean permitted = s.passes(q.user, s.activity(Api.s(exam, "activity_id")));
        long now = now(), start = time(Api.s(exam, "date_start")), end = time(Api.s(exam, "date_end"));
        long close = exam.has("close_entrance") ? time(Api.s(exam, "close_entrance")) : end;
        boolean scheduled = "0".equals(Api.s(exam, "type"));
        int state;
        if (sh != null && sh.submitted) {
            state = 6;
        } else if (now < start) {
            state = 2;
        } else if (scheduled && now > end) {
            state = 5;
        } else if (scheduled && now > close) {
            state = 4;
        } else if ("1".equals(Api.s(exam, "is_estimate")) && !permitted) {
            state = 1;
        } else {
            state = 3;
        }
        String[] top = {"", "分享解锁后即可参加考试", "距离考试开始", "考试入口已开放", "考试中，入口已关闭", "考试已结束", "已交卷"};
        String[] bottom = {"", Api.s(exam, "share_text"), "", "开始考试", "考试中，入口已关闭", "考试已结束", "回顾试卷"};
        JsonObject d = new JsonObject();
        for (String k : new String[]{"type", "type_str", "exam_time", "tips", "is_estimate", "acesss_cdkey", "redo",
                "activity_id", "flyer", "goods_id", "date_start"}) {
            d.addProperty(k, Api.s(exam, k));
        }
        double points = 0;
        for (String qid : ids(exam)) {
            points += Api.num(Api.s(s.question(qid), "score"));
        }
        d.addProperty("question_number", ids(exam).size() + "题");
        d.addProperty("total_points", Api.fmt(points) + "分");
        d.addProperty("state", state);
        d.addProperty("top_state_description", top[state]);
        d.addProperty("bottom_state_description", bottom[state]);
        d.addProperty("date_start_timestamp", String.valueOf(start));
        d.addProperty("date_end_timestamp", String.valueOf(end));
        d.addProperty("close_entrance_timestamp", String.valueOf(close));
        d.addProperty("permision", permitted ? "1" : "0");
        boolean done = sh != null && sh.submitted;
        d.addProperty("user_exam_time", done ? Api.duration(sh.used) : "");
        d.addProperty("score", done ? Api.fmt(totalOf(exam, sh)) : "");
        JsonObject live = Api.obj(exam, "live");
        d.addProperty("live_id", live.has("live_id") ? Api.s(live, "live_id") : "0");
        d.addProperty("live_status", live.has("live_status") ? Api.s(live, "live_status") : "2");
        for (String k : new String[]{"live_tips", "live_category_id", "live_room_id"}) {
            d.addProperty(k, Api.s(live, k));
        }
        for (String k : new String[]{"live_ccuser", "live_password"}) {
            d.addProperty(k, Api.s(live, k).isEmpty() ? "" : Des.encrypt(Api.s(live, k)));
        }
        return Api.ok(d);
    }

    /** Right and wrong answers of everyone who handed in, per question. */
    private JsonObject stat(Req q) {
        JsonObject exam = exam(q.need("exam_id"));
        JsonArray out = new JsonArray();
        for (String qid : ids(exam)) {
            int right = 0, wrong = 0;
            for (Map<String, Sheet> mine : sheets.values()) {
                Sheet sh = mine.get(Api.s(exam, "exam_id"));
                Bank.Rec r = sh != null && sh.submitted ? sh.recs.get(qid) : null;
                right += r != null && r.isRight == 1 ? 1 : 0;
                wrong += r != null && r.isRight == 0 ? 1 : 0;
            }
            String module = "10".equals(Api.s(s.question(qid), "type")) ? "20" : "5";
            JsonObject o = new JsonObject();
            o.addProperty("question_id", qid);
            o.addProperty("right_count", right);
            o.addProperty("wrong_count", wrong);
            o.addProperty("comment_count", s.commentStats.of(module, qid, q.user)[0]);
            out.add(o);
        }
        return Api.ok(out);
    }

    /** Header fields of the three score pages. */
    private JsonObject header(JsonObject exam, Sheet sh, double score) {
        JsonObject d = new JsonObject();
        d.addProperty("title", Api.s(exam, "title"));
        d.addProperty("answer_number", String.valueOf(sh.submits));
        d.addProperty("exam_time", String.valueOf(sh.used));
        d.addProperty("score", Api.fmt(score));
        JsonObject share = Api.obj(exam, "share").deepCopy();
        for (String k : new String[]{"title", "desc"}) {
            share.addProperty(k, Api.s(share, k).replace("{score}", Api.fmt(score)));
        }
        d.add("share", share);
        return d;
    }

    private Sheet handedIn(Req q, JsonObject exam) {
        Sheet sh = peek(Api.s(q.needUser(), "user_id"), Api.s(exam, "exam_id"));
        if (sh == null || !sh.submitted) {
            throw new Api.Fail("201", "请先交卷");
        }
        return sh;
    }

    /**
     * The objective or the subjective questions of the exam by subject_name, then by chapter
     * (English passages: small_question_type + text), in paper order; chapterIds gets each
     * chapter's id.
     */
    private Map<String, Map<String, List<String>>> groups(JsonObject exam, boolean subjective, Map<String, String> chapterIds) {
        Map<String, Map<String, List<String>>> groups = new LinkedHashMap<>();
        for (String qid : ids(exam)) {
            JsonObject question = s.question(qid);
            if (Store.subjective(question) != subjective) {
                continue;
            }
            JsonObject english = Api.obj(question, "english_item");
            String child = "10".equals(Api.s(question, "type"))
                    ? Api.s(english, "small_question_type") + Api.s(english, "text") : Api.s(question, "chapter_name");
            chapterIds.put(child, Api.s(question, "chapter_id"));
            Map<String, List<String>> subject = groups.get(Api.s(question, "subject_name"));
            if (subject == null) {
                subject = new LinkedHashMap<>();
                groups.put(Api.s(question, "subject_name"), subject);
            }
            if (!subject.containsKey(child)) {
                subject.put(child, new ArrayList<String>());
            }
            subject.get(child).add(qid);
        }
        return groups;
    }

    /** Objective results by subject and chapter; right_rate of the header is everyone's. */
    private JsonObject score(Req q) {
        JsonObject exam = exam(q.need("exam_id"));
        Sheet sh = handedIn(q, exam);
        Map<String, String> chapterIds = new HashMap<>();
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Map<String, List<String>>> g : groups(exam, false, chapterIds).entrySet()) {
            JsonArray children = new JsonArray();
            List<String> all = new ArrayList<>();
            for (Map.Entry<String, List<String>> c : g.getValue().entrySet()) {
                JsonObject row = resultRow(c.getKey(), c.getValue(), sh);
                row.addProperty("chapter_id", chapterIds.get(c.getKey()));
                row.remove("score");
                children.add(row);
                all.addAll(c.getValue());
            }
            JsonObject row = resultRow(g.getKey(), all, sh);
            row.add("children", children);
            list.add(row);
        }
        int right = 0, answered = 0;
        for (Map<String, Sheet> mine : sheets.values()) {
            Sheet other = mine.get(Api.s(exam, "exam_id"));
            for (String qid : other != null && other.submitted ? ids(exam) : Collections.<String>emptyList()) {
                if (!Store.subjective(s.question(qid))) {
                    Bank.Rec r = other.recs.get(qid);
                    answered++;
                    right += r != null && r.isRight == 1 ? 1 : 0;
                }
            }
        }
        JsonObject d = header(exam, sh, objectiveScore(exam, sh));
        d.addProperty("right_rate", Api.rate(right, answered));
        d.add("list", list);
        return Api.ok(d);
    }

    private JsonObject resultRow(String title, List<String> qids, Sheet sh) {
        int right = 0;
        double points = 0;
        for (String qid : qids) {
            Bank.Rec r = sh.recs.get(qid);
            if (r != null && r.isRight == 1) {
                right++;
                points += Api.num(Api.s(s.question(qid), "score"));
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("title", title);
        row.addProperty("count", String.valueOf(qids.size()));
        row.addProperty("right_count", String.valueOf(right));
        row.addProperty("right_rate", Api.rate(right, qids.size()));
        row.addProperty("score", Api.fmt(points));
        return row;
    }

    /** Total = objective + rated subjective points; one row per part (type 3 = subjective). */
    private JsonObject totalScore(Req q) {
        JsonObject exam = exam(q.need("exam_id"));
        Sheet sh = handedIn(q, exam);
        double subjective = 0;
        boolean hasSubjective = false, waiting = false;
        for (String qid : ids(exam)) {
            if (Store.subjective(s.question(qid))) {
                hasSubjective = true;
                subjective += topicScore(sh, qid);
                waiting |= pending(sh, qid);
            }
        }
        JsonArray list = new JsonArray();
        list.add(part("客观题", objectiveScore(exam, sh), false, 1));
        if (hasSubjective) {
            list.add(part("分析题", subjective, waiting, 3));
        }
        JsonObject d = header(exam, sh, totalOf(exam, sh));
        d.add("list", list);
        return Api.ok(d);
    }

    private static JsonObject part(String title, double score, boolean waiting, int type) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("score", Api.fmt(score));
        o.addProperty("stay_score", waiting ? "1" : "0");
        o.addProperty("type", type);
        return o;
    }

    /** Subjective points by subject and chapter; stay_score "1" while a rating is missing. */
    private JsonObject subjectiveScore(Req q) {
        JsonObject exam = exam(q.need("exam_id"));
        Sheet sh = handedIn(q, exam);
        Map<String, String> chapterIds = new HashMap<>();
        JsonArray list = new JsonArray();
        double sum = 0;
        for (Map.Entry<String, Map<String, List<String>>> g : groups(exam, true, chapterIds).entrySet()) {
            JsonArray children = new JsonArray();
            double groupSum = 0;
            boolean groupWaiting = false;
            for (Map.Entry<String, List<String>> c : g.getValue().entrySet()) {
                double points = 0;
                boolean waiting = false;
                for (String qid : c.getValue()) {
                    points += topicScore(sh, qid);
                    waiting |= pending(sh, qid);
                }
                JsonObject row = part(c.getKey(), points, waiting, 3);
                row.remove("type");
                row.addProperty("chapter_id", chapterIds.get(c.getKey()));
                children.add(row);
                groupSum += points;
                groupWaiting |= waiting;
            }
            JsonObject row = part(g.getKey(), groupSum, groupWaiting, 3);
            row.remove("type");
            row.add("children", children);
            list.add(row);
            sum += groupSum;
        }
        JsonObject d = header(exam, sh, sum);
        d.add("list", list);
        return Api.ok(d);
    }

    /** Everyone who handed in, by total score, then by time used, then by hand-in time. */
    private JsonObject ranking(Req q) {
        final JsonObject exam = exam(q.need("exam_id"));
        final String id = Api.s(exam, "exam_id");
        List<String> uids = new ArrayList<>();
        for (Map.Entry<String, Map<String, Sheet>> e : sheets.entrySet()) {
            Sheet sh = e.getValue().get(id);
            if (sh != null && sh.submitted && s.users.containsKey(e.getKey())) {
                uids.add(e.getKey());
            }
        }
        Collections.sort(uids, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                Sheet x = peek(a, id), y = peek(b, id);
                int c = Double.compare(totalOf(exam, y), totalOf(exam, x));
                c = c != 0 ? c : Long.compare(x.used, y.used);
                return c != 0 ? c : Long.compare(x.submittedAt, y.submittedAt);
            }
        });
        JsonArray ranking = new JsonArray();
        for (String uid : uids.subList(0, Math.min(100, uids.size()))) {
            JsonObject u = s.users.get(uid);
            Sheet sh = peek(uid, id);
            JsonObject o = new JsonObject();
            o.addProperty("user_id", uid);
            o.addProperty("nickname", Api.s(u, "nickname"));
            o.addProperty("avatar", Api.s(u, "avatar"));
            o.addProperty("score", Api.fmt(totalOf(exam, sh)));
            o.addProperty("exam_time", Api.duration(sh.used));
            ranking.add(o);
        }
        Sheet mine = peek(q.uid(), id);
        boolean ranked = mine != null && mine.submitted;
        JsonObject share = Api.obj(exam, "share");
        JsonObject d = new JsonObject();
        d.addProperty("score", ranked ? Api.fmt(totalOf(exam, mine)) : "0");
        d.addProperty("exam_time", ranked ? Api.duration(mine.used) : "");
        d.addProperty("own_rank", String.valueOf(uids.indexOf(q.uid()) + 1));
        d.addProperty("number_of_test", String.valueOf(uids.size()));
        d.addProperty("share_url", Api.s(share, "url"));
        d.addProperty("share_img", Api.s(share, "img"));
        d.add("ranking", ranking);
        return Api.ok(d);
    }

    /** The scoring points of each sub-question, with the scores the user may pick. */
    private JsonObject selfRating(Req q) {
        JsonObject question = s.question(q.need("question_id"));
        JsonArray points = new JsonArray();
        for (JsonElement e : Api.arr(question, "minor_topic")) {
            JsonObject topic = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("topic_id", Api.s(topic, "id"));
            o.add("points", Api.arr(topic, "score_points"));
            points.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("question_id", Api.s(question, "question_id"));
        d.add("score_points", points);
        return Api.ok(d);
    }

    /** answers = [{question_id, answer}], exam_time = seconds used; objective answers are judged here. */
    private JsonObject postBatch(Req q) {
        JsonObject exam = exam(q.need("exam_id"));
        Sheet sh = sheet(Api.s(q.needUser(), "user_id"), Api.s(exam, "exam_id"));
        s.guard(q.user, Api.s(exam, "activity_id"));
        if (sh.submitted) {
            throw new Api.Fail("201", "已交卷");
        }
        handIn(exam, sh, Api.parseArray(q.need("answers"), "answers"), (long) Api.num(q.p("exam_time")));
        JsonObject d = new JsonObject();
        d.addProperty("score", Api.fmt(totalOf(exam, sh)));
        return Api.ok(d, "交卷成功");
    }

    /** Every question of the exam with the caller's answer ("2" = none) and sub-answers. */
    private JsonObject getBatch(Req q) {
        JsonObject exam = exam(q.need("exam_id"));
        Sheet sh = peek(Api.s(q.needUser(), "user_id"), Api.s(exam, "exam_id"));
        JsonArray out = new JsonArray();
        for (String qid : ids(exam)) {
            Bank.Rec r = sh == null ? null : sh.recs.get(qid);
            JsonObject o = new JsonObject();
            o.addProperty("question_id", qid);
            o.addProperty("answer", r == null || r.answer.isEmpty() ? "2" : r.answer);
            o.addProperty("is_right", String.valueOf(r == null ? 0 : r.isRight));
            JsonArray topics = new JsonArray();
            if (r != null) {
                for (Map.Entry<String, Bank.Topic> t : r.topics.entrySet()) {
                    JsonObject topic = t.getValue().json(t.getKey());
                    topic.addProperty("score", String.valueOf(t.getValue().score));
                    topic.addProperty("is_score", String.valueOf(t.getValue().isScore));
                    topic.addProperty("is_answer", String.valueOf(t.getValue().isAnswer));
                    topic.addProperty("is_right", String.valueOf(t.getValue().isRight));
                    topics.add(topic);
                }
            }
            o.add("topic", topics);
            out.add(o);
        }
        return Api.ok(out);
    }

    /** Clears the caller's sheet when the exam allows a redo; the hand-in count stays. */
    private JsonObject redo(Req q) {
        JsonObject exam = exam(q.need("exam_id"));
        if (!"1".equals(Api.s(exam, "redo"))) {
            throw new Api.Fail("201", "本试卷不可重做");
        }
        Sheet sh = sheet(Api.s(q.needUser(), "user_id"), Api.s(exam, "exam_id"));
        sh.recs.clear();
        sh.submitted = false;
        return Api.ok(null, "重做成功");
    }

    private JsonObject examQuestion(Req q, JsonObject exam) {
        JsonObject question = s.question(q.need("question_id"));
        if (!ids(exam).contains(Api.s(question, "question_id"))) {
            throw new Api.Fail("201", "题目不在本试卷中");
        }
        return question;
    }

    private JsonObject postAnalysis(Req q) {
        JsonObject exam = exam(q.need("exam_id"));
        JsonObject question = examQuestion(q, exam);
        Sheet sh = sheet(Api.s(q.needUser(), "user_id"), Api.s(exam, "exam_id"));
        Bank.Rec r = sh.rec(Api.s(question, "question_id"));
        Bank.putTopics(r, Api.parseArray(q.need("answer"), "answer"));
        for (Bank.Topic t : r.topics.values()) {
            t.isScore = 0;
            t.score = 0;
        }
        r.answer = "2";
        r.isRight = 2;
        return Api.ok(null, "提交成功");
    }

    private JsonObject postAnswerRight(Req q) {
        JsonObject exam = exam(q.need("exam_id"));
        JsonObject question = examQuestion(q, exam);
        String isRight = q.need("is_right");
        if (!"1".equals(isRight) && !"0".equals(isRight)) {
            throw new Api.Fail("201", "参数is_right错误");
        }
        Bank.Rec r = sheet(Api.s(q.needUser(), "user_id"), Api.s(exam, "exam_id")).rec(Api.s(question, "question_id"));
        r.answer = isRight;
        r.isRight = Integer.parseInt(isRight);
        return Api.ok(null, "提交成功");
    }

    /** score = [{topic_id, score: [{point_id, score}]}]; a sub-question's points are the sum of its picks. */
    private JsonObject postSelfRating(Req q) {
        JsonObject exam = exam(q.need("exam_id"));
        JsonObject question = examQuestion(q, exam);
        Map<String, JsonObject> topics = new HashMap<>();
        for (JsonElement e : Api.arr(question, "minor_topic")) {
            topics.put(Api.s(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        }
        Bank.Rec r = sheet(Api.s(q.needUser(), "user_id"), Api.s(exam, "exam_id")).rec(Api.s(question, "question_id"));
        for (JsonElement e : Api.parseArray(q.need("score"), "score")) {
            JsonObject rating = e.getAsJsonObject();
            JsonObject topic = topics.get(Api.s(rating, "topic_id"));
            if (topic == null) {
                throw new Api.Fail("201", "小题不存在");
            }
            double sum = 0;
            for (JsonElement p : Api.arr(rating, "score")) {
                JsonObject pick = p.getAsJsonObject();
                if (!hasPoint(topic, Api.s(pick, "point_id"))) {
                    throw new Api.Fail("201", "评分点不存在");
                }
                sum += Api.num(Api.s(pick, "score"));
            }
            Bank.Topic t = r.topic(Api.s(rating, "topic_id"));
            t.score = (int) Math.round(sum);
            t.isScore = 1;
        }
        return Api.ok(null, "评分成功");
    }

    private static boolean hasPoint(JsonObject topic, String pointId) {
        for (JsonElement p : Api.arr(topic, "score_points")) {
            if (Api.s(p.getAsJsonObject(), "id").equals(pointId)) {
                return true;
            }
        }
        return false;
    }
}
