package com.lorvono.star.gactivities;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.star.R;
import com.lorvono.star.adapters.BoxAdapter;
import com.lorvono.star.models.DigitModel;
import com.lorvono.star.utils.PlayBids;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * A game of digit boxes (PlayKGame, PlayPana): a box per digit with its points (jodiboxrec1,
 * BoxAdapter), the running total in totpo, the session in autocom2, Clear, and Play for every box
 * with points at once, as bids of the gamecode extra.
 */
public abstract class BoxGame extends GameScreen {
    BoxAdapter boxAdapter;
    AutoCompleteTextView session;

    /** Shows root with a box per digit; the limits are m and x with the given number. */
    void boxes(View root, List<String> digits, String limit) {
        show(root, getIntent().getStringExtra("gamename"));
        int maxbid = limit("x" + limit);
        session = findViewById(R.id.autocom2);
        PlayBids.sessions(session, ii2);

        List<DigitModel> list = new ArrayList<>();
        for (String digit : digits) {
            list.add(new DigitModel(digit, "", ii2.getStringExtra("gamename"), limit("m" + limit), ""));
        }
        RecyclerView rec = findViewById(R.id.jodiboxrec1);
        rec.setLayoutManager(new GridLayoutManager(this, 5));
        boxAdapter = new BoxAdapter(this, list, findViewById(R.id.totpo));
        rec.setAdapter(boxAdapter);

        findViewById(R.id.clrbtn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boxAdapter.clear();
            }
        });
        findViewById(R.id.playbtn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONArray options = boxAdapter.options(ii2.getStringExtra("gamecode"), session.getText().toString(), maxbid);
                if (options != null) {
                    PlayBids.play(BoxGame.this, ii2.getStringExtra("id"), boxAdapter.total(), options);
                }
            }
        });
    }
}
