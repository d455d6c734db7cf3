/*
 * Sends logout and notification setting requests through Retrofit and passes each outcome to one
 * IBaseResponse listener. Both requests carry the device token stored under "fcm_token". Calls are
 * enqueued, so results arrive later through Retrofit callbacks, which Android runs on the main
 * thread. Logout replies use the tag "" and notification replies use "notification". An error body
 * becomes a message with the HTTP code through ProcessErrorResponse, and a listener that is null
 * after removeCallback discards every result.
 */
package com.torvirel.mymtb.mkahome;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvirel.mymtb.base.BaseViewModel;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.login.LoginModel;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.network.ProcessErrorResponse;
import com.torvirel.mymtb.network.RetrofitHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsViewModel extends BaseViewModel {
    /**
     * A single listener; setting a new one replaces the old, and while it is null every reply and
     * failure is ignored.
     */
    private IBaseResponse iBaseResponse;

    public SettingsViewModel(@NonNull Application application) {
        super(application);
    }

    public void setCallback(IBaseResponse iBaseResponse) {
        this.iBaseResponse = iBaseResponse;
    }

    public void removeCallback() {
        iBaseResponse = null;
    }

    public void doLogOut() {
        LoginModel loginModel = new LoginModel();
        loginModel.setDeviceToken(SharedPreferenceManager.instance.getStringFromPreference("fcm_token"));
        RetrofitHelper.getInstance().getAPI().logOut(loginModel).enqueue(
                new Callback<LoginModel>() {
                    @Override
                    public void onResponse(@NonNull Call<LoginModel> call, @NonNull Response<LoginModel> response) {
                        // Logout success is judged by a non-null body rather than the status code.
                        // Retrofit gives a null errorBody for 2xx replies, so a 2xx reply with no
                        // body reports nothing.
                        if (iBaseResponse != null && response.body() != null) {
                            iBaseResponse.onResponseReceived(response, "");
                        } else if (iBaseResponse != null && response.errorBody() != null) {
                            // Error bodies are turned into a message and sent with the HTTP status
                            // code, e.g. 401, through onFailureCase.
                            iBaseResponse.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());

                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<LoginModel> call, @NonNull Throwable t) {
                        // Transport failures such as no connection or a timeout reach
                        // onErrorResponse with the same empty tag as a logout success.
                        if (iBaseResponse != null)
                            iBaseResponse.onErrorResponse(t, "");
                    }
                });
    }

    public void pushNotification(boolean isPushNotification) {
        LoginModel loginModel = new LoginModel();
        loginModel.setNotification(isPushNotification);
        loginModel.setDeviceToken(SharedPreferenceManager.instance.getStringFromPreference("fcm_token"));

        RetrofitHelper.getInstance().getAPI().notificationSettings(loginModel).enqueue(
                new Callback<LoginModel>() {
                    @Override
                    public void onResponse(@NonNull Call<LoginModel> call, @NonNull Response<LoginModel> response) {
                        // Unlike logout, any 2xx reply is forwarded here even if its body is null;
                        // the fragment checks for a body before acting.
                        if (iBaseResponse != null && response.isSuccessful()) {
                            iBaseResponse.onResponseReceived(response, "notification");
                        } else if (iBaseResponse != null && response.errorBody() != null) {
                            iBaseResponse.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<LoginModel> call, @NonNull Throwable t) {
                        if (iBaseResponse != null)
                            iBaseResponse.onErrorResponse(t, "notification");
                    }
                });

    }


}
