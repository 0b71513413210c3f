/*
 * Builds the draft list from ProjectManager's project files, scanning the folder first when
 * needed, and keeps that list until the next refresh.
 */
package com.dordeno.jallarix.sdk.draft;

import android.content.Context;

import com.dordeno.jallarix.sdk.utils.project.ProjectManager;
import com.dordeno.jallarix.services.ProjectScanService;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The drafts: the project files, newest first.
 */
public class DraftManager {
    private static final DraftManager INSTANCE = new DraftManager();

    private List<DraftInfo> list = new ArrayList<>();

    public static DraftManager getInstance() {
        return INSTANCE;
    }

    /**
     * Rebuilds the list from ProjectManager's projects, scanning them first when that has not been
     * done. The type is not used here.
     */
    public void refreshDrafts(Context context, int type) {
        if (ProjectManager.getInstance() == null) {
            ProjectScanService.scanProjects(context);
        }
        // Sorting a copy leaves ProjectManager's own list in its order.
        List<File> files = new ArrayList<>(ProjectManager.getInstance().getProjects());
        // Newest first. Files with equal times go by name in descending order, so b.prj comes
        // before a.prj.
        files.sort(Comparator.comparingLong(File::lastModified).thenComparing(File::getName).reversed());
        List<DraftInfo> drafts = new ArrayList<>();
        for (File file : files) {
            String name = file.getName();
            // The title is the file name without .prj, so trip.prj gives trip.
            drafts.add(new DraftInfo(file.getPath(), name.substring(0, name.length() - ProjectManager.PROJECT_EXT.length())));
        }
        // The list is replaced, not changed in place, so a list fetched earlier keeps the old
        // drafts.
        list = drafts;
    }

    public List<DraftInfo> getList() {
        return list;
    }
}
