/*
 * Keeps the project files in one list along with the index of the current one, and moves the
 * current project between its text file and an engine storyboard. ProjectScanService fills the
 * list through load, and createProject adds a file and makes it current. loadCurrentProject and
 * saveCurrentProject read and write that file in the tab-separated format described below.
 */
package com.dordeno.jallarix.sdk.utils.project;

import android.content.Context;
import android.util.Log;

import com.dordeno.jallarix.sdk.utils.ProjectSettings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jallarix.engine.base.QEngine;
import jallarix.engine.storyboard.QEffect;
import jallarix.engine.storyboard.QStoryboard;

/**
 * The projects of the app. Each project is one text file in the project folder (file name ending
 * in {@link #PROJECT_EXT}) holding its clips and effects, one per line; a new project is empty.
 * The fields of a line are separated by tabs, the file path last:
 * {@code clip duration path} and {@code effect group start length centerX centerY width height path}.
 */
public class ProjectManager {
    private static final String TAG = "ProjectManager";
    public static final String PROJECT_EXT = ".prj";

    /**
     * Null until load runs; every load replaces it, which sets the current index back to -1.
     */
    private static ProjectManager instance;

    /**
     * A copy made in load. createProject appends to it, and getProjects hands out this same list.
     */
    private final List<File> projects;
    /**
     * An index into projects; -1, or any value out of range, means there is no current project.
     */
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
        // Copying keeps later changes to the caller's list out of the manager.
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
            // If n.prj exists, the next tries are n_2.prj, then n_3.prj, and so on until a free
            // name is found.
            file = new File(dir, name + "_" + i + PROJECT_EXT);
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            Log.e(TAG, "createProject " + file, e);
            return false;
        }
        // The new file goes last and becomes current, and its path is set in ProjectSettings for
        // other code to read.
        projects.add(file);
        currentProjectIndex = projects.size() - 1;
        ProjectSettings.projectPath = file.getPath();
        return true;
    }

    /**
     * The current project's clips and effects on a new storyboard of engine, or null when there is
     * no current project or its file cannot be read.
     */
    public QStoryboard loadCurrentProject(QEngine engine) {
        // This is checked before the engine is touched, so no storyboard is made when there is no
        // current project.
        if (currentProjectIndex < 0 || currentProjectIndex >= projects.size()) {
            return null;
        }
        QStoryboard storyboard = new QStoryboard(engine);
        File file = projects.get(currentProjectIndex);
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (line.startsWith("clip\t")) {
                    // With a limit of 3, any tabs after the second stay in the path. Lines that
                    // are neither clip nor effect lines are skipped.
                    String[] f = line.split("\t", 3);
                    storyboard.addClip(f[2], Integer.parseInt(f[1]));
                } else if (line.startsWith("effect\t")) {
                    // A limit of 9 keeps the path whole in the same way; f[1] is the group the
                    // effect is added to.
                    String[] f = line.split("\t", 9);
                    QEffect effect = new QEffect();
                    effect.start = Integer.parseInt(f[2]);
                    effect.length = Integer.parseInt(f[3]);
                    effect.centerX = Float.parseFloat(f[4]);
                    effect.centerY = Float.parseFloat(f[5]);
                    effect.width = Float.parseFloat(f[6]);
                    effect.height = Float.parseFloat(f[7]);
                    effect.path = f[8];
                    storyboard.getEffects(Integer.parseInt(f[1])).add(effect);
                }
            }
        } catch (IOException | RuntimeException e) {
            // One bad line, such as a missing field or a value that is not a number, fails the
            // whole load with null instead of giving part of the project.
            Log.e(TAG, "loadCurrentProject " + file, e);
            return null;
        }
        return storyboard;
    }

    /**
     * Writes the storyboard's clips and effects into the current project file.
     *
     * @return false when there is no current project or the file could not be written
     */
    public boolean saveCurrentProject(QStoryboard storyboard) {
        if (currentProjectIndex < 0 || currentProjectIndex >= projects.size()) {
            return false;
        }
        File file = projects.get(currentProjectIndex);
        // The file is truncated and written anew, clips first and then effects by group;
        // loadCurrentProject accepts either kind of line in any order.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            for (QStoryboard.Clip clip : storyboard.getClips()) {
                writer.write("clip\t" + clip.duration + "\t" + clip.path + "\n");
            }
            for (int group : storyboard.getEffectGroups()) {
                for (QEffect e : storyboard.getEffects(group)) {
                    // Floats are written in Float's own text form, which parseFloat reads back to
                    // the same value. A group with no effects leaves no line.
                    writer.write("effect\t" + group + "\t" + e.start + "\t" + e.length + "\t" + e.centerX + "\t"
                            + e.centerY + "\t" + e.width + "\t" + e.height + "\t" + e.path + "\n");
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "saveCurrentProject " + file, e);
            return false;
        }
        return true;
    }
}
