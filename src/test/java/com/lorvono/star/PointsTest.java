/*
 * Checks the deposit and withdrawal screens under Robolectric against the backend started by
 * Screens.begin. setUp signs the demo user in and copies deposit fields from Home's answer into
 * preferences, so the screens find them as they would after Home's load. The deposit tests cover
 * field refusals, the order request, the payment page's result handed back to Deposit, and the
 * balance the backend then reports. Offline runs make a request fail, so the no-response alert and
 * its retry can be checked. One helper runs the same withdrawal steps on both withdrawal screens.
 */
package com.lorvono.star;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvono.star.activities.Deposit;
import com.lorvono.star.activities.IMBPaymentActivity;
import com.lorvono.star.activities.Withdraw;
import com.lorvono.star.activities.WithdrawD;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.Backend;

/** Jobs 14 and 15: Deposit with its payment page, QR and WhatsApp deposit; Withdraw and WithdrawD. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    /** The demo user signed in (as OtpLogin stores it) with what Home stores from its answer. */
    @Before
    public void setUp() throws Exception {
        Screens.begin();
        JSONObject h = Screens.home("1001");
        // Status and credit come from the answer itself, so the screens show the same balance the
        // backend holds.
        Screens.signIn(Screens.KNOWN_MOBILE, "1001", h.getString("status"), h.getString("point"));
        // Stored under the same key names the answer's fields have.
        Screens.keep(h, "mindep", "maxdep", "wadep", "qrimg", "qrtext", "qrpay", "wapay", "upipay");
    }

    @Test
    public void depositRefusesEmptyAndOutOfRangeAmounts() {
        Deposit d = Robolectric.buildActivity(Deposit.class).setup().get();
        View v = d.getWindow().getDecorView();
        // UPI is the method label shown before anything is chosen.
        assertEquals("UPI", ((TextView) d.findViewById(R.id.pmethod1)).getText().toString());
        assertEquals("Please enter points", Screens.refusal(v, R.id.pointsdep, "", R.id.depositmoney1));
        // 99 and 50001 sit one below and one above the limits the messages name, 100 and 50000.
        assertEquals("Minimum deposit is 100", Screens.refusal(v, R.id.pointsdep, "99", R.id.depositmoney1));
        assertEquals("Maximum deposit is 50000", Screens.refusal(v, R.id.pointsdep, "50001", R.id.depositmoney1));
    }

    /** Deposit creates the order and starts the payment page for result; returns both screens. */
    private static Activity[] openPayment(String amount, boolean paid) throws Exception {
        Deposit d = Robolectric.buildActivity(Deposit.class).setup().get();
        ((EditText) d.findViewById(R.id.pointsdep)).setText(amount);
        d.findViewById(R.id.depositmoney1).performClick();
        // The order request shows a progress dialog, and settle waits for it before the payment
        // page's intent is read.
        Screens.settle();
        Intent pay = Screens.nextStarted();
        assertEquals(IMBPaymentActivity.class.getName(), pay.getComponent().getClassName());
        // The amount is passed on as the typed string, unchanged.
        assertEquals(amount, pay.getStringExtra("amount"));
        if (paid) {
            // Marked paid before the page is built, so the page's first check already finds the
            // order paid and the page finishes with RESULT_OK.
            Backend.markPaid(pay.getStringExtra("order_id"));
        }
        Activity page = Screens.launch(pay);
        // Waits for the page's own request.
        Screens.settle();
        return new Activity[] {d, page};
    }

    /** The payment page's result handed back to Deposit, as the framework would. */
    private static void returnResult(Activity d, Activity page) {
        ShadowActivity p = shadowOf(page);
        // A missing result intent fails the test here instead of reaching Deposit.
        assertNotNull(p.getResultIntent());
        // receiveResult matches the page's launching intent to Deposit's pending
        // startActivityForResult request and delivers the code and data to its onActivityResult.
        shadowOf(d).receiveResult(page.getIntent(), p.getResultCode(), p.getResultIntent());
    }

    @Test
    public void unpaidDepositEndsCancelledWithoutPoints() throws Exception {
        int before = Screens.balance();
        Activity[] s = openPayment("500", false);
        // While unpaid, the page stays open and waits.
        assertFalse(s[1].isFinishing());
        // Back is the user leaving without paying, and the page finishes with RESULT_CANCELED.
        s[1].onBackPressed();
        assertTrue(s[1].isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(s[1]).getResultCode());
        returnResult(s[0], s[1]);
        assertEquals("Payment cancelled", Screens.alert());
        assertEquals(before, Screens.balance());
    }

    /** The paid order is reported; when that report gets no answer, Retry reports it again. */
    @Test
    public void paidDepositAddsPoints() throws Exception {
        int before = Screens.balance();
        Activity[] s = openPayment("700", true);
        assertTrue(s[1].isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(s[1]).getResultCode());
        // The report Deposit sends on RESULT_OK runs offline, so it fails and the balance is still
        // unchanged.
        Screens.offline(() -> returnResult(s[0], s[1]));
        assertEquals(before, Screens.balance());
        // alert() presses the dialog's neutral button, the Retry, which sends the report again now
        // that the network is back.
        assertEquals(Screens.NO_RESPONSE, Screens.alert());
        // settle waits for the retry's progress dialog before the success alert is read.
        Screens.settle();
        assertEquals("Point Successfully Added.", Screens.alert());
        // 700 points are added, so a balance of 1000 becomes 1700.
        assertEquals(before + 700, Screens.balance());
    }

    /** A UPI app's answer without a status is a failed payment. */
    @Test
    public void qrAndWhatsAppCardsAndAUpiAnswerWithoutStatus() {
        Deposit d = Robolectric.buildActivity(Deposit.class).setup().get();
        // An OK result with an empty intent carries no status at all.
        shadowOf(d).callOnActivityResult(1478, Activity.RESULT_OK, new Intent());
        assertEquals("Payment Failed", Screens.alert());
        d.findViewById(R.id.qrdep).performClick();
        AlertDialog qr = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(qr.isShowing());
        TextView text = qr.findViewById(R.id.qrtext);
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals(Screens.prefs().getString("qrtext", ""), text.getText().toString());
        ImageView img = qr.findViewById(R.id.qrimg);
        // The QR picture arrives later than the dialog, so the wait runs the looper until a
        // drawable is set.
        Screens.waitFor("the QR picture", () -> img.getDrawable() != null);
        qr.findViewById(R.id.dialog_button_ok).performClick();
        assertFalse(qr.isShowing());

        ((EditText) d.findViewById(R.id.pointsdep)).setText("500");
        d.findViewById(R.id.wadep).performClick();
        Intent wa = Screens.nextStarted();
        assertEquals(Intent.ACTION_VIEW, wa.getAction());
        assertEquals("https://wa.me/910000000000?text=Deposit%20of%20500%20points", wa.getDataString());
    }

    /** Method and points checked; the stand-in's refusal above the balance, then a valid request. */
    private static void withdraw(Class<? extends Activity> screen) throws Exception {
        // Read from the backend rather than from preferences; the screen's available balance must
        // match it.
        int before = Screens.balance();
        Activity w = Robolectric.buildActivity(screen).setup().get();
        View v = w.getWindow().getDecorView();
        assertEquals(String.valueOf(before), ((EditText) w.findViewById(R.id.availbal1)).getText().toString());
        // Points are checked only after a method is chosen, so with no method selected even a
        // valid 100 is refused.
        assertEquals("Please select payment method.", Screens.refusal(v, R.id.points1, "100", R.id.withdraw1));
        AutoCompleteTextView method = w.findViewById(R.id.pmethod1);
        method.showDropDown();
        // The dropdown appears after the looper runs, so waitFor drives the looper until its popup
        // is up.
        Screens.waitFor("the method list", method::isPopupShowing);
        // Position 1 is the second entry, which is what the next assertion expects.
        method.setListSelection(1);
        method.performCompletion();
        assertEquals("PHONEPE", method.getText().toString());
        assertEquals("Please enter points.", Screens.refusal(v, R.id.points1, "", R.id.withdraw1));
        // before + 1 is the smallest amount above the balance, such as 1001 against a balance of
        // 1000, and the message quotes the balance.
        assertEquals("Insufficient balance: you have " + before + " points",
                Screens.refusal(v, R.id.points1, String.valueOf(before + 1), R.id.withdraw1));
        Screens.type(v, R.id.points1, "100");
        // The first send runs offline and must fail without taking points.
        Screens.offline(() -> Screens.tap(v, R.id.withdraw1));
        assertEquals(Screens.NO_RESPONSE, Screens.alert());
        // The same typed 100 is sent again, this time online.
        Screens.tap(v, R.id.withdraw1);
        assertEquals("Withdrawal Request Successfully Completed.", Screens.alert());
        // The backend takes the 100 at once, and the screen closes itself after the success alert.
        assertEquals(before - 100, Screens.balance());
        assertTrue(w.isFinishing());
    }

    @Test
    public void withdrawSendsRequest() throws Exception {
        withdraw(Withdraw.class);
    }

    @Test
    public void withdrawDSendsRequest() throws Exception {
        withdraw(WithdrawD.class);
    }
}
