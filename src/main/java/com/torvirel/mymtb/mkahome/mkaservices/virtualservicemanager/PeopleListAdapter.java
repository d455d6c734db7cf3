/*
 * Binds a list of RemindPeople to rows with a name, a checkbox and a delete icon, and reports taps
 * to an OnClickListner. setData supplies both the people and the list of checked ids; each row's
 * checkbox is ticked when the person's id appears in that list.
 */
package com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.mkahome.myfleet.RemindPeople;

import java.util.ArrayList;
import java.util.List;

public class PeopleListAdapter extends RecyclerView.Adapter<PeopleListAdapter.PeopleListViewHolder> {

    private List<RemindPeople> peopleData;
    private Context mContext;
    /**
     * Ids of checked people. It is set only by setData, so setData must be called before any row
     * is bound.
     */
    private List<String> mCheckedList;
    private OnClickListner mOnClickListner;
    public PeopleListAdapter(Context context, OnClickListner onClickListner) {
        peopleData = new ArrayList<>();
        mContext = context;
        mOnClickListner = onClickListner;
    }

    @NonNull
    @Override
    public PeopleListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PeopleListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_people_list, parent, false));
    }


    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(@NonNull PeopleListViewHolder holder, int position) {
        if (peopleData != null) {
            holder.tvName.setText(peopleData.get(position).getName());
            // Sets the state in both directions because recycled rows keep the state of the row
            // they showed before.
            if (mCheckedList.contains(peopleData.get(position).getId()))
                holder.checkBox.setChecked(true);
            else
                holder.checkBox.setChecked(false);
            // Tapping the name asks to edit that person and also reports the checkbox's current
            // state.
            holder.tvName.setOnClickListener(v -> {
                mOnClickListner.editReminder(peopleData.get(position));
                if(holder.checkBox.isChecked())
                    mOnClickListner.checked(peopleData.get(position).getId(), true);
                else
                    mOnClickListner.checked(peopleData.get(position).getId(), false);
            });
            holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
               // The isPressed check lets only user taps through. setChecked during binding can
               // fire a listener still attached from the row's earlier binding.
               if(holder.checkBox.isPressed())  mOnClickListner.checked(peopleData.get(position).getId(), isChecked);
            });
            holder.imDelete.setOnClickListener(v -> mOnClickListner.onDeleteClick(peopleData.get(position).getId()));
        }
    }


    @Override
    public int getItemCount() {
        return peopleData.size();
    }

    /**
     * Replaces both lists but does not notify the RecyclerView; the caller has to refresh it.
     */
    public void setData(List<RemindPeople> remindPeople, List<String> peopleArrayList) {
        peopleData = remindPeople;
        mCheckedList = peopleArrayList;
    }

    public interface OnClickListner {
        void editReminder(RemindPeople people);
        void checked(String peopleId, boolean isChecked);
        void onDeleteClick(String id);
    }

    static class PeopleListViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private CheckBox checkBox;
        private ImageView imDelete;


        private PeopleListViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            checkBox = view.findViewById(R.id.check_box);
            imDelete = view.findViewById(R.id.im_delete);
        }
    }
}
