/*
 * Base for game activities. A subclass calls show, or bar directly, from onCreate; this sets the
 * content, wires the toolbar and loads pref and ii2, the shared state that every later step reads.
 * onCreateOptionsMenu then puts the stored credit in the toolbar, and onOptionsItemSelected closes
 * the screen on up.
 */
package com.lorvono.star.gactivities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import com.lorvono.star.R;

/**
 * A game screen opened with the extras ShowGames passes to games (by ShowGames; PlayGame by
 * KalyanOtc and PlayGali): its layout under toolbar9, which shows the market and the game name (or
 * PlayGame's own title), the credit menu, and up to go back.
 */
public abstract class GameScreen extends AppCompatActivity {
    protected SharedPreferences pref;
    protected Intent ii2;

    /** Shows root (a layout with toolbar9 and gamename) titled with the market and game. */
    void show(View root, String game) {
        setContentView(root);
        bar();
        TextView gm = findViewById(R.id.gamename);
        gm.setText(ii2.getStringExtra("mrname") + ", " + game);
        // Clears the action bar title, leaving the gamename text as the only heading.
        setTitle("");
    }

    /** Reads the prefs and the extras; up on toolbar9, or on the theme's action bar where the layout has none. */
    protected void bar() {
        // pref and ii2 stay null until this runs, so subclasses must call show or bar before
        // touching them.
        pref = getSharedPreferences("MyPref", MODE_PRIVATE);
        ii2 = getIntent();
        Toolbar toolbar = findViewById(R.id.toolbar9);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem item = menu.findItem(R.id.credmenu1);
        // The credit item shows the menu_new layout instead of an icon. Its credit1 text takes the
        // stored credit, or "0" when none is saved, read once when the menu is built.
        MenuItemCompat.setActionView(item, R.layout.menu_new);
        LinearLayout notifCount = (LinearLayout) MenuItemCompat.getActionView(item);
        TextView credtv2 = notifCount.findViewById(R.id.credit1);
        credtv2.setText(pref.getString("credit", "0"));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
