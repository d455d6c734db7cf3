/*
 * Outer list adapter for expenses. Each row holds a nested RecyclerView, and binding a row gives
 * that nested list a new ExpenseListAdapter built from one ExpenseModel, with the shared amount
 * flag and interaction callback. Data comes only through setDate.
 */
package com.torvirel.mymtb.mkahome.myfleet.expense;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.mymtb.R;

import java.util.ArrayList;
import java.util.List;

public class ExpenseDataAdapter extends RecyclerView.Adapter<ExpenseDataAdapter.CalendarDataViewHolder> {
    private List<ExpenseModel> expenseData = new ArrayList<>();
    private ExpenseListAdapter.OnUserInteraction interaction;
    private boolean isShowAmount;
    private Context context;
    public ExpenseDataAdapter( Context context) {
        this.context=context;
    }
    /**
     * Replaces the data and settings without notifying the RecyclerView, so the caller must
     * trigger a refresh afterwards.
     */
    public void setDate(List<ExpenseModel> expenseData, boolean isShowAmount ,ExpenseListAdapter.OnUserInteraction interaction) {
        this.expenseData = expenseData;
        this.isShowAmount = isShowAmount;
        this.interaction = interaction;
    }

    @NonNull
    @Override
    public CalendarDataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CalendarDataViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_expense_data, parent, false));
    }
    @Override
    public void onBindViewHolder(@NonNull CalendarDataViewHolder holder, int position) {
        // A new inner adapter is created on every bind, so a reused holder always shows the
        // current position's model.
        ExpenseListAdapter adapter = new ExpenseListAdapter(context,expenseData.get(position), isShowAmount,interaction);
        holder.rlList.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return expenseData.size();
    }

    public class CalendarDataViewHolder extends RecyclerView.ViewHolder {


        private RecyclerView rlList;
        private CalendarDataViewHolder(@NonNull View itemView) {
            super(itemView);
            rlList = itemView.findViewById(R.id.rl_view);
            // The layout manager is set once per holder here, since holders are reused across
            // binds.
            rlList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        }

    }


}
