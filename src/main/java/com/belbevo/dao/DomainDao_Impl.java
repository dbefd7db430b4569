/*
 * Stores and loads Domain records in the SQLite table named domain through Room, flattening each
 * record's optional SchoolDetail into 18 extra columns next to the record's own 7 columns. Writes
 * go through an insert-or-replace adapter and two reusable delete statements, each run inside its
 * own transaction on the shared RoomDatabase. Reads run a query, map each cursor row back into a
 * Domain, and rebuild the nested SchoolDetail only when at least one of its columns holds a value.
 * Every acquired statement, query object and cursor is released or closed in a finally block, so a
 * thrown exception does not leak it.
 */
package com.belbevo.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.domains.SchoolDetail;
import com.belbevo.domains.tables.Domain;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements DomainDao on the RoomDatabase given to the constructor, so every method reads or
 * writes through that one database and its transactions.
 */
public class DomainDao_Impl implements DomainDao {
  /**
   * Database that runs every statement here and owns the transactions opened by the write methods.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the insert statement; because the SQL says INSERT OR REPLACE, a row whose key
   * already exists is overwritten rather than causing a conflict error.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDomain;

  /**
   * Reusable statement for deleteAllData, borrowed with acquire and handed back with release on
   * each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  /**
   * Reusable statement for deleteDataByCondition, borrowed and handed back the same way as the
   * delete-all statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDataByCondition;

  /**
   * Creates the adapter and both shared statements against the same database, so they use its
   * connection and take part in its transactions.
   */
  public DomainDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDomain = new EntityInsertionAdapter<Domain>(__db) {
      @Override
      public String createQuery() {
        // Column order fixes the placeholder positions used in bind: 1 is id, 2 to 7 are the
        // Domain's own fields, and 8 to 25 are the SchoolDetail fields; reordering a column here
        // means renumbering its bind call.
        return "INSERT OR REPLACE INTO `Domain`(`id`,`domain`,`projectid`,`forget_pwd_hide`,`type`,`completeList`,`schoolImages`,`playstore_packege_name`,`playstore_url`,`about_us`,`langitude`,`fb_url`,`school_name`,`website`,`middle_row_color`,`lattitude`,`header_color`,`text_color`,`instaUrl`,`twitterUrl`,`__school_code__`,`youtube_url`,`feetemplate`,`is_visitor_app`,`google_locatin_vertual_tool`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Domain value) {
        // The id comes from a primitive getter, so it needs no null check and is always bound as a
        // number.
        stmt.bindLong(1, value.getId());
        // Each string field is checked first so that a null value is written as SQL NULL through
        // bindNull instead of being passed to bindString.
        if (value.getDomain() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDomain());
        }
        if (value.getProjectid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProjectid());
        }
        final int _tmp;
        // The boolean is stored as the integer 1 or 0; the read methods turn it back with a
        // non-zero test, so true is written as 1 and read back as true.
        _tmp = value.isForget_pwd_hide() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getCompleteList() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCompleteList());
        }
        if (value.getSchoolImages() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSchoolImages());
        }
        // The nested SchoolDetail is fetched once into a local so its 18 fields come from the same
        // object.
        final SchoolDetail _tmpSchool_detail = value.getSchool_detail();
        // When the detail exists, each of its fields goes to placeholders 8 to 25 with the same
        // null-to-NULL rule as the top-level fields.
        if (_tmpSchool_detail != null) {
          if (_tmpSchool_detail.getPlaystore_packege_name() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpSchool_detail.getPlaystore_packege_name());
          }
          if (_tmpSchool_detail.getPlaystore_url() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpSchool_detail.getPlaystore_url());
          }
          if (_tmpSchool_detail.getAbout_us() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpSchool_detail.getAbout_us());
          }
          if (_tmpSchool_detail.getLangitude() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpSchool_detail.getLangitude());
          }
          if (_tmpSchool_detail.getFb_url() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpSchool_detail.getFb_url());
          }
          if (_tmpSchool_detail.getSchool_name() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpSchool_detail.getSchool_name());
          }
          if (_tmpSchool_detail.getWebsite() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpSchool_detail.getWebsite());
          }
          if (_tmpSchool_detail.getMiddle_row_color() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpSchool_detail.getMiddle_row_color());
          }
          if (_tmpSchool_detail.getLattitude() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpSchool_detail.getLattitude());
          }
          if (_tmpSchool_detail.getHeader_color() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpSchool_detail.getHeader_color());
          }
          if (_tmpSchool_detail.getText_color() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpSchool_detail.getText_color());
          }
          if (_tmpSchool_detail.getInstaUrl() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpSchool_detail.getInstaUrl());
          }
          if (_tmpSchool_detail.getTwitterUrl() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpSchool_detail.getTwitterUrl());
          }
          if (_tmpSchool_detail.get__school_code__() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpSchool_detail.get__school_code__());
          }
          if (_tmpSchool_detail.getYoutube_url() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpSchool_detail.getYoutube_url());
          }
          if (_tmpSchool_detail.getFeetemplate() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpSchool_detail.getFeetemplate());
          }
          if (_tmpSchool_detail.getIs_visitor_app() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpSchool_detail.getIs_visitor_app());
          }
          if (_tmpSchool_detail.getGoogle_locatin_vertual_tool() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpSchool_detail.getGoogle_locatin_vertual_tool());
          }
        } else {
          // A missing SchoolDetail fills all 18 of its columns with NULL; on reading, that
          // all-NULL pattern makes the read methods set the detail back to null. A SchoolDetail
          // whose fields are all null is stored the same way and is also read back as null.
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
      }
    };
    // Removes every row of the table in one statement.
    this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM domain";
        return _query;
      }
    };
    // Removes only rows whose type column equals the single bound argument.
    this.__preparedStmtOfDeleteDataByCondition = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM domain WHERE type = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertDomain(final Domain domain) {
    // The insert runs inside a transaction: setTransactionSuccessful is reached only if insert
    // returns normally, and endTransaction in finally commits in that case and rolls back
    // otherwise.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDomain.insert(domain);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertDomain(final List<Domain> domain) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDomain.insert(domain);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllData() {
    // The statement is acquired before the transaction starts and released in finally after
    // endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllData.release(_stmt);
    }
  }

  @Override
  public void deleteDataByCondition(String type) {
    // Same acquire, transaction and release order as deleteAllData, with one argument bound before
    // execution.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDataByCondition.acquire();
    __db.beginTransaction();
    try {
      // The query has a single placeholder at index 1. A null type binds NULL, and in SQL the test
      // type = NULL is never true, so a null argument deletes no rows.
      int _argIndex = 1;
      if (type == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, type);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDataByCondition.release(_stmt);
    }
  }

  @Override
  public List<Domain> getDomain() {
    // Reads every row of the table; with no ORDER BY, the list follows whatever order SQLite
    // returns.
    final String _sql = "Select * from domain";
    // The query has no placeholders, so it is acquired with an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if a name is absent from the result, so these names must match the table's columns
      // exactly.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDomain = _cursor.getColumnIndexOrThrow("domain");
      final int _cursorIndexOfProjectid = _cursor.getColumnIndexOrThrow("projectid");
      final int _cursorIndexOfForgetPwdHide = _cursor.getColumnIndexOrThrow("forget_pwd_hide");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCompleteList = _cursor.getColumnIndexOrThrow("completeList");
      final int _cursorIndexOfSchoolImages = _cursor.getColumnIndexOrThrow("schoolImages");
      final int _cursorIndexOfPlaystorePackegeName = _cursor.getColumnIndexOrThrow("playstore_packege_name");
      final int _cursorIndexOfPlaystoreUrl = _cursor.getColumnIndexOrThrow("playstore_url");
      final int _cursorIndexOfAboutUs = _cursor.getColumnIndexOrThrow("about_us");
      final int _cursorIndexOfLangitude = _cursor.getColumnIndexOrThrow("langitude");
      final int _cursorIndexOfFbUrl = _cursor.getColumnIndexOrThrow("fb_url");
      final int _cursorIndexOfSchoolName = _cursor.getColumnIndexOrThrow("school_name");
      final int _cursorIndexOfWebsite = _cursor.getColumnIndexOrThrow("website");
      final int _cursorIndexOfMiddleRowColor = _cursor.getColumnIndexOrThrow("middle_row_color");
      final int _cursorIndexOfLattitude = _cursor.getColumnIndexOrThrow("lattitude");
      final int _cursorIndexOfHeaderColor = _cursor.getColumnIndexOrThrow("header_color");
      final int _cursorIndexOfTextColor = _cursor.getColumnIndexOrThrow("text_color");
      final int _cursorIndexOfInstaUrl = _cursor.getColumnIndexOrThrow("instaUrl");
      final int _cursorIndexOfTwitterUrl = _cursor.getColumnIndexOrThrow("twitterUrl");
      final int _cursorIndexOfSchoolCode = _cursor.getColumnIndexOrThrow("__school_code__");
      final int _cursorIndexOfYoutubeUrl = _cursor.getColumnIndexOrThrow("youtube_url");
      final int _cursorIndexOfFeetemplate = _cursor.getColumnIndexOrThrow("feetemplate");
      final int _cursorIndexOfIsVisitorApp = _cursor.getColumnIndexOrThrow("is_visitor_app");
      final int _cursorIndexOfGoogleLocatinVertualTool = _cursor.getColumnIndexOrThrow("google_locatin_vertual_tool");
      // The list is sized to the cursor's row count up front, so adding rows does not grow it.
      final List<Domain> _result = new ArrayList<Domain>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Domain _item;
        final SchoolDetail _tmpSchool_detail;
        // The detail is built only when at least one of its 18 columns is non-NULL. For example, a
        // row with only school_name set gets a SchoolDetail holding that name with its other 17
        // fields null, while a row with all 18 NULL gets a null detail.
        if (! (_cursor.isNull(_cursorIndexOfPlaystorePackegeName) && _cursor.isNull(_cursorIndexOfPlaystoreUrl) && _cursor.isNull(_cursorIndexOfAboutUs) && _cursor.isNull(_cursorIndexOfLangitude) && _cursor.isNull(_cursorIndexOfFbUrl) && _cursor.isNull(_cursorIndexOfSchoolName) && _cursor.isNull(_cursorIndexOfWebsite) && _cursor.isNull(_cursorIndexOfMiddleRowColor) && _cursor.isNull(_cursorIndexOfLattitude) && _cursor.isNull(_cursorIndexOfHeaderColor) && _cursor.isNull(_cursorIndexOfTextColor) && _cursor.isNull(_cursorIndexOfInstaUrl) && _cursor.isNull(_cursorIndexOfTwitterUrl) && _cursor.isNull(_cursorIndexOfSchoolCode) && _cursor.isNull(_cursorIndexOfYoutubeUrl) && _cursor.isNull(_cursorIndexOfFeetemplate) && _cursor.isNull(_cursorIndexOfIsVisitorApp) && _cursor.isNull(_cursorIndexOfGoogleLocatinVertualTool))) {
          _tmpSchool_detail = new SchoolDetail();
          _tmpSchool_detail.setPlaystore_packege_name(_cursor.getString(_cursorIndexOfPlaystorePackegeName));
          _tmpSchool_detail.setPlaystore_url(_cursor.getString(_cursorIndexOfPlaystoreUrl));
          _tmpSchool_detail.setAbout_us(_cursor.getString(_cursorIndexOfAboutUs));
          _tmpSchool_detail.setLangitude(_cursor.getString(_cursorIndexOfLangitude));
          _tmpSchool_detail.setFb_url(_cursor.getString(_cursorIndexOfFbUrl));
          _tmpSchool_detail.setSchool_name(_cursor.getString(_cursorIndexOfSchoolName));
          _tmpSchool_detail.setWebsite(_cursor.getString(_cursorIndexOfWebsite));
          _tmpSchool_detail.setMiddle_row_color(_cursor.getString(_cursorIndexOfMiddleRowColor));
          _tmpSchool_detail.setLattitude(_cursor.getString(_cursorIndexOfLattitude));
          _tmpSchool_detail.setHeader_color(_cursor.getString(_cursorIndexOfHeaderColor));
          _tmpSchool_detail.setText_color(_cursor.getString(_cursorIndexOfTextColor));
          _tmpSchool_detail.setInstaUrl(_cursor.getString(_cursorIndexOfInstaUrl));
          _tmpSchool_detail.setTwitterUrl(_cursor.getString(_cursorIndexOfTwitterUrl));
          _tmpSchool_detail.set__school_code__(_cursor.getString(_cursorIndexOfSchoolCode));
          _tmpSchool_detail.setYoutube_url(_cursor.getString(_cursorIndexOfYoutubeUrl));
          _tmpSchool_detail.setFeetemplate(_cursor.getString(_cursorIndexOfFeetemplate));
          _tmpSchool_detail.setIs_visitor_app(_cursor.getString(_cursorIndexOfIsVisitorApp));
          _tmpSchool_detail.setGoogle_locatin_vertual_tool(_cursor.getString(_cursorIndexOfGoogleLocatinVertualTool));
        }  else  {
          _tmpSchool_detail = null;
        }
        // Top-level fields are copied after the nested detail is decided, and the detail is
        // attached last.
        _item = new Domain();
        final int _tmpId;
        // The id is read back as an int although bind writes it with bindLong.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _item.setDomain(_cursor.getString(_cursorIndexOfDomain));
        _item.setProjectid(_cursor.getString(_cursorIndexOfProjectid));
        final boolean _tmpForget_pwd_hide;
        final int _tmp;
        // Any non-zero stored value counts as true; only 0 yields false.
        _tmp = _cursor.getInt(_cursorIndexOfForgetPwdHide);
        _tmpForget_pwd_hide = _tmp != 0;
        _item.setForget_pwd_hide(_tmpForget_pwd_hide);
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setCompleteList(_cursor.getString(_cursorIndexOfCompleteList));
        _item.setSchoolImages(_cursor.getString(_cursorIndexOfSchoolImages));
        _item.setSchool_detail(_tmpSchool_detail);
        _result.add(_item);
      }
      // An empty table gives an empty list, not null.
      return _result;
    } finally {
      // Closing the cursor and releasing the query object in finally frees both even if mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Domain> getDataByType(String type) {
    // Same mapping as getDomain, limited to rows whose type equals the argument; a column change
    // must be made in both methods.
    final String _sql = "SELECT * FROM domain WHERE type = ?";
    // One placeholder, so the query object is acquired with room for one argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds NULL; since type = NULL never matches, the method then returns an empty
    // list.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column lookups repeat those in getDomain and throw in the same way if a name is missing.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDomain = _cursor.getColumnIndexOrThrow("domain");
      final int _cursorIndexOfProjectid = _cursor.getColumnIndexOrThrow("projectid");
      final int _cursorIndexOfForgetPwdHide = _cursor.getColumnIndexOrThrow("forget_pwd_hide");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCompleteList = _cursor.getColumnIndexOrThrow("completeList");
      final int _cursorIndexOfSchoolImages = _cursor.getColumnIndexOrThrow("schoolImages");
      final int _cursorIndexOfPlaystorePackegeName = _cursor.getColumnIndexOrThrow("playstore_packege_name");
      final int _cursorIndexOfPlaystoreUrl = _cursor.getColumnIndexOrThrow("playstore_url");
      final int _cursorIndexOfAboutUs = _cursor.getColumnIndexOrThrow("about_us");
      final int _cursorIndexOfLangitude = _cursor.getColumnIndexOrThrow("langitude");
      final int _cursorIndexOfFbUrl = _cursor.getColumnIndexOrThrow("fb_url");
      final int _cursorIndexOfSchoolName = _cursor.getColumnIndexOrThrow("school_name");
      final int _cursorIndexOfWebsite = _cursor.getColumnIndexOrThrow("website");
      final int _cursorIndexOfMiddleRowColor = _cursor.getColumnIndexOrThrow("middle_row_color");
      final int _cursorIndexOfLattitude = _cursor.getColumnIndexOrThrow("lattitude");
      final int _cursorIndexOfHeaderColor = _cursor.getColumnIndexOrThrow("header_color");
      final int _cursorIndexOfTextColor = _cursor.getColumnIndexOrThrow("text_color");
      final int _cursorIndexOfInstaUrl = _cursor.getColumnIndexOrThrow("instaUrl");
      final int _cursorIndexOfTwitterUrl = _cursor.getColumnIndexOrThrow("twitterUrl");
      final int _cursorIndexOfSchoolCode = _cursor.getColumnIndexOrThrow("__school_code__");
      final int _cursorIndexOfYoutubeUrl = _cursor.getColumnIndexOrThrow("youtube_url");
      final int _cursorIndexOfFeetemplate = _cursor.getColumnIndexOrThrow("feetemplate");
      final int _cursorIndexOfIsVisitorApp = _cursor.getColumnIndexOrThrow("is_visitor_app");
      final int _cursorIndexOfGoogleLocatinVertualTool = _cursor.getColumnIndexOrThrow("google_locatin_vertual_tool");
      final List<Domain> _result = new ArrayList<Domain>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Domain _item;
        final SchoolDetail _tmpSchool_detail;
        // Same rule as getDomain: a SchoolDetail is created only if at least one of its 18 columns
        // is non-NULL, otherwise the detail is null.
        if (! (_cursor.isNull(_cursorIndexOfPlaystorePackegeName) && _cursor.isNull(_cursorIndexOfPlaystoreUrl) && _cursor.isNull(_cursorIndexOfAboutUs) && _cursor.isNull(_cursorIndexOfLangitude) && _cursor.isNull(_cursorIndexOfFbUrl) && _cursor.isNull(_cursorIndexOfSchoolName) && _cursor.isNull(_cursorIndexOfWebsite) && _cursor.isNull(_cursorIndexOfMiddleRowColor) && _cursor.isNull(_cursorIndexOfLattitude) && _cursor.isNull(_cursorIndexOfHeaderColor) && _cursor.isNull(_cursorIndexOfTextColor) && _cursor.isNull(_cursorIndexOfInstaUrl) && _cursor.isNull(_cursorIndexOfTwitterUrl) && _cursor.isNull(_cursorIndexOfSchoolCode) && _cursor.isNull(_cursorIndexOfYoutubeUrl) && _cursor.isNull(_cursorIndexOfFeetemplate) && _cursor.isNull(_cursorIndexOfIsVisitorApp) && _cursor.isNull(_cursorIndexOfGoogleLocatinVertualTool))) {
          _tmpSchool_detail = new SchoolDetail();
          _tmpSchool_detail.setPlaystore_packege_name(_cursor.getString(_cursorIndexOfPlaystorePackegeName));
          _tmpSchool_detail.setPlaystore_url(_cursor.getString(_cursorIndexOfPlaystoreUrl));
          _tmpSchool_detail.setAbout_us(_cursor.getString(_cursorIndexOfAboutUs));
          _tmpSchool_detail.setLangitude(_cursor.getString(_cursorIndexOfLangitude));
          _tmpSchool_detail.setFb_url(_cursor.getString(_cursorIndexOfFbUrl));
          _tmpSchool_detail.setSchool_name(_cursor.getString(_cursorIndexOfSchoolName));
          _tmpSchool_detail.setWebsite(_cursor.getString(_cursorIndexOfWebsite));
          _tmpSchool_detail.setMiddle_row_color(_cursor.getString(_cursorIndexOfMiddleRowColor));
          _tmpSchool_detail.setLattitude(_cursor.getString(_cursorIndexOfLattitude));
          _tmpSchool_detail.setHeader_color(_cursor.getString(_cursorIndexOfHeaderColor));
          _tmpSchool_detail.setText_color(_cursor.getString(_cursorIndexOfTextColor));
          _tmpSchool_detail.setInstaUrl(_cursor.getString(_cursorIndexOfInstaUrl));
          _tmpSchool_detail.setTwitterUrl(_cursor.getString(_cursorIndexOfTwitterUrl));
          _tmpSchool_detail.set__school_code__(_cursor.getString(_cursorIndexOfSchoolCode));
          _tmpSchool_detail.setYoutube_url(_cursor.getString(_cursorIndexOfYoutubeUrl));
          _tmpSchool_detail.setFeetemplate(_cursor.getString(_cursorIndexOfFeetemplate));
          _tmpSchool_detail.setIs_visitor_app(_cursor.getString(_cursorIndexOfIsVisitorApp));
          _tmpSchool_detail.setGoogle_locatin_vertual_tool(_cursor.getString(_cursorIndexOfGoogleLocatinVertualTool));
        }  else  {
          _tmpSchool_detail = null;
        }
        _item = new Domain();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _item.setDomain(_cursor.getString(_cursorIndexOfDomain));
        _item.setProjectid(_cursor.getString(_cursorIndexOfProjectid));
        final boolean _tmpForget_pwd_hide;
        final int _tmp;
        // As in getDomain, a stored 1 becomes true and 0 becomes false.
        _tmp = _cursor.getInt(_cursorIndexOfForgetPwdHide);
        _tmpForget_pwd_hide = _tmp != 0;
        _item.setForget_pwd_hide(_tmpForget_pwd_hide);
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setCompleteList(_cursor.getString(_cursorIndexOfCompleteList));
        _item.setSchoolImages(_cursor.getString(_cursorIndexOfSchoolImages));
        _item.setSchool_detail(_tmpSchool_detail);
        _result.add(_item);
      }
      // No matching rows gives an empty list.
      return _result;
    } finally {
      // Cursor and query object are freed here whatever happens while mapping.
      _cursor.close();
      _statement.release();
    }
  }
}
