/*
 * Wraps android.util.Log so that every level is written only when ServerData.isIsProductionBuild()
 * returns false; in production builds all messages are dropped.
 */
package com.belbevo.utils;

import android.util.Log;

public class LogUtils
{
    /**
     * The constructor is private and every method is static, so the class is used without creating
     * instances.
     */
    private LogUtils()
    {
    }

    public static void log_Debug(String tag, String message)
    {
        // The flag is read on every call rather than stored, so each message checks the current
        // value.
        if (!ServerData.isIsProductionBuild())
        {
            Log.d(tag, message);
        }
    }

    public static void log_Verbose(String tag, String message)
    {
        if (!ServerData.isIsProductionBuild())
        {
            Log.v(tag, message);
        }
    }

    public static void log_Info(String tag, String message)
    {
        if (!ServerData.isIsProductionBuild())
        {
            Log.i(tag, message);
        }
    }

    public static void log_Warn(String tag, String message)
    {
        if (!ServerData.isIsProductionBuild())
        {
            Log.w(tag, message);
        }
    }

    public static void log_Error(String tag, String message)
    {
        if (!ServerData.isIsProductionBuild())
        {
            Log.e(tag, message);
        }
    }
}
