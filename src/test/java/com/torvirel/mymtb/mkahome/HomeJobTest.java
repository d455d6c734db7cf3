package com.torvirel.mymtb.mkahome;

import android.view.View;
import android.widget.ImageView;

import com.torvirel.mymtb.AppDriver;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.mkahome.reminder.ReminderListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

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
        assertSame(home.getDrawable(R.drawable.ic_batch_royal).getConstantState(),
                ((ImageView) home.findViewById(R.id.batch_view)).getDrawable().getConstantState());
        assertEquals(8, (int) ReflectionHelpers.getField(home.findViewById(R.id.iv_notification), "badgeValue"));

        AppDriver.click(home, R.id.ll_reminder);
        assertNull(home.getSupportFragmentManager().findFragmentById(R.id.mkam_home_container));
        HomeSteps.enterMasterPin(HomeSteps.MASTER_PIN);
        HomeSteps.shown(home, R.id.mkam_home_container, ReminderListFragment.class);
    }
}
