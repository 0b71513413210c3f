package com.dordeno.jallarix.sdk.model.editor;

/**
 * One subtitle of a template, as the engine reports it.
 */
public class EngineSubtitleInfoModel {
}
