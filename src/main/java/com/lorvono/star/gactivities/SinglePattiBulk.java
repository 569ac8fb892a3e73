/*
 * Lets the user turn one tap on a digit card into twelve bids at the entered point value, list
 * those bids, and submit them to a server in one request. onCreate reads the balance and bid
 * limits from SharedPreferences and decides whether OPEN is still on offer. Each card tap is
 * checked against the limits and passed to addBid, which grows gameList, the list the adapter
 * shows, and keeps the totals in the two TextViews. Submit checks those totals, then addDat builds
 * arrayGame from gameList, and only then does PlayTheGame post it off the UI thread and report
 * back through handler.
 */
package com.lorvono.star.gactivities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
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

public class SinglePattiBulk extends AppCompatActivity {
    /**
     * Holds the current game-type picker so its item listener can dismiss it; each tap on the
     * label replaces it with a new dialog.
     */
    AlertDialog dialog;
    View dialogView;
    AlertDialog.Builder dialogBuilder;
    AlertDialog alertDialog;
    /**
     * Rebuilt by addDat and read by PlayTheGame, so addDat has to run before the thread starts or
     * stale or null options are sent.
     */
    JSONArray arrayGame;


    SharedPreferences pref;

    private TextView credtv2;
    Intent intent;
    TextView gametxt;
    EditText gamepoints;
    TextView totalbids;
    TextView totalpoints;
    Button submit;
    RecyclerView recyclerView;

    JbulkGameAdapter gameAdapter;
    ProgressDialog prg;

    boolean jodiclosed=false;


    /**
     * avlpoints is read once in onCreate and is not refreshed later; minbid and maxbid bound every
     * card tap; totbids is rewritten by countTxt.
     */
    int avlpoints, totpoints=0, totbids=0, minbid=0, maxbid=0;

    /**
     * Current game type, stamped on each new bid and used with the digit as the key in dataList.
     */
    String gcode="OPEN";



    /**
     * Row n holds the twelve three-digit strings added when card bulkd n is tapped; addBid also
     * uses the row to find that card's existing bids.
     */
    String sp0[] = {"127", "136", "145", "190", "235", "280", "370", "389", "460", "479", "569", "578"};
    String sp1[] = {"128", "137", "146", "236", "245", "290", "380", "470", "489", "560", "579", "678"};
    String sp2[] = {"129", "138", "147", "156", "237", "246", "345", "390", "480", "570", "589", "679"};
    String sp3[] = {"120", "139", "148", "157", "238", "247", "256", "346", "490", "580", "670", "689"};
    String sp4[] = {"130", "149", "158", "167", "239", "248", "257", "347", "356", "590", "680", "789"};
    String sp5[] = {"140", "159", "168", "230", "249", "258", "267", "348", "357", "456", "690", "780"};
    String sp6[] = {"123", "150", "169", "178", "240", "259", "268", "349", "358", "367", "457", "790"};
    String sp7[] = {"124", "160", "179", "250", "269", "278", "340", "359", "368", "458", "467", "890"};
    String sp8[] = {"125", "134", "170", "189", "260", "279", "350", "369", "378", "459", "468", "567"};
    String sp9[] = {"126", "135", "180", "234", "270", "289", "360", "379", "450", "469", "478", "568"};

    /**
     * Built on the main thread with the activity, so runnables posted from PlayTheGame run on the
     * UI thread.
     */
    Handler handler = new Handler();

    String[] items;

    // Bids added so far
    List<GameModel> gameList = new ArrayList<>();

    String gamename="Single Patti";
    /**
     * Stored in every GameModel as its game code; addDat checks it to pick the minimum and the
     * receipt label.
     */
    String gamecode="SP";

    String bidText="";

    private ArrayList<DigitModel> list;

    /**
     * One DataRow per digit and game type already added. contains compares with equals, so
     * checkIfExists only matches if DataRow equality covers digit and type.
     */
    private ArrayList<DataRow> dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_patti_bulk);

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar9);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        intent= getIntent();

        gametxt =(TextView)findViewById(R.id.gametxt1);
        gametxt.setSelected(true);
        gamepoints =(EditText)findViewById(R.id.pointsbulk1);
        totalbids =(TextView)findViewById(R.id.buklbids1);
        totalpoints =(TextView)findViewById(R.id.bulkpoint1);
        submit =(Button)findViewById(R.id.submitbulk1);

        recyclerView = (RecyclerView)findViewById(R.id.recyclerview1);

        TextView gm = (TextView) findViewById(R.id.gamename);
        gm.setText(intent.getStringExtra("mrname")+", "+intent.getStringExtra("gamename"));
        setTitle("");

        pref = getSharedPreferences("MyPref", MODE_PRIVATE);
        // parseInt throws if the stored credit is not integer text; "0" is used when the key is
        // absent.
        avlpoints= Integer.parseInt(pref.getString("credit", "0"));

        // List to store the data
        list = new ArrayList<>();

        dataList = new ArrayList<>();

        minbid=Integer.parseInt(pref.getString("m1", "0"));
        maxbid=Integer.parseInt(pref.getString("x1", "0"));


        // Both extras must be integer text; a missing extra makes parseInt(null) throw
        // NumberFormatException and the activity fails to start.
        int getim= Integer.parseInt(intent.getStringExtra("gtime"));
        int getop= Integer.parseInt(intent.getStringExtra("opentime"));

        // When gtime has reached opentime only CLOSE can be chosen; otherwise both are listed and
        // OPEN is the default, e.g. gtime 5 and opentime 7 give OPEN.
        if (getim >= getop) {
            jodiclosed = true;
            gcode = "CLOSE";

            items = new String[] {"CLOSE"};
        } else {
            jodiclosed = false;
            gcode = "OPEN";


           items = new String[] {"OPEN","CLOSE"};

        }


        gametxt.setText(intent.getStringExtra("mrname")+" "+gcode);



        // Tapping the label opens a list built from items, so a CLOSE-only session never offers
        // OPEN.
        gametxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LayoutInflater inflater = getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.gtype_dialog, null);

                AlertDialog.Builder builder = new AlertDialog.Builder(SinglePattiBulk.this);
                builder.setView(dialogView);
                builder.setTitle("Select Game Type");

                // Get the ListView reference and set its adapter
                ListView dialogListView = dialogView.findViewById(R.id.dialogListView);
                ArrayAdapter<String> adapter = new ArrayAdapter<>(SinglePattiBulk.this, android.R.layout.simple_list_item_1, items);
                dialogListView.setAdapter(adapter);

                // Set item click listener to handle item selection
                dialogListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Changing the type affects only bids added later; rows already in
                        // gameList keep the type they were created with.
                        String selectedItem = items[position];
                        setGtype(selectedItem);
                        // Refers to the field assigned below; the listener can only fire after
                        // show, so the field is set by then.
                        dialog.dismiss();
                    }
                });

                dialog = builder.create();
                dialog.show();
            }
        });



        // The adapter must exist before any card listener is wired, since addBid notifies it.
        setRecyclerV();

        CardView[] bulkdArray = new CardView[10];

        // Cards are looked up by resource name bulkd0 to bulkd9; if one is absent getIdentifier
        // returns 0, findViewById gives null, and setOnClickListener throws.
        for (int i = 0; i < 10; i++) {
            String cardViewID = "bulkd" + i;
            int cardViewResID = getResources().getIdentifier(cardViewID, "id", getPackageName());
            bulkdArray[i] = findViewById(cardViewResID);
            // A fresh final copy per iteration gives each listener its own digit string for
            // addBid.
            final String idd = String.valueOf(i);
            bulkdArray[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty text is refused, non-numeric text makes parseInt throw, and values
                    // outside minbid to maxbid get an error, e.g. with 10 and 1000, 5 is refused
                    // and 50 is accepted.
                    if (!gamepoints.getText().toString().equals("")) {

                        if (Integer.parseInt(gamepoints.getText().toString()) < minbid) {

                            gamepoints.setError("Minimum bid is Rs. " + minbid);
                            gamepoints.requestFocus();
                        } else if (Integer.parseInt(gamepoints.getText().toString()) > maxbid) {
                            gamepoints.setError("Maximum bid is Rs. " + maxbid);
                            gamepoints.requestFocus();
                        } else {

                            addBid(idd);

                        }
                    } else {
                        gamepoints.setError("Please enter points");
                        gamepoints.requestFocus();
                    }

                }
            });
        }


        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // totalpoints holds the running sum; zero means nothing was added, and a sum above
                // avlpoints is refused.
                if (Integer.parseInt(totalpoints.getText().toString()) < 1) {
                    ShowDialog("Add bid to play game");
                } else if (avlpoints < Integer.parseInt(totalpoints.getText().toString())) {
                    ShowDialog("You don't available points to play this game.");
                } else {
                    // addDat must finish first because the thread sends the arrayGame it builds.
                    addDat();
                    new PlayTheGame().start();

                }

            }
        });




    }


    /**
     * Only the type for later bids and the label change; existing rows and totals are left alone.
     */
    private void setGtype(String gtypet) {
       gcode= gtypet;
       gametxt.setText(intent.getStringExtra("mrname")+" "+ gtypet);
    }


    private void setRecyclerV() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares gameList, so rows added or edited here are what the adapter reads.
        gameAdapter = new JbulkGameAdapter(this, gameList,"SP", null,null,null);
        recyclerView.setAdapter(gameAdapter);
    }

    /**
     * A digit and type pair seen for the first time appends twelve rows at the entered points; a
     * repeat adds the points to those rows instead. E.g. 10 points on card 3 twice: first tap adds
     * 12 rows, totals +120 points and +12 bids; second tap makes each row 20, +120 points, bids
     * unchanged.
     */
    private void addBid(String gtxt) {

        // Stays empty for any string other than "0" to "9", in which case a new pair is recorded
        // but no rows are added.
        String[] nst = {};

        if (gtxt.equals("0")) {
            nst = sp0;
        }
        if (gtxt.equals("1")) {
            nst = sp1;
        }
        if (gtxt.equals("2")) {
            nst = sp2;
        }
        if (gtxt.equals("3")) {
            nst = sp3;
        }
        if (gtxt.equals("4")) {
            nst = sp4;
        }
        if (gtxt.equals("5")) {
            nst = sp5;
        }
        if (gtxt.equals("6")) {
            nst = sp6;
        }
        if (gtxt.equals("7")) {
            nst = sp7;
        }
        if (gtxt.equals("8")) {
            nst = sp8;
        }
        if (gtxt.equals("9")) {
            nst = sp9;
        }

        int gadtpo=0;
        int tol=0;

        // The key includes gcode, so the same card under OPEN and CLOSE yields two separate sets
        // of rows.
        boolean exists = checkIfExists(Integer.parseInt(gtxt), gcode);

        if (!exists) {
            dataList.add(new DataRow(Integer.parseInt(gtxt), gcode));

            for (int i = 0; i < nst.length; i++) {
                // Every row carries the same entered points, and gcode as its second type, which
                // the merge branch and addDat read back.
                gameList.add(new GameModel(intent.getStringExtra("id"), gcode, nst[i], gamepoints.getText().toString(), gamecode, gcode, "0",minbid));
                gadtpo+=Integer.parseInt(gamepoints.getText().toString());
                tol++;
            }

            // Only the appended range is announced, then the list scrolls to the newest row.
            if (tol > 0) {
                gameAdapter.notifyItemRangeInserted(gameList.size() - tol, tol);
                recyclerView.scrollToPosition(gameList.size() - 1);

            }

        } else {

            // Digit already added for this game type: add the points to its existing rows
            for (int i = 0; i < gameList.size(); i++) {

                GameModel gameModel = gameList.get(i);

                String dig = gameModel.getDigit();
                String gco = gameModel.getGametype2();

                if (Arrays.asList(nst).contains(dig) && gco.equals(gcode)) {

                    gameModel.setPoint(String.valueOf(Integer.parseInt(gameModel.getPoint()) + Integer.parseInt(gamepoints.getText().toString())));
                    gadtpo+=Integer.parseInt(gamepoints.getText().toString());

                }

            }

            // Updated rows can be anywhere in the list, so the whole data set is refreshed.
            gameAdapter.notifyDataSetChanged();

        }


        // Totals are read back from the TextViews, so they must always hold integer text; bids
        // rise only when rows were appended.
        int curpoi=Integer.parseInt(totalpoints.getText().toString())+gadtpo;
        totalpoints.setText(String.valueOf(curpoi));
        int curbids=Integer.parseInt(totalbids.getText().toString())+tol;
        totalbids.setText(String.valueOf(curbids));

    }



    /**
     * Rebuilds arrayGame and bidText from the whole of gameList, raising low points to a minimum
     * read from preferences and leaving out rows whose points are "0".
     */
    public void addDat() {
        bidText="";
        String point;
        arrayGame= new JSONArray();
        String no="";

        int sumTxt = 0;
        int lineNo = 1;

        for (int i = 0; i < gameList.size(); i++) {

            GameModel gameModel = gameList.get(i);

            point = gameModel.getPoint();


            // minbid is the field, so after this runs the card-tap check also uses the value read
            // under "m3".
            if (gameModel.getGamecode().equals("SP")) {
                minbid = Integer.parseInt(pref.getString("m3", "0"));
            }
            if (gameModel.getGamecode().equals("DP")) {
                minbid = Integer.parseInt(pref.getString("m3", "0"));
            }

            // Empty or too-low points are raised, e.g. minbid 10 turns "5" into "10".
            if (point.equals("")) {
                point = String.valueOf(minbid);
            } else if (Integer.parseInt(point) < minbid) {
                point = String.valueOf(minbid);
            }


            // Zero-point rows are left out of both JSON and receipt, but lineNo still advances, so
            // receipt numbers can skip.
            if(!point.equals("0")) {

                sumTxt += Integer.parseInt(point);
                String game="";

                // Each sent option carries code, type, digit and the adjusted points, not the
                // padded receipt text.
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


                if (gameModel.getGamecode().equals("SP") && gameModel.getGametype2().equals("OPEN")) {
                    game = "SINGLE PATTI OPEN (" + gameModel.getDigit() + ")  ";
                } else if (gameModel.getGamecode().equals("SP") && gameModel.getGametype2().equals("CLOSE")) {
                    game = "SINGLE PATTI CLOSE (" + gameModel.getDigit() + ") ";

                } else if (gameModel.getGamecode().equals("DP") && gameModel.getGametype2().equals("OPEN")) {
                    game = "DOUBLE PATTI OPEN (" + gameModel.getDigit() + ")  ";
                } else if (gameModel.getGamecode().equals("DP") && gameModel.getGametype2().equals("CLOSE")) {
                    game = "DOUBLE PATTI CLOSE (" + gameModel.getDigit() + ") ";

                }

                // Numbers 1 to 9 get three trailing spaces and 10 or more get two, so the label
                // column lines up for up to 99 lines.
                if (lineNo > 9) {
                    no = (lineNo) + "  ";
                } else {
                    no = (lineNo) + "   ";
                }

                // Right-align the points column
                if ((Integer.parseInt(point)) > 9999) {
                    point = " " + (point);
                } else if ((Integer.parseInt(point)) > 999) {
                    point = "  " + (point);
                } else if ((Integer.parseInt(point)) > 99) {
                    point = "   " + (point);
                } else if ((Integer.parseInt(point)) > 9) {
                    point = "    " + (point);
                } else {
                    point = "     " + (point);
                }

                // Every points field ends up six characters wide, e.g. 50 gets four leading spaces
                // and 12345 gets one.
                bidText += no + game + point + "\n";

            }

            lineNo++;

        }



    }


    /**
     * Recomputes both totals from every row, counting one bid per row; each point must be integer
     * text or parseInt throws.
     */
    public void countTxt() {
        String point;
        int sumTxt = 0;
        totbids=0;

        for (int i = 0; i < gameList.size(); i++) {

            GameModel gameModel = gameList.get(i);

            point = gameModel.getPoint();


            sumTxt += Integer.parseInt(point);
            totbids+=1;

        }


        totalpoints.setText(String.valueOf(sumTxt));
        totalbids.setText(String.valueOf(totbids));

    }

    /**
     * Builds a throwaway DataRow only to compare against dataList.
     */
    private boolean checkIfExists(int digit, String type) {
        DataRow rowToCheck = new DataRow(digit, type);

        return dataList.contains(rowToCheck);
    }


    /**
     * Shows a cancelable message with a single OK button that just closes it.
     */
    private void ShowDialog(String ss){
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setMessage(ss);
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
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        // The credit shown comes from the stored preference at menu creation and is not updated
        // afterwards.
        MenuItem mi = menu.findItem(R.id.credmenu1);
        MenuItemCompat.setActionView(mi, R.layout.menu_new);

        LinearLayout ll = (LinearLayout) MenuItemCompat.getActionView(mi);
        credtv2 = (TextView) ll.findViewById(R.id.credit1);
        credtv2.setText(pref.getString("credit", "0"));

        return true;
    }



    // Handling menu item selection
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // here we use switch statement to handle particular operations.
        switch (item.getItemId()) {

            // When user clicks on Up-button on the Action Bar
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Runs the network request off the UI thread; all dialog work is posted to handler, and data
     * collects the response body.
     */
    class PlayTheGame extends Thread {
        String data = "";

        @Override
        public void run() {

            // Both runnables go through the same handler queue in order, so prg is assigned before
            // the second one reads it.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    prg = new ProgressDialog(SinglePattiBulk.this);
                    prg.setMessage("Loading...");
                    prg.setCancelable(false);

                    prg.show();

                }
            });

            try {
                URL url = new URL("https://game-server.example/ion3/play_game.php");
                JSONObject postData = new JSONObject();
                // game_points is the text box value at send time, not the summed total; the bids
                // themselves travel in game_options.
                postData.put("mobile", pref.getString("mobile", "0"));

                postData.put("game_market", intent.getStringExtra("id"));
                postData.put("game_points", gamepoints.getText().toString());
                postData.put("user_credits", pref.getString("credit", "0"));
                postData.put("user_id", pref.getString("usrid", "0"));
                postData.put("authCode", "YOUR_AUTH_CODE");
                postData.put("game_options", arrayGame);



                // Body is written as JSON and a JSON reply is requested.
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Access-Control-Allow-Origin", "*");
                conn.setRequestProperty("Access-Control-Allow-Methods", "POST, GET, OPTIONS, PUT");

                conn.setRequestProperty("Accept","application/json");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setDoOutput(true);
                DataOutputStream os = new DataOutputStream(conn.getOutputStream());
                os.writeBytes(postData.toString());
                os.flush();
                os.close();

                // For an error status getInputStream throws IOException, which is caught and
                // leaves data empty, so the user sees the no-response message.
                InputStream inps = conn.getInputStream();
                BufferedReader bfr = new BufferedReader(new InputStreamReader(inps));
                String line;
                while ((line = bfr.readLine()) != null) {
                    data += line;
                }

            } catch (MalformedURLException e1) {
                e1.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The progress dialog cannot be cancelled, so this normally holds and the
                    // result is handled only once.
                    if (prg.isShowing()) {
                        prg.dismiss();

                        if (!data.isEmpty()){


                            try {
                                JSONObject jsb=new JSONObject(data);

                                // On call_status "1" the returned credits are saved under
                                // "credit3" when OK is pressed, and the activity then closes.
                                if(jsb.getString("call_status").equals("1")) {

                                    final String cred=jsb.getString("credits");

                                    AlertDialog.Builder builder1 = new AlertDialog.Builder(SinglePattiBulk.this);
                                    builder1.setMessage("Your Bid Was Successfully Submitted.");
                                    builder1.setCancelable(true);
                                    builder1.setNeutralButton(
                                            "OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    final SharedPreferences.Editor editor = pref.edit();
                                                    editor.putString("credit3", cred);
                                                    editor.commit();

                                                    dialog.cancel();
                                                    finish();
                                                }
                                            });

                                    AlertDialog alert11 = builder1.create();
                                    alert11.show();

                                }
                                else {
                                    // If err_msg is missing the JSONException is only printed and
                                    // no dialog appears.
                                    ShowDialog(jsb.getString("err_msg"));
                                }

                            } catch (JSONException e) {

                                e.printStackTrace();
                            }

                        } else {
                            // Any failure that left data empty, whether network, URL or JSON
                            // building, ends here.
                            ShowDialog("No response from server. Please check your internet and try again.");
                        }

                    }
                }
            });

        }
    }

}
