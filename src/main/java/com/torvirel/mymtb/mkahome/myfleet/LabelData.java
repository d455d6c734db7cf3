package com.torvirel.mymtb.mkahome.myfleet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One label of the customer, and the body that creates or renames one.
 */
public class LabelData {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Set only when a label is edited.
     */
    @SerializedName("mka_customer_id")
    @Expose
    private String mkaCustomerId;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMkaCustomerId(String mkaCustomerId) {
        this.mkaCustomerId = mkaCustomerId;
    }
}
