/*
 * Shows the OTP entry screen for several host activities and sends the entered four-character code
 * to OTPVerifyViewModel for checking. newInstance puts the number, country code, identifier, MKA
 * id and mode into static fields and into the arguments. onCreate registers this fragment as the
 * view model's response listener, restores those values after recreation and builds the display
 * number. onViewCreated chooses which views show, wires the buttons and starts a 60-second
 * countdown that unlocks resending when it ends. Verification and resending both branch on the
 * host activity's type, and results come back through the IBaseResponse callbacks, which hide that
 * host's loader and then store login data, show a popup or push SetUpPinFragment.
 */
package com.torvirel.mymtb.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.torvirel.mymtb.BR;
import com.torvirel.mymtb.OTPActivity;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseFragment;
import com.torvirel.mymtb.databinding.FragmentOtpVerifyBinding;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.mkalogin.MkaLoginActivity;
import com.torvirel.mymtb.mkalogin.QuickPinLoginActivity;
import com.torvirel.mymtb.mkalogin.SetUpPinFragment;
import com.torvirel.mymtb.utility.CommonUtils;
import com.torvirel.mymtb.utility.ShowPopUpUtil;

import retrofit2.Response;

/**********************************************************************
 * This is a fragment for Otp Verification
 ***********************************************************************/

public class OTPVerifyFragment extends BaseFragment<OTPVerifyViewModel, FragmentOtpVerifyBinding>
        implements ShowPopUpUtil.OnDialogClickListener, IBaseResponse {
    /**
     * These values are static, so every instance shares them. newInstance sets them and a later
     * call replaces them for any instance already showing. They are also kept in the arguments,
     * from which a fragment the system recreates restores them.
     */
    private static String mobileNumber;
    private static String countryCode;
    /**
     * Created in startTimer during onViewCreated. resendOtp restarts this same instance, and
     * onDetach cancels it.
     */
    private CountDownTimer countDownTimer;
    private static String mka;
    /**
     * Built once in onCreate: the full number for Guest, otherwise the number with every character
     * except the last two replaced by 'X'.
     */
    private String displayNumber;
    private static String mkaID;
    private static String identifier;
    /**
     * Assigned in onViewCreated; the text watcher, timer callbacks and click listeners all read
     * it.
     */
    FragmentOtpVerifyBinding fragmnetOtpVerifyBinding;
    /**
     * Created with this fragment as its listener, so closing the popup calls onClosePressed.
     */
    private ShowPopUpUtil showPopUpUtil;

    /******************************************
     * Create object for the class with the parameters
     *********************************************/
    public static OTPVerifyFragment newInstance(String mobID, String mobileNo, String countCode, String ID, String
            toMka) {
        // The statics are written before the instance exists, so onCreate can read them directly
        // on a first creation, when there is no saved state.
        mobileNumber = mobileNo;
        countryCode = countCode;
        identifier = ID;
        mkaID = mobID;
        mka = toMka;
        OTPVerifyFragment fragment = new OTPVerifyFragment();
        // The same five values go into the arguments so they survive when the system recreates the
        // fragment.
        Bundle args = new Bundle();
        args.putString("mobileNumber", mobileNo);
        args.putString("countryCode", countCode);
        args.putString("identifier", ID);
        args.putString("mkaID", mobID);
        args.putString("mka", toMka);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getBindingVariable() {
        return BR.otpVerifyViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_otp_verify;
    }

    @Override
    public OTPVerifyViewModel getViewModel() {
        return ViewModelProviders.of(this).get(OTPVerifyViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any request is made. The view model reports the results of
        // processEnteredOTP, resendOTP, processMkaOTP and sendForgetPin to this listener, while
        // verifyOTP receives the fragment as a parameter.
        getViewModel().setInterface(OTPVerifyFragment.this);
        // The arguments are read back only when savedInstanceState is non-null, meaning a
        // recreation. On a first creation the statics that newInstance just set are used.
        if (savedInstanceState != null && getArguments() != null) {
            mobileNumber = getArguments().getString("mobileNumber");
            countryCode = getArguments().getString("countryCode");
            identifier = getArguments().getString("identifier");
            mkaID = getArguments().getString("mkaID");
            mka = getArguments().getString("mka");
        }
        if ("Guest".equalsIgnoreCase(identifier)) { //otherwise mask the number
            displayNumber = mobileNumber;
        } else {
            // Example: "9876543210" has length 10, so indices 0 to 7 become 'X', giving
            // "XXXXXXXX10". A number of two characters or fewer is left unchanged because the loop
            // body never runs.
            char[] number = mobileNumber.toCharArray();
            for (int count = 0; count < mobileNumber.length() - 2; count++) {
                number[count] = 'X';
            }
            displayNumber = String.valueOf(number);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmnetOtpVerifyBinding = getViewDataBinding();
        // The branches are tested in order: the forgot-PIN identifier, then Guest, then a mode
        // other than "mka". When mode is "mka" and the identifier is neither of the first two,
        // none of them runs and the layout's own visibility and text stay.
        if (getString(R.string.forgot_pin_id).equalsIgnoreCase(identifier)) {
            fragmnetOtpVerifyBinding.mobNumber.setVisibility(View.INVISIBLE);
            fragmnetOtpVerifyBinding.changeNumber.setVisibility(View.GONE);
        } else if ("Guest".equalsIgnoreCase(identifier)) {
            fragmnetOtpVerifyBinding.mobNumber.setVisibility(View.VISIBLE);
            fragmnetOtpVerifyBinding.changeNumber.setVisibility(View.VISIBLE);
            fragmnetOtpVerifyBinding.otpMessage.setText(R.string.otp_message);
        } else if (!"mka".equalsIgnoreCase(mka) && !identifier.equalsIgnoreCase("Guest"))
        {
            fragmnetOtpVerifyBinding.mobNumber.setVisibility(View.INVISIBLE);
            fragmnetOtpVerifyBinding.changeNumber.setVisibility(View.GONE);
            // Only this branch puts the masked number into the message; the Guest branch uses the
            // fixed otp_message string.
            fragmnetOtpVerifyBinding.otpMessage.setText(String.format("Please enter the OTP sent to %s", displayNumber));
        }
        showPopUpUtil = new ShowPopUpUtil(this);
        // Both back and "change number" pop back to the previous screen through the host activity.
        fragmnetOtpVerifyBinding.icBack.setOnClickListener(v -> getActivity().onBackPressed());
        fragmnetOtpVerifyBinding.changeNumber.setOnClickListener(v -> getActivity().onBackPressed());
        fragmnetOtpVerifyBinding.verifyOtp.setOnClickListener(v -> validateOtp());
        // Set for every branch, even when the view is hidden: the country code, a space, then
        // displayNumber.
        fragmnetOtpVerifyBinding.mobNumber.setText(String.format("%s %s", countryCode, displayNumber));
        // A 60000 ms countdown with a tick every 1000 ms.
        startTimer(60000, 1000);
        // Applying textwatcher in order to make button enable
        fragmnetOtpVerifyBinding.verifyOtp.setClickable(false);
        fragmnetOtpVerifyBinding.otpView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // On each change the whole text length is compared with 4. At exactly 4 the button
                // turns red and clickable, and any other length returns it to the disabled shape
                // and unclickable.
                if (fragmnetOtpVerifyBinding.otpView.getText().toString().length() == 4) {
                    fragmnetOtpVerifyBinding.verifyOtp.setBackground(getResources().getDrawable(R.drawable
                            .shape_button_red));
                    fragmnetOtpVerifyBinding.verifyOtp.setClickable(true);
                } else {
                    fragmnetOtpVerifyBinding.verifyOtp.setBackground(getResources().getDrawable(R.drawable
                            .shape_button_disable));
                    fragmnetOtpVerifyBinding.verifyOtp.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onDetach() { //cancel the timer when the fragment is detached
        super.onDetach();
        // Stops further ticks and the onFinish callback from touching the binding once the
        // fragment has left its activity.
        countDownTimer.cancel();
    }

    /***************
     * For Otp validation
     ***********/
    private void validateOtp() {
        // The length is checked again here, and a missing activity gives the same error toast as a
        // wrong length.
        String message = fragmnetOtpVerifyBinding.otpView.getText().toString();
        if (message.length() != 4 || getActivity() == null) // for otp is less than 4
            Toast.makeText(getContext(), R.string.otp_error_message, Toast.LENGTH_SHORT).show();
        else
            performVerification(message);
    }

    /********
     * for timer
     *******/

    private void startTimer(long minute, long interval) {
        countDownTimer = new CountDownTimer(minute, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: with 59000 ms left, seconds is 59, so minutes is 0 and seconds is 59.
                // Each part goes through CommonUtils.checkDigit, and the two are joined with ":".
                long seconds = millisUntilFinished / 1000;
                String timeNow = CommonUtils.checkDigit((int) (seconds / 60)) + ":" + CommonUtils.checkDigit((int) (seconds % 60));
                fragmnetOtpVerifyBinding.timer.setText(timeNow);
            }

            @Override
            public void onFinish() {
                // getContext is null once the fragment is detached. In that case the resend link
                // is not unlocked.
                if (getContext() != null) {
                    fragmnetOtpVerifyBinding.timer.setVisibility(View.GONE);  //to make it not visible
                    fragmnetOtpVerifyBinding.resendCode.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                    // The resend link gets a listener only here, so it can be tapped only after
                    // the countdown ends. resendOtp removes the listener again.
                    fragmnetOtpVerifyBinding.resendCode.setOnClickListener(v -> {
                        if (isNetworkConnected()) {
                            // Clearing the field also disables the verify button through the text
                            // watcher before the new code is requested.
                            fragmnetOtpVerifyBinding.otpView.getText().clear();
                            resendOtp();
                        } else
                            Toast.makeText(getContext(), R.string.no_network, Toast.LENGTH_SHORT).show();
                    });
                    cancel();
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Make an Api Call to verify otp
     **/
    private void performVerification(String pin) {
        // The host type selects both the loader and the request. LoginActivity uses
        // processEnteredOTP, QuickPinLoginActivity and OTPActivity use verifyOTP with this
        // fragment as listener, and MkaLoginActivity uses processMkaOTP with the stored logged-in
        // number. Any other host does nothing.
        if (getActivity() instanceof LoginActivity) {
            if (isNetworkConnected()) {
                ((LoginActivity) getActivity()).progressBarHandler(true);
                getViewModel().processEnteredOTP(pin, mobileNumber);
            } else
                Toast.makeText(getContext(), R.string.no_network, Toast.LENGTH_SHORT).show();
        } else if (getActivity() instanceof QuickPinLoginActivity) {
            if (isNetworkConnected()) {
                ((QuickPinLoginActivity) getActivity()).showLoader(true);
                getViewModel().verifyOTP(pin, mobileNumber, this);
            } else
                Toast.makeText(getContext(), R.string.no_network, Toast.LENGTH_SHORT).show();
        } else if (getActivity() instanceof MkaLoginActivity) {
            if (isNetworkConnected()) {
                ((MkaLoginActivity) getActivity()).showLoader(true);
                getViewModel().processMkaOTP(pin, mobileNumber, SharedPreferenceManager.instance.
                        getStringFromPreference(getString(R.string.logged_in_number)));
            } else
                Toast.makeText(getContext(), R.string.no_network, Toast.LENGTH_SHORT).show();
        } else if (getActivity() instanceof OTPActivity) {
            if (isNetworkConnected()) {
                ((OTPActivity) getActivity()).showLoader(true);
                getViewModel().verifyOTP(pin, mobileNumber, this);
            } else
                Toast.makeText(getContext(), R.string.no_network, Toast.LENGTH_SHORT).show();
        }

    }

    /*****
     * For resending the otp
     *********/
    final void resendOtp() {
        // Restarting the same timer runs the full 60 seconds again, and the resend link stays
        // locked until onFinish fires.
        countDownTimer.start();
        fragmnetOtpVerifyBinding.timer.setVisibility(View.VISIBLE);
        fragmnetOtpVerifyBinding.resendCode.setOnClickListener(null);
        fragmnetOtpVerifyBinding.resendCode.setTextColor(getResources().getColor(R.color.text_color_light));
        // QuickPinLoginActivity and OTPActivity request a new code through sendForgetPin, using
        // the stored logged-in number. Every other host resends to mobileNumber through resendOTP.
        if (getActivity() instanceof QuickPinLoginActivity) {
            getViewModel().sendForgetPin(SharedPreferenceManager.instance.getStringFromPreference(getString(R
                    .string.logged_in_number)));
        } else if (getActivity() instanceof OTPActivity) {
            getViewModel().sendForgetPin(SharedPreferenceManager.instance.getStringFromPreference(getString(R
                    .string.logged_in_number)));
        } else {
            getViewModel().resendOTP(mobileNumber);
        }
    }

    @Override
    public void itemSelected(String item, String name, int position) {
        //not needed
    }

    /***
     * when a popup window is closed
     * @see ShowPopUpUtil
     */
    @Override
    public void onClosePressed() {
        // The popup is shown only after a successful LoginActivity verification. Closing it opens
        // MkaLoginActivity and finishes the current host.
        startActivity(new Intent(getContext(), MkaLoginActivity.class)); // starts MkaLogin Activity
        getActivity().finish();
    }

    @Override
    public void onDialogOkPressed() {
        //Not used
    }

    /**
     * A response is received after calling respective api
     *
     * @param response is the response from remote
     * @param callName is about which api
     * @see ShowPopUpUtil
     * @see BaseFragment
     */
    @Override
    public <T> void onResponseReceived(Response<T> response, String callName) {
        // Both resendOTP and sendForgetPin report under "otpresent". Testing it first keeps a
        // resend success from being handled as a verification result. The toast wording depends on
        // identifier being "forgotPin".
        if ("otpresent".equalsIgnoreCase(callName)) {//it will only be called when resend pin is called
            if ("otpresent".equalsIgnoreCase(callName)) {
                if ("forgotPin".equalsIgnoreCase(identifier))
                    makeToast(getContext(), "A new OTP resent to the registered mobile no.");
                else
                    makeToast(getContext(), "A new OTP resent to your mobile no.");
            }

        } else if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).progressBarHandler(false);
            // A successful body is a LoginModel. Its token, a guest-logged-in flag, the number and
            // the country code are stored before the success popup opens.
            if (response.isSuccessful() && response.body() != null) { //check if there is no error
                SharedPreferenceManager.instance.storeStringInPreference(getString(R.string.haptikToken),
                        ((LoginModel) response.body()).getHaptikToken());
                SharedPreferenceManager.instance.storeBooleanInPreference(getString(R.string.guest_logged_in), true);
                SharedPreferenceManager.instance.storeStringInPreference(getString(R.string.logged_in_number), mobileNumber);
                SharedPreferenceManager.instance.storeStringInPreference("country_code", countryCode);
                showPopUpUtil.showPopUPWindow(getActivity(), R.drawable.success_tick,
                        getResources().getString(R.string.success), getResources().
                                getString(R.string.otp_message_success));
            } else {
                if (response.message() != null)
                    makeToast(getContext(), response.message());
            }
        } else handelMoreResponse(response);  // other responses
    }

    /**
     * It handles the errors from different api calls
     *
     * @param error    Callback exception including status code and error message
     * @param errValue for what type of error
     */
    @Override
    public void onErrorResponse(Throwable error, String errValue) {
        // Hides whichever loader the current host type uses; the same chain is repeated in
        // onFailureCase.
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).progressBarHandler(false);
        } else if (getActivity() instanceof MkaLoginActivity) {
            ((MkaLoginActivity) getActivity()).showLoader(false);
        } else if (getActivity() instanceof QuickPinLoginActivity) {
            ((QuickPinLoginActivity) getActivity()).showLoader(false);
        } else if (getActivity() instanceof OTPActivity) {
            ((OTPActivity) getActivity()).showLoader(false);
        }
        // The toast is chosen from the exception text. A message containing "timed out" gives
        // time_out, otherwise one containing "connect" gives server-unreachable, and a null or any
        // other message gives the generic error.
        String errorMessage = error.getMessage();
        if (errorMessage != null && errorMessage.contains("timed out"))
            makeToast(getContext(), getString(R.string.time_out));
        else if (errorMessage != null && errorMessage.contains("connect"))
            makeToast(getContext(), getString(R.string.error_server_unreachable));
        else
            makeToast(getContext(), getString(R.string.something_went_wrong));
    }

    @Override
    public void onFailureCase(String message, int statusCode) {
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).progressBarHandler(false);
        } else if (getActivity() instanceof MkaLoginActivity) {
            ((MkaLoginActivity) getActivity()).showLoader(false);
        } else if (getActivity() instanceof QuickPinLoginActivity) {
            ((QuickPinLoginActivity) getActivity()).showLoader(false);
        } else if (getActivity() instanceof OTPActivity) {
            ((OTPActivity) getActivity()).showLoader(false);
        }
        // The message is the one the view model parsed from the error body with
        // ProcessErrorResponse.
        makeToast(getContext(), message);
    }

    /**
     * For the MKA, quick-PIN and OTPActivity hosts, a successful response with a body pushes
     * SetUpPinFragment with an MKA id and the raw response. MkaLoginActivity passes the mkaID
     * given to newInstance, and the other two read "MKA_ID" from preferences. Otherwise only the
     * loader is hidden.
     */
    private <T> void handelMoreResponse(Response<T> response) {
        if (getActivity() instanceof MkaLoginActivity) {
            ((MkaLoginActivity) getActivity()).showLoader(false);
            if (response.isSuccessful() && response.body() != null) {
                ((MkaLoginActivity) getActivity()).addFragment(SetUpPinFragment.newInstance(mkaID,
                        (Response) response), false,true);
            }
        } else if (getActivity() instanceof QuickPinLoginActivity) {
            ((QuickPinLoginActivity) getActivity()).showLoader(false);
            if (response.isSuccessful() && response.body() != null) {
                String mkaId = SharedPreferenceManager.instance.getStringFromPreference("MKA_ID");
                ((QuickPinLoginActivity) getActivity()).addFragment(SetUpPinFragment.newInstance(mkaId,
                        (Response) response), false, true);
            }
        } else if (getActivity() instanceof OTPActivity) {
            ((OTPActivity) getActivity()).showLoader(false);
            if (response.isSuccessful() && response.body() != null) {
                String mkaId = SharedPreferenceManager.instance.getStringFromPreference("MKA_ID");
                ((OTPActivity) getActivity()).addFragment(SetUpPinFragment.newInstance(mkaId,
                        (Response) response), false, true);
            }
        }
    }


}
