/*
 * Shows a login screen for a mobile number passed in the launching Intent, checks that a password
 * was typed, and then posts the number, the password and the Intent's "ftoken" extra as JSON to a
 * login endpoint on a worker thread. The LoginNow thread shares the activity's fields: it reads
 * the views, shows a progress dialog through the Handler hnd before the request, and after it
 * parses the reply back on the main thread. On success the account details go into the "MyPref"
 * preferences and MainActivity replaces the whole task. Otherwise a dialog shows the server's
 * message or a no-response text.
 */
package com.lorvono.star.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.lorvono.star.R;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class OtpLogin extends AppCompatActivity {
    ImageView showpass;
    CardView logbtn;
    /**
     * Created on the main thread together with the activity, so everything posted to it runs on
     * the UI thread; LoginNow relies on this to touch views.
     */
    Handler hnd=new Handler();
    SharedPreferences pref;
    TextView mobile;
    EditText pass;
    /**
     * Assigned by LoginNow's first posted step and read by its last one; both go to the same
     * Handler in order, so the dialog exists when the closing step checks it.
     */
    ProgressDialog prg;
    Intent ii;
    String mob;
    /**
     * True while the password is shown as plain text; the eye icon toggles it.
     */
    boolean showpassbool=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_login);
        pref = getSharedPreferences("MyPref", MODE_PRIVATE);
        ii=getIntent();
        // The number comes in as the "mobile" extra and is shown in the usrname view; LoginNow
        // later sends that view's text, not this field.
        mob=ii.getStringExtra("mobile");

        mobile=findViewById(R.id.usrname);
        pass=findViewById(R.id.pass);
        showpass=findViewById(R.id.showpass);
        logbtn=findViewById(R.id.login);
        showpass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between masked and visible input and recolours the icon to match: the
                // mrtxt colour while hidden, newc while shown.
                if(showpassbool) {
                    showpassbool = false;
                    showpass.setColorFilter(getResources().getColor(R.color.mrtxt), PorterDuff.Mode.SRC_IN);
                    pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else{
                    showpassbool = true;
                    showpass.setColorFilter(getResources().getColor(R.color.newc), PorterDuff.Mode.SRC_IN);
                    pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                // Setting the input type can move the cursor, so this puts it back after the last
                // character.
                pass.setSelection(pass.length());
            }});

        mobile.setText(mob);
        final LinearLayout phli= findViewById(R.id.passlinear1);
        final TextView phtxt=findViewById(R.id.passlineartxt1);
        logbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty password marks the field with the error box and its hint text and
                // starts no request; any non-empty text, even spaces, passes.
                if(pass.getText().toString().equals("")) {
                    phli.setBackground(ContextCompat.getDrawable(OtpLogin.this, R.drawable.errbox));
                    phtxt.setVisibility(View.VISIBLE);
                } else{
                    phli.setBackground(ContextCompat.getDrawable(OtpLogin.this, R.drawable.sucbox));
                    phtxt.setVisibility(View.GONE);
                    // Every valid tap starts a separate LoginNow thread.
                    new LoginNow().start();
                }
            }});
    }

    /**
     * Shows a cancelable message with one OK button that only closes it; LoginNow's result step
     * calls it on the main thread.
     */
    private void ShowDialog(String text) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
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
     * Runs the login request off the main thread; data collects the response body and stays empty
     * if the request fails, which the result step reports as no response.
     */
    class LoginNow extends Thread {
        String data ="";
        @Override
        public void run() {
            hnd.post(new Runnable() {
                @Override
                public void run() {
                    prg = new ProgressDialog(OtpLogin.this);
                    prg.setMessage("Loading...");
                    prg.setCancelable(false);
                    prg.show();
                }
            });

            try {
                URL url = new URL("https://backend.example/ion3/login.php");
                JSONObject params = new JSONObject();
                params.put("username", mobile.getText().toString());
                params.put("password", pass.getText().toString());
                params.put("deviceID", ii.getStringExtra("ftoken"));
                params.put("authCode", "YOUR_AUTH_CODE");

                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Access-Control-Allow-Origin", "*");
                conn.setRequestProperty("Access-Control-Allow-Methods", "POST, GET, OPTIONS, PUT");
                conn.setRequestProperty("Accept","application/json");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setDoOutput(true);

                DataOutputStream os = new DataOutputStream(conn.getOutputStream());
                // The JSON body is encoded as UTF-8 bytes, so non-ASCII characters in the password
                // are sent intact.
                os.write(params.toString().getBytes(StandardCharsets.UTF_8));

                os.flush();
                os.close();

                InputStream inps=conn.getInputStream();
                BufferedReader bfr=new BufferedReader(new InputStreamReader(inps));
                String line;
                // Lines are joined without separators, which is enough for JSON; an error status
                // (400 and up) makes getInputStream throw IOException, leaving data empty.
                while((line=bfr.readLine())!=null){
                    data=data+line;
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
                    // The reply is handled only if the progress dialog is still showing.
                    if(prg.isShowing()){
                        prg.dismiss();
                        if(!data.isEmpty()) {
                            try {
                                JSONObject jsb=new JSONObject(data);
                                // call_status "1" means success and msg holds the account fields;
                                // a missing key throws JSONException, which is only logged, so the
                                // user stays on this screen with no message.
                                if(jsb.getString("call_status").equals("1")){
                                    JSONObject jsb2=jsb.getJSONObject("msg");

                                    SharedPreferences.Editor editor = pref.edit();
                                    // The typed number is stored as both mobile and uname, nmsg is
                                    // set to "1", and commit writes synchronously before
                                    // MainActivity starts.
                                    editor.putString("mobile", mobile.getText().toString());
                                    editor.putString("uname", mobile.getText().toString());
                                    editor.putString("credit", jsb2.getString("credit"));
                                    editor.putString("usrid", jsb2.getString("user_id"));
                                    editor.putString("utype", jsb2.getString("utype"));
                                    editor.putString("status", jsb2.getString("status"));
                                    editor.putString("nmsg", "1");
                                    editor.commit();

                                    Intent i=new Intent(OtpLogin.this,MainActivity.class);
                                    // NEW_TASK with CLEAR_TASK removes this login screen and
                                    // everything under it, so Back from MainActivity does not
                                    // return here.
                                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(i);
                                } else{
                                    // Any other call_status shows the server's err_msg text.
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
