/*
 * Builds the red jodi box screen from BoxGame. reds() filters PlayGame.JODIS, then boxes shows one
 * box per kept jodi with the m11 and x11 limits, and gtypbox1 is hidden.
 */
package com.lorvono.star.gactivities;

import android.os.Bundle;
import android.view.View;

import com.lorvono.star.activities.PlayGame;
import com.lorvono.star.databinding.ActivityPlayKgameBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The RED JODI game (gamecode "JC", gtype "2"): a box for each red jodi, the 20 jodis whose two
 * digits are alike or a digit and its cut, 5 apart (00, 05, 11, 16, ... 94, 99). Like every jodi
 * it is played in the OPEN session only; limits m11/x11.
 */
public class PlayKGame extends BoxGame {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPlayKgameBinding binding = ActivityPlayKgameBinding.inflate(getLayoutInflater());
        boxes(binding.getRoot(), reds(), "11");
        binding.gtypbox1.setVisibility(View.GONE);
    }

    /**
     * Keeps the order of JODIS. Each tens digit d pairs with units d and d plus or minus 5 where
     * that stays within 0 to 9.
     */
    static List<String> reds() {
        List<String> reds = new ArrayList<>();
        for (String jodi : PlayGame.JODIS) {
            // Keeps a jodi when the digit difference is a multiple of 5, negatives included. "16"
            // gives -5 and "61" gives 5, so both are kept; "12" gives -1 and is dropped.
            if ((jodi.charAt(0) - jodi.charAt(1)) % 5 == 0) {
                reds.add(jodi);
            }
        }
        return reds;
    }
}
