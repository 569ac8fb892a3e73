/*
 * Opens the single digit game as a TabGame with two pages: EASY holds SingleEasy and SPECIAL holds
 * SingleSpecial. Titles and fragments pair by index, so both must keep the same length and order.
 */
package com.lorvono.star.gactivities;

import android.os.Bundle;

import com.lorvono.star.databinding.ActivitySingleAnkBinding;
import com.lorvono.star.fragment.SingleEasy;
import com.lorvono.star.fragment.SingleSpecial;

/** The SINGLE game (gamecode "SK"): an EASY tab (SingleEasy) and a SPECIAL tab of digit boxes. */
public class SingleAnk extends TabGame {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTabs(ActivitySingleAnkBinding.inflate(getLayoutInflater()).getRoot(),
                new String[]{"EASY", "SPECIAL"}, new SingleEasy(), new SingleSpecial());
    }
}
