/*
 * Builds each endpoint URL as a string constant, HOST plus a path under /api/v1, grouped by area.
 * host() picks the host. HOST and every URL are static finals computed together when the class
 * loads. So a host stored under HOST_KEY afterwards changes nothing until a new process loads the
 * class again.
 */
package com.valrovel.baseutils;

import android.text.TextUtils;

/**
 * Full endpoint URLs of the API. The host is the one the splash probe stored under HOST_KEY, or
 * the first ApiHosts entry when none is stored yet; it is read once, when this class loads.
 */
public class ApiUrls {

    /**
     * Must stay declared above every URL constant. Static fields initialize in textual order, and
     * HOST is not a compile-time constant because it comes from a method call. A URL declared
     * earlier would read it as null and begin with "null/api/v1/...".
     */
    private static final String HOST = host();

    /**
     * Treats a null stored value and an empty one alike. With nothing stored it returns
     * ApiHosts.apiHosts.get(0). A stored host is used as is, with no check of its form or of a
     * trailing slash.
     */
    private static String host() {
        String host = SpUtils.getString2(AppConstants.HOST_KEY, "");
        return TextUtils.isEmpty(host) ? ApiHosts.apiHosts.get(0) : host;
    }

    // 账号与设备
    public static final String PASSWORD_LOGIN_URL = HOST + "/api/v1/user/passwordLogin";
    public static final String PASSWORD_REGISTER_URL = HOST + "/api/v1/user/passwordRegister";
    public static final String PASSWORD_RESET_URL = HOST + "/api/v1/user/passwordReset";
    public static final String SMS_LOGIN_URL = HOST + "/api/v1/user/smsLogin";
    public static final String SMS_SEND_URL = HOST + "/api/v1/sms/send";
    public static final String OPERATOR_LOGIN_URL = HOST + "/api/v1/user/operatorLogin";
    public static final String WECHAT_LOGIN_URL = HOST + "/api/v1/user/wechatLogin";
    public static final String DEVICE_REGISTER_URL = HOST + "/api/v1/device/register";
    public static final String UPDATE_DEVICE_TOKEN_URL = HOST + "/api/v1/device/updateToken";
    public static final String UPDATE_USER_INFO_URL = HOST + "/api/v1/user/updateInfo";
    public static final String USER_CENTER_URL = HOST + "/api/v1/user/center";
    public static final String UNREGISTER_URL = HOST + "/api/v1/user/unregister";

    // 书城板块
    public static final String TOP_BLOCK_URL = HOST + "/api/v1/block/top";
    public static final String SELECTED_BLOCK_URL = HOST + "/api/v1/block/selected";
    public static final String MALE_CHANNEL_URL = HOST + "/api/v1/block/maleChannel";
    public static final String FEMALE_CHANNEL_URL = HOST + "/api/v1/block/femaleChannel";
    /**
     * The Top variants are separate paths, such as maleChannelTop, not a parameter on the channel
     * URLs above.
     */
    public static final String MALE_CHANNEL_TOP_URL = HOST + "/api/v1/block/maleChannelTop";
    public static final String FEMALE_CHANNEL_TOP_URL = HOST + "/api/v1/block/femaleChannelTop";
    public static final String MALE_DAILY_URL = HOST + "/api/v1/block/maleDaily";
    public static final String FEMALE_DAILY_URL = HOST + "/api/v1/block/femaleDaily";
    public static final String NEWCOMER_BLOCK_URL = HOST + "/api/v1/block/newcomer";
    public static final String HOT_SEARCH_URL = HOST + "/api/v1/block/hotSearch";
    /**
     * Lives under /block, not /article. ARTICLE_BY_ID_URL is the /article/detail endpoint, so the
     * two detail URLs are not interchangeable.
     */
    public static final String ARTICLE_DETAIL_URL = HOST + "/api/v1/block/articleDetail";
    public static final String BLOCK_SHELF_URL = HOST + "/api/v1/block/shelf";
    public static final String PAGING_LIST_BLOCK_URL = HOST + "/api/v1/block/pagingList";
    public static final String ARTICLE_LIST_BLOCK_URL = HOST + "/api/v1/block/articleList";

    // 设置、广告、偏好
    public static final String AD_BASE_URL = HOST + "/api/v1/ad/area";
    public static final String CONFIG_URL = HOST + "/api/v1/setting/queryConfig";
    public static final String ABOUT_US_URL = HOST + "/api/v1/setting/aboutUs";
    public static final String VERSION_QUERY_URL = HOST + "/api/v1/setting/version";
    public static final String HOBBY_UPDATE_URL = HOST + "/api/v1/hobby/update";
    public static final String HOBBY_QUERY_URL = HOST + "/api/v1/hobby/query";

    // 书籍、排行、搜索、反馈
    public static final String RANKING_LIST_URL = HOST + "/api/v1/ranking/list";
    public static final String RANKING_DETAIL_URL = HOST + "/api/v1/ranking/detail";
    public static final String SEARCH_ARTICLE_URL = HOST + "/api/v1/article/search";
    public static final String ARTICLE_BY_CATEGORY_URL = HOST + "/api/v1/article/byCategory";
    /**
     * The name says by id, but the path is /article/detail.
     */
    public static final String ARTICLE_BY_ID_URL = HOST + "/api/v1/article/detail";
    public static final String CHAPTER_AUDIO_LIST_URL = HOST + "/api/v1/chapter/audioList";
    public static final String LOOKING_FOR_URL = HOST + "/api/v1/feedback/lookingFor";
    /**
     * Goes to /feedback/chapterError; the name does not show the chapter part.
     */
    public static final String USER_ERROR_URL = HOST + "/api/v1/feedback/chapterError";
    public static final String USER_REPORT_URL = HOST + "/api/v1/feedback/report";

    // 书架、阅读记录、阅读时长
    public static final String SHELF_BASE_URL = HOST + "/api/v1/shelf/list";
    public static final String SHELF_ADD_URL = HOST + "/api/v1/shelf/add";
    public static final String SHELF_REMOVE_URL = HOST + "/api/v1/shelf/remove";
    public static final String SHELF_MERGE_URL = HOST + "/api/v1/shelf/merge";
    /**
     * Despite the name, this points into the reading-record group at /record/add, not a chapter
     * path.
     */
    public static final String ADD_CHAPTER_URL = HOST + "/api/v1/record/add";
    /**
     * Despite BASE in their names, this, SHELF_BASE_URL, COMMENT_BASE_URL and AD_BASE_URL each
     * hold a complete path with no trailing slash. Anything a caller appends needs its own
     * separator.
     */
    public static final String READING_RECORD_BASE_URL = HOST + "/api/v1/record/list";
    public static final String READING_RECORD_REMOVE_URL = HOST + "/api/v1/record/remove";
    public static final String READING_REPORT_URL = HOST + "/api/v1/reading/report";
    public static final String DAILY_READ_TIME_URL = HOST + "/api/v1/reading/dailyTime";
    public static final String VIEWS_REPORT_URL = HOST + "/api/v1/stats/views";

    // 评论与消息
    public static final String COMMENT_BASE_URL = HOST + "/api/v1/comment/list";
    /**
     * Points at /comment/add, while REPLY_COMMENT_URL uses /comment/reply, so the two reply names
     * map to different paths.
     */
    public static final String REPLY_CHAPTER_URL = HOST + "/api/v1/comment/add";
    public static final String REPLY_COMMENT_URL = HOST + "/api/v1/comment/reply";
    public static final String LIKES_URL = HOST + "/api/v1/comment/like";
    public static final String UNLIKES_URL = HOST + "/api/v1/comment/unlike";
    /**
     * Points at /comment/mine; the general comment list is COMMENT_BASE_URL at /comment/list.
     */
    public static final String COMMENT_LIST_URL = HOST + "/api/v1/comment/mine";
    public static final String DELETE_COMMENT_URL = HOST + "/api/v1/comment/delete";
    public static final String UNREAD_MESSAGE_URL = HOST + "/api/v1/message/unread";
    public static final String MESSAGE_LIST_URL = HOST + "/api/v1/message/list";
    public static final String MESSAGE_COMMENT_LIST_URL = HOST + "/api/v1/message/comments";
    public static final String MESSAGE_LIKES_LIST_URL = HOST + "/api/v1/message/likes";
    /**
     * The read-all endpoints split by kind, comments here and likes below, matching
     * MESSAGE_COMMENT_LIST_URL and MESSAGE_LIKES_LIST_URL.
     */
    public static final String UPDATE_ALL_COMMENT_READ_URL = HOST + "/api/v1/message/readAllComments";
    public static final String UPDATE_ALL_LIKES_READ_URL = HOST + "/api/v1/message/readAllLikes";
}
