// Stands in for the app's server (app.api.ApiService), its SMS gateway, WeChat Pay and VOD auth, on 127.0.0.1.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.veldalix.joyofo.utils.ConstantValue;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * A small working server for the app, all in memory: the catalogue from catalogue.json beside this
 * file, accounts, per-user state, orders and generated files. Every answer is HTTP 200 with
 * {"code":0,"msg":...} plus its payload keys; a failure has code 1 and the message the screens show.
 * Calls that pass no user (e.g. getMyCourse, postWxPay) use the login cookie "sid".
 */
public class StubServer {

    static final String NO_PRINT = "您的打印空间不足，请充值后打印";
    static final String VIP_ONLY = "该曲谱为会员专享，请先开通会员";
    static final String PDF = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
            + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>endobj\nxref\n0 4\n0000000000 65535 f \n0000000009 00000 n \n"
            + "0000000052 00000 n \n0000000101 00000 n \ntrailer<</Size 4/Root 1 0 R>>\nstartxref\n164\n%%EOF\n";
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAAC0lEQVR4nGP4DwQACfsD/fteaysAAAAASUVORK5CYII=");
    static final byte[] BKP_PNG = picture(400);

    static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    static class Acc {
        int id, gender, vipExpire, printNum;
        String mobile, password, nick, icon;
        JsonObject setting;
        final Set<Integer> favs = new LinkedHashSet<>(), downloads = new LinkedHashSet<>(), learned = new HashSet<>(),
                courses = new HashSet<>(), cscores = new HashSet<>(), masterLikes = new HashSet<>(), studentLikes = new HashSet<>();
        final List<JsonObject> records = new ArrayList<>(), prints = new ArrayList<>(), tests = new ArrayList<>(),
                uploads = new ArrayList<>();
        final Map<Integer, Integer> videoStatus = new HashMap<>();
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final JsonObject cat;
    private final Map<String, Map<Integer, JsonObject>> index = new HashMap<>();
    private final Map<String, String> vods = new HashMap<>();
    private final Map<Integer, Acc> users = new LinkedHashMap<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private int nextUserId = 1001, nextRecordId = 1, port;
    private HttpServer http;
    private ExecutorService executor;

    public StubServer() {
        try (Reader r = new InputStreamReader(openCatalogue(), StandardCharsets.UTF_8)) {
            cat = JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("catalogue.json not readable", e);
        }
        for (String list : new String[]{"books", "scores", "courses", "cscores", "vip_items", "master_videos", "student_videos"}) {
            Map<Integer, JsonObject> m = new LinkedHashMap<>();
            cat.getAsJsonArray(list).forEach(e -> m.put(i(e.getAsJsonObject(), "id"), e.getAsJsonObject()));
            index.put(list, m);
        }
        index.get("master_videos").values().forEach(v -> vods.put(s(v, "vod"), s(v, "name")));
        for (JsonObject cs : index.get("cscores").values()) {
            for (JsonElement u : cs.getAsJsonArray("units")) {
                u.getAsJsonObject().getAsJsonArray("sections").forEach(e -> vods.put(s(e.getAsJsonObject(), "vod"), s(e.getAsJsonObject(), "name")));
            }
        }
        vods.remove(null);
        for (JsonElement e : cat.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            Acc a = newAccount(s(u, "mobile"), s(u, "password"), s(u, "nick_name"), i(u, "gender"));
            a.vipExpire = u.has("vip_days") ? now() + i(u, "vip_days") * 86400 : 0;
            a.printNum = u.has("print_num") ? i(u, "print_num") : a.printNum;
        }
    }

    private static InputStream openCatalogue() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("catalogue.json");
        return in != null ? in : Files.newInputStream(new File("stubs/server/server/catalogue.json").toPath());
    }

    /** Starts on 127.0.0.1; port 0 takes a free one. Returns the port. */
    public synchronized int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor = Executors.newCachedThreadPool());
        http.start();
        return this.port = http.getAddress().getPort();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    public static void main(String[] args) throws IOException {
        int port = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("StubServer on http://127.0.0.1:" + port + "/ (app: -Djoyofo.baseUrl=http://127.0.0.1:" + port + "/)");
    }

    // ---- test hooks ----

    /** Makes the newer version a forced update. */
    public synchronized void forceUpdate() {
        cat.getAsJsonObject("app").addProperty("force_update", 1);
    }

    /** Whether a user (mobile or user id) has this course section marked learned. */
    public synchronized boolean learned(String user, int sectionId) {
        return who(user, null).learned.contains(sectionId);
    }

    /** The last quiz or game result a user (mobile or user id) sent, or null. */
    public synchronized JsonObject lastTestResult(String user) {
        List<JsonObject> tests = who(user, null).tests;
        return tests.isEmpty() ? null : tests.get(tests.size() - 1);
    }

    /** The last SMS code sent to this mobile, or null. */
    public synchronized String lastSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** The out_trade_no of the newest order of a user (mobile or user id), or null. */
    public synchronized String lastOrderNo(String user) {
        String last = null;
        for (JsonObject o : orders.values()) {
            Acc a = users.get(i(o, "user_id"));
            last = a != null && (user.equals(a.mobile) || user.equals("" + a.id)) ? s(o, "out_trade_no") : last;
        }
        return last;
    }

    /** The last practice result (postPlayResult body) of a user (mobile or user id), or null. */
    public synchronized JsonObject lastPlayResult(String user) {
        for (Acc a : users.values()) {
            if ((user.equals(a.mobile) || user.equals("" + a.id)) && !a.records.isEmpty()) {
                return a.records.get(a.records.size() - 1).deepCopy();
            }
        }
        return null;
    }

    /** Marks an order paid and applies what it buys (VIP time, course, course score, prints). False if none. */
    public synchronized boolean markOrderPaid(String outTradeNo) {
        JsonObject o = orders.get(outTradeNo);
        Acc a = o == null ? null : users.get(i(o, "user_id"));
        if (a == null || o.get("paid").getAsBoolean()) {
            return a != null;
        }
        o.addProperty("paid", true);
        int item = i(o, "pay_item_id"), type = i(o, "item_type");
        if (type == 0) {
            a.vipExpire = Math.max(now(), a.vipExpire) + i(get("vip_items", item), "vip_time") * 86400;
        } else if (type == 2) {
            a.cscores.add(item);
        } else if (type == 3) {
            a.courses.add(item);
        } else if (type == 4) {
            a.printNum += i(o, "order_num");
        }
        return true;
    }

    // ---- transport ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                byte[] body = file(path.substring(7));
                send(ex, body == null ? 404 : 200, body == null ? new byte[0] : body, "application/octet-stream");
                return;
            }
            Map<String, String> q = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            for (String kv : raw == null ? new String[0] : raw.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) {
                    q.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
                }
            }
            String text;
            try (InputStream in = ex.getRequestBody()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            }
            JsonObject answer;
            try {
                JsonObject b = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                synchronized (this) {
                    answer = route(path.substring(1), q, b, ex);
                }
                if (!answer.has("code")) {
                    answer.addProperty("code", 0);
                    answer.addProperty("msg", "ok");
                }
            } catch (Fail f) {
                answer = obj("code", 1, "msg", f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer = obj("code", 1, "msg", "参数错误");
            }
            send(ex, 200, gson.toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** One case per ApiService path; q is the query, b the JSON body. */
    private JsonObject route(String p, Map<String, String> q, JsonObject b, HttpExchange ex) {
        JsonObject app = cat.getAsJsonObject("app");
        switch (p) {
            case "api/app/init":
                return obj("is_audit_version", i(app, "is_audit_version"), "hidden_list", new JsonArray(),
                        "resource", obj("teacher_set_protocal", url(s(app, "agreement"))));
            case "api/app/check_version": {
                JsonObject info = obj("version", s(app, "version"), "force_update", i(app, "force_update"),
                        "zip_path", url("joyofo-" + s(app, "version") + ".apk"), "zip_name", "joyofo-" + s(app, "version") + ".apk",
                        "description", s(app, "description"));
                return obj("need_update", i(b, "package_code") < i(app, "package_code") ? 1 : 0,
                        "force_update", i(app, "force_update"), "update_info", info);
            }
            // accounts
            case "api/user/is_register":
                return obj("is_exist", byMobile(mobile(s(b, "mobile"))) != null ? 1 : 0);
            case "api/sms/send":
                // Unlike an SMS gateway, nothing is texted. The six-digit code stays in smsCodes,
                // where sms/verify, register, reset_password and lastSmsCode read it, and a new
                // send to the same mobile replaces it.
                smsCodes.put(mobile(q.get("mobile")), String.format("%06d", random.nextInt(1000000)));
                return msg("验证码已发送");
            case "api/sms/verify":
                checkCode(mobile(s(b, "mobile")), s(b, "code"));
                return msg("验证成功");
            case "api/user/register": {
                String m = mobile(s(b, "mobile"));
                check(byMobile(m) == null, "该手机号已注册");
                checkCode(m, s(b, "code"));
                newAccount(m, password(s(b, "password")), s(b, "nick_name"), i(b, "gender"));
                smsCodes.remove(m);
                return msg("注册成功");
            }
            case "api/user/login":
            case "api/user/login_password": {
                Acc a = byMobile(mobile(s(b, "mobile")));
                check(a != null, "该手机号未注册");
                check(a.password.equals(s(b, "password")), "密码错误");
                String token = UUID.randomUUID().toString().replace("-", "");
                sessions.put(token, a.id);
                ex.getResponseHeaders().add("Set-Cookie", "sid=" + token + "; Path=/; Max-Age=2592000");
                return obj("code", 0, "msg", "登录成功", "token", token, "user_info", user(a));
            }
            case "api/user/reset_password": {
                String m = mobile(s(b, "mobile"));
                Acc a = byMobile(m);
                check(a != null, "该手机号未注册");
                checkCode(m, s(b, "code"));
                a.password = password(s(b, "password"));
                smsCodes.remove(m);
                return msg("修改成功");
            }
            case "api/user/change_password": {
                Acc a = who(s(b, "mobile"), ex);
                check(a.password.equals(s(b, "old_password")), "原密码错误");
                a.password = password(s(b, "new_password"));
                return msg("修改成功");
            }
            case "api/user/update_profile": {
                Acc a = who(s(b, "mobile"), ex);
                a.nick = b.has("nick_name") ? s(b, "nick_name") : a.nick;
                a.icon = b.has("icon") ? s(b, "icon") : a.icon;
                a.gender = b.has("gender") ? i(b, "gender") : a.gender;
                return msg("修改成功");
            }
            case "api/user/delete": {
                Acc a = who(s(b, "mobile"), ex);
                users.remove(a.id);
                sessions.values().removeIf(id -> id == a.id);
                ex.getResponseHeaders().add("Set-Cookie", "sid=; Path=/; Max-Age=0");
                return msg("账号已注销");
            }
            case "api/user/logout":
                sessions.remove(sid(ex));
                ex.getResponseHeaders().add("Set-Cookie", "sid=; Path=/; Max-Age=0");
                return msg("已退出登录");
            case "api/user/profile":
                return obj("user_info", user(who(q.get("user"), ex)));
            // home and courses
            case "api/home":
                return home(session(ex));
            case "api/course/list": {
                JsonArray list = new JsonArray();
                for (JsonObject c : index.get("courses").values()) {
                    list.add(obj("Id", i(c, "id"), "name", s(c, "name"), "comment", s(c, "comment"), "price", d(c, "price"),
                            "poster_path", url("course_" + i(c, "id") + ".png")));
                }
                return obj("course_list", list);
            }
            case "api/course/detail":
                return obj("course_info", courseInfo(get("courses", qi(q, "course_id")), session(ex)));
            case "api/course/teach_info":
                return teachInfo(get("cscores", qi(q, "cscore_id")), qi(q, "teach_type"), session(ex));
            case "api/user/my_course": {
                Acc a = who(null, ex);
                JsonArray courses = new JsonArray(), scores = new JsonArray();
                for (int id : a.courses) {
                    JsonObject c = get("courses", id);
                    courses.add(obj("course_id", id, "name", s(c, "name"), "poster_path", url("course_" + id + ".png"), "price", d(c, "price")));
                }
                for (int id : a.cscores) {
                    JsonObject cs = get("cscores", id), item = scoreItem(get("scores", i(cs, "score_id")));
                    item.addProperty("cscore_id", id);
                    item.addProperty("name", s(cs, "name"));
                    scores.add(item);
                }
                return obj("course_list", courses, "cscore_list", scores);
            }
            case "api/course/section_learned": {
                Acc a = who(s(b, "mobile"), ex);
                b.getAsJsonArray("unit_section_list").forEach(e -> a.learned.add(e.getAsInt()));
                return msg("ok");
            }
            case "api/course/test_result":
                who(s(b, "mobile"), ex).tests.add(b);
                return msg("提交成功");
            // library and scores
            case "api/score/category":
                return category(qi(q, "type"));
            case "api/book/detail": {
                JsonObject bk = get("books", qi(q, "book_id"));
                return obj("book_score", obj("book_info", bookJson(bk), "score_list", scoreList(bk.getAsJsonArray("scores"))));
            }
            case "api/score/info":
                return obj("encrpt_data", encrypt(scoreInfo(get("scores", qi(q, "score_id")), session(ex))));
            case "api/score/play_data": {
                JsonObject sc = get("scores", qi(q, "score_id"));
                checkAccess(session(ex), sc);
                return obj("encrpt_data", encrypt(playData(sc, session(ex))));
            }
            case "api/score/play_check":
                checkAccess(who(q.get("user"), ex), get("scores", qi(q, "score_id")));
                return msg("ok");
            case "api/score/switch": {
                JsonObject sc = get("scores", qi(q, "score_id"));
                return obj("score_switch", obj("score_id", i(sc, "id"), "similar_score_id", i(sc, "similar_score_id")));
            }
            case "api/score/recommend":
                return obj(q.get("list") + "_score_list", recommend(q.get("list")));
            case "api/score/play_result":
                return playResult(who(s(b, "mobile"), ex), b);
            case "api/score/video_status":
                return obj("score_video_status", who(null, ex).videoStatus.getOrDefault(i(get("scores", qi(q, "score_id")), "id"), 0));
            case "api/score/upload_video": {
                Acc a = who(s(b, "mobile"), ex);
                int id = i(get("scores", i(b, "score_id")), "id");
                check(s(b, "video_path") != null && !s(b, "video_path").isEmpty(), "请选择视频");
                a.uploads.add(b);
                a.videoStatus.put(id, 1);
                return msg("上传成功，请等待审核");
            }
            // per-user lists
            case "api/user/collect":
            case "api/user/download": {
                Acc a = who(s(b, "mobile"), ex);
                boolean add = i(b, "optype") == 1, fav = p.endsWith("collect");
                Set<Integer> set = fav ? a.favs : a.downloads;
                check(b.has("score_list") && b.getAsJsonArray("score_list").size() > 0, "请选择曲谱");
                for (JsonElement e : b.getAsJsonArray("score_list")) {
                    JsonObject sc = get("scores", e.getAsInt());
                    if (add && !fav) {
                        checkAccess(a, sc);
                        check(set.contains(e.getAsInt()) || set.size() < i(cat, "download_total"), "下载空间不足");
                    }
                    if (add) {
                        set.add(e.getAsInt());
                    } else {
                        set.remove(e.getAsInt());
                    }
                }
                return msg(fav ? (add ? "收藏成功" : "已取消收藏") : (add ? "下载成功" : "删除成功"));
            }
            case "api/user/collections":
                return obj("score_list", scoreList(gson.toJsonTree(who(q.get("user"), ex).favs).getAsJsonArray()));
            case "api/user/downloads": {
                Acc a = who(q.get("user"), ex);
                return obj("total_num", i(cat, "download_total"), "used_num", a.downloads.size(),
                        "download_list", scoreList(gson.toJsonTree(a.downloads).getAsJsonArray()));
            }
            case "api/user/practice_records": {
                Acc a = who(q.get("user"), ex);
                JsonArray list = new JsonArray();
                for (int k = a.records.size() - 1; k >= 0; k--) {
                    JsonObject r = a.records.get(k), item = scoreItem(get("scores", i(r, "score_id")));
                    item.addProperty("point", i(r, "point"));
                    item.addProperty("complete_time", i(r, "complete_time"));
                    item.addProperty("mobile", a.mobile);
                    list.add(item);
                }
                return obj("practice_info", obj("practice_record_list", list));
            }
            case "api/user/score_setting": {
                boolean read = "GET".equals(ex.getRequestMethod());
                Acc a = who(read ? q.get("user") : s(b, "mobile"), ex);
                if (!read) {
                    a.setting = obj("show_ball", i(b, "show_ball"), "show_point", i(b, "show_point"), "show_cursor", i(b, "show_cursor"));
                    return msg("保存成功");
                }
                JsonObject st = a.setting != null ? a.setting.deepCopy() : obj("show_ball", 1, "show_point", 1, "show_cursor", 1);
                st.addProperty("Id", a.id);
                st.addProperty("mobile", a.mobile);
                return obj("score_setting", st);
            }
            // printing
            case "api/user/prints": {
                Acc a = who(q.get("user"), ex);
                JsonArray list = new JsonArray();
                a.prints.forEach(list::add);
                return obj("print_num", a.printNum, "print_list", list);
            }
            case "api/score/print": {
                Acc a = who(s(b, "mobile"), ex);
                JsonObject sc = get("scores", i(b, "score_id"));
                checkAccess(a, sc);
                check(a.printNum > 0, NO_PRINT);
                a.printNum--;
                a.prints.add(obj("create_time", now(), "name", s(sc, "name"), "poster_path", poster(sc)));
                return obj("print_num", a.printNum);
            }
            case "api/print/price":
                return obj("print_item", cat.getAsJsonObject("print_item").deepCopy());
            // pay and VIP
            case "api/vip/list": {
                JsonArray list = new JsonArray();
                for (JsonObject v : index.get("vip_items").values()) {
                    list.add(obj("Id", i(v, "id"), "vip_item_id", i(v, "id"), "name", s(v, "name"), "vip_time", i(v, "vip_time"),
                            "price", s(v, "price")));
                }
                return obj("vip_item_list", list);
            }
            case "api/pay/wx_order":
                return order(who(null, ex), b);
            case "api/pay/wx_result": {
                JsonObject o = orders.get(s(b, "order_sn"));
                check(o != null, "订单不存在");
                // WeChat Pay would report a payment itself, but here an order stays unpaid, with
                // trade_state 0, until the markOrderPaid test hook is called.
                boolean paid = o.get("paid").getAsBoolean();
                return obj("trade_state", paid ? 1 : 0, "trade_message", paid ? "支付成功" : "订单未支付");
            }
            case "api/vip/redeem":
                check(s(b, "code_value_str") != null && !s(b, "code_value_str").trim().isEmpty(), "请输入兑换码");
                throw new Fail("兑换码无效或已使用");
            // videos
            case "api/video/master":
                return obj("video_master_list", videos("master_videos", session(ex)));
            case "api/video/student":
                return obj("score_video_list", videos("student_videos", session(ex)));
            case "api/video/play_auth":
                return vidAuth(s(b, "video_vod_id"));
            case "api/video/view": {
                JsonObject v = get(i(b, "view_type") == 1 ? "student_videos" : "master_videos", i(b, "obj_id"));
                v.addProperty("views", i(v, "views") + 1);
                return msg("ok");
            }
            case "api/video/master_like":
            case "api/video/student_like": {
                Acc a = who(null, ex);
                boolean master = p.contains("master"), like = i(b, "optype") == 0;
                int id = i(get(master ? "master_videos" : "student_videos", i(b, "video_id")), "id");
                Set<Integer> likes = master ? a.masterLikes : a.studentLikes;
                if (like) {
                    likes.add(id);
                } else {
                    likes.remove(id);
                }
                return msg(like ? "点赞成功" : "已取消点赞");
            }
            default:
                throw new Fail("接口不存在");
        }
    }

    // ---- accounts ----

    private Acc newAccount(String mobile, String password, String nick, int gender) {
        Acc a = new Acc();
        a.id = nextUserId++;
        a.mobile = mobile;
        a.password = password;
        a.nick = nick == null || nick.isEmpty() ? "用户" + mobile.substring(7) : nick;
        a.gender = gender;
        a.printNum = i(cat, "new_user_print_num");
        users.put(a.id, a);
        return a;
    }

    private Acc byMobile(String mobile) {
        return users.values().stream().filter(a -> a.mobile.equals(mobile)).findFirst().orElse(null);
    }

    /** The user a caller names (mobile, user id or login token), else the login cookie's user. */
    private Acc who(String id, HttpExchange ex) {
        if (id == null || id.isEmpty()) {
            Acc a = session(ex);
            check(a != null, "请先登录");
            return a;
        }
        Integer uid = sessions.get(id);
        for (Acc a : users.values()) {
            if (id.equals(a.mobile) || id.equals("" + a.id) || uid != null && uid == a.id) {
                return a;
            }
        }
        throw new Fail("用户不存在");
    }

    private Acc session(HttpExchange ex) {
        Integer uid = sessions.get(sid(ex));
        return uid == null ? null : users.get(uid);
    }

    private static String sid(HttpExchange ex) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", new ArrayList<>())) {
            for (String c : header.split(";")) {
                if (c.trim().startsWith("sid=")) {
                    return c.trim().substring(4);
                }
            }
        }
        return "";
    }

    private static String mobile(String m) {
        check(m != null && m.matches("1\\d{10}"), "请输入正确的手机号");
        return m;
    }

    private static String password(String pw) {
        check(pw != null && pw.length() >= 6, "密码至少6位");
        return pw;
    }

    private void checkCode(String mobile, String code) {
        check(code != null && code.equals(smsCodes.get(mobile)), "验证码错误");
    }

    private JsonObject user(Acc a) {
        return obj("user_id", a.id, "mobile", a.mobile, "nick_name", a.nick, "icon", icon(a), "gender", a.gender,
                "vip_status", a.vipExpire == 0 ? 0 : vip(a) ? 1 : 2, "vip_expire_time", a.vipExpire, "print_num", a.printNum,
                "is_general_white_user", 0);
    }

    private String icon(Acc a) {
        return a.icon != null && !a.icon.isEmpty() ? a.icon : url("avatar.png");
    }

    private boolean vip(Acc a) {
        return a != null && a.vipExpire > now();
    }

    /** A VIP-only score needs VIP, or a bought course or course score that teaches it. */
    private void checkAccess(Acc a, JsonObject sc) {
        boolean ok = i(sc, "vip_type") == 0 || vip(a);
        for (JsonObject cs : index.get("cscores").values()) {
            ok |= i(cs, "score_id") == i(sc, "id") && owns(a, cs);
        }
        check(ok, VIP_ONLY);
    }

    private boolean owns(Acc a, JsonObject cs) {
        return a != null && (a.cscores.contains(i(cs, "id")) || a.courses.contains(i(cs, "course_id")));
    }

    // ---- catalogue answers ----

    private JsonObject home(Acc a) {
        JsonArray banners = new JsonArray(), courses = new JsonArray();
        for (JsonElement e : cat.getAsJsonArray("banners")) {
            JsonObject bn = e.getAsJsonObject();
            banners.add(obj("Id", i(bn, "id"), "banner_name", s(bn, "name"), "poster_path", url("banner_" + i(bn, "id") + ".png"),
                    "type", i(bn, "type"), "obj_id", i(bn, "obj_id"), "url", ""));
        }
        index.get("courses").values().forEach(c -> courses.add(obj("Id", i(c, "id"), "name", s(c, "name"),
                "poster_path", url("course_" + i(c, "id") + ".png"))));
        JsonObject answer = obj("banner_list", banners, "course_list", courses,
                "master_video_list", videos("master_videos", a), "score_video_list", videos("student_videos", a));
        for (String list : new String[]{"hot", "classic", "new"}) {
            JsonArray out = new JsonArray();
            recommend(list).forEach(e -> out.add(obj("Id", i(e.getAsJsonObject(), "Id"), "name", s(e.getAsJsonObject(), "name"),
                    "poster_path", s(e.getAsJsonObject(), "poster_path"))));
            answer.add(list + "_score_list", out);
        }
        return answer;
    }

    /** classic: the catalogue's classics; hot: by heat; new: newest first. */
    private JsonArray recommend(String list) {
        List<JsonObject> all = new ArrayList<>(index.get("scores").values());
        if ("classic".equals(list)) {
            all.removeIf(sc -> i(sc, "classic") != 1);
        } else {
            all.sort(Comparator.comparingInt((JsonObject sc) -> i(sc, "hot".equals(list) ? "hot_rank" : "publish_time")).reversed());
        }
        JsonArray out = new JsonArray();
        for (JsonObject sc : all) {
            JsonObject item = scoreItem(sc);
            item.add("Id", item.remove("score_id"));
            out.add(item);
        }
        return out;
    }

    private JsonObject courseInfo(JsonObject c, Acc a) {
        JsonArray list = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("cscores")) {
            JsonObject cs = get("cscores", e.getAsInt());
            list.add(obj("cscore_id", i(cs, "id"), "score_id", i(cs, "score_id"), "name", s(cs, "name"), "price", d(cs, "price"),
                    "poster_path", poster(get("scores", i(cs, "score_id"))), "is_buy", owns(a, cs) ? 1 : 0,
                    "need_play", i(cs, "need_play"), "is_intro", i(cs, "is_intro")));
        }
        return obj("Id", i(c, "id"), "course_id", i(c, "id"), "name", s(c, "name"), "comment", s(c, "comment"),
                "price", d(c, "price"), "poster_path", url("course_" + i(c, "id") + ".png"),
                "is_buy", a != null && a.courses.contains(i(c, "id")) ? 1 : 0, "ylcscore_id", i(c, "ylcscore_id"), "cscore_list", list);
    }

    /** Units of a course score for a teach type (0 simplified, 1 staff); a paid one needs buying. */
    private JsonObject teachInfo(JsonObject cs, int teachType, Acc a) {
        check(d(cs, "price") <= 0 || i(cs, "is_intro") == 1 || owns(a, cs), "请先购买课程");
        JsonArray units = new JsonArray();
        for (JsonElement ue : cs.getAsJsonArray("units")) {
            JsonObject u = ue.getAsJsonObject();
            if (!u.getAsJsonArray("teach_types").contains(new JsonPrimitive(teachType))) {
                continue;
            }
            JsonArray sections = new JsonArray();
            int learned = 0;
            for (JsonElement se : u.getAsJsonArray("sections")) {
                JsonObject sec = section(se.getAsJsonObject(), a);
                learned += i(sec, "have_learn");
                sections.add(sec);
            }
            units.add(obj("unit_id", i(u, "id"), "name", s(u, "name"), "show_name", s(u, "show_name"), "teach_type", teachType,
                    "unit_have_learn", learned == 0 ? 0 : learned < sections.size() ? 1 : 2, "section_list", sections));
        }
        return obj("ylcscore_id", i(get("courses", i(cs, "course_id")), "ylcscore_id"), "unit_list", units);
    }

    /** A section: type 0 video, 1 segment practice, 2 practice, 3 quiz, 4 BKP game. */
    private JsonObject section(JsonObject s, Acc a) {
        int id = i(s, "id"), type = i(s, "type"), score = i(s, "score");
        String name = s(s, "name");
        JsonObject sec = obj("section_type", type, "unit_section_id", id, "have_learn", a != null && a.learned.contains(id) ? 1 : 0,
                "section_info", obj("Id", id, "section_name", name, "show_name", name, "auto_play", i(s, "auto_play"),
                        "score_id", score, "section_test_id", i(s, "test_id"), "poster_path", url("section_" + id + ".png")));
        if (type == 0) {
            sec.add("video_teach_info", obj("video_teach_id", id, "name", name, "video_vod_id", s(s, "vod"),
                    "poster_path", url("section_" + id + ".png")));
        } else if (type == 1) {
            JsonArray seg = s.getAsJsonArray("seg");
            sec.add("score_segment_info", obj("Id", id, "score_id", score, "start", seg.get(0).getAsInt(), "end", seg.get(1).getAsInt()));
        } else if (type == 2) {
            sec.add("info", obj("Id", id, "score_id", score, "section_name", name, "show_name", name));
        } else if (type == 3) {
            JsonArray tests = new JsonArray();
            for (JsonElement te : s.getAsJsonArray("tests")) {
                JsonObject t = te.getAsJsonObject(), test = obj("id", i(t, "id"), "test_id", i(t, "id"), "test_desc", s(t, "name"),
                        "test_desc_path", url("test_" + i(t, "id") + ".wav"), "question_path", url("test_" + i(t, "id") + ".png"), "layout", 0);
                for (int k = 0; k < 4; k++) {
                    test.addProperty((char) ('a' + k) + "_name", t.getAsJsonArray("opts").get(k).getAsString());
                    test.addProperty("" + (char) ('a' + k), i(t, "answer") == k ? 1 : 0);
                }
                tests.add(test);
            }
            sec.add("test_list", tests);
        } else if (type == 4) {
            JsonArray games = new JsonArray();
            for (JsonElement ge : s.getAsJsonArray("bkp")) {
                JsonObject g = ge.getAsJsonObject();
                JsonArray pos = new JsonArray();
                for (JsonElement pe : g.getAsJsonArray("pos")) {
                    JsonArray r = pe.getAsJsonArray();
                    pos.add(obj("Id", pos.size() + 1, "bkp_id", i(g, "id"), "lx", r.get(0), "ly", r.get(1), "rx", r.get(2), "ry", r.get(3)));
                }
                games.add(obj("id", i(g, "id"), "section_bkp_id", id, "bkp_id", i(g, "id"), "bkp_name", s(g, "name"), "test_desc", s(g, "name"),
                        "test_desc_path", url("bkp_" + i(g, "id") + ".wav"), "question_path", url("bkp_" + i(g, "id") + ".png"),
                        "position_list", pos));
            }
            sec.add("bkp_test_list", games);
        }
        return sec;
    }

    private JsonObject category(int type) {
        JsonArray tops = new JsonArray();
        for (JsonElement te : cat.getAsJsonArray("top_categories")) {
            JsonObject t = te.getAsJsonObject();
            if (i(t, "type") != type) {
                continue;
            }
            JsonArray subs = new JsonArray();
            for (JsonElement se : t.getAsJsonArray("subs")) {
                JsonObject sub = se.getAsJsonObject();
                JsonArray books = new JsonArray();
                sub.getAsJsonArray("books").forEach(be -> books.add(bookJson(get("books", be.getAsInt()))));
                subs.add(obj("Id", i(sub, "id"), "name", s(sub, "name"), "type", type, "category_id", i(t, "id"),
                        "poster_path", url("sub_" + i(sub, "id") + ".png"), "book_list", books));
            }
            tops.add(obj("Id", i(t, "id"), "name", s(t, "name"), "type", type, "play_type", type, "sub_category_list", subs));
        }
        return obj("top_category_list", tops);
    }

    private JsonObject bookJson(JsonObject bk) {
        return obj("Id", i(bk, "id"), "book_name", s(bk, "name"), "compiler", s(bk, "compiler"), "difficulty", i(bk, "difficulty"),
                "book_desc", s(bk, "desc"), "poster_path", url("book_" + i(bk, "id") + ".png"));
    }

    private JsonObject scoreItem(JsonObject sc) {
        return obj("score_id", i(sc, "id"), "name", s(sc, "name"), "composer", s(sc, "composer"), "arranger", s(sc, "arranger"),
                "poster_path", poster(sc), "difficulty", i(sc, "difficulty"), "vip_type", i(sc, "vip_type"));
    }

    private JsonArray scoreList(JsonArray ids) {
        JsonArray out = new JsonArray();
        ids.forEach(e -> out.add(scoreItem(get("scores", e.getAsInt()))));
        return out;
    }

    private JsonObject baseInfo(JsonObject sc) {
        int id = i(sc, "id");
        JsonObject info = scoreItem(sc);
        info.remove("score_id");
        return merge(info, obj("Id", id, "hot_rank", i(sc, "hot_rank"), "description", s(sc, "description"),
                "sample_audio_path", url("sample_" + id + ".wav"), "keyboard", "110", "tempo", i(sc, "tempo"),
                "b00_syx", url("timbre_" + id + ".B00")));
    }

    /** What the score info page decrypts: base info, ranking, student videos, books, favourite flag. */
    private JsonObject scoreInfo(JsonObject sc, Acc a) {
        int id = i(sc, "id");
        sc.addProperty("hot_rank", i(sc, "hot_rank") + 1);
        JsonArray books = new JsonArray(), videos = new JsonArray();
        for (JsonObject bk : index.get("books").values()) {
            if (bk.getAsJsonArray("scores").contains(new JsonPrimitive(id))) {
                books.add(obj("book_id", i(bk, "id"), "book_name", s(bk, "name")));
            }
        }
        for (JsonElement e : videos("student_videos", a)) {
            JsonObject v = e.getAsJsonObject(), src = get("student_videos", i(v, "score_video_id"));
            if (i(src, "score_id") == id) {
                videos.add(merge(v, obj("Id", i(v, "score_video_id"), "score_id", id, "mobile", s(src, "mobile"))));
            }
        }
        return obj("base_score_info", baseInfo(sc), "point_rank", ranking(sc), "user_video", videos, "book_info", books,
                "is_favorite", a != null && a.favs.contains(id) ? 1 : 0);
    }

    /** Best point per player of a score: the catalogue's seed rows and every user's records. */
    private JsonArray ranking(JsonObject sc) {
        List<JsonObject> rows = new ArrayList<>();
        sc.getAsJsonArray("rank").forEach(e -> rows.add(merge(obj("icon", url("avatar.png")), e.getAsJsonObject())));
        for (Acc a : users.values()) {
            int best = -1, time = 0;
            for (JsonObject r : a.records) {
                if (i(r, "score_id") == i(sc, "id") && i(r, "point") > best) {
                    best = i(r, "point");
                    time = i(r, "complete_time");
                }
            }
            if (best >= 0) {
                rows.add(obj("nick_name", a.nick, "icon", icon(a), "mobile", a.mobile, "max_point", best, "star_num", stars(best), "max_time", time));
            }
        }
        rows.sort(Comparator.comparingInt((JsonObject r) -> i(r, "max_point")).reversed());
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    private static int stars(int point) {
        return point >= 90 ? 3 : point >= 75 ? 2 : point >= 60 ? 1 : 0;
    }

    private JsonObject playResult(Acc a, JsonObject b) {
        JsonObject sc = get("scores", i(b, "score_id"));
        int point = Math.max(0, Math.min(100, i(b, "point"))), place = 0;
        b.addProperty("point", point);
        b.addProperty("record_id", nextRecordId++);
        b.addProperty("complete_time", i(b, "complete_time") > 0 ? i(b, "complete_time") : now());
        a.records.add(b);
        sc.addProperty("hot_rank", i(sc, "hot_rank") + 1);
        JsonArray rank = ranking(sc);
        for (int k = rank.size() - 1; k >= 0; k--) {
            place = a.mobile.equals(s(rank.get(k).getAsJsonObject(), "mobile")) ? k + 1 : place;
        }
        return obj("record_id", i(b, "record_id"), "star_num", stars(point), "rank", place, "experience", point,
                "bonus_point", point / 10);
    }

    /**
     * The practice data of a score (ScoreYanZouEntity.ScoreInfoBean), built from its notes [measure,
     * beat, midi note, channel 0 right / 1 left hand, beats]. Measure 0 is the count-in; measures 1..
     * sit two to a row, twelve to a sheet page of 1000x1414.
     */
    private JsonObject playData(JsonObject sc, Acc a) {
        int id = i(sc, "id"), tempo = i(sc, "tempo"), beats = i(sc, "beats"), measures = 1;
        double bt = 60.0 / tempo, mw = 400;
        for (JsonElement e : sc.getAsJsonArray("notes")) {
            measures = Math.max(measures, e.getAsJsonArray().get(0).getAsInt());
        }
        JsonArray clefs = arr("G2", "F4"), scoreInfos = new JsonArray(), noteInfos = new JsonArray(), compare = new JsonArray(),
                sample = new JsonArray(), pages = new JsonArray(), pics = new JsonArray();
        for (int m = 0; m <= measures; m++) {
            int slot = Math.max(m, 1) - 1, page = slot / 12;
            double x = 100 + slot % 2 * mw, y = 150 + slot % 12 / 2 * 200;
            JsonObject info = obj("number", m, "page", page, "x", x, "y", y, "height", 160, "width", mw, "tempo", tempo,
                    "beat_time", bt, "beat_num", beats, "beat_type", 4, "is_start", m == 0 ? 1 : 0, "clef_list", clefs,
                    "staff_height_list", arr(0.0, 90.0));
            JsonArray lines = new JsonArray(), msgs = new JsonArray(), samples = new JsonArray();
            for (int k = 0; k <= beats; k++) {
                lines.add(obj("x", m == 0 ? x : x + k * mw / beats, "y", y, "duration", bt, "page", page, "number", m, "ntype", 4));
            }
            List<JsonObject> events = new ArrayList<>();
            Map<Double, JsonArray> chords = new TreeMap<>();
            for (JsonElement e : sc.getAsJsonArray("notes")) {
                JsonArray n = e.getAsJsonArray();
                if (n.get(0).getAsInt() == m) {
                    double beat = n.get(1).getAsDouble(), start = (m * beats + beat) * bt, len = n.get(4).getAsDouble() * bt;
                    String ch = n.get(3).getAsString(), key = String.format(" %02X ", n.get(2).getAsInt());
                    JsonObject on = obj("mtype", "note_on", "data", "9" + ch + key + "50", "start", start, "channel", ch, "time", len,
                            "x", x + 20 + beat * mw / beats, "y", y, "ntype", 4, "dtype", "", "page", page, "number", m);
                    events.add(on);
                    events.add(merge(on.deepCopy(), obj("mtype", "note_off", "data", "8" + ch + key + "00", "start", start + len * 0.9)));
                    chords.computeIfAbsent(start, k -> new JsonArray()).add(on);
                }
            }
            events.sort(Comparator.comparingDouble(o -> d(o, "start")));
            if (m == 0 || events.isEmpty()) {
                samples.add(obj("mtype", "set_tempo", "data", String.format("FF 51 03 %06X", 60000000 / tempo).replaceAll("(..)(..)(..)$", "$1 $2 $3"),
                        "start", m * beats * bt, "channel", "0", "time", 0));
            }
            for (JsonObject ev : events) {
                msgs.add(ev);
                samples.add(obj("mtype", s(ev, "mtype"), "data", s(ev, "data"), "start", d(ev, "start"), "channel", s(ev, "channel"),
                        "time", d(ev, "time")));
            }
            JsonArray groups = new JsonArray();
            chords.values().forEach(groups::add);
            scoreInfos.add(merge(info.deepCopy(), obj("mlines", lines, "mballs", new JsonArray())));
            noteInfos.add(merge(info.deepCopy(), obj("play_notes", groups)));
            compare.add(obj("number", m, "tempo", tempo, "page_number", page, "msgs", msgs));
            sample.add(obj("number", m, "msgs", samples));
            if (m > 0) {
                if (pages.size() <= page) {
                    pages.add(new JsonArray());
                    pics.add(obj("Id", page + 1, "score_id", id, "pic_path", url("page_" + id + "_" + page + ".png"), "seq", page + 1));
                }
                pages.get(page).getAsJsonArray().add(merge(info.deepCopy(), obj("cm_index", arr("" + m),
                        "staff_height_list", arr("0", "90"), "staff1", new JsonArray(), "staff2", new JsonArray())));
            }
        }
        JsonObject none = obj("start", -1, "end", -1);
        return merge(baseInfo(sc), obj("score_id", "" + id, "score_type", 0, "is_weak", 0, "weak_type", 0,
                "is_protected", i(sc, "is_protected"), "have_favorite", a != null && a.favs.contains(id) ? 1 : 0,
                "settings", obj("pic_width", 1000.0, "pic_height", 1414.0, "tempo", tempo, "beat_time", bt, "beat_num", beats,
                        "beat_type", 4, "score_type", 0, "space_width", 10.0, "line_width", 1.0, "staff_height", 90.0,
                        "x_ratio", 1.0, "y_ratio", 1.0, "channels", arr("0", "1"), "clef_list", clefs),
                "score_pic_list", pics, "score_simple_pic_list", pics, "play_score_info", scoreInfos, "play_note_info", noteInfos,
                "compare_midi", compare, "sample_midi", sample, "pages", pages, "intro", obj("start", 0, "end", 0),
                "breaking", none, "ending", none,
                "correct_parameters", obj("on_percent", 0.3, "off_lpercent", 0.4, "off_rpercent", 0.1, "check_dup_rate", 0.01),
                "correct_settings", obj("fast", 1, "slow", 1, "fast_off", 0, "slow_off", 0, "error", 1, "miss", 1)));
    }

    // ---- pay ----

    /** item_type 0 VIP plan, 2 course score, 3 course, 4 prints; the price comes from the catalogue. */
    private JsonObject order(Acc a, JsonObject b) {
        int type = i(b, "item_type"), item = i(b, "pay_item_id"), num = type == 4 ? Math.max(1, i(b, "order_num")) : 1;
        double price;
        if (type == 0) {
            price = d(get("vip_items", item), "price");
        } else if (type == 2 || type == 3) {
            JsonObject o = get(type == 2 ? "cscores" : "courses", item);
            check(!(type == 2 ? owns(a, o) : a.courses.contains(item)), "已购买，无需重复购买");
            check((price = d(o, "price")) > 0, "免费内容无需购买");
        } else {
            check(type == 4, "商品不存在");
            price = d(cat.getAsJsonObject("print_item"), "price");
        }
        String no = "JY" + System.currentTimeMillis() + (orders.size() + 1), nonce = UUID.randomUUID().toString().replace("-", "");
        // The prepay id is built from the local nonce, not issued by a WeChat Pay unified order as
        // the real service does.
        String time = "" + now(), prepay = "wx" + nonce.substring(0, 20);
        orders.put(no, obj("out_trade_no", no, "user_id", a.id, "item_type", type, "pay_item_id", item, "order_num", num,
                "total_fee", Math.round(price * num * 100) / 100.0, "paid", false));
        // Unlike WeChat Pay, whose app-pay sign covers the sorted parameters plus the merchant's
        // API key, this sign uses no key.
        String sign = sign("noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1900000109&prepayid=" + prepay + "&timestamp=" + time);
        return obj("need_pay", 1, "repay_info", obj("out_trade_no", no, "partnerid", "1900000109", "prepayid", prepay,
                "package", "Sign=WXPay", "noncestr", nonce, "timestamp", time, "sign", sign));
    }

    /** An MD5-based signature of the pay parameters. */
    private static String sign(String text) {
        // nameUUIDFromBytes hashes with MD5 but then overwrites the UUID version and variant bits,
        // so these 32 hex digits differ from a plain MD5 digest in those bits.
        return UUID.nameUUIDFromBytes(text.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "").toUpperCase();
    }

    // ---- videos ----

    private JsonArray videos(String list, Acc a) {
        boolean master = list.startsWith("master");
        JsonArray out = new JsonArray();
        for (JsonObject v : index.get(list).values()) {
            int id = i(v, "id"), likes = i(v, "likes");
            for (Acc u : users.values()) {
                likes += (master ? u.masterLikes : u.studentLikes).contains(id) ? 1 : 0;
            }
            String file = (master ? "master_" : "student_") + id;
            out.add(obj(master ? "video_master_id" : "score_video_id", id, "name", s(v, "name"),
                    "video_name", v.has("video_name") ? s(v, "video_name") : s(v, "name"), "poster_path", url(file + ".png"),
                    "video_path", master ? "" : url(file + ".mp4"), "video_vod_id", s(v, "vod"), "time", i(v, "time"),
                    "view_num", i(v, "views"), "thumbs_up_num", likes, "type", master ? 0 : 1,
                    "have_thumb_up", a != null && (master ? a.masterLikes : a.studentLikes).contains(id) ? 1 : 0));
        }
        return out;
    }

    /** An Aliyun-VOD-shaped play auth for a known video id. */
    private JsonObject vidAuth(String vod) {
        check(vods.containsKey(vod), "视频不存在");
        // Aliyun VOD issues PlayAuth itself; here it is only base64 JSON of the video id, an
        // expiry 3600 seconds ahead and a random nonce.
        String auth = Base64.getEncoder().encodeToString(gson.toJson(obj("VideoId", vod, "ExpireTime", now() + 3600,
                "Nonce", UUID.randomUUID().toString())).getBytes(StandardCharsets.UTF_8));
        // Unlike Aliyun VOD, which returns the video's own metadata, Duration here is always 60.0
        // and Status always Normal. The cover is the generated one-pixel PNG that /files/ serves
        // for any .png name.
        return obj("play_info", obj("PlayAuth", auth, "RequestId", UUID.randomUUID().toString(), "VideoMeta",
                obj("VideoId", vod, "Title", vods.get(vod), "CoverURL", url(vod + ".png"), "Duration", 60.0, "Status", "Normal")));
    }

    // ---- files ----

    private String url(String name) {
        return baseUrl() + "files/" + name;
    }

    private String poster(JsonObject sc) {
        return url("score_" + i(sc, "id") + ".png");
    }

    /** Small generated files by extension: PNG, PDF, WAV audio, B00 timbre (SysEx packets), APK, MP4. */
    private static byte[] file(String name) {
        switch (name.substring(name.lastIndexOf('.') + 1).toLowerCase()) {
            case "png":
                return name.startsWith("bkp_") ? BKP_PNG : PNG;
            case "pdf":
                return PDF.getBytes(StandardCharsets.US_ASCII);
            case "wav": {
                ByteBuffer wav = ByteBuffer.allocate(844).order(ByteOrder.LITTLE_ENDIAN);
                wav.put("RIFF".getBytes()).putInt(836).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                        .putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                        .put("data".getBytes()).putInt(800);
                while (wav.hasRemaining()) {
                    wav.put((byte) 0x80);
                }
                return wav.array();
            }
            case "b00":
                return new byte[]{(byte) 0xF0, 0x7D, 0x01, 0x02, 0x03, (byte) 0xF7, (byte) 0xF0, 0x7D, 0x04, 0x05, 0x06, (byte) 0xF7};
            case "apk":
                return Arrays.copyOf(new byte[]{0x50, 0x4B, 0x05, 0x06}, 22);
            case "mp4":
                return "\0\0\0\u0018ftypisom\0\0\0\0isommp41".getBytes(StandardCharsets.ISO_8859_1);
            default:
                return null;
        }
    }

    /** A square placeholder picture of one colour, as large as the BKP game's positions need. */
    private static byte[] picture(int size) {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Arrays.fill(((DataBufferInt) image.getRaster().getDataBuffer()).getData(), 0xE8E0FF);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** base64(AES/ECB/NoPadding(JSON padded with spaces)) with the app's key, as AesUtils decrypts it. */
    private String encrypt(JsonObject data) {
        try {
            byte[] plain = gson.toJson(data).getBytes(StandardCharsets.UTF_8);
            byte[] padded = Arrays.copyOf(plain, (plain.length + 15) / 16 * 16);
            Arrays.fill(padded, plain.length, padded.length, (byte) ' ');
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(ConstantValue.AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(padded));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- JSON helpers ----

    private JsonObject get(String list, int id) {
        JsonObject o = index.get(list).get(id);
        check(o != null, list.startsWith("score") ? "曲谱不存在" : list.startsWith("book") ? "曲集不存在"
                : list.contains("video") ? "视频不存在" : list.startsWith("vip") ? "商品不存在" : "课程不存在");
        return o;
    }

    private static void check(boolean ok, String failure) {
        if (!ok) {
            throw new Fail(failure);
        }
    }

    private static JsonObject msg(String text) {
        return obj("code", 0, "msg", text);
    }

    private static int qi(Map<String, String> q, String key) {
        check(q.get(key) != null && q.get(key).matches("-?\\d+"), "参数错误");
        return Integer.parseInt(q.get(key));
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int i(JsonObject o, String key) {
        return (int) d(o, key);
    }

    private static double d(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsDouble();
    }

    private static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    private static JsonObject merge(JsonObject into, JsonObject from) {
        from.entrySet().forEach(e -> into.add(e.getKey(), e.getValue()));
        return into;
    }

    private static JsonArray arr(Object... values) {
        JsonArray a = new JsonArray();
        for (Object v : values) {
            a.add(v instanceof Number ? new JsonPrimitive((Number) v) : new JsonPrimitive("" + v));
        }
        return a;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            if (v instanceof JsonElement) {
                o.add((String) kv[k], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) kv[k], (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty((String) kv[k], (Boolean) v);
            } else if (v != null) {
                o.addProperty((String) kv[k], v.toString());
            }
        }
        return o;
    }
}
