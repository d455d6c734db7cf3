/*
 * Builds the request models for the OTP screens, passes the OTP or PIN and the phone numbers
 * through CommonUtils.encrypt, and sends them through the shared Retrofit API. Each call is
 * asynchronous. Its callback reports success with a call name, an error response with a body as
 * onFailureCase carrying the parsed message and status code, and a transport failure as
 * onErrorResponse with an empty name. Most methods report to the listener stored by setInterface,
 * so that must be set before they run; verifyOTP reports to the listener passed to it instead.
 */
package com.torvirel.mymtb.login;

import android.app.Application;
import android.os.Build;

import androidx.annotation.NonNull;

import com.torvirel.mymtb.base.BaseViewModel;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.mkalogin.MKACustomerModel;
import com.torvirel.mymtb.network.ProcessErrorResponse;
import com.torvirel.mymtb.network.RetrofitHelper;
import com.torvirel.mymtb.utility.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*************************************************************************************************
 *  This class extends the base view model and is used to access the below mentioned call types
 *  1. Process an entered OTP
 *  2. Process resend OTP
 *******************************************************************************************/

public class OTPVerifyViewModel extends BaseViewModel {
    /**
     * Set through setInterface and read in every callback except verifyOTP's.
     */
    private IBaseResponse iResponse;

    public OTPVerifyViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * This call will validate the otp entered
     */
    public void processEnteredOTP(String pin, String enteredNumber) {
        // Besides the encrypted OTP and number, the model carries the device type "android", the
        // device brand, the SDK level as a string and the "fcm_token" value from preferences.
        LoginModel loginModel = new LoginModel();
        String encryptedPin = CommonUtils.encrypt(pin);
        String encryptedMobileNumber = CommonUtils.encrypt(enteredNumber);
        loginModel.setOtp(encryptedPin);
        loginModel.setMobileNumber(encryptedMobileNumber);
        loginModel.setDeviceType("android");
        loginModel.setDeviceModel(Build.BRAND);
        loginModel.setDeviceOS(String.valueOf(Build.VERSION.SDK_INT));
        loginModel.setDeviceToken(SharedPreferenceManager.instance.getStringFromPreference("fcm_token"));
        RetrofitHelper.getInstance().getAPI().getOTPVerified(loginModel)
                .enqueue(new Callback<LoginModel>() {
                    @Override
                    public void onResponse(@NonNull Call<LoginModel> call, @NonNull Response<LoginModel> response) {
                        // Only status 200 counts as success. Any other status reaches the listener
                        // only if it has an error body.
                        if (response.code() == 200) {
                            iResponse.onResponseReceived(response, "enteredOtp");
                        } else if (response.errorBody() != null) {
                            iResponse.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()),
                                    response.code());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<LoginModel> call, @NonNull Throwable t) {
                        iResponse.onErrorResponse(t, "");
                    }
                });
    }

    /**
     * This call will send otp to the mobile number for verification
     */
    public void resendOTP(String number) {
        LoginModel loginModel = new LoginModel();
        String encryptedMobileNumber = CommonUtils.encrypt(number);
        loginModel.setMobileNumber(encryptedMobileNumber);
        // The resend uses the sign-up call. Status 200 is reported as "otpresent", which the
        // fragment turns into a toast. Any other status with an error body becomes onFailureCase.
        RetrofitHelper.getInstance().getAPI().getSignUp(loginModel)
                .enqueue(new Callback<LoginModel>() {
                    @Override
                    public void onResponse(@NonNull Call<LoginModel> call, @NonNull Response<LoginModel> response) {
                        if (response.code() == 200)
                            iResponse.onResponseReceived(response, "otpresent");
                        else if (response.errorBody() != null)
                            iResponse.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()),
                                    response.code());
                    }

                    @Override
                    public void onFailure(@NonNull Call<LoginModel> call, @NonNull Throwable t) {
                        iResponse.onErrorResponse(t, "");
                    }
                });
    }

    /**
     * Set the interface derived from base class as {@link IBaseResponse}
     */
    public void setInterface(IBaseResponse iResponse) {
        this.iResponse = iResponse;
    }

    /**
     * This method is used to process the otp in case of MKA Login
     */
    public void processMkaOTP(String pin, String mobileNumber, String loggedNumber) {
        // Three values are encrypted separately: the OTP, the customer's mobile number and the
        // logged-in number.
        MKACustomerModel model = new MKACustomerModel();
        String encryptedPin = CommonUtils.encrypt(pin);
        String enryptedPhone = CommonUtils.encrypt(mobileNumber);
        String loggedInMobile = CommonUtils.encrypt(loggedNumber);
        model.setMkaOtp(encryptedPin);
        model.setMkaCustomerMobile(enryptedPhone);
        model.setLoggedMobile(loggedInMobile);
        RetrofitHelper.getInstance().getAPI().mkaOTPVerification(model).
                enqueue(new Callback<LoginModel>() {
                    @Override
                    public void onResponse(@NonNull Call<LoginModel> call, @NonNull Response<LoginModel> response) {
                        // Status 200 or a missing error body enters the first branch, but the
                        // listener hears about it only when the response is successful with a
                        // body. A successful response with an empty body reports nothing.
                        if (response.code() == 200 || response.errorBody() == null) {
                            if (response.isSuccessful() && response.body() != null) {
                                iResponse.onResponseReceived(response, "mkaOtp");
                            }
                        } else {
                            iResponse.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()),
                                    response.code());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<LoginModel> call, @NonNull Throwable t) {
                        iResponse.onErrorResponse(t, "");
                    }
                });
    }

    /**
     * This call will validate the otp entered by user
     */
    public void verifyOTP(String otp, String mkaNumber, IBaseResponse iResponse) {
        // The iResponse parameter shadows the field, so this call's callbacks report to the
        // listener passed in, not to the one from setInterface.
        LoginModel loginModel = new LoginModel();
        String encryptedOTP = CommonUtils.encrypt(otp);
        String encryptedNumber = CommonUtils.encrypt(mkaNumber);
        loginModel.setOtp(encryptedOTP);
        loginModel.setMkaCustomerMobileNumber(encryptedNumber);
        RetrofitHelper.getInstance().getAPI().verifyOtp(loginModel).enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(@NonNull Call<LoginModel> call, @NonNull Response<LoginModel> response) {
                // Success here means any successful status with a body. The failure branch needs a
                // status other than 200 that also has an error body.
                if (response.isSuccessful() && response.body() != null) {
                    iResponse.onResponseReceived(response, "verifyOtp");
                } else if (response.code() != 200 && response.errorBody() != null) {
                    iResponse.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()),
                            response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<LoginModel> call, @NonNull Throwable t) {
                iResponse.onErrorResponse(t, "");
            }
        });
    }

    /************
     * This call for get OtpCode
     ***************/
    public void sendForgetPin(String loggedNumber) {
        MKACustomerModel model = new MKACustomerModel();
        String encryptedLoggednumber = CommonUtils.encrypt(loggedNumber);
        // The MKA id is read from preferences and encrypted alongside the logged-in number.
        String encryptedMkaID = CommonUtils.encrypt(SharedPreferenceManager.instance.getStringFromPreference("MKA_ID"));
        model.setLoggedMobile(encryptedLoggednumber);
        model.setMkaId(encryptedMkaID);
        RetrofitHelper.getInstance().getAPI().getForgetPin(model).enqueue(
                new Callback<LoginModel>() {
                    @Override
                    public void onResponse(@NonNull Call<LoginModel> call, @NonNull Response<LoginModel> response) {
                        // Status 200 is reported under the same "otpresent" name as resendOTP, so
                        // the fragment handles both the same way. Any other status with an error
                        // body becomes onFailureCase.
                        if (response.code() == 200) {
                            iResponse.onResponseReceived(response, "otpresent");
                        } else if (response.errorBody() != null) {
                            iResponse.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()),
                                    response.code());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<LoginModel> call, @NonNull Throwable t) {
                        iResponse.onErrorResponse(t, "");
                    }
                });
    }
}
