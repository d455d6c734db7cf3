/*
 * Holds a title and a list of person strings for a reminder; the list starts empty, not null.
 */
package com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager;

import java.util.ArrayList;
import java.util.List;

public class RemindPeopleDataModel {

    private List<String> remindPeople;
    private String title;

    public RemindPeopleDataModel() {
        remindPeople = new ArrayList<>();
    }

    public List<String> getRemindPeople() {
        return remindPeople;
    }

    public void setRemindPeople(List<String> remindPeople) {
        this.remindPeople = remindPeople;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
