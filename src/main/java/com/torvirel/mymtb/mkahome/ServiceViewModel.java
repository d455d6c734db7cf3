/*
 * Checks a master PIN for the customer id stored under "mka_customer_id" by posting a
 * MasterPinModel through Retrofit asynchronously. Results go to the IBaseResponse passed into each
 * call, not one held by the view model. The caller's id is used as the tag for both success and
 * transport failure, so the caller can route the result. Error bodies are reported through
 * onFailureCase with the processed message and HTTP code.
 */
package com.torvirel.mymtb.mkahome;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvirel.mymtb.MasterPinModel;
import com.torvirel.mymtb.base.BaseViewModel;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.network.ProcessErrorResponse;
import com.torvirel.mymtb.network.RetrofitHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceViewModel extends BaseViewModel {
    public ServiceViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The pin is sent as given, and ServiceFragment encrypts it before calling. An unsuccessful
     * response with a null error body reaches no callback, and the callback is invoked even if its
     * fragment has since detached.
     */
    public void verifyPin(String pin, IBaseResponse iBaseResponse, String id) {

        MasterPinModel masterPinModel = new MasterPinModel();
        masterPinModel.setMasterPin(pin);
        String mkaCustomerId = SharedPreferenceManager.instance.getStringFromPreference("mka_customer_id");


        Call<MasterPinModel> calling = RetrofitHelper.getInstance().getAPI().verifyMasterPin(mkaCustomerId, masterPinModel);
        calling.enqueue(new Callback<MasterPinModel>() {
            @Override
            public void onResponse(@NonNull Call<MasterPinModel> call, @NonNull Response<MasterPinModel> response) {
                if (response.isSuccessful()) {
                    iBaseResponse.onResponseReceived(response, id);

                } else if (response.errorBody() != null) {
                    iBaseResponse.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<MasterPinModel> call, @NonNull Throwable t) {
                iBaseResponse.onErrorResponse(t, id);
            }
        });

    }
}
