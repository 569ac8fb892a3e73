/*
 * Shared Robolectric helpers that start and reset the backend, fix its clock, sign a user in by
 * writing the app's MyPref preferences, and read Home's answer by posting to the backend directly.
 * The app's requests finish on other threads, so waitFor and settle drive the main looper until a
 * condition holds. settle relies on each screen request showing a ProgressDialog, and it counts
 * those already seen in the field settled. offline reroutes https through an unreachable proxy for
 * the length of one step. The game helpers keep the balance seen at begin in opened, and played
 * lowers it by each accepted bid.
 */
package com.lorvono.star;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvono.star.activities.Register;

import org.json.JSONException;
import org.json.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Random;
import java.util.function.BooleanSupplier;

import backend.Backend;

/** What the tests and the start program share: the backend stand-in, waiting, and screen reading. */
public final class Screens {
    private Screens() {
    }

    /** Starts the backend stand-in once, on the system clock, and clears what the app stored. */
    public static void begin() {
        Backend.start();
        Backend.setClock(null);
        // Zeroed so that the next settle counts every progress dialog shown from now on.
        settled = 0;
        // commit() writes synchronously, so the cleared preferences are in place before any screen
        // is built.
        prefs().edit().clear().commit();
        // Baseline for played(), which lowers it by the total of each accepted bid.
        opened = balance();
    }

    public static final String KNOWN_MOBILE = "9876543210";
    public static final String KNOWN_PASSWORD = "demo123";

    /** A mobile number the stand-in does not know yet. */
    public static String newMobile() {
        // nextInt(899999999) gives 0 to 899999998, so the number runs from 7100000000 to
        // 7999999998: ten digits starting with 7.
        return "7" + (100000000 + new Random().nextInt(899999999));
    }

    /** The user signed in as OtpLogin stores it; the editor takes more keys (commit them). */
    public static SharedPreferences.Editor signIn(String mobile, String usrid, String status, String credit) {
        SharedPreferences.Editor e = prefs().edit().putString("mobile", mobile).putString("uname", mobile)
                .putString("usrid", usrid).putString("status", status).putString("credit", credit);
        // Committed now, so a screen built right after this call sees the session.
        e.commit();
        return e;
    }

    /** Stores the keys of Home's answer as Home stores them. */
    public static void keep(JSONObject home, String... keys) throws JSONException {
        SharedPreferences.Editor e = prefs().edit();
        for (String key : keys) {
            // getString throws JSONException when the answer lacks a key, so a missing field fails
            // the test instead of storing nothing.
            e.putString(key, home.getString(key));
        }
        e.commit();
    }

    /**
     * Limit key names in pairs, m1, x1, m2, x2 and so on up to m13, x13, for keep().
     */
    public static final String[] LIMITS = new String[26];
    static {
        for (int i = 1; i <= 13; i++) {
            // Index 2i-2 holds mi and index 2i-1 holds xi: i = 1 fills indices 0 and 1, and i = 13
            // fills 24 and 25.
            LIMITS[2 * i - 2] = "m" + i;
            LIMITS[2 * i - 1] = "x" + i;
        }
    }

    /** Register opened as Login opens it for the mobile, filled in (the referral id key by key) and sent. */
    public static Register register(String mobile, String name, String password, String refid) {
        Intent i = new Intent().putExtra("mobile", mobile).putExtra("ftoken", "devid");
        Register reg = Robolectric.buildActivity(Register.class, i).setup().get();
        View v = reg.getWindow().getDecorView();
        type(v, R.id.fname, name);
        type(v, R.id.pass, password);
        type(v, R.id.pass2, password);
        TextView ref = v.findViewById(R.id.refid);
        ref.requestFocus();
        // Each character becomes key events from the virtual keyboard map and is dispatched to the
        // focused field, so key listeners on refid fire as they would for a user, which setText
        // would skip.
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(refid.toCharArray())) {
            ref.dispatchKeyEvent(key);
        }
        // Checks that every key landed before the form is sent.
        assertEquals(refid, ref.getText().toString());
        tap(v, R.id.reg);
        return reg;
    }

    public static SharedPreferences prefs() {
        // MyPref in private mode is the same preferences file the app's screens read and write.
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    /** Runs the main looper until the condition holds; the app's worker threads post to it. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // A 15-second wall-clock limit, because the request threads run in real time whatever the
        // looper's clock says.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // The looper is idled first, so a condition already made true by posted work returns
            // without sleeping.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                // Sleeps 20 ms between rounds, so the request threads get time to post.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * How many progress dialogs settle has already accounted for; begin and offline reset it.
     */
    private static int settled;

    /** Waits until a further progress dialog has shown and closed, as the screens' requests do. */
    public static void settle() {
        int[] count = new int[1];
        waitFor("a request to finish", () -> {
            // Recounted from scratch each round, since the list holds every dialog shown so far.
            count[0] = 0;
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof ProgressDialog) {
                    count[0]++;
                    if (d.isShowing()) {
                        // A progress dialog that is still showing means a request is still
                        // running.
                        return false;
                    }
                }
            }
            // Done only when more progress dialogs have appeared than before and none is showing:
            // with settled at 2, a third must have shown and closed.
            return count[0] > settled;
        });
        // Remembered, so the next settle waits for yet another dialog.
        settled = count[0];
    }

    /** What a screen tells when its request got no answer. */
    public static final String NO_RESPONSE = "No response from server. Please check your internet and try again.";

    /** Runs the step with the network down (every https request refused) until its request has failed. */
    public static void offline(Runnable step) {
        // Port 1 on the local host takes no connection, so https connections made through this
        // proxy fail.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "1");
        settled = 0;
        // Counts the progress dialogs already shown, so settle below waits for the one opened by
        // the step's own request.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            settled += d instanceof ProgressDialog ? 1 : 0;
        }
        try {
            step.run();
            settle();
        } finally {
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
    }

    /** Runs the main looper for a moment and until no progress dialog shows. */
    public static void quiet() {
        long start = System.currentTimeMillis();
        waitFor("the screen to settle", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof ProgressDialog && d.isShowing()) {
                    return false;
                }
            }
            // Also keeps looping for at least one second, so work posted shortly after the call
            // gets to run.
            return System.currentTimeMillis() - start > 1000;
        });
    }

    /** The next activity the app started, waited for. */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor("an activity to start", () -> {
            // getNextStartedActivity removes the intent it returns, so each start is returned only
            // once.
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next[0] != null;
        });
        return next[0];
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component, so the intent must be explicit.
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start and resume, bringing the screen to the front as a real launch
        // would.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The texts a user sees on the screen, one per line. */
    public static String visibleTexts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // An invisible or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            sb.append('[').append(((TextView) view).getHint()).append("]\n");
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sb);
            }
        }
    }

    // The game screens: a market opened at a set hour, typing, tapping, and what they answer.

    /** The demo user's points on the stand-in when the test began, less what played() saw taken since. */
    private static int opened;

    /** The demo user's points on the stand-in. */
    public static int balance() {
        try {
            // Fetched from the backend on each call, so it reflects bids, deposits and withdrawals
            // already made.
            return home("1001").getInt("point");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Sets the stand-in's clock to hour:minute of the day. */
    public static void clock(LocalDate day, int hour, int minute) {
        ZoneId zone = ZoneId.systemDefault();
        // The fixed clock is built in the system zone, so hour 13 means 13:00 local time on the
        // backend.
        Backend.setClock(Clock.fixed(day.atTime(hour, minute).atZone(zone).toInstant(), zone));
    }

    /** The user's home answer from the stand-in, as HomeFragment fetches it. */
    public static JSONObject home(String usrid) throws Exception {
        // The request fields go in a JSON body; the answer holds the markets under msg and the
        // user's balance under point.
        return post("https://app-server.example/ion3/action.php", new JSONObject()
                .put("data_for", "get_home_results").put("mr", "1").put("user_id", usrid));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static JSONObject post(String url, JSONObject body) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", "application/json");
        conn.setDoOutput(true);
        try (DataOutputStream os = new DataOutputStream(conn.getOutputStream())) {
            os.writeBytes(body.toString());
        }
        // Reads the whole response and parses it as one JSON object, so an answer that is not JSON
        // throws JSONException.
        return new JSONObject(new String(conn.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /**
     * At hour:00 of today, the demo user signed in and the limits as Home stores them from its
     * request; the first market row gives ShowGames' extras. The stored credit is set high, as when
     * points were spent elsewhere, so that the stand-in's balance decides.
     */
    public static Intent game(Class<?> cls, String gamename, String gamecode, int hour) throws Exception {
        // The clock is set before the answer is fetched, so the market times in the answer match
        // the hour.
        clock(LocalDate.now(), hour, 0);
        JSONObject home = home("1001");
        signIn(KNOWN_MOBILE, "1001", "active", "1000000");
        keep(home, LIMITS);
        // The first market's fields fill the same extras Home gives ShowGames: open2 as opentime
        // and the answer's gettime as gtime.
        JSONObject m = home.getJSONArray("msg").getJSONObject(0);
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("id", m.getString("id"))
                .putExtra("opentime", m.getString("open2")).putExtra("gtime", home.getString("gettime"))
                .putExtra("mrname", m.getString("name")).putExtra("gamename", gamename)
                .putExtra("gamecode", gamecode);
    }

    /** Runs the main looper, its clock moved on by ms. */
    public static void idle(int ms) {
        // idleFor moves the looper's clock on, so posts delayed by up to ms also run, while 0 runs
        // only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    public static void tap(View root, int id) {
        root.findViewById(id).performClick();
        // Running the looper after the click lets anything the click posted happen before the
        // caller checks the result.
        idle(0);
    }

    /**
     * The message of the next alert that has one (a confirmation dialog has none), the alert then
     * closed by its OK (neutral) button where it has one, as a user would.
     */
    public static String alert() {
        waitFor("an alert with a message", () -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // ProgressDialog is also an AlertDialog, so it is excluded, and a dialog with an empty
            // message does not count either.
            return d != null && d.isShowing() && !(d instanceof ProgressDialog)
                    && shadowOf(d).getMessage() != null && shadowOf(d).getMessage().length() > 0;
        });
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(d).getMessage().toString();
        // The neutral button is treated as OK; when it is missing or hidden, the dialog is
        // dismissed instead.
        View ok = d.getButton(DialogInterface.BUTTON_NEUTRAL);
        if (ok != null && ok.getVisibility() == View.VISIBLE) {
            ok.performClick();
        } else {
            d.dismiss();
        }
        idle(0);
        return message;
    }

    /** What typing value into the field and tapping the button tells: the field's error or an alert. */
    public static String refusal(View root, int field, String value, int button) {
        EditText f = root.findViewById(field);
        // Cleared first, so an error left by an earlier value is not mistaken for this one.
        f.setError(null);
        f.setText(value);
        tap(root, button);
        // With no field error the refusal must come as an alert, and if neither appears, alert()
        // times out.
        return f.getError() != null ? f.getError().toString() : alert();
    }

    public static void refuses(View root, int field, int button, String... messages) {
        // The i-th message is expected for the i-th value: empty, then 5, then 99999.
        String[] values = {"", "5", "99999"};
        for (int i = 0; i < messages.length; i++) {
            assertEquals(messages[i], refusal(root, field, values[i], button));
        }
    }

    /** The success dialog's OK stores the stand-in's new balance under creditKey and closes the game. */
    public static void played(Activity a, int total, String creditKey) {
        assertEquals("Your Bid Was Successfully Submitted.", alert());
        // With opened at 1000, a bid total of 50 expects "950" under creditKey.
        opened -= total;
        assertEquals(String.valueOf(opened), prefs().getString(creditKey, ""));
        assertTrue(a.isFinishing());
    }

    /** The list laid out on a tall screen, so that its rows exist. */
    public static RecyclerView laidOut(RecyclerView rec) {
        // Exactly 1080 by 4000 pixels, so RecyclerView lays out every row that fits, and a row
        // below that height has no view holder.
        rec.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rec.layout(0, 0, 1080, 4000);
        return rec;
    }

    public static View row(RecyclerView rec, int i) {
        // Lays the list out again on each call, so rows added since the last layout are found.
        return laidOut(rec).findViewHolderForAdapterPosition(i).itemView;
    }

    /** The view of the shown fragment of the class, among the activity's fragments and theirs. */
    public static View page(Activity a, Class<? extends Fragment> cls) {
        View page = page(((AppCompatActivity) a).getSupportFragmentManager(), cls);
        if (page == null) {
            throw new AssertionError(cls + " not shown");
        }
        return page;
    }

    private static View page(FragmentManager fm, Class<? extends Fragment> cls) {
        for (Fragment f : fm.getFragments()) {
            // A matching fragment's own view is returned without searching its children; a
            // fragment that does not match is searched depth first through its child manager.
            View page = cls.isInstance(f) ? f.getView() : page(f.getChildFragmentManager(), cls);
            if (page != null) {
                return page;
            }
        }
        // null when no fragment of the class has a view.
        return null;
    }
}
