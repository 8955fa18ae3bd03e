// Part of the stand-in for the app's backend: each user's work on the question pool, shared by the question bank and the question sets (both send module_type 1 and key answers by question id).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * A user has one current answer record per question; redo marks it re_do "1" (hidden from the
 * app) without dropping it, so the error list still holds a question answered wrong. Every answer
 * given also counts as an attempt in the statistics.
 */
public final class Bank {

    /** A sub-question answer of a subjective question (also used by exam sheets). */
    public static final class Topic {
        public String answer = "";
        public List<String> imgs = new ArrayList<>();
        public int isRight;
        public int isAnswer;
        public int score;
        public int isScore;

        public JsonObject json(String topicId) {
            JsonObject o = new JsonObject();
            o.addProperty("topic_id", topicId);
            o.addProperty("answer", answer);
            o.add("answer_img", Api.strings(imgs));
            o.addProperty("is_right", isRight);
            o.addProperty("is_answer", isAnswer);
            return o;
        }
    }

    /**
     * A current answer. Objective: the letters ("A,C") and isRight 1/0. Subjective: "2" with
     * isRight 2 once answered, then "1"/"0" once marked right or wrong.
     */
    public static final class Rec {
        public String answer = "";
        public int isRight;
        public String reDo = "0";
        public final Map<String, Topic> topics = new LinkedHashMap<>();

        public Topic topic(String id) {
            Topic t = topics.get(id);
            if (t == null) {
                t = new Topic();
                topics.put(id, t);
            }
            return t;
        }

        public boolean live() {
            return "0".equals(reDo) && !answer.isEmpty();
        }
    }

    private final Store store;
    private final Map<String, Map<String, Rec>> recs = new HashMap<>();
    /** Attempts of everyone per question: {right, wrong}. */
    private final Map<String, int[]> all = new HashMap<>();
    /** Attempts per user and question: {right, wrong}. */
    private final Map<String, Map<String, int[]>> own = new HashMap<>();
    public final Map<String, Set<String>> collections = new HashMap<>();
    public final Map<String, Map<String, String>> notes = new HashMap<>();
    public final Map<String, Map<String, Set<String>>> labels = new HashMap<>();
    public final List<JsonObject> reports = new ArrayList<>();

    Bank(Store store) {
        this.store = store;
        store.myLists.put("error", new Store.MyList() {
            @Override
            public int count(JsonObject user, String qid) {
                Rec r = rec(Api.s(user, "user_id"), qid);
                return r != null && !r.answer.isEmpty() && r.isRight == 0 ? 1 : 0;
            }
        });
        store.myLists.put("collection", new Store.MyList() {
            @Override
            public int count(JsonObject user, String qid) {
                return set(collections, Api.s(user, "user_id")).contains(qid) ? 1 : 0;
            }
        });
        store.myLists.put("note", new Store.MyList() {
            @Override
            public int count(JsonObject user, String qid) {
                return map(notes, Api.s(user, "user_id")).containsKey(qid) ? 1 : 0;
            }
        });
        for (JsonElement e : Api.arr(store.seed, "answers")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject q = store.question(Api.s(a, "question_id"));
            String answer = Api.s(a, "answer");
            answer(Api.s(a, "user_id"), q, answer, Store.subjective(q) ? (int) Api.num(answer) : judge(q, answer, 0));
        }
        for (JsonElement e : Api.arr(store.seed, "collections")) {
            JsonObject c = e.getAsJsonObject();
            set(collections, Api.s(c, "user_id")).add(Api.s(c, "question_id"));
        }
        for (JsonElement e : Api.arr(store.seed, "user_labels")) {
            JsonObject l = e.getAsJsonObject();
            Set<String> ids = new LinkedHashSet<>();
            for (JsonElement id : Api.arr(l, "labels")) {
                ids.add(id.getAsString());
            }
            map(labels, Api.s(l, "user_id")).put(Api.s(l, "question_id"), ids);
        }
    }

    static <T> Set<T> set(Map<String, Set<T>> m, String key) {
        Set<T> s = m.get(key);
        if (s == null) {
            s = new LinkedHashSet<>();
            m.put(key, s);
        }
        return s;
    }

    static <K, V> Map<K, V> map(Map<String, Map<K, V>> m, String key) {
        Map<K, V> s = m.get(key);
        if (s == null) {
            s = new LinkedHashMap<>();
            m.put(key, s);
        }
        return s;
    }

    public Rec rec(String uid, String qid) {
        Map<String, Rec> m = recs.get(uid);
        return m == null ? null : m.get(qid);
    }

    public Rec recFor(String uid, String qid) {
        Map<String, Rec> m = map(recs, uid);
        Rec r = m.get(qid);
        if (r == null) {
            r = new Rec();
            m.put(qid, r);
        }
        return r;
    }

    /**
     * 1 when the answer letters equal the key (order, case and separators ignored), else 0. A
     * question without a key keeps the caller's verdict.
     */
    public static int judge(JsonObject q, String answer, int callerVerdict) {
        String key = letters(Api.s(q, "answer"));
        if (key.isEmpty()) {
            return callerVerdict;
        }
        return key.equals(letters(answer)) ? 1 : 0;
    }

    private static String letters(String s) {
        char[] c = s.toUpperCase(Locale.ROOT).replaceAll("[^A-Z]", "").toCharArray();
        Arrays.sort(c);
        return new String(c);
    }

    /** Stores an objective answer (or a subjective mark) as current and counts the attempt. */
    public void answer(String uid, JsonObject q, String answer, int isRight) {
        String qid = Api.s(q, "question_id");
        Rec r = recFor(uid, qid);
        r.answer = answer;
        r.isRight = isRight;
        r.reDo = "0";
        count(uid, qid, isRight);
    }

    private void count(String uid, String qid, int isRight) {
        if (isRight != 0 && isRight != 1) {
            return;
        }
        if (!all.containsKey(qid)) {
            all.put(qid, new int[2]);
        }
        Map<String, int[]> mine = map(own, uid);
        if (!mine.containsKey(qid)) {
            mine.put(qid, new int[2]);
        }
        all.get(qid)[isRight == 1 ? 0 : 1]++;
        mine.get(qid)[isRight == 1 ? 0 : 1]++;
    }

    /** Stores the sub-answers of a subjective question: answered, waiting for the user's mark. */
    public void analysis(String uid, String qid, JsonArray answers) {
        Rec r = recFor(uid, qid);
        putTopics(r, answers);
        r.answer = "2";
        r.isRight = 2;
        r.reDo = "0";
    }

    /** Copies [{topic_id, answer, answer_img[]}] into the record's topics. */
    public static void putTopics(Rec r, JsonArray answers) {
        for (JsonElement e : answers) {
            JsonObject a = e.getAsJsonObject();
            Topic t = r.topic(Api.s(a, "topic_id"));
            t.answer = Api.s(a, "answer");
            t.imgs = new ArrayList<>();
            for (JsonElement img : Api.arr(a, "answer_img")) {
                t.imgs.add(img.getAsString());
            }
            t.isAnswer = t.answer.trim().isEmpty() && t.imgs.isEmpty() ? 0 : 1;
        }
    }

    /** The user's mark of a subjective question (and of the shown sub-question). */
    public void mark(String uid, JsonObject q, int isRight, String topicId) {
        answer(uid, q, String.valueOf(isRight), isRight);
        if (!topicId.isEmpty()) {
            recFor(uid, Api.s(q, "question_id")).topic(topicId).isRight = isRight;
        }
    }

    /** Hides the current answers of the given questions (redo). */
    public void redo(String uid, List<String> qids) {
        for (String qid : qids) {
            Rec r = rec(uid, qid);
            if (r != null) {
                r.reDo = "1";
            }
        }
    }

    /** The user's entries on a question in a list type; "all" counts every question once. */
    public int listCount(String type, JsonObject user, String qid) {
        if (type.isEmpty() || "all".equals(type)) {
            return 1;
        }
        Store.MyList list = store.myLists.get(type);
        if (list == null) {
            throw new Api.Fail("201", "未知类型" + type);
        }
        return user == null ? 0 : list.count(user, qid);
    }

    /** The ids (in order) that are in the list type for the user. */
    public List<String> filter(String type, JsonObject user, List<String> qids) {
        List<String> out = new ArrayList<>();
        for (String qid : qids) {
            if (listCount(type, user, qid) > 0) {
                out.add(qid);
            }
        }
        return out;
    }

    /**
     * A chapter row as the chapter beans read it: total questions (or list entries), done, wrong
     * and right among the current answers.
     */
    public JsonObject chapterRow(JsonObject node, String type, JsonObject user) {
        int total = 0, done = 0, right = 0, wrong = 0;
        String uid = Api.s(user, "user_id");
        for (String qid : store.questionIds(node)) {
            int n = listCount(type, user, qid);
            total += n;
            Rec r = n > 0 ? rec(uid, qid) : null;
            if (r != null && r.live()) {
                done++;
                if (r.isRight == 1) {
                    right++;
                } else if (r.isRight == 0) {
                    wrong++;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("chapter_id", Api.s(node, "chapter_id"));
        o.addProperty("title", Api.s(node, "title"));
        o.addProperty("total", String.valueOf(total));
        o.addProperty("done", String.valueOf(done));
        o.addProperty("error_count", String.valueOf(wrong));
        o.addProperty("right_count", String.valueOf(right));
        return o;
    }

    /**
     * A chapter tree with counts. For a list type, only chapters holding entries are kept.
     */
    public JsonArray chapterTree(JsonArray tree, String type, JsonObject user, boolean withPermission) {
        boolean all = type.isEmpty() || "all".equals(type);
        JsonArray out = new JsonArray();
        for (JsonElement e : tree) {
            JsonObject subject = e.getAsJsonObject();
            JsonObject row = chapterRow(subject, type, user);
            JsonArray children = new JsonArray();
            for (JsonElement c : Api.arr(subject, "children")) {
                JsonObject childRow = chapterRow(c.getAsJsonObject(), type, user);
                if (all || !"0".equals(Api.s(childRow, "total"))) {
                    children.add(childRow);
                }
            }
            row.add("children", children);
            if (withPermission) {
                JsonObject activity = store.activity(Api.s(subject, "activity_id"));
                row.addProperty("activity_id", Api.s(subject, "activity_id"));
                row.addProperty("permision", store.passes(user, activity) ? 1 : 0);
            }
            if (all || !"0".equals(Api.s(row, "total"))) {
                out.add(row);
            }
        }
        return out;
    }

    /** The user's answer records of the given questions, as the answer bean reads them. */
    public JsonArray userAnswers(String uid, List<String> qids) {
        JsonArray out = new JsonArray();
        for (String qid : qids) {
            Rec r = rec(uid, qid);
            if (r == null) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("question_id", qid);
            o.addProperty("answer", r.answer);
            o.addProperty("re_do", r.reDo);
            JsonArray topics = new JsonArray();
            for (Map.Entry<String, Topic> t : r.topics.entrySet()) {
                topics.add(t.getValue().json(t.getKey()));
            }
            o.add("topics", topics);
            out.add(o);
        }
        return out;
    }

    /** Statistics of one question for one viewer (statQuestion). */
    public JsonObject stat(JsonObject user, String qid) {
        String uid = Api.s(user, "user_id");
        int[] everyone = all.containsKey(qid) ? all.get(qid) : new int[2];
        int[] mine = map(own, uid).containsKey(qid) ? map(own, uid).get(qid) : new int[2];
        int[] comments = store.commentStats.of("1", qid, user);
        int collectors = 0;
        for (Set<String> s : collections.values()) {
            collectors += s.contains(qid) ? 1 : 0;
        }
        JsonObject o = new JsonObject();
        o.addProperty("question_id", qid);
        o.addProperty("right_count", everyone[0]);
        o.addProperty("wrong_count", everyone[1]);
        o.addProperty("comment_count", comments[0]);
        o.addProperty("is_comment", comments[1]);
        o.addProperty("is_praise", comments[2]);
        o.addProperty("collection_count", collectors);
        o.addProperty("is_collection", user != null && set(collections, uid).contains(qid) ? 1 : 0);
        o.addProperty("is_note", user != null && map(notes, uid).containsKey(qid) ? 1 : 0);
        JsonObject answer = new JsonObject();
        answer.addProperty("right_count", mine[0]);
        answer.addProperty("wrong_count", mine[1]);
        o.add("answer", answer);
        return o;
    }
}
