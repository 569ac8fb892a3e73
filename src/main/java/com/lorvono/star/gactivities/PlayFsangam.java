/*
 * Sets up the full sangam screen on SangamGame. Both pick lists are PlayGame.PATTIS, and bids go
 * into an FAdapter over the shared gameList. Every bid carries the fixed OPEN session.
 */
package com.lorvono.star.gactivities;

import android.os.Bundle;

import com.lorvono.star.activities.PlayGame;
import com.lorvono.star.adapters.FAdapter;
import com.lorvono.star.databinding.ActivityPlayFsangamBinding;

/**
 * The FULL SANGAM game (gamecode "FS"), opened only before the market's open time: an open patti
 * and a close patti, sent as "openpatti-closepatti" in the OPEN session. Limits m7/x7.
 */
public class PlayFsangam extends SangamGame {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPlayFsangamBinding binding = ActivityPlayFsangamBinding.inflate(getLayoutInflater());
        // The suffix "7" makes sangam read the m7 and x7 limits.
        sangam(binding.getRoot(), new FAdapter(this, gameList), "7", PlayGame.PATTIS, PlayGame.PATTIS);
        // These hints are read back into sangam's error messages at click time, e.g. "Please enter
        // valid Open Patti".
        binding.anklay1.setHint("Open Patti");
        binding.pattilay1.setHint("Close Patti");
    }

    @Override
    String session() {
        // This is a constant, so a full sangam bid never takes a session from the user.
        return "OPEN";
    }
}
