/*
 * Turns typed digits into a whole set of bids for one motor or family variant and hands them to
 * BottomSheetFragment. onCreate reads the variant, picks its limits and hint from the two tables,
 * shows or hides boxes as the variant needs, and wires Generate. The click validates the input.
 * The static bids method then filters PlayGame's lists through member, which for the family
 * variants compares the digits after cuts folds each one.
 */
package com.lorvono.star.gactivities;

import android.os.Bundle;
import android.view.View;

import com.lorvono.star.BottomSheetFragment;
import com.lorvono.star.activities.PlayGame;
import com.lorvono.star.databinding.ActivityMotorGameBinding;
import com.lorvono.star.utils.PlayBids;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The motor and family games, told apart by the "id" extra ("gameid" is the market): Generate
 * makes the bids of the variant from what is typed in autocom1 and shows them with the points of
 * each in BottomSheetFragment, which plays them in the session picked (jodi family: OPEN only).
 * Limits m8 (SP motor), m9 (DP motor), m10 (SP-DP-TP motor), m11 (jodi family), m12 (pana family
 * and cycle patti).
 */
public class MotorGame extends GameScreen {
    static final String[] HINTS = {"Digits", "Digits", "Digits", "Jodi", "Patti", "Two digits"};
    /**
     * Indexed by variant minus one, like HINTS: variant 2 reads LIMITS[1], "9", which gives the
     * pref keys m9 and x9.
     */
    static final String[] LIMITS = {"8", "9", "10", "11", "12", "12"};
    ActivityMotorGameBinding binding;
    String variant, hint;
    int minbid, maxbid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMotorGameBinding.inflate(getLayoutInflater());
        show(binding.getRoot(), getIntent().getStringExtra("gname"));
        variant = ii2.getStringExtra("id");
        // The variant must be "1" to "6": a non-number throws NumberFormatException, and any other
        // number falls outside the tables.
        int v = Integer.parseInt(variant);
        minbid = PlayBids.limit(this, "m" + LIMITS[v - 1]);
        maxbid = PlayBids.limit(this, "x" + LIMITS[v - 1]);
        hint = HINTS[v - 1];
        binding.pattilay1.setHint(hint);
        PlayBids.sessions(binding.autocom2, ii2);
        if (variant.equals("3")) {
            binding.spdptpbox1.setVisibility(View.VISIBLE);
        }
        if (variant.equals("4")) {
            binding.gtypbox1.setVisibility(View.GONE);
        }

        binding.genrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String digits = binding.autocom1.getText().toString().trim();
                String point = binding.points1.getText().toString();
                boolean sp = binding.spchk.isChecked(), dp = binding.dpchk.isChecked(), tp = binding.tpchk.isChecked();
                List<String> bids = bids(variant, digits, sp, dp, tp);
                String wrong = PlayBids.pointsError(point, minbid, maxbid);
                if (variant.equals("3") && !sp && !dp && !tp) {
                    PlayBids.ShowDialog(MotorGame.this, "Select SP, DP or TP.");
                } else if (digits.equals("")) {
                    binding.autocom1.setError("Please enter " + hint.toLowerCase());
                } else if (bids.isEmpty()) {
                    binding.autocom1.setError("Please enter valid " + hint.toLowerCase());
                } else if (wrong != null) {
                    binding.points1.setError(wrong);
                } else {
                    // The bids are joined with no separator, each keeping its fixed length. For
                    // the jodi family and 38, the four bids 33, 38, 83 and 88 become one
                    // eight-character string.
                    BottomSheetFragment bottomDialog = new BottomSheetFragment(String.join("", bids),
                            ii2.getStringExtra("gamename"), ii2.getStringExtra("mrname"), ii2.getStringExtra("gamecode"),
                            point, binding.autocom2.getText().toString(), ii2.getStringExtra("gameid"), sp, dp, tp);
                    bottomDialog.show(getSupportFragmentManager(), bottomDialog.getTag());
                }
            }
        });
    }

    /**
     * The bids of a variant for the digits typed, in PlayGame's order:
     * "1" SP motor: the single pattis made only of typed digits;
     * "2" DP motor: the double pattis made only of typed digits;
     * "3" SP-DP-TP motor: the pattis of the kinds ticked (sp, dp, tp) made only of typed digits;
     * "4" jodi family: the jodis made of the typed jodi's digits or their cuts (5 apart), either order;
     * "5" pana family: the pattis made of the typed patti's digits or their cuts;
     * "6" cycle patti: the pattis that hold both typed digits, whatever the third.
     */
    public static List<String> bids(String variant, String digits, boolean sp, boolean dp, boolean tp) {
        List<String> from = new ArrayList<>();
        // && binds tighter than ||, so sp counts only for variant 3, and variant 1 takes the
        // single pattis whatever is ticked.
        if (variant.equals("1") || sp && variant.equals("3")) {
            from.addAll(PlayGame.SP);
        }
        if (variant.equals("2") || dp && variant.equals("3")) {
            from.addAll(PlayGame.DP);
        }
        if (tp && variant.equals("3")) {
            from.addAll(PlayGame.TP);
        }
        if (variant.equals("4")) {
            from.addAll(PlayGame.JODIS);
        }
        if (variant.equals("5") || variant.equals("6")) {
            from.addAll(PlayGame.PATTIS);
        }
        List<String> bids = new ArrayList<>();
        for (String bid : from) {
            if (member(variant, digits, bid)) {
                bids.add(bid);
            }
        }
        return bids;
    }

    private static boolean member(String variant, String digits, String bid) {
        switch (variant) {
            case "4":
                // Both sides fold to their cuts: typed "38" gives "33", and so do 33, 38, 83 and
                // 88, the four jodis kept.
                return digits.matches("[0-9]{2}") && cuts(bid).equals(cuts(digits));
            case "5":
                // The typed value must itself be a listed patti. Any bid whose digits fold the
                // same then matches; for typed 123, a bid 178 would match, since 7 folds to 2 and
                // 8 to 3.
                return PlayGame.PATTIS.contains(digits) && cuts(bid).equals(cuts(digits));
            case "6":
                if (!digits.matches("[0-9]{2}")) {
                    return false;
                }
                // Finds the first digit, removes that one occurrence and looks for the second in
                // what is left. So "11" needs two 1s and keeps 112 but not 123, while "12" keeps
                // 123.
                int at = bid.indexOf(digits.charAt(0));
                return at >= 0 && (bid.substring(0, at) + bid.substring(at + 1)).indexOf(digits.charAt(1)) >= 0;
            default:
                // Motor variants: every digit of the bid must appear among the typed digits,
                // repeats allowed. So 123 passes with typed 1234, and 112 needs only 1 and 2
                // typed.
                for (char c : bid.toCharArray()) {
                    if (digits.indexOf(c) < 0) {
                        return false;
                    }
                }
                return true;
        }
    }

    /** The digits with each one and its cut counted alike, sorted. */
    private static String cuts(String digits) {
        char[] c = digits.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // Maps 0-9 to 0-4 by remainder, so 3 and 8 both become 3; sorting afterwards makes the
            // order of the digits irrelevant.
            c[i] = (char) ('0' + (c[i] - '0') % 5);
        }
        Arrays.sort(c);
        return new String(c);
    }
}
