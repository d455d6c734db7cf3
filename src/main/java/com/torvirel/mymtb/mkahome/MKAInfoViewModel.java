/*
 * Sends two independent requests, for MKA customer info and for support settings, and passes each
 * result to one stored IBaseResponse listener together with an identifier chosen by the caller.
 * setInterface must be called before a request for its result to be delivered. removeCallBack
 * clears the listener, so responses that arrive afterwards are dropped. Each callback checks the
 * listener for null when the response arrives, not when the request was started.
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

public class MKAInfoViewModel extends BaseViewModel {

    /**
     * Both requests share this listener, so setting or clearing it while a call is in flight
     * changes where that call's result goes.
     */
    private IBaseResponse iBaseResponse;

    public MKAInfoViewModel(@NonNull Application application) {
        super(application);
    }

    public void setInterface(IBaseResponse iResposne){
        iBaseResponse = iResposne;
    }

    /**
     * The identifier is passed back in the success and network-error callbacks so the caller can
     * tell this result apart from others.
     */
    public void getMKAInfo(String identifier){
        RetrofitHelper.getInstance().getAPI().getMKAInfo(SharedPreferenceManager.instance.getStringFromPreference("mka_customer_id")).enqueue(new Callback<MKAInfoModel>() {
            @Override
            public void onResponse(@NonNull Call<MKAInfoModel> call, @NonNull Response<MKAInfoModel> response) {
                if(iBaseResponse != null && response.isSuccessful()) {
                    iBaseResponse.onResponseReceived(response, identifier);
                } else if(iBaseResponse != null && response.errorBody() != null) {
                    iBaseResponse.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<MKAInfoModel> call, @NonNull Throwable t) {
                if(iBaseResponse != null) {
                    iBaseResponse.onErrorResponse(t, identifier);
                }
            }
        });
    }

    public void removeCallBack(){
        iBaseResponse = null;
    }

    public void getSupportInfo(String identifier){
        RetrofitHelper.getInstance().getAPI().getCallMahindraDetails("support_settings").enqueue(new Callback<NeedForSupportModel>() {
            @Override
            public void onResponse(@NonNull Call<NeedForSupportModel> call, @NonNull Response<NeedForSupportModel> response) {
                // A successful response with a null body matches neither branch, because a
                // successful response has no error body. For example, a 200 response with an empty
                // body is ignored.
                if(iBaseResponse != null && response.isSuccessful() && response.body()!= null) {
                    iBaseResponse.onResponseReceived(response, identifier);
                } else if(iBaseResponse != null && response.errorBody() != null) {
                    iBaseResponse.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<NeedForSupportModel> call, @NonNull Throwable t) {
                if(iBaseResponse != null) {
                    iBaseResponse.onErrorResponse(t, identifier);
                }
            }
        });
    }
}
