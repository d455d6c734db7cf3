/*
 * Lays out the expenses of one ExpenseModel as RecyclerView rows, with shared content shown only
 * on the first and last rows. Row 0 gets a date header, and the last row gets a total card when
 * isShowAmount is true. Each row's menu button sends ledger entries to onLedgerListPressed. For
 * other entries it opens a popup with edit and delete options that report through
 * OnUserInteraction. The popup being shown is kept in mDropdown, which the option handlers read to
 * dismiss it.
 */
package com.torvirel.mymtb.mkahome.myfleet.expense;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.utility.CommonUtils;
import com.torvirel.mymtb.utility.DimBehindPopUpWindow;
import com.torvirel.mymtb.utility.LogMessage;
import com.torvirel.mymtb.utility.ShowPopUpUtil;

public class ExpenseListAdapter extends RecyclerView.Adapter<ExpenseListAdapter.CalendarDetailViewHolder> {


    private Context mContext;
    private ExpenseModel expenses;
    private boolean isShowAmount;
    private OnUserInteraction interaction;
    /**
     * One popup field is shared by all rows; each menu tap overwrites it, and the edit and delete
     * handlers dismiss whatever it holds when tapped.
     */
    private PopupWindow  mDropdown = null;
    private ShowPopUpUtil showPopUpUtil;

    public ExpenseListAdapter(Context context, ExpenseModel expenses, boolean isShowAmount, OnUserInteraction interaction) {
        mContext = context;
        this.expenses = expenses;
        this.isShowAmount = isShowAmount;
        this.interaction = interaction;
        showPopUpUtil = new ShowPopUpUtil();
    }

    @NonNull
    @Override
    public CalendarDetailViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new CalendarDetailViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_expense, viewGroup, false));
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onBindViewHolder(@NonNull CalendarDetailViewHolder calendarDetailViewHolder, int i) {

        // Only row 0 shows the date header, taken from the first expense's date.
        if(i == 0){
            calendarDetailViewHolder.tvDate.setVisibility(View.VISIBLE);
            calendarDetailViewHolder.cvDataView.setVisibility(View.VISIBLE);
            String dt = CommonUtils.getDate(expenses.getExpenses().get(i).getExpenseDate(), "dd MMM yyyy");
            calendarDetailViewHolder.tvDate.setText(dt);

        }else{
            calendarDetailViewHolder.tvDate.setVisibility(View.GONE);
        }

        // The total card goes on the last row only. With 3 expenses it appears at i = 2; with a
        // single expense, row 0 carries both the header and the total.
        if(isShowAmount && i == expenses.getExpenses().size() - 1){
            calendarDetailViewHolder.cvDataView.setVisibility(View.VISIBLE);
            calendarDetailViewHolder.totalCardView.setVisibility(View.VISIBLE);
            // The footer date comes from the model's own getDate(), not from any single expense.
            String desc = "Tentative Amount for " + CommonUtils.getDate(expenses.getDate(), "dd MMM yyyy");
            String total = String.format("%,d", expenses.getTotal())+"/-";
            calendarDetailViewHolder.tvDescForOverallExpense.setText(desc);
            calendarDetailViewHolder.tvTotal.setText(total);
        }else{
            calendarDetailViewHolder.totalCardView.setVisibility(View.GONE);
        }
        calendarDetailViewHolder.description.setText(expenses.getExpenses().get(i).getTitle());
        // Row amounts use the same grouping as the total but without the "/-" suffix, e.g. 4500
        // becomes "4,500".
        String amount = String.format("%,d", expenses.getExpenses().get(i).getAmount());
        calendarDetailViewHolder.amountSpent.setText(amount);
        // The stored registration number is passed through CommonUtils.getDecrypteddData before
        // display.
        String registrationNo = CommonUtils.getDecrypteddData(expenses.getExpenses().get(i).getVehicle().getRegistrationNumber());
        calendarDetailViewHolder.tvRegistrationNum.setText(registrationNo);

        // The ledger label must be hidden explicitly in the other case, because recycled holders
        // keep the visibility from their previous row.
        if(expenses.getExpenses().get(i).isLedger()){
            calendarDetailViewHolder.tvIsLedger.setVisibility(View.VISIBLE);
        }else{
            calendarDetailViewHolder.tvIsLedger.setVisibility(View.GONE);
        }

        //popup Menu
        calendarDetailViewHolder.btnMOreMenu.setOnClickListener(view -> {
            // The lambda captures the bound position i; when a holder is recycled,
            // onBindViewHolder runs again and replaces this listener with one for the new
            // position.
            if(!expenses.getExpenses().get(i).isLedger()){
                try {
                    LayoutInflater inflater = (LayoutInflater) mContext
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Inflated with no parent, because the view becomes a PopupWindow's content
                    // rather than part of this list.
                    @SuppressLint("InflateParams")
                    View popUp = inflater.inflate(R.layout.layout_more_option, null);
                    TextView editOption = popUp.findViewById(R.id.tv_edit);
                    TextView deleteOption = popUp.findViewById(R.id.tv_delete);

                    editOption.setOnClickListener(view1 -> {
                        interaction.onEditPressed(expenses.getExpenses().get(i));
                        // The callback runs first and the popup is closed afterwards.
                        mDropdown.dismiss();
                    });

                    deleteOption.setOnClickListener(view1 -> {
                        interaction.onDeletePressed(expenses.getExpenses().get(i).getId());
                        mDropdown.dismiss();
                    });

                    // Measures the content with no size limits before the popup is built with
                    // WRAP_CONTENT.
                    popUp.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    int xOffset = 5;
                    int yOffset = 5;
                    // The final true makes the popup focusable, so it takes input such as Back
                    // while open.
                    mDropdown = new PopupWindow(
                            popUp,
                            WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.WRAP_CONTENT,
                            true);

                    // Anchors the popup below the menu button, shifted 5 pixels right and 5 down.
                    mDropdown.showAsDropDown(calendarDetailViewHolder.btnMOreMenu,xOffset,yOffset);
                    new DimBehindPopUpWindow().dimPopUP(mDropdown);

                }catch (Exception e){
                    LogMessage.e(e);
                }
            }else{
                interaction.onLedgerListPressed();
            }

        });
    }

    @Override
    public int getItemCount() {
        // Each row is exactly one expense; the header and total are drawn inside the first and
        // last rows, not added as extra items.
        return expenses.getExpenses().size();
    }

    public class CalendarDetailViewHolder extends RecyclerView.ViewHolder{
        private TextView description, amountSpent,tvDate;
        private TextView tvDescForOverallExpense;
        private TextView tvTotal;
        private ImageView btnMOreMenu;
        private CardView totalCardView,cvDataView;
        private TextView tvRegistrationNum,tvIsLedger;

        private CalendarDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            description = itemView.findViewById(R.id.tv_description);
            amountSpent = itemView.findViewById(R.id.tv_amount);
            tvDate = itemView.findViewById(R.id.tv_header);
            tvDescForOverallExpense = itemView.findViewById(R.id.tv_footer1);
            tvTotal = itemView.findViewById(R.id.tv_footer2);
            btnMOreMenu = itemView.findViewById(R.id.iv_more_menu);
            totalCardView = itemView.findViewById(R.id.card_view_total);
            cvDataView = itemView.findViewById(R.id.card_data_view);
            tvRegistrationNum = itemView.findViewById(R.id.tv_registration_number);
            tvIsLedger = itemView.findViewById(R.id.tv_ledger_entry);
        }
    }

    /**
     * Implemented by the screen that owns the list. Edit receives the whole expense, and delete
     * receives only its id.
     */
    public interface OnUserInteraction{
        void onEditPressed(ExpenseModel.Expense expense);
        void onDeletePressed(String expId);
        void onLedgerListPressed();
    }
}
