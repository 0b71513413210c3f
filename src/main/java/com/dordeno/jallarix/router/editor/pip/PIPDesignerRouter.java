/*
 * Starts EditorActivity with no extras, so any set-up the designer needs must already be on
 * ProjectManager before this call.
 */
package com.dordeno.jallarix.router.editor.pip;

import android.app.Activity;
import android.content.Intent;

import com.dordeno.jallarix.editor.EditorActivity;

public class PIPDesignerRouter {

    /**
     * Opens the editor on ProjectManager's current project, the one just made for the designer.
     * The second argument is not used by this program (its one caller passes "").
     */
    public static void launchPipDesigner(Activity activity, String param) {
        activity.startActivity(new Intent(activity, EditorActivity.class));
    }
}
