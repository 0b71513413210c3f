/*
 * Loads ProjectManager's current project into a storyboard and plays it through
 * EditorPlayerController in a QPreviewView. Touches and button taps go to whichever
 * EffectOperations, stickers or collages, is selected. Both effect editors are initialised first
 * with a null size and again with the preview's size after each layout. A touch, a seek drag or
 * play resets the player to the full storyboard range, and picked images are copied into app
 * storage before they become collages. The player and the subtitle panel are released in
 * onDestroy.
 */
package com.dordeno.jallarix.editor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import com.dordeno.jallarix.common.MSize;
import com.dordeno.jallarix.editor.effects.EffectOperations;
import com.dordeno.jallarix.editor.effects.bubble.sticker.StickerEffectEditor;
import com.dordeno.jallarix.editor.effects.bubble.sticker.StickerOperations;
import com.dordeno.jallarix.editor.effects.bubble.subtitle.SubtitleTabController;
import com.dordeno.jallarix.editor.effects.collage.CollageEffectEditor;
import com.dordeno.jallarix.editor.effects.collage.CollageOperations;
import com.dordeno.jallarix.editor.player.control.EditorPlayerController;
import com.dordeno.jallarix.sdk.config.AssetPaths;
import com.dordeno.jallarix.sdk.utils.ProjectSettings;
import com.dordeno.jallarix.sdk.utils.engine.EditorEngine;
import com.dordeno.jallarix.sdk.utils.project.ProjectManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import jallarix.engine.player.QPreviewView;
import jallarix.engine.storyboard.QStoryboard;

/**
 * The editor: plays ProjectManager's current project and edits its stickers and collage images.
 * Touch an effect to select it, drag to move it; the buttons act on the selected one.
 */
public class EditorActivity extends Activity {
    /**
     * The request code onActivityResult checks to recognise the image picker's answer.
     */
    private static final int REQUEST_IMAGE = 1;

    private QStoryboard storyboard;
    private EditorPlayerController player;
    private final StickerEffectEditor stickerEditor = new StickerEffectEditor();
    private final CollageEffectEditor collageEditor = new CollageEffectEditor();
    private EffectOperations stickers;
    private EffectOperations collages;
    /**
     * The effect group the buttons act on, or null when nothing is selected; select keeps the
     * buttons' enabled state in step with it.
     */
    private EffectOperations selected;
    private SeekBar seekBar;
    private SubtitleTabController subtitleTabController;
    /**
     * The last touch position, used to turn each move event into a drag delta.
     */
    private float lastX;
    private float lastY;

    /**
     * Makes the project file at this path ProjectManager's current project and opens it in the
     * editor.
     */
    public static void openProject(Activity activity, String projectPath) {
        ProjectManager projectManager = ProjectManager.getInstance();
        // The index comes from matching a File for this path against ProjectManager's project
        // list; with no match, indexOf gives -1.
        projectManager.currentProjectIndex = projectManager.getProjects().indexOf(new File(projectPath));
        ProjectSettings.projectPath = projectPath;
        activity.startActivity(new Intent(activity, EditorActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProjectManager projectManager = ProjectManager.getInstance();
        // A null manager or a project that does not load both end the screen before any view is
        // set up.
        storyboard = projectManager == null ? null
                : projectManager.loadCurrentProject(EditorEngine.getInstance().getEngine());
        if (storyboard == null) {
            Toast.makeText(this, R.string.editor_no_project, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        setContentView(R.layout.editor_activity);
        QPreviewView preview = findViewById(R.id.editor_preview);
        seekBar = findViewById(R.id.editor_seek_bar);
        player = new EditorPlayerController(storyboard, preview);
        stickers = new StickerOperations(stickerEditor, player);
        collages = new CollageOperations(collageEditor, player);
        // The editors place effects on the preview once it has a size.
        stickerEditor.init(storyboard, null, player);
        collageEditor.init(storyboard, null, player);
        // Runs after every layout, including size changes, and re-initialises both editors only
        // for a size the player accepts; e.g. a 1080 by 608 preview gives MSize(1080, 608).
        preview.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            MSize size = new MSize(right - left, bottom - top);
            if (player.isValidSize(size)) {
                stickerEditor.init(storyboard, size, player);
                collageEditor.init(storyboard, size, player);
            }
        });
        player.setTouchDownPausable(true);
        // Every preview touch goes to onPreviewTouch, which returns true and so takes the whole
        // gesture.
        player.setOnPreviewTouchListener((v, event) -> onPreviewTouch(event));
        // Keeps the bar under the playhead; the bar's max is the storyboard duration set next, so
        // progress and player time share one unit.
        player.setOnTimeChangedListener(time -> seekBar.setProgress(time));
        seekBar.setMax(storyboard.getDuration());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Only user drags seek, so progress set by the time listener does not seek the
                    // player back.
                    player.seekTo(progress, 0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                // Restores seeking and the full range before the first seek of the drag.
                endPreview();
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        player.startPlayer();

        findViewById(R.id.editor_btn_play).setOnClickListener(v -> {
            if (player.isPlaying()) {
                player.onVideoPause();
            } else {
                // Playing again after an effect preview covers the whole storyboard, not just the
                // effect's range.
                endPreview();
                player.onVideoPlay();
            }
        });
        findViewById(R.id.editor_btn_sticker).setOnClickListener(v -> chooseSticker());
        findViewById(R.id.editor_btn_collage).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_IMAGE));
        findViewById(R.id.editor_btn_delete).setOnClickListener(v -> {
            // Reached only with a selection, since select(null) disables this button; the
            // selection is cleared afterwards.
            selected.deleteSelected();
            select(null);
        });
        // Uses the playhead time, so the playhead must be where the effect should stop before this
        // is tapped.
        findViewById(R.id.editor_btn_range).setOnClickListener(v -> selected.endSelectedAt(player.getCurrentPlayerTime()));
        findViewById(R.id.editor_btn_front).setOnClickListener(v -> selected.bringSelectedToFront());
        findViewById(R.id.editor_btn_subtitle).setOnClickListener(v -> toggleSubtitlePanel());
        findViewById(R.id.editor_btn_save).setOnClickListener(v -> Toast.makeText(this,
                projectManager.saveCurrentProject(storyboard) ? R.string.editor_saved : R.string.editor_not_saved,
                Toast.LENGTH_SHORT).show());
        select(null);
    }

    /**
     * Ends an effect's preview: seeking comes back and the whole storyboard plays again.
     */
    private void endPreview() {
        player.setSeekable(true);
        // The current player time is passed along with the full range, e.g. 0..10000 ms with the
        // playhead left at 4200.
        player.setPlayRange(0, storyboard.getDuration(), false, player.getCurrentPlayerTime());
    }

    private void select(EffectOperations operations) {
        selected = operations;
        findViewById(R.id.editor_btn_delete).setEnabled(operations != null);
        findViewById(R.id.editor_btn_range).setEnabled(operations != null);
        findViewById(R.id.editor_btn_front).setEnabled(operations != null);
    }

    private boolean onPreviewTouch(MotionEvent event) {
        // A press ends any preview and picks the topmost effect under the finger; a move drags the
        // current selection by the distance since the previous event.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            endPreview();
            Point point = new Point((int) event.getX(), (int) event.getY());
            // The preview draws the collage group over the stickers, so it is hit first.
            select(collages.select(point) ? collages : stickers.select(point) ? stickers : null);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && selected != null) {
            // For example, moving from x 100 to x 112 shifts the selected effect 12 pixels to the
            // right.
            selected.moveSelected(event.getX() - lastX, event.getY() - lastY);
        }
        // Updated on every event, the press included, so the first move's delta is measured from
        // the press point.
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    /**
     * Offers the built-in sticker templates; the one chosen is added at the playhead.
     */
    private void chooseSticker() {
        List<String> paths = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (String path : AssetPaths.assetPaths) {
            // Only asset paths inside a sticker directory are offered, each labelled by the file
            // name after the last slash.
            if (path.contains("/sticker/")) {
                paths.add(path);
                names.add(path.substring(path.lastIndexOf('/') + 1));
            }
        }
        new AlertDialog.Builder(this)
                .setItems(names.toArray(new String[0]), (dialog, which) -> {
                    // which indexes names and paths alike, since both lists were filled in the
                    // same order.
                    if (stickers.add(paths.get(which))) {
                        select(stickers);
                    }
                })
                .show();
    }

    /**
     * Adds the picked image as a collage, from a copy in the app's files (the picked document may
     * be readable only through its content address).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        File copy = new File(getFilesDir(), "collage_" + System.currentTimeMillis());
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            // Copies 8 KB at a time until read returns -1 at the end of the stream.
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // A failure to open, read or write shows the invalid-file message and adds nothing.
            Toast.makeText(this, R.string.jallarix_str_ve_clip_add_msg_invalid_file, Toast.LENGTH_SHORT).show();
            return;
        }
        if (collages.add(copy.getPath())) {
            select(collages);
        } else {
            // A copy the collage group refuses is deleted again.
            copy.delete();
        }
    }

    private void toggleSubtitlePanel() {
        View panel = findViewById(R.id.editor_subtitle_panel);
        // The controller is made and its tabs shown on the first toggle only; later taps just flip
        // the panel between visible and gone.
        if (subtitleTabController == null) {
            subtitleTabController = new SubtitleTabController(panel);
            subtitleTabController.showTabs(true);
        }
        panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // player is null when onCreate ended early for lack of a project.
        if (player != null) {
            player.onVideoPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The same guard as in onPause; the subtitle controller exists only if the panel was ever
        // opened.
        if (player != null) {
            player.releasePlayer();
        }
        if (subtitleTabController != null) {
            subtitleTabController.release();
        }
    }
}
