/*
 * Hosts the expense screens in one container and provides the shared loader that the fragments
 * toggle. onCreate shows the expense list first. Fragments are swapped through a Handler, so each
 * replace runs after the current message instead of inside the caller. onDestroy drops any pending
 * swap.
 */
package com.torvirel.mymtb.mkahome.myfleet.expense;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseActivity;
import com.torvirel.mymtb.databinding.ActivityExpenseBinding;

public class ExpenseActivity extends BaseActivity<ExpenseViewModel, ActivityExpenseBinding> implements FragmentManager.OnBackStackChangedListener {
    private Handler myFleetFragmentHandler;
    @Override
    public ExpenseViewModel getViewModel() {
        return ViewModelProviders. of(this).get(ExpenseViewModel.class);
    }

    @Override
    public int getBindingVariable() {
        return 0 ;
    }

    @Override
    public int getLayoutId() {
        return R.layout. activity_expense;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be created before addFragment is called, since every transaction is posted through
        // it.
        myFleetFragmentHandler= new Handler();
        addFragment(com.torvirel.mymtb.mkahome.myfleet.expense.ExpenseFragment.newInstance(), false,false);
    }

    /**
     * Replaces whatever is in my_expense_container, tagged with the fragment's class name. The
     * fragment goes on the back stack only when asked, under that same name. The work is posted,
     * so the new fragment is not yet attached when this method returns. commitAllowingStateLoss
     * lets the commit go through even if state was already saved.
     */
    public void addFragment(Fragment fragmentToAdd, boolean isAddToBackStack,boolean shouldAnimate) {
        Runnable runnable = () -> {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                if (shouldAnimate) {
                    fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                getSupportFragmentManager().addOnBackStackChangedListener(this);
                fragmentTransaction.replace(R.id.my_expense_container, fragmentToAdd,fragmentToAdd.getClass().getName());
                if(isAddToBackStack) {
                    fragmentTransaction.addToBackStack(fragmentToAdd.getClass().getName());
                }
                fragmentTransaction.commitAllowingStateLoss();

        };
        if (runnable != null) myFleetFragmentHandler.post(runnable);
        // Runs at once, before the posted transaction.
        invalidateOptionsMenu();
    }
    @Override
    public void onBackStackChanged() {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(myFleetFragmentHandler != null){
            // Removes all pending runnables, so no fragment transaction runs after the activity is
            // destroyed.
            myFleetFragmentHandler. removeCallbacksAndMessages(null );
        }
    }
    /**
     * The loader is looked up by id on each call, so the activity layout must contain loader_view.
     */
    public void showLoader(){
        findViewById(R.id.loader_view).setVisibility(View.VISIBLE);
    }
    public void dismissLoader(){
        findViewById(R.id.loader_view).setVisibility(View.GONE);
    }
}
