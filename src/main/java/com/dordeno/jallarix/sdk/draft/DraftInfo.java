/*
 * Holds a draft's file path and title, both fixed once the draft is made.
 */
package com.dordeno.jallarix.sdk.draft;

/**
 * A draft: one project file.
 */
public class DraftInfo {
    public final String path;
    public final String title;

    public DraftInfo(String path, String title) {
        this.path = path;
        this.title = title;
    }
}
