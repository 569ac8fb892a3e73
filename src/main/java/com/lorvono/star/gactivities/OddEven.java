/*
 * Lets the user stake the same points on every odd digit or every even digit of a market and send
 * those bids to a server. onCreate reads the balance and bid limits from the MyPref preferences,
 * uses the intent's times to decide whether OPEN is still offered, and wires the buttons. The add
 * button rebuilds gameList with one GameModel per digit of the chosen set, and the recycler
 * adapter displays it. Submit checks the total against the balance, then addDat turns gameList
 * into the arrayGame JSON and a text summary, and only after that does PlayTheGame post arrayGame
 * on a background thread. That thread does its UI work through the Handler hnd.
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
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.star.R;
import com.lorvono.star.adapters.JbulkGameAdapter;
import com.lorvono.star.models.GameModel;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OddEven extends AppCompatActivity {
    EditText gamepoints;
    Button addbid, submit;
    TextView gtype;
    JbulkGameAdapter gameAdapter;
    RecyclerView recyclerView;
    TextView totalbids;
    TextView totalpoints;
    /**
     * Inclusive bounds for one bid, read from the m1 and x1 preferences; both are 0 when a key is
     * absent.
     */
    int minbid=0;
    int maxbid=0;
    /**
     * Rebuilt by addDat on every submit and sent as game_options, so it must be filled before
     * PlayTheGame starts.
     */
    JSONArray arrayGame;
    TextView gamedate;
    /**
     * Handed to the adapter in setRecyclerV, so it is cleared and refilled in place and announced
     * with notifyDataSetChanged instead of being replaced.
     */
    List<GameModel> gameList = new ArrayList<>();
    String gamename ="Single";
    String gamecode="SK";
    /**
     * Text summary built by addDat, one padded line per sent bid; it is reset at the start of each
     * call.
     */
    String str="";
    /**
     * hnd is created when the activity is constructed on the main thread, so runnables posted to
     * it from PlayTheGame run on the UI thread in the order they were posted.
     */
    ProgressDialog prg;  Handler hnd=new Handler();
    int totbids = 0;
    /**
     * Balance read once in onCreate and used by the submit check; it is not re-read after a bid is
     * placed.
     */
    int avlpoints;
    /**
     * Choices listed by the game-type dialog: both OPEN and CLOSE before the open time, only CLOSE
     * after it.
     */
    String[] items;  AlertDialog dialog;
    boolean jodiclosed=false;
    SharedPreferences pref;
    private TextView credtv2; RadioButton oddbtn, evenbtn;
    Intent ii2;
    /**
     * The digit sets that can be staked; choosing odd or even places one bid of the entered points
     * on each of its five digits.
     */
    String[] oddstr={"1","3","5","7","9"};
    String[] evenstr={"0","2","4","6","8"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_odd_even);
        gamepoints=findViewById(R.id.pointsbulk1);
        gtype=findViewById(R.id.gametxt1);
        totalbids=findViewById(R.id.buklbids1);
        totalpoints=findViewById(R.id.bulkpoint1);
        submit=findViewById(R.id.submitbulk1);
        addbid=findViewById(R.id.addbid);
        recyclerView=findViewById(R.id.recyclerview1);
        oddbtn=findViewById(R.id.oddrad1);
        evenbtn=findViewById(R.id.evenrad1); gamedate=findViewById(R.id.gamedate1);
        // Each click clears the other button, so at most one digit set is selected at a time.
        oddbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                evenbtn.setChecked(false);
                oddbtn.setChecked(true);
            }
        });
        evenbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                oddbtn.setChecked(false);
                evenbtn.setChecked(true);
            }
        });

        //get current date
        Date currentDate = new Date();
        // Shows today's date as day-month-year in the device locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String formattedDate = dateFormat.format(currentDate);
        gamedate.setText(formattedDate);
        pref=getSharedPreferences("MyPref",MODE_PRIVATE);
        // Preferences store these as strings, so a value that isn't a number makes parseInt throw
        // here. An absent key gives 0; with no x1 value, every nonzero entry is over maxbid and is
        // rejected.
        avlpoints=Integer.parseInt(pref.getString("credit","0"));
        minbid=Integer.parseInt(pref.getString("m1","0"));
        maxbid=Integer.parseInt(pref.getString("x1","0"));
        ii2=getIntent();
        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbar9);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        TextView gm=findViewById(R.id.gamename);
        // Header text joins the market name and game name passed in the intent.
        gm.setText(ii2.getStringExtra("mrname")+", "+ii2.getStringExtra("gamename"));
        setTitle("");
        //for ODD and EVEN closed or not
        int getim=Integer.parseInt(ii2.getStringExtra("gtime"));
        int getop=Integer.parseInt(ii2.getStringExtra("opentime"));
        if(getim >= getop){
            jodiclosed=true;
            items = new String[]{"CLOSE"};
            gtype.setText("CLOSE");
        }
        else{
            jodiclosed=false;
            items = new String[]{"OPEN","CLOSE"};
            gtype.setText("OPEN");
        }

        gtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds a new dialog listing items; the choice only changes the
                // OPEN/CLOSE label.
                View dialogView = getLayoutInflater().inflate(R.layout.gtype_dialog, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(OddEven.this);
                builder.setView(dialogView);
                builder.setTitle("Select Game Type");
                ListView dialogListView = dialogView.findViewById(R.id.dialogListView);
                ArrayAdapter<String> adapter = new ArrayAdapter<>(OddEven.this,
                        android.R.layout.simple_list_item_1, items);
                dialogListView.setAdapter(adapter);

                dialogListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Handle item click
                        String selectedItem = items[position];
                        setGtype(selectedItem);
                        // dialog refers to the field assigned just below; a row can only be
                        // clicked after show(), so the field is set by then.
                        dialog.dismiss();
                    }
                });

                dialog = builder.create();
                dialog.show();
            }
        });
        setRecyclerV();



        //add list
        addbid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty check comes first because parseInt on an empty string would throw.
                if(gamepoints.getText().toString().equals("")){
                    gamepoints.setError("Please enter points.");
                    gamepoints.requestFocus();
                }
                else if(Integer.parseInt(gamepoints.getText().toString()) < minbid){
                    gamepoints.setError("Minimum bid is "+minbid+" rs.");
                    gamepoints.requestFocus();
                }
                else if(Integer.parseInt(gamepoints.getText().toString()) > maxbid){
                    gamepoints.setError("Maximum bid is "+maxbid+" rs.");
                    gamepoints.requestFocus();
                }
                else{
                    // Starts empty, so with neither button checked the loop adds nothing. Even is
                    // tested second, so it would win if both were checked.
                    String[] nst=new String[0];
                    if(oddbtn.isChecked()){
                        nst=oddstr;
                    }if(evenbtn.isChecked()){
                        nst=evenstr;
                    }
                    int tol=0;
                    int  tpoit=0;int bids=0;
                    // Each add replaces the earlier bids instead of appending. For example, 20
                    // points on odd gives five rows of 20, showing 100 points and 5 bids.
                    gameList.clear();
                    for(int i=0;i<nst.length;i++){
                        // The current OPEN/CLOSE label is copied into each row, so changing the
                        // type afterwards only takes effect after pressing add again.
                        gameList.add(new GameModel(ii2.getStringExtra("id"), gtype.getText().toString(), nst[i],gamepoints.getText().toString(), gamecode,gtype.getText().toString(),"0",minbid));
                        tpoit=tpoit+Integer.parseInt(gamepoints.getText().toString());
                        tol++;
                        bids+=1;
                    }
                    if(tol > 0){
                        gameAdapter.notifyDataSetChanged();
                    }
                    totalpoints.setText(String.valueOf(tpoit));
                    totalbids.setText(String.valueOf(bids));
                }
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the total last written by add or countTxt; a total below 1 means no bid was
                // added.
                if(Integer.parseInt(totalpoints.getText().toString()) < 1){
                    ShowDialog("Add bid to play game");
                }else{
                    // Compared with the balance read at startup, not with a fresh value.
                    if(avlpoints < Integer.parseInt(totalpoints.getText().toString())){
                        ShowDialog("You don't available points to play this game.");
                    }else{
                        // addDat must fill arrayGame before the thread that sends it starts.
                        addDat();
                        new PlayTheGame().start();
                    }
                }

            }
        });
    }

    private void setGtype(String gtypet) {
        gtype.setText(gtypet);
    }

    private void setRecyclerV() {
        // set a LinearLayoutManager to handle Android
        // RecyclerView behavior
        recyclerView.setHasFixedSize(true);
        // The adapter gets gameList itself along with the "ODD" label; the remaining arguments are
        // null.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // create an Object for Adapter
        gameAdapter = new JbulkGameAdapter(this, gameList,"ODD",null,null,null);
        // set the adapter object
        // to the Recyclerview
        recyclerView.setAdapter(gameAdapter);
    }

    //counttxt
    public void countTxt(){
        // Recomputes both totals from gameList. Each row's point string must parse as an int. For
        // example, five rows of 20 give 100 points and 5 bids.
        int sumTxt=0;
        totbids=0;
        for (int i = 0; i < gameList.size(); i++) {
            GameModel gameModel= gameList.get(i);
            String point=gameModel.getPoint();
            sumTxt=sumTxt+Integer.parseInt(point);
            totbids=totbids+1;
        }
        totalpoints.setText(String.valueOf(sumTxt));
        totalbids.setText(String.valueOf(totbids));
    }

    /**
     * Walks gameList and builds arrayGame and str. An empty point becomes minbid, and a point
     * below minbid is raised to it; minbid is re-read from m1 on every row. With minbid 10, a row
     * of 5 is sent as 10. A row whose point ends as "0" is skipped, but ii still advances, so
     * serial numbers follow row positions.
     */
    public void addDat() {
        int sumTxt = 0;
        int ii=1;
        str="";
        arrayGame=new JSONArray();
        for (int i = 0; i < gameList.size(); i++) {
            GameModel gameModel = gameList.get(i);
            String point = gameModel.getPoint();
            minbid=Integer.parseInt(pref.getString("m1","0"));
            if(point.equals("")){
                point=String.valueOf(minbid);
            }else{
                if(Integer.parseInt(point) < minbid){
                    point= String.valueOf(minbid);
                }
            }
            if(!point.equals("0")){
                sumTxt = sumTxt + Integer.parseInt(point);
                // A JSONException while filling objp is only printed, and the summary line is
                // still added.
                String stri= ""; JSONObject objp=new JSONObject();
                try {
                    objp.put("gamecode",gameModel.getGamecode());
                    objp.put("gametype",gameModel.getGametype2());
                    objp.put("digit",gameModel.getDigit());
                    objp.put("point",point);
                    arrayGame.put(objp);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //game name
                if (ii2.getStringExtra("gamecode").equals("SK") && gtype.getText().toString().equals("OPEN")) {
                    stri = "SINGLE OPEN ("+gameModel.getDigit()+")          ";
                } else if (ii2.getStringExtra("gamecode").equals("SK") && gtype.getText().toString().equals("CLOSE")) {
                    stri = "SINGLE CLOSE ("+gameModel.getDigit()+")         ";
                }


                //srno adjustment
                String srno ="";
                // Pads the serial number so the columns line up: 3 gets three trailing spaces, 12
                // gets two.
                if (ii > 9) {
                    srno = ii+ "  ";
                } else {
                    srno = ii + "   ";
                }
                //pint adjustment
                String pointText="";
                // Right-aligns the point in six characters. For example, 20 gets four leading
                // spaces and 15000 gets one. Values of six or more digits get one space and
                // overflow the column.
                if (Integer.parseInt(point) > 9999) {
                    pointText = " " + point;
                }else if(Integer.parseInt(point) > 999){
                    pointText = "  " + point;
                }else if(Integer.parseInt(point) > 99){
                    pointText = "   " + point;
                }else if(Integer.parseInt(point) > 9){
                    pointText = "    " + point;
                }else{
                    pointText = "     " + point;
                }
                str = str + srno +stri+pointText+ "\n";
            }
            ii++;
        }
    }

    //show dialog
    private void ShowDialog(String msg) {
        // Plain message box with a single OK button that only closes it.
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setMessage(msg);
        builder1.setCancelable(true);
        builder1.setNeutralButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    //menu showing the user's credit
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Swaps the credit item's view for the menu_new layout and shows the stored credit string
        // exactly as saved.
        MenuItem item=menu.findItem(R.id.credmenu1) ;
        MenuItemCompat.setActionView(item,R.layout.menu_new);
        LinearLayout notifCount=(LinearLayout)MenuItemCompat.getActionView(item);
        credtv2=(TextView)notifCount.findViewById(R.id.credit1);
        credtv2.setText(pref.getString("credit","0"));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes this screen instead of navigating to a parent.
            case android.R.id.home:
                this.finish();  // close this activity as oppose to navigating up
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    // -------------------playthegamed----------------------
    class PlayTheGame extends Thread {
        /**
         * Collects the response body. It stays empty if any exception occurs, and the result step
         * then reports that there was no response.
         */
        String data = "";

        public void run() {
            // The progress dialog is created through hnd because this method runs off the UI
            // thread.
            hnd.post(new Runnable() {
                public void run() {
                    prg=new ProgressDialog(OddEven.this);
                    prg.setMessage("Loading...");
                    prg.setCancelable(false);
                    prg.show();
                }
            });
            try {
                URL url = new URL("https://api.example/ion3/play_game.php");
                JSONObject postData = new JSONObject();
                postData.put("mobile",pref.getString("mobile","0"));
                postData.put("game_market",ii2.getStringExtra("id"));
                // game_points carries the per-digit amount typed in the field; the per-digit bids
                // themselves travel in game_options.
                postData.put("game_points",gamepoints.getText().toString());
                postData.put("user_credits",pref.getString("credit","0"));
                postData.put("user_id",pref.getString("usrid","0"));
                postData.put("authCode","YOUR_AUTH_CODE");
                postData.put("game_options",arrayGame);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Access-Control-Allow-Origin", "*");
                conn.setRequestProperty("Access-Control-Allow-Methods", "POST, GET, OPTIONS, PUT");
                conn.setRequestProperty("Accept", "application/json");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setDoOutput(true);
                // The JSON body is written to the request stream and closed before the response is
                // read, which completes the POST.
                DataOutputStream os = new DataOutputStream(conn.getOutputStream());
                os.writeBytes(postData.toString());
                os.flush();
                os.close();
                // getInputStream throws IOException for an HTTP error status, so those cases also
                // leave data empty.
                InputStream inps = conn.getInputStream();
                BufferedReader bfr = new BufferedReader(new InputStreamReader(inps));
                // Lines are joined without separators, which is enough for a single JSON object.
                String line; while ((line = bfr.readLine()) != null) {
                    data +=line;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // hnd runs posts in order, so prg already exists from the first post. The result is
            // only handled while that dialog is still showing.
            hnd.post(new Runnable() {
                public void run() {
                    if (prg.isShowing()) {
                        prg.dismiss();
                        if (!data.isEmpty()) {
                            try {
                                JSONObject jsb = new JSONObject(data);
                                // A call_status of "1" means success. The returned credits are
                                // saved under credit3 only when OK is pressed, which also closes
                                // the screen. Any other status shows err_msg. A JSON parse failure
                                // here is only printed, so the user sees no message.
                                if (jsb.getString("call_status").equals("1")) {
                                    String cred = jsb.getString("credits");
                                    AlertDialog.Builder builder1 = new AlertDialog.Builder(OddEven.this);
                                    builder1.setMessage("Your Bid Was Successfully Submitted.");
                                    builder1.setCancelable(true);
                                    builder1.setNeutralButton("OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    SharedPreferences.Editor editor = pref.edit();
                                                    editor.putString("credit3", cred);
                                                    editor.commit();
                                                    dialog.cancel();finish();
                                                }
                                            });
                                    AlertDialog alert11 = builder1.create();
                                    alert11.show();
                                }
                                else{
                                    ShowDialog(jsb.getString("err_msg"));
                                }
                            }
                            catch (JSONException e) {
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
