package com.dordeno.jallarix.editor.player.clip.model;

/**
 * What the editor hands to the player through addClip and removeClip.
 */
public abstract class PlayerClip {
}
