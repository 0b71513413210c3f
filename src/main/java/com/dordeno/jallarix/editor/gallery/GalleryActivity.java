/*
 * Lets the user pick device media from MediaStore and turns the picks into a new project. onCreate
 * first makes sure the read permission is held, asking for it if needed; showAlbums then groups
 * the media into albums by bucket. Without EXTRA_NEW_GALLERY every album is shown in one list;
 * with it a spinner shows one album at a time. Taps add items to or drop them from one selection
 * that is kept across album changes. Next adds one storyboard clip per selected item, creates and
 * saves the project through ProjectManager, and opens the editor.
 */
package com.dordeno.jallarix.editor.gallery;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.dordeno.jallarix.R;
import com.dordeno.jallarix.common.model.TODOParamModel;
import com.dordeno.jallarix.editor.EditorActivity;
import com.dordeno.jallarix.picker.album.AlbumInfo;
import com.dordeno.jallarix.picker.album.MediaItem;
import com.dordeno.jallarix.sdk.utils.ProjectSettings;
import com.dordeno.jallarix.sdk.utils.engine.EditorEngine;
import com.dordeno.jallarix.sdk.utils.project.ProjectManager;
import com.dordeno.jallarix.services.ProjectScanService;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jallarix.engine.storyboard.QStoryboard;

/**
 * The gallery: the videos of the device (the photos for the photo MV todo, code 408), by album.
 * The selected items, in the order they were tapped, become a new project that opens in the
 * editor.
 */
public class GalleryActivity extends Activity {
    public static final String EXTRA_NEW_GALLERY = "new_gallery";
    public static final String EXTRA_TODO_PARAM_MODEL = "TODOCODE_PARAM_MODEL";
    private static final int TODO_CODE_PHOTO_MV = 408;
    /** How long a photo plays in the project. */
    private static final int PHOTO_DURATION_MS = 3000;

    /**
     * Set once in onCreate. It picks the MediaStore table, the permission asked for and how item
     * durations are read.
     */
    private boolean photos;
    private final List<AlbumInfo> albums = new ArrayList<>();
    /**
     * The items behind the list rows, so a clicked row position indexes into this list; showItems
     * replaces it.
     */
    private List<MediaItem> shownItems = new ArrayList<>();
    /**
     * In the order of tapping, which becomes the clip order. Items stay selected while other
     * albums are shown.
     */
    private final List<MediaItem> selected = new ArrayList<>();
    private ListView itemList;
    private Spinner albumChooser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_activity);
        TODOParamModel todo = (TODOParamModel) getIntent().getSerializableExtra(EXTRA_TODO_PARAM_MODEL);
        photos = todo != null && todo.mTODOCode == TODO_CODE_PHOTO_MV;
        itemList = findViewById(R.id.gallery_item_list);
        albumChooser = findViewById(R.id.gallery_album_chooser);
        itemList.setOnItemClickListener((parent, view, position, id) -> {
            MediaItem item = shownItems.get(position);
            // remove returns false when the item was not selected, and only then is it added, so a
            // second tap drops the item again.
            if (!selected.remove(item)) {
                selected.add(item);
            }
        });
        findViewById(R.id.gallery_btn_next).setOnClickListener(v -> onNext());

        // From API 33 on, Android asks for image or video read access separately; older versions
        // use the single external storage permission.
        String permission = Build.VERSION.SDK_INT < 33 ? Manifest.permission.READ_EXTERNAL_STORAGE
                : photos ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_MEDIA_VIDEO;
        if (checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
            showAlbums();
        } else {
            // The answer arrives in onRequestPermissionsResult. If the user refuses, the list
            // stays empty.
            requestPermissions(new String[]{permission}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only one permission is asked for, so only the first result is looked at.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showAlbums();
        }
    }

    private void showAlbums() {
        loadAlbums();
        if (!getIntent().getBooleanExtra(EXTRA_NEW_GALLERY, false)) {
            // The albums are joined in album order into one list.
            List<MediaItem> all = new ArrayList<>();
            for (AlbumInfo album : albums) {
                all.addAll(album.getItems());
            }
            showItems(all);
            return;
        }
        // The new gallery shows one album at a time, chosen above the list.
        List<String> titles = new ArrayList<>();
        for (AlbumInfo album : albums) {
            // Each entry shows the album name followed by its item count, as in "Name (12)".
            titles.add(album.getTitle() + " (" + album.getChildCount() + ")");
        }
        albumChooser.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, titles));
        albumChooser.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking another album swaps the shown items but keeps the selection, and
                // showItems checks the selected ones again.
                showItems(albums.get(position).getItems());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        albumChooser.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the media from MediaStore, newest first, into one album per bucket.
     */
    private void loadAlbums() {
        Uri uri = photos ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] columns = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.BUCKET_ID,
                MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.DURATION};
        // Insertion order is kept, and rows arrive newest first, so albums come out in the order
        // of their newest item.
        Map<String, List<MediaItem>> buckets = new LinkedHashMap<>();
        Map<String, String> bucketNames = new LinkedHashMap<>();
        try (Cursor cursor = getContentResolver().query(uri, columns, null, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            // A null cursor leaves no rows, and the gallery then shows no albums.
            while (cursor != null && cursor.moveToNext()) {
                String bucketId = cursor.getString(1);
                bucketNames.put(bucketId, cursor.getString(2));
                if (!buckets.containsKey(bucketId)) {
                    buckets.put(bucketId, new ArrayList<>());
                }
                // Photos get the fixed PHOTO_DURATION_MS, and videos take the DURATION column,
                // which MediaStore gives in milliseconds.
                long duration = photos ? PHOTO_DURATION_MS : cursor.getLong(3);
                buckets.get(bucketId).add(new MediaItem(cursor.getString(0), duration, !photos));
            }
        }
        // Cleared only after the query, so a reload replaces the albums instead of adding to them.
        albums.clear();
        for (Map.Entry<String, List<MediaItem>> bucket : buckets.entrySet()) {
            albums.add(new AlbumInfo.Builder()
                    .setAlbumId(bucket.getKey())
                    .setTitle(bucketNames.get(bucket.getKey()))
                    .setItems(bucket.getValue())
                    .setChildCount(bucket.getValue().size())
                    .build());
        }
    }

    private void showItems(List<MediaItem> items) {
        shownItems = items;
        List<String> names = new ArrayList<>();
        for (MediaItem item : items) {
            names.add(new File(item.path).getName());
        }
        itemList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        // A new adapter starts with no rows checked, so items selected earlier are checked again
        // here.
        for (int i = 0; i < items.size(); i++) {
            itemList.setItemChecked(i, selected.contains(items.get(i)));
        }
    }

    /**
     * Makes a new project of the selected items and opens it in the editor; refused with a message
     * when nothing is selected.
     */
    private void onNext() {
        if (selected.isEmpty()) {
            Toast.makeText(this, R.string.gallery_nothing_selected, Toast.LENGTH_SHORT).show();
            return;
        }
        if (ProjectManager.getInstance() == null) {
            // When there is no ProjectManager instance yet, scanProjects runs first; the next line
            // then reads the instance again.
            ProjectScanService.scanProjects(this);
        }
        ProjectManager projectManager = ProjectManager.getInstance();
        QStoryboard storyboard = new QStoryboard(EditorEngine.getInstance().getEngine());
        for (MediaItem item : selected) {
            // One clip per selected item, in tap order, with the duration narrowed to int
            // milliseconds.
            storyboard.addClip(item.path, (int) item.duration);
        }
        // The save runs only if creating the project worked. If either step fails, the message is
        // shown and the gallery stays open.
        if (!projectManager.createProject(getApplicationContext(), storyboard.getEngine(), null, false,
                getString(R.string.jallarix_str_com_project_file_name_format_notrans), ProjectSettings.getProjectDir())
                || !projectManager.saveCurrentProject(storyboard)) {
            Toast.makeText(this, R.string.gallery_project_not_made, Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(new Intent(this, EditorActivity.class));
        // The gallery closes, so going back from the editor does not return to it.
        finish();
    }
}
