/*
 * Refreshes the access token when a request comes back 401, so OkHttp can retry it with the new
 * token. authenticate closes a ConditionVariable, sends the stored refresh token through an
 * asynchronous Retrofit call, and blocks until the callback opens the variable again or one minute
 * passes. The callback records success in a shared AtomicBoolean and stores the new tokens, and
 * authenticate reads that flag to choose between a rebuilt request and null. If the refresh fails
 * or gets an error, the app is sent to the PIN login screen.
 */
package com.torvirel.mymtb.network;

import android.content.Intent;
import android.os.ConditionVariable;

import androidx.annotation.NonNull;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.UdaanApp;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.mkalogin.MKACustomerModel;
import com.torvirel.mymtb.mkalogin.QuickPinLoginActivity;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nullable;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import retrofit2.Call;
import retrofit2.Callback;

public class TokenAuthenticator implements Authenticator {

    // The lock used to guard refreshes.
    private final ConditionVariable lock = new ConditionVariable(true);
    /**
     * Upper bound on how long a blocked request thread waits for the refresh callback: one minute,
     * 60000 ms.
     */
    private static final long REFRESH_WAIT_TIMEOUT = TimeUnit.MINUTES.toMillis(1);
    /**
     * Set by the callback thread and read by the waiting request thread; true only after new
     * tokens have been stored.
     */
    private AtomicBoolean atomicBoolean = new AtomicBoolean();

    /**
     * Synchronized, so only one thread runs a refresh at a time and the lock and flag are not
     * reset while another thread waits on them.
     */
    @Nullable
    @Override
    public synchronized Request authenticate(@NonNull Route route, @NonNull Response response) {
        // Only a 401 starts a refresh; for other codes the lock is still open, so the block below
        // returns at once and the flag from the last refresh decides the result.
        if (response.code() == 401) {
            atomicBoolean.set(false);
            MKACustomerModel mkaCustomerModel = new MKACustomerModel();
            mkaCustomerModel.setRefreshToken(SharedPreferenceManager.instance.getStringFromPreference("refresh_token"));
            RetrofitHelper retrofitHelper = new RetrofitHelper(0);
            Callback<MKACustomerModel> callback = setCallBack(response);
            // The lock is closed before the call is enqueued, so an early callback cannot open it
            // before it is closed and leave the wait below hanging.
            lock.close();
            retrofitHelper.getAPI().getRefreshToken(mkaCustomerModel).enqueue(callback);
        }
        // If the callback never arrives, the wait ends after the timeout with the flag still
        // false, and null is returned.
        lock.block(REFRESH_WAIT_TIMEOUT);
        if (atomicBoolean.get()) {
            // Repeats the failed request with the newly stored token and the is_mobile header;
            // returning null instead makes OkHttp give up and hand the 401 to the caller.
            return response.request().newBuilder()
                    .header(UdaanApp.getUdaanAppInstance().getString(R.string.authrization), SharedPreferenceManager.instance.getStringFromPreference("token"))
                    .header("is_mobile", "true")
                    .build();
        } else
            return null;
    }

    /**
     * The original 401 response is captured so the callback can test its code.
     */
    private Callback<MKACustomerModel> setCallBack(Response response) {
        return new Callback<MKACustomerModel>() {
            @Override
            public void onResponse(@NonNull Call<MKACustomerModel> call, @NonNull retrofit2.Response<MKACustomerModel> response1) {
                if (response1.isSuccessful() && response1.body() != null) {
                    onResponseReceived(response1);
                    lock.open();
                } else if (response.code() == 401) {
                    atomicBoolean.set(false);
                    lock.open();
                    doLogOut();
                }
            }

            // Runs on network or conversion errors; the flag is cleared and the lock opened before
            // the screen change, so the waiting thread returns null without delay.
            @Override
            public void onFailure(@NonNull Call<MKACustomerModel> call, @NonNull Throwable t) {
                atomicBoolean.set(false);
                lock.open();
                Intent intent = new Intent(UdaanApp.getUdaanAppInstance(), QuickPinLoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                UdaanApp.getUdaanAppInstance().startActivity(intent);
            }
        };
    }

    /**
     * Both tokens are stored before the flag is set, and the lock is opened only after this
     * returns, so the retried request reads the new token.
     */
    private void onResponseReceived(retrofit2.Response<MKACustomerModel> response1) {
        SharedPreferenceManager.instance.storeStringInPreference("refresh_token", response1.body().getRefreshToken());
        SharedPreferenceManager.instance.storeStringInPreference("token", response1.body().getToken());
        atomicBoolean.set(true);
    }

    /**
     * NEW_TASK is needed to start an activity from the application context, and CLEAR_TASK removes
     * the existing screens so the user cannot go back past the PIN login.
     */
    private void doLogOut() {
        Intent intent = new Intent(UdaanApp.getUdaanAppInstance(), QuickPinLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        UdaanApp.getUdaanAppInstance().startActivity(intent);
    }
}
