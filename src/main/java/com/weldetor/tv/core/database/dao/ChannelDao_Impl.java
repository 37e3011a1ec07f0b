/*
 * Implements ChannelDao on a RoomDatabase. Writes to the Channel table go through adapters and a
 * shared statement built once in the constructor, and each write runs in its own transaction from
 * a suspend call. The three reads load channel rows and attach LinkEntity lists, walking their
 * cursor twice: first to collect distinct channel ids into a LongSparseArray, then, after one
 * batched link query fills that map, to build ChannelWithLinks objects. Both queries of a read
 * share one transaction, so channels and their links come from the same database state. getAllFlow
 * reruns that read whenever either table changes.
 */
package com.weldetor.tv.core.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

import kotlin.Unit;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityUpsertionAdapter;

import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

import com.weldetor.tv.core.database.entity.LinkEntity;
import com.weldetor.tv.core.database.entity.ChannelEntity;
import com.weldetor.tv.core.database.entity.relation.ChannelWithLinks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.RelationUtil;

import androidx.room.util.StringUtil;


import androidx.collection.LongSparseArray;

import kotlinx.coroutines.flow.Flow;

public final class ChannelDao_Impl implements ChannelDao {
  /**
   * Database used by every adapter and query; each transaction below begins and ends on it.
   */
  private final RoomDatabase __db;

  /**
   * Used by deleteLive; it binds only the two key columns.
   */
  private final EntityDeletionOrUpdateAdapter<ChannelEntity> __deletionAdapterOfChannelEntity;

  /**
   * Pooled statement for deleteAll; each use must acquire it and then release it so it can be
   * reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Insert-then-update pair used by upstartChannels.
   */
  private final EntityUpsertionAdapter<ChannelEntity> __upsertionAdapterOfChannelEntity;

  public ChannelDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Deletes match on the primary key only, so only the entity's categoryId and id have to be set.
    this.__deletionAdapterOfChannelEntity = new EntityDeletionOrUpdateAdapter<ChannelEntity>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ChannelEntity entity) {
        statement.bindLong(1, entity.getCategoryId());
        statement.bindLong(2, entity.getId());
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `Channel` WHERE `categoryId` = ? AND `id` = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete FROM Channel";
        return _query;
      }
    };
    // Upsert tries the INSERT first, and when that fails on a unique or primary-key conflict the
    // adapter runs the UPDATE below for that entity, so an existing (categoryId, id) row is
    // overwritten rather than duplicated.
    this.__upsertionAdapterOfChannelEntity = new EntityUpsertionAdapter<ChannelEntity>(new EntityInsertionAdapter<ChannelEntity>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ChannelEntity entity) {
        // Bind positions follow the INSERT column list: 1 categoryId, 2 id, 3 position, 4 name, 5
        // logo.
        statement.bindLong(1, entity.getCategoryId());
        statement.bindLong(2, entity.getId());
        statement.bindLong(3, entity.getPosition());
        statement.bindString(4, entity.getName());
        statement.bindString(5, entity.getLogo());
      }

      @Override
      public String createQuery() {
        return "INSERT INTO `Channel` (`categoryId`,`id`,`position`,`name`,`logo`) VALUES (?,?,?,?,?)";
      }
    }, new EntityDeletionOrUpdateAdapter<ChannelEntity>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ChannelEntity entity) {
        statement.bindLong(1, entity.getCategoryId());
        statement.bindLong(2, entity.getId());
        statement.bindLong(3, entity.getPosition());
        statement.bindString(4, entity.getName());
        statement.bindString(5, entity.getLogo());
        // The key is bound twice: at positions 1-2 for SET and 6-7 for WHERE. The row therefore
        // keeps its key, and a rename of a key column must touch both.
        statement.bindLong(6, entity.getCategoryId());
        statement.bindLong(7, entity.getId());
      }

      @Override
      public String createQuery() {
        return "UPDATE `Channel` SET `categoryId` = ?,`id` = ?,`position` = ?,`name` = ?,`logo` = ? WHERE `categoryId` = ? AND `id` = ?";
      }
    });
  }

  @Override
  public Object deleteLive(final ChannelEntity live, final Continuation<? super Unit> $completion) {
    // The true flag marks the work as transactional, so Room runs it on its transaction
    // dispatcher; the caller suspends until the callable returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Removes the row whose categoryId and id both match; if no row matches, nothing changes
          // and no error is raised.
          __deletionAdapterOfChannelEntity.handle(live);
          // Without this call, endTransaction would roll the delete back.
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
        // Acquired outside the transaction and released in the outer finally, so the pooled
        // statement goes back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // The statement has no WHERE, so every channel row goes; link rows are not touched
            // here.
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
  public Object upstartChannels(final List<ChannelEntity> live,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is upserted in one transaction, so if any entity fails, endTransaction
          // rolls back every earlier item too.
          __upsertionAdapterOfChannelEntity.upsert(live);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public List<ChannelWithLinks> getAll() {
    // Channels are sorted by name; the link lists attached later are not sorted.
    final String _sql = "SELECT * FROM channel ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This read blocks its thread; Room checks here that it is not made from within a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true);
      try {
        final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
        final LongSparseArray<ArrayList<LinkEntity>> _collectionLinkEntity = new LongSparseArray<ArrayList<LinkEntity>>();
        // First pass collects each distinct channel id once. For rows with ids 5, 7, 5 the map
        // ends with keys 5 and 7, each holding an empty list, so the link query needs two
        // placeholders.
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          if (!_collectionLinkEntity.containsKey(_tmpKey)) {
            _collectionLinkEntity.put(_tmpKey, new ArrayList<LinkEntity>());
          }
        }
        // Rewinds to before the first row, so the second loop's first moveToNext lands on row 0
        // again.
        _cursor.moveToPosition(-1);
        // Fills the lists in the map in place, using one query, or several when there are more
        // than 999 ids.
        __fetchRelationshiplinkAscomWeldetorTvCoreDatabaseEntityLinkEntity(_collectionLinkEntity);
        final List<ChannelWithLinks> _result = new ArrayList<ChannelWithLinks>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ChannelWithLinks _item;
          final ChannelEntity _tmpChannelEntity;
          final int _tmpCategoryId;
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpPosition;
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpLogo;
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
          _tmpChannelEntity = new ChannelEntity(_tmpCategoryId,_tmpId,_tmpPosition,_tmpName,_tmpLogo);
          final ArrayList<LinkEntity> _tmpLinksCollection;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          // Never null here, because the first pass put a list for every id, and a channel without
          // links gets an empty list. Channels that share an id across categories receive the same
          // list object.
          _tmpLinksCollection = _collectionLinkEntity.get(_tmpKey_1);
          _item = new ChannelWithLinks(_tmpChannelEntity,_tmpLinksCollection);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor and pooled query are released even if mapping throws, and the outer finally
        // then ends the transaction without marking it successful.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<ChannelWithLinks>> getAllFlow() {
    final String _sql = "SELECT * FROM channel ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches the link and channel tables and reruns call after each change to either,
    // emitting a fresh list; true runs each run inside a transaction.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"link","channel"}, new Callable<List<ChannelWithLinks>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<ChannelWithLinks> call() throws Exception {
        __db.beginTransaction();
        try {
          // Same two-pass mapping as getAll; a change to how rows become ChannelWithLinks has to
          // be made in all three reads.
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
            final LongSparseArray<ArrayList<LinkEntity>> _collectionLinkEntity = new LongSparseArray<ArrayList<LinkEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionLinkEntity.containsKey(_tmpKey)) {
                _collectionLinkEntity.put(_tmpKey, new ArrayList<LinkEntity>());
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshiplinkAscomWeldetorTvCoreDatabaseEntityLinkEntity(_collectionLinkEntity);
            final List<ChannelWithLinks> _result = new ArrayList<ChannelWithLinks>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ChannelWithLinks _item;
              final ChannelEntity _tmpChannelEntity;
              final int _tmpCategoryId;
              _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final int _tmpPosition;
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpLogo;
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
              _tmpChannelEntity = new ChannelEntity(_tmpCategoryId,_tmpId,_tmpPosition,_tmpName,_tmpLogo);
              final ArrayList<LinkEntity> _tmpLinksCollection;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpLinksCollection = _collectionLinkEntity.get(_tmpKey_1);
              _item = new ChannelWithLinks(_tmpChannelEntity,_tmpLinksCollection);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public List<ChannelWithLinks> getChannelList(final int categoryId) {
    // There is no ORDER BY, so rows come back in whatever order SQLite returns them, unlike
    // getAll.
    final String _sql = "SELECT * FROM channel WHERE categoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The only placeholder; the int categoryId is bound as a long.
    _statement.bindLong(_argIndex, categoryId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true);
      try {
        final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
        final LongSparseArray<ArrayList<LinkEntity>> _collectionLinkEntity = new LongSparseArray<ArrayList<LinkEntity>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          if (!_collectionLinkEntity.containsKey(_tmpKey)) {
            _collectionLinkEntity.put(_tmpKey, new ArrayList<LinkEntity>());
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshiplinkAscomWeldetorTvCoreDatabaseEntityLinkEntity(_collectionLinkEntity);
        final List<ChannelWithLinks> _result = new ArrayList<ChannelWithLinks>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ChannelWithLinks _item;
          final ChannelEntity _tmpChannelEntity;
          final int _tmpCategoryId;
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpPosition;
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpLogo;
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
          _tmpChannelEntity = new ChannelEntity(_tmpCategoryId,_tmpId,_tmpPosition,_tmpName,_tmpLogo);
          final ArrayList<LinkEntity> _tmpLinksCollection;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          _tmpLinksCollection = _collectionLinkEntity.get(_tmpKey_1);
          _item = new ChannelWithLinks(_tmpChannelEntity,_tmpLinksCollection);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Takes a map from channel id to an empty list and appends each matching LinkEntity, where a
   * link matches when its categoryId equals a channel's id. It opens no transaction of its own and
   * runs inside the caller's.
   */
  private void __fetchRelationshiplinkAscomWeldetorTvCoreDatabaseEntityLinkEntity(
      final LongSparseArray<ArrayList<LinkEntity>> _map) {
    // With no ids there is nothing to query, and the map is left as it is.
    if (_map.size() == 0) {
      return;
    }
    // Key sets above 999 entries are not bound into a single statement here
    if (_map.size() > 999) {
      // Splits the keys into chunks of at most 999 and calls this method again on each chunk, so
      // every call stays within SQLite's default limit of 999 bound parameters.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshiplinkAscomWeldetorTvCoreDatabaseEntityLinkEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`title`,`categoryId`,`url`,`drm`,`type`,`position`,`isLive` FROM `link` WHERE `categoryId` IN (");
    final int _inputSize = _map.size();
    // Adds one placeholder per key, separated by commas; for keys 5 and 7 the query ends with IN
    // (?,?) AND `isLive` = 0.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Only channel links (isLive = 0): a match with the same id keeps its own links.
    _stringBuilder.append(") AND `isLive` = 0");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex = 1;
    // Binds the keys in the map's ascending key order, one per placeholder, starting at index 1.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // If the result has no categoryId column, the method returns and the lists stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "categoryId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indexes hold because the SELECT names its columns in exactly this order; changing
      // the column list means changing these too.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfTitle = 1;
      final int _cursorIndexOfCategoryId = 2;
      final int _cursorIndexOfUrl = 3;
      final int _cursorIndexOfDrm = 4;
      final int _cursorIndexOfType = 5;
      final int _cursorIndexOfPosition = 6;
      final int _cursorIndexOfIsLive = 7;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<LinkEntity> _tmpRelation = _map.get(_tmpKey);
        // Skips any row whose categoryId has no entry in this map.
        if (_tmpRelation != null) {
          final LinkEntity _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpTitle;
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          final int _tmpCategoryId;
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
          final String _tmpUrl;
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          final String _tmpDrm;
          // drm is the one column here that is checked for NULL before reading.
          if (_cursor.isNull(_cursorIndexOfDrm)) {
            _tmpDrm = null;
          } else {
            _tmpDrm = _cursor.getString(_cursorIndexOfDrm);
          }
          final String _tmpType;
          _tmpType = _cursor.getString(_cursorIndexOfType);
          final int _tmpPosition;
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          final int _tmpIsLive;
          _tmpIsLive = _cursor.getInt(_cursorIndexOfIsLive);
          _item_1 = new LinkEntity(_tmpId,_tmpTitle,_tmpCategoryId,_tmpUrl,_tmpDrm,_tmpType,_tmpPosition,_tmpIsLive);
          // Links are appended in cursor order, and since the query has no ORDER BY, their
          // position field plays no part in sorting.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * This DAO uses no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
