/*
 * Opens the SP and DP game as a tab screen. TabGame's setTabs shows the inflated layout with a
 * single EASY tab, which holds a PanaEasy fragment.
 */
package com.lorvono.star.gactivities;

import android.os.Bundle;

import com.lorvono.star.databinding.ActivityPanaModeBinding;
import com.lorvono.star.fragment.PanaEasy;

/** The SINGLE PATTI and DOUBLE PATTI games (gamecode "SP" or "DP"). */
public class PanaMode extends TabGame {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTabs(ActivityPanaModeBinding.inflate(getLayoutInflater()).getRoot(),
                new String[]{"EASY"}, new PanaEasy());
    }
}
