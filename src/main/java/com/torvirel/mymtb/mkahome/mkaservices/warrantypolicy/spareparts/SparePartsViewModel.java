/*
 * Sends the two spare-parts requests for a series: a page of 10 rows at a given offset, and a text
 * search. Both are enqueued asynchronously and route their replies to the given IBaseResponse with
 * the caller's identifier on success. Nothing is stored between calls, so the caller owns all
 * paging state.
 */
package com.torvirel.mymtb.mkahome.mkaservices.warrantypolicy.spareparts;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvirel.mymtb.base.BaseViewModel;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.network.ProcessErrorResponse;
import com.torvirel.mymtb.network.RetrofitHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Spare parts view model for performing API actions
 */

public class SparePartsViewModel extends BaseViewModel {

    public SparePartsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Always asks for 10 rows starting at offset. For example, with offset 20 the reply covers
     * rows 20 through 29, if they exist.
     */
    public void getSparePartsList(IBaseResponse iBaseResponse, String identifier, String id,int offset) {
        RetrofitHelper.getInstance().getAPI().getSpareParts(id, 10,offset).enqueue(new Callback<SparePartsModel>() {
            @Override
            public void onResponse(@NonNull Call<SparePartsModel> call, @NonNull Response<SparePartsModel> response) {
                if (response.isSuccessful() && response.body()!=null) {
                    iBaseResponse.onResponseReceived(response, identifier);
                } else if (response.code() != 200 && (response.errorBody() != null)) {
                    iBaseResponse.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<SparePartsModel> call, @NonNull Throwable t) {
                // The caller's identifier is not passed back on transport failure.
                iBaseResponse.onErrorResponse(t, "");
            }
        });
    }

    /**
     * Sends the search text twice, each time paired with the same "i" argument, and sends no limit
     * or offset; the fragment treats the reply as the whole result set.
     */
    public void setSparePartsFilter(IBaseResponse iBaseResponse, String identifier, String id,String mSearch) {
        RetrofitHelper.getInstance().getAPI().getSparePartsFilter(id,mSearch,"i",mSearch,"i").enqueue(new Callback<SparePartsModel>() {
            @Override
            public void onResponse(@NonNull Call<SparePartsModel> call, @NonNull Response<SparePartsModel> response) {
                if(response.isSuccessful() && response.body()!=null){
                    iBaseResponse.onResponseReceived(response,identifier);
                }else if(response.code()!=200 && (response.errorBody()!=null)){
                    iBaseResponse.onFailureCase(new ProcessErrorResponse().processError(response.errorBody()), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<SparePartsModel> call, @NonNull Throwable t) {
                iBaseResponse.onErrorResponse(t, "");
            }
        });
    }

}
