package com.torvirel.mymtb.base;

import android.app.Application;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.lifecycle.AndroidViewModel;

import com.torvirel.mymtb.UdaanApp;
import com.torvirel.mymtb.utility.ResourceHelper;

/**
 * This viewModel is a wrapper container to hold variables used & interact with the views
 * who initiate actions mapped to view models
 *
 * @param <I> generic call back interface to have a channel for view model to communicate with ui in form
 *            notification or even call back from view which actually results in data change
 */
public class BaseViewModel<I> extends AndroidViewModel {

    // This callback for view model to communicate with the UI
    // there is no call back for databinding with xml so to understand such action
    // happened in view, notification is also needed from UI.
    private I iView;

    /**
     * Creates the view model bound to the application.
     *
     * @param application
     */
    public BaseViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * To show toast message.
     */
    public void showToast(@StringRes int resId) {
        String str = ResourceHelper.getStringResource(resId);
        if (!TextUtils.isEmpty(str))
            Toast.makeText(UdaanApp.getUdaanAppInstance(), str, Toast.LENGTH_SHORT).show();
    }

    /**
     * To show the given string as toast.
     * <p>
     * first check the empty or not.
     *
     * @param str the message to show.
     */
    protected void showToast(String str) {
        if (!TextUtils.isEmpty(str))
            Toast.makeText(UdaanApp.getUdaanAppInstance(), str, Toast.LENGTH_SHORT).show();
    }

    /**
     * Return instance of callback to interact with ui
     *
     * @return the view call back to interact with
     */
    public I getNavigator() {
        return iView;
    }

    /**
     * Initialize the callback used for interacting between ui n viewModel
     *
     * @param mNavigator
     */
    public void setNavigator(I mNavigator) {
        this.iView = mNavigator;
    }

}
