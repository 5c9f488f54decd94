/*
 * Base for form-encoded POST requests: it only fixes the request type passed to BaseRequest along
 * with the callback.
 */
package com.welveria.network.request2;

import com.welveria.network.callback.Callback;
import com.welveria.network.request.BaseRequest;
import com.welveria.network.type.RequestType;

/**
 * 表单提交
 */
public abstract class PostFormRequest extends BaseRequest {

    public <EntityType> PostFormRequest(final Callback<EntityType> callback) {
        super(callback, RequestType.POST_FORM
        );
    }
}
