/*
 * A holder for terms-and-conditions and privacy-policy strings. It has no setters, so Gson fills
 * it from the annotated JSON keys.
 */
package com.torvirel.mymtb;

import com.google.gson.annotations.SerializedName;

public class CmsModel {


    @SerializedName("terms_and_conditions")
    private String termsAndCondition;

    @SerializedName("privacy_policy")
    private String privacyPolicy;

    public String getTermsAndCondition() {
        return termsAndCondition;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }
}
