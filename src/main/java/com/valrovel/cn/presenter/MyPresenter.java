/*
 * Builds the account, home-page, message, ranking, search and device requests and hands each to
 * the HttpEngine inherited from BasePresenter. Almost every method follows the same three steps.
 * It creates a fresh PublicHttpParams, wraps it with the caller's class in a RequestBuilder and
 * adds named parameters. It then calls either post or getWithParams with an ApiUrls endpoint, the
 * caller's requestId and the shared NetCallback. So all requests from one presenter report through
 * one callback, each carrying the requestId it was given. statDisplayNum and adClick are the
 * exceptions: they skip HttpEngine and hand a ReportData to the statistics Reporter instead.
 */
package com.valrovel.cn.presenter;

import android.text.TextUtils;

import com.valrovel.baseutils.ApiUrls;
import com.valrovel.baseutils.AppUtils;
import com.valrovel.baseutils.UiUtils;
import com.valrovel.baseutils.device.UniqueIdHolder;
import com.valrovel.cn.bean.ReadTimeRequestBean;
import com.valrovel.cn.util.PublicHttpParams;
import com.valrovel.myokhttp.RequestBuilder;
import com.valrovel.myokhttp.interfaces.NetCallback;
import com.valrovel.statistics.Reporter;
import com.valrovel.statistics.entity.ReportData;

import java.util.List;

/**
 * Holds no fields of its own beyond the engine and callback from BasePresenter, so one instance
 * can issue any number of requests; each call builds its own parameter set.
 */
public class MyPresenter extends BasePresenter {

    public MyPresenter(NetCallback httpCallback) {
        super(httpCallback);
    }

    /**
     * 账号密码登录
     *
     * @param phone
     * @param passwd
     * @param clazz
     * @param requestId
     */
    public void accountLogin(String phone, String passwd, Class clazz, int requestId) {
        // Phone and password go in as the only two request parameters of a POST to
        // PASSWORD_LOGIN_URL.
        PublicHttpParams params = new PublicHttpParams();

        RequestBuilder builder = new RequestBuilder(clazz, params)
                .addParam("phone", phone)
                .addParam("password", passwd);

        mOkHttpEngine.post(ApiUrls.PASSWORD_LOGIN_URL, builder, requestId, mHttpCallback);
    }

    /**
     * 用户注册
     *
     * @param phone
     * @param passwd
     * @param email
     * @param clazz
     * @param requestId
     */
    public void register(String phone, String passwd, String email, Class clazz, int requestId) {
        // Same phone and password keys as accountLogin, plus email, posted to
        // PASSWORD_REGISTER_URL.
        PublicHttpParams params = new PublicHttpParams();

        RequestBuilder builder = new RequestBuilder(clazz, params)
                .addParam("phone", phone)
                .addParam("password", passwd)
                .addParam("email", email);

        mOkHttpEngine.post(ApiUrls.PASSWORD_REGISTER_URL, builder, requestId, mHttpCallback);
    }

    /**
     * 修改密码
     *
     * @param phone
     * @param passwd
     * @param email
     * @param clazz
     * @param requestId
     */
    public void restPwd(String phone, String passwd, String email, Class clazz, int requestId) {
        // Carries phone, email and the new password under the same keys register uses; only the
        // endpoint differs.
        PublicHttpParams params = new PublicHttpParams();

        RequestBuilder builder = new RequestBuilder(clazz, params)
                .addParam("phone", phone)
                .addParam("email", email)
                .addParam("password", passwd);

        mOkHttpEngine.post(ApiUrls.PASSWORD_RESET_URL, builder, requestId, mHttpCallback);
    }


    /**
     * 短信登陆
     *
     * @param phone
     * @param code
     * @param clazz
     * @param requestId
     */
    public void smsLogin(String phone, String code, Class clazz, int requestId) {
        // Pairs the phone with the code key; smsSend posts the phone alone under the same phone
        // key.
        PublicHttpParams params = new PublicHttpParams();

        RequestBuilder builder = new RequestBuilder(clazz, params)
                .addParam("phone", phone)
                .addParam("code", code);

        mOkHttpEngine.post(ApiUrls.SMS_LOGIN_URL, builder, requestId, mHttpCallback);
    }

    /**
     * 发送短信验证码
     *
     * @param phone
     * @param clazz
     * @param requestId
     */
    public void smsSend(String phone, Class clazz, int requestId) {
        // The phone number is the single request-specific parameter.
        PublicHttpParams params = new PublicHttpParams();

        RequestBuilder builder = new RequestBuilder(clazz, params)
                .addParam("phone", phone);

        mOkHttpEngine.post(ApiUrls.SMS_SEND_URL, builder, requestId, mHttpCallback);
    }


    /**
     * 操作员登录
     *
     * @param token
     * @param clazz
     * @param requestId
     */
    public void operatorLogin(String token, Class clazz, int requestId) {
        // The token argument is posted unchanged under the key token.
        PublicHttpParams params = new PublicHttpParams();

        RequestBuilder builder = new RequestBuilder(clazz, params)
                .addParam("token", token);

        mOkHttpEngine.post(ApiUrls.OPERATOR_LOGIN_URL, builder, requestId, mHttpCallback);
    }

    /**
     * 设备注册
     *
     * @param deviceName   设备名称
     * @param clazz
     * @param requestId
     */
    public void visitorLogin(String deviceName, Class clazz, int requestId) {
        // deviceName goes under the key device, the same key updateDeviceToken fills with the
        // unique device id.
        PublicHttpParams params = new PublicHttpParams();

        RequestBuilder builder = new RequestBuilder(clazz, params)
                .addParam("device", deviceName);

        mOkHttpEngine.post(ApiUrls.DEVICE_REGISTER_URL, builder, requestId, mHttpCallback);
    }

    /**
     * 微信登录
     *
     * @param appId   微信appId
     * @param openId   微信openid
     * @param wxToken   微信token
     * @param clazz
     * @param requestId
     */
    public void wechatLogin(String appId, String openId, String wxToken, Class clazz, int requestId) {
        // The keys differ from the argument names: wxToken is sent as accessToken and openId as
        // openid.
        PublicHttpParams params = new PublicHttpParams();

        RequestBuilder builder = new RequestBuilder(clazz, params)
                .addParam("appId", appId)
                .addParam("accessToken", wxToken)
                .addParam("openid", openId);

        mOkHttpEngine.post(ApiUrls.WECHAT_LOGIN_URL, builder, requestId, mHttpCallback);
    }


    /**
     * 首页推荐模块
     *
     * @param clazz
     * @param requestId
     */
    public void top(Class clazz, int requestId) {

        // No request-specific parameters: only the common PublicHttpParams accompany this POST.
        PublicHttpParams params = new PublicHttpParams();
        RequestBuilder builder = new RequestBuilder(clazz, params);

        mOkHttpEngine.post(ApiUrls.TOP_BLOCK_URL, builder, requestId, mHttpCallback);
    }

    /**
     * 分区模块
     *
     * @param clazz
     * @param requestId
     */
    public void areaLaunch(String area,Class clazz, int requestId) {

        // The area string is the only parameter. Unlike the neighbouring block requests, this one
        // goes through getWithParams to AD_BASE_URL.
        PublicHttpParams params = new PublicHttpParams();
        RequestBuilder builder =
                new RequestBuilder(clazz, params)
                        .addParam("area", area);

        mOkHttpEngine.getWithParams(ApiUrls.AD_BASE_URL, builder, requestId, mHttpCallback);
    }

    /**
     * 新人专享模块
     *
     * @param clazz
     * @param requestId
     */
    public void getNewerList(String cateIds,Class<?> clazz, int requestId) {

        // Turns a comma-separated id string into an array, e.g. "3,7" gives {"3","7"}. Null or
        // empty input leaves a zero-length array rather than null, so categoryIdList is always
        // set.
        String[] cateListIds = new String[0];
        if (!TextUtils.isEmpty(cateIds)){
            // String.split drops trailing empty strings, so "3,7," also gives two ids, while
            // "3,,7" keeps an empty middle entry.
            cateListIds = cateIds.split(",");
        }

        PublicHttpParams params = new PublicHttpParams();
        RequestBuilder builder =
                new RequestBuilder(clazz, params)
                        .addParam("categoryIdList", cateListIds);

        mOkHttpEngine.post(ApiUrls.NEWCOMER_BLOCK_URL, builder, requestId, mHttpCallback);
    }

    /**
     * 首页精选模块
     *
     * @param clazz
     * @param requestId
     */
    public void getJxList(Class clazz, int requestId) {

        // POST with only the common params to SELECTED_BLOCK_URL.
        PublicHttpParams params = new PublicHttpParams();
        RequestBuilder builder =
                new RequestBuilder(clazz, params);

        mOkHttpEngine.post(ApiUrls.SELECTED_BLOCK_URL, builder, requestId, mHttpCallback);
    }

    /**
     * 精选分页接口
     *
     */

    public void getJxPageList(String blockId, int pageNum, int pageSize, Class clazz, int requestId) {

        // Page values are turned into strings by concatenation, e.g. pageNum 2 and pageSize 20
        // become "2" and "20".
        PublicHttpParams params = new PublicHttpParams();
        RequestBuilder builder =
                new RequestBuilder(clazz, params)
                        .addParam("pageNum", pageNum + "")
                        .addParam("pageSize", pageSize + "")
                        .addParam("blockId", blockId);

        mOkHttpEngine.getWithParams(ApiUrls.PAGING_LIST_BLOCK_URL, builder, requestId, mHttpCallback);
    }

    /**
     * 推荐精选模块
     */

    public void refreshJxBlock(String blockId, Class clazz, int requestId) {

        // Same blockId key as getJxPageList but without paging, sent to ARTICLE_LIST_BLOCK_URL.
        PublicHttpParams params = new PublicHttpParams();
        RequestBuilder builder =
                new RequestBuilder(clazz, params)
                        .addParam("blockId", blockId);

        mOkHttpEngine.getWithParams(ApiUrls.ARTICLE_LIST_BLOCK_URL, builder, requestId, mHttpCallback);
    }


    /**
     * 关于我们
     */

    public void aboutUs(Class clazz, int requestId) {

        // A GET with no request-specific parameters; only the common params are attached.
        PublicHttpParams params = new PublicHttpParams();
        RequestBuilder builder =
                new RequestBuilder(clazz, params);

        mOkHttpEngine.getWithParams(ApiUrls.ABOUT_US_URL, builder, requestId, mHttpCallback);
    }


    /**
     * 更改昵称接口
     *
     * @param clazz
     * @param requestId
     */
    public void updateNickname(String nickname, Class clazz, int requestId) {
        // Only the nickname field is sent, to the UPDATE_USER_INFO_URL endpoint.
        PublicHttpParams params = new PublicHttpParams();

        RequestBuilder builder =
                new RequestBuilder(clazz, params)
                        .addParam("nickname", nickname);

        mOkHttpEngine.post(ApiUrls.UPDATE_USER_INFO_URL, builder, requestId, mHttpCallback);
    }


    /**
     * 阅读进度上报
     * @param clazz
     * @param requestId
     */
    public void readTimeReport(ReadTimeRequestBean requestBean, Class clazz, int requestId) {
        // requestBean must be non-null, since its three getters are called while the builder is
        // assembled. The chapter list is passed as whatever type getChapterList returns.
        PublicHttpParams params = new PublicHttpParams();

        RequestBuilder builder =
                new RequestBuilder(clazz, params)
                        .addParam("articleId", requestBean.getArticleId())
                        .addParam("progress", requestBean.getProgress())
                        .addParam("chapterList", requestBean.getChapterList());

        mOkHttpEngine.post(ApiUrls.READING_REPORT_URL, builder, requestId, mHttpCallback);
    }


    /**
     * 个人中心
     * @param clazz
     * @param requestId
     */
    public void getMine(Class clazz, int requestId) {
        // GET to USER_CENTER_URL with only the common params.
        PublicHttpParams params = new PublicHttpParams();

        RequestBuilder builder =
                new RequestBuilder(clazz, params);

        mOkHttpEngine.getWithParams(ApiUrls.USER_CENTER_URL, builder, requestId, mHttpCallback);
    }

    /**
     * 获取评论列表
     * @param clazz
     * @param requestId
     */
    public void myCommentList(String pageNum, String pageSize, Class clazz, int requestId) {
        // Paging values arrive already as strings here and are passed through without conversion.
        PublicHttpParams params = new PublicHttpParams();

        RequestBuilder builder =
                new RequestBuilder(clazz, params)
                        .addParam("pageNum", pageNum)
                        .addParam("pageSize", pageSize);

        mOkHttpEngine.getWithParams(ApiUrls.COMMENT_LIST_URL, builder, requestId, mHttpCallback);
    }


    /**
     * 更新所有评论的阅读状态
     * @param clazz
     * @param requestId
     */
    public void allReadCommentList(Class clazz, int requestId) {

        // POST with only the common params to UPDATE_ALL_COMMENT_READ_URL.
        PublicHttpParams params = new PublicHttpParams();

        RequestBuilder builder =
                new RequestBuilder(clazz, params);

        mOkHttpEngine.post(ApiUrls.UPDATE_ALL_COMMENT_READ_URL, builder, requestId, mHttpCallback);
    }


    /**
     * 删除对我的评论
     * @param clazz
     * @param requestId
     */
    public void deleteMyComment(String messageId, Class clazz, int requestId) {
        // The single argument is posted as the only request-specific parameter to
        // DELETE_COMMENT_URL.
        PublicHttpParams params = new PublicHttpParams();

        RequestBuilder builder =
                new RequestBuilder(clazz, params)
                        .addParam("keyword", messageId);

        mOkHttpEngine.post(ApiUrls.DELETE_COMMENT_URL, builder, requestId, mHttpCallback);
    }


                /**
     * 未读消息列表
     * @param clazz
     * @param requestId
     */
    public void unreadMessage(Class clazz, int requestId) {
        // GET to UNREAD_MESSAGE_URL with only the common params.
        PublicHttpParams params = new PublicHttpParams();

        RequestBuilder builder =
                new RequestBuilder(clazz, params);

        mOkHttpEngine.getWithParams(ApiUrls.UNREAD_MESSAGE_URL, builder, requestId, mHttpCallback);
    }

    /**
     * 未读用户评论列表
     * @param clazz
     * @param requestId
     */
    public void unreadCommentList(Class clazz, int requestId) {
        // Always asks for page 1 with pageSize 100; a caller cannot page further through this
        // method.
        PublicHttpParams params = new PublicHttpParams();

        RequestBuilder builder =
                new RequestBuilder(clazz, params)
                        .addParam("pageNum", "1")
                        .addParam("pageSize", "100");

        mOkHttpEngine.getWithParams(ApiUrls.MESSAGE_COMMENT_LIST_URL, builder, requestId, mHttpCallback);
    }

    /**
     * 更新所有消息的阅读状态
     * @param clazz
     * @param requestId
     */
    public void allReadLikeList(Class clazz, int requestId) {
        // Counterpart of allReadCommentList for likes: a POST with only the common params.
        PublicHttpParams params = new PublicHttpParams();

        RequestBuilder builder =
                new RequestBuilder(clazz, params);

        mOkHttpEngine.post(ApiUrls.UPDATE_ALL_LIKES_READ_URL, builder, requestId, mHttpCallback);
    }


    /**
     * 未读消息点赞列表
     * @param clazz
     * @param requestId
     */
    public void unreadLikeList(Class clazz, int requestId) {
        // Fixed page 1 of size 100, the same paging as unreadCommentList.
        PublicHttpParams params = new PublicHttpParams();

        RequestBuilder builder =
                new RequestBuilder(clazz, params)
                        .addParam("pageNum", "1")
                        .addParam("pageSize", "100");

        mOkHttpEngine.getWithParams(ApiUrls.MESSAGE_LIKES_LIST_URL, builder, requestId, mHttpCallback);
    }

    /**
     * 所有消息列表
     * @param clazz
     * @param requestId
     */
    public void messageList(String  pageType, Class clazz, int requestId) {
        // pageType is sent under the key messageType.
        PublicHttpParams params = new PublicHttpParams();

        RequestBuilder builder =
                new RequestBuilder(clazz, params)
                        .addParam("messageType", pageType);

        mOkHttpEngine.getWithParams(ApiUrls.MESSAGE_LIST_URL, builder, requestId, mHttpCallback);
    }

    /**
     * 查询配置
     * @param clazz
     * @param requestId
     */
    public void queryConfig(Class clazz, int requestId) {
        // GET to CONFIG_URL with only the common params.
        PublicHttpParams params = new PublicHttpParams();

        RequestBuilder builder =
                new RequestBuilder(clazz, params);

        mOkHttpEngine.getWithParams(ApiUrls.CONFIG_URL, builder, requestId, mHttpCallback);
    }

    /**
     * 广告点击、展示上报
     * @param clazz
     * @param requestId
     */

    public void statDisplayNum(String articleId, Class clazz, int requestId) {
        // Bypasses HttpEngine and mHttpCallback; the event goes to the statistics Reporter.
        // articleId must be a decimal integer string, e.g. "42" becomes id 42. Anything else makes
        // parseInt throw NumberFormatException before any report is built.
        Reporter.Companion.report(
                new ReportData.Builder().id(Integer.parseInt(articleId))
                        .value(1)
                        .type(1).build());
    }

    /**
     * Same report shape as statDisplayNum but with value 2 instead of 1. Type stays 1, and a
     * non-numeric articleId throws the same way.
     */
    public void adClick(String articleId, Class clazz, int requestId) {
        Reporter.Companion.report(
                new ReportData.Builder()
                        .id(Integer.parseInt(articleId))
                        .value(2)
                        .type(1).build());
    }

    /**
     * 每日用户阅读时长
     * @param clazz
     * @param requestId
     */
    public void dailyReadTime(Class clazz, int requestId) {

        // GET to DAILY_READ_TIME_URL with only the common params.
        PublicHttpParams params = new PublicHttpParams();
        RequestBuilder builder = new RequestBuilder(clazz, params);
        mOkHttpEngine.getWithParams(ApiUrls.DAILY_READ_TIME_URL, builder, requestId, mHttpCallback);
    }

    /**
     * 使用者信息
     * @param requestId
     */
    public void updateDeviceToken(String deviceToken, Class clazz, int requestId) {

        // Alongside deviceToken, reads the unique device id, OS release, app version name, screen
        // width and height, model and manufacturer at call time. The values therefore describe the
        // device at the moment of the call.
        PublicHttpParams params = new PublicHttpParams();
        RequestBuilder builder =
                new RequestBuilder(clazz, params)
                        .addParam("deviceToken", deviceToken)
                        .addParam("device", UniqueIdHolder.getUniqueId(AppUtils.getContext()))
                        .addParam("platformVersion", android.os.Build.VERSION.RELEASE)
                        .addParam("appVersion", AppUtils.getVersionName())
                        .addParam("screenWidth", UiUtils.getScreenWidth())
                        .addParam("screenHeight", UiUtils.getScreenHeight())
                        .addParam("model", android.os.Build.MODEL)
                        .addParam("manufacturer", android.os.Build.MANUFACTURER);

        mOkHttpEngine.post(ApiUrls.UPDATE_DEVICE_TOKEN_URL, builder, requestId, mHttpCallback);
    }

    /**
     * 查询男女频道标签列表
     * @param requestId
     */
    public void getFemaleList(Class clazz, int requestId) {

        // getFemaleList and getMaleList differ only in endpoint; both post with just the common
        // params.
        PublicHttpParams params = new PublicHttpParams();
        RequestBuilder builder = new RequestBuilder(clazz, params);
        mOkHttpEngine.post(ApiUrls.FEMALE_CHANNEL_URL, builder, requestId, mHttpCallback);
    }

    /**
     * 查询男女频道标签列表
     * @param requestId
     */
    public void getMaleList(Class clazz, int requestId) {

        // Male counterpart of getFemaleList, posted to MALE_CHANNEL_URL.
        PublicHttpParams params = new PublicHttpParams();
        RequestBuilder builder = new RequestBuilder(clazz, params);
        mOkHttpEngine.post(ApiUrls.MALE_CHANNEL_URL, builder, requestId, mHttpCallback);
    }

    /**
     * 女频道推荐列表
     * @param requestId
     */
    public void femaleChannelTop(Class clazz, int requestId) {

        // The four channel top and daily methods are identical apart from the endpoint they post
        // to.
        PublicHttpParams params = new PublicHttpParams();
        RequestBuilder builder = new RequestBuilder(clazz, params);
        mOkHttpEngine.post(ApiUrls.FEMALE_CHANNEL_TOP_URL, builder, requestId, mHttpCallback);
    }
    /**
     * 女频道今日更新
     * @param requestId
     */
    public void femaleChannelDaily(Class clazz, int requestId) {

        PublicHttpParams params = new PublicHttpParams();
        RequestBuilder builder = new RequestBuilder(clazz, params);
        mOkHttpEngine.post(ApiUrls.FEMALE_DAILY_URL, builder, requestId, mHttpCallback);
    }

    /**
     * 男频道推荐列表
     * @param requestId
     */
    public void maleChannelTop(Class clazz, int requestId) {

        PublicHttpParams params = new PublicHttpParams();
        RequestBuilder builder = new RequestBuilder(clazz, params);
        mOkHttpEngine.post(ApiUrls.MALE_CHANNEL_TOP_URL, builder, requestId, mHttpCallback);
    }
    /**
     * 男频道今日更新
     * @param requestId
     */
    public void maleChannelDaily(Class clazz, int requestId) {

        // Last of those four, posted to MALE_DAILY_URL.
        PublicHttpParams params = new PublicHttpParams();
        RequestBuilder builder = new RequestBuilder(clazz, params);
        mOkHttpEngine.post(ApiUrls.MALE_DAILY_URL, builder, requestId, mHttpCallback);
    }

    /**
     * 修改用户兴趣
     * @param requestId
     */
    public void updateHobby(Class<?> clazz, String type, String cateIds, int requestId) {

        // Same comma-splitting as getNewerList: null or empty cateIds gives a zero-length array,
        // and e.g. "5" gives {"5"}.
        String[] cateListIds = new String[0];
        if (!TextUtils.isEmpty(cateIds)){
            cateListIds = cateIds.split(",");
        }


        PublicHttpParams params = new PublicHttpParams();
        RequestBuilder builder = new RequestBuilder(clazz, params);
        // type is sent under the key gender, next to the split category ids.
        builder.addParam("gender", type);
        builder.addParam("categoryIdList", cateListIds);
        mOkHttpEngine.post(ApiUrls.HOBBY_UPDATE_URL, builder, requestId, mHttpCallback);
    }

    /**
     * 查询用户兴趣
     * @param requestId
     */
    public void queryHobby(Class clazz, int requestId) {

        // GET to HOBBY_QUERY_URL with only the common params.
        PublicHttpParams params = new PublicHttpParams();
        RequestBuilder builder = new RequestBuilder(clazz, params);
        mOkHttpEngine.getWithParams(ApiUrls.HOBBY_QUERY_URL, builder, requestId, mHttpCallback);
    }

    /**
     * 所有榜单列表
     * @param requestId
     */
    public void getAllRankList(Class clazz, int requestId) {

        // Same endpoint as getRankList but without a gender parameter.
        PublicHttpParams params = new PublicHttpParams();
        RequestBuilder builder = new RequestBuilder(clazz, params);
        mOkHttpEngine.getWithParams(ApiUrls.RANKING_LIST_URL, builder, requestId, mHttpCallback);
    }

    /**
     * 所有榜单详情
     * @param requestId
     */
    public void getAllRankDetailList(int pageNum,int pageSize, String order, Class clazz, int requestId) {

        // Same endpoint as getRankDetailList, without gender. pageNum and pageSize become strings
        // by prefixing "", e.g. 1 gives "1".
        PublicHttpParams params = new PublicHttpParams();
        RequestBuilder builder = new RequestBuilder(clazz, params)
                .addParam("pageNum", "" + pageNum)
                .addParam("pageSize", "" + pageSize)
                .addParam("order", order);
        mOkHttpEngine.getWithParams(ApiUrls.RANKING_DETAIL_URL, builder, requestId, mHttpCallback);

    }

    public void getRankList(String gender, Class clazz, int requestId) {

        // gender is the only parameter added to this RANKING_LIST_URL request.
        PublicHttpParams params = new PublicHttpParams();
        RequestBuilder builder = new RequestBuilder(clazz, params)
                .addParam("gender", gender);
        mOkHttpEngine.getWithParams(ApiUrls.RANKING_LIST_URL, builder, requestId, mHttpCallback);
    }

    /**
     * 榜单详情
     * @param requestId
     */
    public void getRankDetailList(int pageNum,int pageSize, String order, String gender, Class clazz, int requestId) {

        // Adds gender on top of the paging and order parameters that getAllRankDetailList sends.
        PublicHttpParams params = new PublicHttpParams();
        RequestBuilder builder = new RequestBuilder(clazz, params)
                .addParam("pageNum", "" + pageNum)
                .addParam("pageSize", "" + pageSize)
                .addParam("gender", gender)
                .addParam("order", order);
        mOkHttpEngine.getWithParams(ApiUrls.RANKING_DETAIL_URL, builder, requestId, mHttpCallback);

    }

    /**
     * 根据作品名查询书籍
     * @param clazz
     * @param requestId
     */
    public void findBook(String articleName, String keyword, Class clazz, int requestId) {

        // keyword and articleName are posted together to LOOKING_FOR_URL.
        PublicHttpParams params = new PublicHttpParams();
        RequestBuilder builder = new RequestBuilder(clazz, params)
                .addParam("keyword", keyword)
                .addParam("articleName", articleName);
        mOkHttpEngine.post(ApiUrls.LOOKING_FOR_URL, builder, requestId, mHttpCallback);
    }

    public void doSearch(String keyword, Class clazz, int requestId) {

        // Unlike the paged methods that pass strings, pageNum 1 and pageSize 100 go in as int
        // values. Only the first page is ever requested.
        PublicHttpParams params = new PublicHttpParams();
        RequestBuilder builder = new RequestBuilder(clazz, params)
                .addParam("keyword", keyword)
                .addParam("pageNum", 1)
                .addParam("pageSize", 100);
        mOkHttpEngine.post(ApiUrls.SEARCH_ARTICLE_URL, builder, requestId, mHttpCallback);
    }


    public void queryVersion(Class clazz, int requestId) {
        // GET to VERSION_QUERY_URL with only the common params.
        PublicHttpParams params = new PublicHttpParams();

        RequestBuilder builder =
                new RequestBuilder(clazz, params);

        mOkHttpEngine.getWithParams(ApiUrls.VERSION_QUERY_URL, builder, requestId, mHttpCallback);
    }

    public void getSearchRecommendList(Class clazz, int requestId) {

        // POST to HOT_SEARCH_URL with only the common params.
        PublicHttpParams params = new PublicHttpParams();
        RequestBuilder builder = new RequestBuilder(clazz, params);
        mOkHttpEngine.post(ApiUrls.HOT_SEARCH_URL, builder, requestId, mHttpCallback);
    }

    public void articleDetail(Class clazz, int requestId) {
        // POST with only the common params to ARTICLE_DETAIL_URL.
        PublicHttpParams params = new PublicHttpParams();

        RequestBuilder builder =
                new RequestBuilder(clazz, params);

        mOkHttpEngine.post(ApiUrls.ARTICLE_DETAIL_URL, builder, requestId, mHttpCallback);
    }

    public void getFlList(String gender, int pageNum, int pageSize, List<String> cateIdList, List<String> statusList, Class clazz, int requestId) {
        // The two lists go in as given, under categoryIdList and statusIdList, while the page
        // values are converted to strings, e.g. 3 becomes "3".
        PublicHttpParams params = new PublicHttpParams();
        RequestBuilder builder =
                new RequestBuilder(clazz, params)
                        .addParam("categoryIdList", cateIdList)
                        .addParam("gender", gender)
                        .addParam("statusIdList", statusList)
                        .addParam("pageNum", pageNum + "")
                        .addParam("pageSize", pageSize + "");
        mOkHttpEngine.post(ApiUrls.ARTICLE_BY_CATEGORY_URL, builder, requestId, mHttpCallback);
    }

}
