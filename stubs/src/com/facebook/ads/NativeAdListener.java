/*
 * Stand-in for Audience Network's native ad listener (com.facebook.ads.NativeAdListener); the ad
 * network is not part of this program.
 */
package com.facebook.ads;

public interface NativeAdListener {
    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);

    void onMediaDownloaded(Ad ad);
}
