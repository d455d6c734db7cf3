package com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of one page of services: the total count plus the "data" array.
 */
public class VirtualServiceManagerList {

    @SerializedName("count")
    @Expose
    private int count;
    @SerializedName("data")
    @Expose
    private List<VirtualServiceManagerDataModel> data = null;

    public int getCount() {
        return count;
    }

    public List<VirtualServiceManagerDataModel> getData() {
        return data;
    }
}
