package com.torvirel.mymtb.mkahome.myfleet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A person to be notified about ledgers and services. Also the body of the add and edit calls.
 * Email and mobile number travel encrypted.
 */
public class RemindPeople implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Left null, and so not sent, when no email is given.
     */
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mobile_number")
    @Expose
    private String mobileNumber;
    @SerializedName("country_code")
    @Expose
    private String countryCode;
    /**
     * The ledger titles (or "Others") this person is reminded about.
     */
    @SerializedName("category")
    @Expose
    private List<String> category = null;
    @SerializedName("email_notify")
    @Expose
    private boolean emailNotify;
    @SerializedName("mobile_notify")
    @Expose
    private boolean mobileNotify;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public List<String> getCategory() {
        return category;
    }

    public void setCategory(List<String> category) {
        this.category = category;
    }

    public boolean getEmailNotify() {
        return emailNotify;
    }

    public void setEmailNotify(boolean emailNotify) {
        this.emailNotify = emailNotify;
    }

    public boolean getMobileNotify() {
        return mobileNotify;
    }

    public void setMobileNotify(boolean mobileNotify) {
        this.mobileNotify = mobileNotify;
    }
}
