/*
 * Gson model of a dealer list response: the "count" value and the "data" array as
 * DealerInformation items, null when "data" is absent.
 */
package com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DealerData{
    @SerializedName("count")
    @Expose
    private int count;
    @SerializedName("data")
    @Expose
    private List<DealerInformation> dealerInformation = null;

    public int getCount() {
        return count;
    }

    public List<DealerInformation> getDealerInformation() {
        return dealerInformation;
    }
}
