/*
 * Stand-in for AdMob's media view (com.google.android.gms.ads.formats.MediaView); the ad network
 * is not part of this program. It shows the media of the ad set on its UnifiedNativeAdView as a
 * plain colour.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;

public class MediaView extends View {
    public MediaView(Context context) {
        super(context);
    }
}
