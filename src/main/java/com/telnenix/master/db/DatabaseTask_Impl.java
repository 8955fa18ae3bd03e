/*
 * Implements DatabaseTask on Room. createOpenHelper wires a RoomOpenHelper whose delegate creates,
 * drops and checks the single minortopic table, then passes it to the configured SQLite helper
 * factory. On each open the delegate stores the database, starts invalidation tracking and then
 * runs the registered callbacks. clearAllTables empties the table inside a transaction and then
 * compacts the file. getMinTopicDao lazily builds one MinorTopicDao_Impl that all callers share.
 */
package com.telnenix.master.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.telnenix.master.db.dao.MinorTopicDao;
import com.telnenix.master.db.dao.MinorTopicDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class DatabaseTask_Impl extends DatabaseTask {
  /**
   * Volatile, so a DAO published inside the lock in getMinTopicDao is seen fully built by threads
   * that read the field without the lock.
   */
  private volatile MinorTopicDao _minorTopicDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 1 and the first hash string must match what createAllTables writes
    // into room_master_table. RoomOpenHelper reads that row back on open to check that the stored
    // schema matches this code.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // A row is unique only by questionId, mTopicId, appId and modelType together. userId is
        // required but is not part of the key. mAnsTxt and imgs are the only nullable columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `minortopic` (`questionId` TEXT NOT NULL, `mTopicId` TEXT NOT NULL, `userId` TEXT NOT NULL, `appId` TEXT NOT NULL, `mAnsTxt` TEXT, `imgs` TEXT, `modelType` INTEGER NOT NULL, PRIMARY KEY(`questionId`, `mTopicId`, `appId`, `modelType`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema identity in Room's bookkeeping table; INSERT OR REPLACE keeps a
        // single row there when the tables are recreated.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b0dbc99ddde5aa415a452d483281a7a7\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Removes only the data table; this runs when the database is rebuilt, for example under
        // the destructive migration DbManager enables.
        _db.execSQL("DROP TABLE IF EXISTS `minortopic`");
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
        // Stores the open handle first, because the invalidation tracker and the callbacks that
        // follow work against it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Describes the expected columns. The last argument is each column's position in the
        // primary key, or 0 for a non-key column, so questionId 1, mTopicId 2, appId 3 and
        // modelType 4 follow the PRIMARY KEY order above.
        final HashMap<String, TableInfo.Column> _columnsMinortopic = new HashMap<String, TableInfo.Column>(7);
        _columnsMinortopic.put("questionId", new TableInfo.Column("questionId", "TEXT", true, 1));
        _columnsMinortopic.put("mTopicId", new TableInfo.Column("mTopicId", "TEXT", true, 2));
        _columnsMinortopic.put("userId", new TableInfo.Column("userId", "TEXT", true, 0));
        _columnsMinortopic.put("appId", new TableInfo.Column("appId", "TEXT", true, 3));
        _columnsMinortopic.put("mAnsTxt", new TableInfo.Column("mAnsTxt", "TEXT", false, 0));
        _columnsMinortopic.put("imgs", new TableInfo.Column("imgs", "TEXT", false, 0));
        _columnsMinortopic.put("modelType", new TableInfo.Column("modelType", "INTEGER", true, 4));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMinortopic = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMinortopic = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMinortopic = new TableInfo("minortopic", _columnsMinortopic, _foreignKeysMinortopic, _indicesMinortopic);
        final TableInfo _existingMinortopic = TableInfo.read(_db, "minortopic");
        // Any difference in column names, types, nullability, key positions, foreign keys or
        // indices makes the open fail, and the message shows both the expected and the found
        // layout.
        if (! _infoMinortopic.equals(_existingMinortopic)) {
          throw new IllegalStateException("Migration didn't properly handle minortopic(com.telnenix.master.db.model.MinorTopicEntity).\n"
                  + " Expected:\n" + _infoMinortopic + "\n"
                  + " Found:\n" + _existingMinortopic);
        }
      }
    }, "b0dbc99ddde5aa415a452d483281a7a7", "73e1e80c618fe0159d1dada937cb199c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Tracks only minortopic, so observers are told about changes to that one table.
    return new InvalidationTracker(this, "minortopic");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the delete, checkpoint and VACUUM below block
    // on disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `minortopic`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends and copies the write-ahead log into the main file; the
      // returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so the step is skipped while an outer
      // transaction is still open on this connection, and the file then stays uncompacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MinorTopicDao getMinTopicDao() {
    // Returns without locking once the DAO exists; the second null check inside the lock stops two
    // threads from each creating one.
    if (_minorTopicDao != null) {
      return _minorTopicDao;
    } else {
      synchronized(this) {
        if(_minorTopicDao == null) {
          _minorTopicDao = new MinorTopicDao_Impl(this);
        }
        return _minorTopicDao;
      }
    }
  }
}
