/*
 * Relative endpoint paths, each starting with a slash, kept as string constants under the /mobapps
 * and /mobile prefixes.
 */
package com.belbevo.utils;

public class Urls {

    public static final String CHANGE_PASSWORD = "/mobapps/changepassword";
    public static final String LoginService = "/mobapps/teacher/teacherloginservice";
    /**
     * SIGNOUT_FROM_SERVER and VISITOR_LOGOUT hold the identical path, so both names reach one
     * endpoint.
     */
    public static final String SIGNOUT_FROM_SERVER = "/mobapps/studentderegister";
    public static final String STUDENT_LOGIN = "/mobapps/studentdata";
    /**
     * TODAY_VISITOR_DATA, UPDATE_VISITOR_OUT and getSchoolImages are the three paths under
     * /mobile; all others use /mobapps.
     */
    public static final String TODAY_VISITOR_DATA = "/mobile/TodayVisitorData";
    public static final String UPDATE_VISITOR_OUT = "/mobile/UpdateVisitorOutTime";
    /**
     * Differs from VISITOR_ADD_DATAA only by the _postdata suffix, so the two name distinct paths
     * and must not be swapped.
     */
    public static final String VISITOR_ADD_DATA = "/mobapps/UpdateVisitorData_postdata";
    public static final String VISITOR_ADD_DATAA = "/mobapps/UpdateVisitorData";
    public static final String VISITOR_ALL_DATA = "/mobapps/management/visitorservices";
    public static final String VISITOR_CHART_DATA = "/mobapps/MobileVisitorSummaryReport";
    public static final String VISITOR_COUNT_DATA = "/mobapps/VisitorCountData";
    public static final String VISITOR_GET_DATA = "/mobapps/VisitorGetData";
    public static final String VISITOR_LOGOUT = "/mobapps/studentderegister";
    public static final String checkUserType = "/mobapps/loginservice";
    public static final String getDomains = "/mobapps/common/schoolservice";
    public static final String getSchoolImages = "/mobile/SchoolImages";
}
