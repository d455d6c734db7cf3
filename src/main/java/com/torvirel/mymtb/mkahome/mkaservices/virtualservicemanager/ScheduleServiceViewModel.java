/*
 * Fetches and deletes services over Retrofit and reports each result to an IBaseResponse, passing
 * back the caller's identifier so the caller can tell requests apart. A fetched detail is
 * published to a LiveData that the detail screen observes, and updateData copies it into an
 * ObservableField used for data binding. Each request is enqueued, so results arrive later through
 * the callbacks.
 */
package com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseViewModel;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.network.ProcessErrorResponse;
import com.torvirel.mymtb.network.RetrofitHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScheduleServiceViewModel extends BaseViewModel {
    private ObservableField<ServiceDetailModel> serviceDetailObservable = new ObservableField<>();

    private MutableLiveData<ServiceDetailModel> modelMutableLiveData = new MutableLiveData<>();

    public ScheduleServiceViewModel(@NonNull Application application) {
        super(application);
    }

    public ObservableField<ServiceDetailModel> getServiceDetailObservable() {
        return serviceDetailObservable;
    }

    public void setServiceDetailObservable(ObservableField<ServiceDetailModel> serviceDetailObservable) {
        this.serviceDetailObservable = serviceDetailObservable;
    }

    public MutableLiveData<ServiceDetailModel> getModelMutableLiveData() {
        return modelMutableLiveData;
    }

    public void setModelMutableLiveData(MutableLiveData<ServiceDetailModel> modelMutableLiveData) {
        this.modelMutableLiveData = modelMutableLiveData;
    }

    public void getServiceDetail(final String identifier, final IBaseResponse iBaseResponse,
                                 String id) {
        // The endpoint returns a list; only its first element is used as the detail.
        Call<List<ServiceDetailModel>> call = RetrofitHelper.getInstance().getAPI().getServiceDetail(id);

        call.enqueue(new Callback<List<ServiceDetailModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<ServiceDetailModel>> call, @NonNull Response<List<ServiceDetailModel>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (!response.body().isEmpty()) {
                        // setValue must run on the main thread, where Retrofit delivers callbacks
                        // on Android; it is set before the callback so observers already have the
                        // model.
                        modelMutableLiveData.setValue(response.body().get(0));
                        iBaseResponse.onResponseReceived(response, identifier);
                    } else {
                        // An empty list is reported as a null response, which the detail screen
                        // shows as "no service".
                        iBaseResponse.onResponseReceived(null, identifier);
                    }

                } else if ((response.code() != 200 && response.errorBody() != null)) {
                    iBaseResponse.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());
                } else {
                    iBaseResponse.onFailureCase(getApplication().getString(R.string.something_went_wrong), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<ServiceDetailModel>> call, @NonNull Throwable t) {
                iBaseResponse.onErrorResponse(t, identifier);
            }
        });
    }

    public void deleteService(final IBaseResponse iBaseResponse, final String identifier, String id) {
        Call<ServiceDetailModel> call = RetrofitHelper.getInstance().getAPI().deleteService(id);

        call.enqueue(new Callback<ServiceDetailModel>() {
            @Override
            public void onResponse(@NonNull Call<ServiceDetailModel> call, @NonNull Response<ServiceDetailModel> response) {
                // A successful delete passes the whole response, whose body carries the message
                // shown to the user.
                if (response.isSuccessful()) {
                    iBaseResponse.onResponseReceived(response, identifier);
                } else if ((response.errorBody() != null)) {
                    iBaseResponse.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ServiceDetailModel> call, @NonNull Throwable t) {
                iBaseResponse.onErrorResponse(t, identifier);
            }
        });
    }

    public void updateData(ServiceDetailModel serviceDetailModel) {
        serviceDetailObservable.set(serviceDetailModel);
    }
}
