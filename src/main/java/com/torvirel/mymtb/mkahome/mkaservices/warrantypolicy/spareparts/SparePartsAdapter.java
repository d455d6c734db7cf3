/*
 * Binds spare-part rows in a RecyclerView: each row shows the aggregate as its title, plus
 * manufacturer and warranty-terms lines that get two typeface spans. The warranty terms start
 * collapsed to three lines, with a More/Less toggle that is shown after layout when the text
 * reaches three lines. The owning fragment supplies data through setDataModel and then calls
 * notifyDataSetChanged itself.
 */
package com.torvirel.mymtb.mkahome.mkaservices.warrantypolicy.spareparts;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.utility.CustomTypefaceSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * Spare parts adapter data from model
 */
public class SparePartsAdapter extends RecyclerView.Adapter<SparePartsAdapter.SparePartsViewHolder> {

    /**
     * Used both to inflate rows and to load the font assets in setTextBuilder.
     */
    private Context mContext;
    /**
     * Starts empty, so getItemCount returns 0 before the first setDataModel call.
     */
    private List<SparePartsModel.SparePartsData> sparePartsModel = new ArrayList<>();


    public SparePartsAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Copies the given elements into a fresh list, so later additions to the caller's list do not
     * appear until setDataModel is called again.
     */
    public void setDataModel(List<SparePartsModel.SparePartsData> list) {
        sparePartsModel = new ArrayList<>();
        sparePartsModel.addAll(list);
    }

    @NonNull
    @Override
    public SparePartsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SparePartsViewHolder(LayoutInflater.from(mContext).
                inflate(R.layout.row_spare_parts, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SparePartsViewHolder holder, int position) {
        // Every row reads its three strings from the same position in the current list.
        holder.tvTitle.setText(sparePartsModel.get(position).getAggregate());
        String manufacturer = sparePartsModel.get(position).getManufacturer();
        String warrantyTerms = sparePartsModel.get(position).getWarrantyTerms();
        setTextBuilder(0, 15, 15, manufacturer.length() + 15, holder.tvManufacture, "Manufacturer      : " + manufacturer);
        setTextBuilder(0, 16, 16, warrantyTerms.length() + 16, holder.tvWarrantyTerms, "Warranty Terms : " + warrantyTerms);
        // Each bind resets the row to collapsed with the label "More...", because a recycled
        // holder would otherwise keep the expanded state of a previous row.
        holder.tvWarrantyTerms.setMaxLines(3);
        holder.tvMore.setText("More...");

        // Posted so the check runs after the TextView has laid out the new text; before layout,
        // getLineCount does not reflect wrapping. Fewer than three lines hides the toggle, and
        // three or more shows it.
        holder.tvWarrantyTerms.post(() -> {
            if (holder.tvWarrantyTerms.getLineCount() < 3) {
                holder.tvMore.setVisibility(View.GONE);
            } else {
                holder.tvMore.setVisibility(View.VISIBLE);
            }
        });

        // Toggles by the current max lines: at 3 or fewer it expands to 1000 lines and shows
        // "Less"; otherwise it collapses back to 3 lines and shows "More...".
        holder.tvMore.setOnClickListener(view -> {
            if (holder.tvWarrantyTerms.getMaxLines() <= 3) {
                holder.tvWarrantyTerms.setMaxLines(1000);
                holder.tvMore.setText("Less");
            } else {
                holder.tvWarrantyTerms.setMaxLines(3);
                holder.tvMore.setText("More...");
            }
        });
    }

    @Override
    public int getItemCount() {
        return sparePartsModel.size();
    }

    /**
     * Caches the four row views once per inflated row so binding does not search the view tree
     * again.
     */
    static class SparePartsViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle, tvManufacture, tvWarrantyTerms, tvMore;

        private SparePartsViewHolder(@NonNull View itemView) {
            super(itemView);
            tvManufacture = itemView.findViewById(R.id.tv_manufacture);
            tvWarrantyTerms = itemView.findViewById(R.id.tv_warranty_terms);
            tvMore = itemView.findViewById(R.id.tv_more);
            tvTitle = itemView.findViewById(R.id.tv_spare_title);
        }
    }

    /**
     * Applies one typeface span over [start, end) and a second over [start2, end2) of s. With
     * SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the end of a span takes that span's font, and
     * text inserted at its start does not.
     */
    private void setTextBuilder(int start, int end, int start2, int end2, TextView text, String s) {
        Typeface font = Typeface.createFromAsset(mContext.getAssets(), "poppins_regular.ttf");
        Typeface font1 = Typeface.createFromAsset(mContext.getAssets(), "poppins_medium.ttf");
        SpannableStringBuilder SS = new SpannableStringBuilder(s);
        SS.setSpan(new CustomTypefaceSpan("poppins_regular.ttf", font1), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        SS.setSpan(new CustomTypefaceSpan("poppins_medium.ttf", font), start2, end2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        text.setText(SS);
    }
}
