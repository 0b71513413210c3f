package com.dordeno.jallarix.router.community;

import android.app.Activity;

/**
 * The community service, found through ARouter.
 */
public interface ICommunityAPI {

    /**
     * Follows the user. param is sent along with the user id; flag is not used by this program.
     */
    void followUser(Activity activity, String userId, String param, boolean flag);
}
