package com.torvirel.mymtb.mkahome.myfleet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Used both as the fleet list reply (count, data) and as the request body that adds a
 * registration number to a vehicle (type, registration_number).
 */
public class VehicleListModel {

    @SerializedName("count")
    @Expose
    private int count;
    @SerializedName("data")
    @Expose
    private List<VehicleListData> data = null;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Sent encrypted.
     */
    @SerializedName("registration_number")
    @Expose
    private String regNo;

    public int getCount() {
        return count;
    }

    public List<VehicleListData> getData() {
        return data;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }
}
