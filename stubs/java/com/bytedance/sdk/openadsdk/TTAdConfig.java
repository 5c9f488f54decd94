// Stands in for the Pangle ad SDK (com.bytedance.sdk.openadsdk.TTAdConfig): the settings given to TTAdSdk.init.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    private final String appId;

    /**
     * Only appId reaches the built config, and the other Builder settings are dropped here,
     * whereas the SDK's TTAdConfig carries them to TTAdSdk.init.
     */
    private TTAdConfig(Builder builder) {
        this.appId = builder.appId;
    }

    public static class Builder {

        private String appId;

        private boolean useTextureView;

        private boolean allowShowNotify;

        private boolean allowShowPageWhenScreenLock;

        private boolean debug;

        private int[] directDownloadNetworkType;

        private boolean supportMultiProcess;

        private String[] needClearTaskReset;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder useTextureView(boolean useTextureView) {
            this.useTextureView = useTextureView;
            return this;
        }

        public Builder allowShowNotify(boolean allowShowNotify) {
            this.allowShowNotify = allowShowNotify;
            return this;
        }

        public Builder allowShowPageWhenScreenLock(boolean allowShowPageWhenScreenLock) {
            this.allowShowPageWhenScreenLock = allowShowPageWhenScreenLock;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder directDownloadNetworkType(int... networkTypes) {
            this.directDownloadNetworkType = networkTypes;
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            this.supportMultiProcess = supportMultiProcess;
            return this;
        }

        public Builder needClearTaskReset(String... activityNames) {
            this.needClearTaskReset = activityNames;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
