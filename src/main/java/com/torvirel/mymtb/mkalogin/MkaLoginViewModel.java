/*
 * Activity-level view model with no logic of its own; its behaviour comes from BaseViewModel.
 */
package com.torvirel.mymtb.mkalogin;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvirel.mymtb.base.BaseViewModel;

public class MkaLoginViewModel extends BaseViewModel {
    public MkaLoginViewModel(@NonNull Application application) {
        super(application);
    }
}
