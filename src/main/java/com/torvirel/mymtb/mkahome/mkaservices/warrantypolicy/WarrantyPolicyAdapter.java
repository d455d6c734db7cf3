/*
 * Shows one step of the vehicle picker as a horizontal list of circular image-and-name items bound
 * from a VehicleTypeModel. Taps go back through OnListItemClickListener with the row number and
 * the tapped item's id. rowIdentifier tells which step this list is. For row 1 in the
 * "warranty_selection" flow, an extra "All" item sits at position 0, so the item count and data
 * indexes shift by one. The tapped position is kept in clickedPos, and a full rebind redraws its
 * highlight.
 */
package com.torvirel.mymtb.mkahome.mkaservices.warrantypolicy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.OnListItemClickListener;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.network.VehicleTypeModel;
import com.torvirel.mymtb.utility.CommonUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class WarrantyPolicyAdapter extends RecyclerView.Adapter<WarrantyPolicyAdapter.VehicleViewHolder> {
    private Context mContext;
    private OnListItemClickListener listItemClickListener;
    private int rowIdentifier;
    private VehicleTypeModel vehicleType = new VehicleTypeModel();
    /**
     * -1 means nothing has been tapped yet, so no item is highlighted until the first tap.
     */
    private int clickedPos = -1;
    private String mIdentifier;

    public WarrantyPolicyAdapter(Context mContext,
                               OnListItemClickListener listItemClickListener,
                               int rowIdentifier, VehicleTypeModel vehicleType, String mIdentifier) {
        this.mContext = mContext;
        this.listItemClickListener = listItemClickListener;
        this.rowIdentifier = rowIdentifier;
        this.vehicleType = vehicleType;
        this.mIdentifier = mIdentifier;
    }

    @NonNull
    @Override
    public VehicleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new VehicleViewHolder(LayoutInflater.from(mContext).inflate(R.layout
                .item_warranty_policy, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VehicleViewHolder holder, int position) {
        // The first row of the warranty selection starts with an extra "All" item
        int dataPosition;

        // Example: in the warranty flow with three vehicle types, getItemCount is 4 and position 2
        // reads data index 1. Every other row and flow reads the index equal to the position.
        if (rowIdentifier == 1 && mIdentifier.equals("warranty_selection")){
            dataPosition = position-1;
        } else {
            dataPosition = position;
        }

        if (rowIdentifier == 1) {
            if (position == 0 && mIdentifier.equals("warranty_selection")) {
                holder.tvVehicleName.setText("All");
                Glide.with(mContext).load(R.drawable.ic_vehicle_all).into(holder.ivVehicle);
            } else {
                holder.tvVehicleName.setText(vehicleType.getData().get(dataPosition).getName());
                CommonUtils.loadGlide(vehicleType.getData().get(dataPosition).getImage(),
                        mContext, holder.ivVehicle, mContext.getDrawable(R.drawable.ic_vehicle_placeholder));
            }
        } else {
            handelSecondRow(holder, position);
        }

        // The lambda captures position and dataPosition as they were at bind time.
        // notifyDataSetChanged below rebinds every row, so the captured values stay current.
        holder.llVehicleItem.setOnClickListener(view -> {
            if (rowIdentifier == 1 && position == 0) {
                // Outside the warranty flow, position 0 is a real item and sends its own id. In
                // the warranty flow it is the "All" item and sends an empty id.
                if(vehicleType != null && !mIdentifier.equals("warranty_selection"))
                    listItemClickListener.onListItemClicked(position, rowIdentifier, vehicleType.getData().get(position).getId());
                else
                    listItemClickListener.onListItemClicked(position, rowIdentifier, "");
            } else {
                listItemClickListener.onListItemClicked(position, rowIdentifier, vehicleType.getData().get(dataPosition).getId());
            }

            if (rowIdentifier == 1 && !mIdentifier.equals("warranty_selection")) {
                // Row 1 outside the warranty flow has no offset, so position indexes the data
                // directly and the stored amc_option_id belongs to the tapped vehicle type.
                SharedPreferenceManager.instance.storeStringInPreference("amc_option_id", vehicleType.getData().get(position).getAmcOptionId());
            }
            clickedPos = position;
            notifyDataSetChanged();
        });

        // The highlight is recomputed on every bind because view holders are recycled. The else
        // branch resets a reused holder so it does not keep an old highlight.
        if (position == clickedPos) {
            holder.ivVehicle.setBorderColor(mContext.getResources().getColor(R.color.colorPrimary));
            holder.tvVehicleName.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.ivVehicle.setBorderColor(mContext.getResources().getColor(R.color.nav_gray));
            holder.tvVehicleName.setTextColor(mContext.getResources().getColor(R.color.text_color));
        }
    }

    @Override
    public int getItemCount() {
        // A non-null count from the model wins over the list size. Row 1 in the warranty flow adds
        // one for the "All" item.
        if(rowIdentifier == 1 && mIdentifier.equals("warranty_selection")){
            return (vehicleType.getCount() != null ? vehicleType.getCount() : vehicleType.getData().size()) + 1;
        }else{
            return vehicleType.getCount() != null ? vehicleType.getCount() : vehicleType.getData().size();
        }
    }

    /**
     * Rows 2, 3 and 4 have no extra item, so position is used directly as the data index.
     */
    private void handelSecondRow(VehicleViewHolder holder, int position) {

        holder.tvVehicleName.setText(vehicleType.getData().get(position).getName());

        CommonUtils.loadGlide(vehicleType.getData().get(position).getImage(),
                mContext,
                holder.ivVehicle,
                mContext.getDrawable(R.drawable.ic_vehicle_placeholder));
    }

    static class VehicleViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView ivVehicle;
        private TextView tvVehicleName;
        private LinearLayout llVehicleItem;

        public VehicleViewHolder(@NonNull View itemView) {
            super(itemView);
            ivVehicle = itemView.findViewById(R.id.iv_vehicle);
            tvVehicleName = itemView.findViewById(R.id.tv_vehicle_name);
            llVehicleItem = itemView.findViewById(R.id.ll_vehicle_item);
        }
    }
}
