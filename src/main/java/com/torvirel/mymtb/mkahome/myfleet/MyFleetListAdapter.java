/*
 * Shows the user's fleet as a RecyclerView list, with one card per VehicleListData entry. The list
 * is null until setValues hands it over, and until then getItemCount reports no rows.
 * onBindViewHolder decrypts the registration number and VIN through CommonUtils for display. It
 * then picks an image source and connects the card and edit-prompt taps to the OnClickListner
 * given to the constructor. The host gets the clicked vehicle object for a card tap, but only the
 * row position for an edit tap.
 */
package com.torvirel.mymtb.mkahome.myfleet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.utility.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class MyFleetListAdapter extends RecyclerView.Adapter<MyFleetListAdapter.MyFleetListViewHolder> {
    /**
     * Used to inflate rows, to fetch the placeholder drawable and to pass to
     * CommonUtils.loadGlide.
     */
    private Context mContext;
    private OnClickListner mOnListItemClickListener;
    private List<VehicleListData> vehicleListModel;


    public MyFleetListAdapter(Context context, OnClickListner listener) {
        mContext = context;
        mOnListItemClickListener = listener;
    }

    @NonNull
    @Override
    public MyFleetListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the returned view to parent itself.
        return new MyFleetListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_fleet, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyFleetListViewHolder holder, int position) {
        // A row whose list entry is null gets no binding at all, so none of the views or listeners
        // below are touched for it.
        if (vehicleListModel != null && vehicleListModel.get(position) != null) {
            String regNo = CommonUtils.getDecrypteddData(vehicleListModel.get(position).getRegistrationNumber());
            // A null, empty or "--" (no number) decrypted registration number shows the edit
            // prompt in place of the number, so the user can add one through onEditClicked.
            if (regNo != null && !regNo.isEmpty() && !"--".equals(regNo)) {
                holder.tvEdit.setVisibility(View.GONE);
                holder.tvVehicleNo.setVisibility(View.VISIBLE);
            } else {
                holder.tvEdit.setVisibility(View.VISIBLE);
                holder.tvVehicleNo.setVisibility(View.GONE);
            }

            // This text is set whichever visibility was chosen above, so a GONE view still holds
            // the decrypted value.
            holder.tvVehicleNo.setText(CommonUtils.getDecrypteddData(vehicleListModel.get(position).getRegistrationNumber()));
            // The dash is added only when an emission type exists. For example, type A, series B
            // and emission C give "A - B - C", while no emission gives "A - B " with a trailing
            // space.
            String emissionType = vehicleListModel.get(position).getEmissionType() != null ?
                    "- " + vehicleListModel.get(position).getEmissionType() : "";
            holder.tvVehicleType.setText(String.format("%s - %s %s", vehicleListModel.get(position).getVehicleTypeName(),
                    vehicleListModel.get(position).getVehicleSeriesName(), emissionType));
            holder.tvVinNumber.setText(String.format("Vin No - %s",
                    CommonUtils.getDecrypteddData(vehicleListModel.get(position).getVin())));


            // The vehicle's own image is used when it is non-empty, otherwise the model's image.
            // Both paths use the same placeholder drawable.
            if (!vehicleListModel.get(position).getImage().isEmpty()) {
                CommonUtils.loadGlide(vehicleListModel.get(position).getImage(), mContext, holder.imgFleet, mContext.getDrawable(R.drawable.ic_vehicle_placeholder));

            } else
                CommonUtils.loadGlide(vehicleListModel.get(position).getVehicleModelsImage(), mContext, holder.imgFleet, mContext.getDrawable(R.drawable.ic_vehicle_placeholder));

            // The lambda captures the position from bind time, so the clicked item is looked up
            // again from the current list when the tap happens.
            holder.clMyFleets.setOnClickListener(view -> mOnListItemClickListener.onListItemClicked(vehicleListModel.get(position)));
            // Only the index goes to the host, which must resolve it against the same list it
            // passed to setValues.
            holder.tvEdit.setOnClickListener(view -> mOnListItemClickListener.onEditClicked(position));
        }
    }

    @Override
    public int getItemCount() {
        return vehicleListModel == null ? 0 : vehicleListModel.size();
    }

    public void setValues(List<VehicleListData> vehicleListModel){
        // The field ends up holding the caller's own list reference, not the ArrayList created on
        // the line before.
        this.vehicleListModel=new ArrayList<>();
        this.vehicleListModel=vehicleListModel;
    }

    public interface OnClickListner {
        void onListItemClicked(VehicleListData vehicleListData);

        void onEditClicked(int pos);
    }

    static class MyFleetListViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout clMyFleets;
        private TextView tvVehicleNo, tvEdit;
        private TextView tvVehicleType;
        private TextView tvVinNumber;
        private ImageView imgFleet;

        public MyFleetListViewHolder(@NonNull View itemView) {
            super(itemView);
            clMyFleets = itemView.findViewById(R.id.cl_fleet_list);
            tvVehicleNo = itemView.findViewById(R.id.tv_vehicle_reg_no);
            tvEdit = itemView.findViewById(R.id.tv_edit_vehicle_no);
            tvVehicleType = itemView.findViewById(R.id.tv_vehicle_type);
            tvVinNumber = itemView.findViewById(R.id.tv_vin_no);
            imgFleet = itemView.findViewById(R.id.iv_fleet);
        }
    }
}
