/*
 * Maps resource kinds to numeric codes held as decimal strings, so a comparison with text such as
 * "4" must use equals, not ==. The declaration order is not the numeric order.
 */
package com.dordeno.jallarix.sdk.config;

public class ResourceTypeCodes {

    public static final String TYPE_CODE_THEME = String.valueOf(1);
    public static final String TYPE_CODE_FILTER = String.valueOf(4);
    public static final String TYPE_CODE_TRANSITION = String.valueOf(3);
    public static final String TYPE_CODE_POSTER = String.valueOf(8);
    public static final String TYPE_CODE_SUBTITLE = String.valueOf(9);
    public static final String TYPE_CODE_MUSIC = String.valueOf(7);
    public static final String TYPE_CODE_FX = String.valueOf(6);
    public static final String TYPE_CODE_STICKER = String.valueOf(5);
    public static final String TYPE_CODE_101 = String.valueOf(101);
    public static final String TYPE_CODE_17 = String.valueOf(17);
}
