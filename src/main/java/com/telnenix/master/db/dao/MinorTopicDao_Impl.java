/*
 * Carries out each MinorTopicDao operation against a RoomDatabase by binding arguments into SQLite
 * statements by position. The fixed write statements are built once in the constructor; each write
 * holds its statement through an acquire/release pair and runs inside a transaction that rolls
 * back unless it reaches setTransactionSuccessful. The one read binds a pooled query up front but
 * runs it only when the returned Single is subscribed. That read maps the first cursor row back
 * into a MinorTopicEntity, and imgs passes through TypeConverters in both directions.
 */
package com.telnenix.master.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.telnenix.master.db.TypeConverters;
import com.telnenix.master.db.model.MinorTopicEntity;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class MinorTopicDao_Impl implements MinorTopicDao {
  private final RoomDatabase __db;

  /**
   * Writes whole entities with INSERT OR REPLACE; bind must fill the seven placeholders in the
   * same order as the column list in createQuery.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMinorTopicEntity;

  /**
   * Each SharedSQLiteStatement compiles its SQL lazily and hands out one cached statement while it
   * is not in use, so every acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteExited;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllExited;

  /**
   * Two statements exist because updateTopic is overloaded: this one sets mAnsTxt, and the _1
   * variant sets imgs.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTopic;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTopic_1;

  public MinorTopicDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMinorTopicEntity = new EntityInsertionAdapter<MinorTopicEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `minortopic`(`questionId`,`mTopicId`,`userId`,`appId`,`mAnsTxt`,`imgs`,`modelType`) VALUES (?,?,?,?,?,?,?)";
      }

      // Null strings become SQL NULL rather than failing in bindString; modelType is a primitive,
      // so it is bound directly.
      @Override
      public void bind(SupportSQLiteStatement stmt, MinorTopicEntity value) {
        if (value.questionId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.questionId);
        }
        if (value.mTopicId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.mTopicId);
        }
        if (value.userId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.userId);
        }
        if (value.appId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.appId);
        }
        if (value.mAnsTxt == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.mAnsTxt);
        }
        // imgs is stored as one text column: the media list is turned into a string first, and a
        // null result is stored as NULL.
        final String _tmp;
        _tmp = TypeConverters.fromMediaArrayList(value.imgs);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        stmt.bindLong(7, value.modelType);
      }
    };
    this.__preparedStmtOfDeleteExited = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete  from minortopic where questionId = ? and appId=?  and modelType = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllExited = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete  from minortopic where appId=?  and modelType = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTopic = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update `minortopic` set mAnsTxt = ? where questionId = ? and mTopicId = ? and appId=? and modelType = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTopic_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update `minortopic` set imgs = ? where questionId = ? and mTopicId = ? and appId=? and modelType = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertTopicList(List<MinorTopicEntity> mTList) {
    // All entities in the list are inserted in one transaction, so if any insert throws,
    // endTransaction rolls back the ones already written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMinorTopicEntity.insert(mTList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSingleTopic(MinorTopicEntity... minorTopicEntity) {
    __db.beginTransaction();
    try {
      // The varargs array is handled like the list version: zero entities commits an empty
      // transaction, and several are written atomically.
      __insertionAdapterOfMinorTopicEntity.insert(minorTopicEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteExited(String questionId, String appId, int modelType) {
    // The statement is acquired before beginTransaction and released in finally after
    // endTransaction, so the cached statement is returned even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExited.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (questionId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, questionId);
      }
      _argIndex = 2;
      if (appId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, appId);
      }
      _argIndex = 3;
      _stmt.bindLong(_argIndex, modelType);
      // Example: deleteExited("q1", "a1", 2) binds ?1=q1, ?2=a1, ?3=2 and returns how many rows
      // matched, 0 when none did.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteExited.release(_stmt);
    }
  }

  @Override
  public int deleteAllExited(String appId, int modelType) {
    // Clears every topic row for one appId and modelType regardless of questionId; the return
    // value is the number of rows deleted.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllExited.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (appId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, appId);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, modelType);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllExited.release(_stmt);
    }
  }

  @Override
  public void updateTopic(String questionId, String mTopicId, String ansTxt, String appId,
      int modelType) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTopic.acquire();
    __db.beginTransaction();
    try {
      // Placeholder order follows the SQL text, not the parameter list: the new answer text is ?1
      // and the four WHERE keys are ?2 to ?5.
      int _argIndex = 1;
      if (ansTxt == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ansTxt);
      }
      _argIndex = 2;
      if (questionId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, questionId);
      }
      _argIndex = 3;
      if (mTopicId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mTopicId);
      }
      _argIndex = 4;
      if (appId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, appId);
      }
      _argIndex = 5;
      _stmt.bindLong(_argIndex, modelType);
      // The affected-row count is discarded, so a call that matches no row finishes silently
      // without inserting one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTopic.release(_stmt);
    }
  }

  @Override
  public void updateTopic(String questionId, String mTopicId, ArrayList<LocalMedia> imgs,
      String appId, int modelType) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTopic_1.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final String _tmp;
      // The list is converted the same way as in the insert adapter, so the stored imgs text stays
      // readable by fromMediaString on the read path.
      _tmp = TypeConverters.fromMediaArrayList(imgs);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      _argIndex = 2;
      if (questionId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, questionId);
      }
      _argIndex = 3;
      if (mTopicId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mTopicId);
      }
      _argIndex = 4;
      if (appId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, appId);
      }
      _argIndex = 5;
      _stmt.bindLong(_argIndex, modelType);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTopic_1.release(_stmt);
    }
  }

  @Override
  public Single<MinorTopicEntity> getTopicList(String questionId, String appId, String mTopicId,
      int modelType) {
    final String _sql = "select * from minortopic where questionId = ? and appId=? and mTopicId = ? and modelType = ?";
    // Binding happens here on the caller's thread, before subscription; the RoomSQLiteQuery is
    // taken from Room's pool with room for four arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (questionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, questionId);
    }
    _argIndex = 2;
    if (appId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appId);
    }
    _argIndex = 3;
    if (mTopicId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mTopicId);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, modelType);
    // fromCallable defers the query to subscription time, so the database is read on whichever
    // scheduler the subscriber uses, and each subscription reruns the same bound statement.
    return Single.fromCallable(new Callable<MinorTopicEntity>() {
      @Override
      public MinorTopicEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are looked up by name once per run; getColumnIndexOrThrow fails if the
          // table lacks any of these columns.
          final int _cursorIndexOfQuestionId = _cursor.getColumnIndexOrThrow("questionId");
          final int _cursorIndexOfMTopicId = _cursor.getColumnIndexOrThrow("mTopicId");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfAppId = _cursor.getColumnIndexOrThrow("appId");
          final int _cursorIndexOfMAnsTxt = _cursor.getColumnIndexOrThrow("mAnsTxt");
          final int _cursorIndexOfImgs = _cursor.getColumnIndexOrThrow("imgs");
          final int _cursorIndexOfModelType = _cursor.getColumnIndexOrThrow("modelType");
          final MinorTopicEntity _result;
          // Only the first row is read; if the four keys match several rows, the rest are ignored.
          if(_cursor.moveToFirst()) {
            _result = new MinorTopicEntity();
            _result.questionId = _cursor.getString(_cursorIndexOfQuestionId);
            _result.mTopicId = _cursor.getString(_cursorIndexOfMTopicId);
            _result.userId = _cursor.getString(_cursorIndexOfUserId);
            _result.appId = _cursor.getString(_cursorIndexOfAppId);
            _result.mAnsTxt = _cursor.getString(_cursorIndexOfMAnsTxt);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfImgs);
            _result.imgs = TypeConverters.fromMediaString(_tmp);
            _result.modelType = _cursor.getInt(_cursorIndexOfModelType);
          } else {
            _result = null;
          }
          // A missing row becomes an error rather than a null item, because a Single cannot emit
          // null; subscribers see an EmptyResultSetException carrying the SQL text.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed in finally even if mapping throws, while the query itself stays
          // bound for later subscriptions.
          _cursor.close();
        }
      }

      // The pooled query goes back to the pool only when this Callable is garbage-collected, since
      // the Single may be subscribed more than once.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
