/*
 * Delivers the cached hospital list from table TblHCF to EventBus subscribers, refreshing it from
 * the server when asked to sync or when the table is empty. A sync intent goes straight to
 * GetHospitalList; otherwise makeHttpRequest checks the table and either fetches or posts at once.
 * GetHospitalList enqueues an asynchronous request. Its callback parses the JSON reply, saves the
 * expiry flag and message in LoginPreferences, replaces the table when the login is still valid,
 * and then posts the table. The callback posts on both success and failure, so subscribers get a
 * List<HCFInfo>, possibly stale or empty, even when the request or parsing fails.
 */
package com.app.rest;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.app.collection.HCFInfo;
import com.app.db.DbHelper;
import com.app.helper.LoginPreferences;
import com.app.helper.SettingPreferences;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServerVersion extends IntentService {

    private LoginPreferences loginPreferences;

    public ServerVersion() {
        super("ServerVersion");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Re-created for each intent so GetHospitalList reads the current supervisor login-log ID.
        loginPreferences = new LoginPreferences(getApplicationContext());
        // A missing Sync extra defaults to false, which takes the cache-first path.
        boolean isSync = intent.getBooleanExtra("Sync", false);

        // A sync request always refreshes the hospital list from the server
        if (isSync) {
            GetHospitalList(Action.GET_HOSPITAL);
        } else {
            makeHttpRequest(Action.GET_HOSPITAL, null);
        }

    }

    private void makeHttpRequest(Action action, String[] params) {

        try {
            // Fetch from the server only when nothing is cached locally
            if (DbHelper.getAllData("TblHCF", null, HCFInfo.class).isEmpty()) {
                GetHospitalList(action);
            } else {
                processResponse(action);
            }
        } catch (Exception e) {
            e.printStackTrace();
            processResponse(action);
        }


    }

    /**
     * Posts the whole TblHCF contents as a List<HCFInfo>; subscribers are matched by that event
     * type, and a failed read posts nothing.
     */
    private void processResponse(Action action) {
        try {
            List<HCFInfo> list = DbHelper.getAllData("TblHCF", null, HCFInfo.class);
            EventBus.getDefault().post(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks a culture code from the saved language: hi gives hi-IN, en gives en-US, and anything
     * else gives gu-IN.
     */
    private void GetHospitalList(final Action action) {
        String languageCode = "gu-IN";
        if (new SettingPreferences(getApplicationContext()).getLanguage().equalsIgnoreCase("hi")) {
            languageCode = "hi-IN";
        } else if (new SettingPreferences(getApplicationContext()).getLanguage().equalsIgnoreCase("en")) {
            languageCode = "en-US";
        } else {
            languageCode = "gu-IN";
        }
        // Uses the string-converter client so the body arrives as raw JSON text for org.json to
        // parse.
        ApiInterface apiService = ApiClient.getClientString(ApiClient.SERVICE_URL).create(ApiInterface.class);
        Call<String> call = apiService.getHospitalList(String.valueOf(loginPreferences.getSupervisorLoginLogsID()),
                languageCode);
        // enqueue returns at once, so onHandleIntent finishes before the callback runs; on
        // Android, Retrofit delivers the callback on the main thread, which lets it show a Toast.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                        // A null body, as on an HTTP error status, or a missing key makes parsing
                        // throw; the catch logs it and finally still posts the cached list.
                        JSONObject object = new JSONObject(response.body());
                        boolean isLoginExpired = object.getBoolean("IsLoginExpired");
                        String responseMessage = object.getString("ResponseMessage");
                        // Saved before the expiry check, so the flag and message are stored for
                        // both outcomes.
                        new LoginPreferences(getApplicationContext()).setIsLoginExpired(isLoginExpired);
                        new LoginPreferences(getApplicationContext()).setResponseMessage(responseMessage);
                        if (!isLoginExpired) {
                            JSONArray array = object.getJSONArray("Rows");
                            Type hcfListType = new TypeToken<List<HCFInfo>>() {
                            }.getType();
                            List<HCFInfo> data = new Gson().fromJson(array.toString(), hcfListType);
                            // Deleting before inserting replaces the cache wholesale; an empty
                            // Rows array leaves the table empty.
                            DbHelper.deleteRecord("TblHCF", null);
                            DbHelper.insertDataListObject("TblHCF", data, null);

                        } else {
                            // On an expired login the server message is shown and the table keeps
                            // its old rows.
                            Toast.makeText(ServerVersion.this, "" + responseMessage, Toast.LENGTH_SHORT).show();
                        }
                    

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs after success, expiry and parse errors alike, so subscribers get the
                    // table's current contents.
                    processResponse(action);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.e("on Failure", t.toString());
                // On a network failure the cached rows are posted unchanged.
                processResponse(action);
            }
        });
    }


 }
