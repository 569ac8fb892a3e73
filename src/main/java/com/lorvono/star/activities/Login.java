/*
 * Shows the sign-in screen, which takes a mobile number, checks it with a remote service and sends
 * the user on to registration or OTP sign-in. On creation it subscribes to Firebase messaging
 * topics and requests the FCM token into ftoken. It also asks for notification permission and
 * starts fetchData, which fills wlink, clink and flink for the help buttons and stores the showg
 * flag in preferences. A login tap with at least ten characters starts LoginNow, which posts the
 * number and token, then back on the main thread uses call_status and loc to pick the next screen
 * or show err_msg. Both worker threads reach the UI only through hnd.
 */
package com.lorvono.star.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lorvono.star.R;
import com.lorvono.star.utils.NotificationPermissionHelper;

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

public class Login extends AppCompatActivity {

    CardView  callbtn;
    TextView forgotpass;

    private NotificationPermissionHelper notificationHelper;

    /**
     * Created while the framework builds the activity on the main thread, so runnables that
     * fetchData and LoginNow post here run on the UI thread, where dialogs and activity starts
     * must happen.
     */
    Handler hnd=new Handler();
   EditText usr,pass;
   SharedPreferences pref;

   /**
    * Holds "devid" until the token task succeeds, so a login or register tap before then sends
    * "devid" as deviceID and as the ftoken extra.
    */
   String ftoken="devid";
   /**
    * Each click handler checks for the empty string, so taps do nothing until fetchData has stored
    * the links.
    */
   String wlink,clink,flink;
   CardView wabtn;

   /**
    * Setting all three links to "" means the click handlers' equals checks never meet null before
    * fetchData fills them.
    */
   public Login(){
        wlink="";
        clink="";
        flink="";
    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set status bar color
        Window window = getWindow();
        // setStatusBarColor takes effect only while the window draws the system bar backgrounds,
        // so this flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.purple_500));

        // Set content view after window setup
        setContentView(R.layout.activity_login);

        // Initialize Firebase
        FirebaseApp.initializeApp(this);

        // Initialize notification helper
        notificationHelper = new NotificationPermissionHelper(this);

        // Check notification permission on startup
        checkNotificationPermission();



        // These lookups come after setContentView; before the layout is set they would return
        // null.
        forgotpass=findViewById(R.id.forgotpassword);
        wabtn=findViewById(R.id.wtbtn1);
        callbtn=findViewById(R.id.callbtn1);

        wabtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW lets any app that handles the wlink URI open it.
                if(!wlink.equals("")){
                    Uri uri=Uri.parse(wlink);
                    Intent browsIntent=new Intent(Intent.ACTION_VIEW,uri);
                    startActivity(browsIntent);
                }
            }
        });

        callbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!clink.equals("")){
                    Uri uri=Uri.parse(clink);
                    // ACTION_DIAL only puts the number from clink into the dialer and does not
                    // place the call, so no call permission is needed.
                    Intent browsIntent=new Intent(Intent.ACTION_DIAL,uri);
                    startActivity(browsIntent);
                }
            }
        });

        forgotpass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!flink.equals("")){
                    Uri uri=Uri.parse(flink);
                    Intent browsIntent=new Intent(Intent.ACTION_VIEW,uri);
                    startActivity(browsIntent);

                }
            }
        });

        // These subscriptions run asynchronously and are not awaited, so the screen carries on
        // before they finish.
        FirebaseMessaging.getInstance().subscribeToTopic("mumnotificationnew");

       FirebaseMessaging.getInstance().subscribeToTopic("mumnotificationnew1");
       FirebaseMessaging.getInstance().subscribeToTopic("mumnotificationnew2");
       FirebaseMessaging.getInstance().subscribeToTopic("mumnotificationnew3");

        // The listener runs once the token task completes; on failure ftoken keeps "devid", and
        // later login or register taps read whatever ftoken holds at that moment.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (!task.isSuccessful()) {
                    Log.e("Token Deails : ", "Failed to Receive Token");
                    return;
                }

                // Get new FCM registration token
                ftoken = task.getResult();

                 Log.d("Token Received : ","FCM token received");

            }
        });



        // This is the same "MyPref" file that MainActivity reads; fetchData writes the showg flag
        // into it.
        pref=getSharedPreferences("MyPref", MODE_PRIVATE);



       CardView log=findViewById(R.id.login);
       LinearLayout phli=findViewById(R.id.phonelinear1);
       TextView phtxt=findViewById(R.id.phonelineartxt1);
       usr=findViewById(R.id.usrname);

        // Switches the field back to the success look once it reaches ten characters; if the text
        // later shrinks below ten, only the next login tap brings back the error look.
        usr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, typing the tenth character makes the length 10, so the box switches
                // to sucbox and the hint text is hidden.
                if(s.length()>=10){
                    phli.setBackground(ContextCompat.getDrawable(Login.this,R.drawable.sucbox));
                    phtxt.setVisibility(View.GONE);
                }

            }
        });

       log.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // An empty field also fails the length check below, so both blocks apply the same
               // error look; only the second one decides whether to log in.
               if(usr.getText().toString().equals("")){
                   phli.setBackground(ContextCompat.getDrawable(Login.this,R.drawable.errbox));
                   phtxt.setVisibility(View.VISIBLE);

               }

               // Any nine characters show the error, and any ten or more characters start
               // LoginNow.
               if(usr.getText().toString().length()<10){
                   phli.setBackground(ContextCompat.getDrawable(Login.this,R.drawable.errbox));
                   phtxt.setVisibility(View.VISIBLE);
               }else{
                   // Each tap starts a separate LoginNow thread, which has its own dialog and
                   // response buffer.
                   new LoginNow().start();
               }
           }
       });

        // Runs once per onCreate, so the help links stay empty until this request's response has
        // been parsed.
        new fetchData().start();

        TextView createAccountLink = findViewById(R.id.create_account_link);
        createAccountLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Login.this, Register.class);
                // Passes the typed number, which may be empty, together with whatever token ftoken
                // holds now.
                i.putExtra("mobile",usr.getText().toString().isEmpty()?"":usr.getText().toString());
                i.putExtra("ftoken",ftoken);
                startActivity(i);
            }
        });

    }

    /**
     * Check if notification permission needs to be requested
     */
    private void checkNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so on older
        // versions nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The request code 101 used below must match the one checked in
            // onRequestPermissionsResult.
            if (!notificationHelper.isNotificationPermissionGranted()) {
                // Check if we should show custom dialog or request directly
                if (notificationHelper.shouldShowCustomDialog()) {
                    showNotificationPermissionDialog();
                } else {
                    // Request permission directly
                    ActivityCompat.requestPermissions(this,
                            new String[] {Manifest.permission.POST_NOTIFICATIONS},
                            101);
                }
            }
        }
    }

    /**
     * Show custom notification permission dialog
     */
    private void showNotificationPermissionDialog() {
        // Both callbacks are empty, so this activity takes no further action after either choice
        // in the dialog.
        notificationHelper.showNotificationPermissionDialog(new NotificationPermissionHelper.NotificationDialogCallback() {
            @Override
            public void onGoToSettings() {
            }

            @Override
            public void onLater() {
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are ignored.
        if (requestCode == 101) {
            // An empty grantResults, which Android delivers when the request is interrupted, is
            // counted as a denial here.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, reset denial count
                notificationHelper.resetDenialCount();
            } else {
                // Permission denied, increment count and check if permanently denied
                notificationHelper.incrementDenialCount();
                // After the count is raised, the custom dialog appears only when the helper
                // reports a permanent denial.
                if (notificationHelper.isPermissionPermanentlyDenied()) {
                    showNotificationPermissionDialog();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset denial count once permission is granted
        if (notificationHelper.isNotificationPermissionGranted()) {
            // Covers a grant made outside the app, such as in system settings while this screen
            // was paused.
            notificationHelper.resetDenialCount();
        }
    }

    @Override
    public void onBackPressed() {

// Back never leaves at once; the activity finishes only if the user confirms in the dialog.
ExitApp();

    }

    /**
     * Called from LoginNow's main-thread callback to show server error messages or the no-response
     * notice, so it always runs on the UI thread.
     */
    private void ShowDialog(String msg) {

        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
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

    private void ExitApp() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Not cancelable, so only Yes or No closes the dialog; Yes finishes this activity only.
        builder.setMessage("Do You Really Want To Exit From App?").setTitle("Play Matka Online").setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int i) {
                        finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


    /**
     * Worker thread that fetches the help links and the showg flag, started once from onCreate;
     * every caught failure is only logged, and the links stay empty.
     */
    class fetchData extends Thread{

        /**
         * readLine strips line breaks, so the response lines are joined here without them.
         */
        String data="";
        // Each thread shows and dismisses its own dialog.
        ProgressDialog prg;

        @Override
        public void run() {

            // Posted before the request so the dialog is created on the UI thread; the dismiss
            // posted later to the same handler runs after this, so prg is set by then.
            hnd.post(new Runnable() {
                @Override
                public void run() {
                    prg=new ProgressDialog(Login.this);
                    prg.setMessage("Loading...");
                    prg.setCancelable(false);
                    prg.show();

                }
            });

            try {
                URL url = new URL("https://api.example/ion3/action.php");


                JSONObject params=new JSONObject();


                // Fixed values sent as the JSON body; data_for selects the login_fetch action.
                params.put("data_for","login_fetch");
                params.put("ver","1.0.4");
                params.put("mr","1");
                params.put("authCode","YOUR_AUTH_CODE");


                HttpURLConnection conn=(HttpURLConnection)url.openConnection();

                conn.setRequestMethod("POST");

                conn.setRequestProperty("Access-Control-Allow-Origin", "*");
                conn.setRequestProperty("Access-Control-Allow-Methods", "POST, GET, OPTIONS, PUT");
                conn.setRequestProperty("Accept","application/json");

                conn.setRequestProperty("Content-Type", "application/json");
                // Output must be enabled before getOutputStream so the JSON body can be written.
                conn.setDoOutput(true);

                DataOutputStream os = new DataOutputStream(conn.getOutputStream());
                os.writeBytes(params.toString());

                os.flush();
                // Closing the stream ends the request body; the response is then read from the
                // same connection.
                os.close();

                // getInputStream throws IOException for HTTP error statuses, which skips the
                // parsing below.
                InputStream inps=conn.getInputStream();

                String line="";

                // With no charset given, InputStreamReader decodes using the platform default.
                BufferedReader bfr=new BufferedReader(new InputStreamReader(inps));


                while((line=bfr.readLine())!=null){
                    data+=line;
                }




                // An empty body skips parsing, and the links keep their earlier empty values.
                if(!data.isEmpty()){

                    JSONObject jsb=new JSONObject(data);

                    // Only call_status "1" updates the links and the preference; getString throws
                    // JSONException for a missing key, so if clink is missing, wlink is set but
                    // clink and flink are not.
                    if(jsb.getString("call_status").equals("1")){
                        wlink = jsb.getString("wlink");
                         clink = jsb.getString("clink");
                        flink = jsb.getString("flink");

                        SharedPreferences.Editor editor=pref.edit();
                        editor.putString("showg",jsb.getString("showg"));
                        // commit writes synchronously, which blocks only this worker thread, not
                        // the UI.
                        editor.commit();



                    }


                }




            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }


            // Posted after the try block so the dialog is dismissed whether the request succeeded
            // or threw one of the caught exceptions.
            hnd.post(new Runnable() {
                @Override
                public void run() {

                    // prg is this thread's own dialog, so a login started meanwhile does not
                    // replace it.
                    if(prg.isShowing()){
                        prg.dismiss();


                    }

                }
            });
    }
    }

    /**
     * Worker thread that sends the typed number to the login check and hands the raw response to
     * the UI thread, where parsing and navigation happen.
     */
    class LoginNow extends Thread{

        /**
         * Stays empty if the request fails, which the UI callback treats as no response.
         */
        String data="";
        ProgressDialog prg;
        @Override
        public void run() {
            hnd.post(new Runnable() {
                @Override
                public void run() {
                    prg=new ProgressDialog(Login.this);
                    prg.setMessage("Loading...");
                    prg.setCancelable(false);
                    prg.show();

                }
            });

            try {
                URL url=new URL("https://api.example/ion3/login_chk.php");

                JSONObject params=new JSONObject();

                // Sends the typed number and the current ftoken, which is still "devid" if the
                // token has not arrived.
                params.put("username",usr.getText().toString());
                params.put("deviceID",ftoken);
                params.put("authCode","YOUR_AUTH_CODE");


                HttpURLConnection conn=(HttpURLConnection)url.openConnection();

                conn.setRequestMethod("POST");

                conn.setRequestProperty("Access-Control-Allow-Origin", "*");
                conn.setRequestProperty("Access-Control-Allow-Methods", "POST, GET, OPTIONS, PUT");
                conn.setRequestProperty("Accept","application/json");

                conn.setRequestProperty("Content-Type", "application/json");
                conn.setDoOutput(true);

                DataOutputStream os = new DataOutputStream(conn.getOutputStream());
                os.writeBytes(params.toString());

                os.flush();
                os.close();

                InputStream inps=conn.getInputStream();

                String line="";

                BufferedReader bfr=new BufferedReader(new InputStreamReader(inps));


                // Reads the whole body before any parsing; a failure partway keeps whatever lines
                // were read.
                while((line=bfr.readLine())!=null){
                    data+=line;
                }


            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                // JSONObject.put declares JSONException, so it is caught here even though parsing
                // happens later.
                e.printStackTrace();
            }



            // Parsing runs on the UI thread because its outcome starts activities or shows
            // dialogs.
            hnd.post(new Runnable() {
                @Override
                public void run() {
                    // All response handling is nested in this check, so it runs only if the dialog
                    // is still showing when the callback executes.
                    if(prg.isShowing()){
                        prg.dismiss();


                        // After a network error data stays empty, and the user is told so.
                        if(!data.isEmpty()){

                            try {
                                JSONObject jsb=new JSONObject(data);
                                // For example, {"call_status":"1","loc":"reg"} opens Register,
                                // call_status "1" with any other loc opens OtpLogin, and any other
                                // status shows err_msg.
                                if(jsb.getString("call_status").equals("1")){
                                    if(jsb.getString("loc").equals("reg")){
                                        Intent i=new Intent(Login.this,Register.class);
                                        i.putExtra("mobile",usr.getText().toString());
                                        i.putExtra("ftoken",ftoken);
                                        startActivity(i);
                                    }else{
                                        Intent i=new Intent(Login.this,OtpLogin.class);
                                        i.putExtra("mobile",usr.getText().toString());
                                        i.putExtra("ftoken",ftoken);
                                        startActivity(i);
                                    }


                                }else{
                                    ShowDialog(jsb.getString("err_msg"));
                                }
                            } catch (JSONException e) {
                                // A malformed body or a missing key is only logged, so the dialog
                                // closes with no message shown.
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
