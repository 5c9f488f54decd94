// Stands in for the Pangle ad SDK (com.bytedance.sdk.openadsdk.AdSlot): describes the ad asked for.
package com.bytedance.sdk.openadsdk;

/**
 * Only records the builder's settings: this stub has no getters, and build returns the builder's
 * single instance, so later setter calls still change a built slot.
 */
public class AdSlot {

    private String codeId;

    private int imgAcceptedWidth;

    private int imgAcceptedHeight;

    private boolean supportDeepLink;

    private int adCount;

    private float expressViewAcceptedWidth;

    private float expressViewAcceptedHeight;

    private String userID;

    private int orientation;

    private AdSlot() {
    }

    public static class Builder {

        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.imgAcceptedWidth = width;
            slot.imgAcceptedHeight = height;
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            slot.supportDeepLink = supportDeepLink;
            return this;
        }

        public Builder setAdCount(int adCount) {
            slot.adCount = adCount;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressViewAcceptedWidth = width;
            slot.expressViewAcceptedHeight = height;
            return this;
        }

        public Builder setUserID(String userID) {
            slot.userID = userID;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
