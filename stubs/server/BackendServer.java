// Stand-in for the app's backend API: a small in-memory HTTP server seeded from /server/seed.json.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Answers the app's API paths with the envelope {"status":200,"message":..,"data":..} (a refusal carries
 * another status and a message; 401 when a login is needed). Sessions by the cookie SESSION; lists page by
 * "page", 10 a page. Files: img/* (a 1x1 PNG; a GIF for *.gif), media/*, download/*, page/* (HTML) and uploads/*.
 */
public class BackendServer {
    private static final int PAGE = 10;
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    private static final byte[] GIF = Base64.getDecoder().decode("R0lGODlhAQABAIAAAAAAAP///yH5BAEAAAAALAAAAAABAAEAAAIBRAA7");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Map<String, String> TABLES = Map.of("CirclePosts", "posts", "Video", "videos", "Article", "articles", "Comment", "comments");
    private static final Comparator<JSONObject> NEWEST = Comparator.comparingInt((JSONObject o) -> o.getIntValue("id")).reversed();
    private static final Comparator<JSONObject> HOT = Comparator.comparingLong((JSONObject o) -> -o.getLongValue("follow_count")).thenComparingInt(o -> o.getIntValue("id"));

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final String base;
    private final JSONObject db;
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Random random = new Random();

    static class Refusal extends RuntimeException {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request: query, form and multipart fields, uploaded files, the session token and the user behind it. */
    static class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        String token, setCookie;
        Integer viewer;

        String str(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        int num(String key, int def) {
            try {
                return Integer.parseInt(str(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        int page() {
            return Math.max(1, num("page", 1));
        }
    }

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        String seed = new String(BackendServer.class.getResourceAsStream("/server/seed.json").readAllBytes(), UTF_8);
        seed = seed.substring(seed.indexOf('\n') + 1).replace("{base}", base);
        // {day-1}, {day0}, {day1}: dates relative to today, so the schedules stay current
        seed = Pattern.compile("\\{day([+-]?\\d+)\\}").matcher(seed)
                .replaceAll(m -> LocalDate.now().plusDays(Integer.parseInt(m.group(1))).toString());
        db = JSON.parseObject(seed);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("BackendServer (stand-in for the app's backend API) listening at " + server.baseUrl());
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The SMS code most recently made for this number, or null. */
    public synchronized String lastCode(String mobile) {
        return codes.get(mobile);
    }

    /** The user with this number as user/info shows it (with its counts), or null. */
    public synchronized JSONObject user(String mobile) {
        JSONObject u = byMobile(mobile);
        return u == null ? null : userJson(u, null);
    }

    /** All posts, newest first, as the lists show them (with counts, author and share). */
    public synchronized JSONArray posts() {
        return arr(rows("posts").sorted(NEWEST).map(p -> postJson(p, null)));
    }

    /** Ends every login session, so the next request of any client is logged out. */
    public synchronized void endSessions() {
        sessions.clear();
    }

    /** Sets the startup link the app-config endpoint gives for a key (none is set at start). */
    public synchronized void setLink(String key, String url) {
        db.getJSONObject("config").getJSONObject("links").put(key, url);
    }

    /** A copy of a stored table: users, posts, topics, comments, likes, favorites, follows, suggestions, ... */

    public synchronized JSONArray table(String name) {
        return JSON.parseArray(JSON.toJSONString(t(name)));
    }

    // ---- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            String name = path.substring(path.indexOf('/') + 1);
            switch (path.split("/")[0]) {
                case "img":
                    if (name.endsWith(".gif")) reply(ex, 200, "image/gif", GIF, null);
                    else reply(ex, 200, "image/png", PNG, null);
                    return;
                case "media":
                    // These bytes repeat the file name and are not a playable MP4; a given name
                    // always yields the same 2048 bytes.
                    reply(ex, 200, "video/mp4", filler(name, 2048), null);
                    return;
                case "download":
                    // The same kind of filler, 4096 bytes, so a download completes but the file is
                    // not an installable APK.
                    reply(ex, 200, "application/vnd.android.package-archive", filler(name, 4096), null);
                    return;
                case "page":
                    // Every page is a bare placeholder headed with the rest of the path, e.g.
                    // article/3 for page/article/3, not the article or video itself.
                    reply(ex, 200, "text/html;charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>" + name
                            + "</title></head><body><h1>" + name + "</h1></body></html>").getBytes(UTF_8), null);
                    return;
                case "uploads": {
                    byte[] data;
                    synchronized (this) {
                        data = uploads.get(name);
                    }
                    String type = URLConnection.guessContentTypeFromName(name);
                    if (data == null) reply(ex, 404, "text/plain", "not found".getBytes(UTF_8), null);
                    else reply(ex, 200, type == null ? "application/octet-stream" : type, data, null);
                    return;
                }
            }
            Req r = parse(ex);
            JSONObject body;
            synchronized (this) {
                body = answer(path, r);
            }
            reply(ex, 200, "application/json;charset=utf-8",
                    JSON.toJSONString(body, SerializerFeature.DisableCircularReferenceDetect).getBytes(UTF_8), r.setCookie);
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF_8), null);
        } finally {
            ex.close();
        }
    }

    private JSONObject answer(String path, Req r) {
        r.viewer = r.token == null ? null : sessions.get(r.token);
        try {
            return obj("status", 200, "message", "success", "data", api(path, r));
        } catch (Refusal e) {
            return obj("status", e.status, "message", e.getMessage());
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        form(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("");
        if (type.startsWith("multipart/form-data")) multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
        else form(new String(body, UTF_8), r.params);
        for (String c : Optional.ofNullable(ex.getRequestHeaders().getFirst("Cookie")).orElse("").split(";"))
            if (c.trim().startsWith("SESSION=")) r.token = c.trim().substring(8);
        return r;
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(UTF_8), gap = "\r\n\r\n".getBytes(UTF_8);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0 && pos + delim.length + 1 < body.length && body[pos + delim.length] != '-') {
            int headStart = pos + delim.length + 2, headEnd = indexOf(body, gap, headStart);
            int next = headEnd < 0 ? -1 : indexOf(body, delim, headEnd);
            if (next < 0) return;
            String head = new String(body, headStart, headEnd - headStart, UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name"), file = attr(head, "filename");
            if (file == null) r.params.put(name, new String(content, UTF_8));
            else {
                r.files.put(name, content);
                r.fileNames.put(name, file);
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("\\b" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] body, String cookie) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (cookie != null) ex.getResponseHeaders().add("Set-Cookie", cookie);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }

    private static byte[] filler(String name, int size) {
        byte[] n = (name + " ").getBytes(UTF_8), b = new byte[size];
        for (int i = 0; i < size; i++) b[i] = n[i % n.length];
        return b;
    }

    // ---- API

    private Object api(String path, Req r) {
        Integer v = r.viewer;
        JSONObject cfg = db.getJSONObject("config");
        switch (path) {
            case "config":
                return obj("data_index_url", cfg.get("data_index_url"));
            case "app-config":
                String link = cfg.getJSONObject("links").getString(r.str("key"));
                return link == null ? obj("success", false) : obj("success", true, "AppConfig", obj("Url", link, "ShowWeb", "1"));
            case "about":
                return cfg.getString("about");
            case "check-version":
                return Optional.ofNullable(db.getJSONObject("version").getJSONObject(r.str("systemType"))).orElseThrow(() -> new Refusal(404, "没有该系统的版本"));

            case "user/captcha/sms": {
                String mobile = mobile(r.str("mobile")), code = String.format("%06d", random.nextInt(1_000_000));
                codes.put(mobile, code);
                // The code is only printed to standard output and never sent as an SMS; a test
                // reads it through lastCode.
                System.out.println("[BackendServer] SMS code for " + mobile + ": " + code);
                return "验证码已发送";
            }
            case "user/register": {
                String mobile = mobile(r.str("mobile"));
                checkCode(mobile, r.str("auth_code"));
                if (byMobile(mobile) != null) throw new Refusal(400, "该手机号已注册");
                if (r.str("nickname").isEmpty()) throw new Refusal(400, "请输入昵称");
                return userJson(newUser(mobile, r.str("nickname"), password(r.str("password")), null), null);
            }
            case "user/login": {
                JSONObject u = byMobile(r.str("mobile"));
                if (u == null || u.getString("password").isEmpty() || !u.getString("password").equals(r.str("password")))
                    throw new Refusal(400, "手机号或密码错误");
                return login(r, u);
            }
            case "user/sms-login":
                checkCode(r.str("mobile"), r.str("captcha"));
                return login(r, registered(r.str("mobile")));
            case "user/reset-pwd":
                checkCode(r.str("mobile"), r.str("smsvcode"));
                registered(r.str("mobile")).put("password", password(r.str("password")));
                return "密码已重置";
            case "user/modify-pwd": {
                JSONObject u = find("users", me(r));
                if (!u.getString("password").equals(r.str("old_password"))) throw new Refusal(400, "原密码错误");
                if (!r.str("password").equals(r.str("password_confirmation"))) throw new Refusal(400, "两次输入的密码不一致");
                u.put("password", password(r.str("password")));
                return "密码已修改";
            }
            case "user/logout":
                me(r);
                sessions.remove(r.token);
                return "已退出登录";
            case "user/edit": {
                JSONObject u = find("users", me(r));
                if (r.params.containsKey("nickname") && r.str("nickname").isEmpty()) throw new Refusal(400, "请输入合法昵称");
                for (String key : new String[]{"avatar_url", "nickname", "signature", "gender"})
                    if (r.params.containsKey(key)) u.put(key, r.str(key));
                return userJson(u, v);
            }
            case "binding/oauth-login": {
                String openid = r.str("openid");
                JSONObject u = rows("users").filter(o -> !openid.isEmpty() && openid.equals(o.getString("openid"))).findFirst().orElse(null);
                return u == null ? obj("id", "", "openid", openid) : login(r, u);
            }
            case "binding/oauth-login-mobile": {
                String mobile = mobile(r.str("mobile")), nickname = r.str("nickname");
                checkCode(mobile, r.str("captcha"));
                if (r.str("openid").isEmpty()) throw new Refusal(400, "缺少openid");
                JSONObject u = byMobile(mobile);
                if (u == null) u = newUser(mobile, nickname.isEmpty() ? "用户" + mobile.substring(7) : nickname, "", r.str("profileimage"));
                u.put("openid", r.str("openid"));
                u.put("oauth_type", r.str("oauth_type"));
                return "绑定成功";
            }
            case "upload": {
                me(r);
                byte[] data = r.files.get("file");
                if (data == null) throw new Refusal(400, "请选择文件");
                String name = (uploads.size() + 1) + "-" + r.fileNames.get("file").replaceAll("[^A-Za-z0-9._-]", "_");
                uploads.put(name, data);
                return arr(Stream.of(obj("url", base + "uploads/" + name, "hash", Integer.toHexString(Arrays.hashCode(data)),
                        "size", data.length, "width", r.num("width", 0), "height", r.num("height", 0))));
            }
            case "suggestion":
            case "appApi":
            case "appApi/": { // appApi/: the contact form's feedback address
                boolean app = path.equals("suggestion");
                String content = r.str(app ? "content" : "advice");
                if (content.isEmpty()) throw new Refusal(400, "请输入您的意见或建议");
                if (!app && !md5(r.str("yzm")).equals(r.str("yzmEc"))) throw new Refusal(400, "验证码有误");
                return arr(Stream.of(add("suggestions", obj("user_id", v, "content", content,
                        "mobile", r.str(app ? "mobile" : "phoneNum"), "kind", r.str("type"), "images", r.files.size(), "created_at", now()))));
            }

            case "user/info":
                return userJson(find("users", userParam(r)), v);
            case "user/follow": {
                int me = me(r), target = need("users", r.num("user_id", 0), "用户不存在").getIntValue("id");
                if (target == me) throw new Refusal(400, "不能关注自己");
                return obj("followd", toggle(me, "User", target));
            }
            case "user/follow-list": {
                int uid = userParam(r);
                boolean topic = "topic".equals(r.str("type"));
                return page(rows("follows").filter(f -> f.getIntValue("user_id") == uid && (topic ? "CircleTopic" : "User").equals(f.getString("type")))
                        .sorted(NEWEST).map(f -> obj("id", f.get("id"), "created_at", f.get("created_at"), "target",
                                topic ? topicJson(find("topics", f.getIntValue("target_id")), v) : userJson(find("users", f.getIntValue("target_id")), v))), r.page());
            }
            case "user/fans-list": {
                int uid = userParam(r);
                return page(rows("follows").filter(f -> "User".equals(f.getString("type")) && f.getIntValue("target_id") == uid).sorted(NEWEST)
                        .map(f -> obj("id", f.get("id"), "created_at", f.get("created_at"), "follow", userJson(find("users", f.getIntValue("user_id")), v))), r.page());
            }
            case "user/favorite-list": {
                int uid = userParam(r);
                String type = r.str("type");
                return page(rows("favorites").filter(f -> f.getIntValue("user_id") == uid && type.equals(f.getString("type"))).sorted(NEWEST)
                        .map(f -> obj("id", f.get("id"), "type", type, "created_at", f.get("created_at"), "data", itemJson(type, f.getIntValue("target_id"), v))), r.page());
            }
            case "user/comment-list": {
                int uid = userParam(r);
                return page(rows("comments").filter(c -> c.getIntValue("user_id") == uid).sorted(NEWEST).map(c -> replyJson(c, v)), r.page());
            }
            case "user/posts": {
                int uid = userParam(r);
                return page(rows("posts").filter(p -> p.getIntValue("user_id") == uid).sorted(NEWEST).map(p -> postJson(p, v)), r.page());
            }

            case "circle/index/hot":
                return obj("forum", arr(rows("forums").map(f -> forumJson(f, v))), "posts", page(rows("posts").sorted(NEWEST).map(p -> postJson(p, v)), r.page()));
            case "circle/index/follow": {
                // logged in: own posts and those of followed users, circles and topics; logged out: all posts
                List<String> tags = rows("topics").filter(t -> has(v, "follows", "CircleTopic", t.getIntValue("id")))
                        .map(t -> "#" + t.getString("name") + "#").collect(Collectors.toList());
                Predicate<JSONObject> feed = p -> v == null || p.getIntValue("user_id") == v || has(v, "follows", "User", p.getIntValue("user_id"))
                        || has(v, "follows", "Circle", p.getIntValue("forum_id")) || tags.stream().anyMatch(p.getString("title")::contains);
                return obj("user", arr(rows("users").filter(u -> v == null || u.getIntValue("id") != v).map(u -> userJson(u, v)).sorted(followedFirst("fans_count")).limit(PAGE)),
                        "topic", arr(rows("topics").map(t -> topicJson(t, v)).sorted(followedFirst("follow_count")).limit(PAGE)),
                        "posts", page(rows("posts").filter(feed).sorted(NEWEST).map(p -> postJson(p, v)), r.page()));
            }
            case "circle/index/topic": {
                List<JSONObject> hot = rows("topics").map(t -> topicJson(t, v)).sorted(HOT).collect(Collectors.toList());
                return obj("search_topic", arr(hot.stream().limit(1)), "hot_posts", arr(hot.stream().limit(3)), "posts", page(hot.stream(), r.page()));
            }
            case "circle/forum-detail": {
                JSONObject f = need("forums", r.num("id", 0), "圈子不存在");
                int id = f.getIntValue("id");
                return obj("info", forumJson(f, v),
                        "hot_posts", arr(rows("posts").filter(p -> p.getIntValue("forum_id") == id && p.getIntValue("is_top") == 1).sorted(NEWEST).map(p -> postJson(p, v))),
                        "user", arr(rows("follows").filter(x -> "Circle".equals(x.getString("type")) && x.getIntValue("target_id") == id)
                                .map(x -> userJson(find("users", x.getIntValue("user_id")), v))),
                        "posts", page(ordered(rows("posts").filter(p -> p.getIntValue("forum_id") == id), r).map(p -> postJson(p, v)), r.page()));
            }
            case "circle/topic-detail": {
                JSONObject t = rows("topics").filter(x -> x.getString("name").equals(r.str("name"))).findFirst().orElseThrow(() -> new Refusal(404, "话题不存在"));
                return obj("info", topicJson(t, v), "posts", page(ordered(topicPosts(t.getString("name")), r).map(p -> {
                    JSONObject j = postJson(p, v);
                    j.put("pics", JSON.toJSONString(j.get("pics"))); // this list reads pics as a JSON text
                    j.put("is_show", 1);
                    return j;
                }), r.page()));
            }
            case "circle/follow": {
                int me = me(r);
                String type = "CircleTopic".equals(r.str("type")) ? "CircleTopic" : "Circle";
                int id = need(type.equals("Circle") ? "forums" : "topics", r.num("id", 0), "关注的对象不存在").getIntValue("id");
                return obj("type", type, "followd", toggle(me, type, id));
            }
            case "circle/topic-search":
                return page(rows("topics").filter(t -> t.getString("name").contains(r.str("keyword"))).map(t -> topicJson(t, v)).sorted(HOT), r.page());
            case "circle/user-search":
                return page(rows("users").filter(u -> u.getString("nickname").contains(r.str("keyword"))).map(u -> userJson(u, v)), r.page());
            case "circle/posts-detail": {
                JSONObject p = need("posts", r.num("posts_id", 0), "帖子不存在");
                return obj("info", postJson(p, v), "comment", page(comments("CirclePosts", p.getIntValue("id")).map(c -> commentJson(c, v)), r.page()));
            }
            case "circle/posts-save": {
                int me = me(r);
                JSONObject f = find("forums", r.num("forum_id", 0));
                if (f == null) throw new Refusal(400, "请选择圈子");
                if (r.str("title").isEmpty()) throw new Refusal(400, "请输入内容文字");
                return arr(Stream.of(postJson(newPost(me, f.getIntValue("id"), r.str("title"), r.str("pics"), 0), me)));
            }

            case "comment/list": {
                int id = r.num("id", 0);
                String type = r.str("type");
                item(type, id);
                return page(comments(type, id).map(c -> commentJson(c, v)), r.page());
            }
            case "comment/save": {
                int me = me(r), id = r.num("id", 0), replyId = r.num("reply_id", 0);
                String type = r.str("type");
                if ("Comment".equals(type)) throw new Refusal(400, "不支持的类型: " + type);
                JSONObject target = item(type, id);
                if (r.str("content").isEmpty()) throw new Refusal(400, "请输入评论内容");
                JSONObject parent = replyId == 0 ? null : need("comments", replyId, "回复的评论不存在");
                if (parent != null && (parent.getIntValue("target_id") != id || !type.equals(parent.getString("type"))))
                    throw new Refusal(400, "回复的评论不属于该内容");
                JSONObject c = add("comments", obj("type", type, "target_id", id, "reply_id", replyId, "user_id", me, "content", r.str("content"), "created_at", now()));
                if (r.num("is_sm", 0) == 1 && "CirclePosts".equals(type)) { // share to a circle: a new post quoting this one
                    int forum = find("forums", r.num("forum_id", 0)) != null ? r.num("forum_id", 0) : target.getIntValue("forum_id");
                    newPost(me, forum, r.str("content"), "", r.num("share_id", id));
                }
                return commentJson(c, me);
            }
            case "like/save":
            case "like/cancel":
            case "favorite/save":
            case "favorite/cancel": {
                int me = me(r), id = r.num("id", 0);
                String type = r.str("type");
                boolean like = path.startsWith("like"), save = path.endsWith("save");
                String table = like ? "likes" : "favorites";
                if (!like && "Comment".equals(type)) throw new Refusal(400, "不支持的类型: " + type);
                item(type, id);
                JSONObject old = rel(table, me, type, id);
                if (save == (old != null))
                    throw new Refusal(400, save ? (like ? "已经赞过了" : "已经收藏过了") : (like ? "还没有赞过" : "还没有收藏"));
                if (save) add(table, obj("user_id", me, "type", type, "target_id", id, "created_at", now()));
                else t(table).remove(old);
                return obj("count", count(table, type, id), like ? "liked" : "favorited", save);
            }

            case "index": {
                int page = r.page();
                return obj("navigation", db.get("navigation"), "advertise", arr(rows("advertise").filter(a -> "index".equals(a.getString("key")))),
                        "today_stat", todayStat(),
                        "soccer_schedule", arr(schedules(s -> "Soccer".equals(s.getString("ScheduleType"))).limit(PAGE)),
                        "basketball_schedule", arr(schedules(s -> "Basketball".equals(s.getString("ScheduleType"))).limit(PAGE)),
                        "article", page(articles(a -> true), page), "video", arr(videos(x -> true).skip((page - 1) * 2L).limit(2)));
            }
            case "category": {
                String key = r.str("key");
                JSONObject cat = rows("categories").filter(c -> key.equals(c.getString("cat_dir"))).findFirst().orElseThrow(() -> new Refusal(404, "没有该栏目"));
                JSONArray articles = page(articles(a -> key.equals(a.getString("cat"))), r.page());
                // the page shows one video after every five articles, so it never holds more videos than that
                return obj("advertise", arr(rows("advertise").filter(a -> key.equals(a.getString("key")))), "button", cat.get("button"),
                        "article", articles, "video", arr(videos(x -> key.equals(x.getString("cat"))).skip((r.page() - 1) * 2L)
                                .limit(articles.isEmpty() ? 2 : Math.min(2, articles.size() / 5))),
                        "schedule", arr(schedules(s -> key.equals(s.getString("key"))).limit(PAGE)));
            }
            case "video":
                return obj("video", page(videos(x -> true), r.page()));
            case "video-detail": {
                JSONObject x = need("videos", r.num("id", 0), "视频不存在");
                int id = x.getIntValue("id");
                x.put("view_count", x.getIntValue("view_count") + 1);
                JSONObject info = videoJson(x);
                info.put("user", userJson(find("users", x.getIntValue("user_id")), v));
                info.put("liked", has(v, "likes", "Video", id));
                info.put("favorited", has(v, "favorites", "Video", id));
                return obj("info", info, "video", arr(videos(o -> o.getIntValue("id") != id).limit(6)), "comment", arr(comments("Video", id).map(c -> commentJson(c, v))));
            }
            case "article-detail": {
                JSONObject a = need("articles", r.num("id", 0), "文章不存在");
                int id = a.getIntValue("id");
                String cat = a.getString("cat");
                JSONObject info = articleJson(a);
                info.put("content", a.get("content"));
                info.put("url", base + "page/article/" + id);
                info.put("liked", String.valueOf(has(v, "likes", "Article", id)));
                info.put("favorited", String.valueOf(has(v, "favorites", "Article", id)));
                List<Integer> teams = rows("teams").filter(t -> cat.equals(t.getString("key"))).map(t -> t.getIntValue("id")).collect(Collectors.toList());
                return obj("info", info, "article", arr(articles(o -> cat.equals(o.getString("cat")) && o.getIntValue("id") != id).limit(5)),
                        "video", arr(videos(o -> cat.equals(o.getString("cat"))).limit(3)),
                        "team", arr(rows("teams").filter(t -> teams.contains(t.getIntValue("id")))),
                        "player", arr(rows("players").filter(p -> teams.contains(p.getIntValue("team_id")))),
                        "comment", arr(comments("Article", id).map(c -> commentJson(c, v))),
                        "schedule", arr(schedules(s -> cat.equals(s.getString("key")))));
            }
            case "schedule/index":
                return obj("navigation", db.get("game_navigation"), "schedule", page(schedules(s -> true), r.page()));
            case "schedule/category":
                return obj("schedule", page(schedules(s -> r.str("key").equals(s.getString("key"))), r.page()),
                        "advertise", new JSONArray(), "article", new JSONArray(), "video", new JSONArray());
            case "data/soccer":
            case "data/basketball": {
                String sport = path.substring(5);
                return obj("zone", arr(rows("zones").filter(z -> sport.equals(z.getString("sport")))),
                        "competition", arr(rows("competitions").filter(c -> sport.equals(c.getString("CompetitionType")) && c.getBooleanValue("hot"))));
            }
            case "data/soccer/country":
            case "data/basketball/country": {
                String sport = path.substring(5, path.lastIndexOf('/'));
                return obj("zone", new JSONArray(), "competition", arr(rows("competitions")
                        .filter(c -> sport.equals(c.getString("CompetitionType")) && c.getIntValue("CountryId") == r.num("CountryId", 0))));
            }
            default:
                throw new Refusal(404, "接口不存在: " + path);
        }
    }

    // ---- account helpers

    private int me(Req r) {
        if (r.viewer == null) throw new Refusal(401, "请先登录");
        return r.viewer;
    }

    /** user_id of the request; 0 or none means the logged-in user. */
    private int userParam(Req r) {
        int id = r.num("user_id", 0);
        return id == 0 ? me(r) : need("users", id, "用户不存在").getIntValue("id");
    }

    private JSONObject byMobile(String mobile) {
        return rows("users").filter(u -> mobile.equals(u.getString("mobile"))).findFirst().orElse(null);
    }

    private JSONObject registered(String mobile) {
        return Optional.ofNullable(byMobile(mobile)).orElseThrow(() -> new Refusal(400, "该手机号未注册"));
    }

    private static String mobile(String mobile) {
        if (!mobile.matches("1\\d{10}")) throw new Refusal(400, "手机号格式不正确");
        return mobile;
    }

    private static String password(String password) {
        if (!password.matches("[A-Za-z0-9]{6,30}")) throw new Refusal(400, "密码须为6-30位数字字母组合");
        return password;
    }

    /** MD5 as 32 lowercase hex digits: the contact form sends its captcha's as yzmEc. */
    private static String md5(String text) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void checkCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(codes.get(mobile))) throw new Refusal(400, "验证码错误");
    }

    private JSONObject newUser(String mobile, String nickname, String password, String avatar) {
        return add("users", obj("mobile", mobile, "password", password, "nickname", nickname,
                "avatar_url", avatar == null || avatar.isEmpty() ? base + "img/avatar.png" : avatar,
                "signature", "", "gender", "Man", "created_at", now()));
    }

    private JSONObject login(Req r, JSONObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u.getIntValue("id"));
        r.setCookie = "SESSION=" + token + "; Path=/; HttpOnly";
        return userJson(u, u.getIntValue("id"));
    }

    private boolean toggle(int user, String type, int target) {
        JSONObject old = rel("follows", user, type, target);
        if (old != null) t("follows").remove(old);
        else add("follows", obj("user_id", user, "type", type, "target_id", target, "created_at", now()));
        return old == null;
    }

    private JSONObject newPost(int user, int forum, String title, String pics, int share) {
        Matcher m = Pattern.compile("#([^#]+)#").matcher(title);
        while (m.find()) { // a topic named in the text that does not exist yet is made
            String name = m.group(1);
            if (!name.isBlank() && rows("topics").noneMatch(t -> name.equals(t.getString("name"))))
                add("topics", obj("forum_id", forum, "name", name, "user_id", user, "time", now()));
        }
        return add("posts", obj("forum_id", forum, "user_id", user, "title", title,
                "pics", arr(Arrays.stream(pics.split(",")).map(String::trim).filter(s -> !s.isEmpty())),
                "is_hot", 0, "is_best", 0, "is_top", 0, "share_id", share, "time", now()));
    }

    // ---- views

    private JSONObject userJson(JSONObject u, Integer viewer) {
        int id = u.getIntValue("id");
        String mobile = u.getString("mobile");
        return obj("id", id, "username", mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4),
                "nickname", u.get("nickname"), "avatar_url", u.get("avatar_url"), "signature", u.get("signature"),
                "gender", u.get("gender"), "created_at", u.get("created_at"), "followd", has(viewer, "follows", "User", id),
                "article_count", rows("posts").filter(p -> p.getIntValue("user_id") == id).count(),
                "feed_count", rows("comments").filter(c -> c.getIntValue("user_id") == id).count(),
                "follow_count", rows("follows").filter(f -> f.getIntValue("user_id") == id && "User".equals(f.getString("type"))).count(),
                "fans_count", count("follows", "User", id),
                "day", ChronoUnit.DAYS.between(LocalDate.parse(u.getString("created_at").substring(0, 10)), LocalDate.now()) + 1);
    }

    private JSONObject postJson(JSONObject p, Integer viewer) {
        int id = p.getIntValue("id");
        JSONObject j = copy(p), forum = find("forums", p.getIntValue("forum_id")), share = find("posts", p.getIntValue("share_id"));
        j.putIfAbsent("pics", new JSONArray());
        counts(j, "CirclePosts", id);
        j.put("liked", has(viewer, "likes", "CirclePosts", id));
        j.put("favorited", has(viewer, "favorites", "CirclePosts", id));
        j.put("user", userJson(find("users", p.getIntValue("user_id")), viewer));
        if (forum != null) j.put("forum", obj("id", forum.get("id"), "name", forum.get("name"), "created_at", forum.get("created_at")));
        if (share != null) j.put("share", obj("id", share.get("id"), "title", share.get("title"), "pics", share.get("pics"),
                "time", share.get("time"), "user", userJson(find("users", share.getIntValue("user_id")), viewer)));
        return j;
    }

    private JSONObject topicJson(JSONObject t, Integer viewer) {
        int id = t.getIntValue("id");
        List<JSONObject> posts = topicPosts(t.getString("name")).collect(Collectors.toList());
        boolean followd = has(viewer, "follows", "CircleTopic", id);
        return obj("id", id, "forum_id", t.get("forum_id"), "name", t.get("name"), "logo", base + "img/topic" + id + ".png",
                "background", base + "img/topic" + id + "_bg.png", "url", base + "page/topic/" + id, "posts_count", posts.size(),
                "comment_count", posts.stream().mapToLong(p -> count("comments", "CirclePosts", p.getIntValue("id"))).sum(),
                "follow_count", count("follows", "CircleTopic", id), "time", t.get("time"), "followd", followd, "circlefollowd", followd,
                "user", userJson(find("users", t.getIntValue("user_id")), viewer));
    }

    private JSONObject forumJson(JSONObject f, Integer viewer) {
        int id = f.getIntValue("id");
        JSONObject j = copy(f);
        j.put("posts_count", rows("posts").filter(p -> p.getIntValue("forum_id") == id).count());
        j.put("follow_count", count("follows", "Circle", id));
        j.put("followd", has(viewer, "follows", "Circle", id));
        return j;
    }

    private JSONObject articleJson(JSONObject a) {
        int id = a.getIntValue("id");
        JSONObject j = copy(a);
        j.remove("content");
        j.put("category", rows("categories").filter(c -> c.getString("cat_dir").equals(a.getString("cat"))).findFirst()
                .map(c -> obj("id", c.get("id"), "cat_name", c.get("cat_name"), "cat_dir", c.get("cat_dir"))).orElse(null));
        return counts(j, "Article", id);
    }

    private JSONObject videoJson(JSONObject x) {
        int id = x.getIntValue("id");
        JSONObject j = copy(x);
        j.put("url", base + "page/video/" + id);
        return counts(j, "Video", id);
    }

    /** Adds the item's comment and like counts, as every list of posts, articles and videos shows them. */
    private JSONObject counts(JSONObject j, String type, int id) {
        j.put("comment_count", count("comments", type, id));
        j.put("like_count", count("likes", type, id));
        return j;
    }

    private JSONObject commentJson(JSONObject c, Integer viewer) {
        int id = c.getIntValue("id");
        JSONObject j = copy(c), target = find(TABLES.get(c.getString("type")), c.getIntValue("target_id"));
        JSONArray replies = arr(comments("Comment", id).map(x -> obj("id", x.get("id"),
                "content", x.get("content"), "created_at", x.get("created_at"), "time", x.get("created_at"),
                "user", userJson(find("users", x.getIntValue("user_id")), viewer))));
        j.put("time", c.get("created_at"));
        j.put("user", userJson(find("users", c.getIntValue("user_id")), viewer));
        j.put("liked", has(viewer, "likes", "Comment", id));
        j.put("like_count", count("likes", "Comment", id));
        j.put("author_flag", target != null && target.getIntValue("user_id") == c.getIntValue("user_id") ? 1 : 0);
        j.put("comment_count", replies.size());
        j.put("reply", replies);
        j.put("replies", replies);
        return j;
    }

    /** A comment as the user's reply list shows it: what it answers in "data"; posts are typed BBSPosts there. */
    private JSONObject replyJson(JSONObject c, Integer viewer) {
        String type = c.getString("type");
        JSONObject item = itemJson(type, c.getIntValue("target_id"), viewer);
        return obj("id", c.get("id"), "content", c.get("content"), "type", "CirclePosts".equals(type) ? "BBSPosts" : type,
                "created_at", c.get("created_at"), "data", item == null ? null : obj("id", item.get("id"), "title", item.get("title"),
                        "like_count", item.get("like_count"), "created_at", item.containsKey("time") ? item.get("time") : item.get("created_at"),
                        "forum", item.get("forum"), "category", item.get("category")));
    }

    private JSONObject itemJson(String type, int id, Integer viewer) {
        JSONObject o = find(TABLES.getOrDefault(type, "none"), id);
        if (o == null) return null;
        return type.equals("CirclePosts") ? postJson(o, viewer) : type.equals("Video") ? videoJson(o) : articleJson(o);
    }

    private JSONObject scheduleJson(JSONObject s) {
        JSONObject j = copy(s);
        j.put("competition", find("competitions", s.getIntValue("competition_id")));
        j.put("home_team", find("teams", s.getIntValue("home_id")));
        j.put("away_team", find("teams", s.getIntValue("away_id")));
        return j;
    }

    private JSONObject todayStat() {
        String today = LocalDate.now().toString();
        long n = rows("schedules").filter(s -> s.getString("Date").startsWith(today)).count();
        return obj("date", today, "desc", n == 0 ? "今日暂无赛事" : "今日共" + n + "场赛事");
    }

    private Stream<JSONObject> articles(Predicate<JSONObject> which) {
        return rows("articles").filter(which).sorted(Comparator.comparing((JSONObject a) -> !"1".equals(a.getString("is_top"))).thenComparing(NEWEST))
                .map(this::articleJson);
    }

    private Stream<JSONObject> videos(Predicate<JSONObject> which) {
        return rows("videos").filter(which).sorted(NEWEST).map(this::videoJson);
    }

    private Stream<JSONObject> schedules(Predicate<JSONObject> which) {
        return rows("schedules").filter(which).sorted(Comparator.comparing((JSONObject s) -> s.getString("Date"))).map(this::scheduleJson);
    }

    private Stream<JSONObject> topicPosts(String name) {
        return rows("posts").filter(p -> p.getString("title").contains("#" + name + "#"));
    }

    /** Top-level comments on one item, oldest first; on a Comment, its replies. */
    private Stream<JSONObject> comments(String type, int id) {
        if ("Comment".equals(type)) return rows("comments").filter(c -> c.getIntValue("reply_id") == id);
        return rows("comments").filter(c -> type.equals(c.getString("type")) && c.getIntValue("target_id") == id && c.getIntValue("reply_id") == 0);
    }

    /** is_best=1 keeps the best posts; order=reply sorts by the latest comment, otherwise newest first. */
    private Stream<JSONObject> ordered(Stream<JSONObject> posts, Req r) {
        Comparator<JSONObject> order = "reply".equals(r.str("order")) ? Comparator.comparing(this::lastActivity).reversed() : NEWEST;
        return posts.filter(p -> r.num("is_best", 0) != 1 || p.getIntValue("is_best") == 1).sorted(order);
    }

    private String lastActivity(JSONObject p) {
        return rows("comments").filter(c -> "CirclePosts".equals(c.getString("type")) && c.getIntValue("target_id") == p.getIntValue("id"))
                .map(c -> c.getString("created_at")).max(Comparator.naturalOrder()).orElse(p.getString("time"));
    }

    private static Comparator<JSONObject> followedFirst(String count) {
        return Comparator.comparing((JSONObject j) -> !j.getBooleanValue("followd")).thenComparingLong(j -> -j.getLongValue(count));
    }

    // ---- storage

    private JSONArray t(String table) {
        JSONArray a = db.getJSONArray(table);
        if (a == null) db.put(table, a = new JSONArray());
        return a;
    }

    private Stream<JSONObject> rows(String table) {
        return t(table).stream().map(o -> (JSONObject) o);
    }

    private JSONObject find(String table, int id) {
        return rows(table).filter(o -> o.getIntValue("id") == id).findFirst().orElse(null);
    }

    private JSONObject need(String table, int id, String missing) {
        return Optional.ofNullable(find(table, id)).orElseThrow(() -> new Refusal(404, missing));
    }

    /** The liked, favourited or followed item of one type; refused for an unknown type or id. */
    private JSONObject item(String type, int id) {
        if (!TABLES.containsKey(type)) throw new Refusal(400, "不支持的类型: " + type);
        return need(TABLES.get(type), id, "内容不存在");
    }

    private JSONObject add(String table, JSONObject row) {
        row.put("id", rows(table).mapToInt(o -> o.getIntValue("id")).max().orElse(0) + 1);
        t(table).add(row);
        return row;
    }

    private JSONObject rel(String table, int user, String type, int target) {
        return rows(table).filter(o -> o.getIntValue("user_id") == user && type.equals(o.getString("type")) && o.getIntValue("target_id") == target)
                .findFirst().orElse(null);
    }

    private boolean has(Integer viewer, String table, String type, int target) {
        return viewer != null && rel(table, viewer, type, target) != null;
    }

    private long count(String table, String type, int target) {
        return rows(table).filter(o -> type.equals(o.getString("type")) && o.getIntValue("target_id") == target).count();
    }

    private static JSONObject obj(Object... keysAndValues) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < keysAndValues.length; i += 2) o.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return o;
    }

    private static JSONObject copy(JSONObject o) {
        return new JSONObject(new LinkedHashMap<>(o));
    }

    private static JSONArray arr(Stream<?> items) {
        JSONArray a = new JSONArray();
        items.forEach(a::add);
        return a;
    }

    private static JSONArray page(Stream<?> items, int page) {
        return arr(items.skip((page - 1L) * PAGE).limit(PAGE));
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
