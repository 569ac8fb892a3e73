/*
 * Hosts the main navigation drawer and toolbar after sign-in, driven by values stored in the
 * "MyPref" preferences. status and uname decide whether the extra drawer items, the header points
 * line and the toolbar credit view are shown. Logout overwrites the session keys with "0" before
 * returning to Login. Other code can push new credit values through setPoint and toggle the
 * toolbar credit view through updateCreditView. Notification permission is checked on creation,
 * and onResume resets the helper's denial count once permission is granted.
 */
package com.lorvono.star.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.lorvono.star.R;
import com.lorvono.star.databinding.ActivityMainBinding;
import com.lorvono.star.utils.NotificationPermissionHelper;

public class MainActivity extends AppCompatActivity {
    private static final int PERMISSION_BLUETOOTH = 1;
    private static final int PERMISSION_BLUETOOTH_ADMIN = 2;
    private static final int PERMISSION_BLUETOOTH_CONNECT = 3;
    private static final int PERMISSION_BLUETOOTH_SCAN = 4;
    private ActivityMainBinding binding;
    /**
     * Points line in the drawer header; it is set in onCreate and updated by setPoint.
     */
    TextView txt2;

    SharedPreferences pref;
    /**
     * Toolbar credit menu item; it stays null until onCreateOptionsMenu runs, and updateCreditView
     * checks for that.
     */
    MenuItem item;

    TextView credtv;

    String whatsnum;

    /**
     * Set to true once the options menu is built, and to false whenever setPoint updates the
     * credit view.
     */
    boolean menuCr = false;

    String uname = "";

    String status = "";



    private AppBarConfiguration mAppBarConfiguration;

    private NotificationPermissionHelper notificationHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        pref = getSharedPreferences("MyPref", MODE_PRIVATE);


        // The defaults "pending" and "0" mean nothing is stored; "pending" fails the active check,
        // so the extra items and points stay hidden.
        status = pref.getString("status", "pending");
        uname = pref.getString("uname", "0");

        // Initialize notification helper
        notificationHelper = new NotificationPermissionHelper(this);

        // Check notification permission
        checkNotificationPermissionOnResume();


        setSupportActionBar(binding.appBarMain.toolbar);

        FloatingActionButton fab = binding.appBarMain.fab1;
        fab.setOnClickListener(new View.OnClickListener() {
                                   @Override
                                   public void onClick(View view) {
                                       // With no stored wlink (the default "0") there is no link
                                       // to open yet, so the tap does nothing.
                                       String wlink = pref.getString("wlink", "0");

                                       if (!wlink.equals("0")) {
                                           Uri uri = Uri.parse(wlink);
                                           Intent browsIntent = new Intent(Intent.ACTION_VIEW, uri);
                                           startActivity(browsIntent);
                                       }
                                   }
                               }

        );

        DrawerLayout drawer = binding.drawerLayout;
        NavigationView navigationView = binding.navView;
        // A null tint keeps each menu icon's own colors instead of one shared tint.
        navigationView.setItemIconTintList(null);


        // Show the full menu only for active, non-test users
        if (!uname.equals("test") && status.equals("active")) {
            // Items are only ever made visible here, never hidden, so for other users the menu
            // resource's own visibility applies; findItem returns null for an ID missing from the
            // menu.
            MenuItem menu1 = navigationView.getMenu().findItem(R.id.nav_history);
            MenuItem menu2 = navigationView.getMenu().findItem(R.id.nav_winning);
            MenuItem menu3 = navigationView.getMenu().findItem(R.id.nav_pointtable);
            MenuItem menu4 = navigationView.getMenu().findItem(R.id.nav_profit);
            MenuItem menu5 = navigationView.getMenu().findItem(R.id.nav_refer);
            MenuItem menu6 = navigationView.getMenu().findItem(R.id.nav_howtoplay);
            MenuItem menu7 = navigationView.getMenu().findItem(R.id.nav_game_rates);
            MenuItem menu8 = navigationView.getMenu().findItem(R.id.nav_notify);
            MenuItem menu9 = navigationView.getMenu().findItem(R.id.nav_noticeboard);
            MenuItem menu10 = navigationView.getMenu().findItem(R.id.nav_settings);


            menu1.setVisible(true);
            menu2.setVisible(true);
            menu3.setVisible(true);
            menu4.setVisible(true);
            menu5.setVisible(true);
            menu6.setVisible(true);
            menu7.setVisible(true);
            menu8.setVisible(true);
            menu9.setVisible(true);
            menu10.setVisible(true);
        }


        // Logout writes "0" to five session keys instead of removing them and leaves status
        // unchanged; finish removes this screen, so pressing back in Login does not return here.
        MenuItem menu = navigationView.getMenu().findItem(R.id.nav_logout);
        menu.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(@NonNull MenuItem item) {
                SharedPreferences.Editor edt = pref.edit();
                edt.putString("uname", "0");
                edt.putString("credit", "0");
                edt.putString("usrid", "0");
                edt.putString("utype", "0");
                edt.putString("nmsg", "0");
                edt.commit();

                Intent i = new Intent(MainActivity.this, Login.class);
                startActivity(i);

                finish();
                return true;
            }
        });
        // Header 0 is the drawer's first header, which holds the name and points lines.
        View view = navigationView.getHeaderView(0);
        TextView txt = view.findViewById(R.id.usrtxtview1);
        // Shows "Username" only when no uname has been stored.
        txt.setText(pref.getString("uname", "Username"));

        txt2 = view.findViewById(R.id.pointsnav_txt1);
        // For users who are not active, txt2 keeps the layout's own visibility and text, though
        // setPoint can still change its text.
        if (status.equals("active")) {
            txt2.setVisibility(View.VISIBLE);
            txt2.setText(pref.getString("credit", "0") + " Points");


        }


        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_home, R.id.nav_profile, R.id.nav_game_rates,
                R.id.nav_noticeboard, R.id.nav_pointtable,
                R.id.nav_winning, R.id.nav_history, R.id.nav_profit,
                R.id.nav_notify, R.id.nav_refer, R.id.nav_howtoplay, R.id.nav_settings)
                .setOpenableLayout(drawer)
                .build();
        // The IDs listed above are top-level destinations, so on them the toolbar shows the drawer
        // button instead of an up arrow.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        // Kept in a field so updateCreditView can find the action view later.
        item = menu.findItem(R.id.credmenu1);


        // Replaces the item's view with the menu_new layout; the cast below expects that layout's
        // root to be a LinearLayout.
        MenuItemCompat.setActionView(item, R.layout.menu_new);
        LinearLayout notif = (LinearLayout) MenuItemCompat.getActionView(item); // init and get action view
        credtv = notif.findViewById(R.id.credit1);
        credtv.setText(pref.getString("credit", "0"));
        if (!status.equals("active")) {
            credtv.setVisibility(View.GONE);
        }

        menuCr = true;

        return true;
    }

    /**
     * Updates both credit displays with one value; for example, setPoint("150") shows "150 Points"
     * in the header and "150" in the toolbar once the menu exists, and skips whichever view is
     * still null.
     */
    public void setPoint(String data) {
        if (txt2 != null) {
            txt2.setText(data + " Points");
        }
        if (credtv != null) {
            menuCr = false;
            credtv.setText(data);
        }
    }

    /**
     * The parameter hides the status field, so only the value passed in decides visibility, and
     * the field keeps what onCreate read.
     */
    public void updateCreditView(String status) {
        if (item != null) {
            LinearLayout notif = (LinearLayout) MenuItemCompat.getActionView(item); // init and get action view
            credtv = notif.findViewById(R.id.credit1);

            if (!status.equals("active")) {
                credtv.setVisibility(View.GONE);
            } else {
                credtv.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }


    /**
     * Public so other code can show the confirm-exit dialog; Yes finishes only this activity.
     */
    public void ExitApp() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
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
     * Show the custom notification permission dialog if needed
     */
    private void checkNotificationPermissionOnResume() {
        // This only shows the custom dialog and never calls requestPermissions, so this activity
        // receives no permission result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Check if we should show custom dialog
            if (notificationHelper.shouldShowCustomDialog()) {
                showNotificationPermissionDialog();
            }
        }
    }

    /**
     * Show custom notification permission dialog
     */
    private void showNotificationPermissionDialog() {
        // Both callbacks are empty, so nothing more happens here after either choice.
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
    protected void onResume() {
        super.onResume();
        // Reset denial count once permission is granted
        if (notificationHelper != null && notificationHelper.isNotificationPermissionGranted()) {
            notificationHelper.resetDenialCount();
        }
    }

}
