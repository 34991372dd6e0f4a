/*
 * Robolectric tests that take MainActivity through setup and check its requested orientation,
 * title, splash dialog and back-press handling.
 */
package com.welvinor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.ActivityInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity start() {
        // setup runs create, start and resume, so the activity is fully shown before any check.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void phoneLocksToPortraitUnderTitleAndSplash() {
        MainActivity activity = start();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        // The title is the main component name the activity reports.
        assertEquals("Welvinor", activity.getTitle().toString());
        Dialog splash = ShadowDialog.getLatestDialog();
        assertTrue(splash.isShowing());
        // The splash dialog cannot be cancelled by the user.
        assertFalse(shadowOf(splash).isCancelable());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void largeTabletTurns() {
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, start().getRequestedOrientation());
    }

    @Test
    public void backPressMovesTaskToBack() {
        MainActivity activity = start();
        activity.onBackPressed();
        // Back moves the task behind other tasks instead of finishing the activity.
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertFalse(activity.isFinishing());
    }
}
