/*
 * Runs the expense screen's network calls through the shared Retrofit API and passes the results
 * to an IBaseResponse listener. AddExpenseFragment sets the listener and clears it in onDestroy.
 * The vehicle-list call reports to the listener passed as its argument. The add and edit calls
 * report to the stored field and check it for null, so they skip the callback once the listener is
 * removed. Identifiers passed in come back with successes and errors so the caller can tell
 * responses apart.
 */
package com.torvirel.mymtb.mkahome.myfleet.expense;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torvirel.mymtb.base.BaseViewModel;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.mkahome.myfleet.VehicleDetail;
import com.torvirel.mymtb.network.ProcessErrorResponse;
import com.torvirel.mymtb.network.RetrofitHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddExpenseViewModle extends BaseViewModel {
    private IBaseResponse iBaseResponse;

    public AddExpenseViewModle(@NonNull Application application) {
        super(application);
    }

    /**
     * Used by the add and edit callbacks. getVehicleList takes its own listener parameter instead.
     */
    public void setResponseListener(IBaseResponse iBaseResponse) {
        this.iBaseResponse = iBaseResponse;
    }

    public void removeListener() {
        this.iBaseResponse = null;
    }

    /**
     * Requests the vehicles for the customer id stored in preferences. A success with a body
     * reports "vehicle_list". A failure with an error body reports the processed message and HTTP
     * code. Any other outcome, such as a success with an empty body, sends no callback, so the
     * caller's loader stays visible.
     */
    public void getVehicleList(IBaseResponse iBaseResponse){
        Call<List<VehicleDetail>> call1 = RetrofitHelper.getInstance().getAPI().
                getVehicleList(SharedPreferenceManager.instance.getStringFromPreference("mka_customer_id"));
        call1.enqueue(new Callback<List<VehicleDetail>>() {
            @Override
            public void onResponse(@NonNull Call<List<VehicleDetail>> call, @NonNull Response<List<VehicleDetail>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    iBaseResponse.onResponseReceived(response,"vehicle_list");
                } else if (!response.isSuccessful() && response.errorBody() != null) {
                    iBaseResponse.onFailureCase(new ProcessErrorResponse().
                            processError(response.errorBody()), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<VehicleDetail>> call, @NonNull Throwable t) {
                // Transport failures are reported with an empty identifier.
                iBaseResponse.onErrorResponse(t ,"");

            }
        });
    }

    /**
     * Posts a new expense. A success with a body reports the caller's identifier. Any other
     * response, including a success with no body, goes to onFailureCase with the HTTP status
     * message and code.
     */
    public void addExpenseList(String identifier,ExpenseModel.Expense list){
        Call<ExpenseModel> call1 = RetrofitHelper.getInstance().getAPI().addExpense(list);
        call1.enqueue(new Callback<ExpenseModel>() {
            @Override
            public void onResponse(@NonNull Call<ExpenseModel> call, @NonNull Response<ExpenseModel> response) {
                if(response.isSuccessful() && response.body() != null && null !=iBaseResponse){
                    iBaseResponse.onResponseReceived(response,identifier);
                }else if (null !=iBaseResponse){
                    iBaseResponse.onFailureCase(response.message(),response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ExpenseModel> call, @NonNull Throwable t) {
                if (null !=iBaseResponse){
                    iBaseResponse.onErrorResponse(t,identifier);
                }
            }
        });
    }
    /**
     * Sends the edited expense under the given id. It differs from addExpenseList in that failures
     * report the message processed from the error body rather than the HTTP status message.
     */
    public void editExpense(String identifier, ExpenseModel.Expense list, String id){
        Call<ExpenseModel> call1 = RetrofitHelper.getInstance().getAPI().editExpenseForm(id,list);
        call1.enqueue(new Callback<ExpenseModel>() {
            @Override
            public void onResponse(@NonNull Call<ExpenseModel> call, @NonNull Response<ExpenseModel> response) {
                if(null != iBaseResponse && response.isSuccessful() &&  response.body() != null){
                    iBaseResponse.onResponseReceived(response,identifier);
                }else if (null !=iBaseResponse){
                    iBaseResponse.onFailureCase(new ProcessErrorResponse().
                            processError(response.errorBody()), response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ExpenseModel> call, @NonNull Throwable t) {
                if (null !=iBaseResponse){
                    iBaseResponse.onErrorResponse(t,identifier);
                }
            }
        });
    }
}
