/*
 * Stores app settings and session values as key-value pairs in one private SharedPreferences file
 * named by AppPreference, behind a lazily created singleton. The public String constants are the
 * keys callers pass to the typed getters and setters. Each setter opens an editor, writes one
 * value and applies it, and clearAll empties the whole file. The first getInstance call requires
 * MainApplication.getAppContext() to already return a context.
 */
package com.belbevo.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.MainApplication;

public class PreferenceService {

    private static PreferenceService preferenceService;

    /**
     * Computed once when the class loads by appending "/BelbeVo" to the external storage
     * directory; it is not stored in preferences.
     */
    public static final String BELBEVO_PATH =  Environment.getExternalStorageDirectory() +  "/BelbeVo";

    private static final String AppPreference = "AppPreference";
    public static final String EnteredSchoolCode = "EnteredSchoolCode";
    public static final String Name = "Name";
    public static final String UserId = "UserId";
    public static final String UserName = "username";
    public static final String UserPass = "userPass";

    private final SharedPreferences preferences;

    public static final String IsLoggedIn="IsLoggedIn";
    public static final String UserType="UserType";
    public static final String SchoolName="SchoolName";
    public static final String EmployeeId="EmployeeId";
    public static final String Snackbar="Snackbar";
    public static String PrevVersionCode = "PrevVersionCode";
    public static final String FirebaseToken = "FirebaseToken";
    public static final String profile_image = "profile_image";
    public static final String OTHER_VISITOR_URL = "OTHER_VISITOR_URL";
    public static final String FAMILY_VISITOR_URL = "FAMILY_VISITOR_URL";
    public static final String SelectedDomain = "SelectedDomain";
    public static final String CompleteDomainList = "CompleteDomainList";
    public static final String is_visitor_app="is_visitor_app";

    public static String SchoolImagesList = "SchoolImagesList";
    public static String SelectedDomainPosition = "SelectedDomainPosition";



    public static PreferenceService getInstance()
    {
        if (preferenceService == null)
            preferenceService = new PreferenceService();
        return preferenceService;
    }


    private PreferenceService()
    {
        preferences = MainApplication.getAppContext()
                .getSharedPreferences(AppPreference, Context.MODE_PRIVATE);
    }


    public String getString(String key)
    {
        // Returns null when the key has never been set, so callers must check before using the
        // value.
        return preferences.getString(key, null);
    }

    public void setString(String key, String value)
    {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // apply updates the in-memory copy at once and writes to disk asynchronously, so a
        // following get sees the new value but a crash soon afterwards may lose it.
        editor.apply();
    }

    public boolean getBoolean(String key)
    {
        return preferences.getBoolean(key, false);
    }

    public void setBoolean(String key, boolean value)
    {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void setInt(String key,int value)
    {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public int getInt(String key)
    {
        // 0 is both the default and a value that can be stored, so a stored 0 cannot be told apart
        // from a missing key.
        return preferences.getInt(key, 0);
    }

    public void clearAll(){
        SharedPreferences.Editor editor = preferences.edit();
        // Removes every key in this file, including IsLoggedIn, UserName and UserPass, not only
        // the session-related values.
        editor.clear();
        editor.apply();
    }
}
