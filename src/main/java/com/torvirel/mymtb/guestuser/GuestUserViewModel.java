package com.torvirel.mymtb.guestuser;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvirel.mymtb.base.BaseViewModel;

/**
 * Holds no state; it is the gustUserViewModel variable of the guest home layout.
 */
public class GuestUserViewModel extends BaseViewModel {
    public GuestUserViewModel(@NonNull Application application) {
        super(application);
    }
}
