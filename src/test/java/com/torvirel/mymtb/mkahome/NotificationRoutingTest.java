/*
 * Tests where tapping each kind of notification leads: service ones behind the master PIN, ledger,
 * AMC and warranty ones to fleet screens, news to another activity, and scrolling to the end to
 * the next page. open() starts from the home bell and stores the activity and its list in fields
 * that tap() and the assertions then use, so open must run first in each test. Toolbar titles are
 * read from the activity's decor view because txt_tool is looked up at the window, not in the
 * fragment.
 */
package com.torvirel.mymtb.mkahome;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torvirel.mymtb.AppDriver;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.industrybeats.IndustryBeatsActivity;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.mkahome.amcrackrate.AmcRateCalculateFragment;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.ScheduleServiceDetailFragment;
import com.torvirel.mymtb.mkahome.myfleet.AddLedgerFragment;
import com.torvirel.mymtb.mkahome.myfleet.MyFleetDetailFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.ServerRows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationRoutingTest {

    private BackendServer backend;
    private NotificationActivity notifications;
    private RecyclerView list;

    @Before
    public void setUp() {
        backend = AppDriver.freshStart();
    }

    @Test
    public void lockedServiceNotificationOpensTheServiceAfterMasterPin() {
        open(8);
        // The service notification is guarded, so the PIN popup comes up before any fragment is
        // shown.
        tap("Service scheduled");
        assertNotNull(HomeSteps.pinPopup());
        HomeSteps.enterMasterPin(HomeSteps.MASTER_PIN);
        HomeSteps.shown(notifications, R.id.container, ScheduleServiceDetailFragment.class);
        assertEquals("Service Detail", HomeSteps.text(notifications.getWindow().getDecorView(), R.id.txt_tool));
    }

    @Test
    public void wrongMasterPinShowsTheServerMessage() {
        open(8);
        tap("Service scheduled");
        // A PIN other than MASTER_PIN is refused and the server's message is shown as a toast,
        // polled for up to 5000 ms.
        HomeSteps.enterMasterPin("135799");
        assertTrue(AppDriver.waitUntil(() -> "Incorrect master PIN".equals(HomeSteps.lastToast()), 5000));
    }

    @Test
    public void ledgerNotificationOpensTheLedgerToEdit() {
        open(8);
        tap("Pollution Control renewal due");
        // Ledger notifications aren't guarded: no popup, and the edit form opens at once.
        assertNull(HomeSteps.pinPopup());
        HomeSteps.shown(notifications, R.id.container, AddLedgerFragment.class);
        assertEquals("Edit Ledger", HomeSteps.text(notifications.getWindow().getDecorView(), R.id.txt_tool));

        // Back on the list, its own title comes back.
        notifications.onBackPressed();
        // The list's title comes back only after the back stack pops, so it is polled for up to
        // 2000 ms.
        assertTrue(AppDriver.waitUntil(() -> "Notification".equals(HomeSteps.text(notifications.getWindow().getDecorView(), R.id.txt_tool)), 2000));
    }

    @Test
    public void amcNotificationOpensTheVehicleAndItsRates() {
        open(8);
        tap("AMC expired");
        View detail = HomeSteps.shown(notifications, R.id.container, MyFleetDetailFragment.class).getView();
        // The vehicle number fills in once the detail loads; the wait isn't asserted, so a timeout
        // shows up as a mismatch on the next line.
        AppDriver.waitUntil(() -> "MH14CD5678".equals(HomeSteps.text(detail, R.id.tv_vehicle_number)), 5000);
        assertEquals("MH14CD5678", HomeSteps.text(detail, R.id.tv_vehicle_number));
        HomeSteps.click(detail, R.id.fab_amc_rack_rates);
        View rates = HomeSteps.shown(notifications, R.id.container, AmcRateCalculateFragment.class).getView();
        RecyclerView results = rates.findViewById(R.id.rv_calculation);
        // The rate list is expected to hold five rows before any row is read.
        HomeSteps.rows(results, 5);
        assertEquals("Tractor Trailer", HomeSteps.text(rates, R.id.vehicle_application));
        assertEquals("\u20B9 92500", HomeSteps.text(HomeSteps.row(results, R.id.year, "0 - 1"), R.id.tv_amount));
    }

    @Test
    public void warrantyNotificationOfALockedFleetOpensTheVehicleAfterMasterPin() {
        // "My Fleet" is added to the server account's modules before open(), so the fleet is
        // guarded when the warranty notification is tapped and the PIN is asked for.
        JsonObject account = ServerRows.row(backend, "mka_customers", "mc1");
        account.getAsJsonArray("modules").add("My Fleet");
        open(8);
        tap("Warranty ending soon");
        HomeSteps.enterMasterPin(HomeSteps.MASTER_PIN);
        View detail = HomeSteps.shown(notifications, R.id.container, MyFleetDetailFragment.class).getView();
        AppDriver.waitUntil(() -> "MH12EF9012".equals(HomeSteps.text(detail, R.id.tv_vehicle_number)), 5000);
        assertEquals("MH12EF9012", HomeSteps.text(detail, R.id.tv_vehicle_number));
    }

    @Test
    public void newsNotificationOpensIndustryNewsAtItsItem() {
        open(8);
        tap("New in Industry News");
        Intent started = shadowOf(notifications).getNextStartedActivity();
        assertEquals(IndustryBeatsActivity.class.getName(), started.getComponent().getClassName());
        // Tapping the news notification stores its id, nt7, under notification_type_id while it
        // starts IndustryBeatsActivity.
        assertEquals("nt7", SharedPreferenceManager.instance.getStringFromPreference("notification_type_id"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        // Five broadcasts are added to the eight seeded rows, 13 in all: the first page shows 10,
        // and scrolling to the end must bring the list to 13.
        for (int i = 1; i <= 5; i++) {
            JsonObject extra = new JsonObject();
            extra.addProperty("type", "broadcast");
            extra.addProperty("title", "Old news " + i);
            extra.addProperty("description", "An older broadcast");
            // All five are inserted with the id "ntx" and then given created_at values of 1000L *
            // i, from 1000 to 5000.
            ServerRows.insert(backend, "notifications", "ntx", extra).addProperty("created_at", 1000L * i);
        }
        open(10);
        list.scrollToPosition(9);
        HomeSteps.rows(list, 13);
        // "Old news 1", with the smallest created_at of 1000, being found after the scroll shows
        // that the next page was loaded.
        assertNotNull(HomeSteps.findRow(list, R.id.tv_notification_title, "Old news 1"));
    }

    /** Opens the notifications from the home's bell and waits for the first page of rows. */
    private void open(int rows) {
        MkaamHomeActivity home = HomeSteps.home();
        AppDriver.click(home, R.id.iv_notification);
        notifications = (NotificationActivity) AppDriver.awaitNext(2000);
        list = notifications.findViewById(R.id.rv_notifications);
        // The count passed in is how many rows must show: 8 for the seeded data, 10 when the first
        // page is full.
        HomeSteps.rows(list, rows);
    }

    /**
     * Clicks the cv_alerts_layout card inside the row that HomeSteps.row finds by its title, which
     * is the view the tests tap to open a notification.
     */
    private void tap(String title) {
        HomeSteps.click(HomeSteps.row(list, R.id.tv_notification_title, title), R.id.cv_alerts_layout);
    }
}
