/*
 * Wrapper for a JSON object whose "data" key holds the support contact details; getData returns
 * null when that key is missing.
 */
package com.torvirel.mymtb.mkalogin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NeedForSupportModel {
    @Expose
    @SerializedName("data")
    private NeedForSupportDataMode data;

    public NeedForSupportDataMode getData() {
        return data;
    }

    public void setData(NeedForSupportDataMode data) {
        this.data = data;
    }
}
