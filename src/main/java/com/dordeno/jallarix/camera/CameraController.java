/*
 * Holds the current effect path and filter parameter for the camera screen. Setters overwrite them
 * and getters return them as last set; both are null until first set.
 */
package com.dordeno.jallarix.camera;

import com.mediarecorder.engine.QFilterParam;

/**
 * The camera's effect control. The camera device and recorder are not here, so it keeps the
 * effect and filter value it was given for the camera screen to show.
 */
public class CameraController {
    private String effectPath;
    private QFilterParam filterParam;

    /**
     * The camera applies one effect at a time; null removes it.
     */
    public void setEffectPath(String path) {
        effectPath = path;
    }

    /**
     * Applies an effect whose strength the filter param then sets.
     */
    public void setLevelEffectPath(String path) {
        // Writes the same field as setEffectPath, so whichever of the two is called later wins.
        effectPath = path;
    }

    public void setFilterParam(QFilterParam param) {
        filterParam = param;
    }

    public String getEffectPath() {
        return effectPath;
    }

    public QFilterParam getFilterParam() {
        return filterParam;
    }
}
