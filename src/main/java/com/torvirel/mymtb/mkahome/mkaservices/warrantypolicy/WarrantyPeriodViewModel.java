/*
 * Fetches warranty policy details for one vehicle model and warranty year through the shared
 * Retrofit API, then reports the outcome to an IBaseResponse listener. A successful, non-empty
 * list goes to onResponseReceived, tagged with the caller's identifier. Empty bodies and error
 * statuses go to onFailureCase, and transport failures go to onErrorResponse.
 */
package com.torvirel.mymtb.mkahome.mkaservices.warrantypolicy;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvirel.mymtb.base.BaseViewModel;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.network.ProcessErrorResponse;
import com.torvirel.mymtb.network.RetrofitHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WarrantyPeriodViewModel extends BaseViewModel {
    public WarrantyPeriodViewModel(@NonNull Application application) {
        super(application);
    }

    public void getWarrantyPolicyDetails(String vehicleModelId, String warrantyYearID, final IBaseResponse responseListener, final String identifier) {

        // enqueue runs the call asynchronously, so this method returns at once and the listener is
        // called later from Retrofit's callback.
        RetrofitHelper.getInstance().getAPI().getWarrantyPolicyDetail(vehicleModelId, warrantyYearID).enqueue(new Callback<List<WarrantPolicyModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<WarrantPolicyModel>> call, @NonNull Response<List<WarrantPolicyModel>> response) {

                // A missing or empty body on a successful response, even a 200 with an empty
                // list, goes to onFailureCase with its status code.
                if (response.isSuccessful() && (response.body() == null ||
                        response.body().isEmpty())) {
                    responseListener.onFailureCase("error", response.code());
                } else if (response.isSuccessful()) {
                    responseListener.onResponseReceived(response, identifier);
                } else {
                    // Non-success statuses have their error body parsed by ProcessErrorResponse,
                    // and the result is passed on with the status code.
                    if (response.code() != 200) {
                        responseListener.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<WarrantPolicyModel>> call, @NonNull Throwable t) {
                // Network and conversion exceptions arrive here with an empty identifier, not the
                // caller's identifier.
                responseListener.onErrorResponse(t, "");
            }
        });
    }
}
