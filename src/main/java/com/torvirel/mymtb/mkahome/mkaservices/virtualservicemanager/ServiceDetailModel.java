/*
 * Gson model of one scheduled service's details, with nested classes for the vehicle, its model
 * series and its type. JSON keys map to fields through @SerializedName, and several fields carry
 * names unlike their keys. @Expose marks only some fields and matters only if the Gson instance is
 * built to exclude unmarked fields; then invoice, dealerId, vehicle, vehicle_models, vehicle_type
 * and message are skipped. The vehicle ids, dealer id and nested objects have setters, while
 * invoice, service id, status and message are read-only.
 */
package com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceDetailModel {

    @SerializedName("invoice")
    private String invoice;
    /**
     * Read back through getId, not through a getter of its own name.
     */
    @Expose
    @SerializedName("id")
    private String serviceId;
    @SerializedName("dealerId")
    private String dealerId;

    @Expose
    @SerializedName("appointment_id")
    private String appointmentId;

    @Expose
    @SerializedName("vehicle_id")
    private String serviceVehicleId;
    /**
     * Holds the vehicle_models_id key, while the matching nested object is vehicleSeries.
     */
    @Expose
    @SerializedName("vehicle_models_id")
    private String serviceVehicleSeriesId;
    @Expose
    @SerializedName("vehicle_type_id")
    private String serviceVehicleTypeId;

    /**
     * Null when the key is absent, and getRemindPeoples hands out this same list rather than a
     * copy.
     */
    @Expose
    @SerializedName("remind_peoples")
    private List<String> remindPeoples;

    @Expose
    @SerializedName("notes")
    private String notes;

    /**
     * A primitive, so Gson leaves it 0 when the key is missing or null.
     */
    @Expose
    @SerializedName("scheduled_date")
    private long scheduledDate;

    @Expose
    @SerializedName("dealer_info")
    private DealerInformation dealerInfo;

    @SerializedName("vehicle")
    private Vehicle vehicle;

    @SerializedName("vehicle_models")
    private VehicleSeries vehicleSeries;

    @SerializedName("vehicle_type")
    private VehicleType vehicleType;

    @Expose
    @SerializedName("service_status")
    private String serviceStatus;

    @SerializedName("message")
    private String message;

    public String getInvoice() {
        return invoice;
    }

    public String getId() {
        return serviceId;
    }

    public DealerInformation getDealerInfo() {
        return dealerInfo;
    }

    public void setDealerInfo(DealerInformation dealerInfo) {
        this.dealerInfo = dealerInfo;
    }

    public long getScheduledDate() {
        return scheduledDate;
    }

    public void setScheduledDate(long scheduledDate) {
        this.scheduledDate = scheduledDate;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getServiceStatus() {
        return serviceStatus;
    }

    public List<String> getRemindPeoples() {
        return remindPeoples;
    }

    public void setRemindPeoples(List<String> remindPeoples) {
        this.remindPeoples = remindPeoples;
    }

    public void setServiceVehicleTypeId(String serviceVehicleTypeId) {
        this.serviceVehicleTypeId = serviceVehicleTypeId;
    }

    public void setServiceVehicleSeriesId(String serviceVehicleSeriesId) {
        this.serviceVehicleSeriesId = serviceVehicleSeriesId;
    }

    public void setServiceVehicleId(String serviceVehicleId) {
        this.serviceVehicleId = serviceVehicleId;
    }

    public VehicleType getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(VehicleType vehicleType) {
        this.vehicleType = vehicleType;
    }

    public VehicleSeries getVehicleSeries() {
        return vehicleSeries;
    }

    public void setVehicleSeries(VehicleSeries vehicleSeries) {
        this.vehicleSeries = vehicleSeries;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Vehicle entry, where getRegNo returns the registration_number value.
     */
    public class Vehicle {
        @SerializedName("registration_number")
        private String regNo;
        @SerializedName("id")
        private String id;

        public String getId() {
            return id;
        }

        public String getRegNo() {
            return regNo;
        }
    }

   /**
    * Type entry, where type is read from the vehicleType key and AMCOptionsId from amc_options_id.
    */
   public class VehicleType {
        
        @SerializedName("amc_options_id")
        private String AMCOptionsId;
        @SerializedName("vehicleType")
        private String type;
        @SerializedName("id")
        private String id;

        public String getAMCOptionsId() {
            return AMCOptionsId;
        }

        public String getType() {
            return type;
        }

        public String getId() {
            return id;
        }
    }
    

   /**
    * Model series entry, where series is read from the vehicleModels key.
    */
   public class VehicleSeries{
        @SerializedName("image")
        private String image;

        public String getImage() {
            return image;
        }

        public String getId() {
            return id;
        }

        public String getSeries() {
            return series;
        }

        @SerializedName("id")
        private String id;
        @SerializedName("vehicleModels")
        private String series;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }
}
