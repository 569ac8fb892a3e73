/*
 * Builds a bulk "Double Patti" bid slip on one screen and posts it as JSON to a remote game
 * endpoint. The user enters a point amount, then taps one of ten digit cards. addBid expands the
 * card into its nine fixed three-digit entries, or raises the points on entries already added for
 * the same card and game type, while updating the running totals. On submit, addDat turns gameList
 * into arrayGame and a printable summary, and PlayTheGame sends arrayGame on a background thread.
 * Dialogs are shown through the main-thread Handler.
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

import com.lorvono.star.R;
import com.lorvono.star.adapters.JbulkGameAdapter;
import com.lorvono.star.models.DataRow;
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
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DoublePattiBulk extends AppCompatActivity {

    TextView gametxt,totalbids,totalpoints;
    private TextView credtv2;
    EditText gamepoints;
    Button submit;
    Intent ii2;
    String[] s1 = {"OPEN", "CLOSE"};
    String[] s2 = {"CLOSE"};
    AlertDialog.Builder dialogBuilder;
    AlertDialog dialog;
    AlertDialog alertDialog;
    /**
     * Set in onCreate from the time comparison but not read anywhere below; gcode and items carry
     * the effect of that comparison.
     */
    boolean jodiclosed = false;
    View dialogView;
    /**
     * Only countTxt uses totbids and totpoints. The live totals that addBid keeps are held in the
     * text of totalbids and totalpoints, which are parsed and rewritten on each change.
     */
    int totpoints = 0;
    int totbids = 0;
    int minbid = 0;
    int maxbid = 0;
    /**
     * Current game type ("OPEN" or "CLOSE"), stamped on every row addBid creates and used as half
     * of the DataRow key that decides whether a card was already added.
     */
    String gcode = "OPEN";
    /**
     * Choices for the type dialog. onCreate fixes them once, so choosing "OPEN" is only possible
     * when the market had not yet reached its open time.
     */
    String[] items;
    /**
     * Rebuilt from scratch by addDat on each submit and read by PlayTheGame, so addDat must run
     * before the thread starts.
     */
    JSONArray arrayGame;
    SharedPreferences pref;
    int avlpoints;
    RecyclerView recyclerView;
    ProgressDialog prg;
    private ArrayList<DigitModel> list;
    JbulkGameAdapter gameAdapter;
    /**
     * One DataRow per (card index, game type) already expanded into gameList; checkIfExists looks
     * this up with contains, so matching relies on DataRow's equals.
     */
    private ArrayList<DataRow> dataList;

    /**
     * Fixed nine-entry lists for cards 0 to 9, indexed by the card's tap. addBid copies these
     * strings into GameModel rows and also uses them to find existing rows for a card.
     */
    String[] dp0 = {"118","226","244","299","334","488","550","668","677"};
    String[] dp1 = {"100","119","155","227","335","344","399","588","669"};
    String[] dp2 = {"110","200","228","255","336","499","660","688","778"};
    String[] dp3 = {"166","229","300","337","355","445","599","779","788"};
    String[] dp4 = {"112","220","266","338","400","446","455","699","770"};
    String[] dp5 = {"113","122","177","339","366","447","500","799","889"};
    String[] dp6 = {"114","277","330","448","466","556","600","880","899"};
    String[] dp7 = {"115","133","188","223","377","449","557","566","700"};
    String[] dp8 = {"116","224","233","288","440","477","558","800","990"};
    String[] dp9 = {"117","144","199","225","388","559","577","667","900"};

    /**
     * Shared by reference with the adapter, so adding rows or changing points here appears on
     * screen once the adapter is notified.
     */
    List<GameModel> gameList = new ArrayList<>();

    String gamename = "Double Patti";
    String gamecode = "DP";
    String str = "";
    /**
     * Created while the activity is built on the main thread, so posts from PlayTheGame run on the
     * UI thread where dialogs may be shown.
     */
    Handler hnd = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_double_patti_bulk);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar9);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        ii2 = getIntent();

        gametxt = (TextView) findViewById(R.id.gametxt1);
        gametxt.setSelected(true);
        gamepoints = (EditText) findViewById(R.id.pointsbulk1);
        totalbids = (TextView) findViewById(R.id.buklbids1);
        totalpoints = (TextView) findViewById(R.id.bulkpoint1);
        submit = (Button) findViewById(R.id.submitbulk1);
        recyclerView = findViewById(R.id.recyclerview1);


        TextView gm = (TextView) findViewById(R.id.gamename);
        gm.setText(ii2.getStringExtra("mrname") + ", " + ii2.getStringExtra("gamename"));
        setTitle("");
        pref = getSharedPreferences("MyPref", MODE_PRIVATE);
        // Read once here; the submit check compares against this snapshot and not against the
        // stored value at submit time.
        avlpoints = Integer.parseInt(pref.getString("credit", "0"));

        list = new ArrayList<>();
        dataList = new ArrayList<>();

        // Per-bid limits used when a card is tapped. A missing key gives 0, and a max of 0 then
        // rejects every positive amount.
        minbid = Integer.parseInt(pref.getString("m1", "0"));
        maxbid = Integer.parseInt(pref.getString("x1", "0"));

        // Both extras must be integer strings. For example, gtime 1430 with opentime 1400 gives
        // 1430 >= 1400, so only CLOSE is offered and selected.
        int getim = Integer.parseInt(ii2.getStringExtra("gtime"));
        int getop = Integer.parseInt(ii2.getStringExtra("opentime"));

        if (getim >= getop) {
            jodiclosed = true;
            gcode = "CLOSE";
            items = new String[]{"CLOSE"};
        }else{
            jodiclosed = false;
            gcode = "OPEN";
            items = new String[]{"OPEN","CLOSE"};
        }

        gametxt.setText(ii2.getStringExtra("mrname") + " " + gcode);

        // Tapping the game label opens a list of the allowed types. The created dialog is kept in
        // the dialog field so the item listener can dismiss it after setGtype.
        gametxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                View dialogView = getLayoutInflater().inflate(R.layout.gtype_dialog, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(DoublePattiBulk.this);
                builder.setView(dialogView);
                builder.setTitle("Select Game Type");

                // Find the ListView in the dialog layout
                ListView dialogListView = dialogView.findViewById(R.id.dialogListView);



                // Create an ArrayAdapter with the items
                ArrayAdapter<String> adapter = new ArrayAdapter<>(DoublePattiBulk.this, android.R.layout.simple_list_item_1, items);

                // Set the adapter for the ListView
                dialogListView.setAdapter(adapter);


                // Set a click listener for the ListView
                dialogListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String selectedItem = items[position];


                        setGtype(selectedItem);
                        dialog.dismiss();
                    }
                });

                // Create and show the dialog
                dialog = builder.create();
                dialog.show();
            }
        });

        setRecyclerV();


        CardView[] bulkdArray = new CardView[10];

        // Looks up views bulkd0 to bulkd9 by name, so the layout must define all ten ids, or
        // findViewById returns null and setOnClickListener fails.
        for(int i=0;i<10;i++) {

            // Concatenate the view ID
            String cardViewID = "bulkd" + i;

            // Get the resource ID dynamically
            int cardViewResID = getResources().getIdentifier(cardViewID, "id", getPackageName());

            // Find the CardView by ID
            bulkdArray[i] = findViewById(cardViewResID);

            // Copied per iteration so each listener keeps its own card index to pass to addBid.
            String idd = String.valueOf(i);

            // Set click listener for the CardView
            bulkdArray[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Handle the click event

                    if(!gamepoints.getText().toString().equals("")){
                        if(Integer.parseInt(gamepoints.getText().toString()) < minbid){
                            gamepoints.setError("Minimum bid is Rs. "+minbid);
                            gamepoints.requestFocus();

                        }else if(Integer.parseInt(gamepoints.getText().toString())
                                > maxbid){
                            gamepoints.setError("Maximum bid is Rs. "+maxbid);
                            gamepoints.requestFocus();

                        }else{
                            addBid(idd);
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
                // Reads the total from the label text. A total below 1 means nothing was added,
                // and a total above the credit snapshot is refused before any request.
                if (Integer.parseInt(totalpoints.getText().toString()) < 1){
                    ShowDialog("Add bid to play game");
                }else if (avlpoints < Integer.parseInt(totalpoints.getText().toString())){
                    ShowDialog("You don't available points to play this game.");
                }else {
                    // addDat has to fill arrayGame first, because PlayTheGame sends it.
                    addDat();
                    new PlayTheGame().start();
                }
            }
        });

    }

    /**
     * Changes the type only for cards tapped afterwards; rows already in gameList keep the type
     * they were created with.
     */
    private void setGtype(String gtypet) {
        gcode = gtypet;
        gametxt.setText(ii2.getStringExtra("mrname")+" "+gtypet);
    }

    private void setRecyclerV() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Hands the adapter the same gameList instance that addBid mutates.
        gameAdapter = new JbulkGameAdapter(this, gameList, "DP",null,null,null);
        recyclerView.setAdapter(gameAdapter);
    }

    /**
     * Finds the entry list for card index gtxt and either appends nine new rows or adds the
     * entered amount to the existing rows for that card and the current gcode, then adds the
     * change to both totals. Example: with 10 points, tapping card 3 while OPEN adds nine rows, so
     * the points total rises by 90 and the bid count by 9. Tapping it again adds 10 to each of
     * those nine rows, so points rise by another 90 and the bid count does not change.
     */
    private void addBid(String gtxt){

        String[] nst={};

        // Independent ifs that each test a different string, so at most one matches. An index
        // outside 0 to 9 would leave nst empty.
        if (gtxt.equals("0")) {
            nst = dp0;
        }
        if(gtxt.equals("1")){
            nst = dp1;
        }
        if(gtxt.equals("2")){
            nst = dp2;
        }
        if(gtxt.equals("3")){
            nst = dp3;
        }
        if(gtxt.equals("4")){
            nst = dp4;
        }
        if(gtxt.equals("5")){
            nst = dp5;
        }
        if(gtxt.equals("6")){
            nst = dp6;
        }
        if(gtxt.equals("7")){
            nst = dp7;
        }
        if(gtxt.equals("8")){
            nst = dp8;
        }
        if(gtxt.equals("9")){
            nst = dp9;
        }


        // Keyed on card and type, so card 3 OPEN and card 3 CLOSE are separate groups that can
        // coexist.
        boolean exists = checkIfExists(Integer.parseInt(gtxt), gcode);
        int tol = 0;
        int tpoit = 0;
        int bids = 0;

        if (!exists) {

            // Registered before the rows are added, so the next tap on the same card and type
            // takes the update branch.
            dataList.add(new DataRow(Integer.parseInt(gtxt), gcode));
            for(int i=0;i< nst.length;i++) {
                gameList.add(new GameModel(ii2.getStringExtra("id"),gcode,nst[i],gamepoints.getText().toString(),
                        gamecode,gcode,"0",minbid));
                tpoit += Integer.parseInt(gamepoints.getText().toString());
                tol++;
                bids++;
            }
            // The new rows sit at the end of gameList, so the inserted range begins at size minus
            // tol. For example, 18 rows after a second card gives start 9 and count 9.
            if(tol>0){
                gameAdapter.notifyItemRangeInserted(gameList.size() - tol, tol);
                recyclerView.scrollToPosition(gameList.size()-1);
            }
        }else{

            // Scans all rows and matches by entry membership and type, because rows from one card
            // are not tracked by position.
            for (int i=0;i<gameList.size();i++){
                GameModel gameModel = gameList.get(i);
                final String dig = gameModel.getDigit();
                final String gco = gameModel.getGametype2();
                if((Arrays.asList(nst).contains(dig)) && (gco.equals(gcode))){
                    gameModel.setPoint(String.valueOf(Integer.parseInt(gameModel.getPoint()) + Integer.parseInt(gamepoints.getText().toString())));
                    tpoit += Integer.parseInt(gamepoints.getText().toString());
                }
            }
            gameAdapter.notifyDataSetChanged();
        }

        // Adds only this tap's change to the label value instead of recounting gameList, so the
        // label and the list stay in step only if every change goes through addBid.
        int curpoi = Integer.parseInt(totalpoints.getText().toString()) + tpoit;
        totalpoints.setText(String.valueOf(curpoi));

        int curbids = Integer.parseInt(totalbids.getText().toString()) + bids;
        totalbids.setText(String.valueOf(curbids));


    }

    /**
     * Turns every row into a JSON object in arrayGame and appends a fixed-width line to str.
     * Amounts below the minimum are raised to it before they are counted.
     */
    public void addDat() {

        int sumTxt = 0;
        // Both outputs are reset, so submitting twice does not send duplicate rows.
        str = "";
        arrayGame = new JSONArray();
        for (int i = 0; i < gameList.size(); i++) {
            GameModel gameModel = gameList.get(i);


            String point = gameModel.getPoint();

            // For DP rows this replaces the field minbid with the "m3" preference, which also
            // changes the bound later card taps compare against.
            if (gameModel.getGamecode().equals("DP")) {
                minbid = Integer.parseInt(pref.getString("m3", "0"));
            }

            // An empty amount or one under the minimum becomes the minimum. For example, a row at
            // 5 with m3 of 10 is sent as 10.
            if (point.equals("")) {
                point = String.valueOf(minbid);
            } else if (Integer.parseInt(point) < minbid) {
                point = String.valueOf(minbid);
            }

            // Rows whose final amount is "0" are left out of both arrayGame and str.
            if (!point.equals("0")) {
                sumTxt += Integer.parseInt(point);


                String game = "";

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

                if (gameModel.getGamecode().equals("DP") && gameModel.getGametype2().equals("OPEN")) {
                    game = "DOUBLE PATTI OPEN (" + gameModel.getDigit() + ")  ";
                } else if (gameModel.getGamecode().equals("DP") && gameModel.getGametype2().equals("CLOSE")) {
                    game = "DOUBLE PATTI CLOSE (" + gameModel.getDigit() + ") ";
                }


                // Pads the 1-based row number so numbers below 100 fill four characters: "5   "
                // and "12  ".
                String num;
                if ((i + 1) > 9)
                    num = (i + 1) + "  ";
                else
                    num = (i + 1) + "   ";

                // Right-aligns the amount in six characters. For example, 50 becomes four spaces
                // plus "50", and 12345 becomes one space plus "12345".
                String digit;
                if (Integer.parseInt(point) > 9999)
                    digit = " " + point;
                else if (Integer.parseInt(point) > 999)
                    digit = "  " + point;
                else if (Integer.parseInt(point) > 99)
                    digit = "   " + point;
                else if (Integer.parseInt(point) > 9)
                    digit = "    " + point;
                else
                    digit = "     " + point;
                str += num + game + digit + "\n";
            }
        }
    }

    /**
     * Recomputes both totals from gameList by summing every row's point and counting rows. Each
     * point must parse as an integer.
     */
    public void countTxt() {

        int sumTxt = 0;
        totbids = 0;
        for (int i = 0; i < gameList.size(); i++) {

            GameModel gameModel = gameList.get(i);
            String point = gameModel.getPoint();
            sumTxt += Integer.parseInt(point);
            totbids++;

        }

        totalpoints.setText(String.valueOf(sumTxt));
        totalbids.setText(String.valueOf(totbids));

    }
    private boolean checkIfExists(int digit, String type) {
        DataRow rowToCheck = new DataRow(digit, type);
        return dataList.contains(rowToCheck);
    }

    /**
     * Shows a cancelable message with one OK button that only closes it.
     */
    private void ShowDialog(String text){
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setMessage(text);
        builder1.setCancelable(true);
        builder1.setNeutralButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert11 = builder1.create();
        alert11.show();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem item = menu.findItem(R.id.credmenu1);
        // Replaces the menu item's view with a layout whose credit1 text shows the stored credit
        // string as it is.
        MenuItemCompat.setActionView(item, R.layout.menu_new);
        LinearLayout notifCount = (LinearLayout) MenuItemCompat.getActionView(item);
        credtv2 = (TextView) notifCount.findViewById(R.id.credit1);
        credtv2.setText(pref.getString("credit", "0"));
        return true;
    }


    /**
     * The toolbar's up arrow closes this screen, and other items go to the default handling.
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
     * Does the network POST off the main thread and reports back through hnd. Both posts go to the
     * same queue, so the progress dialog exists before the result runnable checks it.
     */
    class PlayTheGame extends Thread {

        /**
         * Collects the response body. It stays empty if the request fails before any line is read,
         * which the result step reports as no response.
         */
        String data = "";

        public void run() {

            hnd.post(new Runnable() {
                @Override
                public void run() {
                    prg = new ProgressDialog(DoublePattiBulk.this);
                    prg.setMessage("Loading...");
                    prg.setCancelable(false);
                    prg.show();
                }
            });

            try {

                URL url = new URL("https://bids.example/ion3/play_game.php");

                JSONObject params = new JSONObject();

                params.put("mobile", pref.getString("mobile", "0"));
                params.put("game_market", ii2.getStringExtra("id"));
                // Sends the raw text of the amount field, not the summed total or the amounts
                // already adjusted in arrayGame.
                params.put("game_points", gamepoints.getText().toString());
                params.put("user_credits", pref.getString("credit", "0"));
                params.put("user_id", pref.getString("usrid", "0"));
                params.put("authCode", "YOUR_AUTH_CODE");
                params.put("game_options",arrayGame);

                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Access-Control-Allow-Origin", "*");
                conn.setRequestProperty("Access-Control-Allow-Methods", "POST, GET, OPTIONS, PUT");
                conn.setRequestProperty("Accept", "application/json");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setDoOutput(true);

                // Writes the JSON text as bytes and closes the stream before reading, which
                // completes the request body.
                DataOutputStream os = new DataOutputStream(conn.getOutputStream());
                os.writeBytes(params.toString());

                os.flush();
                os.close();

                // Reading the response reads the whole body, and lines are joined without
                // separators, which does not matter for JSON parsing.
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
                @Override
                public void run() {
                    // The dialog is not cancelable, so it is still showing here unless the
                    // activity dismissed it; the result is handled only in that case.
                    if (prg.isShowing()) {

                        prg.dismiss();
                        if (!data.isEmpty()) {

                            try {
                                final JSONObject jsb = new JSONObject(data);
                                // A call_status of "1" counts as success and must come with a
                                // credits field; anything else shows the server's err_msg.
                                if (jsb.getString("call_status").equals("1")) {

                                    final String cred = jsb.getString("credits");

                                    AlertDialog.Builder builder1 = new AlertDialog.Builder(DoublePattiBulk.this);
                                    builder1.setMessage("Your Bid Was Successfully Submitted.");
                                    builder1.setCancelable(true);
                                    builder1.setNeutralButton("OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {

                                                    // The returned credits are written and committed
                                                    // synchronously before the screen closes, so the
                                                    // write finishes before finish runs.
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
}
