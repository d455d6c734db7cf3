/*
 * Sends an encrypted PIN change for the customer id stored under MKA_CUSTOMER_ID and passes the
 * outcome to the callback it is given.
 */
package com.torvirel.mymtb.mkahome;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvirel.mymtb.base.BaseViewModel;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.mkalogin.MKACustomerModel;
import com.torvirel.mymtb.network.ProcessErrorResponse;
import com.torvirel.mymtb.network.RetrofitHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePinViewModel extends BaseViewModel {
    public ChangePinViewModel(@NonNull Application application) {
        super(application);
    }

    public void changePin(IBaseResponse iBaseResponse, MKACustomerModel mkaCustomerModel) {
        // The customer id is read when the call is made; if it was never stored, "" is sent as is.
        RetrofitHelper.getInstance().getAPI().changePin(SharedPreferenceManager.instance.getStringFromPreference(SharedPreferenceManager.MKA_CUSTOMER_ID), mkaCustomerModel).enqueue(new Callback<MKACustomerModel>() {
            @Override
            public void onResponse(@NonNull Call<MKACustomerModel> call, @NonNull Response<MKACustomerModel> response) {
                // A successful response with a null body and no error body matches neither branch,
                // so no callback is invoked.
                if(response.isSuccessful() && response.body() != null){
                    iBaseResponse.onResponseReceived(response, "");
                }else if (response.errorBody() != null) {
                    // The error body is turned into a message by ProcessErrorResponse and passed
                    // along with the HTTP status code.
                    iBaseResponse.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()),response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<MKACustomerModel> call, @NonNull Throwable t) {
                // Transport failures such as no connection or a timeout go to onErrorResponse with
                // an empty tag.
                iBaseResponse.onErrorResponse(t, "");
            }
        });
    }
}
