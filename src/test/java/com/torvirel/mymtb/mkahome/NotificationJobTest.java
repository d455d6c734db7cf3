package com.torvirel.mymtb.mkahome;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.mymtb.AppDriver;
import com.torvirel.mymtb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.ServerRows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NotificationJobTest {

    private BackendServer backend;

    @Before
    public void setUp() {
        backend = AppDriver.freshStart();
    }

    @Test
    public void bellListsNotificationsAndOpensABroadcastWithItsImage() {
        MkaamHomeActivity home = HomeSteps.home();
        AppDriver.click(home, R.id.iv_notification);
        NotificationActivity notifications = (NotificationActivity) AppDriver.awaitNext(2000);
        RecyclerView list = notifications.findViewById(R.id.rv_notifications);
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter().getItemCount() == 8, 5000));

        View row = HomeSteps.row(list, R.id.tv_notification_title, "Monsoon service camp");
        HomeSteps.click(row, R.id.cv_alerts_layout);
        NotificationBroadCastFragment broadcast = HomeSteps.shown(notifications, R.id.container, NotificationBroadCastFragment.class);
        assertEquals("Free 25-point check-up at all authorised dealers this month.",
                HomeSteps.text(broadcast.getView(), R.id.tv_message));
        assertTrue(AppDriver.waitUntil(() -> ServerRows.row(backend, "notifications", "nt1").get("views").getAsInt() == 1, 5000));

        HomeSteps.click(broadcast.getView(), R.id.iv_image);
        ImageViewFragment image = HomeSteps.shown(notifications, R.id.container, ImageViewFragment.class);
        assertTrue(image.getView().findViewById(R.id.my_zoom_image_view) instanceof ImageView);
    }
}
