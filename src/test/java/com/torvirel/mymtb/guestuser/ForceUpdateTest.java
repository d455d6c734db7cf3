/*
 * Checks the force-update prompt against versions written to a temporary properties file, whose
 * path goes into the mymtb.remoteconfig system property before screens are driven. A version of
 * 1.0.8 or 1.0.10 must bring up a non-cancelable dialog titled TITLE on the screen in front. Its
 * positive button must start an ACTION_VIEW intent for the store URL, while 1.0.7 must bring none.
 * The 1.0.10 case means the versions are expected to compare part by part as numbers, since as
 * strings "1.0.10" sorts before "1.0.7". Dialogs are read back through ShadowDialog.
 */
package com.torvirel.mymtb.guestuser;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;

import com.torvirel.mymtb.AppDriver;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.login.LoginActivity;
import com.torvirel.mymtb.login.LoginSteps;
import com.torvirel.mymtb.mkahome.MkaamHomeActivity;
import com.torvirel.mymtb.mkalogin.QuickPinLoginActivity;
import com.torvirel.mymtb.splash.SplashActivity;
import com.torvirel.mymtb.utility.CommonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Remote Config's published version against the app's 1.0.7: the values come from the file the
 * Remote Config stand-in reads on fetch.
 */
@RunWith(RobolectricTestRunner.class)
public class ForceUpdateTest {

    /**
     * The title that tells the update prompt apart from any other AlertDialog shown in the same
     * test.
     */
    private static final String TITLE = "New Version Available";

    @Before
    public void setUp() {
        AppDriver.freshStart();
    }

    @After
    public void tearDown() throws IOException {
        // The Remote Config instance outlives the test: fetch an empty file so only the defaults are left.
        publish("");
        // The check runs against the empty file, and advance(0) runs what it posted before the
        // property pointing at the file is cleared.
        CommonUtils.checkForForceUpdate(RuntimeEnvironment.getApplication());
        AppDriver.advance(0);
        System.clearProperty("mymtb.remoteconfig");
    }

    @Test
    public void newerVersionPromptsOnGuestHomeAndUpdateOpensStore() throws IOException {
        publish("and_force_update_current_version=1.0.10\nand_force_update_store_url=https://store.example/mymtb\n");
        // advance(2000) lets the splash move on to guest home, which next() then returns.
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppDriver.advance(2000);
        Activity guestHome = AppDriver.next();
        assertTrue(guestHome instanceof GuestUserHomeActivity);
        // advance(0) runs the main-looper work that shows the prompt before the latest dialog is
        // read.
        AppDriver.advance(0);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(TITLE, shadowOf(prompt).getTitle().toString());
        // The prompt must belong to guest home and be non-cancelable, so the user cannot dismiss
        // it without choosing.
        assertOwner(guestHome, prompt);
        assertFalse(shadowOf(prompt).isCancelable());

        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.advance(0);
        // The positive button's intent is read as the next started activity of the application.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://store.example/mymtb", store.getDataString());
    }

    @Test
    public void newerVersionPromptsOnEveryLoginScreenAndHome() throws IOException {
        // The login passes through guest home, login, quick-PIN login and home. Each shown dialog
        // with TITLE is mapped to its activity's class, so one set shows every screen that
        // prompted.
        publish("and_force_update_current_version=1.0.8\n");
        AppDriver.loginAs(LoginSteps.HOLDER, "700101", "123456");
        Set<Class<?>> screens = new HashSet<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && TITLE.equals(shadowOf((AlertDialog) dialog).getTitle().toString())) {
                screens.add(activityOf(dialog).getClass());
            }
        }
        // screens.toString() is the failure message, so a failing run lists which screens did
        // prompt.
        assertTrue(screens.toString(), screens.contains(GuestUserHomeActivity.class));
        assertTrue(screens.toString(), screens.contains(LoginActivity.class));
        assertTrue(screens.toString(), screens.contains(QuickPinLoginActivity.class));
        assertTrue(screens.toString(), screens.contains(MkaamHomeActivity.class));
    }

    @Test
    public void sameVersionGivesNoPrompt() throws IOException {
        publish("and_force_update_current_version=1.0.7\n");
        Activity guestHome = Robolectric.buildActivity(GuestUserHomeActivity.class).setup().get();
        AppDriver.advance(0);
        AppDriver.click(guestHome, R.id.btn_sign_up);
        AppDriver.awaitNext(2000);
        AppDriver.advance(0);
        // getShownDialogs holds every dialog shown during the test, so an empty list means neither
        // guest home nor the sign-up screen prompted.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    private static void assertOwner(Activity activity, Dialog dialog) {
        assertEquals(activity, activityOf(dialog));
    }

    /**
     * A dialog's context may wrap its activity in ContextWrapper layers, so base contexts are
     * unwrapped until an Activity is reached. A chain ending in a non-Activity makes the cast
     * throw.
     */
    private static Activity activityOf(Dialog dialog) {
        Context context = dialog.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /**
     * The file is deleted when the JVM exits, and getBytes uses the platform charset, which is
     * enough for the ASCII keys and values written here.
     */
    private static void publish(String properties) throws IOException {
        File file = File.createTempFile("remoteconfig", ".properties");
        file.deleteOnExit();
        Files.write(file.toPath(), properties.getBytes());
        System.setProperty("mymtb.remoteconfig", file.getPath());
    }
}
