/*
 * Keeps every reader-side record in memory. Each token maps to a Device (a visitor) or an Account,
 * and each Owner keeps its own shelf, history, reading seconds and preferences, while comments and
 * messages sit in shared lists. Seed accounts and comments are loaded from accounts.json and
 * comments.json at construction, and register binds each API path to a handler. Handlers resolve
 * the token first through owner or user, which throw the 10001 or 10003 codes. Nothing is written
 * back to disk, so all changes are lost when the process ends.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import stubserver.ApiServer.ApiError;
import stubserver.ApiServer.Req;
import stubserver.ApiServer.Route;
import stubserver.ApiServer.Served;
import stubserver.Library.Book;
import stubserver.Library.Chapter;

/**
 * The reader side of the API stand-in: devices and accounts with their tokens, SMS codes,
 * shelves, reading history and time, preferences, comments, likes and messages, feedback, and the
 * statistics endpoints.
 */
final class Users {

    static final String NO_TOKEN = "10001";
    static final String BAD_PARAM = "10002";
    static final String NOT_LOGGED_IN = "10003";
    static final String WRONG_PASSWORD = "11001";
    static final String PHONE_TAKEN = "11002";
    static final String WRONG_CODE = "11003";
    static final String BAD_PHONE = "11004";
    static final String OPERATOR_FAILED = "11005";
    static final String BAD_PASSWORD = "11006";
    static final String BAD_EMAIL = "11007";
    static final String BAD_NICKNAME = "11008";
    static final String WRONG_EMAIL = "15006";
    static final String NO_ACCOUNT = "15007";
    static final String NO_COMMENT = "20003";

    /** What a token stands for: a visitor device or an account. Both keep a shelf and reading state. */
    static class Owner {
        final LinkedHashMap<Integer, Long> shelf = new LinkedHashMap<>();
        final Map<Integer, long[]> history = new HashMap<>();
        final Map<String, Integer> readSeconds = new HashMap<>();
        final Map<Integer, Integer> progress = new HashMap<>();
        final Set<String> days = new LinkedHashSet<>();
        String hobbyGender = "";
        List<String> hobbyCategories = new ArrayList<>();
        Map<String, Object> device;
    }

    static final class Device extends Owner {
        String token;
    }

    static final class Account extends Owner {
        int userId;
        String phone;
        String password;
        String email;
        String nickname;
        String avatar;
        String openid;
    }

    static final class Comment {
        int id;
        Chapter chapter;
        Account author;
        String content;
        long createdAt;
        final Set<Integer> likes = new LinkedHashSet<>();
        final List<Reply> replies = new ArrayList<>();
    }

    static final class Reply {
        Account author;
        Account to;
        String content;
        long createdAt;
    }

    static final class Message {
        int id;
        int toUserId;
        String type;
        String content;
        long createdAt;
        boolean read;
        Account from;
        int commentId;
    }

    private final Library library;
    private final Map<String, Owner> tokens = new HashMap<>();
    private final Map<String, Device> devices = new HashMap<>();
    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private final List<Comment> comments = new ArrayList<>();
    private final List<Message> messages = new ArrayList<>();
    private final Map<String, Object[]> smsCodes = new HashMap<>();
    private final Map<String, Integer> installIds = new HashMap<>();
    private final Map<String, byte[]> avatars = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();
    final List<Map<String, Object>> statsEvents = new ArrayList<>();
    final Map<String, Map<String, Object>> lastReports = new HashMap<>();
    private final long smsTtl;
    private int nextUserId = 1;
    private int nextCommentId = 1;
    private int nextMessageId = 1;
    private int views;

    Users(Library library) throws IOException {
        this.library = library;
        this.smsTtl = library.config.get("smsTtlSeconds").getAsLong();
        for (JsonElement e : json("accounts.json")) {
            JsonObject o = e.getAsJsonObject();
            Account a = newAccount(o.get("phone").getAsString(), o.get("nickname").getAsString());
            a.password = hash(a.phone, o.get("password").getAsString());
            a.email = o.get("email").getAsString();
            a.avatar = "/files/img/" + o.get("avatar").getAsString() + ".png";
        }
        for (JsonElement e : json("comments.json")) {
            JsonObject o = e.getAsJsonObject();
            long at = now() - o.get("minutesAgo").getAsLong() * 60;
            Comment c = addComment(accounts.get(o.get("userId").getAsInt()),
                    library.chapters.get(o.get("chapterId").getAsInt()), o.get("content").getAsString(), at);
            for (JsonElement liker : o.getAsJsonArray("likes")) {
                like(accounts.get(liker.getAsInt()), c, at + 60);
            }
            for (JsonElement reply : o.getAsJsonArray("replies")) {
                JsonObject ro = reply.getAsJsonObject();
                reply(accounts.get(ro.get("userId").getAsInt()), c, ro.get("content").getAsString(),
                        now() - ro.get("minutesAgo").getAsLong() * 60);
            }
        }
    }

    private static JsonArray json(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(ApiServer.DATA, name).toPath()),
                StandardCharsets.UTF_8)).getAsJsonArray();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private static String hash(String phone, String password) {
        return Media.sha256Hex(phone + ":" + password);
    }

    private static Map<String, Object> empty() {
        return new LinkedHashMap<>();
    }

    void register(Map<String, Route> routes) {
        routes.put("/api/v1/device/register", this::deviceRegister);
        routes.put("/api/v1/device/updateToken", this::updateDeviceToken);
        routes.put("/api/v1/user/passwordLogin", this::passwordLogin);
        routes.put("/api/v1/user/passwordRegister", this::passwordRegister);
        routes.put("/api/v1/user/passwordReset", this::passwordReset);
        routes.put("/api/v1/sms/send", this::smsSend);
        routes.put("/api/v1/user/smsLogin", this::smsLogin);
        // Every call to this route fails with OPERATOR_FAILED, whatever the request holds.
        routes.put("/api/v1/user/operatorLogin", r -> {
            throw new ApiError(OPERATOR_FAILED, "本机号码校验失败，请使用其他方式登录");
        });
        routes.put("/api/v1/user/wechatLogin", this::wechatLogin);
        routes.put("/api/v1/user/updateInfo", this::updateInfo);
        routes.put("/api/v1/user/center", this::center);
        routes.put("/api/v1/user/unregister", this::unregister);
        // A reader who never saved a taste gets no data, and the app keeps its own default.
        routes.put("/api/v1/hobby/query", r -> owner(r).hobbyGender.isEmpty() ? null : hobby(owner(r)));
        routes.put("/api/v1/hobby/update", this::hobbyUpdate);
        routes.put("/api/v1/shelf/list", this::shelfList);
        routes.put("/api/v1/shelf/add", this::shelfAdd);
        routes.put("/api/v1/shelf/remove", this::shelfRemove);
        routes.put("/api/v1/shelf/merge", this::shelfMerge);
        routes.put("/api/v1/record/add", this::recordAdd);
        routes.put("/api/v1/record/list", this::recordList);
        routes.put("/api/v1/record/remove", this::recordRemove);
        routes.put("/api/v1/reading/report", this::readingReport);
        routes.put("/api/v1/reading/dailyTime", this::dailyTime);
        routes.put("/api/v1/comment/list", this::commentList);
        routes.put("/api/v1/comment/add", this::commentAdd);
        routes.put("/api/v1/comment/reply", this::commentReply);
        routes.put("/api/v1/comment/like", r -> likeRoute(r, true));
        routes.put("/api/v1/comment/unlike", r -> likeRoute(r, false));
        routes.put("/api/v1/comment/mine", this::myComments);
        routes.put("/api/v1/comment/delete", this::deleteComment);
        routes.put("/api/v1/message/unread", this::unread);
        routes.put("/api/v1/message/list", this::messageList);
        routes.put("/api/v1/message/comments", r -> unreadList(r, "comment"));
        routes.put("/api/v1/message/likes", r -> unreadList(r, "likes"));
        routes.put("/api/v1/message/readAllComments", r -> readAll(r, "comment"));
        routes.put("/api/v1/message/readAllLikes", r -> readAll(r, "likes"));
        routes.put("/api/v1/feedback/lookingFor", this::lookingFor);
        routes.put("/api/v1/feedback/chapterError", this::chapterError);
        routes.put("/api/v1/feedback/report", this::report);
        routes.put("/api/v1/stats/views", this::viewsReport);
        routes.put("/api/v1/stats/init", this::statsInit);
        routes.put("/api/v1/stats/events", r -> statsReport(r, "events"));
        routes.put("/api/v1/stats/ads", r -> statsReport(r, "ads"));
    }

    // ---------------------------------------------------------------- tokens

    Owner ownerOrNull(Req r) {
        return tokens.get(r.token);
    }

    private Owner owner(Req r) throws ApiError {
        Owner o = tokens.get(r.token);
        if (o == null) {
            throw new ApiError(NO_TOKEN, "Unauthorized");
        }
        return o;
    }

    private Account user(Req r) throws ApiError {
        Owner o = owner(r);
        if (!(o instanceof Account)) {
            throw new ApiError(NOT_LOGGED_IN, "请先登录");
        }
        return (Account) o;
    }

    private Account newAccount(String phone, String nickname) {
        Account a = new Account();
        a.userId = nextUserId++;
        a.phone = phone;
        a.email = "";
        a.nickname = nickname;
        a.avatar = "/files/img/avatar-default.png";
        accounts.put(a.userId, a);
        message(a, "system", "欢迎加入！书架、阅读记录和评论会跟随你的账号保存。", null, 0);
        return a;
    }

    private Account byPhone(String phone) {
        for (Account a : accounts.values()) {
            if (phone.equals(a.phone)) {
                return a;
            }
        }
        return null;
    }

    private Map<String, Object> login(Account a) {
        String token = "u" + Media.randomHex(16);
        tokens.put(token, a);
        a.days.add(today());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", token);
        m.put("isNewDevice", 0);
        m.put("loginDays", a.days.size());
        m.put("userId", a.userId);
        m.put("nickname", a.nickname);
        return m;
    }

    private static String phone(Req r) throws ApiError {
        String phone = r.required("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError(BAD_PHONE, "请输入正确的手机号");
        }
        return phone;
    }

    private static String password(Req r) throws ApiError {
        String password = r.required("password");
        if (password.length() < 6 || password.length() > 20) {
            throw new ApiError(BAD_PASSWORD, "密码长度需为6-20位");
        }
        return password;
    }

    // ---------------------------------------------------------------- device and account

    /** A device keeps one visitor token; isNewDevice is 1 on its first call, loginDays counts the days it came back. */
    private Object deviceRegister(Req r) throws ApiError {
        String id = r.required("device");
        Device d = devices.get(id);
        boolean isNew = d == null;
        if (isNew) {
            d = new Device();
            d.token = "v" + Media.randomHex(16);
            devices.put(id, d);
            tokens.put(d.token, d);
        }
        d.days.add(today());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", d.token);
        m.put("isNewDevice", isNew ? 1 : 0);
        m.put("loginDays", d.days.size());
        return m;
    }

    private Object updateDeviceToken(Req r) {
        Owner o = ownerOrNull(r);
        Map<String, Object> info = r.bodyMap();
        if (o != null) {
            o.device = info;
        }
        lastReports.put("device", info);
        return empty();
    }

    private Object passwordLogin(Req r) throws ApiError {
        Account a = byPhone(r.required("phone"));
        if (a == null || a.password == null || !a.password.equals(hash(a.phone, r.required("password")))) {
            throw new ApiError(WRONG_PASSWORD, "手机号或密码错误");
        }
        return login(a);
    }

    private Object passwordRegister(Req r) throws ApiError {
        String phone = phone(r);
        String password = password(r);
        String email = r.required("email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ApiError(BAD_EMAIL, "请输入正确的邮箱");
        }
        if (byPhone(phone) != null) {
            throw new ApiError(PHONE_TAKEN, "该手机号已注册");
        }
        Account a = newAccount(phone, "书友" + phone.substring(7));
        a.password = hash(phone, password);
        a.email = email;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", a.userId);
        return m;
    }

    private Object passwordReset(Req r) throws ApiError {
        Account a = byPhone(phone(r));
        if (a == null) {
            throw new ApiError(NO_ACCOUNT, "该手机号尚未注册");
        }
        if (!a.email.equalsIgnoreCase(r.required("email"))) {
            throw new ApiError(WRONG_EMAIL, "邮箱与注册时填写的不一致");
        }
        a.password = hash(a.phone, password(r));
        return empty();
    }

    /** A fresh six-digit code for the phone; it is written to the log instead of being texted. */
    private Object smsSend(Req r) throws ApiError {
        String phone = phone(r);
        String code = String.format("%06d", Media.randomInt(1000000));
        smsCodes.put(phone, new Object[]{code, now() + smsTtl});
        lastSms.put(phone, code);
        System.out.println("[api-stand-in] SMS code for " + phone + ": " + code);
        return empty();
    }

    /** A right, unexpired code logs in, creating the account on first use. */
    private Object smsLogin(Req r) throws ApiError {
        String phone = phone(r);
        Object[] sent = smsCodes.get(phone);
        if (sent == null || !sent[0].equals(r.str("code")) || (long) sent[1] < now()) {
            throw new ApiError(WRONG_CODE, "验证码错误或已过期");
        }
        smsCodes.remove(phone);
        Account a = byPhone(phone);
        return login(a != null ? a : newAccount(phone, "书友" + phone.substring(7)));
    }

    /** The WeChat openid names the account; the first login creates it. */
    private Object wechatLogin(Req r) throws ApiError {
        String openid = r.required("openid");
        // The access token only has to be present; it is never checked, and the openid alone picks
        // or creates the account. In WeChat's own login an openid is confirmed through its access
        // token, and this code never asks WeChat to do that.
        r.required("accessToken");
        for (Account a : accounts.values()) {
            if (openid.equals(a.openid)) {
                return login(a);
            }
        }
        Account a = newAccount("", "微信书友" + openid.substring(Math.max(0, openid.length() - 4)));
        a.openid = openid;
        return login(a);
    }

    /** Nickname from a JSON body, or avatar from the "file" part of a multipart body. */
    private Object updateInfo(Req r) throws ApiError {
        Account a = user(r);
        if (r.isMultipart()) {
            byte[] image = Media.multipartPart(r.raw, r.contentType, "file");
            if (image == null || image.length == 0) {
                throw new ApiError(BAD_PARAM, "请选择头像图片");
            }
            boolean png = image.length > 4 && image[1] == 'P' && image[2] == 'N' && image[3] == 'G';
            String name = "u" + a.userId + "-" + (avatars.size() + 1) + (png ? ".png" : ".jpg");
            avatars.put(name, image);
            a.avatar = "/files/avatar/" + name;
        } else {
            String nickname = r.required("nickname");
            if (nickname.length() > 20) {
                throw new ApiError(BAD_NICKNAME, "昵称不能超过20个字");
            }
            a.nickname = nickname;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("nickname", a.nickname);
        m.put("avatar", r.host + a.avatar);
        return m;
    }

    Served avatar(String path) {
        byte[] bytes = avatars.get(path.substring(path.lastIndexOf('/') + 1));
        if (bytes == null) {
            return null;
        }
        return new Served(bytes, path.endsWith(".png") ? "image/png" : "image/jpeg");
    }

    private Map<String, Object> userJson(Account a, String host) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", a.userId);
        m.put("nickname", a.nickname);
        m.put("avatar", host + a.avatar);
        return m;
    }

    /** Personal centre; the coins are one per minute read, the change one yuan per thousand coins. */
    private Object center(Req r) throws ApiError {
        Account a = user(r);
        int coins = 0;
        for (int seconds : a.readSeconds.values()) {
            coins += seconds / 60;
        }
        Map<String, Object> info = userJson(a, r.host);
        info.put("phone", a.phone.length() == 11 ? a.phone.substring(0, 3) + "****" + a.phone.substring(7) : "");
        info.put("invitationCode", Integer.toString(a.userId * 7919 + 100000, 36).toUpperCase(Locale.ROOT));
        List<Map<String, Object>> wallet = new ArrayList<>();
        wallet.add(walletItem("零钱", String.format(Locale.ROOT, "%.2f", coins / 1000.0)));
        wallet.add(walletItem("金币", String.valueOf(coins)));
        Map<String, Object> walletMap = new LinkedHashMap<>();
        walletMap.put("list", wallet);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userInfo", info);
        m.put("wallet", walletMap);
        return m;
    }

    private static Map<String, Object> walletItem(String name, String value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", name);
        m.put("value", value);
        return m;
    }

    /** Deletes the account with its tokens, comments, replies, likes and messages. */
    private Object unregister(Req r) throws ApiError {
        Account a = user(r);
        accounts.remove(a.userId);
        tokens.values().removeIf(o -> o == a);
        comments.removeIf(c -> c.author == a);
        for (Comment c : comments) {
            c.replies.removeIf(reply -> reply.author == a);
            c.likes.remove(a.userId);
        }
        messages.removeIf(m -> m.toUserId == a.userId);
        return empty();
    }

    private Object hobby(Owner o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("gender", o.hobbyGender);
        m.put("categoryIdList", new ArrayList<>(o.hobbyCategories));
        return m;
    }

    private Object hobbyUpdate(Req r) throws ApiError {
        Owner o = owner(r);
        String gender = r.required("gender");
        if (!gender.equals("male") && !gender.equals("female")) {
            throw new ApiError(BAD_PARAM, "性别只能是 male 或 female");
        }
        o.hobbyGender = gender;
        o.hobbyCategories = r.list("categoryIdList");
        return hobby(o);
    }

    // ---------------------------------------------------------------- shelf and history

    private long lastActivity(Owner o, int articleId) {
        long[] record = o.history.get(articleId);
        return Math.max(o.shelf.getOrDefault(articleId, 0L), record == null ? 0 : record[1]);
    }

    private Object shelfList(Req r) throws ApiError {
        Owner o = owner(r);
        List<Integer> ids = new ArrayList<>(o.shelf.keySet());
        ids.sort(Comparator.comparingLong((Integer id) -> -lastActivity(o, id)));
        int lastRead = -1;
        long lastReadAt = 0;
        for (int id : ids) {
            long[] record = o.history.get(id);
            if (record != null && record[1] > lastReadAt) {
                lastRead = id;
                lastReadAt = record[1];
            }
        }
        String today = today();
        List<Map<String, Object>> list = new ArrayList<>();
        for (int id : ids) {
            Book b = library.byId.get(id);
            long[] record = o.history.get(id);
            Chapter readChapter = record == null ? null : library.chapters.get((int) record[0]);
            Map<String, Object> m = library.card(b, r.host);
            m.put("todayUpdated", Instant.ofEpochSecond(b.updateTime).atZone(ZoneId.systemDefault()).toLocalDate().toString().equals(today));
            m.put("lastChapterName", b.chapters.get(b.chapters.size() - 1).title);
            m.put("chapterCount", b.chapters.size());
            m.put("readChapterNum", readChapter == null ? 0 : readChapter.order);
            m.put("lastRead", id == lastRead);
            list.add(m);
        }
        return page(list, r);
    }

    private Map<String, Object> page(List<Map<String, Object>> all, Req r) {
        int pageNum = r.integer("pageNum", 1);
        int pageSize = r.integer("pageSize", 10);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", Library.page(all, pageNum, pageSize));
        m.put("totalSize", all.size());
        m.put("pageNum", pageNum);
        m.put("pageSize", pageSize);
        return m;
    }

    private Object shelfAdd(Req r) throws ApiError {
        Owner o = owner(r);
        Book b = library.book(r.required("articleId"));
        if (!o.shelf.containsKey(b.articleId)) {
            o.shelf.put(b.articleId, now());
            b.dailyCollectNum++;
            b.totalCollectNum++;
        }
        return empty();
    }

    private Object shelfRemove(Req r) throws ApiError {
        Owner o = owner(r);
        for (String id : r.list("articleIdList")) {
            o.shelf.remove(parse(id));
        }
        return empty();
    }

    /** Moves the visitor's shelf into the account. */
    private Object shelfMerge(Req r) throws ApiError {
        Account a = user(r);
        Owner guest = tokens.get(r.required("guestUserToken"));
        if (!(guest instanceof Device)) {
            throw new ApiError(BAD_PARAM, "游客书架不存在");
        }
        int merged = 0;
        for (Map.Entry<Integer, Long> e : guest.shelf.entrySet()) {
            if (a.shelf.putIfAbsent(e.getKey(), e.getValue()) == null) {
                merged++;
            }
        }
        guest.shelf.clear();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("mergedNum", merged);
        return m;
    }

    private Object recordAdd(Req r) throws ApiError {
        Owner o = owner(r);
        Chapter c = library.chapter(r.required("chapterId"));
        o.history.put(c.book.articleId, new long[]{c.id, now()});
        return empty();
    }

    private Object recordList(Req r) throws ApiError {
        Owner o = owner(r);
        List<Integer> ids = new ArrayList<>(o.history.keySet());
        ids.sort(Comparator.comparingLong((Integer id) -> -o.history.get(id)[1]));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int id : ids) {
            long[] record = o.history.get(id);
            Chapter c = library.chapters.get((int) record[0]);
            Map<String, Object> m = library.card(c.book, r.host);
            m.put("lastReadChapterId", c.id);
            m.put("lastReadChapterName", c.title);
            m.put("lastReadAt", format.format(new Date(record[1] * 1000)));
            m.put("inShelf", o.shelf.containsKey(id) ? 1 : 0);
            list.add(m);
        }
        return page(list, r);
    }

    private Object recordRemove(Req r) throws ApiError {
        Owner o = owner(r);
        for (String id : r.list("articleIdList")) {
            o.history.remove(parse(id));
        }
        return empty();
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Adds each chapter's reading seconds to today's total and keeps the book's progress. */
    private Object readingReport(Req r) throws ApiError {
        Owner o = owner(r);
        Book b = library.book(r.required("articleId"));
        int added = 0;
        for (JsonElement e : r.array("chapterList")) {
            JsonObject item = e.getAsJsonObject();
            if (item.has("chapterId") && item.has("readTime")
                    && library.chapters.containsKey(item.get("chapterId").getAsInt()) && item.get("readTime").getAsInt() > 0) {
                added += item.get("readTime").getAsInt();
            }
        }
        o.readSeconds.merge(today(), added, Integer::sum);
        int progress = r.integer("progress", -1);
        if (progress >= 0) {
            o.progress.put(b.articleId, progress);
        }
        return dailyTime(o);
    }

    private Object dailyTime(Req r) throws ApiError {
        return dailyTime(owner(r));
    }

    private Object dailyTime(Owner o) {
        int seconds = o.readSeconds.getOrDefault(today(), 0);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("date", today());
        m.put("readTime", seconds);
        m.put("readMinutes", seconds / 60);
        return m;
    }

    // ---------------------------------------------------------------- comments and messages

    private Comment addComment(Account author, Chapter chapter, String content, long at) {
        Comment c = new Comment();
        c.id = nextCommentId++;
        c.chapter = chapter;
        c.author = author;
        c.content = content;
        c.createdAt = at;
        comments.add(c);
        chapter.book.dailyCommentNum++;
        chapter.book.totalCommentNum++;
        return c;
    }

    /** A like from someone else is an unread "likes" message for the comment's author. */
    private boolean like(Account who, Comment c, long at) {
        boolean added = c.likes.add(who.userId);
        if (added && c.author != who) {
            message(c.author, "likes", who.nickname + " 赞了你的评论：" + c.content, who, c.id, at);
        }
        return added;
    }

    /** A reply from someone else is an unread "comment" message for the comment's author. */
    private void reply(Account who, Comment c, String content, long at) {
        Reply reply = new Reply();
        reply.author = who;
        reply.to = c.author;
        reply.content = content;
        reply.createdAt = at;
        c.replies.add(reply);
        if (c.author != who) {
            message(c.author, "comment", who.nickname + " 回复了你：" + content, who, c.id, at);
        }
    }

    private void message(Account to, String type, String content, Account from, int commentId) {
        message(to, type, content, from, commentId, now());
    }

    private void message(Account to, String type, String content, Account from, int commentId, long at) {
        Message m = new Message();
        m.id = nextMessageId++;
        m.toUserId = to.userId;
        m.type = type;
        m.content = content;
        m.createdAt = at;
        m.from = from;
        m.commentId = commentId;
        messages.add(m);
    }

    private Comment comment(String id) throws ApiError {
        for (Comment c : comments) {
            if (String.valueOf(c.id).equals(id)) {
                return c;
            }
        }
        throw new ApiError(NO_COMMENT, "评论不存在");
    }

    private Map<String, Object> commentJson(Comment c, Account viewer, String host) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("commentId", c.id);
        m.put("articleId", c.chapter.book.articleId);
        m.put("articleName", c.chapter.book.articleName);
        m.put("chapterId", c.chapter.id);
        m.put("chapterName", c.chapter.title);
        m.put("user", userJson(c.author, host));
        m.put("content", c.content);
        m.put("createdAt", c.createdAt);
        m.put("likesNum", c.likes.size());
        m.put("isLikes", viewer != null && c.likes.contains(viewer.userId) ? 1 : 0);
        m.put("replyNum", c.replies.size());
        List<Map<String, Object>> replies = new ArrayList<>();
        for (Reply reply : c.replies) {
            Map<String, Object> rm = new LinkedHashMap<>();
            rm.put("user", userJson(reply.author, host));
            rm.put("replyUser", reply.to.nickname);
            rm.put("content", reply.content);
            rm.put("createdAt", reply.createdAt);
            replies.add(rm);
        }
        m.put("replyList", replies);
        return m;
    }

    /** Comments of a book, newest first. */
    private Object commentList(Req r) throws ApiError {
        Book b = library.book(r.required("articleId"));
        Owner viewer = ownerOrNull(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            if (comments.get(i).chapter.book == b) {
                list.add(commentJson(comments.get(i), viewer instanceof Account ? (Account) viewer : null, r.host));
            }
        }
        return page(list, r);
    }

    private Object commentAdd(Req r) throws ApiError {
        Account a = user(r);
        Chapter c = library.chapter(r.required("chapterId"));
        Comment comment = addComment(a, c, r.required("content"), now());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("commentId", comment.id);
        return m;
    }

    private Object commentReply(Req r) throws ApiError {
        Account a = user(r);
        Comment c = comment(r.required("commentId"));
        reply(a, c, r.required("content"), now());
        return empty();
    }

    private Object likeRoute(Req r, boolean like) throws ApiError {
        Account a = user(r);
        Comment c = comment(r.required("commentId"));
        if (like) {
            like(a, c, now());
        } else {
            c.likes.remove(a.userId);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("likesNum", c.likes.size());
        m.put("isLikes", c.likes.contains(a.userId) ? 1 : 0);
        return m;
    }

    private Object myComments(Req r) throws ApiError {
        Account a = user(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            if (comments.get(i).author == a) {
                list.add(commentJson(comments.get(i), a, r.host));
            }
        }
        return page(list, r);
    }

    /** The comment id comes in "keyword"; only the author may delete. */
    private Object deleteComment(Req r) throws ApiError {
        Account a = user(r);
        Comment c = comment(r.required("keyword"));
        if (c.author != a) {
            throw new ApiError(NO_COMMENT, "只能删除自己的评论");
        }
        comments.remove(c);
        return empty();
    }

    private Object unread(Req r) throws ApiError {
        Account a = user(r);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("commentNum", 0);
        m.put("likesNum", 0);
        m.put("systemNum", 0);
        m.put("otherNum", 0);
        for (Message msg : messages) {
            if (msg.toUserId == a.userId && !msg.read) {
                m.merge(msg.type + "Num", 1, (x, y) -> (Integer) x + (Integer) y);
            }
        }
        return m;
    }

    private Map<String, Object> messageJson(Message msg, String host) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("messageId", msg.id);
        m.put("messageType", msg.type);
        m.put("content", msg.content);
        m.put("createdAt", msg.createdAt);
        m.put("isRead", msg.read ? 1 : 0);
        m.put("commentId", msg.commentId);
        if (msg.from != null) {
            m.put("user", userJson(msg.from, host));
        }
        return m;
    }

    private List<Message> inbox(Account a, String type, boolean unreadOnly) {
        List<Message> list = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message msg = messages.get(i);
            if (msg.toUserId == a.userId && msg.type.equals(type) && !(unreadOnly && msg.read)) {
                list.add(msg);
            }
        }
        list.sort(Comparator.comparingLong((Message msg) -> -msg.createdAt));
        return list;
    }

    /** System or other messages, newest first; listing them marks them read. */
    private Object messageList(Req r) throws ApiError {
        Account a = user(r);
        String type = r.required("messageType");
        if (!type.equals("system") && !type.equals("other")) {
            throw new ApiError(BAD_PARAM, "消息类型不存在");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Message msg : inbox(a, type, false)) {
            list.add(messageJson(msg, r.host));
            msg.read = true;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", list);
        return m;
    }

    private Object unreadList(Req r, String type) throws ApiError {
        Account a = user(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Message msg : inbox(a, type, true)) {
            list.add(messageJson(msg, r.host));
        }
        return page(list, r);
    }

    private Object readAll(Req r, String type) throws ApiError {
        Account a = user(r);
        for (Message msg : inbox(a, type, true)) {
            msg.read = true;
        }
        return empty();
    }

    // ---------------------------------------------------------------- feedback and statistics

    private Map<String, Object> keep(String kind, Req r) {
        Map<String, Object> body = r.bodyMap();
        Owner o = ownerOrNull(r);
        body.put("userId", o instanceof Account ? ((Account) o).userId : 0);
        body.put("receivedAt", now());
        lastReports.put(kind, body);
        return body;
    }

    /** A book request; a signed-in reader gets an "other" message about it. */
    private Object lookingFor(Req r) throws ApiError {
        String name = r.required("articleName");
        keep("findBook", r);
        Owner o = ownerOrNull(r);
        if (o instanceof Account) {
            boolean have = false;
            for (Book b : library.books) {
                have |= b.articleName.equals(name.replace("《", "").replace("》", ""));
            }
            message((Account) o, "other", have ? "《" + name + "》已在书库中，搜索书名即可阅读。"
                    : "已收到你的求书：《" + name + "》，上架后会通知你。", null, 0);
        }
        return empty();
    }

    private Object chapterError(Req r) throws ApiError {
        library.chapter(r.required("chapterId"));
        r.required("errorTitle");
        keep("error", r);
        return empty();
    }

    private Object report(Req r) throws ApiError {
        if (!r.str("articleId").isEmpty()) {
            library.book(r.str("articleId"));
        } else {
            library.chapter(r.required("chapterId"));
        }
        r.required("reportTitle");
        keep("report", r);
        return empty();
    }

    private Object viewsReport(Req r) {
        views += Math.max(0, r.integer("views", 0));
        keep("views", r).put("totalViews", views);
        return empty();
    }

    /** One install id per device. */
    private Object statsInit(Req r) throws ApiError {
        String device = r.required("device");
        Integer id = installIds.get(device);
        if (id == null) {
            id = 100001 + installIds.size();
            installIds.put(device, id);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("installId", id);
        return m;
    }

    private Object statsReport(Req r, String kind) throws ApiError {
        String installId = r.required("installId");
        int received = 0;
        for (JsonElement e : r.array("events")) {
            if (e.isJsonObject()) {
                Map<String, Object> event = ApiServer.plainMap(e.getAsJsonObject());
                event.put("kind", kind);
                event.put("installId", installId);
                statsEvents.add(event);
                received++;
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("received", received);
        return m;
    }
}
