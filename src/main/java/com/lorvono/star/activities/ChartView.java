/*
 * Shows a market's chart in a WebView under a titled toolbar whose Up arrow closes the screen.
 */
package com.lorvono.star.activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lorvono.star.R;

/** A market's chart page: the "charturl" extra in a WebView, titled with the "mrname" extra. */
public class ChartView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart_view);
        Toolbar toolbar = findViewById(R.id.toolbar9);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getIntent().getStringExtra("mrname"));

        WebView web = findViewById(R.id.webview1);
        // With a WebViewClient set, links on the chart page load inside this WebView instead of
        // being handed to another app.
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(getIntent().getStringExtra("charturl"));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up finishes this screen, so the user returns to whichever screen started it.
        finish();
        return true;
    }
}
