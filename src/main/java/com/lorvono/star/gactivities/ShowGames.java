/*
 * Shows the list of bet types for one game and opens the matching play screen when a card is
 * tapped. The game's id, open time, game time and name come in as string extras on the launching
 * intent. onCreate compares the two times once to decide whether jodi-type play is closed, and
 * that one flag picks the layout and which cards get listeners. Each listener calls a private
 * helper that copies those same extras, plus the bet type's name and code, into an explicit intent
 * for the target screen. onPause, onResume and the toolbar menu share the "credit" and "credit3"
 * preferences so that the credit shown in the toolbar follows a value written while this screen
 * was paused.
 */
package com.lorvono.star.gactivities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.MenuItemCompat;

import com.lorvono.star.R;

public class ShowGames extends AppCompatActivity{

/**
 * Intent that started this activity; listeners read its extras at click time and forward them
 * unchanged to the next screen.
 */
Intent launchIntent;
/**
 * Credit label inside the toolbar menu's action view; stays null until onCreateOptionsMenu runs,
 * which is why onResume checks it.
 */
private TextView credtv2;
/**
 * Private "MyPref" store holding the shown credit under "credit" and a pending value under
 * "credit3".
 */
SharedPreferences pref;
/**
 * Set once in onCreate from the two time extras and not changed afterwards; it decides both the
 * layout and whether the jodi-type cards get listeners.
 */
boolean jodiclosed=false;
/**
 * False until the first onPause, so the onResume that follows onCreate leaves the credit alone.
 */
boolean isLoaded=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be assigned here because onCreateOptionsMenu, onResume and onPause all read or
        // write it.
        pref=getSharedPreferences("MyPref", MODE_PRIVATE);

        launchIntent=getIntent();
        // Both extras must be plain integer strings; a missing extra gives null, and parseInt then
        // throws NumberFormatException, as it does for text like "10:30".
        int getim=Integer.parseInt(launchIntent.getStringExtra("gtime"));
        int getop=Integer.parseInt(launchIntent.getStringExtra("opentime"));
        // Jodi-type games are closed once the game time has reached the open time
        if(getim>=getop)
            jodiclosed=true;
        else
            jodiclosed=false;

        // Equal values count as closed: gtime "15" with opentime "15" gives 15 >= 15, so
        // jodiclosed is true and activity_show_games is used.
        if(jodiclosed)
            setContentView(R.layout.activity_show_games);
        else
            setContentView(R.layout.activity_show_games2);
        // The gamename view shows the "mrname" extra.
        TextView gm=(TextView)findViewById(R.id.gamename);
        gm.setText(launchIntent.getStringExtra("mrname"));

        // Clearing the title keeps the toolbar from showing the activity label next to the name
        // set above.
        setTitle("");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar9);
        // getSupportActionBar below depends on this call having installed the toolbar; the up
        // arrow it enables is handled in onOptionsItemSelected through android.R.id.home.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
// Cards that get a listener whatever the flag must exist in both layouts, otherwise findViewById
// returns null and setOnClickListener fails.
single=(CardView)findViewById(R.id.singleg1);
jodi=(CardView)findViewById(R.id.jodig1);
singlepatti=(CardView)findViewById(R.id.singlepattig1);
doublepatti=(CardView)findViewById(R.id.doublepattig1);
triplepatti=(CardView)findViewById(R.id.triplepattig1);
hfsangam=(CardView)findViewById(R.id.halfsangamg1);
fsangam=(CardView)findViewById(R.id.fullsangamg1);
spmotor=(CardView)findViewById(R.id.spmotor1);
dpmotor=(CardView)findViewById(R.id.dpmotor1);
spdptp=(CardView)findViewById(R.id.spdptp1);
jodifamily=(CardView)findViewById(R.id.jodifamily1);
panafamily=(CardView)findViewById(R.id.panafamily1);
cyclepatti=(CardView)findViewById(R.id.cyclepatti1);
redjodi=(CardView)findViewById(R.id.redjodi1);
quickcross=(CardView)findViewById(R.id.quickcross1);
singlebulk=(CardView)findViewById(R.id.singlegbulk1);
jodibulk=(CardView)findViewById(R.id.jodigbulk1);
singlepattibulk=(CardView)findViewById(R.id.singlepattigbulk1);
doublepattibulk=(CardView)findViewById(R.id.doublepattigbulk1);
oddeven=(CardView)findViewById(R.id.oddeven1);


        // "SINGLE" makes openGame pick SingleAnk.
        single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                        openGame(launchIntent.getStringExtra("id"), launchIntent.getStringExtra("opentime"), launchIntent.getStringExtra("gtime"), launchIntent.getStringExtra("mrname"), "SINGLE", "SK", "1");

            }
        });

        // Bulk single entry goes to SingleBulk with the same name, code and type as the plain
        // single card.
        singlebulk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openBlGame(launchIntent.getStringExtra("id"), launchIntent.getStringExtra("opentime"), launchIntent.getStringExtra("gtime"), launchIntent.getStringExtra("mrname"), "SINGLE", "SK", "1");

            }
        });

        // When jodi play is closed, the jodi, half sangam, full sangam, jodi family, red jodi,
        // quick cross and jodi bulk cards get no listener, so tapping them does nothing.
        if(!jodiclosed) {
            jodi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (jodiclosed) {

                        ShowDialog("Jodi time is closed");
                    } else {
                        // "JODI" makes openGame pick JodiMode, with game type "1".
                        openGame(launchIntent.getStringExtra("id"), launchIntent.getStringExtra("opentime"), launchIntent.getStringExtra("gtime"), launchIntent.getStringExtra("mrname"), "JODI", "JC", "1");
                    }

                }
            });


            hfsangam.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (jodiclosed) {

                        ShowDialog("Half sangam play time is closed");
                    } else {
                        // Half sangam goes to PlayHsangam through openGame3, which sends no
                        // "gtype".
                        openGame3(launchIntent.getStringExtra("id"), launchIntent.getStringExtra("opentime"), launchIntent.getStringExtra("gtime"), launchIntent.getStringExtra("mrname"), "HALF SANGAM", "HS");
                    }
                }
            });
            fsangam.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (jodiclosed) {

                        ShowDialog("Full sangam play time is closed");
                    } else {
                        // Full sangam goes to PlayFsangam through openGame4, which sends no
                        // "gtype".
                        openGame4(launchIntent.getStringExtra("id"), launchIntent.getStringExtra("opentime"), launchIntent.getStringExtra("gtime"), launchIntent.getStringExtra("mrname"), "FULL SANGAM", "FS");
                    }
                }
            });
            jodifamily.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (jodiclosed) {

                        ShowDialog("Jodi time is closed");
                    } else {
                        // In openMotor the game id is the first argument and goes out as "gameid",
                        // while "4" goes out as "id".
                        openMotor(launchIntent.getStringExtra("id"), "4", launchIntent.getStringExtra("opentime"), launchIntent.getStringExtra("gtime"), launchIntent.getStringExtra("mrname"), "Jodi", "JC", "JODI FAMILY");
                    }
                }
            });
            redjodi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (jodiclosed) {

                        ShowDialog("Jodi time is closed");
                    } else {
                        // Red jodi shares the "JC" code with jodi but sends game type "2", and
                        // openGame sends it to PlayKGame.
                        openGame(launchIntent.getStringExtra("id"), launchIntent.getStringExtra("opentime"), launchIntent.getStringExtra("gtime"), launchIntent.getStringExtra("mrname"), "RED JODI", "JC", "2");
                    }
                }
            });
            quickcross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (jodiclosed) {

                        ShowDialog("Jodi time is closed");
                    } else {
                        // The game id is passed twice, so CrossGame receives it under both "id"
                        // and "gameid".
                        openCross(launchIntent.getStringExtra("id"), launchIntent.getStringExtra("opentime"), launchIntent.getStringExtra("gtime"), launchIntent.getStringExtra("mrname"), "QUICK CROSS", "QC", launchIntent.getStringExtra("id"));
                    }
                }
            });
        // Registered inside the jodiclosed block despite its indentation, so jodi bulk is also
        // unavailable once jodi play is closed.
        jodibulk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jodiclosed) {

                    ShowDialog("Jodi time is closed");
                } else {
                    openBljGame(launchIntent.getStringExtra("id"), launchIntent.getStringExtra("opentime"), launchIntent.getStringExtra("gtime"), launchIntent.getStringExtra("mrname"), "JODI", "JC", "1");
                }

            }
        });
        }
        // Codes "SP" and "DP" make openGame2 open PanaMode.
        singlepatti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                        openGame2(launchIntent.getStringExtra("id"), launchIntent.getStringExtra("opentime"), launchIntent.getStringExtra("gtime"), launchIntent.getStringExtra("mrname"), "SINGLE PATTI", "SP");

            }
        });

        singlepattibulk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Single patti bulk goes to SinglePattiBulk, which gets no "gtype" extra.
                openGameBlc2(launchIntent.getStringExtra("id"), launchIntent.getStringExtra("opentime"), launchIntent.getStringExtra("gtime"), launchIntent.getStringExtra("mrname"), "SINGLE PATTI", "SP");

            }
        });
        doublepatti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                        openGame2(launchIntent.getStringExtra("id"), launchIntent.getStringExtra("opentime"), launchIntent.getStringExtra("gtime"), launchIntent.getStringExtra("mrname"), "DOUBLE PATTI", "DP");

            }
        });
        doublepattibulk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Double patti bulk goes to DoublePattiBulk, which also gets no "gtype" extra.
                openGameBlc3(launchIntent.getStringExtra("id"), launchIntent.getStringExtra("opentime"), launchIntent.getStringExtra("gtime"), launchIntent.getStringExtra("mrname"), "DOUBLE PATTI", "DP");

            }
        });
        triplepatti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                        // "TP" is the one patti code that openGame2 sends to PlayPana instead of
                        // PanaMode.
                        openGame2(launchIntent.getStringExtra("id"), launchIntent.getStringExtra("opentime"), launchIntent.getStringExtra("gtime"), launchIntent.getStringExtra("mrname"), "TRIPLE PATTI", "TP");

            }
        });

        spmotor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All motor-style cards share MotorGame and differ only in the "id" value ("1"
                // here, then "2", "3", "5", "6", and "4" for jodi family), the short name, the
                // code and the "gname" label.
                openMotor(launchIntent.getStringExtra("id"),"1",launchIntent.getStringExtra("opentime"),launchIntent.getStringExtra("gtime"),launchIntent.getStringExtra("mrname"),"Single Patti", "SP", "SP MOTOR");
            }
        });
        dpmotor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMotor(launchIntent.getStringExtra("id"),"2",launchIntent.getStringExtra("opentime"),launchIntent.getStringExtra("gtime"),launchIntent.getStringExtra("mrname"),"Double Patti", "DP", "DP MOTOR");
            }
        });
        spdptp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMotor(launchIntent.getStringExtra("id"),"3",launchIntent.getStringExtra("opentime"),launchIntent.getStringExtra("gtime"),launchIntent.getStringExtra("mrname"),"Patti", "SPDPTP", "SP-DP-TP MOTOR");
            }
        });
        panafamily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMotor(launchIntent.getStringExtra("id"),"5",launchIntent.getStringExtra("opentime"),launchIntent.getStringExtra("gtime"),launchIntent.getStringExtra("mrname"),"Patti", "PF", "PANA FAMILY");
            }
        });
        cyclepatti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMotor(launchIntent.getStringExtra("id"),"6",launchIntent.getStringExtra("opentime"),launchIntent.getStringExtra("gtime"),launchIntent.getStringExtra("mrname"),"Patti", "CP", "CYCLE PATTI");
            }
        });
        oddeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                        // Odd-even reuses the single card's "SK" code and type "1" but opens
                        // OddEven.
                        openOdd(launchIntent.getStringExtra("id"), launchIntent.getStringExtra("opentime"), launchIntent.getStringExtra("gtime"), launchIntent.getStringExtra("mrname"), "ODD EVEN", "SK", "1");

            }
        });
    }


/**
 * Builds a cancellable alert whose OK button only cancels it; used only for the time-closed
 * messages.
 */
private void ShowDialog(String message)
{
    AlertDialog.Builder builder1 = new AlertDialog.Builder(ShowGames.this);
    builder1.setMessage(message);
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
     * Like the other open helpers, this builds an explicit intent for one screen, copies each
     * argument into an extra with the same name, and starts it.
     */
    private void openOdd(String id, String opentime, String gtime, String mrname, String gamename, String gamecode, String gtype) {
        Intent i=new Intent(ShowGames.this,OddEven.class);
        i.putExtra("id",id);
        i.putExtra("opentime",opentime);
        i.putExtra("gtime",gtime);
        i.putExtra("mrname",mrname);
        i.putExtra("gamename",gamename);
        i.putExtra("gamecode",gamecode);
        i.putExtra("gtype",gtype);
        startActivity(i);
    }
    /**
     * Sends no "gtype" extra.
     */
    private void openGameBlc2(String id, String opentime, String gtime, String mrname, String gamename, String gamecode) {
        Intent i=new Intent(ShowGames.this,SinglePattiBulk.class);
        i.putExtra("id",id);
        i.putExtra("opentime",opentime);
        i.putExtra("gtime",gtime);
        i.putExtra("mrname",mrname);
        i.putExtra("gamename",gamename);
        i.putExtra("gamecode",gamecode);
        startActivity(i);
    }

    private void openGameBlc3(String id, String opentime, String gtime, String mrname, String gamename, String gamecode) {
        Intent i=new Intent(ShowGames.this,DoublePattiBulk.class);
        i.putExtra("id",id);
        i.putExtra("opentime",opentime);
        i.putExtra("gtime",gtime);
        i.putExtra("mrname",mrname);
        i.putExtra("gamename",gamename);
        i.putExtra("gamecode",gamecode);
        startActivity(i);
    }

    /**
     * Same extras as openGame, but always opens SingleBulk.
     */
    private void openBlGame(String id, String opentime, String gtime, String mrname, String gamename, String gamecode, String gtype) {
        Intent i=new Intent(ShowGames.this,SingleBulk.class);
        i.putExtra("id",id);
        i.putExtra("opentime",opentime);
        i.putExtra("gtime",gtime);
        i.putExtra("mrname",mrname);
        i.putExtra("gamename",gamename);
        i.putExtra("gamecode",gamecode);
        i.putExtra("gtype",gtype);
        startActivity(i);
    }
    /**
     * Same extras as openGame, but always opens JodiBulk.
     */
    private void openBljGame(String id, String opentime, String gtime, String mrname, String gamename, String gamecode, String gtype) {
        Intent i=new Intent(ShowGames.this,JodiBulk.class);
        i.putExtra("id",id);
        i.putExtra("opentime",opentime);
        i.putExtra("gtime",gtime);
        i.putExtra("mrname",mrname);
        i.putExtra("gamename",gamename);
        i.putExtra("gamecode",gamecode);
        i.putExtra("gtype",gtype);
        startActivity(i);
    }

    /**
     * gamename must be exactly "SINGLE", "JODI" or "RED JODI" (case-sensitive); the callers pass
     * only these three values.
     */
    private void openGame(String id, String opentime, String gtime, String mrname, String gamename, String gamecode, String gtype) {
        Intent i=null;
        // The checks are not chained with else, but the three names differ, so at most one of them
        // sets the intent.
        if(gamename.equals("SINGLE"))
            i=new Intent(ShowGames.this,SingleAnk.class);
        if(gamename.equals("JODI"))
            i=new Intent(ShowGames.this,JodiMode.class);

        if(gamename.equals("RED JODI"))
            i=new Intent(ShowGames.this,PlayKGame.class);

        i.putExtra("id",id);
        i.putExtra("opentime",opentime);
        i.putExtra("gtime",gtime);
        i.putExtra("mrname",mrname);
        i.putExtra("gamename",gamename);
        i.putExtra("gamecode",gamecode);
        i.putExtra("gtype",gtype);
        startActivity(i);
    }

    /**
     * Puts "gameid" first and sends no "gtype".
     */
    private void openCross(String id, String opentime, String gtime, String mrname, String gamename, String gamecode,String gameid) {
        Intent i=new Intent(ShowGames.this,CrossGame.class);
        i.putExtra("gameid",gameid);
        i.putExtra("id",id);
        i.putExtra("opentime",opentime);
        i.putExtra("gtime",gtime);
        i.putExtra("mrname",mrname);
        i.putExtra("gamename",gamename);
        i.putExtra("gamecode",gamecode);

        startActivity(i);
    }

    /**
     * Chooses the target from gamecode alone, while gamename is still forwarded for the next
     * screen to show.
     */
    private void openGame2(String id, String opentime, String gtime, String mrname, String gamename, String gamecode) {
        Intent i;
if (gamecode.equals("TP")) {
     i = new Intent(ShowGames.this, PlayPana.class);
}else {
     i = new Intent(ShowGames.this, PanaMode.class);
        }
        i.putExtra("id",id);
        i.putExtra("opentime",opentime);
        i.putExtra("gtime",gtime);
        i.putExtra("mrname",mrname);
        i.putExtra("gamename",gamename);
        i.putExtra("gamecode",gamecode);

        startActivity(i);
    }

    /**
     * Sends no "gtype" extra.
     */
    private void openGame3(String id, String opentime, String gtime, String mrname, String gamename, String gamecode) {
        Intent i=new Intent(ShowGames.this,PlayHsangam.class);
        i.putExtra("id",id);
        i.putExtra("opentime",opentime);
        i.putExtra("gtime",gtime);
        i.putExtra("mrname",mrname);
        i.putExtra("gamename",gamename);
        i.putExtra("gamecode",gamecode);

        startActivity(i);
    }
    /**
     * Sends no "gtype" extra.
     */
    private void openGame4(String id, String opentime, String gtime, String mrname, String gamename, String gamecode) {
        Intent i=new Intent(ShowGames.this,PlayFsangam.class);
        i.putExtra("id",id);
        i.putExtra("opentime",opentime);
        i.putExtra("gtime",gtime);
        i.putExtra("mrname",mrname);
        i.putExtra("gamename",gamename);
        i.putExtra("gamecode",gamecode);

        startActivity(i);
    }

    /**
     * The parameter order is easy to swap: callers pass the game's own id as gameid and the
     * variant number as id, so in MotorGame "id" holds the variant number and "gname" holds the
     * full label.
     */
    private void openMotor(String gameid, String id, String opentime, String gtime, String mrname, String gamename, String gamecode, String gname) {
        Intent i=new Intent(ShowGames.this,MotorGame.class);
        i.putExtra("gameid",gameid);

        i.putExtra("id",id);
        i.putExtra("opentime",opentime);
        i.putExtra("gtime",gtime);
        i.putExtra("mrname",mrname);
        i.putExtra("gamename",gamename);
        i.putExtra("gamecode",gamecode);
        i.putExtra("gname",gname);

        startActivity(i);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The credmenu1 action view is replaced with menu_new, whose root must be a LinearLayout
        // or the cast below throws ClassCastException.
        getMenuInflater().inflate(R.menu.main, menu);

        MenuItem item = menu.findItem(R.id.credmenu1);
        MenuItemCompat.setActionView(item, R.layout.menu_new);
        LinearLayout notifCount = (LinearLayout) MenuItemCompat.getActionView(item);

        credtv2 = (TextView) notifCount.findViewById(R.id.credit1);
        // Shows the stored credit, or "0" if none has been saved yet.
        credtv2.setText(pref.getString("credit","0"));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow just finishes this screen, going back to whatever is below it
            // in the back stack.
            case android.R.id.home:
                finish();
                return true;

            default:
                // Any other item is passed to the default handling.
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped on the first resume after creation, before any onPause has reset "credit3".
        if(isLoaded) {
            if(credtv2!=null&&pref!=null){
                // "no" is the marker onPause writes; any other value means "credit3" was replaced
                // after this screen paused.
                if(!pref.getString("credit3","no").equals("no")) {
                    credtv2.setText(pref.getString("credit3","0"));
                    SharedPreferences.Editor editor = pref.edit();
                    // Copying the value into "credit" means later menus, which read "credit", show
                    // it too; commit writes it synchronously.
                    editor.putString("credit",pref.getString("credit3","0"));
                    editor.commit();
                }
            }

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks that later resumes may apply a new "credit3" value.
        isLoaded=true;
        SharedPreferences.Editor editor = pref.edit();
        // Resetting the marker on every pause means only a value written during this pause is
        // applied: after the reset another screen stores "250", and on return onResume shows "250"
        // and saves it as "credit".
        editor.putString("credit3","no");
        editor.commit();
    }

    /**
     * Bet-type cards looked up in onCreate; the jodi-type ones only get listeners when jodi play
     * is open.
     */
    CardView single,jodi,singlepatti,doublepatti,triplepatti,hfsangam,fsangam,spmotor,dpmotor,spdptp,jodifamily,panafamily,cyclepatti,redjodi,quickcross,singlebulk,jodibulk,singlepattibulk,doublepattibulk,oddeven;
   LinearLayout spareLayout1,spareLayout2,spareLayout3,spareLayout4,spareLayout5,spareLayout6;
}
