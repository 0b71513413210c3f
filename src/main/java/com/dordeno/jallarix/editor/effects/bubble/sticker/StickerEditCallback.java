/*
 * Callbacks a sticker editing screen implements to apply effect or roll info, take an effect path,
 * and react when preview starts and stops.
 */
package com.dordeno.jallarix.editor.effects.bubble.sticker;

import com.dordeno.jallarix.sdk.model.editor.EffectInfoModel;
import com.dordeno.jallarix.sdk.model.template.RollInfo;

public interface StickerEditCallback {
    void applyEffectInfo(EffectInfoModel effectInfoModel);
    boolean applyRollInfo(RollInfo rollInfo);

    void setEffectPath(String path);

    void onPreviewStart();
    void onPreviewStop();
}
