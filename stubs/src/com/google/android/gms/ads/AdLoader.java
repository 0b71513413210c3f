/*
 * Stand-in for AdMob's native ad loader (com.google.android.gms.ads.AdLoader); the ad network is
 * not part of this program. A load answers on the main looper: an empty unit id fails with no
 * fill, any other id delivers the count of plain ads asked for, each headline naming the unit id;
 * isLoading() stays true until the last of them is delivered.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private static final int ICON_COLOR = 0xFF4CAF50;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;
    private int pending;

    private AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        nativeAdListener = builder.nativeAdListener;
        adListener = builder.adListener;
    }

    public void loadAds(AdRequest request, int count) {
        pending += count;
        mainHandler.post(() -> deliver(count));
    }

    public boolean isLoading() {
        return pending > 0;
    }

    private void deliver(int count) {
        if (TextUtils.isEmpty(adUnitId)) {
            pending -= count;
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            return;
        }
        for (int i = 0; i < count; i++) {
            pending--;
            nativeAdListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd("AdMob ad " + adUnitId,
                    "Open", new NativeAd.Image(new ColorDrawable(ICON_COLOR)), adListener));
        }
        adListener.onAdLoaded();
    }

    public static class Builder {
        private final String adUnitId;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
