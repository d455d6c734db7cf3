/*
 * Wraps three Retrofit calls for a web-view screen and sends each asynchronous result back through
 * an IBaseResponse callback. getCms and getAuthToken report success, HTTP errors and transport
 * failures to the caller, and getAuthToken also stores the returned access token in shared
 * preferences. updateViewCount posts a view record for one industry-beats item and ignores the
 * outcome. Every call is enqueued, so callbacks arrive after the method has returned.
 */
package com.torvirel.mymtb.base;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvirel.mymtb.CmsModel;
import com.torvirel.mymtb.industrybeats.IndustrialBeatsModel;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.network.AuthModel;
import com.torvirel.mymtb.network.ProcessErrorResponse;
import com.torvirel.mymtb.network.RetrofitHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WebViewViewModel extends BaseViewModel {

    public WebViewViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The identifier is not sent with the request; it is handed back unchanged in
     * onResponseReceived so the caller can tell which request answered.
     */
    public void getCms(IBaseResponse iBlogListFragment, String identifier) {
        Call<CmsModel> categoryCall = RetrofitHelper.getInstance().getAPI().getCms();

        categoryCall.enqueue(new Callback<CmsModel>() {
            @Override
            public void onResponse(@NonNull Call<CmsModel> call, @NonNull Response<CmsModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    iBlogListFragment.onResponseReceived(response, identifier);
                } else {
                    // An unsuccessful response never has code 200, so it always reaches
                    // onFailureCase; a 200 response with no body reaches neither callback and the
                    // caller is not told.
                    if (response.code() != 200) {
                        iBlogListFragment.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<CmsModel> call, @NonNull Throwable t) {
                // Transport failures, such as no connection, a timeout or a body that cannot be
                // converted, arrive here with an empty tag.
                iBlogListFragment.onErrorResponse(t, "");
            }
        });
    }

    public void getAuthToken(IBaseResponse iBaseResponse) {
        // Uses the separate DMS client instance and sends fixed form-encoded login fields.
        Call<AuthModel> call = RetrofitHelper.getDMSInstance("login").getAPI().getDMSauth("application/x-www-form-urlencoded", "user", "password","password");

        call.enqueue(new Callback<AuthModel>() {
            @Override
            public void onResponse(Call<AuthModel> call, Response<AuthModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The token is stored before the caller is notified, so onResponseReceived can
                    // already read "dms_auth_token" from preferences.
                    SharedPreferenceManager.instance.storeStringInPreference("dms_auth_token", response.body().getAccessToken());
                    iBaseResponse.onResponseReceived(response, "DMS");
                } else {
                    // If an error response has no body, no callback fires at all.
                    if (response.errorBody() != null) {
                        iBaseResponse.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());
                    }
                }
            }

            @Override
            public void onFailure(Call<AuthModel> call, Throwable t) {
                iBaseResponse.onErrorResponse(t, "DMS login");
            }
        });
    }

    /**
     * Identifies the viewer by the stored customer_id, or by a fixed fallback id when none is
     * stored or the stored value is empty.
     */
    public void updateViewCount(String industryBeatsId){
        String customer_id;
        if(SharedPreferenceManager.instance.getStringFromPreference("customer_id") != null &&
                !SharedPreferenceManager.instance.getStringFromPreference("customer_id").isEmpty()){
            customer_id = SharedPreferenceManager.instance.getStringFromPreference("customer_id");
        }else{
            customer_id = "5f6451f44b2620895b33087d";
        }
        IndustrialBeatsModel industrialBeatsModel = new IndustrialBeatsModel();
        industrialBeatsModel.setIndustryBeatsId(industryBeatsId);
        industrialBeatsModel.setCustomerId(customer_id);
        Call<IndustrialBeatsModel> updateViewCountCall = RetrofitHelper.getInstance().getAPI().updateViewCount(industrialBeatsModel);
        // Fire-and-forget: both callbacks are empty, so success and failure are neither reported
        // nor retried.
        updateViewCountCall.enqueue(new Callback<IndustrialBeatsModel>() {
            @Override
            public void onResponse(Call<IndustrialBeatsModel> call, Response<IndustrialBeatsModel> response) {

            }

            @Override
            public void onFailure(Call<IndustrialBeatsModel> call, Throwable t) {

            }
        });

    }

}
