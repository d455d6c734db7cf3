/*
 * Fetches the support contact settings and then the MKA customer info in a chain, and reports both
 * results to one IBaseResponse listener. The second request starts only after the first succeeds
 * with a body. The listener therefore gets the support result, tagged with an empty identifier,
 * before the MKA result, tagged "mka". If the first request fails, no MKA request is made.
 */
package com.torvirel.mymtb.mkahome;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvirel.mymtb.base.BaseViewModel;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.mkalogin.NeedForSupportModel;
import com.torvirel.mymtb.network.ProcessErrorResponse;
import com.torvirel.mymtb.network.RetrofitHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetInTouchViewModel extends BaseViewModel {

    public GetInTouchViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The listener is passed with each call rather than stored, so every callback reaches the
     * listener that was given, however long the request takes.
     */
    public void getMahindraCallSupportInfo(IBaseResponse iBaseResponse){
        RetrofitHelper.getInstance().getAPI().getCallMahindraDetails("support_settings").enqueue(new Callback<NeedForSupportModel>() {
            @Override
            public void onResponse(@NonNull Call<NeedForSupportModel> call, @NonNull Response<NeedForSupportModel> response) {
                // If the response is unsuccessful and has no error body, the listener is not
                // called.
                if (!response.isSuccessful()) {
                    if (response.errorBody() != null) {
                        iBaseResponse.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());
                    }
                } else {
                    if (response.body() != null) {
                        iBaseResponse.onResponseReceived(response, "");
                        // The MKA request is started here so that it runs only after the support
                        // data has arrived.
                        getMkaNumber(iBaseResponse, "mka");
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<NeedForSupportModel> call, @NonNull Throwable t) {
                iBaseResponse.onErrorResponse(t, "");
            }
        });
    }

    private void getMkaNumber(IBaseResponse iResponse, String identifier) {
        // The customer id is read from shared preferences when the request is built, so it must
        // already be stored under mka_customer_id.
        RetrofitHelper.getInstance().getAPI().getMKAInfo(SharedPreferenceManager.instance.getStringFromPreference("mka_customer_id")).enqueue(new Callback<MKAInfoModel>() {
            @Override
            public void onResponse(@NonNull Call<MKAInfoModel> call, @NonNull Response<MKAInfoModel> response) {
                // Unlike the support call, success is reported even when the body is null.
                if (response.isSuccessful())
                    iResponse.onResponseReceived(response, identifier);
                else {
                    if (response.errorBody() != null)
                        iResponse.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<MKAInfoModel> call, @NonNull Throwable t) {
                iResponse.onErrorResponse(t, identifier);
            }
        });
    }
}
