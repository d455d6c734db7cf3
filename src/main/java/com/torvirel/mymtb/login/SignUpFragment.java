/*
 * Collects a dialing code and mobile number, validates them, and sends the number to the sign-up
 * call through SignUpViewModel, then opens OTPVerifyFragment when a body comes back. In onCreate
 * the fragment registers itself as the view model's callback and starts fetching a Firebase
 * instance token into the "fcm_token" preference. The Next button calls the API only once that
 * preference is non-empty; otherwise it starts another fetch. The dialing code arrives from
 * CountryListActivity through onActivityResult. The number and code captured on Next are the ones
 * passed on to the OTP screen when the response arrives.
 */
package com.torvirel.mymtb.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.google.firebase.iid.FirebaseInstanceId;
import com.torvirel.mymtb.BR;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseFragment;
import com.torvirel.mymtb.country.CountryListActivity;
import com.torvirel.mymtb.databinding.FragmentSignUpBinding;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.utility.CommonUtils;

import retrofit2.Response;

//This fragment is created to retrieve the mobile number from user & redirect to OTPVerifyFragment
public class SignUpFragment extends BaseFragment<SignUpViewModel, FragmentSignUpBinding> implements IBaseResponse {

    private SignUpViewModel mSignUpViewModel;
    private FragmentSignUpBinding fragmentSignUpBinding;
    /**
     * Set on each Next tap and read later in onResponseReceived, so the OTP screen gets the values
     * from the latest tap, not whatever the fields hold when the response lands.
     */
    private String mCountryCode,mobNumber;

    public static SignUpFragment newInstance() {
        return new SignUpFragment();
    }

    @Override
    public int getBindingVariable() {
        return BR.signUpViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sign_up;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mSignUpViewModel is assigned only inside getViewModel, so this line relies on
        // getViewModel having run before this point.
        mSignUpViewModel.setInterface(this);
        getFCMToken();
    }

    @Override
    public SignUpViewModel getViewModel() {
        // ViewModelProviders scopes the view model to this fragment, so repeated calls return the
        // same instance and the callback set in onCreate stays attached.
        mSignUpViewModel = ViewModelProviders.of(this).get(SignUpViewModel.class);
        return mSignUpViewModel;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentSignUpBinding = getViewDataBinding();
        fragmentSignUpBinding.pinCode.setOnClickListener(v -> {
            // Clearing focusability lets the code field act as a button; its text changes only
            // through the country list result.
            fragmentSignUpBinding.pinCode.setFocusable(false);
            CommonUtils.hideKeyboard(getActivity());
            // onActivityResult ignores this request code 101 and checks only the result code 100.
            startActivityForResult(new Intent(getContext(), CountryListActivity.class), 101);
        });

        fragmentSignUpBinding.next.setOnClickListener(v -> {
            mCountryCode = fragmentSignUpBinding.pinCode.getText().toString();
            mobNumber = fragmentSignUpBinding.mobNum.getText().toString();
            // Only the number is checked for emptiness; the code field goes straight to
            // isValidPhoneNumber together with the number.
            if (fragmentSignUpBinding.mobNum.getText().toString().isEmpty()) {
                Toast.makeText(getContext(), R.string.no_number_error, Toast.LENGTH_SHORT).show();
            } else {
                if(CommonUtils.isValidPhoneNumber(fragmentSignUpBinding.pinCode.getText().toString(), fragmentSignUpBinding.mobNum.getText().toString())){
                    if (isNetworkConnected()) {
                        // The preference read returns "" when no token is saved, so a missing
                        // token leads to a new fetch instead of the call, and the user has to tap
                        // Next again after it is stored.
                        if (!SharedPreferenceManager.instance.getStringFromPreference("fcm_token").isEmpty()) {
                            ((LoginActivity) getActivity()).progressBarHandler(true);
                            // Only the number goes to the API; the code is kept for the OTP
                            // screen. The progress bar shown above is hidden by whichever of the
                            // three callbacks runs.
                            mSignUpViewModel.verifyMobileNumber(fragmentSignUpBinding.mobNum.getText().toString());
                        } else {
                            getFCMToken();
                        }
                    } else {
                        makeToast(getContext(), getString(R.string.no_network));
                    }
                }else{
                    makeToast(getContext(),getString(R.string.mobile_num_error_message));
                }
            }
        });

        fragmentSignUpBinding.termsCond.setOnClickListener(v -> {
            CommonUtils.openWebView("terms_condition", "Terms and Conditions", getActivity(), "terms_condition", "true");
        });
        fragmentSignUpBinding.privacyPol.setOnClickListener(v -> {
            CommonUtils.openWebView("privacy_policy", "Privacy Policy", getActivity(), "privacy_policy", "true");
        });

        fragmentSignUpBinding.icBack.setOnClickListener(v -> {
            getActivity().finish();
        });

    }

    private void getFCMToken() {
        // When offline or detached nothing is fetched or stored, and no message is shown.
        if (isNetworkConnected() && getActivity() != null) {
            ((LoginActivity) getActivity()).progressBarHandler(true);
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener(task -> {
                        // On failure only the progress bar is hidden and nothing is stored, so the
                        // next Next tap starts another fetch.
                        if (task.isComplete() && !task.isSuccessful()) {
                            if (getActivity() != null) ((LoginActivity) getActivity()).progressBarHandler(false);
                        } else if (task.isComplete() && task.isSuccessful() && task.getResult() != null) {
                            if (getActivity() != null) ((LoginActivity) getActivity()).progressBarHandler(false);
                            String token = task.getResult().getToken();
                            // Written under the same "fcm_token" key that the Next handler checks.
                            SharedPreferenceManager.instance.storeStringInPreference("fcm_token", token);

                        }
                    });
        }
    }

    //Method called on Activity result of the country list page
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent dialerCode) {
        super.onActivityResult(requestCode, resultCode, dialerCode);
        // Only result code 100 is read, taking the "dialerCode" extra; any other result, such as
        // backing out of the list, leaves the field unchanged.
        if (resultCode == 100) {
            String phoneCodeValue = dialerCode.getStringExtra("dialerCode");
            fragmentSignUpBinding.pinCode.setText(phoneCodeValue);
        }
    }

    //handles on success scenario
    @Override
    public <T> void onResponseReceived(Response<T> response, String tag) {
        if (getActivity() != null) {
            ((LoginActivity) getActivity()).progressBarHandler(false);
            if (response.isSuccessful() && response.body() != null && getActivity() != null) {
                // The body is cast to LoginModel, and its id becomes the stored customer_id.
                SharedPreferenceManager.instance.storeStringInPreference("customer_id", ((LoginModel) response.body()).getId());
                String isMkaAmCustomer = "";
                // The flag is "mka" for an MKA customer and empty otherwise. It is passed to
                // OTPVerifyFragment with the captured number and code and the "Guest" value.
                if (((LoginModel) response.body()).isMkaCustomer()) {
                    isMkaAmCustomer = "mka";
                } else {
                    isMkaAmCustomer = "";
                }
                ((LoginActivity) getActivity()).addFragment(OTPVerifyFragment.newInstance("", mobNumber, mCountryCode, "Guest",isMkaAmCustomer), true, true);
                // Clearing the number after navigating means returning here shows an empty number,
                // while the chosen code stays.
                fragmentSignUpBinding.mobNum.getText().clear();
            }
        }
    }

    //handles on error scenario
    @Override
    public void onErrorResponse(Throwable t, String tag) {
        if (getActivity() != null) {
            ((LoginActivity) getActivity()).progressBarHandler(false);
            // The exception text is compared with string resources, with the timed-out check
            // first, then the connection check, and a generic message otherwise.
            if (t.getMessage() != null && t.getMessage().contains(getString(R.string.timed_out))) {
                makeToast(getContext(), getString(R.string.time_out));
            } else if (t.getMessage() != null && t.getMessage().contains(getString(R.string.connection_exception))) {
                makeToast(getContext(), getString(R.string.error_server_unreachable));
            } else {
                makeToast(getContext(), getString(R.string.something_went_wrong));
            }
        }
    }

    //handles on failure scenario
    @Override
    public void onFailureCase(String error, int code) {
        // The text parsed from the server's error body is shown as is, and the HTTP code is
        // ignored.
        if (getActivity() != null) {
            ((LoginActivity) getActivity()).progressBarHandler(false);
            makeToast(getContext(), error);
        }
    }
}
