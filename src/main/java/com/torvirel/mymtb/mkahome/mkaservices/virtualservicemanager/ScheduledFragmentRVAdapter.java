/*
 * Binds rows of the scheduled-service list. Each holder receives the whole
 * ScheduleFragmentViewModel plus its position through data binding, and the row layout reads its
 * entry from there. The row count comes from mList, which only updateData sets.
 */
package com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.mymtb.BR;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.databinding.ItemVirtualServiceManagerBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter class for list of scheduled service records in service manager.
 */

public class ScheduledFragmentRVAdapter extends RecyclerView.Adapter<ScheduledFragmentRVAdapter.ScheduleViewHolder> {
    /**
     * Holds only the binding inflated last, while each holder keeps its own binding.
     */
    private ItemVirtualServiceManagerBinding binding;
    /**
     * Per adapter, so each adapter and its holders use the view model it was built with.
     */
    private ScheduleFragmentViewModel mViewmodel;
    private List<VirtualServiceManagerDataModel> mList;

    public ScheduledFragmentRVAdapter(ScheduleFragmentViewModel viewModel) {
        mViewmodel = viewModel;

    }

    @NonNull
    @Override
    public ScheduleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.item_virtual_service_manager, viewGroup, false);
        return new ScheduleViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ScheduleViewHolder scheduleViewHolder, int i) {
        scheduleViewHolder.onBind(mViewmodel,i);
    }

    @Override
    public int getItemCount() {
        // Zero until updateData has supplied a list.
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    public void updateData(List<VirtualServiceManagerDataModel> resultResponse) {
        // Copies the given list into a new one, so later changes to the caller's list do not reach
        // the adapter. A null list makes addAll throw.
        mList = new ArrayList<>();
        mList.addAll(resultResponse);
    }

    static class ScheduleViewHolder extends RecyclerView.ViewHolder {
        private ItemVirtualServiceManagerBinding viewItem;

        public ScheduleViewHolder(@NonNull ItemVirtualServiceManagerBinding view) {
            super(view.getRoot());
            viewItem = view;
        }

        public void onBind(ScheduleFragmentViewModel viewmodel,int position) {
            // Nothing is bound while the view model's list is null, so a recycled row keeps
            // whatever it showed before.
            if(viewmodel.getManagerListObservableField().get() != null) {
                // Generated binding variable ids for the view model and the item position.
                viewItem.setVariable(BR.virtualServiceManagerList, viewmodel);
                viewItem.setVariable(BR.pos, position);
                viewItem.executePendingBindings();
            }
        }
    }
}
