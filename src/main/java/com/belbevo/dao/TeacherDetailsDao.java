/*
 * Declares Room operations on the teacherdetails table: a batch insert that replaces rows with
 * clashing keys, a query for all rows, and a delete of every row.
 */
package com.belbevo.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.belbevo.domains.tables.TeacherDetails;

import java.util.List;

@Dao
public interface TeacherDetailsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTeacher(List<TeacherDetails> data);

    @Query("Select * from teacherdetails")
    List<TeacherDetails> getTeachers();

    @Query("DELETE FROM teacherdetails")
    void deleteAllData();
}
