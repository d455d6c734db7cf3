/*
 * Runs the industry-beats list request and routes its outcome to an IBaseResponse: successful
 * responses to onResponseReceived, error bodies to onFailureCase and transport failures to
 * onErrorResponse. After each successful list response it checks a stored notification id. If one
 * is set, it reports a view for that id and clears it.
 */
package com.torvirel.mymtb.industrybeats;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvirel.mymtb.base.BaseViewModel;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.network.ProcessErrorResponse;
import com.torvirel.mymtb.network.RetrofitHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IndustryBeatsViewModel extends BaseViewModel {

    public IndustryBeatsViewModel(@NonNull Application application) {
        super(application);
    }

    public void getIndustrialBeatsList(String identifier, IBaseResponse iBaseResponse, String filter){
        // enqueue runs the call asynchronously, and Retrofit on Android delivers these callbacks
        // on the main thread.
        RetrofitHelper.getInstance().getAPI().getIndustrialBeats(filter).enqueue(new Callback<IndustrialBeatsModel>() {
            @Override
            public void onResponse(Call<IndustrialBeatsModel> call, Response<IndustrialBeatsModel> response) {
                if(response.isSuccessful()  && iBaseResponse != null) {
                    iBaseResponse.onResponseReceived(response, identifier);
                    // Runs only after the caller has handled the list response.
                    checkFlow();
                }else{
                    // A non-successful response with no error body reaches no callback.
                    if(response.errorBody() != null && iBaseResponse != null)
                        iBaseResponse.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());
                }
            }

            @Override
            public void onFailure(Call<IndustrialBeatsModel> call, Throwable t) {
                if(iBaseResponse != null){
                    iBaseResponse.onErrorResponse(t, identifier);
                }
            }
        });

    }

    /**
     * Clearing the preference after reporting means each stored id is sent once. A second list
     * load with no new id sends nothing.
     */
    private void checkFlow() {
        if(SharedPreferenceManager.instance.getStringFromPreference("notification_type_id") != null && !SharedPreferenceManager.instance.getStringFromPreference("notification_type_id")
                .isEmpty()) {
            updateViewCount(SharedPreferenceManager.instance.getStringFromPreference("notification_type_id"));
            SharedPreferenceManager.instance.storeStringInPreference("notification_type_id", null);
        }
    }
    public void updateViewCount(String notId) {

        // The response and any failure of this call are both ignored.
        RetrofitHelper.getInstance().getAPI().updatePushViewCount(notId).enqueue(new Callback<IndustrialBeatsModel>() {
            @Override
            public void onResponse(Call<IndustrialBeatsModel> call, Response<IndustrialBeatsModel> response) {
            }

            @Override
            public void onFailure(Call<IndustrialBeatsModel> call, Throwable t) {

            }
        });
    }

}
