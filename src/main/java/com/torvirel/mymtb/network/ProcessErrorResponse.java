package com.torvirel.mymtb.network;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.UdaanApp;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Turns the error body of a failed call into the message shown to the user.
 */
public class ProcessErrorResponse {

    /**
     * Reads {"error":{"message":...}} (LoopBack style) or {"message":...}. A null body, a body that
     * is not JSON, or one without a message gives the general "something went wrong" text. The body
     * is consumed.
     */
    public String processError(ResponseBody errorBody) {
        if (errorBody != null) {
            try {
                JsonElement element = JsonParser.parseString(errorBody.string());
                if (element.isJsonObject()) {
                    JsonObject body = element.getAsJsonObject();
                    if (body.has("error") && body.get("error").isJsonObject()) {
                        body = body.getAsJsonObject("error");
                    }
                    if (body.has("message") && body.get("message").isJsonPrimitive()) {
                        return body.get("message").getAsString();
                    }
                }
            } catch (IOException | RuntimeException e) {
                // Not readable as JSON: the general message below is used.
            }
        }
        return getGeneralMessage();
    }

    private String getGeneralMessage() {
        if (UdaanApp.getUdaanAppInstance() != null) {
            return UdaanApp.getUdaanAppInstance().getString(R.string.something_went_wrong);
        }
        return "Something went wrong. Please try again.";
    }
}
