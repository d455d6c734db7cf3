/*
 * Shows a searchable, paged list of active industry beats, switchable between a grid-style adapter
 * and a list-style adapter that both read the same dealerInformation list. Every request goes
 * through getIndustrialList, which builds a filter from searchText and nextCount and passes it to
 * the view model with this activity as the IBaseResponse callback. The identifier decides how a
 * result is applied: "industrial_list" appends a page and advances nextCount, while
 * "industrial_search_list" replaces the list and sets nextCount to 10. Each response and error
 * callback first clears both loaders, the refresh spinner and isLoading; errors then show the
 * error page.
 */
package com.torvirel.mymtb.industrybeats;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseActivity;
import com.torvirel.mymtb.base.OnListItemClickListener;
import com.torvirel.mymtb.databinding.ActivityIndustryBeatsBinding;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.utility.CommonUtils;
import com.torvirel.mymtb.utility.CustomEditText;
import com.torvirel.mymtb.utility.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class IndustryBeatsActivity extends BaseActivity<IndustryBeatsViewModel, ActivityIndustryBeatsBinding> implements FragmentManager.OnBackStackChangedListener, View.OnClickListener, OnListItemClickListener, IBaseResponse {
    private ImageView imgGrid, imgList, ivSmallLoader;
    private RecyclerView rlBeatsList;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ConstraintLayout mLoader;
    private TextView tvCount, tvEmpty;
    /**
     * nextCount is the skip offset of the next page. pageSize holds the total count reported by
     * the server, not a page length, and the scroll listener stops paging once nextCount reaches
     * it.
     */
    private int nextCount, pageSize;
    private List<IndustrialBeatsModel.Data> dealerInformation;
    private IndustryBeatsAdapter industryBeatsAdapter;
    private IndustryBeatsListAdapter industryBeatsListAdapter;
    /**
     * True while a scroll-triggered page is in flight. It blocks further paging and stops
     * getIndustrialList from showing the full-screen loader, and every response or error callback
     * resets it.
     */
    private boolean isLoading;
    /**
     * Search term placed in the filter. It changes only on an IME done/search action or when the
     * box is emptied.
     */
    private String searchText = "";
    private CustomEditText edSearch;
    private LinearLayout errorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView notificationIcon = findViewById(R.id.ic_notification);
        TextView toolTitle = findViewById(R.id.txt_tool);
        imgGrid = findViewById(R.id.img_grid);
        imgList = findViewById(R.id.img_list);
        rlBeatsList = findViewById(R.id.rl_beats_list);
        ivSmallLoader = findViewById(R.id.small_loader);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        mLoader = (ConstraintLayout) findViewById(R.id.loader_view);
        edSearch = (CustomEditText) findViewById(R.id.search_view);
        tvCount = findViewById(R.id.tv_count);
        tvEmpty = findViewById(R.id.tv_empty);
        errorView = findViewById(R.id.error_page);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_try_again).setOnClickListener(this);
        imgGrid.setOnClickListener(this);
        imgList.setOnClickListener(this);
        toolTitle.setText("Industry Beats");
        notificationIcon.setImageResource(R.drawable.ic_search_white);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rlBeatsList.setLayoutManager(linearLayoutManager);
        dealerInformation = new ArrayList<>();
        industryBeatsAdapter = new IndustryBeatsAdapter(this, this);
        industryBeatsListAdapter = new IndustryBeatsListAdapter(this, this);
        // Starts in grid mode. onClick swaps adapters without reloading because both adapters hold
        // the same list.
        rlBeatsList.setAdapter(industryBeatsAdapter);
        rlBeatsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                int pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();
                // Paging runs only when the total is above one page of 10, the offset has not
                // reached the total, and there is a network. With a total of 25, pages load at skip
                // 0, 10 and 20; after that nextCount is 30 and paging stops.
                if (!isLoading && pageSize > 10 && (nextCount < pageSize) &&
                        isNetworkConnected()) {

                    // Loads the next page when the visible items reach the end of the loaded ones.
                    // For example, 4 visible items starting at position 6 of 10 loaded gives 10 >=
                    // 10.
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount ||
                            (pastVisibleItems - totalItemCount) >= 5 && totalItemCount <= pageSize) {
                        // Set before the request so that further scroll events during the call
                        // start no second load, and so that only the bottom loader is shown.
                        isLoading = true;
                        showBottomLoader(true);
                        getIndustrialList("industrial_list");
                    }
                }


            }
        });
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the box, by typing or with the close icon, reloads from offset 0 with
                // no search term. Non-empty text only adds the close icon and waits for the IME
                // action.
                if (edSearch.getText().toString().trim().length() == 0) {
                    edSearch.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.ic_search), null, null, null);
                    searchText = "";
                    nextCount = 0;
                    getIndustrialList("industrial_search_list");
                } else {
                    edSearch.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.ic_search), null, getDrawable(R.drawable.ic_close), null);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard();
                nextCount = 0;
                searchText = edSearch.getText().toString().trim();
                getIndustrialList("industrial_search_list");
            }
            // Returning false leaves the event unconsumed, so default IME handling still runs.
            return false;
        });
        swipeRefreshLayout.setOnRefreshListener(() -> {
                // Pull-to-refresh reloads from offset 0 with the current searchText and replaces
                // the list.
                nextCount = 0;
                getIndustrialList("industrial_search_list");
        });
        edSearch.setDrawableClickListener(target -> {
            if (target == CustomEditText.DrawableClickListener.DrawablePosition.RIGHT) {
                // Clearing the text fires onTextChanged, and that handler performs the reload.
                edSearch.getText().clear();
            }
        });
        // The first load uses the appending identifier. With nextCount at 0 it fills the empty
        // list and moves nextCount to 10.
        getIndustrialList("industrial_list");

    }

    /**
     * Requests one page with the current filter. When offline it stops the refresh spinner and
     * shows the no-network page without calling the view model.
     */
    private void getIndustrialList(String identifier) {
        if (NetworkUtils.isNetworkConnected(this)) {
            if (!isLoading)
                showLoader(true);
            getViewModel().getIndustrialBeatsList(identifier, this, getFilterQuery());
        } else {
            swipeRefreshLayout.setRefreshing(false);
            showError(getDrawable(R.drawable.ic_no_network), getString(R.string.no_network));
        }
    }

    // Active beats whose name or description matches the search text, paged by limit/skip
    private String getFilterQuery() {
        // Produces
        // {where:{and:[{active:"true"},{or:[{name:{like,options:"i"}},{description:{like,options:"i"}}]}]},limit:10,skip:nextCount}.
        // For example, after two loaded pages skip is 20.
        JsonObject js1 = new JsonObject();
        js1.addProperty("active", "true");
        JsonObject js2 = new JsonObject();
        js2.addProperty("like", searchText);
        js2.addProperty("options", "i");
        JsonObject j2 = new JsonObject();
        j2.add("name", js2);
        JsonObject js3 = new JsonObject();
        js3.addProperty("like", searchText);
        js3.addProperty("options", "i");
        JsonObject j3 = new JsonObject();
        j3.add("description", js3);
        JsonArray arrayOr = new JsonArray();
        arrayOr.add(j2);
        arrayOr.add(j3);
        JsonObject jOr = new JsonObject();
        jOr.add("or", arrayOr);
        JsonArray array = new JsonArray();
        array.add(js1);
        array.add(jOr);
        JsonObject f1 = new JsonObject();
        f1.add("and", array);
        JsonObject js = new JsonObject();
        js.add("where", f1);
        // This limit of 10 matches the +10 step in onResponseReceived and the 10 in the scroll
        // check.
        js.addProperty("limit", 10);
        js.addProperty("skip", nextCount);
        return js.toString();

    }

    @Override
    public IndustryBeatsViewModel getViewModel() {
        // ViewModelProviders returns the same cached instance for this activity on every call, so
        // each call reuses one view model.
        return ViewModelProviders.of(this).get(IndustryBeatsViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_industry_beats;
    }

    @Override
    public void onBackStackChanged() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_grid) {
            rlBeatsList.setAdapter(industryBeatsAdapter);
            imgGrid.setImageResource(R.drawable.ic_industry_grid_select);
            imgList.setImageResource(R.drawable.ic_industry_list_unselect);
        } else if (v.getId() == R.id.img_list) {
            rlBeatsList.setAdapter(industryBeatsListAdapter);
            imgGrid.setImageResource(R.drawable.ic_industry_grid_unselect);
            imgList.setImageResource(R.drawable.ic_industry_list_select);
        } else if (v.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.btn_try_again) {
            // Try again restarts at offset 0 with the replacing identifier, so the list is rebuilt
            // from the first page.
            nextCount = 0;
            getIndustrialList("industrial_search_list");
        }
    }

    @Override
    public void onListItemClicked(int position, String identifier, String mobileNumber) {

    }

    @Override
    public void onListItemClicked(int position, int type, String filterData) {
        // The position comes from the adapter's bind and indexes the shared dealerInformation
        // list. The item's document path is appended to a fixed base URL, and the item id is
        // passed along.
        CommonUtils.openWebView("", "Industrial Beats", this,
                "https://assets.example/" + dealerInformation.get(position).getDocument(), dealerInformation.get(position).getId());
    }

    @Override
    public <T> void onResponseReceived(Response<T> response, String identifier) {
        // Loading state is cleared before the body check, so a null body still ends the loaders.
        isLoading = false;
        showBottomLoader(false);
        showLoader(false);
        swipeRefreshLayout.setRefreshing(false);
        // The cast depends on the view model's call being typed to IndustrialBeatsModel.
        if (response.body() != null && ((IndustrialBeatsModel) response.body()).getData() != null) {
            if (identifier.equals("industrial_list")) {
                if (!((IndustrialBeatsModel) response.body()).getData().isEmpty()) {
                    visibleView();
                    // Advances by one page of 10. After pages at skip 0 and 10, the next request
                    // uses skip 20.
                    nextCount = nextCount + 10;
                    dealerInformation.addAll(((IndustrialBeatsModel) response.body()).getData());
                } else {
                    // An empty page on this path hides the search box and the list controls and
                    // shows the no-data view.
                    edSearch.setVisibility(View.GONE);
                    findViewById(R.id.no_data_found).setVisibility(View.VISIBLE);
                    hideView();
                }
            } else {
                if (!((IndustrialBeatsModel) response.body()).getData().isEmpty()) {
                    visibleView();
                    tvEmpty.setVisibility(View.GONE);
                    // A search result is always the first page, so the next scroll page starts at
                    // skip 10.
                    nextCount = 10;
                    // A fresh list replaces the old one, and the adapters receive it through
                    // setData below.
                    dealerInformation = new ArrayList<>();
                    dealerInformation.addAll(((IndustrialBeatsModel) response.body()).getData());
                } else {
                    // The empty-search message appears only when the no-data view from an empty
                    // appending load is not already showing.
                    if (findViewById(R.id.no_data_found).getVisibility() != View.VISIBLE) {
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                    hideView();
                }
            }
            // The server's total count feeds both the paging limit in the scroll listener and the
            // count label.
            pageSize = ((IndustrialBeatsModel) response.body()).getCount();
            tvCount.setText(String.valueOf(pageSize));
            // Both adapters get the same list, which is why switching views needs no reload.
            industryBeatsAdapter.setData(dealerInformation);
            industryBeatsListAdapter.setData(dealerInformation);
            industryBeatsAdapter.notifyDataSetChanged();
            industryBeatsListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hides the count, list, view toggles and block label. The search box stays as the caller left
     * it.
     */
    private void hideView() {
        tvCount.setVisibility(View.GONE);
        rlBeatsList.setVisibility(View.GONE);
        imgGrid.setVisibility(View.GONE);
        imgList.setVisibility(View.GONE);
        findViewById(R.id.tv_block).setVisibility(View.GONE);
    }

    /**
     * Restores every list control and clears the empty, error and no-data views.
     */
    private void visibleView() {
        tvEmpty.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        tvCount.setVisibility(View.VISIBLE);
        rlBeatsList.setVisibility(View.VISIBLE);
        imgGrid.setVisibility(View.VISIBLE);
        imgList.setVisibility(View.VISIBLE);
        edSearch.setVisibility(View.VISIBLE);
        findViewById(R.id.tv_block).setVisibility(View.VISIBLE);
        findViewById(R.id.no_data_found).setVisibility(View.GONE);
    }

    /**
     * Transport failures leave dealerInformation and nextCount unchanged and only show the error
     * page.
     */
    @Override
    public void onErrorResponse(Throwable t, String identifier) {
        isLoading = false;
        showBottomLoader(false);
        swipeRefreshLayout.setRefreshing(false);
        showLoader(false);
        showError(getDrawable(R.drawable.ic_something_went_wrong), getString(R.string.something_went_wrong));
    }

    @Override
    public void onFailureCase(String response, int errorCode) {
        isLoading = false;
        showBottomLoader(false);
        swipeRefreshLayout.setRefreshing(false);
        showLoader(false);
        showError(getDrawable(R.drawable.ic_something_went_wrong), getString(R.string.something_went_wrong));
    }

    public void showLoader(boolean isVisible) {
        if (isVisible) {
            mLoader.bringToFront();
            mLoader.setVisibility(View.VISIBLE);
        } else {
            mLoader.setVisibility(View.GONE);
        }
    }

    private void showBottomLoader(boolean isVisible) {
        if (isVisible) {
            ivSmallLoader.setVisibility(View.VISIBLE);
            // Glide plays the loader GIF inside the small bottom image while a page loads.
            Glide.with(this)
                    .asGif()
                    .load(R.drawable.gif_loader)
                    .into((ivSmallLoader));
        } else {
            ivSmallLoader.setVisibility(View.GONE);
        }
    }

    private void showError(Drawable image, String message) {
        findViewById(R.id.error_image).setBackground(image);
        ((TextView) findViewById(R.id.error_text)).setText(message);
        errorView.setVisibility(View.VISIBLE);
    }
}
