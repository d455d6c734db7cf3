/*
 * Drives MkaLoginActivity under Robolectric through submitting an MKA id, setting the first PIN
 * and the errors and offline case around it. It also covers server answers that arrive after the
 * screen is gone and the support contact screen. setUp calls freshStart before each test. Most
 * tests then sign up with one of two numbers from LoginSteps, which differ in whether they may set
 * the account's PIN. Results come after the click rather than within it, so tests wait on a view
 * appearing, a preference flag or a toast, with time limits. text is the one local helper and
 * reads a TextView's string.
 */
package com.torvirel.mymtb.mkalogin;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.torvirel.mymtb.AppDriver;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.login.LoginSteps;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.mkahome.MkaamHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MkaLoginTest {

    @Before
    public void setUp() {
        AppDriver.freshStart();
    }

    /** The holder of MKA 700102, which has no PIN yet, sets it on first login and reaches home. */
    @Test
    public void holderSetsFirstPinAndReachesHome() {
        // Per the test's comment, this number belongs to the holder of MKA 700102.
        Activity mkaLogin = LoginSteps.signUp(LoginSteps.SECOND_HOLDER);
        LoginSteps.submitMkaId(mkaLogin, "700102");
        // The PIN fields appear only after the id is accepted; waits up to 2000 ms.
        AppDriver.waitUntil(() -> mkaLogin.findViewById(R.id.pin_first) != null, 2000);
        assertEquals("Sai Krupa Logistics", text(mkaLogin, R.id.cusomer_name));
        // The customer type line stays hidden for this account.
        assertEquals(View.GONE, mkaLogin.findViewById(R.id.customer_type).getVisibility());
        // Both entries get the same six digits, so the PIN is accepted.
        AppDriver.type(mkaLogin, R.id.pin_first, "654321");
        AppDriver.type(mkaLogin, R.id.pin_second, "654321");
        AppDriver.click(mkaLogin, R.id.submit);
        // The logged-in flag is set once the PIN is saved; waits up to 10 s.
        AppDriver.waitUntil(() -> LoginSteps.pref(R.string.mka_logged_in), 10000);
        assertEquals(View.GONE, mkaLogin.findViewById(R.id.loader_view).getVisibility());
        // Moves the clock 3000 ms so the delayed move to home can run.
        AppDriver.advance(3000);
        Activity home = AppDriver.next();
        assertTrue(String.valueOf(home), home instanceof MkaamHomeActivity);
        // After success, the account's customer id and a non-empty token are stored in
        // preferences.
        assertEquals("mc2", SharedPreferenceManager.instance.getStringFromPreference("mka_customer_id"));
        assertFalse(SharedPreferenceManager.instance.getStringFromPreference("token").isEmpty());

        // The account has its PIN now: the same MKA id leads to the quick-PIN login.
        Activity again = Robolectric.buildActivity(MkaLoginActivity.class).setup().get();
        LoginSteps.submitMkaId(again, "700102");
        // Waits up to 2000 ms for the next activity to start.
        assertTrue(AppDriver.awaitNext(2000) instanceof QuickPinLoginActivity);
    }

    /** Leaving while the PIN's success popup shows keeps the user where they went. */
    @Test
    public void leavingDuringThePinSuccessPopupOpensNothing() {
        Activity mkaLogin = LoginSteps.signUp(LoginSteps.SECOND_HOLDER);
        LoginSteps.submitMkaId(mkaLogin, "700102");
        AppDriver.waitUntil(() -> mkaLogin.findViewById(R.id.pin_first) != null, 2000);
        AppDriver.type(mkaLogin, R.id.pin_first, "654321");
        AppDriver.type(mkaLogin, R.id.pin_second, "654321");
        AppDriver.click(mkaLogin, R.id.submit);
        AppDriver.waitUntil(() -> LoginSteps.pref(R.string.mka_logged_in), 10000);
        // Back is pressed while the success popup shows, before its delay ends.
        mkaLogin.onBackPressed();
        AppDriver.advance(3000);
        // Even after 3000 ms, no activity was started.
        assertNull(AppDriver.next());
    }

    @Test
    public void emptyOrUnknownMkaIdIsRefused() {
        Activity mkaLogin = LoginSteps.signUp(LoginSteps.SECOND_HOLDER);
        AppDriver.waitUntil(() -> mkaLogin.findViewById(R.id.txt_username) != null, 2000);
        // A single digit leaves the submit button not clickable.
        AppDriver.type(mkaLogin, R.id.txt_username, "7");
        assertFalse(mkaLogin.findViewById(R.id.submit).isClickable());
        // A click that still reaches the disabled button (as an accessibility service's would).
        LoginSteps.submitMkaId(mkaLogin, "");
        // An empty id is refused on the spot with a toast.
        assertEquals("Enter a Valid MKA ID", ShadowToast.getTextOfLatestToast());
        LoginSteps.submitMkaId(mkaLogin, "799999");
        // An id the server does not know comes back as a toast, waited for by its text.
        assertEquals("Invalid MKA ID", LoginSteps.awaitToast("Invalid MKA ID"));
        // The button's label returns to Submit after the refusal.
        assertEquals("Submit", text(mkaLogin, R.id.submit));
        assertNull(AppDriver.next());
    }

    /** MKA 700102 has no PIN, and this number is not its holder's: only the holder may set it. */
    @Test
    public void otherNumberOnAccountWithoutPinIsToldToContactHolder() {
        Activity mkaLogin = LoginSteps.signUp(LoginSteps.HOLDER);
        LoginSteps.submitMkaId(mkaLogin, "700102");
        // This number is not the holder's, so an alert shows instead of PIN fields.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert != null && alert.isShowing());
        assertEquals("Please contact MKA account holder to set the PIN.", shadowOf(alert).getMessage().toString());
        // The account's registered contact is stored, and it is the other number.
        assertEquals(LoginSteps.SECOND_HOLDER, SharedPreferenceManager.instance.getStringFromPreference("primary_contact"));
        // The PIN fields are never shown.
        assertNull(mkaLogin.findViewById(R.id.pin_first));
        assertNull(AppDriver.next());
    }

    @Test
    public void setUpPinNeedsTwoMatchingSixDigitPinsAndNetwork() {
        Activity mkaLogin = LoginSteps.signUp(LoginSteps.SECOND_HOLDER);
        LoginSteps.submitMkaId(mkaLogin, "700102");
        AppDriver.waitUntil(() -> mkaLogin.findViewById(R.id.pin_first) != null, 2000);
        AppDriver.type(mkaLogin, R.id.pin_first, "111111");
        // With five digits in the second field, submit has no click listener at all, not merely
        // disabled.
        AppDriver.type(mkaLogin, R.id.pin_second, "11111");
        assertFalse(mkaLogin.findViewById(R.id.submit).hasOnClickListeners());
        AppDriver.type(mkaLogin, R.id.pin_second, "222222");
        AppDriver.click(mkaLogin, R.id.submit);
        // Two full six-digit PINs that differ are refused with a toast.
        assertEquals("Quick Access and Confirm PIN does not match", ShadowToast.getTextOfLatestToast());

        // Offline the PIN is not sent, and no loader is left showing.
        shadowOf((ConnectivityManager) mkaLogin.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Matching PINs now, so only the missing network can stop the submit.
        AppDriver.type(mkaLogin, R.id.pin_second, "111111");
        AppDriver.click(mkaLogin, R.id.submit);
        assertEquals(mkaLogin.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, mkaLogin.findViewById(R.id.loader_view).getVisibility());
        // The condition is never true, so this just lets 300 ms pass for any delayed work before
        // the flag is checked.
        AppDriver.waitUntil(() -> false, 300);
        assertFalse(LoginSteps.pref(R.string.mka_logged_in));
    }

    /** The 400 ms "verified" state ends with no screen opened when the user has left meanwhile. */
    @Test
    public void leavingWhileVerifiedOpensNothing() {
        LoginSteps.signUp(LoginSteps.HOLDER);
        ActivityController<MkaLoginActivity> controller = Robolectric.buildActivity(MkaLoginActivity.class).setup();
        Activity mkaLogin = controller.get();
        AppDriver.waitUntil(() -> mkaLogin.findViewById(R.id.txt_username) != null, 2000);
        // The test expects this id to reach the Verified state.
        AppDriver.type(mkaLogin, R.id.txt_username, "700101");
        AppDriver.click(mkaLogin, R.id.submit);
        // Waits up to 10 s until the button reads Verified.
        assertTrue(AppDriver.waitUntil(() -> "Verified".equals(text(mkaLogin, R.id.submit)), 10000));
        // The activity is torn down while it shows Verified.
        controller.pause().stop().destroy();
        // 1000 ms is past the 400 ms Verified state, so a pending move would have run.
        AppDriver.advance(1000);
        assertNull(AppDriver.next());
    }

    /** An answer, or a refusal, that comes after the user left the screen changes nothing. */
    @Test
    public void answersAfterLeavingAreDropped() {
        LoginSteps.signUp(LoginSteps.HOLDER);
        // One id the account has and one the server refuses, so both the answer path and the
        // refusal path are checked.
        for (String mkaId : new String[]{"700102", "799999"}) {
            ActivityController<MkaLoginActivity> controller = Robolectric.buildActivity(MkaLoginActivity.class).setup();
            Activity mkaLogin = controller.get();
            AppDriver.waitUntil(() -> mkaLogin.findViewById(R.id.txt_username) != null, 2000);
            AppDriver.type(mkaLogin, R.id.txt_username, mkaId);
            AppDriver.click(mkaLogin, R.id.submit);
            // Destroyed right after the click, before the answer arrives.
            controller.pause().stop().destroy();
            // Only lets 1000 ms pass for the late answer to come in.
            AppDriver.waitUntil(() -> false, 1000);
            assertNull(AppDriver.next());
        }
    }

    @Test
    public void needSupportShowsNumberAndMailAndOffersCallAndMail() {
        Activity mkaLogin = LoginSteps.signUp(LoginSteps.SECOND_HOLDER);
        AppDriver.click(mkaLogin, R.id.tx_need_help);
        // The number shows "--" until the support details load; waits up to 10 s.
        AppDriver.waitUntil(() -> mkaLogin.findViewById(R.id.service_num) != null
                && !"--".equals(text(mkaLogin, R.id.service_num)), 10000);
        assertEquals("1800 200 3000", text(mkaLogin, R.id.service_num));
        assertEquals("support@mymtb.example", text(mkaLogin, R.id.support_mail));

        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        AppDriver.click(mkaLogin, R.id.iv_call_service_num);
        // Without the permission, the first click asks for CALL_PHONE.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(mkaLogin).getLastRequestedPermission().requestedPermissions[0]);
        // Only the permission request was started, no call.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", app.getNextStartedActivity().getAction());
        // The permission request was the only activity started.
        assertNull(app.getNextStartedActivity());
        app.grantPermissions(Manifest.permission.CALL_PHONE);
        // With the permission granted, the same click starts the call.
        AppDriver.click(mkaLogin, R.id.iv_call_service_num);
        Intent call = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number goes into the tel URI as displayed, spaces included.
        assertEquals("tel:1800 200 3000", call.getDataString());

        // The mail intent carries the support address and a fixed subject.
        AppDriver.click(mkaLogin, R.id.iv_send_mail);
        Intent mail = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@mymtb.example", mail.getDataString());
        assertEquals("Need for support", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /**
     * Casts the view to TextView and returns its text as a String.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
