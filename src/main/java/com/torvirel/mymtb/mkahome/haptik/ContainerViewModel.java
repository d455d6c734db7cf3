/*
 * Sends a master PIN check to the server for the customer whose id is stored in shared
 * preferences. It reports the result to whichever listener setInterface last set. Every callback
 * path checks that listener for null, so after removeInterface a late result is dropped.
 */
package com.torvirel.mymtb.mkahome.haptik;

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

public class ContainerViewModel extends BaseViewModel {


    /**
     * The caller's identifier is passed back to this listener on success and on network failure,
     * but not in the error-body case.
     */
    private IBaseResponse iBaseResponse;

    public ContainerViewModel(@NonNull Application application) {
        super(application);
    }

    public void verifyMasterPin(String masterPin, String identifier) {
        // The customer id is read from the "mka_customer_id" preference rather than passed in, so
        // the request uses whichever customer was last stored there.
        String selectedCustomerId = SharedPreferenceManager.instance.getStringFromPreference("mka_customer_id");
        MasterPinModel masterPinModel = new MasterPinModel();
        masterPinModel.setMasterPin(masterPin);


        RetrofitHelper.getInstance().getAPI().verifyMasterPin(selectedCustomerId, masterPinModel).enqueue(new Callback<MasterPinModel>() {
            @Override
            public void onResponse(@NonNull Call<MasterPinModel> call, @NonNull Response<MasterPinModel> response) {
                // A successful status hands over the raw response. Otherwise the error body is
                // parsed and sent along with the HTTP status code. A failed status with no error
                // body reaches no callback at all.
                if (response.isSuccessful() && iBaseResponse != null) {
                    iBaseResponse.onResponseReceived(response, identifier);
                } else if(response.errorBody() != null && iBaseResponse != null) {
                    ProcessErrorResponse processErrorResponse = new ProcessErrorResponse();
                    iBaseResponse.onFailureCase(processErrorResponse.processError(response.errorBody()), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<MasterPinModel> call, @NonNull Throwable t) {
                if (iBaseResponse != null) {
                    iBaseResponse.onErrorResponse(t, identifier);
                }
            }
        });
    }

    public void setInterface(IBaseResponse iBaseResponse) {
        this.iBaseResponse = iBaseResponse;
    }

    public void removeInterface() {
        this.iBaseResponse = null;
    }

}
