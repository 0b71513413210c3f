/*
 * Stand-in for AdMatrix's AdMob interstitial options
 * (com.admatrix.channel.admob.AdMobInterstitialOptions); the ad network is not part of this
 * program. The options say whether the AdMob channel is on and which unit it loads.
 */
package com.admatrix.channel.admob;

public class AdMobInterstitialOptions {
    private final boolean enabled;
    private final String adUnitId;

    private AdMobInterstitialOptions(Builder builder) {
        enabled = builder.enabled;
        adUnitId = builder.adUnitId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public static class Builder {
        private boolean enabled;
        private String adUnitId;

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setAdUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
            return this;
        }

        public AdMobInterstitialOptions build() {
            return new AdMobInterstitialOptions(this);
        }
    }
}
