/*
 * Robolectric tests that drive each bid screen through its refusals and then a successful play.
 * Every test starts from Screens.begin(), opens a game with Screens.game(class, game name, code,
 * hour), and reads views from the launched activity or from one of its fragment pages. The usual
 * path has four steps. First, typed points are refused for empty, low and high values. Next, an
 * oversized bid is rejected by the server for balance. Then a valid bid is submitted while offline
 * and must show NO_RESPONSE. Finally it is submitted again, and played() asserts on the total and
 * the credit3 key.
 */
package com.lorvono.star;

import static com.lorvono.star.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.star.fragment.PanaEasy;
import com.lorvono.star.fragment.SingleEasy;
import com.lorvono.star.fragment.SingleSpecial;
import com.lorvono.star.gactivities.CrossGame;
import com.lorvono.star.gactivities.DoublePattiBulk;
import com.lorvono.star.gactivities.JodiBulk;
import com.lorvono.star.gactivities.JodiMode;
import com.lorvono.star.gactivities.OddEven;
import com.lorvono.star.gactivities.PanaMode;
import com.lorvono.star.gactivities.SingleAnk;
import com.lorvono.star.gactivities.SingleBulk;
import com.lorvono.star.gactivities.SinglePattiBulk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 8, part 1: the bulk games, odd even, quick cross, single, jodi and single/double patti,
 * each opened on SRIDEVI (open 11:30) with the extras ShowGames passes, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BidGamesTest {

    @Before
    public void setUp() {
        Screens.begin();
    }

    /** The stand-in's refusal of a total above the balance, shown as its err_msg. */
    static void refusedByStandIn() {
        // The expected text is built from balance() when asserting, so it follows whatever balance
        // the server holds rather than a fixed number.
        assertEquals("Insufficient balance: you have " + balance() + " points", alert());
    }

    static void totals(View root, int bids, int points) {
        // Compares both counters in one string, so a failure shows both. For example, 5 bids of 20
        // gives "5/100".
        assertEquals(bids + "/" + points, ((TextView) root.findViewById(R.id.buklbids1)).getText() + "/"
                + ((TextView) root.findViewById(R.id.bulkpoint1)).getText());
    }

    @Test
    public void oddEven() throws Exception {
        // The hour 9 here, against 12 in sessionsFollowTheClock, keeps the screen before the 11:30
        // open, so both sessions are offered.
        Activity a = Screens.launch(game(OddEven.class, "ODD EVEN", "SK", 9));
        View v = a.getWindow().getDecorView();
        assertEquals("SRIDEVI, ODD EVEN", ((TextView) a.findViewById(R.id.gamename)).getText().toString());
        // Checks the empty, low and high point refusals in turn, with the add button as the
        // trigger.
        refuses(v, R.id.pointsbulk1, R.id.addbid, "Please enter points.", "Minimum bid is 10 rs.", "Maximum bid is 10000 rs.");
        // 10000 passes the screen's own maximum but exceeds the balance, so only the server
        // refuses it.
        type(v, R.id.pointsbulk1, "10000");
        tap(v, R.id.addbid);
        tap(v, R.id.submitbulk1);
        refusedByStandIn();
        // The totals then count only the even rows: 0, 2, 4, 6 and 8 at 20 each makes 5 bids and
        // 100 points, and row 4 holds 8.
        tap(v, R.id.evenrad1);
        type(v, R.id.pointsbulk1, "20");
        tap(v, R.id.addbid);
        totals(v, 5, 100);
        assertEquals("8", ((TextView) row(a.findViewById(R.id.recyclerview1), 4).findViewById(R.id.gamedigit1)).getText());
        // offline runs the tap with no reachable server. The screen must show NO_RESPONSE and keep
        // the bids, so the plain retry below can succeed.
        offline(() -> tap(v, R.id.submitbulk1));
        assertEquals(NO_RESPONSE, alert());
        tap(v, R.id.submitbulk1);
        played(a, 100, "credit3");
    }

    @Test
    public void singleBulk() throws Exception {
        Activity a = Screens.launch(game(SingleBulk.class, "SINGLE", "SK", 9));
        View v = a.getWindow().getDecorView();
        // refusal types the text, taps the digit button and returns the message shown.
        assertEquals("Please enter points", refusal(v, R.id.pointsbulk1, "", R.id.bulkd3));
        assertEquals("Minimum bid is Rs. 10", refusal(v, R.id.pointsbulk1, "5", R.id.bulkd3));
        assertEquals("Maximum bid is Rs. 10000", refusal(v, R.id.pointsbulk1, "10001", R.id.bulkd3));
        type(v, R.id.pointsbulk1, "20");
        tap(v, R.id.bulkd3);
        // The second tap on d3 adds to its row instead of adding a new one: 20+20 on 3 and 20 on 5
        // make 2 bids and 60 points.
        tap(v, R.id.bulkd3);
        tap(v, R.id.bulkd5);
        totals(v, 2, 60);
        tap(v, R.id.submitbulk1);
        // Submitting opens a confirmation dialog, which repeats the total and rows; Play inside it
        // sends the bids.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("60", ((TextView) confirm.findViewById(R.id.totpo)).getText().toString());
        assertEquals(2, ((RecyclerView) confirm.findViewById(R.id.recyclerview1)).getAdapter().getItemCount());
        View play = confirm.findViewById(R.id.playbtn1);
        offline(play::performClick);
        assertEquals(NO_RESPONSE, alert());
        play.performClick();
        played(a, 60, "credit3");

        // A fresh launch starts with no rows, so this submits 10000 on digit 7 alone and expects
        // the balance refusal.
        a = Screens.launch(game(SingleBulk.class, "SINGLE", "SK", 9));
        v = a.getWindow().getDecorView();
        type(v, R.id.pointsbulk1, "10000");
        tap(v, R.id.bulkd7);
        tap(v, R.id.submitbulk1);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.playbtn1).performClick();
        refusedByStandIn();
    }

    @Test
    public void jodiBulk() throws Exception {
        Activity a = Screens.launch(game(JodiBulk.class, "JODI", "JC", 9));
        View v = a.getWindow().getDecorView();
        // A valid jodi is typed first, so the point refusals below are about points and not about
        // the digits.
        type(v, R.id.digitbulk, "12");
        refuses(v, R.id.pointsbulk1, R.id.addbid, "Please enter points.", "Minimum bid is 10 rs.", "Maximum bid is 10000 rs.");
        type(v, R.id.pointsbulk1, "20");
        // A single digit is not a jodi.
        assertEquals("Please enter valid jodi", refusal(v, R.id.digitbulk, "1", R.id.addbid));
        type(v, R.id.digitbulk, "12");
        type(v, R.id.pointsbulk1, "10000");
        tap(v, R.id.addbid);
        tap(v, R.id.submitbulk1);
        refusedByStandIn();
        // Deleting the refused row leaves only the next bid, so 34 at 30 gives 1/30.
        tap(row(a.findViewById(R.id.recyclerview1), 0), R.id.gamedel1);
        type(v, R.id.digitbulk, "34");
        type(v, R.id.pointsbulk1, "30");
        tap(v, R.id.addbid);
        totals(v, 1, 30);
        tap(v, R.id.submitbulk1);
        played(a, 30, "credit3");
    }

    /** A patti bulk screen refuses wrong points and shows the stand-in's refusal of a digit's pattis at 10000 each; then it opens afresh. */
    private static Activity refusedThenReopened(Class<?> cls, String gamename, String gamecode, int digit) throws Exception {
        // digit is the view id of a digit button, used both to trigger the point refusals and to
        // add the 10000 bids.
        Activity a = Screens.launch(game(cls, gamename, gamecode, 9));
        View v = a.getWindow().getDecorView();
        refuses(v, R.id.pointsbulk1, digit, "Please enter points", "Minimum bid is Rs. 10", "Maximum bid is Rs. 10000");
        type(v, R.id.pointsbulk1, "10000");
        tap(v, digit);
        tap(v, R.id.submitbulk1);
        refusedByStandIn();
        // Relaunching drops the refused rows, so the caller starts from an empty list.
        return Screens.launch(game(cls, gamename, gamecode, 9));
    }

    /** A repeat tap on a digit adds points to the rows it added; another session adds new rows. */
    @Test
    public void singlePattiBulkMergesRepeatTaps() throws Exception {
        Activity a = refusedThenReopened(SinglePattiBulk.class, "SINGLE PATTI", "SP", R.id.bulkd1);
        View v = a.getWindow().getDecorView();
        type(v, R.id.pointsbulk1, "10");
        // Each tap on d1 covers 12 pattis. Two taps at 10 merge into 12 rows of 20, which is 240
        // points, as row 11's 20 confirms.
        tap(v, R.id.bulkd1);
        tap(v, R.id.bulkd1);
        totals(v, 12, 240);
        RecyclerView rec = a.findViewById(R.id.recyclerview1);
        assertEquals("20", ((TextView) row(rec, 11).findViewById(R.id.gamepoint1)).getText());
        tap(v, R.id.gametxt1);
        // Item 1 of the session list is CLOSE. idle(0) lets the choice reach the label before it
        // is read.
        shadowOf((ListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialogListView)).performItemClick(1);
        idle(0);
        assertEquals("SRIDEVI CLOSE", ((TextView) a.findViewById(R.id.gametxt1)).getText().toString());
        // In the new session the same tap adds 12 new rows at 10 instead of merging: 24 rows and
        // 240 + 120 = 360 points.
        tap(v, R.id.bulkd1);
        totals(v, 24, 360);
        assertEquals(24, rec.getAdapter().getItemCount());
        offline(() -> tap(v, R.id.submitbulk1));
        assertEquals(NO_RESPONSE, alert());
        tap(v, R.id.submitbulk1);
        played(a, 360, "credit3");
    }

    @Test
    public void doublePattiBulk() throws Exception {
        Activity a = refusedThenReopened(DoublePattiBulk.class, "DOUBLE PATTI", "DP", R.id.bulkd0);
        View v = a.getWindow().getDecorView();
        type(v, R.id.pointsbulk1, "10");
        // Digit 0 yields 9 double pattis here, so 9 rows at 10 make 90.
        tap(v, R.id.bulkd0);
        totals(v, 9, 90);
        offline(() -> tap(v, R.id.submitbulk1));
        assertEquals(NO_RESPONSE, alert());
        tap(v, R.id.submitbulk1);
        played(a, 90, "credit3");
    }

    /**
     * Every open digit pairs with every close digit; points above the maximum and pairs costing
     * more than the 100 points stored are refused; the sheet lists the jodis and plays them.
     */
    @Test
    public void quickCrossPairsTheDigits() throws Exception {
        Intent i = game(CrossGame.class, "QUICK CROSS", "QC", 9);
        // The stored credit is 100, so the credit refusal below can be reached with a small point
        // value.
        prefs().edit().putString("credit", "100").commit();
        // The screen reads gameid, so it is copied from the id extra that game() sets.
        Activity a = Screens.launch(i.putExtra("gameid", i.getStringExtra("id")));
        View v = a.getWindow().getDecorView();
        // Play with no digit picked is refused with a toast rather than an alert.
        tap(v, R.id.playbtn1);
        assertEquals("Select atleast 1 open digit.", ShadowToast.getTextOfLatestToast());
        for (int id : new int[] {R.id.open1, R.id.open2, R.id.close3, R.id.close4, R.id.close5}) {
            tap(v, id);
        }
        // Tapping close5 again unpicks it. That leaves open 1 and 2 against close 3 and 4, which
        // is 2 x 2 = 4 pairs.
        tap(v, R.id.close5);
        assertEquals("Please enter point.", refusal(v, R.id.points1, "", R.id.playbtn1));
        assertEquals("Minimum bid is 10 rs.", refusal(v, R.id.points1, "5", R.id.playbtn1));
        assertEquals("Maximum bid is 5000 rs.", refusal(v, R.id.points1, "5001", R.id.playbtn1));
        // 4 pairs at 30 cost 120, above the 100 stored, so the screen refuses before sending
        // anything.
        assertEquals("You don't available points to play this game.", refusal(v, R.id.points1, "30", R.id.playbtn1));
        type(v, R.id.points1, "10");
        tap(v, R.id.playbtn1);
        View sheet = page(a, BottomSheetFragment.class);
        // At 10 each, the 4 pairs cost 40.
        assertEquals("40", ((TextView) sheet.findViewById(R.id.totpo)).getText().toString());
        String shown = Screens.visibleTexts(sheet);
        for (String jodi : new String[] {"13", "14", "23", "24"}) {
            // The surrounding newlines make each jodi match a whole text rather than part of
            // another.
            assertTrue(shown, shown.contains("\n" + jodi + "\n"));
        }
        offline(() -> tap(sheet, R.id.playbtn1));
        assertEquals(NO_RESPONSE, alert());
        tap(sheet, R.id.playbtn1);
        played(a, 40, "credit3");
    }

    @Test
    public void singleEasy() throws Exception {
        Activity a = Screens.launch(game(SingleAnk.class, "SINGLE", "SK", 9));
        // SingleAnk hosts several pages; page() returns the view of the SingleEasy one.
        View v = page(a, SingleEasy.class);
        assertEquals("Please enter single digit", refusal(v, R.id.easyank, "", R.id.addbid));
        type(v, R.id.easyank, "4");
        refuses(v, R.id.easypoint, R.id.addbid, "Please enter points.", "Minimum bid is 10 rs.", "Maximum bid is 10000 rs.");
        type(v, R.id.easyank, "4");
        type(v, R.id.easypoint, "10000");
        tap(v, R.id.addbid);
        tap(v, R.id.submitbulk1);
        refusedByStandIn();
        RecyclerView rec = v.findViewById(R.id.recyclerview1);
        // Removing the refused row makes the next submit carry only the 25-point bid.
        tap(row(rec, 0), R.id.gamedel1);
        type(v, R.id.easyank, "4");
        type(v, R.id.easypoint, "25");
        tap(v, R.id.addbid);
        totals(v, 1, 25);
        offline(() -> tap(v, R.id.submitbulk1));
        assertEquals(NO_RESPONSE, alert());
        tap(v, R.id.submitbulk1);
        played(a, 25, "credit3");
    }

    /** Digit boxes feed the total; Clear empties them; Play checks the stored credit and sends every box with points. */
    @Test
    public void singleSpecial() throws Exception {
        Activity a = Screens.launch(game(SingleAnk.class, "SINGLE", "SK", 9));
        View v = page(a, SingleSpecial.class);
        RecyclerView boxes = v.findViewById(R.id.jodiboxrec1);
        tap(v, R.id.playbtn1);
        // With every box empty, Play reports that no bid was added.
        assertEquals("Add bid to play game", alert());
        type(row(boxes, 3), R.id.boxpoint, "5");
        tap(v, R.id.playbtn1);
        // The message names box 3, the one holding too few points.
        assertEquals("Minimum bid is 10 rs. (3)", alert());
        type(row(boxes, 3), R.id.boxpoint, "10001");
        tap(v, R.id.playbtn1);
        assertEquals("Maximum bid is 10000 rs. (3)", alert());
        type(row(boxes, 8), R.id.boxpoint, "9000");
        // Clear empties every box, including the 9000 in box 8, and resets the total to 0.
        tap(v, R.id.clrbtn1);
        assertEquals("0", ((TextView) v.findViewById(R.id.totpo)).getText().toString());
        type(row(boxes, 3), R.id.boxpoint, "15");
        type(row(boxes, 0), R.id.boxpoint, "20");
        // The total follows the boxes as they are typed: 15 + 20 = 35.
        assertEquals("35", ((TextView) v.findViewById(R.id.totpo)).getText().toString());
        // A stored credit below the total is refused before anything is sent.
        prefs().edit().putString("credit", "34").commit();
        tap(v, R.id.playbtn1);
        assertEquals("You don't available points to play this game.", alert());
        // A credit equal to the total is enough to play.
        prefs().edit().putString("credit", "35").commit();
        tap(v, R.id.playbtn1);
        played(a, 35, "credit3");
    }

    /** The rows' points dialog refuses less than the minimum and recounts the totals. */
    @Test
    public void jodiMode() throws Exception {
        Activity a = Screens.launch(game(JodiMode.class, "JODI", "JC", 9));
        View v = page(a, com.lorvono.star.fragment.JodiEasy.class);
        assertEquals("Please enter jodi digit", refusal(v, R.id.easyank, "", R.id.addbid));
        assertEquals("Please enter valid jodi", refusal(v, R.id.easyank, "7", R.id.addbid));
        type(v, R.id.easyank, "47");
        assertEquals("Maximum bid is 10000 rs.", refusal(v, R.id.easypoint, "99999", R.id.addbid));
        type(v, R.id.easypoint, "10");
        tap(v, R.id.addbid);
        type(v, R.id.easyank, "90");
        type(v, R.id.easypoint, "20");
        tap(v, R.id.addbid);
        RecyclerView rec = v.findViewById(R.id.recyclerview1);
        // Tapping a row's points opens an edit dialog for that row.
        tap(row(rec, 0), R.id.gamepoint1);
        AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) edit.findViewById(R.id.point1)).setText("5");
        edit.findViewById(R.id.sendbt1).performClick();
        // A value below the minimum sets an error on the field and keeps the dialog open.
        assertEquals("Minimum Bid is 10", ((EditText) edit.findViewById(R.id.point1)).getError().toString());
        ((EditText) edit.findViewById(R.id.point1)).setText("40");
        edit.findViewById(R.id.sendbt1).performClick();
        assertFalse(edit.isShowing());
        // Row 0 now holds 40 instead of 10, so the totals are 40 + 20 = 60 over 2 bids.
        totals(v, 2, 60);
        tap(v, R.id.submitbulk1);
        played(a, 60, "credit3");
    }

    @Test
    public void singlePattiMode() throws Exception {
        Activity a = Screens.launch(game(PanaMode.class, "SINGLE PATTI", "SP", 9));
        View v = page(a, PanaEasy.class);
        // 172 is refused and 127 accepted as a single patti.
        assertEquals("Please enter valid single patti", refusal(v, R.id.easyank, "172", R.id.addbid));
        type(v, R.id.easyank, "127");
        assertEquals("Maximum bid is 5000 rs.", refusal(v, R.id.easypoint, "99999", R.id.addbid));

        // Double patti reads m3/x3 too, as the bulk screen does, whatever m4/x4 hold.
        Intent dp = game(PanaMode.class, "DOUBLE PATTI", "DP", 9);
        // m4/x4 at 20/30 would refuse 15 and cap bids at 30. The 5000 maximum and the accepted 15
        // show they are not read.
        prefs().edit().putString("m4", "20").putString("x4", "30").commit();
        a = Screens.launch(dp);
        v = page(a, PanaEasy.class);
        assertEquals("Please enter valid double patti", refusal(v, R.id.easyank, "127", R.id.addbid));
        type(v, R.id.easyank, "550");
        assertEquals("Maximum bid is 5000 rs.", refusal(v, R.id.easypoint, "99999", R.id.addbid));
        type(v, R.id.easypoint, "15");
        tap(v, R.id.addbid);
        tap(v, R.id.submitbulk1);
        played(a, 15, "credit3");
    }

    /** From the open time only the CLOSE session is offered. */
    @Test
    public void sessionsFollowTheClock() throws Exception {
        // Hour 12 falls after the 11:30 open, so the session label shows CLOSE.
        Activity a = Screens.launch(game(OddEven.class, "ODD EVEN", "SK", 12));
        assertEquals("CLOSE", ((TextView) a.findViewById(R.id.gametxt1)).getText().toString());
        a = Screens.launch(game(SingleAnk.class, "SINGLE", "SK", 12));
        AutoCompleteTextView session = page(a, SingleSpecial.class).findViewById(R.id.autocom2);
        assertEquals("CLOSE", session.getText().toString());
        // After the open only one session is listed; at hour 9 there are two.
        assertEquals(1, session.getAdapter().getCount());
        a = Screens.launch(game(SingleAnk.class, "SINGLE", "SK", 9));
        assertEquals(2, ((AutoCompleteTextView) page(a, SingleSpecial.class).findViewById(R.id.autocom2)).getAdapter().getCount());
    }
}
