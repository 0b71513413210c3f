/*
 * Builds two analytics key-value events and sends them to the shared analytics service. One event
 * labels a template by its type code and scene name. The other reports how many drafts the home
 * studio holds and whether they are shown as a list or a grid. Each method fills a fresh string
 * map and sends it with the application context, and no state is kept between calls.
 */
package com.dordeno.jallarix.templatestats;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.dordeno.jallarix.AppAnalytics;
import com.dordeno.jallarix.sdk.config.ResourceTypeCodes;
import com.dordeno.jallarix.sdk.draft.DraftInfo;
import com.dordeno.jallarix.sdk.draft.DraftManager;
import com.dordeno.jallarix.sdk.model.template.TemplateInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TemplateStats {


    public static void reportTemplateEvent(Application application,TemplateInfo templateInfo){

        // Stays "unknown" when tcid matches none of the eight type codes checked below.
        String templateType="未知";
        String tcId = templateInfo.tcid;
        // A null or empty type code sends no event at all.
        if(TextUtils.isEmpty(tcId)){
            return;
        }

        if(tcId.equals(ResourceTypeCodes.TYPE_CODE_THEME)){
            templateType="主题";
        }else if(tcId.equals(ResourceTypeCodes.TYPE_CODE_FILTER)){
            templateType="滤镜";
        }else if(tcId.equals(ResourceTypeCodes.TYPE_CODE_TRANSITION)){
            templateType="转场";
        }else if(tcId.equals(ResourceTypeCodes.TYPE_CODE_POSTER)){
            templateType="海报";
        }else if(tcId.equals(ResourceTypeCodes.TYPE_CODE_SUBTITLE)){
            templateType="字幕";
        }else if(tcId.equals(ResourceTypeCodes.TYPE_CODE_MUSIC)){
            templateType="配乐";
        }else if(tcId.equals(ResourceTypeCodes.TYPE_CODE_FX)){
            templateType="特效";
        }else if(tcId.equals(ResourceTypeCodes.TYPE_CODE_STICKER)){
            templateType="贴纸";
        }

        // The scene name goes into the map as it is, even when null, which HashMap accepts.
        String sceneName = templateInfo.strSceneName; /** 场景名字 */
        Context context = application.getApplicationContext();

        Map<String, String> map = new HashMap<>();
        map.put("素材类型",templateType);
        map.put("素材场景",sceneName);
        AppAnalytics.getInstance().getAnalyticsService().onKVEvent(context, "Template_Event", map);
    }

    /**
     * 上报首页工作室的草稿数量与显示模式
     */
    public static void reportHomeStudio(Application application,boolean listMode){

        // Refreshes the drafts before reading them so the count is current; a null list counts as
        // zero.
        DraftManager.getInstance().refreshDrafts(application.getApplicationContext(), 0);
        List<DraftInfo> list = DraftManager.getInstance().getList();
        int size = 0;
        if (list != null) {
            size = list.size();
        }

        Map<String, String> map = new HashMap<>();
        // Counts 0 to 5 are sent exactly and larger counts are bucketed: 8 gives "6-10", 15 gives
        // "11-20", 21 gives ">20".
        if (size >= 0 && size < 6) {
            map.put("draft",size + "");
        } else if (6 <= size && size < 11) {
            map.put("draft","6-10");
        } else if (11 <= size && size < 21) {
            map.put("draft","11-20");
        } else {
            map.put("draft",">20");
        }

        String mode = listMode?"list":"grid";
        map.put("mode",mode);

        AppAnalytics.getInstance().getAnalyticsService().onKVEvent(application.getApplicationContext(), "Home_Studio", map);

    }
}
