/*
 * Holds customer fields that Gson maps to and from JSON keys through @SerializedName, so a Java
 * field can be renamed freely but its annotation string must match the key exactly. Fields coming
 * back in replies (tokens, message, id, name, tier, contact, image URL) have getters. The PIN,
 * OTP, mobile and ID fields have only setters, so code fills them in and they are read back only
 * through serialization. The sign-up fragment in this package reads name, primary contact and tier
 * from the instance nested inside a LoginModel reply.
 */
package com.torvirel.mymtb.mkalogin;

import com.google.gson.annotations.SerializedName;

public class MKACustomerModel {

    @SerializedName("token")
    private String token;

    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("customer_pin")
    private String customerPin;

    @SerializedName("haptik_token")
    private String haptikToken;

    @SerializedName("mka_id")
    private String mkaId;

    @SerializedName("current_pin")
    private String currentPin;

    @SerializedName("new_pin")
    private String newPin;

    @SerializedName("confirm_pin")
    private String confirmPin;

    @SerializedName("message")
    private String message;

    /**
     * The Java name differs from the key: Gson reads and writes this field as "customer_mobile".
     */
    @SerializedName("customer_mobile")
    private String loggedMobile;

    @SerializedName("mka_customer_mobile")
    private String mkaCustomerMobile;

    @SerializedName("otp_requested_mobile")
    private String otpRequestedMobile;

    /**
     * Serialized under the plain key "otp", not under a name with the mka prefix.
     */
    @SerializedName("otp")
    private String mkaOtp;

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    /**
     * Arrives in encrypted form. Callers pass it through CommonUtils.getDecrypteddData before
     * storing it in preferences.
     */
    @SerializedName("primary_contact")
    private String primaryContact;

    /**
     * Passed unchanged as the "customerType" extra to the quick-PIN screen when a login reply
     * redirects there.
     */
    @SerializedName("delight_tier")
    private String delightTier;

    public String getId() {
        return id;
    }

    /**
     * Place and city are the only reply fields with both getters and setters, so code can change
     * them after parsing.
     */
    @SerializedName("place")
    private String place;

    @SerializedName("city")
    private String city;

    @SerializedName("image_base_url")
    private String imageBaseURL;

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getToken() {
        return token;
    }

    public void setMkaId(String mkaId) {
        this.mkaId = mkaId;
    }

    public void setCustomerPin(String customerPin) {
        this.customerPin = customerPin;
    }

    public void setConfirmPin(String confirmPin) {
        this.confirmPin = confirmPin;
    }

    public void setLoggedMobile(String loggedMobile) {
        this.loggedMobile = loggedMobile;
    }

    public void setMkaCustomerMobile(String mkaCustomerMobile) {
        this.mkaCustomerMobile = mkaCustomerMobile;
    }

    public void setMkaOtp(String mkaOtp) {
        this.mkaOtp = mkaOtp;
    }

    public String getName() {
        return name;
    }

    public String getPrimaryContact() {
        return primaryContact;
    }

    public String getDelightTier() {
        return delightTier;
    }

    public void setCurrentPin(String currentPin) {
        this.currentPin = currentPin;
    }

    public void setNewPin(String newPin) {
        this.newPin = newPin;
    }

    public String getMessage() {
        return message;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getHaptikToken() {
        return haptikToken;
    }

    public String getImageBaseURL() {
        return imageBaseURL;
    }

    public void setImageBaseURL(String imageBaseURL) {
        this.imageBaseURL = imageBaseURL;
    }
}
