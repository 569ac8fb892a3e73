/*
 * Shows the triple patti screen as a BoxGame, with one box per entry of PlayGame.TP. The limit
 * suffix "5" applies the m5 and x5 limits.
 */
package com.lorvono.star.gactivities;

import android.os.Bundle;

import com.lorvono.star.activities.PlayGame;
import com.lorvono.star.databinding.ActivityPlayPanaBinding;

/** The TRIPLE PATTI game (gamecode "TP"): a box for each triple patti 111 ... 999, 000; limits m5/x5. */
public class PlayPana extends BoxGame {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boxes(ActivityPlayPanaBinding.inflate(getLayoutInflater()).getRoot(), PlayGame.TP, "5");
    }
}
