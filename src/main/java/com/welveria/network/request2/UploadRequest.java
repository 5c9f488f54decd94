/*
 * Base for upload requests: it only fixes the request type passed to BaseRequest along with the
 * callback.
 */
package com.welveria.network.request2;

import com.welveria.network.callback.Callback;
import com.welveria.network.request.BaseRequest;
import com.welveria.network.type.RequestType;

//上传
public abstract class UploadRequest extends BaseRequest {

    public <EntityType> UploadRequest(final Callback<EntityType> callback) {
        super(callback,RequestType.UPLOAD
        );

    }
}
