/*
 * Tests jobs of the logged-in home. It checks the account header and notification badge, and a
 * module locked behind the master PIN. It also checks that modules missed while offline are
 * fetched again on the next return home. Last, it checks that the update receiver is registered
 * only while the home is resumed. Connectivity and the registered receivers are read and set
 * through Robolectric shadows.
 */
package com.torvirel.mymtb.mkahome;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;

import com.torvirel.mymtb.AppDriver;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.mkahome.reminder.ReminderListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

    @Before
    public void setUp() {
        AppDriver.freshStart();
    }

    @Test
    public void homeShowsAccountAndOpensLockedModuleWithMasterPin() {
        MkaamHomeActivity home = HomeSteps.home();
        View screen = home.getWindow().getDecorView();
        assertEquals("Shree Ganesh Roadlines", HomeSteps.text(screen, R.id.user_name));
        assertEquals("Royal", HomeSteps.text(screen, R.id.user_type));
        assertEquals("Build Version : 1.0.7", HomeSteps.text(screen, R.id.tv_version));
        // Two loads of one drawable are separate objects but share a constant state, so comparing
        // constant states checks that the royal badge image is shown.
        assertSame(home.getDrawable(R.drawable.ic_batch_royal).getConstantState(),
                ((ImageView) home.findViewById(R.id.batch_view)).getDrawable().getConstantState());
        // The notification icon's badgeValue field is read by reflection and must be 8.
        assertEquals(8, (int) ReflectionHelpers.getField(home.findViewById(R.id.iv_notification), "badgeValue"));

        AppDriver.click(home, R.id.ll_reminder);
        // Tapping the locked reminder tile puts nothing in the container until the master PIN is
        // entered.
        assertNull(home.getSupportFragmentManager().findFragmentById(R.id.mkam_home_container));
        HomeSteps.enterMasterPin(HomeSteps.MASTER_PIN);
        HomeSteps.shown(home, R.id.mkam_home_container, ReminderListFragment.class);
    }

    @Test
    public void modulesMissedOfflineAreFetchedOnTheNextReturnHome() {
        MkaamHomeActivity home = HomeSteps.home();
        ConnectivityManager connectivity = home.getSystemService(ConnectivityManager.class);
        // The current network is kept so that it can be restored later.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        AppDriver.click(home, R.id.ll_service);
        HomeSteps.shown(home, R.id.mkam_home_container, ServiceFragment.class);
        // With no active network, the return home cannot fetch the modules, and the error view
        // shows.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        home.onBackPressed();
        AppDriver.waitUntil(() -> home.findViewById(R.id.error_view).isShown(), 5000);

        shadowOf(connectivity).setActiveNetworkInfo(network);
        AppDriver.click(home, R.id.ll_service);
        HomeSteps.shown(home, R.id.mkam_home_container, ServiceFragment.class);
        home.onBackPressed();
        // With the network back, the next return home fetches again and the error view goes away.
        assertTrue(AppDriver.waitUntil(() -> !home.findViewById(R.id.error_view).isShown(), 5000));
    }

    @Test
    public void updateChecksAreHeardOnlyWhileHomeIsInFront() {
        HomeSteps.home();
        // A second home is built with its own controller, so that the test can drive its pause and
        // resume.
        ActivityController<MkaamHomeActivity> controller = Robolectric.buildActivity(MkaamHomeActivity.class).setup();
        // The private updateReceiver is read by reflection so that its registrations can be
        // counted.
        Object receiver = ReflectionHelpers.getField(controller.get(), "updateReceiver");
        assertEquals(1, registrations(receiver));
        controller.pause();
        assertEquals(0, registrations(receiver));
        controller.resume();
        assertEquals(1, registrations(receiver));
    }

    private static long registrations(Object receiver) {
        // Matching by identity counts only this home's receiver, not the first home's, among the
        // application's registered receivers.
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(wrapper -> wrapper.getBroadcastReceiver() == receiver).count();
    }
}
