/*
 * Base for presenters: holds the HttpEngine singleton and the caller's NetCallback, which
 * subclasses pass along with their requests.
 */
package com.valrovel.cn.presenter;

import com.valrovel.myokhttp.HttpEngine;
import com.valrovel.myokhttp.interfaces.NetCallback;

public class BasePresenter {

    protected HttpEngine mOkHttpEngine;
    //网络回调
    protected NetCallback mHttpCallback;

    public BasePresenter(NetCallback httpCallback) {
        mHttpCallback = httpCallback;
        mOkHttpEngine = HttpEngine.getInstance();
    }
}
