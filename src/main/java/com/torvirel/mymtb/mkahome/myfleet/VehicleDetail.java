/*
 * A Gson-mapped record of one vehicle's detail as returned by the server. It holds identifiers,
 * component serial names and numbers, warranty and AMC values, and purchase data. Its nested
 * objects hold the series, vehicle and type through ServiceDetailModel classes. Apart from the two
 * setters for vehicle and sellerName, values come only from deserialization. The nested
 * EmissionType and ManufacturerWarranty classes model JSON sub-objects with their own keys.
 */
package com.torvirel.mymtb.mkahome.myfleet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.ServiceDetailModel;

import java.util.ArrayList;
import java.util.List;

public class VehicleDetail {
    @SerializedName("active")
    @Expose
    private Boolean active;
    /**
     * A primitive long, so it stays 0 when the key is missing or null, and so cannot be told apart
     * from a zero value.
     */
    @SerializedName("amc_expiry_date")
    @Expose
    private long amcExpiryDate;
    @SerializedName("amc_policy")
    @Expose
    private String amcPolicy;
    @SerializedName("amc_status")
    @Expose
    private String amcStatus;
    @SerializedName("battery_name")
    @Expose
    private String batteryName;
    @SerializedName("battery_no")
    @Expose
    private String batteryNo;
    @SerializedName("chassis_no")
    @Expose
    private String chassisNo;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * Read as a nested JSON object, not a plain string. The text itself is inside the EmissionType
     * object.
     */
    @SerializedName("emission_type")
    @Expose
    private EmissionType emissionType;
    @SerializedName("engine_no")
    @Expose
    private String engineNo;
    @SerializedName("fip_name")
    @Expose
    private String fipName;
    @SerializedName("fip_no")
    @Expose
    private String fipNo;
    @SerializedName("gearbox_name")
    @Expose
    private String gearboxName;
    @SerializedName("gearbox_no")
    @Expose
    private String gearboxNo;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("image")
    @Expose
    private String image;

    /**
     * Both warranty bounds are primitive longs, so a missing key leaves 0, the same as for the AMC
     * expiry date.
     */
    @SerializedName("manufacturer_warranty_from")
    @Expose
    private long manufacturerWarrantyFrom;
    @SerializedName("manufacturer_warranty_to")
    @Expose
    private long manufacturerWarrantyTo;
    @SerializedName("mka_id")
    @Expose
    private String mkaId;
    @SerializedName("mka_customer_id")
    @Expose
    private String mkaCustomerID;
    @SerializedName("registration_number")
    @Expose
    private String registrationNumber;
    @SerializedName("purchased_location")
    @Expose
    private String purchasedLocation;
    @SerializedName("purchased_on")
    @Expose
    private String purchasedOn;
    @SerializedName("seller_name")
    @Expose
    private String sellerName;

    @SerializedName("vehicle_id")
    @Expose
    private String vehicleId;

    @SerializedName("vin")
    @Expose
    private String vin;


    @SerializedName("vehicle_application_id")
    @Expose
    private String vehicleApplicationId;

    /**
     * The JSON key "vehicle_models_id" feeds the field named vehicleSeriesId, and
     * getVehicleSeriesId returns it.
     */
    @SerializedName("vehicle_models_id")
    @Expose
    private String vehicleSeriesId;


    @SerializedName("vehicle_models")
    private ServiceDetailModel.VehicleSeries vehicleSeries;

    @SerializedName("vehicle")
    private ServiceDetailModel.Vehicle vehicle;

    /**
     * Starts as an empty list, so a response without "labels" yields an empty list. An explicit
     * JSON null still replaces it with null.
     */
    @SerializedName("labels")
    @Expose
    private List<String> labels = new ArrayList<>();

    @SerializedName("vehicle_type")
    private ServiceDetailModel.VehicleType vehicleType;


    @SerializedName("vehicle_type_id")
    @Expose
    private String vehicleTypeId;

    public EmissionType getEmissionType() {
        return emissionType;
    }

    /**
     * Maps an object with "from" and "to" keys held as strings, unlike the long epoch-style fields
     * on the outer class.
     */
    public class ManufacturerWarranty {

        @SerializedName("from")
        @Expose
        private String from;
        @SerializedName("to")
        @Expose
        private String to;

        public String getFrom() {
            return from;
        }

        public String getTo() {
            return to;
        }
    }

    /**
     * The JSON key inside this object is "emissionType" in camel case, unlike the snake_case keys
     * of the outer record.
     */
    public class EmissionType {
        @SerializedName("emissionType")
        @Expose
        private String emissionType;
        @SerializedName("id")
        @Expose
        private String id;

        public String getId() {
            return id;
        }

        public String getEmissionType() {
            return emissionType;
        }
    }


    public List<String> getLabels() {
        return labels;
    }

    public String getVehicleSeriesId() {
        return vehicleSeriesId;
    }

    public String getVehicleApplicationId() {
        return vehicleApplicationId;
    }

    public String getImage() {
        return image;
    }

    public String getId() {
        return id;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getMkaCustomerID() {
        return mkaCustomerID;
    }

    public String getVin() {
        return vin;
    }

    public String getPurchasedLocation() {
        return purchasedLocation;
    }

    public String getPurchasedOn() {
        return purchasedOn;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public String getChassisNo() {
        return chassisNo;
    }

    public long getManufacturerWarrantyFrom() {
        return manufacturerWarrantyFrom;
    }

    public long getManufacturerWarrantyTo() {
        return manufacturerWarrantyTo;
    }

    public String getAmcPolicy() {
        return amcPolicy;
    }

    public long getAmcExpiryDate() {
        return amcExpiryDate;
    }

    public String getAmcStatus() {
        return amcStatus;
    }

    public String getBatteryName() {
        return batteryName;
    }

    public String getBatteryNo() {
        return batteryNo;
    }

    public String getFipName() {
        return fipName;
    }

    public String getFipNo() {
        return fipNo;
    }

    public String getGearboxName() {
        return gearboxName;
    }

    public String getGearboxNo() {
        return gearboxNo;
    }

    public ServiceDetailModel.VehicleSeries getVehicleSeries() {
        return vehicleSeries;
    }

    public ServiceDetailModel.Vehicle getVehicle() {
        return vehicle;
    }

    /**
     * Lets code outside deserialization replace the nested vehicle object after parsing.
     */
    public void setVehicle(ServiceDetailModel.Vehicle vehicle) {
        this.vehicle = vehicle;
    }


    public ServiceDetailModel.VehicleType getVehicleType() {
        return vehicleType;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

}
