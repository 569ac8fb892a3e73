/*
 * Tests the sign-in path: Splash sends a new user to Login and a saved session to MainActivity;
 * Login sends a known number to the password screen and a new one to Register. Sessions are
 * checked through the "uname", "usrid" and "status" entries in Screens.prefs. Started intents are
 * read with Screens.nextStarted, so the application's list of started activities is cleared
 * wherever an earlier start would otherwise be read first. The notification permission request on
 * Login is handled both by the tests and in the login helper.
 */
package com.lorvono.star;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvono.star.activities.Login;
import com.lorvono.star.activities.MainActivity;
import com.lorvono.star.activities.OtpLogin;
import com.lorvono.star.activities.Register;
import com.lorvono.star.activities.Splash;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;


/** Jobs 1 to 4: Splash, Login, Register and the password login, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Before
    public void setUp() {
        // Runs before each test so every test starts from the same Screens setup.
        Screens.begin();
    }

    @Test
    public void splashOpensLoginWithoutSession() throws Exception {
        ProgressBar bar = Robolectric.buildActivity(Splash.class).setup().get().findViewById(R.id.progressBar);
        // While the bar is moving, no activity has started yet; Login is expected only afterwards.
        Screens.waitFor("the progress bar", () -> bar.getProgress() > 0);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(Login.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void splashOpensMainScreenWithSession() throws Exception {
        // commit writes at once, so the session is in place before Splash reads it on the next
        // line.
        Screens.prefs().edit().putString("uname", Screens.KNOWN_MOBILE).commit();
        Robolectric.buildActivity(Splash.class).setup();
        Intent next = Screens.nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Screens.launch(next);
        // Lets the main screen's pending work run before the test ends.
        Screens.settle();
    }

    private Login login() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        Screens.settle();
        // Drops the notification permission request, which starts an activity of its own.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return login;
    }

    private void tapLogin(Login login, String mobile) {
        ((EditText) login.findViewById(R.id.usrname)).setText(mobile);
        // The mobile is set before the click, so the click handler reads the new text.
        login.findViewById(R.id.login).performClick();
    }

    @Test
    public void loginFetchesItsLinks() {
        Login login = login();
        login.findViewById(R.id.wtbtn1).performClick();
        Intent wa = Screens.nextStarted();
        assertEquals(Intent.ACTION_VIEW, wa.getAction());
        // The number comes back with country code 91; the call intent adds "+" and uses a tel:
        // URI.
        assertEquals("https://wa.me/910000000000", wa.getDataString());
        login.findViewById(R.id.callbtn1).performClick();
        Intent call = Screens.nextStarted();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:+910000000000", call.getDataString());
        login.findViewById(R.id.forgotpassword).performClick();
        Intent forgot = Screens.nextStarted();
        assertEquals(Intent.ACTION_VIEW, forgot.getAction());
        // The prefilled text is URL-encoded, so its space becomes %20.
        assertEquals("https://wa.me/910000000000?text=Forgot%20password", forgot.getDataString());
    }

    @Test
    public void shortMobileMarksTheField() {
        Login login = login();
        // A five-digit mobile is too short, so the field's mark is shown.
        tapLogin(login, "98765");
        assertEquals(View.VISIBLE, login.findViewById(R.id.phonelineartxt1).getVisibility());
        ((EditText) login.findViewById(R.id.usrname)).setText(Screens.KNOWN_MOBILE);
        // Setting a full mobile hides the mark without another tap.
        assertEquals(View.GONE, login.findViewById(R.id.phonelineartxt1).getVisibility());
    }

    @Test
    public void newNumberOpensRegister() {
        String mobile = Screens.newMobile();
        tapLogin(login(), mobile);
        Intent next = Screens.nextStarted();
        assertEquals(Register.class.getName(), next.getComponent().getClassName());
        // The typed mobile is passed on so Register does not ask for it again.
        assertEquals(mobile, next.getStringExtra("mobile"));
    }

    @Test
    public void knownNumberOpensPasswordLogin() {
        tapLogin(login(), Screens.KNOWN_MOBILE);
        Intent next = Screens.nextStarted();
        assertEquals(OtpLogin.class.getName(), next.getComponent().getClassName());
        assertEquals(Screens.KNOWN_MOBILE, next.getStringExtra("mobile"));
    }

    @Test
    public void backAsksBeforeExit() {
        Login login = login();
        login.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do You Really Want To Exit From App?", shadowOf(exit).getMessage().toString());
        assertFalse(login.isFinishing());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The finish runs through the main looper, so it is idled before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.isFinishing());
    }

    @Test
    public void deniedNotificationsLeadToTheSettingsDialog() {
        Login login = login();
        // The notification permission is requested with code 101 as soon as Login opens.
        assertEquals(101, shadowOf(login).getLastRequestedPermission().requestCode);
        String[] perms = {Manifest.permission.POST_NOTIFICATIONS};
        int[] denied = {PackageManager.PERMISSION_DENIED};
        login.onRequestPermissionsResult(101, perms, denied);
        // A first denial shows no dialog; only the second denial below opens the settings dialog.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        login.onRequestPermissionsResult(101, perms, denied);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, Screens.nextStarted().getAction());
        // Once denied for good, the next start shows the dialog instead of the system prompt.
        Login again = Robolectric.buildActivity(Login.class).create().get();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(null, shadowOf(again).getLastRequestedPermission());
        Screens.settle();
    }

    /** Each empty field is marked and nothing is sent; a field filled clears its own mark on the next tap. */
    @Test
    public void registerChecksItsFourFields() {
        Register reg = Screens.register("", "", "", "");
        int[] marks = {R.id.namelineartxt1, R.id.phonelineartxt1, R.id.passlineartxt1, R.id.pass2lineartxt1};
        for (int id : marks) {
            assertEquals(View.VISIBLE, reg.findViewById(id).getVisibility());
        }
        // No dialog is shown after this, so nothing is sent while any field is empty.
        Screens.quiet();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        Screens.type(reg.getWindow().getDecorView(), R.id.fname, "New Player");
        Screens.tap(reg.getWindow().getDecorView(), R.id.reg);
        for (int id : marks) {
            // Only the name's mark clears; the other three fields are still empty.
            assertEquals(id == R.id.namelineartxt1 ? View.GONE : View.VISIBLE, reg.findViewById(id).getVisibility());
        }
    }

    @Test
    public void registerShowsTheRefusal() {
        Screens.register(Screens.KNOWN_MOBILE, "Someone", "secret1", "");
        assertEquals("This mobile number is already registered", Screens.alert());
        // "uname" keeps its default "0", so a refused registration stores no session.
        assertEquals("0", Screens.prefs().getString("uname", "0"));
    }

    /** Letters beyond ASCII reach the stand-in as typed: the name comes back, and the password signs in. */
    @Test
    public void registerAndPasswordLoginSendLettersBeyondAscii() {
        String mobile = Screens.newMobile();
        Screens.register(mobile, "José", "pässwörd", "");
        Screens.settle();
        // The registered name comes back unchanged into "uname".
        assertEquals("José", Screens.prefs().getString("uname", ""));
        // Drops the start from registering so nextStarted below reads the password login's start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        passwordLogin(mobile, "pässwörd");
        assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    private OtpLogin passwordLogin(String password) {
        return passwordLogin(Screens.KNOWN_MOBILE, password);
    }

    private OtpLogin passwordLogin(String mobile, String password) {
        // The screen reads both the mobile and the "ftoken" extra from its intent.
        Intent i = new Intent().putExtra("mobile", mobile).putExtra("ftoken", "devid");
        OtpLogin otp = Robolectric.buildActivity(OtpLogin.class, i).setup().get();
        ((EditText) otp.findViewById(R.id.pass)).setText(password);
        otp.findViewById(R.id.login).performClick();
        return otp;
    }

    @Test
    public void passwordLoginMarksAnEmptyPassword() {
        OtpLogin otp = passwordLogin("");
        // The mobile from the intent is shown in the name field.
        assertEquals(Screens.KNOWN_MOBILE, ((TextView) otp.findViewById(R.id.usrname)).getText().toString());
        assertEquals(View.VISIBLE, otp.findViewById(R.id.passlineartxt1).getVisibility());
    }

    @Test
    public void passwordCanBeShown() {
        OtpLogin otp = passwordLogin("");
        EditText pass = otp.findViewById(R.id.pass);
        int hidden = pass.getInputType();
        otp.findViewById(R.id.showpass).performClick();
        // The first tap changes the input type and the second restores the hidden one.
        assertNotEquals(hidden, pass.getInputType());
        otp.findViewById(R.id.showpass).performClick();
        assertEquals(hidden, pass.getInputType());
    }

    @Test
    public void wrongPasswordShowsTheMessage() {
        passwordLogin("nope");
        assertEquals("Wrong password", Screens.alert());
        // A wrong password leaves "uname" at its default, so no session is stored.
        assertEquals("0", Screens.prefs().getString("uname", "0"));
    }

    @Test
    public void rightPasswordStoresTheSession() {
        passwordLogin(Screens.KNOWN_PASSWORD);
        assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertEquals(Screens.KNOWN_MOBILE, Screens.prefs().getString("uname", "0"));
        // A right password stores the mobile, the user id "1001" and the status "active".
        assertEquals("1001", Screens.prefs().getString("usrid", "0"));
        assertEquals("active", Screens.prefs().getString("status", ""));
    }
}
