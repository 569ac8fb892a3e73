/*
 * Shows the user's referral code, copy and share actions, and the list of referrals. onCreateView
 * sets a provisional code built from the stored user id, wires the copy and share actions, builds
 * the adapter, then starts fetchData. fetchData posts a progress dialog, POSTs the user id, and
 * reads the code, messages, share text, commission and referrals into fields. A posted UI step
 * then fills the views from those fields. Sharing reads shareText and shareLink at click time, so
 * it only works once a successful fetch has set them.
 */
package com.lorvono.star.ui.refer;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.star.adapters.ReferAdapter;
import com.lorvono.star.databinding.FragmentReferBinding;
import com.lorvono.star.models.ReferModel;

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

/**
 * Refer &amp; Earn tab: referral code, share action and the list of referrals.
 */
public class ReferFragment extends Fragment {

    private FragmentReferBinding binding;

    Handler hnd = new Handler();
    SharedPreferences pref;
    ProgressDialog prg;
    RecyclerView recyclerView;
    ReferAdapter referAdapter;
    List<ReferModel> poiList = new ArrayList<>();

    /**
     * Replaced by the server's code in fetchData. The copy lambdas read the field when clicked, so
     * they pick up the new value.
     */
    String referCode;
    String topMsgHtml;
    String shareText;
    String shareLink;
    /**
     * A value of 0 means the server gave none, and the generic rule text is shown.
     */
    int commissionPct = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentReferBinding.inflate(inflater, container, false);
        pref = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        View root = binding.getRoot();

        // With a stored usrid of 42 this is PC42, and PC0 when none is stored.
        referCode = "PC" + pref.getString("usrid", "0");
        binding.refcode1.setText(referCode);

        binding.copybt1.setOnClickListener(v -> copyToClipboard(referCode));
        binding.refcode1.setOnClickListener(v -> copyToClipboard(referCode));
        // shareText wins over shareLink, and empty strings count as missing. Before a successful
        // fetch both are null, so only the toast appears.
        binding.sharebt.setOnClickListener(v -> {
            String text = null;
            if (!TextUtils.isEmpty(shareText)) {
                text = shareText;
            } else if (!TextUtils.isEmpty(shareLink)) {
                text = shareLink;
            }
            if (text == null) {
                Toast.makeText(getContext(), "Loading… please wait", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(intent, "Invite friends via"));
        });

        recyclerView = binding.recyclerviewpoint1;
        setRecyclerV();
        new fetchData().start();
        return root;
    }

    /**
     * Does nothing for an empty code or a missing clipboard service; otherwise it copies the code
     * and echoes it in a toast.
     */
    private void copyToClipboard(String code) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) {
            return;
        }
        cm.setPrimaryClip(ClipData.newPlainText("SampleApp Referral Code", code));
        Toast.makeText(getContext(), "Code copied: " + code, Toast.LENGTH_SHORT).show();
    }

    private void setRecyclerV() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        referAdapter = new ReferAdapter(getContext(), poiList);
        recyclerView.setAdapter(referAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Runs one referral request off the main thread, with the UI work posted through hnd before
     * and after it.
     */
    class fetchData extends Thread {
        String data = "";
        // The referrals read here; the posted UI step puts them in the adapter's list.
        List<ReferModel> rows;

        @Override
        public void run() {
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
                URL url = new URL("https://api.example/ion3/get_refer.php");
                JSONObject postData = new JSONObject();
                postData.put("user_id", pref.getString("usrid", "0"));
                postData.put("data_for", "get_home_results");
                postData.put("ver", "1.0.1");
                postData.put("authCode", "YOUR_AUTH_CODE");

                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Access-Control-Allow-Origin", "*");
                conn.setRequestProperty("Access-Control-Allow-Methods", "POST, GET, OPTIONS, PUT");
                conn.setRequestProperty("Accept", "application/json");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setDoOutput(true);

                DataOutputStream os = new DataOutputStream(conn.getOutputStream());
                os.writeBytes(postData.toString());

                os.flush();
                os.close();

                InputStream inps = conn.getInputStream();
                BufferedReader bfr = new BufferedReader(new InputStreamReader(inps));

                String line;

                while ((line = bfr.readLine()) != null)
                    data += line;

                if (!data.isEmpty()) {
                    Log.d("ReferFragment", data);
                    JSONObject j = new JSONObject(data);

                    // optString returns an empty string for a missing status, so that case is
                    // treated as a refusal without throwing. All fields and rows are then left as
                    // they were.
                    if ("1".equals(j.optString("call_status"))) {
                        // When the response has no code, the same PC-plus-user-id value built in
                        // onCreateView is kept.
                        referCode = j.optString("code", "PC" + pref.getString("usrid", "0"));
                        topMsgHtml = j.optString("topmsg", "");
                        shareText = j.optString("share_text", "");
                        shareLink = j.optString("share_link", "");
                        // The link falls back from share_link to wlink, and the text falls back to
                        // the link. If only wlink is present, both fields end up holding it.
                        if (TextUtils.isEmpty(shareLink)) {
                            shareLink = j.optString("wlink", "");
                        }
                        if (TextUtils.isEmpty(shareText)) {
                            shareText = shareLink;
                        }
                        // optInt yields 0 when the key is missing or not a number.
                        commissionPct = j.optInt("commission_pct", 0);

                        // A missing refer array still leaves rows as an empty list, so the
                        // displayed list is cleared.
                        JSONArray referArr = j.optJSONArray("refer");
                        rows = new ArrayList<>();

                        if (referArr != null) {
                            for (int i = 0; i < referArr.length(); i++) {
                                // A non-object element throws JSONException here. The rows parsed
                                // before it are kept in rows and shown by the UI step.
                                JSONObject jsb2 = referArr.getJSONObject(i);

                                ReferModel im = new ReferModel(
                                        jsb2.optString("id", ""),
                                        jsb2.optString("title", ""),
                                        jsb2.optString("datetime", ""),
                                        jsb2.optString("point", ""));

                                rows.add(im);
                            }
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

            // Always dismisses the dialog, but skips every view update once the view is destroyed
            // and binding is null.
            hnd.post(new Runnable() {
                @Override
                public void run() {

                    if (prg != null && prg.isShowing()) {
                        prg.dismiss();
                    }

                    if (binding == null) {
                        return;
                    }

                    binding.refcode1.setText(referCode);
                    String ruleText;
                    // With commissionPct 5 the rule reads Earn 5% commission on your friend's
                    // first deposit.
                    if (commissionPct > 0) {
                        ruleText = "Earn " + commissionPct
                                + "% commission on your friend's first deposit (₹100 or more).";
                    } else {
                        ruleText = "Earn commission on your friend's first deposit.";
                    }
                    binding.refrule1.setText(ruleText);

                    if (!TextUtils.isEmpty(topMsgHtml)) {
                        // The top message is rendered as HTML markup, and it is hidden when empty.
                        binding.topmsg1.setText(Html.fromHtml(topMsgHtml));
                        binding.topmsg1.setVisibility(View.VISIBLE);
                    } else {
                        binding.topmsg1.setVisibility(View.GONE);
                    }

                    if (rows != null) {
                        poiList.clear();
                        poiList.addAll(rows);
                    }
                    referAdapter.notifyDataSetChanged();
                    binding.pointtablebox1.setVisibility(View.VISIBLE);
                    // The empty state also shows when a failed fetch leaves an empty list.
                    binding.emptystate1.setVisibility(poiList.isEmpty() ? View.VISIBLE : View.GONE);
                }
            });

        }

    }

}
