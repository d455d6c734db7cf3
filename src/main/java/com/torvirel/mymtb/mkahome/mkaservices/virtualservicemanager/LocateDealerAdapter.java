/*
 * Shows a list of dealers as rows with a name, address, category badge and a radio button, and
 * keeps one selected index in mCheckedPosition. setData swaps in the list and, when a dealer id
 * was passed to the constructor, preselects the row whose id matches. Row taps and radio presses
 * go through setRadioCheck, which records the index, tells the listener and redraws every row so
 * only that one appears checked.
 */
package com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.mymtb.R;

import java.util.ArrayList;
import java.util.List;

public class LocateDealerAdapter extends RecyclerView.Adapter<LocateDealerAdapter.MyFleetListViewHolder> {
    private List<DealerInformation> dealerInformation = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Starts at 0, so the first row shows as checked until setData finds a matching dealer id or
     * the user picks a row.
     */
    private int mCheckedPosition;
    private String sDealerId;

    public LocateDealerAdapter(@NonNull Context mContext, OnItemClickListener onItemClickListener, String sDealerId) {
        this.mContext = mContext;
        this.onItemClickListener = onItemClickListener;
        this.sDealerId = sDealerId;
    }

    /**
     * The list is kept by reference, not copied; getItemPosition runs only when a dealer id was
     * given.
     */
    public void setData(List<DealerInformation> dealerInformation) {
        this.dealerInformation = dealerInformation;
        if (sDealerId != null) {
            getItemPosition();
        }

    }

    @NonNull
    @Override
    public MyFleetListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_locate_dealer, parent, false);
        return new MyFleetListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyFleetListViewHolder holder, final int position) {

        holder.tvTitle.setText(dealerInformation.get(position).getDealerName());
        holder.tvAddress.setText(dealerInformation.get(position).getAddress());
        // Only the exact category "AS" gets the gray badge and the dealer_as text; null or any
        // other value falls to the red dealer badge.
        if (dealerInformation.get(position).getDealerCategory() != null &&
                dealerInformation.get(position).getDealerCategory().equals("AS")) {
            holder.tvCategory.setBackground(mContext.getDrawable(R.drawable.shape_curve_dark_gray));
            holder.tvCategory.setText(R.string.dealer_as);
        } else {
            holder.tvCategory.setBackground(mContext.getDrawable(R.drawable.shape_button_red));
            holder.tvCategory.setText(R.string.dealer);
        }

        holder.relativeLayout.setOnClickListener(view -> setRadioCheck(position, holder));
        // The setChecked calls below also fire this listener while binding; the isPressed check
        // lets only a real touch change the selection.
        holder.rdButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (holder.rdButton.isPressed())
                setRadioCheck(position, holder);
        });

        if (mCheckedPosition == position) {
            holder.rdButton.setChecked(true);
        } else {
            holder.rdButton.setChecked(false);
        }

    }


    private void getItemPosition() {
        // The loop does not stop on a hit, so if several dealers share the id the last one wins;
        // with no match the previous index stays.
        for (int i = 0; i < dealerInformation.size(); i++) {
            if (sDealerId.equals(dealerInformation.get(i).getDealerId()))
                mCheckedPosition = i;
        }
    }

    public int getCheckedPosition() {
        return mCheckedPosition;
    }

    private void setRadioCheck(int position, MyFleetListViewHolder holder) {
        mCheckedPosition = position;
        holder.rdButton.setChecked(true);
        onItemClickListener.onRadioBoxChecked(position);
        // Rebinding all rows unchecks the radio on the previously selected row, since
        // onBindViewHolder sets each radio from mCheckedPosition.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dealerInformation.size();
    }

    public class MyFleetListViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvAddress;
        private TextView tvCategory;
        private RadioButton rdButton;
        private RelativeLayout relativeLayout;

        private MyFleetListViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvAddress = itemView.findViewById(R.id.tv_address);
            rdButton = itemView.findViewById(R.id.radio_select);
            relativeLayout = itemView.findViewById(R.id.rl_view);
            tvCategory = itemView.findViewById(R.id.tv_category);
        }
    }


}
