// Part of the stand-in for the app's backend: accounts (/User/Main/...) and the register lists (/User/Info/...).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Sign-up and password reset need the code that authCode issued for the same
 * mobile and type (1 register, 2 reset); the app gets that code DES-encrypted. Passwords arrive as
 * the app's MD5 text and are compared ignoring case. Login issues a new token, which ends the
 * session of an earlier login (the app's getTokenSecret check then logs that one out).
 */
final class AccountRoutes implements Router.RouteGroup {

    private static final String[] PROFILE_FIELDS = {"avatar", "now_id", "now_major_id", "target_id",
            "target_major_id", "exam_time", "sex", "target_student_type", "now_student_type"};

    private Store s;
    /** Issued codes by type + ":" + mobile. */
    private final Map<String, String> codes = new HashMap<>();

    @Override
    public void register(Router r, Store store) {
        s = store;
        r.on("/User/Main/authCode", this::authCode);
        r.on("/User/Main/register", this::register);
        r.on("/User/Main/login", this::login);
        r.on("/User/Main/updatePwd", this::updatePwd);
        r.on("/User/Main/getTokenSecret", this::tokenSecret);
        r.on("/User/Main/getUserInfo", this::userInfo);
        r.on("/User/Main/userUpdate", this::userUpdate);
        r.on("/User/Main/avatar", this::avatar);
        r.on("/User/Main/technicalSupport", q -> Api.ok(Api.arr(s.seed, "support")));
        r.on("/User/Info/school", this::schools);
        r.on("/User/Info/major", this::majors);
        r.on("/User/Info/getGraduateTime", this::graduateTimes);
    }

    private JsonObject authCode(Req q) {
        String mobile = q.need("mobile");
        String type = q.need("type");
        boolean known = s.userByMobile(mobile) != null;
        if ("1".equals(type) && known) {
            throw new Api.Fail("201", "该手机号已注册");
        }
        if ("2".equals(type) && !known) {
            throw new Api.Fail("201", "该手机号未注册");
        }
        String code = s.randomDigits(6);
        codes.put(type + ":" + mobile, code);
        System.out.println("[stub-server] authCode type " + type + " for " + mobile + ": " + code);
        return Api.ok(Des.encrypt(code), "验证码已发送");
    }

    private void checkCode(String type, String mobile, String code) {
        if (code.isEmpty() || !code.equals(codes.get(type + ":" + mobile))) {
            throw new Api.Fail("201", "验证码错误");
        }
        codes.remove(type + ":" + mobile);
    }

    private JsonObject register(Req q) {
        String mobile = q.need("mobile");
        String password = q.need("password");
        if (s.userByMobile(mobile) != null) {
            throw new Api.Fail("201", "该手机号已注册");
        }
        checkCode("1", mobile, q.p("code"));
        JsonObject u = s.newUser(mobile);
        u.addProperty("password", password);
        String nickname = q.p("nickname").trim();
        u.addProperty("nickname", nickname.isEmpty() ? "考生" + mobile.substring(Math.max(0, mobile.length() - 4)) : nickname);
        for (String k : PROFILE_FIELDS) {
            u.addProperty(k, q.p(k));
        }
        for (String k : new String[]{"identity", "admin", "ban"}) {
            u.addProperty(k, "0");
        }
        u.addProperty("identity_description", "");
        s.issueToken(u);
        return Api.ok(loginData(u), "注册成功");
    }

    private JsonObject login(Req q) {
        JsonObject u = s.userByMobile(q.need("mobile"));
        if (u == null || !Api.s(u, "password").equalsIgnoreCase(q.need("password"))) {
            throw new Api.Fail("201", "手机号或密码错误");
        }
        s.issueToken(u);
        return Api.ok(loginData(u), "登录成功");
    }

    private JsonObject updatePwd(Req q) {
        String mobile = q.need("mobile");
        JsonObject u = s.userByMobile(mobile);
        if (u == null) {
            throw new Api.Fail("201", "该手机号未注册");
        }
        checkCode("2", mobile, q.p("code"));
        u.addProperty("password", q.need("password"));
        return Api.ok(null, "密码修改成功");
    }

    /** Answers the current token only to its holder; any other caller gets "", i.e. "logged out". */
    private JsonObject tokenSecret(Req q) {
        JsonObject u = s.users.get(q.need("user_id"));
        if (u == null) {
            throw new Api.Fail("201", "用户不存在");
        }
        boolean holder = !q.token.isEmpty() && q.token.equals(Api.s(u, "token"));
        JsonObject data = new JsonObject();
        data.addProperty("token", holder ? Api.s(u, "token") : "");
        data.addProperty("secret", holder ? Api.s(u, "secret") : "");
        return Api.ok(data);
    }

    private JsonObject userInfo(Req q) {
        String id = q.p("target_user_id");
        JsonObject u = id.isEmpty() ? q.needUser() : s.users.get(id);
        if (u == null) {
            throw new Api.Fail("201", "用户不存在");
        }
        return Api.ok(s.profile(u));
    }

    private JsonObject userUpdate(Req q) {
        JsonObject u = q.needUser();
        for (String k : PROFILE_FIELDS) {
            // A field sent empty (not picked again) keeps the stored value.
            if (!q.p(k).isEmpty()) {
                u.addProperty(k, q.p(k));
            }
        }
        return Api.ok(loginData(u), "修改成功");
    }

    private JsonObject avatar(Req q) throws Exception {
        List<Multipart.Part> files = q.files("file");
        if (files.isEmpty()) {
            throw new Api.Fail("201", "请选择图片");
        }
        return Api.ok(s.saveUpload(files.get(0)), "上传成功");
    }

    /** The fields the app stores after login or sign-up. */
    private JsonObject loginData(JsonObject u) {
        JsonObject o = s.profile(u);
        for (String k : new String[]{"token", "secret", "now_id", "now_major_id", "target_id", "target_major_id", "exam_time"}) {
            o.addProperty(k, Api.s(u, k));
        }
        o.addProperty("now_major_name", s.majorName(Api.s(u, "now_major_id")));
        o.addProperty("target_major_name", s.majorName(Api.s(u, "target_major_id")));
        boolean complete = true;
        for (String k : PROFILE_FIELDS) {
            complete &= !Api.s(u, k).isEmpty();
        }
        o.addProperty("complete_user_info", complete ? "1" : "0");
        return o;
    }

    private JsonObject schools(Req q) {
        JsonArray out = new JsonArray();
        for (JsonObject school : s.schools.values()) {
            out.add(school);
        }
        return Api.ok(out);
    }

    /** Top level of a type; the children of major_id; or, with word, every major of the type whose title holds it. */
    private JsonObject majors(Req q) {
        String type = q.p("type");
        String parent = q.p("major_id");
        String word = q.p("word").trim().toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (JsonObject m : s.majors.values()) {
            boolean match = word.isEmpty()
                    ? Api.s(m, "parent_id").equals(parent) && (!parent.isEmpty() || Api.s(m, "type").equals(type))
                    : Api.s(m, "type").equals(type) && Api.s(m, "title").toLowerCase(Locale.ROOT).contains(word);
            if (match) {
                JsonObject o = new JsonObject();
                o.addProperty("major_id", Api.s(m, "major_id"));
                o.addProperty("title", Api.s(m, "title"));
                o.addProperty("have", Api.arr(m, "children").size() > 0 ? "1" : "0");
                out.add(o);
            }
        }
        return Api.ok(out);
    }

    /**
     * The next four exam sittings as "yyyy-MM", from the start page's exam date ("MM-dd"); this
     * year's sitting counts only while it is still ahead.
     */
    private JsonObject graduateTimes(Req q) {
        String[] examDate = Api.s(Api.obj(s.seed, "start_page"), "exam_time").split("-");
        String month = examDate.length == 2 ? examDate[0] : "12";
        int day = examDate.length == 2 ? (int) Api.num(examDate[1]) : 31;
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        if ((now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH) > (int) Api.num(month) * 100 + day) {
            year++;
        }
        JsonArray out = new JsonArray();
        for (int y = year; y < year + 4; y++) {
            out.add(y + "-" + month);
        }
        return Api.ok(out);
    }
}
