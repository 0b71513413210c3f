package com.dordeno.jallarix.interaction;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dordeno.jallarix.common.model.TODOParamModel;
import com.dordeno.jallarix.template.TemplateCenterActivity;

/**
 * Opens the template center; 603 opens the category named in the parameter.
 */
public class TemplateTodoHandler {

    public static void handle(Activity activity, TODOParamModel todo, Bundle bundle) {
        Intent intent = new Intent(activity, TemplateCenterActivity.class);
        if (todo.mTODOCode == 603) {
            // A missing category still sets the extra, to "", because param never returns null.
            intent.putExtra(TemplateCenterActivity.EXTRA_CATEGORY, TodoIntents.param(todo, "category"));
        }
        TodoIntents.start(activity, intent, todo, bundle);
    }
}
