/*
 * A view model with only a constructor that passes the Application to BaseViewModel.
 */
package com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvirel.mymtb.base.BaseViewModel;

public class InvoiceViewModel extends BaseViewModel {

    public InvoiceViewModel(@NonNull Application application) {
        super(application);
    }
}
