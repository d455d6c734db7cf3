/*
 * Checks from a wiped start that signing up and logging in with the holder's number, MKA 700101
 * and its quick PIN ends on the logged-in home.
 */
package com.torvirel.mymtb.login;

import android.app.Activity;

import com.torvirel.mymtb.AppDriver;
import com.torvirel.mymtb.mkahome.MkaamHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    @Before
    public void setUp() {
        AppDriver.freshStart();
    }

    @Test
    public void guestSignsUpAndLogsInWithQuickPin() {
        Activity home = AppDriver.loginAs("9876543210", "700101", "123456");
        // The message is the activity reached, so a failure names the screen the flow stopped on.
        assertTrue(String.valueOf(home), home instanceof MkaamHomeActivity);
    }
}
