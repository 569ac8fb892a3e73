/*
 * Lets the signed-in user submit a request to withdraw points through a chosen payment method.
 * onCreate fills the username and balance fields from the "MyPref" preferences and wires the
 * submit button, which checks the two inputs and starts a WithdrawNow thread. That thread has the
 * main thread show a progress dialog, posts a JSON request, then hands the reply back to the main
 * thread through the shared Handler to report success or the server's error. The options menu
 * shows the stored credit in a custom action view.
 */
package com.lorvono.star.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import com.lorvono.star.R;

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

public class Withdraw extends AppCompatActivity
{
    LinearLayout withdrawbox;
    SharedPreferences pref;
    /**
     * pmethod and autoCompleteTextView are bound to the same pmethod1 view, so the text picked
     * from the dropdown is what gets checked and sent.
     */
    EditText usred, creded, pmethod, points;
    Button withdrw;
    private TextView credtv1;
    /**
     * Assigned and shown by the first runnable WithdrawNow posts and dismissed by its second; both
     * run on the main thread.
     */
    ProgressDialog prg;

    AutoCompleteTextView autoCompleteTextView;

    ArrayAdapter<String> arrayAdapter;

    String[] s1 = {"BANK TRANSFER", "PHONEPE", "GOOGLE PAY", "PAYTM"};

    /**
     * Created while the activity is built on the main thread, so it binds to the main Looper; the
     * worker thread posts all of its dialog work through it, and the posts run in the order they
     * were made.
     */
    Handler hnd = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        withdrawbox = (LinearLayout) findViewById(R.id.withdrawbox1);

        pref = getSharedPreferences("MyPref", MODE_PRIVATE);

        usred = (EditText) findViewById(R.id.usrname23);
        creded = (EditText) findViewById(R.id.availbal1);
        pmethod = (EditText) findViewById(R.id.pmethod1);
        points = (EditText) findViewById(R.id.points1);
        withdrw = (Button) findViewById(R.id.withdraw1);


        // Only empty text is rejected here; any other text in points goes to the server as typed.
        // Each valid click starts a new thread.
        withdrw.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if(pmethod.getText().toString().equals(""))
                {
                    ShowDialog("Please select payment method.");
                }
                else if(points.getText().toString().equals(""))
                {
                    ShowDialog("Please enter points.");
                }
                else
                {
                    // Network I/O can't run on the main thread, where Android throws
                    // NetworkOnMainThreadException, so the request gets its own thread.
                    WithdrawNow wnw = new WithdrawNow();
                    wnw.start();
                }
            }
        });

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar9);

        // Must come before getSupportActionBar so that the up-button setup below applies to this
        // layout's toolbar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        autoCompleteTextView = findViewById(R.id.pmethod1);

        arrayAdapter = new ArrayAdapter<String>(this, R.layout.spin_list_item, s1);

        autoCompleteTextView.setAdapter(arrayAdapter);

        // Index 1 of s1 is "PHONEPE".
        autoCompleteTextView.setListSelection(1);

        // Missing keys fall back to "0", so a user with no stored name or credit sees "0" in both
        // fields.
        usred.setText(pref.getString("uname","0"));
        creded.setText(pref.getString("credit","0"));

    }


    /**
     * Shows a cancelable alert whose single OK button just cancels it; used for input errors,
     * server error messages and the empty-reply case.
     */
    private void ShowDialog(String messagetxt)
    {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setMessage(messagetxt);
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
     * Swaps the credmenu1 item's view for the menu_new layout and writes the stored credit into
     * its credit1 TextView; the value is read once, when the menu is built.
     */
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.main, menu);

        MenuItem topStatusMenuItem = menu.findItem(R.id.credmenu1);
        MenuItemCompat.setActionView(topStatusMenuItem,R.layout.menu_new);
        LinearLayout notifCount = (LinearLayout) MenuItemCompat.getActionView(topStatusMenuItem);

        credtv1 = (TextView)notifCount.findViewById(R.id.credit1);
        credtv1.setText(pref.getString("credit","0"));
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Each instance sends one request and collects the raw reply in data, which the completion
     * runnable then reads.
     */
    class WithdrawNow extends Thread
    {

        String data ="";
        @Override
        public void run()
        {
            // Posted before the request starts; the Handler runs posts in order, so this one
            // always runs before the completion runnable below and prg is set by the time it is
            // checked.
            hnd.post(new Runnable() {
                @Override
                public void run() {
                    prg = new ProgressDialog(Withdraw.this);
                    prg.setMessage("Loading...");
                    prg.setCancelable(false);
                    prg.show();
                }
            });

            try {

                URL url = new URL("https://api.example/ion3/action.php");

                JSONObject postdata = new JSONObject();

                // The method and points go as typed, the stored user id as "0" if absent, and the
                // remaining fields are fixed values that mark this as a "W" transaction request.
                postdata.put("payment_method", pmethod.getText().toString());
                postdata.put("points", points.getText().toString());
                postdata.put("user_id", pref.getString("usrid","0"));
                postdata.put("transaction_type","W");
                postdata.put("data_for","transaction_request_submit");
                postdata.put("authCode","YOUR_AUTH_CODE");

                // Posting HTTP Request
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Access-Control-Allow-Origin", "*");
                conn.setRequestProperty("Access-Control-Allow-Methods", "POST, GET, OPTIONS, PUT");
                conn.setRequestProperty("Accept", "application/json");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setDoOutput(true);
                DataOutputStream os = new DataOutputStream(conn.getOutputStream());
                // writeBytes keeps only the low byte of each char, so the body goes out as
                // single-byte text.
                os.writeBytes(postdata.toString());
                os.flush();
                os.close();
                // HttpURLConnection throws IOException here for error statuses; the exception is
                // caught below and data stays empty.
                InputStream inps = conn.getInputStream();
                BufferedReader bfr = new BufferedReader(new InputStreamReader(inps));
                String buffer;
                while ((buffer = bfr.readLine()) != null) {
                    // Lines are joined without separators, which doesn't change how the JSON
                    // parses.
                    data += buffer;
                }


            } catch (MalformedURLException e) {
                // Failures are only logged; when nothing was read, data stays empty and the
                // completion runnable shows the no-response message.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            hnd.post(new Runnable() {
                @Override
                public void run() {
                    // The progress dialog can't be cancelled by the user, so it is normally still
                    // showing here.
                    if (prg.isShowing()) {

                        prg.dismiss();

                        if (!data.isEmpty())
                        {
                            try
                            {
                                // A reply is read as an object whose call_status is "1" on
                                // success; any other status shows err_msg. A missing key or text
                                // that won't parse throws JSONException, which is logged and
                                // leaves no message on screen.
                                final JSONObject jsb = new JSONObject(data);

                                if (jsb.getString("call_status").equals("1"))
                                {
                                    AlertDialog.Builder builder1 = new AlertDialog.Builder(Withdraw.this);
                                    builder1.setMessage("Withdrawal Request Successfully Completed.");
                                    builder1.setCancelable(true);
                                    builder1.setNeutralButton(
                                            "OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {

                                                    dialog.cancel();
                                                    // Closing the activity after a successful request
                                                    // returns the user to the previous screen.
                                                    finish();


                                                }
                                            });

                                    AlertDialog alert11 = builder1.create();
                                    alert11.show();
                                }
                                else
                                {
                                    ShowDialog(jsb.getString("err_msg"));

                                }
                            }
                            catch (JSONException e)
                            {
                                e.printStackTrace();
                            }


                        }
                        else
                        {
                            ShowDialog("No response from server. Please check your internet and try again.");
                        }
                    }
                }
            });

        }
    }
}
