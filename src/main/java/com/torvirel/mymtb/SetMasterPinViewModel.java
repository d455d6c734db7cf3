/*
 * Issues the two master-PIN requests through the shared Retrofit API and reports each outcome to
 * the caller's IBaseResponse, tagging successes and transport failures with the caller's
 * identifier. setMasterPin builds a MasterPinModel with the encrypted PIN, the module list and the
 * active flag, and sends it under the stored "mka_customer_id". getMasterPinModules fetches the
 * current settings for a given key plus the stored "customer_id". Both requests run asynchronously
 * through enqueue, so the answer always arrives later through a callback.
 */
package com.torvirel.mymtb;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvirel.mymtb.base.BaseViewModel;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.network.ProcessErrorResponse;
import com.torvirel.mymtb.network.RetrofitHelper;
import com.torvirel.mymtb.utility.CommonUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetMasterPinViewModel extends BaseViewModel {

    public SetMasterPinViewModel(@NonNull Application application) {
        super(application);
    }

    public void setMasterPin(List<String> selectedModules, String toString, IBaseResponse baseResponse, boolean enableDisable, String identifier) {
        MasterPinModel model = new MasterPinModel();
        // toString holds the plain PIN text; only the CommonUtils.encrypt result is placed in the
        // request model.
        model.setMasterPin(CommonUtils.encrypt(toString));
        model.setModules(selectedModules);
        model.setIsMasterPinActive(enableDisable);

        Call<MasterPinModel> getPinModulesCall = RetrofitHelper.getInstance().getAPI().setMasterPin(SharedPreferenceManager.instance.getStringFromPreference("mka_customer_id"), model);
        getPinModulesCall.enqueue(new Callback<MasterPinModel>() {
            @Override
            public void onResponse(@NonNull Call<MasterPinModel> call, @NonNull Response<MasterPinModel> response) {
                // Branch order matters. Any 2xx goes to onResponseReceived, even with an empty
                // body. A non-200 reply with an error body is parsed by ProcessErrorResponse. So
                // the 500 branch is reached only when a 500 reply has no error body.
                if (response.isSuccessful()) {
                    baseResponse.onResponseReceived(response, identifier);
                } else if (response.code() != 200 && response.errorBody() != null) {
                    baseResponse.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());
                } else if (response.code() == 500) {
                    baseResponse.onFailureCase(getApplication().getString(R.string.something_went_wrong), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<MasterPinModel> call, @NonNull Throwable t) {
                // Transport failures such as timeouts go to onErrorResponse with the identifier,
                // which the fragment uses to choose between a toast and the error view.
                baseResponse.onErrorResponse(t, identifier);
            }
        });
    }

    public void getMasterPinModules(String unikey, IBaseResponse baseResponse, String identifier) {

        // unikey is sent together with the stored "customer_id"; SetMasterPinFragment passes its
        // stored "mka_customer_id" as unikey.
        Call<MasterPinModel> getPinModulesCall = RetrofitHelper.getInstance().getAPI().getMasterPinModules(unikey, SharedPreferenceManager.instance.getStringFromPreference("customer_id"));
        getPinModulesCall.enqueue(new Callback<MasterPinModel>() {
            @Override
            public void onResponse(@NonNull Call<MasterPinModel> call, @NonNull Response<MasterPinModel> response) {
                // A 2xx reply with no body has no error body either. For example, a 204 skips the
                // first two branches and is reported by the last one as a generic failure with
                // code 204.
                if (response.isSuccessful() && response.body() != null) {
                    baseResponse.onResponseReceived(response, identifier);
                } else if (response.code() != 200 && response.errorBody() != null) {
                    baseResponse.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());
                } else {
                    baseResponse.onFailureCase(getApplication().getString(R.string.something_went_wrong), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<MasterPinModel> call, @NonNull Throwable t) {
                baseResponse.onErrorResponse(t, identifier);
            }
        });
    }
}
