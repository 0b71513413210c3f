/*
 * Stand-in for AdMob's native ad (com.google.android.gms.ads.formats.UnifiedNativeAd); the ad
 * network is not part of this program. A click on its call to action (see UnifiedNativeAdView)
 * reports onAdClicked to the loader's listener.
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.AdListener;

public class UnifiedNativeAd {

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    private final String headline;
    private final String callToAction;
    private final NativeAd.Image icon;
    private final AdListener adListener;

    public UnifiedNativeAd(String headline, String callToAction, NativeAd.Image icon,
                           AdListener adListener) {
        this.headline = headline;
        this.callToAction = callToAction;
        this.icon = icon;
        this.adListener = adListener;
    }

    public String getHeadline() {
        return headline;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public NativeAd.Image getIcon() {
        return icon;
    }

    void reportClick() {
        adListener.onAdClicked();
    }
}
