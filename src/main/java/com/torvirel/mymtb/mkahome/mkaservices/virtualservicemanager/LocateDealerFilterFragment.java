/*
 * Filter screen where the user narrows dealers by state, then city, then location, and hands the
 * three texts back through OnDataChanged. On creation it prefills the fields from newInstance and
 * requests the state list. Tapping the city or location field fetches that list for the chosen
 * state (and city) through the view model, and the reply opens a popup list. The strings
 * "state_list", "city" and "location_list" serve both as the request identifier in
 * onResponseReceived and as the popup type in itemSelected, so they must match in all these
 * places.
 */
package com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.textfield.TextInputEditText;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseFragment;
import com.torvirel.mymtb.databinding.FragmentFilterLocateDealerBinding;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.mkahome.NotificationActivity;
import com.torvirel.mymtb.mkahome.haptik.ContainerActivity;
import com.torvirel.mymtb.mkahome.myfleet.MyFleetActivity;
import com.torvirel.mymtb.utility.NetworkUtils;
import com.torvirel.mymtb.utility.ShowPopUpUtil;

import java.util.Objects;

import retrofit2.Response;

public class LocateDealerFilterFragment extends BaseFragment<LocateDealerFilterViewModel, FragmentFilterLocateDealerBinding>
        implements IBaseResponse, View.OnClickListener, ShowPopUpUtil.OnDialogClickListener {

    private LocateDealerFilterViewModel dealerFilterViewModel;
    private TextInputEditText edState;
    private TextInputEditText edCity;
    private TextInputEditText edLocation;
    private StateCityList stateList;
    /**
     * These values and the listener are static, so newInstance writes them before the fragment
     * exists and every instance of this class reads the same copies.
     */
    private static String state;
    private static String city;
    private static String location;
    private static OnDataChanged onDataChanged;

    public interface OnDataChanged {
        void onSubmitPressed(String sState, String sCity, String sLocation);
    }

    public LocateDealerFilterFragment() {

    }

    /**
     * Created instance of locate dealer.
     *
     * @param sState  state name
     * @param sCity   city name
     * @param sLocal  location name
     * @param onChange interface instance
     * @return LocateDealerFilterFragment
     */
    public static LocateDealerFilterFragment newInstance(String sState, String sCity, String sLocal,
                                                         OnDataChanged onChange) {
        state = sState;
        city = sCity;
        location = sLocal;
        onDataChanged = onChange;
        return new LocateDealerFilterFragment();
    }

    @Override
    public LocateDealerFilterViewModel getViewModel() {
        // Registers this fragment as the response listener; onViewCreated and the click handlers
        // use dealerFilterViewModel, so this must have run before them.
        dealerFilterViewModel = ViewModelProviders.of(this).get(LocateDealerFilterViewModel.class);
        dealerFilterViewModel.setIBaseResponse(this);
        return dealerFilterViewModel;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        edState = view.findViewById(R.id.ed_state);
        edCity = view.findViewById(R.id.ed_city);
        edLocation = view.findViewById(R.id.ed_location);

        edState.setOnClickListener(this);
        edCity.setOnClickListener(this);
        edLocation.setOnClickListener(this);
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        view.findViewById(R.id.btn_reset).setOnClickListener(this);
        view.findViewById(R.id.btn_apply).setOnClickListener(this);
        // The null checks leave a field blank when newInstance was given no earlier value for it.
        if (state != null)
            edState.setText(state);
        if (city != null)
            edCity.setText(city);
        if (location != null)
            edLocation.setText(location);

        // The state list is fetched up front and only stored, with no loader shown, so tapping the
        // state field can open the popup without another request.
        if (NetworkUtils.isNetworkConnected(Objects.requireNonNull(getContext())))
            dealerFilterViewModel.getStateList("state_list");
        else
            showToast(R.string.no_network);
    }

    /**
     * Handles clicks from the three fields, the close icon and the reset and apply buttons
     * registered in onViewCreated.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reset:
                edState.getText().clear();
                edCity.getText().clear();
                edLocation.getText().clear();
                break;
            case R.id.btn_apply:
                // Cleared fields are passed on as empty strings, not null.
                onDataChanged.onSubmitPressed(edState.getText().toString(), edCity.getText().toString(),
                        edLocation.getText().toString());
                getActivity().onBackPressed();
                break;
            case R.id.iv_close:
                getActivity().onBackPressed();
                break;
            case R.id.ed_state:
                // The state list is loaded asynchronously and may not be available yet
                if (stateList != null)
                    new ShowPopUpUtil(this, "state_list")
                            .showListPopup(getActivity(), stateList.getData());
                break;
            case R.id.ed_city:
                onCityPressed();
                break;
            case R.id.ed_location:
                onLocationPressed();
                break;
        }
    }


    private void onLocationPressed() {
        // Location lists depend on both state and city, so a blank or whitespace-only value stops
        // here with a toast before any request.
        if (edState.getText().toString().trim().isEmpty())
            showToast(R.string.select_state_first);
        else if (edCity.getText().toString().trim().isEmpty())
            showToast(R.string.select_city_first);
        else {
            // The loader is hidden again in onResponseReceived, onErrorResponse or onFailureCase,
            // whichever one the view model calls.
            showLoader(true);
            dealerFilterViewModel.getLocationList("location_list",
                    edState.getText().toString(), edCity.getText().toString());
        }
    }

    private void onCityPressed() {
        if (edState.getText().toString().trim().isEmpty())
            showToast(R.string.select_state_first);
        else {
            showLoader(true);
            // Cities are requested for the text currently in the state field.
            dealerFilterViewModel.getCityList("city", edState.getText().toString());
        }
    }

    @Override
    public <T> void onResponseReceived(Response<T> response, String apiIdentifier) {
        showLoader(false);
        // Every reply body is cast to StateCityList; the state list is cached for the state field,
        // while city and location replies open their popup at once.
        if ("state_list".equalsIgnoreCase(apiIdentifier))
            stateList = (StateCityList) response.body();
        else if ("city".equalsIgnoreCase(apiIdentifier)) {
            new ShowPopUpUtil(this, "city")
                    .showListPopup(getActivity(), ((StateCityList) response.body()).getData());
        } else if ("location_list".equalsIgnoreCase(apiIdentifier)) {
            new ShowPopUpUtil(this, "location_list")
                    .showListPopup(getActivity(), ((StateCityList) response.body()).getData());
        }
    }

    @Override
    public void onErrorResponse(Throwable t, String apiIdentifier) {
        // Transport failures and unsuccessful replies end the same way: the loader is hidden and a
        // generic toast is shown.
        showLoader(false);
        showToast(R.string.something_went_wrong);
    }

    @Override
    public void onFailureCase(String message, int failureCase) {
        showLoader(false);
        showToast(R.string.something_went_wrong);
    }

    @Override
    public void onClosePressed() {
        showToast(R.string.something_went_wrong);
    }

    @Override
    public void itemSelected(String item, String type, int position) {
        // Choosing a state clears city and location, and choosing a city clears location, since
        // the lower values belong to the previous choice.
        switch (type) {
            case "state_list":
                edState.setText(item);
                edCity.getText().clear();
                edLocation.getText().clear();
                break;
            case "city":
                edCity.setText(item);
                edLocation.getText().clear();
                break;
            case "location_list":
                edLocation.setText(item);
                break;
        }
    }

    @Override
    public void onDialogOkPressed() {

    }

    /**
     * The loader belongs to the host activity, so this checks which of four known activity types
     * hosts the fragment; any other host gets no loader.
     */
    private void showLoader(boolean show) {
        if (getActivity() != null) {
            if (show) {
                if (getActivity() instanceof VirtualServiceManagerActivity)
                    ((VirtualServiceManagerActivity) getActivity()).showLoader(true);
                else if (getActivity() instanceof NotificationActivity)
                    ((NotificationActivity) getActivity()).showLoader(true);
                else if (getActivity() instanceof MyFleetActivity)
                    ((MyFleetActivity) getActivity()).showLoader(true);
                else if (getActivity() instanceof ContainerActivity)
                    ((ContainerActivity) getActivity()).showLoader(true);
            } else {
                hideLoader();
            }
        }
    }

    /**
     * Called only from showLoader, after getActivity has been checked for null.
     */
    private void hideLoader() {
        if (getActivity() instanceof VirtualServiceManagerActivity)
            ((VirtualServiceManagerActivity) getActivity()).showLoader(false);
        else if (getActivity() instanceof NotificationActivity)
            ((NotificationActivity) getActivity()).showLoader(false);
        else if (getActivity() instanceof MyFleetActivity)
            ((MyFleetActivity) getActivity()).showLoader(false);
        else if (getActivity() instanceof ContainerActivity)
            ((ContainerActivity) getActivity()).showLoader(false);
    }


    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_filter_locate_dealer;
    }


}
