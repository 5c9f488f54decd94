package com.valrovel.baseutils;

/**
 * Keys of the values kept in SpUtils, plus two plain constants.
 */
public class AppConstants {

    /**
     * Code of a normal response; any other code makes the base screens show the server message.
     */
    public static final String DEFAULT_VALUE = "0";

    /**
     * Placeholder: the app id of the WeChat open platform account goes here.
     */
    public static final String WECHAT_APP_ID = "wx0000000000000000";

    public static final String VERSION_KEY = "version_key";
    public static final String VISITOR_TOKEN_KEY = "visitor_token_key";
    public static final String DEVICE_TOKEN_KEY = "device_token_key";
    public static final String HOST_KEY = "host_key";
    public static final String HOST_LIST_KEY = "host_list_key";
    public static final String USER_AGREEMENT_URL_KEY = "user_agreement_url_key";
    public static final String PRIVACY_AGREEMENT_URL_KEY = "privacy_agreement_url_key";
    public static final String LOGIN_TYPE_KEY = "login_type_key";
    public static final String IS_FIRST_KEY = "is_first_key";
    public static final String IS_NEW_DEVICE_KEY = "is_new_device_key";
    public static final String LOGIN_DAYS_KEY = "login_days_key";
    public static final String FONT_NAME_KEY = "font_name_key";
    public static final String FONT_PATH_KEY = "font_path_key";
    public static final String SEARCH_KEYWORD_LIST_KEY = "search_keyword_list_key";
    public static final String PREFERENCE_GENDER_KEY = "preference_gender_key";
    public static final String PREFERENCE_LIST_KEY = "preference_list_key";
    public static final String DAY_SIGN_NOTICE_KEY = "day_sign_notice_key";
    public static final String CURRENT_TAB_POSITION_KEY = "current_tab_position_key";
    public static final String READING_BOOK_ID_KEY = "reading_book_id_key";
    public static final String LAST_READING_BOOK_POSITION_KEY = "last_reading_book_position_key";
    public static final String BOTTOM_AD_HEIGHT_KEY = "bottom_ad_height_key";
    public static final String CAPTURE_CONTENT_URL_KEY = "capture_content_url_key";
    public static final String IS_EXIT_COMMON_KEY = "is_exit_common_key";
}
