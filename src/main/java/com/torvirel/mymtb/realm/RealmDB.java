/*
 * Initialises Realm and makes a named configuration the default for later Realm.getDefaultInstance
 * calls. Its schema version is 1, and the stored file is deleted and recreated, losing its data,
 * whenever a migration is needed.
 */
package com.torvirel.mymtb.realm;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class RealmDB {


    private Context context;

    public RealmDB(Context context) {
        this.context = context;
    }

    public void setUpRealm() {
        Realm.init(context);
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder()
                .name("Mahindra.Udaan")
                .schemaVersion(1)
                .deleteRealmIfMigrationNeeded()
                .build();
        Realm.setDefaultConfiguration(realmConfiguration);
    }
}
