package com.lorvono.star.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.lorvono.star.R;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts bids to play_game.php the way the game screens' own PlayTheGame threads do, for the screens
 * written later (SingleSpecial, the easy fragments, BottomSheetFragment, and the digit-box and motor
 * screens). On success it shows "Your Bid Was Successfully Submitted.", and OK stores the new
 * balance as credit3 and finishes the activity; otherwise it shows the server's err_msg.
 */
public class PlayBids extends Thread {
    Activity activity;
    String market, points;
    JSONArray options;
    SharedPreferences pref;
    ProgressDialog prg;
    Handler hnd = new Handler();
    String data = "";

    public PlayBids(Activity activity, String market, String points, JSONArray options) {
        this.activity = activity;
        this.market = market;
        this.points = points;
        this.options = options;
        pref = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    /** Refuses an empty total and one above the stored credit, as the game screens do, then posts. */
    public static void play(Activity activity, String market, int total, JSONArray options) {
        int avlpoints = Integer.parseInt(activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getString("credit", "0"));
        if (total < 1) {
            ShowDialog(activity, "Add bid to play game");
        } else if (avlpoints < total) {
            ShowDialog(activity, "You don't available points to play this game.");
        } else {
            new PlayBids(activity, market, String.valueOf(total), options).start();
        }
    }

    /**
     * Offers the sessions in an exposed dropdown (autocom2) as every game screen decides them:
     * OPEN and CLOSE before the market's open time, only CLOSE once gtime reaches opentime.
     */
    public static void sessions(AutoCompleteTextView autocom, Intent ii2) {
        String[] items;
        if (Integer.parseInt(ii2.getStringExtra("gtime")) >= Integer.parseInt(ii2.getStringExtra("opentime"))) {
            items = new String[]{"CLOSE"};
        } else {
            items = new String[]{"OPEN", "CLOSE"};
        }
        autocom.setAdapter(new ArrayAdapter<>(autocom.getContext(), R.layout.spin_list_item, items));
        autocom.setText(items[0], false);
    }

    /** One element of game_options. */
    public static JSONObject option(String gamecode, String gametype, String digit, String point) {
        JSONObject objp = new JSONObject();
        try {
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
        builder1.setCancelable(true);
        builder1.setNeutralButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        builder1.create().show();
    }

    @Override
    public void run() {
        hnd.post(new Runnable() {
            public void run() {
                prg = new ProgressDialog(activity);
                prg.setMessage("Loading...");
                prg.setCancelable(false);
                prg.show();
            }
        });
        try {
            URL url = new URL("https://api.example/ion3/play_game.php");
            JSONObject params = new JSONObject();
            params.put("mobile", pref.getString("mobile", "0"));
            params.put("game_market", market);
            params.put("game_points", points);
            params.put("user_credits", pref.getString("credit", "0"));
            params.put("user_id", pref.getString("usrid", "0"));
            params.put("authCode", "YOUR_AUTH_CODE");
            params.put("game_options", options);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Access-Control-Allow-Origin", "*");
            conn.setRequestProperty("Access-Control-Allow-Methods", "POST, GET, OPTIONS, PUT");
            conn.setRequestProperty("Accept", "application/json");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setDoOutput(true);
            DataOutputStream os = new DataOutputStream(conn.getOutputStream());
            os.writeBytes(params.toString());
            os.flush();
            os.close();
            InputStream inps = conn.getInputStream();
            BufferedReader bfr = new BufferedReader(new InputStreamReader(inps));
            String line;
            while ((line = bfr.readLine()) != null) {
                data += line;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        hnd.post(new Runnable() {
            public void run() {
                if (prg.isShowing()) {
                    prg.dismiss();
                    if (!data.isEmpty()) {
                        try {
                            JSONObject jsb = new JSONObject(data);
                            if (jsb.getString("call_status").equals("1")) {
                                String cred = jsb.getString("credits");
                                AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
                                builder1.setMessage("Your Bid Was Successfully Submitted.");
                                builder1.setCancelable(true);
                                builder1.setNeutralButton("OK",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                SharedPreferences.Editor editor = pref.edit();
                                                editor.putString("credit3", cred);
                                                editor.commit();
                                                dialog.cancel();
                                                activity.finish();
                                            }
                                        });
                                builder1.create().show();
                            } else {
                                ShowDialog(activity, jsb.getString("err_msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }
}
