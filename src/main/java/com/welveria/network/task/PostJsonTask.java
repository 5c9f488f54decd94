package com.welveria.network.task;

import com.welveria.network.callback.LoadingCallback;
import com.welveria.network.request2.PostJsonRequest;

/**
 * A JSON POST taking a LoadingCallback; it is a PostJsonRequest.
 */
public abstract class PostJsonTask extends PostJsonRequest {

    public PostJsonTask(LoadingCallback<?> callback) {
        super(callback);
    }
}
