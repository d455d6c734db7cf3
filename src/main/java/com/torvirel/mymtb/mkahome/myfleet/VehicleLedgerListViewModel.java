/*
 * Fetches a vehicle's ledger list and single ledger details through Retrofit and reports each
 * result to a caller-supplied IBaseResponse. The list result is also kept in LiveData, which the
 * fragment observes, and the fragment mirrors each value into the ObservableField for data
 * binding. Detail results are not stored and go to the listener only, tagged "get_ledger".
 */
package com.torvirel.mymtb.mkahome.myfleet;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.torvirel.mymtb.base.BaseViewModel;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.network.ProcessErrorResponse;
import com.torvirel.mymtb.network.RetrofitHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehicleLedgerListViewModel extends BaseViewModel {
  /**
   * Holds the last fetched list and lives as long as the ViewModel, so a fragment that observes
   * again receives the latest value.
   */
  private MutableLiveData<VehicleLedgerDataModel> mutableLiveData = new MutableLiveData<>();
  private ObservableField<VehicleLedgerDataModel> observableField = new ObservableField<>();

  public VehicleLedgerListViewModel(@NonNull Application application) {
    super(application);
  }

  public ObservableField<VehicleLedgerDataModel> getLedgerObserver() {
    return observableField;
  }

  public void setObservableField(VehicleLedgerDataModel vehicleLedgerDataModel) {
    observableField.set(vehicleLedgerDataModel);
  }

  public MutableLiveData<VehicleLedgerDataModel> getMutableLiveData() {
    return mutableLiveData;
  }

  /**
   * Runs asynchronously, with results arriving in the callbacks below, tagged "" on both success
   * and transport failure.
   */
  public void getVehicleLedgerList(String vehicleId, IBaseResponse iBaseResponse) {
    RetrofitHelper.getInstance()
        .getAPI()
        .getVehicleLedger(vehicleId, true)
        .enqueue(
            new Callback<VehicleLedgerDataModel>() {
              @Override
              public void onResponse(
                  @NonNull Call<VehicleLedgerDataModel> call,
                  @NonNull Response<VehicleLedgerDataModel> response) {
                // A success with a body publishes it before notifying the listener, so setValue
                // has already updated active observers when the listener hides the loader.
                if (response.isSuccessful() && response.body() != null)   {
                  mutableLiveData.setValue(response.body());
                  iBaseResponse.onResponseReceived(response, "");
                } else if (response.code() != 200 && response.errorBody() != null) {
                  String errorMessage =
                      new ProcessErrorResponse().processError(response.errorBody());
                  iBaseResponse.onFailureCase(errorMessage, response.code());
                }
              }

              @Override
              public void onFailure(
                  @NonNull Call<VehicleLedgerDataModel> call, @NonNull Throwable t) {
                // Transport failures such as timeouts or a missing connection arrive here with
                // their throwable.
                iBaseResponse.onErrorResponse(t, "");
              }
            });
  }

  /**
   * Branches the same way as the list fetch but stores nothing. Success and transport failure are
   * both tagged "get_ledger", while the failure-case path carries no tag.
   */
  public void getLedgerDetails(String ledgerId, IBaseResponse iBaseResponse) {
      RetrofitHelper.getInstance()
              .getAPI()
              .getLedgerDetail(ledgerId)
              .enqueue(new Callback<LedgerModel>() {
                  @Override
                  public void onResponse(Call<LedgerModel> call, Response<LedgerModel> response) {
                      if (response.isSuccessful() && response.body()!= null){
                      iBaseResponse.onResponseReceived(response, "get_ledger");
                  }else if (response.code() != 200 && response.errorBody() != null) {
                          String errorMessage =
                                  new ProcessErrorResponse().processError(response.errorBody());
                          iBaseResponse.onFailureCase(errorMessage, response.code());
                      }
              }

              @Override
              public void onFailure(Call<LedgerModel> call, Throwable t) {
                  iBaseResponse.onErrorResponse(t, "get_ledger");
              }
          });
  }
}
