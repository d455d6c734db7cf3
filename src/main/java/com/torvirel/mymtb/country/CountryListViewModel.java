/*
 * View model for the country picker; it adds nothing to BaseViewModel, since the activity loads
 * and filters the countries itself.
 */
package com.torvirel.mymtb.country;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvirel.mymtb.base.BaseViewModel;

public class CountryListViewModel extends BaseViewModel {
    /**
     * @param application the application instance
     */
    public CountryListViewModel(@NonNull Application application) {
        super(application);
    }
}
