/*
 * Checks that the project scan fills the ProjectManager singleton with the directory's .prj files
 * sorted by name. It also checks that createProject writes a new .prj file named by formatting the
 * current time with a pattern string resource, stores its path in ProjectSettings.projectPath and
 * makes it the current project. Both tests share the project directory and the singleton, so each
 * one scans right before it reads the manager.
 */
package com.dordeno.jallarix.sdk.utils.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dordeno.jallarix.core.R;
import com.dordeno.jallarix.sdk.utils.ProjectSettings;
import com.dordeno.jallarix.sdk.utils.engine.EditorEngine;
import com.dordeno.jallarix.services.ProjectScanService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ProjectManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void scanProjectsReadsTheProjectFilesIntoTheManager() throws Exception {
        String dir = ProjectSettings.getProjectDir();
        // The files are created out of name order to show that the scan sorts them, and notes.txt
        // lacks the .prj ending, so the scan leaves it out.
        for (String name : new String[] {"b.prj", "a.prj", "notes.txt"}) {
            assertTrue(new File(dir, name).createNewFile());
        }
        ProjectScanService.scanProjects(app);
        List<String> names = new ArrayList<>();
        for (File file : ProjectManager.getInstance().getProjects()) {
            names.add(file.getName());
        }
        assertEquals(Arrays.asList("a.prj", "b.prj"), names);
    }

    @Test
    public void createProjectNamesTheFileByThePatternAndMakesItCurrent() throws Exception {
        assertTrue(new File(ProjectSettings.getProjectDir(), "old.prj").createNewFile());
        ProjectScanService.scanProjects(app);
        ProjectManager manager = ProjectManager.getInstance();
        String pattern = app.getString(R.string.jallarix_str_com_project_file_name_format_notrans);
        // The name is formatted both before and after the call, so a clock tick during creation
        // still matches one of the two strings.
        String before = new SimpleDateFormat(pattern, Locale.US).format(new Date());
        assertTrue(manager.createProject(app, EditorEngine.getInstance().getEngine(), null, false,
                pattern, ProjectSettings.getProjectDir()));
        String after = new SimpleDateFormat(pattern, Locale.US).format(new Date());

        File file = new File(ProjectSettings.projectPath);
        assertTrue(file.isFile());
        assertEquals(ProjectSettings.getProjectDir(), file.getParent());
        String name = file.getName().replace(".prj", "");
        assertTrue(name, name.equals(before) || name.equals(after));
        // old.prj takes index 0, so the new file is expected at index 1, and currentProjectIndex
        // must point to that same entry.
        assertEquals(1, manager.currentProjectIndex);
        assertEquals(file, manager.getProjects().get(1));
    }
}
