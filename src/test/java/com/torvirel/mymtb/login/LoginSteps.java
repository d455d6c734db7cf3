package com.torvirel.mymtb.login;

import android.app.Activity;

import com.torvirel.mymtb.AppDriver;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.UdaanApp;
import com.torvirel.mymtb.guestuser.GuestUserHomeActivity;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Steps of the sign-up and login flows through the app's own screens, shared by the login tests.
 */
public final class LoginSteps {

    /** MKA 700101 (PIN 123456), whose holder's number is HOLDER. */
    public static final String HOLDER = "9876543210";
    /** MKA 700102 (no PIN yet), whose holder's number is SECOND_HOLDER. */
    public static final String SECOND_HOLDER = "9123456780";

    private LoginSteps() {
    }

    /** Guest home → sign-up → number sent; returns LoginActivity showing the OTP screen. */
    public static Activity toOtp(String mobile) {
        Activity login = toSignUp();
        AppDriver.type(login, R.id.mob_num, mobile);
        AppDriver.click(login, R.id.next);
        AppDriver.waitUntil(() -> login.findViewById(R.id.otp_view) != null, 10000);
        return login;
    }

    /** Guest home → sign-up screen, once the FCM token the screen asks for is stored. */
    public static Activity toSignUp() {
        Activity guestHome = Robolectric.buildActivity(GuestUserHomeActivity.class).setup().get();
        AppDriver.click(guestHome, R.id.btn_sign_up);
        Activity login = AppDriver.awaitNext(2000);
        AppDriver.waitUntil(() -> !SharedPreferenceManager.instance.getStringFromPreference("fcm_token").isEmpty(), 5000);
        return login;
    }

    /** Signs up with the texted OTP; returns the MKA login screen opened after the success popup. */
    public static Activity signUp(String mobile) {
        Activity login = toOtp(mobile);
        AppDriver.type(login, R.id.otp_view, AppDriver.lastOtp());
        AppDriver.click(login, R.id.verify_otp);
        AppDriver.waitUntil(() -> pref(R.string.guest_logged_in), 10000);
        AppDriver.advance(3000);
        return AppDriver.next();
    }

    /** Submits the MKA id on the MKA login screen and waits for the reply (and its 400 ms success state). */
    public static void submitMkaId(Activity mkaLogin, String mkaId) {
        AppDriver.waitUntil(() -> mkaLogin.findViewById(R.id.txt_username) != null, 2000);
        AppDriver.type(mkaLogin, R.id.txt_username, mkaId);
        AppDriver.click(mkaLogin, R.id.submit);
        AppDriver.waitUntil(() -> mkaLogin.findViewById(R.id.loader_view).getVisibility() != android.view.View.VISIBLE, 10000);
        AppDriver.advance(400);
    }

    /** Signs up with the holder's number and enters MKA 700101; returns its quick-PIN screen. */
    public static Activity toQuickPin() {
        Activity mkaLogin = signUp(HOLDER);
        submitMkaId(mkaLogin, "700101");
        Activity quickPin = AppDriver.awaitNext(2000);
        AppDriver.waitUntil(() -> quickPin.findViewById(R.id.pin) != null, 2000);
        return quickPin;
    }

    public static boolean pref(int key) {
        return SharedPreferenceManager.instance.getBooleanFromPreference(UdaanApp.getUdaanAppInstance().getString(key));
    }

    public static String prefString(int key) {
        return SharedPreferenceManager.instance.getStringFromPreference(UdaanApp.getUdaanAppInstance().getString(key));
    }

    /** Waits for a toast with the text; returns the text of the latest toast. */
    public static String awaitToast(String text) {
        AppDriver.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
        return ShadowToast.getTextOfLatestToast();
    }
}
