/*
 * Runs the settings screen. It shows the PIN rows only to customers flagged "is_mka_customer",
 * sends taps to other fragments or web pages, and asks the view model for two server calls: logout
 * and the push notification toggle. The fragment registers itself as the view model's
 * IBaseResponse in onCreate and unregisters in onDetach. Each request shows the activity loader
 * first, and every reply path hides it again. onResponseReceived tells the calls apart by request
 * tag: an empty tag is logout, and any other tag with a body is the notification toggle.
 */
package com.torvirel.mymtb.mkahome;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.ViewModelProviders;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.SetMasterPinFragment;
import com.torvirel.mymtb.UdaanApp;
import com.torvirel.mymtb.base.BaseFragment;
import com.torvirel.mymtb.databinding.FragmentSettingsBinding;
import com.torvirel.mymtb.guestuser.GuestUserHomeActivity;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.login.LoginModel;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.utility.CommonUtils;
import com.torvirel.mymtb.utility.ShowPopUpUtil;

import java.util.HashSet;

import retrofit2.Response;

public class SettingsFragment extends BaseFragment<SettingsViewModel, FragmentSettingsBinding> implements ShowPopUpUtil.OnDialogClickListener, IBaseResponse {

    private SharedPreferences shared;
    private SharedPreferences.Editor editor;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onClosePressed() {

    }

    @Override
    public void onDialogOkPressed() {

        // Logout starts only when there is a network and an activity; otherwise pressing OK does
        // nothing and shows no message.
        if (isNetworkConnected() && getActivity() != null) {
            ((MkaamHomeActivity) getActivity()).showLoader(true);
            getViewModel().doLogOut();
        }

    }

    @Override
    public void itemSelected(String selectedName, String type, int position) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and cleared in onDetach, so replies that arrive after the fragment
        // detaches are dropped by the view model.
        getViewModel().setCallback(this);
    }

    @Override
    public SettingsViewModel getViewModel() {
        // ViewModelProviders returns the same cached instance for this fragment each time, so the
        // callback set in onCreate is the one later requests report to.
        return ViewModelProviders.of(this).get(SettingsViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {


        // Opens a private preferences file named after the app_name string; this is a separate
        // store from SharedPreferenceManager.
        shared = UdaanApp.getUdaanAppInstance().getSharedPreferences(getString(R.string.app_name),
                Context.MODE_PRIVATE);

        editor = shared.edit();

        view.findViewById(R.id.ic_notification).setVisibility(View.GONE);

        // Every time the view is created, an empty set is written under locked_modules, which
        // replaces any set stored before; apply writes to disk asynchronously.
        HashSet<String> lockedModules = new HashSet<>();
        editor.putStringSet(getString(R.string.locked_modules), lockedModules);
        editor.apply();

        super.onViewCreated(view, savedInstanceState);

        ((TextView) view.findViewById(R.id.txt_tool)).setText(R.string.settings);

        // Both PIN rows are shown or hidden together, based on the stored customer flag.
        if (SharedPreferenceManager.instance.getBooleanFromPreference("is_mka_customer")) {
            view.findViewById(R.id.tv_setmasterpin).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tv_changepin).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.tv_setmasterpin).setVisibility(View.GONE);
            view.findViewById(R.id.tv_changepin).setVisibility(View.GONE);
        }

        view.findViewById(R.id.tv_sendfeedback).setOnClickListener(view1 -> ((MkaamHomeActivity) getActivity()).
                addFragment(SendFeedbackFragment.newInstance(), true, true));

        view.findViewById(R.id.iv_back).setOnClickListener(view13 -> {

            // Pops the back stack at once; if the fragment has no activity the tap is ignored.
            if (getActivity() != null)
                getActivity().getSupportFragmentManager().popBackStackImmediate();

        });

        view.findViewById(R.id.tv_setmasterpin).setOnClickListener(view12 -> ((MkaamHomeActivity) getActivity()).
                addFragment(SetMasterPinFragment.newInstance(), true, true));

        view.findViewById(R.id.tv_terms_condition).setOnClickListener(v -> CommonUtils.openWebView("terms_condition", "Terms and Conditions",
                getActivity(), "terms_condition", "true"));

        view.findViewById(R.id.tv_privacy_policy).setOnClickListener(v -> CommonUtils.openWebView("privacy_policy", "Privacy Policy",
                getActivity(), "privacy_policy", "true"));

        view.findViewById(R.id.tv_changepin).setOnClickListener(view14 -> ((MkaamHomeActivity) getActivity()).
                addFragment(ChangePinFragment.newInstance(), true, true));

        // The fragment is the popup's listener, so confirming leads to onDialogOkPressed and the
        // logout request.
        view.findViewById(R.id.tv_log_out).setOnClickListener(view15 -> new ShowPopUpUtil(SettingsFragment.this).
                showAlertPopupWindow(getActivity(), "Yes",
                        "Cancel", "Do you really want to logout?"));

        // The switch icon starts from the stored flag; the click listener then changes it only
        // through the server round trip.
        setNotificationIcon(SharedPreferenceManager.instance.getBooleanFromPreference("push_notification"));
        setNotificationListener(view);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        ((MkaamHomeActivity) getActivity()).showLoader(false);
        getViewModel().removeCallback();
    }

    /**
     * Needs getView() to be non-null, so call it only after the view exists. The left drawable is
     * always the notification icon and only the right switch image changes; with no activity
     * attached, neither branch changes anything.
     */
    private void setNotificationIcon(boolean isSet) {
        TextView tv_notification = getView().findViewById(R.id.tv_notification);

        if (isSet && getActivity() != null) {

            tv_notification.setCompoundDrawablesWithIntrinsicBounds(getActivity().getResources().getDrawable(R.drawable.ic_settings_notification), null, AppCompatResources.getDrawable(getContext(), R.drawable.ic_switch_on), null);

        } else {
            if (getActivity() != null)
                tv_notification.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(getContext(), R.drawable.ic_settings_notification), null, AppCompatResources.getDrawable(getContext(), R.drawable.ic_switch_off), null);

        }

    }

    private void setNotificationListener(View view) {

        view.findViewById(R.id.tv_notification).setOnClickListener(view1 -> {

            // Requests the opposite of the stored flag, e.g. stored true sends false; the stored
            // value changes only after the server replies.
            boolean isSet = SharedPreferenceManager.instance.getBooleanFromPreference("push_notification");

            // The instanceof check also rules out a null activity before the cast.
            if (isNetworkConnected() && getActivity() instanceof MkaamHomeActivity) {
                ((MkaamHomeActivity) getActivity()).showLoader(true);

                if (isSet) {

                    getViewModel().pushNotification(false);

                } else {

                    getViewModel().pushNotification(true);
                }
            }

        });

    }

    @Override
    public <T> void onResponseReceived(Response<T> response, String requestTag) {
        ((MkaamHomeActivity) getActivity()).showLoader(false);
        // Logout reports with tag "" and the toggle with "notification", so an empty tag selects
        // the logout path.
        if (response != null && requestTag.isEmpty()) {
            makeToast(getContext(), ((LoginModel) response.body()).getMessage());
            // Clears both the manager's preferences and this fragment's app_name file; editor is
            // null if the view was never created.
            SharedPreferenceManager.instance.clearAllPreference();
            if (editor != null)
                editor.clear().apply();
            // Finishing the activity after starting the guest home keeps Back from returning to
            // the signed-in screens.
            startActivity(new Intent(getActivity(), GuestUserHomeActivity.class));
            getActivity().finish();

        } else if (response != null && response.body() != null) {
            makeToast(getContext(), ((LoginModel) response.body()).getMessage());
            // Flips whatever is stored now rather than reading the requested value. For example,
            // stored true becomes false and shows the switch-off icon.
            if (SharedPreferenceManager.instance.getBooleanFromPreference("push_notification")) {

                SharedPreferenceManager.instance.storeBooleanInPreference("push_notification", false);

                setNotificationIcon(false);

            } else {

                setNotificationIcon(true);
                SharedPreferenceManager.instance.storeBooleanInPreference("push_notification", true);

            }
        }
    }

    @Override
    public void onErrorResponse(Throwable throwable, String requestTag) {
        ((MkaamHomeActivity) getActivity()).showLoader(false);
        // Network failures show the throwable's message as the toast text.
        makeToast(getContext(), throwable.getMessage());

    }

    @Override
    public void onFailureCase(String message, int code) {
        ((MkaamHomeActivity) getActivity()).showLoader(false);
        makeToast(getContext(), message);

    }
}
