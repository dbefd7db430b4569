/*
 * Room DAO for the User table. With REPLACE, an insert overwrites any row whose primary key
 * already exists. getUsers returns all rows, and deleteAllUserData empties the table.
 */
package com.belbevo.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.domains.tables.User;

import java.util.List;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

@Dao
public interface UserDao {

    @Insert(onConflict = REPLACE)
    public void insertUser(User user);

    @Query("Select * from user")
    public List<User> getUsers();

    @Query("DELETE FROM user")
    public void deleteAllUserData();
}
