/*
 * Holds one response of the notification list request: the "data" array of notifications and a
 * "count" field.
 */
package com.torvirel.mymtb.mkahome;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationModel {

    @SerializedName("data")
    private List<NotificationDataModel> dataModel;

    @SerializedName("count")
    private int count;

    public List<NotificationDataModel> getDataModel() {
        return dataModel;
    }

    public int getCount() {
        return count;
    }
}
