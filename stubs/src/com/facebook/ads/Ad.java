/*
 * Stand-in for Audience Network's ad type (com.facebook.ads.Ad); the ad network is not part of
 * this program. The listener callbacks name the ad they report on.
 */
package com.facebook.ads;

public interface Ad {
}
