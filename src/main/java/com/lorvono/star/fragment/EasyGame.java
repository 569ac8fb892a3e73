/*
 * Adds the bid-entry flow of the easy tabs on top of SingleEasy. onCreateView lets the parent
 * build the screen, asks the subclass for its settings, limits the digit field to the game's
 * length and installs its own add handler. That handler validates the digit with check and the
 * points with PlayBids.pointsError, then appends a GameModel. addDat later turns the list into
 * arrayGame.
 */
package com.lorvono.star.fragment;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvono.star.models.GameModel;
import com.lorvono.star.utils.PlayBids;

import org.json.JSONArray;

/**
 * An "easy" tab built on SingleEasy (its layout, session, list, totals and submit) for another
 * game: JodiEasy (JodiMode) and PanaEasy (PanaMode). A subclass sets the game code, label, limits
 * and digit length in setGame, and refuses a wrong digit in check.
 */
public abstract class EasyGame extends SingleEasy {

    /**
     * Maximum length of the digit field; setGame sets it before the filter is built.
     */
    int digits;

    /** Sets gamename, gamecode, minbid, maxbid and digits; may narrow the sessions. */
    abstract void setGame();

    /** The message for a digit that is not of this game, or null when it is. */
    abstract String check(String digit);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after super.onCreateView because setGame writes to views the parent set up, and
        // before the filter so that digits is known.
        setGame();
        jodidigit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(digits)});
        // Replaces any listener the parent set on addbid, since a View keeps only one click
        // listener.
        addbid.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String digit = jodidigit.getText().toString();
                String points = gamepoints.getText().toString();
                String wrong = check(digit);
                String wrongPoints = PlayBids.pointsError(points, minbid, maxbid);
                // Both messages are computed first, but a wrong digit is shown ahead of wrong
                // points, so only one error appears per tap.
                if (wrong != null) {
                    jodidigit.setError(wrong);
                    jodidigit.requestFocus();
                } else if (wrongPoints != null) {
                    gamepoints.setError(wrongPoints);
                    gamepoints.requestFocus();
                } else {
                    gameList.add(new GameModel(ii2.getStringExtra("id"), gamename, digit, points, gamecode, gtype.getText().toString(), "0", minbid));
                    // Only the new last row is announced to the adapter, and then both inputs are
                    // cleared for the next bid.
                    gameAdapter.notifyItemInserted(gameList.size() - 1);
                    countTxt();
                    gamepoints.setText("");
                    jodidigit.setText("");
                }
            }
        });
        return view;
    }

    /** The bids as game_options; every point was checked against this game's limits when added, and against the minimum when edited. */
    @Override
    public void addDat() {
        // Starts a fresh array on every call, so calling it again never doubles the options.
        arrayGame = new JSONArray();
        for (GameModel gameModel : gameList) {
            arrayGame.put(PlayBids.option(gameModel.getGamecode(), gameModel.getGametype2(), gameModel.getDigit(), gameModel.getPoint()));
        }
    }
}
