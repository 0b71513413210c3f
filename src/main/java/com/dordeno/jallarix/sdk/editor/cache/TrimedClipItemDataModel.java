package com.dordeno.jallarix.sdk.editor.cache;

/**
 * A trimmed clip of the gallery.
 */
public class TrimedClipItemDataModel {
}
