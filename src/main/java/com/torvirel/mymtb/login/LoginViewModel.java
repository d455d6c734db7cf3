/*
 * Login screen's view model; it adds nothing to BaseViewModel beyond passing the Application up.
 */
package com.torvirel.mymtb.login;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvirel.mymtb.base.BaseViewModel;

public class LoginViewModel extends BaseViewModel {

    public LoginViewModel(@NonNull Application application) {
        super(application);

    }
}
