package com.dordeno.jallarix.interaction;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.dordeno.jallarix.common.LogUtilsV2;
import com.dordeno.jallarix.common.model.TODOParamModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the todo handlers share: starting a screen with the todo, reading the todo's parameter,
 * and the url rule.
 */
final class TodoIntents {

    private TodoIntents() {
    }

    /**
     * Starts one of this program's screens with the bundle's extras and the todo itself.
     */
    static void start(Activity activity, Intent intent, TODOParamModel todo, Bundle bundle) {
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putExtra("TODOCODE_PARAM_MODEL", todo);
        activity.startActivity(intent);
    }

    /**
     * A value of the JSON parameter, "" when it is missing. A parameter that is not JSON is the
     * url itself.
     */
    static String param(TODOParamModel todo, String key) {
        // A null or empty parameter gives "" for every key, without any parsing.
        if (TextUtils.isEmpty(todo.mJsonParam)) {
            return "";
        }
        try {
            return new JSONObject(todo.mJsonParam).optString(key);
        } catch (JSONException e) {
            // Text that is not JSON counts only as a url. For the text abc, key url gives abc and
            // key keyword gives "".
            return "url".equals(key) ? todo.mJsonParam : "";
        }
    }

    /**
     * Opens the parameter's url; with none, only logs the todo's title.
     */
    static void openUrl(Activity activity, TODOParamModel todo) {
        String url = param(todo, "url");
        if (TextUtils.isEmpty(url)) {
            LogUtilsV2.i("no url for todo: " + TodoDispatcher.getTodoTitle(todo.mTODOCode));
            return;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
