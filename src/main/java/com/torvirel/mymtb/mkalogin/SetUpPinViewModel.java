/*
 * Builds and sends the set-PIN request for SetUpPinFragment. setMKAPin encrypts the mobile number,
 * customer ID, PIN and confirmation with CommonUtils.encrypt, places them in an MKACustomerModel
 * and enqueues mkaSetPin through RetrofitHelper. Each outcome reaches the caller through exactly
 * one IBaseResponse method.
 */
package com.torvirel.mymtb.mkalogin;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvirel.mymtb.base.BaseViewModel;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.network.ProcessErrorResponse;
import com.torvirel.mymtb.network.RetrofitHelper;
import com.torvirel.mymtb.utility.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetUpPinViewModel extends BaseViewModel {
    public SetUpPinViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns at once because enqueue is asynchronous. The PIN and the confirmation are each
     * encrypted and sent, so the server receives both, not just one value.
     */
    public void setMKAPin(IBaseResponse listener,String mobile,String customerID,String pin,String confirmPin)
    {
        MKACustomerModel model=new MKACustomerModel();

        String EncryptedMobile=CommonUtils.encrypt(mobile);
        String EncryptedMkaID=CommonUtils.encrypt(customerID);
        String EncryptedPin=CommonUtils.encrypt(pin);
        String EncryptedConfirmPin=CommonUtils.encrypt(confirmPin);

        model.setLoggedMobile(EncryptedMobile);
        model.setMkaId(EncryptedMkaID);
        model.setCustomerPin(EncryptedPin);
        model.setConfirmPin(EncryptedConfirmPin);
        Call<MKACustomerModel> call = RetrofitHelper.getInstance().getAPI().mkaSetPin(model);
        call.enqueue(new Callback<MKACustomerModel>() {
            @Override
            public void onResponse(@NonNull Call<MKACustomerModel> call, @NonNull Response<MKACustomerModel> response) {
                // isSuccessful covers any 2xx code; one without a body is reported as an error.
                if(response.isSuccessful() && response.body() != null) {
                    listener.onResponseReceived(response, "setMkaPin");
                }
                else if (response.errorBody() != null) {
                    String errorStr = new ProcessErrorResponse().processError(response.errorBody());
                    listener.onFailureCase(errorStr, response.code());
                }
                else {
                    // Reached by a 2xx reply with no body; the empty apiKey matches the one used
                    // in onFailure.
                    listener.onErrorResponse(new IllegalStateException("Empty response body"), "");
                }

            }

            @Override
            public void onFailure(@NonNull Call<MKACustomerModel> call, @NonNull Throwable t) {
                // Network failures, time-outs included, arrive here; the fragment checks the
                // message for "timed out" to pick its toast.
                listener.onErrorResponse(t,"");
            }
        });
    }

}
