/*
 * Shows the built-in templates from AssetPaths.assetPaths in a plain ListView, on one of two
 * levels chosen by the category extra of the launching intent. A single pass over the paths builds
 * both levels: categoryOf finds each path's folder. With no category, the distinct folders become
 * the rows; with one, the matching paths become TemplateInfo rows. A tap on a folder row starts
 * this same activity again with that folder as its extra, and a tap on a template row goes to
 * TemplateStats. titles and templates are filled in the same order, so one row position indexes
 * both.
 */
package com.dordeno.jallarix.template;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dordeno.jallarix.sdk.config.AssetPaths;
import com.dordeno.jallarix.sdk.config.ResourceTypeCodes;
import com.dordeno.jallarix.sdk.model.template.TemplateInfo;
import com.dordeno.jallarix.templatestats.TemplateStats;

import java.util.ArrayList;
import java.util.List;

/**
 * The built-in templates of AssetPaths by category (their folder). Without a category it lists
 * the categories; with one it lists that category's templates, and a tap on a template reports
 * it through TemplateStats.
 */
public class TemplateCenterActivity extends Activity {
    /**
     * Intent extra naming the folder to list; when it is absent or empty, the folders themselves
     * are listed.
     */
    public static final String EXTRA_CATEGORY = "category";

    /**
     * Prefix every AssetPaths entry must start with, because categoryOf cuts exactly this many
     * characters before looking for the folder.
     */
    private static final String ASSET_ROOT = "assets_android://jallarix/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        setContentView(listView);

        final String category = getIntent().getStringExtra(EXTRA_CATEGORY);
        final List<String> titles = new ArrayList<>();
        final List<TemplateInfo> templates = new ArrayList<>();
        // Rows follow the order of AssetPaths, so folders appear in the order they are first met.
        for (String path : AssetPaths.assetPaths) {
            String folder = categoryOf(path);
            if (TextUtils.isEmpty(category)) {
                // Many paths share a folder, so only the first one adds a row.
                if (!titles.contains(folder)) {
                    titles.add(folder);
                }
            } else if (folder.equals(category)) {
                TemplateInfo info = new TemplateInfo();
                // tcid stays null for any folder that typeCodeOf does not list.
                info.tcid = typeCodeOf(folder);
                info.strSceneName = folder;
                info.strTitle = path.substring(path.lastIndexOf('/') + 1);
                templates.add(info);
                titles.add(info.strTitle);
            }
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // This is the same emptiness test used to build the rows, so position indexes titles
            // on the folder level and templates on the template level.
            if (TextUtils.isEmpty(category)) {
                startActivity(new Intent(this, TemplateCenterActivity.class)
                        .putExtra(EXTRA_CATEGORY, titles.get(position)));
            } else {
                TemplateStats.reportTemplateEvent(getApplication(), templates.get(position));
            }
        });
    }

    /**
     * The first folder under the asset root: "assets_android://jallarix/theme/x.xyt" is "theme".
     */
    private static String categoryOf(String path) {
        String rest = path.substring(ASSET_ROOT.length());
        return rest.substring(0, rest.indexOf('/'));
    }

    /**
     * The ResourceTypeCodes code of a category; null for pip, which has none.
     */
    private static String typeCodeOf(String category) {
        // A String switch compares with equals, so case matters; bubbleframe and animbubble share
        // one code, as do defaultmusic and sounds.
        switch (category) {
            case "theme":
                return ResourceTypeCodes.TYPE_CODE_THEME;
            case "imageeffect":
                return ResourceTypeCodes.TYPE_CODE_FILTER;
            case "transition":
                return ResourceTypeCodes.TYPE_CODE_TRANSITION;
            case "bubbleframe":
            case "animbubble":
                return ResourceTypeCodes.TYPE_CODE_SUBTITLE;
            case "defaultmusic":
            case "sounds":
                return ResourceTypeCodes.TYPE_CODE_MUSIC;
            case "animateframe":
                return ResourceTypeCodes.TYPE_CODE_FX;
            case "sticker":
                return ResourceTypeCodes.TYPE_CODE_STICKER;
            default:
                return null;
        }
    }
}
