package com.belbevo.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in gate keeper: the login response's employeeinformation. One row at a time; its
 * presence tells SplashActivity the local data is in place.
 */
@Entity
public class User {

    /**
     * Room treats 0 as unset and assigns the next row id on insert, so an object that never had
     * this set is always added as a new row rather than replacing an existing one.
     */
    @PrimaryKey(autoGenerate = true)
    private int uniqueId;
    /**
     * The academic year bounds stay as the server's strings; nothing here parses them, so their
     * format is whatever the JSON carries.
     */
    @SerializedName("academic_year_fromdate")
    private String academic_year_fromdate;
    @SerializedName("academic_year_todate")
    private String academic_year_todate;
    @SerializedName("address")
    private String address;
    @SerializedName("app_type")
    private String app_type;
    @SerializedName("city")
    private String city;
    /**
     * Flags like this one are Strings, so callers compare text, while
     * principal_attendance_sms_button below is an int and is read as a number.
     */
    @SerializedName("class_teacher_attendance_sms_button")
    private String class_teacher_attendance_sms_button;
    @SerializedName("code")
    private String code;
    @SerializedName("country")
    private String country;
    @SerializedName("departmentname")
    private String departmentname;
    @SerializedName("designationname")
    private String designationname;
    @SerializedName("dob")
    private String dob;
    @SerializedName("emailid")
    private String emailid;
    /**
     * As an int, this accepts a bare or quoted number from Gson, throws JsonSyntaxException on
     * other text, and stays 0 when the key is absent; userid and usertypeid below remain Strings.
     */
    @SerializedName("employeeid")
    private int employeeid;
    @SerializedName("employeename")
    private String employeename;
    @SerializedName("employeeimage")
    private String employeeimage;
    @SerializedName("hide_compose_in_comm_to_parent")
    private String hide_compose_in_comm_to_parent;
    @SerializedName("hide_reply_in_comm_to_parent")
    private String hide_reply_in_comm_to_parent;
    @SerializedName("joiningdate")
    private String joiningdate;
    @SerializedName("mobileno")
    private String mobileno;
    @SerializedName("state")
    private String state;
    @SerializedName("userid")
    private String userid;
    @SerializedName("usertypeid")
    private String usertypeid;
    @SerializedName("wingname")
    private String wingname;
    @SerializedName("official_emailid")
    private String official_emailid;
    /**
     * The one int flag: Gson reads a number here and fails on non-numeric text, unlike the String
     * flags above.
     */
    @SerializedName("principal_attendance_sms_button")
    private int principal_attendance_sms_button;

    /**
     * Room reaches the private fields only through these pairs, so renaming a getter or setter
     * away from its field's name makes the Room annotation processor fail at compile time.
     */
    public int getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(int uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getAcademic_year_fromdate() {
        return academic_year_fromdate;
    }

    public void setAcademic_year_fromdate(String academic_year_fromdate) {
        this.academic_year_fromdate = academic_year_fromdate;
    }

    public String getAcademic_year_todate() {
        return academic_year_todate;
    }

    public void setAcademic_year_todate(String academic_year_todate) {
        this.academic_year_todate = academic_year_todate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getApp_type() {
        return app_type;
    }

    public void setApp_type(String app_type) {
        this.app_type = app_type;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getClass_teacher_attendance_sms_button() {
        return class_teacher_attendance_sms_button;
    }

    public void setClass_teacher_attendance_sms_button(String class_teacher_attendance_sms_button) {
        this.class_teacher_attendance_sms_button = class_teacher_attendance_sms_button;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getDepartmentname() {
        return departmentname;
    }

    public void setDepartmentname(String departmentname) {
        this.departmentname = departmentname;
    }

    public String getDesignationname() {
        return designationname;
    }

    public void setDesignationname(String designationname) {
        this.designationname = designationname;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getEmailid() {
        return emailid;
    }

    public void setEmailid(String emailid) {
        this.emailid = emailid;
    }

    public int getEmployeeid() {
        return employeeid;
    }

    public void setEmployeeid(int employeeid) {
        this.employeeid = employeeid;
    }

    public String getEmployeename() {
        return employeename;
    }

    public void setEmployeename(String employeename) {
        this.employeename = employeename;
    }

    public String getEmployeeimage() {
        return employeeimage;
    }

    public void setEmployeeimage(String employeeimage) {
        this.employeeimage = employeeimage;
    }

    public String getHide_compose_in_comm_to_parent() {
        return hide_compose_in_comm_to_parent;
    }

    public void setHide_compose_in_comm_to_parent(String hide_compose_in_comm_to_parent) {
        this.hide_compose_in_comm_to_parent = hide_compose_in_comm_to_parent;
    }

    public String getHide_reply_in_comm_to_parent() {
        return hide_reply_in_comm_to_parent;
    }

    public void setHide_reply_in_comm_to_parent(String hide_reply_in_comm_to_parent) {
        this.hide_reply_in_comm_to_parent = hide_reply_in_comm_to_parent;
    }

    public String getJoiningdate() {
        return joiningdate;
    }

    public void setJoiningdate(String joiningdate) {
        this.joiningdate = joiningdate;
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsertypeid() {
        return usertypeid;
    }

    public void setUsertypeid(String usertypeid) {
        this.usertypeid = usertypeid;
    }

    public String getWingname() {
        return wingname;
    }

    public void setWingname(String wingname) {
        this.wingname = wingname;
    }

    public String getOfficial_emailid() {
        return official_emailid;
    }

    public void setOfficial_emailid(String official_emailid) {
        this.official_emailid = official_emailid;
    }

    public int getPrincipal_attendance_sms_button() {
        return principal_attendance_sms_button;
    }

    public void setPrincipal_attendance_sms_button(int principal_attendance_sms_button) {
        this.principal_attendance_sms_button = principal_attendance_sms_button;
    }
}
