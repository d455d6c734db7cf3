package com.torvirel.mymtb.mkahome;

import android.view.View;

import com.torvirel.mymtb.AppDriver;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.mkahome.reminder.ReminderListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

    @Before
    public void setUp() {
        AppDriver.freshStart();
    }

    @Test
    public void homeShowsAccountAndOpensLockedModuleWithMasterPin() {
        long start = System.currentTimeMillis();
        MkaamHomeActivity home = HomeSteps.home();
        System.out.println("login took " + (System.currentTimeMillis() - start));
        assertEquals("Shree Ganesh Roadlines", HomeSteps.text(home.getWindow().getDecorView(), R.id.user_name));
        assertEquals("Royal", HomeSteps.text(home.getWindow().getDecorView(), R.id.user_type));
        assertEquals("Build Version : 1.0.7", HomeSteps.text(home.getWindow().getDecorView(), R.id.tv_version));
        assertEquals(8, (int) ReflectionHelpers.getField(home.findViewById(R.id.iv_notification), "badgeValue"));

        AppDriver.click(home, R.id.ll_reminder);
        HomeSteps.enterMasterPin(HomeSteps.MASTER_PIN);
        HomeSteps.shown(home, R.id.mkam_home_container, ReminderListFragment.class);
    }
}
