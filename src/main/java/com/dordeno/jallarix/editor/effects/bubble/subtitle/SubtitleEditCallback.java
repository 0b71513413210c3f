/*
 * Callbacks a subtitle editor implements to apply effect or roll info, read and move the focused
 * item index, check whether an index may take focus, and validate and confirm an edit.
 */
package com.dordeno.jallarix.editor.effects.bubble.subtitle;

import com.dordeno.jallarix.sdk.model.editor.EffectInfoModel;
import com.dordeno.jallarix.sdk.model.template.RollInfo;

public interface SubtitleEditCallback {
    void applyEffectInfo(EffectInfoModel effectInfoModel);
    void applyRollInfo(RollInfo rollInfo);
    int getCurFocusIndex();
    void setFocusIndex(int index);
    boolean canFocusIndex(int index);
    boolean isEditValid();
    void confirmEdit();
}
