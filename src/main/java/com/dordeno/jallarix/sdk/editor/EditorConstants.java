/*
 * Finds a built-in template by its id among the asset paths; the first matching path wins.
 */
package com.dordeno.jallarix.sdk.editor;

import com.dordeno.jallarix.sdk.config.AssetPaths;

import java.util.Locale;

public class EditorConstants {

    /**
     * The built-in template file named by this id (0x%016X.xyt), or null when there is none.
     */
    public static String getTemplatePath(long id) {
        // Id 255 gives /0x00000000000000FF.xyt. The leading slash stops a longer file name ending
        // in the same text from matching.
        String name = String.format(Locale.US, "/0x%016X.xyt", id);
        for (String path : AssetPaths.assetPaths) {
            if (path.endsWith(name))
                return path;
        }
        return null;
    }
}
