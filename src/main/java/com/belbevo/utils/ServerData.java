/*
 * Holds per-school settings for one fixed group number, looked up through SchoolInfo and cached in
 * static fields when setSchoolInfo runs. The school name, app name and visitor-by getters fall
 * back to a fresh SchoolInfo lookup while the cached value is null or empty, so they also work
 * before setSchoolInfo is called. The server URL is saved to and read from PreferenceService under
 * the ServerUrl key, not from the cached field.
 */
package com.belbevo.utils;

import android.content.Context;

public class ServerData {
    /**
     * The single group number used for every SchoolInfo lookup and for getGroupId.
     */
    private static int GROUP_ID_NO = 50;
    private static boolean IS_PRODUCTION_BUILD = true;
    public static final String SchoolCodeOrGroupId = "SchoolCodeOrGroupId";
    public static final String ServerUrl = "ServerUrl";
    private static String appName;
    private static ServerData serverData = null;
    private static String schoolName;
    private static String serverUrl;
    private static String visitorAppBy;

    /**
     * Creates the shared instance on the first call and returns that same one afterwards; since
     * every field is static, all instances see the same values anyway.
     */
    public static ServerData getInstance() {
        if (serverData == null) {
            serverData = new ServerData();
        }
        return serverData;
    }

    /**
     * Copies the four values from the school record for GROUP_ID_NO into the static cache,
     * replacing whatever was held before.
     */
    public void setSchoolInfo() {
        SchoolInfo.SchoolData schoolData = SchoolInfo.getInstance().getSchoolData(GROUP_ID_NO);
        serverUrl = schoolData.serverUrl;
        schoolName = schoolData.schoolName;
        appName = schoolData.appName;
        visitorAppBy = schoolData.visitorAppBy;
    }

    public String getVisitorAppBy() {
        // An empty string counts as unset, so a blank cached value falls through to a fresh
        // lookup.
        if (visitorAppBy == null || visitorAppBy.length() == 0) {
            return SchoolInfo.getInstance().getSchoolData(GROUP_ID_NO).visitorAppBy;
        }
        return visitorAppBy;
    }

    public String getSchoolName() {
        if (schoolName == null || schoolName.length() == 0) {
            return SchoolInfo.getInstance().getSchoolData(GROUP_ID_NO).schoolName;
        }
        return schoolName;
    }

    public String getAppName() {
        if (appName == null || appName.length() == 0) {
            return SchoolInfo.getInstance().getSchoolData(GROUP_ID_NO).appName;
        }
        return appName;
    }

    public void saveServerUrl(String url) {
        PreferenceService.getInstance().setString(ServerUrl, url);
    }

    /**
     * Reads back the value saveServerUrl stored under the same key, independent of the serverUrl
     * field that setSchoolInfo fills.
     */
    public String getServerUrl() {
        return PreferenceService.getInstance().getString(ServerUrl);
    }

    public static boolean isIsProductionBuild() {
        return IS_PRODUCTION_BUILD;
    }

    public static int getGroupIdNo() {
        return GROUP_ID_NO;
    }

    public String getGroupId(Context context) {
        return InfoUtil.getGroupId(GROUP_ID_NO);
    }
}
