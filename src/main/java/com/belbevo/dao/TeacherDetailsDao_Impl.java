/*
 * Room implementation of TeacherDetailsDao. The constructor prepares an insert adapter, whose SQL
 * lists the columns in the order bind fills placeholders 1 to 4, and a shared DELETE statement
 * that is acquired and released around each use. Both writes run in a transaction that commits
 * only if setTransactionSuccessful is reached before endTransaction. getTeachers maps each row
 * back to a new TeacherDetails by column name.
 */
package com.belbevo.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.domains.tables.TeacherDetails;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class TeacherDetailsDao_Impl implements TeacherDetailsDao {
  private final RoomDatabase __db;

  // Runs its SQL once per element when handed a list, reusing one compiled statement.
  private final EntityInsertionAdapter __insertionAdapterOfTeacherDetails;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  public TeacherDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTeacherDetails = new EntityInsertionAdapter<TeacherDetails>(__db) {
      @Override
      public String createQuery() {
        // A uniqueId of 0 (rows from the server carry none) becomes NULL, so SQLite assigns one.
        return "INSERT OR REPLACE INTO `TeacherDetails`(`uniqueId`,`id`,`code`,`name`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TeacherDetails value) {
        stmt.bindLong(1, value.getUniqueId());
        // bindString needs a non-null value, so each nullable text field takes bindNull instead.
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
      }
    };
    // Compiled lazily and shared; deleteAllData acquires it and releases it in finally so the next
    // call can reuse it.
    this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM teacherdetails";
        return _query;
      }
    };
  }

  @Override
  public void insertTeacher(List<TeacherDetails> data) {
    // One transaction for the whole list: a failing row undoes the rows before it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTeacherDetails.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllData() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllData.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; the returned count is ignored, so deleting from an empty table is not
      // an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllData.release(_stmt);
    }
  }

  @Override
  public List<TeacherDetails> getTeachers() {
    final String _sql = "Select * from teacherdetails";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cursor and the pooled query are both given back in finally, even if mapping a row
    // throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are found by name once, so the SELECT * column order does not matter; a missing
      // column throws IllegalArgumentException.
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      // Callers cast the result to ArrayList, so it must stay one.
      final List<TeacherDetails> _result = new ArrayList<TeacherDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TeacherDetails _item;
        _item = new TeacherDetails();
        // uniqueId is read back so that inserting this object again replaces its row rather than
        // adding one.
        _item.setUniqueId(_cursor.getInt(_cursorIndexOfUniqueId));
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setCode(_cursor.getString(_cursorIndexOfCode));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
