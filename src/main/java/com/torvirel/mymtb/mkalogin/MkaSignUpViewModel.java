/*
 * Sends the MKA login request. The MKA ID and mobile number are encrypted with
 * CommonUtils.encrypt, set on a LoginModel and enqueued through the Retrofit API. The outcome goes
 * to exactly one of the three IBaseResponse callbacks. The call is asynchronous, so
 * performMKALogin returns before any callback fires. On Android, Retrofit delivers callbacks on
 * the main thread, which lets the fragment touch its views inside them.
 */
package com.torvirel.mymtb.mkalogin;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvirel.mymtb.base.BaseViewModel;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.login.LoginModel;
import com.torvirel.mymtb.network.ProcessErrorResponse;
import com.torvirel.mymtb.network.RetrofitHelper;
import com.torvirel.mymtb.utility.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MkaSignUpViewModel extends BaseViewModel {

    public MkaSignUpViewModel(@NonNull Application application) {
        super(application);
    }

    public void performMKALogin(String mkaID, String mobileNumber, final IBaseResponse iBaseResponse) {
        LoginModel loginModel = new LoginModel();
        String encryptedMobileNumber = CommonUtils.encrypt(mobileNumber);
        String mkaEncodedId = CommonUtils.encrypt(mkaID);
        loginModel.setMobileNumber(encryptedMobileNumber);
        loginModel.setmMKAId(mkaEncodedId);
        // enqueue runs the request off the calling thread; the anonymous Callback keeps a
        // reference to iBaseResponse until the call finishes.
        RetrofitHelper.getInstance().getAPI().mkaLogin(loginModel).enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(@NonNull Call<LoginModel> call, @NonNull Response<LoginModel> response) {
                // A successful response with a body goes to onResponseReceived tagged "mkaLogin".
                // A non-200 with an error body goes to onFailureCase with the parsed message. A
                // successful empty body, or an error without an error body, goes to onErrorResponse.
                if (response.isSuccessful() && response.body() != null) {
                    iBaseResponse.onResponseReceived(response, "mkaLogin");
                } else if (response.code() != 200 && response.errorBody() != null) {
                    iBaseResponse.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());
                } else {
                    // Example: a 204 reply lands here because it counts as successful but has
                    // neither a body nor an error body. response.message() becomes the throwable
                    // text, which the fragment then matches against its error strings.
                    iBaseResponse.onErrorResponse(new Throwable(response.message()), "");
                }
            }

            @Override
            public void onFailure(@NonNull Call<LoginModel> call, @NonNull Throwable t) {
                // Transport failures such as timeouts or a lost connection arrive here, with an
                // empty tag like the other error path.
                iBaseResponse.onErrorResponse(t, "");
            }
        });
    }
}
