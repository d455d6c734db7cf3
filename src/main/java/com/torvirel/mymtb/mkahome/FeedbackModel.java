package com.torvirel.mymtb.mkahome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body of the feedback call (type, description, image, mobile) and reply of both the
 * feedback and the image upload call. The upload reply holds the stored image under "image_data".
 */
public class FeedbackModel {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * The uploaded image as returned in image_data, or null when no image was picked.
     */
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Sent encrypted.
     */
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("image_data")
    @Expose
    private ImageData imageData;

    public void setType(String type) {
        this.type = type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMessage() {
        return message;
    }

    public ImageData getImageData() {
        return imageData;
    }

    /**
     * The stored image of an upload.
     */
    public static class ImageData {
        @SerializedName("image")
        @Expose
        private String image;

        public String getImage() {
            return image;
        }
    }
}
