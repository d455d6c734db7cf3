package com.torvirel.mymtb.mkahome.myfleet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One vehicle ledger entry (insurance, permit, pollution control or a custom title). Sent as the
 * add and edit body and read back from the ledger calls. Dates are epoch milliseconds.
 */
public class LedgerModel implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("application_no")
    @Expose
    private String applicationNo;
    @SerializedName("start_date")
    @Expose
    private long startDate;
    @SerializedName("end_date")
    @Expose
    private long endDate;
    /**
     * Null when the reply has no amount; 0 means no expense.
     */
    @SerializedName("amount")
    @Expose
    private Long amount;
    @SerializedName("expense_date")
    @Expose
    private long expenseDate;
    @SerializedName("vehicle_id")
    @Expose
    private String vehicleId;
    @SerializedName("expense_id")
    @Expose
    private String expenseId;
    @SerializedName("customer_id")
    @Expose
    private String customerId;
    @SerializedName("mka_id")
    @Expose
    private String mkaId;
    /**
     * Ids of the people to remind. Starts empty, because callers clear and test it on a new
     * instance; a JSON null replaces it with null.
     */
    @SerializedName("remind_peoples")
    @Expose
    private List<String> remindPeople = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getApplicationNo() {
        return applicationNo;
    }

    public void setApplicationNo(String applicationNo) {
        this.applicationNo = applicationNo;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public long getExpenseDate() {
        return expenseDate;
    }

    public void setExpenseDate(long expenseDate) {
        this.expenseDate = expenseDate;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getExpenseId() {
        return expenseId;
    }

    public void setExpenseId(String expenseId) {
        this.expenseId = expenseId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setMkaId(String mkaId) {
        this.mkaId = mkaId;
    }

    public List<String> getRemindPeople() {
        return remindPeople;
    }

    public void setRemindPeople(List<String> remindPeople) {
        this.remindPeople = remindPeople;
    }
}
