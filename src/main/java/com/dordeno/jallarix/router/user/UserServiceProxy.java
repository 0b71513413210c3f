/*
 * Signs the user in with two requests on the app's ApiClient, then reads the result back from the
 * client's cached values.
 */
package com.dordeno.jallarix.router.user;

import android.text.TextUtils;

import com.dordeno.jallarix.AppCoreManager;
import com.jallarix.api.ApiClient;

/**
 * The user's sign-in state, held by the app's ApiClient. The sign-in services of other sites are
 * not part of this program: a user signs in by name with the social server.
 */
public class UserServiceProxy {
    private static final String LOGIN_TYPE_NAME = "name";

    /**
     * True when the app's ApiClient holds a user token.
     */
    public static boolean isLogin() {
        ApiClient client = AppCoreManager.getInstance().getMiscListener().getApiClient();
        // Having no ApiClient counts as being signed out.
        return client != null && !TextUtils.isEmpty(client.getCachedValue("h"));
    }

    /**
     * Asks for a user id, then for a user token. Blocks on the network, so never call it on the
     * main thread. Returns whether the user is now signed in.
     */
    static boolean login(String name) {
        ApiClient client = AppCoreManager.getInstance().getMiscListener().getApiClient();
        // Without a client, login returns false before any request is made.
        if (client == null) {
            return false;
        }
        client.requestAuthToken(LOGIN_TYPE_NAME, name, null, null, null, null, null, null);
        // The second request is sent only when the first one left a cached f value.
        if (TextUtils.isEmpty(client.getCachedValue("f"))) {
            return false;
        }
        client.requestLogin(LOGIN_TYPE_NAME, name, null, null);
        // The answer is read back from the cache, not from requestLogin.
        return isLogin();
    }
}
