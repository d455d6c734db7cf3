/*
 * Sends the requests behind scheduling a service: the vehicle type, series and vehicle lookups,
 * the list of people to remind, and creating or editing a service. Each method enqueues one
 * asynchronous Retrofit call and reports back to the IBaseResponse it is given. The caller tells
 * results apart by the identifier string, either a fixed one ("type", "series", "vehicle",
 * "createservice") or the one the caller passed. The type, series and vehicle lookups take the
 * customer id read once into mkaId when the view model is built, while the remind-people and
 * create calls read it from preferences at call time.
 */
package com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.UdaanApp;
import com.torvirel.mymtb.base.BaseViewModel;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.mkahome.myfleet.RemindPeopleModel;
import com.torvirel.mymtb.network.ProcessErrorResponse;
import com.torvirel.mymtb.network.RetrofitHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScheduleAServiceViewModel extends BaseViewModel {
    /**
     * Read once at construction, so a later change to the stored id is not seen by the three
     * vehicle lookups.
     */
    private String mkaId = SharedPreferenceManager.instance.getStringFromPreference("mka_customer_id");

    public ScheduleAServiceViewModel(@NonNull Application application) {
        super(application);
    }

    public void getVehicleType(IBaseResponse iBaseResponse) {
        RetrofitHelper.getInstance().getAPI().getVehicleType(mkaId).enqueue(new Callback<VehicleModel>() {
            @Override
            public void onResponse(@NonNull Call<VehicleModel> call, @NonNull Response<VehicleModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // A reply counts as success only when it is 2xx and has a body.
                    iBaseResponse.onResponseReceived(response, "type");
                } else {
                    // An error is reported only when an error body exists; otherwise the caller
                    // gets no callback at all.
                    if (response.errorBody() != null) {
                        iBaseResponse.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<VehicleModel> call, @NonNull Throwable t) {
                // The identifier passed on failure is a string resource, not "type".
                iBaseResponse.onErrorResponse(t, UdaanApp.getUdaanAppInstance().getString(R.string.series_constant));
            }
        });
    }

    /**
     * Series are fetched for the type the caller chose, and getVehicle then takes both the type
     * and the series.
     */
    public void getVehicleSeries(IBaseResponse callback, String type) {
        RetrofitHelper.getInstance().getAPI().getVehicleSeries(mkaId, type).enqueue(new Callback<VehicleModel>() {
            @Override
            public void onResponse(@NonNull Call<VehicleModel> call, @NonNull Response<VehicleModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onResponseReceived(response, "series");
                } else {
                    if (response.errorBody() != null) {
                        callback.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<VehicleModel> call, @NonNull Throwable t) {
                callback.onErrorResponse(t, "series");
            }
        });
    }

    public void getVehicle(IBaseResponse baseResCallback, String type, String series) {

        RetrofitHelper.getInstance().getAPI().getVehicle(mkaId, type, series).enqueue(new Callback<VehicleModel>() {
            @Override
            public void onResponse(@NonNull Call<VehicleModel> call, @NonNull Response<VehicleModel> response) {
                if (response.isSuccessful() && response.body() != null) {

                    baseResCallback.onResponseReceived(response, "vehicle");
                } else {
                    if (response.errorBody() != null) {
                        baseResCallback.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<VehicleModel> call, @NonNull Throwable t) {
                baseResCallback.onErrorResponse(t, "vehicle");
            }
        });
    }

    public void getRemindPeopleTitle(String identifier, IBaseResponse baseResponse, String customTitle) {
        retrofit2.Call<RemindPeopleModel> remindPeopleCall = RetrofitHelper.getInstance().getAPI().getRemindPeopleType(SharedPreferenceManager.instance.getStringFromPreference("mka_customer_id"), customTitle);
        remindPeopleCall.enqueue(new Callback<RemindPeopleModel>() {
            @Override
            public void onResponse(@NonNull Call<RemindPeopleModel> call, @NonNull Response<RemindPeopleModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    baseResponse.onResponseReceived(response, identifier);
                } else {
                    // Unlike the other calls, failure here uses the HTTP status message and is
                    // reported even without an error body.
                    baseResponse.onFailureCase(response.message(), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<RemindPeopleModel> call, @NonNull Throwable t) {
                baseResponse.onErrorResponse(t, identifier);
            }
        });
    }

    public void createService(IBaseResponse iBaseResponse,ServiceDetailModel serviceDetailModel){
        RetrofitHelper.getInstance().getAPI().createService(SharedPreferenceManager.instance.getStringFromPreference("mka_customer_id"),serviceDetailModel).enqueue(new Callback<ServiceDetailModel>() {
            @Override
            public void onResponse(@NonNull Call<ServiceDetailModel> call, @NonNull Response<ServiceDetailModel> response) {
                if(response.isSuccessful() && response.body() !=null){
                    iBaseResponse.onResponseReceived(response, "createservice");
                } else {
                    if (response.errorBody() != null) {
                        iBaseResponse.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ServiceDetailModel> call, @NonNull Throwable t) {
                // The failure identifier is empty, so the caller cannot tell this failure from
                // others sent with "".
                iBaseResponse.onErrorResponse(t, "");
            }
        });
    }

    public void editService(String serviceId,IBaseResponse iBaseResponse,String identifier,ServiceDetailModel serviceDetailModel){
        RetrofitHelper.getInstance().getAPI().editService(serviceId,serviceDetailModel).enqueue(new Callback<ServiceDetailModel>() {
            @Override
            public void onResponse(@NonNull Call<ServiceDetailModel> call, @NonNull Response<ServiceDetailModel> response) {
                // Success needs only a 2xx status, so the response handed on may have a null body.
                if(response.isSuccessful()){
                    iBaseResponse.onResponseReceived(response,identifier);
                } else {
                    if (response.errorBody() != null) {
                        iBaseResponse.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ServiceDetailModel> call, @NonNull Throwable t) {
                iBaseResponse.onErrorResponse(t,identifier);
            }
        });
    }
}
