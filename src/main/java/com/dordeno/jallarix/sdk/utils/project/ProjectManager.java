package com.dordeno.jallarix.sdk.utils.project;

import android.content.Context;
import android.util.Log;

import com.dordeno.jallarix.sdk.utils.ProjectSettings;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jallarix.engine.base.QEngine;

/**
 * The projects of the app. Each project is one text file in the project folder (file name ending
 * in {@link #PROJECT_EXT}) holding its clips and effects, one per line; a new project is empty.
 */
public class ProjectManager {
    private static final String TAG = "ProjectManager";
    public static final String PROJECT_EXT = ".prj";

    private static ProjectManager instance;

    private final List<File> projects;
    public int currentProjectIndex = -1;

    private ProjectManager(List<File> projects) {
        this.projects = projects;
    }

    /**
     * The project manager, or null until the project files have been scanned.
     */
    public static ProjectManager getInstance() {
        return instance;
    }

    /**
     * Replaces the project manager by one that holds these project files.
     */
    public static void load(List<File> projectFiles) {
        instance = new ProjectManager(new ArrayList<>(projectFiles));
    }

    public List<File> getProjects() {
        return projects;
    }

    /**
     * Makes a new, empty project file in dir, named by the date pattern nameFormat, and makes it the
     * current project. The editor plays it on engine; handler and flag are not used here.
     *
     * @return false when the file could not be made
     */
    public boolean createProject(Context context, QEngine engine, Object handler, boolean flag,
                                 String nameFormat, String dir) {
        String name = new SimpleDateFormat(nameFormat, Locale.US).format(new Date());
        File file = new File(dir, name + PROJECT_EXT);
        // Two projects made within one name's time get a number.
        for (int i = 2; file.exists(); i++) {
            file = new File(dir, name + "_" + i + PROJECT_EXT);
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            Log.e(TAG, "createProject " + file, e);
            return false;
        }
        projects.add(file);
        currentProjectIndex = projects.size() - 1;
        ProjectSettings.projectPath = file.getPath();
        return true;
    }
}
