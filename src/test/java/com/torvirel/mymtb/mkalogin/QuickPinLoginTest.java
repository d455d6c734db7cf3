/*
 * Robolectric tests of the quick-PIN login screen that drive it through the AppDriver and
 * LoginSteps helpers and check its views, toasts, stored preferences and the next started
 * activity. Each test reaches the screen with LoginSteps.toQuickPin() after setUp, then follows
 * one flow: resetting a forgotten PIN through an OTP, resending that OTP, a wrong PIN, or
 * switching account. Waits poll with AppDriver.waitUntil under a timeout in milliseconds, and
 * AppDriver.advance lets timed steps such as the resend timer and the delayed move to home pass.
 */
package com.torvirel.mymtb.mkalogin;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.torvirel.mymtb.AppDriver;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.login.LoginSteps;
import com.torvirel.mymtb.mkahome.MkaamHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuickPinLoginTest {

    @Before
    public void setUp() {
        // JUnit runs this before every test method, so each test starts from AppDriver's fresh
        // state rather than from where the previous one left off.
        AppDriver.freshStart();
    }

    @Test
    public void forgotPinSetsNewPinThroughOtpToRegisteredNumber() {
        Activity quickPin = LoginSteps.toQuickPin();
        assertEquals("Shree Ganesh Roadlines", text(quickPin, R.id.customer_name));
        assertEquals("Royal", text(quickPin, R.id.customer_type));
        AppDriver.click(quickPin, R.id.forgot_pin);
        AppDriver.waitUntil(() -> quickPin.findViewById(R.id.otp_view) != null, 10000);
        // The newest entry in the backend's message list is the OTP just requested; it is also
        // passed as the assertion message, so a failure prints it.
        String message = AppDriver.backend().messages().get(AppDriver.backend().messages().size() - 1);
        assertTrue(message, message.endsWith("sent to +91 " + LoginSteps.HOLDER));
        // While resetting, the number is hidden (INVISIBLE keeps its space) and the change-number
        // link is removed, so the OTP can go only to the registered number.
        assertEquals(View.INVISIBLE, quickPin.findViewById(R.id.mob_number).getVisibility());
        assertEquals(View.GONE, quickPin.findViewById(R.id.change_number).getVisibility());

        AppDriver.type(quickPin, R.id.otp_view, AppDriver.lastOtp());
        AppDriver.click(quickPin, R.id.verify_otp);
        AppDriver.waitUntil(() -> quickPin.findViewById(R.id.pin_first) != null, 10000);
        // Both PIN fields get the same six digits; the reset is submitted only once they match.
        AppDriver.type(quickPin, R.id.pin_first, "112233");
        AppDriver.type(quickPin, R.id.pin_second, "112233");
        AppDriver.click(quickPin, R.id.submit);
        // The reset counts as finished once the mka_logged_in preference turns true.
        AppDriver.waitUntil(() -> LoginSteps.pref(R.string.mka_logged_in), 10000);
        assertEquals(View.GONE, quickPin.findViewById(R.id.loader_view).getVisibility());
        // Home is opened only after a further delay, so the clock is moved 3000 ms before the next
        // activity is checked.
        AppDriver.advance(3000);
        assertTrue(AppDriver.next() instanceof MkaamHomeActivity);

        // The next quick-PIN login (as after a refused token refresh: no extras) takes the new PIN.
        Activity later = Robolectric.buildActivity(QuickPinLoginActivity.class).setup().get();
        // Built with no extras, the screen still shows the stored customer, and the new PIN must
        // be accepted.
        AppDriver.waitUntil(() -> later.findViewById(R.id.pin) != null, 2000);
        assertEquals("Shree Ganesh Roadlines", text(later, R.id.customer_name));
        AppDriver.type(later, R.id.pin, "112233");
        AppDriver.click(later, R.id.submit);
        // awaitNext waits up to 10000 ms for the next started activity, here the home reached with
        // the new PIN.
        assertTrue(AppDriver.awaitNext(10000) instanceof MkaamHomeActivity);
    }

    @Test
    public void forgotPinOtpIsResentToRegisteredNumberAfterTheTimer() {
        Activity quickPin = LoginSteps.toQuickPin();
        AppDriver.click(quickPin, R.id.forgot_pin);
        AppDriver.waitUntil(() -> quickPin.findViewById(R.id.otp_view) != null, 10000);
        // The resend link works only after the timer runs out, so 60000 ms are passed first.
        AppDriver.advance(60000);
        AppDriver.click(quickPin, R.id.resend_code);
        assertEquals("A new OTP resent to the registered mobile no.",
                LoginSteps.awaitToast("A new OTP resent to the registered mobile no."));
        java.util.List<String> messages = AppDriver.backend().messages();
        assertTrue(messages.get(messages.size() - 1).endsWith("sent to +91 " + LoginSteps.HOLDER));
        // Three messages in all since setup means the resend added exactly one.
        assertEquals(3, messages.size());

        AppDriver.type(quickPin, R.id.otp_view, AppDriver.lastOtp());
        AppDriver.click(quickPin, R.id.verify_otp);
        // The resent code, read with lastOtp, is accepted and leads on to the PIN fields.
        assertTrue(AppDriver.waitUntil(() -> quickPin.findViewById(R.id.pin_first) != null, 10000));
    }

    @Test
    public void wrongPinShowsServerMessageAndIsCleared() {
        Activity quickPin = LoginSteps.toQuickPin();
        AppDriver.type(quickPin, R.id.pin, "00000");
        // With only five digits submit has no click listener, so a PIN needs six digits before it
        // can be sent.
        assertFalse(quickPin.findViewById(R.id.submit).hasOnClickListeners());
        AppDriver.type(quickPin, R.id.pin, "000000");
        AppDriver.click(quickPin, R.id.submit);
        assertEquals("Incorrect PIN", LoginSteps.awaitToast("Incorrect PIN"));
        // After a refused PIN the field is emptied and the loader hidden, the user stays logged
        // out, and no activity is started.
        assertEquals("", text(quickPin, R.id.pin));
        assertEquals(View.GONE, quickPin.findViewById(R.id.loader_view).getVisibility());
        assertFalse(LoginSteps.pref(R.string.mka_logged_in));
        assertNull(AppDriver.next());
    }

    @Test
    public void switchAccountReturnsToMkaIdEntry() {
        Activity quickPin = LoginSteps.toQuickPin();
        AppDriver.click(quickPin, R.id.switchaccountLyt);
        Intent intent = shadowOf(quickPin).peekNextStartedActivity();
        assertEquals(MkaLoginActivity.class.getName(), intent.getComponent().getClassName());
        // CLEAR_TOP brings back an MkaLoginActivity already on the stack instead of stacking a new
        // one, and the quick-PIN screen finishes itself.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(quickPin.isFinishing());
        Activity mkaLogin = AppDriver.next();
        AppDriver.waitUntil(() -> mkaLogin.findViewById(R.id.txt_username) != null, 2000);
        // The ID entry opens with an empty username.
        assertEquals("", text(mkaLogin, R.id.txt_username));
    }

    /**
     * Casts to TextView, so an id of some other view type throws ClassCastException and an id
     * missing from the layout throws NullPointerException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
