/*
 * Plain public fields for the template center; nothing here fills or checks them.
 */
package com.dordeno.jallarix.sdk.model.template;

/**
 * A template as the template center shows it.
 */
public class TemplateInfo {
    /** The type code, one of ResourceTypeCodes. */
    public String tcid;
    /** The template id. */
    public long ttid;
    public String strTitle;
    /** The name of the scene the template belongs to. */
    public String strSceneName;
}
