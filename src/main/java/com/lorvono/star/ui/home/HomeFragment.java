/*
 * Shows the home screen: a list of result rows and a sliding banner pager, both filled from a JSON
 * POST request, plus buttons that open the play, deposit, withdraw and OTC screens. onCreateView
 * wires the views and starts a fetchData thread. That thread sends the request, stores many
 * response values in the "MyPref" SharedPreferences, and then posts a step to hnd that fills the
 * adapters' lists, sets which views and drawer items are visible, and restarts the slide. The
 * fields status, newpoint and showg are written by the fetch thread and read by click handlers and
 * onResume. The loaded flag, set in onPause, makes onResume reload after the user returns.
 */
package com.lorvono.star.ui.home;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.lorvono.star.R;
import com.lorvono.star.activities.Deposit;
import com.lorvono.star.activities.KalyanOtc;
import com.lorvono.star.activities.MainActivity;
import com.lorvono.star.activities.PlayGali;
import com.lorvono.star.activities.PlaySline;
import com.lorvono.star.activities.Withdraw;
import com.lorvono.star.adapters.BannerAdapter;
import com.lorvono.star.adapters.CustomHchartAdapter;
import com.lorvono.star.databinding.FragmentHomeBinding;
import com.lorvono.star.models.BannerModel;
import com.lorvono.star.models.HomeResModel;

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

public class HomeFragment extends Fragment {

    private FragmentHomeBinding binding;
    /**
     * Gates the Deposit, Withdraw and KalyanOtc buttons, which open only when it equals "active".
     * It starts from the stored preference and is replaced by each successful load, written on the
     * fetch thread and read on click.
     */
    String status;
    /**
     * Set true by onPause so that onResume reloads only when returning from a pause, not on the
     * first resume; onResume and each fetch set it back to false.
     */
    boolean loaded=false;
    SharedPreferences pref;
    SwipeRefreshLayout swipeRefreshLayout;
    private ViewPager2 viewPager;

    /**
     * Filled by the fetch thread from the response and read in the posted UI step of that same
     * load.
     */
    String note,toptxtg,shownote;
    TextView tv,playgali,strline;
    /**
     * The adapter is built on this same list object, so the list is refilled in place and never
     * reassigned.
     */
    List<HomeResModel> hisList = new ArrayList<>();
    /**
     * Shared with bannerAdapter in the same way, and its size is the modulo divisor in
     * setupAutoSlide.
     */
    private List<BannerModel> banners = new ArrayList<>();
    /**
     * Both steps of a load are posted here in order, so the dialog is created before the result
     * step checks it.
     */
    Handler hnd = new Handler();
    /**
     * Stays "0" until a successful load, and onResume pushes it to MainActivity even when it is
     * still "0".
     */
    String newpoint;
    String currentTime = new SimpleDateFormat("hh:mm:ss a", Locale.getDefault()).format(new Date());
    RecyclerView recyclerView;
    LinearLayout grd,mainlaya,box2;
    RelativeLayout rl,box1;
    TextView toptxt;
    String uname="";
    String showg="";
    private CustomHchartAdapter cadp;
    private BannerAdapter bannerAdapter;
    private Handler sliderHandler;
    /**
     * Wires every view before the first load. cadp and bannerAdapter are created before fetchData
     * starts, because its result step notifies both. The setupAutoSlide call here finds banners
     * empty and schedules nothing, so the slide starts from the load's result step.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        HomeViewModel model = new ViewModelProvider(this).get(HomeViewModel.class);
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        // The same preference file the fetch thread writes to, so values stored by an earlier load
        // are visible here.
        pref = getActivity().getSharedPreferences("MyPref",Context.MODE_PRIVATE);
        // Defaults to "active" when nothing has been stored yet, so the gated buttons open before
        // the first response arrives.
        status = pref.getString("status","active");
        View root = binding.getRoot();
        LinearLayout dep = binding.deposit1;
        LinearLayout otc = binding.kalotc1;
        LinearLayout wit = binding.withdraw1;
        mainlaya=binding.mainlay;
        rl = binding.hometopnotibox1;
        viewPager =  binding.viewPager;
        grd = binding.addmoneybox1;
        box1 = binding.box1;
        box2=binding.box2;
        playgali = binding.playgali1;
        strline = binding.playstr1;
        toptxt = binding.toptxt1;
        recyclerView=binding.recyclerview2;
        // A TextView scrolls as a marquee only while it is selected.
        toptxt.setSelected(true);
        strline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), PlaySline.class);
                startActivity(i);
            }
        });
        otc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any status other than "active", including a stored empty string, shows the
                // approval dialog instead of opening the screen.
                if (status.equals("active")){
                    Intent i = new Intent(getContext(), KalyanOtc.class);
                    startActivity(i);
                }else {
                    ShowDialog("Your account is waiting for approval");
                }

            }
        });
        playgali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), PlayGali.class);
                startActivity(i);
            }
        });
        // Both default to "0", which matches neither "test" nor "yes".
        uname=pref.getString("uname","0");
        showg=pref.getString("showg","0");
        // For any user other than "test", box1 is hidden and box2 is shown only when the stored
        // showg is "yes". Otherwise both boxes keep their layout defaults until a load changes
        // box2.
        if (!uname.equals("test")){

            box1.setVisibility(View.GONE);
            if (showg.equals("yes")){box2.setVisibility(View.VISIBLE);}

        }
        swipeRefreshLayout=binding.swiperefresh1;
        newpoint = "0";

        // Each pull starts a new thread. The spinner is stopped by that load's result step.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new fetchData().start();
            }
        });

        dep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status.equals("active")){
                    Intent i = new Intent(getContext(),Deposit.class);
                    startActivity(i);
                }else{
                    ShowDialog("Your account is waiting for approval");
                }
            }
        });

        wit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status.equals("active")){
                    Intent i = new Intent(getContext(),Withdraw.class);
                    startActivity(i);
                }else{
                    ShowDialog("Your account is waiting for approval");
                }
            }
        });
        // Must run before the first load so that cadp exists when the result step notifies it.
        setRecyclerV();
        bannerAdapter = new BannerAdapter(getContext(),banners);
        viewPager.setAdapter(bannerAdapter);
        sliderHandler = new Handler();

        new fetchData().start();
        setupAutoSlide();
        return root;
    }

    /**
     * Shows a cancelable alert whose single OK button closes it. Here it carries the
     * approval-pending message.
     */
    private void ShowDialog(String text) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext());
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

    /**
     * Removes a slide already scheduled, then schedules nothing when banners is empty at the time
     * of the call. Otherwise it advances one page every 3000 ms and wraps with the modulo: with 3
     * banners, page 2 goes to 0. The runnable reposts itself until onPause removes all callbacks
     * from sliderHandler. Each load calls it again once its banners are shown.
     */
    private void setupAutoSlide() {
        sliderHandler.removeCallbacksAndMessages(null);
        if (banners.size() > 0) {
            Runnable sliderRunnable = new Runnable() {
                @Override
                public void run() {
                    int currentItem = viewPager.getCurrentItem();
                    // The banners list changes only in the result step, which calls setupAutoSlide
                    // right afterwards and drops this runnable, so the size here is never zero.
                    int nextItem = (currentItem + 1) % banners.size();
                    viewPager.setCurrentItem(nextItem, true);
                    sliderHandler.postDelayed(this, 3000); 
                }
            };
            sliderHandler.postDelayed(sliderRunnable, 3000);
        }
    }

    /**
     * Binds cadp to hisList itself, so later loads refill the list in place and call
     * notifyDataSetChanged instead of building a new adapter.
     */
    private void setRecyclerV() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        cadp = new CustomHchartAdapter(getContext(),hisList);
        recyclerView.setAdapter(cadp);
    }

    /**
     * A null binding tells a load still running that the view is gone, and its result step then
     * returns early.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Acts only after a pause. It pushes the last known status and point value to MainActivity and
     * sets the drawer header from the stored "credit", then starts a new load and slide. For
     * example, after coming back from Deposit, the header first shows the stored credit until the
     * new load replaces it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (loaded){
            NavigationView navigationView = getActivity().findViewById(R.id.nav_view);
            MainActivity mainActivity = (MainActivity) getActivity();
            
            if (mainActivity != null) {
                mainActivity.updateCreditView(status);
                mainActivity.setPoint(newpoint);
            }
            TextView txt2 = navigationView.getHeaderView(0).findViewById(R.id.pointsnav_txt1);
            txt2.setVisibility(View.VISIBLE);
            txt2.setText(pref.getString("credit","0") + " Points");
            loaded=false;
            new fetchData().start();
            setupAutoSlide();
        }
    }

    /**
     * Stops the slide while the fragment is not in front and marks that the next resume should
     * reload.
     */
    @Override
    public void onPause() {
        super.onPause();
        loaded=true;
        sliderHandler.removeCallbacksAndMessages(null);
    }

    /**
     * One load per instance. It must run through start() on a fresh object each time, since a
     * Thread cannot be started twice.
     */
    class fetchData extends Thread{
        String data = "";
        /**
         * Stays "0" unless the whole response was parsed, and the result step branches on it.
         */
        String callstatus = "0";
        // This load's own dialog, so that a load started meanwhile does not replace it.
        ProgressDialog prg;
        // The rows and banners read here; the posted UI step puts them in the adapters' lists.
        List<HomeResModel> rows = new ArrayList<>();
        List<BannerModel> bannerRows = new ArrayList<>();

        public void run() {
            // If the fragment has no context, no dialog is made, prg stays null, and the result
            // step below then does nothing at all.
            hnd.post(new Runnable() {
                @Override
                public void run() {
                    if (getContext() == null) {
                        return;
                    }
                    prg = new ProgressDialog(getContext());
                    prg.setMessage("Loading...");
                    prg.setCancelable(false);
                    prg.show();
                }
            });
            try {

                // Clears the reload flag set by onPause.
                loaded=false;
                URL url = new URL("https://app-server.example/ion3/action.php");
                // The JSON request body. user_id falls back to "0" when no id is stored.
                JSONObject params = new JSONObject();
                params.put("user_id", pref.getString("usrid", "0"));
                params.put("data_for", "get_home_results");
                params.put("ver", "1.0.4"); 
                params.put("mr", "1");
                params.put("authCode", "YOUR_AUTH_CODE");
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
                // An HTTP error status makes this call throw an IOException, which is caught below
                // with callstatus left at "0".
                InputStream inps = conn.getInputStream();
                BufferedReader bfr = new BufferedReader(new InputStreamReader(inps));
                String line;
                // readLine drops line breaks, so the body is joined into one string before
                // parsing.
                while((line=bfr.readLine())!=null){
                    data+=line;
                }
                // An empty body skips parsing, leaves callstatus "0", and leads to the "Server
                // Problem" message.
                if (!data.isEmpty()) {
                    JSONObject jsb = new JSONObject(data);
                    // getString throws a JSONException when a key is missing, which ends the parse
                    // through the catch below.
                    if (jsb.getString("call_status").equals("1")) {
                        newpoint = jsb.getString("point");
                        toptxtg = jsb.getString("toptxtg");
                        status = jsb.getString("status");
                        // Every key stored with getString must be present. One missing key throws
                        // before commit, so nothing from this load is stored.
                        SharedPreferences.Editor editor = pref.edit();
                        editor.putString("credit", newpoint);
                        editor.putString("status", status);
                        editor.putString("mindep", jsb.getString("mindep"));
                        editor.putString("maxdep", jsb.getString("maxdep"));
                        editor.putString("minbid", jsb.getString("minbid"));
                        editor.putString("m1", jsb.getString("m1"));
                        editor.putString("m2", jsb.getString("m2"));
                        editor.putString("m3", jsb.getString("m3"));
                        editor.putString("m4", jsb.getString("m4"));
                        editor.putString("m5", jsb.getString("m5"));
                        editor.putString("m6", jsb.getString("m6"));
                        editor.putString("m7", jsb.getString("m7"));
                        editor.putString("m8", jsb.getString("m8"));
                        editor.putString("m9", jsb.getString("m9"));
                        editor.putString("m10", jsb.getString("m10"));
                        editor.putString("m11", jsb.getString("m11"));
                        editor.putString("m12", jsb.getString("m12"));
                        editor.putString("m13", jsb.getString("m13"));
                        editor.putString("x1", jsb.getString("x1"));
                        editor.putString("x2", jsb.getString("x2"));
                        editor.putString("x3", jsb.getString("x3"));
                        editor.putString("x4", jsb.getString("x4"));
                        editor.putString("x5", jsb.getString("x5"));
                        editor.putString("x6", jsb.getString("x6"));
                        editor.putString("x7", jsb.getString("x7"));
                        editor.putString("x8", jsb.getString("x8"));
                        editor.putString("x9", jsb.getString("x9"));
                        editor.putString("x10", jsb.getString("x10"));
                        editor.putString("x11", jsb.getString("x11"));
                        editor.putString("x12", jsb.getString("x12"));
                        editor.putString("x13", jsb.getString("x13"));
                        editor.putString("wlink", jsb.getString("wlink"));
                        editor.putString("wadep", jsb.getString("wadep"));
                        editor.putString("showg", jsb.getString("showg"));
                        editor.putString("qrimg", jsb.getString("qrimg"));
                        editor.putString("qrtext", jsb.getString("qrtext"));
                        editor.putString("qrpay", jsb.getString("qrpay"));
                        editor.putString("wapay", jsb.getString("wapay"));
                        editor.putString("upipay", jsb.getString("upipay"));
                        // optString with the stored value as its fallback keeps the previous URL
                        // when the key is absent. If no URL was ever stored, the value is an empty
                        // string.
                        editor.putString("schart_url", jsb.optString("schart_url", pref.getString("schart_url", "")));
                        editor.putString("gali_chart_url", jsb.optString("gali_chart_url", pref.getString("gali_chart_url", "")));
                        // commit writes synchronously on this thread, so "credit" holds newpoint
                        // before the result step reads it.
                        editor.commit();
                        shownote = jsb.getString("topshow");
                        showg = jsb.getString("showg");
                        note = jsb.getString("topnoti");
                        // Each entry of "msg" becomes one HomeResModel row.
                        JSONArray hchart = jsb.getJSONArray("msg");
                        // The adapters' lists are replaced only in the posted UI step of a
                        // successful call, so a failed refresh leaves the previous rows and
                        // banners in place.
                        for (int i = 0; i < hchart.length(); i++) {
                            // Read from the top-level object, so every row gets the same value.
                            String gtime = jsb.getString("gettime");
                            JSONObject jsb2 = hchart.getJSONObject(i);
                            String id = jsb2.getString("id");
                            String name = jsb2.getString("name");
                            String res = jsb2.getString("res");
                            String churl = jsb2.getString("charturl");
                            String opentime = jsb2.getString("opentime");
                            String closetime = jsb2.getString("closetime");
                            String close = jsb2.getString("closed");
                            String open2 = jsb2.getString("open2");
                            String usr = jsb2.getString("usr");
                            rows.add(new HomeResModel(id, name, res, churl, opentime, closetime, close, gtime,open2,"","",usr));
                        }
                        // Each entry of "banners" becomes one BannerModel. A missing img, kram or
                        // link key aborts the load.
                        JSONArray bannersd = jsb.getJSONArray("banners");
                        for (int i = 0; i < bannersd.length(); i++) {
                            JSONObject jsb2 = bannersd.getJSONObject(i);
                            String img = jsb2.getString("img");
                            String kram = jsb2.getString("kram");
                            String link = jsb2.getString("link");
                            bannerRows.add(new BannerModel(img, kram, link));
                        }
                        // Assigned only after both arrays are parsed, so "1" here means the whole
                        // response was read.
                        callstatus = jsb.getString("call_status");
                    }
                }


            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The result step, posted after the request ends whether it succeeded or failed.
            hnd.post(new Runnable() {
                @Override
                public void run() {
                    // Runs only while this load's own dialog is still showing. The dialog cannot
                    // be cancelled, so it stays up until this dismiss.
                    if (prg != null && prg.isShowing()) {
                        prg.dismiss();
                        // The view may have been destroyed while the request ran.
                        if (binding == null) {
                            return;
                        }
                        // Stops the pull spinner whether or not the load succeeded.
                        if (swipeRefreshLayout.isRefreshing()){
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        // Success path. A failed load changes nothing on screen apart from the
                        // message.
                        if (callstatus.equals("1")) {
                            toptxt.setText(toptxtg);

                            TextView tx = binding.hometopnoti1;

                            // The notice box is shown only when topshow equals "yes" and is hidden
                            // for any other value.
                            if (shownote.equals("yes")){
                                rl.setVisibility(View.VISIBLE);
                                tx.setText(note);
                            }else{
                                rl.setVisibility(View.GONE);
                            }
                            // The add-money box follows the account status that the load just
                            // returned.
                            if (status.equals("active")) {
                                grd.setVisibility(View.VISIBLE);
                            } else {
                                grd.setVisibility(View.GONE);
                            }
                            // For an active account, all eleven drawer items are made visible,
                            // Home is checked, and the credit view and header are updated.
                            if (status.equals("active")) {
                                NavigationView navigationView = getActivity().findViewById(R.id.nav_view);
                                MenuItem menu1 = navigationView.getMenu().findItem(R.id.nav_history);
                                MenuItem menu2 = navigationView.getMenu().findItem(R.id.nav_winning);
                                MenuItem menu3 = navigationView.getMenu().findItem(R.id.nav_pointtable);
                                MenuItem menu4 = navigationView.getMenu().findItem(R.id.nav_profit);
                                MenuItem menu5 = navigationView.getMenu().findItem(R.id.nav_refer);
                                MenuItem menu6 = navigationView.getMenu().findItem(R.id.nav_howtoplay);
                                MenuItem menu7 = navigationView.getMenu().findItem(R.id.nav_game_rates);
                                MenuItem menu8 = navigationView.getMenu().findItem(R.id.nav_home);
                                MenuItem menu9 = navigationView.getMenu().findItem(R.id.nav_notify);
                                MenuItem menu10 = navigationView.getMenu().findItem(R.id.nav_noticeboard);
                                MenuItem menu11 = navigationView.getMenu().findItem(R.id.nav_settings);
                                
                                menu1.setVisible(true);
                                menu2.setVisible(true);
                                menu3.setVisible(true);
                                menu4.setVisible(true);
                                menu5.setVisible(true);
                                menu6.setVisible(true);
                                menu7.setVisible(true);
                                menu8.setVisible(true);
                                menu8.setChecked(true);
                                menu9.setVisible(true);
                                menu10.setVisible(true);
                                menu11.setVisible(true);
                                
                                // MainActivity can be null once the fragment is detached, so the
                                // calls are skipped in that case.
                                MainActivity mainActivity = (MainActivity) getActivity();
                                
                                if (mainActivity != null) {
                                    mainActivity.updateCreditView(status);
                                    mainActivity.setPoint(newpoint);
                                }
                                
                                View view = navigationView.getHeaderView(0);
                                TextView txt2 = view.findViewById(R.id.pointsnav_txt1);
                                txt2.setVisibility(View.VISIBLE);
                                // Reads the "credit" value committed above, which equals newpoint.
                                txt2.setText(pref.getString("credit","0") + " Points");
                                
                                // box2 follows showg only for active accounts. Any other status
                                // hides it.
                                if (showg.equals("yes")){
                                    box2.setVisibility(View.VISIBLE);
                                }else{
                                    box2.setVisibility(View.GONE);
                                }


                            }else{
                                box2.setVisibility(View.GONE);
                            }
                            // The lists are refilled here on hnd's thread, and setupAutoSlide is
                            // called right after, so the slide restarts with the new banner count.
                            hisList.clear();
                            hisList.addAll(rows);
                            banners.clear();
                            banners.addAll(bannerRows);
                            bannerAdapter.notifyDataSetChanged();
                            setupAutoSlide();

                            cadp.notifyDataSetChanged();
                        }else {
                            // Shown for an empty body, a call_status other than "1", or any caught
                            // exception.
                            Snackbar.make(mainlaya, "Server Problem", Snackbar.LENGTH_LONG).show();
                        }

                    }
                }
            });

        }

    }





}
