/*
 * Runs the app's start-up once, under Robolectric as a JUnit test. Screens.begin runs first. The
 * package manager's launch intent for this application then opens the first activity, and the
 * intent that activity started opens the second. Only the second activity's texts are printed.
 */
package com.lorvono.star;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start program (README): plays the host's part. It starts the backend stand-in, opens the
 * manifest's launcher activity under Robolectric, follows the screens it opens, and prints the
 * screen that shows with its visible texts. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Screens.begin();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Activity screen = Screens.launch(launcher);
        System.out.println("Started " + screen.getClass().getSimpleName());
        // Only one hop is followed. If the screens redirect several times, the second screen is
        // the one printed, not the last.
        screen = Screens.launch(Screens.nextStarted());
        Screens.quiet();
        System.out.println("Showing " + screen.getClass().getSimpleName() + ":");
        System.out.println(Screens.visibleTexts(screen.getWindow().getDecorView()));
    }
}
