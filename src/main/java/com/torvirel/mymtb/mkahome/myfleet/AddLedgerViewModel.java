/*
 * Sends ledger create, edit and delete requests and a remind-people lookup to the backend, each as
 * an asynchronous Retrofit call, and reports the outcome to one registered IBaseResponse listener.
 * A screen registers with setResponseListener before it issues requests and calls removeListener
 * when it goes away. Every callback checks the listener for null, so results that arrive after
 * removal are dropped. Each request carries a caller-chosen identifier, which is handed back with
 * successes and thrown errors so one listener can tell the calls apart. HTTP-level failures go to
 * onFailureCase with a message and status code, while thrown errors such as a lost connection go
 * to onErrorResponse.
 */
package com.torvirel.mymtb.mkahome.myfleet;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvirel.mymtb.base.BaseViewModel;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.network.ProcessErrorResponse;
import com.torvirel.mymtb.network.RetrofitHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddLedgerViewModel extends BaseViewModel {

    /**
     * A single listener is shared by all four requests, and a null value means no one is told of
     * results. Calling setResponseListener again replaces the previous listener rather than adding
     * a second one.
     */
    private IBaseResponse iBaseResponse;

    public AddLedgerViewModel(@NonNull Application application) {
        super(application);
    }

    public void setResponseListener(IBaseResponse iBaseResponse) {
        this.iBaseResponse = iBaseResponse;
    }

    /**
     * Call this when the owning screen is gone so that pending callbacks do not reach it. Requests
     * already enqueued still run, but their results are discarded.
     */
    public void removeListener() {
        iBaseResponse = null;
    }

    public void addLedgerList(final String identifier, LedgerModel ledgerModel, String customerId) {
        RetrofitHelper.getInstance().getAPI().addLedger(customerId, ledgerModel).enqueue(new Callback<LedgerModel>() {
            @Override
            public void onResponse(@NonNull Call<LedgerModel> call, @NonNull Response<LedgerModel> response) {
                // A 2xx reply with an empty body falls to the else branch, so the listener sees it
                // as a failure rather than a success.
                if (response.isSuccessful() && response.body() != null && iBaseResponse != null) {
                    iBaseResponse.onResponseReceived(response, identifier);
                } else {
                    // Unlike the other requests, the failure text here is the HTTP status message,
                    // not a parsed error body.
                    if (iBaseResponse != null)
                        iBaseResponse.onFailureCase(response.message(), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<LedgerModel> call, @NonNull Throwable t) {
                if (iBaseResponse != null) {
                    iBaseResponse.onErrorResponse(t, identifier);
                }
            }
        });
    }

    public void getRemindPeopleTitle(final String mIdentifier, String remindPeopleType) {
        // The customer id comes from the saved preference rather than from a parameter, so it must
        // be stored before this is called.
        RetrofitHelper.getInstance().getAPI().getRemindPeopleType(SharedPreferenceManager.instance.getStringFromPreference("mka_customer_id"), remindPeopleType).enqueue(new Callback<RemindPeopleModel>() {
            @Override
            public void onResponse(@NonNull Call<RemindPeopleModel> call, @NonNull Response<RemindPeopleModel> response) {
                if (response.isSuccessful() && response.body() != null && iBaseResponse != null) {
                    iBaseResponse.onResponseReceived(response, mIdentifier);
                } else {
                    if (iBaseResponse != null)
                        iBaseResponse.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<RemindPeopleModel> call, @NonNull Throwable t) {
                if (iBaseResponse != null) {
                    iBaseResponse.onErrorResponse(t, mIdentifier);
                }
            }
        });
    }

    public void editLedger(final String identifier, LedgerModel ledgerModel, String customerId) {
        RetrofitHelper.getInstance().getAPI().editLedgerForm(customerId, ledgerModel).enqueue(new Callback<VehicleLedgerDataModel>() {
            @Override
            public void onResponse(@NonNull Call<VehicleLedgerDataModel> call, @NonNull Response<VehicleLedgerDataModel> response) {
                // The listener is checked first here, but the outcome is the same as in the other
                // requests: a null listener means nothing is reported.
                if (iBaseResponse != null && response.isSuccessful() && response.body() != null) {
                    iBaseResponse.onResponseReceived(response, identifier);
                } else {
                    if (iBaseResponse != null)
                        iBaseResponse.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<VehicleLedgerDataModel> call, @NonNull Throwable t) {
                if (iBaseResponse != null) {
                    iBaseResponse.onErrorResponse(t, identifier);
                }
            }
        });
    }

    public void deleteLedger(String ledgerId, final String ledgerDelete) {
        RetrofitHelper.getInstance().getAPI().deleteLedger(ledgerId).enqueue(new Callback<VehicleLedgerDataModel>() {
            @Override
            public void onResponse(@NonNull Call<VehicleLedgerDataModel> call, @NonNull Response<VehicleLedgerDataModel> response) {
                // Success does not require a body here, so a 2xx reply with no content still
                // counts as a completed deletion.
                if (iBaseResponse != null && response.isSuccessful()) {
                    iBaseResponse.onResponseReceived(response, ledgerDelete);
                } else if (iBaseResponse != null && response.errorBody() != null) {
                    iBaseResponse.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<VehicleLedgerDataModel> call, @NonNull Throwable t) {
                if (iBaseResponse != null) {
                    iBaseResponse.onErrorResponse(t, ledgerDelete);
                }
            }
        });
    }
}
