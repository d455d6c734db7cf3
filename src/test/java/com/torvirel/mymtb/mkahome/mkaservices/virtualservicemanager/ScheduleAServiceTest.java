package com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.mymtb.AppDriver;
import com.torvirel.mymtb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.ServiceScreens.*;
import static com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.VirtualServiceManagerTest.awaitRows;
import static com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.VirtualServiceManagerTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Scheduling a service (vehicle pickers, date, time, dealer, notes, people to remind) and editing it.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleAServiceTest {

    private VirtualServiceManagerActivity vsm;

    @Before
    public void setUp() {
        AppDriver.freshStart();
    }

    @Test
    public void aServiceScheduledThroughThePickersAppearsInScheduled() {
        vsm = openVsm();
        awaitRows(vsm, R.id.rv_scheduled);
        click(vsm.findViewById(R.id.fab_schedule_service));
        View form = awaitFragment(vsm, R.id.virtual_service_container, ScheduleAServiceFragment.class).getView();
        assertEquals("Schedule A Service", ((TextView) vsm.findViewById(R.id.txt_tool)).getText().toString());
        await(() -> "Remind all 3 people".equals(text(form, R.id.cb_remind_to_all)), "people to remind");

        chooseVehicle(form, "Heavy Commercial", "HX 3118", "MH43GH3456");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 3);
        click(form.findViewById(R.id.et_select_date));
        pickDate(day);
        click(form.findViewById(R.id.et_select_time));
        pickTime(11, 15);
        chooseDealer(form, "Deccan Truck Care");
        ((TextView) form.findViewById(R.id.et_notes)).setText("Oil leak near the sump");
        click(form.findViewById(R.id.tv_submit));

        String when = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(day.getTime()) + " 11:15 AM";
        RecyclerView scheduled = awaitRows(vsm, R.id.rv_scheduled);
        assertEquals("Service scheduled successfully", lastToast());
        await(() -> rows(scheduled).contains("MH43GH3456 | " + when + " | Scheduled"), "new row in " + rows(scheduled));
        // Each person who takes texts is told once.
        assertEquals(2, textsAbout("MH43GH3456").size());
        assertTrue(textsAbout("MH43GH3456").toString(), textsAbout("MH43GH3456").get(0).contains("at Deccan Truck Care"));
    }

    @Test
    public void editingAScheduledServiceChangesItsDetail() {
        vsm = openVsm();
        click(row(awaitRows(vsm, R.id.rv_scheduled), "MH12AB1234"));
        View detail = awaitFragment(vsm, R.id.virtual_service_container, ScheduleServiceDetailFragment.class).getView();
        await(() -> "MH12AB1234".equals(text(detail, R.id.tv_vehicle_number)), "detail loaded");
        click(detail.findViewById(R.id.tv_edit));

        View form = awaitFragment(vsm, R.id.virtual_service_container, ScheduleAServiceFragment.class).getView();
        assertEquals("Update", text(form, R.id.tv_submit));
        assertEquals("MH12AB1234", text(form, R.id.et_select_vehicle));
        assertEquals("Sai Motors", text(form, R.id.dealer_name));
        await(() -> "Remind 1/3 people".equals(text(form, R.id.cb_remind_to_all)), "people to remind");
        click(form.findViewById(R.id.et_select_time));
        pickTime(16, 45);
        ((TextView) form.findViewById(R.id.et_notes)).setText("Brake noise and a loose mirror");
        click(form.findViewById(R.id.tv_submit));

        View updated = awaitFragment(vsm, R.id.virtual_service_container, ScheduleServiceDetailFragment.class).getView();
        await(() -> texts(updated).contains("Brake noise and a loose mirror"), "updated notes");
        assertEquals("Service updated successfully", lastToast());
        assertTrue(text(updated, R.id.tv_date), text(updated, R.id.tv_date).endsWith(" 04:45 PM"));
        assertEquals("Sai Motors\nPlot 12, Hadapsar Industrial Estate", text(updated, R.id.dealer_address));
    }

    static void chooseVehicle(View form, String type, String series, String vehicle) {
        click(form.findViewById(R.id.et_vehicle_type));
        pick(type);
        click(form.findViewById(R.id.et_vehicle_model));
        pick(series);
        click(form.findViewById(R.id.et_select_vehicle));
        pick(vehicle);
        assertEquals(vehicle, text(form, R.id.et_select_vehicle));
    }

    /** Locate dealer from the form: ticks the dealer's row and submits it. */
    void chooseDealer(View form, String dealer) {
        click(form.findViewById(R.id.tv_locate_dealer));
        LocateDealerFragment locate = awaitFragment(vsm, R.id.virtual_service_container, LocateDealerFragment.class);
        RecyclerView dealers = awaitRows(vsm, R.id.list_dealer_info);
        tap(row(dealers, dealer));
        click(locate.getView().findViewById(R.id.tv_submit));
        awaitFragment(vsm, R.id.virtual_service_container, ScheduleAServiceFragment.class);
        assertEquals(dealer, text(form, R.id.dealer_name));
    }

    static List<String> textsAbout(String registration) {
        List<String> found = new ArrayList<>();
        for (String message : AppDriver.backend().messages()) {
            if (message.startsWith("Service for " + registration)) {
                found.add(message);
            }
        }
        return found;
    }
}
