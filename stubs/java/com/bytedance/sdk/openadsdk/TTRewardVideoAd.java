// Stands in for the Pangle ad SDK (com.bytedance.sdk.openadsdk.TTRewardVideoAd): a loaded reward video ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Never handed out here: TTAdSdk's stub answers reward loads with onError.
 */
public interface TTRewardVideoAd {

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes ritScenes, String scenes);

    interface RewardAdInteractionListener {

        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }
}
