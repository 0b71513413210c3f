/*
 * Stand-in for AdMatrix's interstitial ad (com.admatrix.interstitial.MatrixInterstitialAd); the ad
 * network is not part of this program. A load answers on the main looper and succeeds when the
 * AdMob options are enabled and name a unit id. show opens MatrixInterstitialAdActivity, a plain
 * full-screen ad that the user closes, and marks the ad shown; reset clears that and loads again.
 */
package com.admatrix.interstitial;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.admatrix.channel.admob.AdMobInterstitialOptions;

public class MatrixInterstitialAd {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final AdMobInterstitialOptions adMobOptions;
    private boolean loaded;
    private boolean showed;

    private MatrixInterstitialAd(Builder builder) {
        activity = builder.activity;
        adMobOptions = builder.adMobOptions;
    }

    public void load() {
        if (adMobOptions.isEnabled() && !TextUtils.isEmpty(adMobOptions.getAdUnitId())) {
            mainHandler.post(() -> loaded = true);
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Opens the loaded ad; an ad is shown once, so it is no longer loaded afterwards.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        showed = true;
        activity.startActivity(new Intent(activity, MatrixInterstitialAdActivity.class)
                .putExtra(MatrixInterstitialAdActivity.EXTRA_AD_UNIT_ID, adMobOptions.getAdUnitId()));
    }

    public boolean isAdShowed() {
        return showed;
    }

    public void reset() {
        showed = false;
        load();
    }

    public static class Builder {
        private final Activity activity;
        private AdMobInterstitialOptions adMobOptions;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAdMobOptions(AdMobInterstitialOptions options) {
            adMobOptions = options;
            return this;
        }

        public MatrixInterstitialAd build() {
            return new MatrixInterstitialAd(this);
        }
    }
}
