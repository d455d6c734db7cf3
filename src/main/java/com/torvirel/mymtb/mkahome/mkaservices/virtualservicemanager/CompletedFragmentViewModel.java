/*
 * A view model with only a constructor passing the Application to BaseViewModel.
 */
package com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvirel.mymtb.base.BaseViewModel;

public class CompletedFragmentViewModel   extends BaseViewModel {
    public CompletedFragmentViewModel(@NonNull Application application) {
        super(application);
    }
}
