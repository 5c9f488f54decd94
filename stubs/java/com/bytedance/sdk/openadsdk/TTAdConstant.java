// Stands in for the Pangle ad SDK (com.bytedance.sdk.openadsdk.TTAdConstant): constants passed to the SDK.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {

    int NETWORK_STATE_3G = 3;

    int NETWORK_STATE_WIFI = 4;

    int VERTICAL = 1;

    enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
