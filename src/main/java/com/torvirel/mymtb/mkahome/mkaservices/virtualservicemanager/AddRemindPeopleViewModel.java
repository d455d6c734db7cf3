/*
 * Sends add and edit requests for a RemindPeople entry and the given id through RetrofitHelper's
 * API, queued asynchronously with enqueue, and reports each outcome to the caller's IBaseResponse.
 * A success goes to onResponseReceived tagged "remind" or "edit". An HTTP error with a body goes
 * to onFailureCase with the parsed message and status code, and a transport failure goes to
 * onErrorResponse.
 */
package com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvirel.mymtb.base.BaseViewModel;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.mkahome.myfleet.RemindPeople;
import com.torvirel.mymtb.mkahome.myfleet.RemindPeopleModel;
import com.torvirel.mymtb.network.ProcessErrorResponse;
import com.torvirel.mymtb.network.RetrofitHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * View model for adding and editing people to remind
 */
public class AddRemindPeopleViewModel extends BaseViewModel {

    public AddRemindPeopleViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Api call related to add people
     */
    public void addPeopleToRemind(RemindPeople remindPeople, IBaseResponse iBaseResponse, String id) {

        RetrofitHelper.getInstance().getAPI().addRemindPeople(id, remindPeople).enqueue(new Callback<RemindPeopleModel>() {
            @Override
            public void onResponse(@NonNull Call<RemindPeopleModel> call, @NonNull Response<RemindPeopleModel> response) {
                // A failed HTTP response without an error body reaches none of the callbacks.
                if (response.isSuccessful())
                    iBaseResponse.onResponseReceived(response, "remind");
                else if (response.code() != 200 && response.errorBody() != null)
                    iBaseResponse.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());

            }

            @Override
            public void onFailure(@NonNull Call<RemindPeopleModel> call, @NonNull Throwable t) {
                // The add path reports a transport failure with an empty via, while editPeople
                // passes the id, so the caller can tell the two apart.
                iBaseResponse.onErrorResponse(t, "");
            }
        });
    }

    /**
     * Same flow as addPeopleToRemind, but it calls editRemindPeople and tags a success "edit".
     */
    public void editPeople(RemindPeople remindPeople, IBaseResponse iBaseResponse, String id) {
        RetrofitHelper.getInstance().getAPI().editRemindPeople(id, remindPeople).enqueue(new Callback<RemindPeopleModel>() {
            @Override
            public void onResponse(Call<RemindPeopleModel> call, Response<RemindPeopleModel> response) {
                if (response.isSuccessful())
                    iBaseResponse.onResponseReceived(response, "edit");
                else if (response.code() != 200 && response.errorBody() != null)
                    iBaseResponse.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());

            }

            @Override
            public void onFailure(Call<RemindPeopleModel> call, Throwable t) {
                // Here via carries the entry id instead of a tag.
                iBaseResponse.onErrorResponse(t, id);
            }
        });
    }
}
