/*
 * Shows the spare parts of one series, loaded in pages of 10, with text search, pull-to-refresh
 * and a retry button. The fragment is its own IBaseResponse listener. Every request carries a key
 * ("spare_parts" for paging, "spare_parts_swipe" for refresh, "spare_pats_search" for search), and
 * onResponseReceived uses that key to decide whether to append to the list or replace it. The
 * offset nextCount, the server total pageSize and the isLoading flag are shared between the scroll
 * listener, the request methods and the reply handler. Empty replies and errors switch the screen
 * to the rlEmpty panel, with a retry button where reloading makes sense.
 */
package com.torvirel.mymtb.mkahome.mkaservices.warrantypolicy.spareparts;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseFragment;
import com.torvirel.mymtb.databinding.FragmentSparePartsBinding;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.mkahome.MkaamHomeActivity;
import com.torvirel.mymtb.mkahome.myfleet.MyFleetActivity;
import com.torvirel.mymtb.utility.CommonUtils;
import com.torvirel.mymtb.utility.CustomEditText;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Fragment class to display spare information
 */

public class SparePartsFragment extends BaseFragment<SparePartsViewModel, FragmentSparePartsBinding> implements IBaseResponse {

    private FragmentSparePartsBinding sparePartsBinding;
    /**
     * Assigned only inside getViewModel, so every request method depends on that having run first.
     */
    private SparePartsViewModel sparePartsViewModel;
    private SparePartsAdapter sparePartsAdapter;
    /**
     * Series of this instance, read from the fragment arguments set by newInstance.
     */
    private String seriesId;
    /**
     * The total row count from the most recent non-empty reply; the scroll listener compares it
     * with nextCount to decide whether more pages exist.
     */
    private int pageSize;
    private boolean isLoading;
    /**
     * The offset of the next page to request. Each appended page adds 10, a refresh sets it to 10,
     * and a search sets it to pageSize.
     */
    private int nextCount = 0;
    /**
     * Passed to the search request; it is the same object as this.
     */
    private IBaseResponse iBaseResponse = this;
    /**
     * Accumulates every page appended so far; the adapter receives a copy of it after each reply.
     */
    private List<SparePartsModel.SparePartsData> sparePartsModel = new ArrayList<>();

    /**
     * Stores the id under "series_id", the key that onViewCreated reads back.
     */
    public static SparePartsFragment newInstance(String id) {
        SparePartsFragment fragment = new SparePartsFragment();
        Bundle args = new Bundle();
        args.putString("series_id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public SparePartsViewModel getViewModel() {
        sparePartsViewModel = ViewModelProviders.of(this).get(SparePartsViewModel.class);
        return sparePartsViewModel;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_spare_parts;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before the first request below, because getSparePartsList sends seriesId.
        if (getArguments() != null) {
            seriesId = getArguments().getString("series_id");
        }
        sparePartsBinding = getViewDataBinding();
        view.findViewById(R.id.ic_notification).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.txt_tool)).setText(getString(R.string.part_wise_warranty));
        view.findViewById(R.id.iv_back).setOnClickListener(view1 -> getActivity().onBackPressed());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        sparePartsBinding.rlSpareParts.setLayoutManager(layoutManager);
        sparePartsAdapter = new SparePartsAdapter(getContext());
        // Loads the first page at offset 0. The adapter is attached to the RecyclerView only when
        // this reply arrives.
        getSparePartsList(nextCount, "spare_parts");
        sparePartsBinding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // When the field becomes empty (by typing or through the clear icon), the search
                // is sent again with empty text, so the list is replaced through the search path.
                if (sparePartsBinding.search.getText().toString().isEmpty()) {
                    sparePartsBinding.search.setCompoundDrawablesWithIntrinsicBounds(getContext().getDrawable(R.drawable.ic_search), null, null, null);
                    onSearchClicked();
                } else {
                    // Adds the close icon on the right; its tap is handled by the drawable click
                    // listener further down.
                    sparePartsBinding.search.setCompoundDrawablesWithIntrinsicBounds(getContext().getDrawable(R.drawable.ic_search), null, getContext().getDrawable(R.drawable.ic_close), null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Returns true for every editor action, so the action is consumed even when it is neither
        // Done nor Search.
        sparePartsBinding.search.setOnEditorActionListener((view1, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH)
                onSearchClicked();
            return true;
        });
        // Registers the pull-to-refresh listener: it stops the spinner at once, and the loader
        // shown by getSparePartsList takes its place.
        addTextWatcher();
        sparePartsBinding.retry.setOnClickListener(view1 -> getRefreshData());

        sparePartsBinding.rlSpareParts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                // Pages only when no request is in flight, the count exceeds one page of 10, and
                // the offset has not reached the count. For example, with count 25, offsets 0, 10
                // and 20 load; nextCount then becomes 30 and paging stops.
                if (!isLoading && pageSize > 10) {
                    if (nextCount < pageSize) {
                        if (isNetworkConnected()) {
                            if ((visibleItemCount + pastVisibleItems < totalItemCount) && ((pastVisibleItems < 6) || (totalItemCount > pageSize))) {
                                handelView();
                            } else {
                                getSparePartsList(nextCount, "spare_parts");
                            }
                        }
                    }
                }
            }
        });

        // Clearing the text fires onTextChanged with an empty field, which reruns the search.
        sparePartsBinding.search.setDrawableClickListener(target -> {
            if (target == CustomEditText.DrawableClickListener.DrawablePosition.RIGHT) {
                sparePartsBinding.search.getText().clear();
            }
        });
    }

    private void handelView() {
    }

    private void onSearchClicked() {
        CommonUtils.hideKeyboard(getActivity());
        if (isNetworkConnected()) {
            sparePartsBinding.search.setVisibility(View.VISIBLE);
            // The "spare_pats_search" key must match the spelling checked in onResponseReceived. A
            // non-empty result replaces the list and leaves nothing to page.
            sparePartsViewModel.setSparePartsFilter(iBaseResponse, "spare_pats_search", seriesId, sparePartsBinding.search.getText().toString());
        } else {
            makeToast(getContext(), getString(R.string.no_network));
        }
    }

    /**
     * The nextCount parameter shadows the field, so the offset sent is the argument; refresh
     * passes 0 even though the field still holds the old offset.
     */
    private void getSparePartsList(int nextCount, String key) {
        if (isNetworkConnected()) {
            sparePartsBinding.search.setVisibility(View.VISIBLE);
            showLoader(true);
            // Cleared after a non-empty reply or an error. Until then onScrolled requests no
            // further pages.
            isLoading = true;
            sparePartsViewModel.getSparePartsList(this, key, seriesId, nextCount);
        } else {
            showErrorUI(getString(R.string.no_network), R.drawable.ic_no_network, true);
        }
    }

    private void addTextWatcher() {
        sparePartsBinding.swipeRefresh.setOnRefreshListener(() -> {
            sparePartsBinding.swipeRefresh.setRefreshing(false);
            getRefreshData();
        });
    }

    /**
     * The request goes out with offset 0 before the field is reset. Its reply replaces the list
     * and sets nextCount to 10, so the next scroll loads offset 10.
     */
    private void getRefreshData() {
        getSparePartsList(0, "spare_parts_swipe");
        nextCount = 0;
    }


    @Override
    public <T> void onResponseReceived(Response<T> response, String identifier) {
        // A reply can arrive after the fragment has left its activity; in that case nothing is
        // touched.
        if (getActivity() != null) {
            showLoader(false);
            // The cast holds because every request from this fragment returns SparePartsModel.
            if (!((SparePartsModel) response.body()).getSparePartsData().isEmpty()) {
                sparePartsBinding.swipeRefresh.setVisibility(View.VISIBLE);
                sparePartsBinding.rlEmpty.setVisibility(View.GONE);
                sparePartsBinding.search.setVisibility(View.VISIBLE);
                // Updated on every non-empty reply, including search replies, so paging checks
                // compare against the latest total.
                pageSize = ((SparePartsModel) response.body()).getCount();

                if (identifier.equals("spare_pats_search") || identifier.equals("spare_parts_swipe")) {
                    sparePartsModel = new ArrayList<>();
                    sparePartsModel.addAll(((SparePartsModel) response.body()).getSparePartsData());
                    sparePartsAdapter.setDataModel(sparePartsModel);
                    sparePartsBinding.rlSpareParts.setAdapter(sparePartsAdapter);
                    sparePartsAdapter.notifyDataSetChanged();
                    // A search reply holds every match, so it leaves nothing to page.
                    nextCount = identifier.equals("spare_pats_search") ? pageSize : 10;
                } else if (identifier.equals("spare_parts")) {
                    sparePartsModel.addAll(((SparePartsModel) response.body()).getSparePartsData());
                    sparePartsAdapter.setDataModel(sparePartsModel);
                    // Only the first page attaches the adapter; later pages reuse it, so appending
                    // does not rebuild the list from scratch.
                    if (sparePartsBinding.rlSpareParts.getAdapter() != sparePartsAdapter) {
                        sparePartsBinding.rlSpareParts.setAdapter(sparePartsAdapter);
                    }
                    sparePartsAdapter.notifyDataSetChanged();
                    // Matches the fixed page size of 10 used by
                    // SparePartsViewModel.getSparePartsList.
                    nextCount += 10;
                }

                isLoading = false;
            } else {
                // An empty reply hides the list. A search keeps the search box and shows a "no
                // records" text with no image and no retry. Any other key hides search and shows
                // the no-spare-parts state without retry.
                sparePartsBinding.swipeRefresh.setVisibility(View.GONE);
                if (identifier.equals("spare_pats_search")) {
                    sparePartsBinding.search.setVisibility(View.VISIBLE);
                    sparePartsBinding.rlEmpty.setVisibility(View.VISIBLE);
                    sparePartsBinding.imgError.setVisibility(View.GONE);
                    sparePartsBinding.retry.setVisibility(View.GONE);
                    sparePartsBinding.errorText.setText(getString(R.string.no_records_found));
                } else {
                    sparePartsBinding.search.setVisibility(View.GONE);
                    showErrorUI(getString(R.string.no_spare_parts), R.drawable.ic_no_spare_parts, false);
                }
            }
        }
    }

    /**
     * Only these two host activities show a loader; under any other host this does nothing.
     */
    private void showLoader(boolean visibility) {
        if (getActivity() instanceof MkaamHomeActivity) {
            ((MkaamHomeActivity) getActivity()).showLoader(visibility);
        } else if (getActivity() instanceof MyFleetActivity) {
            ((MyFleetActivity) getActivity()).showLoader(visibility);
        }
    }

    private void showErrorUI(String errorText, int erroImage, boolean isButtonVisible) {
        if (getActivity() != null) {
            sparePartsBinding.swipeRefresh.setVisibility(View.GONE);
            sparePartsBinding.rlEmpty.setVisibility(View.VISIBLE);
            sparePartsBinding.errorText.setText(errorText);
            sparePartsBinding.imgError.setVisibility(View.VISIBLE);
            sparePartsBinding.imgError.setImageDrawable(getResources().getDrawable(erroImage));
            // Where retry is offered, the search box is hidden too. Otherwise search keeps
            // whatever visibility it already had.
            if (isButtonVisible) {
                sparePartsBinding.search.setVisibility(View.GONE);
                sparePartsBinding.retry.setVisibility(View.VISIBLE);
            } else {
                sparePartsBinding.retry.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Resets isLoading before anything else, so paging can resume after the user retries.
     */
    @Override
    public void onErrorResponse(Throwable t, String identifier) {
        isLoading = false;
        showLoader(false);
        if (getActivity() != null) {
            String message = t.getMessage() != null ? t.getMessage() : "";
            // Checked in order, so a message containing both "timed out" and "connect" gets the
            // timeout text. For example, "failed to connect to host" matches only the second test,
            // and a null message becomes "", which falls to the generic error.
            if (message.contains("timed out")) {
                showErrorUI(getString(R.string.time_out), R.drawable.ic_no_network, true);
            } else if (message.contains("connect")) {
                showErrorUI(getString(R.string.error_server_unreachable), R.drawable.ic_no_network, true);
            } else {
                showErrorUI(getString(R.string.something_went_wrong), R.drawable.ic_something_went_wrong, true);
            }
        }
    }

    /**
     * The parsed message and status code are not used; every HTTP failure shows the same generic
     * error with retry.
     */
    @Override
    public void onFailureCase(String errorMessage, int code) {
        isLoading = false;
        showLoader(false);
        if (getActivity() != null) {
            showErrorUI(getString(R.string.something_went_wrong), R.drawable.ic_something_went_wrong, true);
        }
    }


}
