/*
 * Checks the two ways into the assistant. The home tile starts MyReactActivity with the user's
 * mobile number and company name as props. ContainerActivity loads the assistant page with the
 * user's details in its query string. The second test then follows an app link from that page
 * through LinkDispatcherActivity to the reminder list, which shows after the master PIN is
 * entered.
 */
package com.torvirel.mymtb.mkahome.haptik;

import android.app.Activity;
import android.content.Intent;
import android.content.ComponentName;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.torvirel.mymtb.AppDriver;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.mkahome.HomeSteps;
import com.torvirel.mymtb.mkahome.MkaamHomeActivity;
import com.torvirel.mymtb.mkahome.reminder.ReminderListFragment;
import com.torvirel.mymtb.react.MyReactActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AssistantTest {

    private MkaamHomeActivity home;

    @Before
    public void setUp() {
        AppDriver.freshStart();
        home = HomeSteps.home();
    }

    @Test
    public void assistantTileOpensTheBotWithTheUsersProps() {
        AppDriver.click(home, R.id.ll_assistant);
        // The tile starts a new activity, awaited for up to 2 seconds; if it is the wrong one, the
        // failure message prints what did start.
        Activity react = AppDriver.awaitNext(2000);
        assertTrue(String.valueOf(react), react instanceof MyReactActivity);
        // The React stand-in shows which component was started with which props.
        ViewGroup root = react.findViewById(android.R.id.content);
        // The label sits as the first child of the first child under the content root.
        TextView shown = (TextView) ((ViewGroup) root.getChildAt(0)).getChildAt(0);
        assertEquals("React component \"LoggedinUserBot\" started with props {mobile=9876543210, name=Shree Ganesh Roadlines}",
                shown.getText().toString());
    }

    @Test
    public void assistantPageGetsTheUserAndItsLinkOpensALockedScreenAfterMasterPin() {
        ContainerActivity assistant = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        WebView page = assistant.findViewById(R.id.sdk);
        // The customer id and the token saved under the haptikToken key are read back to build the
        // expected URL; note that the name parameter carries the customer id.
        String customerId = SharedPreferenceManager.instance.getStringFromPreference("customer_id");
        String token = SharedPreferenceManager.instance.getStringFromPreference(assistant.getString(R.string.haptikToken));
        assertEquals("https://assistant-host.example/html/trucks.html?auth_id=9876543210&auth_code=" + token
                        + "&city=Pune&transport_company=Shree%20Ganesh%20Roadlines&mobile_no=9876543210&environment=prod&name="
                        + customerId + "&usertype=active",
                shadowOf(page).getLastLoadedUrl());

        // The page moves to an app link; its title arriving hands the link to the system.
        page.loadUrl("mymtb://assistant/reminders");
        // The title callback is called directly on the page's registered chrome client. Its
        // arrival hands the loaded link on as an ACTION_VIEW intent.
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "Reminders");
        Intent link = shadowOf(assistant).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // Resolving through the package manager checks that the manifest routes this link to
        // LinkDispatcherActivity. The component is then set so that Robolectric can build that
        // activity from the intent.
        ResolveInfo handler = assistant.getPackageManager().resolveActivity(link, 0);
        assertNotNull(handler);
        assertEquals(LinkDispatcherActivity.class.getName(), handler.activityInfo.name);
        link.setComponent(new ComponentName(assistant, handler.activityInfo.name));
        Activity dispatcher = Robolectric.buildActivity(LinkDispatcherActivity.class, link).setup().get();
        // The dispatcher finishes at once. Idling the main looper runs the work it posted, which
        // leads to the master PIN step that follows.
        assertTrue(dispatcher.isFinishing());
        ShadowLooper.idleMainLooper();

        HomeSteps.enterMasterPin(HomeSteps.MASTER_PIN);
        HomeSteps.shown(assistant, R.id.container, ReminderListFragment.class);
    }
}
