/*
 * The actions the editor screen takes on one editor's effects. Apart from add and select, they all
 * act on the editor's current edit effect, so they do nothing useful until add or select has set
 * it.
 */
package com.dordeno.jallarix.editor.effects;

import android.graphics.Point;

/**
 * What the editor screen does with the effects of one editor. The selected effect is the editor's
 * current edit effect.
 */
public interface EffectOperations {
    /**
     * Adds the file as an effect at the playhead and selects it; false when it could not be added.
     */
    boolean add(String filePath);

    /**
     * Selects the top effect shown now under the point; false, with nothing selected, for none.
     */
    boolean select(Point point);

    void moveSelected(float dx, float dy);

    void deleteSelected();

    /**
     * Lets the selected effect end at this time.
     */
    void endSelectedAt(int time);

    void bringSelectedToFront();
}
