/*
 * Stand-in for Audience Network's native ad (com.facebook.ads.NativeAd); the ad network is not
 * part of this program. A load answers on the main looper: an empty placement id fails with no
 * fill, any other id loads a plain ad whose headline names the placement id. A click on a view
 * registered for interaction reports onAdClicked.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class NativeAd implements Ad {
    private static final int MEDIA_COLOR = 0xFF3F51B5;
    private static final int ICON_COLOR = 0xFFFF9800;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final List<View> registeredViews = new ArrayList<>();
    private NativeAdListener listener;
    private boolean loaded;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        mainHandler.post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onError(this, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"));
            } else {
                loaded = true;
                listener.onAdLoaded(this);
            }
        });
    }

    public String getAdHeadline() {
        return loaded ? "Audience Network ad " + placementId : null;
    }

    public String getAdCallToAction() {
        return loaded ? "Open" : null;
    }

    public boolean hasCallToAction() {
        return getAdCallToAction() != null;
    }

    /**
     * Shows the ad's media and icon in the given views; a click on any of the clickable views
     * reports onAdClicked.
     */
    public void registerViewForInteraction(View container, MediaView mediaView, ImageView iconView,
                                           List<View> clickableViews) {
        mediaView.setBackgroundColor(MEDIA_COLOR);
        iconView.setImageDrawable(new ColorDrawable(ICON_COLOR));
        for (View view : clickableViews) {
            view.setOnClickListener(v -> listener.onAdClicked(this));
            registeredViews.add(view);
        }
    }

    public void unregisterView() {
        for (View view : registeredViews) {
            view.setOnClickListener(null);
        }
        registeredViews.clear();
    }

    /**
     * Drops a load still under way and releases the registered views.
     */
    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
        unregisterView();
        loaded = false;
    }
}
