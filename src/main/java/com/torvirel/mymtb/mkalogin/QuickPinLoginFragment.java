/*
 * Logs a returning MKA customer in with the PIN and offers the forgot-PIN and switch-account
 * paths. onViewCreated fills the header from the arguments or the stored preferences, wires the
 * buttons, and lets a text watcher switch the submit button on and off. loginWithPin and forgotPin
 * read the stored mobile number and MKA_ID and hand this fragment to the view model as the
 * callback. Replies come back through the IBaseResponse methods, which tell the two calls apart by
 * tag. A successful login writes the customer's tokens and profile to SharedPreferenceManager and
 * opens home; a forgot-PIN reply pushes the OTP screen.
 */
package com.torvirel.mymtb.mkalogin;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseFragment;
import com.torvirel.mymtb.databinding.FragmentQuickPinBinding;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.login.OTPVerifyFragment;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.mkahome.MkaamHomeActivity;

import retrofit2.Response;

/**
 * Login of a returning MKA customer with the 6-digit quick-access PIN. From here the customer can
 * also reset a forgotten PIN through an OTP, or switch to another MKA account.
 */
public class QuickPinLoginFragment extends BaseFragment<QuickPinLoginViewModel, FragmentQuickPinBinding>
        implements IBaseResponse {

    /**
     * newInstance writes these two keys and onViewCreated reads them back.
     */
    private static final String ARG_CUSTOMER_TYPE = "customerType";
    private static final String ARG_CUSTOMER_NAME = "customerName";
    /**
     * Both the text watcher and loginWithPin use this length, so changing it changes both checks.
     */
    private static final int PIN_LENGTH = 6;

    /**
     * Set in onViewCreated, and every helper below dereferences it, so none of them may run before
     * the view exists.
     */
    private FragmentQuickPinBinding quickPinBinding;

    /**
     * Either value may be null, for example when the token refresh opens the screen with no extras.
     * The stored customer type and name are shown then.
     */
    public static QuickPinLoginFragment newInstance(String customerType, String customerName) {
        QuickPinLoginFragment fragment = new QuickPinLoginFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CUSTOMER_TYPE, customerType);
        args.putString(ARG_CUSTOMER_NAME, customerName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_quick_pin;
    }

    @Override
    public QuickPinLoginViewModel getViewModel() {
        // There is no cached field; each call looks the view model up again, and
        // ViewModelProviders returns the same instance for this fragment each time.
        return ViewModelProviders.of(this).get(QuickPinLoginViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        quickPinBinding = getViewDataBinding();

        String customerType = null, customerName = null;
        if (getArguments() != null) {
            customerType = getArguments().getString(ARG_CUSTOMER_TYPE);
            customerName = getArguments().getString(ARG_CUSTOMER_NAME);
        }
        // TextUtils.isEmpty treats null and "" alike, so a missing argument and an empty one both
        // fall back to the stored value.
        if (TextUtils.isEmpty(customerType)) {
            customerType = SharedPreferenceManager.instance.getStringFromPreference(getString(R.string.mka_customer_type));
        }
        if (TextUtils.isEmpty(customerName)) {
            customerName = SharedPreferenceManager.instance.getStringFromPreference(getString(R.string.mka_customer_name));
        }
        setUpCustomer(customerType, customerName);

        quickPinBinding.imBack.setOnClickListener(view1 -> getActivity().onBackPressed());
        quickPinBinding.switchaccountLyt.setOnClickListener(view1 -> switchAccount());
        quickPinBinding.forgotPin.setOnClickListener(view1 -> forgotPin());
        // The button starts inert: with no click listener, a tap before six digits are typed does
        // nothing.
        setSubmitEnabled(false);
        // Submit becomes active only while exactly 6 digits are entered.
        quickPinBinding.pin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This reads the field's current text rather than s. Typing the sixth digit
                // enables submit; deleting one or typing a seventh disables it again.
                setSubmitEnabled(quickPinBinding.pin.getText().toString().length() == PIN_LENGTH);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * "Normal" customers (and an unknown type) get no type label and no badge, as on the PIN setup
     * screen.
     */
    private void setUpCustomer(String customerType, String customerName) {
        quickPinBinding.customerName.setText(customerName);
        // "Normal" is matched case-sensitively, while setUpBatch matches the tier names ignoring
        // case.
        if (TextUtils.isEmpty(customerType) || "Normal".equals(customerType)) {
            quickPinBinding.customerType.setVisibility(View.GONE);
            quickPinBinding.batch.setVisibility(View.GONE);
        } else {
            quickPinBinding.customerType.setText(customerType);
            setUpBatch(customerType);
        }
    }

    private void setUpBatch(String batchType) {
        // A tier that matches none of the four names leaves batch and batchView as the layout
        // draws them, while the type label is still shown.
        if ("classic".equalsIgnoreCase(batchType)) {
            quickPinBinding.batch.setImageDrawable(getResources().getDrawable(R.drawable.ic_classic));
            quickPinBinding.batchView.setBackgroundColor(getResources().getColor(R.color.classic));
        } else if ("royal".equalsIgnoreCase(batchType)) {
            quickPinBinding.batch.setImageDrawable(getResources().getDrawable(R.drawable.ic_batch_royal));
            quickPinBinding.batchView.setBackgroundColor(getResources().getColor(R.color.batch_royal));
        } else if ("superior".equalsIgnoreCase(batchType)) {
            quickPinBinding.batch.setImageDrawable(getResources().getDrawable(R.drawable.ic_superior));
            quickPinBinding.batchView.setBackgroundColor(getResources().getColor(R.color.superior));
        } else if ("elite".equalsIgnoreCase(batchType)) {
            quickPinBinding.batch.setImageDrawable(getResources().getDrawable(R.drawable.ic_elite));
            quickPinBinding.batchView.setBackgroundColor(getResources().getColor(R.color.elite));
        }
    }

    private void setSubmitEnabled(boolean enabled) {
        if (enabled) {
            quickPinBinding.submit.setBackground(getResources().getDrawable(R.drawable.shape_button_red));
            // While six digits stay entered, the listener is set again on each text change.
            // Clearing it in the else branch is what makes the button ignore taps.
            quickPinBinding.submit.setOnClickListener(v -> loginWithPin());
        } else {
            quickPinBinding.submit.setBackground(getResources().getDrawable(R.drawable.shape_button_disable));
            quickPinBinding.submit.setOnClickListener(null);
        }
    }

    private void showLoader(boolean showLoader) {
        quickPinBinding.loaderView.setVisibility(showLoader ? View.VISIBLE : View.GONE);
    }

    private void loginWithPin() {
        String pin = quickPinBinding.pin.getText().toString();
        // Any other length shows valid_pin and sends nothing.
        if (pin.length() != PIN_LENGTH) {
            Toast.makeText(getContext(), R.string.valid_pin, Toast.LENGTH_SHORT).show();
        } else if (isNetworkConnected()) {
            // Every response callback below hides the loader again.
            showLoader(true);
            String loginMobile = SharedPreferenceManager.instance.getStringFromPreference(getString(R.string.logged_in_number));
            // Read under a literal key; forgotPin and the forgot-PIN reply read the same key, so
            // all three must agree.
            String mkaID = SharedPreferenceManager.instance.getStringFromPreference("MKA_ID");
            // The reply arrives in onResponseReceived tagged "pinLogin", or in onErrorResponse or
            // onFailureCase.
            getViewModel().loginWithPin(this, loginMobile, mkaID, pin);
        } else {
            Toast.makeText(getContext(), R.string.no_network, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks for the OTP first; the OTP screen opens once the request is accepted.
     */
    private void forgotPin() {
        if (isNetworkConnected()) {
            showLoader(true);
            String loginMobile = SharedPreferenceManager.instance.getStringFromPreference(getString(R.string.logged_in_number));
            String mkaID = SharedPreferenceManager.instance.getStringFromPreference("MKA_ID");
            getViewModel().sendForgetPin(this, loginMobile, mkaID);
        } else {
            Toast.makeText(getContext(), R.string.no_network, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Back to the MKA ID entry. CLEAR_TOP returns to the MkaLoginActivity underneath when there is
     * one; after a token refresh there is none, and a new one is started.
     */
    private void switchAccount() {
        Intent intent = new Intent(getContext(), MkaLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Finishing this activity keeps the PIN screen off the back stack once the ID entry is
        // shown.
        getActivity().finish();
    }

    @Override
    public <T> void onResponseReceived(Response<T> response, String tag) {
        // The reply can arrive after the fragment has left its activity; without this guard,
        // getString and the activity cast below would fail.
        if (getActivity() == null) {
            return;
        }
        showLoader(false);
        if ("pinLogin".equals(tag)) {
            // This relies on the body being a non-null MKACustomerModel, as
            // storeCustomerInformation calls getters on it directly.
            storeCustomerInformation((MKACustomerModel) response.body());
            // Home replaces the whole login task.
            startActivity(new Intent(getContext(), MkaamHomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            getActivity().finish();
        } else if ("forgotPin".equals(tag)) {
            // The OTP goes to the account's registered number, stored as primary_contact at MKA
            // login. The OTP screen hides the number; a resend there repeats the forgot-PIN request.
            String mkaID = SharedPreferenceManager.instance.getStringFromPreference("MKA_ID");
            // Example: primary_contact stored as empty makes the OTP go to logged_in_number, the
            // number this screen logs in with.
            String otpNumber = SharedPreferenceManager.instance.getStringFromPreference("primary_contact");
            if (TextUtils.isEmpty(otpNumber)) {
                otpNumber = SharedPreferenceManager.instance.getStringFromPreference(getString(R.string.logged_in_number));
            }
            // The country code is passed on as stored, together with the forgot_pin_id flow marker
            // and "mka".
            String countryCode = SharedPreferenceManager.instance.getStringFromPreference("country_code");
            ((QuickPinLoginActivity) getActivity()).addFragment(OTPVerifyFragment.newInstance(mkaID, otpNumber,
                    countryCode, getString(R.string.forgot_pin_id), "mka"), true, true);
        }
    }

    @Override
    public void onErrorResponse(Throwable error, String tag) {
        if (getActivity() == null) {
            return;
        }
        showLoader(false);
        // getMessage may return null, hence the guard on each check. The checks run in order, so a
        // message containing both "timed out" and "connect" shows time_out. A message containing
        // neither falls to something_went_wrong.
        String errorMessage = error.getMessage();
        if (errorMessage != null && errorMessage.contains("timed out")) {
            makeToast(getContext(), getString(R.string.time_out));
        } else if (errorMessage != null && errorMessage.contains("connect")) {
            makeToast(getContext(), getString(R.string.error_server_unreachable));
        } else {
            makeToast(getContext(), getString(R.string.something_went_wrong));
        }
    }

    /**
     * Shows the server's message. A refused PIN is cleared so it can be typed again.
     */
    @Override
    public void onFailureCase(String message, int code) {
        if (getActivity() == null) {
            return;
        }
        showLoader(false);
        // The field is cleared for either tag, so a failed forgot-PIN request also empties the
        // PIN. Clearing it disables submit through the watcher.
        quickPinBinding.pin.getText().clear();
        makeToast(getContext(), message);
    }

    /**
     * Stores what SetUpPinFragment stores after setting the PIN, so home and the token refresh
     * find the same keys.
     */
    private void storeCustomerInformation(MKACustomerModel customer) {
        // token and refresh_token use literal keys; the other entries use keys from string
        // resources.
        SharedPreferenceManager.instance.storeStringInPreference("token", customer.getToken());
        SharedPreferenceManager.instance.storeStringInPreference("refresh_token", customer.getRefreshToken());
        SharedPreferenceManager.instance.storeStringInPreference(getString(R.string.haptikToken), customer.getHaptikToken());
        SharedPreferenceManager.instance.storeStringInPreference("city", customer.getCity());
        SharedPreferenceManager.instance.storeStringInPreference("image_base_url", customer.getImageBaseURL());
        // The delight tier is stored as the customer type, which onViewCreated reads back when the
        // screen opens without a type argument.
        SharedPreferenceManager.instance.storeStringInPreference(getString(R.string.mka_customer_type), customer.getDelightTier());
        SharedPreferenceManager.instance.storeStringInPreference(getString(R.string.mka_customer_name), customer.getName());
        SharedPreferenceManager.instance.storeStringInPreference("mka_customer_id", customer.getId());
        // The logged-in flag is written last, after all the values it vouches for.
        SharedPreferenceManager.instance.storeBooleanInPreference(getString(R.string.mka_logged_in), true);
    }
}
