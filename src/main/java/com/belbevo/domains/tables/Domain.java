/*
 * Room entity and Gson target at once. Gson fills the fields from the directory JSON, and Room
 * stores the object under the server's id as primary key, so inserting a branch whose id is
 * already stored hits the DAO's conflict rule instead of adding a row. Because the class is
 * Serializable, Java serialization also writes school_detail, so SchoolDetail must be Serializable
 * too, or writing throws NotSerializableException.
 */
package com.belbevo.domains.tables;

import android.arch.persistence.room.Embedded;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.belbevo.domains.SchoolDetail;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One school branch from the global directory. The server's id is the row key, and the
 * school_detail fields are stored flat in the same row (see DomainDao_Impl).
 */
@Entity
public class Domain implements Serializable {

    /**
     * Not autoGenerate: the id from the JSON is stored as given, so 0 is an ordinary key here.
     */
    @PrimaryKey
    @SerializedName("id")
    private int id;
    /**
     * Base URL of the branch's server.
     */
    @SerializedName("domain")
    private String domain;
    @SerializedName("projectid")
    private String projectid;
    /**
     * Gson reads a JSON boolean into this primitive; a missing key leaves it false.
     */
    @SerializedName("forget_pwd_hide")
    private boolean forget_pwd_hide;
    @SerializedName("type")
    private String type;
    @SerializedName("completeList")
    private String completeList;
    @SerializedName("schoolImages")
    private String schoolImages;
    /**
     * Embedded: SchoolDetail's fields become columns of this table, so their names must not clash
     * with Domain's own columns. A null school_detail is stored as all-null columns.
     */
    @Embedded
    @SerializedName("school_detail")
    private SchoolDetail school_detail;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getProjectid() {
        return projectid;
    }

    public void setProjectid(String projectid) {
        this.projectid = projectid;
    }

    public boolean isForget_pwd_hide() {
        return forget_pwd_hide;
    }

    public void setForget_pwd_hide(boolean forget_pwd_hide) {
        this.forget_pwd_hide = forget_pwd_hide;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCompleteList() {
        return completeList;
    }

    public void setCompleteList(String completeList) {
        this.completeList = completeList;
    }

    public String getSchoolImages() {
        return schoolImages;
    }

    public void setSchoolImages(String schoolImages) {
        this.schoolImages = schoolImages;
    }

    public SchoolDetail getSchool_detail() {
        return school_detail;
    }

    public void setSchool_detail(SchoolDetail school_detail) {
        this.school_detail = school_detail;
    }
}
