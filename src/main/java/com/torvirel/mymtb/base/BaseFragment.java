/*
 * Abstract base for the app's fragments: it inflates the subclass layout through data binding,
 * binds the subclass view model to it, and reports a screen name to Firebase analytics each time
 * the fragment resumes. The lifecycle order matters: onAttach stores the hosting BaseActivity,
 * onCreate fetches the view model, onCreateView inflates the binding, and onViewCreated joins the
 * two. The stored activity reference lasts from attach to detach and backs the network check.
 */
package com.torvirel.mymtb.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.SetMasterPinFragment;
import com.torvirel.mymtb.login.NeedSupportFragment;
import com.torvirel.mymtb.login.OTPVerifyFragment;
import com.torvirel.mymtb.login.SignUpFragment;
import com.torvirel.mymtb.mkahome.CallMahindraFragment;
import com.torvirel.mymtb.mkahome.ChangePinFragment;
import com.torvirel.mymtb.mkahome.MyKAMInfoFragment;
import com.torvirel.mymtb.mkahome.SendFeedbackFragment;
import com.torvirel.mymtb.mkahome.ServiceFragment;
import com.torvirel.mymtb.mkahome.SettingsFragment;
import com.torvirel.mymtb.mkahome.amcrackrate.AmcRateCalculateFragment;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.AddRemindPeople;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.LocateDealerFragment;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.RemindPeopleList;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.ScheduleAServiceFragment;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.ScheduleServiceDetailFragment;
import com.torvirel.mymtb.mkahome.mkaservices.warrantypolicy.WarrantyPeriodFragment;
import com.torvirel.mymtb.mkahome.mkaservices.warrantypolicy.WarrantyPolicyFragment;
import com.torvirel.mymtb.mkahome.mkaservices.warrantypolicy.spareparts.SparePartsFragment;
import com.torvirel.mymtb.mkahome.myfleet.AddLedgerFragment;
import com.torvirel.mymtb.mkahome.myfleet.MyFleetAddLabel;
import com.torvirel.mymtb.mkahome.myfleet.MyFleetDetailFragment;
import com.torvirel.mymtb.mkahome.myfleet.VehicleLedgerListFragment;
import com.torvirel.mymtb.mkahome.myfleet.expense.AddExpenseFragment;
import com.torvirel.mymtb.mkahome.myfleet.expense.ExpenseFragment;
import com.torvirel.mymtb.mkahome.myfleet.expense.ExpenseListFragment;
import com.torvirel.mymtb.mkahome.reminder.ReminderListFragment;
import com.torvirel.mymtb.mkahome.reminder.SetReminderFragment;
import com.torvirel.mymtb.mkalogin.MkaSignUpFragment;
import com.torvirel.mymtb.mkalogin.QuickPinLoginFragment;
import com.torvirel.mymtb.utility.CommonUtils;
import com.torvirel.mymtb.utility.LogMessage;

/**
 * This fragment is separation of concerns to handle UI, interaction with it & its
 * databinding with ViewModel
 *
 * @param <V> ViewModel
 * @param <T> DataBinding
 * @see BaseActivity
 * @see BaseViewModel
 */
public abstract class BaseFragment<V extends BaseViewModel, T extends ViewDataBinding> extends Fragment {

    /**
     * Set only when the host is a BaseActivity; stays null for any other host and is cleared again
     * in onDetach.
     */
    private BaseActivity mActivity;
    private T mViewDataBinding;
    /**
     * Fetched once in onCreate so it already exists when onViewCreated binds it to the layout.
     */
    private V mViewModel;
    /**
     * Kept from onCreateView and returned as the fragment's view; nothing else here reads it.
     */
    private View mRootView;

    /**
     * @return the layout id to inflate the views
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * @return the binding variable to map view model against datavariable in layout
     */
    public abstract int getBindingVariable();

    /**
     * Return the viewModel instance
     *
     * @return the viewModel instance.
     */
    public abstract V getViewModel();

    /**
     * @param context context holding base-activity to be attached
     * @see BaseFragment#onCreate(Bundle)
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a BaseActivity leaves mActivity null and gets no callback, so
        // getBaseActivity returns null and isNetworkConnected returns false for that fragment.
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            mActivity = activity;
            activity.onFragmentAttached();
        }
    }

    /**
     * @param savedInstanceState context holding saved stated for the fragment
     * @see BaseFragment#onCreateView(LayoutInflater, ViewGroup, Bundle)
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before onCreateView/onViewCreated, since onViewCreated binds whatever this
        // returned; a null here would bind null into the layout.
        mViewModel = getViewModel();
        // The fragment adds no items to the options menu.
        setHasOptionsMenu(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stays empty when the fragment matches none of the classes below, and the empty name is
        // still sent to analytics and the log.
        String screenName = "";
        // The chain stops at the first match, so a fragment that extends one of the listed classes
        // reports that class's label; for example, WarrantyPolicyFragment and
        // WarrantyPeriodFragment both report "Warranty Policy".
        if (this instanceof AmcRateCalculateFragment) {
            screenName = "AMC Rack Rates";
        } else if (this instanceof ServiceFragment) {
            screenName = "Services";
        } else if (this instanceof WarrantyPolicyFragment) {
            screenName = "Warranty Policy";
        } else if (this instanceof WarrantyPeriodFragment) {
            screenName = "Warranty Policy";
        } else if (this instanceof ScheduleAServiceFragment) {
            // getString resolves through the attached context, which is available here because
            // onResume only runs while the fragment is attached.
            screenName = getString(R.string.schedule_a_service);
        } else if (this instanceof LocateDealerFragment) {
            screenName = getString(R.string.locate_dealer);
        } else if (this instanceof RemindPeopleList) {
            screenName = "Remind people";
        } else if (this instanceof AddRemindPeople) {
            screenName = "Add Remind People";
        } else if (this instanceof ScheduleServiceDetailFragment) {
            screenName = "Service Detail";
        } else if (this instanceof MyFleetDetailFragment) {
            screenName = "Fleet Detail";
        } else if (this instanceof MyFleetAddLabel) {
            screenName = "Label";
        } else if (this instanceof VehicleLedgerListFragment) {
            screenName = "Vehicle Ledger";
        } else if (this instanceof AddLedgerFragment) {
            screenName = "Add Ledger";
        } else if (this instanceof ExpenseFragment) {
            screenName = getString(R.string.expense_calendar);
        } else if (this instanceof ExpenseListFragment) {
            screenName = "Expense List";
        } else if (this instanceof AddExpenseFragment) {
            screenName = "Add Expense";
        } else if (this instanceof ReminderListFragment) {
            screenName = "Reminder";
        } else if (this instanceof SetReminderFragment) {
            screenName = "Add Reminder";
        } else if (this instanceof CallMahindraFragment) {
            screenName = getString(R.string.call_mahindra);
        } else if (this instanceof SettingsFragment) {
            screenName = "Settings";
        } else if (this instanceof MyKAMInfoFragment) {
            screenName = getString(R.string.get_in_touch);
        } else if (this instanceof SendFeedbackFragment) {
            screenName = getString(R.string.feedback);
        } else if (this instanceof SetMasterPinFragment) {
            screenName = getString(R.string.set_master_pin);
        } else if (this instanceof QuickPinLoginFragment) {
            screenName = "Quick PIN";
        } else if (this instanceof SparePartsFragment) {
            screenName = getString(R.string.part_wise_warranty);
        } else if (this instanceof ChangePinFragment) {
            screenName = getString(R.string.change_pin);
        }else if (this instanceof SignUpFragment) {
            screenName = "Mobil Number sign up";
        }else if (this instanceof OTPVerifyFragment) {
            screenName = "OTP verify";
        }else if (this instanceof MkaSignUpFragment) {
            screenName = "MKA sign up";
        }else if (this instanceof NeedSupportFragment) {
            screenName = "Need for Support";
        }

        // Uses the hosting activity, so the reported screen belongs to that activity;
        // BaseActivity's own onResume also reports its name.
        CommonUtils.setFireBaseScreenDetector(getActivity(), screenName);
        LogMessage.v("Firebase_ANALYTICS", screenName);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself; attaching here as well would insert it twice.
        mViewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        mRootView = mViewDataBinding.getRoot();
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is bound only after the view exists, and executePendingBindings applies
        // its values at once, so the first drawn frame already shows them rather than waiting for
        // the next frame.
        mViewDataBinding.setVariable(getBindingVariable(), mViewModel);
        mViewDataBinding.executePendingBindings();
    }

    @Override
    public void onDetach() {
        // Dropping the reference keeps a detached fragment from holding on to the activity;
        // afterwards getBaseActivity returns null and isNetworkConnected returns false.
        mActivity = null;
        super.onDetach();
    }

    public BaseActivity getBaseActivity() {
        return mActivity;
    }

    public T getViewDataBinding() {
        return mViewDataBinding;
    }

    /**
     * Returns false instead of throwing when no BaseActivity is attached, so it can be called at
     * any point in the lifecycle.
     */
    public boolean isNetworkConnected() {
        return mActivity != null && mActivity.isNetworkConnected();
    }

    /**
     * Calls getViewModel() again rather than using mViewModel; the view model resolves the string
     * and shows it with the application context, so an empty resource shows nothing.
     */
    protected void showToast(@StringRes int resId) {
        getViewModel().showToast(resId);
    }

    /**
     * @param mContext  current activity
     * @param mToastMsg toast message string
     */
    public void makeToast(Context mContext, String mToastMsg) {
        // A null context or null message is skipped without any toast.
        if (mContext != null && mToastMsg != null)
            Toast.makeText(mContext, mToastMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * To communicate with the fragment for an event.
     */
    public interface Callback {
        /**
         * BaseActivity implements both methods with empty bodies; of the two, only
         * onFragmentAttached is called by this class, from onAttach.
         */
        void onFragmentAttached();

        void onFragmentDetached(String s);
    }
}
