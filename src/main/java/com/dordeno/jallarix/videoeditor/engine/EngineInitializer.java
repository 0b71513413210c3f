/*
 * Starts the shared EditorEngine's QEngine and registers every built-in template path under a
 * numeric id read from its file name. init starts the engine before addTemplates runs, so the
 * templates go to an engine that is already started.
 */
package com.dordeno.jallarix.videoeditor.engine;

import android.content.Context;

import com.dordeno.jallarix.sdk.config.AssetPaths;
import com.dordeno.jallarix.sdk.utils.engine.EditorEngine;

import jallarix.engine.base.QEngine;

/**
 * Starts the app's engine and hands it the built-in templates.
 */
public class EngineInitializer {

    /**
     * Starts the engine with the given parameters and hands it the built-in templates.
     */
    public static void init(Context context, QEngine.Param engineParam) {
        EditorEngine.getInstance().getEngine().init(engineParam);
        addTemplates();
    }

    /**
     * Adds each AssetPaths template under the id its file name holds (16 hex digits, with or
     * without "0x").
     */
    public static void addTemplates() {
        QEngine engine = EditorEngine.getInstance().getEngine();
        for (String path : AssetPaths.assetPaths) {
            String name = path.substring(path.lastIndexOf('/') + 1);
            if (name.startsWith("0x"))
                name = name.substring(2);
            // Example: 0x04000000000000E0.xyt loses its 0x, and its first 16 characters,
            // 04000000000000E0, parse as 0x04000000000000E0. parseUnsignedLong also accepts ids
            // whose top bit is set. A name shorter than 16 characters makes substring throw.
            engine.addTemplate(Long.parseUnsignedLong(name.substring(0, 16), 16), path);
        }
    }
}
