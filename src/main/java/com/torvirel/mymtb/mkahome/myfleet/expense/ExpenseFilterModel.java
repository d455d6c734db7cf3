package com.torvirel.mymtb.mkahome.myfleet.expense;

/**
 * The arguments of one expense list request. Not sent as JSON: ExpenseViewModel passes each value
 * as a query parameter. A null vehicle id or search value leaves that filter out.
 */
public class ExpenseFilterModel {

    private String customerId;
    private long startDate;
    private long enDate;
    private String vehicleId;
    private String searchValue;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEnDate() {
        return enDate;
    }

    public void setEnDate(long enDate) {
        this.enDate = enDate;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getSearchValue() {
        return searchValue;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }
}
