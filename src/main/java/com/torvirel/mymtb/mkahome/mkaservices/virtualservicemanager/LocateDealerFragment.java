/*
 * Shows a searchable, filterable list of dealers loaded ten rows at a time, lets the user pick one
 * row, and passes that pick back through the listener given to newInstance. newInstance sets the
 * static state, city and location filters and the listener. onViewCreated wires the views and asks
 * LocateDealerViewModel for the first page; scrolling, searching and clearing ask for more. Each
 * reply arrives in onResponseReceived, which replaces or appends rows according to the request
 * tag, advances the offset nextCount and stores the server total in pageSize. The filter screen
 * writes new filters back through onSubmitPressed, and the submit button sends the chosen dealer
 * with city and state to the listener.
 */
package com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseFragment;
import com.torvirel.mymtb.databinding.FragmentLocateDealerBinding;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.mkahome.NotificationActivity;
import com.torvirel.mymtb.mkahome.haptik.ContainerActivity;
import com.torvirel.mymtb.mkahome.myfleet.MyFleetActivity;
import com.torvirel.mymtb.utility.CommonUtils;
import com.torvirel.mymtb.utility.CustomEditText;
import com.torvirel.mymtb.utility.OnTutorialCallBack;
import com.torvirel.mymtb.utility.TutorialHelperClass;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Response;

/**
 * Acts as the view model's response callback, the adapter's row listener, the click handler for
 * filter, cancel and submit, the filter screen's result receiver and the tutorial callback.
 */
public class LocateDealerFragment extends BaseFragment<LocateDealerViewModel, FragmentLocateDealerBinding> implements
        IBaseResponse, OnItemClickListener, View.OnClickListener, LocateDealerFilterFragment.OnDataChanged,
        OnTutorialCallBack {
    private List<DealerInformation> dealerInformationList;
    private LocateDealerAdapter locateDealerAdapter;
    private LocateDealerViewModel locateDealerViewModel;
    private TextView tvNoData;
    /**
     * Static, so the filters live beyond one instance; they are sent with every dealer request and
     * handed to the filter screen as its starting values.
     */
    private static String state, city, location;
    private ImageView ivSmallLoader;
    private CustomEditText edSearch;
    /**
     * True while a next-page request is pending. It blocks further page requests from the scroll
     * listener and makes getDealerList skip the full-screen loader; every reply or error clears
     * it.
     */
    private boolean isLoading;
    /**
     * nextCount is the offset of rows already fetched and is sent with each request; pageSize is
     * the total row count the server last reported.
     */
    private int nextCount = 0, pageSize;
    private RecyclerView dealerLocateList;
    private String searchText;

    /**
     * Dealer passed to newInstance; its id tells the adapter which row starts checked.
     */
    @SuppressLint("StaticFieldLeak")
    private static DealerInformation mDealerInfo;

    /**
     * Current selection, sent to the listener on submit; it is an empty object until the first
     * non-empty reply picks a row.
     */
    private DealerInformation mDealerInformation;

    /**
     * Receives the submitted dealer; static, so the most recent newInstance call decides which
     * listener is used.
     */
    private static OnItemClickListener mOnItemClickListener;

    /**
     * Stores its arguments in static fields before creating the fragment. A null dealer also
     * clears the three filters, so the list is not narrowed by values left from an earlier
     * instance.
     */
    public static LocateDealerFragment newInstance(OnItemClickListener onItemClickListener, DealerInformation dealerInformation) {
        mDealerInfo = dealerInformation;
        mOnItemClickListener = onItemClickListener;
        if (mDealerInfo != null) {
            state=mDealerInfo.getState();
            city=mDealerInfo.getCity();
            location=mDealerInfo.getLocation();
        } else {
            state=null;
            city=null;
            location=null;
        }
        return new LocateDealerFragment();
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_locate_dealer;
    }

    @Override
    public LocateDealerViewModel getViewModel() {
        if (locateDealerViewModel == null) {
            locateDealerViewModel = ViewModelProviders.of(this).get(LocateDealerViewModel.class);
        }
        return locateDealerViewModel;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dealerLocateList = view.findViewById(R.id.list_dealer_info);
        tvNoData = view.findViewById(R.id.tv_no_data);
        edSearch = view.findViewById(R.id.search_view);
        ivSmallLoader = view.findViewById(R.id.small_loader);
        view.findViewById(R.id.ll_filter).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_submit).setOnClickListener(this);
        // Registered before the first request so that its reply reaches this fragment.
        locateDealerViewModel.setiBaseResponse(this);
        mDealerInformation = new DealerInformation();
        dealerInformationList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        dealerLocateList.setLayoutManager(layoutManager);
        // The filter guide is shown only while the preference stored under "FILTER_guide" is
        // false.
        if (!SharedPreferenceManager.instance.getBooleanFromPreference("FILTER_guide")) {
            TutorialHelperClass.showGuide(getActivity(), R.string.filter, R.string.filter_guide, "FILTER_guide", R.id.ll_filter, this);
        }
        if (mDealerInfo != null) {
            locateDealerAdapter = new LocateDealerAdapter(getContext(), this, mDealerInfo.getDealerId());
        } else {
            locateDealerAdapter = new LocateDealerAdapter(getContext(), this, null);
        }
        dealerLocateList.setAdapter(locateDealerAdapter);
        // The first load uses the "dealer_search" tag, so its reply replaces the list and sets
        // nextCount to 10.
        getDealerList("dealer_search");
        setSearchViewListener();
        dealerLocateList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                // Asks for the next page only when nothing is pending, the total exceeds one page,
                // the offset has not passed the total, the network is up and the list is scrolled
                // to its end. Example: with pageSize 35, requests go out at offsets 10, 20 and 30;
                // the reply to the last one sets nextCount to 40, which exceeds 35 and stops
                // paging.
                if (!isLoading && pageSize > 10 && nextCount <= pageSize
                        && isNetworkConnected()
                        && ((visibleItemCount + pastVisibleItems) >= totalItemCount ||
                        (pastVisibleItems - totalItemCount) >= 5
                                && (totalItemCount <= pageSize))) {
                    // Set before the request so further scroll events in the meantime send no
                    // duplicate request and getDealerList keeps the full-screen loader hidden.
                    isLoading = true;
                    showBottomLoader(true);
                    getDealerList("dealer_list");
                }
            }
        });
        // Tapping the right-hand icon clears the text; the text watcher then sees empty input and
        // reloads the unsearched list from offset 0.
        edSearch.setDrawableClickListener(target -> {
            if (target == CustomEditText.DrawableClickListener.DrawablePosition.RIGHT) {
                edSearch.getText().clear();
            }
        });
    }

    /**
     * This Listener handles all the btn click scenarios for the entire class
     *
     * @param v Takes View as a param
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_filter:
                // Resets the offset so the next load after filtering starts from the first row.
                nextCount=0;
                openFilter();
                break;
            case R.id.tv_cancel:
                Objects.requireNonNull(getActivity()).onBackPressed();
                break;
            case R.id.tv_submit:
                // Sends the current selection, which is the row shown as checked, together with the
                // current city and state.
                mOnItemClickListener.onSubmitClicked(mDealerInformation, city, state);
                Objects.requireNonNull(getActivity()).onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * This listener is used to handle the edit text functionality such as ime option, text changed listener.
     * on text changed the drawable right of edit text will change
     */
    private void setSearchViewListener() {
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input drops the search text and reloads from offset 0. Non-empty input
                // only adds the clear icon; a search request is sent only from the keyboard action
                // below.
                if (edSearch.getText().toString().trim().length() == 0) {
                    edSearch.setCompoundDrawablesWithIntrinsicBounds(getContext().getDrawable(R.drawable.ic_search), null, null, null);
                    searchText = "";
                    nextCount=0;
                    getDealerList("dealer_search");
                } else {
                    edSearch.setCompoundDrawablesWithIntrinsicBounds(getContext().getDrawable(R.drawable.ic_search), null, getContext().getDrawable(R.drawable.ic_close), null);
                }
            }
        });

        edSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Returning false lets the default keyboard handling run as well.
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
                CommonUtils.hideKeyboard(getActivity());
                nextCount=0;
                searchText = edSearch.getText().toString().trim();
                getDealerList("dealer_search");
            }
            return false;
        });
    }

    /**
     * This function makes an api call to get the details of dealer.
     */
    private void getDealerList(String callingFor) {
        // Paging requests set isLoading beforehand, so only full loads show the large loader.
        if (!isLoading) {
            showLoader(true);
        }
        // The request carries the current filters, the search text and nextCount as the offset.
        String data = new DealerFilterJson().setData(state, city, location, searchText, nextCount);
        getViewModel().getDealerInfo(callingFor, data);
    }

    /**
     * This function opens the LocateDealerFilterFragment in the hosting activity
     */
    private void openFilter() {
        // The filter screen is added through whichever of the four host activities holds this
        // fragment; under any other host nothing opens.
        if (getActivity() instanceof VirtualServiceManagerActivity)
            ((VirtualServiceManagerActivity) getActivity()).addFragment(
                    LocateDealerFilterFragment.newInstance(state, city, location, this), true, false);
        else if (getActivity() instanceof NotificationActivity)
            ((NotificationActivity) getActivity()).addFragment(
                    LocateDealerFilterFragment.newInstance(state, city, location, this), true, false);
        else if (getActivity() instanceof MyFleetActivity)
            ((MyFleetActivity) getActivity()).addFragment(
                    LocateDealerFilterFragment.newInstance(state, city, location, this), true, false);
        else if (getActivity() instanceof ContainerActivity)
            ((ContainerActivity) getActivity()).addFragment(
                    LocateDealerFilterFragment.newInstance(state, city, location, this), true, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        showLoader(false);
        // Clearing the callback means a reply that arrives after detach is no longer passed to
        // this fragment.
        if (getViewModel() != null) {
            getViewModel().removeCallback();
        }
    }

    @Override
    public <T> void onResponseReceived(Response<T> response, String callingFor) {
        // Replies that arrive while the fragment is not attached change nothing, not even the
        // loaders.
        if (getActivity() != null && isAdded()) {
            // The body is cast to DealerData. A null body or null dealer list leaves the list and
            // offset as they are, but the loaders below are still cleared.
            if (response.body() != null && ((DealerData) response.body()).getDealerInformation() != null) {
                // "dealer_list" appends a page and moves the offset on by 10. Any other tag
                // replaces the list and sets the offset to 10, because the first page is now
                // shown. Example: after a search, nextCount is 10; two page loads make it 30.
                if (callingFor.equals("dealer_list")) {
                    nextCount = nextCount + 10;
                    dealerInformationList.addAll(((DealerData) response.body()).getDealerInformation());
                } else {
                    nextCount = 10;
                    dealerInformationList = new ArrayList<>();
                    dealerInformationList.addAll(((DealerData) response.body()).getDealerInformation());
                }
                // Updated on every reply; the scroll listener checks it before paging.
                pageSize = ((DealerData) response.body()).getCount();
                if (!dealerInformationList.isEmpty()) {
                    dealerLocateList.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);
                    // The submit bar appears only when there is a row to submit.
                    getView().findViewById(R.id.ll_submit).setVisibility(View.VISIBLE);
                    locateDealerAdapter.setData(dealerInformationList);
                    // The selection is the row the adapter shows as checked, or the first dealer
                    // when that row lies past the end of the list.
                    int checked = locateDealerAdapter.getCheckedPosition();
                    // Example: if the checked position is 12 and the list holds 10 rows, the first
                    // dealer becomes the selection.
                    mDealerInformation = dealerInformationList.get(checked < dealerInformationList.size() ? checked : 0);
                    locateDealerAdapter.notifyDataSetChanged();
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                    getView().findViewById(R.id.ll_submit).setVisibility(View.GONE);
                    dealerLocateList.setVisibility(View.GONE);
                }
            }
            // Cleared whether or not the body held data, so paging can start again.
            isLoading = false;
            showLoader(false);
            showBottomLoader(false);
        }
    }

    @Override
    public void onErrorResponse(Throwable t, String callingFor) {
        if (getActivity() != null) {
            // Errors leave the list and offset unchanged, so a later scroll retries the same page.
            isLoading = false;
            showLoader(false);
            showBottomLoader(false);
            makeToast(getContext(), getString(R.string.something_went_wrong));
        }
    }

    @Override
    public void onFailureCase(String errorMessage, int errorCode) {
        if (getActivity() != null) {
            isLoading = false;
            showLoader(false);
            showBottomLoader(false);
            makeToast(getContext(), errorMessage);
        }
    }

    @Override
    public void onRadioBoxChecked(int position) {
        if (dealerLocateList != null && locateDealerAdapter != null) {
            // The position indexes the current list, so it has to match the data last given to the
            // adapter.
            mDealerInformation = dealerInformationList.get(position);
        }
    }

    /**
     * This function shows or hides the hosting activity's large loader
     *
     * @param show handles the loader visibility param takes true or false
     */
    private void showLoader(boolean show) {
        // Does nothing once the fragment has lost its activity.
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
     * This function hides the hosting activity's large loader
     */
    private void hideLoader() {
        // Each host type has its own loader; under any other host nothing is hidden.
        if (getActivity() instanceof VirtualServiceManagerActivity)
            ((VirtualServiceManagerActivity) getActivity()).showLoader(false);
        else if (getActivity() instanceof NotificationActivity)
            ((NotificationActivity) getActivity()).showLoader(false);
        else if (getActivity() instanceof MyFleetActivity)
            ((MyFleetActivity) getActivity()).showLoader(false);
        else if (getActivity() instanceof ContainerActivity)
            ((ContainerActivity) getActivity()).showLoader(false);
    }

    /**
     * This function shows or hides the small loader used while loading the next page
     *
     * @param show takes param true or false
     */
    private void showBottomLoader(boolean show) {
        // The GIF is loaded again each time the small loader is shown.
        if (show) {
            ivSmallLoader.setVisibility(View.VISIBLE);
            Glide.with(this).asGif()
                    .load(R.drawable.gif_loader)
                    .into(ivSmallLoader);
        } else
            ivSmallLoader.setVisibility(View.GONE);
    }

    @Override
    public void onSubmitPressed(String state, String city, String location) {
        // Writes the static filters used by the next request and sent on submit; the list itself
        // is not reloaded here.
        LocateDealerFragment.state = state;
        LocateDealerFragment.city = city;
        LocateDealerFragment.location = location;
    }

    @Override
    public void onSubmitClicked(DealerInformation dealerInformation, String state, String city) {
    }

    @Override
    public void onViewClosed(String featureTag) {
        // Nothing to do when the tutorial is closed
    }
}
