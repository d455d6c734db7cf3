/*
 * Hosts the quick-PIN login screen. onCreate reads the customer name and tier extras sent by
 * MkaSignUpFragment and shows QuickPinLoginFragment with them. While resumed, the activity has a
 * receiver registered for broadcasts with action "update" and calls
 * CommonUtils.checkForForceUpdate. The broadcast runs ForceUpdateChecker, which calls
 * onUpdateNeeded with a URL that is then shown in an update alert. Fragment swaps use the same
 * posted-transaction pattern as MkaLoginActivity, and showLoader toggles the loader overlay.
 */
package com.torvirel.mymtb.mkalogin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseActivity;
import com.torvirel.mymtb.databinding.ActivityQuickPinLoginBinding;
import com.torvirel.mymtb.utility.CommonUtils;
import com.torvirel.mymtb.utility.ForceUpdateChecker;

public class QuickPinLoginActivity extends BaseActivity<QuickPinLoginViewModel, ActivityQuickPinLoginBinding>
        implements FragmentManager.OnBackStackChangedListener, ForceUpdateChecker.OnUpdateNeededListener {
    private Handler fragmentHandler;
    private BroadcastReceiver updateReceiver;
    private IntentFilter filter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentHandler = new Handler();
        Intent intent = getIntent();
        filter = new IntentFilter("update");
        // Both stay null when the intent carries no extras, and the fragment is then created with
        // nulls.
        String customerType = null, customerName = null;
        updateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                callForceUpdate();
            }
        };
        Bundle extras = intent.getExtras();
        if (extras != null) {
            customerName = intent.getStringExtra("customerName");
            customerType = intent.getStringExtra("customerType");
        }
        // Arguments go type first, then name, the reverse of the order read above. Unlike
        // MkaLoginActivity, this runs on every creation, so after recreation it replaces the
        // restored fragment with a new one.
        addFragment(QuickPinLoginFragment.newInstance(customerType, customerName), false, true);
    }

    private void callForceUpdate() {
        // Each broadcast builds a new checker with this activity as its listener, then runs the
        // check.
        ForceUpdateChecker.with(this).onUpdateNeeded(this).check();
    }

    /**
     * The transaction runs on a later main-looper turn. A call made just before destruction is
     * dropped by removeCallbacksAndMessages in onDestroy.
     */
    public void addFragment(final Fragment fragment, final boolean addToBackStack, final boolean animate) {
        Runnable mPendingRunnable = () -> {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (animate) {
                transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            }
            getSupportFragmentManager().addOnBackStackChangedListener(this);
            transaction.replace(R.id.mkam_login_frame, fragment, fragment.getClass().getName());
            if (addToBackStack) {
                transaction.addToBackStack(fragment.getClass().getName());
            }
            transaction.commitAllowingStateLoss();
        };

        // If mPendingRunnable is not null, then add to the message queue
        if (mPendingRunnable != null) {
            fragmentHandler.post(mPendingRunnable);
        }
        invalidateOptionsMenu();
    }

    @Override
    public QuickPinLoginViewModel getViewModel() {
        QuickPinLoginViewModel quickPinLoginViewModel = ViewModelProviders.of(this).get(QuickPinLoginViewModel.class);
        return quickPinLoginViewModel;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_quick_pin_login;
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(updateReceiver, filter);
        CommonUtils.checkForForceUpdate(this);
    }

    public void showLoader(boolean showLoader) {
        if (showLoader) {
            findViewById(R.id.loader_view).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.loader_view).setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackStackChanged() {
        //Not in use
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fragmentHandler != null) {
            // Dropping queued transactions keeps a commit from running against a destroyed
            // activity.
            fragmentHandler.removeCallbacksAndMessages(null);
        }
        unregisterReceiver(updateReceiver);
    }

    @Override
    public void onUpdateNeeded(final String updateUrl) {
        // updateUrl comes from ForceUpdateChecker through the listener set in callForceUpdate.
        CommonUtils.showUpdateAlert(this, updateUrl);
    }
}
