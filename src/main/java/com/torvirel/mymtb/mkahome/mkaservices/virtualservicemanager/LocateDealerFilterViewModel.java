/*
 * Sends the state, city and location list requests for the filter screen and passes each reply to
 * the registered IBaseResponse. Each method enqueues an asynchronous Retrofit call and carries the
 * caller's apiIdentifier into the callback, so one listener can tell the three replies apart. The
 * listener is set with setIBaseResponse and may be removed with removeCallback, and every callback
 * checks it for null first.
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

public class LocateDealerFilterViewModel extends BaseViewModel {
    /**
     * Null until setIBaseResponse is called, and again after removeCallback; replies arriving at
     * those times are dropped.
     */
    private IBaseResponse iBaseResponse;

    public LocateDealerFilterViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Method is used for send request to server to get state list.
     */
    public void getStateList(final String apiIdentifier) {
        RetrofitHelper.getInstance().getAPI().getStateList().enqueue(new Callback<StateCityList>() {
            @Override
            public void onResponse(Call<StateCityList> call, Response<StateCityList> response) {
                // A reply counts as success only with a 2xx status and a non-null body; otherwise
                // the listener gets onFailureCase with a generic message and the HTTP status code,
                // for example 500.
                if (iBaseResponse != null && response.body() != null && response.isSuccessful())
                    iBaseResponse.onResponseReceived(response, apiIdentifier);
                else if (iBaseResponse != null)
                    iBaseResponse.onFailureCase(UdaanApp.getUdaanAppInstance().getString(R.string.something_went_wrong),
                            response.code());

            }

            @Override
            public void onFailure(Call<StateCityList> call, Throwable t) {
                // Reached when no HTTP response arrives, such as on a network error; the throwable
                // is passed on with the identifier.
                if (iBaseResponse != null)
                    iBaseResponse.onErrorResponse(t, apiIdentifier);
            }
        });
    }

    /**
     * Method is used for send request to server to get city list.
     */
    public void getCityList(final String apiIdentifier, String sState) {
        // Same success and failure handling as getStateList, with the selected state sent to the
        // server.
        RetrofitHelper.getInstance().getAPI().getCityList(sState).enqueue(new Callback<StateCityList>() {
            @Override
            public void onResponse(Call<StateCityList> call, Response<StateCityList> response) {
                if (iBaseResponse != null && response.body() != null && response.isSuccessful())
                    iBaseResponse.onResponseReceived(response, apiIdentifier);
                else if (iBaseResponse != null)
                    iBaseResponse.onFailureCase(UdaanApp.getUdaanAppInstance().getString(R.string.something_went_wrong),
                            response.code());
            }

            @Override
            public void onFailure(Call<StateCityList> call, Throwable t) {
                if (iBaseResponse != null)
                    iBaseResponse.onErrorResponse(t, apiIdentifier);
            }
        });
    }

    /**
     * Method is used for send request to server to get location list.
     */
    public void getLocationList(final String apiIdentifier, String sState, String sCity) {
        // Same handling again, querying by both state and city through getStateCityList.
        RetrofitHelper.getInstance().getAPI().getStateCityList(sState, sCity).enqueue(new Callback<StateCityList>() {
            @Override
            public void onResponse(Call<StateCityList> call, Response<StateCityList> response) {
                if (iBaseResponse != null && response.body() != null && response.isSuccessful())
                    iBaseResponse.onResponseReceived(response, apiIdentifier);
                else if (iBaseResponse != null)
                    iBaseResponse.onFailureCase(UdaanApp.getUdaanAppInstance().getString(R.string.something_went_wrong),
                            response.code());
            }

            @Override
            public void onFailure(Call<StateCityList> call, Throwable t) {
                if (iBaseResponse != null)
                    iBaseResponse.onErrorResponse(t, apiIdentifier);
            }
        });
    }

    public void setIBaseResponse(IBaseResponse iBaseResponse) {
        this.iBaseResponse = iBaseResponse;
    }

    /**
     * Detaching the listener makes any request still in flight finish without calling back into
     * it.
     */
    public void removeCallback() {
        iBaseResponse = null;
    }
}
