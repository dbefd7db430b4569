/*
 * Room data-access interface for the domain table: it inserts one or many rows with replace on
 * conflict, reads all rows or those of one type, and deletes all rows or one type.
 */
package com.belbevo.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.domains.tables.Domain;

import java.util.List;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

@Dao
public interface DomainDao {

    @Insert(onConflict = REPLACE)
    public void insertDomain(List<Domain> schoolDomain);


    @Insert(onConflict = REPLACE)
    public void insertDomain(Domain usersSchoolDomain);



    @Query("Select * from domain")
    public List<Domain> getDomain();




    /**
     * :type binds the argument with SQL equality, so passing null matches no row.
     */
    @Query("SELECT * FROM domain WHERE type = :type")
    public  List<Domain> getDataByType(String type);

    @Query("DELETE FROM domain")
    public void deleteAllData();


    @Query("DELETE FROM domain WHERE type = :type")
    public void deleteDataByCondition(String type) ;

}
