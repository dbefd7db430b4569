/*
 * Room implementation of UserDao over the User table's 26 columns. The constructor builds the
 * insert adapter, whose SQL names the columns in the same order as the placeholders bind fills,
 * and a shared DELETE statement. insertUser and deleteAllUserData each run in a transaction that
 * commits only if setTransactionSuccessful is reached. getUsers reads every row back into new User
 * objects by column name. Adding a field means changing the column list, the placeholder count,
 * bind and the reader loop together, or values land in the wrong column.
 */
package com.belbevo.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.domains.tables.User;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class UserDao_Impl implements UserDao {
  // The database every statement here runs against; it also owns the transactions begun in this
  // class.
  private final RoomDatabase __db;

  // Compiled from createQuery on first use and reused for every insertUser call.
  private final EntityInsertionAdapter __insertionAdapterOfUser;

  // Acquired and released around each deleteAllUserData call, so the compiled DELETE can be
  // reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUserData;

  // Takes the RoomDatabase this DAO belongs to; no statement is compiled until a call first needs
  // it.
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // The n-th column is placeholder n in bind below. A uniqueId of 0 becomes NULL, so
        // SQLite assigns the key.
        return "INSERT OR REPLACE INTO `User`(`uniqueId`,`academic_year_fromdate`,`academic_year_todate`,`address`,`app_type`,`city`,`class_teacher_attendance_sms_button`,`code`,`country`,`departmentname`,`designationname`,`dob`,`emailid`,`employeeid`,`employeename`,`employeeimage`,`hide_compose_in_comm_to_parent`,`hide_reply_in_comm_to_parent`,`joiningdate`,`mobileno`,`state`,`userid`,`usertypeid`,`wingname`,`official_emailid`,`principal_attendance_sms_button`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Placeholder 1 is uniqueId. A new User whose uniqueId is still 0 gets its key from
        // SQLite, while a nonzero key replaces the stored row with that key.
        stmt.bindLong(1, value.getUniqueId());
        // bindString needs a non-null value, so each String field falls back to bindNull;
        // placeholders 2 to 13 follow the column list in order.
        if (value.getAcademic_year_fromdate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAcademic_year_fromdate());
        }
        if (value.getAcademic_year_todate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAcademic_year_todate());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress());
        }
        if (value.getApp_type() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getApp_type());
        }
        if (value.getCity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCity());
        }
        // Flag-like fields such as class_teacher_attendance_sms_button are held as text, unlike
        // principal_attendance_sms_button, which is numeric.
        if (value.getClass_teacher_attendance_sms_button() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getClass_teacher_attendance_sms_button());
        }
        if (value.getCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCode());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCountry());
        }
        if (value.getDepartmentname() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDepartmentname());
        }
        if (value.getDesignationname() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDesignationname());
        }
        if (value.getDob() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDob());
        }
        if (value.getEmailid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEmailid());
        }
        // employeeid is an int, so it is bound directly with no null check; placeholder 14 matches
        // the 14th column, employeeid.
        stmt.bindLong(14, value.getEmployeeid());
        if (value.getEmployeename() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEmployeename());
        }
        if (value.getEmployeeimage() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEmployeeimage());
        }
        // The two hide_ fields are also text, stored exactly as the object holds them.
        if (value.getHide_compose_in_comm_to_parent() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getHide_compose_in_comm_to_parent());
        }
        if (value.getHide_reply_in_comm_to_parent() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getHide_reply_in_comm_to_parent());
        }
        if (value.getJoiningdate() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getJoiningdate());
        }
        if (value.getMobileno() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMobileno());
        }
        if (value.getState() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getState());
        }
        if (value.getUserid() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getUserid());
        }
        if (value.getUsertypeid() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getUsertypeid());
        }
        if (value.getWingname() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getWingname());
        }
        if (value.getOfficial_emailid() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getOfficial_emailid());
        }
        // The last placeholder, 26, takes principal_attendance_sms_button as a number, matching
        // the getInt used when reading it back.
        stmt.bindLong(26, value.getPrincipal_attendance_sms_button());
      }
    };
    this.__preparedStmtOfDeleteAllUserData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
  }

  @Override
  public void insertUser(User user) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the row back
    // before the exception reaches the caller.
    __db.beginTransaction();
    try {
      // Binds this one entity to the adapter's shared statement and executes it.
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllUserData() {
    // Acquired before the transaction and released in finally after it ends, whether or not the
    // delete threw.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUserData.acquire();
    __db.beginTransaction();
    try {
      // Removes every User row at once; the row count it returns is dropped.
      _stmt.executeUpdateDelete();
      // Without this, endTransaction would discard the delete.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllUserData.release(_stmt);
    }
  }

  @Override
  public List<User> getUsers() {
    final String _sql = "Select * from user";
    // A query with no arguments; the statement comes from Room's pool and is released in finally
    // along with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are resolved once before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if the table lacks a column, which means the schema and this
      // mapping disagree.
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfAcademicYearFromdate = _cursor.getColumnIndexOrThrow("academic_year_fromdate");
      final int _cursorIndexOfAcademicYearTodate = _cursor.getColumnIndexOrThrow("academic_year_todate");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfAppType = _cursor.getColumnIndexOrThrow("app_type");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfClassTeacherAttendanceSmsButton = _cursor.getColumnIndexOrThrow("class_teacher_attendance_sms_button");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfDepartmentname = _cursor.getColumnIndexOrThrow("departmentname");
      final int _cursorIndexOfDesignationname = _cursor.getColumnIndexOrThrow("designationname");
      final int _cursorIndexOfDob = _cursor.getColumnIndexOrThrow("dob");
      final int _cursorIndexOfEmailid = _cursor.getColumnIndexOrThrow("emailid");
      final int _cursorIndexOfEmployeeid = _cursor.getColumnIndexOrThrow("employeeid");
      final int _cursorIndexOfEmployeename = _cursor.getColumnIndexOrThrow("employeename");
      final int _cursorIndexOfEmployeeimage = _cursor.getColumnIndexOrThrow("employeeimage");
      final int _cursorIndexOfHideComposeInCommToParent = _cursor.getColumnIndexOrThrow("hide_compose_in_comm_to_parent");
      final int _cursorIndexOfHideReplyInCommToParent = _cursor.getColumnIndexOrThrow("hide_reply_in_comm_to_parent");
      final int _cursorIndexOfJoiningdate = _cursor.getColumnIndexOrThrow("joiningdate");
      final int _cursorIndexOfMobileno = _cursor.getColumnIndexOrThrow("mobileno");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfUserid = _cursor.getColumnIndexOrThrow("userid");
      final int _cursorIndexOfUsertypeid = _cursor.getColumnIndexOrThrow("usertypeid");
      final int _cursorIndexOfWingname = _cursor.getColumnIndexOrThrow("wingname");
      final int _cursorIndexOfOfficialEmailid = _cursor.getColumnIndexOrThrow("official_emailid");
      final int _cursorIndexOfPrincipalAttendanceSmsButton = _cursor.getColumnIndexOrThrow("principal_attendance_sms_button");
      // Sized to the cursor's row count; an empty table yields an empty list, never null.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      // The cursor starts before the first row, so each row, the first included, is visited
      // exactly once.
      while(_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        // uniqueId is read back so that a later insertUser of this object replaces its row instead
        // of adding another.
        _item.setUniqueId(_cursor.getInt(_cursorIndexOfUniqueId));
        // getString gives null for a NULL column, so absent text fields round-trip as null.
        _item.setAcademic_year_fromdate(_cursor.getString(_cursorIndexOfAcademicYearFromdate));
        _item.setAcademic_year_todate(_cursor.getString(_cursorIndexOfAcademicYearTodate));
        _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
        _item.setApp_type(_cursor.getString(_cursorIndexOfAppType));
        _item.setCity(_cursor.getString(_cursorIndexOfCity));
        _item.setClass_teacher_attendance_sms_button(_cursor.getString(_cursorIndexOfClassTeacherAttendanceSmsButton));
        _item.setCode(_cursor.getString(_cursorIndexOfCode));
        _item.setCountry(_cursor.getString(_cursorIndexOfCountry));
        _item.setDepartmentname(_cursor.getString(_cursorIndexOfDepartmentname));
        _item.setDesignationname(_cursor.getString(_cursorIndexOfDesignationname));
        _item.setDob(_cursor.getString(_cursorIndexOfDob));
        _item.setEmailid(_cursor.getString(_cursorIndexOfEmailid));
        // employeeid and principal_attendance_sms_button are read with getInt; a NULL in either
        // comes back as 0.
        _item.setEmployeeid(_cursor.getInt(_cursorIndexOfEmployeeid));
        _item.setEmployeename(_cursor.getString(_cursorIndexOfEmployeename));
        _item.setEmployeeimage(_cursor.getString(_cursorIndexOfEmployeeimage));
        _item.setHide_compose_in_comm_to_parent(_cursor.getString(_cursorIndexOfHideComposeInCommToParent));
        _item.setHide_reply_in_comm_to_parent(_cursor.getString(_cursorIndexOfHideReplyInCommToParent));
        _item.setJoiningdate(_cursor.getString(_cursorIndexOfJoiningdate));
        _item.setMobileno(_cursor.getString(_cursorIndexOfMobileno));
        _item.setState(_cursor.getString(_cursorIndexOfState));
        _item.setUserid(_cursor.getString(_cursorIndexOfUserid));
        _item.setUsertypeid(_cursor.getString(_cursorIndexOfUsertypeid));
        _item.setWingname(_cursor.getString(_cursorIndexOfWingname));
        _item.setOfficial_emailid(_cursor.getString(_cursorIndexOfOfficialEmailid));
        _item.setPrincipal_attendance_sms_button(_cursor.getInt(_cursorIndexOfPrincipalAttendanceSmsButton));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement frees the query results even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
