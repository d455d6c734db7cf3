/*
 * RecyclerView adapter that binds the whole ScheduleFragmentViewModel plus the row position to
 * each item layout, so the layout reads its row from the view model. The row count comes from
 * mList, a separate copy filled only by updateData; until that is called, getItemCount returns 0.
 */
package com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.mymtb.BR;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.OnListItemClickListener;
import com.torvirel.mymtb.databinding.ItemVirtualServiceManagerBinding;

import java.util.ArrayList;
import java.util.List;

public class CompletedRVAdapter extends RecyclerView.Adapter<CompletedRVAdapter.CompletedViewHolder> {
    /**
     * Used only for the item count; rows read their data from the view model.
     */
    private List<VirtualServiceManagerDataModel> mList;
    /**
     * The view model passed to this adapter instance.
     */
    private ScheduleFragmentViewModel mViewmodel;
    /**
     * Holds the binding of the most recently created holder; each holder keeps its own reference.
     */
    private ItemVirtualServiceManagerBinding binding;

    public CompletedRVAdapter(Context context, OnListItemClickListener listener, ScheduleFragmentViewModel viewModel) {
        // Only the view model is kept; the context and listener arguments are not stored.
        mViewmodel = viewModel;
    }

    @NonNull
    @Override
    public CompletedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_virtual_service_manager, parent, false);
        return new CompletedViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CompletedViewHolder holder, int position) {
        // Each row gets the view model and its position, not an item from mList.
        holder.onBind(mViewmodel, position);
    }

    @Override
    public int getItemCount() {
        if (mList != null)
            return mList.size();
        else
            return 0;
    }

    /**
     * Replaces the items of the list
     */
    public void updateData(List<VirtualServiceManagerDataModel> viewManagerDataModelList) {
        // A new list copies the items, so later changes to the caller's list do not change the
        // count; a null argument makes addAll throw.
        mList = new ArrayList<>();
        mList.addAll(viewManagerDataModelList);
    }

    static class CompletedViewHolder extends RecyclerView.ViewHolder {
        private ItemVirtualServiceManagerBinding viewItem;

        public CompletedViewHolder(@NonNull ItemVirtualServiceManagerBinding viewItem) {
            super(viewItem.getRoot());
            this.viewItem = viewItem;
        }


        public void onBind(ScheduleFragmentViewModel viewModel, int position) {
            // Skips binding while the view model's list is null, so the row keeps any earlier
            // binding.
            if(viewModel.getManagerListObservableField().get()!=null){
                // binding variable ids of the view model and the item position
                viewItem.setVariable(BR.virtualServiceManagerList, viewModel);
                viewItem.setVariable(BR.pos, position);
                // Applies the bindings at once instead of on the next frame, so the row shows its
                // data before layout.
                viewItem.executePendingBindings();
            }
        }
    }

}
