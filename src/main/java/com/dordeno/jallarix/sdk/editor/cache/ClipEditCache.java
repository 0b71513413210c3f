/*
 * Holds an effect's placement, file path and time range for an editor. The setters store what they
 * are given without checks, and each getter returns null until its setter has run.
 */
package com.dordeno.jallarix.sdk.editor.cache;

import com.dordeno.jallarix.common.model.Range;
import com.dordeno.jallarix.sdk.model.editor.ScaleRotateViewState;

/**
 * One effect as an editor holds it: its placement, its file and its time range.
 */
public class ClipEditCache {
    private ScaleRotateViewState viewState;
    private String filePath;
    private Range effectRange;

    public ScaleRotateViewState getViewState() {
        return viewState;
    }

    public void setViewState(ScaleRotateViewState viewState) {
        this.viewState = viewState;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Range getEffectRange() {
        return effectRange;
    }

    public void setEffectRange(Range effectRange) {
        this.effectRange = effectRange;
    }
}
