/*
 * Robolectric tests for four drawer pages of the main screen: wins and profit over a picked date
 * range, the referral code and list, and notification switches. bid() places bets by posting to
 * the server directly at a chosen clock time. open() then signs a user in, builds MainActivity,
 * picks the drawer item and returns the fragment's view. range() drives both date pickers and
 * submits, after which the tests read totals and list rows.
 */
package com.lorvono.star;

import static com.lorvono.star.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.FirebaseApp;
import com.lorvono.star.activities.MainActivity;
import com.lorvono.star.ui.profit.ProfitFragment;
import com.lorvono.star.ui.refer.ReferFragment;
import com.lorvono.star.ui.settings.SettingsFragment;
import com.lorvono.star.ui.winning.WinningFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/** Jobs 16 to 19: Winning, Profit, Refer and Settings, opened from MainActivity's drawer. */
@RunWith(RobolectricTestRunner.class)
public class DrawerPagesTest {
    /**
     * Set by open(); tests use it afterwards for system services, shared preferences and the
     * drawer.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        Screens.begin();
    }

    static JSONObject post(String page, JSONObject body) throws Exception {
        // Prefixes the page name with the base URL and returns the parsed reply.
        return Screens.post("https://api.example/ion3/" + page, body);
    }

    /** A 10-point single ank bid on SRIDEVI's open (result 128, ank 1) at 10:00 of the day. */
    static void bid(LocalDate day, String digit) throws Exception {
        // The clock is set first, so the server records the bid at 10:00 of that day, the time the
        // win rows later show.
        Screens.clock(day, 10, 0);
        JSONObject option = new JSONObject().put("gamecode", "SK").put("gametype", "OPEN")
                .put("digit", digit).put("point", "10");
        JSONObject answer = post("play_game.php", new JSONObject().put("mobile", Screens.KNOWN_MOBILE)
                .put("game_market", "1").put("game_points", "10").put("user_credits", "5000")
                .put("user_id", "1001").put("game_options", new JSONArray().put(option)));
        // call_status "1" marks acceptance; otherwise the whole reply becomes the failure message.
        assertEquals(answer.toString(), "1", answer.getString("call_status"));
    }

    /** Signs in, starts the main screen, lets Home load, and picks a drawer item: its page. */
    private View open(String usrid, int item, Class<? extends Fragment> page) {
        // Credit 5000 and the user id are stored before the activity is built, so it finds them
        // when created.
        Screens.signIn(Screens.KNOWN_MOBILE, usrid, "active", "5000");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets Home's load finish before the drawer is used.
        Screens.settle();
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Fails early if the drawer hides this item for the signed-in user.
        assertTrue(nav.getMenu().findItem(item).isVisible());
        nav.getMenu().performIdentifierAction(item, 0);
        // idle(0) runs the pending fragment transaction so page() can find the fragment.
        Screens.idle(0);
        return Screens.page(main, page);
    }

    private static void pick(View page, int field, LocalDate day) {
        page.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based while LocalDate's are 1-based, hence the minus one.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the dialog to close, so the next pick gets a fresh dialog from
        // getLatestDialog.
        Screens.waitFor("the date", () -> !picker.isShowing());
    }

    /** Picks both dates, submits, and waits for the answer. */
    private static void range(View page, LocalDate from, LocalDate to) {
        pick(page, R.id.stdate1, from);
        pick(page, R.id.endate1, to);
        page.findViewById(R.id.sub1).performClick();
        // Waits for the page's fetch for the picked range to answer.
        Screens.settle();
    }

    private static String rows(View page, int list) {
        // laidOut makes the rows exist, so visibleTexts has children to read. The first line of
        // the result is the adapter count.
        RecyclerView rv = Screens.laidOut(page.findViewById(list));
        return rv.getAdapter().getItemCount() + "\n" + Screens.visibleTexts(rv);
    }

    @Test
    public void winningListsTheWinsOfThePickedDays() throws Exception {
        LocalDate day = LocalDate.of(2030, 1, 7);
        // Digit 1 matches the open ank and wins while digit 2 loses, so the list holds one row.
        bid(day, "1");
        bid(day, "2");
        // Opened at 13:00, after both 10:00 bids.
        Screens.clock(day, 13, 0);
        View page = open("1001", R.id.nav_winning, WinningFragment.class);
        Screens.settle();       // the first fetch sends the prompts: every day
        assertEquals(View.VISIBLE, page.findViewById(R.id.historybox1).getVisibility());
        page.findViewById(R.id.sub1).performClick();
        // Submitting without a start date is refused.
        assertEquals("Please Select Start Date", Screens.alert());
        range(page, day, day);
        assertEquals("07-01-2030", text(page, R.id.stdate1));
        // The winning 10-point bid pays 95, and the losing bid adds nothing.
        assertEquals("95", text(page, R.id.totg1));
        String rows = rows(page, R.id.recyclerview2);
        assertTrue(rows, rows.startsWith("1\nSRIDEVI\n95\nSingle Digit OPEN 1 (10 points)\n07-01-2030 10:00 AM"));
    }

    @Test
    public void profitShowsGainGreenAndLossRed() throws Exception {
        LocalDate won = LocalDate.of(2030, 2, 11);
        LocalDate lost = won.plusDays(1);
        bid(won, "1");
        bid(lost, "2");
        Screens.clock(lost, 13, 0);
        View page = open("1001", R.id.nav_profit, ProfitFragment.class);
        Screens.settle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.pointtablebox1).getVisibility());
        range(page, won, won);
        TextView pamt = page.findViewById(R.id.pamt1);
        // On the won day: 10 bet, 95 won and 85 profit, shown green.
        assertEquals("10.0 95.0 85.0", text(page, R.id.totg1) + " " + text(page, R.id.totw1) + " " + pamt.getText());
        assertEquals(Color.parseColor("#4CAF50"), pamt.getCurrentTextColor());
        // The count 1, then the row's texts: serial, date, bet, win and the profit line.
        assertEquals("1\n1\n11-02-2030\n10\n95\nProfit 85\n", rows(page, R.id.recyclerviewpoint1));
        range(page, lost, lost);
        // On the lost day: 10 bet and nothing won. The amount shows as 10.0 in red, not as a
        // negative number.
        assertEquals("10.0 0.0 10.0", text(page, R.id.totg1) + " " + text(page, R.id.totw1) + " " + pamt.getText());
        assertEquals(Color.parseColor("#FF0000"), pamt.getCurrentTextColor());
    }

    /** Registers a new player on Register, referred by the demo user, signed in on the main screen; returns the new user id. */
    private static String referredPlayer() {
        // PC1001 is the demo user's code (PC plus the user id, as the empty-state test checks), so
        // the new player is referred by user 1001.
        Screens.register(Screens.newMobile(), "Friend", "pw", "PC1001");
        Screens.settle();
        assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        // Register stores the new player's id under usrid.
        return Screens.prefs().getString("usrid", "");
    }

    @Test
    public void referShowsCodeCopyShareAndList() throws Exception {
        referredPlayer();
        View page = open("1001", R.id.nav_refer, ReferFragment.class);
        Screens.settle();
        assertEquals("PC1001", text(page, R.id.refcode1));
        assertTrue(text(page, R.id.refrule1).startsWith("Earn 5% commission"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.topmsg1).getVisibility());
        // The referral row names Friend, with the mobile masked by X's.
        assertTrue(rows(page, R.id.recyclerviewpoint1).contains("\nFriend (XXXXXX"));
        assertEquals(View.GONE, page.findViewById(R.id.emptystate1).getVisibility());

        page.findViewById(R.id.copybt1).performClick();
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("PC1001", cm.getPrimaryClip().getItemAt(0).getText().toString());

        // Clears earlier starts, so nextStarted() returns the share.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        page.findViewById(R.id.sharebt).performClick();
        // Sharing starts a chooser, so the ACTION_SEND intent is read from the chooser's
        // EXTRA_INTENT.
        Intent send = Screens.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Join Lorvono Star with my referral code PC1001: https://app.example/",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void referWithoutReferralsShowsTheEmptyState() throws Exception {
        String id = referredPlayer();
        // The new player signs in as itself and has referred nobody.
        View page = open(id, R.id.nav_refer, ReferFragment.class);
        Screens.settle();
        assertEquals("PC" + id, text(page, R.id.refcode1));
        assertEquals(View.VISIBLE, page.findViewById(R.id.pointtablebox1).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.emptystate1).getVisibility());
    }

    @Test
    public void settingsStoreTheSwitchesAndFollowTheTopics() {
        // Messaging needs a FirebaseApp before the page subscribes to or unsubscribes from topics.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        View page = open("1001", R.id.nav_settings, SettingsFragment.class);
        int[] ids = {R.id.noti1, R.id.noti2, R.id.noti3, R.id.noti4};
        for (int i = 0; i < 4; i++) {
            assertTrue(((CompoundButton) page.findViewById(ids[i])).isChecked());
            // Every switch starts on, with "yes" stored under noti1 to noti4.
            assertEquals("yes", Screens.prefs().getString("noti" + (i + 1), ""));
            ((CompoundButton) page.findViewById(ids[i])).setChecked(false);
            assertEquals("no", Screens.prefs().getString("noti" + (i + 1), ""));
        }
        ((CompoundButton) page.findViewById(R.id.noti3)).setChecked(true);
        assertEquals("yes", Screens.prefs().getString("noti3", ""));
        // Messaging queues each topic call in its own store until the server has it.
        SharedPreferences topics = main.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        // Four unsubscribes in switch order, then one subscribe for the re-checked third switch.
        String calls = "U!mumnotificationnew,U!mumnotificationnew1,U!mumnotificationnew2,U!mumnotificationnew3,S!mumnotificationnew2,";
        Screens.waitFor("the topic calls", () -> topics.getString("topic_operation_queue", "").endsWith(calls));
        // Another visit shows what was stored.
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_refer, 0);
        Screens.settle();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        Screens.idle(0);
        page = Screens.page(main, SettingsFragment.class);
        for (int i = 0; i < 4; i++) {
            // Only the third switch, which was turned back on, is checked.
            assertEquals(i == 2, ((CompoundButton) page.findViewById(ids[i])).isChecked());
        }
    }
}
