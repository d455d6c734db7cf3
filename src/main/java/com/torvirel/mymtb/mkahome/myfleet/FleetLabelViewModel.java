/*
 * Wraps the label endpoints of the Retrofit API in five asynchronous calls: list, create, apply to
 * a vehicle, edit and delete. Each call takes a caller-chosen identifier and an IBaseResponse,
 * enqueues on RetrofitHelper's shared API, and reports back through that interface. A usable reply
 * goes to onResponseReceived with the raw Response and the identifier. An HTTP error goes to
 * onFailureCase with a message parsed by ProcessErrorResponse and the status code. A transport
 * failure goes to onErrorResponse with the Throwable and the identifier. The list and create calls
 * read the customer id stored under "mka_customer_id", so it must be saved in
 * SharedPreferenceManager before they run; the view model itself keeps no state between calls.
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

public class FleetLabelViewModel extends BaseViewModel {

    public FleetLabelViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * this function will call for label list data
     */
    public void getLabelList(String mIdentifier, IBaseResponse iResponse) {
        // The list is requested for the stored customer id with the sort argument "updated_at
        // DESC", asking the server for the most recently updated labels first. mIdentifier is only
        // echoed back to the caller, and the body is not inspected here.
        RetrofitHelper.getInstance().getAPI()
                .getLabelList(SharedPreferenceManager.instance
                        .getStringFromPreference("mka_customer_id")
                        , "updated_at DESC")
                .enqueue(new Callback<LabelModel>() {
                    @Override
                    public void onResponse(@NonNull Call<LabelModel> call, @NonNull Response<LabelModel> response) {
                        // A 2xx status with an empty body is treated as a failure. In that case
                        // onFailureCase gets ProcessErrorResponse's result for the error body,
                        // which Retrofit leaves null on successful statuses, together with the
                        // success code.
                        if (response.isSuccessful() && response.body() != null) {
                            iResponse.onResponseReceived(response, mIdentifier);
                        } else
                            iResponse.onFailureCase(new ProcessErrorResponse().processError(response
                                    .errorBody()), response.code());
                    }

                    @Override
                    public void onFailure(@NonNull Call<LabelModel> call, @NonNull Throwable t) {
                        // Retrofit calls onFailure when no usable HTTP response was obtained, for
                        // example a network error, a timeout or a body that failed to convert.
                        // Unlike onFailureCase, this path passes the identifier, so the caller can
                        // tell which request failed.
                        iResponse.onErrorResponse(t, mIdentifier);
                    }
                });

    }

    /**
     * this function will call for created the label
     */
    public void createLabel(String identifier, IBaseResponse baseResponse, LabelData labelData) {
        // Creation is scoped by the customer id from preferences, and labelData is sent as the
        // request body.
        RetrofitHelper.getInstance().getAPI()
                .createLabel(SharedPreferenceManager.instance.
                                getStringFromPreference("mka_customer_id"), labelData)
                .enqueue(new Callback<LabelModel>() {
                    @Override
                    public void onResponse(@NonNull Call<LabelModel> call, @NonNull Response<LabelModel> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            baseResponse.onResponseReceived(response, identifier);
                        } else {
                            baseResponse.onFailureCase(new ProcessErrorResponse().processError(response.
                                    errorBody()), response.code());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<LabelModel> call, @NonNull Throwable t) {
                        baseResponse.onErrorResponse(t, identifier);
                    }
                });

    }

    /**
     * this function will call for apply the label
     */
    public void applyLabel(String identifier, IBaseResponse iBaseResponse, LabelModel labelModel, String vehicleId) {
        // Applying is keyed only by the vehicle id; the LabelModel, carrying the selected label
        // ids and a type, is the body. No customer id is added on this path.
        RetrofitHelper.getInstance().getAPI().applyLabelsForVehicles(vehicleId, labelModel)
                .enqueue(new Callback<LabelModel>() {
                    @Override
                    public void onResponse(@NonNull Call<LabelModel> call, @NonNull Response<LabelModel> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            iBaseResponse.onResponseReceived(response, identifier);
                        } else
                            iBaseResponse.onFailureCase(new ProcessErrorResponse()
                                    .processError(response.errorBody()), response.code());
                    }

                    @Override
                    public void onFailure(@NonNull Call<LabelModel> call, @NonNull Throwable t) {
                        iBaseResponse.onErrorResponse(t, identifier);
                    }
                });

    }

    /**
     * this function will call for update the label
     */
    public void editLabel(String identifier, IBaseResponse iResponse, LabelData labelData, String labelId) {
        // Editing addresses the label by labelId alone, so any customer id the server needs must
        // already be set inside labelData.
        RetrofitHelper.getInstance().getAPI()
                .ediLabel(labelId, labelData)
                .enqueue(new Callback<LabelModel>() {
                    @Override
                    public void onResponse(@NonNull Call<LabelModel> call, @NonNull Response<LabelModel> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            iResponse.onResponseReceived(response, identifier);
                        } else
                            iResponse.onFailureCase(new ProcessErrorResponse()
                                    .processError(response.errorBody()), response.code());
                    }

                    @Override
                    public void onFailure(@NonNull Call<LabelModel> call, @NonNull Throwable t) {
                        iResponse.onErrorResponse(t, identifier);
                    }
                });

    }

    /**
     * this function will call for delete the label
     */
    public void deleteLabel(String labelId, IBaseResponse iResponse, String identifier) {
        // The argument order differs from the other methods: labelId comes first and the
        // identifier last. The response is typed as LabelData rather than LabelModel.
        RetrofitHelper.getInstance().getAPI()
                .deleteLabel(labelId)
                .enqueue(new Callback<LabelData>() {
                    @Override
                    public void onResponse(@NonNull Call<LabelData> call, @NonNull Response<LabelData> response) {
                        // Unlike the other calls, success here does not require a body, so an
                        // empty 2xx reply still counts as a completed delete.
                        if (response.isSuccessful()) {
                            iResponse.onResponseReceived(response, identifier);
                        } else if (response.errorBody() != null) {
                            iResponse.onFailureCase(new ProcessErrorResponse().processError(response
                                    .errorBody()), response.code());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<LabelData> call, @NonNull Throwable t) {
                        iResponse.onErrorResponse(t, identifier);
                    }
                });

    }
}
