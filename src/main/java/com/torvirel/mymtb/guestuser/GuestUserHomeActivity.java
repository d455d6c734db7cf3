package com.torvirel.mymtb.guestuser;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.torvirel.mymtb.BR;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseActivity;
import com.torvirel.mymtb.databinding.ActivityGuestUserHomeBinding;
import com.torvirel.mymtb.industrybeats.IndustryBeatsActivity;
import com.torvirel.mymtb.login.LoginActivity;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.mkahome.haptik.ContainerActivity;
import com.torvirel.mymtb.mkalogin.MkaLoginActivity;
import com.torvirel.mymtb.react.MyReactActivity;
import com.torvirel.mymtb.utility.CommonUtils;
import com.torvirel.mymtb.utility.ForceUpdateChecker;

/**
 * Home of a user who is not logged in as an MKA customer. Opened by the splash and after logout,
 * so it must work with empty preferences. It leads to sign-up, to the account (MKA) login once
 * the guest has signed up, to the assistants and to industry news. It stays underneath the
 * screens it opens.
 */
public class GuestUserHomeActivity extends BaseActivity<GuestUserViewModel, ActivityGuestUserHomeBinding>
        implements View.OnClickListener, ForceUpdateChecker.OnUpdateNeededListener {

    private ActivityGuestUserHomeBinding guestUserHomeBinding;
    private BroadcastReceiver updateReceiver;
    private IntentFilter filter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        guestUserHomeBinding = getViewDataBinding();
        filter = new IntentFilter("update");
        updateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                callForceUpdate();
            }
        };
        guestUserHomeBinding.btnSignUp.setOnClickListener(this);
        guestUserHomeBinding.llAssistant.setOnClickListener(this);
        guestUserHomeBinding.llChatBot.setOnClickListener(this);
        guestUserHomeBinding.llIndustryBeats.setOnClickListener(this);
    }

    private void callForceUpdate() {
        ForceUpdateChecker.with(this).onUpdateNeeded(this).check();
    }

    @Override
    public GuestUserViewModel getViewModel() {
        return ViewModelProviders.of(this).get(GuestUserViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return BR.gustUserViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guest_user_home;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The label follows the sign-up state, which changes while the guest is on other screens.
        if (isGuestSignedUp()) {
            guestUserHomeBinding.btnSignUp.setText("Login");
        } else {
            guestUserHomeBinding.btnSignUp.setText("Sign Up");
        }
        // Registered only while resumed, so each registration has its unregister in onPause.
        registerReceiver(updateReceiver, filter);
        CommonUtils.checkForForceUpdate(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(updateReceiver);
    }

    /**
     * True once the guest has verified a mobile number (OTPVerifyFragment stores the flag).
     */
    private boolean isGuestSignedUp() {
        return SharedPreferenceManager.instance.getBooleanFromPreference(getString(R.string.guest_logged_in));
    }

    /**
     * The account login and the web assistant need the number and token stored at sign-up, so
     * before sign-up both lead to the sign-up screen instead.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_sign_up) {
            if (isGuestSignedUp()) {
                startActivity(new Intent(this, MkaLoginActivity.class));
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        } else if (view.getId() == R.id.ll_assistant) {
            if (isGuestSignedUp()) {
                startActivity(new Intent(this, ContainerActivity.class));
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        } else if (view.getId() == R.id.ll_chat_bot) {
            // Without REACT_DATA the React screen opens its guest component.
            startActivity(new Intent(this, MyReactActivity.class));
        } else if (view.getId() == R.id.ll_industry_beats) {
            startActivity(new Intent(this, IndustryBeatsActivity.class));
        }
    }

    @Override
    public void onUpdateNeeded(String updateUrl) {
        CommonUtils.showUpdateAlert(this, updateUrl);
    }
}
