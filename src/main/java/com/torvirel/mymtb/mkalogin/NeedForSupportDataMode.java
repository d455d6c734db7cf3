/*
 * Read-only holder for support contact details parsed from JSON: phone numbers and email addresses
 * under the snake_case keys given in @SerializedName. @Expose is on every field, so a Gson built
 * to skip unexposed fields still maps them all. With no setters, values come only from
 * deserialization and stay null when a key is absent.
 */
package com.torvirel.mymtb.mkalogin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NeedForSupportDataMode {
    @Expose
    @SerializedName("toll_free_number")
    private String tollFreeNumber;
    @Expose
    @SerializedName("support_email")
    private String supportEmail;
    /**
     * The mykam-prefixed keys form a second set of contacts alongside the plain toll-free and
     * missed-call numbers.
     */
    @Expose
    @SerializedName("mykam_missed_call_number")
    private String mykamMissedCallNumber;
    @Expose
    @SerializedName("mykam_toll_free_number")
    private String mykamTollFreeNumber;
    @Expose
    @SerializedName("mykam_email_one")
    private String mykamEmailOne;
    @Expose
    @SerializedName("mykam_email_two")
    private String mykamEmailTwo;
    @Expose
    @SerializedName("mahindra_toll_free_number")
    private String mahindraTollFreeNumber;
    @Expose
    @SerializedName("missed_call_number")
    private String missedCallNumber;

    public String getTollFreeNumber() {
        return tollFreeNumber;
    }

    public String getSupportEmail() {
        return supportEmail;
    }

    public String getMykamMissedCallNumber() {
        return mykamMissedCallNumber;
    }

    public String getMykamTollFreeNumber() {
        return mykamTollFreeNumber;
    }

    public String getMykamEmailOne() {
        return mykamEmailOne;
    }

    public String getMykamEmailTwo() {
        return mykamEmailTwo;
    }

    public String getMahindraTollFreeNumber() {
        return mahindraTollFreeNumber;
    }

    public String getMissedCallNumber() {
        return missedCallNumber;
    }
}
