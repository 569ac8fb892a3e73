/*
 * Shows the order page in a WebView while a separate thread fetches the same URL and reads the
 * page title. A check runs on onResume and after each page load, guarded so that only one is in
 * flight. The ProgressDialog serves both as the user's wait sign and as the in-flight flag. The
 * thread posts its result to the main thread through hnd, where a SUCCESS title ends the activity
 * with done; any other title just dismisses the dialog and leaves the page showing.
 */
package com.lorvono.star.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The payment gateway's page of a deposit order (extra "payment_url", from create_imb_order.php),
 * started by Deposit for result. Only that page can tell the order paid: its title is the order's
 * status, "SUCCESS" once paid. The page is read when the screen shows and each time the WebView
 * finishes loading; SUCCESS returns RESULT_OK. Back returns RESULT_CANCELED. Deposit reads the
 * result's "message" in both cases, so the result always carries an Intent.
 */
@SuppressWarnings("deprecation")
public class IMBPaymentActivity extends AppCompatActivity {
    /**
     * The fetched lines are joined without line breaks, so a title split across lines still
     * matches although . does not cross line ends.
     */
    private static final Pattern TITLE = Pattern.compile("<title>(.*?)</title>", Pattern.CASE_INSENSITIVE);

    String paymentUrl;
    ProgressDialog prg;
    /**
     * The no-argument Handler binds to the thread that creates the activity, the main thread, so
     * the posted result can touch the dialog and finish the activity.
     */
    Handler hnd = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paymentUrl = getIntent().getStringExtra("payment_url");

        WebView web = new WebView(this);
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                checkPayment();
            }
        });
        setContentView(web);
        web.loadUrl(paymentUrl);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on the first showing, so one check starts at once and another after
        // the WebView's first page load.
        checkPayment();
    }

    @Override
    public void onBackPressed() {
        // Back always cancels the payment; it never steps back through the WebView's history.
        done(RESULT_CANCELED, "Payment cancelled");
    }

    private void done(int resultCode, String message) {
        Intent data = new Intent();
        data.putExtra("message", message);
        setResult(resultCode, data);
        finish();
    }

    /** Reads the order's page, one read at a time. */
    private void checkPayment() {
        // A check already running makes this call do nothing; the next page load or resume checks
        // again.
        if (prg != null && prg.isShowing()) {
            return;
        }
        prg = new ProgressDialog(this);
        prg.setMessage("Checking payment...");
        prg.setCancelable(false);
        prg.show();
        new CheckPayment().start();
    }

    class CheckPayment extends Thread {

        /**
         * data starts empty. If the request fails partway, it keeps only what was read, and unless
         * the title was read complete the check finds no SUCCESS.
         */
        String data = "";
        @Override
        public void run() {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(paymentUrl).openConnection();
                InputStream inps = conn.getInputStream();
                BufferedReader bfr = new BufferedReader(new InputStreamReader(inps));
                String line;
                while ((line = bfr.readLine()) != null) {
                    data += line;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            hnd.post(new Runnable() {
                @Override
                public void run() {
                    // The result is used only while the dialog is still showing; otherwise it is
                    // ignored.
                    if (prg.isShowing()) {
                        prg.dismiss();
                        Matcher title = TITLE.matcher(data);
                        if (title.find() && title.group(1).trim().equals("SUCCESS")) {
                            done(RESULT_OK, "Payment successful");
                        }
                    }
                }
            });
        }
    }
}
