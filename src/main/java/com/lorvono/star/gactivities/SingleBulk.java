/*
 * Lets the player place bets on the ten digits 0–9 for one market, then submit them all in one
 * server request. Market and game details come from Intent extras; the minimum bid, maximum bid
 * and credit come from the "MyPref" SharedPreferences. Each tap on a digit card adds the typed
 * points to that card's total. sumTxt then rebuilds the running totals and copies each card's
 * value into the shared DigitModel list. On submit, a confirmation dialog lists the bids;
 * confirming runs addDat to build the JSON options and then starts PlayTheGame, which posts them
 * from a background thread and reports the result through the main-thread Handler.
 */
package com.lorvono.star.gactivities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.lorvono.star.R;
import com.lorvono.star.adapters.PlAdapter;
import com.lorvono.star.models.DigitModel;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SingleBulk extends AppCompatActivity {
    Intent ii2;
    /**
     * JSON bet entries built by addDat and read by PlayTheGame, so addDat must run before the
     * thread starts.
     */
    JSONArray arrayGame;
    ProgressDialog prg;
    AlertDialog.Builder dialogBuilder2;
    AlertDialog dialog, alertDialog2;
    View dialogView2;
    SharedPreferences pref;
    EditText gamepoints;
    TextView gametxt, totalbids, totalpoints;
    /**
     * Sum of all card totals and count of cards with a positive total; sumTxt recomputes both from
     * the card texts after every accepted tap.
     */
    int totpoints = 0;
    int totbids = 0;
    /**
     * Read from preferences "m1" and "x1", defaulting to 0; with a maximum of 0 every positive bid
     * is rejected as above the maximum.
     */
    int minbid = 0, maxbid = 0;
    /**
     * Session choices offered in the game-type dialog: both sessions before the open time, only
     * CLOSE after it.
     */
    String[] s1 = {"OPEN", "CLOSE"};
    String[] s2 = {"CLOSE"};

    /**
     * Plain-text bid summary rebuilt by addDat, one padded line per bid.
     */
    String str = "";
    /**
     * Created as a field, so it is bound to the thread that constructs the activity, and
     * PlayTheGame uses it to run UI work on that thread.
     */
    Handler hnd = new Handler();
    /**
     * list holds one DigitModel per digit 0–9 in index order, so list.get(i) always matches card
     * i; list2 is the filtered copy shown in the confirmation dialog.
     */
    private ArrayList<DigitModel> list, list2;
    String[] items;
    /**
     * Session sent with "SK" bets; changed by setGtype when the user picks an entry from the
     * dialog.
     */
    String gcode = "OPEN";
    Button submit;
    private TextView credtv2;
    /**
     * Credit read once in onCreate and compared to totpoints on submit; it is not refreshed while
     * the screen stays open.
     */
    int avlpoints;

    boolean jodiclosed = false;

    /**
     * Wires up the views, picks the available sessions from the time extras, builds the ten digit
     * cards and their DigitModels, and sets up the submit flow.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_bulk);
        Toolbar toolbar = findViewById(R.id.toolbar9);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        ii2 = getIntent();
        gametxt = findViewById(R.id.gametxt1);
        gametxt.setSelected(true);
        gamepoints = findViewById(R.id.pointsbulk1);
        totalbids = findViewById(R.id.buklbids1);
        totalpoints = findViewById(R.id.bulkpoint1);

        submit = findViewById(R.id.submitbulk1);
        TextView gm = findViewById(R.id.gamename);
        gm.setText(ii2.getStringExtra("mrname") + ", " + ii2.getStringExtra("gamename"));
        setTitle("");

        pref = getSharedPreferences("MyPref", MODE_PRIVATE);
        // Integer.parseInt throws if the stored credit string is not a whole number.
        avlpoints = Integer.parseInt(pref.getString("credit", "0"));

        list = new ArrayList<>();
        minbid = Integer.parseInt(pref.getString("m1", "0"));
        maxbid = Integer.parseInt(pref.getString("x1", "0"));

        // Both extras must be integer strings; for example gtime 1500 and opentime 1430 give 1500
        // >= 1430, so the CLOSE-only branch is taken.
        int getim = Integer.parseInt(ii2.getStringExtra("gtime"));
        int getop = Integer.parseInt(ii2.getStringExtra("opentime"));

        // Once the open time has passed only the CLOSE session can be played
        if (getim >= getop) {
            jodiclosed = true;
            gcode = "CLOSE";
            items = s2;
        } else {
            jodiclosed = false;
            gcode = "OPEN";
            items = s1;
        }


        // Tapping the game label opens a list of the allowed sessions; the dialog is kept in a
        // field so the item listener can dismiss it.
        gametxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                View dialogView = getLayoutInflater().inflate(R.layout.gtype_dialog, null);

                AlertDialog.Builder builder = new AlertDialog.Builder(SingleBulk.this);
                builder.setView(dialogView);
                builder.setTitle("Select Game Type");

                ListView dialogListView = dialogView.findViewById(R.id.dialogListView);
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(SingleBulk.this, android.R.layout.simple_list_item_1, items);
                dialogListView.setAdapter(adapter);
                dialogListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // items is either s1 or s2, so position indexes the same array the adapter
                        // shows.
                        String selectedItem = items[position];
                        setGtype(selectedItem);
                        dialog.dismiss();


                    }
                });

                dialog = builder.create();
                dialog.show();

            }
        });

        // Shows the market name with the default session before the user picks one.
        gametxt.setText(ii2.getStringExtra("mrname") + " " + gcode);
        final CardView[] bulkdArray = new CardView[10];
        final TextView[] bulktArray = new TextView[10];

        // Looks up the views named bulkd0–bulkd9 and bulkt0–bulkt9 by resource name; the layout
        // must define all twenty, because a missing name yields id 0 and a null view here.
        for (int i = 0; i < 10; i++) {
            String cardViewID = "bulkd" + i;
            String textViewID = "bulkt" + i;
            int cardViewResID = getResources().getIdentifier(cardViewID, "id", getPackageName());
            bulkdArray[i] = findViewById(cardViewResID);
            int textViewResID = getResources().getIdentifier(textViewID, "id", getPackageName());
            bulktArray[i] = findViewById(textViewResID);
            // One model per digit, created in the same order as the cards so list index equals
            // digit.
            list.add(new DigitModel(String.valueOf(i), "", "", minbid, ""));
            // A per-iteration copy lets the anonymous listener capture this card's index.
            int idd=i;
            bulkdArray[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty points field is refused with an inline error instead of being
                    // parsed.
                    if(!gamepoints.getText().toString().equals("")) {


                        try {
                            // The card text and the typed value must both parse as integers;
                            // otherwise the NumberFormatException is caught below and the tap is
                            // ignored.
                            int currentPoints = Integer.parseInt(bulktArray[idd].getText().toString());
                            int additionalPoints = Integer.parseInt(gamepoints.getText().toString());
                            int newTotalPoints = currentPoints + additionalPoints;

                            // Bounds apply to the card's new cumulative total, not the typed
                            // increment: with min 10, max 1000, a card at 950 and 100 typed, 1050
                            // exceeds the maximum and the card stays at 950.
                            if (newTotalPoints < minbid) {
                                ShowDialog("Minimum bid is Rs. " + minbid);
                            } else if (newTotalPoints > maxbid) {
                                ShowDialog("Maximum bid is Rs. " + maxbid);
                            } else {
                                bulktArray[idd].setText(String.valueOf(newTotalPoints));
                                bulktArray[idd].setVisibility(View.VISIBLE);
                                // These running additions are discarded, because sumTxt resets and
                                // recomputes totpoints and totbids from every card's text.
                                totpoints = totpoints + newTotalPoints;
                                totbids = totbids + 1;
                                // Runs inside the try, so a non-numeric card text met during the
                                // recount is also caught by the handler below.
                                sumTxt();
                            }

                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                    }else{
                        gamepoints.setError("Please enter points");
                        gamepoints.requestFocus();
                    }

                }
            });
        }

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Submission needs a positive total and no more than the credit read at startup.
                if (totpoints < 1) {
                    ShowDialog("Add bid to play game");
                } else if (avlpoints < totpoints) {

                    ShowDialog("You don't available points to play this game.");


                } else {

                    // The confirmation dialog cannot be dismissed by tapping outside; it closes
                    // only through its own buttons.
                    dialogBuilder2 = new AlertDialog.Builder(SingleBulk.this);
                    dialogBuilder2.setCancelable(false);
                    LayoutInflater inflater = getLayoutInflater();
                    dialogView2 = inflater.inflate(R.layout.dialog_sjspdptp_play, null);
                    dialogBuilder2.setView(dialogView2);

                    TextView mrn = dialogView2.findViewById(R.id.mrname2);
                    mrn.setText("MARKET : " + ii2.getStringExtra("mrname"));
                    TextView totpo = dialogView2.findViewById(R.id.totpo);
                    totpo.setText(String.valueOf(totpoints));

                    String gtype;

                    // The label shown in the dialog: for "SK" it is the game name plus the chosen
                    // session, for example "Single (OPEN)"; every other game code shows "Jodi".
                    if (ii2.getStringExtra("gamecode").equals("SK")) {
                        gtype = ii2.getStringExtra("gamename") + " (" + gcode + ")";
                    } else {
                        gtype = "Jodi";
                    }
                    // Keeps only digits that have points at or above the minimum, the same test
                    // addDat applies before sending.
                    list2= new ArrayList<>();
                    for (DigitModel d:list){
                        if (!d.getPoints().equals("") && ((Integer.parseInt(d.getPoints())>=minbid))) {
                            list2.add(new DigitModel(d.getDigit(), d.getPoints(), gtype, minbid, ""));
                        }
                    }

                    RecyclerView rcl2 = (RecyclerView) dialogView2.findViewById(R.id.recyclerview1);
                    rcl2.setHasFixedSize(true);
                    RecyclerView.LayoutManager layoutmanager2;
                    layoutmanager2 = new LinearLayoutManager(SingleBulk.this);
                    rcl2.setLayoutManager(layoutmanager2);
                    PlAdapter gameAdapter2 = new PlAdapter(SingleBulk.this, list2);
                    rcl2.setAdapter(gameAdapter2);

                    MaterialButton playbtn = dialogView2.findViewById(R.id.playbtn1);
                    // addDat fills arrayGame and str from the current list before the thread reads
                    // arrayGame.
                    playbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addDat();
                            new PlayTheGame().start();
                        }
                    });

                    alertDialog2 = dialogBuilder2.create();
                    alertDialog2.show();

                    // The clear button only cancels the confirmation dialog; the bids stay on the
                    // cards.
                    MaterialButton clrbtn = dialogView2.findViewById(R.id.clrbtn1);
                    clrbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog2.cancel();
                        }
                    });

                }
            }
        });
    }

    /**
     * Stores the picked session and shows it next to the market name.
     */
    private void setGtype(String gtypet) {
        gcode = gtypet;

        gametxt.setText(ii2.getStringExtra("mrname") + " " + gtypet);
    }

    /**
     * Rebuilds totpoints and totbids from what the ten cards display and writes each positive
     * value into the matching DigitModel.
     */
    private void sumTxt() {
        // Both totals restart at zero so each call counts every card once.
        totpoints = 0;
        totbids = 0;
        final CardView[] bulkdArray = new CardView[10];
        final TextView[] bulktArray = new TextView[10];

        for (int i = 0; i < 10; i++) {
            String cardViewID = "bulkd" + i;
            String textViewID = "bulkt" + i;
            int cardViewResID = getResources().getIdentifier(cardViewID, "id", getPackageName());
            bulkdArray[i] = findViewById(cardViewResID);
            int textViewResID = getResources().getIdentifier(textViewID, "id", getPackageName());
            bulktArray[i] = findViewById(textViewResID);
            // Throws NumberFormatException if a card text is not an integer; when called from the
            // card listener it is caught there.
            int currentPoints = Integer.parseInt(bulktArray[i].getText().toString());
            if (currentPoints > 0) {
                totpoints += currentPoints;
                totbids += 1;
                // Only cards above zero update their model, so untouched digits keep the points
                // set when the model was built and are skipped by the filters that test for "".
                DigitModel digitModel = list.get(i);
                digitModel.setPoints(String.valueOf(currentPoints));
            }
        }

        // Writes the recomputed totals to the summary labels.
        totalpoints.setText(String.valueOf(totpoints));
        totalbids.setText(String.valueOf(totbids));
    }


    // Builds the game options sent to the server and a text summary of the bids
    public void addDat() {
        // pg numbers the summary lines from 1; pstot sums the points that pass both filters.
        int pstot = 0;
        int pg = 1;
        str = "";
        arrayGame = new JSONArray();
        for (int i = 0; i < list.size(); i++) {

            DigitModel digitModel=list.get(i);

            if (!digitModel.getPoints().equals("")) {
                int point = Integer.parseInt(digitModel.getPoints());
                // Both the minimum check and point > 0 must hold, so with a minimum of 0 a zero
                // entry is still left out.
                if (point >= minbid) {
                    if(point>0) {
                        pstot += point;
                        String gtype;
                        // Only "SK" bets carry the chosen session; every other game code is sent
                        // with "OPEN".
                        if (ii2.getStringExtra("gamecode").equals("SK")) {
                            gtype = gcode;
                        } else {
                            gtype = "OPEN";
                        }
                        String game = "";
                        JSONObject objp = new JSONObject();
                        try {

                            objp.put("gamecode", ii2.getStringExtra("gamecode"));
                            objp.put("gametype", gtype);
                            objp.put("digit", digitModel.getDigit());
                            objp.put("point", point);
                            // A JSONException from put leaves this bet out of arrayGame, but the
                            // bet still appears in str.
                            arrayGame.put(objp);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Label by game code; a code not matched here leaves the label empty.
                        if (ii2.getStringExtra("gamecode").equals("JC")) {
                            game = "JODI (" + digitModel.getDigit() + ")                ";

                        } else if (ii2.getStringExtra("gamecode").equals("FS")) {
                            game = "FULL SANGAM (" + digitModel.getDigit() + ")    ";
                        } else if (ii2.getStringExtra("gamecode").equals("SK") && gcode.equals("OPEN")) {
                            game = "SINGLE OPEN (" + digitModel.getDigit() + ")          ";

                        } else if (ii2.getStringExtra("gamecode").equals("SK") && gcode.equals("CLOSE")) {
                            game = "SINGLE CLOSE (" + digitModel.getDigit() + ")         ";
                        }
                        String num;
                        // Pads the line number so numbers 1–9 take as many characters as two-digit
                        // numbers: "7" becomes "7   " and "12" becomes "12  ".
                        if (pg > 9) {
                            num = pg + "  ";
                        } else {
                            num = pg + "   ";
                        }



                        String digit;
                        // Right-aligns points in six characters: 50 becomes "    50", 1500 becomes
                        // "  1500", and values above 99999 grow wider.
                        if (point > 9999) {
                            digit = " " + point;
                        } else if (point > 999) {
                            digit = "  " + point;
                        } else if (point > 99) {
                            digit = "   " + point;
                        } else if (point > 9) {
                            digit = "    " + point;
                        } else {
                            digit = "     " + point;

                        }
                        str = str + num + game + digit + "\n";
                        pg++;
                    }
                }
            }
        }

    }

    /**
     * Shows a cancelable message with a single OK button that closes it.
     */
    private void ShowDialog(String text) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setMessage(text);
        builder1.setCancelable(true);
        builder1.setNeutralButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    // Posts the bids to the server and shows the result
    class PlayTheGame extends Thread {
        /**
         * Response body, built by joining lines without separators; it stays empty when the
         * request fails.
         */
        String data = "";

        /**
         * Runs on a background thread because the network call blocks.
         */
        @Override
        public void run() {
            // The progress dialog is created through the Handler on the UI thread; the result
            // runnable posted later goes to the same queue after it, so prg is already set when
            // that runnable reads it.
            hnd.post(new Runnable() {
                @Override
                public void run() {
                    prg = new ProgressDialog(SingleBulk.this);
                    prg.setMessage("Loading...");
                    prg.setCancelable(false);
                    prg.show();
                }
            });
            try {
                URL url = new URL("https://api.example/ion3/play_game.php");
                // Request body combines account values from preferences, the market id extra, the
                // total from sumTxt and the entries built by addDat.
                JSONObject params = new JSONObject();
                params.put("mobile", pref.getString("mobile", "0"));
                params.put("game_market", ii2.getStringExtra("id"));
                params.put("game_points", totpoints);
                // Credit is sent as the raw stored string, not the parsed avlpoints.
                params.put("user_credits", pref.getString("credit", "0"));
                params.put("user_id", pref.getString("usrid", "0"));
                params.put("authCode", "YOUR_AUTH_CODE");
                params.put("game_options", arrayGame);
                HttpURLConnection conn = (HttpURLConnection) url.
                        openConnection();
                conn.setRequestMethod("POST");

                conn.setRequestProperty("Access-Control-Allow-Origin", "*");
                conn.setRequestProperty("Access-Control-Allow-Methods", "POST, GET, OPTIONS, PUT");
                conn.setRequestProperty("Accept", "application/json");
                conn.setRequestProperty("Content-Type", "application/json");

                conn.setDoOutput(true);
                // Writes the JSON body once and closes the stream before reading the response,
                // which sends the request.
                DataOutputStream os = new DataOutputStream(conn.getOutputStream());
                os.writeBytes(params.toString());
                os.flush();
                os.close();
                // Throws IOException on connection failure, and for HTTP error statuses
                // getInputStream also throws; both are caught below and leave data empty.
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

            // Back on the UI thread the outcome is reported only while the progress dialog is
            // still showing.
            hnd.post(new Runnable() {
                @Override
                public void run() {
                    if (prg.isShowing()) {
                        prg.dismiss();
                        // An empty body covers every failure above and is reported as no response.
                        if (!data.isEmpty()) {

                            Log.d("playdata", data);

                            try {
                                JSONObject jsb = new JSONObject(data);
                                // call_status "1" means success; anything else shows err_msg, and
                                // a missing key throws JSONException, which is logged and no
                                // dialog is shown.
                                if (jsb.getString("call_status").equals("1")) {

                                    String cred = jsb.getString("credits");
                                    AlertDialog.Builder builder1 = new AlertDialog.Builder(SingleBulk.this);
                                    builder1.setMessage("Your Bid Was Successfully Submitted.");
                                    builder1.setCancelable(true);
                                    builder1.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // The returned credit is saved under "credit3" only
                                            // when OK is pressed, then the screen closes.
                                            SharedPreferences.Editor editor = pref.edit();
                                            editor.putString("credit3", cred);
                                            editor.commit();
                                            dialog.cancel();
                                            finish();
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


    /**
     * The toolbar back arrow closes the activity; other items fall through to the default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Replaces the credit menu item with a custom view showing the stored credit string.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);

        MenuItem item = menu.findItem(R.id.credmenu1);
        MenuItemCompat.setActionView(item, R.layout.menu_new);
        LinearLayout notifCount = (LinearLayout) MenuItemCompat.getActionView(item);
        // The credit text is set once when the menu is built and is not updated when a submission
        // succeeds.
        credtv2 = notifCount.findViewById(R.id.credit1);
        credtv2.setText(pref.getString("credit", "0"));

        return true;
    }
}
