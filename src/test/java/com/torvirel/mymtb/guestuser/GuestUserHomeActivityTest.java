/*
 * Opens GuestUserHomeActivity directly and checks where its sign-up, assistant, chat-bot and news
 * entries lead. Sign-up and assistant lead to LoginActivity until the guest_logged_in flag is
 * stored. After that they lead to MkaLoginActivity and ContainerActivity. Each click on the same
 * home instance is followed by AppDriver.next to read the activity it started.
 */
package com.torvirel.mymtb.guestuser;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvirel.mymtb.AppDriver;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.UdaanApp;
import com.torvirel.mymtb.industrybeats.IndustryBeatsActivity;
import com.torvirel.mymtb.login.LoginActivity;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.mkahome.haptik.ContainerActivity;
import com.torvirel.mymtb.mkalogin.MkaLoginActivity;
import com.torvirel.mymtb.react.MyReactActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GuestUserHomeActivityTest {

    @Before
    public void setUp() {
        AppDriver.freshStart();
    }

    /**
     * Builds a new GuestUserHomeActivity each call and takes it through setup, so it is created,
     * started and resumed.
     */
    private Activity open() {
        return Robolectric.buildActivity(GuestUserHomeActivity.class).setup().get();
    }

    @Test
    public void beforeSignUpTheAccountAndAssistantEntriesLeadToSignUp() {
        Activity home = open();
        AppDriver.click(home, R.id.btn_sign_up);
        assertTrue(AppDriver.next() instanceof LoginActivity);
        AppDriver.click(home, R.id.ll_assistant);
        assertTrue(AppDriver.next() instanceof LoginActivity);
    }

    @Test
    public void afterSignUpTheyOpenAccountLoginAndTheWebAssistant() {
        // The flag is stored under the key read from the guest_logged_in string, before open(), so
        // it is in place when the home screen starts.
        SharedPreferenceManager.instance.storeBooleanInPreference(
                UdaanApp.getUdaanAppInstance().getString(R.string.guest_logged_in), true);
        Activity home = open();
        AppDriver.click(home, R.id.btn_sign_up);
        assertTrue(AppDriver.next() instanceof MkaLoginActivity);
        AppDriver.click(home, R.id.ll_assistant);
        assertTrue(AppDriver.next() instanceof ContainerActivity);
    }

    @Test
    public void chatBotOpensTheGuestReactComponentAndNewsOpensIndustryBeats() {
        Activity home = open();
        AppDriver.click(home, R.id.ll_chat_bot);
        Activity react = AppDriver.next();
        assertTrue(react instanceof MyReactActivity);
        // The React screen's gathered text must contain "Home" in quotes, which ties it to the
        // guest component.
        assertTrue(text(react.getWindow().getDecorView()).contains("\"Home\""));
        AppDriver.click(home, R.id.ll_industry_beats);
        assertTrue(AppDriver.next() instanceof IndustryBeatsActivity);
    }

    /**
     * Joins the text of every TextView under the view, depth first in child order; any other leaf
     * adds an empty string.
     */
    private static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
