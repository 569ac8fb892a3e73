/*
 * Splits the argument string game into bids of fixed length, lists each with the same points and
 * the gamename/session label, and shows the market and the total stake. All the bids go out
 * together through PlayBids.play when the play button is pressed, and the clear button only
 * dismisses the sheet. The bids' JSON options and the total are built once, in onCreateView, and
 * the click listener captures them.
 */
package com.lorvono.star;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lorvono.star.adapters.PlAdapter;
import com.lorvono.star.models.DigitModel;
import com.lorvono.star.utils.PlayBids;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * Shows the bids a game generated (CrossGame's quick cross, MotorGame's motor and family games)
 * and plays them on play_game.php; success stores credit3 and finishes the host activity.
 * <p>
 * game holds the bids concatenated without a separator, each as long as the game code implies:
 * 2 characters (a jodi) for "QC" and "JC", 3 (a patti) for every other code, so "1234" with QC is
 * the jodis 12 and 34 and "128137" with SP the pattis 128 and 137. points is the amount of each
 * bid, session the gametype sent with each, gameid the market. The three flags are not read here
 * (CrossGame passes false for all).
 */
public class BottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * The framework uses this empty constructor when it recreates the fragment and then restores
     * the saved arguments, so all state must live in the Bundle.
     */
    public BottomSheetFragment() {
    }

    public BottomSheetFragment(String game, String gamename, String mrname, String gamecode, String points, String session, String gameid, boolean sp, boolean dp, boolean tp) {
        Bundle args = new Bundle();
        args.putString("game", game);
        args.putString("gamename", gamename);
        args.putString("mrname", mrname);
        args.putString("gamecode", gamecode);
        args.putString("points", points);
        args.putString("session", session);
        args.putString("gameid", gameid);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_sjspdptp_play, container, false);
        Bundle args = getArguments();
        String game = args.getString("game");
        String gamecode = args.getString("gamecode");
        String points = args.getString("points");
        String session = args.getString("session");
        // The bid length depends on the code alone: a jodi code gives 2, everything else 3.
        int n = gamecode.equals("QC") || gamecode.equals("JC") ? 2 : 3;

        ArrayList<DigitModel> list = new ArrayList<>();
        JSONArray options = new JSONArray();
        // The loop stops when fewer than n characters are left, so a trailing partial bid is
        // dropped: "12345" with QC yields 12 and 34, and "5" is lost.
        for (int i = 0; i + n <= game.length(); i += n) {
            String digit = game.substring(i, i + n);
            list.add(new DigitModel(digit, points, args.getString("gamename") + " (" + session + ")", 0, ""));
            options.put(PlayBids.option(gamecode, session, digit, points));
        }
        // With two bids at points "10" the total is 2 × 10 = 20. Points that aren't an integer
        // make parseInt throw here, before the view is returned.
        int total = list.size() * Integer.parseInt(points);

        ((TextView) view.findViewById(R.id.mrname2)).setText("MARKET : " + args.getString("mrname"));
        ((TextView) view.findViewById(R.id.totpo)).setText(String.valueOf(total));
        RecyclerView rcl = view.findViewById(R.id.recyclerview1);
        rcl.setLayoutManager(new LinearLayoutManager(getContext()));
        rcl.setAdapter(new PlAdapter(getContext(), list));

        view.findViewById(R.id.playbtn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Play sends the market id from gameid, the total computed above and the options
                // built in the loop, and names "credit3" as the preference under which PlayBids
                // stores the new balance.
                PlayBids.play(getActivity(), args.getString("gameid"), total, options, "credit3");
            }
        });
        view.findViewById(R.id.clrbtn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
