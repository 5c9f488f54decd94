/*
 * Shows a web page in a WebView for a URL passed in the "url" extra. open() builds that intent,
 * and initBodyView reads it back, sets a client, starts the load and enables JavaScript, DOM
 * storage and wide-viewport layout.
 */
package com.valrovel.cn.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.valrovel.cn.R;
import com.valrovel.cn.base.activity.BaseTitleActivity;

public class H5Activity extends BaseTitleActivity {

    @BindView(R.id.webview)
    WebView webView;

    private String url;

    public static void open(Activity activity, String url) {
        Intent intent = new Intent(activity, H5Activity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_h5;
    }

    @Override
    protected void initBodyView(View rootView) {
        url = getIntent().getStringExtra("url");
        // With a WebViewClient set, link navigation stays inside this WebView. Any SSL certificate
        // error cancels the handler, so that page does not load.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        webView.loadUrl(url);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        // Zoom is turned off for both gestures and built-in controls, while wide viewport plus
        // overview mode fit the page width to the screen.
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
    }

    @Override
    protected String getTitleName() {
        return null;
    }
}
