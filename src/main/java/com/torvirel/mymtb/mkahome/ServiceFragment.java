/*
 * Shows three service entries (warranty policy, virtual service manager and AMC rack rates) and
 * opens the matching screen on a tap. An entry opens directly unless MkaamHomeActivity.checkLocked
 * reports its title and the "locked" preference is true. In that case a PIN popup is shown. A
 * six-character PIN is encrypted and checked by ServiceViewModel.verifyPin, with the entry's title
 * string as the tag. onResponseReceived matches that tag to open the same destination the direct
 * path would. Error callbacks hide the loader and toast a message.
 */
package com.torvirel.mymtb.mkahome;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseFragment;
import com.torvirel.mymtb.base.BaseViewModel;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.VirtualServiceManagerActivity;
import com.torvirel.mymtb.mkahome.mkaservices.warrantypolicy.WarrantyPolicyFragment;
import com.torvirel.mymtb.utility.CommonUtils;
import com.torvirel.mymtb.utility.IOnPopUpActions;
import com.torvirel.mymtb.utility.ShowPopUpUtil;
import com.mukesh.OtpView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import retrofit2.Response;

@SuppressLint("RestrictedApi")
public class ServiceFragment extends BaseFragment implements View.OnClickListener, IOnPopUpActions, IBaseResponse {

    private ServiceViewModel serviceViewModel;
    /**
     * Locked module names read in onViewCreated from the app's private preferences. modulesLocked
     * copies them and stays empty when the set is absent.
     */
    private Set<String> set;
    private List<String> modulesLocked;


    public static ServiceFragment newInstance() {
        return new ServiceFragment();
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back && getFragmentManager() != null) {
            getFragmentManager().popBackStackImmediate();
        } else if (v.getId() == R.id.ll_warranty_policy && getActivity() != null) {
            onWarrantyPolicyClicked();
        } else if (v.getId() == R.id.ll_service && getActivity() != null) {
            onServiceClicked();
        } else if (v.getId() == R.id.ll_amc_rack_rates && getActivity() != null) {
            onAMCClicked();
        }
    }

    private void onWarrantyPolicyClicked() {
        // Opens the fragment when checkLocked returns false for the title or the "locked"
        // preference is false. Only when both indicate locked does the PIN popup appear, and it
        // carries the title so the verify response can be routed.
        if (!((MkaamHomeActivity) getActivity()).checkLocked(getString(R.string.warranty_policy)) || !SharedPreferenceManager.instance.getBooleanFromPreference("locked")) {
            ((MkaamHomeActivity) getActivity()).addFragment(WarrantyPolicyFragment.newInstance("warranty_selection"), true, false);
        } else {
            new ShowPopUpUtil().showFormPopupWindow(getActivity(), getString(R.string.warranty_policy), this);
        }
    }

    private void onServiceClicked() {
        // Same lock rule as the warranty entry, but the destination is a separate activity rather
        // than an added fragment.
        if (!((MkaamHomeActivity) getActivity()).checkLocked(getString(R.string.virtual_service_manager)) || !SharedPreferenceManager.instance.getBooleanFromPreference("locked")) {
            getActivity().startActivity(new Intent(getActivity(), VirtualServiceManagerActivity.class));
        } else {
            new ShowPopUpUtil().showFormPopupWindow(getActivity(), getString(R.string.virtual_service_manager), this);
        }
    }

    private void onAMCClicked() {
        // Reuses WarrantyPolicyFragment with "amc_selection" and passes true as the last
        // addFragment argument, where the warranty entry passes false.
        if (!((MkaamHomeActivity) getActivity()).checkLocked(getString(R.string.amc_rack_rate)) || !SharedPreferenceManager.instance.getBooleanFromPreference("locked")) {
            ((MkaamHomeActivity) getActivity()).addFragment(WarrantyPolicyFragment.newInstance("amc_selection"), true, true);
        } else {
            new ShowPopUpUtil().showFormPopupWindow(getActivity(), getString(R.string.amc_rack_rate), this);
        }
    }

    @Override
    public void onPopUpOptionsClicked(String pin, boolean status, PopupWindow popupWindow, View view, String stringId) {
        OtpView otpView = view.findViewById(R.id.ed_text);
        if (!pin.isEmpty()) {
            makeValidation(pin, otpView, popupWindow, stringId);
        } else {
            makeToast(getContext(), "PIN is required");
            otpView.setSupportBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
        }

    }

    private void makeValidation(String pin, OtpView otpView, PopupWindow popupWindow, String stringId) {
        // Only exactly six characters go on; for example "12345" gets the valid_pin toast and a
        // primary tint. With a network, the popup is dismissed and the keyboard hidden before the
        // loader shows. Then the encrypted PIN is sent with stringId as the tag.
        if (pin.length() == 6) {
            otpView.setSupportBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
            if (isNetworkConnected()) {
                otpView.setSupportBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
                popupWindow.dismiss();
                CommonUtils.hideKeyboard(getActivity());
                ((MkaamHomeActivity) getActivity()).showLoader(true);
                String encryptString = CommonUtils.encrypt(pin);
                serviceViewModel.verifyPin(encryptString, this, stringId);
            } else {
                makeToast(getContext(), getString(R.string.no_network));
            }
        } else {
            makeToast(getContext(), getString(R.string.valid_pin));
            otpView.setSupportBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
        }
    }

    @Override
    public BaseViewModel getViewModel() {
        // Also sets serviceViewModel, which makeValidation reads, so that call depends on this
        // having run. ViewModelProviders returns the same fragment-scoped instance on each call.
        serviceViewModel = ViewModelProviders.of(this).get(ServiceViewModel.class);
        return serviceViewModel;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView textView = view.findViewById(R.id.txt_tool);
        textView.setText(getString(R.string.home_service));
        view.findViewById(R.id.iv_back).setOnClickListener(this);
        view.findViewById(R.id.ll_warranty_policy).setOnClickListener(this);
        view.findViewById(R.id.ll_service).setOnClickListener(this);
        view.findViewById(R.id.ll_amc_rack_rates).setOnClickListener(this);
        // Reads the app_name preferences file directly, rather than going through
        // SharedPreferenceManager.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE);
        set = sharedPreferences.getStringSet(getString(R.string.locked_modules), null);
        modulesLocked = new ArrayList<>();
        if (set != null) {
            modulesLocked.addAll(set);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ((MkaamHomeActivity) getActivity()).showLoader(false);

    }

    @Override
    public <T> void onResponseReceived(Response<T> response, String tag) {
        if (getActivity() != null) {
            ((MkaamHomeActivity) getActivity()).showLoader(false);
            if (tag.equals(getString(R.string.warranty_policy))) {
                CommonUtils.hideKeyboard(getActivity());
                ((MkaamHomeActivity) getActivity()).addFragment(WarrantyPolicyFragment.newInstance("warranty_selection"), true, false);
            } else if (tag.equals(getString(R.string.amc_rack_rate))) {
                CommonUtils.hideKeyboard(getActivity());
                ((MkaamHomeActivity) getActivity()).addFragment(WarrantyPolicyFragment.newInstance("amc_selection"), true, true);
            } else if (tag.equals(getString(R.string.virtual_service_manager))) {
                CommonUtils.hideKeyboard(getActivity());
                getActivity().startActivity(new Intent(getActivity(), VirtualServiceManagerActivity.class));
            }
        }
    }

    @Override
    public void onErrorResponse(Throwable error, String tag) {
        if (getActivity() != null) {
            ((MkaamHomeActivity) getActivity()).showLoader(false);
            // A null message becomes empty and falls through to the generic text. The timed-out
            // check runs before the "connect" check, so a message containing both gets the
            // time-out toast.
            String message = error.getMessage() != null ? error.getMessage() : "";
            if (message.contains(getString(R.string.timed_out))) {
                makeToast(getContext(), getString(R.string.time_out));
            } else if (message.contains("connect")) {
                makeToast(getContext(), getString(R.string.error_server_unreachable));
            } else {
                makeToast(getContext(), getString(R.string.something_went_wrong));
            }
        }
    }

    @Override
    public void onFailureCase(String message, int code) {
        if (getActivity() != null) {
            ((MkaamHomeActivity) getActivity()).showLoader(false);
            makeToast(getContext(), message);
        }
    }
}
