/*
 * Walks through the app without taps. It starts from the package's launch intent, builds each
 * activity with the intent that reached it, and prints the screen's visible text and images. It
 * then waits up to 4 s for the screen to finish by itself and follows the next intent that screen
 * started. The loop ends at the first screen that starts nothing, which is one that waits for
 * input.
 */
package com.lorsavel.cangrvoce;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric, not a test: launches the launcher activity, lets each screen
 * hand on, and prints each screen that opens with what it shows. Run by name (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.lorsavel.cangrvoce");
        while (intent != null) {
            // Class.forName resolves the activity the intent names; asSubclass throws
            // ClassCastException if that class is not an Activity.
            Activity screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            StringBuilder shown = new StringBuilder(screen.getClass().getSimpleName() + " shows:");
            print(screen.getWindow().getDecorView(), shown);
            System.out.println(shown);
            // Up to 40 waits of 100 ms; a screen that never finishes can still have started the
            // next one.
            for (int i = 0; i < 40 && !screen.isFinishing(); i++) {
                Thread.sleep(100);
            }
            intent = shadowOf(screen).getNextStartedActivity();
        }
    }

    static void print(View view, StringBuilder shown) {
        // A hidden or gone view is skipped together with all its children, so only what is on
        // screen is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            shown.append(" [").append(((TextView) view).getText()).append(']');
        } else if (view instanceof ImageView) {
            shown.append(" [image]");
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), shown);
        }
    }
}
