/*
 * Shows a user's winning records for a chosen date range, along with a total. Two date fields open
 * pickers that write dd-MM-yyyy text, and the submit view checks that both were chosen before it
 * starts a fetchData thread; one fetch also starts as soon as the view is created. Each fetch
 * posts a blocking progress dialog to the handler, sends the user id from "MyPref" and the two
 * date texts as a JSON POST, and parses the reply. It then posts a step that dismisses the dialog
 * and copies the rows into hisList, the list the adapter displays. hisList, totalg and prg are
 * shared between fetch threads and the posted steps.
 */
package com.lorvono.star.ui.winning;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.star.adapters.WinningAdapter;
import com.lorvono.star.databinding.FragmentWinningBinding;
import com.lorvono.star.models.WinningModel;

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
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WinningFragment extends Fragment {

    private FragmentWinningBinding binding;
    /**
     * Created with the fragment and bound to the looper of the thread that constructs it, so
     * runnables posted from fetchData run there, in the order they were posted.
     */
    Handler hnd= new Handler();
    ProgressDialog prg;
    SharedPreferences pref;
    LinearLayout Winningbox1;
    TextView stdate,endate,subm,totga;
    /**
     * Scratch values shared by both date pickers; each click reloads them from its own calendar
     * before opening its dialog.
     */
    int day1,month1,year1;

    RecyclerView recyclerView;
    WinningAdapter WinningAdapter;
    /**
     * The same list instance is handed to the adapter, so it is changed only in place with clear
     * and addAll, never reassigned.
     */
    List<WinningModel> hisList = new ArrayList<>();
    /**
     * Total from the last accepted response, shown as text; starts at "0".
     */
    String totalg="0";

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWinningBinding.inflate(inflater, container, false);
        pref = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        View root = binding.getRoot();
        Winningbox1 = binding.historybox1;
        recyclerView = binding.recyclerview2;
        stdate = binding.stdate1;
        endate = binding.endate1;
        subm = binding.sub1;
        totga = binding.totg1;



        // Keeps the start date between clicks, so the picker reopens on the last chosen day, or on
        // today before any choice.
        final Calendar c = Calendar.getInstance();
        stdate.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                year1 = c.get(Calendar.YEAR);
                month1 = c.get(Calendar.MONTH);
                day1 = c.get(Calendar.DAY_OF_MONTH);

                new DatePickerDialog(getContext(),new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        c.set(Calendar.YEAR, year);
                        c.set(Calendar.MONTH, monthOfYear);
                        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        String myFormat = "dd-MM-yyyy";
                        // Formats with the device's default locale.
                        SimpleDateFormat fmtOut = new SimpleDateFormat(myFormat);
                        stdate.setText(fmtOut.format(c.getTime()));

                    }
                }, year1, month1, day1).show();
            }
        });


        // Separate calendar, so the end date is kept independently of the start date.
        final Calendar c2 = Calendar.getInstance();
        endate.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                year1 = c2.get(Calendar.YEAR);
                month1 = c2.get(Calendar.MONTH);
                day1 = c2.get(Calendar.DAY_OF_MONTH);

                new DatePickerDialog(getContext(),new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        c2.set(Calendar.YEAR, year);
                        c2.set(Calendar.MONTH, monthOfYear);
                        c2.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        String myFormat = "dd-MM-yyyy";
                        SimpleDateFormat fmtOut = new SimpleDateFormat(myFormat);
                        endate.setText(fmtOut.format(c2.getTime()));

                    }
                }, year1, month1, day1).show();
            }
        });


        subm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A date view that still holds the prompt text "Start Date" or "End Date" counts
                // as not chosen; the comparison is exact, so any other text passes.
                if(stdate.getText().toString().equals("Start Date")){
                    ShowDialog("Please Select Start Date");
                }else if(endate.getText().toString().equals("End Date")){
                    ShowDialog("Please Select End Date");
                }else{
                    new fetchData().start();
                }

            }
        });





        setRecyclerV();
        // This first fetch runs without the date check and sends whatever text the date views hold
        // at creation.
        new fetchData().start();
        return root;
    }

    /**
     * Binds hisList directly to the adapter; fetchData later refreshes the display through
     * notifyDataSetChanged.
     */
    private void setRecyclerV() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        WinningAdapter = new WinningAdapter(getContext(), hisList);
        recyclerView.setAdapter(WinningAdapter);
    }

    /**
     * Cancelable alert with one OK button that only closes it.
     */
    private void ShowDialog(String s) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext());
        builder1.setMessage(s);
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
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }



    /**
     * Each start runs one request on its own thread; data belongs to the instance, so every fetch
     * accumulates its reply from an empty string.
     */
    class fetchData extends Thread {
        String data="";
        // The rows read here; the posted UI step puts them in the adapter's list.
        List<WinningModel> rows;

        @Override
        public void run() {

            // The dialog is posted before the request starts and cannot be cancelled, so it blocks
            // input until the final post dismisses it. None is shown once the page has left.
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
                // The body is one JSON object: the user id from "usrid" (default "0"), fixed
                // data_for, ver and authCode values, and the two date texts as displayed, in
                // dd-MM-yyyy form.
                URL url = new URL("https://app.example/ion3/get_winning.php");
                JSONObject postData = new JSONObject();

                postData.put("user_id", pref.getString("usrid","0"));
                postData.put("data_for", "get_home_results");
                postData.put("ver","1.0.4");
                postData.put("authCode","YOUR_AUTH_CODE");
                postData.put("stdate",stdate.getText().toString());
                postData.put("endate",endate.getText().toString());

                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Access-Control-Allow-Origin", "*");

                conn.setRequestProperty("Access-Control-Allow-Methods", "POST, GET, OPTIONS, PUT");
                conn.setRequestProperty("Accept","application/json");
                conn.setRequestProperty("Content-Type", "application/json");

                // Needed to send a request body; getOutputStream below then opens the connection.
                conn.setDoOutput(true);

                // Send the request
                DataOutputStream os = new DataOutputStream(conn.getOutputStream());
                // writeBytes keeps only the low eight bits of each char, so the body is sent as
                // one byte per character.
                os.writeBytes(postData.toString());

                os.flush();
                os.close();

                // Get the response
                InputStream inps = conn.getInputStream();
                // Lines are joined without separators; JSON needs no line breaks, so it parses the
                // same.
                BufferedReader bfr = new BufferedReader(new InputStreamReader(inps));
                String line;
                while ((line = bfr.readLine()) != null) {
                    data = data + line;
                }

                // An empty reply leaves rows null, so the UI step keeps the old list and total.
                if(!data.isEmpty()){
                    JSONObject j = new JSONObject(data);
                    // Any status other than "1" also leaves rows null and keeps the old list and
                    // total. A reply missing played_points or totalwin throws JSONException before
                    // rows is set.
                    if(j.getString("call_status").equals("1")){
                        JSONArray hchart = j.getJSONArray("played_points");
                        JSONObject jsb2;
                        totalg = j.getString("totalwin");


                        // The list is replaced only after a good status, so an empty
                        // played_points array empties the list.
                        rows = new ArrayList<>();
                        for(int i=0;i<hchart.length();i++){
                            jsb2 = hchart.getJSONObject(i);
                            // Each row carries the top-level call_status plus six string fields
                            // from the array element. A missing field throws JSONException and
                            // stops the loop, and the rows already added stay in rows.
                            rows.add(new WinningModel(
                                    j.getString("call_status"),
                                    jsb2.getString("tickid"),
                                    jsb2.getString("market"),
                                    jsb2.getString("datetime"),
                                    jsb2.getString("point"),
                                    jsb2.getString("part")
                            ));
                        }
                    }
                }

            } catch (MalformedURLException e) {
                // Failures are only printed; the final post below still runs, so the dialog is
                // dismissed.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Runs after the dialog post in the same queue, so prg from this fetch exists by now
            // unless there was no context at that time. The list, the total and the result box are
            // updated only while a dialog is showing.
            hnd.post(new Runnable() {
                @Override
                public void run() {
                    if(prg != null && prg.isShowing()){
                        prg.dismiss();
                        if (rows != null) {
                            hisList.clear();
                            hisList.addAll(rows);
                        }
                        WinningAdapter.notifyDataSetChanged();
                        // The result box becomes visible after the first completed fetch and stays
                        // visible.
                        Winningbox1.setVisibility(View.VISIBLE);
                        totga.setText(totalg);
                    }
                }
            });
        }
    }
}
