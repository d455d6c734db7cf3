/*
 * Loads pages of the virtual service manager list and keeps them in one growing list.
 * getScheduledList builds the request string from the stored MKA_ID with the type, search text and
 * skip. On success it either replaces or extends lists, publishes it through
 * managerListMutableLiveData and tells the caller, using the search text as identifier. It also
 * stores the click listener that onListItemClicked forwards to.
 */
package com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.torvirel.mymtb.base.BaseViewModel;
import com.torvirel.mymtb.base.OnListItemClickListener;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.network.ProcessErrorResponse;
import com.torvirel.mymtb.network.RetrofitHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScheduleFragmentViewModel extends BaseViewModel {

  private MutableLiveData<List<VirtualServiceManagerDataModel>> managerListMutableLiveData;
  private ObservableField<List<VirtualServiceManagerDataModel>> managerListObservableField;
  /**
   * Rows gathered across pages; the LiveData holds this same list instance.
   */
  private List<VirtualServiceManagerDataModel> lists;
  private OnListItemClickListener onListItemClickListener;

  public ScheduleFragmentViewModel(@NonNull Application application) {
    super(application);

    managerListMutableLiveData = new MutableLiveData<>();
    managerListObservableField = new ObservableField<>();
    lists   = new ArrayList<>();
  }

  public void getScheduledList(IBaseResponse iBaseResponse, String type, String like, int skip, OnListItemClickListener listener) {
    this.onListItemClickListener = listener;
    String requestObj = createVSMObj(type, like, skip);
    // An empty request string means no call and no callback.
    if (!requestObj.isEmpty()) {
      RetrofitHelper.getInstance().getAPI().getVSMList(requestObj).enqueue(new Callback<VirtualServiceManagerList>() {
        @Override
        public void onResponse(@NonNull Call<VirtualServiceManagerList> call, @NonNull Response<VirtualServiceManagerList> response) {
          if (response.isSuccessful() && response.body() != null) {
            // skip 0 starts over: a first page of 10 replaces the rows, then a call with skip 10
            // adds the next page after them.
            if(skip == 0)
              lists.clear();
            lists.addAll(response.body().getData());
            // setValue must run on the main thread; Retrofit on Android delivers callbacks there.
            managerListMutableLiveData.setValue(lists);
            iBaseResponse.onResponseReceived(response, like);
          } else {
            if (response.errorBody() != null) {
              iBaseResponse.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());
            }
          }
        }

        @Override
        public void onFailure(@NonNull Call<VirtualServiceManagerList> call, @NonNull Throwable t) {
          iBaseResponse.onErrorResponse(t, "");
        }
      });
    }
  }

  private String createVSMObj(String type, String like, int skip) {
    return new VSMJSONObj().setData(SharedPreferenceManager.instance.getStringFromPreference("MKA_ID"), type, like, skip).toString();
  }

  public MutableLiveData<List<VirtualServiceManagerDataModel>> getManagerListMutableLiveData() {
    return managerListMutableLiveData;
  }

  public ObservableField<List<VirtualServiceManagerDataModel>> getManagerListObservableField() {
    return managerListObservableField;
  }

  public void setManagerListObservableField(List<VirtualServiceManagerDataModel> manager) {
    this.managerListObservableField.set(manager);
  }

  public void onListItemClicked(int position,String id) {
    // Forwards with 0 as the middle argument; until getScheduledList has stored a listener, clicks
    // are ignored.
    if(onListItemClickListener!=null)
    onListItemClickListener.onListItemClicked(position,0,id);
  }
}
