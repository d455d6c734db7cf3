package com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One dealer of the dealer list. The same object is sent back inside a service request as
 * dealer_info. The keys are those the dealer filter uses.
 */
public class DealerInformation {

    @SerializedName("dealerId")
    @Expose
    private String dealerId;
    @SerializedName("dealerName")
    @Expose
    private String dealerName;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("location")
    @Expose
    private String location;
    /**
     * Encrypted. An encrypted "- -" stands for a dealer without a number.
     */
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    /**
     * "AS" marks an authorised service dealer.
     */
    @SerializedName("dealerCategory")
    @Expose
    private String dealerCategory;

    public String getDealerId() {
        return dealerId;
    }

    public String getDealerName() {
        return dealerName;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getLocation() {
        return location;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    /**
     * Writes the same field getMobileNumber reads.
     */
    public void setMobile(String mobile) {
        this.mobileNumber = mobile;
    }

    public String getDealerCategory() {
        return dealerCategory;
    }
}
