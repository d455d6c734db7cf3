/*
 * Binds a list of reminders to RecyclerView rows. Each row shows the reminder's description, day,
 * month and year, and time, and rows whose reminder time has already passed are marked. Row taps
 * and delete taps go back through the OnCLickListner given at construction, with the tapped
 * ReminderModel. A row tap goes to onExpireReminderPressed or onItemClick, depending on whether
 * the reminder time has passed. The adapter keeps the list it is given rather than copying it, and
 * reads each position from that list when binding and when a tap arrives.
 */
package com.torvirel.mymtb.mkahome.reminder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.realm.ReminderModel;
import com.torvirel.mymtb.utility.DatePickerUtils;

import java.util.Collections;
import java.util.List;

public class ReminderListAdapter extends RecyclerView.Adapter<ReminderListAdapter.ReminderListHolder> {

    private Context mContext;

    private OnCLickListner onCLickListner;

    private List<ReminderModel> mReminderModels;

    public ReminderListAdapter(Context mContext, OnCLickListner onCLickListner,
                               List<ReminderModel> reminderModels) {
        this.mContext = mContext;
        this.onCLickListner = onCLickListner;
        this.mReminderModels = reminderModels;
        // Reverses the given list in place, so the caller's list is reordered too and the rows
        // appear in the reverse of the order passed in.
        Collections.reverse(mReminderModels);
    }

    @NonNull
    @Override
    public ReminderListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReminderListHolder(LayoutInflater.from(mContext).inflate(R.layout.row_reminder_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReminderListHolder holder, int position) {

        // Month and year are formatted separately from the same reminder time, then set below as
        // two trimmed lines, with the month above the year.
        String month = DatePickerUtils.getDate(mReminderModels.get(position).getReminderTime(), "MMM");
        String year = DatePickerUtils.getDate(mReminderModels.get(position).getReminderTime(), "yyyy");

        // The past-or-future check runs when the row is tapped, not when it was bound, so a
        // reminder that expires while on screen is sent to onExpireReminderPressed.
        holder.rlReminderList.setOnClickListener(v -> {
            //Expired Reminder
            if (System.currentTimeMillis() > mReminderModels.get(position).getReminderTime()) {
                onCLickListner.onExpireReminderPressed(mReminderModels.get(position));
            } else {
                onCLickListner.onItemClick(mReminderModels.get(position));
            }
        });

        holder.icDelete.setOnClickListener(v -> onCLickListner.onDeletePressed(mReminderModels.get(position)));

        // A reminder with a non-empty registration number shows it after the description, joined
        // by " - "; with an empty one, the row shows the description alone.
        if (!mReminderModels.get(position).getRegNo().isEmpty()) {
            holder.tvDescription.setText(mReminderModels.get(position).getDescription() + " - " + mReminderModels.get(position).getRegNo());
        } else {
            holder.tvDescription.setText(mReminderModels.get(position).getDescription());
        }

        holder.tvDate.setText(DatePickerUtils.getDate(mReminderModels.get(position).getReminderTime(), "dd").trim());
        holder.tvMonth.setText(month.trim() + "\n" + year.trim());
        // The pattern hh:mm aa gives a 12-hour clock time followed by an AM/PM marker.
        holder.tvTime.setText(DatePickerUtils.getDate(mReminderModels.get(position).getReminderTime(), "hh:mm aa"));

        /* Check if Reminder is Expired Or Not */
        if (System.currentTimeMillis() > mReminderModels.get(position).getReminderTime()) {
            // The expired label and view_e are set in both branches because recycled holders may
            // still carry the state of the row they showed before.
            holder.tvExpire.setVisibility(View.VISIBLE);
            holder.view.setVisibility(View.VISIBLE);

        } else {
            holder.tvExpire.setVisibility(View.GONE);
            holder.view.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mReminderModels.size();
    }

    static class ReminderListHolder extends RecyclerView.ViewHolder {

        private TextView tvExpire;
        private RelativeLayout rlReminderList;
        private TextView tvDescription;
        private TextView tvDate;
        private TextView tvMonth;
        private TextView tvTime;
        private View view;
        private ImageView icDelete;

        private ReminderListHolder(@NonNull View itemView) {
            super(itemView);
            tvExpire = itemView.findViewById(R.id.tv_expire);
            rlReminderList = itemView.findViewById(R.id.rl_reminder_list);
            tvDescription = itemView.findViewById(R.id.tv_message);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvMonth = itemView.findViewById(R.id.tv_month);
            tvTime = itemView.findViewById(R.id.tv_date_time);
            view = itemView.findViewById(R.id.view_e);
            icDelete = itemView.findViewById(R.id.ic_delete);
        }
    }

    public interface OnCLickListner {
        void onItemClick(ReminderModel model);

        void onDeletePressed(ReminderModel model);

        void onExpireReminderPressed(ReminderModel editReminderModel);
    }
}
