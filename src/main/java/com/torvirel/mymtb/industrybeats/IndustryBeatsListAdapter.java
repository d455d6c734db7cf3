/*
 * Binds the same kind of item list into row_imdustry_beats_list rows, adding a description preview
 * to the title, view count, relative creation time and Glide-loaded image. Row taps report the
 * bound position to an OnListItemClickListener. The list arrives through setData and the caller
 * refreshes it with notifyDataSetChanged.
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
import com.torvirel.mymtb.utility.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class IndustryBeatsListAdapter extends RecyclerView.Adapter<IndustryBeatsListAdapter.IndustryBeatsListViewHolder> {
    private Context mContext;
    private OnListItemClickListener mOnListItemClickListener;
    /**
     * Starts empty so that getItemCount returns 0 before the first setData.
     */
    private List<IndustrialBeatsModel.Data> dealerData = new ArrayList<>();
    public IndustryBeatsListAdapter(Context context, OnListItemClickListener onItemClickListener){
        mContext = context;
        mOnListItemClickListener = onItemClickListener;
    }
    @NonNull
    @Override
    public IndustryBeatsListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IndustryBeatsListViewHolder(LayoutInflater.from(mContext).
                inflate(R.layout.row_imdustry_beats_list, parent, false) );
    }

    @Override
    public void onBindViewHolder(@NonNull IndustryBeatsListViewHolder holder, int position) {
        holder.tvTitle.setText(dealerData.get(position).getName());
        holder.tvShortDesc.setText(dealerData.get(position).getDescription());
        // The description is set plainly first and then passed, with the value 2, to
        // CommonUtils.setTextElapseEnd, which works on the same TextView.
        CommonUtils.setTextElapseEnd(holder.tvShortDesc, 2, dealerData.get(position).getDescription(), mContext);
        holder.tvViewCount.setText(String.valueOf(dealerData.get(position).getViews()));
        // createdAt is parsed as a long from its string form and treated as epoch milliseconds
        // relative to now. A non-numeric value throws NumberFormatException.
        String date = String.valueOf(DateUtils.getRelativeTimeSpanString(Long.parseLong(String.valueOf(dealerData.get(position).getCreatedAt()))));
        holder.tvTime.setText(date);
        // The image path is appended to a fixed base URL, with the placeholder shown until the
        // image loads or if it cannot be loaded.
        Glide.with(mContext)
                .load("https://assets.example/" + dealerData.get(position).getImage())
                .apply(RequestOptions.placeholderOf(R.drawable.ic_vehicle_placeholder))
                .into(holder.ivVehicle);
        // Reports the position captured at bind time with type 0 and no filter data. The listener
        // indexes its own list with it.
        holder.relativeLayout.setOnClickListener(v -> mOnListItemClickListener.onListItemClicked(position, 0, null));
    }

    @Override
    public int getItemCount() {
        return dealerData.size();
    }

    static class IndustryBeatsListViewHolder extends RecyclerView.ViewHolder{
        private RelativeLayout relativeLayout;
        private TextView tvTitle, tvViewCount, tvShortDesc;
        private TextView tvTime;
        private ImageView ivVehicle;
        private IndustryBeatsListViewHolder(@NonNull View itemView) {
            super(itemView);
            relativeLayout = itemView.findViewById(R.id.rl_layout);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvShortDesc = itemView.findViewById(R.id.tv_message);
            tvViewCount = itemView.findViewById(R.id.tv_view_count);
            tvTime = itemView.findViewById(R.id.tv_time);
            ivVehicle = itemView.findViewById(R.id.img_vehicle);
        }
    }
    /**
     * Stores the caller's list reference without copying, so the caller must notify the adapter
     * after changing that list.
     */
    public void setData(List<IndustrialBeatsModel.Data> dealerInformation){
        dealerData = dealerInformation;
    }
}
