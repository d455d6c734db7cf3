/*
 * Wraps the default Realm in upsert-by-id and delete-by-id operations for ReminderModel. Each call
 * runs in its own synchronous transaction on the Realm instance opened in the constructor.
 */
package com.torvirel.mymtb.realm;

import android.content.Context;

import io.realm.Realm;

public class ReminderTable {
    private Realm realm;

    public ReminderTable(Context context) {
        Realm.init(context);
        // This opens whatever configuration is the default at this point, such as the one
        // RealmDB.setUpRealm installs. The instance is tied to the creating thread, so call this
        // object's methods on that thread.
        realm = Realm.getDefaultInstance();
    }

    /**
     * If no row has the given id, a new unmanaged object is created with that id. Otherwise the
     * stored row is edited in place. Either way every field is overwritten from the argument, so a
     * null title or description replaces the stored value. If the lambda throws,
     * executeTransaction cancels the write.
     */
    public void writeReminder(ReminderModel reminderModel) {
        realm.executeTransaction(realm -> {
            ReminderModel reminder = realm.where(ReminderModel.class)
                    .equalTo("id", reminderModel.getId()).findFirst();
            if (reminder == null) {
                reminder = new ReminderModel();
                reminder.setId(reminderModel.getId());
            }
            reminder.setMkaId(reminderModel.getMkaId());
            reminder.setDescription(reminderModel.getDescription());
            reminder.setReminderTime(reminderModel.getReminderTime());
            reminder.setTitle(reminderModel.getTitle());
            reminder.setEventId(reminderModel.getEventId());
            reminder.setThirtyDayEventId(reminderModel.getThirtyDayEventId());
            reminder.setFortyDayEventId(reminderModel.getFortyDayEventId());

            reminder.setOneHour(reminderModel.isOneHour());
            reminder.setOneDay(reminderModel.isOneDay());
            reminder.setThirtyDays(reminderModel.isThirtyDays());
            reminder.setFortyFiveDays(reminderModel.isFortyFiveDays());

            reminder.setRegNo(reminderModel.getRegNo());

            realm.insertOrUpdate(reminder);
        });
    }

    /**
     * An unknown id is a no-op, so deleting twice is harmless.
     */
    public void deleteReminder(long id) {
        realm.executeTransaction(realm -> {
            ReminderModel user = realm.where(ReminderModel.class)
                    .equalTo("id", id).findFirst();
            if (user != null) {
                user.deleteFromRealm();
            }
        });
    }
}
