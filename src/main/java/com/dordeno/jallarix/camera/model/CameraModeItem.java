/*
 * Mutable fields; CameraActivity uses itemId as a cell's tag and isFocus for its highlight.
 */
package com.dordeno.jallarix.camera.model;

/**
 * One camera mode as the mode grid shows it.
 */
public class CameraModeItem {
    public int itemId;
    public int itemImgBackupRes;
    public int itemNameBackupRes;
    public boolean isNew;
    public boolean isFocus;
}
