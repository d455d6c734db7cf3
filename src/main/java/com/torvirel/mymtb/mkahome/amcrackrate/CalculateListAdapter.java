/*
 * Binds each entry of an AMCCalculateModel's data list to a row_amc_rate row with three columns: a
 * first value, a rate per km and an amount. The identifier given at construction chooses the first
 * column: a km range, a year range starting at 0, or an application name. Text values equal to "0"
 * are shown as the na string instead.
 */
package com.torvirel.mymtb.mkahome.amcrackrate;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.UdaanApp;

public class CalculateListAdapter extends RecyclerView.Adapter<CalculateListAdapter.CalculateListVieHolder>{

    private Context context;
    private AMCCalculateModel amcCalculateModel;
    private String identifier;

    /**
     * The identifier is matched case-sensitively against "km", "year" and "application" in
     * onBindViewHolder. The model is stored as given, so getItemCount follows its list's current
     * size.
     */
    CalculateListAdapter(Context context, AMCCalculateModel amcCalculateModel, String identifier){
        this.identifier = identifier;
        this.context = context;
        this.amcCalculateModel = amcCalculateModel;
        
    }


    @NonNull
    @Override
    public CalculateListVieHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contactView = layoutInflater.inflate(R.layout.row_amc_rate, parent, false);
        return new CalculateListVieHolder(contactView);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onBindViewHolder(@NonNull CalculateListVieHolder holder, int position) {
        // Any other identifier leaves tvYear unchanged for this row.
        switch (identifier){
            case "km":
                // The km range is cast to int, dropping any fraction: 2500.7 becomes "2500", and a
                // value from 0 up to below 1 becomes "0", which setText shows as na.
                setText(holder.tvYear, (String.valueOf((int)
                        amcCalculateModel.getData().get(position).getAmcKmYearRange() )));
                 break;
            case "year":
                setText(holder.tvYear, "0" + " - " + amcCalculateModel.getData().get(position).getAmcYear());
                break;
            case "application":
                setText(holder.tvYear, amcCalculateModel.getData().get(position).getApplicationName());
                break;
        }

        setText(holder.tvRateKm, amcCalculateModel.getData().get(position).getRatePerKm());

        // getAmount must not be null. An amount of "0" shows na; "500" shows the rupee_symbol
        // string, a space, then 500.
        if(!amcCalculateModel.getData().get(position).getAmount().equalsIgnoreCase("0")){
            holder.tvAmount.setText(String.format("%s %s",
                    UdaanApp.getUdaanAppInstance().getString(R.string.rupee_symbol),
                    amcCalculateModel.getData().get(position).getAmount()));
        }else
            holder.tvAmount.setText(R.string.na);

    }

    /**
     * text must not be null. Only a text equal to "0" maps to na, so "0.0" or "00" are shown as
     * given.
     */
    private void setText(TextView textView, String text) {
        if(text.equalsIgnoreCase("0"))
            textView.setText(R.string.na);
        else
            textView.setText(text);
    }

    @Override
    public int getItemCount() {
        return amcCalculateModel.getData().size();
    }

    static class CalculateListVieHolder extends RecyclerView.ViewHolder{
        private TextView tvYear;
        private TextView tvRateKm;
        private TextView tvAmount;

        private CalculateListVieHolder(@NonNull View itemView) {
            super(itemView);
            tvYear = itemView.findViewById(R.id.year);
            tvRateKm = itemView.findViewById(R.id.rate_km);
            tvAmount = itemView.findViewById(R.id.tv_amount);
        }
    }
}
