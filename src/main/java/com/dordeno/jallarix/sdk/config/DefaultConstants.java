/*
 * Holds two fixed boxed ratio bounds, 0.5 and 0.6, and a mutable enabled-by-default switch that
 * starts false.
 */
package com.dordeno.jallarix.sdk.config;

public class DefaultConstants {
    public static final Float DEFAULT_RATIO_LOW = 0.5f;
    public static final Float DEFAULT_RATIO_HIGH = 0.6f;
    public static Boolean enabledByDefault = false;
}
