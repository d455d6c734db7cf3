/*
 * Logs in through AppDriver, proves the stored token works against the backend, logs out through
 * the settings menu and its confirm popup, then checks the guest home, the cleared preferences and
 * that the same token is now refused. myKamStatus calls the server over plain HTTP outside the
 * app, so ending the server session is checked apart from what the UI shows.
 */
package com.torvirel.mymtb.mkahome;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvirel.mymtb.AppDriver;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.guestuser.GuestUserHomeActivity;
import com.torvirel.mymtb.login.LoginSteps;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Before
    public void setUp() {
        AppDriver.freshStart();
    }

    @Test
    public void logoutTellsServerClearsPreferencesAndOpensGuestHome() throws Exception {
        Activity home = AppDriver.loginAs(LoginSteps.HOLDER, "700101", "123456");
        // The token is read before logout because the preference is emptied afterwards; the same
        // value is reused for the final 401 check.
        String token = SharedPreferenceManager.instance.getStringFromPreference("token");
        assertEquals(200, myKamStatus(token));

        AppDriver.click(home, R.id.iv_menu);
        AppDriver.click(home, R.id.tv_settings);
        // tv_log_out may not exist right after the settings tap, so the click waits up to 2000 ms
        // for it to appear.
        AppDriver.waitUntil(() -> home.findViewById(R.id.tv_log_out) != null, 2000);
        AppDriver.click(home, R.id.tv_log_out);
        // The confirm dialog is a PopupWindow, and the latest one the shadow application recorded
        // is taken as the logout confirm.
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View yes = confirm.getContentView().findViewById(R.id.tv_positive);
        yes.performClick();
        Activity guestHome = AppDriver.awaitNext(10000);

        assertTrue(String.valueOf(guestHome), guestHome instanceof GuestUserHomeActivity);
        assertTrue(home.isFinishing());
        assertEquals("Sign Up", ((TextView) guestHome.findViewById(R.id.btn_sign_up)).getText().toString());
        assertFalse(LoginSteps.pref(R.string.mka_logged_in));
        assertEquals("", SharedPreferenceManager.instance.getStringFromPreference("token"));
        // A 401 here against the 200 before logout shows that the server ended the session, not
        // only that the app dropped the token.
        assertEquals(401, myKamStatus(token));
    }

    // The server's answer to a call that needs the session of the token.
    private static int myKamStatus(String token) throws Exception {
        // The base URL comes from the mymtb.base_url system property; if it is unset the string
        // starts with "null", has no protocol, and new URL throws MalformedURLException.
        URL url = new URL(System.getProperty("mymtb.base_url") + "mka-customers/mc1/my-kam");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // The token goes in unchanged as the Authorization header, with no scheme before it.
        connection.setRequestProperty("Authorization", token);
        try {
            // getResponseCode returns error statuses such as 401 without throwing, so both checks
            // read the status the same way; the connection is closed whatever happens.
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }
}
