/*
 * Hosts the OTP verification screen. On creation it reads the phone number and country code from
 * the launching intent's extras. It then places an OTPVerifyFragment in the container, passing the
 * forgot_pin_id string and "mka". addFragment posts each transaction to a Handler instead of
 * committing it at once, and showLoader shows or hides the loader view in the layout.
 */
package com.torvirel.mymtb;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.torvirel.mymtb.base.BaseActivity;
import com.torvirel.mymtb.databinding.ActivityOtpBinding;
import com.torvirel.mymtb.login.OTPVerifyFragment;
import com.torvirel.mymtb.login.OTPVerifyViewModel;

public class OTPActivity extends BaseActivity<OTPVerifyViewModel, ActivityOtpBinding> implements FragmentManager.OnBackStackChangedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras no fragment is added, and the container stays empty.
        if(getIntent().getExtras()!=null)
            addFragment(OTPVerifyFragment.newInstance("", getIntent().getExtras().getString("primaryNumber"),
                    getIntent().getExtras().getString("countryCode"), getString(R.string.forgot_pin_id),
                    "mka"), false,false);
    }

    /**
     * Returns 0, the value of BR._all, rather than the id of a specific variable.
     */
    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_otp;
    }

    @Override
    public OTPVerifyViewModel getViewModel() {
        return ViewModelProviders.of(this).get(OTPVerifyViewModel.class);
    }

    @Override
    public void onBackStackChanged() {

    }

    public void addFragment(final Fragment fragment, final boolean addToBackStack, final boolean animate) {
        // The transaction is wrapped in a Runnable and posted, so it runs on a later message-loop
        // pass after the current call, such as onCreate, has returned.
        Runnable pendingRunnable = () -> {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (animate) {
                transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            }
            getSupportFragmentManager().addOnBackStackChangedListener(OTPActivity.this);
            // replace removes any fragment already in R.id.container. The fragment's class name
            // serves as both its tag and its back-stack entry name.
            transaction.replace(R.id.container, fragment, fragment.getClass().getName());
            if (addToBackStack) {
                transaction.addToBackStack(fragment.getClass().getName());
            }
            // commitAllowingStateLoss still commits if the activity has already saved its state;
            // the trade-off is that this change is not restored with that state.
            transaction.commitAllowingStateLoss();
        };
        if (pendingRunnable != null) {
            Handler mPendingHandler = new Handler();
            mPendingHandler.post(pendingRunnable);
        }
        this.invalidateOptionsMenu();
    }

    /**
     * Expects the layout to contain R.id.loader_view. GONE takes the view out of layout rather
     * than only making it invisible.
     */
    public void showLoader(boolean show) {
        if (show) findViewById(R.id.loader_view).setVisibility(View.VISIBLE);
        else findViewById(R.id.loader_view).setVisibility(View.GONE);
    }
}
