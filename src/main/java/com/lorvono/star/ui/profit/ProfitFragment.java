/*
 * Shows a user's game and win totals and a per-row profit table for a chosen date range.
 * onCreateView binds the views, wires two date pickers that write dd-MM-yyyy text into the start
 * and end labels, and wires a submit button that starts a fetchData thread. It also starts one
 * fetch right away. Each fetchData posts a progress dialog to the main thread through hnd, POSTs
 * the user id and both label texts, and sums the returned rows into the shared totg and totw
 * fields. It then posts a UI step that swaps the rows into poiList and shows the totals.
 * setRecyclerV must run before any fetch, because that UI step notifies profitAdapter.
 */
package com.lorvono.star.ui.profit;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.star.adapters.ProfitAdapter;
import com.lorvono.star.databinding.FragmentProfitBinding;
import com.lorvono.star.models.ProfitModel;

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

public class ProfitFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView; the view fields below are copied out of
     * it.
     */
    private FragmentProfitBinding binding;
    LinearLayout pointbox1;
    Handler hnd = new Handler();
    SharedPreferences pref;
    ProgressDialog prg;
    TextView stdate, endate, subm;
    TextView totga, totwa, ptxta;
    /**
     * Shared by both pickers: each click overwrites them from its own calendar just before opening
     * the dialog, so they only carry the dialog's starting date.
     */
    int year1, month1, day1;
    RecyclerView recyclerView;
    ProfitAdapter profitAdapter;

    /**
     * The same list object is handed to ProfitAdapter, so its contents are replaced in place on
     * the main thread and the adapter only sees them after notifyDataSetChanged.
     */
    List<ProfitModel> poiList = new ArrayList<>();

    /**
     * totg and totw are filled by the worker thread and reset on each parsed response; ptxt is
     * recomputed in the UI step as their absolute difference.
     */
    double totg = 0, totw = 0, ptxt = 0;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        ProfitViewModel profitViewModel =
                new ViewModelProvider(this).get(ProfitViewModel.class);

        binding = FragmentProfitBinding.inflate(inflater, container, false);
        pref = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);

        View root = binding.getRoot();

        pointbox1 = binding.pointtablebox1;
        recyclerView = binding.recyclerviewpoint1;
        stdate = binding.stdate1;
        endate = binding.endate1;
        subm = binding.sub1;
        totga = binding.totg1;
        totwa = binding.totw1;
        ptxta = binding.pamt1;

        // Kept across clicks, so reopening the start picker begins at the last picked date, or
        // today before any pick.
        final Calendar c = Calendar.getInstance();
        stdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                year1 = c.get(Calendar.YEAR);
                month1 = c.get(Calendar.MONTH);
                day1 = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                c.set(Calendar.YEAR, year);
                                c.set(Calendar.MONTH, monthOfYear);
                                c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                // monthOfYear is zero-based, but Calendar stores it the same way,
                                // so a picked month index 0 is printed as 01.
                                String myFormat = "dd-MM-yyyy";
                                SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
                                stdate.setText(sdf.format(c.getTime()));

                            }
                        }, year1, month1, day1);
                datePickerDialog.show();
            }
        });

        // A separate calendar, so the end date is remembered independently of the start date.
        final Calendar c2 = Calendar.getInstance();
        endate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                year1 = c2.get(Calendar.YEAR);
                month1 = c2.get(Calendar.MONTH);
                day1 = c2.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                c2.set(Calendar.YEAR, year);
                                c2.set(Calendar.MONTH, monthOfYear);
                                c2.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                String myFormat = "dd-MM-yyyy";
                                SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
                                endate.setText(sdf.format(c2.getTime()));

                            }
                        }, year1, month1, day1);
                datePickerDialog.show();
            }
        });

        subm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the literal placeholder texts are refused; any other label text passes, and
                // the order of start and end is not compared.
                if (stdate.getText().toString().equals("Start Date")) {
                    ShowDialog("Please Select Start Date");
                } else if (endate.getText().toString().equals("End Date")) {
                    ShowDialog("Please Select End Date");
                } else {
                    // Every valid submit starts a new, independent thread; earlier ones are not
                    // stopped.
                    new fetchData().start();
                }
            }
        });
        // The adapter has to exist before the first fetch, since that fetch's UI step calls
        // profitAdapter.notifyDataSetChanged.
        setRecyclerV();
        // The first load runs without the submit-time placeholder check and sends whatever the
        // labels hold at this point.
        new fetchData().start();

        return root;
    }


    private void setRecyclerV() {

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        profitAdapter = new ProfitAdapter(getContext(), poiList);
        recyclerView.setAdapter(profitAdapter);

    }

    /**
     * Shows a cancelable message box with a single OK button that only closes it.
     */
    private void ShowDialog(String msg) {
        final AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext());
        builder1.setMessage(msg);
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
     * Runs one profit request off the main thread, with the UI work posted through hnd before and
     * after it.
     */
    class fetchData extends Thread {
        /**
         * Accumulates the response body one line at a time.
         */
        String data = "";
        // The rows read here; the posted UI step puts them in the adapter's list.
        List<ProfitModel> rows;

        @Override
        public void run() {
            hnd.post(new Runnable() {
                @Override
                public void run() {

                    // If the fragment is detached, no dialog is created and prg keeps its earlier
                    // value, which the closing UI step then checks.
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
                URL url = new URL("https://api.example/ion3/get_profit.php");
                JSONObject postData = new JSONObject();
                // The user id comes from the "usrid" preference, with "0" when it was never
                // stored.
                postData.put("user_id", pref.getString("usrid", "0"));
                postData.put("data_for", "get_home_results");
                postData.put("ver", "1.0.4");
                postData.put("authCode", "YOUR_AUTH_CODE");
                // The dates are sent exactly as the labels show them, in dd-MM-yyyy form after a
                // pick.
                postData.put("stdate", stdate.getText().toString());
                postData.put("endate", endate.getText().toString());

                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Access-Control-Allow-Origin", "*");
                conn.setRequestProperty("Access-Control-Allow-Methods", "POST, GET, OPTIONS, PUT");
                conn.setRequestProperty("Accept", "application/json");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setDoOutput(true);

                DataOutputStream os = new DataOutputStream(conn.getOutputStream());
                // writeBytes sends only the low eight bits of each char, so the body matches the
                // JSON text only for characters below 256.
                os.writeBytes(postData.toString());

                os.flush();
                os.close();

                InputStream inps = conn.getInputStream();
                BufferedReader bfr = new BufferedReader(new InputStreamReader(inps));

                String line;

                // readLine drops the line breaks, so a multi-line body is joined into one string
                // before parsing.
                while ((line = bfr.readLine()) != null)
                    data += line;

                // With an empty body, rows stays null, so the UI step keeps the old list while
                // still redrawing from the unchanged totals.
                if (!data.isEmpty()) {
                    JSONObject j = new JSONObject(data);
                    // Reset before summing, so a new range replaces the old figures rather than
                    // adding to them.
                    totg = 0;
                    totw = 0;
                    ptxt = 0;
                    // The rows go with the totals: a refused range shows neither.
                    rows = new ArrayList<>();

                    // If the status is anything other than "1", the totals stay 0 and rows is
                    // empty, so the table is cleared. A missing key throws JSONException after the
                    // reset.
                    if (j.getString("call_status").equals("1")) {

                        JSONArray hchart = j.getJSONArray("rows");

                        for (int i = 0; i < hchart.length(); i++) {
                            JSONObject jsb2 = hchart.getJSONObject(i);

                            // For example, rows with totalgame 100 and 50 and totalwin 30 and 200
                            // give totg 150 and totw 230.
                            totg += Double.parseDouble(jsb2.getString("totalgame"));
                            totw += Double.parseDouble(jsb2.getString("totalwin"));

                            // Each row keeps the server's own six strings, including its ptxt and
                            // pamt. The page totals are built only from totalgame and totalwin.
                            ProfitModel im = new ProfitModel(jsb2.getString("sr_no"),
                                    jsb2.getString("datet"),
                                    jsb2.getString("totalgame"),
                                    jsb2.getString("totalwin"),
                                    jsb2.getString("ptxt"),
                                    jsb2.getString("pamt"));

                            rows.add(im);

                        }

                    }

                }

            } catch (MalformedURLException e) {
                // Each failure is only logged, and control falls through to the closing UI step,
                // so the progress dialog is still dismissed.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Applies the results on the main thread after the request, whether or not it
            // succeeded.
            hnd.post(new Runnable() {
                @Override
                public void run() {

                    // The results are applied only while prg is showing. If two fetches overlap,
                    // the first to finish dismisses the shared dialog, and the second then skips
                    // its update.
                    if (prg != null && prg.isShowing()) {
                        prg.dismiss();

                        // rows is null when the request failed before parsing, and then the
                        // previous rows stay on screen.
                        if (rows != null) {
                            poiList.clear();
                            poiList.addAll(rows);
                        }
                        // The sign is carried by color, not by the number. With totg 150 and totw
                        // 230, ptxt is 80 in the first color; with 200 and 50 it is 150 in the
                        // second. Equal totals give 0 in the second color.
                        if (totw > totg) {
                            ptxt = totw - totg;
                            ptxta.setTextColor(Color.parseColor("#4CAF50"));
                        } else {
                            ptxt = totg - totw;
                            ptxta.setTextColor(Color.parseColor("#FF0000"));
                        }

                        // String.valueOf on a double always prints a decimal part, so 150 is shown
                        // as 150.0.
                        totga.setText(String.valueOf(totg));
                        totwa.setText(String.valueOf(totw));
                        ptxta.setText(String.valueOf(ptxt));
                        profitAdapter.notifyDataSetChanged();

                        // The table box becomes visible after the first update that reaches this
                        // point.
                        pointbox1.setVisibility(View.VISIBLE);
                    }

                }
            });

        }
    }
}
