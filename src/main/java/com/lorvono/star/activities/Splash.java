/*
 * Picks the next screen from the stored user name, animates the progress bar on a worker thread
 * for about two seconds, then opens that screen and closes itself.
 */
package com.lorvono.star.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvono.star.R;

public class Splash extends AppCompatActivity {
    Intent i;
    SharedPreferences pref;

    private ProgressBar progressBar;
    private int progressStatus = 0;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        pref=getSharedPreferences("MyPref",Context.MODE_PRIVATE);
        progressBar = findViewById(R.id.progressBar);

        // Register stores uname on sign-up; with no stored name, the default "0" sends the user to
        // Login.
        if (!pref.getString("uname","0").toString().equals("0")) {
            i = new Intent(this,MainActivity.class);
        }
        else {
            i = new Intent(this, Login.class);
        }
        // Advance the progress bar in a background thread, then open the next screen
        new Thread(new Runnable() {
            public void run() {
                // Ten steps of 10, each followed by a 200 ms sleep, give about 2 seconds before
                // the next screen opens.
                while (progressStatus < 100) {
                    progressStatus += 10;

                    handler.post(new Runnable() {
                        public void run() {
                            progressBar.setProgress(progressStatus);
                        }
                    });
                    try {
                        // Update the progress bar every 200 milliseconds
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                startActivity(i);
                finish();
            }

        }).start();
    }
}
