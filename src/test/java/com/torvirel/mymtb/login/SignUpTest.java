/*
 * Tests the sign-up screen. The first test picks the country code from the searchable country
 * list, sends the number, verifies the texted OTP and follows the hand-off to MKA login three
 * seconds later. It then checks that the guest home now leads there. The second test checks that
 * an empty or a short number is refused before any message goes to the backend.
 */
package com.torvirel.mymtb.login;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.mymtb.AppDriver;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.country.CountryListActivity;
import com.torvirel.mymtb.guestuser.GuestUserHomeActivity;
import com.torvirel.mymtb.mkalogin.MkaLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @Before
    public void setUp() {
        AppDriver.freshStart();
    }

    @Test
    public void guestPicksCountryVerifiesOtpAndReachesMkaLogin() {
        Activity login = LoginSteps.toSignUp();
        AppDriver.click(login, R.id.pin_code);
        Activity countries = AppDriver.next();
        assertTrue(String.valueOf(countries), countries instanceof CountryListActivity);
        AppDriver.type(countries, R.id.et_search, "Ind");
        RecyclerView list = countries.findViewById(R.id.country_list);
        // The list is measured and laid out by hand at 1080 by 1920, so that it has child views
        // and its first filtered row can be read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView first = list.getChildAt(0).findViewById(R.id.country_name);
        assertEquals("India", first.getText().toString());
        // Tapping the row finishes the country list with a result.
        list.getChildAt(0).findViewById(R.id.layout).performClick();
        ShadowActivity countryShadow = shadowOf(countries);
        assertTrue(countries.isFinishing());
        // The test hands that result to the sign-up screen itself, with receiveResult, using the
        // list's result code and intent.
        shadowOf(login).receiveResult(countries.getIntent(), countryShadow.getResultCode(), countryShadow.getResultIntent());
        // The picked country's dialling code now shows in place of the default.
        assertEquals("+91", ((TextView) login.findViewById(R.id.pin_code)).getText().toString());

        AppDriver.type(login, R.id.mob_num, LoginSteps.SECOND_HOLDER);
        AppDriver.click(login, R.id.next);
        AppDriver.waitUntil(() -> login.findViewById(R.id.otp_view) != null, 10000);
        assertEquals("+91 " + LoginSteps.SECOND_HOLDER, ((TextView) login.findViewById(R.id.mob_number)).getText().toString());
        assertEquals("Enter the OTP sent to your mobile number", ((TextView) login.findViewById(R.id.otp_message)).getText().toString());
        AppDriver.type(login, R.id.otp_view, AppDriver.lastOtp());
        AppDriver.click(login, R.id.verify_otp);
        AppDriver.waitUntil(() -> LoginSteps.pref(R.string.guest_logged_in), 10000);
        // The preferences keep the signed-up number and a token that starts with "hk".
        assertEquals(LoginSteps.SECOND_HOLDER, LoginSteps.prefString(R.string.logged_in_number));
        assertTrue(LoginSteps.prefString(R.string.haptikToken).startsWith("hk"));
        // Right after success, no screen has opened yet. After the 3000 ms wait, MKA login opens
        // and the sign-up screen finishes.
        assertNull(AppDriver.next());
        AppDriver.advance(3000);
        assertTrue(AppDriver.next() instanceof MkaLoginActivity);
        assertTrue(login.isFinishing());

        // From now on the guest home leads a signed-up guest to the MKA login.
        Activity guestHome = Robolectric.buildActivity(GuestUserHomeActivity.class).setup().get();
        // For a signed-up guest, the sign-up button is relabelled "Login".
        assertEquals("Login", ((TextView) guestHome.findViewById(R.id.btn_sign_up)).getText().toString());
        AppDriver.click(guestHome, R.id.btn_sign_up);
        assertTrue(AppDriver.next() instanceof MkaLoginActivity);
    }

    @Test
    public void emptyOrInvalidNumberIsRefusedBeforeAnyOtpIsSent() {
        Activity login = LoginSteps.toSignUp();
        // No number has been typed yet.
        AppDriver.click(login, R.id.next);
        assertEquals("Please enter your mobile number", ShadowToast.getTextOfLatestToast());
        // Five digits are too few for a valid number.
        AppDriver.type(login, R.id.mob_num, "12345");
        AppDriver.click(login, R.id.next);
        assertEquals("Please enter a valid mobile number", ShadowToast.getTextOfLatestToast());
        // Lets 300 ms pass so that any OTP request, had one been sent, would reach the backend
        // before its messages are checked.
        AppDriver.waitUntil(() -> false, 300);
        assertTrue(AppDriver.backend().messages().isEmpty());
        assertNull(login.findViewById(R.id.otp_view));
    }
}
