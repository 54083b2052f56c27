/*
 * Stand-in for Kuaishou's KsAdVideoPlayConfig (com.kwad.sdk.api), an ad SDK no registry serves:
 * how an ad's video plays (sound, autoplay off WiFi). No ad video plays here.
 */
package com.kwad.sdk.api;

public class KsAdVideoPlayConfig {

    private KsAdVideoPlayConfig() {
    }

    public static class Builder {

        public Builder videoSoundEnable(boolean videoSoundEnable) {
            return this;
        }

        public Builder dataFlowAutoStart(boolean dataFlowAutoStart) {
            return this;
        }

        public KsAdVideoPlayConfig build() {
            return new KsAdVideoPlayConfig();
        }
    }
}
