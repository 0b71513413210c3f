/*
 * Tests that SocialConstDef.init reads an application channel from manifest metadata and only then
 * derives the database path, provider authority and content URIs. These values live in static
 * fields shared by every test, so a reflection reset before each case clears the init flag and the
 * derived fields. Without it the values filled in by the application's own init would already be
 * present and the null checks could not pass.
 */
package com.dordeno.jallarix.datacenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SocialConstDefTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The application's onCreate has already run init; start each test uninitialised. */
    @Before
    public void resetInit() throws Exception {
        for (String name : new String[]{"mbInited", "APP_DB_PATH_INTERNAL", "AUTHORITY", "CONTENT_URI"}) {
            Field field = SocialConstDef.class.getDeclaredField(name);
            field.setAccessible(true);
            // The flag goes back to false and the three derived fields to null; a null target
            // works because the fields are static.
            field.set(null, name.equals("mbInited") ? false : null);
        }
    }

    @Test
    public void initWithoutChannelLeavesValuesNull() {
        // Reporting another package name makes the metadata lookup miss, so getMetaDataValue falls
        // back to the default it was given.
        Context otherPackage = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.example.nochannel";
            }
        };
        assertEquals("none", SocialConstDef.getMetaDataValue(otherPackage,
                SocialConstDef.KEY_APP_CHANNEL_NAME, "none"));
        // Neither a context without a channel nor a null context may fill in any value.
        SocialConstDef.init(otherPackage);
        SocialConstDef.init(null);
        assertNull(SocialConstDef.getDatabasePath());
        assertNull(SocialConstDef.getAuthority());
        assertNull(SocialConstDef.getSocialProviderUri());
    }

    @Test
    public void initWithChannelDerivesPathAuthorityAndUris() {
        // The app's own manifest carries the channel value local, which is what lets init go
        // ahead.
        assertEquals("local", SocialConstDef.getMetaDataValue(app,
                SocialConstDef.KEY_APP_CHANNEL_NAME, null));
        SocialConstDef.init(app);
        // The path is built from the package name, the authority from the package plus the
        // datacenter suffix, and a table URI appends the table name to the provider URI.
        assertEquals("/data/data/com.dordeno.jallarix/database/", SocialConstDef.getDatabasePath());
        assertEquals("com.dordeno.jallarix.datacenter", SocialConstDef.getAuthority());
        assertEquals("content://com.dordeno.jallarix.datacenter",
                SocialConstDef.getSocialProviderUri().toString());
        assertEquals("content://com.dordeno.jallarix.datacenter/Download",
                SocialConstDef.getTableUri(SocialConstDef.TBL_NAME_DOWNLOAD).toString());
        // Repeated lookups of one table return the same Uri instance, so table URIs are cached.
        assertSame(SocialConstDef.getTableUri(SocialConstDef.TBL_NAME_DOWNLOAD),
                SocialConstDef.getTableUri(SocialConstDef.TBL_NAME_DOWNLOAD));
    }
}
