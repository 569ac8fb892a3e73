/*
 * Supplies PlayGame with the Gali/Disawar screen: its own layout, exactly two games (JODI drawn
 * from JODIS and SINGLE from ANKS, both with limit number "13") and a DGameAdapter.
 */
package com.lorvono.star.activities;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.star.R;
import com.lorvono.star.adapters.DGameAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * PlayGame for a Gali/Disawar market, opened by the play button of PlayGali's rows: jodi and
 * single bids only, limits m13/x13,
 * listed by DGameAdapter. Its layout has a toolbar of its own.
 */
public class PlayGame2 extends PlayGame {

    @Override
    protected int layout() {
        return R.layout.activity_play_game2;
    }

    @Override
    protected List<Game> games() {
        return Arrays.asList(
                new Game(R.id.jtopbt1, "JODI", "JC", "13", true, JODIS, null),
                new Game(R.id.stopbt1, "SINGLE", "SK", "13", false, ANKS, null));
    }

    @Override
    protected RecyclerView.Adapter<?> adapter() {
        // The adapter gets this activity and PlayGame's gameList field itself.
        return new DGameAdapter(this, gameList);
    }
}
