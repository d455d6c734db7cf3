/*
 * Hosts an assistant web page and opens native app sections when the app receives a broadcast
 * carrying a path key. setupWebView builds the page URL from values stored in
 * SharedPreferenceManager and exposes a JavaScript bridge. Each broadcast stores its path in
 * mPath, then runs a chain of checks. A user who is not logged in is sent to MkaLoginActivity. A
 * locked module shows a PIN popup, whose input is encrypted and sent to the view model for
 * verification. A successful response then opens the section for that same mPath. Sections open as
 * fragments in R.id.container or as separate activities. The toolbar title and visibility follow
 * whichever fragment is on top of the back stack.
 */
package com.torvirel.mymtb.mkahome.haptik;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseActivity;
import com.torvirel.mymtb.databinding.ActivityMyAssistantBinding;
import com.torvirel.mymtb.industrybeats.IndustryBeatsActivity;
import com.torvirel.mymtb.login.IBaseResponse;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.mkahome.MyKAMInfoFragment;
import com.torvirel.mymtb.mkahome.amcrackrate.AmcRateCalculateFragment;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.AddRemindPeople;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.LocateDealerFilterFragment;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.LocateDealerFragment;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.RemindPeopleList;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.ScheduleAServiceFragment;
import com.torvirel.mymtb.mkahome.mkaservices.warrantypolicy.WarrantyPeriodFragment;
import com.torvirel.mymtb.mkahome.mkaservices.warrantypolicy.WarrantyPolicyFragment;
import com.torvirel.mymtb.mkahome.mkaservices.warrantypolicy.spareparts.SparePartsFragment;
import com.torvirel.mymtb.mkahome.myfleet.MyFleetActivity;
import com.torvirel.mymtb.mkahome.reminder.ReminderListFragment;
import com.torvirel.mymtb.mkahome.reminder.SetReminderFragment;
import com.torvirel.mymtb.mkalogin.MkaLoginActivity;
import com.torvirel.mymtb.utility.CommonUtils;
import com.torvirel.mymtb.utility.IOnPopUpActions;
import com.torvirel.mymtb.utility.LogMessage;
import com.torvirel.mymtb.utility.ShowPopUpUtil;
import com.mukesh.OtpView;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import retrofit2.Response;

public class ContainerActivity extends BaseActivity<ContainerViewModel, ActivityMyAssistantBinding> implements FragmentManager.OnBackStackChangedListener, IOnPopUpActions, IBaseResponse {

    private WebView mWebView;
    private ImageView ivErrorImage;
    private LinearLayout llErrorView;
    /**
     * Path from the latest broadcast. It is read again after PIN verification, so a newer
     * broadcast arriving in between changes which section opens.
     */
    private String mPath;
    private ConstraintLayout loaderView;
    private TextView tvToolbarTitle;
    private ConstraintLayout clToolbar;
    /**
     * Global lock flag from the "locked" preference. A PIN is asked only when this flag is set and
     * the module is also in modulesLocked.
     */
    private boolean isLocked;
    /**
     * Never null after onCreate; it stays empty when CommonUtils returns no set.
     */
    private List<String> modulesLocked;
    private IntentFilter filter;
    private BroadcastReceiver receiver;
    private TextView tvAdd;
    /**
     * Set to "service" when ScheduleAServiceFragment is on top. It is then passed to
     * AddRemindPeople when the add button is tapped.
     */
    private String identifier;
    private TextView tvRetry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvAdd = findViewById(R.id.tv_add);
        findViewById(R.id.iv_back).setOnClickListener(v -> this.onBackPressed());
        tvToolbarTitle = findViewById(R.id.txt_tool);
        tvToolbarTitle.setText("My Assistant");
        clToolbar = findViewById(R.id.udaan_toolbar);
        loaderView = findViewById(R.id.loader_view);
        ivErrorImage = findViewById(R.id.error_image);
        tvRetry = findViewById(R.id.btn_try_again);
        llErrorView = findViewById(R.id.error_view);
        // The add screen is stacked on top of the current fragment with add, not replace, so the
        // list under it stays in place and is refreshed when it returns to the top.
        tvAdd.setOnClickListener(view -> appendFragment(AddRemindPeople.newInstance("add_people_ledger", null,
                getIdentifier(), "services"), true, false));
        mWebView = findViewById(R.id.sdk);



        // With no network the page is not loaded at all; the error view's retry button loads it
        // later.
        if (isNetworkConnected()) {
            try {
                setupWebView(mWebView);
            } catch (URISyntaxException e) {
                LogMessage.e(e);
            }
        } else
            showErrorUI();

        // Both lock inputs are read once here, so lock changes made while this activity lives are
        // not picked up.
        isLocked = SharedPreferenceManager.instance.getBooleanFromPreference("locked");
        getLockedList();
        filter = new IntentFilter("com.torvirel.mymtb");
        // The receiver is only created here; it starts listening in onResume.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The broadcast must carry a "key" extra; getExtras() is dereferenced directly.
                mPath = (String) intent.getExtras().get("key");
                checkIfMKALoggedIn();
            }
        };
    }

    @Override
    public ContainerViewModel getViewModel() {
        return ViewModelProviders.of(this).get(ContainerViewModel.class);
    }

    /**
     * Adds the fragment on top of the container's current content, unlike addFragment, which
     * replaces it. The transaction is posted to the main thread's handler, so it runs after the
     * current call returns. commitAllowingStateLoss lets it commit even after the activity state
     * has been saved.
     */
    public void appendFragment(final Fragment fragment, final boolean isAddToBackStack, final boolean isAddAnimation) {
        final ContainerActivity activity = this;
        Runnable pendingRunnable = () -> {
            final FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                    .beginTransaction();
            if (isAddAnimation) {
                fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            }
            // Registers this activity for back stack changes so onBackStackChanged can update the
            // toolbar for the new top fragment.
            activity.getSupportFragmentManager().addOnBackStackChangedListener(activity);
            fragmentTransaction.add(R.id.container, fragment, fragment.getClass().getName());
            if (isAddToBackStack) {
                fragmentTransaction.addToBackStack(fragment.getClass().getName());
            }
            fragmentTransaction.commitAllowingStateLoss();
        };
        if (pendingRunnable != null) {
            Handler handler = new Handler();
            handler.post(pendingRunnable);
        }
        invalidateOptionsMenu();
    }

    public String getIdentifier() {
        return identifier;
    }

    /**
     * Configures the WebView and loads the assistant page. Logged-in users get a URL with city,
     * transport company and mobile number added; guests get a shorter one. A malformed URL is
     * logged, and no page is loaded.
     */
    private void setupWebView(WebView webView) throws URISyntaxException {

        WebSettings webSettings = webView.getSettings();
        final WebAppInterface webAppInterface = new WebAppInterface(webView);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        // Fully transparent background, so the activity behind shows through until the page
        // paints.
        webView.setBackgroundColor(0x00000000);
        webAppInterface.shrinkWebView();

        // Page scripts reach webAppInterface under the global name androidApp.
        webView.addJavascriptInterface(webAppInterface, "androidApp");
        webView.setWebChromeClient(new WebChromeClient() {
                                       @Override
                                       public void onProgressChanged(WebView view, int newProgress) {
                                           // The loader is shown on every progress event and
                                           // hidden only when progress reaches 100.
                                           showLoader(true);
                                           if (newProgress == 100)
                                               showLoader(false);
                                       }

                                       @Override
                                       public void onReceivedTitle(WebView view, String title) {
                                           // When the loaded URL contains "mymtb", it is handed to
                                           // the system as an ACTION_VIEW intent, so another app
                                           // or handler can open it.
                                           if(view.getUrl().contains("mymtb")) {
                                               Intent i = new Intent(Intent.ACTION_VIEW);
                                               i.setData(Uri.parse(view.getUrl()));
                                               startActivity(i);
                                           }
                                       }
                                   }
        );
        String mobileNumber = SharedPreferenceManager.instance.getStringFromPreference(getString(R.string.logged_in_number));
        String authcode = SharedPreferenceManager.instance.getStringFromPreference(getString(R.string.haptikToken));
        String city = SharedPreferenceManager.instance.getStringFromPreference("city");
        String transportName = SharedPreferenceManager.instance.getStringFromPreference(getString(R.string.mka_customer_name));
        // Adds the environment value to both URLs.
        String environment = getEnvironment();
        String customerName = SharedPreferenceManager.instance.getStringFromPreference("customer_id");

        try {
            if (SharedPreferenceManager.instance.getBooleanFromPreference(getString(R.string.mka_logged_in))) {
                // Each value is percent-encoded by encodeParam, so spaces or '&' in a stored name
                // cannot break the query.
                String urlString1 = "https://assistant-host.example/html/trucks.html" + "?auth_id=" + encodeParam(mobileNumber) + "&auth_code=" + encodeParam(authcode) + "&city=" + encodeParam(city) +
                        "&transport_company=" + encodeParam(transportName) + "&mobile_no=" + encodeParam(mobileNumber) + "&environment=" + encodeParam(environment)
                        + "&name=" + encodeParam(customerName) + "&usertype=active";

                // new URL checks the form of the address and throws MalformedURLException, which
                // the catch below logs.
                URL url = new URL(urlString1);
                // the query carries the auth code, so only the address without it is logged
                LogMessage.i("url", url.getProtocol() + "://" + url.getHost() + url.getPath());
                webView.loadUrl(url.toString());
            } else {
                // Guest values are concatenated raw. The URI constructor below then quotes
                // characters that are illegal in a query, such as a space, which becomes %20.
                String urlString1 = "https://assistant-host.example/html/trucks.html" + "?auth_id=" + mobileNumber + "&auth_code=" + authcode + "&environment=" + environment
                        + "&name=" + customerName + "&usertype=guest";
                URL url = new URL(urlString1);
                // This multi-argument URI constructor quotes illegal characters in each part. For
                // example, a name of "A B" reaches loadUrl as "A%20B".
                URI uri = new URI(url.getProtocol(), url.getUserInfo(), url.getHost(), url.getPort(), url.getPath(), url.getQuery(), url.getRef());
                url = uri.toURL();
                webView.loadUrl(url.toString());
                LogMessage.i("url", url.getProtocol() + "://" + url.getHost() + url.getPath());
            }


        } catch (MalformedURLException e1) {
            LogMessage.e(e1);
        }
    }

    /**
     * A null value becomes the literal text "null". URLEncoder writes a space as '+', which is
     * then turned into %20, so "New Delhi" becomes "New%20Delhi". A '+' in the input is already
     * %2B, so the replace does not touch it.
     */
    private static String encodeParam(String value) {
        if (value == null)
            return "null";
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported by the platform, so this branch is not reached in
            // practice.
            return value;
        }
    }

    /**
     * Each condition compares two fixed strings, so only the third one matches, and the method
     * returns "prod".
     */
    private String getEnvironment() {
        String env = "";

        if ("debug".equalsIgnoreCase("release")) {
            env = "dev";
        } else if ("qa".equalsIgnoreCase("release")) {
            env = "qa";
        } else if ("release".equalsIgnoreCase("release")) {
            env = "prod";
        }

        return env;
    }

    private void showErrorUI() {
        llErrorView.setVisibility(View.VISIBLE);
        ivErrorImage.setImageDrawable(getDrawable(R.drawable.ic_no_network));
        // Retry rechecks the network. While still offline it calls showErrorUI again, which keeps
        // the error view visible and reattaches this same listener.
        tvRetry.setOnClickListener(view -> {
                    if (isNetworkConnected()) {
                        llErrorView.setVisibility(View.GONE);
                        try {
                            setupWebView(mWebView);
                        } catch (URISyntaxException e) {
                            LogMessage.e(e);
                        }
                    } else
                        showErrorUI();

                }
        );
    }

    private void getLockedList() {
        // Takes a copy of the locked module names, so isLocked can iterate without null checks.
        Set<String> list = CommonUtils.getModulesLocked(this);
        modulesLocked = new ArrayList<>();
        if (list != null)
            modulesLocked.addAll(list);
    }

    private void checkIfMKALoggedIn() {
        // Users who are not logged in go to MkaLoginActivity, and the requested path is not opened
        // afterwards.
        if (SharedPreferenceManager.instance.getBooleanFromPreference(getString(R.string.mka_logged_in))) {
            checkMasterPinEnabled();
        } else
            startActivity(new Intent(this, MkaLoginActivity.class));

    }

    /**
     * Maps mPath to a module name and checks it against the locked list. mPath must not be null,
     * because a switch on a null String throws. Paths not listed here, such as "explore" or
     * "industryBeats", skip the lock check and go straight to redirectBasedonPath. For example,
     * with "amc", the locked flag set and the amc_rack_rate name in the list, the PIN popup opens
     * instead of the section.
     */
    private void checkMasterPinEnabled() {
        boolean islocked = false;
        String module = null;
        switch (mPath) {

            case "scheduleService":
                module = getString(R.string.virtual_service_manager);
                islocked = isLocked(module);
                break;
            case "mykam":
                module = getString(R.string.home_mykam_info);
                islocked = isLocked(module);
                break;
            case "reminders":
                module = getString(R.string.my_reminder);
                islocked = isLocked(module);
                break;
            case "myfleet":
                module = getString(R.string.home_myfleet);
                islocked = isLocked(module);
                break;
            case "amc":
                module = getString(R.string.amc_rack_rate);
                islocked = isLocked(module);
                break;
            case "warranty":
                module = getString(R.string.warranty_policy);
                islocked = isLocked(module);
                break;
        }
        // The popup reports back through onPopUpOptionsClicked, since this activity is passed as
        // its IOnPopUpActions.
        if (isLocked && islocked)
            new ShowPopUpUtil().showFormPopupWindow(this, module, this);

        else
            redirectBasedonPath(mPath);
    }

    /**
     * Matching is exact and case-sensitive against the names loaded by getLockedList.
     */
    private boolean isLocked(String moduleName) {
        for (String name : modulesLocked) {
            if (moduleName.equals(name))
                return true;
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Detaches this activity from the view model while paused; onResume attaches it again.
        getViewModel().removeInterface();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getViewModel().setInterface(this);
        // The receiver only accepts broadcasts with the action "com.torvirel.mymtb".
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null)
            unregisterReceiver(receiver);
    }

    /**
     * Runs after each back stack change. It looks at the fragment now in R.id.container to choose
     * the toolbar title, its visibility and whether the add button shows. With no fragment left,
     * the default My Assistant title is restored.
     */
    @Override
    public void onBackStackChanged() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment != null) {
            // The add button is hidden by default and shown again only for RemindPeopleList.
            tvAdd.setVisibility(View.GONE);
            clToolbar.setVisibility(View.VISIBLE);
            if (fragment instanceof ScheduleAServiceFragment) {
                identifier = "service";
                tvToolbarTitle.setText(getString(R.string.schedule_a_service));


            } else if (fragment instanceof RemindPeopleList) {
                RemindPeopleList remindPeopleList = (RemindPeopleList) fragment;
                remindPeopleList.onRefresh();
                tvAdd.setVisibility(View.VISIBLE);
                tvToolbarTitle.setText("Remind People");
                remindPeopleList.onRefresh();

            } else if (fragment instanceof LocateDealerFragment) {
                tvToolbarTitle.setText(getString(R.string.locate_dealer));
            } else if (fragment instanceof AddRemindPeople) {
                tvToolbarTitle.setText(((AddRemindPeople) fragment).getTitle());
            } else if (fragment instanceof MyKAMInfoFragment) {
                // clToolbar was looked up by the udaan_toolbar id, so the next line makes the same
                // view visible again.
                clToolbar.setVisibility(View.GONE);
                findViewById(R.id.udaan_toolbar).setVisibility(View.VISIBLE);
            } else if (fragment instanceof LocateDealerFilterFragment) {
                findViewById(R.id.udaan_toolbar).setVisibility(View.GONE);
            } else
                handleMore(fragment);

        } else {
            clToolbar.setVisibility(View.VISIBLE);
            tvToolbarTitle.setText(getString(R.string.my_assistant));
        }
    }

    /**
     * The listed fragment types get the toolbar hidden; any other fragment keeps it visible.
     */
    private void handleMore(Fragment fragment) {
        if (fragment instanceof ReminderListFragment || fragment instanceof WarrantyPolicyFragment
                || fragment instanceof AmcRateCalculateFragment) {
            clToolbar.setVisibility(View.GONE);
        } else if (fragment instanceof SetReminderFragment || fragment instanceof WarrantyPeriodFragment
                || fragment instanceof SparePartsFragment) {
            if (clToolbar.getVisibility() == View.VISIBLE)
                clToolbar.setVisibility(View.GONE);
            else
                clToolbar.setVisibility(View.GONE);

        }

    }

    /**
     * type holds the entered PIN. Empty input asks for a PIN, and any length other than 6 shows
     * the valid_pin message; both set the field tint to colorPrimary. For example, five digits
     * gives the valid_pin toast, and the popup stays open.
     */
    @Override
    public void onPopUpOptionsClicked(String type, boolean proceed, PopupWindow pw, View v, String pinType) {
        OtpView otpView = v.findViewById(R.id.ed_text);
        if (!type.isEmpty()) {
            if (type.length() == 6) {
                otpView.setSupportBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
                if (isNetworkConnected()) {
                    otpView.setSupportBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));

                    // The popup closes only after a 6-character PIN with a network connection;
                    // offline, it stays open with a toast.
                    pw.dismiss();
                    CommonUtils.hideKeyboard(this);
                    showLoader(true);
                    // Only the encrypted PIN is passed to the view model, together with the
                    // pinType reported by the popup.
                    String enPin = CommonUtils.encrypt(type);
                    getViewModel().verifyMasterPin(enPin, pinType);
                } else
                    makeToast(this, getString(R.string.no_network));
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
     * Shared by the WebView progress callback and the PIN request, so either one can hide a loader
     * the other has shown.
     */
    public void showLoader(boolean isShow) {
        if (isShow)
            loaderView.setVisibility(View.VISIBLE);
        else
            loaderView.setVisibility(View.GONE);
    }

    @Override
    public <T> void onResponseReceived(Response<T> response, String request) {
        showLoader(false);
        if (response.isSuccessful()) {
            redirectBasedonPath(mPath);
        }
    }

    /**
     * Paths are matched ignoring case, and an unknown path does nothing. "warranty" and "amc" open
     * the same WarrantyPolicyFragment with different selection keys. "explore" and "spareparts"
     * open URLs through CommonUtils.openWebView, while "industryBeats" and "myfleet" start
     * separate activities.
     */
    private void redirectBasedonPath(String mPath) {
        if ("scheduleService".equalsIgnoreCase(mPath)) {
            addFragment(ScheduleAServiceFragment.newInstance(null, null), true, false);
        } else if ("explore".equalsIgnoreCase(mPath)) {
            CommonUtils.openWebView("http://www.truckmaker.example/",
                    "Explore", this, "", null);
        } else if ("spareparts".equalsIgnoreCase(mPath)) {
            CommonUtils.openWebView("https://www.partsstore.example/autocare/spare-parts/trucks-buses-spare-parts.html",
                    "Spare Parts", this, "", null);
        } else if ("mykam".equalsIgnoreCase(mPath)) {
            addFragment(MyKAMInfoFragment.newInstance(false), true, false);
        } else if ("industryBeats".equalsIgnoreCase(mPath)) {
            startActivity(new Intent(this, IndustryBeatsActivity.class));
        } else if ("reminders".equalsIgnoreCase(mPath)) {
            addFragment(ReminderListFragment.newInstance(), true, false);
        } else if ("warranty".equalsIgnoreCase(mPath)) {
            addFragment(WarrantyPolicyFragment.newInstance("warranty_selection"), true, false);
        } else if ("amc".equalsIgnoreCase(mPath)) {
            addFragment(WarrantyPolicyFragment.newInstance("amc_selection"), true, false);
        } else if ("myfleet".equalsIgnoreCase(mPath)) {
            startActivity(new Intent(this, MyFleetActivity.class));
        }

    }

    /**
     * Works like appendFragment but uses replace, so the container's current fragment is removed.
     * It remains on the back stack only if it was added there.
     */
    public void addFragment(final Fragment fragment, final boolean isAddToBackStack, final boolean isAddAnimation) {
        final ContainerActivity activity = this;
        Runnable pendingRunnable = () -> {
            final FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                    .beginTransaction();
            if (isAddAnimation) {
                fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            }
            activity.getSupportFragmentManager().addOnBackStackChangedListener(activity);
            fragmentTransaction.replace(R.id.container, fragment, fragment.getClass().getName());
            if (isAddToBackStack) {
                fragmentTransaction.addToBackStack(fragment.getClass().getName());
            }
            fragmentTransaction.commitAllowingStateLoss();
        };
        if (pendingRunnable != null) {
            Handler handler = new Handler();
            handler.post(pendingRunnable);
        }
        invalidateOptionsMenu();
    }

    @Override
    public void onErrorResponse(Throwable throwable, String request) {
        showLoader(false);
        makeToast(this, getString(R.string.something_went_wrong));
    }

    @Override
    public void onFailureCase(String errorMessage, int errorCode) {
        showLoader(false);
        makeToast(ContainerActivity.this, errorMessage);
    }

    @Override
    public int getBindingVariable() {
        // Zero is returned as the binding variable id.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_assistant;
    }
}
