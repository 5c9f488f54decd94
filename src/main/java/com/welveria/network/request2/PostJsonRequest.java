/*
 * Base for JSON-body POST requests: it only fixes the request type passed to BaseRequest along
 * with the callback.
 */
package com.welveria.network.request2;

import com.welveria.network.callback.Callback;
import com.welveria.network.request.BaseRequest;
import com.welveria.network.type.RequestType;

/**
 * Json
 */
public abstract class PostJsonRequest extends BaseRequest {


    public <EntityType> PostJsonRequest(final Callback<EntityType> callback) {
        super(callback, RequestType.POST_JSON
        );
    }
}
