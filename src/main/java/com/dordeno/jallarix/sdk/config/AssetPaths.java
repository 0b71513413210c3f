/*
 * Fills three static lookup tables once, when the class is first loaded: an ordered list of
 * bundled asset URIs grouped by folder, a table pairing four ini asset paths with shorter relative
 * paths, and an array of two category file names. The static block runs to completion before any
 * field can be read, so a reader never sees these tables half filled by it. The fields stay public
 * and mutable, so a later change made by other code is seen by every reader.
 */
package com.dordeno.jallarix.sdk.config;

import android.content.ContentValues;

import java.util.ArrayList;

/**
 * Holds only static state and has no methods; readers reach the tables directly through the class
 * name, and the implicit constructor yields an object with no instance data.
 */
public class AssetPaths {
    public static ArrayList<String> assetPaths = new ArrayList<>();
    /**
     * Used as a plain String-to-String table: each key is an asset path with the jallarix/ folder
     * in front, and its value is the same path without it. A second put with the same key would
     * replace the earlier value rather than add a pair.
     */
    public static ContentValues iniMappings= new ContentValues();
    /**
     * Null until the last step of the static block assigns a two-element array, one name per
     * locale suffix (en and zh_CN). The array is public, so other code can replace its elements in
     * place.
     */
    public static String[] categoryFiles;
    public static String[] resourceFiles;


    static {
        //template
        assetPaths.add("assets_android://jallarix/imageeffect/0x0400000000000000.xyt");
        // The group labelled template lives in the imageeffect folder, and its first entry is on
        // the line above. These 21 consecutive entries take indices 0 to 20, and two more
        // imageeffect blocks follow after the blank lines.
        assetPaths.add("assets_android://jallarix/imageeffect/0x04000000000000E0.xyt");
        assetPaths.add("assets_android://jallarix/imageeffect/0x04000000000000E1.xyt");
        assetPaths.add("assets_android://jallarix/imageeffect/0x04000000000000E2.xyt");
        assetPaths.add("assets_android://jallarix/imageeffect/0x04000000000000E3.xyt");
        assetPaths.add("assets_android://jallarix/imageeffect/0x04000000000000E4.xyt");
        assetPaths.add("assets_android://jallarix/imageeffect/0x04000000000000E5.xyt");
        assetPaths.add("assets_android://jallarix/imageeffect/0x04000000000000E6.xyt");
        assetPaths.add("assets_android://jallarix/imageeffect/0x04000000000000E7.xyt");
        assetPaths.add("assets_android://jallarix/imageeffect/0x04000000000000E8.xyt");
        assetPaths.add("assets_android://jallarix/imageeffect/0x04000000000000E9.xyt");
        assetPaths.add("assets_android://jallarix/imageeffect/0x04000000000000EA.xyt");
        assetPaths.add("assets_android://jallarix/imageeffect/0x04000000000000EB.xyt");
        assetPaths.add("assets_android://jallarix/imageeffect/0x04000000000000EC.xyt");
        assetPaths.add("assets_android://jallarix/imageeffect/0x040000000010001A.xyt");
        assetPaths.add("assets_android://jallarix/imageeffect/0x040000000010001B.xyt");
        assetPaths.add("assets_android://jallarix/imageeffect/0x040000000010001C.xyt");
        assetPaths.add("assets_android://jallarix/imageeffect/0x040000000010001D.xyt");
        assetPaths.add("assets_android://jallarix/imageeffect/0x040000000010001E.xyt");
        assetPaths.add("assets_android://jallarix/imageeffect/0x040000000010001F.xyt");
        assetPaths.add("assets_android://jallarix/imageeffect/0x0400000000100020.xyt");

        // Second imageeffect block, 9 entries at indices 21 to 29, whose names start differently
        // from the block above; the blank line is layout only and separates nothing at runtime.
        assetPaths.add("assets_android://jallarix/imageeffect/0x4400000000180001.xyt");
        assetPaths.add("assets_android://jallarix/imageeffect/0x4B00000000000001.xyt");
        assetPaths.add("assets_android://jallarix/imageeffect/0x4B00000000000002.xyt");
        assetPaths.add("assets_android://jallarix/imageeffect/0x4B00000000000003.xyt");
        assetPaths.add("assets_android://jallarix/imageeffect/0x4B00000000000004.xyt");
        assetPaths.add("assets_android://jallarix/imageeffect/0x4B00000000000005.xyt");
        assetPaths.add("assets_android://jallarix/imageeffect/0x4B0000000000000A.xyt");
        assetPaths.add("assets_android://jallarix/imageeffect/0x4B0000000000000B.xyt");
        assetPaths.add("assets_android://jallarix/imageeffect/0x4B00000000080001.xyt");

        // Last 5 imageeffect entries, indices 30 to 34; after them the list moves to the theme
        // folder at index 35.
        assetPaths.add("assets_android://jallarix/imageeffect/0x4B0000000000000C.xyt");
        assetPaths.add("assets_android://jallarix/imageeffect/0x4B0000000000000D.xyt");
        assetPaths.add("assets_android://jallarix/imageeffect/0x4B0000000000000E.xyt");
        assetPaths.add("assets_android://jallarix/imageeffect/0x4B0000000000000F.xyt");
        assetPaths.add("assets_android://jallarix/imageeffect/0x4B00000000000010.xyt");


        //theme
        assetPaths.add("assets_android://jallarix/theme/0x0100000000000000.xyt");
        // The theme group starts on the line above at index 35; these first three entries take
        // indices 35 to 37, and the 13 after the blank lines take 38 to 50.
        assetPaths.add("assets_android://jallarix/theme/0x010000000000005E.xyt");
        assetPaths.add("assets_android://jallarix/theme/0x0100030000000073.xyt");


        assetPaths.add("assets_android://jallarix/theme/0x028100000000005E.xyt");
        assetPaths.add("assets_android://jallarix/theme/0x028200000000005E.xyt");
        assetPaths.add("assets_android://jallarix/theme/0x4300000000000055.xyt");
        assetPaths.add("assets_android://jallarix/theme/0x448000000000005E.xyt");
        assetPaths.add("assets_android://jallarix/theme/0x448100000000005E.xyt");
        assetPaths.add("assets_android://jallarix/theme/0x4481000000000073.xyt");
        assetPaths.add("assets_android://jallarix/theme/0x4482000000000073.xyt");
        assetPaths.add("assets_android://jallarix/theme/0x498100000000005E.xyt");
        assetPaths.add("assets_android://jallarix/theme/0x498200000000005E.xyt");
        assetPaths.add("assets_android://jallarix/theme/0x4982000000000073.xyt");
        assetPaths.add("assets_android://jallarix/theme/0x498300000000005E.xyt");
        assetPaths.add("assets_android://jallarix/theme/0x4983000000000073.xyt");
        assetPaths.add("assets_android://jallarix/theme/0x4A00000000000083.xyt");

        //music
        assetPaths.add("assets_android://jallarix/defaultmusic/0x0700000000000057.xyt");
        // Second of only two defaultmusic entries; with the one on the line above they take
        // indices 51 and 52.
        assetPaths.add("assets_android://jallarix/defaultmusic/0x0700000000000070.xyt");

        //bubble
        assetPaths.add("assets_android://jallarix/bubbleframe/0x0900000000000001.xyt");

        // The bubbleframe group opens one line earlier with a single entry at index 53, and these
        // 14 follow at indices 54 to 67. The animbubble folder at the end of the list holds names
        // that start the same way, so only the folder tells the two groups apart.
        assetPaths.add("assets_android://jallarix/bubbleframe/0x09000000000000AF.xyt");
        assetPaths.add("assets_android://jallarix/bubbleframe/0x09000000000000B0.xyt");
        assetPaths.add("assets_android://jallarix/bubbleframe/0x09000000000000B1.xyt");
        assetPaths.add("assets_android://jallarix/bubbleframe/0x09000000000000B2.xyt");
        assetPaths.add("assets_android://jallarix/bubbleframe/0x09000000000000B3.xyt");
        assetPaths.add("assets_android://jallarix/bubbleframe/0x09000000000000B4.xyt");
        assetPaths.add("assets_android://jallarix/bubbleframe/0x09000000000000B5.xyt");
        assetPaths.add("assets_android://jallarix/bubbleframe/0x09000000000000B6.xyt");
        assetPaths.add("assets_android://jallarix/bubbleframe/0x09000000000000B7.xyt");
        assetPaths.add("assets_android://jallarix/bubbleframe/0x09000000000000B8.xyt");
        assetPaths.add("assets_android://jallarix/bubbleframe/0x09000000000000B9.xyt");
        assetPaths.add("assets_android://jallarix/bubbleframe/0x09000000000000BA.xyt");
        assetPaths.add("assets_android://jallarix/bubbleframe/0x0900000000000133.xyt");
        assetPaths.add("assets_android://jallarix/bubbleframe/0x0900000000000134.xyt");

        //sticker
        assetPaths.add("assets_android://jallarix/sticker/0x050000000000015B.xyt");
        // Sticker group: 8 entries at indices 68 to 75, the first on the line above.
        assetPaths.add("assets_android://jallarix/sticker/0x050000000000015C.xyt");
        assetPaths.add("assets_android://jallarix/sticker/0x050000000000015D.xyt");
        assetPaths.add("assets_android://jallarix/sticker/0x050000000000015E.xyt");
        assetPaths.add("assets_android://jallarix/sticker/0x050000000000015F.xyt");
        assetPaths.add("assets_android://jallarix/sticker/0x0500000000000160.xyt");
        assetPaths.add("assets_android://jallarix/sticker/0x0500000000000161.xyt");
        assetPaths.add("assets_android://jallarix/sticker/0x0500000000000162.xyt");

        //pip
        assetPaths.add("assets_android://jallarix/pip/0C00000000000001.xyt");
        // The first pip block, 12 entries at indices 76 to 87 starting on the line above, writes
        // its names without the 0x prefix used elsewhere; the strings are kept exactly that way,
        // so a lookup must use the same spelling to match.
        assetPaths.add("assets_android://jallarix/pip/0C00000000000002.xyt");
        assetPaths.add("assets_android://jallarix/pip/0C00000000000003.xyt");
        assetPaths.add("assets_android://jallarix/pip/0C00000000000004.xyt");
        assetPaths.add("assets_android://jallarix/pip/0C00000000000005.xyt");
        assetPaths.add("assets_android://jallarix/pip/0C00000000000006.xyt");
        assetPaths.add("assets_android://jallarix/pip/0C00000000000007.xyt");
        assetPaths.add("assets_android://jallarix/pip/0C00000000000008.xyt");
        assetPaths.add("assets_android://jallarix/pip/0C00000000000009.xyt");
        assetPaths.add("assets_android://jallarix/pip/0C0000000000000A.xyt");
        assetPaths.add("assets_android://jallarix/pip/0C0000000000000B.xyt");
        assetPaths.add("assets_android://jallarix/pip/0C0000000000000C.xyt");

        // The second pip block, 10 entries at indices 88 to 97, uses 0x-prefixed names in the same
        // folder, so this one folder holds names in both spellings.
        assetPaths.add("assets_android://jallarix/pip/0x0C00000000000010.xyt");
        assetPaths.add("assets_android://jallarix/pip/0x0C00000000000012.xyt");
        assetPaths.add("assets_android://jallarix/pip/0x0C00000000000013.xyt");
        assetPaths.add("assets_android://jallarix/pip/0x0C00000000000014.xyt");
        assetPaths.add("assets_android://jallarix/pip/0x0C00000000000015.xyt");
        assetPaths.add("assets_android://jallarix/pip/0x0C00000000000016.xyt");
        assetPaths.add("assets_android://jallarix/pip/0x0C00000000000017.xyt");
        assetPaths.add("assets_android://jallarix/pip/0x0C00000000000018.xyt");
        assetPaths.add("assets_android://jallarix/pip/0x0C00000000000019.xyt");
        assetPaths.add("assets_android://jallarix/pip/0x0C0000000000001A.xyt");


        //transition
        assetPaths.add("assets_android://jallarix/transition/0300000000000000.xyt");
        // Transition group, 29 entries at indices 98 to 126. Its first 14 names, starting on the
        // line above, are written without the 0x prefix and sit directly in the transition folder.
        assetPaths.add("assets_android://jallarix/transition/0300000000000001.xyt");
        assetPaths.add("assets_android://jallarix/transition/0300000000000003.xyt");
        assetPaths.add("assets_android://jallarix/transition/0300000000000004.xyt");
        assetPaths.add("assets_android://jallarix/transition/0300000000000005.xyt");
        assetPaths.add("assets_android://jallarix/transition/0300000000000006.xyt");
        assetPaths.add("assets_android://jallarix/transition/0300000000000007.xyt");
        assetPaths.add("assets_android://jallarix/transition/0300000000000011.xyt");
        assetPaths.add("assets_android://jallarix/transition/0300000000000013.xyt");
        assetPaths.add("assets_android://jallarix/transition/0300000000000018.xyt");
        assetPaths.add("assets_android://jallarix/transition/030000000000001C.xyt");

        // These three top-level names reappear, with a 0x prefix, as the names of the subfolders
        // used by the entries below.
        assetPaths.add("assets_android://jallarix/transition/0300000000000034.xyt");
        assetPaths.add("assets_android://jallarix/transition/0300000000000038.xyt");
        assetPaths.add("assets_android://jallarix/transition/030000000000003C.xyt");

        // Ten files in the subfolder whose name matches the first of the three entries above, at
        // indices 112 to 121.
        assetPaths.add("assets_android://jallarix/transition/0x0300000000000034/0x4A00000000000043.xyt");
        assetPaths.add("assets_android://jallarix/transition/0x0300000000000034/0x4A00000000000044.xyt");
        assetPaths.add("assets_android://jallarix/transition/0x0300000000000034/0x4A00000000000045.xyt");
        assetPaths.add("assets_android://jallarix/transition/0x0300000000000034/0x4A00000000000046.xyt");
        assetPaths.add("assets_android://jallarix/transition/0x0300000000000034/0x4A00000000000047.xyt");
        assetPaths.add("assets_android://jallarix/transition/0x0300000000000034/0x4A00000000000048.xyt");
        assetPaths.add("assets_android://jallarix/transition/0x0300000000000034/0x4A00000000000049.xyt");
        assetPaths.add("assets_android://jallarix/transition/0x0300000000000034/0x4A0000000000004A.xyt");
        assetPaths.add("assets_android://jallarix/transition/0x0300000000000034/0x4A0000000000004B.xyt");
        assetPaths.add("assets_android://jallarix/transition/0x0300000000000034/0x4A0000000000004C.xyt");

        // The only file listed in the subfolder matching the second of the three top-level
        // entries, at index 122.
        assetPaths.add("assets_android://jallarix/transition/0x0300000000000038/0x4A00000000000058.xyt");

        // Four files in the subfolder matching the third top-level entry, at indices 123 to 126.
        // The file names in all three subfolders start the same way, so only the folder tells
        // which top-level entry they go with.
        assetPaths.add("assets_android://jallarix/transition/0x030000000000003C/0x4A0000000000005E.xyt");
        assetPaths.add("assets_android://jallarix/transition/0x030000000000003C/0x4A0000000000005F.xyt");
        assetPaths.add("assets_android://jallarix/transition/0x030000000000003C/0x4A00000000000060.xyt");
        assetPaths.add("assets_android://jallarix/transition/0x030000000000003C/0x4A00000000000061.xyt");


        //animateframe
        assetPaths.add("assets_android://jallarix/animateframe/0x0600000000000009.xyt");
        // Animateframe group, 27 entries at indices 127 to 141 here and 142 to 153 below. Most
        // names carry a _dummy suffix before .xyt; only four do not: the entry on the line above
        // and those ending in 70, 81 and 86. The suffix is part of the stored string, so code
        // matching an exact path has to include it.
        assetPaths.add("assets_android://jallarix/animateframe/0x060000000000000A_dummy.xyt");
        assetPaths.add("assets_android://jallarix/animateframe/0x060000000000001F_dummy.xyt");
        assetPaths.add("assets_android://jallarix/animateframe/0x0600000000000036_dummy.xyt");
        assetPaths.add("assets_android://jallarix/animateframe/0x0600000000000037_dummy.xyt");
        assetPaths.add("assets_android://jallarix/animateframe/0x0600000000000054_dummy.xyt");
        assetPaths.add("assets_android://jallarix/animateframe/0x0600000000000056_dummy.xyt");
        assetPaths.add("assets_android://jallarix/animateframe/0x0600000000000070.xyt");
        assetPaths.add("assets_android://jallarix/animateframe/0x0600000000000071_dummy.xyt");
        assetPaths.add("assets_android://jallarix/animateframe/0x0600000000000074_dummy.xyt");
        assetPaths.add("assets_android://jallarix/animateframe/0x060000000000007C_dummy.xyt");
        assetPaths.add("assets_android://jallarix/animateframe/0x060000000000007D_dummy.xyt");
        assetPaths.add("assets_android://jallarix/animateframe/0x060000000000007E_dummy.xyt");
        assetPaths.add("assets_android://jallarix/animateframe/0x060000000000007F_dummy.xyt");
        assetPaths.add("assets_android://jallarix/animateframe/0x0600000000000080_dummy.xyt");

        // Second animateframe block, 12 entries at indices 142 to 153.
        assetPaths.add("assets_android://jallarix/animateframe/0x0600000000000081.xyt");
        assetPaths.add("assets_android://jallarix/animateframe/0x0600000000000082_dummy.xyt");
        assetPaths.add("assets_android://jallarix/animateframe/0x0600000000000083_dummy.xyt");
        assetPaths.add("assets_android://jallarix/animateframe/0x0600000000000084_dummy.xyt");
        assetPaths.add("assets_android://jallarix/animateframe/0x0600000000000085_dummy.xyt");
        assetPaths.add("assets_android://jallarix/animateframe/0x0600000000000086.xyt");
        assetPaths.add("assets_android://jallarix/animateframe/0x0600000000000087_dummy.xyt");
        assetPaths.add("assets_android://jallarix/animateframe/0x0600000000000088_dummy.xyt");
        assetPaths.add("assets_android://jallarix/animateframe/0x0600000000000089_dummy.xyt");
        assetPaths.add("assets_android://jallarix/animateframe/0x060000000000008A_dummy.xyt");
        assetPaths.add("assets_android://jallarix/animateframe/0x060000000000008B_dummy.xyt");
        assetPaths.add("assets_android://jallarix/animateframe/0x060000000000008C_dummy.xyt");


        //sound
        assetPaths.add("assets_android://jallarix/sounds/0x0D00000000000001.xyt");
        // Sounds group: 32 entries at indices 154 to 185, the first on the line above, all in the
        // sounds folder.
        assetPaths.add("assets_android://jallarix/sounds/0x0D00000000000002.xyt");
        assetPaths.add("assets_android://jallarix/sounds/0x0D00000000000003.xyt");
        assetPaths.add("assets_android://jallarix/sounds/0x0D00000000000004.xyt");
        assetPaths.add("assets_android://jallarix/sounds/0x0D00000000000005.xyt");
        assetPaths.add("assets_android://jallarix/sounds/0x0D00000000000006.xyt");
        assetPaths.add("assets_android://jallarix/sounds/0x0D00000000000007.xyt");
        assetPaths.add("assets_android://jallarix/sounds/0x0D00000000000008.xyt");
        assetPaths.add("assets_android://jallarix/sounds/0x0D00000000000009.xyt");
        assetPaths.add("assets_android://jallarix/sounds/0x0D0000000000000A.xyt");
        assetPaths.add("assets_android://jallarix/sounds/0x0D0000000000000B.xyt");
        assetPaths.add("assets_android://jallarix/sounds/0x0D0000000000000C.xyt");
        assetPaths.add("assets_android://jallarix/sounds/0x0D0000000000000D.xyt");
        assetPaths.add("assets_android://jallarix/sounds/0x0D0000000000000E.xyt");
        assetPaths.add("assets_android://jallarix/sounds/0x0D0000000000000F.xyt");
        assetPaths.add("assets_android://jallarix/sounds/0x0D00000000000011.xyt");
        assetPaths.add("assets_android://jallarix/sounds/0x0D00000000000012.xyt");
        assetPaths.add("assets_android://jallarix/sounds/0x0D00000000000013.xyt");
        assetPaths.add("assets_android://jallarix/sounds/0x0D00000000000014.xyt");
        assetPaths.add("assets_android://jallarix/sounds/0x0D00000000000015.xyt");
        assetPaths.add("assets_android://jallarix/sounds/0x0D00000000000016.xyt");
        assetPaths.add("assets_android://jallarix/sounds/0x0D00000000000017.xyt");
        assetPaths.add("assets_android://jallarix/sounds/0x0D00000000000018.xyt");
        assetPaths.add("assets_android://jallarix/sounds/0x0D00000000000019.xyt");
        assetPaths.add("assets_android://jallarix/sounds/0x0D0000000000001A.xyt");
        assetPaths.add("assets_android://jallarix/sounds/0x0D0000000000001B.xyt");
        assetPaths.add("assets_android://jallarix/sounds/0x0D0000000000001C.xyt");
        assetPaths.add("assets_android://jallarix/sounds/0x0D0000000000001D.xyt");
        assetPaths.add("assets_android://jallarix/sounds/0x0D0000000000001E.xyt");
        assetPaths.add("assets_android://jallarix/sounds/0x0D0000000000001F.xyt");
        assetPaths.add("assets_android://jallarix/sounds/0x0D00000000000020.xyt");
        assetPaths.add("assets_android://jallarix/sounds/0x0D00000000000021.xyt");
        //anim bubble
        assetPaths.add("assets_android://jallarix/animbubble/0x0900000000080001.xyt");
        // Animbubble group closes the list: 10 entries at indices 186 to 195, the first on the
        // line above. Anything added later by other code lands after index 195.
        assetPaths.add("assets_android://jallarix/animbubble/0x0900000000080002.xyt");
        assetPaths.add("assets_android://jallarix/animbubble/0x0900000000080003.xyt");
        assetPaths.add("assets_android://jallarix/animbubble/0x0900000000080004.xyt");
        assetPaths.add("assets_android://jallarix/animbubble/0x0900000000080005.xyt");
        assetPaths.add("assets_android://jallarix/animbubble/0x0900000000080006.xyt");
        assetPaths.add("assets_android://jallarix/animbubble/0x0900000000080007.xyt");
        assetPaths.add("assets_android://jallarix/animbubble/0x0900000000080008.xyt");
        assetPaths.add("assets_android://jallarix/animbubble/0x0900000000080009.xyt");
        assetPaths.add("assets_android://jallarix/animbubble/0x090000000008000A.xyt");

        iniMappings.put("jallarix/ini/dummy.mp3", "ini/dummy.mp3");
        iniMappings.put("jallarix/ini/hw_codec_cap.xml", "ini/hw_codec_cap.xml");
        iniMappings.put("jallarix/ini/transparent.png", "ini/transparent.png");
        iniMappings.put("jallarix/ini/vivavideo_default_corrupt_image.png", "ini/vivavideo_default_corrupt_image.png");

        // Assigned last in the block; replacing the array from elsewhere later would discard these
        // two names for every reader.
        categoryFiles = new String[]{
                "categroy_en.xml",
                "categroy_zh_CN.xml"
        };
    }
}
