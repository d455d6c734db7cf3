/*
 * Loads and deletes entries of a reminder people list through the shared Retrofit API. Results go
 * to an IBaseResponse stored on the view model rather than passed per call. The caller sets the
 * listener with setListener before making requests. removeListener clears it, and every callback
 * checks for null, so replies that arrive after clearing are dropped without effect.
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

public class RemindPeopleListViewModel extends BaseViewModel {

    /**
     * Shared by both requests. It may be replaced or cleared while a call is still in flight, and
     * the reply goes to whatever is stored when it arrives.
     */
    private IBaseResponse iBaseResponse;


    public RemindPeopleListViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * After this, pending and future replies reach no one until setListener is called again.
     */
    public void removeListener() {
        iBaseResponse = null;
    }


    /**
     * to hit api and get people list
     *
     * @param identifier api code
     */
    public void getPeopleList(String identifier, String peopleType) {
        // The customer id is read from preferences each time a request is built, so it reflects
        // whatever was stored last.
        RetrofitHelper.getInstance().getAPI().getRemindPeopleType(SharedPreferenceManager.instance.getStringFromPreference("mka_customer_id"), peopleType).enqueue(new Callback<RemindPeopleModel>() {
            @Override
            public void onResponse(@NonNull Call<RemindPeopleModel> call, @NonNull Response<RemindPeopleModel> response) {
                if (iBaseResponse != null) {
                    // A 2xx reply with an empty body is treated as a failure. It goes to the error
                    // branch, which reports only when an error body is present.
                    if (response.isSuccessful() && response.body() != null) {
                        iBaseResponse.onResponseReceived(response, identifier);
                    } else {
                        if (response.errorBody() != null) {
                            iBaseResponse.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<RemindPeopleModel> call, @NonNull Throwable t) {
                if (iBaseResponse != null) {
                    iBaseResponse.onErrorResponse(t, identifier);
                }
            }
        });
    }


    /**
     * to delete people from remind list
     *
     * @param identifier  api code
     * @param reminderIds person id
     */
    public void deletePeopleFromList(String identifier, String reminderIds) {
        RetrofitHelper.getInstance().getAPI().deletePeopleFromReminder(reminderIds).enqueue(new Callback<RemindPeopleModel>() {
            @Override
            public void onResponse(@NonNull Call<RemindPeopleModel> call, @NonNull Response<RemindPeopleModel> response) {
                if (iBaseResponse != null) {
                    if (response.isSuccessful() && response.body() != null) {
                        iBaseResponse.onResponseReceived(response, identifier);
                    } else {
                        // Every reply that is not a 2xx response with a body ends up here, with
                        // the error body processed into a message.
                        iBaseResponse.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<RemindPeopleModel> call, @NonNull Throwable t) {
                if (iBaseResponse != null) {
                    iBaseResponse.onErrorResponse(t, identifier);
                }
            }
        });
    }


    /**
     * to set iBase response for callback
     */
    public void setListener(IBaseResponse iBaseResponse) {
        // Must be called before getPeopleList or deletePeopleFromList, or their replies are
        // discarded.
        this.iBaseResponse = iBaseResponse;
    }

}
