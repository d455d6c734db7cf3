package com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.torvirel.mymtb.AppDriver;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import static com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.ServiceScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Virtual Service Manager: the Scheduled and Completed tabs, the service detail and its bill.
 */
@RunWith(RobolectricTestRunner.class)
public class VirtualServiceManagerTest {

    @Before
    public void setUp() {
        AppDriver.freshStart();
    }

    @Test
    public void tabsListTheOwnersServicesAndACompletedRowOpensItsDetailAndBill() throws Exception {
        VirtualServiceManagerActivity vsm = openVsm();

        List<String> scheduled = rows(awaitRows(vsm, R.id.rv_scheduled));
        assertEquals(4, scheduled.size());
        assertTrue(scheduled.toString(), scheduled.get(0).startsWith("MH12AB1234 | ")
                && scheduled.get(0).endsWith(" 10:30 AM | Scheduled"));
        assertTrue(scheduled.toString(), scheduled.get(1).startsWith("MH14CD5678 | ") && scheduled.get(1).endsWith("RO Opened"));

        selectTab(vsm, 1);
        RecyclerView completed = awaitRows(vsm, R.id.rv_completed);
        assertEquals(2, rows(completed).size());
        click(row(completed, "MH12EF9012"));

        ScheduleServiceDetailFragment detail = awaitFragment(vsm, R.id.virtual_service_container, ScheduleServiceDetailFragment.class);
        View page = detail.getView();
        await(() -> "MH12EF9012".equals(text(page, R.id.tv_vehicle_number)), "detail loaded");
        assertEquals("Service Detail", ((TextView) vsm.findViewById(R.id.txt_tool)).getText().toString());
        assertEquals("Sai Motors\nPlot 12, Hadapsar Industrial Estate", text(page, R.id.dealer_address));
        assertEquals("9890012345", text(page, R.id.tv_contact_number));
        assertEquals("APT10045023", text(page, R.id.appointment_details));
        assertTrue(texts(page).toString(), texts(page).contains("Clutch adjustment"));
        assertEquals(View.GONE, page.findViewById(R.id.ll_edit).getVisibility());

        click(page.findViewById(R.id.view_bill));
        Activity bill = AppDriver.awaitNext(5000);
        assertTrue(String.valueOf(bill), bill instanceof WebViewActivity);
        PDFView pdf = bill.findViewById(R.id.pdf_viewer);
        await(() -> pdf.getVisibility() == View.VISIBLE, "bill shown");
        assertTrue(texts(pdf).toString(), texts(pdf).get(0).endsWith("/files/bill.pdf, page 1"));
        String file = new String(Files.readAllBytes(new File(bill.getFilesDir(), "bill.pdf").toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(file, file.contains("Invoice INV-2024-000871") && file.contains("Vehicle: MH12EF9012"));
    }
}
