package com.torvirel.mymtb.mkahome.myfleet.expense;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One day of the expense list: the day, its total and its expenses. Also the reply type of the
 * add, edit and delete calls, whose bodies are not read. The public expense and vehicle fields are
 * scratch objects the add screen fills before sending; they are not part of the JSON.
 */
public class ExpenseModel {

    public transient Expense expense = new Expense();
    public transient Vehicle vehicle = new Vehicle();

    @SerializedName("date")
    @Expose
    private long date;
    @SerializedName("total")
    @Expose
    private long total;
    @SerializedName("expenses")
    @Expose
    private List<Expense> expenses = null;

    public List<Expense> getExpenses() {
        return expenses;
    }

    public long getDate() {
        return date;
    }

    public long getTotal() {
        return total;
    }

    /**
     * One expense, and the body of the add and edit calls. Amounts are whole rupees; the date is
     * in epoch milliseconds.
     */
    public static class Expense {
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("amount")
        @Expose
        private long amount;
        @SerializedName("expense_date")
        @Expose
        private Long expenseDate;
        @SerializedName("vehicle")
        @Expose
        private Vehicle vehicle;
        @SerializedName("vehicle_id")
        @Expose
        private String vehicleId;
        @SerializedName("mka_customer_id")
        @Expose
        private String mkaCustomerId;
        @SerializedName("customer_id")
        @Expose
        private String customerId;
        /**
         * True for an expense that comes from a ledger entry; such rows cannot be edited here.
         */
        @SerializedName("is_ledger")
        @Expose
        private boolean ledger;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getAmount() {
            return amount;
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }

        public Long getExpenseDate() {
            return expenseDate;
        }

        public void setExpenseDate(long expenseDate) {
            this.expenseDate = expenseDate;
        }

        public Vehicle getVehicle() {
            return vehicle;
        }

        public void setVehicle(Vehicle vehicle) {
            this.vehicle = vehicle;
        }

        public String getVehicleId() {
            return vehicleId;
        }

        public void setVehicleId(String vehicleId) {
            this.vehicleId = vehicleId;
        }

        public void setMkaCustomerId(String mkaCustomerId) {
            this.mkaCustomerId = mkaCustomerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public boolean isLedger() {
            return ledger;
        }
    }
}
