package com.lorvono.star;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.time.LocalDate;

/** Jobs 9 to 13: OTC (KalyanOtc, PlayGame), Gali (PlayGali, PlayGame2), Starline, charts, game rates. */
@RunWith(RobolectricTestRunner.class)
public class GaliStarlineOtcTest {

    @Before
    public void setUp() {
        Screens.begin();
        at(9, 0);   // before every market used here closes, and before the OTC market opens
        SharedPreferences.Editor e = Screens.prefs().edit().putString("mobile", "9876543210")
                .putString("uname", "9876543210").putString("usrid", "1001").putString("status", "active");
        for (int i = 1; i <= 13; i++) {
            e.putString("m" + i, "10").putString("x" + i, "5000");
        }
        e.commit();
    }

    /** The stand-in's clock on a fixed day. */
    private static void at(int hour, int minute) {
        Screens.clock(LocalDate.of(2025, 6, 5), hour, minute);
    }

    private static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Adds a bid; the points field's error, or null when the bid was taken. */
    private static String bid(Activity game, String digit, String points) {
        ((TextView) game.findViewById(R.id.autocom1)).setText(digit);
        EditText field = game.findViewById(R.id.points1);
        field.setText(points);
        field.setError(null);
        game.findViewById(R.id.addbid1).performClick();
        return field.getError() == null ? null : field.getError().toString();
    }

    /** Empty and too few points are refused; a bid is added, submitted, and its points taken and stored. */
    private static void bidTakesPoints(Activity game, String digit, int points) {
        assertEquals("Please enter points.", bid(game, digit, ""));
        assertEquals("Minimum bid is 10 rs.", bid(game, digit, "5"));
        assertNull(bid(game, digit, String.valueOf(points)));
        assertEquals(String.valueOf(points), text(game, R.id.totaltxt1));
        int before = Integer.parseInt(Screens.prefs().getString("credit", "0"));
        game.findViewById(R.id.submitgame1).performClick();
        assertEquals("Your Bid Was Successfully Submitted.", Screens.alertMessage());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle(10);
        assertEquals(String.valueOf(before - points), Screens.prefs().getString("credit", ""));
        assertTrue(game.isFinishing());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void otcOpensPlayGameWhoseBidsTakePoints() throws Exception {
        KalyanOtc otc = Robolectric.buildActivity(KalyanOtc.class).setup().get();
        Screens.settle();
        assertTrue(text(otc, R.id.single1).startsWith("KALYAN OTC\n"));
        otc.findViewById(R.id.single1).performClick();
        Intent next = Screens.nextStarted();
        assertEquals(PlayGame.class.getName(), next.getComponent().getClassName());
        assertEquals("31", next.getStringExtra("id"));
        bidTakesPoints(Screens.launch(next), "5", 50);
    }

    private PlayGame playGame(String gtime) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PlayGame.class).putExtra("id", "31")
                .putExtra("opentime", "36000").putExtra("gtime", gtime).putExtra("mrname", "KALYAN OTC")
                .putExtra("gamename", "SINGLE").putExtra("gamecode", "SK");
        return Screens.launch(i);
    }

    @Test
    public void afterTheOpenTimeOnlyCloseBidsAreOffered() throws Exception {
        PlayGame game = playGame("61200");
        for (int id : new int[] {R.id.jtopbt1, R.id.hstopbt1, R.id.fstopbt1}) {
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
        game.findViewById(R.id.hstopbt1).performClick();
        assertEquals(View.GONE, game.findViewById(R.id.gtypbox1).getVisibility());
        ((TextView) game.findViewById(R.id.autocom3)).setText("12");
        assertNull(bid(game, "5", "20"));
        assertEquals("Please enter valid Close Patti", ((TextView) game.findViewById(R.id.autocom3)).getError().toString());
        ((TextView) game.findViewById(R.id.autocom3)).setText("127");
        assertNull(bid(game, "5", "20"));
        assertEquals("1", text(game, R.id.totaltxt5));
        // The market closes before the bids are sent: the server's refusal is shown.
        at(21, 0);
        game.findViewById(R.id.submitgame1).performClick();
        assertEquals("KALYAN OTC is closed for today", Screens.alertMessage());
        assertEquals("5000", Screens.prefs().getString("credit", ""));
    }

    @Test
    public void galiListsMarketsSpinsReelsAndPlays() throws Exception {
        PlayGali gali = Robolectric.buildActivity(PlayGali.class).setup().get();
        Screens.settle();
        RecyclerView first = gali.findViewById(R.id.recyclerview2);
        assertEquals(4, first.getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) gali.findViewById(R.id.recyclerview3)).getAdapter().getItemCount());
        // The reels stop on the last declared jodi, DISAWAR's 45.
        Screens.waitFor("the reels", () -> gali.findViewById(R.id.slotbox1).getVisibility() == View.VISIBLE);
        idle(3000);
        assertEquals("4\n", Screens.visibleTexts(gali.findViewById(R.id.image1)));
        assertEquals("5\n", Screens.visibleTexts(gali.findViewById(R.id.image2)));

        gali.findViewById(R.id.with2).performClick();
        Intent chart = Screens.nextStarted();
        assertEquals(ChartView.class.getName(), chart.getComponent().getClassName());
        assertEquals("GALI DISAWER CHART", chart.getStringExtra("mrname"));
        gali.findViewById(R.id.gamerate2).performClick();
        assertEquals(GameRates.class.getName(), Screens.nextStarted().getComponent().getClassName());

        // DISAWAR (05:00) is closed: its play does nothing. FARIDABAD (18:00) opens PlayGame2.
        View closed = first.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("CLOSED", ((TextView) closed.findViewById(R.id.playgamebt1)).getText().toString());
        closed.findViewById(R.id.playgamebt1).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        first.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.playgamebt1).performClick();
        Intent play = Screens.nextStarted();
        assertEquals(PlayGame2.class.getName(), play.getComponent().getClassName());
        assertEquals("22", play.getStringExtra("id"));
        bidTakesPoints(Screens.launch(play), "72", 20);
    }

    @Test
    public void starlineCountsDownChangesMarketAndOpensCharts() throws Exception {
        PlaySline sline = Robolectric.buildActivity(PlaySline.class).setup().get();
        Screens.settle();
        AutoCompleteTextView picker = sline.findViewById(R.id.smrname1);
        assertEquals("KALYAN STARLINE", picker.getText().toString());
        assertEquals(2, picker.getAdapter().getCount());
        assertTrue(text(sline, R.id.ratetxt1).startsWith("Single Digit 10 = 95"));
        ListView list = sline.findViewById(R.id.listview1);
        assertEquals(8, list.getAdapter().getCount());
        idle(1000);
        assertEquals("10:00 AM\n***-*\n00:59:59\nOPEN\n", Screens.visibleTexts(list.getAdapter().getView(0, null, list)));
        idle(1000);
        assertEquals("10:00 AM\n***-*\n00:59:58\nOPEN\n", Screens.visibleTexts(list.getAdapter().getView(0, null, list)));

        picker.getOnItemClickListener().onItemClick(null, null, 1, 1);
        Screens.settle();
        assertEquals(5, list.getAdapter().getCount());
        idle(1000);
        assertEquals("12:30 PM\n***-*\n03:29:59\nOPEN\n", Screens.visibleTexts(list.getAdapter().getView(0, null, list)));

        sline.findViewById(R.id.reschart1).performClick();
        Intent chart = Screens.nextStarted();
        assertEquals(SResChart.class.getName(), chart.getComponent().getClassName());
        assertEquals("https://app.example/ion3/schart.php", chart.getStringExtra("charturl"));
    }

    @Test
    public void chartsShowTheirPageTitled() throws Exception {
        for (Class<?> cls : new Class<?>[] {ChartView.class, SResChart.class}) {
            String url = "https://backend.example/ion3/ndchart2.php?id=21";
            Intent i = new Intent(RuntimeEnvironment.getApplication(), cls)
                    .putExtra("mrname", "DISAWAR CHART").putExtra("charturl", url);
            Activity page = Screens.launch(i);
            assertEquals("DISAWAR CHART", ((Toolbar) page.findViewById(R.id.toolbar9)).getTitle().toString());
            assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webview1)).getLastLoadedUrl());
        }
    }

    @Test
    public void gameRatesListTheRatesSent() {
        GameRates rates = Robolectric.buildActivity(GameRates.class).setup().get();
        Screens.settle();
        ListView list = rates.findViewById(R.id.listview1);
        assertEquals(7, list.getAdapter().getCount());
        assertEquals("Single Digit   10 = 95", list.getAdapter().getItem(0));
    }
}
