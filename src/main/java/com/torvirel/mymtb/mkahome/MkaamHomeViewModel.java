/*
 * Sends two master-PIN requests through the shared Retrofit API and reports each result to the
 * caller's IBaseResponse, tagging successes with the caller's request tag. Both methods read a
 * customer id from shared preferences at call time, but from different keys. Both return at once,
 * and the outcome arrives later in one of the three callback methods.
 */
package com.torvirel.mymtb.mkahome;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvirel.mymtb.MasterPinModel;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseViewModel;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.network.ProcessErrorResponse;
import com.torvirel.mymtb.network.RetrofitHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MkaamHomeViewModel extends BaseViewModel {

    public MkaamHomeViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * Fetches locked modules for the given PINs. A 2xx response with a body goes to
     * onResponseReceived. A non-200 response with an error body goes to onFailureCase with the
     * parsed message. Anything else, such as a 200 with no body, gets the generic
     * something-went-wrong string with the response code.
     */
    public void getLockedModules(String masterPins, IBaseResponse iBaseResponse, String requestTag) {
        retrofit2.Call<MasterPinModel> listCall = RetrofitHelper.getInstance().getAPI()
                .getMasterPinModules(masterPins, SharedPreferenceManager.instance.getStringFromPreference("customer_id"));

        listCall.enqueue(new retrofit2.Callback<MasterPinModel>() {
            @Override
            public void onResponse(@NonNull Call<MasterPinModel> call, @NonNull Response<MasterPinModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    iBaseResponse.onResponseReceived(response, requestTag);
                } else if (response.code() != 200 && response.errorBody()!=null) {
                    iBaseResponse.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());
                }else {
                    iBaseResponse.onFailureCase(getApplication()
                            .getString(R.string.something_went_wrong), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<MasterPinModel> call, @NonNull Throwable t) {
                iBaseResponse.onErrorResponse(t, requestTag);
            }
        });
    }

    /**
     * Wraps the PIN in a MasterPinModel as the request body. Any 2xx response counts as success
     * even without a body. An unsuccessful response reaches onFailureCase only when it has an
     * error body; otherwise no callback runs.
     */
    public void verifyMasterPin(String masterPincode, IBaseResponse iBaseResponse, String requestTag) {
        String customerId = SharedPreferenceManager.instance.getStringFromPreference("mka_customer_id");
        MasterPinModel masterModel = new MasterPinModel();
        masterModel.setMasterPin(masterPincode);
        Call<MasterPinModel> listCall = RetrofitHelper.getInstance().getAPI().verifyMasterPin(customerId,masterModel);
        listCall.enqueue(new Callback<MasterPinModel>() {
            @Override
            public void onResponse(@NonNull Call<MasterPinModel> call, @NonNull Response<MasterPinModel> response) {
                if (response.isSuccessful()) {
                    iBaseResponse.onResponseReceived(response, requestTag);
                } else if (response.errorBody()!=null) {
                    iBaseResponse.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());
                }
            }
            @Override
            public void onFailure(@NonNull Call<MasterPinModel> call, @NonNull Throwable t) {
                iBaseResponse.onErrorResponse(t, requestTag);
            }
        });
    }
}
