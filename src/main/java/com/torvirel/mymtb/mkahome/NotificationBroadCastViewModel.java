/*
 * Sends a request that updates the view count of one notification by its id. The request is
 * enqueued asynchronously, and both callbacks are empty, so callers never see a result or an
 * error.
 */
package com.torvirel.mymtb.mkahome;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvirel.mymtb.base.BaseViewModel;
import com.torvirel.mymtb.industrybeats.IndustrialBeatsModel;
import com.torvirel.mymtb.network.RetrofitHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationBroadCastViewModel extends BaseViewModel {
    public NotificationBroadCastViewModel(@NonNull Application application) {
        super(application);
    }

    public void updateViewCount(String id) {
        // The response type is IndustrialBeatsModel, but its body is never read.
        Call<IndustrialBeatsModel> notificatios = RetrofitHelper.getInstance().getAPI().updatePushViewCount(id);
        notificatios.enqueue(new Callback<IndustrialBeatsModel>() {
            @Override
            public void onResponse(Call<IndustrialBeatsModel> call, Response<IndustrialBeatsModel> response) {

            }

            @Override
            public void onFailure(Call<IndustrialBeatsModel> call, Throwable t) {

            }
        });
    }

}
