/*
 * Gson model holding a plain list of strings under data; getData returns null when that key is
 * absent.
 */
package com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StateCityList {
    @SerializedName("data")
    @Expose
    private List<String> data = null;

    public List<String> getData() {
        return data;
    }
}
