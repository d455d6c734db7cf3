/*
 * Hosts the MKA sign-up flow. On first creation it shows MkaSignUpFragment in the mkam_login_frame
 * container, and fragments call addFragment to swap in later screens. Fragment transactions run on
 * a later main-looper turn through a Handler, and onDestroy drops any that are still queued.
 * showLoader toggles a shared loading overlay, which fragments show before a network request and
 * hide in its callbacks.
 */
package com.torvirel.mymtb.mkalogin;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseActivity;
import com.torvirel.mymtb.base.BaseViewModel;

public class MkaLoginActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener {

    private Handler fragmentHandlerManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fragmentHandlerManager = new Handler();
        // Skipped after recreation because the fragment manager restores the fragment already
        // shown; adding here would replace it with a fresh, empty instance.
        if (savedInstanceState == null) {
            addFragment(MkaSignUpFragment.newInstance(), false, true);
        }
    }

    @Override
    public BaseViewModel getViewModel() {
        MkaLoginViewModel mkamLoginViewModel = ViewModelProviders.of(this).get(MkaLoginViewModel.class);
        return mkamLoginViewModel;
    }

    /**
     * Replaces the container's content with the given fragment, tagged by its class name. With
     * addToBackStack true, back returns to the previous fragment. The transaction is posted rather
     * than run at once, and commitAllowingStateLoss means a commit arriving after state is saved
     * is not rejected.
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
            fragmentHandlerManager.post(mPendingRunnable);
        }
        invalidateOptionsMenu();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every queued transaction so none runs against a destroyed activity.
        if (fragmentHandlerManager != null) {
            fragmentHandlerManager.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onBackStackChanged() {
    // Not in use
    }

    public void showLoader(boolean showLoader) {
        if (showLoader) {
            findViewById(R.id.loader_view).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.loader_view).setVisibility(View.GONE);
        }
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mka_sign_up;
    }
}
