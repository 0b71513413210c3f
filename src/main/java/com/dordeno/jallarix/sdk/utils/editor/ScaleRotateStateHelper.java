/*
 * Sizes a new effect for a surface. A template file the engine knows gets a square, and an image
 * keeps its own bounds, read without decoding its pixels. Both are centred on the surface.
 */
package com.dordeno.jallarix.sdk.utils.editor;

import android.graphics.BitmapFactory;

import com.dordeno.jallarix.common.MSize;
import com.dordeno.jallarix.sdk.model.editor.ScaleRotateViewState;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jallarix.engine.base.QEngine;

/**
 * Makes the first placement of an effect file on the surface.
 */
public class ScaleRotateStateHelper {
    /**
     * Matches a whole file name: 0x, then sixteen hex digits in either case, then .xyt.
     */
    private static final Pattern TEMPLATE_NAME = Pattern.compile("0x([0-9A-Fa-f]{16})\\.xyt");

    /**
     * A state centred on the surface for a template the engine knows (a square half the shorter
     * side of the surface) or for an image file (its own proportions, its own size scaled down to
     * fit the surface). Null for a file that is neither.
     */
    public static ScaleRotateViewState createViewState(QEngine engine, String filePath, MSize surfaceSize) {
        float width;
        float height;
        if (isTemplate(engine, filePath)) {
            // On a 1080 by 1920 surface, the square is 540 by 540.
            width = Math.min(surfaceSize.width, surfaceSize.height) / 2f;
            height = width;
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the bounds are decoded, so outWidth and outHeight are set without loading any
            // pixels.
            options.inJustDecodeBounds = true;
            try (InputStream in = new FileInputStream(filePath)) {
                BitmapFactory.decodeStream(in, null, options);
            } catch (IOException e) {
                return null;
            }
            // A file BitmapFactory cannot read as an image leaves sizes that are not positive, so
            // the result is null.
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return null;
            }
            // Images are never enlarged. 4000 by 3000 on a 1080 by 1920 surface scales by 0.27 to
            // 1080 by 810, while 500 by 400 stays as it is.
            float scale = Math.min(1f, Math.min((float) surfaceSize.width / options.outWidth,
                    (float) surfaceSize.height / options.outHeight));
            width = options.outWidth * scale;
            height = options.outHeight * scale;
        }
        ScaleRotateViewState state = new ScaleRotateViewState();
        state.mStylePath = filePath;
        state.mCenterX = surfaceSize.width / 2f;
        state.mCenterY = surfaceSize.height / 2f;
        state.mWidth = width;
        state.mHeight = height;
        return state;
    }

    /**
     * True when the file is named by a template id (0x%016X.xyt) that the engine holds at this path.
     */
    private static boolean isTemplate(QEngine engine, String filePath) {
        // A path with no slash is matched whole, because lastIndexOf returns -1.
        Matcher matcher = TEMPLATE_NAME.matcher(filePath.substring(filePath.lastIndexOf('/') + 1));
        // parseUnsignedLong accepts ids with the top bit set, such as sixteen Fs. A null answer
        // from the engine means the file is not a template.
        return matcher.matches()
                && filePath.equals(engine.getTemplatePath(Long.parseUnsignedLong(matcher.group(1), 16)));
    }
}
