/*
 * One process-wide holder for the camera's effect level, read and written through getInstance; the
 * level is 0 until something sets it.
 */
package com.dordeno.jallarix.camera;

/**
 * The camera's state shared across its screens.
 */
public class CameraStateStore {
    private static final CameraStateStore INSTANCE = new CameraStateStore();

    private int effectLevel;

    public static CameraStateStore getInstance() {
        return INSTANCE;
    }

    public void setEffectLevel(int level) {
        effectLevel = level;
    }

    public int getEffectLevel() {
        return effectLevel;
    }
}
