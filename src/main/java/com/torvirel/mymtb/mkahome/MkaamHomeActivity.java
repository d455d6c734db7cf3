/*
 * Runs the home screen: on creation it shows a first-run tutorial guide if one is still pending,
 * wires click and swipe handlers, and asks the view model for the list of locked modules, with
 * this activity receiving the result through its IBaseResponse callbacks. The response fills
 * lockedModules and the "locked" preference, which together decide whether the fleet, reminder and
 * account-info entries first ask for a six-digit PIN in a popup. A verified PIN comes back through
 * onResponseReceived with the module name as apiType, and that opens the screen. Fragments are
 * swapped into one container by posted transactions, and an empty back stack triggers a fresh
 * module request.
 */
package com.torvirel.mymtb.mkahome;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.torvirel.mymtb.MasterPinModel;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseActivity;
import com.torvirel.mymtb.databinding.ActivityMkaHomeBinding;
import com.torvirel.mymtb.industrybeats.IndustryBeatsActivity;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.mkahome.myfleet.MyFleetActivity;
import com.torvirel.mymtb.mkahome.reminder.ReminderListFragment;
import com.torvirel.mymtb.react.MyReactActivity;
import com.torvirel.mymtb.utility.AnimationCompletionCallback;
import com.torvirel.mymtb.utility.CommonUtils;
import com.torvirel.mymtb.utility.ForceUpdateChecker;
import com.torvirel.mymtb.utility.IOnPopUpActions;
import com.torvirel.mymtb.utility.LogMessage;
import com.torvirel.mymtb.utility.OnTutorialCallBack;
import com.torvirel.mymtb.utility.ShowPopUpUtil;
import com.torvirel.mymtb.utility.TutorialHelperClass;
import com.mukesh.OtpView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Response;

public class MkaamHomeActivity extends BaseActivity<MkaamHomeViewModel, ActivityMkaHomeBinding> implements View.OnClickListener,
        AnimationCompletionCallback, FragmentManager.OnBackStackChangedListener, IBaseResponse, IOnPopUpActions, OnTutorialCallBack, ForceUpdateChecker.OnUpdateNeededListener {


    /**
     * Compared against absolute fling distance in pixels and GestureDetector velocity in pixels
     * per second; both must be strictly exceeded, so a 150 px fling at 80 px/s does nothing.
     */
    private static final int SWIPE_THRESHOLD = 100;
    private static final int SWIPE_VELOCITY_THRESHOLD = 100;
    private ActivityMkaHomeBinding activityMkaamHomeBinding;
    /**
     * Module names from the last modules response. It starts empty, so checkLocked answers false
     * until a response arrives. storeLockDetails replaces it, and it may become null if the
     * response carries no list.
     */
    private List<String> lockedModules;
    private boolean isLoading = false;
    private IntentFilter filter;
    private BroadcastReceiver updateReceiver;
    /**
     * Created in onCreate on the main thread, so posted fragment transactions run on a later
     * main-loop pass, after the current click handler returns; onDestroy clears its queue.
     */
    private Handler fragmentHandler;
    private GestureDetector gestureDetector = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityMkaamHomeBinding = getViewDataBinding();
        lockedModules = new ArrayList<>();
        fragmentHandler = new Handler();
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Fed by the touch listener set in touchEventInitialising; its GestureListener turns
        // horizontal flings into drawer open or close.
        gestureDetector = new GestureDetector(this, new GestureListener());
        // The receiver is registered only between onResume and onPause, so an "update" broadcast
        // sent while the screen is paused is not seen here.
        filter = new IntentFilter("update");
        updateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                callForceUpdate();
            }
        };

        // At most one guide is started here, the first whose preference flag is false. When the
        // first guide closes, onViewClosed starts the second, so on a fresh install both appear in
        // order.
        if (!SharedPreferenceManager.instance.getBooleanFromPreference("guide_call_mahindra")) {
            TutorialHelperClass.showGuide(this, R.string.call_mahindra, R.string.gudide_call_mahindra, "guide_call_mahindra", R.id.iv_call, this);
        } else if (!SharedPreferenceManager.instance.getBooleanFromPreference("guide_get_in_touch")) {
            TutorialHelperClass.showGuide(this, R.string.get_in_touch, R.string.gudide_get_in_touch, "guide_get_in_touch", R.id.iv_get_in_touch, this);
        }

        touchEventInitialising();
        MkaamHomeActivity activity = this;

        // Retry path for the full-screen error view. It calls the view model directly instead of
        // makeAPICall, so it neither checks nor sets isLoading; the response callbacks still clear
        // the flag.
        findViewById(R.id.btn_try_again).setOnClickListener(view -> {
            if (activity.isNetworkConnected()) {
                activity.showLoader(true);
                activity.findViewById(R.id.error_view).setVisibility(View.GONE);
                activity.getViewModel().getLockedModules(SharedPreferenceManager.instance.getStringFromPreference("mka_customer_id"), activity, activity.getString(R.string.modules));
            } else {
                activity.showErrorMessage(R.drawable.ic_no_network, R.string.no_network);
            }
        });
        makeAPICall();
    }

    private void callForceUpdate() {
        // Passes this activity as the listener, so a needed update is reported through
        // onUpdateNeeded.
        ForceUpdateChecker.with(this).onUpdateNeeded(this).check();
    }

    @Override
    public MkaamHomeViewModel getViewModel() {
        // ViewModelProviders keeps one MkaamHomeViewModel per activity scope, so every call here
        // returns the same instance instead of creating a new one.
        return ViewModelProviders.of(this).get(MkaamHomeViewModel.class);
    }

    private void touchEventInitialising() {
        activityMkaamHomeBinding.ivMenu.setOnClickListener(this);
        MkaamHomeActivity activity = this;
        // Returns whatever the detector reports; because GestureListener.onDown returns true, the
        // down event is consumed and the detector receives the rest of the gesture it needs to
        // detect a fling.
        activityMkaamHomeBinding.mkaamHomeView.setOnTouchListener((v, event) -> activity.gestureDetector.onTouchEvent(event));
        activityMkaamHomeBinding.leftMenuContainer.setOnClickListener(this);
        activityMkaamHomeBinding.llExplore.setOnClickListener(this);
        activityMkaamHomeBinding.llService.setOnClickListener(this);
        activityMkaamHomeBinding.llSpareParts.setOnClickListener(this);
        activityMkaamHomeBinding.ivCall.setOnClickListener(this);
        activityMkaamHomeBinding.llMyfleet.setOnClickListener(this);
        activityMkaamHomeBinding.llReminder.setOnClickListener(this);
        activityMkaamHomeBinding.llMykamInfo.setOnClickListener(this);
        activityMkaamHomeBinding.llIndustryBeats.setOnClickListener(this);
        activityMkaamHomeBinding.ivNotification.setOnClickListener(this);
        activityMkaamHomeBinding.llAssistant.setOnClickListener(this);

        //Drawer
        activityMkaamHomeBinding.includedDrawer.setListener(this);
        activityMkaamHomeBinding.includedDrawer.tvCallMahindra.setOnClickListener(this);
        activityMkaamHomeBinding.includedDrawer.tvDealerLocation.setOnClickListener(this);
        activityMkaamHomeBinding.includedDrawer.tvGetInTouch.setOnClickListener(this);
        activityMkaamHomeBinding.includedDrawer.tvRoadSideAssistance.setOnClickListener(this);
        activityMkaamHomeBinding.includedDrawer.tvSettings.setOnClickListener(this);


        // The customer type "Normal" hides the type label and badge frame and shows only the name.
        // Any other type also fills the version text and type label, and passes the type to
        // setBatch to pick a badge image.
        if (SharedPreferenceManager.instance.getStringFromPreference(getString(R.string.mka_customer_type)).equals("Normal")) {
            activityMkaamHomeBinding.includedDrawer.userType.setVisibility(View.GONE);
            activityMkaamHomeBinding.includedDrawer.frameUser.setVisibility(View.GONE);
            activityMkaamHomeBinding.includedDrawer.userName.setText(SharedPreferenceManager.instance.getStringFromPreference(getString(R.string.mka_customer_name)));
        } else {
            activityMkaamHomeBinding.includedDrawer.tvVersion.setText(String.format("Build Version : %s", "1.0.7"));
            activityMkaamHomeBinding.includedDrawer.userName.setText(SharedPreferenceManager.instance.getStringFromPreference(getString(R.string.mka_customer_name)));
            activityMkaamHomeBinding.includedDrawer.userType.setText(SharedPreferenceManager.instance.getStringFromPreference(getString(R.string.mka_customer_type)));
            setBatch(SharedPreferenceManager.instance.getStringFromPreference(getString(R.string.mka_customer_type)));
        }
    }

    public void showLoader(boolean flag) {
        if (flag) findViewById(R.id.loader_view).setVisibility(View.VISIBLE);
        else findViewById(R.id.loader_view).setVisibility(View.GONE);
    }

    /**
     * The error view stays visible until the retry button or a successful modules response sets it
     * back to GONE.
     */
    private void showErrorMessage(int resId, int msgId) {
        if (getApplicationContext() != null) {
            findViewById(R.id.error_view).setVisibility(View.VISIBLE);
            findViewById(R.id.error_image).setBackground(getDrawable(resId));
            ((TextView) findViewById(R.id.error_text)).setText(getString(msgId));
        }
    }

    /**
     * Guards against overlapping module requests. The flag is set when a request goes out and is
     * cleared only by onResponseReceived, onErrorResponse and onFailureCase, so a further call does
     * nothing until one of them has run.
     */
    private void makeAPICall() {
        if (!isLoading) {
            if (isNetworkConnected()) {
                isLoading = true;
                showLoader(true);
                getViewModel().getLockedModules(SharedPreferenceManager.instance.getStringFromPreference("mka_customer_id"), this, getString(R.string.modules));
            } else {
                showErrorMessage(R.drawable.ic_no_network, R.string.no_network);
            }
        }
    }

    /**
     * Matches four tier names ignoring case. Any other value, empty included, leaves the badge
     * image as it already was.
     */
    private void setBatch(String batch) {
        if ("classic".equalsIgnoreCase(batch)) {
            activityMkaamHomeBinding.includedDrawer.batchView.setImageDrawable(getResources().getDrawable(R.drawable.ic_classic));
        } else if ("royal".equalsIgnoreCase(batch)) {
            activityMkaamHomeBinding.includedDrawer.batchView.setImageDrawable(getResources().getDrawable(R.drawable.ic_batch_royal));
        } else if ("superior".equalsIgnoreCase(batch)) {
            activityMkaamHomeBinding.includedDrawer.batchView.setImageDrawable(getResources().getDrawable(R.drawable.ic_superior));
        } else if ("elite".equalsIgnoreCase(batch)) {
            activityMkaamHomeBinding.includedDrawer.batchView.setImageDrawable(getResources().getDrawable(R.drawable.ic_elite));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration must pair with the unregister in onPause. Each resume also runs
        // CommonUtils.checkForForceUpdate directly, separately from the broadcast path.
        registerReceiver(updateReceiver, filter);
        CommonUtils.checkForForceUpdate(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(updateReceiver);
    }


    /**
     * Click routing is split across onClick, handleMore and handlerMoreClick, each falling through
     * to the next for unmatched ids. An id none of them matches is ignored. Drawer items close the
     * drawer before opening their target.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_menu) {
            openDrawerMenu(true);
        } else if (view.getId() == R.id.left_menu_container) {
            openDrawerMenu(false);
        } else if (view.getId() == R.id.tv_call_mahindra) {
            openDrawerMenu(false);
            addFragment(CallMahindraFragment.newInstance(), true, true);
        } else if (view.getId() == R.id.ll_explore) {
            CommonUtils.openWebView("http://www.vehicle-maker.example/", getResources().getString(R.string.home_explore), this, "", null);
        } else if (view.getId() == R.id.ll_service) {
            addFragment(ServiceFragment.newInstance(), true, true);
        } else if (view.getId() == R.id.tv_dealer_location) {
            openDrawerMenu(false);
            CommonUtils.openWebView("http://www.vehicle-maker.example/contact-us/dealer-locator.aspx", getResources().getString(R.string.dealer_location), this, "", null);
        } else if (view.getId() == R.id.tv_get_in_touch) {
            openDrawerMenu(false);
            CommonUtils.openWebView("https://www.vehicle-maker.example/contact-us/getintouch.aspx", getResources().getString(R.string.write_to_us), this, "", null);
        } else if (view.getId() == R.id.tv_road_side_assistance) {
            openDrawerMenu(false);
            CommonUtils.openWebView("https://www.vehicle-maker.example/contact-us/authorized-service-center.aspx", getResources().getString(R.string.road_assistance), this, "", null);
        } else {
            handleMore(view);
        }
    }

    /**
     * Opening tints the overlay and shows it at once. Closing clears the tint, starts the
     * slide-out animation and hides the container; onAnimationComplete later restores the tint, so
     * the next open starts with the right colour.
     */
    private void openDrawerMenu(boolean isOpen) {
        if (isOpen) {
            activityMkaamHomeBinding.leftMenuContainer.setBackgroundColor(getResources().getColor(R.color.blur_background));
            activityMkaamHomeBinding.leftMenuContainer.setVisibility(View.VISIBLE);
        } else {
            activityMkaamHomeBinding.leftMenuContainer.setBackgroundColor(0);
            CommonUtils.slideRightToLeftAnimation(this, activityMkaamHomeBinding.leftMenuContainer);
            activityMkaamHomeBinding.leftMenuContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces whatever is in the container and uses the fragment's class name as both tag and
     * back-stack name. The transaction is posted, so invalidateOptionsMenu runs before it.
     * commitAllowingStateLoss avoids an exception when the post lands after state is saved, but
     * such a change can be lost if the activity is restored.
     */
    public void addFragment(Fragment fragment, boolean addToBackStack, boolean isFadeAnimation) {
        Runnable run = () -> {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (isFadeAnimation)
                ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            getSupportFragmentManager().addOnBackStackChangedListener(MkaamHomeActivity.this);
            ft.replace(R.id.mkam_home_container, fragment, fragment.getClass().getName());
            if (addToBackStack) ft.addToBackStack(fragment.getClass().getName());
            ft.commitAllowingStateLoss();

        };

        if (run != null) {
            fragmentHandler.post(run);
        }
        invalidateOptionsMenu();

    }

    private void handleMore(View view) {
        if (view.getId() == R.id.ll_spare_parts) {
            CommonUtils.openWebView("https://www.parts-shop.example/autocare/spare-parts/spare-parts.html", getResources().getString(R.string.home_spare_parts), this, "", null);
        } else if (view.getId() == R.id.iv_call) {
            addFragment(CallMahindraFragment.newInstance(), true, true);
        } else if (view.getId() == R.id.ll_myfleet) {
            checkFleetLocked();
        } else if (view.getId() == R.id.ll_reminder) {
            checkReminderLocked();
        } else if (view.getId() == R.id.tv_settings) {
            openDrawerMenu(false);
            addFragment(SettingsFragment.newInstance(), true, true);
        } else if (view.getId() == R.id.ll_mykam_info) {
            actionForMkaInfo();
        } else if (view.getId() == R.id.ll_industry_beats) {
            startActivity(new Intent(this, IndustryBeatsActivity.class));
        } else {
            handlerMoreClick(view);
        }
    }

    /**
     * The PIN popup appears only when the module is listed as locked and the stored "locked" flag
     * is true; otherwise the screen opens at once. The popup reports back through
     * onPopUpOptionsClicked with the module name as apiType.
     */
    private void checkFleetLocked() {
        if (checkLocked(getString(R.string.home_myfleet)) && SharedPreferenceManager.instance.getBooleanFromPreference("locked")) {
            new ShowPopUpUtil().showFormPopupWindow(this, getString(R.string.home_myfleet), this);
        } else {
            startActivity(new Intent(this, MyFleetActivity.class));
        }
    }

    private void checkReminderLocked() {
        if (checkLocked(getString(R.string.my_reminder)) && SharedPreferenceManager.instance.getBooleanFromPreference("locked")) {
            new ShowPopUpUtil().showFormPopupWindow(this, getString(R.string.my_reminder), this);
        } else {
            addFragment(ReminderListFragment.newInstance(), true, false);
        }
    }

    /**
     * Uses the get_in_touch string as the module name, and onResponseReceived matches the same
     * string to open MyKAMInfoFragment after a verified PIN.
     */
    private void actionForMkaInfo() {
        if (checkLocked(getString(R.string.get_in_touch)) && SharedPreferenceManager.instance.getBooleanFromPreference("locked")) {
            new ShowPopUpUtil().showFormPopupWindow(this, getString(R.string.get_in_touch), this);
        } else {
            addFragment(MyKAMInfoFragment.newInstance(true), true, true);
        }
    }

    private void handlerMoreClick(View view) {
        if (view.getId() == R.id.iv_notification) {
            startActivity(new Intent(this, NotificationActivity.class));
        } else if (view.getId() == R.id.ll_assistant) {
            // The flag is stored before the React screen starts, alongside the REACT_DATA extra
            // that screen receives.
            SharedPreferenceManager.instance.storeBooleanInPreference("logged_user", true);
            Intent intent = new Intent(getBaseContext(), MyReactActivity.class);
            intent.putExtra("REACT_DATA", "LOGGED_USER");
            startActivity(intent);
        }
    }


    /**
     * Exact, case-sensitive match against the cached list: with ["My Fleet"], "my fleet" gives
     * false. A null or empty list also gives false, so modules count as unlocked until a response
     * is stored.
     */
    public boolean checkLocked(String name) {
        if (lockedModules != null) {
            for (String key : lockedModules) {
                if (key.equals(name)) return true;
            }
        }
        return false;
    }

    /**
     * Unlike addFragment this adds on top of the current fragment instead of replacing it, so the
     * earlier fragment stays in the container beneath the new one. It also posts on a fresh
     * Handler rather than fragmentHandler.
     */
    public void addFragForWarranty(final Fragment fragment, boolean addToBackStack, boolean isFadeAnimation) {
        Runnable run = () -> {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (isFadeAnimation)
                ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            getSupportFragmentManager().addOnBackStackChangedListener(MkaamHomeActivity.this);
            ft.add(R.id.mkam_home_container, fragment, fragment.getClass().getName());
            if (addToBackStack) ft.addToBackStack(fragment.getClass().getName());
            ft.commitAllowingStateLoss();
        };
        new Handler().post(run);
        invalidateOptionsMenu();
    }

    @Override
    public void onAnimationComplete() {
        activityMkaamHomeBinding.leftMenuContainer.setBackgroundColor(getResources().getColor(R.color.blur_background));
    }


    /**
     * Window flags are changed first because setStatusBarColor only takes effect when the window
     * draws the system bar background and the status bar is not translucent. A fragment in the
     * container gets the primary colour. An empty container means the home view is back, so the
     * module list is refreshed and the bar turns grey.
     */
    @Override
    public void onBackStackChanged() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.mkam_home_container);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (fragment != null) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        } else {
            makeAPICall();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.color_grey));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Hides a loader that a pending request or PIN check may have left visible when the user
        // leaves the current fragment.
        findViewById(R.id.loader_view).setVisibility(View.GONE);
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mka_home;
    }

    /**
     * The fling must clear both thresholds. Positive diffX (left to right) opens the drawer and
     * negative closes it, and true is returned. Otherwise the incoming result is passed through:
     * diffX 150 at 300 px/s opens and returns true, while diffX -90 returns result unchanged.
     */
    public boolean performDrawerOpenClose(float diffX, float velocityX, boolean result) {

        if (Math.abs(diffX) > SWIPE_THRESHOLD
                && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
            if (diffX > 0) {
                openDrawerMenu(true);
            } else {
                openDrawerMenu(false);
            }
            return true;
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops transactions posted by addFragment that have not run yet, so none runs against a
        // destroyed activity.
        if (fragmentHandler != null)
            fragmentHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Loader and isLoading are cleared for every apiType. The cast assumes the modules request
     * returns a MasterPinModel body, and the notification count must be a decimal integer string
     * for parseInt.
     */
    @Override
    public <T> void onResponseReceived(Response<T> response, String apiType) {
        showLoader(false);
        isLoading = false;
        if (getString(R.string.modules).equals(apiType)) {
            findViewById(R.id.error_view).setVisibility(View.GONE);
            if (response != null && response.body() != null) {
                storeLockDetails((Response<MasterPinModel>) response);
                activityMkaamHomeBinding.ivNotification.setBadgeValue(Integer.parseInt(((MasterPinModel) response.body()).getNotificationCount()));
            }
        } else {
            // These apiTypes come from PIN verification, which passes the module name through. The
            // keyboard opened for PIN entry is hidden before the target opens, and any other
            // apiType is ignored.
            if (apiType.equals(getString(R.string.home_myfleet))) {
                CommonUtils.hideKeyboard(this);
                startActivity(new Intent(this, MyFleetActivity.class));
            } else if (apiType.equals(getString(R.string.get_in_touch))) {
                CommonUtils.hideKeyboard(this);
                addFragment(MyKAMInfoFragment.newInstance(true), true, true);
            } else if (apiType.equals(getString(R.string.my_reminder))) {
                CommonUtils.hideKeyboard(this);
                addFragment(ReminderListFragment.newInstance(), true, false);
            }
        }
    }

    @Override
    public void onErrorResponse(Throwable throwable, String apiType) {
        showLoader(false);
        isLoading = false;
        if (getString(R.string.modules).equalsIgnoreCase(apiType)) {
            String message = throwable.getMessage() != null ? throwable.getMessage() : "";
            if (message.contains(getString(R.string.timed_out))) {
                showErrorMessage(R.drawable.ic_no_network, R.string.time_out);
            } else if (message.contains("connect")) {
                showErrorMessage(R.drawable.ic_no_network, R.string.error_server_unreachable);
            } else
                showErrorMessage(R.drawable.ic_something_went_wrong, R.string.something_went_wrong);
        } else {
            showErrorToast(throwable);
        }
    }

    @Override
    public void onFailureCase(String message, int failureCode) {
        isLoading = false;
        if (getApplicationContext() != null) {
            showLoader(false);
            makeToast(this, message);
        }
    }

    /**
     * A null module list leaves the field null, so checkLocked answers false, and the saved set is
     * left as it was. The "locked" preference becomes true only for Boolean.TRUE, so a missing
     * master-PIN value counts as false.
     */
    private void storeLockDetails(Response<MasterPinModel> response) {
        if (response != null && response.body() != null) {
            lockedModules = response.body().getModules();
            if (lockedModules != null) {
                storeLockedModules(lockedModules);
            }
            SharedPreferenceManager.instance.storeBooleanInPreference("locked", Boolean.TRUE.equals(response.body().getIsMasterPinActive()));
        }
    }

    /**
     * Written to a private preferences file named after the app_name string, not the file
     * SharedPreferenceManager may use. The HashSet drops duplicates and order, and apply writes in
     * the background without reporting failure.
     */
    private void storeLockedModules(List<String> lockedModules) {
        SharedPreferences.Editor prefsEditor = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE).edit();
        Set<String> set = new HashSet<>();
        set.addAll(lockedModules);
        prefsEditor.putStringSet(getString(R.string.locked_modules), set);
        prefsEditor.apply();
    }

    private void showErrorToast(Throwable throwable) {
        String message = throwable.getMessage() != null ? throwable.getMessage() : "";
        if (message.contains(getString(R.string.timed_out))) {
            makeToast(getApplication(), getString(R.string.time_out));
        } else if (message.contains("connect")) {
            makeToast(getApplication(), getString(R.string.error_server_unreachable));
        } else
            makeToast(getApplication(), getString(R.string.something_went_wrong));
    }

    /**
     * Runs when the user comes back from another activity, such as the fleet or industry news
     * screens, so lock state and notification count are refreshed.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        makeAPICall();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onPopUpOptionsClicked(String pin, boolean isCancelled, PopupWindow popupwindow, View view, String apiType) {
        OtpView edOtpView = (OtpView) view.findViewById(R.id.ed_text);
        if (!pin.isEmpty()) {
            if (pin.length() == 6) {
                edOtpView.setSupportBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
                if (isNetworkConnected()) {
                    edOtpView.setSupportBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
                    popupwindow.dismiss();
                    CommonUtils.hideKeyboard(this);
                    showLoader(true);
                    String pinVarification = CommonUtils.encrypt(pin);
                    getViewModel().verifyMasterPin(pinVarification, this, apiType);
                } else {
                    makeToast(this, getString(R.string.no_network));
                }
            } else {
                makeToast(this, getString(R.string.valid_pin));
                edOtpView.setSupportBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            }
        } else {
            makeToast(this, "PIN is required");
            edOtpView.setSupportBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
        }
    }

    @Override
    public void onViewClosed(String tutorialId) {
        if (tutorialId.equals("guide_call_mahindra")) {
            TutorialHelperClass.showGuide(this, R.string.get_in_touch, R.string.gudide_get_in_touch, "guide_get_in_touch", R.id.iv_get_in_touch, this);

        }
    }

    /**
     * Turns horizontal flings on the home view into drawer open or close through
     * performDrawerOpenClose.
     */
    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Must return true, or the detector ignores the rest of the gesture and onFling never
            // fires.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            // Any exception, such as from a missing start event, is logged and the fling is
            // reported as not handled.
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // Only mostly-horizontal flings are considered: diffX 200 with diffY 50 qualifies,
                // diffX 40 with diffY 120 does not.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    result = performDrawerOpenClose(diffX, velocityX, result);
                }
            } catch (Exception exception) {
                LogMessage.e(exception);
            }
            return result;
        }
    }

    @Override
    public void onUpdateNeeded(String data) {
        // Receives the data from the ForceUpdateChecker started in callForceUpdate and passes it
        // to the update alert.
        CommonUtils.showUpdateAlert(this, data);
    }


}
