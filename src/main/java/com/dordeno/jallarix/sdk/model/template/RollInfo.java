package com.dordeno.jallarix.sdk.model.template;

/**
 * A roll (a set of templates) of the template center.
 */
public class RollInfo {
}
