/*
 * Runs three asynchronous requests: a page of notifications, a ledger detail and master pin
 * verification. Each request reports to the single IBaseResponse registered through setListener.
 * removeListener clears it, so responses that arrive afterwards are dropped. Each callback tags
 * its result so one listener can tell the requests apart: "list" for notifications, the str_ledger
 * string for ledger detail, and the caller's str_master_pin for pin checks.
 */
package com.torvirel.mymtb.mkahome;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvirel.mymtb.MasterPinModel;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.UdaanApp;
import com.torvirel.mymtb.base.BaseViewModel;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.mkahome.myfleet.LedgerModel;
import com.torvirel.mymtb.network.ProcessErrorResponse;
import com.torvirel.mymtb.network.RetrofitHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationViewModel extends BaseViewModel {

    /**
     * May be null; every callback checks it before use, so a listener must be set before a request
     * to receive its result.
     */
    private IBaseResponse mIBaseResponse;

    public NotificationViewModel(@NonNull Application application) {
        super(application);
    }

    public void setListener(IBaseResponse iBaseResponse) {
        mIBaseResponse = iBaseResponse;
    }

    public void removeListener() {
        mIBaseResponse = null;
    }

    /**
     * The sort string "created_at DESC" asks for newest first; the customer id comes from the
     * "customer_id" preference.
     */
    public void getNotifications(int page, int perPage) {
        Call<NotificationModel> call = RetrofitHelper.getInstance().getAPI().
                getNotifications(SharedPreferenceManager.instance.
                                getStringFromPreference("customer_id"), page,
                        perPage, "created_at DESC");
        call.enqueue(new Callback<NotificationModel>() {
            @Override
            public void onResponse(Call<NotificationModel> call, Response<NotificationModel> response) {
                // A successful response is passed on whole with the tag "list"; any other response
                // goes to onFailureCase with the parsed error body and HTTP code.
                if (mIBaseResponse != null && response.isSuccessful()) {
                    mIBaseResponse.onResponseReceived(response, "list");
                } else if (mIBaseResponse != null) {
                    mIBaseResponse.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());
                }
            }

            @Override
            public void onFailure(Call<NotificationModel> call, Throwable t) {
                // onFailure covers requests that got no usable response, such as network errors,
                // and reports the throwable under the same tag.
                if (mIBaseResponse != null) {
                    mIBaseResponse.onErrorResponse(t, "list");
                }
            }
        });
    }

    /**
     * The ledger id is sent as given; results are tagged with the str_ledger string resource, read
     * through the app instance.
     */
    public void getLedgerDetail(String lead_id) {
        Call<LedgerModel> detailsCall = RetrofitHelper.getInstance().getAPI().getLedgerDetail(lead_id);
        detailsCall.enqueue(new Callback<LedgerModel>() {
            @Override
            public void onResponse(@NonNull Call<LedgerModel> call, @NonNull Response<LedgerModel> response) {
                if (mIBaseResponse != null && response.isSuccessful()) {
                    mIBaseResponse.onResponseReceived(response, UdaanApp.getUdaanAppInstance().getString(R.string.str_ledger));
                } else if (mIBaseResponse != null && response.errorBody() != null) {
                    mIBaseResponse.onFailureCase(UdaanApp.getUdaanAppInstance().getString(R.string.str_ledger), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<LedgerModel> call, @NonNull Throwable t) {
                if (mIBaseResponse != null) {
                    mIBaseResponse.onErrorResponse(t, UdaanApp.getUdaanAppInstance().getString(R.string.str_ledger));
                }
            }
        });
    }

    public void verifyMasterPin(String customerPin, String str_master_pin) {
        // Reads "mka_customer_id", a different preference key from the "customer_id" used by
        // getNotifications.
        String customerId = SharedPreferenceManager.instance.getStringFromPreference("mka_customer_id");
        MasterPinModel masterPinModel = new MasterPinModel();
        // The entered pin travels in a MasterPinModel request body; str_master_pin is only the tag
        // for the listener.
        masterPinModel.setMasterPin(customerPin);
        Call<MasterPinModel> validatePinCall = RetrofitHelper.getInstance().getAPI().verifyMasterPin(customerId, masterPinModel);
        validatePinCall.enqueue(new Callback<MasterPinModel>() {
            @Override
            public void onResponse(@NonNull Call<MasterPinModel> call, @NonNull Response<MasterPinModel> response) {
                if (mIBaseResponse != null && response.isSuccessful()) {
                    mIBaseResponse.onResponseReceived(response, str_master_pin);
                } else if (mIBaseResponse != null && response.errorBody() != null) {
                    // Only an unsuccessful response with an error body reaches the listener,
                    // carrying the parsed error text and the HTTP code.
                    mIBaseResponse.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<MasterPinModel> call, @NonNull Throwable t) {
                if (mIBaseResponse != null) {
                    mIBaseResponse.onErrorResponse(t, str_master_pin);
                }
            }
        });
    }

}
