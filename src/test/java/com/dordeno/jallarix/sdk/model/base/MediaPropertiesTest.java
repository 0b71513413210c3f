/*
 * Exercises MediaProperties through one instance: the PropertyMap integer reader that falls back
 * to 0, the rotation setter that keeps only right angles reduced modulo 360, and the quality
 * setter that wraps at 360.
 */
package com.dordeno.jallarix.sdk.model.base;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaPropertiesTest {
    /**
     * The empty anonymous subclass is enough to create an instance, and each test changes that
     * instance's state step by step.
     */
    private final MediaProperties media = new MediaProperties() { };

    @Test
    public void propertyMapGetIntFallsBackToZero() {
        MediaProperties.PropertyMap map = media.getProperties();
        map.set("empty", "");
        map.set("text", "12a");
        map.set("width", "1280");
        assertEquals(0, map.getInt("absent"));
        assertEquals(0, map.getInt("empty"));
        assertEquals(0, map.getInt("text"));
        assertEquals(1280, map.getInt("width"));
    }

    @Test
    public void rotationTakesRightAnglesOnlyAndQualityWrapsAt360() {
        media.setRotation(450);
        assertEquals(90, media.getRotation());
        media.setRotation(45);
        // Neither 45 nor -90 changes the stored value, so the 90 left by 450 modulo 360 is still
        // read back.
        media.setRotation(-90);
        assertEquals(90, media.getRotation());
        media.setRotation(720);
        assertEquals(0, media.getRotation());
        // 400 is stored as 400 modulo 360, which is 40, while 80 is below 360 and is kept as it
        // is.
        media.setQuality(400);
        assertEquals(40, media.quality);
        media.setQuality(80);
        assertEquals(80, media.quality);
    }
}
