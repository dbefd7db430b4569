/*
 * Serves both as the Gson target for one purpose in the login response and as a Room row. Gson
 * fills id, is_notiication and name. uniqueId stays 0 unless the JSON carries it, and a 0 lets
 * SQLite assign the key on insert.
 */
package com.belbevo.domains;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A visit purpose from the login response's visitor_purpose_array; the visitor form's spinner.
 */
@Entity
public class VisitorPurpose {

    /**
     * A local key only. The server's id is a separate String column with no uniqueness rule here,
     * so two rows may share one id.
     */
    @PrimaryKey(autoGenerate = true)
    private int uniqueId;
    @SerializedName("id")
    private String id;
    /**
     * The key keeps the server's spelling.
     */
    @SerializedName("is_notiication")
    private int is_notiication;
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

    public int getIs_notiication() {
        return is_notiication;
    }

    public void setIs_notiication(int is_notiication) {
        this.is_notiication = is_notiication;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
