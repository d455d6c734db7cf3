/*
 * Fetches the customer's vehicle list asynchronously through Retrofit and reports the result to an
 * IBaseResponse listener. A success with a body goes to onResponseReceived tagged "vehicleList".
 * An unsuccessful response with an error body goes to onFailureCase with the processed error and
 * the HTTP code, and a transport failure goes to onErrorResponse.
 */
package com.torvirel.mymtb.mkahome.reminder;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvirel.mymtb.base.BaseViewModel;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.mkahome.myfleet.VehicleDetail;
import com.torvirel.mymtb.network.ProcessErrorResponse;
import com.torvirel.mymtb.network.RetrofitHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetReminderViewModel extends BaseViewModel {
    public SetReminderViewModel(@NonNull Application application) {
        super(application);
    }

    public void getVehicleList(String customerId, IBaseResponse listener) {
        // On Android, Retrofit delivers enqueue callbacks on the main thread, so the listener can
        // update views directly.
        RetrofitHelper.getInstance().getAPI().getVehicleList(customerId).enqueue( new Callback<List<VehicleDetail>>() {
            @Override
            public void onResponse(@NonNull Call<List<VehicleDetail>> call, @NonNull Response<List<VehicleDetail>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    listener.onResponseReceived(response, "vehicleList");
                } else if (!response.isSuccessful() && response.errorBody() != null) {
                    listener.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()),
                            response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<VehicleDetail>> call, @NonNull Throwable t) {
                listener.onErrorResponse(t, "");
            }
        });
    }
}
