/*
 * Implements CategoryDao on a Room database for the Category table, whose columns are id,
 * position, title, logo and channelCount. The constructor builds three reusable SQL helpers on the
 * same database: a delete-by-id adapter, a shared delete-all statement and an upsert adapter that
 * pairs an insert with an update keyed on id. The suspend methods hand their work to
 * CoroutinesRoom.execute, and each one opens its own transaction. getCategory instead reads
 * synchronously on the caller's thread inside a transaction and maps every row to a
 * CategoryEntity.
 */
package com.weldetor.tv.core.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

import kotlin.Unit;

import androidx.room.util.DBUtil;

import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import kotlin.coroutines.Continuation;

import com.weldetor.tv.core.database.entity.CategoryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class CategoryDao_Impl implements CategoryDao {
  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter<CategoryEntity> __deletionAdapterOfCategoryEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final EntityUpsertionAdapter<CategoryEntity> __upsertionAdapterOfCategoryEntity;

  public CategoryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Only the id is bound, so deletion matches rows by primary key and ignores every other field
    // of the entity passed in.
    this.__deletionAdapterOfCategoryEntity = new EntityDeletionOrUpdateAdapter<CategoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Category` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final CategoryEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // Kept as a SharedSQLiteStatement so the compiled DELETE can be reused across calls. Callers
    // must acquire it before use and release it afterwards.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite matches table names case-insensitively, so this clears the same table the
        // adapters address as `Category`.
        final String _query = "Delete FROM category";
        return _query;
      }
    };
    // In the upsert adapter, the insert half binds all five values in column-list order, and the
    // update half below handles rows whose insert conflicts on the key.
    this.__upsertionAdapterOfCategoryEntity = new EntityUpsertionAdapter<CategoryEntity>(new EntityInsertionAdapter<CategoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT INTO `Category` (`id`,`position`,`title`,`logo`,`channelCount`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final CategoryEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getPosition());
        statement.bindString(3, entity.getTitle());
        statement.bindString(4, entity.getLogo());
        statement.bindLong(5, entity.getChannelCount());
      }
    }, new EntityDeletionOrUpdateAdapter<CategoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE `Category` SET `id` = ?,`position` = ?,`title` = ?,`logo` = ?,`channelCount` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final CategoryEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getPosition());
        statement.bindString(3, entity.getTitle());
        statement.bindString(4, entity.getLogo());
        statement.bindLong(5, entity.getChannelCount());
        // The id is bound twice, once as the new value and once in the WHERE clause. For an entity
        // with id 7 the statement becomes SET `id` = 7, ... WHERE `id` = 7, so the key never
        // changes and only the other columns are overwritten.
        statement.bindLong(6, entity.getId());
      }
    });
  }

  @Override
  public Object deleteLive(final CategoryEntity category,
      final Continuation<? super Unit> $completion) {
    // With the true flag, Room runs the callable in its transaction context off the caller's
    // thread, and the suspend call completes with Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls back. An
        // entity whose id matches no row deletes nothing and still commits.
        __db.beginTransaction();
        try {
          __deletionAdapterOfCategoryEntity.handle(category);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction opens and released in the outer
        // finally. This returns it to the shared slot even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public List<CategoryEntity> getCategory() {
    // The query has no ORDER BY, so rows come back in whatever order SQLite yields and are not
    // sorted by position.
    final String _sql = "SELECT * FROM category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if the current thread is already inside a suspending Room transaction, because this
    // read runs blocking on the caller.
    __db.assertNotSuspendingTransaction();
    // Wrapping the read in a transaction makes every row come from one consistent state. The
    // transaction commits only after all rows are mapped.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false);
      try {
        // Columns are found by name, so the column order of SELECT * does not matter. A missing
        // column makes getColumnIndexOrThrow throw before any row is read.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
        final int _cursorIndexOfChannelCount = CursorUtil.getColumnIndexOrThrow(_cursor, "channelCount");
        // The list is presized to the row count. An empty table yields an empty list, never null.
        final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final CategoryEntity _item;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpPosition;
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          final String _tmpLogo;
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
          final int _tmpChannelCount;
          _tmpChannelCount = _cursor.getInt(_cursorIndexOfChannelCount);
          _item = new CategoryEntity(_tmpId,_tmpPosition,_tmpTitle,_tmpLogo,_tmpChannelCount);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor and the pooled query object are released before the transaction ends, on both
        // success and failure.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list is written in one transaction, so if any element throws, none of the list's
   * rows persist. An empty list commits with no changes.
   */
  @Override
  public Object upsertCategory(final List<CategoryEntity> categories,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __upsertionAdapterOfCategoryEntity.upsert(categories);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsertCategory(final CategoryEntity category,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Insert first; on a uniqueness conflict the adapter falls back to an update.
          __upsertionAdapterOfCategoryEntity.upsert(category);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list because every column maps to int or String, so Room needs no type
   * converters for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
