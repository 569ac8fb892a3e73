/*
 * Fetches the game rates from the backend once, when the screen is created, and fills a ListView
 * through an ArrayAdapter that shares the rates list. The Post callback replaces the list contents
 * and notifies the adapter; the Up arrow finishes the screen.
 */
package com.lorvono.star.activities;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lorvono.star.R;
import com.lorvono.star.utils.Post;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** The game rates the backend sends (action.php, data_for "game_rates"), one line each. */
public class GameRates extends AppCompatActivity {
    /**
     * The adapter is built over this same list, so done must change the list in place and then
     * call notifyDataSetChanged.
     */
    ArrayList<String> rates = new ArrayList<>();
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_rates);
        Toolbar toolbar = findViewById(R.id.toolbar9);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("GAME RATES");

        adapter = new ArrayAdapter<>(this, R.layout.spin_list_item, rates);
        ListView lv = findViewById(R.id.listview1);
        lv.setAdapter(adapter);

        // A user without a stored id is sent as "0".
        String usrid = getSharedPreferences("MyPref", MODE_PRIVATE).getString("usrid", "0");
        new Post(this, "https://backend.example/ion3/action.php",
                "user_id", usrid, "data_for", "game_rates", "ver", "1.0.4") {
            @Override
            protected void done(String data) throws JSONException {
                JSONObject jsb = new JSONObject(data);
                // Any call_status other than "1" leaves the list as it was: empty on the first
                // load.
                if (jsb.getString("call_status").equals("1")) {
                    JSONArray list = jsb.getJSONArray("rates");
                    rates.clear();
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject r = list.getJSONObject(i);
                        // Each row is the rate's name and its rate separated by three spaces, as
                        // one string.
                        rates.add(r.getString("name") + "   " + r.getString("rate"));
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }.start();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
