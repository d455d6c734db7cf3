/*
 * Drives the OTP screen that sign-up shows for the second holder's number. It checks that a short
 * or wrong code is refused, that resend works only once the one-minute timer runs out, and that
 * the number can be changed. Each test starts from AppDriver.freshStart, and the backend's message
 * list counts the OTPs texted.
 */
package com.torvirel.mymtb.login;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.torvirel.mymtb.AppDriver;
import com.torvirel.mymtb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OTPVerifyTest {

    @Before
    public void setUp() {
        AppDriver.freshStart();
    }

    @Test
    public void shortOrWrongOtpIsRefused() {
        Activity login = LoginSteps.toOtp(LoginSteps.SECOND_HOLDER);
        AppDriver.type(login, R.id.otp_view, "12");
        // With only two digits typed, the verify button is not clickable.
        assertFalse(login.findViewById(R.id.verify_otp).isClickable());
        // A click that still reaches the disabled button (as an accessibility service's would).
        AppDriver.click(login, R.id.verify_otp);
        // The click still runs the handler, and the handler's own length check refuses the code
        // with this toast.
        assertEquals("Please enter a valid OTP", ShadowToast.getTextOfLatestToast());

        String right = AppDriver.lastOtp();
        // 1111 is used as the wrong code, or 2222 when the texted OTP happens to be 1111, so the
        // typed code can never match by chance.
        AppDriver.type(login, R.id.otp_view, right.equals("1111") ? "2222" : "1111");
        assertTrue(login.findViewById(R.id.verify_otp).isClickable());
        AppDriver.click(login, R.id.verify_otp);
        assertEquals("Invalid OTP", LoginSteps.awaitToast("Invalid OTP"));
        assertFalse(LoginSteps.pref(R.string.guest_logged_in));
        assertEquals(View.GONE, login.findViewById(R.id.loader_view).getVisibility());
        // Three seconds is the wait after which a successful sign-up opens the next screen, so a
        // null here shows nothing was opened.
        AppDriver.advance(3000);
        assertNull(AppDriver.next());
    }

    @Test
    public void resendWorksOnlyAfterTheSixtySecondTimer() {
        Activity login = LoginSteps.toOtp(LoginSteps.SECOND_HOLDER);
        TextView timer = login.findViewById(R.id.timer);
        AppDriver.advance(1000);
        // One second in, the countdown reads 00:5x, so it started from a minute.
        assertTrue(timer.getText().toString(), timer.getText().toString().matches("00:5\\d"));
        login.findViewById(R.id.resend_code).performClick();
        // Lets 300 ms pass, so that a resend, had one gone out, would already show in the message
        // count.
        AppDriver.waitUntil(() -> false, 300);
        assertEquals(1, AppDriver.backend().messages().size());

        // Once the sixty seconds run out, the timer hides and a tap on resend is honoured.
        AppDriver.advance(60000);
        assertEquals(View.GONE, timer.getVisibility());
        AppDriver.click(login, R.id.resend_code);
        assertEquals("A new OTP resent to your mobile no.", LoginSteps.awaitToast("A new OTP resent to your mobile no."));
        assertEquals(2, AppDriver.backend().messages().size());
        // A resend starts the countdown again.
        assertEquals(View.VISIBLE, timer.getVisibility());

        // The resent OTP, now the latest message, is the one that verifies.
        AppDriver.type(login, R.id.otp_view, AppDriver.lastOtp());
        AppDriver.click(login, R.id.verify_otp);
        assertTrue(AppDriver.waitUntil(() -> LoginSteps.pref(R.string.guest_logged_in), 10000));
    }

    @Test
    public void changeNumberGoesBackToTheNumberEntry() {
        Activity login = LoginSteps.toOtp(LoginSteps.SECOND_HOLDER);
        AppDriver.click(login, R.id.change_number);
        // Changing the number drops the OTP view and brings back the number entry.
        AppDriver.waitUntil(() -> login.findViewById(R.id.otp_view) == null, 2000);
        assertNull(login.findViewById(R.id.otp_view));
        assertNotNull(login.findViewById(R.id.mob_num));
        AppDriver.type(login, R.id.mob_num, LoginSteps.HOLDER);
        AppDriver.click(login, R.id.next);
        AppDriver.waitUntil(() -> login.findViewById(R.id.otp_view) != null, 10000);
        // The new number is shown with the "+91 " prefix once its OTP has been sent.
        assertEquals("+91 " + LoginSteps.HOLDER, ((TextView) login.findViewById(R.id.mob_number)).getText().toString());
    }
}
