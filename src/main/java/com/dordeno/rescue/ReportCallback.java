/*
 * Callback registered through RescueManager.addListener that receives one report's type, message,
 * extra text and time.
 */
package com.dordeno.rescue;

public interface ReportCallback {
    void onReport(int type, String message, String extra, long time);
}
