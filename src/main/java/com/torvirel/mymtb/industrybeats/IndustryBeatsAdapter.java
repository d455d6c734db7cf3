/*
 * Binds industry-beat items into row_industry_beats rows showing the name, view count, relative
 * creation time and an image loaded by Glide, and reports row taps to an OnListItemClickListener.
 * The caller supplies the list through setData and refreshes it with notifyDataSetChanged.
 */
package com.torvirel.mymtb.industrybeats;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.OnListItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class IndustryBeatsAdapter extends RecyclerView.Adapter<IndustryBeatsAdapter.IndustryBeatsViewHolder> {
    private Context mContext;
    private OnListItemClickListener mOnListItemClickListener;
    /**
     * Starts empty so that getItemCount returns 0 before the first setData.
     */
    private List<IndustrialBeatsModel.Data> dealerData = new ArrayList<>();
    public IndustryBeatsAdapter(Context context, OnListItemClickListener onItemClickListener){
        mContext = context;
        mOnListItemClickListener = onItemClickListener;
    }
    @NonNull
    @Override
    public IndustryBeatsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IndustryBeatsViewHolder(LayoutInflater.from(mContext).
                inflate(R.layout.row_industry_beats, parent, false) );
    }

    @Override
    public void onBindViewHolder(@NonNull IndustryBeatsViewHolder holder, int position) {
        holder.tvTitle.setText(dealerData.get(position).getName());
        holder.tvViewCount.setText(String.valueOf(dealerData.get(position).getViews()));
        // createdAt is turned into a string, parsed as a long and treated as epoch milliseconds,
        // then shown relative to now, such as "5 minutes ago". A non-numeric value throws
        // NumberFormatException.
        String date = String.valueOf(DateUtils.getRelativeTimeSpanString(Long.parseLong(String.valueOf(dealerData.get(position).getCreatedAt()))));
        holder.tvTime.setText(date);
        // The image path is appended to a fixed base URL, and the placeholder shows until the
        // image loads or if it cannot be loaded.
        Glide.with(mContext)
                .load("https://assets.example/" + dealerData.get(position).getImage())
                .apply(RequestOptions.placeholderOf(R.drawable.ic_vehicle_placeholder))
                .into(holder.ivVehicle);
        // Reports the position captured at bind time with type 0 and no filter data. The listener
        // uses the position to index its own list.
        holder.relativeLayout.setOnClickListener(v -> mOnListItemClickListener.onListItemClicked(position, 0, null));

    }

    @Override
    public int getItemCount() {
        return dealerData.size();
    }

    static class IndustryBeatsViewHolder extends RecyclerView.ViewHolder{
        private RelativeLayout relativeLayout;
        private TextView tvTitle, tvViewCount;
        private ImageView ivVehicle;
        private TextView tvTime;
        private IndustryBeatsViewHolder(@NonNull View itemView) {
            super(itemView);
            relativeLayout = itemView.findViewById(R.id.rl_view);
            tvTitle = itemView.findViewById(R.id.tv_message);
            tvViewCount = itemView.findViewById(R.id.tv_view_count);
            ivVehicle = itemView.findViewById(R.id.img_vehicle);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
    /**
     * Keeps the caller's list reference instead of a copy, so later changes to that list appear
     * after the caller notifies the adapter.
     */
    public void setData(List<IndustrialBeatsModel.Data> dealerInformation){
        dealerData = dealerInformation;
    }
}
