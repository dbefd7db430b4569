/*
 * Room entity whose fields map one-to-one to columns of the AddedVisitor table. Each private field
 * has a getter and a setter because Room reads and fills the columns through them. It carries no
 * Gson annotations.
 */
package com.belbevo.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * A visitor added from this device, kept so GatePassActivity can reopen the gate pass. id is the
 * pass id the server returned; uniqueId is the local row key.
 */
@Entity
public class AddedVisitor {

    /**
     * autoGenerate: a new object with uniqueId 0 gets the next key from SQLite when inserted, and
     * reads put the stored key back through setUniqueId.
     */
    @PrimaryKey(autoGenerate = true)
    private int uniqueId;
    /**
     * A text column with no uniqueness rule in this entity, so the same pass id can be stored in
     * more than one row.
     */
    private String id;
    private String name;
    private String filePath;
    private String visitorType;
    private String mobile;
    /**
     * Held as a String; nothing here parses it, so its format is whatever the code that sets it
     * writes.
     */
    private String date;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getVisitorType() {
        return visitorType;
    }

    public void setVisitorType(String visitorType) {
        this.visitorType = visitorType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
