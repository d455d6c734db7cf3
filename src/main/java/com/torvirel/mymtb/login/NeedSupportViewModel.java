/*
 * Fetches support contact details with an asynchronous Retrofit call and sends the outcome to the
 * caller's IBaseResponse. A successful reply with a body goes to onResponseReceived, tagged
 * "needForSupport". Any other HTTP reply goes to onFailureCase with a message and the status code,
 * and a transport failure goes to onErrorResponse. The view model keeps no state between calls.
 */
package com.torvirel.mymtb.login;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvirel.mymtb.base.BaseViewModel;
import com.torvirel.mymtb.mkalogin.NeedForSupportDataMode;
import com.torvirel.mymtb.network.ProcessErrorResponse;
import com.torvirel.mymtb.network.RetrofitHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NeedSupportViewModel extends BaseViewModel {
    public NeedSupportViewModel(@NonNull Application application) {
        super(application);
    }

    public void getContactDetails(IBaseResponse iBaseResponse) {
        // Each call to this method builds and enqueues a new request, so repeated taps on
        // try-again each start their own request.
        Call<NeedForSupportDataMode> call = RetrofitHelper.getInstance().getAPI().getNeedForSupportDetail();
        call.enqueue(new Callback<NeedForSupportDataMode>() {
            @Override
            public void onResponse(@NonNull Call<NeedForSupportDataMode> call, @NonNull Response<NeedForSupportDataMode> response) {
                // A successful response with a null body, or an error response whose errorBody
                // is null, is reported through onFailureCase with the status message.
                if (response.isSuccessful() && response.body() != null) {
                    iBaseResponse.onResponseReceived(response, "needForSupport");
                } else {
                    if (response.errorBody() != null) {
                        ProcessErrorResponse error = new ProcessErrorResponse();
                        // ProcessErrorResponse turns the error body into the message string; the
                        // status code, such as 404, is passed along unchanged.
                        String errorMessage = error.processError(response.errorBody());
                        iBaseResponse.onFailureCase(errorMessage, response.code());
                    } else {
                        iBaseResponse.onFailureCase(response.message(), response.code());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<NeedForSupportDataMode> call, @NonNull Throwable t) {
                // Transport failures carry an empty action rather than "needForSupport".
                iBaseResponse.onErrorResponse(t, "");
            }

        });
    }

}
