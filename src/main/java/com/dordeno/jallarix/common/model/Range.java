/*
 * An immutable pair of start position and length. No end is stored, so the end is position plus
 * length, e.g. 1000 and 500 end at 1500.
 */
package com.dordeno.jallarix.common.model;

/**
 * A span of time in milliseconds: where it starts and how long it lasts.
 */
public class Range {
    private final int mPosition;
    private final int mTimeLength;

    public Range(int position, int timeLength) {
        mPosition = position;
        mTimeLength = timeLength;
    }

    public int getmPosition() {
        return mPosition;
    }

    public int getmTimeLength() {
        return mTimeLength;
    }
}
