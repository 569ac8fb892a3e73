/*
 * Collects a new account's name, mobile number, two passwords and an optional referral id, checks
 * them on screen, and posts them to the server from a RegisterNow thread. setRegerr marks each
 * empty or short field and sets regerr, which the register button checks before starting the
 * thread. The thread's result step parses the reply. On success it stores the user's id, name,
 * credit, status and type in MyPref and opens MainActivity on a fresh task. Otherwise it shows the
 * server's message, or a fixed one, in an alert.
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
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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

public class Register extends AppCompatActivity{
    /**
     * refid is the optional referral field; an empty value is sent as "0".
     */
    EditText usr,pass,pass2,mobile,refid;
    Intent ii;
    SharedPreferences pref;
    /**
     * Each flag is true while its matching password field shows plain text.
     */
    boolean showpassbool=false,showpassbool2=false;
    ImageView showpass,showpass2;
    /**
     * Created by the thread's first posted step and dismissed by its result step.
     */
    ProgressDialog prg;
    String ftoken="devid";
    CardView reg;
    Handler hnd = new Handler();
    TextView loginp;
    /**
     * Recomputed by setRegerr on each press and read right after it; it is true when any field
     * failed.
     */
    boolean regerr=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set Status Bar Color
        Window window = this.getWindow();
        // The system bar background must be drawn by the window for setStatusBarColor to take
        // effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this,R.color.purple_500));

        setContentView(R.layout.activity_register);
        pref = getSharedPreferences("MyPref",MODE_PRIVATE);
        ii=getIntent();
        reg=findViewById(R.id.reg);
        usr = findViewById(R.id.fname);
        pass = findViewById(R.id.pass);
        pass2 = findViewById(R.id.pass2);
        mobile=findViewById(R.id.usrname);
        refid=findViewById(R.id.refid);
        // A mobile number passed in by the opening screen is filled in; a missing or empty extra
        // leaves the field blank.
        String mobileFromIntent = ii.getStringExtra("mobile");
        if (mobileFromIntent != null && !mobileFromIntent.isEmpty()) {
            mobile.setText(mobileFromIntent);
        }
        showpass = findViewById(R.id.showpass);
        showpass2 = findViewById(R.id.showpass2);

        showpass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press flips showpassbool, tints the icon, and switches the field between
                // hidden and visible password input.
                if (showpassbool) {
                    showpassbool=false;
                    showpass.setColorFilter(getResources().getColor(R.color.mrtxt), PorterDuff.Mode.SRC_IN);
                    pass.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    showpassbool=true;
                    showpass.setColorFilter(getResources().getColor(R.color.newc), PorterDuff.Mode.SRC_IN);
                    pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                // Puts the cursor back at the end of the text after the input type change.
                pass.setSelection(pass.length());
            }
        });

        showpass2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showpassbool2) {
                    showpassbool2=false;
                    showpass2.setColorFilter(getResources().getColor(R.color.mrtxt), PorterDuff.Mode.SRC_IN);
                    pass2.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    showpassbool2=true;
                    showpass2.setColorFilter(getResources().getColor(R.color.newc), PorterDuff.Mode.SRC_IN);
                    pass2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                pass2.setSelection(pass2.length());
            }
        });

        LinearLayout pli=findViewById(R.id.passlinear1);
        LinearLayout pli2=findViewById(R.id.pass2linear1);
        LinearLayout fli=findViewById(R.id.namelinear1);
        LinearLayout phli=findViewById(R.id.phonelinear1);
        TextView pte=findViewById(R.id.passlineartxt1);
        TextView pte2=findViewById(R.id.pass2lineartxt1);
        TextView fte=findViewById(R.id.namelineartxt1);
        TextView phte=findViewById(R.id.phonelineartxt1);

        reg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every press re-checks all four fields, so fixed fields lose their error marks
                // and new errors appear together.
                setRegerr(fli,pli,pli2,phli,fte,pte,pte2,phte);
                if (!regerr) {
                    new RegisterNow().start();
                }
            }
        });
    }

    /**
     * Gives each field either the error box with its message shown or the success box with it
     * hidden. All four fields are checked even after the first failure, and the referral field is
     * not checked.
     */
    private void setRegerr(LinearLayout fli, LinearLayout pli, LinearLayout pli2, LinearLayout phli, TextView fte, TextView pte, TextView pte2, TextView phte) {
        regerr = false;
        // The length test already covers the empty case: "98765" fails and "9876543210" passes,
        // with no upper limit and no digit check.
        if (mobile.getText().toString().equals("") || mobile.getText().toString().length()<10) {
            setVis(phli,phte);
            regerr=true;
        }
        else {
            setGone(phli,phte);
        }
        if (usr.getText().toString().equals("")) {
            setVis(fli,fte);
            regerr = true;
        }
        else {
            setGone(fli,fte);
        }
        if (pass.getText().toString().equals("")) {
            setVis(pli,pte);
            regerr = true;
        }
        else {
            setGone(pli,pte);
        }
        // Both passwords only need to be non-empty here; the server receives them as password and
        // password2.
        if (pass2.getText().toString().equals("")) {
            setVis(pli2,pte2);
            regerr = true;
        } else {
            setGone(pli2,pte2);
        }
    }

    private void setGone(LinearLayout li, TextView tx) {
        li.setBackground(ContextCompat.getDrawable(this,R.drawable.sucbox));
        tx.setVisibility(View.GONE);
    }

    private void setVis(LinearLayout li, TextView tx) {
        li.setBackground(ContextCompat.getDrawable(this,R.drawable.errbox));
        tx.setVisibility(View.VISIBLE);
    }

    /**
     * Shows err_msg in a cancelable alert whose OK button just closes it; the result step uses
     * this for every failure it reports.
     */
    private void ShowDialog(String err_msg) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setMessage(err_msg);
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
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up button closes this screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    class RegisterNow extends Thread {

        /**
         * Stays empty if the request fails, which the result step reports as no response.
         */
        String data = "";

        @Override
        public void run() {

            hnd.post(new Runnable() {
                @Override
                public void run() {
                    prg = new ProgressDialog(Register.this);
                    prg.setMessage("Loading...");
                    prg.setCancelable(false);
                    prg.show();
                }
            });
            try {
                URL url = new URL("https://app.example/ion3/register_user.php");
                JSONObject jsonParam = new JSONObject();
                jsonParam.put("username", usr.getText().toString());
                jsonParam.put("password", pass.getText().toString());
                jsonParam.put("password2", pass2.getText().toString());
                jsonParam.put("mobile", mobile.getText().toString());
                String refidVal = "";
                if (refid != null)
                    refidVal = refid.getText().toString().trim();
                jsonParam.put("refid", refidVal.isEmpty() ? "0" : refidVal);
                // deviceID comes from the intent extra ftoken. If none was passed, getStringExtra
                // gives null, and JSONObject.put with null leaves the key out.
                jsonParam.put("deviceID", ii.getStringExtra("ftoken"));
                jsonParam.put("authCode", "YOUR_AUTH_CODE");
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Access-Control-Allow-Origin", "*");
                conn.setRequestProperty("Access-Control-Allow-Methods", "POST, GET, OPTIONS, PUT");
                conn.setRequestProperty("Accept", "application/json");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setDoOutput(true);
                DataOutputStream os = new DataOutputStream(conn.getOutputStream());
                // Encodes the body as UTF-8 so non-ASCII names and passwords reach the server
                // unchanged.
                os.write(jsonParam.toString().getBytes(StandardCharsets.UTF_8));

                os.flush();
                os.close();

                InputStream inps = conn.getInputStream();
                BufferedReader bfr = new BufferedReader((new InputStreamReader(inps)));
                String line;
                while ((line = bfr.readLine()) != null) {
                    data = data + line;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs on the main thread once the request has finished or failed.
            hnd.post(new Runnable() {
                @Override
                public void run() {
                    // prg is checked for null because an earlier posted step creates it.
                    if (prg != null && prg.isShowing()) {
                        prg.dismiss();
                    }

                    Log.d("Register", "Raw response: " + data);

                    if (data == null || data.isEmpty()) {
                        ShowDialog("No response from server. Please check your internet and try again.");
                        return;
                    }

                    try {
                        JSONObject jsb = new JSONObject(data);
                        String callStatus = jsb.optString("call_status", "");
                        if ("1".equals(callStatus)) {
                            // Registration accepted. Parse user info leniently:
                            // fall back to the top-level object and alternative field names.
                            JSONObject userData = jsb.optJSONObject("msg");
                            if (userData == null) {
                                userData = jsb;
                            }

                            // Looks for user_id, then id. If neither is present, the flow stops
                            // here even though the server reported success.
                            String userId = userData.optString("user_id", "");
                            if (userId.isEmpty()) {
                                userId = userData.optString("id", "");
                            }

                            if (userId.isEmpty()) {
                                Log.e("Register", "Success status but no user_id. Raw: " + data);
                                ShowDialog("Account created but we couldn't sign you in automatically. Please go back and log in.");
                                return;
                            }

                            // Missing fields get defaults: credit "0", status "active", utype
                            // "user", and the typed username for the name.
                            String credit = userData.optString("credit", "0");
                            String status = userData.optString("status", "active");
                            String name   = userData.optString("name",
                                                userData.optString("username", usr.getText().toString()));
                            String utype  = userData.optString("utype", "user");

                            SharedPreferences.Editor editor = pref.edit();
                            editor.putString("mobile", mobile.getText().toString());
                            // Splash checks uname on the next launch, and any value other than "0"
                            // sends the user straight to MainActivity.
                            editor.putString("uname", name);
                            editor.putString("credit", credit);
                            // PlaySline sends usrid with each of its loads.
                            editor.putString("usrid", userId);
                            editor.putString("status", status);
                            editor.putString("utype", utype);
                            editor.putString("nmsg", "2");
                            // commit writes synchronously, so the values are stored before
                            // MainActivity starts.
                            editor.commit();

                            Intent i = new Intent(Register.this, MainActivity.class);
                            // Clearing the task removes this screen and the ones before it, so
                            // Back from MainActivity does not return here.
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                            finish();
                        } else {
                            // Registration rejected. Try multiple common field names for the error message.
                            String err = jsb.optString("err_msg",
                                            jsb.optString("message",
                                            jsb.optString("error",
                                            "Registration failed. Please try again.")));
                            // The first key present wins: err_msg, then message, then error, then
                            // the fixed text.
                            ShowDialog(err);
                        }
                    } catch (JSONException e) {
                        // A body that is not a JSON object lands here, and the raw text is shown
                        // to the user in the dialog.
                        Log.e("Register", "Failed to parse response: " + data, e);
                        ShowDialog("Unexpected response from server. Please contact support.\n\nDebug:\n" + data);
                    }
                }
            });
        }
    }
}
