/*
 * Shows a market's result rows with a live per-row countdown, and lets the user switch markets
 * through an autocomplete box. A background fetchData thread posts the request and parses the rows
 * and the market list into its own fields. It then hands them to one posted main-thread step,
 * which swaps them into dataModels, aList and arrayList, refreshes both adapters and restarts the
 * one-second countdown in setRtime. The chosen market (mrid, mrn) is shared state: picking a name
 * sets it and starts a new load. onPause and onResume use the loaded flag to reload once when the
 * screen returns.
 */
package com.lorvono.star.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import com.lorvono.star.R;
import com.lorvono.star.adapters.StrChartAdapter;
import com.lorvono.star.models.StrResModel;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaySline extends AppCompatActivity {

    ListView lv;
    /**
     * hnd carries fetchData's dialog and result steps onto the main thread. handler carries only
     * the countdown tick, so setRtime can clear it without touching a pending load.
     */
    Handler hnd = new Handler();
    private StrChartAdapter cadp;
    SharedPreferences pref;
    TextView credtv, txt2, ratetxt;
    String status;
    Button bidhis, winhis, reschart;
    ArrayList<StrResModel> dataModels;
    final Handler handler = new Handler();
    /**
     * One map per market with id, name, churl and closed, kept in the same order as arrayList,
     * which holds only the names the dropdown shows.
     */
    List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
    ArrayList<String> arrayList = new ArrayList<>();
    String newpoint = "0";
    AutoCompleteTextView mrtxt;
    ArrayAdapter<String> arrayAdapter;
    /**
     * loaded is set by onPause and checked by onResume, so a reload runs only when returning after
     * a pause, not on the first resume after onCreate's own load.
     */
    boolean loaded = false, menuCr = false;
    /**
     * Written by the background thread and read by the posted step, which shows it in ratetxt.
     */
    String utype = "", mrid = "", mrn = "", rtxt = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_sline);
        Toolbar toolbar = findViewById(R.id.toolbar9);
        setSupportActionBar(toolbar);

        pref = getSharedPreferences("MyPref",MODE_PRIVATE);
        status = pref.getString("status", "pending");
        utype = pref.getString("utype","0");
        newpoint="0";
        reschart = findViewById(R.id.reschart1);
        mrtxt = findViewById(R.id.smrname1);
        ratetxt = findViewById(R.id.ratetxt1);
        arrayAdapter = new ArrayAdapter<>(this,R.layout.spin_list_item,arrayList);
        mrtxt.setAdapter(arrayAdapter);
        mrtxt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the dropdown's entries, which the typed text may have filtered.
                // Names are added to arrayList in the same loop and order as aList, so the picked
                // name's index in arrayList is its market's index in aList.
                HashMap<String, String> temp_list = aList.get(arrayList.indexOf(arrayAdapter.getItem(position)));
                mrid = temp_list.get("id");
                mrn = temp_list.get("name");
                new fetchData().start();
            }
        });

        reschart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ch = new Intent(PlaySline.this,SResChart.class);
                ch.putExtra("mrname","RESULT CHARTS");
                // fetchData stores a chart URL under schart_url whenever the server sends one; the
                // fixed address is used only until that has happened.
                String schartUrl = pref.getString("schart_url", "");
                if (schartUrl == null || schartUrl.isEmpty()) {
                    schartUrl = "https://app.example/ion3/schart.php";
                }
                ch.putExtra("charturl", schartUrl);
                startActivity(ch);
            }
        });

        dataModels= new ArrayList<>();
        lv = findViewById(R.id.listview1);
        // The adapter holds dataModels itself, so later loads change that list in place and call
        // notifyDataSetChanged instead of building a new adapter.
        cadp= new StrChartAdapter(dataModels,PlaySline.this);
        lv.setAdapter(cadp);
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                View v = lv.getChildAt(0);
            }
        });
        // The first load is sent with empty mrid and mrn, before any market is picked, and its
        // reply fills the dropdown.
        new fetchData().start();
    }

    public void setRtime() {
        // Clearing first means each load leaves exactly one tick running; without it, every fetch
        // would add another runnable and rows would count down several seconds per second.
        handler.removeCallbacksAndMessages(null);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                for (int i=0;i<dataModels.size();i++) {
                    StrResModel gameModel = dataModels.get(i);
                    // Only rows whose close2 is "false" tick. getRtime2 holds the remaining whole
                    // seconds as text and goes through Long.parseLong, so a non-numeric value
                    // throws on the main thread.
                    if (gameModel.getClose2().equals("false")) {
                        long sumTxt = Long.parseLong(gameModel.getRtime2());

                        // At zero the row shows 00:00:00 and is flagged closed, so later ticks
                        // skip it.
                        if (sumTxt < 1) {
                            gameModel.setRtime("00:00:00");
                            gameModel.setClose2("true");
                        } else {
                            // Example: rtime2 "3662" becomes 3661, which is 1 hour, 1 minute and 1
                            // second, so the row shows "01:01:01".
                            sumTxt = sumTxt - 1;
                            long hours = sumTxt / 3600;
                            long minutes = (sumTxt % 3600) / 60;
                            long seconds = sumTxt % 60;
                            gameModel.setRtime2(String.valueOf(sumTxt));
                            String timeString = String.format("%02d:%02d:%02d", hours, minutes, seconds);
                            gameModel.setRtime(timeString);
                        }
                    }
                }
                cadp.notifyDataSetChanged();
                // The tick reschedules itself one second after each pass, until onDestroy or the
                // next setRtime call removes it.
                handler.postDelayed(this, 1000);
            }
        };
                handler.postDelayed(runnable, 1000);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);

        MenuItem item = menu.findItem(R.id.credmenu1);
        // The credit item uses a custom layout as its action view. The TextView inside it shows
        // the stored credit and is hidden unless status is "active".
        MenuItemCompat.setActionView(item, R.layout.menu_new);
        credtv=(TextView)((LinearLayout)MenuItemCompat.getActionView(item)).findViewById(R.id.credit1);
        if (!status.equals("active"))
            credtv.setVisibility(View.GONE);
        credtv.setText(pref.getString("credit", "0"));

        menuCr=true;
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (loaded) {
            loaded=false;
            new fetchData().start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        loaded=true;
    }

    /** Stops the countdown's tick, which would otherwise keep rescheduling itself. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    class fetchData extends Thread {

        /**
         * Holds the whole response body. readLine drops line breaks, so the lines are joined
         * without separators, which JSON parsing tolerates.
         */
        String data = "";
        // This load's own dialog, so that a load started meanwhile does not replace it.
        ProgressDialog prg;
        // The rows and markets read here; the posted UI step puts them in the adapters' lists.
        ArrayList<StrResModel> rows;
        List<HashMap<String, String>> markets;
        ArrayList<String> names;

        @Override
        public void run() {

            // The dialog is created on the main thread, and the request below starts without
            // waiting for it to appear.
            hnd.post(new Runnable() {
                @Override
                public void run() {
                    prg = new ProgressDialog(PlaySline.this);
                    prg.setMessage("Loading...");
                    prg.setCancelable(false);
                    prg.show();
                }
            });
            try {
                loaded=false;
                URL url = new URL("https://app.example/ion3/starlineres.php");
                JSONObject jsonParam = new JSONObject();
                // Sends the stored usrid (written by Register on sign-up) together with the chosen
                // market's id and name.
                jsonParam.put("user_id", pref.getString("usrid", "0"));
                jsonParam.put("ver", "1.0.4");
                jsonParam.put("mr", mrid);
                jsonParam.put("mrn", mrn);
                jsonParam.put("authCode", "YOUR_AUTH_CODE");
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Access-Control-Allow-Origin", "*");
                conn.setRequestProperty("Access-Control-Allow-Methods", "POST, GET, OPTIONS, PUT");
                conn.setRequestProperty("Accept", "application/json");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setDoOutput(true);
                DataOutputStream os = new DataOutputStream(conn.getOutputStream());
                // writeBytes sends only the low byte of each char, so the body arrives intact only
                // for characters below 256.
                os.writeBytes(jsonParam.toString());

                os.flush();
                os.close();

                InputStream inps = conn.getInputStream();
                BufferedReader bfr = new BufferedReader((new InputStreamReader(inps)));
                String line;
                while ((line = bfr.readLine()) != null) {
                    data = data + line;
                }
                // An empty body, or a call_status other than "1", leaves rows and markets null, so
                // the posted step keeps the lists already on screen.
                if (!data.isEmpty()) {
                    JSONObject jsb = new JSONObject(data);
                    if (jsb.getString("call_status").equals("1")) {
                        rtxt = jsb.getString("ratetxt");
                        JSONArray hchart = jsb.getJSONArray("msg");
                        JSONArray mrname = jsb.getJSONArray("mrname");
                        // optString gives "" when schart_url is absent, so only a non-empty value
                        // replaces the stored chart URL.
                        String schartFromApi = jsb.optString("schart_url", "");
                        if (!schartFromApi.isEmpty()) {
                            pref.edit().putString("schart_url", schartFromApi).apply();
                        }
                        rows = new ArrayList<>();
                        // The market list is rebuilt only while no market is chosen. After a pick,
                        // aList and arrayList keep their entries, so names in arrayList still
                        // match aList indexes.
                        if (mrid=="") {
                            markets = new ArrayList<>();
                            names = new ArrayList<>();
                            for (int i = 0; i < mrname.length(); i++) {
                                JSONObject jsb2 = mrname.getJSONObject(i);

                                HashMap<String, String> hm=new HashMap<>();
                                hm.put("id",jsb2.getString("id"));
                                hm.put("name",jsb2.getString("name"));
                                hm.put("churl",jsb2.getString("charturl"));
                                hm.put("closed",jsb2.getString("closed"));
                                markets.add(hm);

                                names.add(jsb2.getString("name"));
                            }
                        }
                        for (int i = 0; i < hchart.length(); i++) {
                            // gettime is read from the top-level object, so every row gets the
                            // same value.
                            String gtime = jsb.getString("gettime");
                            JSONObject jsb2 = hchart.getJSONObject(i);
                            String id = jsb2.getString("id");
                            String name = jsb2.getString("name");
                            String res1 = jsb2.getString("res");
                            String close2 = jsb2.getString("closed");
                            String rtime = jsb2.getString("rtime");
                            String mnam = jsb2.getString("mnam");
                            // The server's rtime is passed in two argument positions. The
                            // countdown later parses getRtime2 as whole seconds.
                            rows.add(new StrResModel(id,name,res1,close2,gtime,rtime,mnam,rtime));
                        }
                    }
                }
            } catch (MalformedURLException e) {
                // Failures are only printed. The result step below still runs and dismisses the
                // dialog.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs on the main thread after the request finishes or fails. It is the only place
            // the shared lists are replaced, so the adapters see them change only on the main
            // thread.
            hnd.post(new Runnable() {
                @Override
                public void run() {
                    if (prg.isShowing()) {
                        prg.dismiss();
                        if (rows != null) {
                            // The contents are replaced rather than the list object, because cadp
                            // holds this list; arrayList and arrayAdapter below follow the same
                            // rule.
                            dataModels.clear();
                            dataModels.addAll(rows);
                        }
                        if (markets != null) {
                            aList.clear();
                            aList.addAll(markets);
                            arrayList.clear();
                            arrayList.addAll(names);
                        }
                        if (mrid == "") {
                            arrayAdapter.notifyDataSetChanged();
                        }
                        cadp.notifyDataSetChanged();
                        ratetxt.setText(rtxt);
                        // Restarts the countdown over the new rows; setRtime's clearing stops the
                        // tick over the old ones.
                        setRtime();
                        if (mrid == "" && aList.size() > 0) {
                            // Passing false fills the box with the first market's name without
                            // filtering the dropdown down to it.
                            mrtxt.setText(mrtxt.getAdapter().getItem(0).toString(),false);
                        }
                    }
                }
            });
        }
    }
}
