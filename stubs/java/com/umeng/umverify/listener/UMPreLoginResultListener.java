// Stands in for the Umeng one-click login SDK (com.umeng.umverify.listener.UMPreLoginResultListener):
// the outcome of fetching the carrier number ahead of the login page.
package com.umeng.umverify.listener;

public interface UMPreLoginResultListener {

    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
