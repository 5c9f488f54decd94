// Stands in for the Umeng one-click login SDK (com.umeng.umverify.listener.UMTokenResultListener):
// the outcome of a login token request, as a JSON string.
package com.umeng.umverify.listener;

public interface UMTokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
