/*
 * Stand-in for Audience Network's media view (com.facebook.ads.MediaView); the ad network is not
 * part of this program. It shows the media of the ad registered with it as a plain colour.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class MediaView extends View {
    public MediaView(Context context) {
        super(context);
    }
}
