package com.dordeno.jallarix.camera.control;

/**
 * Base of the camera's mode controls.
 */
public abstract class CameraModeBase {
}
