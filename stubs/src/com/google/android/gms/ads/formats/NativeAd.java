/*
 * Stand-in for AdMob's native ad assets (com.google.android.gms.ads.formats.NativeAd); the ad
 * network is not part of this program. Only the image asset is needed here.
 */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public class NativeAd {

    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
