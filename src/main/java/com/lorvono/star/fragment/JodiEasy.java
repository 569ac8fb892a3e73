package com.lorvono.star.fragment;

import com.lorvono.star.adapters.JbulkGameAdapter;

/** JodiMode's tab: jodis (two digits) with limits m2/x2, played in the OPEN session only. */
public class JodiEasy extends EasyGame {

    @Override
    void setGame() {
        gamename = "Jodi";
        gamecode = "JC";
        minbid = limit("m2");
        maxbid = limit("x2");
        digits = 2;
        items = new String[]{"OPEN"};
        gtype.setText("OPEN");
        jodidigit.setHint("Jodi");
        gameAdapter = new JbulkGameAdapter(getContext(), gameList, "JEasy", null, this, null);
    }

    @Override
    String check(String digit) {
        if (digit.equals("")) {
            return "Please enter jodi digit";
        }
        return digit.length() < 2 ? "Please enter valid jodi" : null;
    }
}
