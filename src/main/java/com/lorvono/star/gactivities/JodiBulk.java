/*
 * Collects a list of two-digit "Jodi" bids, checks each against the minimum and maximum read from
 * shared preferences, and submits them to a server in one request. The add button checks the
 * points and digit fields, appends a GameModel to gameList, tells the RecyclerView adapter, and
 * updates the running point and bid totals. The submit button compares the total against the
 * credit loaded at startup, calls addDat to build arrayGame, and then starts PlayTheGame.
 * PlayTheGame posts the request off the main thread and uses the Handler to show progress and the
 * result dialogs on the main thread.
 */
package com.lorvono.star.gactivities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.star.R;
import com.lorvono.star.adapters.JbulkGameAdapter;
import com.lorvono.star.models.DigitModel;
import com.lorvono.star.models.GameModel;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JodiBulk extends AppCompatActivity {

    private TextView credtv2;
    SharedPreferences pref;
    EditText gamepoints,jodidigit;
    TextView totalbids, totalpoints;
    Button submit, addbid;
    Intent ii2;
    ProgressDialog prg;
    /**
     * Parsed once in onCreate from the "credit" preference; submit compares the bid total against
     * this value, which stays fixed while the screen is open.
     */
    int avlpoints = 0;
    int minbid = 0;
    int maxbid = 0;
    List<GameModel> gameList = new ArrayList<>();
    String gamename = "Jodi";
    String gamecode = "JC";
    String gcode = "OPEN";
    /**
     * Filled by addDat just before PlayTheGame starts, and sent as "game_options"; it must be
     * rebuilt before each submission.
     */
    JSONArray arrayGame;
    /**
     * Plain-text bid summary built by addDat; nothing shown in this activity reads it.
     */
    String str = "";

    RecyclerView recyclerView;
    JbulkGameAdapter gameAdapter;
    private ArrayList<DigitModel> list;
    /**
     * Created when the activity object is constructed on the main thread, so runnables posted to
     * it from PlayTheGame run on the UI thread.
     */
    Handler hnd = new Handler();
    /**
     * Running bid count, raised by the add button and recomputed from gameList by countTxt.
     */
    int totbids = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jodi_bulk);

        gamepoints = findViewById(R.id.pointsbulk1);
        jodidigit = findViewById(R.id.digitbulk);
        totalbids = findViewById(R.id.buklbids1);
        totalpoints = findViewById(R.id.bulkpoint1);
        submit = findViewById(R.id.submitbulk1);
        addbid = findViewById(R.id.addbid);
        recyclerView = findViewById(R.id.recyclerview1);

        pref = getSharedPreferences("MyPref", MODE_PRIVATE);

        // Integer.parseInt throws if a stored preference is not a whole number; an absent key
        // falls back to "0".
        avlpoints = Integer.parseInt(pref.getString("credit", "0"));
        minbid = Integer.parseInt(pref.getString("m2", "0"));
        maxbid = Integer.parseInt(pref.getString("x2", "0"));

        Toolbar toolbar = findViewById(R.id.toolbar9);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        ii2 = getIntent();

        TextView gm = findViewById(R.id.gamename);
        gm.setText(ii2.getStringExtra("mrname") + ", " + ii2.getStringExtra("gamename"));

        setTitle("");


        list = new ArrayList<>();


        // Must run before the click listeners fire, because addbid uses gameAdapter to report
        // inserted rows.
        setRecyclerV();

        addbid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order and stop at the first failure, so the digit is only checked
                // once the points lie within minbid..maxbid. For example, with minbid 10 and
                // maxbid 5000, entering 5 shows the minimum error and the digit is never looked
                // at.
                if (gamepoints.getText().toString().equals("")) {
                    gamepoints.setError("Please enter points.");
                    gamepoints.requestFocus();
                } else if (Integer.parseInt(gamepoints.getText().toString()) < minbid) {
                    gamepoints.setError("Minimum bid is " + minbid + " rs.");
                    gamepoints.requestFocus();
                } else if (Integer.parseInt(gamepoints.getText().toString()) > maxbid) {
                    gamepoints.setError("Maximum bid is " + maxbid + " rs.");
                    gamepoints.requestFocus();
                }else if (jodidigit.getText().toString().equals("")) {
                    jodidigit.setError("Please enter jodi digit");
                    jodidigit.requestFocus();
                }else if (jodidigit.getText().toString().length() < 2) {
                    jodidigit.setError("Please enter valid jodi");
                    jodidigit.requestFocus();
                } else {

                    // Each bid takes its market id from the launching intent and is tagged with
                    // the fixed "JC" and "OPEN" codes held in gamecode and gcode.
                    gameList.add(new GameModel(ii2.getStringExtra("id"), gamename, jodidigit.getText().toString(), gamepoints.getText().toString(), gamecode, gcode, "0", minbid));
                    gameAdapter.notifyItemInserted(gameList.size() - 1);
                    recyclerView.scrollToPosition(gameList.size() - 1);

                    // Adds the new points to the total already displayed rather than summing
                    // gameList. For example, a displayed 100 plus a new bid of 50 gives 150. The
                    // points field is kept so the same amount can be reused, and only the digit
                    // field is cleared.
                    int tpoit = Integer.parseInt(gamepoints.getText().toString()) + Integer.parseInt(totalpoints.getText().toString());
                    totbids = totbids + 1;
                    totalpoints.setText(String.valueOf(tpoit));
                    totalbids.setText(String.valueOf(totbids));
                    jodidigit.setText("");
                }

            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A total of 0 means no bids have been added. The credit check uses avlpoints from
                // onCreate, not a freshly read balance.
                if (Integer.parseInt(totalpoints.getText().toString()) < 1) {
                    ShowDialog("Add bid to play game");
                } else if (avlpoints < Integer.parseInt(totalpoints.getText().toString())) {
                    ShowDialog("You don't available points to play this game.");
                } else {
                    // addDat has to finish first, because the thread reads arrayGame while it
                    // builds the request.
                    addDat();
                    new PlayTheGame().start();
                }
            }
        });

    }


    private void setRecyclerV() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Passes this activity, the shared gameList and the game code "JC"; the adapter and this
        // activity work on the same list instance.
        gameAdapter = new JbulkGameAdapter(this, gameList,"JC",null,null,null);
        recyclerView.setAdapter(gameAdapter);
    }


    /**
     * Rebuilds both totals from scratch by summing every model's point string. The parse throws if
     * any point is empty or not numeric.
     */
    public void countTxt() {
        int sumTxt = 0;
        totbids = 0;
        for (int i = 0; i < gameList.size(); i++) {
            GameModel gameModel = gameList.get(i);

            String point = gameModel.getPoint();
            sumTxt = sumTxt + Integer.parseInt(point);
            totbids = totbids + 1;

        }
        totalpoints.setText(String.valueOf(sumTxt));
        totalbids.setText(String.valueOf(totbids));
    }


    // Builds the bid list for the request and a text summary of the bids in str.
    public void addDat() {

        int sumTxt = 0;
        str = "";
        int ii = 1;
        arrayGame = new JSONArray();
        for (int i = 0; i < gameList.size(); i++) {
            GameModel gameModel = gameList.get(i);

            String point = gameModel.getPoint();

            // The minimum is read again from preferences for each bid. An empty or too-small point
            // is raised to it, so with minbid 10 a point of "5" becomes "10".
            minbid = Integer.parseInt(pref.getString("m2", "0"));
            if (point.equals("")) {
                point = String.valueOf(minbid);
            } else if (Integer.parseInt(point) < minbid) {
                point = String.valueOf(minbid);
            }

            // Bids whose point is "0" are left out of both the JSON array and the summary. ii
            // still increases, so the summary numbering keeps gaps where those bids were.
            if (!point.equals("0")) {

                sumTxt = sumTxt + Integer.parseInt(point);

                JSONObject objp = new JSONObject();
                try {
                    objp.put("gamecode", gameModel.getGamecode());
                    objp.put("gametype", gameModel.getGametype2());
                    objp.put("digit", gameModel.getDigit());
                    objp.put("point", point);
                    arrayGame.put(objp);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Each summary line is the bid number, the JODI label and the right-aligned
                // points, padded with spaces to a fixed width.
                String game = "JODI (" + gameModel.getDigit() + ")" + "                ";
                String num;
                // Numbers of two or more digits get one fewer trailing space so the columns stay
                // aligned. For example, 3 becomes "3   " and 12 becomes "12  ".
                if (ii > 9) {
                    num = ii + "  ";
                } else {
                    num = ii + "   ";
                }
                String digit;
                // Pads the points to six characters for values below 100000. For example, 250
                // falls in the over-99 branch and becomes "   250".
                if (Integer.parseInt(point) > 9999) {
                    digit = " " + point;
                } else if (Integer.parseInt(point) > 999) {
                    digit = "  " + point;
                } else if (Integer.parseInt(point) > 99) {
                    digit = "   " + point;
                } else if (Integer.parseInt(point) > 9) {
                    digit = "    " + point;
                } else {
                    digit = "     " + point;
                }

                str = str + num + game + digit + "\n";
            }
            ii++;
        }
    }


    /**
     * Shows a cancelable message with a single OK button that only closes the dialog.
     */
    private void ShowDialog(String text) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setMessage(text);
        builder1.setCancelable(true);

        builder1.setNeutralButton(
                "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert11 = builder1.create();
        alert11.show();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem item = menu.findItem(R.id.credmenu1);
        // Replaces the menu item's view with a custom layout, whose credit1 text view displays the
        // stored "credit" value.
        MenuItemCompat.setActionView(item, R.layout.menu_new);
        LinearLayout notifCount = (LinearLayout) MenuItemCompat.getActionView(item);
        credtv2 = notifCount.findViewById(R.id.credit1);
        credtv2.setText(pref.getString("credit", "0"));
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes this screen and returns to the previous one.
            case android.R.id.home:
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Performs the network submission on its own thread. Every UI change is posted to hnd, so the
     * two posted runnables run in order on the main thread.
     */
    class PlayTheGame extends Thread {

        /**
         * Collects the response body. It stays empty when an exception is caught before any line
         * is read.
         */
        String data = "";

        @Override
        public void run() {

            // The progress dialog is created through the handler. Because the result runnable is
            // posted later to the same queue, prg is always assigned before the result runnable
            // reads it.
            hnd.post(new Runnable() {
                @Override
                public void run() {
                    prg = new ProgressDialog(JodiBulk.this);
                    prg.setMessage("Loading...");
                    prg.setCancelable(false);
                    prg.show();
                }
            });

            try {
                URL url = new URL("https://api.example/ion3/play_game.php");

                JSONObject params = new JSONObject();

                params.put("mobile", pref.getString("mobile", "0"));
                params.put("game_market", ii2.getStringExtra("id"));
                // Sends the current text of the points field, not the total of the listed bids.
                params.put("game_points", gamepoints.getText().toString());
                params.put("user_credits", pref.getString("credit", "0"));
                params.put("user_id", pref.getString("usrid", "0"));
                params.put("authCode", "YOUR_AUTH_CODE");
                // The per-bid details go in this array, built by addDat with gamecode, gametype,
                // digit and point for each bid.
                params.put("game_options", arrayGame);

                //------------These are header features----------
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Access-Control-Allow-Origin", "*");
                conn.setRequestProperty("Access-Control-Allow-Methods", "POST, GET, OPTIONS, PUT");
                conn.setRequestProperty("Accept", "application/json");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setDoOutput(true);

                // writeBytes writes only the low byte of each char, which matches the body only
                // while the JSON text is single-byte characters.
                DataOutputStream os = new DataOutputStream(conn.getOutputStream());
                os.writeBytes(params.toString());

                os.flush();
                os.close();
                InputStream inps = conn.getInputStream();
                BufferedReader bfr = new BufferedReader(new InputStreamReader(inps));
                String line;
                // Lines are joined without separators, which does not affect JSON parsing.
                while ((line = bfr.readLine()) != null) {

                    data = data + line;
                }


            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }


            hnd.post(new Runnable() {
                @Override
                public void run() {

                    // The result is handled only while the progress dialog is still showing.
                    if (prg.isShowing()) {
                        prg.dismiss();
                        if (!data.isEmpty()) {

                            try {
                                JSONObject jsb = new JSONObject(data);
                                // A call_status of "1" counts as success, and any other value
                                // shows the server's err_msg. Malformed JSON or a missing key is
                                // only logged, so the user sees no dialog.
                                if (jsb.getString("call_status").equals("1")) {

                                    String cred = jsb.getString("credits");

                                    AlertDialog.Builder builder1 = new AlertDialog.Builder(JodiBulk.this);
                                    builder1.setMessage("Your Bid Was Successfully Submitted.");
                                    builder1.setCancelable(true);

                                    builder1.setNeutralButton(
                                            "OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {

                                                    // The returned credits are saved under "credit3",
                                                    // and the activity finishes only after the user
                                                    // presses OK.
                                                    SharedPreferences.Editor editor = pref.edit();
                                                    editor.putString("credit3", cred);
                                                    editor.commit();
                                                    dialog.cancel();
                                                    JodiBulk.this.finish();
                                                }
                                            });

                                    AlertDialog alert11 = builder1.create();
                                    alert11.show();

                                } else {
                                    ShowDialog(jsb.getString("err_msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        } else {
                            ShowDialog("No response from server. Please check your internet and try again.");
                        }
                    }
                }
            });

        }
    }

}
