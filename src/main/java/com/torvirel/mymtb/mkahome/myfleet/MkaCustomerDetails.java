/*
 * Gson model of a customer lookup reply: "count" is kept as a string, and the "data" array maps to
 * CustomerData items whose only field read is the id. customerData stays an empty list when the
 * reply omits "data".
 */
package com.torvirel.mymtb.mkahome.myfleet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MkaCustomerDetails {
    @SerializedName("count")
    @Expose
    private String count;
    @SerializedName("data")
    @Expose
    private List<CustomerData> customerData = new ArrayList<>();

    public String getCount() {
        return count;
    }

    public List<CustomerData> getCustomerData() {
        return customerData;
    }

    public class CustomerData {

        @SerializedName("id")
        @Expose
        private String id;

        public String getId() {
            return id;
        }

    }
}
