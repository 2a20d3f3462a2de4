/*
 * The supervisor's session, kept in SharedPreferences by the login: the login logs id that the
 * service knows the supervisor by, and what the service last said about the session.
 */
package com.app.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class LoginPreferences {

    public static final String PREFERENCES_NAME = "LoginPreferences";
    public static final String KEY_SUPERVISOR_LOGIN_LOGS_ID = "SupervisorLoginLogsID";
    public static final String KEY_IS_LOGIN_EXPIRED = "IsLoginExpired";
    public static final String KEY_RESPONSE_MESSAGE = "ResponseMessage";

    private final SharedPreferences preferences;

    public LoginPreferences(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public String getSupervisorLoginLogsID() {
        return preferences.getString(KEY_SUPERVISOR_LOGIN_LOGS_ID, "");
    }

    public void setIsLoginExpired(boolean isLoginExpired) {
        preferences.edit().putBoolean(KEY_IS_LOGIN_EXPIRED, isLoginExpired).apply();
    }

    public void setResponseMessage(String responseMessage) {
        preferences.edit().putString(KEY_RESPONSE_MESSAGE, responseMessage).apply();
    }
}
