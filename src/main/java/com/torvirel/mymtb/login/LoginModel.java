/*
 * Gson-mapped login payload in which each field is bound to a JSON key by @SerializedName.
 * Renaming a field is harmless, but the annotation string must match the server key. Setters fill
 * request values such as mobile, OTP, MKA id, device details and the notification flag. Getters
 * read back server values such as customer id, redirect target, message and MKA customer data.
 * Some fields have only a setter and some only a getter.
 */
package com.torvirel.mymtb.login;

import com.google.gson.annotations.SerializedName;
import com.torvirel.mymtb.mkalogin.MKACustomerModel;

public class LoginModel {
    /**
     * With Gson's default settings, String fields left null are omitted from the JSON it writes,
     * and keys missing from a response leave them null.
     */
    @SerializedName("customer_id")
    private String customerId;

    @SerializedName("haptik_token")
    private String haptikToken;

    @SerializedName("id")
    private String id;

    @SerializedName("mobile")
    private String mobileNumber;

    @SerializedName("otp")
    private String otp;

    @SerializedName("message")
    private String message;

    @SerializedName("device_type")
    private String deviceType;

    @SerializedName("device_token")
    private String deviceToken;

    @SerializedName("device_model")
    private String deviceModel;

    @SerializedName("device_os")
    private String deviceOS;

    /**
     * Sent under "mka_id"; the setter keeps the name setmMKAId.
     */
    @SerializedName("mka_id")
    private String mMKAId;

    /**
     * Primitive, so it is written even when never set, as false.
     */
    @SerializedName("notification")
    private boolean notification;

    /**
     * Stays 0 when the response has no "redirect_to" key.
     */
    @SerializedName("redirect_to")
    private int redirectTo;

    /**
     * Defaults to false when the response omits "is_mka_customer".
     */
    @SerializedName("is_mka_customer")
    private boolean isMkaCustomer;

    /**
     * Gson parses the nested "mka_customer" object into this model; it stays null when the key is
     * absent.
     */
    @SerializedName("mka_customer")
    private MKACustomerModel mkaCustomerModel;

    @SerializedName("mka_customer_mobile")
    private String mkaCustomerMobileNumber;

    public boolean isMkaCustomer() {
        return isMkaCustomer;
    }



    public void setMkaCustomerMobileNumber(String mkaCustomerMobileNumber) {
        this.mkaCustomerMobileNumber = mkaCustomerMobileNumber;
    }

    public MKACustomerModel getMkaCustomerModel() {
        return mkaCustomerModel;
    }

    public int getRedirectTo() {
        return redirectTo;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setmMKAId(String mMKAId) {
        this.mMKAId = mMKAId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceOS(String deviceOS) {
        this.deviceOS = deviceOS;
    }

    public void setNotification(boolean notification) {
        this.notification = notification;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHaptikToken() {
        return haptikToken;
    }

    public void setHaptikToken(String haptikToken) {
        this.haptikToken = haptikToken;
    }

}
