/*
 * Follows a user by handing the request to the app's ApiClient on a new thread.
 */
package com.dordeno.jallarix.router.community;

import android.app.Activity;

import com.dordeno.jallarix.AppCoreManager;
import com.jallarix.api.ApiClient;

/**
 * The program's community service (listed in META-INF/services for ARouter). Callers check
 * UserServiceProxy.isLogin first, so the app's ApiClient exists.
 */
public class CommunityService implements ICommunityAPI {

    @Override
    public void followUser(Activity activity, final String userId, final String param, boolean flag) {
        final ApiClient client = AppCoreManager.getInstance().getMiscListener().getApiClient();
        // followUser returns at once, and the request's outcome is not reported back to the
        // caller.
        new Thread(() -> client.requestUserFollow(userId, param)).start();
    }
}
