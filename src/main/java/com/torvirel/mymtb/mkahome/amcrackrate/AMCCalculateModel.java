/*
 * Holds a response that Gson reads, matching JSON keys through @SerializedName. It has a
 * vehicleInfo object with descriptive names and an image value, plus a list of AMCData rate rows.
 * Fields are set only by deserialization, and the class exposes getters alone.
 */
package com.torvirel.mymtb.mkahome.amcrackrate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AMCCalculateModel {

    @SerializedName("vehicleInfo")
    @Expose
    private VehicleInfo vehicleInfo;
    @SerializedName("data")
    @Expose
    private List<AMCData> data = null;

//   ---------------- Getter methods --------------------------

    public VehicleInfo getVehicleInfo() {
        return vehicleInfo;
    }

    public List<AMCData> getData() {
        return data;
    }

    /**
     * An inner, non-static class, so an instance belongs to an outer AMCCalculateModel; Gson
     * builds it while reading the outer object.
     */
    public class VehicleInfo {
        @SerializedName("vehicle_models_image")
        @Expose
        private String image;

        @SerializedName("emission_type_name")
        @Expose
        private String emissionTypeName;

        @SerializedName("vehicle_type_name")
        @Expose
        private String vehicleTypeName;

        @SerializedName("vehicle_application_name")
        @Expose
        private String vehicleApplicationName;

        /**
         * vehicleSeriesName is filled from the "vehicle_models_name" key, not from a key with a
         * matching name.
         */
        @SerializedName("vehicle_models_name")
        @Expose
        private String vehicleSeriesName;

        public String getEmissionTypeName() {
            return emissionTypeName;
        }

        public String getImage() {
            return image;
        }

        public String getVehicleTypeName() {
            return vehicleTypeName;
        }

        public String getVehicleApplicationName() {
            return vehicleApplicationName;
        }

        public String getVehicleSeriesName() {
            return vehicleSeriesName;
        }
    }
}
