/*
 * Contract for moving between loading, error and loaded states; setDelay and setDuration return
 * the controller so calls can be chained.
 */
package com.welveria.network.loading;

import com.welveria.network.request.Request;

public interface LoadingController {

    void showError();

    void onSuccess();

    void setRetryCallback(Request callback);

    LoadingController setDelay(long delay);

    LoadingController setDuration(int duration);
}
