/*
 * Tests the notification screen opened from the home bell: its list loads eight rows, and opening
 * a broadcast shows its message, raises its view count on the server and leads to a zoomable
 * image. The second test drives NotificationActivity through its own controller so it can be
 * recreated after the broadcast fragment's static data is cleared, as happens when the process is
 * killed.
 */
package com.torvirel.mymtb.mkahome;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.mymtb.AppDriver;
import com.torvirel.mymtb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendServer;
import backend.ServerRows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationJobTest {

    private BackendServer backend;

    @Before
    public void setUp() {
        // The backend handle is kept so the first test can read the notification's server row.
        backend = AppDriver.freshStart();
    }

    @Test
    public void bellListsNotificationsAndOpensABroadcastWithItsImage() {
        MkaamHomeActivity home = HomeSteps.home();
        AppDriver.click(home, R.id.iv_notification);
        NotificationActivity notifications = (NotificationActivity) AppDriver.awaitNext(2000);
        RecyclerView list = notifications.findViewById(R.id.rv_notifications);
        // The list is polled until it holds eight rows, the count this test expects from a fresh
        // backend.
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter().getItemCount() == 8, 5000));

        View row = HomeSteps.row(list, R.id.tv_notification_title, "Monsoon service camp");
        HomeSteps.click(row, R.id.cv_alerts_layout);
        NotificationBroadCastFragment broadcast = HomeSteps.shown(notifications, R.id.container, NotificationBroadCastFragment.class);
        assertEquals("Free 25-point check-up at all authorised dealers this month.",
                HomeSteps.text(broadcast.getView(), R.id.tv_message));
        // Opening the broadcast must raise the views of server row nt1 to 1; the row is polled for
        // up to 5000 ms.
        assertTrue(AppDriver.waitUntil(() -> ServerRows.row(backend, "notifications", "nt1").get("views").getAsInt() == 1, 5000));

        HomeSteps.click(broadcast.getView(), R.id.iv_image);
        ImageViewFragment image = HomeSteps.shown(notifications, R.id.container, ImageViewFragment.class);
        assertTrue(image.getView().findViewById(R.id.my_zoom_image_view) instanceof ImageView);
    }

    /** The system restores the broadcast after it killed the app, whose static memory went with it. */
    @Test
    public void theBroadcastComesBackAfterTheAppWasKilled() {
        AppDriver.click(HomeSteps.home(), R.id.iv_notification);
        // The intent the bell tap started is taken from the application shadow and used to build
        // the activity under a controller, because recreate needs an ActivityController.
        ActivityController<NotificationActivity> controller = Robolectric.buildActivity(NotificationActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        RecyclerView list = controller.get().findViewById(R.id.rv_notifications);
        AppDriver.waitUntil(() -> list.getAdapter().getItemCount() == 8, 5000);
        HomeSteps.click(HomeSteps.row(list, R.id.tv_notification_title, "Monsoon service camp"), R.id.cv_alerts_layout);
        HomeSteps.shown(controller.get(), R.id.container, NotificationBroadCastFragment.class);
        // With the static notificationDataModel cleared, the title checked after recreate can't
        // come from that field.
        ReflectionHelpers.setStaticField(NotificationBroadCastFragment.class, "notificationDataModel", null);
        // recreate takes the activity through saving state, destruction and creation again, and
        // the fragment shown in the container is brought back.
        controller.recreate();
        View restored = HomeSteps.shown(controller.get(), R.id.container, NotificationBroadCastFragment.class).getView();
        assertEquals("Monsoon service camp", HomeSteps.text(restored, R.id.tv_title));
    }
}
