/*
 * Publishes the Application through getInstance. It is set first in onCreate, so RescueManager and
 * SocialConstDef, which are initialised next, and any later callers can reach it.
 */
package com.dordeno.jallarix;

import android.app.Application;

import com.dordeno.jallarix.datacenter.SocialConstDef;
import com.dordeno.rescue.RescueManager;

public class VivaBaseApplication extends Application {
    private static VivaBaseApplication instance;

    public static VivaBaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        RescueManager.init(this);
        SocialConstDef.init(this);
    }
}
