/*
 * Checks that the package's launcher intent names SplashActivity, and that building the splash
 * with that intent lays out its ivSplash view.
 */
package com.belbevo;

import android.content.Intent;

import com.belbevo.activities.R;
import com.belbevo.activities.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class LaunchTest extends AppHarness {

    @Test
    public void launcherIntentShowsTheSplashScreen() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertTrue(launch.getComponent().getClassName().equals(SplashActivity.class.getName()));
        // setup drives the lifecycle through resume, so the layout is inflated before the view is
        // looked up.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertNotNull(splash.findViewById(R.id.ivSplash));
    }
}
