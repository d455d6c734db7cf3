/*
 * Gson model for a response holding a total count and a list of ExpenseModel entries.
 */
package com.torvirel.mymtb.mkahome.myfleet.expense;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Both fields are filled only by Gson; a missing "data" key leaves the list null.
 */
public class ExpenseData {
    @SerializedName("total")
    @Expose
    private long total = 0;
    @SerializedName("data")
    @Expose
    private List<ExpenseModel> data = null;

    public long getTotal() {
        return total;
    }
    public List<ExpenseModel> getData() {
        return data;
    }

}
