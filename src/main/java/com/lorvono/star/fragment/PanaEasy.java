package com.lorvono.star.fragment;

import com.lorvono.star.activities.PlayGame;
import com.lorvono.star.utils.PlayBids;

/**
 * PanaMode's tab: single pattis (gamecode "SP", limits m3/x3) or double pattis ("DP", m4/x4), by
 * the host's gamecode extra.
 */
public class PanaEasy extends EasyGame {

    @Override
    void setGame() {
        gamecode = ii2.getStringExtra("gamecode");
        gamename = gamecode.equals("SP") ? "Single Patti" : "Double Patti";
        minbid = PlayBids.limit(getContext(), gamecode.equals("SP") ? "m3" : "m4");
        maxbid = PlayBids.limit(getContext(), gamecode.equals("SP") ? "x3" : "x4");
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
