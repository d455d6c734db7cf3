/*
 * Robolectric tests of how the home screen recovers when its first call is refused for a stale
 * token. setUp logs in, waits until that call has stored the "locked" flag, then clears the flag
 * and plants an unknown token, so the flag turns true again only if a retried call succeeds. One
 * test expects the stored refresh token to bring new tokens and a successful retry; the other
 * plants an unknown refresh token as well and expects the quick-PIN login to open instead.
 */
package com.torvirel.mymtb.network;

import android.app.Activity;

import com.torvirel.mymtb.AppDriver;
import com.torvirel.mymtb.login.LoginSteps;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.mkahome.MkaamHomeActivity;
import com.torvirel.mymtb.mkalogin.QuickPinLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The home's first call (its locked modules) needs a valid token; a token the server no longer
 * knows makes it answer 401, as an expired one does.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {

    private static final SharedPreferenceManager PREFS = SharedPreferenceManager.instance;

    @Before
    public void setUp() {
        AppDriver.freshStart();
        AppDriver.loginAs(LoginSteps.HOLDER, "700101", "123456");
        // Waiting for the login's own home call first keeps its result from overwriting the values
        // planted below.
        AppDriver.waitUntil(() -> PREFS.getBooleanFromPreference("locked"), 10000);
        PREFS.storeBooleanInPreference("locked", false);
        PREFS.storeStringInPreference("token", "expired-token");
    }

    @Test
    public void expiredTokenIsRefreshedAndTheCallRetried() {
        // Kept so the test can check that the refresh also replaces the refresh token.
        String refreshToken = PREFS.getStringFromPreference("refresh_token");
        Robolectric.buildActivity(MkaamHomeActivity.class).setup();
        assertTrue(AppDriver.waitUntil(() -> PREFS.getBooleanFromPreference("locked"), 10000));
        assertNotEquals("expired-token", PREFS.getStringFromPreference("token"));
        assertNotEquals(refreshToken, PREFS.getStringFromPreference("refresh_token"));
        // A successful refresh stays on the home screen and starts no other activity.
        assertNull(AppDriver.next());
    }

    @Test
    public void refusedRefreshOpensQuickPinLogin() {
        PREFS.storeStringInPreference("refresh_token", "unknown-refresh-token");
        Robolectric.buildActivity(MkaamHomeActivity.class).setup();
        Activity quickPin = AppDriver.awaitNext(10000);
        assertTrue(String.valueOf(quickPin), quickPin instanceof QuickPinLoginActivity);
        // A refused refresh leaves the stale token stored and the flag false, since the call is
        // never retried.
        assertFalse(PREFS.getBooleanFromPreference("locked"));
        assertEquals("expired-token", PREFS.getStringFromPreference("token"));
    }
}
