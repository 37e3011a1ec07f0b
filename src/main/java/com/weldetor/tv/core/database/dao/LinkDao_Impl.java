/*
 * Carries out LinkDao on a RoomDatabase: the constructor prepares one delete adapter, three shared
 * delete statements and an upsert adapter, and the methods below only drive them. Every suspend
 * write runs through CoroutinesRoom.execute inside a database transaction. Every read builds a
 * Flow over the link table whose callable maps cursor rows in read. Update and single delete find
 * a row by id, categoryId and isLive together, so an entity stands for the row that matches all
 * three.
 */
package com.weldetor.tv.core.database.dao;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.weldetor.tv.core.database.entity.LinkEntity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the link table, in the form Room generates. Rows with isLive = 1 are a match's
 * links, rows with isLive = 0 a channel's.
 */
public final class LinkDao_Impl implements LinkDao {
  private final RoomDatabase __db;

  /**
   * Removes the row whose id, categoryId and isLive all equal the entity's; when no row matches,
   * nothing is deleted.
   */
  private final EntityDeletionOrUpdateAdapter<LinkEntity> __deletionAdapterOfLinkEntity;

  /**
   * Each shared statement is compiled once and handed out through acquire and release, which
   * execute pairs up.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteChannelLinks;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLiveLinks;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Upsert tries the insert first and runs the update instead when the insert hits a unique
   * constraint.
   */
  private final EntityUpsertionAdapter<LinkEntity> __upsertionAdapterOfLinkEntity;

  public LinkDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__deletionAdapterOfLinkEntity = new EntityDeletionOrUpdateAdapter<LinkEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `link` WHERE `id` = ? AND `categoryId` = ? AND `isLive` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final LinkEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCategoryId());
        statement.bindLong(3, entity.isLive());
      }
    };
    this.__preparedStmtOfDeleteChannelLinks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM link WHERE isLive = 0";
      }
    };
    this.__preparedStmtOfDeleteLiveLinks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM link WHERE isLive = 1";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM link";
      }
    };
    this.__upsertionAdapterOfLinkEntity = new EntityUpsertionAdapter<LinkEntity>(new EntityInsertionAdapter<LinkEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes placeholders 1 to 8, which bindAll fills.
        return "INSERT INTO `link` (`id`,`title`,`categoryId`,`url`,`drm`,`type`,`position`,`isLive`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final LinkEntity entity) {
        bindAll(statement, entity);
      }
    }, new EntityDeletionOrUpdateAdapter<LinkEntity>(__db) {
      @Override
      public String createQuery() {
        // SET takes placeholders 1 to 8 from bindAll and WHERE takes 9 to 11, so a row is
        // rewritten only when its id, categoryId and isLive already match.
        return "UPDATE `link` SET `id` = ?,`title` = ?,`categoryId` = ?,`url` = ?,`drm` = ?,`type` = ?,`position` = ?,`isLive` = ? WHERE `id` = ? AND `categoryId` = ? AND `isLive` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final LinkEntity entity) {
        bindAll(statement, entity);
        statement.bindLong(9, entity.getId());
        statement.bindLong(10, entity.getCategoryId());
        statement.bindLong(11, entity.isLive());
      }
    });
  }

  /**
   * Shared by insert and update so that positions 1 to 8 stay in the same column order for both.
   */
  private static void bindAll(final SupportSQLiteStatement statement, final LinkEntity entity) {
    statement.bindLong(1, entity.getId());
    statement.bindString(2, entity.getTitle());
    statement.bindLong(3, entity.getCategoryId());
    statement.bindString(4, entity.getUrl());
    // drm is the one column bound as SQL NULL when the entity has none; read maps it back the same
    // way.
    if (entity.getDrm() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getDrm());
    }
    statement.bindString(6, entity.getType());
    statement.bindLong(7, entity.getPosition());
    // isLive is stored as an integer; the queries treat 1 as a match link and 0 as a channel link.
    statement.bindLong(8, entity.isLive());
  }

  @Override
  public Object upsertLink(final List<LinkEntity> links, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful runs only after the whole list is upserted; if any row throws,
        // endTransaction rolls back and none of the list is kept.
        __db.beginTransaction();
        try {
          __upsertionAdapterOfLinkEntity.upsert(links);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteLive(final LinkEntity live, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfLinkEntity.handle(live);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteChannelLinks(final Continuation<? super Unit> $completion) {
    // The three bulk deletes share execute and differ only in the statement they pass.
    return execute(__preparedStmtOfDeleteChannelLinks, $completion);
  }

  @Override
  public Object deleteLiveLinks(final Continuation<? super Unit> $completion) {
    return execute(__preparedStmtOfDeleteLiveLinks, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return execute(__preparedStmtOfDeleteAll, $completion);
  }

  private Object execute(final SharedSQLiteStatement shared, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired outside the transaction and released in the outer finally, so
        // it goes back to its pool even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = shared.acquire();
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
          shared.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<LinkEntity>> getLink() {
    // A query with no arguments; listFlow takes over the statement and releases it later.
    return listFlow(RoomSQLiteQuery.acquire("SELECT * FROM link WHERE isLive = 0 ORDER BY position ASC", 0));
  }

  @Override
  public Flow<List<LinkEntity>> getLive() {
    return listFlow(RoomSQLiteQuery.acquire("SELECT * FROM link WHERE isLive = 1 ORDER BY position ASC", 0));
  }

  @Override
  public Flow<List<LinkEntity>> getLink(final String url) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM link WHERE url = ?", 1);
    _statement.bindString(1, url);
    return listFlow(_statement);
  }

  @Override
  public Flow<LinkEntity> getSingleLink(final int id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM link WHERE id = ? LIMIT 1", 1);
    _statement.bindLong(1, id);
    // inTransaction is false and the only table is "link": Room runs the callable again and emits
    // whenever that table is written to.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"link"}, new Callable<LinkEntity>() {
      @Override
      public LinkEntity call() throws Exception {
        final List<LinkEntity> _rows = read(_statement);
        // LIMIT 1 leaves at most one row, and an empty result becomes null.
        return _rows.isEmpty() ? null : _rows.get(0);
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when the callable is finalized, since the flow may run
        // it many times before that.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<LinkEntity>> getLive(final int position) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM link WHERE isLive = 1 AND position = ?", 1);
    _statement.bindLong(1, position);
    return listFlow(_statement);
  }

  /**
   * Wraps a prepared query in a Flow that emits a fresh list read from the link table on each
   * change.
   */
  private Flow<List<LinkEntity>> listFlow(final RoomSQLiteQuery _statement) {
    return CoroutinesRoom.createFlow(__db, false, new String[] {"link"}, new Callable<List<LinkEntity>>() {
      @Override
      public List<LinkEntity> call() throws Exception {
        return read(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private List<LinkEntity> read(final RoomSQLiteQuery _statement) {
    // maybeCopy is false, so rows are read straight from the cursor; the cursor is closed in the
    // finally below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once per query, and a missing column throws before
      // any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDrm = CursorUtil.getColumnIndexOrThrow(_cursor, "drm");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfIsLive = CursorUtil.getColumnIndexOrThrow(_cursor, "isLive");
      // Sized to the row count so the list does not grow while it is filled.
      final List<LinkEntity> _result = new ArrayList<LinkEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Constructor order is id, title, categoryId, url, drm, type, position, isLive; drm alone
        // is checked for NULL.
        _result.add(new LinkEntity(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfTitle),
            _cursor.getInt(_cursorIndexOfCategoryId), _cursor.getString(_cursorIndexOfUrl),
            _cursor.isNull(_cursorIndexOfDrm) ? null : _cursor.getString(_cursorIndexOfDrm),
            _cursor.getString(_cursorIndexOfType), _cursor.getInt(_cursorIndexOfPosition),
            _cursor.getInt(_cursorIndexOfIsLive)));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // The link table needs no type converters.
    return Collections.emptyList();
  }
}
