/*
 * Tests how CameraModeManager places camera modes into grid cells and moves focus among them.
 * Results are read through getItemMap(), a sparse array keyed by cell, and getDisplayOrder(),
 * which lists the occupied cells in order. The vertical tests call setGridSize before setModes,
 * while the horizontal list keys each mode by its position. The static mode-index and
 * mode-parameter lookups are checked for each orientation.
 */
package com.dordeno.jallarix.camera.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.util.SparseArray;

import com.dordeno.jallarix.camera.model.CameraModeItem;
import com.dordeno.jallarix.vivacamera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraModeManagerTest {
    private final CameraModeManager manager = new CameraModeManager();

    /**
     * Joins the ids of all focused items in key order, so one focused mode gives one digit and
     * none gives empty text.
     */
    private String focused() {
        StringBuilder ids = new StringBuilder();
        SparseArray<CameraModeItem> items = manager.getItemMap();
        for (int i = 0; i < items.size(); i++) {
            if (items.valueAt(i).isFocus) {
                ids.append(items.valueAt(i).itemId);
            }
        }
        return ids.toString();
    }

    @Test
    public void gridFillsColumnsFromTheRight() {
        int[] cells = new int[6];
        for (int i = 0; i < 6; i++) {
            // With 3 columns and 2 rows, indexes 0 to 5 go to cells 2, 5, 1, 4, 0, 3: index 0
            // lands top right, index 1 directly below it, then the next column to the left.
            cells[i] = CameraModeManager.calcGridIndex(i, 3, 2);
        }
        assertArrayEquals(new int[]{2, 5, 1, 4, 0, 3}, cells);
    }

    @Test
    public void verticalModesSitInTheirGridCellsAndTakeFocus() {
        manager.setGridSize(3, 2);
        manager.setModes(new int[]{0, 1, 2, 3, 4, 5}, false);
        assertArrayEquals(new int[]{0, 1, 2, 3, 4, 5}, manager.getDisplayOrder());
        // Cell 1 holds the mode at list index 2, since calcGridIndex(2, 3, 2) is 1, and that item
        // carries the fx image and name resources.
        CameraModeItem fx = manager.getItemMap().get(1);
        assertEquals(2, fx.itemId);
        assertEquals(R.drawable.v4_jallarix_cam_btn_cam_mode_fx, fx.itemImgBackupRes);
        assertEquals(R.string.jallarix_str_cam_camera_mode_fx, fx.itemNameBackupRes);
        assertEquals(5, manager.getItemMap().get(3).itemId);
        // The third argument selects which item gets focus: 7 focuses id 2, and 99 leaves only id
        // 0 focused.
        manager.updateFocus(false, 0, 7);
        assertEquals("2", focused());
        manager.updateFocus(false, 0, 99);
        assertEquals("0", focused());
    }

    @Test
    public void horizontalModesKeepTheirOrder() {
        // Horizontal placement ignores the grid, so each mode is keyed by its list position: cell
        // 0 holds mode 3 and cell 2 holds mode 4.
        manager.setModes(new int[]{3, 0, 4}, true);
        assertArrayEquals(new int[]{0, 1, 2}, manager.getDisplayOrder());
        assertEquals(3, manager.getItemMap().get(0).itemId);
        assertEquals(R.drawable.v4_jallarix_cam_btn_cam_mode_pip,
                manager.getItemMap().get(2).itemImgBackupRes);
        manager.updateFocus(true, 0, 9);
        assertEquals("4", focused());
    }

    @Test
    public void verticalGridLargerThanTheModesListsEachOccupiedCell() {
        manager.setGridSize(2, 2);
        manager.setModes(new int[]{0, 1}, false);
        // In a 2x2 grid, indexes 0 and 1 map to cells 1 and 3, the right column, and only those
        // keys are listed.
        assertArrayEquals(new int[]{1, 3}, manager.getDisplayOrder());
        assertEquals(1, manager.getItemMap().get(3).itemId);
        manager.updateFocus(false, 0, 10);
        assertEquals("1", focused());

        manager.setGridSize(3, 2);
        manager.setModes(new int[]{0, 1, 2, 3, 4}, false);
        // Five modes in a 3x2 grid leave cell 3, index 5's cell, empty, so it is missing from the
        // order.
        assertArrayEquals(new int[]{0, 1, 2, 4, 5}, manager.getDisplayOrder());
        manager.updateFocus(false, 0, 10);
        manager.updateFocus(false, 0, 6);
        // Focus moves rather than adds: after the second call exactly one item, id 3, is focused.
        assertEquals("3", focused());
    }

    @Test
    public void modeIndexAndParamsFollowEachOrientationsList() {
        // findModeIndex depends on orientation: 6 gives 2 either way, but 8 gives 4 vertically and
        // 0 horizontally.
        assertEquals(2, CameraModeManager.findModeIndex(true, 0, 6));
        assertEquals(2, CameraModeManager.findModeIndex(false, 0, 6));
        assertEquals(4, CameraModeManager.findModeIndex(false, 0, 8));
        assertEquals(0, CameraModeManager.findModeIndex(true, 0, 8));
        // getModeParams returns a pair for each mode index and orientation; index 3 in vertical
        // layout gives 512 and 9.
        assertArrayEquals(new int[]{256, 6}, CameraModeManager.getModeParams(2, true));
        assertArrayEquals(new int[]{512, 9}, CameraModeManager.getModeParams(3, false));
        assertArrayEquals(new int[]{512, 1}, CameraModeManager.getModeParams(0, false));
        assertArrayEquals(new int[]{512, 8}, CameraModeManager.getModeParams(4, false));
    }
}
