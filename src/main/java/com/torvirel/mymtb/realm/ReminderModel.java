/*
 * Realm entity for one reminder, keyed by id. It holds a title, description and reminder time,
 * three event ids, four boolean timing flags, and regNo and mkaId strings. ReminderTable copies
 * every field from a caller's instance onto a stored row. Callers can build unmanaged instances
 * with the default constructor and pass them in.
 */
package com.torvirel.mymtb.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ReminderModel extends RealmObject {
    /**
     * ReminderTable finds rows with the string "id", so renaming this field breaks those lookups.
     * The primary key makes insertOrUpdate replace an existing row with the same id rather than
     * add a second one.
     */
    @PrimaryKey
    private long id;
    private String title;
    private String description;
    private long reminderTime;
    /**
     * Together with thirtyDayEventId and fortyDayEventId, this is a plain long that is stored as
     * given; nothing here checks it or links it to another record.
     */
    private long eventId;
    private long thirtyDayEventId;
    private long fortyDayEventId;
    private String regNo;
    private String mkaId;
    /**
     * This flag and the three after it are independent booleans, and any combination may be
     * stored.
     */
    private boolean oneHour;
    private boolean oneDay;
    private boolean thirtyDays;
    private boolean fortyFiveDays;

    public long getThirtyDayEventId() {
        return thirtyDayEventId;
    }

    public void setThirtyDayEventId(long thirtyDayEventId) {
        this.thirtyDayEventId = thirtyDayEventId;
    }

    public long getFortyDayEventId() {
        return fortyDayEventId;
    }

    public void setFortyDayEventId(long fortyDayEventId) {
        this.fortyDayEventId = fortyDayEventId;
    }

    public boolean isOneHour() {
        return oneHour;
    }

    public void setOneHour(boolean oneHour) {
        this.oneHour = oneHour;
    }

    public boolean isOneDay() {
        return oneDay;
    }

    public void setOneDay(boolean oneDay) {
        this.oneDay = oneDay;
    }

    public boolean isThirtyDays() {
        return thirtyDays;
    }

    public void setThirtyDays(boolean thirtyDays) {
        this.thirtyDays = thirtyDays;
    }

    public boolean isFortyFiveDays() {
        return fortyFiveDays;
    }

    public void setFortyFiveDays(boolean fortyFiveDays) {
        this.fortyFiveDays = fortyFiveDays;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getReminderTime() {
        return reminderTime;
    }

    public void setReminderTime(long reminderTime) {
        this.reminderTime = reminderTime;
    }

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public String getRegNo() {
        return regNo;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public String getMkaId() {
        return mkaId;
    }

    public void setMkaId(String mkaId) {
        this.mkaId = mkaId;
    }
}
