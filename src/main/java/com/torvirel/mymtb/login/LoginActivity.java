/*
 * Hosts the login flow by creating a SignUpFragment in onCreate and posting a transaction that
 * places it in main_view_container. Fragment transactions are queued on fragmentHandler, so they
 * run on a later pass of the main loop, and onDestroy discards any that are still pending. While
 * the activity is resumed, a receiver for the "update" action runs the ForceUpdateChecker. When
 * the checker reports an update, onUpdateNeeded shows the update alert. onResume also calls
 * CommonUtils.checkForForceUpdate. Activity results with code 100 are passed on to the sign-up
 * fragment.
 */
package com.torvirel.mymtb.login;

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
import com.torvirel.mymtb.base.BaseViewModel;
import com.torvirel.mymtb.utility.CommonUtils;
import com.torvirel.mymtb.utility.ForceUpdateChecker;
import com.torvirel.mymtb.utility.LogMessage;

public class LoginActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener, ForceUpdateChecker.OnUpdateNeededListener {
    /**
     * Queue for posted fragment transactions, created in onCreate and cleared in onDestroy.
     */
    private Handler fragmentHandler;
    /**
     * Kept so onActivityResult can forward results to the same sign-up fragment instance.
     */
    private SignUpFragment fragment;
    private BroadcastReceiver updateReceiver;
    private IntentFilter filter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentHandler = new Handler();

        // Matches only broadcasts whose action is exactly "update"; onResume registers the
        // receiver with it.
        filter = new IntentFilter("update");
        updateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                callForceUpdate();
            }
        };
        fragment = SignUpFragment.newInstance();
        // No back-stack entry and no animation, so the sign-up screen replaces whatever is in the
        // container as the root screen.
        addFragment(fragment, false, false);

    }

    @Override
    public BaseViewModel getViewModel() {
        return ViewModelProviders.of(this).get(LoginViewModel.class);
    }

    private void callForceUpdate() {
        ForceUpdateChecker.with(this).onUpdateNeeded(this).check();
    }


    /**
     * Builds the transaction inside a Runnable and posts it, so the replace runs after this method
     * returns, while invalidateOptionsMenu runs at once. The class name serves as both the tag and
     * the back-stack name, so a lookup by tag must use getClass().getName().
     */
    public void addFragment(final Fragment fragment, boolean addToBackStack, final boolean animate) {
        Runnable pendingRunnable = () -> {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            if (animate) {
                transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            }
            getSupportFragmentManager().addOnBackStackChangedListener(this);
            transaction.replace(R.id.main_view_container, fragment, fragment.getClass().getName());
            if (addToBackStack) {
                transaction.addToBackStack(fragment.getClass().getName());
            }
            // commitAllowingStateLoss does not throw if the posted runnable runs after the state
            // is saved, but such a change may be lost when the activity is restored.
            transaction.commitAllowingStateLoss();

        };
        if (pendingRunnable != null) {
            fragmentHandler.post(pendingRunnable);
        }
        invalidateOptionsMenu();
    }

    @Override
    public void onBackStackChanged() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 is forwarded, and only while the fragment is attached; other
        // results stop at the superclass.
        if (resultCode == 100) {
            if (fragment != null && fragment.isAdded())
                fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keeps the receiver active only while the
        // activity is in the foreground.
        registerReceiver(updateReceiver, filter);

        CommonUtils.checkForForceUpdate(this);

    }

    @Override
    protected void onPause() {
        unregisterReceiver(updateReceiver);
        super.onPause();
    }

    /**
     * Progress bar handler.
     *
     * @param showLoading the show loading
     */
    public void progressBarHandler(boolean showLoading) {
        if (showLoading) {
            findViewById(R.id.loader_view).setVisibility(View.VISIBLE);
        } else
            findViewById(R.id.loader_view).setVisibility(View.GONE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (fragmentHandler != null) {
                // A null token removes every pending runnable, so no transaction queued by
                // addFragment runs on a destroyed activity.
                fragmentHandler.removeCallbacksAndMessages(null);
            }
            // The receiver was already unregistered in onPause, so this call throws
            // IllegalArgumentException, which the catch below logs.
            unregisterReceiver(updateReceiver);
        } catch (Exception e) {
            LogMessage.e(e);
        }

    }


    @Override
    public void onUpdateNeeded(String updateUrl) {
        CommonUtils.showUpdateAlert(this, updateUrl);

    }
}
