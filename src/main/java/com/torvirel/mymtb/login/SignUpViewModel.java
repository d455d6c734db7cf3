package com.torvirel.mymtb.login;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvirel.mymtb.base.BaseViewModel;
import com.torvirel.mymtb.network.ProcessErrorResponse;
import com.torvirel.mymtb.network.RetrofitHelper;
import com.torvirel.mymtb.utility.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//This ViewModel is created to send the provided mobile number to the sign-up API
public class SignUpViewModel extends BaseViewModel {

    /**
     * This is set through setInterface. Every response path below calls it without a null check.
     */
    private IBaseResponse iBase;

    public SignUpViewModel(@NonNull Application application) {
        super(application);

    }

    //API call with the encrypted mobile number
    public void verifyMobileNumber(String mobileNumber) {
        //Creating request body
        LoginModel verifyNumberModel = new LoginModel();
        // Only the encrypted form of the number goes into the request body.
        verifyNumberModel.setMobileNumber(CommonUtils.encrypt(mobileNumber));
        //Calling api
        RetrofitHelper.getInstance().getAPI().getSignUp(verifyNumberModel).enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(@NonNull Call<LoginModel> call, @NonNull Response<LoginModel> response) {
                //Request is success
                if (response.isSuccessful() && response.body() != null) {
                    // A successful call with a null body and no error body is reported
                    // through onErrorResponse.
                    iBase.onResponseReceived(response, "verifyNumber");
                } else if (response.errorBody() != null) {
                    iBase.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()),response.code());
                } else {
                    iBase.onErrorResponse(new IllegalStateException("Empty response body"), "");
                }
            }

            //Request failed
            @Override
            public void onFailure(@NonNull Call<LoginModel> call, @NonNull Throwable t) {
                // Network or parsing failures arrive here with an empty tag.
                iBase.onErrorResponse(t,"");
            }
        });
    }


    public void setInterface(IBaseResponse iBase) {
        this.iBase = iBase;
    }
}
