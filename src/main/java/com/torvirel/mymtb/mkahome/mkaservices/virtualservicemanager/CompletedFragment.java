/*
 * Shows a paged, searchable list of service entries fetched with
 * ScheduleFragmentViewModel.getScheduledList and the filter value "eq", with an error view for
 * empty, failed or offline loads. Each load goes through getCompletedServiceList; the response
 * callback updates the paging state, while the view model's LiveData observer rebuilds the list
 * itself. nextCount, pageSize, isLoading and searchText are shared by the scroll listener, search
 * box, swipe refresh and callbacks, and a first-page load resets nextCount to 0 before its
 * request. onViewCreated must run first, since it sets the binding and mSearch that most other
 * methods use.
 */
package com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseFragment;
import com.torvirel.mymtb.base.OnListItemClickListener;
import com.torvirel.mymtb.databinding.FragmentCompletedBinding;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.utility.CommonUtils;
import com.torvirel.mymtb.utility.CustomEditText;

import retrofit2.Response;

public class CompletedFragment extends BaseFragment<ScheduleFragmentViewModel, FragmentCompletedBinding> implements IBaseResponse, OnListItemClickListener, ISearchTextCallBack {

    /**
     * Set in onViewCreated and null before it; setUserVisibleHint and showLoader test it for null.
     */
    private FragmentCompletedBinding fragmentCompletedBinding;
    private RecyclerView.OnScrollListener listener;
    /**
     * Skip offset for the next page: +10 on each successful response, reset to 0 by each
     * first-page request and on an empty result with a non-empty via.
     */
    private int nextCount = 0;
    /**
     * True while a request is pending; the scroll listener starts no page while it is set, and
     * each of the three response callbacks clears it.
     */
    private boolean isLoading = false;
    /**
     * Item count from the last successful response; next pages are fetched only while it exceeds
     * 10 and nextCount has not passed it.
     */
    private int pageSize;
    /**
     * The search box looked up by R.id.search_view; showErrorUI hides it and a non-empty response
     * shows it again.
     */
    private CustomEditText mSearch;
    /**
     * The query of the list's first page, reused when scrolling loads the next page.
     */
    private String searchText = "";

    public static CompletedFragment newInstance() {
        return new CompletedFragment();
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_completed;
    }

    @Override
    public ScheduleFragmentViewModel getViewModel() {
        // ViewModelProviders.of(this) returns the same instance for this fragment on each call, so
        // the many getViewModel() calls share one view model and its LiveData.
        return ViewModelProviders.of(this).get(ScheduleFragmentViewModel.class);
    }

    @Override
    public <T> void onResponseReceived(Response<T> response, String via) {
        // Cleared before any check, so paging can resume even when the activity is gone or the
        // body is null.
        isLoading = false;
        if (getActivity() != null && response.body() != null) {
            if (response.isSuccessful()) {
                // Example: the first page moves nextCount from 0 to 10, so the next scroll load
                // asks for skip 10, and the response after that sets it to 20.
                pageSize = ((VirtualServiceManagerList) response.body()).getCount();
                nextCount = nextCount + 10;
            }
            // A non-empty via with zero items resets the offset and shows the inline errortxt
            // message while the list area stays; otherwise errortxt is hidden.
            if (!via.isEmpty() && response.body() != null && ((VirtualServiceManagerList) response.body()).getCount() == 0) {
                nextCount = 0;
                fragmentCompletedBinding.errortxt.setVisibility(View.VISIBLE);
            } else {
                fragmentCompletedBinding.errortxt.setVisibility(View.GONE);
            }
            // With an empty via, zero items replaces the list with the full no-service view, its
            // image capped at 150 and without a try-again button; any other response shows the
            // search box again.
            if (via.isEmpty() && ((VirtualServiceManagerList) response.body()).getCount() == 0) {
                ImageView errorImage = fragmentCompletedBinding.errorView.findViewById(R.id.error_image);
                errorImage.setMaxWidth(150);
                errorImage.setMaxHeight(150);
                showErrorUI(R.drawable.ic_no_service, R.string.no_service, true);
            } else {
                mSearch.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onErrorResponse(Throwable t, String via) {
        if (getActivity() != null) {
            showLoader(false);
            isLoading = false;
            if (t.getMessage() != null && t.getMessage().contains(getString(R.string.timed_out))) {
                showErrorUI(R.drawable.ic_no_network, R.string.time_out, false);
            } else if (t.getMessage() != null && t.getMessage().contains("connect")) {
                showErrorUI(R.drawable.ic_no_network, R.string.error_server_unreachable, false);
            } else {
                showErrorUI(R.drawable.ic_something_went_wrong, R.string.something_went_wrong, false);
            }
        }
    }

    @Override
    public void onFailureCase(String error_message, int error_code) {
        if (getActivity() != null) {
            showLoader(false);
            isLoading = false;
            showErrorUI(R.drawable.ic_something_went_wrong, R.string.something_went_wrong, false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the tab becomes visible, a non-empty search box is cleared, which fires the
        // TextWatcher and reloads the first page through onSearchTextCleared. The load is called
        // here only when the box was empty or the binding is not yet set, so one request is made
        // either way.
        if (isVisibleToUser && isVisible()) {
            boolean textCleared = false;
            if (fragmentCompletedBinding != null) {
                textCleared = fragmentCompletedBinding.searchView.getText().length() > 0;
                fragmentCompletedBinding.searchView.getText().clear();
            }
            if (!textCleared) {
                getCompletedServiceList("", 0);
            }


        }

    }

    @Override
    public void onListItemClicked(int positions, int offerCode, String rowSelectedId) {
        // Opens the detail fragment for the tapped row's id through the hosting activity; the cast
        // requires VirtualServiceManagerActivity to host this fragment.
        if (getActivity() != null) {
            ((VirtualServiceManagerActivity) getActivity()).addFragment(ScheduleServiceDetailFragment.newInstance(rowSelectedId),
                    true, true);
        }
    }

    @Override
    public void onListItemClicked(int position, String type, String id) {

    }

    /**
     * @param errorCode     -res id of the error image
     * @param subheaderMsg  -res id for the text view
     * @param buttonVisible -true hides the try again button
     */
    private void showErrorUI(int errorCode, int subheaderMsg, boolean buttonVisible) {
        // Hides the search box and the list and shows errorView with the given image and text.
        mSearch.setVisibility(View.GONE);
        View itemView = fragmentCompletedBinding.getRoot();
        TextView subHeaderText = itemView.findViewById(R.id.error_text);
        itemView.findViewById(R.id.error_image).setBackground(AppCompatResources.getDrawable(getContext(), errorCode));
        subHeaderText.setText(getResources().getString(subheaderMsg));
        fragmentCompletedBinding.rvCompleted.setVisibility(View.GONE);
        fragmentCompletedBinding.errorView.setVisibility(View.VISIBLE);
        itemView.findViewById(R.id.btn_try_again).setOnClickListener((v) -> {
            // Retries with an empty query at the current nextCount. After a first-page failure
            // that is 0, since getCompletedServiceList reset it before the request.
            getCompletedServiceList("", nextCount);

        });
        if (buttonVisible) {
            itemView.findViewById(R.id.btn_try_again).setVisibility(View.GONE);
        } else {
            itemView.findViewById(R.id.btn_try_again).setVisibility(View.VISIBLE);
        }
    }

    public void getCompletedServiceList(String searchText, int next) {
        // Without a network no request is made and the timeout view is shown with a try-again
        // button.
        if (isNetworkConnected() && getActivity() != null) {
            // A first page restarts the offset that each response moves on by 10, and sets the
            // search the next pages ask for.
            if (next == 0) {
                nextCount = 0;
                this.searchText = searchText;
            }
            // The loader hides the list until the LiveData observer or a callback shows it again.
            showLoader(true);
            isLoading = true;
            getViewModel().getScheduledList(this, "eq", searchText, next, this);
        } else {
            showErrorUI(R.drawable.ic_no_network, R.string.time_out, false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmentCompletedBinding = getViewDataBinding();
        // Glide plays the animated loader drawable in the loader view.
        Glide.with(this).load(R.drawable.gif_loader).into(fragmentCompletedBinding.loader);
        // Must come before setOnScrollListener, which takes the listener field this call creates.
        initialiseListener();
        mSearch = view.findViewById(R.id.search_view);
        mSearch.setOnClickListener(view1 -> {
            int id = view1.getId();
            if (id == R.id.search_view) {
                mSearch.setCursorVisible(true);
            }
        });
        setListenersForSearchView();
        searchTextCleared();
        fragmentCompletedBinding.rvCompleted.setOnScrollListener(listener);
        // The pull spinner is stopped at once, since the fragment's own loader shows progress; the
        // refresh reloads the first page with an empty query.
        fragmentCompletedBinding.swipeRefresh.setOnRefreshListener(() -> {
            nextCount = 0;
            isLoading = true;
            fragmentCompletedBinding.swipeRefresh.setRefreshing(false);
            getCompletedServiceList("", nextCount);
        });
        // Each emission stores the list in the view model's observable field, rebinds the view
        // model, and installs a new layout manager and adapter, so the whole list is rebuilt from
        // the field the rows read.
        getViewModel().getManagerListMutableLiveData().observe(this, dataModels -> {
            getViewModel().setManagerListObservableField(dataModels);
            showLoader(false);
            fragmentCompletedBinding.setViewModel(getViewModel());
            fragmentCompletedBinding.errorView.setVisibility(View.GONE);
            fragmentCompletedBinding.rvCompleted.setVisibility(View.VISIBLE);
            fragmentCompletedBinding.rvCompleted.setLayoutManager(new LinearLayoutManager(getContext()));
            fragmentCompletedBinding.rvCompleted.setAdapter(new CompletedRVAdapter(getContext(), CompletedFragment.this, getViewModel()));

        });
        // Tapping the right (close) drawable clears the text, which the TextWatcher turns into
        // onSearchTextCleared.
        mSearch.setDrawableClickListener(target -> {
            switch (target) {
                case RIGHT:
                    mSearch.getText().clear();
                    break;
                default:
                    break;
            }
        });
        // First load: page one with no query.
        getCompletedServiceList("", 0);
    }

    private void setListenersForSearchView() {
        mSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Search, Done or an Enter key press submits the trimmed text and consumes the event;
            // any other action only hides the keyboard and returns false, so the editor handles it
            // as usual.
            if ((actionId == EditorInfo.IME_ACTION_SEARCH ||
                    actionId == EditorInfo.IME_ACTION_DONE ||
                    event != null && event.getAction() == KeyEvent.ACTION_DOWN &&
                            event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                onSearchActionClicked(mSearch.getText().toString().trim());
                CommonUtils.hideKeyboard(getActivity());
                return true;
            }
            CommonUtils.hideKeyboard(getActivity());
            return false;
        });
    }

    private void searchTextCleared() {

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on each edit, so removing the last character reloads the unfiltered first
                // page; any text shows the close icon next to the search icon.
                if (mSearch.getText().toString().isEmpty()) {
                    onSearchTextCleared();
                } else {
                    mSearch.setCompoundDrawablesWithIntrinsicBounds(getContext().getDrawable(R.drawable.ic_search),
                            null,
                            getContext().getDrawable(R.drawable.ic_close),
                            null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        mSearch.addTextChangedListener(textWatcher);
    }

    /**
     * RV listener
     * for pagination
     */
    private void initialiseListener() {
        listener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount;
                int itemsInView = 0;
                LinearLayoutManager manager = ((LinearLayoutManager) fragmentCompletedBinding.rvCompleted.getLayoutManager());
                if (manager != null)
                    itemsInView = manager.getChildCount();
                totalItemCount = manager.getItemCount();
                int first = manager.findFirstVisibleItemPosition();
                // Paging runs only when idle, online, the total exceeds one page of 10 and the
                // offset has not passed the total. Example with pageSize 25: loads at skip 10 and
                // 20 move nextCount to 20 and 30, and at 30 the check fails, so no fourth page is
                // asked for.
                if (!isLoading && pageSize > 10 && nextCount <= pageSize && isNetworkConnected()) {
                    // The list shows without a fetch while rows remain below the visible ones and
                    // either the view is near the top (first below 6) or more rows are loaded than
                    // pageSize; otherwise the next page is fetched. Example: 10 rows, 6 visible
                    // from position 4 gives 6 + 4 = 10, not below 10, so skip nextCount is
                    // requested.
                    if (itemsInView + first < totalItemCount && (first < 6 || totalItemCount > pageSize)) {
                        showLoader(false);
                    } else {
                        getCompletedServiceList(searchText, nextCount);
                    }
                }
            }
        };
    }

    /**
     * Shows the loader in place of the list, or the list in place of the loader
     */
    private void showLoader(boolean show) {
        // Both branches need the binding, so before onViewCreated the call does nothing.
        if (show && fragmentCompletedBinding != null) {
            fragmentCompletedBinding.rvCompleted.setVisibility(View.GONE);
            fragmentCompletedBinding.loader.setVisibility(View.VISIBLE);
        } else if (fragmentCompletedBinding != null) {
            fragmentCompletedBinding.loader.setVisibility(View.GONE);
            fragmentCompletedBinding.rvCompleted.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSearchActionClicked(String searchText) {
        // Stored here as well as in getCompletedServiceList, so the query is kept for paging even
        // when the offline path skips that store.
        this.searchText = searchText;
        isLoading = true;
        getCompletedServiceList(searchText, 0);

    }

    @Override
    public void onSearchTextCleared() {
        // Resets paging, reloads the unfiltered first page and leaves only the search icon,
        // undoing the close icon the TextWatcher added.
        nextCount = 0;
        isLoading = true;
        getCompletedServiceList("", 0);
        mSearch.setCompoundDrawablesWithIntrinsicBounds(getContext().getDrawable(R.drawable.ic_search),
                null,
                null,
                null);
    }
}
