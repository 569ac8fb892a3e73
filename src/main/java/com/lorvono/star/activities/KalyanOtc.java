/*
 * Shows the OTC market and lets the user open its single game while the market is open. Every
 * onResume fetches the market with a Post, stores the balance as "credit" and rebuilds market from
 * the first row; only then is gamebox1 shown. The click handler reads the field market, so taps
 * before the first successful response do nothing, and a later response replaces the market it
 * opens.
 */
package com.lorvono.star.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvono.star.databinding.ActivityKalyanOtcBinding;
import com.lorvono.star.models.HomeResModel;
import com.lorvono.star.utils.Post;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The OTC market (Home's OTC card). It asks action.php for it (get_home_results, mr "3") each time
 * it shows, stores the balance sent, and shows the market as the single entry of gamebox1, which
 * opens PlayGame with the extras ShowGames passes to games while the market is open.
 */
public class KalyanOtc extends AppCompatActivity {
    ActivityKalyanOtcBinding binding;
    SharedPreferences pref;
    /**
     * market stays null until a response with at least one row arrives.
     */
    HomeResModel market;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityKalyanOtcBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar9);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("OTC");
        pref = getSharedPreferences("MyPref", MODE_PRIVATE);

        binding.single1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market counts as open only while getClose2 returns "false". Then PlayGame
                // opens on SINGLE with code "SK", which its constructor list defines.
                if (market != null && market.getClose2().equals("false")) {
                    PlayGame.open(KalyanOtc.this, PlayGame.class, market, "SINGLE", "SK");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume refreshes the balance and the open or closed state each time the
        // user comes back from a game.
        new Post(this, "https://backend.example/ion3/action.php", "user_id", pref.getString("usrid", "0"),
                "data_for", "get_home_results", "ver", "1.0.4", "mr", "3") {
            @Override
            protected void done(String data) throws JSONException {
                JSONObject jsb = new JSONObject(data);
                JSONArray rows = jsb.optJSONArray("msg");
                // A failed call or an empty or missing msg array leaves the screen and the stored
                // balance as they were.
                if (!jsb.getString("call_status").equals("1") || rows == null || rows.length() == 0) {
                    return;
                }
                // commit writes synchronously, so the balance is stored before PlayGame can be
                // opened from this screen.
                pref.edit().putString("credit", jsb.getString("point")).commit();
                JSONObject r = rows.getJSONObject(0);
                market = new HomeResModel(r.getString("id"), r.getString("name"), r.getString("res"),
                        r.getString("charturl"), r.getString("opentime"), r.getString("closetime"),
                        r.getString("closed"), jsb.getString("gettime"), r.getString("open2"), "", "", r.getString("usr"));
                // The button text ends in PLAY or CLOSED by the same test the click handler uses.
                boolean open = market.getClose2().equals("false");
                binding.single1.setText(market.getMrname() + "\n" + market.getResultank() + "\n"
                        + market.getOpentime() + " - " + market.getClosetime() + "\n" + (open ? "PLAY" : "CLOSED"));
                binding.gamebox1.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
