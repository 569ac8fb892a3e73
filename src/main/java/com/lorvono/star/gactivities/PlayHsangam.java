/*
 * Sets up the half sangam screen on SangamGame, with an ank list, a patti list and a session
 * dropdown. The chosen session sets both field hints. It also sets the session stored with each
 * new bid, because SangamGame calls session() when a bid is added.
 */
package com.lorvono.star.gactivities;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lorvono.star.activities.PlayGame;
import com.lorvono.star.adapters.GAdapter;
import com.lorvono.star.databinding.ActivityPlayHsangamBinding;
import com.lorvono.star.utils.PlayBids;

/**
 * The HALF SANGAM game (gamecode "HS"), opened only before the market's open time: an ank and a
 * patti, sent as "ank-patti" with the session: OPEN pairs the open ank with the close patti, CLOSE
 * the close ank with the open patti. Limits m6/x6.
 */
public class PlayHsangam extends SangamGame {
    /**
     * Kept as a field because session() and hints() read autocom2 long after onCreate returns.
     */
    ActivityPlayHsangamBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlayHsangamBinding.inflate(getLayoutInflater());
        sangam(binding.getRoot(), new GAdapter(this, gameList), "6", PlayGame.ANKS, PlayGame.PATTIS);
        // Fills autocom2 with OPEN and CLOSE, or only CLOSE once the market is closed, and
        // preselects the first, so session() has a value from the start.
        PlayBids.sessions(binding.autocom2, ii2);
        // Called once here because the preselection in sessions fires no item click, so the
        // listener alone would leave the hints unset.
        hints();
        binding.autocom2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                hints();
            }
        });
    }

    /** Names the ank and patti fields by the session picked. */
    private void hints() {
        // Any other value, CLOSE in practice, gets the close ank and open patti hints.
        boolean open = session().equals("OPEN");
        binding.anklay1.setHint(open ? "Open Ank" : "Close Ank");
        binding.pattilay1.setHint(open ? "Close Patti" : "Open Patti");
    }

    @Override
    String session() {
        return binding.autocom2.getText().toString();
    }
}
