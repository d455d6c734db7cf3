package com.torvirel.mymtb.mkahome.myfleet;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvirel.mymtb.base.BaseViewModel;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.network.ProcessErrorResponse;
import com.torvirel.mymtb.network.RetrofitHelper;
import com.torvirel.mymtb.network.VehicleTypeModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs the three filter list requests. Each result goes to the given IBaseResponse, tagged with
 * methodName so one handler can tell them apart.
 */
public class FilterViewModel extends BaseViewModel {

    /**
     * Application instance to be passed down to super class
     * @param application reference to application
     */
    public FilterViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Retrieve the vehicle type list.
     *
     * @param methodName method name returned if the call is successful
     * @param iInterface reference to interface to be notified about successful/failure responses
     */
    public void getVehicleType(String methodName, IBaseResponse iInterface) {
        RetrofitHelper.getInstance().getAPI().getVehicleType(true).enqueue(new Callback<VehicleTypeModel>() {
            @Override
            public void onResponse(Call<VehicleTypeModel> call, Response<VehicleTypeModel> response) {
                // Only a 2xx response with a non-empty list counts as success. An empty vehicle
                // list is reported as a failure, which stops the chain and shows the error screen.
                if ((response.isSuccessful() && response.body()!=null && !response.body().getData().isEmpty())) {
                    iInterface.onResponseReceived(response, methodName);
                }else if(response.code() != 200 || response.body() == null || response.body().getData().isEmpty()){
                    // The processed error body is passed in the method-name position of
                    // onFailureCase.
                    iInterface.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());
                }
            }

            @Override
            public void onFailure(Call<VehicleTypeModel> call, Throwable t) {
                // An empty name is passed, which is harmless because the fragment's error handler
                // does not read it.
                iInterface.onErrorResponse(t, "");
            }
        });
    }


    /**
     * Retrieve the labels list.
     *
     * @param methodName method name returned if the call is successful
     * @param iInterface reference to interface to be notified about successful/failure responses
     */
    public void getLabelList(String methodName, IBaseResponse iInterface) {
        // Labels are fetched for the customer id stored in preferences, newest updated first. An
        // empty list still counts as success here.
        RetrofitHelper.getInstance().getAPI().getLabelList(SharedPreferenceManager.instance.getStringFromPreference("mka_customer_id"), "updated_at DESC").enqueue(new Callback<LabelModel>() {
            @Override
            public void onResponse(Call<LabelModel> call, Response<LabelModel> response) {
                if ((response.isSuccessful() && response.body() != null)) {
                    iInterface.onResponseReceived(response, methodName);
                } else {
                    iInterface.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());
                }
            }

            @Override
            public void onFailure(Call<LabelModel> call, Throwable t) {
                iInterface.onErrorResponse(t, methodName);
            }
        });
    }

    /**
     * Retrieve the emission list.
     *
     * @param methodName method name returned if the call is successful
     * @param iInterface reference to interface to be notified about successful/failure responses
     */
    public void getEmissionList(String methodName, IBaseResponse iInterface) {
        RetrofitHelper.getInstance().getAPI().getEmissionList().enqueue(new Callback<VehicleTypeModel>() {
            @Override
            public void onResponse(Call<VehicleTypeModel> call, Response<VehicleTypeModel> response) {
                // An empty emission list counts as success. The fragment then shows its "no
                // emission type" text instead of radio buttons.
                if ((response.isSuccessful() && response.body() != null)) {
                    iInterface.onResponseReceived(response, methodName);
                } else {
                    iInterface.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());
                }
            }

            @Override
            public void onFailure(Call<VehicleTypeModel> call, Throwable t) {
                iInterface.onErrorResponse(t, methodName);
            }
        });
    }
}
