/*
 * Gson model of one vehicle: id, type, model series and registration number.
 */
package com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager;

import com.google.gson.annotations.SerializedName;

/**
 * Modal class for VSM list call.
 */
public class VehicleDataModel {
    @SerializedName("id")
    private String id;
    @SerializedName("vehicleType")
    private String vehicleType;
    @SerializedName("registration_number")
    private String registrationNumber;
    /**
     * The series name comes from the vehicleModels key.
     */
    @SerializedName("vehicleModels")
    private String vehicleSeries;

    public String getVehicleType() {
        return vehicleType;
    }

    public String getId() {
        return id;
    }

    public String getVehicleSeries() {
        return vehicleSeries;
    }

    /**
     * Returns the registration number read from registration_number, not a vehicle object.
     */
    public String getVehicle() {
        return registrationNumber;
    }
}
