package com.torvirel.mymtb.mkahome.myfleet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the people-to-remind list ({count, data, message}) and of the add, edit and delete
 * replies, which are read for their message.
 */
public class RemindPeopleModel {

    @SerializedName("count")
    @Expose
    private int count;
    @SerializedName("data")
    @Expose
    private List<RemindPeople> data = null;
    @SerializedName("message")
    @Expose
    private String message;

    public int getCount() {
        return count;
    }

    public List<RemindPeople> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
