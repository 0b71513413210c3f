/*
 * Builds the data for the camera mode picker: static lists of mode entries for different layouts,
 * conversions between focus command ids, mode types and list positions, and per-instance items
 * keyed by display slot. The class initializer fills the static lists once, and every instance
 * shares them. When the layout is not horizontal, an instance needs setGridSize before setModes,
 * because setModes places items with calcGridIndex using the stored grid size. updateFocus then
 * walks the items that setModes built. Mode types 0 to 5 index the icon and name tables in the
 * order normal, face beauty, FX, MV, PIP, funny.
 */
package com.dordeno.jallarix.camera.control;

import android.util.SparseArray;

import com.dordeno.jallarix.camera.model.CameraModeItem;
import com.dordeno.jallarix.vivacamera.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Used for camera mode control: Camera, F/B, FX, MV, PIP, FUNNY
 */
public class CameraModeManager extends CameraModeBase {
    /**
     * The six mode types as an identity list, 0 to 5.
     */
    private static final int[] modeIndexes = new int[] {
            0, 1, 2, 3, 4, 5
    };
    /**
     * Indexed by mode type, and setModes reads each item's icon from here, so every id passed to
     * setModes must lie in 0..5 or the lookup throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] modeIconRes = new int[] {
            R.drawable.v4_jallarix_cam_btn_cam_mode_normal,
            R.drawable.v4_jallarix_cam_btn_cam_mode_fb,
            R.drawable.v4_jallarix_cam_btn_cam_mode_fx,
            R.drawable.v4_jallarix_cam_btn_cam_mode_mv,
            R.drawable.v4_jallarix_cam_btn_cam_mode_pip,
            R.drawable.v4_jallarix_cam_btn_cam_mode_funny
    };
    /**
     * Name resources in the same mode-type order as modeIconRes.
     */
    private static final int[] modeNameRes = new int[] {
            R.string.jallarix_str_cam_camera_mode_basic,
            R.string.jallarix_str_cam_camera_mode_face_beauty,
            R.string.jallarix_str_cam_camera_mode_fx,
            R.string.jallarix_str_cam_camera_mode_mv,
            R.string.jallarix_str_cam_camera_mode_pip,
            R.string.jallarix_str_cam_camera_mode_funny
    };
    /**
     * A permutation of the six mode types; altModeIconRes and altModeNameRes list their resources
     * in this same order: MV, normal, PIP, face beauty, funny, FX.
     */
    private static final int[] modeOrder = new int[] {
            3, 0, 4, 1, 5, 2
    };

    /**
     * Used only for non-horizontal layouts. Both stay 0 until setGridSize is called, and
     * calcGridIndex divides by the row count.
     */
    private int gridColumns = 0, gridRows = 0;
    private int[] modeIds = null;
    /**
     * The keys of itemMap, sorted ascending by setModes, so walking this array visits the items in
     * slot order.
     */
    private int[] displayOrder = null;
    /**
     * Items keyed by slot: the list position in a horizontal layout, or the grid cell otherwise.
     */
    private SparseArray<CameraModeItem> itemMap = null;

    // Mode List
    public static List<CameraModeEntry> primaryModes = new ArrayList<CameraModeEntry>();
    /**
     * Face beauty, normal and MV, in that order.
     */
    public static List<CameraModeEntry> compactModes = new ArrayList<CameraModeEntry>();
    /**
     * Filled in descending order in the static block and then reversed, so it ends up ordered by
     * mode type 0, 1, 3, 4, 5. The non-horizontal lookups read this list.
     */
    public static List<CameraModeEntry> reversedModes = new ArrayList<CameraModeEntry>();

    /**
     * Takes the entry at this position in primaryModes (horizontal) or reversedModes and converts
     * its type. An out-of-range position throws IndexOutOfBoundsException from the list.
     */
    public static int[] getModeParams(int index, boolean horizontal) {
        CameraModeEntry entry = horizontal ? primaryModes.get(index) : reversedModes.get(index);
        return getModeSize(entry.modeType, horizontal);
    }

    /**
     * Returns two values. The first is 256 when horizontal and 512 otherwise. The second is the
     * command id for the mode type, the same id the static entries carry; for example, type 3
     * horizontally gives {256, 6}. Unknown types fall back to id 1, as type 0 does.
     */
    public static int[] getModeSize(int modeType, boolean horizontal) {
        int modeId = 1;
        int[] res = new int[2];
        switch (modeType) {
            case 3:
                modeId = 6;
                break;
            case 1:
                modeId = 10;
                break;
            case 2:
                modeId = 7;
                break;
            case 5:
                modeId = 8;
                break;
            case 4:
                modeId = 9;
                break;
            case 0:
            default:
                modeId = 1;
                break;
        }
        res[0] = horizontal ? 256 : 512;
        res[1] = modeId;
        return res;
    }

    /**
     * Converts focusMode to a mode type, then returns the first position in the layout's list
     * whose entry has that type. Example: horizontal with focusMode 9 gives type 4, found at
     * position 3 of primaryModes (types 0, 1, 3, 4). When nothing matches, the result is 0, the
     * same as a match at the first position.
     */
    public static int findModeIndex(boolean horizontal, int modeId, int focusMode) {
        int mode = mapFocusMode(horizontal, modeId, focusMode);
        List<CameraModeEntry> modeList = primaryModes;
        if (!horizontal)
            modeList = reversedModes;
        int modeIndex = 0;
        for (int i = 0; i < modeList.size(); i++) {
            CameraModeEntry entry = modeList.get(i);
            if (entry != null && entry.modeType == mode) {
                modeIndex = i;
                break;
            }
        }
        return modeIndex;
    }

    static {
        // Each entry is an anonymous subclass whose instance initializer sets its fields;
        // primaryModes receives types 0, 1, 3 and 4 in this order.
        primaryModes.add(new CameraModeEntry() {
            {
                this.modeType = 0;
                this.modeId = 1;
                this.iconRes = R.drawable.v4_jallarix_cam_btn_cam_mode_normal;
                this.nameRes = R.string.jallarix_str_cam_camera_mode_basic;
            }
        });
        primaryModes.add(new CameraModeEntry() {
            {
                this.modeType = 1;
                this.modeId = 10;
                this.iconRes = R.drawable.v4_jallarix_cam_btn_cam_mode_fb;
                this.nameRes = R.string.jallarix_str_cam_camera_mode_face_beauty;
            }
        });
        CameraModeEntry entry = new CameraModeEntry() {
            {
                this.modeType = 2;
                this.modeId = 7;
                this.iconRes = R.drawable.v4_jallarix_cam_btn_cam_mode_fx;
                this.nameRes = R.string.jallarix_str_cam_camera_mode_fx;
            }
        };
        primaryModes.add(new CameraModeEntry() {
            {
                this.modeType = 3;
                this.modeId = 6;
                this.iconRes = R.drawable.v4_jallarix_cam_btn_cam_mode_mv;
                this.nameRes = R.string.jallarix_str_cam_camera_mode_mv;
            }
        });
        primaryModes.add(new CameraModeEntry() {
            {
                this.modeType = 4;
                this.modeId = 9;
                this.iconRes = R.drawable.v4_jallarix_cam_btn_cam_mode_pip;
                this.nameRes = R.string.jallarix_str_cam_camera_mode_pip;
            }
        });
        entry = new CameraModeEntry() {
            {
                this.modeType = 5;
                this.modeId = 8;
                this.iconRes = R.drawable.v4_jallarix_cam_btn_cam_mode_funny;
                this.nameRes = R.string.jallarix_str_cam_camera_mode_funny;
            }
        };
        // reversedModes starts with the funny entry held in entry, followed by PIP, MV, face
        // beauty and normal.
        reversedModes.add(entry);
        reversedModes.add(new CameraModeEntry() {
            {
                this.modeType = 4;
                this.modeId = 9;
                this.iconRes = R.drawable.v4_jallarix_cam_btn_cam_mode_pip;
                this.nameRes = R.string.jallarix_str_cam_camera_mode_pip;
            }
        });
        reversedModes.add(new CameraModeEntry() {
            {
                this.modeType = 3;
                this.modeId = 6;
                this.iconRes = R.drawable.v4_jallarix_cam_btn_cam_mode_mv;
                this.nameRes = R.string.jallarix_str_cam_camera_mode_mv;
            }
        });
        entry = new CameraModeEntry() {
            {
                this.modeType = 2;
                this.modeId = 7;
                this.iconRes = R.drawable.v4_jallarix_cam_btn_cam_mode_fx;
                this.nameRes = R.string.jallarix_str_cam_camera_mode_fx;
            }
        };
        reversedModes.add(new CameraModeEntry() {
            {
                this.modeType = 1;
                this.modeId = 10;
                this.iconRes = R.drawable.v4_jallarix_cam_btn_cam_mode_fb;
                this.nameRes = R.string.jallarix_str_cam_camera_mode_face_beauty;
            }
        });
        reversedModes.add(new CameraModeEntry() {
            {
                this.modeType = 0;
                this.modeId = 1;
                this.iconRes = R.drawable.v4_jallarix_cam_btn_cam_mode_normal;
                this.nameRes = R.string.jallarix_str_cam_camera_mode_basic;
            }
        });
        // Reversing in place turns funny, PIP, MV, face beauty, normal into normal, face beauty,
        // MV, PIP, funny.
        Collections.reverse(reversedModes);

        // compactModes keeps face beauty first, then normal and MV, and is not reversed.
        compactModes.add(new CameraModeEntry() {
            {
                this.modeType = 1;
                this.modeId = 10;
                this.iconRes = R.drawable.v4_jallarix_cam_btn_cam_mode_fb;
                this.nameRes = R.string.jallarix_str_cam_camera_mode_face_beauty;
            }
        });
        compactModes.add(new CameraModeEntry() {
            {
                this.modeType = 0;
                this.modeId = 1;
                this.iconRes = R.drawable.v4_jallarix_cam_btn_cam_mode_normal;
                this.nameRes = R.string.jallarix_str_cam_camera_mode_basic;
            }
        });
        compactModes.add(new CameraModeEntry() {
            {
                this.modeType = 3;
                this.modeId = 6;
                this.iconRes = R.drawable.v4_jallarix_cam_btn_cam_mode_mv;
                this.nameRes = R.string.jallarix_str_cam_camera_mode_mv;
            }
        });
    }

    /**
     * Icons in modeOrder order, so altModeIconRes[k] belongs to mode type modeOrder[k].
     */
    private static final int[] altModeIconRes = new int[] {
            R.drawable.v4_jallarix_cam_btn_cam_mode_mv,
            R.drawable.v4_jallarix_cam_btn_cam_mode_normal,
            R.drawable.v4_jallarix_cam_btn_cam_mode_pip,
            R.drawable.v4_jallarix_cam_btn_cam_mode_fb,
            R.drawable.v4_jallarix_cam_btn_cam_mode_funny,
            R.drawable.v4_jallarix_cam_btn_cam_mode_fx
    };
    /**
     * Names in modeOrder order, matching altModeIconRes entry for entry.
     */
    private static final int[] altModeNameRes = new int[] {
            R.string.jallarix_str_cam_camera_mode_mv,
            R.string.jallarix_str_cam_camera_mode_basic,
            R.string.jallarix_str_cam_camera_mode_pip,
            R.string.jallarix_str_cam_camera_mode_face_beauty,
            R.string.jallarix_str_cam_camera_mode_funny,
            R.string.jallarix_str_cam_camera_mode_fx
    };

    /**
     * Rebuilds every item from modes, reusing the map but clearing it first. Each mode id picks
     * its icon and name from the mode-type tables. An item's slot is its list position when
     * horizontal, or its grid cell otherwise. The array itself is kept in modeIds.
     */
    public void setModes(int[] modes, boolean horizontal) {
        this.modeIds = modes;
        if (itemMap == null)
            itemMap = new SparseArray<CameraModeItem>();
        itemMap.clear();
        displayOrder = new int[modeIds.length];
        for (int i = 0; i < modeIds.length; i++) {
            CameraModeItem item = new CameraModeItem();
            item.itemId = modes[i];
            item.itemImgBackupRes = modeIconRes[item.itemId];
            item.itemNameBackupRes = modeNameRes[item.itemId];
            item.isNew = false;

            if (!horizontal) {
                // Example with 3 columns and 2 rows: positions 0 to 5 land in cells 2, 5, 1, 4, 0,
                // 3, filling the rightmost column first, top to bottom.
                int newIndex = calcGridIndex(i, gridColumns, gridRows);
                itemMap.put(newIndex, item);
                displayOrder[i] = newIndex;
            } else {
                itemMap.put(i, item);
                displayOrder[i] = i;
            }
        }
        // The occupied cells in grid order, also when the grid has more cells than modes.
        Arrays.sort(displayOrder);
    }

    public int[] getDisplayOrder() {
        return displayOrder;
    }

    public SparseArray<CameraModeItem> getItemMap() {
        return itemMap;
    }

    /**
     * Sets the focus flag on the item whose mode type matches the converted focusMode and clears
     * it on the rest. Call this only after setModes, since it reads itemMap and displayOrder.
     */
    public void updateFocus(boolean horizontal, int modeId, int focusMode) {
        int index = mapFocusMode(horizontal, modeId, focusMode);
        for (int i = 0; i < itemMap.size(); i++) {
            CameraModeItem item = itemMap.get(displayOrder[i]);
            item.isFocus = (index == item.itemId);
        }
    }

    public void setGridSize(int cols, int rows) {
        gridColumns = cols;
        gridRows = rows;
    }

    /**
     * Turns a list position into a row-major cell number, with columns filled from the right:
     * index / rows picks the column counted from the right edge, and index % rows picks the row.
     * rows must be nonzero, because integer division by 0 throws ArithmeticException.
     */
    public static int calcGridIndex(int index, int cols, int rows) {
        return (cols - 1 - (index / rows)) + (index % rows) * cols;
    }

    // maps a mode command id to its mode index
    public static int mapFocusMode(boolean horizontal, int modeId, int focusMode) {
        int index = 0;
        if (focusMode == 10) {
            index = 1;
        } else if (focusMode == 9) {
            index = 4;
        } else if (focusMode == 7) {
            index = 2;
        } else if (focusMode == 8) {
            index = 5;
        } else if (focusMode == 6) {
            index = 3;
        }
        return index;
    }

    /**
     * One mode choice: its type, the command id getModeSize also yields for that type, and its
     * icon and name resources.
     */
    public static class CameraModeEntry {
        public int modeType = 0;
        public int modeId = 0;
        public int iconRes = 0;
        public int nameRes = 0;

        /**
         * Equality uses only modeType and modeId, so entries that differ only in their resources
         * are equal. hashCode combines the same two fields to stay consistent with it.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof CameraModeEntry)) return false;

            CameraModeEntry that = (CameraModeEntry) o;
            if (modeType != that.modeType) return false;
            if (modeId != that.modeId) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = modeType;
            result = 31 * result + modeId;
            return result;
        }
    }
}
