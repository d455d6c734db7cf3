/*
 * Empty view model for the splash screen; it only passes the application up to BaseViewModel.
 */
package com.torvirel.mymtb.splash;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvirel.mymtb.base.BaseViewModel;

public class  SplashViewModel extends BaseViewModel {
    public SplashViewModel(@NonNull Application application) {
        super(application);
    }
}
