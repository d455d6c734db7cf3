/*
 * Carries master-PIN settings in both directions. SetMasterPinViewModel fills the PIN, module list
 * and active flag before sending it. SetMasterPinFragment reads those fields, plus the message and
 * notification count, from replies. Gson maps each field to the snake_case JSON key named in its
 * annotation.
 */
package com.torvirel.mymtb;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MasterPinModel {
    @SerializedName("notification_count")
    private String notificationCount;
    @SerializedName("message")
    private String responseMessage;

    public Boolean getIsMasterPinActive() {
        return isMasterPinActive;
    }

    public void setIsMasterPinActive(Boolean isMasterPinActive) {
        this.isMasterPinActive = isMasterPinActive;
    }

    @Expose
    @SerializedName("is_master_pin_active")
    private Boolean isMasterPinActive;

    public String getMasterPin() {
        return masterPin;
    }

    public void setMasterPin(String masterPin) {
        this.masterPin = masterPin;
    }

    @Expose
    @SerializedName("master_pin")
    private String masterPin;

    public List<String> getModules() {
        return modules;
    }

    public void setModules(List<String> modules) {
        this.modules = modules;
    }

    /**
     * Stays null until it is set or deserialized; SetMasterPinFragment checks for null and for an
     * empty list before using it.
     */
    @Expose
    @SerializedName("modules")
    private List<String> modules = null;

    public String getResponseMessage() {
        return responseMessage;
    }
    public String getNotificationCount() {
        return notificationCount;
    }

}
