/*
 * Starts LoginActivity on top of the given activity with no extras, so the sign-in screen gets
 * nothing from its caller.
 */
package com.dordeno.jallarix.router;

import android.app.Activity;
import android.content.Intent;

import com.dordeno.jallarix.router.user.LoginActivity;

public class LoginRouter {

    /**
     * Opens the sign-in screen.
     */
    public static void startSettingBindAccountActivity(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
