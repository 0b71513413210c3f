/*
 * Lists the project folder's .prj files, sorts them by path and hands them to ProjectManager.load,
 * which replaces the manager.
 */
package com.dordeno.jallarix.services;

import android.content.Context;

import com.dordeno.jallarix.sdk.utils.ProjectSettings;
import com.dordeno.jallarix.sdk.utils.project.ProjectManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ProjectScanService {

    /**
     * Reads the project files of the project folder, by name, into ProjectManager.
     */
    public static void scanProjects(Context context) {
        File[] files = new File(ProjectSettings.getProjectDir()).listFiles(
                (dir, name) -> name.endsWith(ProjectManager.PROJECT_EXT));
        List<File> projects = new ArrayList<>();
        // listFiles returns null when the folder cannot be listed; the manager then starts with no
        // projects.
        if (files != null) {
            projects.addAll(Arrays.asList(files));
        }
        Collections.sort(projects);
        ProjectManager.load(projects);
    }
}
