/*
 * Static helpers that the game screens share for placing bids. sessions and closed decide which
 * sessions a screen offers, limit and pointsError bound each bid, and option builds one
 * game_options entry. play checks the total against the stored credit before submit posts the bids
 * and handles the answer. All state lives in the MyPref preferences: credit, limits, mobile and
 * user id are read from there, and the new balance is written back.
 */
package com.lorvono.star.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.lorvono.star.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts bids to play_game.php the way the game screens' own PlayTheGame threads do, for the digit
 * boxes (SingleSpecial, PlayKGame, PlayPana), the sangam screens,
 * BottomSheetFragment (CrossGame, MotorGame), PlayGame and PlayGame2. On success it shows "Your Bid Was Successfully Submitted.", and OK stores the new
 * balance and finishes the activity; otherwise it shows the server's err_msg, or that no answer came.
 */
public class PlayBids {

    /** Refuses an empty total and one above the stored credit, as the game screens do, then posts (see submit). */
    public static void play(Activity activity, String market, int total, JSONArray options, String creditKey) {
        // Read fresh on every play; a missing credit reads as 0, so any total then gets the
        // no-points dialog.
        int avlpoints = Integer.parseInt(activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getString("credit", "0"));
        // An empty list is reported before the credit check. With credit 500, total 0 asks for a
        // bid, total 600 is refused and total 500 posts.
        if (total < 1) {
            ShowDialog(activity, "Add bid to play game");
        } else if (avlpoints < total) {
            ShowDialog(activity, "You don't available points to play this game.");
        } else {
            submit(activity, market, String.valueOf(total), options, creditKey);
        }
    }

    /**
     * Offers the sessions in an exposed dropdown (autocom2) as every game screen decides them:
     * OPEN and CLOSE before the market's open time, only CLOSE once it is closed.
     */
    public static void sessions(AutoCompleteTextView autocom, Intent ii2) {
        String[] items;
        // With gtime 1030 and opentime 1000 only CLOSE is offered; with gtime 900 both are.
        if (closed(ii2)) {
            items = new String[]{"CLOSE"};
        } else {
            items = new String[]{"OPEN", "CLOSE"};
        }
        autocom.setAdapter(new ArrayAdapter<>(autocom.getContext(), R.layout.spin_list_item, items));
        // Passing false stops the preselection from filtering the list or popping it up, so all
        // sessions stay listed.
        autocom.setText(items[0], false);
    }

    /** Whether the market of the extras has opened: gtime has reached opentime. */
    public static boolean closed(Intent ii2) {
        // Both extras must be integer strings; at equality the market already counts as closed.
        return Integer.parseInt(ii2.getStringExtra("gtime")) >= Integer.parseInt(ii2.getStringExtra("opentime"));
    }

    /** A limit (m1..m13, x1..x13) as Home stores it. */
    public static int limit(Context context, String key) {
        // Limits are stored as strings and parsed on each call; a missing key yields 0.
        return Integer.parseInt(context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getString(key, "0"));
    }

    /** Why the points typed for a bid are refused (empty, under minbid or over maxbid), or null when they are not. */
    public static String pointsError(String point, int minbid, int maxbid) {
        // Empty is checked first because Integer.parseInt("") throws NumberFormatException. With
        // limits 10 and 1000, "5" gives the minimum message, "1500" the maximum message and "100"
        // null.
        if (point.equals("")) {
            return "Please enter points.";
        } else if (Integer.parseInt(point) < minbid) {
            return "Minimum bid is " + minbid + " rs.";
        } else if (Integer.parseInt(point) > maxbid) {
            return "Maximum bid is " + maxbid + " rs.";
        }
        return null;
    }

    /** One element of game_options. */
    public static JSONObject option(String gamecode, String gametype, String digit, String point) {
        JSONObject objp = new JSONObject();
        try {
            // The keys are literal and the values strings. A null value, such as an absent
            // gamecode extra, removes that key from the object instead of storing it.
            objp.put("gamecode", gamecode);
            objp.put("gametype", gametype);
            objp.put("digit", digit);
            objp.put("point", point);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return objp;
    }

    public static void ShowDialog(Context context, String msg) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        builder1.setMessage(msg);
        // Cancelable, so back closes it as well; OK only cancels.
        builder1.setCancelable(true);
        builder1.setNeutralButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        builder1.create().show();
    }

    /**
     * Posts the bids; on success OK stores the new balance under creditKey ("credit3" where
     * ShowGames copies it into "credit" on resume, "credit" elsewhere) and finishes the activity.
     */
    public static void submit(Activity activity, String market, String points, JSONArray options, String creditKey) {
        SharedPreferences pref = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The arguments after the address alternate key and value. user_credits sends the balance
        // stored before this bid.
        new Post(activity, "https://api.example/ion3/play_game.php",
                "mobile", pref.getString("mobile", "0"),
                "game_market", market,
                "game_points", points,
                "user_credits", pref.getString("credit", "0"),
                "user_id", pref.getString("usrid", "0"),
                "game_options", options) {
            @Override
            protected void done(String data) throws JSONException {
                JSONObject jsb = new JSONObject(data);
                // Any call_status other than "1" shows err_msg and leaves the bid list and the
                // stored balance unchanged.
                if (!jsb.getString("call_status").equals("1")) {
                    ShowDialog(activity, jsb.getString("err_msg"));
                    return;
                }
                // Read before the dialog, so the click handler stores the balance from this
                // answer.
                String cred = jsb.getString("credits");
                AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
                builder1.setMessage("Your Bid Was Successfully Submitted.");
                builder1.setCancelable(true);
                builder1.setNeutralButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // commit writes synchronously before finish, so the screen shown
                                // next reads the new balance.
                                pref.edit().putString(creditKey, cred).commit();
                                dialog.cancel();
                                // Only OK stores and finishes; closing the dialog with back keeps
                                // the screen open and stores nothing.
                                activity.finish();
                            }
                        });
                builder1.create().show();
            }

            @Override
            protected void failed() {
                // The bid list stays as it was, so the user can press Play again.
                ShowDialog(activity, "No response from server. Please check your internet and try again.");
            }
        }.start();
    }
}
