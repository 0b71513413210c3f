/*
 * Callbacks a subtitle view implements for the editor: apply effect or roll info, hand back its
 * current ScaleRotateViewState, update, remove, move or select items by position, set title and
 * body text, and react when preview starts and stops.
 */
package com.dordeno.jallarix.editor.effects.bubble.subtitle;

import com.dordeno.jallarix.sdk.model.editor.EffectInfoModel;
import com.dordeno.jallarix.sdk.model.editor.ScaleRotateViewState;
import com.dordeno.jallarix.sdk.model.template.RollInfo;

public interface SubtitleViewCallback {
    void applyEffectInfo(EffectInfoModel effectInfoModel);

    ScaleRotateViewState getViewState();

    boolean applyRollInfo(RollInfo rollInfo);
    void updateRange(int effectMoveState, int position, boolean immediately);
    void removeItem(int position);
    void moveItem(int position);
    void setTitleText(String text);
    void setItemSelected(int position, boolean immediately);
    void setText(String text, boolean isTextStyleColor);

    void onPreviewStart();
    void onPreviewStop();
}
