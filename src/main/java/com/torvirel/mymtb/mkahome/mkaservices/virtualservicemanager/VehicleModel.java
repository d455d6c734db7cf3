/*
 * Gson wrapper for a vehicle list call: the vehicles sit under data and stay null if that key is
 * absent.
 */
package com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Modal class for Vehicle Call.
 */
public class VehicleModel {
    @SerializedName("data")
    private List<VehicleDataModel> data;

    public List<VehicleDataModel> getData() {
        return data;
    }

    public void setData(List<VehicleDataModel> data) {
        this.data = data;
    }
}
