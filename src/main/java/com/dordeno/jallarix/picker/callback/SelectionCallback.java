/*
 * Asks whether an item may be selected or the selection is full, and clears it.
 */
package com.dordeno.jallarix.picker.callback;

public interface SelectionCallback {
    boolean canSelect(int count,
                      int showDialog,
                      int type,
                      int duration,
                      boolean checked);

    boolean isFull();

    void clearSelection();
}
