/*
 * Sets up the easy tab for patti bids, with the kind taken from the host intent. setGame reads
 * gamecode and the limits, and check looks the entry up in PlayGame.SP or PlayGame.DP to match.
 */
package com.lorvono.star.fragment;

import com.lorvono.star.activities.PlayGame;
import com.lorvono.star.utils.PlayBids;

/**
 * PanaMode's tab: single pattis (gamecode "SP") or double pattis ("DP"), by the host's gamecode
 * extra; both take their limits from m3/x3, as the patti bulk screens do.
 */
public class PanaEasy extends EasyGame {

    @Override
    void setGame() {
        gamecode = ii2.getStringExtra("gamecode");
        // Any gamecode other than "SP" is treated as double patti, both here and in check.
        gamename = gamecode.equals("SP") ? "Single Patti" : "Double Patti";
        minbid = PlayBids.limit(getContext(), "m3");
        maxbid = PlayBids.limit(getContext(), "x3");
        digits = 3;
        jodidigit.setHint("Patti");
    }

    @Override
    String check(String digit) {
        if (digit.equals("")) {
            return "Please enter patti";
        }
        return (gamecode.equals("SP") ? PlayGame.SP : PlayGame.DP).contains(digit) ? null : "Please enter valid " + gamename.toLowerCase();
    }
}
