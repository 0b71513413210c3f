package com.dordeno.jallarix.interaction;

import android.app.Activity;
import android.os.Bundle;

import com.dordeno.jallarix.common.model.TODOParamModel;
import com.dordeno.jallarix.router.LoginRouter;

/**
 * Opens the sign-in screen.
 */
public class AccountTodoHandler {

    public static void handle(Activity activity, TODOParamModel todo, Bundle bundle) {
        LoginRouter.startSettingBindAccountActivity(activity);
    }
}
