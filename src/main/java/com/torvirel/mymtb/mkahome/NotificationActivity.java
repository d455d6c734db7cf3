/*
 * Shows the user's notifications as a paged list and opens the screen that matches a tapped
 * notification's type, either as a fragment in the container above the list or, for industry
 * beats, as another activity. makeAPICall asks the view model for 10 items from the pagination
 * helper's offset. The view model answers through onResponseReceived, onErrorResponse or
 * onFailureCase, with an identifier string telling list, ledger and PIN results apart. When the
 * app is locked and the target module is in the locked set, a tap first opens a master PIN popup.
 * onPopUpOptionsClicked sends the PIN, and a successful "pin" response replays the tap using the
 * saved notificationType and notificationId. Fragment transactions are posted to fragmentHandler,
 * and onBackStackChanged keeps the toolbar in step with the top fragment.
 */
package com.torvirel.mymtb.mkahome;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseActivity;
import com.torvirel.mymtb.base.OnListItemClickListener;
import com.torvirel.mymtb.databinding.ActivityNotificationBinding;
import com.torvirel.mymtb.industrybeats.IndustryBeatsActivity;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.mkahome.amcrackrate.AmcRateCalculateFragment;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.AddRemindPeople;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.LocateDealerFilterFragment;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.LocateDealerFragment;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.RemindPeopleList;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.ScheduleAServiceFragment;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.ScheduleServiceDetailFragment;
import com.torvirel.mymtb.mkahome.myfleet.AddLedgerFragment;
import com.torvirel.mymtb.mkahome.myfleet.LedgerModel;
import com.torvirel.mymtb.mkahome.myfleet.MyFleetAddLabel;
import com.torvirel.mymtb.mkahome.myfleet.MyFleetDetailFragment;
import com.torvirel.mymtb.mkahome.myfleet.VehicleLedgerListFragment;
import com.torvirel.mymtb.mkahome.myfleet.VehicleListData;
import com.torvirel.mymtb.mkahome.reminder.SetReminderFragment;
import com.torvirel.mymtb.utility.CommonUtils;
import com.torvirel.mymtb.utility.IOnPopUpActions;
import com.torvirel.mymtb.utility.PaginationHelper;
import com.torvirel.mymtb.utility.ShowPopUpUtil;
import com.mukesh.OtpView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import retrofit2.Response;

public class NotificationActivity extends BaseActivity<NotificationViewModel, ActivityNotificationBinding> implements IBaseResponse, OnListItemClickListener, FragmentManager.OnBackStackChangedListener, ShowPopUpUtil.OnDialogClickListener, IOnPopUpActions {

    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Holds the paging state (next offset, total count, loading flag) that the scroll listener,
     * makeAPICall, the response callbacks and the swipe refresh all read or reset.
     */
    private PaginationHelper paginationHelper;
    private TextView tvToolBarAdd;
    private TextView toolTitle;
    private RecyclerView rvNotification;
    private NotificationAdapter mNotificationAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private List<NotificationDataModel> notificationList;
    /**
     * Global lock flag from preferences, read once in onCreate; a module asks for the PIN only
     * when this is true and the module's name is also in modulesLocked.
     */
    private boolean isLocked;
    /**
     * Every fragment transaction runs through this handler, so onDestroy can drop any that are
     * still pending.
     */
    private Handler fragmentHandler = new Handler();
    /**
     * Set by onBackStackChanged from the top fragment's type and handed to AddRemindPeople by
     * getIdentifier; it stays null until one of those fragments has been shown.
     */
    private String identifier;
    ConstraintLayout toolBar;
    /**
     * Checked people and their count from setRemindPeopleList, handed once to AddLedgerFragment
     * when it comes back to the top of the back stack.
     */
    private List<String> mCheckedPeopleList;
    private int mCount;
    /**
     * Set to "pin" once a PIN check is sent, so onFailureCase can choose the PIN error messages.
     */
    private String apiIdentifier;
    private List<String> modulesLocked;
    /**
     * The type and id of the last tapped notification, kept so the action can be replayed after
     * the PIN check succeeds.
     */
    private String notificationType;
    private String notificationId;
    private Set<String> stringSet;
    private ConstraintLayout clLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        toolBar = findViewById(R.id.tool_bar);
        paginationHelper = new PaginationHelper();
        toolTitle = findViewById(R.id.txt_tool);
        mSwipeRefreshLayout = findViewById(R.id.swipe_refresh);
        toolTitle.setText(R.string.notification);
        mCheckedPeopleList = new ArrayList<>();
        tvToolBarAdd = findViewById(R.id.tv_add);
        // Read once, so a change to the lock preference while this screen is open is not seen
        // until it is created again.
        isLocked = SharedPreferenceManager.instance.getBooleanFromPreference("locked");
        // The add button adds the fragment over the current one instead of replacing it, so the
        // screen beneath keeps its state for when the user comes back.
        tvToolBarAdd.setOnClickListener(view -> appendFragment(AddRemindPeople.newInstance("0", null, "", getIdentifier()), true, false));
        findViewById(R.id.ic_notification).setVisibility(View.GONE);
        findViewById(R.id.iv_back).setOnClickListener(view -> onBackPressed());
        clLoader = findViewById(R.id.loader_view);
        rvNotification = findViewById(R.id.rv_notifications);
        toolTitle.setText("Notification");
        tvToolBarAdd.setVisibility(View.GONE);
        notificationList = new ArrayList<>();
        modulesLocked = new ArrayList<>();
        // A null set from preferences leaves modulesLocked empty, so no module is treated as
        // locked.
        stringSet = CommonUtils.getModulesLocked(this);
        if (stringSet != null) {
            modulesLocked.addAll(stringSet);
        }
        mLinearLayoutManager = new LinearLayoutManager(this);
        rvNotification.setLayoutManager(mLinearLayoutManager);
        mNotificationAdapter = new NotificationAdapter(this, notificationList, this);
        rvNotification.setAdapter(mNotificationAdapter);
        setScrollListener();
        setSwipeListener();
        // Resetting the offset to 0 and the loading flag to false before the first call means the
        // first request starts at the beginning of the list.
        paginationHelper.updateNextCount(0);
        paginationHelper.updateLoadingStatus(false);
        makeAPICall();
        showLoader(true);
    }

    @Override
    public NotificationViewModel getViewModel() {
        NotificationViewModel notificationViewModel = ViewModelProviders.of(this).get(NotificationViewModel.class);
        notificationViewModel.setListener(this);
        return notificationViewModel;
    }

    private void setScrollListener() {
        // Each scroll asks the helper whether the layout manager is near the end and no load is
        // running; the loading flag set in makeAPICall keeps one scroll burst from sending several
        // requests.
        rvNotification.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (paginationHelper.doPaginate((mLinearLayoutManager))) {
                    paginateRequest();
                }
            }
        });
    }

    private void setSwipeListener() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once and the full loader is shown instead. The
            // offset and the list are reset so the reload begins from the first page.
            mSwipeRefreshLayout.setRefreshing(false);
            paginationHelper.updateNextCount(0);
            notificationList.clear();
            showLoader(true);
            makeAPICall();
        });
    }

    private void paginateRequest() {
        if (isNetworkConnected()) {
            showBottomLoader(true);
            // The page size holds the server's total count set in doAction. For example, with a
            // total of 25 and 20 items loaded, another page is requested; once the list holds 25,
            // the bottom loader is hidden again and no call is made.
            if (paginationHelper.getPageSize() != notificationList.size()) {
                makeAPICall();
            } else {
                showBottomLoader(false);
            }
        } else {
            makeToast(this, getString(R.string.no_network));
        }
    }

    private void makeAPICall() {
        if (isNetworkConnected()) {
            paginationHelper.updateLoadingStatus(true);
            // Always asks for 10 items, the same number doAction passes to updateNextCount after
            // each page.
            getViewModel().getNotifications(10, paginationHelper.getNextCount());
        } else {
            // Clearing the loading flag here lets a later scroll or retry try again once the
            // network is back.
            paginationHelper.updateLoadingStatus(false);
            showErrorUI(getDrawable(R.drawable.ic_no_network), getString(R.string.no_network), true);
            makeToast(this, getString(R.string.no_network));
        }
    }

    /**
     * Swaps the list for the error view. With isButton true, the retry button shows the loader and
     * calls makeAPICall again, and the offset is not reset.
     */
    private void showErrorUI(Drawable mDrawable, String errorMessage, boolean isButton) {
        TextView errorText = findViewById(R.id.error_text);
        ImageView errorImage = findViewById(R.id.error_image);
        TextView buttonRetry = findViewById(R.id.btn_try_again);
        errorText.setText(errorMessage);
        errorImage.setImageDrawable(mDrawable);
        findViewById(R.id.error_view).setVisibility(View.VISIBLE);
        rvNotification.setVisibility(View.GONE);
        if (isButton) {
            buttonRetry.setVisibility(View.VISIBLE);
            buttonRetry.setOnClickListener(v -> {
                showLoader(true);
                makeAPICall();
            });
        } else {
            buttonRetry.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // removeListener is reached through getViewModel, which first sets this activity as the
        // listener again. Dropping the handler's callbacks stops any posted fragment transaction
        // from running after destroy.
        if (getViewModel() != null && fragmentHandler != null) {
            getViewModel().removeListener();
            fragmentHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onListItemClicked(int position, String type, String id) {
        this.notificationType = type;
        this.notificationId = id;
        // The type is compared with string resources, so the server's type values must equal those
        // strings exactly; any type that matches no branch here or in handleMoreCase does nothing.
        if (type.equals(getString(R.string.vsm_notification)) || type.equals(getString(R.string.vsm_status))) {
            openVSMDetail();
        } else if (type.equals(getString(R.string.ledger_notification))) {
            // Ledger notifications are checked against the fleet module's lock. On success,
            // getLedgerDetail answers under the ledger identifier, which onResponseReceived turns
            // into an AddLedgerFragment in edit mode.
            if (isLocked && isLocked(getString(R.string.home_myfleet))) {
                ShowPopUpUtil mShowPopUpUtil = new ShowPopUpUtil(this);
                mShowPopUpUtil.showFormPopupWindow((this), getString(R.string.maste_pin), this);
            } else {
                showLoader(true);
                getViewModel().getLedgerDetail(id);
            }
        } else {
            handleMoreCase(position);
        }
    }

    private void handleMoreCase(int position) {
        // Reads the notificationType saved by onListItemClicked, so it must be called only after
        // that field is set.
        if (notificationType.equals(getString(R.string.amc_reminder)) || notificationType.equals(getString(R.string.warranty_expiry))) {
            if (isLocked && isLocked(getString(R.string.home_myfleet))) {
                ShowPopUpUtil mShowPopUpUtil = new ShowPopUpUtil(this);
                mShowPopUpUtil.showFormPopupWindow((this), getString(R.string.maste_pin), this);
            } else {
                // Only the id is filled in; MyFleetDetailFragment gets a VehicleListData that
                // carries nothing else.
                VehicleListData data = new VehicleListData();
                data.setId(notificationId);
                addFragment(MyFleetDetailFragment.newInstance(data), true, false);
            }
        } else if (notificationType.equals(getString(R.string.broadcast))) {
            // position indexes notificationList, which is the same list the adapter shows, so it
            // matches the tapped row as long as the list has not been cleared since.
            addFragment(NotificationBroadCastFragment.newInstance(notificationList.get(position)), true, false);
        } else if (notificationType.equals(getString(R.string.type_industry_beats))) {
            // The notification's id is left in preferences under "notification_type_id" for
            // IndustryBeatsActivity to pick up, because the intent carries no extras.
            SharedPreferenceManager.instance.storeStringInPreference("notification_type_id", notificationList.get(position).getId());
            Intent mIntent = new Intent(this, IndustryBeatsActivity.class);
            startActivity(mIntent);
        }
    }

    private void openVSMDetail() {
        // VSM notifications are checked against the virtual service manager module, not the fleet
        // module used for ledger, AMC and warranty items.
        if (isLocked && isLocked(getString(R.string.virtual_service_manager))) {
            ShowPopUpUtil mShowPopUpUtil = new ShowPopUpUtil(this);
            mShowPopUpUtil.showFormPopupWindow((this), "masterPin", this);
        } else {
            addFragment(ScheduleServiceDetailFragment.newInstance(notificationId), true, false);
        }
    }

    /**
     * Exact, case-sensitive comparison against each locked module name; an empty locked list
     * always gives false.
     */
    private boolean isLocked(String moduleName) {
        for (String moduleLocked : modulesLocked) {
            if (moduleName.equals(moduleLocked)) {
                return true;
            }
        }
        return false;
    }

    public void showLoader(boolean isShow) {
        if (isShow) {
            clLoader.setVisibility(View.VISIBLE);
        } else {
            clLoader.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces whatever is in the container, so the fragment below is torn down, unlike
     * appendFragment. The transaction is posted to the handler and runs after the current message,
     * and invalidateOptionsMenu runs before it is committed.
     */
    public void addFragment(final Fragment fragment, final boolean addToBackStack, final boolean isAnimation) {
        Runnable pendingRunnable = () -> {
            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (isAnimation) {
                transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            }
            // Removing the listener before adding it keeps a single registration, so
            // onBackStackChanged fires once per change however many fragments are opened.
            getSupportFragmentManager().removeOnBackStackChangedListener(this);
            getSupportFragmentManager().addOnBackStackChangedListener(this);
            // The class name is used as both tag and back stack name, so two fragments of the same
            // class share one tag.
            transaction.replace(R.id.container, fragment, fragment.getClass().getName());
            if (addToBackStack) {
                transaction.addToBackStack(fragment.getClass().getName());
            }
            // Allows the commit after the activity state has been saved, at the cost of that
            // transaction not being restored if the state is recreated.
            transaction.commitAllowingStateLoss();
        };
        if (pendingRunnable != null) {
            fragmentHandler.post(pendingRunnable);
        }
        invalidateOptionsMenu();
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    public <T> void onResponseReceived(Response<T> response, String identifier) {
        // Every response, whatever its identifier, first hides both loaders and clears the loading
        // flag so paging can go on.
        showLoader(false);
        showBottomLoader(false);
        paginationHelper.updateLoadingStatus(false);
        if (getString(R.string.str_ledger).equals(identifier)) {
            if (response != null && response.body() != null) {
                addFragment(AddLedgerFragment.newInstance((LedgerModel) response.body(), "edit_ledger", ((LedgerModel) response.body()).getId()), true, false);
            }
        } else if ("pin".equals(identifier)) {
            // Clearing apiIdentifier here means later failures from other calls fall into the
            // general branch of onFailureCase again.
            apiIdentifier = "";
            if (notificationType.equals(getString(R.string.vsm_notification)) || notificationType.equals(getString(R.string.vsm_status))) {
                addFragment(ScheduleServiceDetailFragment.newInstance(notificationId), true, false);
            } else if (notificationType.equals(getString(R.string.ledger_notification))) {
                showLoader(true);
                getViewModel().getLedgerDetail(notificationId);
            } else if (notificationType.equals(getString(R.string.amc_reminder)) || notificationType.equals(getString(R.string.warranty_expiry))) {
                VehicleListData data = new VehicleListData();
                data.setId(notificationId);
                addFragment(MyFleetDetailFragment.newInstance(data), true, false);
            }
        } else {
            // Any identifier other than ledger or "pin" is treated as a page of the notification
            // list, and the response is cast to that model.
            doAction((Response<NotificationModel>) response);
        }
    }

    @Override
    public void onErrorResponse(Throwable t, String identifier) {
        showLoader(false);
        showBottomLoader(false);
        paginationHelper.updateLoadingStatus(false);
        // Only a failed list load replaces the screen with the error view and a retry button;
        // other failed calls just show a toast.
        if ("list".equals(identifier)) {
            showErrorUI(getResources().getDrawable(R.drawable.ic_something_went_wrong), getString(R.string.something_went_wrong), true);
        } else {
            makeToast(this, getString(R.string.something_went_wrong));
        }
    }

    @Override
    public void onFailureCase(String messages, int errorCode) {
        showLoader(false);
        showBottomLoader(false);
        paginationHelper.updateLoadingStatus(false);
        // Runs for every failure, including a PIN failure: if no notifications have been loaded
        // yet, the empty view is shown without a retry button.
        if (notificationList.isEmpty()) {
            showErrorUI(getDrawable(R.drawable.ic_no_notification), "No Notification Available", false);
        }
        // apiIdentifier is cleared only on PIN success or on a 400 or 404. After any other code it
        // stays "pin", so the next failure of any call is also handled here.
        if ("pin".equals(apiIdentifier)) {
            // For a 400 or 404 the server's own message is shown; for example a 401 shows the
            // generic message instead.
            if (errorCode == 400 || errorCode == 404) {
                apiIdentifier = "";
                makeToast(this, messages);
            } else {
                makeToast(this, getString(R.string.something_went_wrong));
            }
        } else {
            // Outside the PIN flow, only 404 and 422 show the server's message.
            if (errorCode == 404 || errorCode == 422) {
                makeToast(this, messages);
            } else {
                makeToast(this, getString(R.string.something_went_wrong));
            }
        }
    }

    private void showBottomLoader(boolean isShow) {
        ImageView smallLoader = findViewById(R.id.small_loader);
        if (isShow) {
            smallLoader.setVisibility(View.VISIBLE);
            // Glide loads the GIF into the image view again each time the bottom loader is shown.
            Glide.with(this).asGif().load(R.drawable.gif_loader).into(smallLoader);
        } else {
            smallLoader.setVisibility(View.GONE);
        }
    }

    public String getIdentifier() {
        return identifier;
    }

    private void doAction(Response<NotificationModel> response) {
        // A missing body, missing data or empty page shows the empty view. This also happens on a
        // later page, which hides the rows already loaded.
        if (response.body() != null && response.body().getDataModel() != null && !response.body().getDataModel().isEmpty()) {
            rvNotification.setVisibility(View.VISIBLE);
            findViewById(R.id.error_view).setVisibility(View.GONE);
            // getCount is the server's total, compared with notificationList.size() in
            // paginateRequest to know when every page has been loaded.
            paginationHelper.updatePageSize(response.body().getCount());
            paginationHelper.updateNextCount(10);
            // New items are added to the end and the adapter, which holds this same list, is told
            // the whole data set changed.
            notificationList.addAll(response.body().getDataModel());
            mNotificationAdapter.notifyDataSetChanged();
        } else {
            showErrorUI(getDrawable(R.drawable.ic_no_notification), "No Notification Available", false);
        }
    }

    @Override
    public void onBackStackChanged() {
        // The toolbar title, the add button and identifier follow whichever fragment is now in the
        // container. identifier is what AddRemindPeople receives through getIdentifier. When the
        // container is empty, the list screen's toolbar and swipe refresh are restored.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (null != currentFragment) {
            mSwipeRefreshLayout.setEnabled(false);
            toolBar.setVisibility(View.VISIBLE);
            if (currentFragment instanceof ScheduleServiceDetailFragment) {
                identifier = "service";
                toolTitle.setText("Service Detail");
                tvToolBarAdd.setVisibility(View.GONE);
            } else if (currentFragment instanceof ScheduleAServiceFragment) {
                toolTitle.setText("Schedule A Service");
                identifier = "service";
                tvToolBarAdd.setVisibility(View.GONE);
            } else if (currentFragment instanceof VehicleLedgerListFragment) {
                identifier = getString(R.string.str_ledger);
                toolTitle.setText(R.string.vehicle_ledger);
                tvToolBarAdd.setVisibility(View.GONE);
            } else if (currentFragment instanceof AddRemindPeople) {
                toolTitle.setText(((AddRemindPeople) currentFragment).getTitle());
                tvToolBarAdd.setVisibility(View.GONE);
            } else if (currentFragment instanceof RemindPeopleList) {
                ((RemindPeopleList) currentFragment).onRefresh();
                tvToolBarAdd.setVisibility(View.VISIBLE);
                toolTitle.setText("Remind People");
            } else {
                handelMoreBackStack(currentFragment);
            }
        } else {
            mSwipeRefreshLayout.setEnabled(true);
            toolBar.setVisibility(View.VISIBLE);
            toolTitle.setText("Notification");
            tvToolBarAdd.setVisibility(View.GONE);
        }
    }

    private void handelMoreBackStack(Fragment fragment) {
        if (fragment instanceof AddLedgerFragment) {
            // The stored people list and count go to the fragment, then the list is set to null,
            // so a later return to this fragment passes null unless setRemindPeopleList has been
            // called again.
            identifier = getString(R.string.str_ledger);
            ((AddLedgerFragment) fragment).setCheckedValues(mCheckedPeopleList, mCount);
            mCheckedPeopleList = null;
            toolTitle.setText("Edit Ledger");
            tvToolBarAdd.setVisibility(View.GONE);
            ((AddLedgerFragment) fragment).refreshData();
        } else if (fragment instanceof MyFleetDetailFragment) {
            toolTitle.setText("Fleet Detail");
            tvToolBarAdd.setVisibility(View.GONE);
        } else if ((fragment instanceof SetReminderFragment) || (fragment instanceof AmcRateCalculateFragment)) {
            // These fragments bring no toolbar of their own from this activity, so it is hidden
            // while they are on top.
            toolBar.setVisibility(View.GONE);
        } else if (fragment instanceof MyFleetAddLabel) {
            tvToolBarAdd.setVisibility(View.GONE);
            toolTitle.setText("Add Label");
        } else if (fragment instanceof LocateDealerFilterFragment) {
            findViewById(R.id.tool_bar).setVisibility(View.GONE);
        } else if (fragment instanceof LocateDealerFragment) {
            findViewById(R.id.tool_bar).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same posting and listener handling as addFragment, but the fragment is added on top of the
     * current one, so the one beneath keeps its views.
     */
    public void appendFragment(final Fragment fragment, final boolean addToBackStack, final boolean isAnimation) {
        Runnable pendingRunnable = () -> {
            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (isAnimation) {
                transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            }
            getSupportFragmentManager().removeOnBackStackChangedListener(this);
            getSupportFragmentManager().addOnBackStackChangedListener(this);
            transaction.add(R.id.container, fragment, fragment.getClass().getName());
            if (addToBackStack) {
                transaction.addToBackStack(fragment.getClass().getName());
            }
            transaction.commitAllowingStateLoss();
        };
        if (pendingRunnable != null) {
            fragmentHandler.post(pendingRunnable);
        }
        invalidateOptionsMenu();
    }

    @Override
    public void onClosePressed() {

    }

    @Override
    public void onDialogOkPressed() {

    }

    @Override
    public void onListItemClicked(int position, int viewId, String itemClicked) {
    }

    @Override
    public void itemSelected(String text, String tag, int position) {
    }

    @Override
    public void onPopUpOptionsClicked(String options, boolean isRateCalculator, PopupWindow popWindow, View viewPin, String tag) {
        OtpView otpView = viewPin.findViewById(R.id.ed_text);
        // An empty entry and a wrong length each show a toast and tint the field with the primary
        // color. For example "12345" has five characters and gets the valid-PIN message, while
        // "123456" is sent.
        if (!options.isEmpty()) {
            if (options.length() == 6) {
                otpView.setSupportBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
                // Without a network the popup stays open, so the user can try again once
                // connected.
                if (isNetworkConnected()) {
                    otpView.setSupportBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
                    popWindow.dismiss();
                    CommonUtils.hideKeyboard(this);
                    showLoader(true);
                    // The master PIN is sent encrypted for verification
                    String encryptedPin = CommonUtils.encrypt(options);
                    // The result comes back with the "pin" identifier to onResponseReceived or
                    // onFailureCase.
                    getViewModel().verifyMasterPin(encryptedPin, "pin");
                    // This is set after the call has been made; onFailureCase reads it when the
                    // result comes back.
                    apiIdentifier = "pin";
                } else {
                    makeToast(this, getString(R.string.no_network));
                }
            } else {
                makeToast(this, getString(R.string.valid_pin));
                otpView.setSupportBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            }
        } else {
            makeToast(this, "PIN is required");
            otpView.setSupportBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
        }
    }

    /**
     * Stores the list it is given, not a copy, so later changes by the caller to that list are
     * also seen when it is passed to AddLedgerFragment.
     */
    public void setRemindPeopleList(List<String> checkedPeopleList, int count) {
        mCheckedPeopleList = new ArrayList<>();
        mCheckedPeopleList =  checkedPeopleList;
        mCount = count;
    }
}
