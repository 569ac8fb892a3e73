/*
 * Drives the signed-in main screen under Robolectric against the backend that Screens.begin
 * starts, with the backend clock fixed so that markets are open or closed as expected. Most tests
 * sign a user in by writing preferences, build MainActivity, wait for Home's first request with
 * settle, and then read or tap rows, drawer items and toolbar views. Each tap is checked against
 * the next started intent or against the alert it raises. The answer fetched in setUp is the
 * reference for every assertion, so it must be fetched after the clock is set and before the
 * screen loads. The last test instead walks from Splash through the login screens to a bid.
 */
package com.lorvono.star;

import static com.lorvono.star.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.lorvono.star.activities.ChartView;
import com.lorvono.star.activities.Deposit;
import com.lorvono.star.activities.GameRates;
import com.lorvono.star.activities.KalyanOtc;
import com.lorvono.star.activities.Login;
import com.lorvono.star.activities.MainActivity;
import com.lorvono.star.activities.PlayGali;
import com.lorvono.star.activities.PlaySline;
import com.lorvono.star.activities.Splash;
import com.lorvono.star.activities.Withdraw;
import com.lorvono.star.gactivities.ShowGames;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.LocalDate;

/**
 * Jobs 5 to 7 from the start: the main screen with its drawer, Home's markets, banners and
 * entries, and a user who signs in, opens a market and plays, against the stand-in at 09:00
 * (13:00 where a market has closed).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Home's answer for user 1001 at the test's clock; a test that moves the clock fetches it
     * again so its expectations match what the screen loads.
     */
    private JSONObject home;

    @Before
    public void setUp() throws Exception {
        // Clears stored preferences first, so each test starts signed out and the screen sees only
        // what signIn stores below.
        Screens.begin();
        // Fixed at 09:00 today, so the markets the assertions rely on are in a known open or
        // closed state.
        clock(LocalDate.now(), 9, 0);
        home = home("1001");
    }

    /** The main screen with the session OtpLogin stores, once Home has loaded. */
    private MainActivity start(String mobile, String usrid, String status) {
        // Credit starts at "0", so the points shown later must come from Home's answer and not
        // from this stored value.
        signIn(mobile, usrid, status, "0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup() only starts Home's request; settle waits until its progress dialog has shown and
        // closed, so the rows and texts below exist.
        settle();
        return main;
    }

    @Test
    public void homeShowsMarketsBannersAndTheFullDrawer() throws Exception {
        MainActivity main = start(KNOWN_MOBILE, "1001", "active");
        JSONArray markets = home.getJSONArray("msg");
        RecyclerView rows = main.findViewById(R.id.recyclerview2);
        // One row per entry of the answer's msg array, in the same order, which is why entry 0 is
        // compared with row 0 below.
        assertEquals(markets.length(), rows.getAdapter().getItemCount());
        View first = row(rows, 0);
        assertEquals(markets.getJSONObject(0).getString("name"), text(first, R.id.mrname));
        assertEquals(markets.getJSONObject(0).getString("res"), text(first, R.id.resultankid));
        assertEquals(markets.getJSONObject(0).getString("opentime"), text(first, R.id.ltime1));
        assertEquals(2, ((ViewPager2) main.findViewById(R.id.viewPager)).getAdapter().getItemCount());
        assertEquals(home.getString("toptxtg"), text(main.getWindow().getDecorView(), R.id.toptxt1));
        assertEquals(home.getString("topnoti"), text(main.getWindow().getDecorView(), R.id.hometopnoti1));
        // box2 shows for an active account; the pending-account test checks that it is GONE.
        assertEquals(View.VISIBLE, main.findViewById(R.id.box2).getVisibility());

        NavigationView nav = main.findViewById(R.id.nav_view);
        assertTrue(nav.getMenu().findItem(R.id.nav_refer).isVisible());
        assertTrue(nav.getMenu().findItem(R.id.nav_home).isChecked());
        String points = home.getString("point");
        // The drawer header appends " Points" to the answer's point value, while the toolbar's
        // credit view shows the bare number; a point of 950 reads "950 Points" and "950".
        assertEquals(points + " Points", text(nav.getHeaderView(0), R.id.pointsnav_txt1));
        View credit = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.credmenu1).getActionView();
        assertEquals(points, text(credit, R.id.credit1));
        assertEquals(KNOWN_MOBILE, text(nav.getHeaderView(0), R.id.usrtxtview1));
        // Home keeps the answer's m3 field under the same key in preferences.
        assertEquals(home.getString("m3"), prefs().getString("m3", ""));

        // performIdentifierAction runs the drawer's item handler as a tap would, without opening
        // the drawer.
        nav.getMenu().performIdentifierAction(R.id.nav_game_rates, 0);
        assertEquals(GameRates.class.getName(), nextStarted().getComponent().getClassName());
        // The floating button opens the stored link as a plain ACTION_VIEW intent whose data is
        // the answer's wlink.
        tap(main.getWindow().getDecorView(), R.id.fab1);
        Intent wa = nextStarted();
        assertEquals(Intent.ACTION_VIEW, wa.getAction());
        assertEquals(home.getString("wlink"), wa.getDataString());
    }

    /** Offline from the start Home stores no WhatsApp link, and the button has none to open. */
    @Test
    public void withoutALinkTheWhatsAppButtonOpensNothing() {
        // Signed in as active, so the button's outcome depends only on whether Home stored a link.
        signIn(KNOWN_MOBILE, "1001", "active", "0");
        MainActivity[] main = new MainActivity[1];
        // The array lets the lambda hand the built activity out; offline wraps the whole setup, so
        // Home's first request fails and nothing from its answer is stored.
        offline(() -> main[0] = Robolectric.buildActivity(MainActivity.class).setup().get());
        // With activity checking on, Robolectric refuses an intent that no activity resolves
        // instead of recording it, so the null below means the tap started nothing that could
        // open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(main[0].getWindow().getDecorView(), R.id.fab1);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void homeOpensItsEntriesForAnActiveAccount() throws Exception {
        MainActivity main = start(KNOWN_MOBILE, "1001", "active");
        // cards and screens are parallel arrays: the card at index i must start the activity at
        // index i, so playgali1 starts PlayGali.
        int[] cards = {R.id.deposit1, R.id.withdraw1, R.id.kalotc1, R.id.playgali1, R.id.playstr1};
        Class<?>[] screens = {Deposit.class, Withdraw.class, KalyanOtc.class, PlayGali.class, PlaySline.class};
        for (int i = 0; i < cards.length; i++) {
            tap(main.getWindow().getDecorView(), cards[i]);
            // nextStarted consumes the intent, so each tap is checked against its own start.
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void anAccountAwaitingApprovalGetsTheDialog() throws Exception {
        // A second account, 1002, with status pending, whose entries must be blocked instead of
        // opened.
        MainActivity main = start("9123456780", "1002", "pending");
        for (int card : new int[] {R.id.deposit1, R.id.withdraw1, R.id.kalotc1}) {
            tap(main.getWindow().getDecorView(), card);
            // alert() closes each dialog before the next card is tapped, so the loop sees exactly
            // one dialog per card.
            assertEquals("Your account is waiting for approval", alert());
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        NavigationView nav = main.findViewById(R.id.nav_view);
        assertFalse(nav.getMenu().findItem(R.id.nav_refer).isVisible());
        assertEquals(View.GONE, main.findViewById(R.id.box2).getVisibility());
    }

    @Test
    public void aFailedRefreshShowsServerProblemAndKeepsTheRows() throws Exception {
        MainActivity main = start(KNOWN_MOBILE, "1001", "active");
        // An unknown user id makes the refresh request fail on the backend, while the rows from
        // the first load are still on screen.
        prefs().edit().putString("usrid", "99999").commit();
        SwipeRefreshLayout swipe = main.findViewById(R.id.swiperefresh1);
        // SwipeRefreshLayout has no public call that fires its listener, so the registered one is
        // read by reflection and invoked as a pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        settle();
        // visibleTexts ends each text with a newline, so the snackbar's message is matched
        // together with its trailing newline.
        waitFor("the snackbar", () -> visibleTexts(main.getWindow().getDecorView()).contains("Server Problem\n"));
        // The row count still equals the first answer's msg length, so a failed refresh does not
        // clear the list.
        assertEquals(home.getJSONArray("msg").length(),
                ((RecyclerView) main.findViewById(R.id.recyclerview2)).getAdapter().getItemCount());
    }

    /** At 13:00 SRIDEVI (closes 12:30) is closed: its play does nothing, its chart opens; TIME BAZAR's play opens its games. */
    @Test
    public void aMarketRowOpensItsGamesAndItsChart() throws Exception {
        // Moved to 13:00 before the answer is refetched and before the screen loads, so both see
        // the same closed and open markets.
        clock(LocalDate.now(), 13, 0);
        home = home("1001");
        JSONArray markets = home.getJSONArray("msg");
        MainActivity main = start(KNOWN_MOBILE, "1001", "active");
        RecyclerView rows = main.findViewById(R.id.recyclerview2);
        // Row 0 is closed at this hour, so tapping its play button starts nothing, as the null
        // check confirms.
        View closed = row(rows, 0);
        closed.findViewById(R.id.playgamebt1).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        closed.findViewById(R.id.chartbt1).performClick();
        Intent chart = nextStarted();
        assertEquals(ChartView.class.getName(), chart.getComponent().getClassName());
        // The chart's title extra is the market name followed by " CHART".
        assertEquals(markets.getJSONObject(0).getString("name") + " CHART", chart.getStringExtra("mrname"));
        row(rows, 1).findViewById(R.id.playgamebt1).performClick();
        Intent games = nextStarted();
        JSONObject open = markets.getJSONObject(1);
        assertEquals(ShowGames.class.getName(), games.getComponent().getClassName());
        assertEquals(open.getString("id"), games.getStringExtra("id"));
        // ShowGames receives the market's open2 field as opentime, not the opentime field itself,
        // and receives the answer-wide gettime as gtime.
        assertEquals(open.getString("open2"), games.getStringExtra("opentime"));
        assertEquals(home.getString("gettime"), games.getStringExtra("gtime"));
        assertEquals(open.getString("name"), games.getStringExtra("mrname"));
    }

    @Test
    public void logoutReturnsToLogin() throws Exception {
        MainActivity main = start(KNOWN_MOBILE, "1001", "active");
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_logout, 0);
        assertEquals(Login.class.getName(), nextStarted().getComponent().getClassName());
        // Logout writes "0" under uname rather than removing the key.
        assertEquals("0", prefs().getString("uname", ""));
        assertTrue(main.isFinishing());
    }

    /** From the start, as a user: sign in, open a market from Home, bid, and see the new balance. */
    @Test
    public void aUserSignsInAndPlaysFromTheStart() throws Exception {
        // Splash is built only so that it starts the next screen; launching that intent gives the
        // login screen.
        Robolectric.buildActivity(Splash.class).setup();
        Activity login = launch(nextStarted());
        // Waits for the login screen's own request before typing.
        settle();
        // Drops any starts queued so far, so the next nextStarted returns the intent caused by the
        // login tap.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        type(login.getWindow().getDecorView(), R.id.usrname, KNOWN_MOBILE);
        tap(login.getWindow().getDecorView(), R.id.login);
        // Submitting a known mobile opens the password screen, and the known password then opens
        // MainActivity.
        Activity otp = launch(nextStarted());
        type(otp.getWindow().getDecorView(), R.id.pass, KNOWN_PASSWORD);
        tap(otp.getWindow().getDecorView(), R.id.login);
        MainActivity main = launch(nextStarted());
        settle();
        // The credit Home stored after its load, in points; the bid must lower both the shown and
        // the stored credit by exactly 50.
        int before = Integer.parseInt(prefs().getString("credit", "0"));

        // At 09:00 row 0 is open, so its play button starts ShowGames.
        row(main.findViewById(R.id.recyclerview2), 0).findViewById(R.id.playgamebt1).performClick();
        // Kept as a controller, so ShowGames can be paused and resumed around the game, as the
        // framework does while the game covers it.
        ActivityController<ShowGames> shows = Robolectric.buildActivity(ShowGames.class, nextStarted()).setup();
        tap(shows.get().getWindow().getDecorView(), R.id.oddeven1);
        Intent next = nextStarted();
        // Paused before the game starts and resumed after the game closes, so the credit ShowGames
        // shows is the value it reads on resume.
        shows.pause();
        Activity game = launch(next);
        View v = game.getWindow().getDecorView();
        type(v, R.id.pointsbulk1, "10");
        tap(v, R.id.addbid);
        tap(v, R.id.submitbulk1);
        // played checks the success alert, checks that credit3 holds the backend balance less 50,
        // and checks that the game finished.
        played(game, 50, "credit3");
        shows.resume();
        // The resumed ShowGames and the stored credit must both read before - 50, so 1000 becomes
        // 950.
        assertEquals(String.valueOf(before - 50), text(shows.get().getWindow().getDecorView(), R.id.credit1));
        assertEquals(String.valueOf(before - 50), prefs().getString("credit", ""));
    }
}
