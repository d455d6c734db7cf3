package com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the scheduled or completed service list. The registration number arrives encrypted;
 * the scheduled date is in epoch milliseconds.
 */
public class VirtualServiceManagerDataModel {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("service_status")
    @Expose
    private String serviceStatus;
    @SerializedName("registration_number")
    @Expose
    private String registrationNumber;
    @SerializedName("scheduled_date")
    @Expose
    private long scheduledDate;

    public String getId() {
        return id;
    }

    public String getServiceStatus() {
        return serviceStatus;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public long getScheduledDate() {
        return scheduledDate;
    }
}
