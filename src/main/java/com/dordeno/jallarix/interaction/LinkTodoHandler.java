package com.dordeno.jallarix.interaction;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dordeno.jallarix.AppCoreManager;
import com.dordeno.jallarix.common.model.TODOParamModel;

/**
 * Links out of the app: the store page (907), feedback (908), a web search (906), else the url.
 */
public class LinkTodoHandler {

    public static void handle(Activity activity, TODOParamModel todo, Bundle bundle) {
        switch (todo.mTODOCode) {
            case 907:
                // The store page is reached through the market scheme with this app's own package
                // name.
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + activity.getPackageName())));
                return;
            case 908:
                // Feedback goes through the app callback that AppCoreManager holds.
                AppCoreManager.getInstance().getAppCallback().feedback(activity, 0);
                return;
            case 906:
                Intent search = new Intent(Intent.ACTION_WEB_SEARCH);
                // A missing keyword reads as "", so the search still starts, with an empty query.
                search.putExtra(SearchManager.QUERY, TodoIntents.param(todo, "keyword"));
                activity.startActivity(search);
                return;
            default:
                TodoIntents.openUrl(activity, todo);
        }
    }
}
