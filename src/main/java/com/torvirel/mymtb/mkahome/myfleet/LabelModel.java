/*
 * Gson-mapped label payload used in both directions. Responses fill data with label records plus a
 * message. Requests set labels to the selected ids and set a type. data starts as null, while
 * labels defaults to an empty list.
 */
package com.torvirel.mymtb.mkahome.myfleet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LabelModel {
    @SerializedName("data")
    @Expose
    private List<LabelData> data = null;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("labels")
    @Expose
    private List<String> labels = new ArrayList<>();

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public String getMessage() {
        return message;
    }

    public List<LabelData> getData() {
        return data;
    }

    public void setType(String type) {
        this.type = type;
    }
}
