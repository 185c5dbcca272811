package com.ellevel.sn;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The saved city id, kept in the default SharedPreferences under the user name key.
 */
public class SaveSharedPreference {

    private static final String PREF_USER_NAME = "username";

    public static String getUserName(Context ctx) {
        return PreferenceManager.getDefaultSharedPreferences(ctx).getString(PREF_USER_NAME, "");
    }

    public static void setUserName(Context ctx, String userName) {
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putString(PREF_USER_NAME, userName).apply();
    }
}
