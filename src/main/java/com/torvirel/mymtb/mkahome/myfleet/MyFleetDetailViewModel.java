/*
 * Wraps two Retrofit calls for the fleet detail screen and reports each outcome through the
 * caller's IBaseResponse with the given request id. getVehicleModel fetches a vehicle's detail. It
 * publishes a non-null body to the LiveData from vehicleList before notifying the caller, and
 * passes other replies to onFailureCase with the HTTP code. verifyPin sends the encrypted master
 * PIN for the customer id kept in preferences. updateData, called from the fragment's LiveData
 * observer, mirrors the detail into an ObservableField.
 */
package com.torvirel.mymtb.mkahome.myfleet;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.torvirel.mymtb.MasterPinModel;
import com.torvirel.mymtb.base.BaseViewModel;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.network.ProcessErrorResponse;
import com.torvirel.mymtb.network.RetrofitHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.internal.EverythingIsNonNull;

public class MyFleetDetailViewModel extends BaseViewModel {
    /**
     * Written only through updateData and read through getVehicleData.
     */
    private ObservableField<VehicleDetail> detailObservableField = new ObservableField<>();
    private MutableLiveData<VehicleDetail> mutableLiveData = new MutableLiveData<>();

    public MyFleetDetailViewModel(@NonNull Application application) {
        super(application);
    }

    public void getVehicleModel(String requestId, IBaseResponse iBaseResponse, String vehicleId) {
        Call<VehicleDetail> call = RetrofitHelper.getInstance().getAPI().getVehicleDetail(vehicleId);
        call.enqueue(new Callback<VehicleDetail>() {
            @Override
            public void onResponse(@NonNull Call<VehicleDetail> call, @NonNull Response<VehicleDetail> response) {
                // A success status with an empty body is treated as a failure and carries the
                // response's code.
                if (response.isSuccessful() && response.body() != null) {
                    // setValue notifies observers at once, so the fragment's observer already
                    // holds the record when onResponseReceived runs. Retrofit's enqueue callbacks
                    // run on the Android main thread, which setValue requires.
                    mutableLiveData.setValue(response.body());
                    iBaseResponse.onResponseReceived(response, requestId);
                } else {
                    ProcessErrorResponse processErrorResponse = new ProcessErrorResponse();
                    iBaseResponse.onFailureCase(processErrorResponse.processError(response.errorBody()), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<VehicleDetail> call, @NonNull Throwable t) {
                iBaseResponse.onErrorResponse(t, requestId);
            }
        });
    }

    public void verifyPin(String response, IBaseResponse iBaseResponse, String requestId) {
        // The customer id comes from the "mka_customer_id" preference and goes into the request
        // path; the PIN travels in the body.
        String customerId = SharedPreferenceManager.instance.getStringFromPreference("mka_customer_id");
        MasterPinModel model =new MasterPinModel();
        model.setMasterPin(response);

        Call<MasterPinModel> masterPinModelCall = RetrofitHelper.getInstance().getAPI().verifyMasterPin(customerId, model);
        masterPinModelCall.enqueue(new Callback<MasterPinModel>() {
            @Override
            @EverythingIsNonNull
            public void onResponse(Call<MasterPinModel> call, Response<MasterPinModel> response) {
                // A success is passed on without reading the body.
                if (response.isSuccessful()) {
                    iBaseResponse.onResponseReceived(response, requestId);
                } else if (response.errorBody() != null) {
                    ProcessErrorResponse processErrorResponse = new ProcessErrorResponse();
                    // Code 0 is sent in place of the HTTP status, so the fragment shows this error
                    // text as a toast rather than an error page.
                    iBaseResponse.onFailureCase(processErrorResponse.processError(response.errorBody()), 0);
                }
            }

            @Override
            @EverythingIsNonNull
            public void onFailure(Call<MasterPinModel> call, Throwable t) {
                iBaseResponse.onErrorResponse(t, requestId);
            }
        });
    }

    public MutableLiveData<VehicleDetail> vehicleList() {
        return mutableLiveData;
    }

    public void updateData(VehicleDetail v) {
        detailObservableField.set(v);
    }

    public ObservableField<VehicleDetail> getVehicleData() {
        return detailObservableField;
    }
}
