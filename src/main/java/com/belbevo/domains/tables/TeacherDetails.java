/*
 * Gson fills id, code and name from a teacher entry, and Room stores the object as a
 * TeacherDetails row. uniqueId stays 0 unless the JSON carries it, so SQLite assigns the key on
 * insert, and reads bring the assigned key back.
 */
package com.belbevo.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A teacher from the login response's teacherarray; the visitor form's "meeting to" choices.
 */
@Entity
public class TeacherDetails {

    /**
     * The row key is local, so the same server id can appear in more than one row.
     */
    @PrimaryKey(autoGenerate = true)
    private int uniqueId;
    @SerializedName("id")
    private String id;
    @SerializedName("code")
    private String code;
    @SerializedName("name")
    private String name;

    public int getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(int uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
