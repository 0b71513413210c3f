/*
 * Checks that the camera effect level controller maps a 1-based level onto the first property of a
 * filter template and sends the result to the camera. setUp initialises the engine, reads that
 * property and derives step as one twentieth of its max_value, so levels 1 to 21 cover 0 to
 * max_value. The tests read the sent parameter back from the camera and the stored level from the
 * CameraStateStore singleton.
 */
package com.dordeno.jallarix.camera.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dordeno.jallarix.camera.CameraController;
import com.dordeno.jallarix.camera.CameraStateStore;
import com.dordeno.jallarix.sdk.editor.EditorConstants;
import com.dordeno.jallarix.sdk.utils.engine.EditorEngine;
import com.dordeno.jallarix.videoeditor.engine.EngineInitializer;
import com.mediarecorder.engine.QFilterParam;

import jallarix.engine.base.QStyle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EffectLevelControllerTest {
    static final long FX_TEMPLATE = 0x4400000000180001L;

    private final CameraController camera = new CameraController();
    private EffectLevelController controller;
    private QStyle.QEffectPropertyInfo property;
    private int step;

    @Before
    public void setUp() {
        EngineInitializer.init(RuntimeEnvironment.getApplication(), EditorEngine.getInstance().getEngineParam());
        property = QStyle.getIEPropertyInfo(EditorEngine.getInstance().getEngine(), FX_TEMPLATE)[0];
        // Integer division: for a max_value of 100, step is 5, and level 11 should send (11 - 1) *
        // 5 = 50.
        step = property.max_value / 20;
        controller = new EffectLevelController(camera);
    }

    @Test
    public void levelsAreClampedAndSpreadOverTheTemplateRange() {
        // Level 11 is the midpoint and sends 10 steps, tagged with the template property's id.
        controller.setLevel(11);
        assertEquals(property.id, camera.getFilterParam().id);
        assertEquals(10 * step, camera.getFilterParam().value);

        // 40 is past the top, so it is expected to clamp to 21, which sends max_value exactly even
        // where 20 * step is smaller.
        controller.setLevel(40);
        assertEquals(property.max_value, camera.getFilterParam().value);
        // The store keeps the clamped level, not the raw input.
        assertEquals(21, CameraStateStore.getInstance().getEffectLevel());

        // Negative input clamps to level 1, which sends 0.
        controller.setLevel(-3);
        assertEquals(0, camera.getFilterParam().value);
        assertEquals(1, CameraStateStore.getInstance().getEffectLevel());
    }

    @Test
    public void enableAppliesTheTemplateAndResetStoresTheDefaultWithoutSending() {
        // enable is expected to point the camera at the template's .xyt file named by its hex id.
        controller.enable();
        assertTrue(camera.getEffectPath().endsWith("/0x4400000000180001.xyt"));
        controller.setLevel(4);
        QFilterParam sent = camera.getFilterParam();

        // reset clears the path and stores the default level 11 but sends nothing, so the last
        // sent parameter stays the very same instance.
        controller.reset();
        assertNull(camera.getEffectPath());
        assertSame(sent, camera.getFilterParam());
        assertEquals(11, CameraStateStore.getInstance().getEffectLevel());

        // Re-enabling sends the stored default of 10 steps; the last line checks that a
        // neighbouring template id has no path.
        controller.enable();
        assertEquals(10 * step, camera.getFilterParam().value);
        assertNull(EditorConstants.getTemplatePath(0x4400000000180002L));
    }
}
