/*
 * Keeps the current project's path and gives the project folder under the app's files dir.
 */
package com.dordeno.jallarix.sdk.utils;

import com.dordeno.jallarix.VivaBaseApplication;

import java.io.File;

public class ProjectSettings {
    /**
     * The path of the project file being worked on.
     */
    public static String projectPath;

    /**
     * The folder of the project files, under the app's files dir; made when missing.
     */
    public static String getProjectDir() {
        File dir = new File(VivaBaseApplication.getInstance().getFilesDir(), "projects");
        // Each call tries to make the folder when it is missing, before its path is returned.
        dir.mkdirs();
        return dir.getPath();
    }
}
