/*
 * Displays labels in a RecyclerView, one row per label with a checkbox, a name and a delete icon.
 * Rows are ticked when their id appears in a separate list of selected label ids. Rows come only
 * from setData; until it is called, the adapter reports zero items. User actions go out through
 * OnClickListner: tapping a name asks for an edit, tapping a box reports the new state with the
 * id, and the delete icon reports the id and the current position. The adapter only reads the
 * selection list, so the owner must update it. Because setData and setLabel just store references,
 * callers must call notifyDataSetChanged afterward.
 */
package com.torvirel.mymtb.mkahome.myfleet;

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

import java.util.ArrayList;
import java.util.List;

public class LabelListAdapter extends RecyclerView.Adapter<LabelListAdapter.LabelListViewHolder> {
    private Context mContext;
    /**
     * Ids of the selected labels; membership decides each row's checkbox state and text color. The
     * reference is kept, so changes the owner makes to the same list object appear at the next
     * bind.
     */
    private List<String> labels  = new ArrayList<>();
    /**
     * The rows to show; getItemCount returns its size.
     */
    private List<LabelData> mData = new ArrayList<>();
    private OnClickListner onClickListner;

    public LabelListAdapter(Context mContext, List<String> labels,OnClickListner onClickListner) {
        this.mContext = mContext;
        this.labels = labels;
        this.onClickListner = onClickListner;
    }

    @NonNull
    @Override
    public LabelListViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType) {
        return new LabelListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.row_label_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LabelListViewHolder holder, int position) {
        if (!mData.isEmpty()) {
            holder.labelText.setText(mData.get(position).getName());
            // Selection is matched by label id. For example, with labels ["7"], the row whose id
            // is "7" binds checked in colorPrimary, and every other row binds unchecked in
            // text_light_black.
            if (labels != null && labels.contains(mData.get(position).getId())) {
                holder.checkBox.setChecked(true);
                holder.labelText.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            } else {
                holder.checkBox.setChecked(false);
                holder.labelText.setTextColor(mContext.getResources().getColor(R.color.text_light_black));
            }
            // Only the name and id are handed out; the owner decides how the edit is carried out.
            holder.labelText.setOnClickListener(view -> onClickListner.onEditPressed(mData.get(position).getName(), mData.get(position).getId()));
            holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // The setChecked calls above run before this new listener is attached, so on a
                // recycled holder they fire the listener left over from the previous binding. The
                // isPressed check makes the listener act only on a user touch, not on these
                // programmatic changes.
                if (holder.checkBox.isPressed()) {
                    if (isChecked)
                        holder.labelText.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                    else
                        holder.labelText.setTextColor(mContext.getResources().getColor(R.color.text_light_black));
                    // Only the id and the new state are reported; the owner must add or remove the
                    // id in its selection list.
                    onClickListner.checkBoxSelected(isChecked, mData.get(position).getId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The adapter ends up holding exactly the given references, and nothing is redrawn until
     * notifyDataSetChanged is called.
     */
    public void setData(List<LabelData> data, List<String> labelList) {
        this.mData = new ArrayList<>();
        this.labels = new ArrayList<>();
        this.mData = data;
        this.labels = labelList;
    }

     /**
      * Replaces only the selection reference and keeps the rows; a redraw is still needed to
      * update the checkboxes.
      */
     public void setLabel(List<String> labels){
         this.labels= new ArrayList<>();
         this.labels = labels;
     }

    public interface OnClickListner {
        void onDeletePressed(String labelId, int position);

        void checkBoxSelected(boolean checked, String id);

        void onEditPressed(String aName, String id);
    }
    public class LabelListViewHolder extends RecyclerView.ViewHolder {
        private CheckBox checkBox;
        private TextView labelText;
        private ImageView ivDelete;

        private LabelListViewHolder( @NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.check_box);
            labelText = itemView.findViewById(R.id.label_text);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            // The delete handler is attached once per holder and reads the adapter position at
            // click time. It skips NO_POSITION, which occurs when the row has been removed or is
            // still pending layout.
            ivDelete.setOnClickListener(view -> {
                int pos = getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                onClickListner.onDeletePressed(mData.get(pos).getId(), pos);
            });
        }
    }
}
