/*
 * Implements the visitor DAO on a RoomDatabase. The constructor builds a reusable insert adapter
 * and a shared delete statement once, and the methods run their SQL through them. The insert and
 * the delete each run inside a transaction that is marked successful only after the statement
 * returns. The query maps each cursor row onto a new AddedVisitor field by field, then closes the
 * cursor and releases the pooled query.
 */
package com.belbevo.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.domains.tables.AddedVisitor;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class AddedVisitorDao_Impl implements AddedVisitorDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAddedVisitor;

  private final SharedSQLiteStatement __preparedStmtOfDeleteVisitor;

  public AddedVisitorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAddedVisitor = new EntityInsertionAdapter<AddedVisitor>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes NULL in place of a uniqueId of 0. For example, a visitor with
        // uniqueId 0 is stored with NULL in that column, while one with uniqueId 5 replaces any
        // conflicting row.
        return "INSERT OR REPLACE INTO `AddedVisitor`(`uniqueId`,`id`,`name`,`filePath`,`visitorType`,`mobile`,`date`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddedVisitor value) {
        // Placeholders are 1-based and follow the column list. uniqueId is always bound as a long;
        // each String field falls back to bindNull when its getter returns null, so bindString is
        // never handed null.
        stmt.bindLong(1, value.getUniqueId());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFilePath());
        }
        if (value.getVisitorType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVisitorType());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMobile());
        }
        if (value.getDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDate());
        }
      }
    };
    // The delete SQL is compiled once and shared; callers must pair acquire with release so the
    // statement can be reused.
    this.__preparedStmtOfDeleteVisitor = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM addedvisitor";
        return _query;
      }
    };
  }

  @Override
  public void insertAddedVisitor(AddedVisitor visitor) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAddedVisitor.insert(visitor);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVisitor() {
    // The statement is acquired before the transaction and released in the finally block after
    // endTransaction, so it is returned even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVisitor.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteVisitor.release(_stmt);
    }
  }

  @Override
  public List<AddedVisitor> getAddedVisitor() {
    final String _sql = "select * from addedvisitor";
    // Zero bind arguments, because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indices are resolved once before the loop. If a column is missing from the result,
      // getColumnIndexOrThrow throws IllegalArgumentException.
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("filePath");
      final int _cursorIndexOfVisitorType = _cursor.getColumnIndexOrThrow("visitorType");
      final int _cursorIndexOfMobile = _cursor.getColumnIndexOrThrow("mobile");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      // The list is pre-sized to the row count; an empty table yields an empty list, not null.
      final List<AddedVisitor> _result = new ArrayList<AddedVisitor>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AddedVisitor _item;
        _item = new AddedVisitor();
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final String _tmpId;
        // getString returns null for a SQL NULL, so null fields round-trip from the insert
        // binding.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        final String _tmpVisitorType;
        _tmpVisitorType = _cursor.getString(_cursorIndexOfVisitorType);
        _item.setVisitorType(_tmpVisitorType);
        final String _tmpMobile;
        _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        _item.setMobile(_tmpMobile);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so the cursor is always closed and the pooled query returned.
      _cursor.close();
      _statement.release();
    }
  }
}
