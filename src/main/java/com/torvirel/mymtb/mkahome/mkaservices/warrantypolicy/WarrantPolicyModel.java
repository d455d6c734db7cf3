/*
 * Gson maps each warranty policy JSON object onto these fields by their serialized keys, and
 * callers read them through getters only. The nested vehicle_models object becomes a VehicleSeries
 * holding the vehicle details. Any key absent from the JSON leaves its field null.
 */
package com.torvirel.mymtb.mkahome.mkaservices.warrantypolicy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WarrantPolicyModel {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("file")
    private String file;

    /**
     * WarrantyPeriodFragment appends this file name to a storage base address to open the policy
     * document.
     */
    public String getFile() {
        return file;
    }

    @SerializedName("what_is_covered")
    @Expose
    private String whatIsCovered;
    @SerializedName("vehicle_type_id")
    @Expose
    private String vehicleTypeId;
    @SerializedName("warranty_period")
    @Expose
    private String warrantyPeriod;
    @SerializedName("what_is_not_covered")
    @Expose
    private String whatIsNotCovered;
    @SerializedName("owner_responsibility")
    @Expose
    private String ownerResponsibility;
    /**
     * vehicle_models is read as a single object, not a list; the fragment dereferences it without
     * a null check whenever the selected option is not "all".
     */
    @SerializedName("vehicle_models")
    @Expose
    private VehicleSeries vehicleSeries;

    public VehicleSeries getVehicleSeries() {
        return vehicleSeries;
    }

    public String getId() {
        return id;
    }

    public String getWarrantyPeriod() {
        return warrantyPeriod;
    }

    public String getWhatIsCovered() {
        return whatIsCovered;
    }

    public String getWhatIsNotCovered() {
        return whatIsNotCovered;
    }

    public String getOwnerResponsibility() {
        return ownerResponsibility;
    }

    /**
     * Fills the fragment's vehicle panel: the image for the banner, plus the type, series and
     * emission names for the text fields.
     */
    public class VehicleSeries {
        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("image")
        @Expose
        private String image;

        @SerializedName("vehicle_type_name")
        @Expose
        private String vehicleTypeName;

        @SerializedName("emission_type_name")
        @Expose
        private String emissionTypeName;

        public String getEmissionTypeName() {
            return emissionTypeName;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getVehicleTypeName() {
            return vehicleTypeName;
        }
    }
}
