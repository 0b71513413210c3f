/*
 * Plain fields that an editor sets; contains is the only logic here.
 */
package com.dordeno.jallarix.sdk.model.editor;

/**
 * Where an effect sits on the surface: its file, its centre and its size in surface pixels, and
 * the shortest time it runs (0 when it has none).
 */
public class ScaleRotateViewState {
    public String mStylePath;
    public float mCenterX;
    public float mCenterY;
    public float mWidth;
    public float mHeight;
    public int mMinDuration;

    /**
     * True when the point lies inside the effect's box.
     */
    public boolean contains(float x, float y) {
        // Edges count as inside: with a centre at 100 and a width of 50, any x from 75 to 125
        // matches.
        return Math.abs(x - mCenterX) <= mWidth / 2 && Math.abs(y - mCenterY) <= mHeight / 2;
    }
}
