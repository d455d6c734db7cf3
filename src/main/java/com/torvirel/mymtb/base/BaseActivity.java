package com.torvirel.mymtb.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvirel.mymtb.country.CountryListActivity;
import com.torvirel.mymtb.guestuser.GuestUserHomeActivity;
import com.torvirel.mymtb.mkahome.MkaamHomeActivity;
import com.torvirel.mymtb.mkahome.NotificationActivity;
import com.torvirel.mymtb.mkahome.haptik.ContainerActivity;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.VirtualServiceManagerActivity;
import com.torvirel.mymtb.mkahome.myfleet.MyFleetActivity;
import com.torvirel.mymtb.mkahome.myfleet.expense.ExpenseActivity;
import com.torvirel.mymtb.utility.CommonUtils;

/**
 * This activity is separation of concerns to handle UI, interaction with it & its databinding with ViewModel
 *
 * @param <V> ViewModel
 * @param <T> DataBinding
 */
public abstract class BaseActivity<V extends BaseViewModel, T extends ViewDataBinding>
        extends AppCompatActivity implements BaseFragment.Callback {
    private T viewDataBinding;
    private V baseViewModel;

    /**
     * Contains binding variable to map view model against datavariable in layout
     *
     * @return the binding variable
     */
    public abstract int getBindingVariable();

    /**
     * Returns layout id
     *
     * @return int
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * Return the viewModel instance
     *
     * @return ViewModel instance
     */
    public abstract V getViewModel();


    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);

        //Data binding requires database onto the entire activity not only for views in it
        //therefore it is more optimised to bind class in onCreate over onStart or onResume
        performDataBinding();

        // To get current network state
        isNetworkConnected();

    }

    @Override
    protected void onResume() {
        super.onResume();
        String screenName = "";
        if (this instanceof CountryListActivity) {
            screenName = "Country List";
        } else if (this instanceof ExpenseActivity) {
            screenName = "Expense List";
        } else if (this instanceof MkaamHomeActivity) {
            screenName = "Dashboard";
        } else if (this instanceof MyFleetActivity) {
            screenName = "My Fleet";
        } else if (this instanceof GuestUserHomeActivity) {
            screenName = "Guest user Home";
        } else if (this instanceof NotificationActivity) {
            screenName = "Notification";
        } else if (this instanceof VirtualServiceManagerActivity) {
            screenName = "Virtual Service Manager";
        } else if (this instanceof ContainerActivity) {
            screenName = "My Assistance";
        }
        CommonUtils.setFireBaseScreenDetector(BaseActivity.this, screenName);
    }

    /**
     * This method help class to perform Data Binding.
     */
    private void performDataBinding() {
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        this.baseViewModel = baseViewModel == null ? getViewModel() : baseViewModel;
        viewDataBinding.setVariable(getBindingVariable(), baseViewModel);
        viewDataBinding.executePendingBindings();
    }

    /**
     * Returns true if network is connected & vice versa.
     *
     * @return boolean
     * @see InternetConnectivityReceiver
     */
    protected boolean isNetworkConnected() {
        return InternetConnectivityReceiver.isConnected();
    }

    /**
     * Returns ViewDataBinding of class
     *
     * @return ViewDataBinding
     */
    protected T getViewDataBinding() {
        return viewDataBinding;
    }

    /**
     * Checks whether the given runtime permission is granted.
     * Below API 23 permissions are granted at install time, so true is returned.
     */
    @TargetApi(Build.VERSION_CODES.M)
    protected boolean hasPermission(String permission) {
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    /**
     * this method will hide the soft-keyboard, if it's
     * open on current focused edit-text
     */
    protected void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * to hide the popup keyboard on touch
     *
     * @param ev - this motion event
     * @return returns true or false based on value in it
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * @param mContext  current activity
     * @param mToastMsg toast message string
     */
    public void makeToast(Context mContext, String mToastMsg) {
        if (mContext != null && mToastMsg != null)
            Toast.makeText(mContext, mToastMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFragmentAttached() {
    }

    @Override
    public void onFragmentDetached(String tag) {
    }
}
