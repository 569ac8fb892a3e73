package com.lorvono.star.fragment;

import com.lorvono.star.adapters.JbulkGameAdapter;

/**
 * PanaMode's tab: single pattis (gamecode "SP", limits m3/x3) or double pattis ("DP", m4/x4), by
 * the host's gamecode extra.
 */
public class PanaEasy extends EasyGame {

    @Override
    void setGame() {
        gamecode = ii2.getStringExtra("gamecode");
        gamename = gamecode.equals("SP") ? "Single Patti" : "Double Patti";
        minbid = limit(gamecode.equals("SP") ? "m3" : "m4");
        maxbid = limit(gamecode.equals("SP") ? "x3" : "x4");
        digits = 3;
        jodidigit.setHint("Patti");
        gameAdapter = new JbulkGameAdapter(getContext(), gameList, "PEasy", null, null, this);
    }

    @Override
    String check(String digit) {
        if (digit.equals("")) {
            return "Please enter patti";
        }
        return isPatti(digit, gamecode) ? null : "Please enter valid " + gamename.toLowerCase();
    }

    /**
     * Whether a patti is of the kind: three digits in ascending order with 0 counted as 10, all
     * different for "SP", exactly two equal for "DP" (as in SinglePattiBulk's and DoublePattiBulk's
     * tables).
     */
    public static boolean isPatti(String patti, String gamecode) {
        if (!patti.matches("[0-9]{3}")) {
            return false;
        }
        int[] d = new int[3];
        for (int i = 0; i < 3; i++) {
            d[i] = patti.charAt(i) == '0' ? 10 : patti.charAt(i) - '0';
        }
        if (d[0] > d[1] || d[1] > d[2]) {
            return false;
        }
        int pairs = (d[0] == d[1] ? 1 : 0) + (d[1] == d[2] ? 1 : 0);
        return gamecode.equals("SP") ? pairs == 0 : pairs == 1;
    }
}
