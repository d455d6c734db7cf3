/*
 * Binds notification records to list rows in a RecyclerView. Each row shows a title, a
 * description, a relative time and an icon that depends on the record's type. onCreateViewHolder
 * inflates the row layout. onBindViewHolder fills it from the list entry at the given position.
 * Taps on a row's card go to the supplied OnListItemClickListener, together with that entry's type
 * and type id. The adapter reads from one list for the row count, for binding and for click
 * lookups.
 */
package com.torvirel.mymtb.mkahome;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.OnListItemClickListener;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    /**
     * The constructor stores the caller's list reference here, so rows, item count and click
     * lookups all read that same list object.
     */
    private List<NotificationDataModel> mNotificationList;
    private Context mContext;
    private OnListItemClickListener mOnListItemClickListener;

    public NotificationAdapter(Context context, List<NotificationDataModel> mNotificationList, OnListItemClickListener onListItemClickListener) {
        mContext = context;
        this.mNotificationList = mNotificationList;
        this.mOnListItemClickListener = onListItemClickListener;
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_notification, parent, false);
        return new NotificationViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
        // Every read in this method goes through the same position, so title, description, time
        // and icon always come from one entry.
        holder.notificationTitle.setText(mNotificationList.get(position).getTitle());
        holder.notificationMessage.setText(mNotificationList.get(position).getDescription());
        // Sets the relative time text before the icon is chosen.
        setTime(holder, position);
        // The icon is chosen by comparing the type with string resources. Calling equals on the
        // resource string means a null type matches no branch. AMC reminders and warranty expiry
        // share the ledger icon. If no branch matches, the image is cleared, so a reused row does
        // not keep its earlier drawable.
        if (mContext.getString(R.string.vsm_notification).equals(mNotificationList.get(position).getNotificationType())) {
            holder.notificationImage.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_service_reminder));
        } else if (mContext.getString(R.string.ledger_notification).equals(mNotificationList.get(position).getNotificationType())) {
            holder.notificationImage.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_ledger_notify));
        } else if (mContext.getString(R.string.vsm_status).equals(mNotificationList.get(position).getNotificationType())) {
            holder.notificationImage.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_vsm_notify));
        } else if (mContext.getString(R.string.amc_reminder).equals(mNotificationList.get(position).getNotificationType())) {
            holder.notificationImage.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_ledger_notify));
        } else if (mContext.getString(R.string.warranty_expiry).equals(mNotificationList.get(position).getNotificationType())) {
            holder.notificationImage.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_ledger_notify));
        } else if (mContext.getString(R.string.broadcast).equals(mNotificationList.get(position).getNotificationType())) {
            holder.notificationImage.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_notification_broadcast));
        } else if (mContext.getString(R.string.type_industry_beats).equals(mNotificationList.get(position).getNotificationType())) {
            holder.notificationImage.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_industrial_beats_notify));
        } else {
            holder.notificationImage.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        // The count is read from the stored list on each call, so it follows whatever that list
        // holds at the time.
        return mNotificationList.size();
    }

    class NotificationViewHolder extends RecyclerView.ViewHolder {

        private TextView notificationTitle, notificationMessage, time;
        private CardView mCardView;
        private ImageView notificationImage;

        public NotificationViewHolder(@NonNull View itemView) {
            super(itemView);
            notificationTitle = itemView.findViewById(R.id.tv_notification_title);
            notificationMessage = itemView.findViewById(R.id.tv_notitcation_message);
            time = itemView.findViewById(R.id.tv_date);
            notificationImage = itemView.findViewById(R.id.img_notification);
            mCardView = itemView.findViewById(R.id.cv_alerts_layout);
            // The whole card is the tap target; the lambda resolves the entry when the tap
            // happens, not when the holder is built.
            mCardView.setOnClickListener(view -> {
                // getAdapterPosition can return NO_POSITION (-1), for example while the item is
                // being removed; using -1 as an index would throw, so the tap is dropped.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Passes the position plus the entry's type and type id, so the listener can route
                // to the screen for that kind of notification.
                mOnListItemClickListener.onListItemClicked(position,
                        mNotificationList.get(position).getNotificationType(),
                        mNotificationList.get(position).getTypeId());
            });
        }
    }

    private void setTime(NotificationViewHolder holder, int position) {
        // createdAt is a long; it is turned into a String and parsed back to the same long.
        // DateUtils treats it as epoch milliseconds relative to now, so a value taken one hour ago
        // renders as text such as "1 hour ago".
        String timeStamp = String.valueOf(DateUtils.getRelativeTimeSpanString(Long.parseLong(String.valueOf(mNotificationList.get(position).getCreatedAt()))));
        holder.time.setText(timeStamp);
    }
}
