/*
 * Sets up the easy tab for jodi bids. setGame fixes the name, the code, the two-digit length and
 * the limits, and check accepts only entries found in PlayGame.JODIS.
 */
package com.lorvono.star.fragment;

import com.lorvono.star.activities.PlayGame;
import com.lorvono.star.utils.PlayBids;

/** JodiMode's tab: jodis (two digits) with limits m2/x2, played in the OPEN session only. */
public class JodiEasy extends EasyGame {

    @Override
    void setGame() {
        gamename = "Jodi";
        gamecode = "JC";
        minbid = PlayBids.limit(getContext(), "m2");
        maxbid = PlayBids.limit(getContext(), "x2");
        digits = 2;
        items = new String[]{"OPEN"};
        gtype.setText("OPEN");
        jodidigit.setHint("Jodi");
    }

    @Override
    String check(String digit) {
        // An empty entry gets its own message instead of the invalid-jodi one.
        if (digit.equals("")) {
            return "Please enter jodi digit";
        }
        return PlayGame.JODIS.contains(digit) ? null : "Please enter valid jodi";
    }
}
