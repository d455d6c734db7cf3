/*
 * Lets the user enter an MKA ID and submit it. The ID and the stored logged-in mobile number go to
 * MkaSignUpViewModel.performMKALogin, which reports back through the IBaseResponse callbacks this
 * class implements. The submit button looks enabled and is clickable only while the field holds
 * more than one character. On a reply, redirectTo picks the next step: 1 opens
 * QuickPinLoginActivity, 2 pushes SetUpPinFragment and 3 shows an alert. For 1 and 2 the button
 * first turns green with a success text, and the step runs 400 ms later via a Handler whose
 * pending runnable onDetach removes.
 */
package com.torvirel.mymtb.mkalogin;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseFragment;
import com.torvirel.mymtb.databinding.MkaSignUpBinding;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.login.LoginModel;
import com.torvirel.mymtb.login.NeedSupportFragment;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.utility.CommonUtils;

import retrofit2.Response;

public class MkaSignUpFragment extends BaseFragment<MkaSignUpViewModel, MkaSignUpBinding> implements IBaseResponse {
    private MkaSignUpBinding mkamSignUpBinding;
    private MkaSignUpViewModel mkaSignUpViewModel;
    /**
     * Delays the step taken after a success. It is paired with runnable so that onDetach can
     * cancel exactly that delayed step.
     */
    private Handler verificationSuccessUIAnimShowHandler;
    private Runnable runnable;

    public static MkaSignUpFragment newInstance() {
        return new MkaSignUpFragment();
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mka_sign_up;
    }

    @Override
    public MkaSignUpViewModel getViewModel() {
        mkaSignUpViewModel = ViewModelProviders.of(this).get(MkaSignUpViewModel.class);
        return mkaSignUpViewModel;
    }

    @Override
    public void onViewCreated(@NonNull final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mkamSignUpBinding = getViewDataBinding();
        verificationSuccessUIAnimShowHandler = new Handler();
        mkamSignUpBinding.submit.setOnClickListener(v -> handelSuccess());
        mkamSignUpBinding.imBack.setOnClickListener(view1 -> getActivity().onBackPressed());
        mkamSignUpBinding.txNeedHelp.setOnClickListener(view1 ->
                ((MkaLoginActivity) getActivity()).addFragment(NeedSupportFragment.newInstance(), true, false));
        mkamSignUpBinding.setMkaSignUpViewModel(mkaSignUpViewModel);
        mkamSignUpBinding.txtUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: "A" (length 1) keeps the button grey and unclickable, while "AB"
                // (length 2) turns it red and clickable.
                if (mkamSignUpBinding.txtUsername.getText().length() > 1) {
                    mkamSignUpBinding.submit.setBackground(getResources().getDrawable(R.drawable.shape_button_red));
                    mkamSignUpBinding.submit.setClickable(true);
                } else {
                    mkamSignUpBinding.submit.setBackground(getResources().getDrawable(R.drawable.shape_button_disable));
                    mkamSignUpBinding.submit.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void onDetach() {
        super.onDetach();
        if (verificationSuccessUIAnimShowHandler != null) {
            verificationSuccessUIAnimShowHandler.removeCallbacks(runnable);
        }
    }

    /**
     * Callback when user clicks on the submit btn.
     */
    private void handelSuccess() {
        final String mobileNumber = mkamSignUpBinding.txtUsername.getText().toString();
        // Empty input and a detached fragment both end here with the same toast, so no request
        // goes out without an activity to show the loader on.
        if (mobileNumber.isEmpty() || getActivity() == null) {
            Toast.makeText(getContext(), "Enter a Valid MKA ID", Toast.LENGTH_SHORT).show();
        } else {
            if (isNetworkConnected()) {
                ((MkaLoginActivity) getActivity()).showLoader(true);
                // The second argument is the mobile number saved in preferences under the
                // logged_in_number string key. The view model encrypts both values before sending
                // them.
                mkaSignUpViewModel.performMKALogin(mobileNumber, SharedPreferenceManager.instance.getStringFromPreference(getString(R.string.logged_in_number)), this);
            } else {
                Toast.makeText(getContext(), R.string.no_network, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mkamSignUpBinding != null) {
            // Resets the screen each time it comes to the front, such as on return from the help
            // or set-PIN screen: the text is cleared and the button goes back to the submit text,
            // grey and unclickable. Clearing the text also fires the watcher, which sets the same
            // disabled state.
            final String txtName = getString(R.string.submit);
            mkamSignUpBinding.submit.setText(txtName);
            mkamSignUpBinding.txtUsername.getText().clear();
            mkamSignUpBinding.submit.setBackground(getResources().getDrawable(R.drawable.shape_button_disable));
            mkamSignUpBinding.submit.setClickable(false);

        }
    }

    @Override
    public <T> void onResponseReceived(final Response<T> response, final String tag) {
        // A reply that comes after the user left the screen is dropped.
        if (getActivity() == null) {
            return;
        }
        ((MkaLoginActivity) getActivity()).showLoader(false);
        // Example: redirectTo 1 or 2 shows the green success button and waits 400 ms, while 3 goes
        // straight to actionBasedOnResponse. The view model routes only non-null bodies to this
        // callback, and the cast holds because this fragment's one request returns a LoginModel.
        if (response.body() != null && ((LoginModel) response.body()).getRedirectTo() != 3) {
            mkamSignUpBinding.submit.setBackground(this.getResources().getDrawable(R.drawable.shape_button_green));
            mkamSignUpBinding.submit.setText(this.getResources().getString(R.string.verification_success));
            // Kept in a field so that onDetach can remove it if the fragment leaves within the 400
            // ms.
            runnable = () -> actionBasedOnResponse((Response<LoginModel>) response);
            verificationSuccessUIAnimShowHandler.postDelayed(runnable, 400);
        } else {
            actionBasedOnResponse((Response<LoginModel>) response);
        }
    }

    @Override
    public void onErrorResponse(final Throwable t, final String tag) {
        if (getActivity() == null) {
            return;
        }
        // Red is the enabled look, so the button invites a retry; its text is left unchanged.
        mkamSignUpBinding.submit.setBackground(getResources().getDrawable(R.drawable.shape_button_red));
        ((MkaLoginActivity) getActivity()).showLoader(false);
        //Show error message
        final String errorMessage = t.getMessage();
        // Example: null or unmatched messages give the generic error, text containing "timed out"
        // gives the timeout string, and text containing the connection_exception resource gives
        // the unreachable-server string. The timeout test runs first.
        if (errorMessage == null) {
            makeToast(getContext(), getString(R.string.something_went_wrong));
        } else if (errorMessage.contains("timed out")) {
            makeToast(getContext(), getString(R.string.time_out));
        } else if (errorMessage.contains(getString(R.string.connection_exception))) {
            makeToast(getContext(), getString(R.string.error_server_unreachable));
        } else {
            makeToast(getContext(), getString(R.string.something_went_wrong));
        }
    }

    @Override
    public void onFailureCase(final String message, final int code) {
        if (getActivity() == null) {
            return;
        }
        mkamSignUpBinding.submit.setBackground(getResources().getDrawable(R.drawable.shape_button_red));
        ((MkaLoginActivity) getActivity()).showLoader(false);
        // message is the server's error text as parsed by ProcessErrorResponse in the view model.
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs either at once or 400 ms after the reply. It stores the entered MKA ID and the
     * MKA-customer flag before branching, so every outcome leaves both in preferences. A
     * redirectTo other than 1, 2 or 3 stores only those two values and does nothing else.
     */
    private void actionBasedOnResponse(final Response<LoginModel> response) {
        ((MkaLoginActivity) getActivity()).showLoader(false);
        int redirectTo = response.body().getRedirectTo();
        SharedPreferenceManager.instance.storeStringInPreference("MKA_ID", mkamSignUpBinding.txtUsername.getText().toString().trim());
        SharedPreferenceManager.instance.storeBooleanInPreference("is_mka_customer", response.body().isMkaCustomer());
        if (redirectTo == 1 && getActivity() != null) {
            // Decrypted first, so preferences hold the readable contact.
            SharedPreferenceManager.instance.storeStringInPreference("primary_contact", CommonUtils.getDecrypteddData(response.body().getMkaCustomerModel().getPrimaryContact()));
            String userName = response.body().getMkaCustomerModel().getName();
            String userType = response.body().getMkaCustomerModel().getDelightTier();
            // Name and tier travel as the "customerName" and "customerType" extras that
            // QuickPinLoginActivity reads in onCreate.
            final Intent homeIntent = new Intent(getActivity(), QuickPinLoginActivity.class);
            homeIntent.putExtra("customerName", userName);
            homeIntent.putExtra("customerType", userType);
            startActivity(homeIntent);
        } else if (redirectTo == 2 && getActivity() != null) {
            ((MkaLoginActivity) getActivity()).addFragment(SetUpPinFragment.newInstance(mkamSignUpBinding.txtUsername.getText().toString(), response), true, true);
        } else if (response.body() != null && redirectTo == 3 && getActivity() != null) {
            // Restores the enabled look and submit text so the user can try again after dismissing
            // the alert.
            mkamSignUpBinding.submit.setBackground(getResources().getDrawable(R.drawable.shape_button_red));
            mkamSignUpBinding.submit.setText(getString(R.string.submit));
            String primaryContact = CommonUtils.getDecrypteddData(response.body().getMkaCustomerModel().getPrimaryContact());
            SharedPreferenceManager.instance.storeStringInPreference("primary_contact", primaryContact);
            new AlertDialog.Builder(getContext())
                    .setTitle("Alert!")
                    .setMessage("Please contact MKA account holder to set the PIN.")
                    .setPositiveButton("Ok", (dialog, which) -> dialog.dismiss())
                    .create()
                    .show();
        }
    }
}
