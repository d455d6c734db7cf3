package com.torvirel.mymtb.industrybeats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of one page of industry news ({count, data}). The same class is the body of the view
 * count call, which sends industry_beats_id and customer_id.
 */
public class IndustrialBeatsModel {

    @SerializedName("count")
    @Expose
    private int count;
    @SerializedName("data")
    @Expose
    private List<Data> data = null;
    @SerializedName("industry_beats_id")
    @Expose
    private String industryBeatsId;
    @SerializedName("customer_id")
    @Expose
    private String customerId;

    public int getCount() {
        return count;
    }

    public List<Data> getData() {
        return data;
    }

    public void setIndustryBeatsId(String industryBeatsId) {
        this.industryBeatsId = industryBeatsId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * One news item. image and document are paths relative to the asset host; createdAt is in epoch
     * milliseconds.
     */
    public static class Data {
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("image")
        @Expose
        private String image;
        @SerializedName("document")
        @Expose
        private String document;
        @SerializedName("views")
        @Expose
        private int views;
        @SerializedName("created_at")
        @Expose
        private long createdAt;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }

        public String getDocument() {
            return document;
        }

        public int getViews() {
            return views;
        }

        public long getCreatedAt() {
            return createdAt;
        }
    }
}
