/*
 * Gives box games one call that titles the screen and fills it with digit boxes through
 * BoxAdapter.
 */
package com.lorvono.star.gactivities;

import android.view.View;

import com.lorvono.star.adapters.BoxAdapter;

import java.util.List;

/**
 * A game of digit boxes (PlayKGame, PlayPana): a box per digit with its points (jodiboxrec1,
 * BoxAdapter), the running total in totpo, the session in autocom2, Clear, and Play for every box
 * with points at once, as bids of the gamecode extra.
 */
public abstract class BoxGame extends GameScreen {

    /** Shows root with a box per digit; the limits are m and x with the given number. */
    void boxes(View root, List<String> digits, String limit) {
        // Must come first: show calls bar, which sets ii2, and the next line reads the gamecode
        // from ii2.
        show(root, getIntent().getStringExtra("gamename"));
        BoxAdapter.boxes(this, root, digits, limit, ii2.getStringExtra("gamecode"));
    }
}
