/*
 * Adds shared headers to each outgoing OkHttp request: the stored app version, a fixed platform
 * value of android, and an x-token header. It then sends the rebuilt request on down the chain.
 */
package com.valrovel.cn.network.interceptor;

import androidx.annotation.NonNull;

import com.valrovel.baseutils.AppConstants;
import com.valrovel.baseutils.SpUtils;
import com.valrovel.cn.util.UserManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        //补充公共参数
        builder.addHeader("version", SpUtils.getString2(AppConstants.VERSION_KEY, "")).addHeader("platform", "android");   //版本号,平台号

        // A logged-in user's token takes priority. Otherwise the visitor token saved in SpUtils is
        // sent under the same x-token header.
        if (UserManager.isUserLogin()) {
            //有登录用户，token
            builder.addHeader("x-token", UserManager.getToken());
        } else {
            //游客
            String visitorToken = SpUtils.getString2(AppConstants.VISITOR_TOKEN_KEY, "");
            builder.addHeader("x-token", visitorToken);
        }

        return chain.proceed(builder.build());
    }
}
