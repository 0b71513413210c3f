/*
 * Maps an effect level from 1 to 21 onto a value of one engine effect property and sends it to the
 * camera as a filter parameter. A static table of 21 values is built from the engine's property
 * info when the class loads, and every instance shares it along with the effect id and limits.
 * enable sets the template path and reapplies the stored level, while select sets only the path.
 */
package com.dordeno.jallarix.camera.control;

import com.mediarecorder.engine.QFilterParam;

import com.dordeno.jallarix.camera.CameraController;
import com.dordeno.jallarix.camera.CameraStateStore;
import com.dordeno.jallarix.sdk.editor.EditorConstants;
import com.dordeno.jallarix.sdk.utils.engine.EditorEngine;

import jallarix.engine.base.QStyle;

public class EffectLevelController {

    /**
     * Current level, kept in 1..21; 11 picks the middle table entry.
     */
    private int level = 11;
    private CameraController camera = null;
    private static int[] levelTable = new int[21];
    private static int minLevel, maxLevel = 100;
    private static int effectId;

    static {
        loadEffectProperties();
    }

    public EffectLevelController(CameraController camera) {
        this.camera = camera;
    }

    /**
     * Zeroes the table, then asks the engine for the template's property info. With a maximum of
     * 100, step is 5 and the table becomes 0, 5, ..., 95, 100. If no info comes back or the call
     * throws, the table keeps its zeroes.
     */
    private static void loadEffectProperties() {
        int minValue = 0;
        try {
            for (int index = 0; index < levelTable.length; index++)
                levelTable[index] = minValue;

            QStyle.QEffectPropertyInfo[] propertyInfos = QStyle.getIEPropertyInfo(EditorEngine.getInstance().getEngine(),
                    4899916394580672513L);
            if (propertyInfos != null && propertyInfos.length > 0) {
                maxLevel = propertyInfos[0].max_value;
                minLevel = propertyInfos[0].min_value;
                effectId = propertyInfos[0].id;
                // levels 1..21 are spread evenly from 0 to the effect's maximum value
                int step = (maxLevel - minValue) / 20;
                levelTable[0] = minValue;
                levelTable[20] = maxLevel;
                for (int index = 1; index < 20; index++) {
                    levelTable[index] = minValue + step * index;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void enable() {
        camera.setLevelEffectPath(EditorConstants.getTemplatePath(4899916394580672513L));
        setLevel(level);
    }

    public void select() {
        camera.setLevelEffectPath(EditorConstants.getTemplatePath(4899916394580672513L));
    }

    /**
     * Clamps the level to 1..21, sends the table value at index level minus one, then saves the
     * level. Example: 11 reads levelTable[10], which is 50 when the maximum is 100.
     */
    public void setLevel(int level) {
        this.level = level;
        if (this.level > 21)
            this.level = 21;
        else if (this.level < 1)
            this.level = 1;
        QFilterParam param = new QFilterParam();
        param.id = effectId;
        int value = 0;
        if (this.level - 1 >= 0 && this.level - 1 < levelTable.length)
            value = levelTable[this.level - 1];
        // Re-reads the engine property info into the shared static fields.
        loadEffectProperties();
        param.value = value;
        camera.setFilterParam(param);
        CameraStateStore.getInstance().setEffectLevel(this.level);
    }

    /**
     * Clears the effect path and stores the default level 11 locally and in the state store,
     * without sending a filter parameter.
     */
    public void reset() {
        camera.setEffectPath(null);
        CameraStateStore.getInstance().setEffectLevel(11);
        level = 11;
    }
}
