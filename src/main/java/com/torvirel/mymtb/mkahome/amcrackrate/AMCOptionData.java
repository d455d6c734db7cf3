package com.torvirel.mymtb.mkahome.amcrackrate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of one AMC option: the steps of the two seek bars. Both lists must be non-empty, as
 * the fragment reads their first and last entries.
 */
public class AMCOptionData {

    /**
     * "HR" means the ranges are hours; any other value means kilometres.
     */
    @SerializedName("range_type")
    @Expose
    private String rangeType;
    @SerializedName("ranges")
    @Expose
    private List<Integer> ranges = null;
    @SerializedName("years")
    @Expose
    private List<Integer> years = null;

    public String getRangeType() {
        return rangeType;
    }

    public List<Integer> getRanges() {
        return ranges;
    }

    public List<Integer> getYears() {
        return years;
    }
}
