/*
 * Sends the three requests the rate screen needs through the shared Retrofit API and reports each
 * outcome to the caller's IBaseResponse. Each request is enqueued, so the methods return at once
 * and results arrive later on the callbacks. Successes go to onResponseReceived with the caller's
 * tag, error codes go to onFailureCase with the parsed error body, and transport failures go to
 * onErrorResponse.
 */
package com.torvirel.mymtb.mkahome.amcrackrate;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvirel.mymtb.base.BaseViewModel;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.mkahome.MKAInfoModel;
import com.torvirel.mymtb.network.ProcessErrorResponse;
import com.torvirel.mymtb.network.RetrofitHelper;
import com.torvirel.mymtb.utility.LogMessage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AmcRateCalculateViewModel extends BaseViewModel {
    public AmcRateCalculateViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * years or km may be null depending on the mode; a km of "10,000" is sent as "10000". A
     * success with a body passes the mode tag back. Any code other than 200 reports the parsed
     * error body. A 200 reply with no body, and any transport failure, go to onErrorResponse with
     * an empty tag.
     */
    public void calculateAmcRate(IBaseResponse iBaseResponse, String identifier, String km, String years, String vehicleApplicationId, String sortOrder, String emissionId) {
        // Strip thousands separators before sending the value
        String km1 = km != null ? km.replaceAll(",", "") : km;

        RetrofitHelper.getInstance().getAPI().calculateAMC(vehicleApplicationId, emissionId, years, km1,sortOrder)
                .enqueue( new Callback<AMCCalculateModel>() {
                    @Override
                    public void onResponse(@NonNull Call<AMCCalculateModel> call, @NonNull Response<AMCCalculateModel> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            iBaseResponse.onResponseReceived(response, identifier);
                        } else if (response.code() != 200) {
                            String errorResponse = new ProcessErrorResponse().processError(response.errorBody());
                            iBaseResponse.onFailureCase(errorResponse, response.code());
                        } else {
                            iBaseResponse.onErrorResponse(new IllegalStateException("Empty response body"), "");
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<AMCCalculateModel> call, @NonNull Throwable t) {
                        LogMessage.v("ERROR_RESPONSE", t.toString());
                        iBaseResponse.onErrorResponse(t, "");
                    }
                });
    }

    /**
     * The customer id comes from shared preferences. A success is passed on even when its body is
     * empty, and an error code with no error body reports nothing.
     */
    public void getMKAInfo(IBaseResponse iBaseResponse, String identifier) {
        String mkaId = SharedPreferenceManager.instance.getStringFromPreference("mka_customer_id");
        RetrofitHelper.getInstance().getAPI().getMKAInfo(mkaId).enqueue(new Callback<MKAInfoModel>() {
            @Override
            public void onResponse(@NonNull Call<MKAInfoModel> call, @NonNull Response<MKAInfoModel> response) {
                if (iBaseResponse != null && response.isSuccessful()) {
                    iBaseResponse.onResponseReceived(response, identifier);
                } else if (iBaseResponse != null && response.errorBody() != null) {
                    String failureResponse = new ProcessErrorResponse().processError(response.errorBody());
                    iBaseResponse.onFailureCase(failureResponse, response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<MKAInfoModel> call, @NonNull Throwable t) {
                if (iBaseResponse != null) {
                    iBaseResponse.onErrorResponse(t, identifier);
                }
            }
        });
    }

    /**
     * Any non-success reply goes to onFailureCase, while transport failures keep the caller's tag.
     */
    public void getAMCOptionRange(String amcOptionId, IBaseResponse iBaseResponse, String identifier) {
        RetrofitHelper.getInstance().getAPI().getAMCOption(amcOptionId).enqueue(new Callback<AMCOptionData>() {
            @Override
            public void onResponse(Call<AMCOptionData> call, Response<AMCOptionData> response) {
                if (iBaseResponse != null && response.isSuccessful()) {
                    iBaseResponse.onResponseReceived(response, identifier);
                } else {
                    String failureResponse = new ProcessErrorResponse().processError(response.errorBody());
                    iBaseResponse.onFailureCase(failureResponse, response.code());
                }
            }

            @Override
            public void onFailure(Call<AMCOptionData> call, Throwable t) {
                if (iBaseResponse != null) {
                    iBaseResponse.onErrorResponse(t, identifier);
                }
            }
        });
    }
}
