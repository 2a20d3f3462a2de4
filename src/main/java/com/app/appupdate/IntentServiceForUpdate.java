/*
 * Checks on a background thread whether a newer build of the app is published and, if so, opens
 * the update prompt. onHandleIntent first reads the installed package info into pInfo, then sends
 * an asynchronous request keyed by the package name. The callback compares the installed
 * versionName, parsed as a number, with the server's "Version" field. When the server is newer, it
 * starts UpdateAppActivity with the mandatory flag and the new version as extras. pInfo is shared
 * between the handler and the callback, so it must be filled before the request is sent.
 */
package com.app.appupdate;

import android.app.IntentService;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.Nullable;
import android.util.Log;

import com.app.rest.ApiClient;
import com.app.rest.ApiInterface;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class IntentServiceForUpdate extends IntentService {

    /**
     * Installed package info; stays null if the package lookup fails, and is read later by the
     * response callback.
     */
    PackageInfo pInfo = null;


    public IntentServiceForUpdate() {
        // The class name becomes the name of the service's worker thread.
        super(IntentServiceForUpdate.class.getName());
    }


    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Runs after pInfo is set because the response callback reads pInfo.versionName.
        AppUpdateNotification();
    }


    private void AppUpdateNotification() {
        ApiInterface erApiInterface = ApiClient.getClientString("https://update-server.example/").create(ApiInterface.class);
        Call<String> call = erApiInterface.appUpdateCheck(getApplicationContext().getPackageName());
        // enqueue returns at once; the result arrives later in AppUpdateNotificationListener.
        call.enqueue(AppUpdateNotificationListener);
    }

    private Callback<String> AppUpdateNotificationListener = new Callback<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            // An empty body leaves nothing to compare, so no prompt is shown.
            if (response.body() == null) {
                return;
            }
            try {
                Log.e("onResponse", response.body());
                JSONObject jsonObject = new JSONObject(response.body());
                // Versions are compared as decimals: an installed "1.4" against a server value of
                // 1.5 shows the prompt, while an equal or higher installed version does nothing.
                if (Double.parseDouble(pInfo.versionName) < jsonObject.getDouble("Version")) {

                    // Both branches build the same intent and differ only in the IsMandatoryUpdate
                    // extra, which UpdateAppActivity uses to hide its Later button.
                    if (jsonObject.getBoolean("IsMandatoryUpdate")) {
                        Intent updateApp = new Intent(getApplicationContext(), UpdateAppActivity.class);
                        updateApp.putExtra("IsMandatoryUpdate", true);
                        updateApp.putExtra("updatedVersion", String.valueOf(jsonObject.getDouble("Version")));
                        // Needed because startActivity is called from a service context rather
                        // than from an activity.
                        updateApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(updateApp);
                    } else {
                        Intent updateApp = new Intent(getApplicationContext(), UpdateAppActivity.class);
                        updateApp.putExtra("IsMandatoryUpdate", false);
                        updateApp.putExtra("updatedVersion", String.valueOf(jsonObject.getDouble("Version")));
                        updateApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(updateApp);
                    }
                }
            } catch (JSONException e) {
                // Missing or malformed JSON fields end up here, and no prompt is shown.
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            // Network or conversion failures are only logged and not retried.
            Log.e("onFailure", t.toString());
        }
    };

}
