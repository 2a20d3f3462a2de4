/*
 * The app's start: it opens the local database for DbHelper, then starts the facility list sync
 * and the update check.
 */
package com.qualenor;

import android.app.Application;
import android.content.Intent;

import com.app.appupdate.IntentServiceForUpdate;
import com.app.db.DBMS;
import com.app.db.DatabaseManager;
import com.app.rest.ServerVersion;

public class SupervisorApplication extends Application {

    private static final String DATABASE_NAME = "supervisor.db";

    @Override
    public void onCreate() {
        super.onCreate();
        DatabaseManager.initializeInstance(DBMS.getInstance(getApplicationContext(), DATABASE_NAME));
        startService(new Intent(this, ServerVersion.class));
        startService(new Intent(this, IntentServiceForUpdate.class));
    }
}
