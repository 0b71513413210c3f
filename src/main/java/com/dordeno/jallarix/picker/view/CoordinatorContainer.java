/*
 * A FrameLayout that adds no behaviour of its own; the constructor taking an AttributeSet lets
 * layout XML inflate it.
 */
package com.dordeno.jallarix.picker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The picker's root view.
 */
public class CoordinatorContainer extends FrameLayout {
    public CoordinatorContainer(Context context) {
        super(context);
    }

    public CoordinatorContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
