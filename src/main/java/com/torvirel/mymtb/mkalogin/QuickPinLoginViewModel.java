package com.torvirel.mymtb.mkalogin;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvirel.mymtb.base.BaseViewModel;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.login.LoginModel;
import com.torvirel.mymtb.network.ProcessErrorResponse;
import com.torvirel.mymtb.network.RetrofitHelper;
import com.torvirel.mymtb.utility.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves both QuickPinLoginActivity (no state) and QuickPinLoginFragment (the PIN login and the
 * forgot-PIN request).
 */
public class QuickPinLoginViewModel extends BaseViewModel {

    public QuickPinLoginViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Logs in with the quick-access PIN. The mobile number, MKA ID and PIN are each encrypted on
     * their own. A 2xx reply with a body is reported as "pinLogin".
     */
    public void loginWithPin(IBaseResponse listener, String mobile, String mkaID, String pin) {
        MKACustomerModel model = new MKACustomerModel();
        model.setLoggedMobile(CommonUtils.encrypt(mobile));
        model.setMkaId(CommonUtils.encrypt(mkaID));
        model.setCustomerPin(CommonUtils.encrypt(pin));
        Call<MKACustomerModel> call = RetrofitHelper.getInstance().getAPI().mkaPinLogin(model);
        call.enqueue(new Callback<MKACustomerModel>() {
            @Override
            public void onResponse(@NonNull Call<MKACustomerModel> call, @NonNull Response<MKACustomerModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    listener.onResponseReceived(response, "pinLogin");
                } else {
                    // A failed reply without an error body still reaches the listener, so the
                    // loader is always hidden.
                    listener.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<MKACustomerModel> call, @NonNull Throwable t) {
                listener.onErrorResponse(t, "pinLogin");
            }
        });
    }

    /**
     * Asks for the forgot-PIN OTP, which goes to the account's registered number. Status 200 is
     * reported as "forgotPin", the same request OTPVerifyFragment repeats for a resend.
     */
    public void sendForgetPin(IBaseResponse listener, String loggedNumber, String mkaID) {
        MKACustomerModel model = new MKACustomerModel();
        model.setLoggedMobile(CommonUtils.encrypt(loggedNumber));
        model.setMkaId(CommonUtils.encrypt(mkaID));
        RetrofitHelper.getInstance().getAPI().getForgetPin(model).enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(@NonNull Call<LoginModel> call, @NonNull Response<LoginModel> response) {
                if (response.code() == 200) {
                    listener.onResponseReceived(response, "forgotPin");
                } else {
                    listener.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<LoginModel> call, @NonNull Throwable t) {
                listener.onErrorResponse(t, "forgotPin");
            }
        });
    }
}
