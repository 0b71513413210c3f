/*
 * Runs a whole flow: videos from two albums are picked in GalleryActivity, made into a project,
 * opened in EditorActivity, given a sticker, saved and reloaded. A small ContentProvider
 * registered under the MediaStore authority returns the inserted rows for whatever columns are
 * queried, so the gallery sees two albums with one video each. The steps must run in this order,
 * because each relies on state the one before left behind. That state is the permission and
 * project scan, the project written by the gallery, the sticker template registered on the shared
 * engine, and the saved project read back through ProjectManager.
 */
package com.dordeno.jallarix.editor.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.dordeno.jallarix.R;
import com.dordeno.jallarix.common.model.TODOParamModel;
import com.dordeno.jallarix.editor.EditorActivity;
import com.dordeno.jallarix.sdk.utils.engine.EditorEngine;
import com.dordeno.jallarix.sdk.utils.project.ProjectManager;
import com.dordeno.jallarix.services.ProjectScanService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import jallarix.engine.storyboard.QStoryboard;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryActivityTest {
    private static final String STICKER = "assets_android://jallarix/sticker/0x050000000000015B.xyt";

    /** MediaStore: the rows inserted, in the order given. */
    public static class Media extends ContentProvider {
        private final List<ContentValues> rows = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            for (ContentValues row : rows) {
                Object[] values = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    values[i] = row.get(columns[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // No row id is appended, so the returned Uri is the table URI itself.
            rows.add(values);
            return uri;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static void click(ListView list, int position) {
        // Passing a freshly built row view makes the list call its item-click listener just as a
        // tap on that row would.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
    }

    private static void touch(View view, int action, float x, float y) {
        // Each call builds one event with down time 0 and no meta state and dispatches it straight
        // to the view.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    @Test
    public void selectedVideosOfTwoAlbumsBecomeAProjectThatTheEditorPlays() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission and the project scan are set up before the activity is started.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        ProjectScanService.scanProjects(app);
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        // Rows are path, album bucket id, album name and duration in ms; two buckets give two
        // spinner entries, and 4000 + 6000 gives the 10000 ms editor timeline.
        for (Object[] row : new Object[][]{{"/sdcard/DCIM/a.mp4", "1", "Camera", 4000}, {"/sdcard/Movies/b.mp4", "2", "Movies", 6000}}) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, (String) row[0]);
            values.put(MediaStore.MediaColumns.BUCKET_ID, (String) row[1]);
            values.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, (String) row[2]);
            values.put(MediaStore.MediaColumns.DURATION, (Integer) row[3]);
            app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        }
        TODOParamModel todo = new TODOParamModel();
        todo.mTODOCode = 401;
        Intent intent = new Intent(app, GalleryActivity.class)
                .putExtra("TODOCODE_PARAM_MODEL", todo).putExtra(GalleryActivity.EXTRA_NEW_GALLERY, true);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        // Idling the main looper lets the query results reach the spinner and the list.
        shadowOf(Looper.getMainLooper()).idle();
        Spinner albums = gallery.findViewById(R.id.gallery_album_chooser);
        ListView list = gallery.findViewById(R.id.gallery_item_list);
        assertEquals(2, albums.getCount());
        // Only the first album's single video is listed.
        assertEquals(1, list.getCount());

        // Next with nothing picked only shows a toast and starts nothing.
        gallery.findViewById(R.id.gallery_btn_next).performClick();
        assertEquals("Select at least one item", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        // Picks survive an album switch: one video from each album is chosen before Next.
        click(list, 0);
        albums.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        click(list, 0);
        gallery.findViewById(R.id.gallery_btn_next).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), next.getComponent().getClassName());
        // Next starts the editor and finishes the gallery.
        assertTrue(gallery.isFinishing());

        // The sticker has to be registered as a template on the shared engine before the editor
        // can offer it.
        EditorEngine.getInstance().getEngine().addTemplate(0x050000000000015BL, STICKER);
        ActivityController<EditorActivity> controller = Robolectric.buildActivity(EditorActivity.class, next).setup();
        EditorActivity editor = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // The seek bar max equals the combined length of both clips.
        assertEquals(10000, ((SeekBar) editor.findViewById(R.id.editor_seek_bar)).getMax());

        editor.findViewById(R.id.editor_btn_sticker).performClick();
        // Picking the first dialog item adds the sticker, which starts at the centre of the
        // preview.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        View preview = editor.findViewById(R.id.editor_preview);
        float x = preview.getWidth() / 2f;
        float y = preview.getHeight() / 2f;
        // A touch at (1, 1) misses the sticker, so delete stays disabled; a down and then a move
        // at the centre select it and drag it 30 px right.
        touch(preview, MotionEvent.ACTION_DOWN, 1, 1);
        assertFalse("nothing there", editor.findViewById(R.id.editor_btn_delete).isEnabled());
        touch(preview, MotionEvent.ACTION_DOWN, x, y);
        touch(preview, MotionEvent.ACTION_MOVE, x + 30, y);
        assertTrue(editor.findViewById(R.id.editor_btn_delete).isEnabled());
        editor.findViewById(R.id.editor_btn_save).performClick();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());

        // The clips keep their gallery order and durations, and the sticker appears in the list
        // from getEffects(8) with its dragged centre and template path.
        QStoryboard saved = ProjectManager.getInstance().loadCurrentProject(EditorEngine.getInstance().getEngine());
        assertEquals("/sdcard/DCIM/a.mp4", saved.getClips().get(0).path);
        assertEquals(6000, saved.getClips().get(1).duration);
        assertEquals(x + 30, saved.getEffects(8).get(0).centerX, 0.01);
        assertEquals(STICKER, saved.getEffects(8).get(0).path);

        // Deleting the selected sticker and saving again leaves that list empty; this reload
        // passes a null engine.
        editor.findViewById(R.id.editor_btn_delete).performClick();
        editor.findViewById(R.id.editor_btn_save).performClick();
        assertTrue(ProjectManager.getInstance().loadCurrentProject(null).getEffects(8).isEmpty());
        controller.pause().stop().destroy();
    }
}
