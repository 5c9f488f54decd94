package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import stubserver.ApiServer.ApiError;
import stubserver.ApiServer.Req;
import stubserver.ApiServer.Route;
import stubserver.ApiServer.Served;

/**
 * The catalogue side of the API stand-in: books and chapters, blocks, rankings, search, category
 * browsing, ad placements, app config, and the files the app downloads (chapter index and text,
 * audio, fonts, images, update package, H5 pages).
 */
final class Library {

    static final String NO_BOOK = "20001";
    static final String NO_CHAPTER = "20002";
    private static final String[] PAGES = {"top", "selected", "maleChannel", "femaleChannel", "maleChannelTop",
            "femaleChannelTop", "maleDaily", "femaleDaily", "hotSearch", "articleDetail", "shelf"};

    Users users;
    final JsonObject config;
    private final JsonObject blocks;
    private final JsonObject ads;
    private final JsonArray rankings;
    final List<Book> books;
    final Map<Integer, Book> byId = new HashMap<>();
    final Map<Integer, Chapter> chapters = new HashMap<>();
    private final Map<String, String> categoryNames = new HashMap<>();
    private final Map<String, String> statusNames = new HashMap<>();
    private final Map<String, JsonObject> blockSpecs = new HashMap<>();
    private final Map<String, Integer> blockOffsets = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();

    static final class Book {
        int articleId;
        String articleName;
        String author;
        String gender;
        int categoryId;
        int status;
        String score;
        String bgColor;
        int updatedDaysAgo;
        int hotNum;
        int dailyPopularNum;
        int dailyCollectNum;
        int dailySearchNum;
        int dailyCommentNum;
        String intro;
        /** How the book is shared when not the config's way (books.json "shareType"). */
        String shareType;
        transient int totalPopularNum;
        transient int totalCollectNum;
        transient int totalSearchNum;
        transient int totalCommentNum;
        transient int size;
        transient long updateTime;
        transient List<Chapter> chapters = new ArrayList<>();
    }

    static final class Chapter {
        final int id;
        final int order;
        final Book book;
        final String title;
        final String text;

        Chapter(Book book, int order, String title, String text) {
            this.id = book.articleId * 100 + order;
            this.order = order;
            this.book = book;
            this.title = title;
            this.text = text;
        }
    }

    Library() throws IOException {
        config = json("config.json").getAsJsonObject();
        blocks = json("blocks.json").getAsJsonObject();
        ads = json("ads.json").getAsJsonObject();
        rankings = json("rankings.json").getAsJsonArray();
        books = ApiServer.GSON.fromJson(read("books.json"), new TypeToken<List<Book>>() {
        }.getType());
        long now = Users.now();
        for (Book b : books) {
            byId.put(b.articleId, b);
            b.updateTime = now - b.updatedDaysAgo * 86400L - (b.articleId % 5) * 60L;
            b.totalPopularNum = b.hotNum * 10;
            b.totalCollectNum = b.dailyCollectNum * 30;
            b.totalSearchNum = b.dailySearchNum * 30;
            b.totalCommentNum = b.dailyCommentNum * 20;
            loadChapters(b);
        }
        for (String gender : new String[]{"male", "female"}) {
            for (JsonElement c : config.getAsJsonObject("articleCategory").getAsJsonArray(gender)) {
                categoryNames.put(c.getAsJsonObject().get("id").getAsString(), c.getAsJsonObject().get("name").getAsString());
            }
        }
        for (JsonElement s : config.getAsJsonArray("articleStatus")) {
            statusNames.put(s.getAsJsonObject().get("id").getAsString(), s.getAsJsonObject().get("name").getAsString());
        }
        for (Map.Entry<String, JsonElement> page : blocks.entrySet()) {
            JsonArray list = page.getValue().getAsJsonObject().getAsJsonArray("blockList");
            if (list != null) {
                for (JsonElement spec : list) {
                    blockSpecs.put(spec.getAsJsonObject().get("id").getAsString(), spec.getAsJsonObject());
                }
            }
        }
    }

    private static String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(ApiServer.DATA, name).toPath()), StandardCharsets.UTF_8);
    }

    private static JsonElement json(String name) throws IOException {
        return JsonParser.parseString(read(name));
    }

    /** Chapters come from novels/<articleId>.txt: "# title" starts a chapter, other lines are paragraphs. */
    private void loadChapters(Book b) throws IOException {
        String title = null;
        StringBuilder text = new StringBuilder();
        List<String> lines = new ArrayList<>(List.of(read("novels/" + b.articleId + ".txt").split("\n")));
        lines.add("# ");
        for (String line : lines) {
            line = line.trim();
            if (line.startsWith("#")) {
                if (title != null) {
                    Chapter c = new Chapter(b, b.chapters.size() + 1, title, text.toString().trim());
                    b.chapters.add(c);
                    chapters.put(c.id, c);
                    b.size += c.text.replace("\n", "").length();
                }
                title = line.substring(1).trim();
                text.setLength(0);
            } else if (!line.isEmpty()) {
                text.append(line).append('\n');
            }
        }
    }

    void register(Map<String, Route> routes) {
        routes.put("/api/v1/setting/queryConfig", this::config);
        routes.put("/api/v1/setting/aboutUs", this::aboutUs);
        routes.put("/api/v1/setting/version", this::version);
        routes.put("/api/v1/ad/area", this::adArea);
        for (String page : PAGES) {
            routes.put("/api/v1/block/" + page, r -> page(page, r));
        }
        routes.put("/api/v1/block/newcomer", this::newcomer);
        routes.put("/api/v1/block/pagingList", this::pagingList);
        routes.put("/api/v1/block/articleList", this::refreshBlock);
        routes.put("/api/v1/ranking/list", this::rankingList);
        routes.put("/api/v1/ranking/detail", this::rankingDetail);
        routes.put("/api/v1/article/search", this::search);
        routes.put("/api/v1/article/byCategory", this::byCategory);
        routes.put("/api/v1/article/detail", this::detail);
        routes.put("/api/v1/chapter/audioList", this::audioList);
    }

    // ---------------------------------------------------------------- lookups and JSON pieces

    Book book(String articleId) throws ApiError {
        try {
            Book b = byId.get(Integer.parseInt(articleId));
            if (b != null) {
                return b;
            }
        } catch (NumberFormatException ignored) {
        }
        throw new ApiError(NO_BOOK, "书籍不存在");
    }

    Chapter chapter(String chapterId) throws ApiError {
        try {
            Chapter c = chapters.get(Integer.parseInt(chapterId));
            if (c != null) {
                return c;
            }
        } catch (NumberFormatException ignored) {
        }
        throw new ApiError(NO_CHAPTER, "章节不存在");
    }

    String categoryName(Book b) {
        return categoryNames.getOrDefault(String.valueOf(b.categoryId), "");
    }

    String statusName(Book b) {
        return statusNames.getOrDefault(String.valueOf(b.status), "");
    }

    static String cover(Book b, String host) {
        return host + "/files/img/cover-" + b.articleId + ".png";
    }

    /** A picture named in the data files: a full URL stays as it is, a bare name is served here. */
    static String image(String name, String host) {
        return name.startsWith("http") ? name : host + "/files/img/" + name + ".png";
    }

    /** The fields every book list item carries. */
    Map<String, Object> card(Book b, String host) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("articleId", b.articleId);
        m.put("articleName", b.articleName);
        m.put("author", b.author);
        m.put("cover", cover(b, host));
        m.put("intro", b.intro);
        m.put("categoryId", b.categoryId);
        m.put("categoryName", categoryName(b));
        m.put("status", b.status);
        m.put("statusName", statusName(b));
        m.put("size", b.size);
        m.put("score", b.score);
        m.put("hotNum", b.hotNum);
        m.put("dailyPopularNum", b.dailyPopularNum);
        m.put("dailyCollectNum", b.dailyCollectNum);
        m.put("dailySearchNum", b.dailySearchNum);
        m.put("dailyCommentNum", b.dailyCommentNum);
        return m;
    }

    private List<Map<String, Object>> cards(List<Book> list, String host) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Book b : list) {
            out.add(card(b, host));
        }
        return out;
    }

    private static boolean knownOrder(String order) {
        return List.of("hot_num", "daily_popular_num", "daily_collect_num", "daily_search_num",
                "daily_comment_num", "update_time").contains(order);
    }

    private static long value(Book b, String order) {
        switch (order) {
            case "daily_popular_num":
                return b.dailyPopularNum;
            case "daily_collect_num":
                return b.dailyCollectNum;
            case "daily_search_num":
                return b.dailySearchNum;
            case "daily_comment_num":
                return b.dailyCommentNum;
            case "update_time":
                return b.updateTime;
            default:
                return b.hotNum;
        }
    }

    /**
     * Books matching a spec's gender, categoryId and status (each optional), and any of the given
     * category ids when that set is not empty, minus the excluded ids; ordered by the spec's field,
     * highest first.
     */
    private List<Book> pool(JsonObject spec, Set<String> categoryIds, Set<Integer> exclude) {
        String gender = spec.has("gender") ? spec.get("gender").getAsString() : "";
        String order = spec.has("order") ? spec.get("order").getAsString() : "hot_num";
        List<Book> out = new ArrayList<>();
        for (Book b : books) {
            if (!gender.isEmpty() && !gender.equals(b.gender)
                    || spec.has("categoryId") && spec.get("categoryId").getAsInt() != b.categoryId
                    || spec.has("status") && spec.get("status").getAsInt() != b.status
                    || !categoryIds.isEmpty() && !categoryIds.contains(String.valueOf(b.categoryId))
                    || exclude.contains(b.articleId)) {
                continue;
            }
            out.add(b);
        }
        out.sort(Comparator.comparingLong((Book b) -> -value(b, order)).thenComparingInt(b -> b.articleId));
        return out;
    }

    static <T> List<T> page(List<T> all, int pageNum, int pageSize) {
        int from = Math.max(0, (Math.max(pageNum, 1) - 1) * Math.max(pageSize, 1));
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + Math.max(pageSize, 1), all.size())));
    }

    private static Map<String, Object> pageData(List<Map<String, Object>> list, int total, int pageNum, int pageSize) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", list);
        m.put("totalSize", total);
        m.put("pageNum", pageNum);
        m.put("pageSize", pageSize);
        return m;
    }

    private Set<Integer> shelfOf(Req r) {
        Users.Owner owner = users.ownerOrNull(r);
        return owner == null ? new HashSet<>() : new HashSet<>(owner.shelf.keySet());
    }

    private JsonObject blockSpec(String blockId) throws ApiError {
        JsonObject spec = blockSpecs.get(blockId);
        if (spec == null) {
            throw new ApiError(Users.BAD_PARAM, "板块不存在");
        }
        return spec;
    }

    private Set<Integer> excludeFor(JsonObject spec, Req r) {
        return spec.has("excludeShelf") && spec.get("excludeShelf").getAsBoolean() ? shelfOf(r) : new HashSet<>();
    }

    private Map<String, Object> block(JsonObject spec, Req r) {
        List<Book> pool = pool(spec, new HashSet<>(), excludeFor(spec, r));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", spec.get("id").getAsInt());
        m.put("title", spec.get("title").getAsString());
        m.put("subTitle", spec.has("subTitle") ? spec.get("subTitle").getAsString() : "");
        m.put("itemType", spec.get("itemType").getAsInt());
        m.put("enableRefresh", spec.has("enableRefresh") ? spec.get("enableRefresh").getAsInt() : 0);
        String recomType = spec.has("recomType") ? spec.get("recomType").getAsString() : "";
        m.put("recomType", recomType);
        if ("HP".equals(recomType)) {
            Map<String, Object> paging = new LinkedHashMap<>();
            paging.put("pageNum", 1);
            paging.put("pageSize", 10);
            paging.put("list", cards(page(pool, 1, 10), r.host));
            m.put("articleList", new ArrayList<>());
            m.put("pagingList", paging);
        } else {
            m.put("articleList", cards(page(pool, 1, spec.get("size").getAsInt()), r.host));
        }
        return m;
    }

    private List<Map<String, Object>> banners(JsonObject page, Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (!page.has("bannerList")) {
            return out;
        }
        for (JsonElement e : page.getAsJsonArray("bannerList")) {
            JsonObject spec = e.getAsJsonObject();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("type", spec.get("type").getAsString());
            m.put("color", spec.get("color").getAsString());
            m.put("cover", spec.has("cover") ? image(spec.get("cover").getAsString(), r.host) : "");
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement id : spec.getAsJsonArray("articleIds")) {
                Book b = byId.get(id.getAsInt());
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("articleId", b.articleId);
                item.put("articleName", b.articleName);
                item.put("cover", cover(b, r.host));
                list.add(item);
            }
            m.put("articleList", list);
            out.add(m);
        }
        return out;
    }

    // ---------------------------------------------------------------- blocks

    private Object page(String name, Req r) {
        JsonObject page = blocks.getAsJsonObject(name);
        List<Map<String, Object>> blockList = new ArrayList<>();
        for (JsonElement spec : page.getAsJsonArray("blockList")) {
            blockList.add(block(spec.getAsJsonObject(), r));
        }
        List<Map<String, Object>> fixed = new ArrayList<>();
        if (page.has("fixedList")) {
            for (JsonElement e : page.getAsJsonArray("fixedList")) {
                Map<String, Object> m = ApiServer.plainMap(e.getAsJsonObject());
                m.put("cover", image((String) m.get("cover"), r.host));
                fixed.add(m);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("blockList", blockList);
        data.put("bannerList", banners(page, r));
        data.put("fixedList", fixed);
        return data;
    }

    /** "换一批": the next batch of the block's books, moving on by one batch each call. */
    private Object refreshBlock(Req r) throws ApiError {
        String blockId = r.required("blockId");
        JsonObject spec = blockSpec(blockId);
        List<Book> pool = pool(spec, new HashSet<>(), excludeFor(spec, r));
        int size = spec.has("size") ? spec.get("size").getAsInt() : 10;
        if (pool.isEmpty()) {
            return new ArrayList<>();
        }
        int offset = (blockOffsets.getOrDefault(blockId, 0) + size) % pool.size();
        blockOffsets.put(blockId, offset);
        List<Book> batch = new ArrayList<>();
        for (int i = 0; i < Math.min(size, pool.size()); i++) {
            batch.add(pool.get((offset + i) % pool.size()));
        }
        return cards(batch, r.host);
    }

    private Object pagingList(Req r) throws ApiError {
        JsonObject spec = blockSpec(r.required("blockId"));
        int pageNum = r.integer("pageNum", 1);
        int pageSize = r.integer("pageSize", 10);
        List<Book> pool = pool(spec, new HashSet<>(), excludeFor(spec, r));
        return pageData(cards(page(pool, pageNum, pageSize), r.host), pool.size(), pageNum, pageSize);
    }

    /** Newcomer rankings, narrowed to the reader's preferred categories when any are sent. */
    private Object newcomer(Req r) {
        JsonObject page = blocks.getAsJsonObject("newcomer");
        Set<String> categoryIds = new HashSet<>(r.list("categoryIdList"));
        List<Map<String, Object>> rankingList = new ArrayList<>();
        for (JsonElement e : page.getAsJsonArray("rankingList")) {
            JsonObject spec = e.getAsJsonObject();
            List<Book> pool = pool(spec, categoryIds, new HashSet<>());
            if (pool.isEmpty()) {
                pool = pool(spec, new HashSet<>(), new HashSet<>());
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", spec.get("name").getAsString());
            m.put("list", cards(page(pool, 1, spec.get("size").getAsInt()), r.host));
            rankingList.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("rankingList", rankingList);
        data.put("bannerList", banners(page, r));
        return data;
    }

    // ---------------------------------------------------------------- rankings, search, category

    private static JsonObject genderSpec(String gender, String order) {
        JsonObject spec = new JsonObject();
        if (!gender.isEmpty()) {
            spec.addProperty("gender", gender);
        }
        spec.addProperty("order", order);
        return spec;
    }

    private Object rankingList(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : rankings) {
            String order = e.getAsJsonObject().get("order").getAsString();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("order", order);
            m.put("name", e.getAsJsonObject().get("name").getAsString());
            m.put("list", cards(page(pool(genderSpec(r.str("gender"), order), new HashSet<>(), new HashSet<>()), 1, 3), r.host));
            list.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("rankingList", list);
        return data;
    }

    private Object rankingDetail(Req r) throws ApiError {
        String order = r.required("order");
        if (!knownOrder(order)) {
            throw new ApiError(Users.BAD_PARAM, "排行榜不存在");
        }
        int pageNum = r.integer("pageNum", 1);
        int pageSize = r.integer("pageSize", 10);
        List<Book> pool = pool(genderSpec(r.str("gender"), order), new HashSet<>(), new HashSet<>());
        return pageData(cards(page(pool, pageNum, pageSize), r.host), pool.size(), pageNum, pageSize);
    }

    /** Matches in the name come first, then in the author, then in the intro; each hit counts as a search of that book. */
    private Object search(Req r) {
        String keyword = r.str("keyword").toLowerCase(Locale.ROOT);
        int pageNum = r.integer("pageNum", 1);
        int pageSize = r.integer("pageSize", 20);
        List<Book> hits = new ArrayList<>();
        if (!keyword.isEmpty()) {
            for (Book b : books) {
                if (b.articleName.toLowerCase(Locale.ROOT).contains(keyword) || b.author.toLowerCase(Locale.ROOT).contains(keyword)
                        || b.intro.toLowerCase(Locale.ROOT).contains(keyword)) {
                    hits.add(b);
                    b.dailySearchNum++;
                    b.totalSearchNum++;
                }
            }
        }
        hits.sort(Comparator.comparingInt((Book b) -> b.articleName.toLowerCase(Locale.ROOT).contains(keyword) ? 0
                : b.author.toLowerCase(Locale.ROOT).contains(keyword) ? 1 : 2).thenComparingInt(b -> -b.hotNum));
        return pageData(cards(page(hits, pageNum, pageSize), r.host), hits.size(), pageNum, pageSize);
    }

    private Object byCategory(Req r) {
        String gender = r.str("gender");
        Set<String> categoryIds = new HashSet<>(r.list("categoryIdList"));
        Set<String> statusIds = new HashSet<>(r.list("statusIdList"));
        int pageNum = r.integer("pageNum", 1);
        int pageSize = r.integer("pageSize", 10);
        List<Book> found = new ArrayList<>();
        for (Book b : pool(genderSpec(gender, "hot_num"), categoryIds, new HashSet<>())) {
            if (statusIds.isEmpty() || statusIds.contains(String.valueOf(b.status))) {
                found.add(b);
            }
        }
        return pageData(cards(page(found, pageNum, pageSize), r.host), found.size(), pageNum, pageSize);
    }

    // ---------------------------------------------------------------- book detail and audio

    /** Book detail; each call counts as a view. */
    private Object detail(Req r) throws ApiError {
        Book b = book(r.required("articleId"));
        b.dailyPopularNum++;
        b.totalPopularNum++;
        Chapter last = b.chapters.get(b.chapters.size() - 1);
        JsonObject share = config.getAsJsonObject("share");
        String base = r.host + "/files/novel/" + b.articleId + "/";
        Map<String, Object> m = card(b, r.host);
        m.put("bgCover", r.host + "/files/img/bg-" + b.articleId + ".png");
        m.put("bgColor", b.bgColor);
        m.put("totalPopularNum", b.totalPopularNum);
        m.put("totalCollectNum", b.totalCollectNum);
        m.put("totalSearchNum", b.totalSearchNum);
        m.put("totalCommentNum", b.totalCommentNum);
        m.put("dailyCollectNum", b.dailyCollectNum);
        m.put("dailySearchNum", b.dailySearchNum);
        m.put("dailyCommentNum", b.dailyCommentNum);
        m.put("hot_num", b.hotNum);
        m.put("chapterCount", b.chapters.size());
        m.put("lastChapterId", last.id);
        m.put("lastChapterName", last.title);
        m.put("lastChapterOrder", last.order);
        m.put("lastChapterUpdateTime", b.updateTime);
        m.put("chapterUrl", base + "index.json");
        m.put("chapterContentUrl", base);
        m.put("chapterAudioUrl", r.host + "/files/audio/");
        m.put("enableArticleAudio", 1);
        m.put("enableComment", 1);
        m.put("enableCopyright", 0);
        m.put("copyrightContent", "");
        m.put("enableQuickReading", 1);
        m.put("inShelf", shelfOf(r).contains(b.articleId) ? 1 : 0);
        m.put("articleShareType", b.shareType != null ? b.shareType : share.get("articleShareType").getAsString());
        m.put("articleShareUrl", r.host + "/h5/" + share.get("sharePage").getAsString() + "?articleId=" + b.articleId);
        Map<String, Object> local = new LinkedHashMap<>();
        local.put("title", "《" + b.articleName + "》");
        local.put("desc", share.get("desc").getAsString());
        local.put("qrCode", r.host + "/files/img/qr-" + b.articleId + ".png");
        m.put("articleShareLocal", local);
        m.put("articleShareThirdPartyList", share.get("articleShareThirdPartyList"));
        return m;
    }

    private Object audioList(Req r) throws ApiError {
        Chapter c = chapter(r.required("chapterId"));
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("chapterId", c.id);
        item.put("chapterName", c.title);
        item.put("audioUrl", r.host + "/files/audio/" + c.id + ".wav");
        item.put("duration", 2);
        List<Object> list = new ArrayList<>();
        list.add(item);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return data;
    }

    // ---------------------------------------------------------------- settings and ads

    private Object config(Req r) {
        Map<String, Object> m = new LinkedHashMap<>();
        String agreement = r.host + "/h5/" + config.get("agreementPage").getAsString();
        String privacy = r.host + "/h5/" + config.get("privacyPage").getAsString();
        m.put("androidUserAgreementUrl", agreement);
        m.put("androidPrivacyAgreementUrl", privacy);
        m.put("iOSUserAgreementUrl", agreement);
        m.put("iOSPrivacyAgreementUrl", privacy);
        m.put("loginType", config.get("loginType"));
        List<Map<String, Object>> domains = new ArrayList<>();
        for (JsonElement host : config.getAsJsonArray("domainList")) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("host", host.getAsString());
            domains.add(d);
        }
        m.put("domainList", domains);
        m.put("articleCategory", config.get("articleCategory"));
        m.put("articleStatus", config.get("articleStatus"));
        List<Map<String, Object>> fonts = new ArrayList<>();
        for (JsonElement e : config.getAsJsonArray("fontList")) {
            File file = new File(e.getAsJsonObject().get("file").getAsString());
            if (file.isFile()) {
                Map<String, Object> f = new LinkedHashMap<>();
                f.put("id", e.getAsJsonObject().get("id").getAsInt());
                f.put("name", e.getAsJsonObject().get("name").getAsString());
                f.put("url", r.host + "/files/font/" + file.getName());
                f.put("sizeStr", String.format(Locale.ROOT, "%.2fM", file.length() / 1048576.0));
                fonts.add(f);
            }
        }
        m.put("fontList", fonts);
        m.put("reportList", config.get("reportList"));
        m.put("errorList", config.get("errorList"));
        m.put("share", config.get("share"));
        return m;
    }

    private Object aboutUs(Req r) {
        Map<String, Object> m = ApiServer.plainMap(config.getAsJsonObject("aboutUs"));
        m.put("aboutUsLogo", image((String) m.get("aboutUsLogo"), r.host));
        return m;
    }

    private Object version(Req r) {
        JsonObject v = config.getAsJsonObject("version");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("version", v.get("version").getAsString());
        m.put("remark", v.get("remark").getAsString());
        m.put("forceUpdate", v.get("forceUpdate").getAsBoolean());
        m.put("url", r.host + "/files/apk/" + v.get("apk").getAsString());
        return m;
    }

    /** Sets the placement of an area alias (an entry of ads.json) and returns the one it replaces. */
    JsonObject placeAd(String area, JsonObject spec) {
        JsonObject old = ads.getAsJsonObject(area);
        ads.add(area, spec);
        return old;
    }

    /** The placement of an area alias; an unknown alias has no ads. */
    private Object adArea(Req r) throws ApiError {
        String area = r.required("area");
        JsonObject spec = ads.has(area) ? ads.getAsJsonObject(area) : new JsonObject();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("alias", area);
        for (String key : new String[]{"duration", "firstInterval", "regularInterval", "displayCount", "readingDuration"}) {
            m.put(key, spec.has(key) ? spec.get(key).getAsInt() : 0);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        if (spec.has("list")) {
            for (JsonElement e : spec.getAsJsonArray("list")) {
                Map<String, Object> ad = ApiServer.plainMap(e.getAsJsonObject());
                if (ad.containsKey("cover")) {
                    ad.put("cover", image((String) ad.get("cover"), r.host));
                }
                list.add(ad);
            }
        }
        m.put("list", list);
        return m;
    }

    // ---------------------------------------------------------------- files

    Served file(String path) throws IOException {
        String[] parts = path.substring(1).split("/");
        String last = parts[parts.length - 1];
        if (parts[0].equals("h5") && parts.length == 2 && last.matches("[\\w.-]+")) {
            File f = new File(new File(ApiServer.DATA, "h5"), last);
            return f.isFile() ? new Served(Files.readAllBytes(f.toPath()), "text/html; charset=utf-8") : null;
        }
        if (parts.length == 4 && parts[1].equals("novel")) {
            Book b = byId.get(parseInt(parts[2]));
            if (b == null) {
                return null;
            }
            if (last.equals("index.json")) {
                Map<String, String> index = new LinkedHashMap<>();
                for (Chapter c : b.chapters) {
                    index.put(String.valueOf(c.id), c.title);
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("articleId", b.articleId);
                m.put("chapters", index);
                return jsonFile(m);
            }
            Chapter c = chapters.get(parseInt(last.replace(".json", "")));
            return c == null || c.book != b ? null : jsonFile(Media.encryptChapter(c.text, ""));
        }
        if (parts.length != 3) {
            return null;
        }
        switch (parts[1]) {
            case "audio": {
                Chapter c = chapters.get(parseInt(last.replace(".wav", "")));
                return c == null ? null : new Served(Media.wav(c.id, 2), "audio/wav");
            }
            case "font":
                for (JsonElement e : config.getAsJsonArray("fontList")) {
                    File f = new File(e.getAsJsonObject().get("file").getAsString());
                    if (f.getName().equals(last) && f.isFile()) {
                        return new Served(Files.readAllBytes(f.toPath()), "font/ttf");
                    }
                }
                return null;
            case "img":
                return last.endsWith(".png") ? new Served(image(last.substring(0, last.length() - 4)), "image/png") : null;
            case "apk": {
                JsonObject v = config.getAsJsonObject("version");
                return last.equals(v.get("apk").getAsString())
                        ? new Served(Media.apk(v.get("version").getAsString()), "application/vnd.android.package-archive") : null;
            }
            default:
                return null;
        }
    }

    private static Served jsonFile(Object o) {
        return new Served(ApiServer.GSON.toJson(o).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Covers take their book's colour; other pictures a colour picked from the name. */
    private byte[] image(String name) {
        return images.computeIfAbsent(name, n -> {
            int[] palette = {0x3d7bd9, 0xc05c7e, 0x2d6a4f, 0xe07a5f, 0x6d597a, 0x8a3b22, 0x1d5c7a, 0x9c6644};
            int color = palette[Math.floorMod(n.hashCode(), palette.length)];
            String[] p = n.split("-");
            Book b = p.length == 2 ? byId.get(parseInt(p[1])) : null;
            if (b != null && (p[0].equals("cover") || p[0].equals("bg"))) {
                color = Integer.parseInt(b.bgColor.substring(1), 16);
                return p[0].equals("cover") ? Media.png(180, 240, color) : Media.png(360, 200, color);
            }
            return n.startsWith("banner") ? Media.png(360, 150, color) : Media.png(96, 96, color);
        });
    }
}
