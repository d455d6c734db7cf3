/*
 * One rate row in AMCCalculateModel's data list, filled by Gson from snake_case JSON keys and read
 * through getters. Every value is kept as a String except amcKmYearRange, which is a long. Keys
 * missing from the JSON leave String fields null and amcKmYearRange at 0.
 */
package com.torvirel.mymtb.mkahome.amcrackrate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AMCData {
    /**
     * applicationName carries the "vehicle_application_name" value, the same key VehicleInfo maps
     * to vehicleApplicationName.
     */
    @SerializedName("vehicle_application_name")
    @Expose
    private String applicationName;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("amc_id")
    @Expose
    private String amcId;
    @SerializedName("vehicle_type_id")
    @Expose
    private String vehicleTypeId;
    @SerializedName("vehicle_application_id")
    @Expose
    private String vehicleApplicationId;
    @SerializedName("amc_km_year_range")
    @Expose
    private long amcKmYearRange;
    @SerializedName("amc_year")
    @Expose
    private String amcYear;
    /**
     * ratePerKm and amount stay strings, so any arithmetic on them needs parsing first, and a null
     * or non-numeric value would fail there.
     */
    @SerializedName("rate_per_km")
    @Expose
    private String ratePerKm;
    @SerializedName("amount")
    @Expose
    private String amount;

    //--------------------------Getter methods-----------------------------

    public String getApplicationName() {
        return applicationName;
    }

    public String getId() {
        return id;
    }

    public String getAmcId() {
        return amcId;
    }

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public String getVehicleApplicationId() {
        return vehicleApplicationId;
    }

    public long getAmcKmYearRange() {
        return amcKmYearRange;
    }

    public String getAmcYear() {
        return amcYear;
    }

    public String getRatePerKm() {
        return ratePerKm;
    }

    public String getAmount() {
        return amount;
    }
}
