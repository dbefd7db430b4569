/*
 * Supplies the concrete AppDatabase that Room opens: it creates and drops the five entity tables,
 * checks their shape after a migration, tracks which tables change, and hands out one DAO of each
 * kind. Room calls createOpenHelper first. Its RoomOpenHelper runs createAllTables on a new file,
 * dropAllTables and then createAllTables on a destructive reset, validateMigration after a
 * migration, and onOpen each time the file opens. Each DAO accessor builds its instance once under
 * this object's lock, and clearAllTables empties every table without changing the schema.
 */
package com.belbevo.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.belbevo.dao.AddedVisitorDao;
import com.belbevo.dao.AddedVisitorDao_Impl;
import com.belbevo.dao.DomainDao;
import com.belbevo.dao.DomainDao_Impl;
import com.belbevo.dao.TeacherDetailsDao;
import com.belbevo.dao.TeacherDetailsDao_Impl;
import com.belbevo.dao.UserDao;
import com.belbevo.dao.UserDao_Impl;
import com.belbevo.dao.VisitorPurposeDao;
import com.belbevo.dao.VisitorPurposeDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class AppDatabase_Impl extends AppDatabase {
  /**
   * These fields are volatile so that a DAO built inside the synchronized block of its accessor is
   * fully visible to threads that read the field without the lock. Each field starts null and is
   * set at most once.
   */
  private volatile AddedVisitorDao _addedVisitorDao;

  private volatile DomainDao _domainDao;

  private volatile UserDao _userDao;

  private volatile TeacherDetailsDao _teacherDetailsDao;

  private volatile VisitorPurposeDao _visitorPurposeDao;

  /**
   * Wires the schema callbacks into the SQLite helper Room uses. The first hash given to
   * RoomOpenHelper is the same value createAllTables stores in room_master_table, and Room
   * compares the stored value with it on open to detect a file whose schema does not match these
   * entities.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 6 matches the version in AppDatabase's @Database annotation. A file at a lower version
    // goes through a migration, or through a drop and rebuild under the destructive fallback.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // uniqueId is the AUTOINCREMENT row key assigned by SQLite, so the separate text id column
        // carries no uniqueness constraint and can repeat across rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AddedVisitor` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `name` TEXT, `filePath` TEXT, `visitorType` TEXT, `mobile` TEXT, `date` TEXT)");
        // Unlike the other tables, Domain is keyed by its own integer id without AUTOINCREMENT, so
        // two rows with the same id collide on the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Domain` (`id` INTEGER NOT NULL, `domain` TEXT, `projectid` TEXT, `forget_pwd_hide` INTEGER NOT NULL, `type` TEXT, `completeList` TEXT, `schoolImages` TEXT, `playstore_packege_name` TEXT, `playstore_url` TEXT, `about_us` TEXT, `langitude` TEXT, `fb_url` TEXT, `school_name` TEXT, `website` TEXT, `middle_row_color` TEXT, `lattitude` TEXT, `header_color` TEXT, `text_color` TEXT, `instaUrl` TEXT, `twitterUrl` TEXT, `__school_code__` TEXT, `youtube_url` TEXT, `feetemplate` TEXT, `is_visitor_app` TEXT, `google_locatin_vertual_tool` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `academic_year_fromdate` TEXT, `academic_year_todate` TEXT, `address` TEXT, `app_type` TEXT, `city` TEXT, `class_teacher_attendance_sms_button` TEXT, `code` TEXT, `country` TEXT, `departmentname` TEXT, `designationname` TEXT, `dob` TEXT, `emailid` TEXT, `employeeid` INTEGER NOT NULL, `employeename` TEXT, `employeeimage` TEXT, `hide_compose_in_comm_to_parent` TEXT, `hide_reply_in_comm_to_parent` TEXT, `joiningdate` TEXT, `mobileno` TEXT, `state` TEXT, `userid` TEXT, `usertypeid` TEXT, `wingname` TEXT, `official_emailid` TEXT, `principal_attendance_sms_button` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TeacherDetails` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `code` TEXT, `name` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VisitorPurpose` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `is_notiication` INTEGER NOT NULL, `name` TEXT)");
        // room_master_table is not among the tables dropAllTables removes, so it survives a
        // destructive reset. INSERT OR REPLACE on the fixed id 42 then overwrites its one row
        // instead of adding a second.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f8e402f368b13b08b4a180c51d6e30f1\")");
      }

      // Removes only the five entity tables, and Room follows it with createAllTables when the
      // destructive fallback set in AppDatabase applies. Any table not listed here, such as
      // room_master_table, stays in place.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `AddedVisitor`");
        _db.execSQL("DROP TABLE IF EXISTS `Domain`");
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `TeacherDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `VisitorPurpose`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is recorded and the invalidation tracker is set up on this connection before
        // the onOpen callbacks run, so both are in place when those callbacks use the database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after a migration. For each table it builds the expected TableInfo, reads the actual
      // one with TableInfo.read, and on any difference throws IllegalStateException naming the
      // entity and showing both, which stops the open. TableInfo.Column takes the name, type
      // affinity, NOT NULL flag and primary-key position, where 1 is the first key column and 0
      // means not part of the key.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsAddedVisitor = new HashMap<String, TableInfo.Column>(7);
        _columnsAddedVisitor.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
        _columnsAddedVisitor.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsAddedVisitor.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsAddedVisitor.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0));
        _columnsAddedVisitor.put("visitorType", new TableInfo.Column("visitorType", "TEXT", false, 0));
        _columnsAddedVisitor.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0));
        _columnsAddedVisitor.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddedVisitor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAddedVisitor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAddedVisitor = new TableInfo("AddedVisitor", _columnsAddedVisitor, _foreignKeysAddedVisitor, _indicesAddedVisitor);
        final TableInfo _existingAddedVisitor = TableInfo.read(_db, "AddedVisitor");
        // A column that is missing, differently typed or nullable where NOT NULL is expected makes
        // the two TableInfo values unequal and fails here.
        if (! _infoAddedVisitor.equals(_existingAddedVisitor)) {
          throw new IllegalStateException("Migration didn't properly handle AddedVisitor(com.belbevo.domains.tables.AddedVisitor).\n"
                  + " Expected:\n" + _infoAddedVisitor + "\n"
                  + " Found:\n" + _existingAddedVisitor);
        }
        final HashMap<String, TableInfo.Column> _columnsDomain = new HashMap<String, TableInfo.Column>(25);
        _columnsDomain.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDomain.put("domain", new TableInfo.Column("domain", "TEXT", false, 0));
        _columnsDomain.put("projectid", new TableInfo.Column("projectid", "TEXT", false, 0));
        // Apart from id, forget_pwd_hide is Domain's only NOT NULL column, matching INTEGER NOT
        // NULL in createAllTables; the true flag here is what checks that agreement.
        _columnsDomain.put("forget_pwd_hide", new TableInfo.Column("forget_pwd_hide", "INTEGER", true, 0));
        _columnsDomain.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsDomain.put("completeList", new TableInfo.Column("completeList", "TEXT", false, 0));
        _columnsDomain.put("schoolImages", new TableInfo.Column("schoolImages", "TEXT", false, 0));
        _columnsDomain.put("playstore_packege_name", new TableInfo.Column("playstore_packege_name", "TEXT", false, 0));
        _columnsDomain.put("playstore_url", new TableInfo.Column("playstore_url", "TEXT", false, 0));
        _columnsDomain.put("about_us", new TableInfo.Column("about_us", "TEXT", false, 0));
        _columnsDomain.put("langitude", new TableInfo.Column("langitude", "TEXT", false, 0));
        _columnsDomain.put("fb_url", new TableInfo.Column("fb_url", "TEXT", false, 0));
        _columnsDomain.put("school_name", new TableInfo.Column("school_name", "TEXT", false, 0));
        _columnsDomain.put("website", new TableInfo.Column("website", "TEXT", false, 0));
        _columnsDomain.put("middle_row_color", new TableInfo.Column("middle_row_color", "TEXT", false, 0));
        _columnsDomain.put("lattitude", new TableInfo.Column("lattitude", "TEXT", false, 0));
        _columnsDomain.put("header_color", new TableInfo.Column("header_color", "TEXT", false, 0));
        _columnsDomain.put("text_color", new TableInfo.Column("text_color", "TEXT", false, 0));
        _columnsDomain.put("instaUrl", new TableInfo.Column("instaUrl", "TEXT", false, 0));
        _columnsDomain.put("twitterUrl", new TableInfo.Column("twitterUrl", "TEXT", false, 0));
        _columnsDomain.put("__school_code__", new TableInfo.Column("__school_code__", "TEXT", false, 0));
        _columnsDomain.put("youtube_url", new TableInfo.Column("youtube_url", "TEXT", false, 0));
        _columnsDomain.put("feetemplate", new TableInfo.Column("feetemplate", "TEXT", false, 0));
        _columnsDomain.put("is_visitor_app", new TableInfo.Column("is_visitor_app", "TEXT", false, 0));
        _columnsDomain.put("google_locatin_vertual_tool", new TableInfo.Column("google_locatin_vertual_tool", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDomain = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDomain = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDomain = new TableInfo("Domain", _columnsDomain, _foreignKeysDomain, _indicesDomain);
        final TableInfo _existingDomain = TableInfo.read(_db, "Domain");
        if (! _infoDomain.equals(_existingDomain)) {
          throw new IllegalStateException("Migration didn't properly handle Domain(com.belbevo.domains.tables.Domain).\n"
                  + " Expected:\n" + _infoDomain + "\n"
                  + " Found:\n" + _existingDomain);
        }
        // The capacity of 26 matches User's column count, and only uniqueId, employeeid and
        // principal_attendance_sms_button are marked NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(26);
        _columnsUser.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
        _columnsUser.put("academic_year_fromdate", new TableInfo.Column("academic_year_fromdate", "TEXT", false, 0));
        _columnsUser.put("academic_year_todate", new TableInfo.Column("academic_year_todate", "TEXT", false, 0));
        _columnsUser.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsUser.put("app_type", new TableInfo.Column("app_type", "TEXT", false, 0));
        _columnsUser.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsUser.put("class_teacher_attendance_sms_button", new TableInfo.Column("class_teacher_attendance_sms_button", "TEXT", false, 0));
        _columnsUser.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsUser.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsUser.put("departmentname", new TableInfo.Column("departmentname", "TEXT", false, 0));
        _columnsUser.put("designationname", new TableInfo.Column("designationname", "TEXT", false, 0));
        _columnsUser.put("dob", new TableInfo.Column("dob", "TEXT", false, 0));
        _columnsUser.put("emailid", new TableInfo.Column("emailid", "TEXT", false, 0));
        _columnsUser.put("employeeid", new TableInfo.Column("employeeid", "INTEGER", true, 0));
        _columnsUser.put("employeename", new TableInfo.Column("employeename", "TEXT", false, 0));
        _columnsUser.put("employeeimage", new TableInfo.Column("employeeimage", "TEXT", false, 0));
        _columnsUser.put("hide_compose_in_comm_to_parent", new TableInfo.Column("hide_compose_in_comm_to_parent", "TEXT", false, 0));
        _columnsUser.put("hide_reply_in_comm_to_parent", new TableInfo.Column("hide_reply_in_comm_to_parent", "TEXT", false, 0));
        _columnsUser.put("joiningdate", new TableInfo.Column("joiningdate", "TEXT", false, 0));
        _columnsUser.put("mobileno", new TableInfo.Column("mobileno", "TEXT", false, 0));
        _columnsUser.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsUser.put("userid", new TableInfo.Column("userid", "TEXT", false, 0));
        _columnsUser.put("usertypeid", new TableInfo.Column("usertypeid", "TEXT", false, 0));
        _columnsUser.put("wingname", new TableInfo.Column("wingname", "TEXT", false, 0));
        _columnsUser.put("official_emailid", new TableInfo.Column("official_emailid", "TEXT", false, 0));
        _columnsUser.put("principal_attendance_sms_button", new TableInfo.Column("principal_attendance_sms_button", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        if (! _infoUser.equals(_existingUser)) {
          throw new IllegalStateException("Migration didn't properly handle User(com.belbevo.domains.tables.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsTeacherDetails = new HashMap<String, TableInfo.Column>(4);
        _columnsTeacherDetails.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
        _columnsTeacherDetails.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsTeacherDetails.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsTeacherDetails.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTeacherDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTeacherDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTeacherDetails = new TableInfo("TeacherDetails", _columnsTeacherDetails, _foreignKeysTeacherDetails, _indicesTeacherDetails);
        final TableInfo _existingTeacherDetails = TableInfo.read(_db, "TeacherDetails");
        if (! _infoTeacherDetails.equals(_existingTeacherDetails)) {
          throw new IllegalStateException("Migration didn't properly handle TeacherDetails(com.belbevo.domains.tables.TeacherDetails).\n"
                  + " Expected:\n" + _infoTeacherDetails + "\n"
                  + " Found:\n" + _existingTeacherDetails);
        }
        // VisitorPurpose's entity class sits in com.belbevo.domains rather than domains.tables, as
        // the message below shows; the check itself works like the others.
        final HashMap<String, TableInfo.Column> _columnsVisitorPurpose = new HashMap<String, TableInfo.Column>(4);
        _columnsVisitorPurpose.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
        _columnsVisitorPurpose.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsVisitorPurpose.put("is_notiication", new TableInfo.Column("is_notiication", "INTEGER", true, 0));
        _columnsVisitorPurpose.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVisitorPurpose = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVisitorPurpose = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVisitorPurpose = new TableInfo("VisitorPurpose", _columnsVisitorPurpose, _foreignKeysVisitorPurpose, _indicesVisitorPurpose);
        final TableInfo _existingVisitorPurpose = TableInfo.read(_db, "VisitorPurpose");
        if (! _infoVisitorPurpose.equals(_existingVisitorPurpose)) {
          throw new IllegalStateException("Migration didn't properly handle VisitorPurpose(com.belbevo.domains.VisitorPurpose).\n"
                  + " Expected:\n" + _infoVisitorPurpose + "\n"
                  + " Found:\n" + _existingVisitorPurpose);
        }
      }
    }, "f8e402f368b13b08b4a180c51d6e30f1", "14d0324e1d1eecf2b54acce2fe06276e");
    // The helper opens the file named in the configuration, which AppDatabase sets to Belbevo.db,
    // and routes create, upgrade and open events to the RoomOpenHelper callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper is built through the configured factory, so whichever SQLite helper factory the
    // builder was given is the one used.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers are matched to these table names, so a table missing from this list would never
    // notify anyone of its changes.
    return new InvalidationTracker(this, "AddedVisitor","Domain","User","TeacherDetails","VisitorPurpose");
  }

  @Override
  public void clearAllTables() {
    // assertNotMainThread throws when called on the main thread, because the deletes, checkpoint
    // and VACUUM below block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction, so a failure partway leaves every table as it was:
      // endTransaction in finally rolls back unless setTransactionSuccessful was reached.
      super.beginTransaction();
      // The expected schema has no foreign keys between these tables, so the order of the deletes
      // does not matter.
      _db.execSQL("DELETE FROM `AddedVisitor`");
      _db.execSQL("DELETE FROM `Domain`");
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `TeacherDetails`");
      _db.execSQL("DELETE FROM `VisitorPurpose`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint writes the changed pages back into the main file, and the returned
      // cursor is closed at once. This step runs even when the deletes were rolled back.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller already held an outer transaction,
      // endTransaction only closed the nested one, inTransaction stays true and VACUUM is skipped;
      // otherwise VACUUM rebuilds the file to release the freed space.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation: the unlocked read quickly returns an existing DAO, and the
   * second null check inside synchronized(this) keeps two threads that both saw null from each
   * building an AddedVisitorDao_Impl.
   */
  @Override
  AddedVisitorDao addedVisitorDao() {
    if (_addedVisitorDao != null) {
      return _addedVisitorDao;
    } else {
      synchronized(this) {
        if(_addedVisitorDao == null) {
          _addedVisitorDao = new AddedVisitorDao_Impl(this);
        }
        return _addedVisitorDao;
      }
    }
  }

  /**
   * Uses the same double-checked pattern and the same lock as the other accessors, so building one
   * DAO briefly blocks building another.
   */
  @Override
  DomainDao domainDao() {
    if (_domainDao != null) {
      return _domainDao;
    } else {
      synchronized(this) {
        if(_domainDao == null) {
          _domainDao = new DomainDao_Impl(this);
        }
        return _domainDao;
      }
    }
  }

  @Override
  UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  TeacherDetailsDao teacherDetailsDao() {
    if (_teacherDetailsDao != null) {
      return _teacherDetailsDao;
    } else {
      synchronized(this) {
        if(_teacherDetailsDao == null) {
          _teacherDetailsDao = new TeacherDetailsDao_Impl(this);
        }
        return _teacherDetailsDao;
      }
    }
  }

  /**
   * Uses the same pattern: the VisitorPurposeDao_Impl is built once per database object and shared
   * by every caller.
   */
  @Override
  VisitorPurposeDao visitorPurposeDao() {
    if (_visitorPurposeDao != null) {
      return _visitorPurposeDao;
    } else {
      synchronized(this) {
        if(_visitorPurposeDao == null) {
          _visitorPurposeDao = new VisitorPurposeDao_Impl(this);
        }
        return _visitorPurposeDao;
      }
    }
  }
}
