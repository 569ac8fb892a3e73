/*
 * Screen for placing a cross bet, where the player ticks open and close digits (0 to 9 each) and
 * enters points for each pair. onCreate reads the bid limits and credit from the "MyPref"
 * preferences and the game details from the launching intent. It then binds the twenty digit
 * checkboxes and wires the play button. chkBox rebuilds the two digit lists from the checkboxes,
 * and the button handler reads whatever the last chkBox call left there. The handler builds every
 * open×close pair, checks the total cost against the credit and passes the pairs to a
 * BottomSheetFragment.
 */
package com.lorvono.star.gactivities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorvono.star.BottomSheetFragment;
import com.lorvono.star.R;

import java.util.ArrayList;

public class CrossGame extends AppCompatActivity {
    AutoCompleteTextView autoCompleteTextView2;
    ArrayAdapter<String> arrayAdapter;
    AutoCompleteTextView patti;
    LinearLayout gtypebox;
    CheckBox dp, tp, sp, open0, open1, open2, open3, open4, open5, open6, open7, open8, open9,
            close0, close1, close2, close3, close4, close5, close6, close7, close8, close9;
    Button addbid;
    Intent ii2;
    /**
     * True when the intent's gtime is not earlier than its opentime; computed once in onCreate
     * from those two extras.
     */
    boolean jodiclosed = false;
    /**
     * Per-pair point limits read from preference keys m3 and x3. Both default to 0 when the key is
     * absent, so with no stored maximum any positive entry fails the maximum check.
     */
    int minbid = 0, maxbid = 0;
    String phoneNo = null;
    /**
     * Selected open and close digits as one-character strings, always in ascending digit order
     * because chkBox adds them 0 to 9.
     */
    ArrayList<String> opennum = new ArrayList<>();
    ArrayList<String> closenum = new ArrayList<>();
    TextInputLayout pattilay;
    TextInputEditText points;

    EditText mob, nam;
    SharedPreferences pref;
    /**
     * Credit read once in onCreate; a later change in the stored credit is not seen until the
     * activity is recreated.
     */
    int avlpoints;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cross);
        points = findViewById(R.id.points1);
        ii2 = getIntent();

        pref = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // Integer.parseInt throws NumberFormatException if the stored credit is not a plain
        // integer string.
        avlpoints = Integer.parseInt(pref.getString("credit", "0"));

        Toolbar toolbar = findViewById(R.id.toolbar9);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        minbid = Integer.parseInt(pref.getString("m3", "0"));
        maxbid = Integer.parseInt(pref.getString("x3", "0"));

        TextView gm = findViewById(R.id.gamename);
        gm.setText(ii2.getStringExtra("mrname") + ", " + ii2.getStringExtra("gamename"));
        setTitle("");
        // Both extras must be integer strings; a missing extra reaches parseInt as null and throws
        // NumberFormatException.
        int getim = Integer.parseInt(ii2.getStringExtra("gtime"));
        int getop = Integer.parseInt(ii2.getStringExtra("opentime"));
        if (getim >= getop) {
            jodiclosed = true;
        } else {
            jodiclosed = false;
        }

        open0 = findViewById(R.id.open0);
        open1 = findViewById(R.id.open1);
        open2 = findViewById(R.id.open2);
        open3 = findViewById(R.id.open3);
        open4 = findViewById(R.id.open4);
        open5 = findViewById(R.id.open5);
        open6 = findViewById(R.id.open6);
        open7 = findViewById(R.id.open7);
        open8 = findViewById(R.id.open8);
        open9 = findViewById(R.id.open9);
        close0 = findViewById(R.id.close0);
        close1 = findViewById(R.id.close1);
        close2 = findViewById(R.id.close2);
        close3 = findViewById(R.id.close3);
        close4 = findViewById(R.id.close4);
        close5 = findViewById(R.id.close5);
        close6 = findViewById(R.id.close6);
        close7 = findViewById(R.id.close7);
        close8 = findViewById(R.id.close8);
        close9 = findViewById(R.id.close9);

        addbid = findViewById(R.id.playbtn1);
        addbid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in a fixed order: open digits, close digits, empty points, minimum
                // bid, maximum bid, then the total against the available credit. Only the first
                // failure is reported.
                if (opennum.size() < 1) {
                    Toast.makeText(getApplicationContext(), "Select atleast 1 open digit.", Toast.LENGTH_LONG).show();
                } else if (closenum.size() < 1) {
                    Toast.makeText(getApplicationContext(), "Select atleast 1 close digit.", Toast.LENGTH_LONG).show();
                } else if (points.getText().toString().equals("")) {
                    ShowDialog("Please enter point.");

                } else if (Integer.parseInt(points.getText().toString()) < minbid) {
                    ShowDialog("Minimum bid is " + minbid + " rs.");
                } else if (Integer.parseInt(points.getText().toString()) > maxbid) {
                    ShowDialog("Maximum bid is " + maxbid + " rs.");
                } else {
                    int i = 0;
                    String game = "";
                    int pot = 0;
                    // Every open digit paired with every close digit
                    for (String open : opennum) {
                        for (String close : closenum) {
                            // Example: open [1, 2] and close [5] give pairs "15" and "25", so game
                            // becomes "1525". With 10 points entered, pot is 2 × 10 = 20.
                            String num = open + close;
                            game += num;
                            pot += Integer.parseInt(points.getText().toString());
                            i++;
                        }
                    }
                    // The cost is the number of pairs times the per-pair points, compared with the
                    // credit captured in onCreate. On failure the dialog is shown and no bottom
                    // sheet opens.
                    if (avlpoints < pot) {
                        ShowDialog("You don't available points to play this game.");
                        return;
                    }
                    // The pairs are passed as one concatenated string of two-digit numbers with no
                    // separator, together with the per-pair points text, the session "OPEN" and
                    // the game id from the intent.
                    BottomSheetFragment bottomDialog = new BottomSheetFragment(game,
                            ii2.getStringExtra("gamename"),
                            ii2.getStringExtra("mrname"),
                            ii2.getStringExtra("gamecode"),
                            points.getText().toString(), "OPEN", ii2.getStringExtra("gameid"), false, false, false);
                    bottomDialog.show(getSupportFragmentManager(), bottomDialog.getTag());
                }
            }
        });


    }


    // Rebuilds the selected open and close digit lists from the checkboxes
    public void chkBox(View view) {
        // Both lists are cleared first so that digits the user has unticked drop out. Each call
        // rescans all twenty boxes rather than tracking which one changed.
        if (opennum.size() > 0) {
            opennum.clear();
        }
        if (closenum.size() > 0) {
            closenum.clear();
        }

        if (open0.isChecked()) {
            opennum.add("0");
        }
        if (open1.isChecked()) {
            opennum.add("1");
        }
        if (open2.isChecked()) {
            opennum.add("2");
        }
        if (open3.isChecked()) {
            opennum.add("3");
        }
        if (open4.isChecked()) {
            opennum.add("4");
        }
        if (open5.isChecked()) {
            opennum.add("5");
        }
        if (open6.isChecked()) {
            opennum.add("6");
        }
        if (open7.isChecked()) {
            opennum.add("7");
        }
        if (open8.isChecked()) {
            opennum.add("8");
        }
        if (open9.isChecked()) {
            opennum.add("9");
        }

        if (close0.isChecked()) {
            closenum.add("0");
        }
        if (close1.isChecked()) {
            closenum.add("1");
        }
        if (close2.isChecked()) {
            closenum.add("2");
        }
        if (close3.isChecked()) {
            closenum.add("3");
        }
        if (close4.isChecked()) {
            closenum.add("4");
        }
        if (close5.isChecked()) {
            closenum.add("5");
        }
        if (close6.isChecked()) {
            closenum.add("6");
        }
        if (close7.isChecked()) {
            closenum.add("7");
        }
        if (close8.isChecked()) {
            closenum.add("8");
        }
        if (close9.isChecked()) {
            closenum.add("9");
        }
        Log.d("open ank", String.valueOf(opennum));
        Log.d("close ank", String.valueOf(closenum));
    }


    /**
     * Shows a cancelable alert with a single OK button that only dismisses it; the validation flow
     * stops there and the user must tap play again.
     */
    private void ShowDialog(String msg) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setMessage(msg);
        builder1.setCancelable(true);
        builder1.setNeutralButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    /**
     * Credit label inside the toolbar's action view; it is assigned only when the options menu is
     * created.
     */
    private TextView credtv2;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Actionbar view for Available credit
        MenuItem alertMenuItem = menu.findItem(R.id.credmenu1);
        // The menu item's view is replaced with the menu_new layout, whose root is cast to
        // LinearLayout, so that layout's root must be a LinearLayout.
        MenuItemCompat.setActionView(alertMenuItem, R.layout.menu_new);
        LinearLayout rootView = (LinearLayout) MenuItemCompat.getActionView(alertMenuItem);
        credtv2 = (TextView) rootView.findViewById(R.id.credit1);
        // Shows the stored credit string as-is, read fresh from preferences each time the menu is
        // built, unlike avlpoints.
        credtv2.setText(pref.getString("credit", "0"));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow, enabled in onCreate, closes this screen and returns to the
            // previous one.
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


}
