/*
 * Shows a searchable list of scheduled services that loads more as the user scrolls. makeApiCall
 * asks the view model for entries from a skip offset, passing the "neq" operator and the current
 * search. The view model's live data then rebuilds the list view, and onResponseReceived or the
 * error callbacks clear isLoading and move the offset. The scroll listener asks for the next page
 * with the stored searchText once the user nears the loaded end. The search box, its close icon,
 * pull to refresh and the retry button all restart from offset 0, and every path shares nextCount,
 * isLoading, searchText and pageSize.
 */
package com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseFragment;
import com.torvirel.mymtb.base.OnListItemClickListener;
import com.torvirel.mymtb.databinding.FragmentScheduledBinding;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.utility.CommonUtils;
import com.torvirel.mymtb.utility.CustomEditText;

import retrofit2.Response;

/**
 * This is schedule service fragment which will list all the vehicles service schedule.
 */
public class ScheduledFragment extends BaseFragment<ScheduleFragmentViewModel, FragmentScheduledBinding>
        implements OnListItemClickListener, IBaseResponse, ISearchTextCallBack {

    /**
     * Set by getViewModel. The live-data observer relies on that call having run before it binds
     * this field and builds the adapter with it.
     */
    private ScheduleFragmentViewModel viewModel;
    /**
     * Taken from the base class in onViewCreated and null before then, which showLoader and
     * setUserVisibleHint check for.
     */
    private FragmentScheduledBinding fragmentScheduledBinding;
    /**
     * Skip offset for the next page. It grows by 10 on each successful response and goes back to 0
     * with each first-page request, or when a tagged response has zero results.
     */
    private int nextCount = 0;
    /**
     * True from the moment a request is sent until a response or error callback arrives. The
     * scroll listener asks for nothing while it is set, so a burst of scroll events cannot send
     * duplicate requests.
     */
    private boolean isLoading = false;
    /**
     * Search used by page requests from the scroll listener. Each first-page request replaces it,
     * so later pages keep the filter of the first page.
     */
    private String searchText = "";
    private RecyclerView.OnScrollListener onScrollListener;
    /**
     * Count from the last successful response. The scroll listener pages only while this is above
     * 10 and not below the offset.
     */
    private int pageSize;
    /**
     * The search box, found by id in onViewCreated. showError hides it, and a response that is not
     * an empty untagged one shows it again.
     */
    private CustomEditText mSearchView;

    public static ScheduledFragment newInstance() {
        return new ScheduledFragment();
    }

    /**
     * Opens the detail screen for the tapped appointment. The host must be a
     * VirtualServiceManagerActivity, or the cast throws.
     */
    @Override
    public void onListItemClicked(int position, int id, String appointmentId) {
        // Open Service detail fragment.
        if (getActivity() != null) {
            ((VirtualServiceManagerActivity) getActivity()).addFragment(ScheduleServiceDetailFragment.newInstance(appointmentId), true, true);
        }
    }

    @Override
    public void onListItemClicked(int position, String tag, String id) {
        // not in use
    }

    @Override
    public <T> void onResponseReceived(Response<T> response, String tag) {
        // Cleared first, so the scroll listener may page again whatever the outcome below.
        isLoading = false;
        if (getActivity() != null) {
            if (response.isSuccessful()) {
                // Example: a first response with count 25 sets pageSize to 25 and moves nextCount
                // from 0 to 10, so the next scroll request skips 10. After that request nextCount
                // is 20, then 30, and because 30 > 25 paging stops.
                pageSize = ((VirtualServiceManagerList)response.body()).getCount();
                nextCount = nextCount + 10;
            }
            // With a non-empty tag, zero results rewind the offset and show the inline message,
            // and the check below keeps the search box visible. Any other response hides that
            // message.
            if(!tag.isEmpty() && response.body()!= null && ((VirtualServiceManagerList)response.body()).getCount() == 0){
                nextCount=0;
                fragmentScheduledBinding.errortxt.setVisibility(View.VISIBLE);
            }else {
                fragmentScheduledBinding.errortxt.setVisibility(View.GONE);
            }
            // With an empty tag, zero results replace the list with the full error view and no
            // retry button. Otherwise the search box is shown again, since showError may have
            // hidden it.
            if (tag.isEmpty() && response.body() != null && ((VirtualServiceManagerList) response.body()).getCount() == 0) {
                showError(R.drawable.ic_no_service, R.string.no_schedule_service, true);
            } else {
                mSearchView.setVisibility(View.VISIBLE);

            }
        }
    }

    @Override
    public void onErrorResponse(Throwable throwable, String tag) {
        // Ignored once detached, because getString and showError need an attached fragment.
        if (getActivity() != null) {
            showLoader(false);
            isLoading = false;
            // A null message counts as empty and so falls through to the generic error.
            String message = throwable.getMessage() != null ? throwable.getMessage() : "";
            // The error is picked by message text. A message containing the timed_out string
            // resource shows the time-out error, one containing "connect" shows the
            // unreachable-server error, and anything else shows the generic one. Every case keeps
            // the retry button.
            if (message.contains(getString(R.string.timed_out))) {
                showError(R.drawable.ic_no_network, R.string.time_out, false);
            } else if (message.contains("connect")) {
                showError(R.drawable.ic_no_network, R.string.error_server_unreachable, false);
            } else {
                showError(R.drawable.ic_something_went_wrong, R.string.something_went_wrong, false);
            }
        }
    }

    @Override
    public void onFailureCase(String tag, int errorCode) {
        if (getActivity() != null) {
            showLoader(false);
            isLoading = false;
            showError(R.drawable.ic_something_went_wrong, R.string.something_went_wrong, false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isVisible()) {
            // True when the box held text. Clearing that text fires the text watcher, which
            // already reloads through onSearchTextCleared, so the direct call runs only when the
            // box was empty and no second request is sent.
            boolean textCleared = false;
            if (fragmentScheduledBinding != null) {
                textCleared = fragmentScheduledBinding.searchView.getText().length() > 0;
                fragmentScheduledBinding.searchView.getText().clear();
                fragmentScheduledBinding.rvScheduled.setVisibility(View.GONE);
                fragmentScheduledBinding.loader.setVisibility(View.VISIBLE);
            }
            if (!textCleared) {
                makeApiCall("", 0);
            }
        }
    }

    /**
     * This method is used to display the error view in case API fails.
     *
     * @param imageId       image resource id.
     * @param resId         string resource id.
     * @param hideTryAgain- hide try again button if no service list is available.
     */
    private void showError(int imageId, int resId, boolean hideTryAgain) {
        mSearchView.setVisibility(View.GONE);
        View view = fragmentScheduledBinding.getRoot();
        view.findViewById(R.id.error_image).setBackgroundDrawable(getResources().getDrawable(imageId));
        TextView textView = view.findViewById(R.id.error_text);
        textView.setText(getResources().getString(resId));
        // The retry listener is set again on each call, and it reloads the first page without a
        // search.
        view.findViewById(R.id.btn_try_again).setOnClickListener(view1 -> onRetryClicked());
        fragmentScheduledBinding.rvScheduled.setVisibility(View.GONE);
        fragmentScheduledBinding.errorView.setVisibility(View.VISIBLE);
        // hideTryAgain is true only on the empty-result path in onResponseReceived, so every
        // network or server error keeps the button.
        view.findViewById(R.id.btn_try_again).setVisibility(hideTryAgain ? View.GONE : View.VISIBLE);
    }

    /**
     * This method is used to make again API call when error occurred.
     */
    private void onRetryClicked() {
        makeApiCall("", 0);
    }

    /**
     * This method is used to detect end of scrolling.
     */
    private void initialiseScrollListener() {
        // Nothing is asked for while a request is running, while pageSize is 10 or less, or once
        // nextCount has passed pageSize.
        onScrollListener = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Assumes the LinearLayoutManager that the live-data observer installs.
                LinearLayoutManager layoutManager = (LinearLayoutManager) fragmentScheduledBinding.rvScheduled.getLayoutManager();
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                if (!isLoading && pageSize > 10 && nextCount <= pageSize) {
                    if (isNetworkConnected()) {
                        // While the last visible row is still before the loaded end, and either
                        // the first visible index is under 6 or more rows are loaded than
                        // pageSize, only the loader is hidden; otherwise the next page is asked
                        // for. Example: with 10 rows loaded, pageSize 25 and rows 6 to 8 visible,
                        // 9 < 10 holds, but the first index is 6 and 10 <= 25, so the page from
                        // skip 10 is requested.
                        if ((visibleItemCount + firstVisibleItemPosition) < totalItemCount
                                && (firstVisibleItemPosition < 6 || totalItemCount > pageSize)) {
                            showLoader(false);
                        } else {
                            makeApiCall(searchText, nextCount);
                        }
                    }
                }
            }
        };
    }

    @Override
    public ScheduleFragmentViewModel getViewModel() {
        // ViewModelProviders returns the same fragment-scoped instance on every call, so repeated
        // calls keep the viewModel field pointing at one object.
        viewModel = ViewModelProviders.of(this).get(ScheduleFragmentViewModel.class);
        return viewModel;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scheduled;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fetched first, because every step below and every callback uses this binding.
        fragmentScheduledBinding = getViewDataBinding();
        Glide.with(this).load(R.drawable.gif_loader).into(fragmentScheduledBinding.loader);
        mSearchView = view.findViewById(R.id.search_view);
        mSearchView.setOnClickListener(v -> {
            if (v.getId() == R.id.search_view) {
                mSearchView.setCursorVisible(true);
            }
        });
        searchTextCleared();
        setListenersForSearchView();
        initialiseScrollListener();
        fragmentScheduledBinding.rvScheduled.setOnScrollListener(onScrollListener);


        // Pull to refresh rewinds paging and stops the pull spinner at once, showing the
        // fragment's own loader instead. It then reloads the first page without a search and
        // leaves the text in the search box as it is.
        fragmentScheduledBinding.swipeRefresh.setOnRefreshListener(() -> {
            nextCount = 0;
            isLoading = true;
            showLoader(true);
            fragmentScheduledBinding.swipeRefresh.setRefreshing(false);
            makeApiCall("", 0);
        });

        // Each emitted list is stored in the view model, which the row bindings read. A fresh
        // layout manager and adapter are installed, so the list view is rebuilt on every emission,
        // and the loader and error view are closed.
        getViewModel().getManagerListMutableLiveData().observe(getViewLifecycleOwner(), virtualServiceManagerDataModels -> {
            getViewModel().setManagerListObservableField(virtualServiceManagerDataModels);
            fragmentScheduledBinding.setViewModel(viewModel);
            showLoader(false);
            fragmentScheduledBinding.rvScheduled.setVisibility(View.VISIBLE);
            fragmentScheduledBinding.errorView.setVisibility(View.GONE);
            fragmentScheduledBinding.rvScheduled.setLayoutManager(new LinearLayoutManager(getContext()));
            fragmentScheduledBinding.rvScheduled.setAdapter(new ScheduledFragmentRVAdapter(viewModel));
        });

        // Tapping the right-hand drawable, which the watcher sets to the close icon, empties the
        // box. The text watcher then reloads the unfiltered list.
        mSearchView.setDrawableClickListener(target -> {
            if (target == CustomEditText.DrawableClickListener.DrawablePosition.RIGHT) {
                mSearchView.getText().clear();
            }
        });

        // Initial load: the first page with no search.
        makeApiCall("", 0);
    }

    /**
     * We are providing the editText change listener on search view if there is no text available.
     */
    private void searchTextCleared() {
        // Typing only updates the icons: a non-empty box gets the search icon on the left and the
        // close icon on the right, and emptying the box reloads through onSearchTextCleared. A
        // search runs only on the editor action.
        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mSearchView.getText().toString().isEmpty()) {
                    onSearchTextCleared();
                } else {
                    mSearchView.setCompoundDrawablesWithIntrinsicBounds(getContext().getDrawable(R.drawable.ic_search), null, getContext().getDrawable(R.drawable.ic_close), null);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * In this case we gave the the editorActionListener to search view in which we can handle search action.
     */
    private void setListenersForSearchView() {
        mSearchView.setOnEditorActionListener((v, actionId, event) -> {
            // Search and done actions, and an Enter key-down, submit the trimmed text. Any other
            // action only hides the keyboard and returns false, so the default handling still
            // runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    actionId == EditorInfo.IME_ACTION_DONE ||
                    (event != null && event.getAction() == KeyEvent.ACTION_DOWN &&
                            event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                onSearchActionClicked(mSearchView.getText().toString().trim());
                CommonUtils.hideKeyboard(getActivity());
                return true;
            } else {
                CommonUtils.hideKeyboard(getActivity());
                return false;
            }
        });
    }

    /**
     * This will make an api call to fetch vehicle service manager list.
     *
     * @param search- string to be searched only if there is any string in search view.
     * @param skip- that skip pointer which will add for next n data.
     */
    public void makeApiCall(String search, int skip) {
        // Without a network or an attached activity, the time-out error with retry is shown and no
        // paging state changes.
        if (isNetworkConnected() && getActivity() != null) {
            fragmentScheduledBinding.errorView.setVisibility(View.GONE);
            // A first page restarts the offset that each response moves on by 10, and sets the
            // search the next pages ask for.
            if (skip == 0) {
                nextCount = 0;
                searchText = search;
            }
            // Set before the request, so the scroll listener holds off until a callback clears it.
            isLoading = true;
            showLoader(true);
            getViewModel().getScheduledList(this, "neq", search, skip, this);
        } else {
            showError(R.drawable.ic_no_network, R.string.time_out, false);
        }
    }

    /**
     * This method is used to show list or loader
     *
     * @param show- boolean to show or hide the loader.
     */
    private void showLoader(boolean show) {
        // The loader and the list are shown in turn, never together. Before onViewCreated the null
        // binding makes this a no-op.
        if (show && fragmentScheduledBinding != null) {
            fragmentScheduledBinding.rvScheduled.setVisibility(View.GONE);
            fragmentScheduledBinding.loader.setVisibility(View.VISIBLE);
        } else {
            if (fragmentScheduledBinding != null) {
                fragmentScheduledBinding.rvScheduled.setVisibility(View.VISIBLE);
                fragmentScheduledBinding.loader.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSearchActionClicked(String s) {
        // Any submitted text, even empty text, becomes the search for this page and later ones;
        // makeApiCall with skip 0 stores it again.
        this.searchText = s;
        isLoading = true;
        makeApiCall(s, 0);
    }

    @Override
    public void onSearchTextCleared() {
        // Runs each time the box is emptied, including the clearing done in setUserVisibleHint,
        // and drops the close icon.
        nextCount = 0;
        isLoading = true;
        makeApiCall("", 0);
        mSearchView.setCompoundDrawablesWithIntrinsicBounds(getContext().getDrawable(R.drawable.ic_search), null, null, null);
    }
}
