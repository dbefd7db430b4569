/*
 * Maps a school id to a SchoolData holding the server URL, school name, app name and visitorAppBy,
 * filled in by a switch over four hard-coded ids. getSchoolData builds a new SchoolData on every
 * call, so callers can change the object through its setters without affecting later lookups. The
 * singleton from getInstance is needed because getSchoolData is an instance method and SchoolData
 * is an inner class created through an outer instance.
 */
package com.belbevo.utils;

public class SchoolInfo {
    private static SchoolInfo schoolInfo;


    //constructor
    private SchoolInfo() {

    }

    public static SchoolInfo getInstance() {
        if (schoolInfo == null) {
            schoolInfo = new SchoolInfo();
        }
        return schoolInfo;
    }

    //To get server and app details for the corresponding school id

    public SchoolData getSchoolData(int schoolId) {

        SchoolData schoolData = new SchoolData();

        // Only ids 1, 2, 21 and 50 are recognised; any other id returns a SchoolData whose four
        // fields are all null, so callers must check getServerUrl before using it.
        switch (schoolId) {
            case 1:
                schoolData.serverUrl = "http://insight.example";
                schoolData.appName = "Belbevo";
                schoolData.appName = "Belbevo Visitor App";
                schoolData.schoolName = "Belbevo Visitor App";
                schoolData.visitorAppBy = "Belbevo";
                break;

            case 2:
                schoolData.serverUrl = "http://school-h.example/";
                schoolData.appName = "SRGS";
                schoolData.schoolName = "SRGS Visitor App";
                schoolData.visitorAppBy = "Belbevo";
                break;

            case 50:
                schoolData.serverUrl = "http://school-i.example";
                schoolData.appName = "LFIS";
                schoolData.schoolName = "LFIS Visitor App";
                schoolData.visitorAppBy = "Belbevo";
                break;

            case 21:
                schoolData.serverUrl = "http://school-j.example/";
                schoolData.appName = "LFPS";
                schoolData.schoolName = "LFPS Visitor App";
                schoolData.visitorAppBy = "Belbevo";
                break;


        }

        return schoolData;
    }

    /**
     * The fields are package-private so that getSchoolData can assign them directly; as a
     * non-static inner class, each instance holds a reference to the SchoolInfo that created it.
     */
    public class SchoolData {

        String serverUrl;
        String schoolName;
        String appName;
        String visitorAppBy;

        public String getServerUrl() {
            return serverUrl;
        }

        public void setServerUrl(String serverUrl) {
            this.serverUrl = serverUrl;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public String getVisitorAppBy() {
            return visitorAppBy;
        }

        public void setVisitorAppBy(String visitorAppBy) {
            this.visitorAppBy = visitorAppBy;
        }
    }
}
