/*
 * Runs the two Retrofit calls for the feedback screen and forwards their results to one
 * IBaseResponse held in a field. Success is reported with tag "upload" or "feedback". Error bodies
 * go to onFailureCase with the message from ProcessErrorResponse and the HTTP code, and transport
 * failures go to onErrorResponse. Every forward checks the callback for null first, so once
 * removeCallBack has run, late results are dropped.
 */
package com.torvirel.mymtb.mkahome;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvirel.mymtb.base.BaseViewModel;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.network.ProcessErrorResponse;
import com.torvirel.mymtb.network.RetrofitHelper;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;

public class SendFeedbackViewModel extends BaseViewModel {

    /**
     * Set through setCallBack each time the fragment's getViewModel runs; null before that and
     * after removeCallBack.
     */
    private IBaseResponse iBaseResponse;

    public SendFeedbackViewModel(@NonNull Application application) {
        super(application);
    }

    public void setCallBack(IBaseResponse callBack) {
        this.iBaseResponse = callBack;
    }

    public void removeCallBack() {
        this.iBaseResponse = null;
    }

    /**
     * Enqueued asynchronously; the fragment shows the loader before calling. An unsuccessful
     * response whose error body is null reaches neither callback.
     */
    public void uploadImage(MultipartBody.Part part) {
        Call<FeedbackModel> call = RetrofitHelper.getInstance().getAPI().imageUpload(part);
        call.enqueue(new Callback<FeedbackModel>() {
            @Override
            public void onResponse(@NonNull Call<FeedbackModel> call, @NonNull Response<FeedbackModel> response) {
                if (iBaseResponse != null && response.isSuccessful()) {
                    iBaseResponse.onResponseReceived(response, "upload");
                } else if (iBaseResponse != null && response.errorBody() != null) {
                    iBaseResponse.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<FeedbackModel> call, @NonNull Throwable t) {
                if (iBaseResponse != null) {
                    iBaseResponse.onErrorResponse(t, "upload");
                }
            }
        });
    }

    /**
     * Sends the model exactly as the fragment built it, with the same forwarding rules as
     * uploadImage but tagged "feedback".
     */
    public void sendFeedback(@Body FeedbackModel feedbackModel) {
        Call<FeedbackModel> call = RetrofitHelper.getInstance().getAPI().sendFeedback(feedbackModel);
        call.enqueue(new Callback<FeedbackModel>() {
            @Override
            public void onResponse(@NonNull Call<FeedbackModel> call, @NonNull Response<FeedbackModel> response) {
                if (iBaseResponse != null && response.isSuccessful()) {
                    iBaseResponse.onResponseReceived(response, "feedback");
                } else if (response.errorBody() != null && iBaseResponse != null) {
                    iBaseResponse.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<FeedbackModel> call, @NonNull Throwable t) {
                if (iBaseResponse != null) {
                    iBaseResponse.onErrorResponse(t, "feedback");
                }
            }
        });
    }
}
