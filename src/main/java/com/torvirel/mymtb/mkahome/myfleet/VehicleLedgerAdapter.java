/*
 * Lists vehicle ledger entries in a RecyclerView using data binding. ledgerList decides only how
 * many rows exist. Each row's content comes from the VehicleLedgerListViewModel, which is bound
 * into the item layout together with the row position. The list passed to updateDataToAdapter and
 * the data the view model exposes therefore have to line up by index. Taps on the row or its edit
 * icon both report the current adapter position through OnClickListner.editClicked.
 */
package com.torvirel.mymtb.mkahome.myfleet;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.databinding.ItemVehicleLedgerBinding;

import java.util.ArrayList;
import java.util.List;

public class VehicleLedgerAdapter extends RecyclerView.Adapter<VehicleLedgerAdapter.VehicleLedgerViewHolder> {
    private OnClickListner onClickListner;
    /**
     * Used only for getItemCount and never read when binding, so the row content depends on the
     * view model.
     */
    private List<LedgerModel> ledgerList = new ArrayList<>();
    private VehicleLedgerListViewModel listViewModel;
    /**
     * Holds the binding of the most recently created holder. Each holder keeps its own binding in
     * its own field.
     */
    private ItemVehicleLedgerBinding itemVehicleLedgerBinding;


    public VehicleLedgerAdapter(OnClickListner listner, VehicleLedgerListViewModel listViewModel) {
        this.listViewModel = listViewModel;
        onClickListner = listner;
    }

    @NonNull
    @Override
    public VehicleLedgerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        itemVehicleLedgerBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_vehicle_ledger, parent, false);
        return new VehicleLedgerViewHolder(itemVehicleLedgerBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull VehicleLedgerViewHolder holder, int position) {
        // Passes the whole view model plus the index. The item layout selects the entry for that
        // position itself.
        holder.onBind(listViewModel, position);

    }

    @Override
    public int getItemCount() {
        return ledgerList.size();
    }

    public void updateDataToAdapter(List<LedgerModel> list) {
        // Replaces the reference rather than copying, then redraws every row.
        ledgerList = list;
        notifyDataSetChanged();
    }

    public class VehicleLedgerViewHolder extends RecyclerView.ViewHolder {
        private ItemVehicleLedgerBinding itemVehicleLedgerBinding;

        public VehicleLedgerViewHolder(@NonNull ItemVehicleLedgerBinding itemVehicleLedgerBinding) {
            super(itemVehicleLedgerBinding.getRoot());
            this.itemVehicleLedgerBinding = itemVehicleLedgerBinding;
            // Listeners are attached once per holder, and getAdapterPosition is read at tap time.
            // A tap during a layout change can therefore report RecyclerView.NO_POSITION (-1).
            this.itemVehicleLedgerBinding.clLedger.setOnClickListener(view -> onClickListner.editClicked(getAdapterPosition()));
            this.itemVehicleLedgerBinding.ivEditLedger.setOnClickListener(v -> onClickListner.editClicked(getAdapterPosition()));
        }

        public void onBind(VehicleLedgerListViewModel list, int position) {
            itemVehicleLedgerBinding.setVehicleLedgerList(list);
            itemVehicleLedgerBinding.setPosition(position);
            // Applies the new variables immediately, so a recycled row never shows the previous
            // position's data for a frame.
            itemVehicleLedgerBinding.executePendingBindings();
        }
    }

    @FunctionalInterface
    public interface OnClickListner {
        void editClicked(int position);
    }
}
