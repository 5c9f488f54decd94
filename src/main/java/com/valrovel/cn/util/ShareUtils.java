/*
 * Shares a web page link to WeChat through the WeChat open SDK. shareToWx wraps the URL, title,
 * description and a compressed thumbnail in a message. It tags the request with a time-based
 * transaction id and picks the chat or moments scene from shareWay. Any exception while building
 * or sending is reported to the crash reporter and shown to the user as a failure toast.
 */
package com.valrovel.cn.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.luck.picture.lib.tools.ToastUtils;
import com.valrovel.baseutils.AppConstants;
import com.valrovel.baseutils.BitmapUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareUtils {
    // 生成唯一的请求标识
    private static String createTransactionId(String type) {
        // With a null type the id is only the current time in milliseconds. Otherwise the type
        // comes first, so "webpage" becomes "webpage" followed by the millis.
        if (type == null) return String.valueOf(System.currentTimeMillis());
        return type + System.currentTimeMillis();
    }

    /**
     * @param shareWay 1 微信好友，2 微信朋友圈
     */
    public static void shareToWx(Context context, String title,
                                 String content, String webUrl,
                                 Bitmap bmp, int shareWay) {
        try {
            IWXAPI api = WXAPIFactory.createWXAPI(context, AppConstants.WECHAT_APP_ID);
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = webUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = content;
            Bitmap thumb = bmp;
            // The bitmap passed in is compressed as-is into the thumbnail bytes that WeChat shows
            // with the link.
            msg.thumbData = BitmapUtils.compressToBytes(thumb, false);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = createTransactionId("webpage");
            req.message = msg;
            // A shareWay other than 1 or 2 leaves scene at the request's default value.
            if (shareWay == 1) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else if (shareWay == 2) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            api.sendReq(req);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            ToastUtils.s(context, "分享失败");
        }
    }

}
