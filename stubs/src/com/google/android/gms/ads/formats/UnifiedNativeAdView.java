/*
 * Stand-in for AdMob's native ad container (com.google.android.gms.ads.formats.UnifiedNativeAdView);
 * the ad network is not part of this program. setNativeAd shows the ad in the asset views it was
 * given and makes a click on the call to action report onAdClicked.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class UnifiedNativeAdView extends FrameLayout {
    private static final int MEDIA_COLOR = 0xFF009688;

    private View headlineView;
    private MediaView mediaView;
    private View iconView;
    private View callToActionView;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setNativeAd(UnifiedNativeAd ad) {
        if (headlineView instanceof TextView) {
            ((TextView) headlineView).setText(ad.getHeadline());
        }
        if (iconView instanceof ImageView) {
            ((ImageView) iconView).setImageDrawable(ad.getIcon().getDrawable());
        }
        if (mediaView != null) {
            mediaView.setBackgroundColor(MEDIA_COLOR);
        }
        if (callToActionView != null) {
            if (callToActionView instanceof TextView) {
                ((TextView) callToActionView).setText(ad.getCallToAction());
            }
            callToActionView.setOnClickListener(v -> ad.reportClick());
        }
    }
}
