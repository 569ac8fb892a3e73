/*
 * Lets a user add points to their account through one of several routes: an external link or a QR
 * image set in shared preferences, an in-app gateway screen (IMBPaymentActivity), a UPI app picked
 * through a system chooser, or Razorpay Checkout. The deposit button checks the amount against
 * limits read from "MyPref", then picks a flow from the text of the selected payment method. Each
 * network call runs on a Thread subclass, and all UI work is posted back through the shared
 * Handler hnd, with the shared ProgressDialog prg. fetchData gets payment parameters and the
 * server hash. Once a payment reports success, getDeposit posts the amount, hash and pmethod so
 * the server credits the points.
 */
package com.lorvono.star.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.MenuItemCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.lorvono.star.R;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class is also the Razorpay result listener, so Checkout reports back through
 * onPaymentSuccess and onPaymentError. The suppression covers the deprecated APIs used below, such
 * as ProgressDialog and NetworkInfo.
 */
@SuppressWarnings("deprecation")
public class Deposit extends AppCompatActivity implements PaymentResultListener{
    /**
     * Holds the amount. The worker threads read its text when they send their request, not when
     * the button is pressed, so the value sent is whatever the field holds at that moment.
     */
    EditText point;
    Button dep;
    SharedPreferences pref;
    /**
     * Shared by all three worker threads. Each run replaces it with a new dialog, and each posted
     * completion step checks isShowing before dismissing it.
     */
    ProgressDialog prg;
    /**
     * Created in onCreate on the main thread, so every Runnable posted to it runs on the UI thread
     * and may touch views and dialogs.
     */
    Handler hnd;
    private TextView credtv1;
    /**
     * Both limits are parsed from strings that default to "0". If the stored values are missing,
     * maxdep is 0 and any positive amount fails, for example 100 gives "Maximum deposit is 0".
     */
    private int mindep = 0;
    private int maxdep = 0;
    AutoCompleteTextView autoCompleteTextView;
    TextInputLayout tl;
    /**
     * Not reassigned in this class, so the check in onCreate keeps the payment-method picker
     * visible.
     */
    String defpay = "all";

    ArrayAdapter<String> arrayAdapter;
    CardView wadep;
    CardView qrcode;

    LinearLayout lipay;
    LinearLayout upipay;

    private static final String TAG = Deposit.class.getSimpleName();
    Checkout checkout;
    JSONObject options;
    Intent upiIntent;
    Uri uri;
    /**
     * Filled by fetchData from the server reply and sent as "rhash" by getDeposit. The IMB path
     * never sets it, so it carries whatever an earlier fetchData run left, or null.
     */
    String hash;
    /**
     * The two request codes let onActivityResult tell the UPI chooser result from the IMB gateway
     * screen result.
     */
    final int PAY_REQUEST = 1478;
    final int IMB_PAYMENT_REQUEST = 1479;
    /**
     * The only entry is "UPI", and that text routes to the IMB gateway branch of the deposit
     * click, not to the UPI-app branch.
     */
    String s1[] = {"UPI"};

    /**
     * Changed only by getDeposit, and only when the server returns a non-empty reply: "success"
     * when call_status is "1", otherwise "failed". getDeposit's posted step reads it afterwards.
     */
    String success = "0";
    /**
     * Set by the deposit click before a flow starts. It is sent to the server and decides, in
     * fetchData and its posted step, whether a UPI URI or a Razorpay Checkout is built.
     */
    String pmethod = "IMB_GATEWAY";

    /**
     * Kept so the posted Runnable in fetchData can pass the Activity to checkout.open, where
     * `this` would refer to the Runnable.
     */
    final Activity activity = this;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit);

        pref = getSharedPreferences("MyPref", MODE_PRIVATE);

        hnd = new Handler();

        // The limits are stored as strings, so a non-numeric stored value would make parseInt
        // throw here, during onCreate.
        mindep = Integer.parseInt(pref.getString("mindep", "0"));
        maxdep = Integer.parseInt(pref.getString("maxdep", "0"));

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar9);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        autoCompleteTextView = findViewById(R.id.pmethod1);
        tl = findViewById(R.id.pmethodlay1);
        arrayAdapter = new ArrayAdapter<String>(this, R.layout.spin_list_item, s1);



        autoCompleteTextView.setAdapter(arrayAdapter);

        wadep = (CardView) findViewById(R.id.wadep);
        qrcode = (CardView) findViewById(R.id.qrdep);
        lipay = findViewById(R.id.lipay);
        upipay = findViewById(R.id.upidep);
        dep = (Button) findViewById(R.id.depositmoney1);

        // Button is always enabled now to allow IMB payment
        boolean anyPaymentEnabled = pref.getString("upipay", "yes").equals("yes") || 
                                   true; // Always enable for IMB payments
        
        if (anyPaymentEnabled) {
            dep.setEnabled(true);
            dep.setText("DEPOSIT");
        } else {
            dep.setEnabled(false);
            dep.setText("NO PAYMENT METHOD AVAILABLE");
        }

        // The keys default to "yes", so the container and both cards show unless the preferences
        // turn them off. The container is shown when either option is on.
        if(pref.getString("qrpay","yes").equals("yes") || pref.getString("wapay","yes").equals("yes")){
            lipay.setVisibility(View.VISIBLE);
        }

        if(pref.getString("qrpay","yes").equals("yes")){
            qrcode.setVisibility(View.VISIBLE);
        }

        if(pref.getString("wapay","yes").equals("yes")){
            wadep.setVisibility(View.VISIBLE);
        }


        // Checks the amount the same way as the deposit button, but shows errors inline on the
        // field. It then opens the stored link with "#amt#" replaced by the amount; for a template
        // like "pay?amt=#amt#" and amount 500, it opens "pay?amt=500".
        wadep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String npoin;

                // An empty field is mapped to "0" so parseInt cannot fail on it. The first branch
                // below still reports the empty case before any number is compared.
                if (point.getText().toString().equals("")) {
                    npoin = "0";

                } else {
                    npoin = point.getText().toString();

                }
                if (point.getText().toString().equals("")) {
                    point.setError("Please enter points");
                    point.requestFocus();
                } else if (Integer.parseInt(npoin) < mindep) {
                    point.setError("Minimum deposit is " + mindep);
                    point.requestFocus();

                } else if (Integer.parseInt(npoin) > maxdep) {
                    point.setError("Maximum deposit is " + maxdep);
                    point.requestFocus();
                } else {
                    String wlink = pref.getString("wadep", "0");

                    // "0" is the default that means no link is configured, so the click then does
                    // nothing.
                    if (!wlink.equals("0")) {
                        Uri uri = Uri.parse(wlink.replace("#amt#", point.getText().toString()));

                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                        startActivity(intent);
                    }
                }
            }
        });

        // Builds a dialog from qr_dialog. The caption appears only when "qrtext" is non-empty. The
        // image address ends in the stored file name, which defaults to "qr.png", and Glide loads
        // it.
        qrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                LayoutInflater inflater = getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.qr_dialog, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(Deposit.this);
                builder.setView(dialogView);

                if(!pref.getString("qrtext","").equals("")) {
                    TextView qrtext = dialogView.findViewById(R.id.qrtext);
                    qrtext.setText(pref.getString("qrtext",""));
                    qrtext.setVisibility(View.VISIBLE);
                }

                ImageView qr = dialogView.findViewById(R.id.qrimg);
                String link = "https://backend.example/ion3/qr_img/" + pref.getString("qrimg","qr.png");
                Glide.with(Deposit.this).load(link).into(qr);
                Log.d("qrr",link);

                Button dialogButtonOk = (Button) dialogView.findViewById(R.id.dialog_button_ok);

                // The OK listener is attached after create and show. The button belongs to the
                // inflated view, so the final dialog reference it dismisses must exist first.
                final AlertDialog dialog = builder.create();
                dialog.show();

                dialogButtonOk.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });


            }
        });

        if(defpay.equals("all")){
            tl.setVisibility(View.VISIBLE);
        } else {
            tl.setVisibility(View.GONE);
        }

        // Passing false to setText stops the dropdown filtering and popping open. This preselects
        // "UPI", so the IMB gateway flow is the default.
        autoCompleteTextView.setListSelection(0);
        autoCompleteTextView.setText("UPI", false);

        // Assigned after the link-card listener is registered. That is fine because the field is
        // only read inside click handlers, which run after onCreate returns.
        point = (EditText) findViewById(R.id.pointsdep);


        // Checks run in order: empty, below mindep, above maxdep, then method selected. With
        // mindep 100 and maxdep 5000, "50" reports the minimum, "6000" the maximum, and "500" goes
        // on to a payment flow.
        dep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String npoin;

                if (point.getText().toString().equals("")) {
                    npoin = "0";

                } else {
                    npoin = point.getText().toString();

                }
                if (point.getText().toString().equals("")) {
                    ShowDialog("Please enter points");

                } else if (Integer.parseInt(npoin) < mindep) {
                    ShowDialog("Minimum deposit is " + mindep);

                } else if (Integer.parseInt(npoin) > maxdep) {
                    ShowDialog("Maximum deposit is " + maxdep);

                } else {
                    // Check if payment method is selected
                    if (autoCompleteTextView.getText().toString().equals("")) {
                        ShowDialog("Please select payment method.");
                    } else {
                        String selectedPaymentMethod = autoCompleteTextView.getText().toString();
                        Log.d("Payment_Debug", "Selected payment method: '" + selectedPaymentMethod + "'");
                        
                        if (selectedPaymentMethod.equals("UPI Intent")) {
                            pmethod = "UPI";
                            Log.d("Payment_Debug", "Starting UPI payment flow");
                            new fetchData().start();
                        } else if (selectedPaymentMethod.equals("UPI")) {
                            pmethod = "IMB_GATEWAY";
                            Log.d("Payment_Debug", "Starting IMB payment flow");
                            initiateIMBPayment();
                        } else {
                            pmethod = "RAZORPAY";
                            Log.d("Payment_Debug", "Starting Razorpay payment flow");
                            new fetchData().start();
                        }
                    }
                }

            }
        });

        // Loads Checkout resources ahead of time, so opening Razorpay later in fetchData's posted
        // step does not have to start from scratch.
        Checkout.preload(getApplicationContext());
    }

    /**
     * Runs on the UI thread and checks connectivity before creating the order, so an offline
     * device gets a dialog instead of a network exception. The fetchData flows start without this
     * check.
     */
    private void initiateIMBPayment() {
        Log.d("IMB_Flow", "initiateIMBPayment() called");
        
        // Check internet connectivity
        if (!isInternetAvailable(this)) {
            ShowDialog("No internet connection. Please check your network.");
            return;
        }
        
        Log.d("IMB_Flow", "Internet available, starting createIMBOrder thread");
        new createIMBOrder().start();
    }
    
    /**
     * Results from the IMB screen and the UPI chooser both end in getDeposit, which uses the
     * pmethod set when the flow began. A UPI result is handled only while the device is online;
     * otherwise nothing happens.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // Handle IMB Payment Result
        if (requestCode == IMB_PAYMENT_REQUEST) {
            // RESULT_OK from IMBPaymentActivity is treated as a completed payment. For any other
            // result, the screen's "message" extra is shown, or "Payment cancelled" when there is
            // none.
            if (resultCode == RESULT_OK) {
                String message = data.getStringExtra("message");
                // Payment successful, process deposit
                new getDeposit().start();
            } else {
                String message = data.getStringExtra("message");
                ShowDialog(message != null ? message : "Payment cancelled");
            }
        }
        // Handle UPI Payment Result
        else if (requestCode == PAY_REQUEST && isInternetAvailable(this)) {
            // A null Intent means the UPI app returned no data. For a non-null one, the "Status"
            // extra is lower-cased before comparing, so "SUCCESS" and "Success" both count as
            // paid.
            if(data == null){
                ShowDialog("Payment Cancelled by User");
            } else {
                String paymentResponse = data.getStringExtra("Status");
                if (paymentResponse != null && paymentResponse.toLowerCase().equals("success")) {
                    new getDeposit().start();
                } else {
                    ShowDialog("Payment Failed");
                }
            }
        }
    }

    /**
     * Returns true only when an active network exists and passes all of isConnected,
     * isConnectedOrConnecting and isAvailable. A null service or no active network gives false.
     */
    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected() && networkInfo.isConnectedOrConnecting() && networkInfo.isAvailable()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Must run on the UI thread. The worker threads reach it only from Runnables posted to hnd.
     */
    private void ShowDialog(String text){
        AlertDialog.Builder builder1 = new AlertDialog.Builder(Deposit.this);
        builder1.setMessage(text);
        builder1.setCancelable(true);

        builder1.setNeutralButton("OK",
                (dialog, id) -> {
                    dialog.cancel();
                });


        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    /**
     * Razorpay calls this after a successful Checkout, and getDeposit then reports the payment
     * with pmethod RAZORPAY and the hash that fetchData stored.
     */
    @Override
    public void onPaymentSuccess(String s) {
        // Success response
        new getDeposit().start();

    }

    /**
     * Expects s to be JSON with an error.reason string. "payment_cancelled" gives the cancel
     * message and any other reason a generic error. If s is not such JSON, the parse throws and
     * the raw text is shown as a toast.
     */
    @Override
    public void onPaymentError(int i, String s) {
        // Failure response
        try {
            JSONObject response = new JSONObject(s);
            JSONObject error = response.getJSONObject("error");
            String reason = error.getString("reason");

            if(reason.equals("payment_cancelled")){
                ShowDialog("Payment Cancelled by User");
            } else {
                ShowDialog("Payment Error");
            }

        } catch (Exception e) {
            Toast.makeText(this,s,Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Shows the stored "credit" value in a custom action view. It is read once, when the menu is
     * created, so it does not update after a deposit on this screen.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem item = menu.findItem(R.id.credmenu1);
        MenuItemCompat.setActionView(item, R.layout.menu_new);
        LinearLayout notifCount1 = (LinearLayout) MenuItemCompat.getActionView(item);


        credtv1 = notifCount1.findViewById(R.id.credit1);
        credtv1.setText(pref.getString("credit", "0"));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow (android.R.id.home) just closes this screen.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                return true;

            default:return super.onOptionsItemSelected(item);

        }

    }

    /**
     * Asks the server to create a gateway order from user_id, amount and authCode. On call_status
     * "1" it opens IMBPaymentActivity with payment_url, order_id and amount, expecting a result
     * under IMB_PAYMENT_REQUEST. Every outcome dismisses prg and is shown on the UI thread.
     */
    class createIMBOrder extends Thread{

        /**
         * The reply is joined line by line without line breaks, which still leaves valid JSON text
         * to parse.
         */
        String data = "";
        @Override
        public void run() {
            Log.d("IMB_Thread", "createIMBOrder thread started");
            // Posted before any dismiss step this thread posts later. Because the main queue runs
            // posts in order, the dialog is always shown before it is dismissed.
            hnd.post(new Runnable() {
                @Override
                public void run() {
                    prg = new ProgressDialog(Deposit.this);
                    prg.setMessage("Creating payment order...");
                    prg.setCancelable(false);
                    prg.show();
                }
            });
            Log.d("IMB_Thread", "Progress dialog shown, starting API call");

            try {
                String apiUrl = "https://backend.example/ion2/create_imb_order.php";
                
                Log.d("IMB_API_URL", "Using URL: " + apiUrl);
                URL url = new URL(apiUrl);
                
                JSONObject params = new JSONObject();
                params.put("authCode", "YOUR_AUTH_CODE");
                params.put("user_id", pref.getString("usrid", "0"));
                params.put("amount", point.getText().toString());
                
                // Log the request without the auth code
                JSONObject logParams = new JSONObject(params.toString());
                logParams.remove("authCode");
                Log.d("IMB_API_Request", "Request params: " + logParams.toString());

                Log.d("IMB_Connection", "Opening connection to: " + url.toString());
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                Log.d("IMB_Connection", "Connection opened, setting request method to POST");
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Access-Control-Allow-Origin", "*");
                conn.setRequestProperty("Access-Control-Allow-Methods", "POST, GET, OPTIONS, PUT");
                conn.setRequestProperty("Accept", "application/json");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setDoOutput(true);
                
                Log.d("IMB_Connection", "Headers set, writing request data");
                // The request body is the JSON text of params, written as bytes and closed before
                // the reply is read.
                DataOutputStream os = new DataOutputStream(conn.getOutputStream());
                os.writeBytes(params.toString());
                os.flush();
                os.close();
                Log.d("IMB_Connection", "Request data sent, getting response");

                // HttpURLConnection throws an IOException here for error status codes. That lands
                // in the catch below, which shows "Network error".
                InputStream inps = conn.getInputStream();
                Log.d("IMB_Connection", "Input stream obtained, reading response");
                BufferedReader bfr = new BufferedReader(new InputStreamReader(inps));
                String line = "";
                while ((line = bfr.readLine()) != null){
                    data += line;
                }
                
                // An empty body skips parsing and posts a dedicated message. A non-empty body is
                // parsed on the UI thread inside the posted Runnable.
                if(!data.isEmpty()){
                    Log.d("IMB_API_Response", "Raw response: " + data);
                    hnd.post(new Runnable() {
                        @Override
                        public void run() {
                            if (prg.isShowing()) prg.dismiss();

                            try {
                                JSONObject j = new JSONObject(data);
                                Log.d("IMB_API_Response", "Parsed JSON: " + j.toString());

                                // A missing call_status, payment_url or order_id throws
                                // JSONException, which shows the invalid-format dialog instead of
                                // opening the gateway.
                                if(j.getString("call_status").equals("1")){
                                    String paymentUrl = j.getString("payment_url");
                                    String orderId = j.getString("order_id");
                                    String amount = point.getText().toString();
                                    
                                    Intent intent = new Intent(Deposit.this, IMBPaymentActivity.class);
                                    intent.putExtra("payment_url", paymentUrl);
                                    intent.putExtra("order_id", orderId);
                                    intent.putExtra("amount", amount);
                                    
                                    startActivityForResult(intent, IMB_PAYMENT_REQUEST);
                                } else {
                                    // optString falls back to a fixed text when the server gives a
                                    // failure status without "err_msg".
                                    String errorMsg = j.optString("err_msg", "Failed to create payment order");
                                    Log.e("IMB_API_Error", "API Error: " + errorMsg);
                                    ShowDialog("API Error: " + errorMsg);
                                }
                            } catch (JSONException e) {
                                Log.e("IMB_Parse_Error", "JSON Parse Error: " + e.getMessage() + "\nRaw data: " + data);
                                ShowDialog("Invalid response format. Please try again.");
                            }
                        }
                    });
                } else {
                    hnd.post(new Runnable() {
                        @Override
                        public void run() {
                            if (prg.isShowing()) prg.dismiss();
                            Log.e("IMB_API_Error", "Empty response from server");
                            ShowDialog("Empty response from server. Please check your internet connection.");
                        }
                    });
                }

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("IMB_Network_Error", "Network Exception: " + e.getMessage());
                hnd.post(new Runnable() {
                    @Override
                    public void run() {
                        if (prg.isShowing()) prg.dismiss();
                        ShowDialog("Network error: " + e.getMessage());
                    }
                });
            }
        }
    }

    /**
     * Reports a finished payment so the server credits it. It sends user_id, amount, rhash,
     * pmethod and authCode, keeps the verdict in the success field, and shows it after dismissing
     * prg.
     */
    class getDeposit extends Thread{

        String data = "";
        @Override
        public void run() {
            hnd.post(new Runnable() {
                @Override
                public void run() {
                    prg = new ProgressDialog(Deposit.this);
                    prg.setMessage("Loading...");
                    prg.setCancelable(false);
                    prg.show();

                }
            });

            try {
                URL url = new URL("https://backend.example/ion3/get_payment.php");
                JSONObject params = new JSONObject();
                params.put("user_id",pref.getString("usrid","0"));
                params.put("amount",point.getText().toString());
                params.put("rhash",hash);
                params.put("pmethod",pmethod);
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

                InputStream inps = conn.getInputStream();
                BufferedReader bfr = new BufferedReader(new InputStreamReader(inps));
                String line = "";
                while ((line = bfr.readLine()) != null){
                    data+=line;
                }
                // A reply that is not JSON or lacks call_status throws into the catch blocks
                // below, leaving success unchanged. The posted step then shows "Payment Failed",
                // because data is non-empty.
                if(!data.isEmpty()){
                    JSONObject j = new JSONObject(data);
                    if(j.getString("call_status").equals("1")){
                        success = "success";
                    } else {
                            success = "failed";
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
                    // The outcome appears only while prg is still showing. It is not cancelable,
                    // so normally this is the dialog this thread opened.
                    if (prg.isShowing()) {
                        prg.dismiss();
                        
                        if(success.equals("success")){
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(Deposit.this);
                            builder1.setMessage("Point Successfully Added.");
                            builder1.setCancelable(true);

                            // Both OK and cancelling the dialog (back press or touching outside,
                            // since it is cancelable) close the screen after a successful credit.
                            builder1.setNeutralButton("OK",
                                    (dialog, id) -> {
                                        dialog.cancel();
                                        Deposit.this.finish();
                                    });

                            builder1.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    Deposit.this.finish();
                                }
                            });

                            AlertDialog alert11 = builder1.create();
                            alert11.show();
                        } else if (data.isEmpty()) {
                            // The payment was made but not reported: Retry reports it again.
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(Deposit.this);
                            builder1.setMessage("No response from server. Please check your internet and try again.");
                            // data is also empty when the request threw before any line was read,
                            // so network failures land here. Retry starts a fresh getDeposit that
                            // reuses the same amount, hash and pmethod.
                            builder1.setNeutralButton("Retry",
                                    (dialog, id) -> new getDeposit().start());
                            builder1.create().show();
                        } else {
                            // Reached for a non-empty reply whose call_status was not "1", or one
                            // that could not be parsed.
                            ShowDialog("Payment Failed");
                        }
                    }

                }
            });


        }
    }

    class fetchData extends Thread{

        String data = "";
        @Override
        public void run() {

            hnd.post(new Runnable() {
                @Override
                public void run() {
                    prg = new ProgressDialog(Deposit.this);
                    prg.setMessage("Loading...");
                    prg.setCancelable(false);
                    prg.show();

                }
            });

            try {
                URL url = new URL("https://backend.example/ion3/upi_pay.php");
                JSONObject params = new JSONObject();
                params.put("user_id",pref.getString("usrid","0"));
                params.put("amount",point.getText().toString());
                params.put("pmethod",pmethod);
                params.put("type","user");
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

                InputStream inps = conn.getInputStream();
                BufferedReader bfr = new BufferedReader(new InputStreamReader(inps));
                String line = "";
                while ((line = bfr.readLine()) != null){
                    data+=line;
                }
                if(!data.isEmpty()){
                    JSONObject j = new JSONObject(data);
                    // hash is read before call_status is checked, so a reply without "hash" throws
                    // and skips building both payment targets.
                    hash = j.getString("hash");
                    if(j.getString("call_status").equals("1")){
                        if(pmethod.equals("UPI")) {
                            // Standard UPI deep-link fields: pa payee address, pn payee name, tn
                            // note, am amount, cu currency. tid and tr both carry the server hash,
                            // which getDeposit later sends as rhash.
                            uri = new Uri.Builder()
                                    .scheme("upi")
                                    .authority("pay")
                                    .appendQueryParameter("pa", j.getString("upiid"))
                                    .appendQueryParameter("pn", j.getString("pn"))
                                    .appendQueryParameter("tn", j.getString("tn"))
                                    .appendQueryParameter("am", point.getText().toString())
                                    .appendQueryParameter("tid", j.getString("hash"))
                                    .appendQueryParameter("tr", j.getString("hash"))
                                    .appendQueryParameter("cu", "INR")
                                    .build();
                        } else {
                            // The Checkout key comes from the reply's "razapi" field, and the app
                            // launcher icon is used as the Checkout image.
                            checkout = new Checkout();

                                checkout.setKeyID(j.getString("razapi"));


                            checkout.setImage(R.drawable.launcher_icon);

                            try {

                                options = new JSONObject();
                                options.put("name", j.getString("name"));
                                options.put("description", j.getString("des"));
                                options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.jpg");

                                // order_id is set only when "prod" is not "debug", so in debug
                                // mode Checkout opens without a server order.
                                if(!j.getString("prod").equals("debug")) {
                                    options.put("order_id", j.getString("hash"));
                                }

                                options.put("theme.color", j.getString("tcolor"));
                                options.put("currency", "INR");
                                // Appending "00" multiplies the whole-number amount by 100 for the
                                // smallest currency unit; 250 becomes "25000".
                                options.put("amount", point.getText().toString()+"00");
                                options.put("prefill.email", j.getString("pe"));
                                options.put("prefill.contact",j.getString("pc"));
                                // Lets Checkout offer up to 4 retries inside its own screen before
                                // reporting an error.
                                JSONObject retryObj = new JSONObject();
                                retryObj.put("enabled", true);
                                retryObj.put("max_count", 4);
                                options.put("retry", retryObj);


                            } catch (Exception e) {
                                Log.e(TAG, "Error in starting Razorpay Checkout", e);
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

            hnd.post(new Runnable() {
                @Override
                public void run() {
                    // Launching happens only if prg is still showing. It then follows pmethod: UPI
                    // opens a chooser, anything else opens Razorpay Checkout with the options
                    // built above.
                    if (prg.isShowing()) {
                        prg.dismiss();
                        if(pmethod.equals("UPI")){
                            upiIntent = new Intent(Intent.ACTION_VIEW);
                            upiIntent.setData(uri);
                            Intent chooser = Intent.createChooser(upiIntent, "Pay with");
                            if(null != chooser.resolveActivity(getPackageManager())) {
                                startActivityForResult(chooser, PAY_REQUEST);
                            } else {
                                ShowDialog("No Upi Apps Installed on Your Phone");
                            }
                        } else {
                            checkout.open(activity,options);
                        }


                    }

                }
            });
        }
    }

}
