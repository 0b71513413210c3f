package com.dordeno.jallarix;

import android.app.Activity;

/**
 * Base of the app's screens.
 */
public class EventActivity extends Activity {
}
