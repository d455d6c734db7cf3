package com.torvirel.mymtb.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of one list of vehicle types, vehicle models (series), applications or emission
 * types: the total count plus the "data" array.
 */
public class VehicleTypeModel {

    /**
     * Null when the reply has no "count"; WarrantyPolicyAdapter then counts the data items.
     */
    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("data")
    @Expose
    private List<VehicleData> data = null;

    public Integer getCount() {
        return count;
    }

    public List<VehicleData> getData() {
        return data;
    }

    /**
     * One item. image is a path relative to the asset host. amc_options_id is set on vehicle types
     * only.
     */
    public static class VehicleData {
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("image")
        @Expose
        private String image;
        @SerializedName("amc_options_id")
        @Expose
        private String amcOptionId;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getAmcOptionId() {
            return amcOptionId;
        }
    }
}
