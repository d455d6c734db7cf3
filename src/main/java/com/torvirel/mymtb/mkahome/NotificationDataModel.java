/*
 * Holds one notification as mapped by Gson from server JSON, with read-only getters. It is
 * Serializable so it can be passed in a Bundle to NotificationBroadCastFragment.
 */
package com.torvirel.mymtb.mkahome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationDataModel implements Serializable {

    /**
     * Image path that NotificationBroadCastFragment appends to the media host URL; null or empty
     * hides the image.
     */
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("mka_customer_id")
    @Expose
    private String mkaCustomerId;
    /**
     * Passed with the type to the list click listener.
     */
    @SerializedName("type_id")
    @Expose
    private String typeId;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * NotificationAdapter compares this value with string resources to pick the row icon; a null
     * or unmatched value clears the icon.
     */
    @SerializedName("type")
    @Expose
    private String notificationType;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * NotificationAdapter treats this as epoch milliseconds for the relative time text.
     */
    @SerializedName("created_at")
    @Expose
    private long createdAt;
    /**
     * HTML body that NotificationBroadCastFragment wraps in a page for its WebView; null or empty
     * hides the WebView.
     */
    @Expose
    @SerializedName("long_description")    private String longDescription;
    @Expose
    @SerializedName("updated_at")
    private long updatedAt;

    public String getLongDescription() {
        return longDescription;
    }

    public String getImage() {
        return image;
    }

    public String getId() {
        return id;
    }

    public String getMkaCustomerId() {
        return mkaCustomerId;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTitle() {
        return title;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public String getDescription() {
        return description;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }
}
