package com.torvirel.mymtb.network;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the DMS token reply. Only the access token is read; it is stored as
 * "dms_auth_token".
 */
public class AuthModel {

    @SerializedName("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
