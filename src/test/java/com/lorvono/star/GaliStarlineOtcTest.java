/*
 * Robolectric tests for the OTC, Gali and Starline markets, their charts and the game rates. Each
 * test starts with the clock at 9:00 on a fixed day, the demo user's home reply fetched and its
 * limit keys stored, so bid screens and assertions share the same limits. bidTakesPoints() is the
 * shared bid path: a maximum refusal, one bid, the total, then a submit checked under the credit
 * key. Later tests move the clock to exercise closing times and countdowns.
 */
package com.lorvono.star;

import static com.lorvono.star.Screens.alert;
import static com.lorvono.star.Screens.played;
import static com.lorvono.star.Screens.refusal;
import static com.lorvono.star.Screens.tap;
import static com.lorvono.star.Screens.text;
import static com.lorvono.star.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.star.activities.ChartView;
import com.lorvono.star.activities.GameRates;
import com.lorvono.star.activities.KalyanOtc;
import com.lorvono.star.activities.PlayGali;
import com.lorvono.star.activities.PlayGame;
import com.lorvono.star.activities.PlayGame2;
import com.lorvono.star.activities.PlaySline;
import com.lorvono.star.activities.SResChart;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;

/** Jobs 9 to 13: OTC (KalyanOtc, PlayGame), Gali (PlayGali, PlayGame2), Starline, charts, game rates. */
@RunWith(RobolectricTestRunner.class)
public class GaliStarlineOtcTest {
    /**
     * The home reply of user 1001; bidTakesPoints reads the x limits from it to build the expected
     * message.
     */
    private JSONObject home;

    /** The demo user signed in with the limits Home stores. */
    @Before
    public void setUp() throws Exception {
        Screens.begin();
        at(9, 0);   // before every market used here closes, and before the OTC market opens
        home = Screens.home("1001");
        Screens.signIn(Screens.KNOWN_MOBILE, "1001", "active", "0");
        // Stores home's LIMITS keys, so the limits the screens use match the home JSON checked in
        // bidTakesPoints.
        Screens.keep(home, Screens.LIMITS);
    }

    /** The stand-in's clock on a fixed day. */
    private static void at(int hour, int minute) {
        // Every clock move stays on this one day, so only the time of day changes between steps.
        Screens.clock(LocalDate.of(2025, 6, 5), hour, minute);
    }

    /** Points above the game's maximum (limit key x + limit) are refused; a bid is added, submitted, and its points taken and stored. */
    private void bidTakesPoints(Activity game, String limit, String digit, int points) throws Exception {
        View v = game.getWindow().getDecorView();
        type(v, R.id.autocom1, digit);
        // limit picks the key: "1" reads x1, "3" reads x3 and "13" reads x13.
        assertEquals("Maximum bid is " + home.getString("x" + limit) + " rs.", refusal(v, R.id.points1, "99999", R.id.addbid1));
        type(v, R.id.points1, String.valueOf(points));
        tap(v, R.id.addbid1);
        // With one bid, the total equals its points.
        assertEquals(String.valueOf(points), text(v, R.id.totaltxt1));
        tap(v, R.id.submitgame1);
        played(game, points, "credit");
    }

    @Test
    public void otcOpensPlayGameWhoseBidsTakePoints() throws Exception {
        KalyanOtc otc = Robolectric.buildActivity(KalyanOtc.class).setup().get();
        Screens.settle();
        assertTrue(text(otc.getWindow().getDecorView(), R.id.single1).startsWith("KALYAN OTC\n"));
        otc.findViewById(R.id.single1).performClick();
        Intent next = Screens.nextStarted();
        assertEquals(PlayGame.class.getName(), next.getComponent().getClassName());
        // The OTC market's id, 31, is the same id playGame() passes.
        assertEquals("31", next.getStringExtra("id"));
        bidTakesPoints(Screens.launch(next), "1", "5", 50);
    }

    private PlayGame playGame(String gtime) throws Exception {
        // gtime is compared with opentime 36000. 32400 is below it and offers open bids; 61200 is
        // above it and leaves only CLOSE.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PlayGame.class).putExtra("id", "31")
                .putExtra("opentime", "36000").putExtra("gtime", gtime).putExtra("mrname", "KALYAN OTC")
                .putExtra("gamename", "SINGLE").putExtra("gamecode", "SK");
        return Screens.launch(i);
    }

    /** Double patti takes its limits from m3/x3, as the patti bulk screens do, whatever m4/x4 hold. */
    @Test
    public void doublePattiTakesThePattiLimits() throws Exception {
        // 20 is below m4's 50, so the accepted bid, together with a maximum read from x3, shows
        // m4/x4 are not used.
        Screens.prefs().edit().putString("credit", "5000").putString("m4", "50").putString("x4", "60").commit();
        PlayGame game = playGame("32400");
        tap(game.getWindow().getDecorView(), R.id.doubletopbt1);
        bidTakesPoints(game, "3", "550", 20);
    }

    @Test
    public void afterTheOpenTimeOnlyCloseBidsAreOffered() throws Exception {
        PlayGame game = playGame("61200");
        for (int id : new int[] {R.id.jtopbt1, R.id.hstopbt1, R.id.fstopbt1}) {
            // After the open time, jodi and both sangam games are hidden.
            assertEquals(View.GONE, game.findViewById(id).getVisibility());
        }
        AutoCompleteTextView session = game.findViewById(R.id.autocom2);
        assertEquals("CLOSE", session.getText().toString());
        assertEquals(1, session.getAdapter().getCount());
    }

    @Test
    public void halfSangamPairsAnkAndPattiAndTheRefusalShows() throws Exception {
        Screens.prefs().edit().putString("credit", "5000").commit();
        PlayGame game = playGame("32400");
        View v = game.getWindow().getDecorView();
        tap(v, R.id.hstopbt1);
        // Half sangam hides the session box.
        assertEquals(View.GONE, game.findViewById(R.id.gtypbox1).getVisibility());
        type(v, R.id.autocom1, "5");
        type(v, R.id.points1, "20");
        assertEquals("Please enter valid Close Patti", refusal(v, R.id.autocom3, "12", R.id.addbid1));
        type(v, R.id.autocom3, "127");
        tap(v, R.id.addbid1);
        // totaltxt5 counts bids; there is one here.
        assertEquals("1", text(v, R.id.totaltxt5));
        // The market closes before the bids are sent: the server's refusal is shown.
        at(21, 0);
        tap(v, R.id.submitgame1);
        assertEquals("KALYAN OTC is closed for today", alert());
        // The refused submit leaves the stored credit at 5000.
        assertEquals("5000", Screens.prefs().getString("credit", ""));
    }

    @Test
    public void galiListsMarketsSpinsReelsAndPlays() throws Exception {
        PlayGali gali = Robolectric.buildActivity(PlayGali.class).setup().get();
        Screens.settle();
        RecyclerView first = gali.findViewById(R.id.recyclerview2);
        // 4 markets in the first list and 2 in the second.
        assertEquals(4, first.getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) gali.findViewById(R.id.recyclerview3)).getAdapter().getItemCount());
        // The reels stop on the last declared jodi, DISAWAR's 45.
        Screens.waitFor("the reels", () -> gali.findViewById(R.id.slotbox1).getVisibility() == View.VISIBLE);
        // Lets the reel animation finish before the digits are read.
        Screens.idle(3000);
        assertEquals("4\n", Screens.visibleTexts(gali.findViewById(R.id.image1)));
        assertEquals("5\n", Screens.visibleTexts(gali.findViewById(R.id.image2)));

        gali.findViewById(R.id.with2).performClick();
        Intent chart = Screens.nextStarted();
        assertEquals(ChartView.class.getName(), chart.getComponent().getClassName());
        // The with2 button opens the DISAWER chart with its title as mrname.
        assertEquals("GALI DISAWER CHART", chart.getStringExtra("mrname"));
        gali.findViewById(R.id.gamerate2).performClick();
        assertEquals(GameRates.class.getName(), Screens.nextStarted().getComponent().getClassName());

        // DISAWAR (05:00) is closed: its play does nothing. FARIDABAD (18:00) opens PlayGame2.
        View closed = first.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("CLOSED", ((TextView) closed.findViewById(R.id.playgamebt1)).getText().toString());
        closed.findViewById(R.id.playgamebt1).performClick();
        // Nothing is started for a closed market.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        first.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.playgamebt1).performClick();
        Intent play = Screens.nextStarted();
        assertEquals(PlayGame2.class.getName(), play.getComponent().getClassName());
        assertEquals("22", play.getStringExtra("id"));
        // FARIDABAD's id is 22. Its maximum comes from x13, and 72 is bid at 20.
        bidTakesPoints(Screens.launch(play), "13", "72", 20);
    }

    /**
     * At 10:30 the 10:00 draw shows its result and is closed; the 11:00 draw counts down. A market
     * picked from the list filtered by typing loads; the countdown stops when the screen closes.
     */
    @Test
    public void starlineCountsDownChangesMarketAndOpensCharts() throws Exception {
        at(10, 30);
        ActivityController<PlaySline> screen = Robolectric.buildActivity(PlaySline.class).setup();
        PlaySline sline = screen.get();
        Screens.settle();
        AutoCompleteTextView picker = sline.findViewById(R.id.smrname1);
        assertEquals("KALYAN STARLINE", picker.getText().toString());
        assertEquals(2, picker.getAdapter().getCount());
        assertTrue(text(sline.getWindow().getDecorView(), R.id.ratetxt1).startsWith("Single Digit 10 = 95"));
        ListView list = sline.findViewById(R.id.listview1);
        assertEquals(8, list.getAdapter().getCount());
        Screens.idle(1000);
        // The 10:00 draw has passed, so it shows its result, 0 and CLOSED.
        assertEquals("10:00 AM\n128-1\n0\nCLOSED\n", Screens.visibleTexts(list.getAdapter().getView(0, null, list)));
        // 11:00 − 10:30 is 30:00. One idle second later the countdown reads 00:29:59, and 00:29:58
        // after another.
        assertEquals("11:00 AM\n***-*\n00:29:59\nOPEN\n", Screens.visibleTexts(list.getAdapter().getView(1, null, list)));
        Screens.idle(1000);
        assertEquals("11:00 AM\n***-*\n00:29:58\nOPEN\n", Screens.visibleTexts(list.getAdapter().getView(1, null, list)));

        picker.setText("MILAN");
        // The picker filters asynchronously, so the test waits until MILAN is the only entry.
        Screens.waitFor("the filtered list", () -> picker.getAdapter().getCount() == 1);
        // Calls the listener directly, as a pick of that single entry.
        picker.getOnItemClickListener().onItemClick(null, null, 0, 0);
        Screens.settle();
        assertEquals(5, list.getAdapter().getCount());
        Screens.idle(1000);
        // 12:30 − 10:30 is 2 hours; less the one idle second, that is 01:59:59.
        assertEquals("12:30 PM\n***-*\n01:59:59\nOPEN\n", Screens.visibleTexts(list.getAdapter().getView(0, null, list)));

        sline.findViewById(R.id.reschart1).performClick();
        Intent chart = Screens.nextStarted();
        assertEquals(SResChart.class.getName(), chart.getComponent().getClassName());
        assertEquals("https://app.example/ion3/schart.php", chart.getStringExtra("charturl"));

        screen.pause().stop().destroy();
        // The row text is taken after destroy and compared two seconds later; an unchanged text
        // shows the countdown stopped.
        String left = Screens.visibleTexts(list.getAdapter().getView(0, null, list));
        Screens.idle(2000);
        assertEquals(left, Screens.visibleTexts(list.getAdapter().getView(0, null, list)));
    }

    @Test
    public void chartsShowTheirPageTitled() throws Exception {
        String url = "https://backend.example/ion3/ndchart2.php?id=21";
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ChartView.class)
                .putExtra("mrname", "DISAWAR CHART").putExtra("charturl", url);
        Activity page = Screens.launch(i);
        assertEquals("DISAWAR CHART", ((Toolbar) page.findViewById(R.id.toolbar9)).getTitle().toString());
        // The WebView loads the charturl extra unchanged.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webview1)).getLastLoadedUrl());
    }

    @Test
    public void gameRatesListTheRatesSent() {
        GameRates rates = Robolectric.buildActivity(GameRates.class).setup().get();
        Screens.settle();
        ListView list = rates.findViewById(R.id.listview1);
        assertEquals(7, list.getAdapter().getCount());
        // The first rate row, as the screen lists it.
        assertEquals("Single Digit   10 = 95", list.getAdapter().getItem(0));
    }
}
