/*
 * Lets the user build a list of single-digit bids for one market session (OPEN or CLOSE), keeps
 * running totals on screen, and submits all bids in one JSON POST. onCreateView reads the
 * launching intent's extras and the "MyPref" preferences, then uses them to choose the sessions on
 * offer. It also wires the session picker, the add-bid button and the submit button. Added bids go
 * into gameList, which the adapter renders directly. On submit, addDat must fill arrayGame before
 * PlayTheGame starts, because the thread only reads that field; the thread's Handler posts run all
 * dialog work on the main thread.
 */
package com.lorvono.star.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SingleEasy extends Fragment {

    TextView gtype, gamedate;
    EditText gamepoints, jodidigit;
    Button addbid, submit;
    RecyclerView recyclerView;
    JbulkGameAdapter gameAdapter;
    private ArrayList<DigitModel> list;
    private TextView totalpoints, totalbids, credtv2;
    SharedPreferences pref;
    Intent ii2;
    AlertDialog dialog;
    String[] items;
    ProgressDialog prg;
    /**
     * Bid limits come from the "m1" and "x1" preferences. Both default to 0, and with a max of 0
     * every positive bid is rejected by the add-bid check.
     */
    int minbid = 0, maxbid = 0;
    List<GameModel> gameList = new ArrayList<>();
    /**
     * gamename and gamecode are fixed and copied into every GameModel. str collects the text
     * summary that addDat builds.
     */
    String gamename = "Single", gamecode = "SK", str = "";
    JSONArray arrayGame;
    Handler hnd = new Handler();
    /**
     * totbids mirrors the number of bids shown. avlpoints is the stored credit, checked only when
     * the bids are submitted.
     */
    int totbids = 0, avlpoints;
    boolean jodiclosed = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_single_easy, container, false);
        ii2 = getActivity().getIntent();
        gamepoints = view.findViewById(R.id.easypoint);
        gtype = view.findViewById(R.id.gametxt1);
        jodidigit = (EditText) view.findViewById(R.id.easyank);
        totalbids = (TextView) view.findViewById(R.id.buklbids1);
        totalpoints = (TextView) view.findViewById(R.id.bulkpoint1);
        submit = (Button) view.findViewById(R.id.submitbulk1);
        addbid = (Button) view.findViewById(R.id.addbid);
        recyclerView = view.findViewById(R.id.recyclerview1);
        gamedate = view.findViewById(R.id.gamedate1);
        Date currentDate = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String formattedDate = dateFormat.format(currentDate);
        gamedate.setText(formattedDate);
        pref = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // These preferences are stored as strings and parsed here, so each must hold an integer or
        // parseInt throws.
        avlpoints = Integer.parseInt(pref.getString("credit","0"));
        minbid = Integer.parseInt(pref.getString("m1","0"));
        maxbid = Integer.parseInt(pref.getString("x1","0"));
        int getim, getop;

        // Both extras must be integer strings. For example, gtime 15 and opentime 12 give 15 >=
        // 12, so only CLOSE is offered; gtime 9 keeps OPEN selectable and preselected.
        getim = Integer.parseInt(ii2.getStringExtra("gtime"));
        getop = Integer.parseInt(ii2.getStringExtra("opentime"));
        if(getim >= getop){
            jodiclosed = true;
            items = new String[]{"CLOSE"};
            gtype.setText("CLOSE");
        }
        else{
            jodiclosed = false;
            items = new String[]{"OPEN","CLOSE"};
            gtype.setText("OPEN");
        }
        list = new ArrayList<>();

        // Tapping the session label opens a list built from items. The chosen entry becomes the
        // label text, which new bids copy as their type and addDat reads for its summary labels.
        gtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Create the dialog


                View dialogView = getLayoutInflater().inflate(R.layout.gtype_dialog, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setView(dialogView);
                builder.setTitle("Select Game Type");

                ListView dialogListView = dialogView.findViewById(R.id.dialogListView);
                ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items);
                dialogListView.setAdapter(adapter);

// Use the method on item click
                dialogListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String selectedItem = items[position];
                        setGtype(selectedItem);
                        // The dialog field is assigned below before the dialog is shown, so it
                        // refers to the dialog the click came from.
                        dialog.dismiss();
                    }
                });

                dialog = builder.create();
                dialog.show();

            }
        });
        // The adapter must exist before any bid is added, because the add-bid handler notifies it
        // directly.
        setRecyclerV();


        addbid.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The checks run in order: empty digit, empty points, below minimum, above
                // maximum. Only the first failing field gets an error. Points are parsed as an
                // int, so the field is expected to hold only digits.
                if (jodidigit.getText().toString().equals("")) {
                    jodidigit.setError("Please enter single digit");
                    jodidigit.requestFocus();
                } else if (gamepoints.getText().toString().equals("")) {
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
                 else {
                    // Each bid records the market id extra, the fixed name and code, the entered
                    // digit and points, the current session label, "0", and the current minimum.
                    gameList.add(new GameModel(ii2.getStringExtra("id"),gamename, jodidigit.getText().toString(), gamepoints.getText().toString(), gamecode,gtype.getText().toString(),"0",minbid));
                    gameAdapter.notifyItemInserted(gameList.size() - 1);
                    recyclerView.scrollToPosition(gameList.size() - 1);
                    // The total is updated by adding to the number already displayed, not by
                    // recounting. For example, 50 shown plus a new 20 gives 70. This relies on
                    // totalpoints starting as integer text.
                    int tpoit = Integer.parseInt(gamepoints.getText().toString()) + Integer.parseInt(String.valueOf(totalpoints.getText()));
                    totbids++;
                    totalpoints.setText(String.valueOf(tpoit));
                    totalbids.setText(String.valueOf(totbids));
                    gamepoints.setText("");
                    jodidigit.setText("");
                }
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A submission needs a total of at least 1 and no more than the stored credit. A
                // total of 300 against 250 credits shows the refusal dialog.
                if (Integer.parseInt(totalpoints.getText().toString()) < 1) {
                    ShowDialog("Add bid to play game");
                } else if (avlpoints <Integer.parseInt(totalpoints.getText().toString())) {
                    ShowDialog("You don't available points to play this game.");
                } else {
                    // addDat runs synchronously here so arrayGame is complete before the thread
                    // reads it.
                    addDat();
                    new PlayTheGame().start();
                }

            }
        });

        return view;
    }

    private void setGtype(String gtypet){
        gtype.setText(gtypet);
    }


    /**
     * The adapter holds the same gameList instance, so changes made through this fragment show up
     * once the adapter is notified. The fragment itself is also passed to the adapter, along with
     * the "SEasy" mode string.
     */
    private void setRecyclerV() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        gameAdapter = new JbulkGameAdapter(getContext(), gameList, "SEasy", SingleEasy.this,null,null);
        recyclerView.setAdapter(gameAdapter);
    }


    /**
     * Rebuilds both totals from scratch by summing every bid's points, unlike the running update
     * in the add-bid handler. An empty list shows 0 points and 0 bids. Each point string must
     * parse as an int.
     */
    public void countTxt() {
        GameModel gameModel;
        int sumTxt = 0;
        totbids = 0;
        for (int i = 0; i < gameList.size(); i++) {
            gameModel = gameList.get(i);
            String point = gameModel.getPoint();
            sumTxt += Integer.parseInt(point);
            totbids++;
        }
        totalpoints.setText(String.valueOf(sumTxt));
        totalbids.setText(String.valueOf(totbids));
    }

    /**
     * Turns gameList into arrayGame for the request and a numbered, column-aligned summary in str.
     * sumTxt is accumulated along the way but not stored.
     */
    public void addDat() {
        GameModel gameModel;
        int sumTxt = 0;
        String game = "";
        int ii = 1;
        str = "";
        arrayGame = new JSONArray();
        for (int i = 0; i < gameList.size(); i++) {
            gameModel = gameList.get(i);
            String point = gameModel.getPoint();
            // The minimum is re-read on every pass. An empty point or one below the minimum is
            // raised to it, so with a minimum of 10 a "5" is sent as "10".
            minbid = Integer.parseInt(pref.getString("m1","0"));
            if(point.equals(""))
                point = String.valueOf(minbid);
            else{
                if(Integer.parseInt(point) < minbid)
                    point = String.valueOf(minbid);
            }
            // A point of "0" is left out of both outputs. ii still advances, so summary numbering
            // keeps following list positions and leaves gaps.
            if(point.equals("0")) {
                ii++;
                continue;
            }
            sumTxt += Integer.parseInt(point);
            game = "";
            JSONObject objp = new JSONObject();
            try {
                // One JSON object is built per bid. A JSONException only skips that object; the
                // summary line is still added.
                objp.put("gamecode", gameModel.getGamecode());
                objp.put("gametype", gameModel.getGametype2());
                objp.put("digit", gameModel.getDigit());
                objp.put("point", point);
                arrayGame.put(objp);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The label uses the intent's gamecode and the current session label, not each bid's
            // stored type. Any code other than "SK" leaves game empty.
            if (ii2.getStringExtra("gamecode").equals("SK") && gtype.getText().toString().equals("OPEN")) {
                game = "SINGLE OPEN (" + gameModel.getDigit() + ")          ";
            }
            else if (ii2.getStringExtra("gamecode").equals("SK") && gtype.getText().toString().equals("CLOSE")) {
                game = "SINGLE CLOSE (" + gameModel.getDigit() + ")         ";
            }
            String num,digit;
            // Numbers above 9 get one space fewer, so the columns line up for up to two-digit
            // positions.
            if(ii > 9)
                num = ii+"  ";
            else
                num = ii+"   ";

            // Points are right-aligned to six characters. For example, 250 becomes three spaces
            // plus "250", and 12345 gets one leading space.
            if(Integer.parseInt(point) > 9999)
                digit = " "+point;
            else if(Integer.parseInt(point) > 999)
                digit = "  "+point;
            else if(Integer.parseInt(point) > 99)
                digit = "   "+point;
            else if(Integer.parseInt(point) > 9)
                digit = "    "+point;
            else
                digit = "     "+point;
            str = str+num+game+digit+"\n";
            ii++;

        }

    }

    private void ShowDialog(String text) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext());
        builder1.setMessage(text);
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

    /**
     * Sends the prepared bids off the main thread. hnd was created with the fragment, so its posts
     * run on the main thread, where the dialogs can safely be shown. data collects the raw
     * response body.
     */
    class PlayTheGame extends Thread {
        String data = "";

        public void run() {
            // The progress dialog is posted rather than shown directly because this code runs on
            // the worker thread.
            hnd.post(new Runnable() {
                public void run() {
                    prg = new ProgressDialog(getContext());
                    prg.setMessage("Loading...");
                    prg.setCancelable(false);
                    prg.show();
                }
            });
            try {
                URL url = new URL("https://api.example/ion3/play_game.php");

                // The body combines stored user details, the market id extra, the displayed total,
                // and arrayGame from addDat.
                JSONObject params = new JSONObject();
                params.put("mobile", pref.getString("mobile", "0"));
                params.put("game_market", ii2.getStringExtra("id"));
                params.put("game_points", totalpoints.getText().toString());
                params.put("user_credits", pref.getString("credit", "0"));
                params.put("user_id", pref.getString("usrid", "0"));
                params.put("authCode", "YOUR_AUTH_CODE");
                params.put("game_options", arrayGame);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");

                conn.setRequestProperty("Access-Control-Allow-Origin", "*");
                conn.setRequestProperty("Access-Control-Allow-Methods", "POST, GET, OPTIONS, PUT");
                conn.setRequestProperty("Accept", "application/json");
                conn.setRequestProperty("Content-Type", "application/json");


                //here add json content
                conn.setDoOutput(true);
                DataOutputStream os = new DataOutputStream(conn.getOutputStream());
                os.writeBytes(params.toString());
                os.flush();
                os.close();
                // read the response
                InputStream inps = conn.getInputStream();
                BufferedReader bfr = new BufferedReader(new InputStreamReader(inps));
                String line;
                // Response lines are joined without separators, which is enough for a single JSON
                // document.
                while ((line = bfr.readLine()) != null)
                    data += line;
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            hnd.post(new Runnable() {
                public void run() {
                    // Results are handled only while the progress dialog is still showing, and
                    // that dialog is dismissed first.
                    if (prg.isShowing()) {
                        prg.dismiss();

                        if (!data.isEmpty()) {
                            try {
                                JSONObject jsb = new JSONObject(data);
                                // A call_status of "1" shows a confirmation. Pressing OK saves the
                                // returned credits under "credit3" and closes the activity. Any
                                // other status shows the server's err_msg.
                                if (jsb.getString("call_status").equals("1")) {
                                    String cred = jsb.getString("credits");
                                    AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext());
                                    builder1.setMessage("Your Bid Was Successfully Submitted.");
                                    builder1.setCancelable(true);
                                    builder1.setNeutralButton("OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    SharedPreferences.Editor editor4 = pref.edit();
                                                    editor4.putString("credit3", cred);
                                                    editor4.commit();
                                                    dialog.cancel();
                                                    getActivity().finish();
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
