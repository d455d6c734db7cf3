package com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * This is fragment pager adapter to hold fragment of Virtual Service Manager Tab
 */
public class VirtualServiceManagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Positions 0 and 1 have their own pages. Any other position falls back to the scheduled page.
     */
    private int totalTabs;
    FragmentManager fragmentManager;
    public VirtualServiceManagerAdapter(Context c, FragmentManager fm, int totalTabs) {
        super(fm);
        fragmentManager = fm;
        this.totalTabs = totalTabs;
    }
    //Overriding method getItem
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0: {
                return ScheduledFragment.newInstance();
            }
            case 1: {
                return CompletedFragment.newInstance();
            }
        }
        return ScheduledFragment.newInstance();
    }
    //Overriden method getCount to get the number of tabs
    @Override
    public int getCount() {
        return totalTabs;
    }
    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes every notifyDataSetChanged destroy and recreate all pages, so the
        // scheduled and completed lists are fetched again.
        return POSITION_NONE;
    }
}
