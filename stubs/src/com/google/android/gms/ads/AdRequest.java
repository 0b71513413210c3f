/*
 * Stand-in for AdMob's ad request (com.google.android.gms.ads.AdRequest); the ad network is not
 * part of this program. A request carries nothing; its error codes name why a load failed.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
