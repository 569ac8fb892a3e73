package com.lorvono.star;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import backend.Backend;

/** What the tests and the start program share: the backend stand-in, waiting, and screen reading. */
public final class Screens {
    private Screens() {
    }

    /** Starts the backend stand-in once and clears what the app stored. */
    public static void begin() {
        Backend.start();
        settled = 0;
        prefs().edit().clear().commit();
    }

    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    /** Runs the main looper until the condition holds; the app's worker threads post to it. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static int settled;

    /** Waits until a further progress dialog has shown and closed, as the screens' requests do. */
    public static void settle() {
        int[] count = new int[1];
        waitFor("a request to finish", () -> {
            count[0] = 0;
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof ProgressDialog) {
                    count[0]++;
                    if (d.isShowing()) {
                        return false;
                    }
                }
            }
            return count[0] > settled;
        });
        settled = count[0];
    }

    /** Runs the main looper for a moment and until no progress dialog shows. */
    public static void quiet() {
        long start = System.currentTimeMillis();
        waitFor("the screen to settle", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof ProgressDialog && d.isShowing()) {
                    return false;
                }
            }
            return System.currentTimeMillis() - start > 1000;
        });
    }

    /** The next activity the app started, waited for. */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor("an activity to start", () -> {
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next[0] != null;
        });
        return next[0];
    }

    /** The message of the latest alert dialog, once one shows. */
    public static String alertMessage() {
        waitFor("an alert", () -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && !(d instanceof ProgressDialog);
        });
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The texts a user sees on the screen, one per line. */
    public static String visibleTexts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            sb.append('[').append(((TextView) view).getHint()).append("]\n");
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sb);
            }
        }
    }
}
