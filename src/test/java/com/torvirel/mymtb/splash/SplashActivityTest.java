/*
 * Robolectric tests of where the splash screen leads after its two-second delay: guest home with
 * no stored login, or the home screen when the mka_logged_in flag is stored. Each test checks the
 * next started activity and that the splash finishes itself.
 */
package com.torvirel.mymtb.splash;

import android.app.Activity;

import com.torvirel.mymtb.AppDriver;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.UdaanApp;
import com.torvirel.mymtb.guestuser.GuestUserHomeActivity;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.mkahome.MkaamHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        AppDriver.freshStart();
    }

    @Test
    public void withNoLoginOpensGuestHomeAfterTwoSeconds() {
        // The application object must already exist before the splash is built.
        assertNotNull(UdaanApp.getUdaanAppInstance());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing starts at 1900 ms, and guest home has started by 2100 ms, which brackets the
        // two-second delay.
        AppDriver.advance(1900);
        assertNull(AppDriver.next());
        AppDriver.advance(200);
        Activity next = AppDriver.next();
        assertTrue(next instanceof GuestUserHomeActivity);
        assertTrue(splash.isFinishing());
        // A first run with no login stores push_notification as true.
        assertTrue(SharedPreferenceManager.instance.getBooleanFromPreference("push_notification"));
    }

    @Test
    public void withMkaLoginStoredOpensHome() {
        // The flag is keyed by the mka_logged_in resource string, which is the key the splash
        // reads.
        SharedPreferenceManager.instance.storeBooleanInPreference(
                UdaanApp.getUdaanAppInstance().getString(R.string.mka_logged_in), true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppDriver.advance(2100);
        Activity next = AppDriver.next();
        assertTrue(next instanceof MkaamHomeActivity);
        assertTrue(splash.isFinishing());
        // The opened home stays alive while the splash finishes.
        assertFalse(next.isFinishing());
    }
}
