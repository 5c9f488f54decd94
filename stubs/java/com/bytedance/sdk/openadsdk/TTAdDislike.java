// Stands in for the Pangle ad SDK (com.bytedance.sdk.openadsdk.TTAdDislike): the SDK's "not interested" feedback.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {

        void onSelected(int position, String value);

        void onCancel();

        void onRefuse();

        void onShow();
    }
}
