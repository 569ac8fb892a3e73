/*
 * Shared base of the sangam screens. A subclass inflates its layout and calls sangam once from
 * onCreate, passing its adapter and two lists of allowed entries. The click handlers then validate
 * bids and append them to gameList as DigitModels, and Play turns the list into game_options for
 * PlayBids.play. session() is asked at add time, so each bid keeps the session chosen when it was
 * added.
 */
package com.lorvono.star.gactivities;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.lorvono.star.R;
import com.lorvono.star.models.DigitModel;
import com.lorvono.star.utils.PlayBids;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * A sangam game (PlayHsangam, PlayFsangam): an entry picked from each of two lists (autocom1 in
 * anklay1, autocom3 in pattilay1) and the points (points1) make a bid "first-second", added by
 * addbid1 to the list (recyclerview1, the subclass's adapter, which calls countTxt after a removal
 * or an edit) and totalled in totpo; Clear empties the list, Play plays it.
 */
public abstract class SangamGame extends GameScreen {
    /**
     * Passed to the subclass's adapter when that adapter is built. Add and Clear change this list
     * in place and then notify that adapter.
     */
    List<DigitModel> gameList = new ArrayList<>();
    RecyclerView.Adapter<?> gameAdapter;
    AutoCompleteTextView first, second;
    TextInputLayout firstlay, secondlay;
    EditText points;
    TextView totpo;
    /**
     * Read once in sangam from the stored limits; minbid is also copied into each DigitModel.
     */
    int minbid, maxbid;

    /** The session of a bid added now. */
    abstract String session();

    /** Shows root with the adapter's list; firsts and seconds are the entries; limits m and x with the number. */
    void sangam(View root, RecyclerView.Adapter<?> adapter, String limit, List<String> firsts, List<String> seconds) {
        show(root, getIntent().getStringExtra("gamename"));
        // With limit "6" the keys are "m6" and "x6". A missing key reads as 0, so maxbid 0 would
        // refuse every positive points value.
        minbid = PlayBids.limit(this, "m" + limit);
        maxbid = PlayBids.limit(this, "x" + limit);
        first = findViewById(R.id.autocom1);
        second = findViewById(R.id.autocom3);
        firstlay = findViewById(R.id.anklay1);
        secondlay = findViewById(R.id.pattilay1);
        points = findViewById(R.id.points1);
        totpo = findViewById(R.id.totpo);
        // These adapters only supply dropdown suggestions; typed text is still checked against the
        // same lists on add.
        first.setAdapter(new ArrayAdapter<>(this, R.layout.spin_list_item, firsts));
        second.setAdapter(new ArrayAdapter<>(this, R.layout.spin_list_item, seconds));

        RecyclerView recyclerView = findViewById(R.id.recyclerview1);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        gameAdapter = adapter;
        recyclerView.setAdapter(gameAdapter);

        findViewById(R.id.addbid1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String point = points.getText().toString();
                String d1 = first.getText().toString().trim();
                String d2 = second.getText().toString().trim();
                // Entries are checked before points, so only the first failing check is shown:
                // first entry, then second entry, then points.
                String wrong = PlayBids.pointsError(point, minbid, maxbid);
                if (!firsts.contains(d1)) {
                    // The field's hint goes into the message, so the subclass's hints shape what
                    // the user reads.
                    first.setError("Please enter valid " + firstlay.getHint());
                    first.requestFocus();
                } else if (!seconds.contains(d2)) {
                    second.setError("Please enter valid " + secondlay.getHint());
                    second.requestFocus();
                } else if (wrong != null) {
                    points.setError(wrong);
                    points.requestFocus();
                } else {
                    // Stored as "first-second": entries "5" and "123" give "5-123". session() is
                    // read now, and the last argument is left empty.
                    gameList.add(new DigitModel(d1 + "-" + d2, point, session(), minbid, ""));
                    // Notify before countTxt so that the list and the total agree. The points
                    // field is not cleared, so the next pair reuses the amount.
                    gameAdapter.notifyItemInserted(gameList.size() - 1);
                    countTxt();
                    first.setText("");
                    second.setText("");
                }
            }
        });
        findViewById(R.id.clrbtn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gameList.clear();
                // The whole list changed, so item-level notifications would not fit here.
                gameAdapter.notifyDataSetChanged();
                countTxt();
            }
        });
        findViewById(R.id.playbtn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One option per bid, with the game code from the extras and the bid's session
                // sent as gametype.
                JSONArray options = new JSONArray();
                for (DigitModel bid : gameList) {
                    options.put(PlayBids.option(ii2.getStringExtra("gamecode"), bid.getGametype(), bid.getDigit(), bid.getPoints()));
                }
                // The total is recomputed from gameList and checked by play. "credit3" names the
                // key that receives the new balance on success.
                PlayBids.play(SangamGame.this, ii2.getStringExtra("id"), total(), options, "credit3");
            }
        });
    }

    /**
     * Sums the points strings; bids of 10 and 25 give 35. Points added here already passed
     * pointsError's parse.
     */
    int total() {
        int sum = 0;
        for (DigitModel bid : gameList) {
            sum += Integer.parseInt(bid.getPoints());
        }
        return sum;
    }

    /** Shows the total of the listed bids. */
    public void countTxt() {
        // Recomputes from the whole list each time rather than adjusting the shown number.
        totpo.setText(String.valueOf(total()));
    }
}
