/*
 * Stores live-match rows in the `Live` table and reads them back, optionally joined with their
 * rows from the `link` table, using Room's SQLite helpers. Writes (delete by id, delete all,
 * single and list upsert) are suspend calls that run a Callable through CoroutinesRoom.execute
 * inside a database transaction. Reads come as a Flow that re-runs when the live table changes,
 * two blocking list queries, and a suspend lookup by id. The three link-aware reads share one
 * pattern: gather the row ids into a LongSparseArray of empty lists, let fetchRelationshipLinks
 * fill those lists, then rewind the cursor and build LiveWithLinks objects. The insert, update and
 * row readers all use the same nineteen columns in one order, so a column change must be mirrored
 * in every binder and cursor read.
 */
package com.weldetor.tv.core.database.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

import kotlin.Unit;

import androidx.room.util.StringUtil;

import androidx.room.util.RelationUtil;

import androidx.room.util.DBUtil;

import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;

import kotlin.coroutines.Continuation;

import androidx.collection.LongSparseArray;

import kotlinx.coroutines.flow.Flow;

import com.weldetor.tv.core.database.entity.LinkEntity;
import com.weldetor.tv.core.database.entity.LiveEntity;
import com.weldetor.tv.core.database.entity.relation.LiveWithLinks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;





/**
 * Implements LiveDao over the RoomDatabase given to the constructor; the adapters and the shared
 * delete-all statement are built once there and reused for this object's lifetime.
 */
@SuppressWarnings({
  "unchecked",
  "deprecation",
  "SuspiciousArrayCast"
})
public final class LiveDao_Impl implements LiveDao {
  // Database that every query, adapter and transaction in this class runs against; each method
  // begins and ends its own transaction on it.
  private final RoomDatabase _db;

  // Deletes one row matched by id alone; the other fields of the entity passed in take no part in
  // the match.
  private final EntityDeletionOrUpdateAdapter<LiveEntity> __deletionAdapterOfLiveEntity;

  // Reusable DELETE statement, acquired and released around each deleteAll call instead of being
  // prepared anew each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Pairs a plain INSERT with an UPDATE by id so upsertLive can write a row whether or not its id
  // is already stored.
  private final EntityUpsertionAdapter<LiveEntity> __upsertionAdapterOfLiveEntity;

  public LiveDao_Impl(@NonNull final RoomDatabase _db) {
    this._db = _db;
    this.__deletionAdapterOfLiveEntity = new EntityDeletionOrUpdateAdapter<LiveEntity>(_db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `Live` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final LiveEntity entity) {
        // Only the id is bound, filling the single placeholder; deleting an id that has no row
        // changes nothing and raises no error.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(_db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause and no parameters, so nothing is bound before it runs. SQLite compares
        // table names without regard to case, so `live` here and `Live` in the adapters name the
        // same table.
        final String _query = "DELETE FROM live";
        return _query;
      }
    };
    this.__upsertionAdapterOfLiveEntity = new EntityUpsertionAdapter<LiveEntity>((EntityInsertionAdapter<LiveEntity>)new EntityInsertionAdapter<LiveEntity>(_db) {
      @Override
      @NonNull
      public String createQuery() {
        // Plain INSERT with no conflict clause: an id that already exists makes SQLite raise a
        // constraint error, which is what lets the upsertion adapter notice the clash and run the
        // UPDATE below instead.
        return "INSERT INTO `Live` (`id`,`published`,`teamALogo`,`teamAName`,`teamAExtId`,`teamBLogo`,`teamBName`,`teamBExtId`,`tournamentName`,`type`,`startTime`,`endTime`,`isPinned`,`status`,`tournamentLogo`,`matchType`,`contentType`,`eventName`,`eventBannerImage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final LiveEntity entity) {
        // Positions 1 to 19 follow the column list above one for one; adding, removing or
        // reordering a column means shifting these indices, the ones in the UPDATE binder and the
        // column reads in every query method.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getPublished());
        statement.bindString(3, entity.getTeamALogo());
        statement.bindString(4, entity.getTeamAName());
        statement.bindLong(5, entity.getTeamAExtId());
        statement.bindString(6, entity.getTeamBLogo());
        statement.bindString(7, entity.getTeamBName());
        statement.bindLong(8, entity.getTeamBExtId());
        statement.bindString(9, entity.getTournamentName());
        statement.bindString(10, entity.getType());
        statement.bindLong(11, entity.getStartTime());
        statement.bindLong(12, entity.getEndTime());
        // isPinned is an int, so it is stored as an SQLite integer and read back with getInt.
        statement.bindLong(13, entity.isPinned());
        statement.bindString(14, entity.getStatus());
        statement.bindString(15, entity.getTournamentLogo());
        statement.bindString(16, entity.getMatchType());
        statement.bindString(17, entity.getContentType());
        statement.bindString(18, entity.getEventName());
        statement.bindString(19, entity.getEventBannerImage());
      }
    }, (EntityDeletionOrUpdateAdapter<LiveEntity>)new EntityDeletionOrUpdateAdapter<LiveEntity>(_db) {
      @Override
      @NonNull
      public String createQuery() {
        // The id is both assigned and used in the WHERE clause, so the statement rewrites every
        // column of the row that already holds that id.
        return "UPDATE `Live` SET `id` = ?,`published` = ?,`teamALogo` = ?,`teamAName` = ?,`teamAExtId` = ?,`teamBLogo` = ?,`teamBName` = ?,`teamBExtId` = ?,`tournamentName` = ?,`type` = ?,`startTime` = ?,`endTime` = ?,`isPinned` = ?,`status` = ?,`tournamentLogo` = ?,`matchType` = ?,`contentType` = ?,`eventName` = ?,`eventBannerImage` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final LiveEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getPublished());
        statement.bindString(3, entity.getTeamALogo());
        statement.bindString(4, entity.getTeamAName());
        statement.bindLong(5, entity.getTeamAExtId());
        statement.bindString(6, entity.getTeamBLogo());
        statement.bindString(7, entity.getTeamBName());
        statement.bindLong(8, entity.getTeamBExtId());
        statement.bindString(9, entity.getTournamentName());
        statement.bindString(10, entity.getType());
        statement.bindLong(11, entity.getStartTime());
        statement.bindLong(12, entity.getEndTime());
        statement.bindLong(13, entity.isPinned());
        statement.bindString(14, entity.getStatus());
        statement.bindString(15, entity.getTournamentLogo());
        statement.bindString(16, entity.getMatchType());
        statement.bindString(17, entity.getContentType());
        statement.bindString(18, entity.getEventName());
        statement.bindString(19, entity.getEventBannerImage());
        // Position 20 fills the WHERE placeholder; binding the same id at 1 and 20 leaves the key
        // unchanged, for example id 42 gives SET id = 42 ... WHERE id = 42.
        statement.bindLong(20, entity.getId());
      }
    });
  }

  @Override
  public Object deleteLive(final LiveEntity live, final Continuation<? super Unit> $completion) {
    // With the flag set to true, CoroutinesRoom runs the Callable on Room's transaction executor
    // rather than the caller's thread and resumes $completion with the Unit it returns.
    return CoroutinesRoom.execute(_db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if handle returns; if it throws, endTransaction
        // in the finally block rolls the delete back and the exception reaches the suspended
        // caller.
        _db.beginTransaction();
        try {
          __deletionAdapterOfLiveEntity.handle(live);
          _db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          _db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(_db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement, so it must be handed back even when the
        // delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          _db.beginTransaction();
          try {
            // The number of rows removed is returned by executeUpdateDelete but discarded; an
            // empty table is not an error.
            _stmt.executeUpdateDelete();
            _db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            _db.endTransaction();
          }
        } finally {
          // Released in the outer finally, after the transaction has ended, so the statement goes
          // back to the shared slot on success and on failure alike.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object upsertLive(final LiveEntity live, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(_db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Wrapping the upsert keeps a failed insert and its follow-up update inside one unit that
        // commits or rolls back together.
        _db.beginTransaction();
        try {
          // Insert first; on a uniqueness conflict the adapter falls back to an update.
          __upsertionAdapterOfLiveEntity.upsert(live);
          _db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          _db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object upsertLive(final List<LiveEntity> live,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(_db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        _db.beginTransaction();
        try {
          // Each element goes through the same insert-then-update path inside this one
          // transaction, so an exception on any element rolls back those already written: a
          // failure on the third of five leaves none of the five stored.
          __upsertionAdapterOfLiveEntity.upsert(live);
          _db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          _db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<LiveEntity> getLive(final int liveId) {
    // Returns a Flow of the single row with this id, emitting again whenever the live table is
    // written.
    final String _sql = "SELECT * FROM live WHERE id = ?";
    // The pool hands out a query object sized for one bound argument; it is bound once here and
    // reused on every re-run of the Callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id widens to the long that bindLong takes; placeholder numbering starts at 1.
    _statement.bindLong(_argIndex, liveId);
    // The table array tells Room which table's invalidation should trigger a new query and
    // emission; writes to the link table do not retrigger this Flow.
    return CoroutinesRoom.createFlow(_db, true, new String[] {"live"}, new Callable<LiveEntity>() {
      @Override
      @Nullable
      public LiveEntity call() throws Exception {
        // Each emission reads inside its own transaction, begun and ended within this call.
        _db.beginTransaction();
        try {
          // The false flag means the cursor is used as returned, with no request to copy it; only
          // its first row is read.
          final Cursor _cursor = DBUtil.query(_db, _statement, false);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
            final int _cursorIndexOfTeamALogo = CursorUtil.getColumnIndexOrThrow(_cursor, "teamALogo");
            final int _cursorIndexOfTeamAName = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAName");
            final int _cursorIndexOfTeamAExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAExtId");
            final int _cursorIndexOfTeamBLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBLogo");
            final int _cursorIndexOfTeamBName = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBName");
            final int _cursorIndexOfTeamBExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBExtId");
            final int _cursorIndexOfTournamentName = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentName");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfTournamentLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentLogo");
            final int _cursorIndexOfMatchType = CursorUtil.getColumnIndexOrThrow(_cursor, "matchType");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
            final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
            final int _cursorIndexOfEventBannerImage = CursorUtil.getColumnIndexOrThrow(_cursor, "eventBannerImage");
            final LiveEntity _result;
            // If the id has no row the Flow emits null instead of ending or throwing, so
            // collectors must handle a null value, for example after deleteLive removes the row.
            if (_cursor.moveToFirst()) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final int _tmpPublished;
              _tmpPublished = _cursor.getInt(_cursorIndexOfPublished);
              final String _tmpTeamALogo;
              _tmpTeamALogo = _cursor.getString(_cursorIndexOfTeamALogo);
              final String _tmpTeamAName;
              _tmpTeamAName = _cursor.getString(_cursorIndexOfTeamAName);
              final int _tmpTeamAExtId;
              _tmpTeamAExtId = _cursor.getInt(_cursorIndexOfTeamAExtId);
              final String _tmpTeamBLogo;
              _tmpTeamBLogo = _cursor.getString(_cursorIndexOfTeamBLogo);
              final String _tmpTeamBName;
              _tmpTeamBName = _cursor.getString(_cursorIndexOfTeamBName);
              final int _tmpTeamBExtId;
              _tmpTeamBExtId = _cursor.getInt(_cursorIndexOfTeamBExtId);
              final String _tmpTournamentName;
              _tmpTournamentName = _cursor.getString(_cursorIndexOfTournamentName);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final long _tmpStartTime;
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
              final long _tmpEndTime;
              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
              final int _tmpIsPinned;
              _tmpIsPinned = _cursor.getInt(_cursorIndexOfIsPinned);
              final String _tmpStatus;
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              final String _tmpTournamentLogo;
              _tmpTournamentLogo = _cursor.getString(_cursorIndexOfTournamentLogo);
              final String _tmpMatchType;
              _tmpMatchType = _cursor.getString(_cursorIndexOfMatchType);
              final String _tmpContentType;
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
              final String _tmpEventName;
              _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
              final String _tmpEventBannerImage;
              _tmpEventBannerImage = _cursor.getString(_cursorIndexOfEventBannerImage);
              _result = new LiveEntity(_tmpId,_tmpPublished,_tmpTeamALogo,_tmpTeamAName,_tmpTeamAExtId,_tmpTeamBLogo,_tmpTeamBName,_tmpTeamBExtId,_tmpTournamentName,_tmpType,_tmpStartTime,_tmpEndTime,_tmpIsPinned,_tmpStatus,_tmpTournamentLogo,_tmpMatchType,_tmpContentType,_tmpEventName,_tmpEventBannerImage);
            } else {
              _result = null;
            }
            // The read changed nothing, so marking success just lets endTransaction finish
            // normally rather than rolling back.
            _db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          _db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<LiveWithLinks> getAllMatches() {
    // Blocking read of every row, each paired with its live links; the caller's thread does the
    // work.
    final String _sql = "SELECT * FROM live";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Guards this blocking read against being run from within a suspending Room transaction.
    _db.assertNotSuspendingTransaction();
    _db.beginTransaction();
    try {
      // The true flag lets DBUtil copy the result if it sees fit; this cursor is walked twice,
      // once for keys and once for rows.
      final Cursor _cursor = DBUtil.query(_db, _statement, true);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
        final int _cursorIndexOfTeamALogo = CursorUtil.getColumnIndexOrThrow(_cursor, "teamALogo");
        final int _cursorIndexOfTeamAName = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAName");
        final int _cursorIndexOfTeamAExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAExtId");
        final int _cursorIndexOfTeamBLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBLogo");
        final int _cursorIndexOfTeamBName = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBName");
        final int _cursorIndexOfTeamBExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBExtId");
        final int _cursorIndexOfTournamentName = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentName");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
        final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
        final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfTournamentLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentLogo");
        final int _cursorIndexOfMatchType = CursorUtil.getColumnIndexOrThrow(_cursor, "matchType");
        final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
        final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
        final int _cursorIndexOfEventBannerImage = CursorUtil.getColumnIndexOrThrow(_cursor, "eventBannerImage");
        // Keyed by row id; each value starts empty and is filled by fetchRelationshipLinks before
        // the rows are built.
        final LongSparseArray<ArrayList<LinkEntity>> _collectionLinks = new LongSparseArray<ArrayList<LinkEntity>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          // The containsKey check keeps one list per id even if an id appears twice, so a second
          // row with the same id shares the first row's list instead of replacing it.
          if (!_collectionLinks.containsKey(_tmpKey)) {
            _collectionLinks.put(_tmpKey, new ArrayList<LinkEntity>());
          }
        }
        // Rewinds to before the first row so the next moveToNext lands on row 0 for the second
        // pass.
        _cursor.moveToPosition(-1);
        // Runs while this transaction is still open, so the links are read from the same database
        // state as the rows.
        fetchRelationshipLinks(_collectionLinks);
        // Sized from the row count, which the first pass has already established.
        final List<LiveWithLinks> _result = new ArrayList<LiveWithLinks>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final LiveEntity _item;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpPublished;
          _tmpPublished = _cursor.getInt(_cursorIndexOfPublished);
          final String _tmpTeamALogo;
          _tmpTeamALogo = _cursor.getString(_cursorIndexOfTeamALogo);
          final String _tmpTeamAName;
          _tmpTeamAName = _cursor.getString(_cursorIndexOfTeamAName);
          final int _tmpTeamAExtId;
          _tmpTeamAExtId = _cursor.getInt(_cursorIndexOfTeamAExtId);
          final String _tmpTeamBLogo;
          _tmpTeamBLogo = _cursor.getString(_cursorIndexOfTeamBLogo);
          final String _tmpTeamBName;
          _tmpTeamBName = _cursor.getString(_cursorIndexOfTeamBName);
          final int _tmpTeamBExtId;
          _tmpTeamBExtId = _cursor.getInt(_cursorIndexOfTeamBExtId);
          final String _tmpTournamentName;
          _tmpTournamentName = _cursor.getString(_cursorIndexOfTournamentName);
          final String _tmpType;
          _tmpType = _cursor.getString(_cursorIndexOfType);
          final long _tmpStartTime;
          _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
          final long _tmpEndTime;
          _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
          final int _tmpIsPinned;
          _tmpIsPinned = _cursor.getInt(_cursorIndexOfIsPinned);
          final String _tmpStatus;
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
          final String _tmpTournamentLogo;
          _tmpTournamentLogo = _cursor.getString(_cursorIndexOfTournamentLogo);
          final String _tmpMatchType;
          _tmpMatchType = _cursor.getString(_cursorIndexOfMatchType);
          final String _tmpContentType;
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
          final String _tmpEventName;
          _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
          final String _tmpEventBannerImage;
          _tmpEventBannerImage = _cursor.getString(_cursorIndexOfEventBannerImage);
          _item = new LiveEntity(_tmpId,_tmpPublished,_tmpTeamALogo,_tmpTeamAName,_tmpTeamAExtId,_tmpTeamBLogo,_tmpTeamBName,_tmpTeamBExtId,_tmpTournamentName,_tmpType,_tmpStartTime,_tmpEndTime,_tmpIsPinned,_tmpStatus,_tmpTournamentLogo,_tmpMatchType,_tmpContentType,_tmpEventName,_tmpEventBannerImage);
          final ArrayList<LinkEntity> _tmpLinksCollection;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          // Never null here: every id read in the first pass was given a list, so a match with no
          // links gets an empty list. For rows with ids 7 and 9 and links only for 7, row 9 gets
          // an empty list.
          _tmpLinksCollection = _collectionLinks.get(_tmpKey_1);
          _result.add(new LiveWithLinks(_item,_tmpLinksCollection));
        }
        _db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The query object serves only this call, so it goes back to the pool together with the
        // cursor.
        _statement.release();
      }
    } finally {
      _db.endTransaction();
    }
  }

  @Override
  public List<LiveWithLinks> getLive() {
    // Same two-pass read as getAllMatches, restricted to rows whose status is exactly the literal
    // 'live'; no argument is bound.
    final String _sql = "SELECT * FROM live WHERE status = 'live'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    _db.assertNotSuspendingTransaction();
    _db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(_db, _statement, true);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
        final int _cursorIndexOfTeamALogo = CursorUtil.getColumnIndexOrThrow(_cursor, "teamALogo");
        final int _cursorIndexOfTeamAName = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAName");
        final int _cursorIndexOfTeamAExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAExtId");
        final int _cursorIndexOfTeamBLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBLogo");
        final int _cursorIndexOfTeamBName = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBName");
        final int _cursorIndexOfTeamBExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBExtId");
        final int _cursorIndexOfTournamentName = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentName");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
        final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
        final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfTournamentLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentLogo");
        final int _cursorIndexOfMatchType = CursorUtil.getColumnIndexOrThrow(_cursor, "matchType");
        final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
        final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
        final int _cursorIndexOfEventBannerImage = CursorUtil.getColumnIndexOrThrow(_cursor, "eventBannerImage");
        final LongSparseArray<ArrayList<LinkEntity>> _collectionLinks = new LongSparseArray<ArrayList<LinkEntity>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          if (!_collectionLinks.containsKey(_tmpKey)) {
            _collectionLinks.put(_tmpKey, new ArrayList<LinkEntity>());
          }
        }
        _cursor.moveToPosition(-1);
        fetchRelationshipLinks(_collectionLinks);
        final List<LiveWithLinks> _result = new ArrayList<LiveWithLinks>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final LiveEntity _item;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpPublished;
          _tmpPublished = _cursor.getInt(_cursorIndexOfPublished);
          final String _tmpTeamALogo;
          _tmpTeamALogo = _cursor.getString(_cursorIndexOfTeamALogo);
          final String _tmpTeamAName;
          _tmpTeamAName = _cursor.getString(_cursorIndexOfTeamAName);
          final int _tmpTeamAExtId;
          _tmpTeamAExtId = _cursor.getInt(_cursorIndexOfTeamAExtId);
          final String _tmpTeamBLogo;
          _tmpTeamBLogo = _cursor.getString(_cursorIndexOfTeamBLogo);
          final String _tmpTeamBName;
          _tmpTeamBName = _cursor.getString(_cursorIndexOfTeamBName);
          final int _tmpTeamBExtId;
          _tmpTeamBExtId = _cursor.getInt(_cursorIndexOfTeamBExtId);
          final String _tmpTournamentName;
          _tmpTournamentName = _cursor.getString(_cursorIndexOfTournamentName);
          final String _tmpType;
          _tmpType = _cursor.getString(_cursorIndexOfType);
          final long _tmpStartTime;
          _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
          final long _tmpEndTime;
          _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
          final int _tmpIsPinned;
          _tmpIsPinned = _cursor.getInt(_cursorIndexOfIsPinned);
          final String _tmpStatus;
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
          final String _tmpTournamentLogo;
          _tmpTournamentLogo = _cursor.getString(_cursorIndexOfTournamentLogo);
          final String _tmpMatchType;
          _tmpMatchType = _cursor.getString(_cursorIndexOfMatchType);
          final String _tmpContentType;
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
          final String _tmpEventName;
          _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
          final String _tmpEventBannerImage;
          _tmpEventBannerImage = _cursor.getString(_cursorIndexOfEventBannerImage);
          _item = new LiveEntity(_tmpId,_tmpPublished,_tmpTeamALogo,_tmpTeamAName,_tmpTeamAExtId,_tmpTeamBLogo,_tmpTeamBName,_tmpTeamBExtId,_tmpTournamentName,_tmpType,_tmpStartTime,_tmpEndTime,_tmpIsPinned,_tmpStatus,_tmpTournamentLogo,_tmpMatchType,_tmpContentType,_tmpEventName,_tmpEventBannerImage);
          final ArrayList<LinkEntity> _tmpLinksCollection;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          _tmpLinksCollection = _collectionLinks.get(_tmpKey_1);
          _result.add(new LiveWithLinks(_item,_tmpLinksCollection));
        }
        _db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      _db.endTransaction();
    }
  }

  @Override
  public Object getLiveWithLinksById(final int matchId,
      final Continuation<? super LiveWithLinks> $completion) {
    try {
      // LIMIT 1 caps the result at one row, so the key map built below holds at most one id.
      final String _sql = "SELECT * FROM live WHERE id = ? LIMIT 1";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, matchId);
      // Passed to execute so that cancelling the calling coroutine can abort the running query.
      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      final Callable<LiveWithLinks> _callable = new Callable<LiveWithLinks>() {
        @Override
        @Nullable
        public LiveWithLinks call() throws Exception {
          // The live row and its links are read inside one transaction.
          _db.beginTransaction();
          try {
            final Cursor _cursor = DBUtil.query(_db, _statement, true);
            try {
              final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
              final int _cursorIndexOfTeamALogo = CursorUtil.getColumnIndexOrThrow(_cursor, "teamALogo");
              final int _cursorIndexOfTeamAName = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAName");
              final int _cursorIndexOfTeamAExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamAExtId");
              final int _cursorIndexOfTeamBLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBLogo");
              final int _cursorIndexOfTeamBName = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBName");
              final int _cursorIndexOfTeamBExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamBExtId");
              final int _cursorIndexOfTournamentName = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentName");
              final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
              final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
              final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
              final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
              final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
              final int _cursorIndexOfTournamentLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentLogo");
              final int _cursorIndexOfMatchType = CursorUtil.getColumnIndexOrThrow(_cursor, "matchType");
              final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
              final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
              final int _cursorIndexOfEventBannerImage = CursorUtil.getColumnIndexOrThrow(_cursor, "eventBannerImage");
              final LongSparseArray<ArrayList<LinkEntity>> _collectionLinks = new LongSparseArray<ArrayList<LinkEntity>>();
              while (_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_cursorIndexOfId);
                if (!_collectionLinks.containsKey(_tmpKey)) {
                  _collectionLinks.put(_tmpKey, new ArrayList<LinkEntity>());
                }
              }
              _cursor.moveToPosition(-1);
              fetchRelationshipLinks(_collectionLinks);
              final LiveWithLinks _result;
              // After the rewind, moveToFirst selects the one row if it exists; when there is none
              // the method yields null instead of throwing.
              if (_cursor.moveToFirst()) {
                final LiveEntity _tmpO;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpPublished;
                _tmpPublished = _cursor.getInt(_cursorIndexOfPublished);
                final String _tmpTeamALogo;
                _tmpTeamALogo = _cursor.getString(_cursorIndexOfTeamALogo);
                final String _tmpTeamAName;
                _tmpTeamAName = _cursor.getString(_cursorIndexOfTeamAName);
                final int _tmpTeamAExtId;
                _tmpTeamAExtId = _cursor.getInt(_cursorIndexOfTeamAExtId);
                final String _tmpTeamBLogo;
                _tmpTeamBLogo = _cursor.getString(_cursorIndexOfTeamBLogo);
                final String _tmpTeamBName;
                _tmpTeamBName = _cursor.getString(_cursorIndexOfTeamBName);
                final int _tmpTeamBExtId;
                _tmpTeamBExtId = _cursor.getInt(_cursorIndexOfTeamBExtId);
                final String _tmpTournamentName;
                _tmpTournamentName = _cursor.getString(_cursorIndexOfTournamentName);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                final long _tmpStartTime;
                _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                final long _tmpEndTime;
                _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                final int _tmpIsPinned;
                _tmpIsPinned = _cursor.getInt(_cursorIndexOfIsPinned);
                final String _tmpStatus;
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                final String _tmpTournamentLogo;
                _tmpTournamentLogo = _cursor.getString(_cursorIndexOfTournamentLogo);
                final String _tmpMatchType;
                _tmpMatchType = _cursor.getString(_cursorIndexOfMatchType);
                final String _tmpContentType;
                _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                final String _tmpEventName;
                _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
                final String _tmpEventBannerImage;
                _tmpEventBannerImage = _cursor.getString(_cursorIndexOfEventBannerImage);
                _tmpO = new LiveEntity(_tmpId,_tmpPublished,_tmpTeamALogo,_tmpTeamAName,_tmpTeamAExtId,_tmpTeamBLogo,_tmpTeamBName,_tmpTeamBExtId,_tmpTournamentName,_tmpType,_tmpStartTime,_tmpEndTime,_tmpIsPinned,_tmpStatus,_tmpTournamentLogo,_tmpMatchType,_tmpContentType,_tmpEventName,_tmpEventBannerImage);
                final ArrayList<LinkEntity> _tmpLinksCollection;
                final long _tmpKey_1;
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                _tmpLinksCollection = _collectionLinks.get(_tmpKey_1);
                _result = new LiveWithLinks(_tmpO,_tmpLinksCollection);
              } else {
                _result = null;
              }
              _db.setTransactionSuccessful();
              return _result;
            } finally {
              _cursor.close();
              // Releasing here, inside the Callable, ties the query object to a single run of this
              // lookup.
              _statement.release();
            }
          } finally {
            _db.endTransaction();
          }
        }
      };
      // Suspends the caller until the Callable finishes on Room's transaction executor, then
      // resumes it with the LiveWithLinks or null.
      return CoroutinesRoom.execute(_db, true, _cancellationSignal, _callable, $completion);
    } catch (Throwable _error) {
      // rethrowUnchecked always throws, so the throw here is never reached and only satisfies
      // Java's rule that the method must return or throw.
      throw rethrowUnchecked(_error);
    }
  }

  // The empty list means this class uses no type converters: every column maps directly to an int,
  // long or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private void fetchRelationshipLinks(
      @NonNull final LongSparseArray<ArrayList<LinkEntity>> _map) {
    // An empty map means there are no parent rows, so no query is run and there is nothing to
    // fill.
    if (_map.size() == 0) {
      return;
    }
    // SQLite allows at most 999 bound parameters, so larger key sets are fetched in batches
    if (_map.size() > 999) {
      // The callback re-enters this method with a smaller map each time, each small enough to
      // reach the direct query path below.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        fetchRelationshipLinks(map);
        return Unit.INSTANCE;
      });
      return;
    }
    // The fixed column order in this SELECT is what the hard-coded indices 0 to 7 below rely on.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`title`,`categoryId`,`url`,`drm`,`type`,`position`,`isLive` FROM `link` WHERE `categoryId` IN (");
    final int _inputSize = _map.size();
    // Adds one placeholder per key, separated by commas: three keys yield IN (?,?,?) AND `isLive`
    // = 1.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Only match links (isLive = 1): a channel with the same id keeps its own links.
    _stringBuilder.append(") AND `isLive` = 1");
    final String _sql = _stringBuilder.toString();
    // One argument per key and none besides, because the isLive filter is a literal in the SQL.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's index order at positions 1, 2, 3 and onward, matching the
    // placeholders one for one.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The false flag means the cursor is used as returned, since it is read only once, front to
    // back.
    final Cursor _cursor = DBUtil.query(_db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "categoryId");
      // Without a categoryId column the links cannot be matched to parents, so every list stays
      // empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions follow the SELECT list above, so columns are read by index without name lookups.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfTitle = 1;
      final int _cursorIndexOfCategoryId = 2;
      final int _cursorIndexOfUrl = 3;
      final int _cursorIndexOfDrm = 4;
      final int _cursorIndexOfType = 5;
      final int _cursorIndexOfPosition = 6;
      final int _cursorIndexOfIsLive = 7;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A link is added only when its categoryId has a list in this map; other rows are skipped.
        final ArrayList<LinkEntity> _tmpRelation = _map.get(_tmpKey);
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
          // drm is the one column checked for SQL NULL here, so a missing value becomes a null
          // String rather than whatever getString would return.
          if (_cursor.isNull(_cursorIndexOfDrm)) {
            _tmpDrm = null;
          } else {
            _tmpDrm = _cursor.getString(_cursorIndexOfDrm);
          }
          final String _tmpType_1;
          _tmpType_1 = _cursor.getString(_cursorIndexOfType);
          final int _tmpPosition;
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          final int _tmpIsLive;
          _tmpIsLive = _cursor.getInt(_cursorIndexOfIsLive);
          _item_1 = new LinkEntity(_tmpId,_tmpTitle,_tmpCategoryId,_tmpUrl,_tmpDrm,_tmpType_1,_tmpPosition,_tmpIsLive);
          // No ORDER BY is used, so links in each list follow the order SQLite returns them, not
          // their position column.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // rethrows checked exceptions from the query callable without wrapping them
  private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
    // The cast to T is erased at run time, so the Throwable is thrown as is, with no
    // ClassCastException, and the method never returns normally.
    throw (T) thrown;
  }
}
