/*
 * RecyclerView adapter that shows each country's name and dial code and passes the dial code of a
 * tapped row to an OnClickListner. It holds the caller's list by reference, and setCountryList
 * only swaps that reference without a refresh, so the caller must call notifyDataSetChanged after
 * changing or replacing the list.
 */
package com.torvirel.mymtb.country;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.mymtb.R;

import java.util.List;

public class CountryListAdapter extends RecyclerView.Adapter<CountryListAdapter.CountryListViewHolder> {

    private Context context;
    private List<CountryModel> countryModel;
    private OnClickListner onClickListner;

    public CountryListAdapter(Context context, List<CountryModel> countryModel, OnClickListner onClickListner) {
        this.context = context;
        this.onClickListner = onClickListner;
        this.countryModel = countryModel;
    }

    public void setCountryList(List<CountryModel> countryModel) {
        this.countryModel = countryModel;

    }

    @NonNull
    @Override
    public CountryListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated without attaching to the parent, because RecyclerView adds them
        // itself.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return new CountryListViewHolder(inflater.inflate(R.layout.row_country_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CountryListViewHolder holder, int position) {

        holder.countryName.setText(countryModel.get(position).getCountryName());
        holder.countryCode.setText(countryModel.get(position).getDialCode());
        // A tap reports the dial code, not the country name or the two-letter code.
        holder.layout.setOnClickListener(v -> onClickListner.onClick(countryModel.get(position).getDialCode()));
    }

    @Override
    public int getItemCount() {
        return countryModel.size();
    }

    /**
     * Holds the three views of one row, found once when the row is created so binding does no view
     * lookups.
     */
    static class CountryListViewHolder extends RecyclerView.ViewHolder {
        private TextView countryName;
        private TextView countryCode;
        private RelativeLayout layout;

        private CountryListViewHolder(@NonNull View itemView) {
            super(itemView);
            countryName = itemView.findViewById(R.id.country_name);
            countryCode = itemView.findViewById(R.id.country_code);
            layout = itemView.findViewById(R.id.layout);
        }
    }

    /**
     * A single method, so a lambda or a method reference can serve as the listener.
     */
    @FunctionalInterface
    public interface OnClickListner {
        void onClick(String dialCode);
    }
}
