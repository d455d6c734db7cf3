/*
 * A Gson-mapped reply for the vehicle ledger, holding a message, a count and the list of
 * LedgerModel entries. Every value is boxed or a reference, so each one is null when its key is
 * absent.
 */
package com.torvirel.mymtb.mkahome.myfleet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleLedgerDataModel {
    /**
     * Filled only from the key spelled exactly as written here.
     */
    @SerializedName("messsge")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }

    /**
     * Reported by the server separately from data, so it need not equal ledgerData's size.
     */
    @SerializedName("count")
    @Expose
    private Integer ledgerCount;

    /**
     * Stays null, not empty, when the reply has no "data" key.
     */
    @SerializedName("data")
    @Expose
    private List<LedgerModel> ledgerData = null;


    public Integer getLedgerCount() {
        return ledgerCount;
    }

    public void setLedgerCount(Integer ledgerCount) {
        this.ledgerCount = ledgerCount;
    }

    public List<LedgerModel> getLedgerData() {
        return ledgerData;
    }

    public void setLedgerData(List<LedgerModel> ledgerData) {
        this.ledgerData = ledgerData;
    }
}
