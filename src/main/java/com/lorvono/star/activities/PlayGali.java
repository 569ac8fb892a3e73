/*
 * Shows a results screen with two grids of result rows, a credit badge in the toolbar and an
 * optional picture with two rolling digit views. The fetchData thread posts the saved user id with
 * the request type get_home_results to an action endpoint. It saves the credit and limits to
 * "MyPref" and builds row lists from the msg and msg2 arrays. Then, on the main thread, it swaps
 * those rows into the adapters' lists and refreshes them. If the reply carries a long enough
 * imgurl, FetchImage downloads the picture and then rolls image1 and image2 to r1 and r2. Data
 * loads on create, on a swipe refresh and when the screen returns after a pause.
 */
package com.lorvono.star.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvono.star.R;
import com.lorvono.star.adapters.HchartAdapter;
import com.lorvono.star.adapters.HchartAdapter2;
import com.lorvono.star.interfaces.IEventEnd;
import com.lorvono.star.models.HomeResModel;
import com.lorvono.star.utils.ImageViewScrolling;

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

@SuppressWarnings("deprecation")
public class PlayGali extends AppCompatActivity implements IEventEnd {

    /**
     * Both Handlers are made with the activity on the main thread, so anything posted to them runs
     * on the UI thread.
     */
    Handler hnd=new Handler();
    Handler mainHandler = new Handler();
    SwipeRefreshLayout swipeRefreshLayout;
    SharedPreferences pref;
    Button chartbt2;
    /**
     * r1 and r2 are the target digits for the rolling views, set by fetchData and parsed as ints
     * by FetchImage; status decides whether the credit badge is shown.
     */
    String r1,r2,status;
    TextView credtv,txt2;
    RecyclerView recyclerView;
    RecyclerView recyclerView2;
    HchartAdapter hchartAdapter;
    HchartAdapter2 hchartAdapter2;
    /**
     * The adapters hold these lists. They are changed only on the main thread, by clearing and
     * refilling them in place, so the adapters keep the same list objects.
     */
    List<HomeResModel> hisList=new ArrayList<>();
    List<HomeResModel> hisList2=new ArrayList<>();
    String newpoint = "0";
    /**
     * loaded is set on pause and checked on resume to reload once; menuCr records that the options
     * menu has been built.
     */
    boolean loaded = false,menuCr=false;
    String utype="";
    /**
     * Top-level picture URL from the last parsed reply; its length decides whether the picture box
     * is shown.
     */
    String imgurl="";
    /**
     * Counts finished roll animations, cycling 0, 1, 2, 0 in eventEnd.
     */
    int count_done = 0;
    ImageViewScrolling image1;
    ImageViewScrolling image2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_gali);
        pref = getSharedPreferences("MyPref", MODE_PRIVATE);
        // Defaults to "pending" when no status was saved, and that hides the credit badge.
        status=pref.getString("status","pending");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar9);
        setSupportActionBar(toolbar);
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        image1=findViewById(R.id.image1);
        image2=findViewById(R.id.image2);
        // The activity's eventEnd is called when either rolling view finishes.
        image1.setEventEnd(this);
        image2.setEventEnd(this);

        recyclerView = findViewById(R.id.recyclerview2);
        recyclerView2 = findViewById(R.id.recyclerview3);
        utype = pref.getString("utype","0");
        // Lookup the swipe container view
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefresh1);
        newpoint="0";
        // Setup refresh listener which triggers new data loading
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each pull starts a new load, and that load's result step turns the spinner off.
                new fetchData().start();
            }
        });

        CardView home=findViewById(R.id.home2);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        CardView with=findViewById(R.id.with2);
        with.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ch=new Intent(PlayGali.this,ChartView.class);
                ch.putExtra("mrname","GALI DISAWER CHART");
                // A chart URL saved under gali_chart_url is used when present; otherwise the fixed
                // default endpoint is passed to ChartView.
                String galiChartUrl = pref.getString("gali_chart_url", "");
                if (galiChartUrl == null || galiChartUrl.isEmpty()) {
                    galiChartUrl = "https://backend.example/ion3/ndchart2.php";
                }

                ch.putExtra("charturl",galiChartUrl);
                startActivity(ch);
            }});

        CardView grate2=findViewById(R.id.gamerate2);
        grate2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(PlayGali.this,GameRates.class);
                startActivity(i);
            }});

        FloatingActionButton fab = findViewById(R.id.fab1);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // wlink is saved by fetchData; "0" is the default when nothing was saved, and then
                // the button does nothing.
                String wlink = pref.getString("wlink","0");
                if (!wlink.equals("0")) {
                    Uri uri = Uri.parse(wlink);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            }
        });

        setRecyclerV();
        new fetchData().start();
    }

    @Override
    public void eventEnd(int lastres, int count) {
        // Each finished animation advances the counter and the call after it reaches 2 resets it,
        // giving 0→1→2→0; lastres and count are not used.
        if (count_done<2){
            count_done++;
        } else{
            count_done=0;
        }
    }

    /**
     * Both grids use two columns and each adapter gets the list it will show; fetchData later
     * refills those same lists.
     */
    private void setRecyclerV() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        hchartAdapter = new HchartAdapter(this, hisList);
        recyclerView.setAdapter(hchartAdapter);

        recyclerView2.setLayoutManager(new GridLayoutManager(this, 2));
        hchartAdapter2 = new HchartAdapter2(this, hisList2);
        recyclerView2.setAdapter(hchartAdapter2);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem item=menu.findItem(R.id.credmenu1);
        // The credit item shows a custom layout; its credit1 text is kept in credtv so that
        // fetchData's result step can update it.
        MenuItemCompat.setActionView(item,R.layout.menu_new);
        LinearLayout notifCount = (LinearLayout) MenuItemCompat.getActionView(item);
        credtv=notifCount.findViewById(R.id.credit1);
        // Only an "active" status shows the badge; its text is still filled from the saved credit,
        // which defaults to "0".
        if(!(status.equals("active"))){
            credtv.setVisibility(View.GONE);
        }
        credtv.setText(pref.getString("credit","0"));
        menuCr=true;
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A pause sets loaded, so the first resume after it reloads once and clears the flag; the
        // resume right after onCreate does not reload, because onCreate has already started a
        // load.
        if (loaded){
            loaded=false;
            new fetchData().start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        loaded=true;
    }

    /**
     * Loads the screen's data on its own thread; data holds the raw reply and stays empty if the
     * request fails.
     */
    class fetchData extends Thread {
        String data ="";
        // This load's own dialog, so that a load started meanwhile does not replace it.
        ProgressDialog prg;
        // The rows read here; the posted UI step puts them in the adapters' lists.
        List<HomeResModel> rows, rows2;
        @Override
        public void run() {
            hnd.post(new Runnable() {
                @Override
                public void run() {
                    prg = new ProgressDialog(PlayGali.this);
                    prg.setMessage("Loading...");
                    prg.setCancelable(false);
                    prg.show();
                }
            });

            String server1="https://backend.example/ion3/action.php";

            try {
                // Cleared when the request starts, so a pause that happened before this point does
                // not trigger another reload on resume.
                loaded=false;
                URL url = new URL(server1);
                JSONObject params = new JSONObject();
                params.put("user_id", pref.getString("usrid","0"));
                params.put("data_for", "get_home_results");
                // ver and mr are sent as fixed values next to the saved user id, which defaults to
                // "0".
                params.put("ver", "1.0.4");
                params.put("mr", "2");
                params.put("authCode", "YOUR_AUTH_CODE");

                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Access-Control-Allow-Origin", "*");
                conn.setRequestProperty("Access-Control-Allow-Methods", "POST, GET, OPTIONS, PUT");
                conn.setRequestProperty("Accept","application/json");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setDoOutput(true);

                DataOutputStream os = new DataOutputStream(conn.getOutputStream());
                // writeBytes keeps only the low byte of each char, so the JSON goes out as
                // single-byte text.
                os.writeBytes(params.toString());

                os.flush();
                os.close();

                InputStream inps=conn.getInputStream();
                BufferedReader bfr=new BufferedReader(new InputStreamReader(inps));
                String line;
                while((line=bfr.readLine())!=null){
                    data=data+line;
                }

                if(!data.isEmpty()) {
                    JSONObject jsb=new JSONObject(data);
                    // Cleared before call_status is checked, so a failed call hides the picture
                    // box; with an empty reply it keeps its previous value.
                    imgurl="";
                    if(jsb.getString("call_status").equals("1")){
                        // The point value becomes the credit shown in the toolbar and saved in
                        // MyPref, along with the deposit and bid limits and the wlink used by the
                        // floating button.
                        newpoint=jsb.getString("point");
                        imgurl=jsb.getString("imgurl");
                        r1=jsb.getString("r1");
                        r2=jsb.getString("r2");
                        SharedPreferences.Editor editor = pref.edit();
                        editor.putString("credit",newpoint);
                        editor.putString("mindep",jsb.getString("mindep"));
                        editor.putString("maxdep",jsb.getString("maxdep"));
                        editor.putString("minbid",jsb.getString("minbid"));
                        editor.putString("wlink",jsb.getString("wlink"));
                        editor.commit();
                        JSONArray hchart=jsb.getJSONArray("msg");
                        JSONArray hchart2=jsb.getJSONArray("msg2");

                        // Rows are built in fresh lists, not in the adapters' lists; a
                        // JSONException partway through leaves rows partly built, and the result
                        // step still shows them.
                        rows = new ArrayList<>();
                        rows2 = new ArrayList<>();

                        for(int i=0;i<hchart.length();i++){
                            // point and gettime are read again from the top-level object for each
                            // row, so every row gets the same gettime.
                            newpoint=jsb.getString("point");
                            String gtime=jsb.getString("gettime");
                            JSONObject jsb2=hchart.getJSONObject(i);
                            String id=jsb2.getString("id");
                            String name=jsb2.getString("name");
                            String res1=jsb2.getString("res");
                            String res2=jsb2.getString("res2");
                            String churl=jsb2.getString("charturl");
                            String opentime=jsb2.getString("opentime");
                            String closetime=jsb2.getString("closetime");
                            String close2=jsb2.getString("closed");
                            String open2=jsb2.getString("open2");

                            // Rows from msg carry no picture: the last two constructor arguments
                            // are empty.
                            rows.add(new HomeResModel(id,name,res1,churl,opentime,closetime,close2,gtime,open2,res2,"",""));
                        }
                        for(int i=0;i<hchart2.length();i++){
                            newpoint=jsb.getString("point");
                            String gtime=jsb.getString("gettime");
                            JSONObject jsb2=hchart2.getJSONObject(i);
                            String id=jsb2.getString("id");
                            String name=jsb2.getString("name");
                            // This local imgurl is the row's own picture and shadows the field,
                            // which keeps the top-level value.
                            String imgurl=jsb2.getString("imgurl");
                            String res1=jsb2.getString("res");
                            String res2=jsb2.getString("res2");
                            String churl=jsb2.getString("charturl");
                            String opentime=jsb2.getString("opentime");
                            String closetime=jsb2.getString("closetime");
                            String close2=jsb2.getString("closed");
                            String open2=jsb2.getString("open2");

                            rows2.add(new HomeResModel(id,name,res1,churl,opentime,closetime,close2,gtime,open2,res2,imgurl,""));
                        }
                    }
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
                    // The results are applied only while this load's own dialog is still showing.
                    if(prg.isShowing()){
                        prg.dismiss();
                        if (swipeRefreshLayout.isRefreshing()){
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        // A URL longer than 31 characters starts FetchImage; anything shorter,
                        // including the empty value after a failed call, hides the picture box.
                        if (imgurl.length()>31){
                            new FetchImage(imgurl).start();
                        } else{
                            LinearLayout lnr=findViewById(R.id.slotbox1);
                            lnr.setVisibility(View.GONE);
                        }
                        // The menu may not exist yet on the first load.
                        if (credtv != null) {
                            credtv.setText(newpoint);
                        }
                        // rows stays null when the reply was empty or call_status was not "1", so
                        // the old rows remain, though both adapters are still notified.
                        if (rows != null) {
                            hisList.clear();
                            hisList.addAll(rows);
                            hisList2.clear();
                            hisList2.addAll(rows2);
                        }
                        hchartAdapter.notifyDataSetChanged();
                        hchartAdapter2.notifyDataSetChanged();
                    }
                }
            });
        }
    }



    class FetchImage extends Thread
    {
        /**
         * The field name shadows java.net.URL, but in new URL(URL) below the constructor still
         * resolves to the class and the argument to this field.
         */
        String URL;
        Bitmap bitmap;

        FetchImage(String URL)
        {
            this.URL = URL;
        }

        @Override
        public void run()
        {
            // The picture is fetched here, off the main thread; only showing it is posted.
            try
            {
                InputStream inputStream = new URL(URL).openStream();
                // decodeStream returns null for data it cannot decode, and an IOException also
                // leaves bitmap null; the posted step then sets no image but still reveals the
                // box.
                bitmap = BitmapFactory.decodeStream(inputStream);
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            mainHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    ImageView img = findViewById(R.id.smrimg);
                    img.setImageBitmap(bitmap);
                    LinearLayout lnr=findViewById(R.id.slotbox1);
                    lnr.setVisibility(View.VISIBLE);
                    // r1 and r2 come from the same reply as the picture URL; each view rolls to
                    // its parsed value, with 10 passed as the second argument.
                    image1.setValueRandom(Integer.parseInt(r1),10);
                    image2.setValueRandom(Integer.parseInt(r2),10);
                }
            });
        }
    }
}
