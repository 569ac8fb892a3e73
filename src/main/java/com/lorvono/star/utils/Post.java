/*
 * Runs one JSON POST off the main thread and hands the reply back to the main thread. run() first
 * queues a step that shows a non-cancelable progress dialog. Then, on its own thread, it builds a
 * JSON body from the alternating keyValues plus an authCode entry, writes it, and reads the whole
 * reply into one string. A second queued step closes the dialog and calls done() with the reply,
 * or failed() when the reply is empty. Both steps go through the same main-looper Handler, so they
 * always run in the order they were posted.
 */
package com.lorvono.star.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One JSON post on a worker thread behind a "Loading..." dialog, as the screens make them. The
 * body is built from key, value pairs (and the authCode); done() gets the answer on the main
 * thread, only when there is one and the dialog is still showing; failed() when there is none.
 */
public abstract class Post extends Thread {
    private final Activity activity;
    private final String server;
    /**
     * Alternating keys and values: entries at even indexes must be Strings and the count must be
     * even, since run() reads keyValues[i + 1] for every key. For example, ("mobile", m, "pin", p)
     * becomes {"mobile": m, "pin": p} plus authCode.
     */
    private final Object[] keyValues;
    /**
     * Bound to the main looper, so both queued steps touch the dialog and call done() or failed()
     * on the main thread, whichever thread start() was called from.
     */
    private final Handler hnd = new Handler(Looper.getMainLooper());
    /**
     * Set only inside the first main-thread step. The closing step reads it, which works because
     * that step is queued on the same Handler after it.
     */
    private ProgressDialog prg;

    public Post(Activity activity, String server, Object... keyValues) {
        this.activity = activity;
        this.server = server;
        this.keyValues = keyValues;
    }

    /**
     * Gets the reply lines joined with no separators. A JSONException it throws is printed and
     * otherwise swallowed by the closing step.
     */
    protected abstract void done(String data) throws JSONException;

    /** Runs on the main thread instead of done() when no answer came; it does nothing unless overridden. */
    protected void failed() {
    }

    @Override
    public void run() {
        hnd.post(new Runnable() {
            @Override
            public void run() {
                prg = new ProgressDialog(activity);
                prg.setMessage("Loading...");
                // Back cannot dismiss it. The closing step uses isShowing() to decide whether to
                // deliver the reply at all.
                prg.setCancelable(false);
                prg.show();
            }
        });
        // Stays empty when the request fails before any line is read, and an empty value is what
        // later routes to failed().
        String data = "";
        try {
            JSONObject params = new JSONObject();
            for (int i = 0; i < keyValues.length; i += 2) {
                // A later duplicate key replaces the earlier value, as JSONObject.put does.
                params.put((String) keyValues[i], keyValues[i + 1]);
            }
            // Put after the pairs, so it overwrites any authCode passed in keyValues.
            params.put("authCode", "YOUR_AUTH_CODE");
            HttpURLConnection conn = (HttpURLConnection) new URL(server).openConnection();
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Access-Control-Allow-Origin", "*");
            conn.setRequestProperty("Access-Control-Allow-Methods", "POST, GET, OPTIONS, PUT");
            conn.setRequestProperty("Accept", "application/json");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setDoOutput(true);
            DataOutputStream os = new DataOutputStream(conn.getOutputStream());
            os.writeBytes(params.toString());
            os.close();
            // For an HTTP error status HttpURLConnection throws IOException here, so data stays
            // empty and failed() runs.
            BufferedReader bfr = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line;
            while ((line = bfr.readLine()) != null) {
                // readLine drops line breaks, so a multi-line reply reaches done() as one
                // concatenated line.
                data = data + line;
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        // data is reassigned in the loop and so cannot be captured by the anonymous Runnable; this
        // final copy can.
        final String answer = data;
        hnd.post(new Runnable() {
            @Override
            public void run() {
                // If the dialog is no longer showing by the time this runs, neither done() nor
                // failed() is called.
                if (prg.isShowing()) {
                    prg.dismiss();
                    if (answer.isEmpty()) {
                        failed();
                        return;
                    }
                    try {
                        done(answer);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
