/*
 * Stand-in for Kuaishou's KsScene (com.kwad.sdk.api), an ad SDK no registry serves: what an ad
 * request asks for (position id, width, number of ads).
 */
package com.kwad.sdk.api;

public class KsScene {
    final long posId;

    private KsScene(Builder builder) {
        posId = builder.posId;
    }

    public static class Builder {
        private final long posId;

        public Builder(long posId) {
            this.posId = posId;
        }

        /** Width of the ad views asked for. */
        public Builder width(int width) {
            return this;
        }

        /** Number of ads asked for. */
        public Builder adNum(int adNum) {
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}
