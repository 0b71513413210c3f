package com.dordeno.jallarix.interaction;

import android.app.Activity;
import android.os.Bundle;

import com.dordeno.jallarix.common.model.TODOParamModel;

/**
 * These pages are not part of this program: the todo's url is opened, if it has one.
 */
public class MessageTodoHandler {

    public static void handle(Activity activity, TODOParamModel todo, Bundle bundle) {
        TodoIntents.openUrl(activity, todo);
    }
}
