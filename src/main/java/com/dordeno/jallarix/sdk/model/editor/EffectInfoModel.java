package com.dordeno.jallarix.sdk.model.editor;

/**
 * An effect template as the effect panels list it.
 */
public class EffectInfoModel {
}
