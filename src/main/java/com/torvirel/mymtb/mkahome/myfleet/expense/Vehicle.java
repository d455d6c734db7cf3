package com.torvirel.mymtb.mkahome.myfleet.expense;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The vehicle an expense belongs to, as stored with the expense. The registration number is kept
 * encrypted.
 */
public class Vehicle {

    /**
     * Holds the MKA customer id of the vehicle's owner.
     */
    @SerializedName("mka_id")
    @Expose
    private String mkaId;
    @SerializedName("registration_number")
    @Expose
    private String registrationNumber;
    @SerializedName("vehicle_id")
    @Expose
    private String vehicleId;
    @SerializedName("vin")
    @Expose
    private String vin;

    public void setMkaId(String mkaId) {
        this.mkaId = mkaId;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
