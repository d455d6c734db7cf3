/*
 * Tests where each home tile and drawer item leads. Some open web pages in WebViewActivity, with
 * url and title extras. Others start activities, or put fragments in the home container. The
 * service module's entry is gated by the master PIN. Started intents are taken off the home's
 * shadow, so each one is checked without being launched.
 */
package com.torvirel.mymtb.mkahome;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torvirel.mymtb.AppDriver;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.WebViewActivity;
import com.torvirel.mymtb.industrybeats.IndustryBeatsActivity;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.VirtualServiceManagerActivity;
import com.torvirel.mymtb.mkahome.mkaservices.warrantypolicy.WarrantyPolicyFragment;
import com.torvirel.mymtb.mkahome.myfleet.MyFleetActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeNavigationTest {

    private MkaamHomeActivity home;

    @Before
    public void setUp() {
        AppDriver.freshStart();
        home = HomeSteps.home();
    }

    @Test
    public void tilesAndDrawerItemsOpenTheirScreens() {
        assertPage(R.id.ll_explore, "http://www.vehicle-maker.example/", R.string.home_explore);
        assertPage(R.id.ll_spare_parts, "https://www.parts-shop.example/autocare/spare-parts/spare-parts.html", R.string.home_spare_parts);
        assertOpens(R.id.ll_myfleet, MyFleetActivity.class);
        assertOpens(R.id.ll_industry_beats, IndustryBeatsActivity.class);
        assertOpens(R.id.iv_notification, NotificationActivity.class);

        AppDriver.click(home, R.id.iv_menu);
        View drawer = home.findViewById(R.id.left_menu_container);
        // The drawer shows after the menu tap.
        assertEquals(View.VISIBLE, drawer.getVisibility());
        assertPage(R.id.tv_dealer_location, "http://www.vehicle-maker.example/contact-us/dealer-locator.aspx", R.string.dealer_location);
        // Picking an item hides the drawer, so the menu is tapped again before each following
        // drawer item.
        assertEquals(View.GONE, drawer.getVisibility());
        AppDriver.click(home, R.id.iv_menu);
        assertPage(R.id.tv_get_in_touch, "https://www.vehicle-maker.example/contact-us/getintouch.aspx", R.string.write_to_us);
        AppDriver.click(home, R.id.iv_menu);
        assertPage(R.id.tv_road_side_assistance, "https://www.vehicle-maker.example/contact-us/authorized-service-center.aspx", R.string.road_assistance);
        AppDriver.click(home, R.id.iv_menu);
        AppDriver.click(home, R.id.tv_call_mahindra);
        HomeSteps.shown(home, R.id.mkam_home_container, CallMahindraFragment.class);
        // Back pops the fragment before the tiles below are tried.
        home.onBackPressed();

        AppDriver.click(home, R.id.ll_service);
        View service = HomeSteps.shown(home, R.id.mkam_home_container, ServiceFragment.class).getView();
        HomeSteps.click(service, R.id.ll_service);
        // Before the master PIN is entered, no activity has been started.
        assertNull(shadowOf(home).getNextStartedActivity());
        HomeSteps.enterMasterPin(HomeSteps.MASTER_PIN);
        // peek leaves the intent in place, so the get below can still read it.
        AppDriver.waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null, 5000);
        assertEquals(VirtualServiceManagerActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The warranty entry opens its fragment with no PIN popup.
        HomeSteps.click(service, R.id.ll_warranty_policy);
        HomeSteps.shown(home, R.id.mkam_home_container, WarrantyPolicyFragment.class);
    }

    private void assertOpens(int id, Class<? extends Activity> screen) {
        AppDriver.click(home, id);
        // getNextStartedActivity takes the intent off the shadow, so each check sees only the
        // screen its own click started.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    private void assertPage(int id, String url, int title) {
        AppDriver.click(home, id);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        // The page's url and its title travel as the webUrl and title extras.
        assertEquals(url, started.getStringExtra("webUrl"));
        assertEquals(home.getString(title), started.getStringExtra("title"));
    }
}
