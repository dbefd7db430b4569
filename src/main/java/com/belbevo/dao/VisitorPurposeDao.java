/*
 * Room DAO for the VisitorPurpose table. insertVisitor writes a whole list, replacing any row with
 * a clashing key, getVisitorPurpose returns every row, and deleteAllData empties the table.
 */
package com.belbevo.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.belbevo.domains.VisitorPurpose;

import java.util.List;

@Dao
public interface VisitorPurposeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertVisitor(List<VisitorPurpose> data);

    @Query("Select * from visitorpurpose")
    List<VisitorPurpose> getVisitorPurpose();

    @Query("DELETE FROM visitorpurpose")
    void deleteAllData();
}
