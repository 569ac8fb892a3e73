/*
 * Builds a list of bids for one market and submits them all in one call. onCreate works out from
 * the intent which sessions remain and whether open-only games are closed. It hides those games,
 * picks the requested game and wires the buttons to pick. pick sets the limits, entries and hints
 * that addBid checks against, and addBid appends a GameModel and refreshes the totals through
 * countTxt. Submit turns gameList into PlayBids options and sends the total shown in totalpoints.
 * Subclasses can replace the layout, the game list and the adapter.
 */
package com.lorvono.star.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.lorvono.star.R;
import com.lorvono.star.adapters.GameAdapter;
import com.lorvono.star.gactivities.GameScreen;
import com.lorvono.star.models.GameModel;
import com.lorvono.star.models.HomeResModel;
import com.lorvono.star.utils.PlayBids;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Bids on one market, any game: the top buttons pick single, jodi, single/double/triple patti,
 * half or full sangam; bids are listed (GameAdapter) and submitted to play_game.php. KalyanOtc
 * opens it with the extras ShowGames passes to games (id, opentime, gtime, mrname, gamename, and
 * gamecode, the game shown first). Its layout has no toolbar: the theme's action bar serves.
 */
public class PlayGame extends GameScreen {

    /** A game of the top buttons: its button, label, code, limits (m and x + limit), entries, and whether it closes at the open time. */
    static class Game {
        /**
         * button is a view id in layout(). limit is the suffix of the "m" and "x" limit keys read
         * in pick. second is null for one-field games.
         */
        final int button;
        final String name, code, limit;
        final List<String> first, second;
        final boolean openOnly;

        Game(int button, String name, String code, String limit, boolean openOnly, List<String> first, List<String> second) {
            this.button = button;
            this.name = name;
            this.code = code;
            this.limit = limit;
            this.openOnly = openOnly;
            this.first = first;
            this.second = second;
        }
    }

    /** The anks, jodis and pattis (each kind, then all) that bids are checked against; the sangam and motor games share them. */
    public static final List<String> ANKS = numbers(10), JODIS = numbers(100);
    /**
     * PATTIS lists SP, then DP, then TP, so it holds all 220 pattis once each.
     */
    public static final List<String> SP = pattis(3), DP = pattis(2), TP = pattis(1), PATTIS = new ArrayList<>();
    static {
        PATTIS.addAll(SP);
        PATTIS.addAll(DP);
        PATTIS.addAll(TP);
    }

    List<Game> games;
    Game game;
    List<GameModel> gameList = new ArrayList<>();
    RecyclerView.Adapter<?> gameAdapter;
    AutoCompleteTextView digit, digit2, session;
    TextInputLayout digitlay, digitlay2;
    EditText points, totalbids;
    TextView totalpoints;
    /**
     * These are reloaded on every pick, and addBid checks points against them.
     */
    int minbid, maxbid;

    /** Opens a game screen for a market row with the extras ShowGames passes to games. */
    public static void open(Context context, Class<? extends PlayGame> cls, HomeResModel market, String gamename, String gamecode) {
        Intent i = new Intent(context, cls);
        i.putExtra("id", market.getId());
        i.putExtra("opentime", market.getOpen2());
        i.putExtra("gtime", market.getGtime());
        i.putExtra("mrname", market.getMrname());
        i.putExtra("gamename", gamename);
        i.putExtra("gamecode", gamecode);
        context.startActivity(i);
    }

    /**
     * layout, games and adapter are overridable hooks; onCreate calls them instead of using these
     * values directly.
     */
    protected int layout() {
        return R.layout.activity_play_game;
    }

    protected List<Game> games() {
        return Arrays.asList(
                new Game(R.id.singletopbt1, "SINGLE", "SK", "1", false, ANKS, null),
                new Game(R.id.jtopbt1, "JODI", "JC", "2", true, JODIS, null),
                new Game(R.id.stopbt1, "SINGLE PATTI", "SP", "3", false, SP, null),
                new Game(R.id.doubletopbt1, "DOUBLE PATTI", "DP", "3", false, DP, null),
                new Game(R.id.tripletopbt1, "TRIPLE PATTI", "TP", "5", false, TP, null),
                new Game(R.id.hstopbt1, "HALF SANGAM", "HS", "6", true, ANKS, PATTIS),
                new Game(R.id.fstopbt1, "FULL SANGAM", "FS", "7", true, PATTIS, PATTIS));
    }

    protected RecyclerView.Adapter<?> adapter() {
        return new GameAdapter(this, gameList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout());
        bar();
        setTitle(ii2.getStringExtra("mrname"));

        digit = findViewById(R.id.autocom1);
        digit2 = findViewById(R.id.autocom3);
        session = findViewById(R.id.autocom2);
        digitlay = findViewById(R.id.digit1);
        digitlay2 = findViewById(R.id.digit2);
        points = findViewById(R.id.points1);
        totalpoints = findViewById(R.id.totaltxt1);
        totalbids = findViewById(R.id.totaltxt5);

        // After the open time only the close session is left, and no game that closes at the open time.
        PlayBids.sessions(session, ii2);
        // jodiclosed decides, together with each game's openOnly flag, which buttons remain.
        boolean jodiclosed = PlayBids.closed(ii2);

        RecyclerView recyclerView = findViewById(R.id.recyclerview1);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        gameAdapter = adapter();
        recyclerView.setAdapter(gameAdapter);

        games = games();
        for (final Game g : games) {
            View bt = findViewById(g.button);
            // A hidden game also gets no listener, so it can't be picked after the open time.
            if (g.openOnly && jodiclosed) {
                bt.setVisibility(View.GONE);
                continue;
            }
            // The first visible game is the default, replaced by the one whose code matches the
            // gamecode extra. So "SP" opens SINGLE PATTI, and an unknown code opens SINGLE.
            if (game == null || g.code.equals(ii2.getStringExtra("gamecode"))) {
                game = g;
            }
            bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pick(g);
                }
            });
        }
        pick(game);

        findViewById(R.id.addbid1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addBid();
            }
        });
        findViewById(R.id.submitgame1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new balance is stored as "credit", which every screen reads.
                JSONArray options = new JSONArray();
                for (GameModel gameModel : gameList) {
                    options.put(PlayBids.option(gameModel.getGamecode(), gameModel.getGametype2(), gameModel.getDigit(), gameModel.getPoint()));
                }
                // The total sent is the number shown in totalpoints, which countTxt keeps equal to
                // the sum of gameList's points.
                PlayBids.play(PlayGame.this, ii2.getStringExtra("id"), Integer.parseInt(totalpoints.getText().toString()), options, "credit");
            }
        });
    }

    /** Shows a game: its button marked, its entries offered, the session only where it has one. */
    void pick(Game g) {
        // Entries typed for the previous game are cleared by offer, but bids already in gameList
        // stay.
        game = g;
        for (Game o : games) {
            findViewById(o.button).setBackgroundColor(o == g ? Color.LTGRAY : Color.TRANSPARENT);
        }
        // For SINGLE PATTI (limit "3") the bounds are read under "m3" and "x3".
        minbid = PlayBids.limit(this, "m" + g.limit);
        maxbid = PlayBids.limit(this, "x" + g.limit);
        // Open-only games have no session picker, because addBid always sends them as OPEN.
        findViewById(R.id.gtypbox1).setVisibility(g.openOnly ? View.GONE : View.VISIBLE);
        offer(digit, digitlay, g.first, g.second == null ? "" : "Open ");
        // digit2 and digitlay2 are checked because a subclass layout may lack the second field.
        if (digit2 != null) {
            digit2.setText("");
            digitlay2.setVisibility(g.second == null ? View.GONE : View.VISIBLE);
            if (g.second != null) {
                offer(digit2, digitlay2, g.second, "Close ");
            }
        }
    }

    private void offer(AutoCompleteTextView field, TextInputLayout lay, List<String> entries, String side) {
        // The hint follows the length of the first entry: 1 gives Digit, 2 Jodi, 3 Patti. Half
        // sangam's second field thus reads "Close Patti".
        int len = entries.get(0).length();
        lay.setHint(side + (len == 1 ? "Digit" : len == 2 ? "Jodi" : "Patti"));
        field.setText("");
        field.setAdapter(new ArrayAdapter<>(this, R.layout.spin_list_item, entries));
    }

    void addBid() {
        String point = points.getText().toString();
        String d1 = digit.getText().toString().trim();
        String d2 = game.second == null ? "" : digit2.getText().toString().trim();
        // Checks run in order, first field, second field, then points, and only the first failure
        // is shown.
        String wrong = PlayBids.pointsError(point, minbid, maxbid);
        if (!game.first.contains(d1)) {
            digit.setError("Please enter valid " + digitlay.getHint());
            digit.requestFocus();
        } else if (game.second != null && !game.second.contains(d2)) {
            digit2.setError("Please enter valid " + digitlay2.getHint());
            digit2.requestFocus();
        } else if (wrong != null) {
            points.setError(wrong);
            points.requestFocus();
        } else {
            String type = game.openOnly ? "OPEN" : session.getText().toString();
            String label = game.openOnly ? game.name : game.name + " " + type;
            // Sangam bids join both fields with a dash, for example "5-128" for half sangam.
            String bid = game.second == null ? d1 : d1 + "-" + d2;
            gameList.add(new GameModel(ii2.getStringExtra("id"), label, bid, point, game.code, type, "0", minbid));
            // Inserting at the end and notifying only that position keeps the adapter in step with
            // gameList without a full refresh.
            gameAdapter.notifyItemInserted(gameList.size() - 1);
            countTxt();
            digit.setText("");
            if (digit2 != null) {
                digit2.setText("");
            }
        }
    }

    public void countTxt() {
        int sumTxt = 0;
        for (GameModel gameModel : gameList) {
            // Each stored point has passed pointsError, and the sum is what the submit button
            // sends.
            sumTxt = sumTxt + Integer.parseInt(gameModel.getPoint());
        }
        totalpoints.setText(String.valueOf(sumTxt));
        totalbids.setText(String.valueOf(gameList.size()));
    }

    /** "0".."9" for 10, "00".."99" for 100. */
    private static List<String> numbers(int count) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Only 10 gives plain digits; any other count is zero-padded to two places, so 7
            // becomes "07".
            list.add(count == 10 ? String.valueOf(i) : String.format("%02d", i));
        }
        return list;
    }

    /** The pattis with the given number of different digits, digits in rising order with 0 last. */
    private static List<String> pattis(int distinct) {
        // The digits run 1 to 10 and are printed modulo 10, so 0 sorts after 9. With a ≤ b ≤ c
        // each digit multiset appears once: 1,9,10 gives "190", and 10,10,10 gives "000". The
        // distinct-digit count then splits the 220 into 120 single, 90 double and 10 triple
        // pattis.
        List<String> list = new ArrayList<>();
        for (int a = 1; a <= 10; a++) {
            for (int b = a; b <= 10; b++) {
                for (int c = b; c <= 10; c++) {
                    String p = "" + a % 10 + b % 10 + c % 10;
                    if (p.chars().distinct().count() == distinct) {
                        list.add(p);
                    }
                }
            }
        }
        return list;
    }
}
