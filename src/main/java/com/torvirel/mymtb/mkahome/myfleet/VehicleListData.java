package com.torvirel.mymtb.mkahome.myfleet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One vehicle of the fleet list. Registration number and VIN arrive encrypted. image must not be
 * null: the list falls back to vehicleModelsImage only when it is empty.
 */
public class VehicleListData implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("registration_number")
    @Expose
    private String registrationNumber;
    @SerializedName("vehicle_type_name")
    @Expose
    private String vehicleTypeName;
    /**
     * Filled from "vehicle_models_name", the key the list filter searches on.
     */
    @SerializedName("vehicle_models_name")
    @Expose
    private String vehicleSeriesName;
    /**
     * The plain emission type name, not the nested object VehicleDetail has.
     */
    @SerializedName("emission_type_name")
    @Expose
    private String emissionType;
    @SerializedName("vin")
    @Expose
    private String vin;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("vehicle_models_image")
    @Expose
    private String vehicleModelsImage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public String getVehicleSeriesName() {
        return vehicleSeriesName;
    }

    public String getEmissionType() {
        return emissionType;
    }

    public String getVin() {
        return vin;
    }

    public String getImage() {
        return image;
    }

    public String getVehicleModelsImage() {
        return vehicleModelsImage;
    }
}
