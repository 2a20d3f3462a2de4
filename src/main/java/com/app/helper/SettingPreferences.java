/*
 * The app's settings, kept in SharedPreferences: the language the screens and requests use ("en"
 * until another is chosen).
 */
package com.app.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingPreferences {

    public static final String PREFERENCES_NAME = "SettingPreferences";
    public static final String KEY_LANGUAGE = "Language";

    private final SharedPreferences preferences;

    public SettingPreferences(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public String getLanguage() {
        return preferences.getString(KEY_LANGUAGE, "en");
    }
}
