/*
 * Robolectric tests that start a fresh app on the home activity, open the KAM info panel and the
 * call screen, check the contact fields shown from the backend, and check the intents that tapping
 * a number or an address starts. Each test gets its own home activity from setUp. Whether
 * CALL_PHONE was granted first decides whether a tap starts a call or a permission request.
 */
package com.torvirel.mymtb.mkahome;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.torvirel.mymtb.AppDriver;
import com.torvirel.mymtb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KamInfoAndCallTest {

    private MkaamHomeActivity home;

    @Before
    public void setUp() {
        // freshStart runs before HomeSteps.home so each test meets a reset app; its return value
        // is not needed here.
        AppDriver.freshStart();
        home = HomeSteps.home();
    }

    @Test
    public void kamInfoShowsTheManagerAndHelplinesAndCallsAndMails() {
        // With CALL_PHONE granted before the click, tapping a number goes straight to an
        // ACTION_CALL intent; the third test leaves it out to reach the request flow instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        AppDriver.click(home, R.id.ll_mykam_info);
        MyKAMInfoFragment info = HomeSteps.shown(home, R.id.mkam_home_container, MyKAMInfoFragment.class);
        View view = info.getView();
        // mka_view becoming visible is taken as the sign that the fields are filled, so the texts
        // are read only after it, within 5000 ms.
        AppDriver.waitUntil(() -> view.findViewById(R.id.mka_view).getVisibility() == View.VISIBLE, 5000);
        assertEquals("Rohan Mehta", HomeSteps.text(view, R.id.tv_name));
        assertEquals("+91 9820011223", HomeSteps.text(view, R.id.tv_user_phone));
        assertEquals("rohan.mehta@mymtb.example", HomeSteps.text(view, R.id.tv_user_email));
        assertEquals("+91 22 4000 5050", HomeSteps.text(view, R.id.tv_missed_call));
        assertEquals("1800 200 3050", HomeSteps.text(view, R.id.tv_toll_free));
        assertEquals("kam.desk@mymtb.example", HomeSteps.text(view, R.id.tv_support_email1));
        assertEquals("700101", HomeSteps.text(view, R.id.tv_mka_id));
        assertEquals("Royal", HomeSteps.text(view, R.id.tv_batch));

        HomeSteps.click(view, R.id.tv_user_phone);
        // getNextStartedActivity takes the intent off the queue, so the mail tap below is checked
        // against its own intent and not the call's.
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The tel: URI carries the shown number as it stands, spaces included: "+91 9820011223"
        // becomes "tel:+91 9820011223".
        assertEquals("tel:+91 9820011223", call.getDataString());
        // The second support address is tapped; its text isn't asserted above, and only the mailto
        // URI shows which address it holds.
        HomeSteps.click(view, R.id.tv_support_email2);
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:escalations@mymtb.example", mail.getDataString());
    }

    @Test
    public void callScreenShowsSupportAndKamNumbersAndCallsOne() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        AppDriver.click(home, R.id.iv_call);
        CallMahindraFragment call = HomeSteps.shown(home, R.id.mkam_home_container, CallMahindraFragment.class);
        View view = call.getView();
        // The check waits for the KAM number's digits to appear, since the other two numbers may
        // show before the manager's data arrives.
        AppDriver.waitUntil(() -> HomeSteps.text(view, R.id.tv_mkam_num).contains("9820011223"), 5000);
        assertEquals("1800 200 3000", HomeSteps.text(view, R.id.service_num));
        assertEquals("+91 22 4000 5000", HomeSteps.text(view, R.id.tv_missed_call_num));
        assertEquals("+91 9820011223", HomeSteps.text(view, R.id.tv_mkam_num));

        // The missed-call icon dials the number shown in tv_missed_call_num, which is "+91 22 4000
        // 5000" here.
        HomeSteps.click(view, R.id.iv_call_missed);
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:+91 22 4000 5000", dial.getDataString());
    }

    @Test
    public void refusedCallPermissionAsksForThePhonePermission() {
        // No permission is granted in this test, so the tap on call_service_num_1 must ask for
        // CALL_PHONE instead of calling.
        AppDriver.click(home, R.id.iv_call);
        CallMahindraFragment call = HomeSteps.shown(home, R.id.mkam_home_container, CallMahindraFragment.class);
        HomeSteps.click(call.getView(), R.id.call_service_num_1);
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        // Robolectric records the permission dialog as a started activity with
        // ACTION_REQUEST_PERMISSIONS; the null right after shows that no call intent followed it.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());
        assertNull(shadowOf(home).getNextStartedActivity());

        // The rationale flag is set to true before the denial is delivered, which selects the
        // branch that shows the request_call_permission toast.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
        // The result is handed back with the recorded request's own code and permission list, so
        // the activity's handler treats it as the answer to that request.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(home.getString(R.string.request_call_permission), HomeSteps.lastToast());
    }
}
