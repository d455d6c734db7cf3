/*
 * Sends fleet requests through the shared Retrofit API and reports each outcome to an
 * IBaseResponse that the caller passes into every call. Both methods enqueue asynchronously.
 * Retrofit then reports a 2xx response, a non-2xx response, or a network or conversion failure
 * through the matching callback method.
 */
package com.torvirel.mymtb.mkahome.myfleet;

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

public class MyFleetViewModel extends BaseViewModel {
    public MyFleetViewModel(@NonNull Application application) {
        super(application);
    }

    public void getFleetList(String id, String identifier, IBaseResponse iBaseResponse) {
        // A successful reply is tagged with the caller's identifier. A non-2xx reply reports only
        // the HTTP status message and code.
        RetrofitHelper.getInstance().getAPI().getFleetList(id).enqueue(new Callback<VehicleListModel>() {
            @Override
            public void onResponse(Call<VehicleListModel> call, Response<VehicleListModel> response) {
                if (response.isSuccessful())
                    iBaseResponse.onResponseReceived(response, identifier);
                else
                    iBaseResponse.onFailureCase(response.message(), response.code());
            }

            @Override
            public void onFailure(@NonNull Call<VehicleListModel> call, @NonNull Throwable t) {
                iBaseResponse.onErrorResponse(t, identifier);
            }
        });
    }

    public void addRegistrationNumber(String regNo, String id, IBaseResponse iBaseResponse) {
        VehicleListModel vehicleListModel = new VehicleListModel();
        // The registration number is encrypted before sending. The type field
        // "registration_number" tells the endpoint which attribute of vehicle id is being set.
        vehicleListModel.setRegNo(CommonUtils.encrypt(regNo));
        vehicleListModel.setType("registration_number");
        RetrofitHelper.getInstance().getAPI().addRegistrationNumber(id, vehicleListModel).enqueue(new Callback<VehicleListModel>() {

            @Override
            public void onResponse(@NonNull Call<VehicleListModel> call, @NonNull Response<VehicleListModel> response) {
                if (response.isSuccessful())
                    iBaseResponse.onResponseReceived(response, "addRegNo");
                else {
                    if (response.errorBody() != null)
                        iBaseResponse.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<VehicleListModel> call, @NonNull Throwable t) {
                iBaseResponse.onErrorResponse(t, id);
            }

        });
    }
}
