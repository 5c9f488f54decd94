/*
 * Base for GET requests: it only fixes the request type passed to BaseRequest along with the
 * callback.
 */
package com.welveria.network.request2;

import com.welveria.network.callback.Callback;
import com.welveria.network.request.BaseRequest;
import com.welveria.network.type.RequestType;

public abstract class GetRequest extends BaseRequest {
    //默认是get请求
    public <EntityType> GetRequest(final Callback<EntityType> callback) {
        super(callback, RequestType.GET

        );
    }
}
