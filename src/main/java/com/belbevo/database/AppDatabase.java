/*
 * Declares the Room database over five entity tables at schema version 6 and hands out one shared
 * instance of it. Callers get it from getDatabase and reach each table through the DAO accessors,
 * which AppDatabase_Impl implements with lazily built DAOs.
 */
package com.belbevo.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.TypeConverters;
import android.arch.persistence.room.migration.Migration;
import android.content.Context;
import android.database.Cursor;

import com.belbevo.dao.AddedVisitorDao;
import com.belbevo.dao.DomainDao;
import com.belbevo.dao.TeacherDetailsDao;
import com.belbevo.dao.UserDao;
import com.belbevo.dao.VisitorPurposeDao;
import com.belbevo.domains.VisitorPurpose;
import com.belbevo.domains.tables.AddedVisitor;
import com.belbevo.domains.tables.Domain;
import com.belbevo.domains.tables.TeacherDetails;
import com.belbevo.domains.tables.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Room compares this version with the one stored in the database file, and the Converters class
 * applies to every entity and DAO, so HashMap<String, String> fields can be stored as TEXT.
 */
@Database(entities = {AddedVisitor.class, Domain.class, User.class, TeacherDetails.class, VisitorPurpose.class}, version = 6)
@TypeConverters({Converters.class})
public abstract class AppDatabase extends RoomDatabase {

    // These accessors are package-private, so only classes in com.belbevo.database can reach the
    // DAOs directly; AppDatabase_Impl overrides each one to return a cached instance.
    abstract UserDao userDao();

    abstract DomainDao domainDao();

    abstract TeacherDetailsDao teacherDetailsDao();

    abstract VisitorPurposeDao visitorPurposeDao();

    abstract AddedVisitorDao addedVisitorDao();

    // Drops every table found in sqlite_master
    private static final Migration MIGRATION = new Migration(106, 109) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Cursor c = database.query("SELECT name FROM sqlite_master WHERE type='table'", null);
            List<String> tables = new ArrayList<>();
            while(c.moveToNext()){
                tables.add(c.getString(0));
            }
            for (String table : tables) {
                database.execSQL("DROP TABLE IF EXISTS " + table);
            }
        }
    };

    private static AppDatabase INSTANCE;

    // The application context is used so the database does not hold on to an Activity. Any upgrade
    // without a migration path, or any downgrade, wipes the data. One instance serves every caller.
    public static synchronized AppDatabase getDatabase(Context context) {
        // The method is synchronized on the class, so the null check and the build run as one
        // step. Two threads calling at once cannot each build a database, and INSTANCE is only
        // read while that lock is held.
        if (INSTANCE == null)
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "Belbevo.db")
                    .fallbackToDestructiveMigration()
                    .build();
        return INSTANCE;

    }
}
