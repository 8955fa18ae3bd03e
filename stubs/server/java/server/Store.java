// Part of the stand-in for the app's backend: the whole server state, in memory, seeded at start from the JSON seed file.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Route groups read their catalogue sections from {@link #seed} and keep
 * their own per-user state; what several groups share lives here: users and tokens, the question
 * pool and chapter trees, activities, the files directory (uploads, generated placeholder images),
 * the message inbox behind the red dot, and two hooks that the comment area fills in.
 *
 * <p>Seed conventions: a seed user may bring a "token" that is valid from the start (else one is
 * issued at login); every "{base}" in the seed text becomes the server's public URL (so data can
 * name files served here); "files" maps a path to "#rrggbb" (a solid placeholder image written at
 * start, optionally followed by " WxH") or to text content.
 */
public final class Store {

    /** Comment figures of one object for one viewer: {count, viewer commented (0/1), viewer praised (0/1)}. */
    public interface CommentStats {
        int[] of(String moduleType, String objId, JsonObject viewer);
    }

    /** A "my list" of questions (error, collection, note, comment, praise): the viewer's entries on one question. */
    public interface MyList {
        int count(JsonObject user, String questionId);
    }

    public final JsonObject seed;
    public final File filesDir;
    public final String publicUrl;

    /** Filled by the comment area; until then nothing has comments. */
    public CommentStats commentStats = new CommentStats() {
        @Override
        public int[] of(String moduleType, String objId, JsonObject viewer) {
            return new int[3];
        }
    };
    /** My-list types by name; the question bank adds error, collection and note. */
    public final Map<String, MyList> myLists = new HashMap<>();

    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private int nextUserId = 1;

    public final Map<String, JsonObject> questions = new LinkedHashMap<>();
    public final JsonArray bankChapters;
    /** Chapter node by chapter_id, for the bank tree and every set's tree. */
    public final Map<String, JsonObject> chapters = new HashMap<>();
    /** The top-level chapter (subject) of each chapter; a subject is its own. */
    private final Map<String, JsonObject> subjects = new HashMap<>();
    public final Map<String, JsonObject> activities = new HashMap<>();
    public final Map<String, JsonObject> schools = new LinkedHashMap<>();
    public final Map<String, JsonObject> majors = new LinkedHashMap<>();

    /** Messages for the red dot and the message lists: "to_user_id" ("" = everyone), "func", "id". */
    public final List<JsonObject> messages = new ArrayList<>();
    private final Map<String, Set<String>> readBy = new HashMap<>();

    public final Bank bank;
    private final SecureRandom random = new SecureRandom();

    public Store(File seedFile, File filesDir, String publicUrl) throws IOException {
        this.filesDir = filesDir;
        this.publicUrl = publicUrl;
        String text = new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8);
        seed = JsonParser.parseString(text.replace("{base}", publicUrl)).getAsJsonObject();

        for (JsonElement e : Api.arr(seed, "users")) {
            JsonObject u = e.getAsJsonObject();
            users.put(Api.s(u, "user_id"), u);
            if (!Api.s(u, "token").isEmpty()) {
                tokens.put(Api.s(u, "token"), Api.s(u, "user_id"));
            }
            nextUserId = Math.max(nextUserId, (int) Api.num(Api.s(u, "user_id")) + 1);
        }
        for (JsonElement e : Api.arr(seed, "questions")) {
            questions.put(Api.s(e.getAsJsonObject(), "question_id"), e.getAsJsonObject());
        }
        bankChapters = Api.arr(seed, "chapters");
        indexTree(bankChapters, true);
        for (JsonElement e : Api.arr(seed, "activities")) {
            JsonObject a = e.getAsJsonObject();
            activities.put("id:" + Api.s(a, "activity_id"), a);
            activities.put("key:" + Api.s(a, "activity"), a);
        }
        for (JsonElement e : Api.arr(seed, "schools")) {
            schools.put(Api.s(e.getAsJsonObject(), "area_id"), e.getAsJsonObject());
        }
        indexMajors(Api.arr(seed, "majors"), "", "");
        for (JsonElement e : Api.arr(seed, "messages")) {
            messages.add(e.getAsJsonObject());
        }
        writeSeedFiles();
        bank = new Bank(this);
    }

    // ---- users and tokens ----

    public JsonObject userByToken(String token) {
        String id = token == null || token.isEmpty() ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    public JsonObject userByMobile(String mobile) {
        for (JsonObject u : users.values()) {
            if (Api.s(u, "mobile").equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    public JsonObject newUser(String mobile) {
        JsonObject u = new JsonObject();
        String id = String.valueOf(nextUserId++);
        u.addProperty("user_id", id);
        u.addProperty("user_uuid", "kyh" + id);
        u.addProperty("mobile", mobile);
        users.put(id, u);
        return u;
    }

    /** A new token and secret for the user; the old token stops working (login elsewhere). */
    public void issueToken(JsonObject u) {
        tokens.remove(Api.s(u, "token"));
        String token = randomHex(16);
        u.addProperty("token", token);
        u.addProperty("secret", randomHex(16));
        tokens.put(token, Api.s(u, "user_id"));
    }

    public String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    public String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /** What another user may see of a user. */
    public JsonObject profile(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"user_id", "user_uuid", "nickname", "avatar", "sex", "identity",
                "identity_description", "admin", "ban"}) {
            o.addProperty(k, Api.s(u, k));
        }
        o.addProperty("str_sex", sexText(Api.s(u, "sex")));
        o.addProperty("now_name", schoolName(Api.s(u, "now_id")));
        o.addProperty("target_name", schoolName(Api.s(u, "target_id")));
        return o;
    }

    public static String sexText(String sex) {
        return "1".equals(sex) ? "男" : "2".equals(sex) ? "女" : "保密";
    }

    public String schoolName(String id) {
        return Api.s(schools.get(id), "title");
    }

    public String majorName(String id) {
        return Api.s(majors.get(id), "title");
    }

    private void indexMajors(JsonArray list, String parent, String type) {
        for (JsonElement e : list) {
            JsonObject m = e.getAsJsonObject();
            String t = m.has("type") ? Api.s(m, "type") : type;
            m.addProperty("type", t);
            m.addProperty("parent_id", parent);
            majors.put(Api.s(m, "major_id"), m);
            indexMajors(Api.arr(m, "children"), Api.s(m, "major_id"), t);
        }
    }

    // ---- questions and chapter trees ----

    public JsonObject question(String id) {
        JsonObject q = questions.get(id);
        if (q == null) {
            throw new Api.Fail("201", "题目不存在");
        }
        return q;
    }

    /**
     * Indexes a chapter tree (bank or set). In the bank tree, questions without their own chapter
     * fields get them from their place in the tree.
     */
    public void indexTree(JsonArray tree, boolean fillQuestions) {
        for (JsonElement e : tree) {
            JsonObject subject = e.getAsJsonObject();
            chapters.put(Api.s(subject, "chapter_id"), subject);
            subjects.put(Api.s(subject, "chapter_id"), subject);
            for (JsonElement c : Api.arr(subject, "children")) {
                JsonObject child = c.getAsJsonObject();
                chapters.put(Api.s(child, "chapter_id"), child);
                subjects.put(Api.s(child, "chapter_id"), subject);
                for (JsonElement q : Api.arr(child, "questions")) {
                    JsonObject question = questions.get(q.getAsString());
                    if (fillQuestions && question != null && !question.has("chapter_id")) {
                        question.addProperty("chapter_id", Api.s(child, "chapter_id"));
                        question.addProperty("chapter_name", Api.s(child, "title"));
                        question.addProperty("subject_name", Api.s(subject, "title"));
                    }
                }
            }
        }
    }

    /** The question ids of a chapter node and all its children, in order. */
    public List<String> questionIds(JsonObject node) {
        List<String> ids = new ArrayList<>();
        for (JsonElement q : Api.arr(node, "questions")) {
            ids.add(q.getAsString());
        }
        for (JsonElement c : Api.arr(node, "children")) {
            ids.addAll(questionIds(c.getAsJsonObject()));
        }
        return ids;
    }

    public JsonObject chapter(String id) {
        JsonObject c = chapters.get(id);
        if (c == null) {
            throw new Api.Fail("201", "章节不存在");
        }
        return c;
    }

    /**
     * Questions as the app's question bean reads them: server-only keys dropped, text fields the
     * app dereferences never null, sort_num = place in this list (1-based).
     */
    public JsonArray questionsOut(List<String> ids) {
        JsonArray out = new JsonArray();
        int sort = 1;
        for (String id : ids) {
            JsonObject q = question(id).deepCopy();
            for (String k : new String[]{"type", "title", "title_img", "answer", "explain", "restore", "outlines",
                    "outlines_pm", "source", "media_img", "number", "chapter_id", "chapter_name", "subject_name",
                    "question_type", "type_str", "is_real_question", "score"}) {
                q.addProperty(k, Api.s(q, k));
            }
            for (JsonElement t : Api.arr(q, "minor_topic")) {
                JsonObject topic = t.getAsJsonObject();
                topic.remove("score_points");
                for (String k : new String[]{"title", "title_img", "explain", "explain_img", "restore", "restore_img"}) {
                    topic.addProperty(k, Api.s(topic, k));
                }
            }
            q.addProperty("sort_num", String.valueOf(sort++));
            out.add(q);
        }
        return out;
    }

    public static boolean subjective(JsonObject q) {
        String t = Api.s(q, "type");
        return "3".equals(t) || "4".equals(t);
    }

    // ---- activities ----

    /** The activity of an id or key, null when there is none. */
    public JsonObject activity(String idOrKey) {
        if (idOrKey.isEmpty()) {
            return null;
        }
        JsonObject a = activities.get("id:" + idOrKey);
        return a != null ? a : activities.get("key:" + idOrKey);
    }

    /**
     * Whether the user may use what the activity guards: free ones always; share ones after the
     * user shared them. Buying never passes here.
     */
    public boolean passes(JsonObject user, JsonObject activity) {
        if (activity == null || "free".equals(Api.s(activity, "unlock"))) {
            return true;
        }
        if (user == null) {
            return false;
        }
        String id = Api.s(activity, "activity_id");
        return "share".equals(Api.s(activity, "unlock")) && Api.arr(user, "shared").contains(new JsonPrimitive(id));
    }

    /** The subject (top-level chapter) a chapter belongs to. */
    public JsonObject subjectOf(String chapterId) {
        chapter(chapterId);
        return subjects.get(chapterId);
    }

    /** Refuses (code 403) what an activity guards until the user passes it. */
    public void guard(JsonObject user, String activityId) {
        if (!passes(user, activity(activityId))) {
            throw new Api.Fail("403", "请先解锁");
        }
    }

    // ---- messages ----

    public boolean visible(JsonObject message, JsonObject user) {
        String to = Api.s(message, "to_user_id");
        return to.isEmpty() || to.equals(Api.s(user, "user_id"));
    }

    public boolean isRead(JsonObject message, JsonObject user) {
        Set<String> s = readBy.get(Api.s(message, "id"));
        return s != null && s.contains(Api.s(user, "user_id"));
    }

    public void markRead(JsonObject message, JsonObject user) {
        String id = Api.s(message, "id");
        if (!readBy.containsKey(id)) {
            readBy.put(id, new HashSet<String>());
        }
        readBy.get(id).add(Api.s(user, "user_id"));
    }

    // ---- files ----

    /** Stores bytes under a path of the files directory (lower-cased) and returns its URL. */
    public String writeFile(String relPath, byte[] data) throws IOException {
        String rel = Router.key("/" + relPath).substring(1);
        File f = new File(filesDir, rel);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), data);
        return publicUrl + "/" + rel;
    }

    /** Keeps an uploaded file under upload/ with a fresh name and returns its URL. */
    public String saveUpload(Multipart.Part part) throws IOException {
        String name = part.fileName == null ? "" : part.fileName;
        int dot = name.lastIndexOf('.');
        String ext = dot >= 0 ? name.substring(dot).toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9.]", "") : "";
        return writeFile("upload/" + randomHex(12) + ext, part.data);
    }

    private void writeSeedFiles() throws IOException {
        JsonObject files = Api.obj(seed, "files");
        for (Map.Entry<String, JsonElement> e : files.entrySet()) {
            String value = e.getValue().getAsString();
            String path = e.getKey();
            if (value.startsWith("#")) {
                String[] parts = value.split(" ");
                int w = 240, h = 240;
                if (parts.length > 1) {
                    w = Integer.parseInt(parts[1].split("x")[0]);
                    h = Integer.parseInt(parts[1].split("x")[1]);
                }
                writeFile(path, placeholder(Color.decode(parts[0]), w, h, path.toLowerCase(Locale.ROOT).endsWith(".png") ? "png" : "jpg"));
            } else {
                writeFile(path, value.getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /** A solid image of one colour. */
    static byte[] placeholder(Color color, int w, int h, String format) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        return out.toByteArray();
    }
}
