/*
 * Declares the calls a gallery screen answers as an MVP view. It supplies the parameter model,
 * template path, template ID and clip index, and it receives subtitles, the selected trimmed clip,
 * trim and save toggles, a template code, a loaded ad view and a finish request.
 */
package com.dordeno.jallarix.editor.gallery.view;

import android.view.View;

import com.dordeno.jallarix.common.controller.MvpView;
import com.dordeno.jallarix.common.model.TODOParamModel;
import com.dordeno.jallarix.sdk.editor.cache.TrimedClipItemDataModel;
import com.dordeno.jallarix.sdk.model.editor.EngineSubtitleInfoModel;

import java.util.List;

public interface GalleryView extends MvpView {
    TODOParamModel getParamModel();

    String getTemplatePath();

    int getClipIndex();

    void setSubtitleList(List<EngineSubtitleInfoModel> list);

    void finishActivity();

    void onClipSelected(TrimedClipItemDataModel trimedClipItemDataModel);

    void setTrimEnabled(boolean enabled);

    void setSaveEnabled(boolean enabled);

    long getTemplateID();

    void setTemplateCode(String templateCode);

    void onAdLoaded(View adView);
}
