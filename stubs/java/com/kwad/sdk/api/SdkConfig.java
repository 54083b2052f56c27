/*
 * Stand-in for Kuaishou's SdkConfig (com.kwad.sdk.api), an ad SDK no registry serves: the
 * set-up options of the SDK, of which the app id is required.
 */
package com.kwad.sdk.api;

public class SdkConfig {
    final String appId;

    private SdkConfig(Builder builder) {
        appId = builder.appId;
    }

    public static class Builder {
        private String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        /** The name shown in the SDK's own pages; none is shown here. */
        public Builder appName(String appName) {
            return this;
        }

        /** Download notifications; no download starts here. */
        public Builder showNotification(boolean showNotification) {
            return this;
        }

        /** Privacy switches; the stand-in reads no device data either way. */
        public Builder customController(KsCustomController controller) {
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
