package com.dordeno.jallarix.interaction;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dordeno.jallarix.camera.CameraActivity;
import com.dordeno.jallarix.common.model.TODOParamModel;

/**
 * Opens the camera in the mode the todo code names.
 */
public class CameraTodoHandler {

    public static void handle(Activity activity, TODOParamModel todo, Bundle bundle) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra(CameraActivity.EXTRA_MODE, cameraMode(todo.mTODOCode));
        TodoIntents.start(activity, intent, todo, bundle);
    }

    /**
     * The mode as CameraModeManager numbers them: 0 basic, 1 face beauty, 2 FX, 3 MV, 4 PIP,
     * 5 funny.
     */
    private static int cameraMode(int todoCode) {
        // Any code not listed here falls to 0. For example 215 gives 1 and 217 gives 3, so two
        // codes can share one mode.
        switch (todoCode) {
            case 211:
            case 215:
                return 1;
            case 208:
                return 2;
            case 207:
            case 217:
                return 3;
            case 210:
                return 4;
            case 209:
                return 5;
            default:
                return 0;
        }
    }
}
