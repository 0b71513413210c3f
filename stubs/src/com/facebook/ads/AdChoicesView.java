/*
 * Stand-in for Audience Network's AdChoices mark (com.facebook.ads.AdChoicesView); the ad network
 * is not part of this program. It is a plain label.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdChoicesView extends TextView {
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
        setText("AdChoices");
    }
}
