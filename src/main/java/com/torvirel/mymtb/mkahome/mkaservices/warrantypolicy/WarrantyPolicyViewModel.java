/*
 * Fetches four vehicle lookup lists (vehicle types, series for an id, applications for an id, and
 * emission types) with asynchronous Retrofit calls that each return a VehicleTypeModel. Every
 * method enqueues one request and sends the outcome to the IBaseResponse it was given. A
 * successful reply with a body goes to onResponseReceived along with the caller's tag, so one
 * listener can tell the replies apart. An HTTP error body is parsed and passed to onFailureCase
 * with the status code, and a transport failure goes to onErrorResponse. No state is kept between
 * calls, so requests are independent and their replies may arrive in any order.
 */
package com.torvirel.mymtb.mkahome.mkaservices.warrantypolicy;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvirel.mymtb.base.BaseViewModel;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.network.ProcessErrorResponse;
import com.torvirel.mymtb.network.RetrofitHelper;
import com.torvirel.mymtb.network.VehicleTypeModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WarrantyPolicyViewModel extends BaseViewModel {
    public WarrantyPolicyViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Enqueues the vehicle-type request; mVal is handed back unchanged on success and on transport
     * failure so the listener can match the reply.
     */
    public void getVehicleTypes(IBaseResponse mResponse,String mVal) {
        RetrofitHelper.getInstance().getAPI().getVehicleType(true).enqueue(new Callback<VehicleTypeModel>() {
            @Override
            public void onResponse(@NonNull Call<VehicleTypeModel> call, @NonNull Response<VehicleTypeModel> response) {
                // A successful status with an empty body falls through to the error branch, so the
                // listener never receives a null body through onResponseReceived.
                if (response.isSuccessful() && response.body() != null) {
                    mResponse.onResponseReceived(response,mVal);
                } else {
                    // onFailureCase carries no tag, so a listener with several lookups in flight
                    // cannot tell from this callback alone which one failed.
                    mResponse.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<VehicleTypeModel> call, @NonNull Throwable t) {
                // Transport failures pass mVal as well, so the listener can tell which lookup
                // failed.
                mResponse.onErrorResponse(t, mVal);
            }
        });
    }

    /**
     * Requests the series for the given id; mIdentifier is echoed back only on a successful reply.
     */
    public void getVehicleSeries(String id,IBaseResponse iResponse,String mIdentifier){
        RetrofitHelper.getInstance().getAPI().getVehicleSeries(id,true).enqueue(new Callback<VehicleTypeModel>() {
            @Override
            public void onResponse(@NonNull Call<VehicleTypeModel> call, @NonNull Response<VehicleTypeModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    iResponse.onResponseReceived(response, mIdentifier);
                } else {
                    iResponse.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<VehicleTypeModel> call, @NonNull Throwable t) {
                // Unlike getVehicleTypes, a transport failure here does not pass the caller's
                // identifier back.
                iResponse.onErrorResponse(t, "");
            }
        });
    }

    /**
     * Enqueues the vehicle-application request for id and follows the same three-way routing as
     * the other lookups, echoing identifier on success only.
     */
    public void setVehicleApplication(String id, IBaseResponse iBaseResponse,String identifier) {
        RetrofitHelper.getInstance().getAPI().getVehicleApplication(id,true).enqueue(new Callback<VehicleTypeModel>() {
            @Override
            public void onResponse(@NonNull Call<VehicleTypeModel> call, @NonNull Response<VehicleTypeModel> response) {
                if(response.isSuccessful() && response.body()!=null){
                    iBaseResponse.onResponseReceived(response,identifier);
                }else {
                    iBaseResponse.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<VehicleTypeModel> call, @NonNull Throwable t) {
                iBaseResponse.onErrorResponse(t, "");
            }
        });
    }

    /**
     * The only lookup here that takes no id and no boolean argument; the request is the same on
     * every call.
     */
    public void getEmissionType(IBaseResponse iBaseResponse,String identifier) {
        RetrofitHelper.getInstance().getAPI().getEmissionList().enqueue(new Callback<VehicleTypeModel>() {
            @Override
            public void onResponse(Call<VehicleTypeModel> call, Response<VehicleTypeModel> response) {
                if(response.isSuccessful() && response.body()!=null){
                    iBaseResponse.onResponseReceived(response,identifier);
                }else {
                    iBaseResponse.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());
                }
            }

            @Override
            public void onFailure(Call<VehicleTypeModel> call, Throwable t) {
                // The caller's identifier is not forwarded on transport failure.
                iBaseResponse.onErrorResponse(t, "");
            }
        });
    }

}
