/*
 * Hosts JodiEasy as the single "EASY" tab of the jodi mode layout, set up through TabGame.setTabs
 * after the base onCreate runs.
 */
package com.lorvono.star.gactivities;

import android.os.Bundle;

import com.lorvono.star.databinding.ActivityJodiModeBinding;
import com.lorvono.star.fragment.JodiEasy;

/** The JODI game (gamecode "JC"), opened only before the market's open time. */
public class JodiMode extends TabGame {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTabs(ActivityJodiModeBinding.inflate(getLayoutInflater()).getRoot(),
                new String[]{"EASY"}, new JodiEasy());
    }
}
