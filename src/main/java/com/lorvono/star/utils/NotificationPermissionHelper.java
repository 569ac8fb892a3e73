/*
 * Tracks the notification permission with one denial counter in MyPref. The counter only moves
 * through incrementDenialCount and resetDenialCount, so the caller must call them after each
 * request result. Once the count reaches MAX_DENIALS while the permission is still missing,
 * shouldShowCustomDialog turns true. showNotificationPermissionDialog then offers the app's
 * settings page and reports the user's choice through the callback.
 */
package com.lorvono.star.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

/**
 * Notification permission state for Login and MainActivity: whether POST_NOTIFICATIONS is granted,
 * how often the request was denied (kept in "MyPref"), and the dialog that sends the user to the
 * app's notification settings once the system prompt no longer appears.
 */
public class NotificationPermissionHelper {

    /**
     * Lets the activity react once the dialog closes; onGoToSettings runs after the settings
     * screen has been started.
     */
    public interface NotificationDialogCallback {
        void onGoToSettings();

        void onLater();
    }

    /** After two denials Android stops showing the system prompt, so the request is denied for good. */
    private static final int MAX_DENIALS = 2;
    /**
     * Stored as an int; an absent key reads as 0 denials.
     */
    private static final String DENIAL_COUNT = "notif_denials";

    private final Activity activity;
    private final SharedPreferences pref;

    public NotificationPermissionHelper(Activity activity) {
        this.activity = activity;
        // The same preferences file PlayBids reads credit from, so the counter sits beside the
        // app's other stored values.
        pref = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    public boolean isNotificationPermissionGranted() {
        // Below Android 13 (TIRAMISU) POST_NOTIFICATIONS is not a runtime permission and
        // notifications need no grant, so this reports true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return true;
        }
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** The own dialog replaces the system prompt only while the permission is missing for good. */
    public boolean shouldShowCustomDialog() {
        // Both parts are needed. A granted permission with an old count shows nothing. A missing
        // permission with fewer than two denials is still left to the system prompt.
        return !isNotificationPermissionGranted() && isPermissionPermanentlyDenied();
    }

    public boolean isPermissionPermanentlyDenied() {
        // Counting from 0, this turns true after the second call to incrementDenialCount.
        return pref.getInt(DENIAL_COUNT, 0) >= MAX_DENIALS;
    }

    public void incrementDenialCount() {
        // Reads, adds one and saves with apply, which updates memory at once and disk later. The
        // count may grow past MAX_DENIALS, and the check only needs it to reach 2.
        pref.edit().putInt(DENIAL_COUNT, pref.getInt(DENIAL_COUNT, 0) + 1).apply();
    }

    public void resetDenialCount() {
        // After a reset, two new denials are needed before the custom dialog shows again.
        pref.edit().putInt(DENIAL_COUNT, 0).apply();
    }

    public void showNotificationPermissionDialog(NotificationDialogCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Not cancelable, so back or a tap outside cannot close it; the user leaves through one of
        // the two buttons.
        builder.setTitle("Enable Notifications")
                .setMessage("Turn on notifications to get market results and updates.")
                .setCancelable(false)
                .setPositiveButton("Go to Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                        // Settings open before the callback runs, so the callback sees the
                        // settings screen already launched.
                        openNotificationSettings();
                        callback.onGoToSettings();
                    }
                })
                .setNegativeButton("Later", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                        callback.onLater();
                    }
                });
        builder.create().show();
    }

    private void openNotificationSettings() {
        Intent intent;
        // Android 8 (O) and later have a notification page per app. Earlier versions get the app
        // details page, found through a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
        }
        // Started from the activity itself, so no new-task flag is needed.
        activity.startActivity(intent);
    }
}
