/*
 * Stand-in for AdMob's ad listener (com.google.android.gms.ads.AdListener); the ad network is not
 * part of this program.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClicked() {
    }
}
