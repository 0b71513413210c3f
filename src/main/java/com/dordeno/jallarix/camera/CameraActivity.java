/*
 * Shows a grid of six camera modes and turns taps into a single selected mode. In the FX mode a
 * seek bar drives EffectLevelController, which writes the chosen effect into the shared
 * CameraController; the preview text then reads it from there. The engine is initialised before
 * the level controller is built, and the grid is rebuilt from CameraModeManager on every mode
 * change. The bar's starting position is read from CameraStateStore.
 */
package com.dordeno.jallarix.camera;

import android.app.Activity;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dordeno.jallarix.camera.control.CameraModeManager;
import com.dordeno.jallarix.camera.control.EffectLevelController;
import com.dordeno.jallarix.camera.model.CameraModeItem;
import com.dordeno.jallarix.sdk.utils.engine.EditorEngine;
import com.dordeno.jallarix.videoeditor.engine.EngineInitializer;
import com.dordeno.jallarix.vivacamera.R;

/**
 * The camera screen: the camera modes and, in the FX mode, the effect's level bar 1..21. The
 * camera preview is a stand-in area that shows the effect in use.
 */
public class CameraActivity extends Activity implements View.OnClickListener {
    /** The mode to open in, 0..5 as CameraModeManager numbers them. */
    public static final String EXTRA_MODE = "camera_mode";

    /**
     * The mode number whose selection shows the level panel and enables the level controller.
     */
    private static final int MODE_FX = 2;
    /**
     * Three columns by two rows hold the six modes passed to setModes.
     */
    private static final int GRID_COLUMNS = 3, GRID_ROWS = 2;

    private final CameraController camera = new CameraController();
    private final CameraModeManager modeManager = new CameraModeManager();
    private EffectLevelController levelController;
    /**
     * Starts at -1, below every mode number 0..5 given to setModes.
     */
    private int currentMode = -1;

    private TextView preview, filterValue;
    private GridLayout modeGrid;
    private View levelPanel;
    private SeekBar levelBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EffectLevelController reads the template's range from the engine when its class loads,
        // so the engine must know the templates before the first controller is made.
        if (!EditorEngine.getInstance().getEngine().isInited())
            EngineInitializer.init(getApplicationContext(), EditorEngine.getInstance().getEngineParam());
        // The controller shares the activity's CameraController, so the effects it sets are what
        // showEffect displays.
        levelController = new EffectLevelController(camera);

        setContentView(R.layout.camera_activity);
        preview = findViewById(R.id.camera_preview);
        filterValue = findViewById(R.id.camera_filter_value);
        modeGrid = findViewById(R.id.camera_mode_grid);
        levelPanel = findViewById(R.id.camera_level_panel);
        levelBar = findViewById(R.id.camera_level_bar);
        levelBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags change the level; setProgress in selectMode also fires this
                // listener, but with fromUser false.
                if (fromUser) {
                    // Progress starts at 0 while levels start at 1, so progress 4 sets level 5.
                    levelController.setLevel(progress + 1);
                    showEffect();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        modeGrid.setColumnCount(GRID_COLUMNS);
        modeManager.setGridSize(GRID_COLUMNS, GRID_ROWS);
        modeManager.setModes(new int[] {0, 1, 2, 3, 4, 5}, false);
        // Defaults to mode 0 when the intent carries no EXTRA_MODE.
        selectMode(getIntent().getIntExtra(EXTRA_MODE, 0));
    }

    @Override
    public void onClick(View v) {
        // Each grid cell's tag is its item's id, set in showModes.
        selectMode((Integer) v.getTag());
    }

    private void selectMode(int mode) {
        // The second value from getModeSize is used as the focus position, and mapFocusMode turns
        // it back into the mode number that is compared and stored.
        int focusMode = CameraModeManager.getModeSize(mode, false)[1];
        mode = CameraModeManager.mapFocusMode(false, focusMode, focusMode);
        if (mode == currentMode)
            return;
        // Leaving FX resets the level controller before the new mode is taken.
        if (currentMode == MODE_FX)
            levelController.reset();
        currentMode = mode;
        modeManager.updateFocus(false, focusMode, focusMode);
        showModes();
        if (mode == MODE_FX) {
            levelController.enable();
            // Level L puts the bar at L - 1, the reverse of the mapping in onProgressChanged.
            levelBar.setProgress(CameraStateStore.getInstance().getEffectLevel() - 1);
        }
        levelPanel.setVisibility(mode == MODE_FX ? View.VISIBLE : View.GONE);
        showEffect();
    }

    private void showModes() {
        modeGrid.removeAllViews();
        SparseArray<CameraModeItem> items = modeManager.getItemMap();
        // Cells are added in the manager's display order, and the GridLayout fills them row by row
        // across its three columns.
        for (int cell : modeManager.getDisplayOrder()) {
            CameraModeItem item = items.get(cell);
            TextView view = new TextView(this);
            view.setTag(item.itemId);
            view.setText(item.itemNameBackupRes);
            view.setCompoundDrawablesWithIntrinsicBounds(0, item.itemImgBackupRes, 0, 0);
            view.setGravity(Gravity.CENTER);
            view.setPadding(16, 16, 16, 16);
            view.setSelected(item.isFocus);
            view.setBackgroundResource(item.isFocus ? R.color.camera_mode_focus : R.color.camera_mode_normal);
            view.setOnClickListener(this);
            modeGrid.addView(view);
        }
    }

    private void showEffect() {
        preview.setText(camera.getEffectPath());
        // Read only in FX mode; CameraController's filter param stays null until something sets
        // it.
        if (currentMode == MODE_FX)
            filterValue.setText(String.valueOf(camera.getFilterParam().value));
    }
}
