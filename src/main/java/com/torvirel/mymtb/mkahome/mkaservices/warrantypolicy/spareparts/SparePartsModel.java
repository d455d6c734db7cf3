/*
 * Gson model of a spare-parts reply: the server's total count plus one page of rows, each with an
 * id, aggregate, manufacturer and warranty terms. The fragment uses the count as its paging limit
 * and hands the rows to the adapter.
 */
package com.torvirel.mymtb.mkahome.mkaservices.warrantypolicy.spareparts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SparePartsModel {
    /**
     * Unboxed into an int by the fragment's pageSize field when a reply has rows.
     */
    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("data")
    @Expose
    private List<SparePartsData> sparePartsData = null;

    public List<SparePartsData> getSparePartsData() {
        return sparePartsData;
    }

    public Integer getCount() {
        return count;
    }

    /**
     * Maps the JSON keys "id", "aggregate", "manufacturer" and "warranty_terms" onto its fields.
     */
    public class SparePartsData {
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("aggregate")
        @Expose
        private String aggregate;
        @SerializedName("manufacturer")
        @Expose
        private String manufacturer;
        @SerializedName("warranty_terms")
        @Expose
        private String warrantyTerms;

        public String getId() {
            return id;
        }

        public String getAggregate() {
            return aggregate;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public String getWarrantyTerms() {
            return warrantyTerms;
        }
    }
}
