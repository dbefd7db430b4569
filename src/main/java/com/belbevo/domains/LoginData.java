/*
 * Holds the login response as Gson fills it: the employee record plus teacher and visitor-purpose
 * lists. A key missing from the JSON leaves its field null, which is why saveDataOnLogin checks
 * each getter before saving.
 */
package com.belbevo.domains;

import com.belbevo.domains.tables.TeacherDetails;
import com.belbevo.domains.tables.User;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginData {

    /**
     * Gson matches the quoted keys, so a field can be renamed only while its annotation keeps the
     * server key.
     */
    @SerializedName("visitor_purpose_array")
    private List<VisitorPurpose> visitor_purpose_array;
    @SerializedName("teacherarray")
    private List<TeacherDetails> teacherarray;
    @SerializedName("employeeinformation")
    private User employeeinformation;

    public User getEmployeeinformation() {
        return employeeinformation;
    }

    public void setEmployeeinformation(User employeeinformation) {
        this.employeeinformation = employeeinformation;
    }

    public List<VisitorPurpose> getVisitor_purpose_array() {
        return visitor_purpose_array;
    }

    public void setVisitor_purpose_array(List<VisitorPurpose> visitor_purpose_array) {
        this.visitor_purpose_array = visitor_purpose_array;
    }

    public List<TeacherDetails> getTeacherarray() {
        return teacherarray;
    }

    public void setTeacherarray(List<TeacherDetails> teacherarray) {
        this.teacherarray = teacherarray;
    }
}
