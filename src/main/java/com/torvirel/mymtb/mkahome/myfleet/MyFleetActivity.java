/*
 * Shows a paged, searchable and filterable list of the signed-in customer's vehicles, and hosts
 * the screens opened from that list in one fragment container. Each load builds a JSON "where"
 * query from the search text, the filter model and the skip offset, hands it to the view model,
 * and gets the result back through onResponseReceived or one of the two error callbacks, told
 * apart by a string tag. nextCount is the shared paging cursor: retry, refresh, search and filter
 * set it to 0 before calling getVehicleList, and each non-empty list response moves it on by 10.
 * Fragments are stacked on the back stack, and onBackStackChanged sets the toolbar title, the add
 * button and the expense button for whichever fragment is on top. The registration-number popup
 * edits one row and patches that row in place when the update succeeds.
 */
package com.torvirel.mymtb.mkahome.myfleet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseActivity;
import com.torvirel.mymtb.databinding.ActivityMyFleetBinding;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.mkahome.ServiceFragment;
import com.torvirel.mymtb.mkahome.amcrackrate.AmcRateCalculateFragment;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.AddRemindPeople;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.LocateDealerFilterFragment;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.LocateDealerFragment;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.RemindPeopleList;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.ScheduleAServiceFragment;
import com.torvirel.mymtb.mkahome.mkaservices.warrantypolicy.WarrantyPolicyFragment;
import com.torvirel.mymtb.mkahome.myfleet.expense.ExpenseActivity;
import com.torvirel.mymtb.mkahome.reminder.SetReminderFragment;
import com.torvirel.mymtb.utility.CommonUtils;
import com.torvirel.mymtb.utility.CustomEditText;
import com.torvirel.mymtb.utility.IOnPopUpActions;
import com.torvirel.mymtb.utility.OnTutorialCallBack;
import com.torvirel.mymtb.utility.ShowPopUpUtil;
import com.torvirel.mymtb.utility.TutorialHelperClass;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Implements the list-click, popup, network-response, back-stack and tutorial callbacks, so this
 * one activity is the receiver passed to each of those helpers and fragments.
 */
public class MyFleetActivity extends BaseActivity<MyFleetViewModel, ActivityMyFleetBinding> implements FragmentManager.OnBackStackChangedListener, MyFleetListAdapter.OnClickListner, ShowPopUpUtil.OnDialogClickListener,
        IBaseResponse, IOnPopUpActions, OnTutorialCallBack {

    private LinearLayout llErrorView;
    private ImageView imgError;
    private TextView textMessage, txtTitle, tvToolBarAdd;
    private ImageView ivSmallLoader;

    // Posts fragment transactions to the main thread; cleared in onDestroy.
    private Handler myFleetFragmentHandler;
    /**
     * isLoading is set when a request goes out and cleared by every response or error path, and
     * the scroll listener starts no new page while it is true. isSearch is true when the filter
     * holds labels or vehicle types, and it makes an empty result show "No Records Found" instead
     * of the no-fleet state.
     */
    private boolean isLoading, isSearch;
    private MyFleetViewModel myFleetViewModel;
    private List<String> mCheckedPeopleList;
    private MyFleetFilterModel filterModel = new MyFleetFilterModel();
    /**
     * pageSize holds the total count reported by the server, not the page length of 10. nextCount
     * is the skip sent with the next request. clickedPos is the row whose registration number is
     * being edited. mCount travels with mCheckedPeopleList to AddLedgerFragment.
     */
    private int clickedPos, pageSize, nextCount = 0, mCount;

    /**
     * searchText feeds the three like clauses in formJsonObject. regNo keeps the typed
     * registration until the update response arrives. customerId holds the id of the row being
     * edited. remindPeopleListTitle is captured while RemindPeopleList is on top and is passed to
     * the add-people screen.
     */
    private String searchText = "", regNo, remindPeopleListTitle, customerId;
    private MyFleetListAdapter myFleetListAdapter;
    /**
     * Rows loaded so far across pages; it is swapped for a new list whenever loading restarts from
     * skip 0.
     */
    private List<VehicleListData> vehicleListModel = new ArrayList<>();
    private ActivityMyFleetBinding activityMyFleetBinding;

    private ShowPopUpUtil showPopUpUtil;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityMyFleetBinding = getViewDataBinding();
        myFleetFragmentHandler = new Handler();
        showPopUpUtil = new ShowPopUpUtil(this);

        llErrorView = findViewById(R.id.error_page);
        imgError = findViewById(R.id.error_image);
        ivSmallLoader = findViewById(R.id.small_loader);
        EditText search = findViewById(R.id.search_view);
        setSearchViewListener(search);

        textMessage = findViewById(R.id.error_text);
        // Retry starts again from the first page, with the current search text and filter still
        // applied.
        findViewById(R.id.btn_try_again).setOnClickListener(view -> {
            nextCount = 0;
            getVehicleList("fleet_list");
        });
        txtTitle = findViewById(R.id.txt_tool);
        txtTitle.setText(R.string.home_myfleet);
        tvToolBarAdd = findViewById(R.id.tv_add);

        findViewById(R.id.iv_back).setOnClickListener(view -> onBackPressed());

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        activityMyFleetBinding.rvMyFleetList.setLayoutManager(layoutManager);
        // The adapter is still null at this point; the list gets its adapter when the first
        // non-empty response arrives.
        activityMyFleetBinding.rvMyFleetList.setAdapter(myFleetListAdapter);
        getVehicleList("fleet_list");

        activityMyFleetBinding.llFilter.setOnClickListener(v -> {
            // The filter screen opens with the current filterModel; setFilterData is the entry
            // that applies a new filter and reloads the list.
            addFragment(FilterMyFleetFragment.newInstance(filterModel), true, false);
            overridePendingTransition(R.transition.slide_in_bottom, R.transition.slide_out_bottom);
        });

        // appendFragment adds on top of the current fragment instead of replacing it, so the
        // people list stays below the add screen.
        tvToolBarAdd.setOnClickListener(v -> appendFragment(AddRemindPeople.newInstance("add_people_ledger", null,
                remindPeopleListTitle, "ledger"), true, false));

        activityMyFleetBinding.rvMyFleetList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (!isLoading) {
                    // Paging runs only when the server total is above one page and the skip offset
                    // has not reached it. With a total of 25, pages are fetched at skip 0, 10 and
                    // 20; nextCount then becomes 30 and paging stops.
                    if (pageSize > 10 && nextCount < pageSize) {
                        if (isNetworkConnected()) {
                            // Fetches the next page only once the last loaded row is in view.
                            // Example: with 10 rows, first visible 3 and 7 visible, 3 + 7 is not
                            // below 10, so the request at skip 10 goes out. The first test in the
                            // parenthesis holds for any first position below total + 5, so in
                            // practice the first comparison decides.
                            if (visibleItemCount + firstVisibleItemPosition < totalItemCount
                                    && (firstVisibleItemPosition - totalItemCount < 5 || totalItemCount > pageSize)) {
                                presentView();
                            } else {
                                // The small bottom loader is shown first so that getVehicleList
                                // skips the full-screen loader for this page.
                                showBottomLoader(true);
                                getVehicleList("fleet_list");
                            }
                        }
                    }
                }
            }
        });
        activityMyFleetBinding.swipeRefresh.setOnRefreshListener(() -> {
            // The pull indicator is hidden at once, and getVehicleList shows no full-screen loader
            // for the refresh tag.
            activityMyFleetBinding.swipeRefresh.setRefreshing(false);
            nextCount = 0;
            getVehicleList("fleet_refresh");

        });
        // Searching runs only on the keyboard's done or search action, not on each keystroke.
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        activityMyFleetBinding.searchView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard();
                nextCount = 0;
                searchText = activityMyFleetBinding.searchView.getText().toString().trim();
                getVehicleList("fleet_search");
            }
            return false;
        });
        activityMyFleetBinding.fabExpense.setOnClickListener(view -> {
            startActivity(new Intent(this, ExpenseActivity.class));
        });

        // The right drawable is the close icon that onTextChanged adds while there is text.
        // Clearing the text fires onTextChanged with an empty string, which reloads the unsearched
        // list.
        activityMyFleetBinding.searchView.setDrawableClickListener(target -> {
            if (target == CustomEditText.DrawableClickListener.DrawablePosition.RIGHT) {
                activityMyFleetBinding.searchView.getText().clear();
            }
        });
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_fleet;
    }

    @Override
    public MyFleetViewModel getViewModel() {
        // Also assigns the field that getVehicleList calls, so a load needs this method to have
        // run first.
        myFleetViewModel = ViewModelProviders.of(this).get(MyFleetViewModel.class);
        return myFleetViewModel;
    }

    private void setSearchViewListener(EditText mSearchView) {
        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            @SuppressLint("RestrictedApi")
            // This method is called to notify you that, within `s`, the `count` characters beginning at
            // `start` have just replaced old text that had length `before`.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptied text, whether typed away or cleared by the close icon, resets searchText
                // and reloads from skip 0. Non-empty text only adds the close icon, and the search
                // itself waits for the keyboard action.
                if (mSearchView.getText().toString().trim().length() == 0) {
                    activityMyFleetBinding.searchView.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.ic_search), null, null, null);
                    searchText = "";
                    nextCount = 0;
                    getVehicleList("fleet_search");

                } else {
                    activityMyFleetBinding.searchView.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.ic_search), null, getDrawable(R.drawable.ic_close), null);
                }
            }


            @Override
            public void afterTextChanged(Editable s) {
                // fires right after the text has changed.
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        CommonUtils.setFireBaseScreenDetector(MyFleetActivity.this, "My Fleet");
    }

    @Override
    public void onListItemClicked(VehicleListData value) {
        // The detail screen replaces the list fragment in the container and fades in.
        addFragment(MyFleetDetailFragment.newInstance(value), true, true);
    }

    @Override
    public void onEditClicked(int pos) {
        // The position and row id are saved because the popup answer arrives later in
        // onPopUpOptionsClicked, and the server reply later still in onResponseReceived under the
        // addRegNo tag.
        clickedPos = pos;
        customerId = vehicleListModel.get(pos).getId();
        showPopUpUtil.showFormPopupWindow(this, "registration_number", this);
    }

    /**
     * Replaces whatever the container holds. The transaction is posted so it runs after the
     * current event, and invalidateOptionsMenu runs before it. The listener is removed before it
     * is added so that repeated calls leave one registration, and commitAllowingStateLoss lets the
     * commit go through even after the activity state has been saved.
     */
    public void addFragment(Fragment fragment, boolean addToBackStack, boolean animate) {
        Runnable mPendingRunnable = () -> {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            if (animate) {
                fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            }
            getSupportFragmentManager().removeOnBackStackChangedListener(this);
            getSupportFragmentManager().addOnBackStackChangedListener(this);
            fragmentTransaction.replace(R.id.my_fleet_container, fragment, fragment.getClass().getName());

            if (addToBackStack) {
                fragmentTransaction.addToBackStack(fragment.getClass().getName());
            }
            fragmentTransaction.commitAllowingStateLoss();
        };
        if (mPendingRunnable != null) {
            myFleetFragmentHandler.post(mPendingRunnable);
        }
        invalidateOptionsMenu();
    }

    /**
     * Works like addFragment but adds the fragment over the current one, so the fragment below
     * stays in the container and comes back on back press.
     */
    public void appendFragment(Fragment fragment, boolean addToBackStack, boolean animate) {
        new Handler().post(() -> {

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            if (animate) {
                fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            }
            getSupportFragmentManager().removeOnBackStackChangedListener(this);
            getSupportFragmentManager().addOnBackStackChangedListener(this);
            fragmentTransaction.add(R.id.my_fleet_container, fragment, fragment.getClass().getName());

            if (addToBackStack) {
                fragmentTransaction.addToBackStack(fragment.getClass().getName());
            }
            fragmentTransaction.commitAllowingStateLoss();

        });
        invalidateOptionsMenu();
    }

    @Override
    public <T> void onResponseReceived(Response<T> response, String tag) {
        // Common reset before branching on the tag: both loaders and the error overlay are hidden
        // and paging is unblocked.
        showLoader(false);
        isLoading = false;
        llErrorView.setVisibility(View.GONE);

        showBottomLoader(false);
        // Any tag other than addRegNo is read as a VehicleListModel body, so every list call must
        // return that type.
        if (!"addRegNo".equalsIgnoreCase(tag)) {

            // A null body or an empty data list falls through to one of the two empty-state
            // branches below.
            if (response.body() != null && !((VehicleListModel) response.body()).getData().isEmpty()) {
                showGuide();
                activityMyFleetBinding.tvFleetCount.setVisibility(View.VISIBLE);
                activityMyFleetBinding.rvMyFleetList.setVisibility(View.VISIBLE);
                activityMyFleetBinding.llFilter.setVisibility(View.VISIBLE);
                activityMyFleetBinding.searchView.setVisibility(View.VISIBLE);
                activityMyFleetBinding.emptyError.setVisibility(View.GONE);
                activityMyFleetBinding.tvEmpty.setVisibility(View.GONE);
                activityMyFleetBinding.fabExpense.setVisibility(View.VISIBLE);
                activityMyFleetBinding.swipeRefresh.setEnabled(true);
                // The adapter is built on the first non-empty response and then given the
                // full row list.
                if (myFleetListAdapter == null) myFleetListAdapter = new MyFleetListAdapter(this, this);
                // The count is the server's total, not the rows on screen; with 25 vehicles and
                // one page loaded it still reads "My Fleet - 25".
                activityMyFleetBinding.tvFleetCount.setText(String.format("My Fleet - %d", ((VehicleListModel) response.body()).getCount()));

                // "fleet_list" appends the new page to the loaded rows, or starts them afresh at
                // skip 0. Search and refresh below replace them, because they start again from skip 0.
                if (tag.equals("fleet_list")) {
                    pageSize = ((VehicleListModel) response.body()).getCount();
                    // nextCount of 0 means this is the first page, so the previous rows are
                    // discarded before appending.
                    if (nextCount == 0) vehicleListModel = new ArrayList<>();
                    nextCount = nextCount + 10;
                    vehicleListModel.addAll(((VehicleListModel) response.body()).getData());
                    myFleetListAdapter.setValues(vehicleListModel);
                    // The adapter is attached the first time only; later pages just notify it of
                    // the grown list.
                    if (activityMyFleetBinding.rvMyFleetList.getAdapter() != myFleetListAdapter)
                        activityMyFleetBinding.rvMyFleetList.setAdapter(myFleetListAdapter);
                    else
                        myFleetListAdapter.notifyDataSetChanged();

                } else if (tag.equals("fleet_search") || tag.equals("fleet_refresh")) {
                    pageSize = ((VehicleListModel) response.body()).getCount();
                    // nextCount was reset to 0 before these calls, so it becomes 10 and the next
                    // scroll fetch continues at skip 10 with the same search and filter.
                    nextCount = nextCount + 10;
                    vehicleListModel = new ArrayList<>();
                    vehicleListModel.addAll(((VehicleListModel) response.body()).getData());
                    myFleetListAdapter.setValues(vehicleListModel);
                    // Setting the adapter again rebinds the list from its first row.
                    activityMyFleetBinding.rvMyFleetList.setAdapter(myFleetListAdapter);

                }
            } else if (tag.equals("fleet_search") || isSearch) {
                // A filtered or searched empty result keeps the search field and filter button
                // visible so they can be changed; only the count and list are hidden.
                activityMyFleetBinding.swipeRefresh.setEnabled(false);
                activityMyFleetBinding.tvFleetCount.setVisibility(View.GONE);
                activityMyFleetBinding.rvMyFleetList.setVisibility(View.GONE);
                activityMyFleetBinding.tvEmpty.setVisibility(View.VISIBLE);
                activityMyFleetBinding.tvEmpty.setText("No Records Found");
            } else {
                // An unfiltered empty result hides search, filter, count and expense button, and
                // leaves pull-to-refresh enabled as the way to load again.
                activityMyFleetBinding.swipeRefresh.setEnabled(true);
                activityMyFleetBinding.emptyError.setVisibility(View.VISIBLE);
                activityMyFleetBinding.tvEmpty.setVisibility(View.VISIBLE);
                activityMyFleetBinding.searchView.setVisibility(View.GONE);
                activityMyFleetBinding.tvFleetCount.setVisibility(View.GONE);
                activityMyFleetBinding.llFilter.setVisibility(View.GONE);
                activityMyFleetBinding.rvMyFleetList.setVisibility(View.GONE);
                activityMyFleetBinding.tvEmpty.setText("No Fleet Available");
                activityMyFleetBinding.fabExpense.setVisibility(View.GONE);
            }
        } else {
            makeToast(this, getString(R.string.vehicle_registration_number_updated));
            // The edited row gets the encrypted form of the typed text and is redrawn without
            // reloading the list.
            vehicleListModel.get(clickedPos).setRegistrationNumber(CommonUtils.encrypt(regNo));
            myFleetListAdapter.notifyDataSetChanged();
        }
    }

    private void showGuide() {
        // At most one guide is shown per call: the filter guide first, then the expense guide once
        // the filter guide's flag is set.
        if (!SharedPreferenceManager.instance.getBooleanFromPreference("guide_fleet_filter")) {
            TutorialHelperClass.showGuide(this, R.string.filter, R.string.gudide_fleet_filter, "guide_fleet_filter", R.id.ll_filter, this);
        } else if (!SharedPreferenceManager.instance.getBooleanFromPreference("guide_fleet_calender")) {
            TutorialHelperClass.showGuide(this, R.string.record_expense, R.string.gudide_record_expense, "guide_fleet_calender", R.id.fab_expense, this);
        }

    }

    @Override
    public void onErrorResponse(Throwable t, String tag) {
        showLoader(false);
        isLoading = false;
        showBottomLoader(false);
        String message = t.getMessage();
        // The message is matched by substring, and "time" is tested first. Example: "connect timed
        // out" contains "time" and shows the time-out text, not the unreachable-server text. A
        // null message gets the generic error.
        if (message != null && message.contains("time")) {
            showErrorMessage(R.drawable.ic_no_network, getString(R.string.time_out));
        } else if (message != null && message.contains("connect")) {
            showErrorMessage(R.drawable.ic_no_network, getString(R.string.error_server_unreachable));
        } else
            showErrorMessage(R.drawable.ic_something_went_wrong, getString(R.string.no_records_found));
    }

    @Override
    public void onFailureCase(String tag, int statusCode) {
        showLoader(false);
        isLoading = false;
        showBottomLoader(false);
        // A non-success status gets the same generic error whatever the status code is.
        showErrorMessage(R.drawable.ic_something_went_wrong, getString(R.string.no_records_found));
    }

    private void showErrorMessage(int image, String textMessg) {
        // The overlay stays up until the next successful response hides it in onResponseReceived.
        llErrorView.setVisibility(View.VISIBLE);
        imgError.setImageResource(image);

        textMessage.setText(textMessg);
    }

    public void showLoader(boolean isShowing) {
        if (isShowing) {
            findViewById(R.id.loader_view).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.loader_view).setVisibility(View.GONE);
        }
    }

    private void showBottomLoader(boolean isShowing) {

        if (isShowing) {
            // The animated loader is loaded through Glide as a GIF. Its visibility is what
            // getVehicleList reads to tell a page fetch from a full reload.
            ivSmallLoader.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .asGif()
                    .load(R.drawable.gif_loader)
                    .into(ivSmallLoader);
        } else {
            ivSmallLoader.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the chosen people until AddLedgerFragment next reaches the top of the back stack,
     * where they are handed over and cleared.
     */
    public void setRemindPeopleList(List<String> checkedPeopleID, int count) {
        mCheckedPeopleList = new ArrayList<>();
        mCheckedPeopleList = checkedPeopleID;
        mCount = count;

    }

    /**
     * Replaces the filter and restarts paging; filter.getLabels and getVehicleTypeName must not be
     * null, since isEmpty is called on both.
     */
    public void setFilterData(MyFleetFilterModel filter) {
        filterModel = new MyFleetFilterModel();
        filterModel = filter;
        nextCount = 0;


        isSearch = !filter.getLabels().isEmpty() || !filterModel.getVehicleTypeName().isEmpty();
        // The search tag makes the result replace the rows and lets an empty filtered result show
        // the no-records state.
        getVehicleList("fleet_search");
    }

    private void getVehicleList(String tag) {
        if (isNetworkConnected()) {
            // The full-screen loader is skipped for a refresh and while the bottom page loader is
            // visible.
            if (!"fleet_refresh".equals(tag))
                if (ivSmallLoader.getVisibility() == View.GONE) showLoader(true);
            isLoading = true;
            String where = formJsonObject();
            myFleetViewModel.getFleetList(where, tag, this);
        } else {
            // Offline, a search only shows a toast and keeps the current list, while other loads
            // show the error overlay. isLoading is not set on this path.
            if (tag.equals("fleet_search"))
                makeToast(this, getString(R.string.no_network));
            else
                showErrorMessage(R.drawable.ic_no_network, getString(R.string.no_network));

        }
    }

    /**
     * Builds {"where":{"and":[...]},"limit":10,"skip":nextCount}. The and array holds, in order,
     * the customer id, labels, emission type, vehicle type, the or-search and active flag, plus an
     * optional warranty clause. Unused filters stay in the array as empty objects; with no filters
     * and skip 20, three of its entries are {}.
     */
    private String formJsonObject() {
        JsonObject jsonObject = new JsonObject();
        JsonObject labelJsonObject = new JsonObject();
        JsonObject vehicleJsonObject = new JsonObject();
        JsonObject emissionJsonType = new JsonObject();

        JsonObject orObject = new JsonObject();
        jsonObject.addProperty("mka_customer_id", SharedPreferenceManager.instance.getStringFromPreference("mka_customer_id"));
        // getVehicleTypeName and getLabels must return non-null lists, because isEmpty is called
        // on them directly.
        if (!filterModel.getVehicleTypeName().isEmpty())
            vehicleJsonObject = formVehicleJson();
        if (!filterModel.getLabels().isEmpty())
            labelJsonObject = formLabelJson();
        // A null emission type or "All" leaves the emission entry as an empty object.
        if (filterModel.getEmissionType() != null && !filterModel.getEmissionType().equals("All")) {
            emissionJsonType = formEmissionObj();
        }


        orObject.add("or", formOrJson());
        JsonObject activeJson = new JsonObject();
        activeJson.addProperty("active", "true");
        JsonArray andArray = new JsonArray();
        andArray.add(jsonObject);
        andArray.add(labelJsonObject);
        andArray.add(emissionJsonType);
        andArray.add(vehicleJsonObject);
        andArray.add(orObject);
        andArray.add(activeJson);

        // "Under Warranty" adds gte true and "Non Warranty" adds lte true. Any other value besides
        // "All" adds a manufacturer_warranty key holding an empty object.
        if (filterModel != null && filterModel.getManufactureWarranty() != null && !filterModel.getManufactureWarranty().equals("All")) {

            JsonObject warrantyObject = new JsonObject();
            if (filterModel.getManufactureWarranty().equals("Under Warranty")) {
                warrantyObject.addProperty("gte", "true");
            } else if (filterModel.getManufactureWarranty().equals("Non Warranty")) {
                warrantyObject.addProperty("lte", "true");
            }

            JsonObject warrantyJason = new JsonObject();
            warrantyJason.add("manufacturer_warranty", warrantyObject);
            andArray.add(warrantyJason);
        }

        JsonObject andObject = new JsonObject();
        andObject.add("and", andArray);

        JsonObject where = new JsonObject();
        where.add("where", andObject);
        where.addProperty("limit", 10);
        where.addProperty("skip", nextCount);
        return where.toString();

    }

    /**
     * Wraps the single chosen emission type in a one-element inq array under emission_type_name.
     */
    private JsonObject formEmissionObj() {
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        jsonArray.add(filterModel.getEmissionType());
        JsonObject inq = new JsonObject();
        inq.add("inq", jsonArray);
        jsonObject.add("emission_type_name", inq);

        return jsonObject;

    }

    /**
     * Copies each selected vehicle type name, in list order, into the inq array under
     * vehicle_type_name.
     */
    private JsonObject formVehicleJson() {
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();

        for (int pos = 0; pos < filterModel.getVehicleTypeName().size(); pos++)
            jsonArray.add(filterModel.getVehicleTypeName().get(pos));

        JsonObject inq = new JsonObject();
        inq.add("inq", jsonArray);
        jsonObject.add("vehicle_type_name", inq);

        return jsonObject;
    }

    /**
     * Copies each selected label, in list order, into the inq array under labels.
     */
    private JsonObject formLabelJson() {
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();

        for (int pos = 0; pos < filterModel.getLabels().size(); pos++)
            jsonArray.add(filterModel.getLabels().get(pos));

        JsonObject inq = new JsonObject();
        inq.add("inq", jsonArray);
        jsonObject.add("labels", inq);

        return jsonObject;
    }

    /**
     * Builds three alternatives that match searchText against model name, registration number and
     * vehicle type name, each with the same like value and the "i" option. An empty searchText is
     * still sent in all three.
     */
    private JsonArray formOrJson() {


        JsonObject first = new JsonObject();
        first.addProperty("like", searchText);
        first.addProperty("options", "i");
        JsonObject addOptions = new JsonObject();
        addOptions.add("registration_number", first);

        JsonObject second = new JsonObject();
        second.addProperty("like", searchText);
        second.addProperty("options", "i");
        JsonObject addOptions1 = new JsonObject();
        addOptions1.add("vehicle_models_name", second);

        JsonObject three = new JsonObject();
        three.addProperty("like", searchText);
        three.addProperty("options", "i");
        JsonObject addOptions2 = new JsonObject();
        addOptions2.add("vehicle_type_name", three);


        JsonArray jsonArray = new JsonArray();
        jsonArray.add(addOptions1);
        jsonArray.add(addOptions);
        jsonArray.add(addOptions2);

        return jsonArray;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onPopUpOptionsClicked(String text, boolean validation, PopupWindow popupWindow, View view, String method) {
        EditText editText = view.findViewById(R.id.ed_text_driver);
        // Three outcomes: missing text or a failed validation flag gives "required"; fewer than 5
        // characters gives "valid number"; otherwise the request is sent. Example: "AB12" has 4
        // characters and is rejected, while "AB123" passes.
        if (validation && !text.isEmpty()) {
            editText.setBackground(getDrawable(R.color.colorAccent));

            if (text.length() >= 5) {
                editText.setBackground(getDrawable(R.color.colorAccent));
                // Offline, the popup stays open with the text intact, so the entry can be sent
                // again.
                if (isNetworkConnected()) {
                    popupWindow.dismiss();
                    showLoader(true);
                    regNo = text;
                    // regNo is stored before the call because onResponseReceived writes it into
                    // the row when the addRegNo response returns.
                    getViewModel().addRegistrationNumber(text, customerId, this);
                } else {
                    makeToast(this, getString(R.string.no_network));
                }
            } else {
                editText.getBackground().mutate().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
                makeToast(this, "Please enter valid vehicle registration number");
            }
        } else {
            editText.getBackground().mutate().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            makeToast(this, "Registration Number is required");
        }
    }

    @Override
    public void onDialogOkPressed() {

    }

    @Override
    public void onClosePressed() {

    }

    @Override
    public void itemSelected(String method, String item, int position) {

    }

    @Override
    public void onBackStackChanged() {
        // The toolbar is made visible first, and branches that need it hidden turn it off again.
        // An empty container gives null, which matches no type and ends in handelMore's last
        // branch, restoring the list title and expense button.
        Fragment myFleetContainer = getSupportFragmentManager().findFragmentById(R.id.my_fleet_container);

        activityMyFleetBinding.toolbar.setVisibility(View.VISIBLE);
        if (myFleetContainer instanceof MyFleetDetailFragment) {
            txtTitle.setText(R.string.fleet_detail);
            activityMyFleetBinding.fabExpense.setVisibility(View.GONE);
        } else if (myFleetContainer instanceof MyFleetAddLabel)
            txtTitle.setText(R.string.label);
        else if (myFleetContainer instanceof FilterMyFleetFragment) {
            activityMyFleetBinding.toolbar.setVisibility(View.GONE);
            activityMyFleetBinding.fabExpense.setVisibility(View.GONE);
        } else if (myFleetContainer instanceof RemindPeopleList) {
            tvToolBarAdd.setVisibility(View.VISIBLE);
            txtTitle.setText("Remind People");
            ((RemindPeopleList) myFleetContainer).onRefresh();
            // later used when back from add people
            remindPeopleListTitle = ((RemindPeopleList) myFleetContainer).getLedgerTitle();
        } else if (myFleetContainer instanceof AddRemindPeople) {
            tvToolBarAdd.setVisibility(View.GONE);
            txtTitle.setText(((AddRemindPeople) myFleetContainer).getTitle());
        } else if (myFleetContainer instanceof VehicleLedgerListFragment) {
            txtTitle.setText(R.string.vehicle_ledger);
            tvToolBarAdd.setVisibility(View.GONE);
        } else if (myFleetContainer instanceof AddLedgerFragment) {
            ((AddLedgerFragment) myFleetContainer).setCheckedValues(mCheckedPeopleList, mCount);
            mCheckedPeopleList = null;
            mCount = 0;
            txtTitle.setText(((AddLedgerFragment) myFleetContainer).getToolbarTitle());
            tvToolBarAdd.setVisibility(View.GONE);
            ((AddLedgerFragment) myFleetContainer).refreshData();
        } else if ((myFleetContainer instanceof SetReminderFragment)) {
            activityMyFleetBinding.toolbar.setVisibility(View.GONE);
        } else {
            handelMore(myFleetContainer);
        }
    }


    @SuppressLint("RestrictedApi")
    private void handelMore(Fragment myFleetContainer) {
        // Second half of onBackStackChanged's type checks. Its last branch is the default for the
        // list itself and for any fragment type not named in either method.
        if ((myFleetContainer instanceof ServiceFragment)) {
            activityMyFleetBinding.toolbar.setVisibility(View.GONE);
        } else if ((myFleetContainer instanceof WarrantyPolicyFragment)) {
            activityMyFleetBinding.toolbar.setVisibility(View.GONE);
        } else if ((myFleetContainer instanceof AmcRateCalculateFragment)) {
            activityMyFleetBinding.toolbar.setVisibility(View.GONE);
        } else if ((myFleetContainer instanceof ScheduleAServiceFragment)) {
            txtTitle.setText(R.string.schedule_a_service);
            tvToolBarAdd.setVisibility(View.GONE);
            // The pending people selection is dropped when the schedule screen is on top, so it
            // cannot reach a later ledger screen.
            mCheckedPeopleList = null;
            mCount = 0;
        } else if ((myFleetContainer instanceof LocateDealerFragment)) {
            txtTitle.setText(R.string.locate_dealer);
            findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
        } else if ((myFleetContainer instanceof LocateDealerFilterFragment)) {
            findViewById(R.id.toolbar).setVisibility(View.GONE);
        } else {
            tvToolBarAdd.setVisibility(View.GONE);
            txtTitle.setText(R.string.home_myfleet);
            activityMyFleetBinding.fabExpense.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops fragment transactions still posted through this handler so none of them runs after
        // the activity is destroyed.
        if (myFleetFragmentHandler != null) {
            myFleetFragmentHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onViewClosed(String view) {
        // Runs after a tutorial view closes and shows the expense guide if its flag is not yet
        // set, so the filter guide leads into the expense guide.
        if (!SharedPreferenceManager.instance.getBooleanFromPreference("guide_fleet_calender")) {
            TutorialHelperClass.showGuide(this, R.string.record_expense, R.string.gudide_record_expense, "guide_fleet_calender", R.id.fab_expense, this);
        }
    }

    private void presentView() {
    }
}
