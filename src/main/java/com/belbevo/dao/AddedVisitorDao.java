/*
 * Room data-access interface for the addedvisitor table: it clears every row, inserts or replaces
 * one visitor, and reads all rows back as a list.
 */
package com.belbevo.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.domains.tables.AddedVisitor;

import java.util.List;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

@Dao
public interface AddedVisitorDao {

    @Query("DELETE FROM addedvisitor")
    public void deleteVisitor();

    /**
     * A conflicting row is overwritten rather than causing the insert to fail.
     */
    @Insert(onConflict = REPLACE)
    public void insertAddedVisitor(AddedVisitor visitor);

    @Query("select * from addedvisitor")
    public List<AddedVisitor> getAddedVisitor();
}
