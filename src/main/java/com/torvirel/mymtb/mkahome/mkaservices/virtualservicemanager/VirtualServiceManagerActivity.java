/*
 * Hosts the virtual service screens: a two-tab pager of scheduled and completed services, a
 * floating menu for scheduling or breakdown calls, and a container where detail fragments are
 * stacked. addFragment and appendFragment post fragment transactions on the main thread and
 * register this activity as back-stack listener. onBackStackChanged then retitles the toolbar and
 * toggles the add link for whichever fragment sits on top. When the container empties, it
 * refreshes the pager's tabs. A first-run guide decides whether the single add button or the full
 * menu is visible.
 */
package com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager;

import android.Manifest;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseActivity;
import com.torvirel.mymtb.base.BaseViewModel;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.utility.CommonUtils;
import com.torvirel.mymtb.utility.OnTutorialCallBack;
import com.torvirel.mymtb.utility.TutorialHelperClass;

/**
 * <h1>VirtualServiceManagerActivity</h1>
 *
 * This is main container activity of Virtual Service Manager
 */
public class VirtualServiceManagerActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener, OnTutorialCallBack {
    private ConstraintLayout mLoader;
    private FloatingActionMenu fabMenu;
    private FloatingActionButton fabAdd;
    private com.github.clans.fab.FloatingActionButton fabBreakDownRepair, fabScheduleAService;
    private TextView txtTitle, tvAdd;
    private TabLayout mVirtualServiceTab;
    private ViewPager mVirtualServiceViewPager;
    private Runnable mRunnable;
    /**
     * Queues fragment transactions; onDestroy clears everything posted on it so pending
     * replacements do not run on a destroyed activity.
     */
    private Handler fragmentHandler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        txtTitle = findViewById(R.id.txt_tool);
        mLoader = findViewById(R.id.loader_view);
        fabMenu = findViewById(R.id.floating_button);
        tvAdd = findViewById(R.id.tv_add);
        mVirtualServiceTab = findViewById(R.id.tab_header);
        fabBreakDownRepair = findViewById(R.id.fab_breakdown_repair);
        fabScheduleAService = findViewById(R.id.fab_schedule_service);
        fabAdd = findViewById(R.id.fab_add_reminder);
        mVirtualServiceViewPager = findViewById(R.id.virtual_service_manager_viewpager);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.ic_notification).setVisibility(View.GONE);
        fragmentHandler = new Handler();
        txtTitle.setText(R.string.virtual_service_manager);
        fabMenu.setClosedOnTouchOutside(true);
        // The guide runs only while the preference flag is false; onViewClosed performs the same
        // button swap once the guide is dismissed.
        if (!SharedPreferenceManager.instance.getBooleanFromPreference("guide_add_vsm"))
            TutorialHelperClass.showGuide(this, R.string.schedule_service, R.string.gudide_add_vsm, "guide_add_vsm", R.id.fab_add_reminder, this);
        else {
            fabAdd.setVisibility(View.GONE);
            fabMenu.setVisibility(View.VISIBLE);
        }
        // Opens the add-person form in the container, on the back stack and with fade animations.
        tvAdd.setOnClickListener(view -> addFragment(AddRemindPeople.newInstance("0", null, "", "service"), true,true));
        fabPropertySetUp();
        virtualManagerTabSetUp();
    }
    /**
     * Posts the transaction instead of committing at once, so it runs after the current message
     * finishes. replace removes whatever the container holds, and the class name serves as both
     * tag and back-stack name. commitAllowingStateLoss lets the commit go through even after state
     * has been saved.
     */
    public void addFragment(Fragment fragment, boolean addToBackStack, boolean customAnimations) {
        mRunnable = () -> {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (customAnimations) {
                transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            }
            // Registered at commit time so onBackStackChanged sees every push and pop that
            // follows.
            getSupportFragmentManager().addOnBackStackChangedListener(this);
            transaction.replace(R.id.virtual_service_container, fragment, fragment.getClass().getName());
            if (addToBackStack)
                transaction.addToBackStack(fragment.getClass().getName());
            transaction.commitAllowingStateLoss();
        };
        if (mRunnable != null)
            fragmentHandler.post(mRunnable);
        invalidateOptionsMenu();
    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void fabPropertySetUp() {
        fabScheduleAService.setOnClickListener(view -> {
            fabMenu.close(true);
            addFragment(ScheduleAServiceFragment.newInstance(null, null), true, true);
        });
        fabBreakDownRepair.setOnClickListener(view -> {
            fabMenu.close(true);
            validateAndMakeCall();
        });
        // While the menu is open it paints a dimmed background and takes clicks, so touches behind
        // it are absorbed; closing resets the colour to transparent and stops intercepting.
        fabMenu.setOnMenuToggleListener(opened -> {
            if (opened){
                fabMenu.setBackgroundColor(getResources().getColor(R.color.blur_background));
                fabMenu.setClickable(true);
            }else {
                fabMenu.setBackgroundColor(0);
                fabMenu.setClickable(false);
            }
        });
    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void validateAndMakeCall() {
        if (checkCallPermission()) {
            CommonUtils.makeCallIntentBuilder("18000000000", this);//to call Break down Repair
        }
    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean checkCallPermission() {
        if (!CommonUtils.checkCallPermission(this)) {
            // Request code 303 identifies this request in the permission result callback.
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 303);
            return false;
        } else
            return true;
    }
    private void virtualManagerTabSetUp() {
        // The first colour is for unselected tab text and the second for the selected tab.
        mVirtualServiceTab.setTabTextColors(Color.parseColor("#1a1919"), Color.parseColor("#E31836"));
        mVirtualServiceTab.addTab(mVirtualServiceTab.newTab().setText(R.string.scheduled));
        mVirtualServiceTab.addTab(mVirtualServiceTab.newTab().setText(R.string.completed));
        // The count of 2 must match the two tabs added above; the adapter maps position 0 to
        // scheduled and 1 to completed.
        final VirtualServiceManagerAdapter adapter = new VirtualServiceManagerAdapter(this, getSupportFragmentManager(), 2);
        mVirtualServiceViewPager.setAdapter(adapter);
        // Tabs and pager are synced both ways: this listener moves the tab on swipe, and the tab
        // listener below moves the pager on tap.
        mVirtualServiceViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mVirtualServiceTab));
        mVirtualServiceTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mVirtualServiceViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The handler is created in onCreate, so the null check only matters if creation failed
        // earlier.
        if (fragmentHandler != null) {
            fragmentHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onBackStackChanged() {
        // Reads the fragment now on top of the container, which decides the toolbar title and
        // whether the add link is shown.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.virtual_service_container);
        if (fragment == null) {
            // An empty container means the user is back on the tabs. The adapter's getItemPosition
            // returns POSITION_NONE, so this notify rebuilds both tab fragments and reloads their
            // lists.
            fragmentHandler.post(() -> mVirtualServiceViewPager.getAdapter().notifyDataSetChanged());
        }
        if ((fragment instanceof ScheduleAServiceFragment)) {
            txtTitle.setText(getString(R.string.schedule_a_service));
            tvAdd.setVisibility(View.GONE);
        } else if (fragment instanceof LocateDealerFragment) {
            findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
            txtTitle.setText(getString(R.string.locate_dealer));
            tvAdd.setVisibility(View.GONE);
        } else if (fragment instanceof RemindPeopleList) {
            tvAdd.setVisibility(View.VISIBLE);
            txtTitle.setText("Remind people");
            ((RemindPeopleList) fragment).onRefresh();
        } else if (fragment instanceof AddRemindPeople) {
            tvAdd.setVisibility(View.GONE);
            txtTitle.setText(((AddRemindPeople) fragment).getTitle());
        } else if (fragment instanceof ScheduleServiceDetailFragment) {
            txtTitle.setText("Service Detail");
            tvAdd.setVisibility(View.GONE);
        } else if (fragment instanceof LocateDealerFilterFragment){
            // The dealer filter screen hides the whole toolbar; the dealer screen above shows it
            // again when it returns to the top.
            findViewById(R.id.toolbar).setVisibility(View.GONE);
        }else {
            txtTitle.setText(getString(R.string.virtual_service_manager));
            tvAdd.setVisibility(View.GONE);
        }
    }

    public void showLoader(boolean isShow) {
        if (isShow)
            mLoader.setVisibility(View.VISIBLE);
        else
            mLoader.setVisibility(View.GONE);
    }
    /**
     * Unlike addFragment, this adds on top of the current fragment, so the one below stays in the
     * container; the transaction is posted on a new Handler for the current thread.
     */
    public void appendFragment(Fragment fragment, boolean addToBackStack, boolean customAnimations) {
        new Handler().post(() -> {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (customAnimations) {
                transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            }
            getSupportFragmentManager().addOnBackStackChangedListener(this);
            transaction.add(R.id.virtual_service_container, fragment, fragment.getClass().getName());
            if (addToBackStack)
                transaction.addToBackStack(fragment.getClass().getName());
            transaction.commitAllowingStateLoss();
        });
        invalidateOptionsMenu();
    }
    @Override
    public int getBindingVariable() {
        return 0;
    }
    @Override
    public int getLayoutId() {
        // The layout must contain every view id looked up in onCreate and the fragment container
        // id used by the transactions.
        return R.layout.activity_virtual_serive_manager;
    }
    @Override
    public BaseViewModel getViewModel() {
        return null;
    }

    @Override
    public void onViewClosed(String viewId) {
        fabAdd.setVisibility(View.GONE);
        fabMenu.setVisibility(View.VISIBLE);
    }
}
