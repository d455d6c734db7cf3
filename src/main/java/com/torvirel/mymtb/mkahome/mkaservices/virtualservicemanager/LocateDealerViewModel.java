/*
 * Sends the dealer list request with Retrofit and reports the result to a single IBaseResponse
 * callback. The caller sets that callback with setiBaseResponse and clears it with removeCallback;
 * while it is null, results are dropped.
 */
package com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.UdaanApp;
import com.torvirel.mymtb.base.BaseViewModel;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.network.RetrofitHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * View model that fetches the dealer list for the LocateDealerFragment
 */
public class LocateDealerViewModel extends BaseViewModel {
    private IBaseResponse iBaseResponse;

    public LocateDealerViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * callingFor is passed back unchanged with a successful reply, so the receiver knows whether
     * to append or replace.
     */
    public void getDealerInfo(final String callingFor, String requestParam) {
        RetrofitHelper.getInstance().getAPI()
                .getDealerInfo(requestParam)
                .enqueue(new Callback<DealerData>() {
                    @Override
                    public void onResponse(@NonNull Call<DealerData> call, @NonNull Response<DealerData> response) {
                        // Counts as success only if the body is non-null and the HTTP status is
                        // successful; every other reply goes to onFailureCase with a generic
                        // message and the HTTP code.
                        if (iBaseResponse != null && response.body() != null && response.isSuccessful()) {
                            iBaseResponse.onResponseReceived(response, callingFor);
                        } else {
                            if (iBaseResponse != null)
                                iBaseResponse.onFailureCase(UdaanApp.getUdaanAppInstance().getString(R.string.something_went_wrong), response.code());
                        }  }

                    @Override
                    public void onFailure(@NonNull Call<DealerData> call, @NonNull Throwable t) {
                        // A transport failure is reported with an empty tag rather than
                        // callingFor.
                        if (iBaseResponse != null) iBaseResponse.onErrorResponse(t, "");
                    }
                });
    }

    public void setiBaseResponse(IBaseResponse iBaseResponse) {
        this.iBaseResponse = iBaseResponse;
    }

    public void removeCallback() {
        this.iBaseResponse = null;
    }

}
