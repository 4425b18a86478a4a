/*
 * Drives the app as a launcher would and reports where it ends up. run starts the manifest's
 * launcher activity, waits 3000 ms of simulated time, and follows each activity started meanwhile,
 * until a screen starts none. It then prints that last screen's class and, through print, every
 * TextView in it that is shown.
 */
package com.jalnezo.playgames;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app in Robolectric as a launcher would: the manifest's MAIN/LAUNCHER activity, then
 * 3000 ms of the splash, and prints the screen then showing. Run it with
 * mvn -q test -Dtest=RunApp (README); surefire's default run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        // The loop ends only when a screen starts nothing within its 3000 ms, so screen is the
        // last activity reached.
        while (intent != null) {
            screen = launch(intent);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
            intent = shadowOf(screen).getNextStartedActivity();
        }
        System.out.println("Screen showing: " + screen.getClass().getName());
        print(screen.getWindow().getDecorView());
    }

    private static Activity launch(Intent intent) throws Exception {
        System.out.println("Started: " + intent.getComponent().getClassName());
        // asSubclass throws ClassCastException if the component named in the intent is not an
        // Activity.
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void print(View view) {
        // isShown also checks the ancestors, so text inside hidden containers is skipped.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        // The walk is depth-first in child order, so the lines follow the layout's nesting from
        // top to bottom.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
