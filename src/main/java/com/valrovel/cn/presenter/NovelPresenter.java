/*
 * Builds the reading-side requests: bookshelf, reading history, article lookup, comments, likes,
 * error and report submissions, and chapter audio. Each method creates a fresh PublicHttpParams,
 * wraps it with the caller's class in a RequestBuilder and adds its own parameters. It then hands
 * the result to the inherited HttpEngine through post or getWithParams, with the shared
 * NetCallback and the caller's requestId. Unlike MyPresenter, methods here take clazz and
 * requestId first and the request data after.
 */
package com.valrovel.cn.presenter;

import com.valrovel.baseutils.ApiUrls;
import com.valrovel.baseutils.AppConstants;
import com.valrovel.baseutils.SpUtils;
import com.valrovel.cn.util.PublicHttpParams;
import com.valrovel.myokhttp.RequestBuilder;
import com.valrovel.myokhttp.interfaces.NetCallback;

import java.util.List;

public class NovelPresenter extends BasePresenter {

    public NovelPresenter(NetCallback httpCallback) {
        super(httpCallback);
    }

    /**
     * 同步书架
     *
     * @param clazz
     * @param requestId
     */
    public void mergeShelf(Class clazz, int requestId) {
        // Reads the visitor token from SpUtils at call time and posts it as guestUserToken.
        PublicHttpParams params = new PublicHttpParams();
        RequestBuilder builder =
                new RequestBuilder(clazz, params)
                        .addParam("guestUserToken", SpUtils.getString2(AppConstants.VISITOR_TOKEN_KEY, ""));

        mOkHttpEngine.post(ApiUrls.SHELF_MERGE_URL, builder, requestId, mHttpCallback);
    }


    /**
     * 书籍添加至书架
     *
     * @param clazz
     * @param requestId
     * @param articleId
     */
    public void addBookShelf(Class clazz, int requestId, int articleId) {
        PublicHttpParams params = new PublicHttpParams();
        // The int articleId is converted to a string, e.g. 105 becomes "105".
        RequestBuilder builder = new RequestBuilder(clazz, params).addParam("articleId", articleId + "");
        mOkHttpEngine.post(ApiUrls.SHELF_ADD_URL, builder, requestId, mHttpCallback);
    }


    /**
     * 从书架移除书籍
     *
     * @param clazz
     * @param requestId
     * @param list
     */
    public void removeBookShelf(Class clazz, int requestId, List<String> list) {
        PublicHttpParams params = new PublicHttpParams();
        // The whole id list goes in under articleIdList, so several books can be removed in one
        // POST.
        RequestBuilder builder =
                new RequestBuilder(clazz, params)
                        .addParam("articleIdList", list);

        mOkHttpEngine.post(ApiUrls.SHELF_REMOVE_URL, builder, requestId, mHttpCallback);
    }


    /**
     * 获取书架列表
     *
     * @param clazz
     * @param requestId
     */
    public void getBookShelfList(Class clazz, int requestId, int pageNum, int pageSize) {
        PublicHttpParams params = new PublicHttpParams();

        // Page values become strings, e.g. pageNum 1 gives "1", and are sent with getWithParams.
        RequestBuilder builder =
                new RequestBuilder(clazz, params)
                        .addParam("pageNum", pageNum + "")
                        .addParam("pageSize", pageSize + "");

        mOkHttpEngine.getWithParams(ApiUrls.SHELF_BASE_URL, builder, requestId, mHttpCallback);
    }


    /**
     * 获取书架为你推荐小说
     *
     * @param clazz
     * @param requestId
     */
    public void blockShelf(Class clazz, int requestId) {
        PublicHttpParams params = new PublicHttpParams();
        // POST to BLOCK_SHELF_URL with only the common params.
        RequestBuilder builder = new RequestBuilder(clazz, params);

        mOkHttpEngine.post(ApiUrls.BLOCK_SHELF_URL, builder, requestId, mHttpCallback);
    }


    public void addHistory(Class clazz, int requestId, int chapterId) {
        PublicHttpParams params = new PublicHttpParams();
        // chapterId is an int turned into a string before posting.
        RequestBuilder builder = new RequestBuilder(clazz, params).addParam("chapterId", chapterId + "");
        mOkHttpEngine.post(ApiUrls.ADD_CHAPTER_URL, builder, requestId, mHttpCallback);
    }

    public void removeHistory(Class clazz, int requestId, List<String> articleIds) {
        PublicHttpParams params = new PublicHttpParams();
        // Like removeBookShelf, sends a list of article ids under articleIdList, but to
        // READING_RECORD_REMOVE_URL.
        RequestBuilder builder =
                new RequestBuilder(clazz, params)
                        .addParam("articleIdList", articleIds);

        mOkHttpEngine.post(ApiUrls.READING_RECORD_REMOVE_URL, builder, requestId, mHttpCallback);
    }

    /**
     * 根据书籍id获取书籍信息
     *
     * @param clazz
     * @param requestId
     * @param articleId
     */
    public void queryNovelDetail(Class clazz, int requestId, String articleId) {
        PublicHttpParams params = new PublicHttpParams();

        // articleId arrives as a string and is passed unchanged.
        RequestBuilder builder =
                new RequestBuilder(clazz, params)
                        .addParam("articleId", articleId);

        mOkHttpEngine.getWithParams(ApiUrls.ARTICLE_BY_ID_URL, builder, requestId, mHttpCallback);
    }

    /**
     * 获取阅读章节记录
     *
     * @param clazz
     * @param requestId
     */
    public void getHistoryList(Class clazz, int requestId, int pageNum, int pageSize) {
        PublicHttpParams params = new PublicHttpParams();

        // Same paging conversion as getBookShelfList, sent to READING_RECORD_BASE_URL.
        RequestBuilder builder =
                new RequestBuilder(clazz, params)
                        .addParam("pageNum", pageNum + "")
                        .addParam("pageSize", pageSize + "");


        mOkHttpEngine.getWithParams(ApiUrls.READING_RECORD_BASE_URL, builder, requestId, mHttpCallback);
    }

    /**
     * 功能：获取评论
     *
     * @param clazz
     * @param requestId
     */
    public void getCommentList(Class clazz, int requestId, int novelId, int paragraphId, int pageNum, int pageSize) {
        PublicHttpParams params = new PublicHttpParams();

        // Only articleId and paging are sent; novelId 12, pageNum 1 and pageSize 20 give "12", "1"
        // and "20".
        RequestBuilder builder =
                new RequestBuilder(clazz, params)
                        .addParam("articleId", novelId + "")
                        .addParam("pageNum", pageNum + "")
                        .addParam("pageSize", pageSize + "");

        mOkHttpEngine.getWithParams(ApiUrls.COMMENT_BASE_URL, builder, requestId, mHttpCallback);
    }

    /**
     * 功能：点赞
     *
     * @param clazz
     * @param requestId
     * @param id
     */
    public void likes(Class clazz, int requestId, String id) {
        PublicHttpParams params = new PublicHttpParams();

        // likes and unlikes send the same commentId parameter and differ only in endpoint.
        RequestBuilder builder =
                new RequestBuilder(clazz, params)
                        .addParam("commentId", id);

        mOkHttpEngine.post(ApiUrls.LIKES_URL, builder, requestId, mHttpCallback);
    }

    public void unlikes(Class clazz, int requestId, String id) {
        PublicHttpParams params = new PublicHttpParams();

        RequestBuilder builder =
                new RequestBuilder(clazz, params)
                        .addParam("commentId", id);

        mOkHttpEngine.post(ApiUrls.UNLIKES_URL, builder, requestId, mHttpCallback);
    }

    public void comment(Class clazz, int requestId, String id, String content) {
        PublicHttpParams params = new PublicHttpParams();

        // A comment on a chapter: id is sent as chapterId, with the text as content.
        RequestBuilder builder =
                new RequestBuilder(clazz, params)
                        .addParam("chapterId", id)
                        .addParam("content", content);

        mOkHttpEngine.post(ApiUrls.REPLY_CHAPTER_URL, builder, requestId, mHttpCallback);
    }

    public void replyComment(Class clazz, int requestId, String id, String content) {
        PublicHttpParams params = new PublicHttpParams();

        // A reply addresses a comment instead, so id goes under commentId.
        RequestBuilder builder =
                new RequestBuilder(clazz, params)
                        .addParam("commentId", id)
                        .addParam("content", content);

        mOkHttpEngine.post(ApiUrls.REPLY_COMMENT_URL, builder, requestId, mHttpCallback);
    }


    public void error(Class clazz, int requestId, String chapterId, String content, String title, String contact) {
        PublicHttpParams params = new PublicHttpParams();

        // chapterId and contact are sent under their own names alongside the two text fields.
        RequestBuilder builder =
                new RequestBuilder(clazz, params)
                        .addParam("chapterId", chapterId)
                        .addParam("errorTitle", content)
                        .addParam("remark", title)
                        .addParam("contact", contact);

        mOkHttpEngine.post(ApiUrls.USER_ERROR_URL, builder, requestId, mHttpCallback);
    }

    public void report(Class clazz, int requestId, String novelId, String chapterId, String content) {
        PublicHttpParams params = new PublicHttpParams();

        RequestBuilder builder = null;
        // A null novelId selects a chapter report keyed by chapterId. Any non-null novelId, even
        // an empty one, reports the article instead, and chapterId is then not sent.
        if (novelId == null) {
            builder = new RequestBuilder(clazz, params)
                    .addParam("chapterId", chapterId)
                    .addParam("reportTitle", content);
        } else {
            builder = new RequestBuilder(clazz, params)
                    .addParam("articleId", novelId)
                    .addParam("reportTitle", content);
        }


        mOkHttpEngine.post(ApiUrls.USER_REPORT_URL, builder, requestId, mHttpCallback);
    }

    public void queryChapterAudioList(Class clazz, int requestId, String chapterId) {
        PublicHttpParams params = new PublicHttpParams();

        // chapterId is the only request-specific parameter of this GET.
        RequestBuilder builder =
                new RequestBuilder(clazz, params)
                        .addParam("chapterId", chapterId);

        mOkHttpEngine.getWithParams(ApiUrls.CHAPTER_AUDIO_LIST_URL, builder, requestId, mHttpCallback);
    }
}
