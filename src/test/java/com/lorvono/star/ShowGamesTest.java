/*
 * Tests the game picker for one market and several game screens under Robolectric, driving real
 * activities through the Screens helpers. Intents are built by game() or the local showGames and
 * motor helpers, launched, then driven by taps and typed text. Each started intent is read back
 * with Screens.nextStarted to check where a tap leads and which extras it carries. Played totals
 * are checked through played() against the credit key, so each game test ends by placing its bids.
 */
package com.lorvono.star;

import static com.lorvono.star.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.star.activities.PlayGame;
import com.lorvono.star.gactivities.CrossGame;
import com.lorvono.star.gactivities.DoublePattiBulk;
import com.lorvono.star.gactivities.JodiBulk;
import com.lorvono.star.gactivities.JodiMode;
import com.lorvono.star.gactivities.MotorGame;
import com.lorvono.star.gactivities.OddEven;
import com.lorvono.star.gactivities.PanaMode;
import com.lorvono.star.gactivities.PlayFsangam;
import com.lorvono.star.gactivities.PlayHsangam;
import com.lorvono.star.gactivities.PlayKGame;
import com.lorvono.star.gactivities.PlayPana;
import com.lorvono.star.gactivities.ShowGames;
import com.lorvono.star.gactivities.SingleAnk;
import com.lorvono.star.gactivities.SingleBulk;
import com.lorvono.star.gactivities.SinglePattiBulk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;


/**
 * Job 7 (a market's games) and job 8, part 2: red jodi, triple patti, half and full sangam, and the
 * motor and family games, each opened on SRIDEVI (open 11:30) against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowGamesTest {

    @Before
    public void setUp() {
        // Runs before every test, so each one starts from whatever Screens.begin sets up and not
        // from an earlier test's state.
        Screens.begin();
    }

    /** ShowGames at hour:00 with the extras a market row passes (id, opentime, gtime, mrname). */
    static Intent showGames(int hour) throws Exception {
        // game() fills in a game name and code; they are removed so the picker gets only the
        // extras a market row would send.
        Intent i = game(ShowGames.class, null, null, hour);
        i.removeExtra("gamename");
        i.removeExtra("gamecode");
        return i;
    }

    static Intent motor(String variant, String gamename, String gamecode, String gname) throws Exception {
        // game() puts the market id under "id"; the motor screen expects it under "gameid"
        // instead, with the motor variant under "id".
        Intent i = game(MotorGame.class, gamename, gamecode, 9);
        // The market id is read from "id" before "id" is overwritten with the variant, because the
        // arguments are evaluated left to right.
        return i.putExtra("gameid", i.getStringExtra("id")).putExtra("id", variant).putExtra("gname", gname);
    }

    /** Before the open time every card opens its game with the market; from then the jodi-type cards are gone. */
    @Test
    public void showGamesOpensEveryGame() throws Exception {
        // Hour 9 is before the market's open time, so every card should be shown and tappable.
        Activity a = Screens.launch(showGames(9));
        String market = a.getIntent().getStringExtra("id");
        // Each row pairs a card with the activity it must open and the game code it must pass; the
        // two patti cards share PanaMode and differ only by code.
        Object[][] cards = {{R.id.singleg1, SingleAnk.class, "SK"}, {R.id.jodig1, JodiMode.class, "JC"},
                {R.id.singlepattig1, PanaMode.class, "SP"}, {R.id.doublepattig1, PanaMode.class, "DP"},
                {R.id.triplepattig1, PlayPana.class, "TP"}, {R.id.halfsangamg1, PlayHsangam.class, "HS"},
                {R.id.fullsangamg1, PlayFsangam.class, "FS"}, {R.id.spmotor1, MotorGame.class, "SP"},
                {R.id.dpmotor1, MotorGame.class, "DP"}, {R.id.spdptp1, MotorGame.class, "SPDPTP"},
                {R.id.jodifamily1, MotorGame.class, "JC"}, {R.id.panafamily1, MotorGame.class, "PF"},
                {R.id.cyclepatti1, MotorGame.class, "CP"}, {R.id.redjodi1, PlayKGame.class, "JC"},
                {R.id.quickcross1, CrossGame.class, "QC"}, {R.id.singlegbulk1, SingleBulk.class, "SK"},
                {R.id.jodigbulk1, JodiBulk.class, "JC"}, {R.id.singlepattigbulk1, SinglePattiBulk.class, "SP"},
                {R.id.doublepattigbulk1, DoublePattiBulk.class, "DP"}, {R.id.oddeven1, OddEven.class, "SK"}};
        // Collects the motor variant ids in card order; the six MotorGame cards are expected to
        // pass 1 to 6, which joins to "123456".
        String variants = "";
        for (Object[] card : cards) {
            // The tap must come before nextStarted, which reads the intent the tap started.
            tap(a.getWindow().getDecorView(), (int) card[0]);
            Intent next = Screens.nextStarted();
            assertEquals(((Class<?>) card[1]).getName(), next.getComponent().getClassName());
            assertEquals(card[2], next.getStringExtra("gamecode"));
            boolean motor = card[1] == MotorGame.class;
            // Motor games carry the market under "gameid", since their "id" holds the variant;
            // every other game carries it under "id".
            assertEquals(market, next.getStringExtra(motor ? "gameid" : "id"));
            variants += motor ? next.getStringExtra("id") : "";
            // Each started intent is also launched, so a game screen that fails to open with these
            // extras fails the test.
            Screens.launch(next);
        }
        assertEquals("123456", variants);

        // At hour 12 the expected list drops jodi, half and full sangam, jodi family, red jodi,
        // quick cross and jodi bulk, leaving only cards that need no open result.
        a = Screens.launch(showGames(12));
        assertEquals("SINGLE\nSINGLE PATTI\nDOUBLE PATTI\nTRIPLE PATTI\nSP MOTOR\nDP MOTOR\nSP-DP-TP MOTOR\nPANA FAMILY\n"
                + "CYCLE PATTI\nSINGLE BULK\nSINGLE PATTI BULK\nDOUBLE PATTI BULK\nODD EVEN\n", visibleTexts(a.findViewById(R.id.gridLayout)));
    }

    /** A box per red jodi, labelled with its jodi; no session to pick. */
    @Test
    public void redJodi() throws Exception {
        Activity a = Screens.launch(game(PlayKGame.class, "RED JODI", "JC", 9));
        View v = a.getWindow().getDecorView();
        RecyclerView boxes = a.findViewById(R.id.jodiboxrec1);
        // Twenty boxes are expected, with row 1 labelled "05".
        assertEquals(20, boxes.getAdapter().getItemCount());
        assertEquals(View.GONE, a.findViewById(R.id.gtypbox1).getVisibility());
        assertEquals("05", text(row(boxes, 1), R.id.boxdigit));
        // Points of 20 in row 1 and 30 in row 19 are expected to play as a total of 50.
        type(row(boxes, 1), R.id.boxpoint, "20");
        type(row(boxes, 19), R.id.boxpoint, "30");
        tap(v, R.id.playbtn1);
        played(a, 50, "credit3");
    }

    @Test
    public void triplePatti() throws Exception {
        Activity a = Screens.launch(game(PlayPana.class, "TRIPLE PATTI", "TP", 9));
        View v = a.getWindow().getDecorView();
        RecyclerView boxes = a.findViewById(R.id.jodiboxrec1);
        // Row 9 is expected to hold "000"; 15 points on it is the whole bid.
        assertEquals("000", text(row(boxes, 9), R.id.boxdigit));
        type(row(boxes, 9), R.id.boxpoint, "15");
        ((AutoCompleteTextView) a.findViewById(R.id.autocom2)).setText("CLOSE", false);
        tap(v, R.id.playbtn1);
        played(a, 15, "credit3");
    }

    /** The session names the sides: OPEN pairs the open ank with the close patti, CLOSE the other way. */
    @Test
    public void halfSangam() throws Exception {
        Activity a = Screens.launch(game(PlayHsangam.class, "HALF SANGAM", "HS", 9));
        View v = a.getWindow().getDecorView();
        // An empty open ank is refused before anything else is checked.
        assertEquals("Please enter valid Open Ank", refusal(v, R.id.autocom1, "", R.id.addbid1));
        type(v, R.id.autocom1, "5");
        // "172" is refused while "127", made of the same digits, is taken on the next line.
        assertEquals("Please enter valid Close Patti", refusal(v, R.id.autocom3, "172", R.id.addbid1));
        type(v, R.id.autocom3, "127");
        // Checks three refusals on the points field in turn: empty, below 10 and above 1000.
        refuses(v, R.id.points1, R.id.addbid1, "Please enter points.", "Minimum bid is 10 rs.", "Maximum bid is 1000 rs.");
        type(v, R.id.points1, "20");
        tap(v, R.id.addbid1);
        AutoCompleteTextView session = a.findViewById(R.id.autocom2);
        // Passing false to setText skips filtering but also fires no item click, so the listener
        // is called by hand with position 1 to switch the session.
        session.setText("CLOSE", false);
        session.getOnItemClickListener().onItemClick(null, null, 1, 1);
        // After CLOSE is picked, the patti field's hint changes to "Open Patti".
        assertEquals("Open Patti", ((com.google.android.material.textfield.TextInputLayout) a.findViewById(R.id.pattilay1)).getHint());
        type(v, R.id.autocom1, "3");
        type(v, R.id.autocom3, "480");
        type(v, R.id.points1, "30");
        tap(v, R.id.addbid1);
        // The two bids of 20 and 30 add up to 50; row 1 holds the CLOSE bid as "3-480" with 30
        // points.
        assertEquals("50", text(v, R.id.totpo));
        RecyclerView rec = a.findViewById(R.id.recyclerview1);
        assertEquals("CLOSE 3-480 30", text(row(rec, 1), R.id.gametype1) + " " + text(row(rec, 1), R.id.gamedigit1)
                + " " + text(row(rec, 1), R.id.gamepoint1));
        // The points dialog takes no more digits than a bid's points field.
        tap(row(rec, 0), R.id.gamepoint1);
        AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) edit.findViewById(R.id.point1)).setText("99999999999");
        edit.findViewById(R.id.sendbt1).performClick();
        // The eleven typed nines come back as five, "99999".
        assertEquals("99999", text(row(rec, 0), R.id.gamepoint1));
        tap(row(rec, 0), R.id.gamedel1);
        // Deleting row 0, whose points are now 99999, leaves only the CLOSE bid of 30.
        assertEquals("30", text(v, R.id.totpo));
        tap(v, R.id.playbtn1);
        played(a, 30, "credit3");
    }

    @Test
    public void fullSangam() throws Exception {
        Activity a = Screens.launch(game(PlayFsangam.class, "FULL SANGAM", "FS", 9));
        View v = a.getWindow().getDecorView();
        // A two-digit open patti is refused.
        assertEquals("Please enter valid Open Patti", refusal(v, R.id.autocom1, "12", R.id.addbid1));
        type(v, R.id.autocom1, "123");
        assertEquals("Please enter valid Close Patti", refusal(v, R.id.autocom3, "", R.id.addbid1));
        type(v, R.id.autocom3, "550");
        // Full sangam caps a bid at 500, below half sangam's 1000.
        assertEquals("Maximum bid is 500 rs.", refusal(v, R.id.points1, "99999", R.id.addbid1));
        type(v, R.id.points1, "10");
        tap(v, R.id.addbid1);
        RecyclerView rec = a.findViewById(R.id.recyclerview1);
        assertEquals("OPEN 123-550", text(row(rec, 0), R.id.gametype1) + " " + text(row(rec, 0), R.id.gamedigit1));
        // Clearing empties the bid list, so the play that follows is refused with an alert.
        tap(v, R.id.clrbtn1);
        tap(v, R.id.playbtn1);
        assertEquals("Add bid to play game", alert());
        type(v, R.id.autocom1, "123");
        type(v, R.id.autocom3, "550");
        // The points field is not typed again; the played total of 10 shows the earlier 10 is
        // still in use.
        tap(v, R.id.addbid1);
        tap(v, R.id.playbtn1);
        played(a, 10, "credit3");
    }

    /** The generated SP motor pattis are listed in the sheet and played; SP-DP-TP needs a kind; a jodi family is OPEN only. */
    @Test
    public void motorGames() throws Exception {
        Activity a = Screens.launch(motor("1", "Single Patti", "SP", "SP MOTOR"));
        View v = a.getWindow().getDecorView();
        // The header joins the market name and the gname extra.
        assertEquals("SRIDEVI, SP MOTOR", text(v, R.id.gamename));
        assertEquals(View.GONE, a.findViewById(R.id.spdptpbox1).getVisibility());
        assertEquals("Please enter digits", refusal(v, R.id.autocom1, "", R.id.genrate));
        // Two digits are refused for SP motor, while the four digits on the next line are
        // accepted.
        assertEquals("Please enter valid digits", refusal(v, R.id.autocom1, "12", R.id.genrate));
        type(v, R.id.autocom1, "1234");
        assertEquals("Maximum bid is 5000 rs.", refusal(v, R.id.points1, "99999", R.id.genrate));
        type(v, R.id.points1, "10");
        tap(v, R.id.genrate);
        View sheet = page(a, BottomSheetFragment.class);
        // Digits 1234 give four pattis (123, 124, 134, 234); at 10 points each the sheet totals
        // 40.
        assertEquals("40", text(sheet, R.id.totpo));
        assertTrue(visibleTexts(sheet).contains("\nSingle Patti (OPEN)\n234\n10\n"));
        tap(sheet, R.id.playbtn1);
        played(a, 40, "credit3");

        a = Screens.launch(motor("3", "Patti", "SPDPTP", "SP-DP-TP MOTOR"));
        v = a.getWindow().getDecorView();
        // Each kind box is tapped once; after that, generating is refused with the alert on the
        // next lines.
        for (int box : new int[] {R.id.spchk, R.id.dpchk, R.id.tpchk}) {
            tap(v, box);
        }
        tap(v, R.id.genrate);
        assertEquals("Select SP, DP or TP.", alert());

        a = Screens.launch(motor("4", "Jodi", "JC", "JODI FAMILY"));
        // A jodi family hides the session picker.
        assertEquals(View.GONE, a.findViewById(R.id.gtypbox1).getVisibility());
    }

    /** Each motor and family rule on examples. */
    @Test
    public void generationRules() {
        // The last three arguments are the SP, DP and TP flags; with them all false, variants 1
        // and 2 on all ten digits give the full SP and DP lists.
        assertEquals(PlayGame.SP, MotorGame.bids("1", "0123456789", false, false, false));
        assertEquals(PlayGame.DP, MotorGame.bids("2", "0123456789", false, false, false));
        // Variant 3 with every flag set and all ten digits, in any order, is expected to give
        // every patti.
        assertEquals(PlayGame.PATTIS, MotorGame.bids("3", "9876543210", true, true, true));
        Object[][] rules = {
                {"1", "1234", "123 124 134 234"},
                {"2", "12", "112 122"},
                {"3", "12", "111 222"},
                {"4", "12", "12 17 21 26 62 67 71 76"},
                {"4", "11", "11 16 61 66"},
                {"5", "123", "123 128 137 178 236 268 367 678"},
                {"5", "321", ""},
                {"6", "12", "123 124 125 126 127 128 129 120 112 122"},
                {"6", "1", ""}};
        for (Object[] rule : rules) {
            // The rule's variant and digits head the failure message, so a failing row names
            // itself.
            assertEquals(rule[0] + " " + rule[1], rule[2], String.join(" ", MotorGame.bids((String) rule[0], (String) rule[1], false, false, true)));
        }
    }
}
