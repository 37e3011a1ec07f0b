/*
 * Implements AppDatabase on top of SQLite. It creates, validates, drops and clears four tables
 * (live, category, channel and link), and it hands out one DAO per table. createOpenHelper wraps a
 * Delegate in a RoomOpenHelper and passes that to the configured helper factory. The helper then
 * calls createAllTables on a new file or onValidateSchema on an existing one, and calls onOpen
 * once the file is ready; onOpen stores the connection and starts the invalidation tracker. The
 * same four table names appear in the CREATE and DROP statements, the validation column maps, the
 * tracker's table list and the DELETE list in clearAllTables, so all of these must change
 * together.
 */
package com.weldetor.tv.core.database.database

import androidx.room.RoomOpenHelper

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper.Delegate
import androidx.room.RoomOpenHelper.ValidationResult

import com.weldetor.tv.core.database.dao.CategoryDao
import com.weldetor.tv.core.database.dao.CategoryDao_Impl
import com.weldetor.tv.core.database.dao.ChannelDao
import com.weldetor.tv.core.database.dao.ChannelDao_Impl
import com.weldetor.tv.core.database.dao.LinkDao
import com.weldetor.tv.core.database.dao.LinkDao_Impl
import com.weldetor.tv.core.database.dao.LiveDao
import com.weldetor.tv.core.database.dao.LiveDao_Impl

@Suppress("unchecked_cast", "ktlint:standard:class-naming", "ktlint:standard:max-line-length", "ktlint:standard:property-naming")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * The DAO is built on the first call to liveDao() and then reused. Kotlin's lazy is synchronized
   * by default, so concurrent first callers still share one instance. Each DAO gets this database
   * to run its queries through, and the other three fields below follow the same pattern.
   */
  private val _liveDao: Lazy<LiveDao> = lazy {
    LiveDao_Impl(this)
  }

  private val _channelDao: Lazy<ChannelDao> = lazy {
    ChannelDao_Impl(this)
  }

  private val _categoryDao: Lazy<CategoryDao> = lazy {
    CategoryDao_Impl(this)
  }

  private val _linkDao: Lazy<LinkDao> = lazy {
    LinkDao_Impl(this)
  }

  /**
   * The base class calls this with the builder's configuration. The returned helper opens the
   * file, and every schema lifecycle step goes through the anonymous Delegate declared inline.
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The delegate is built with 38. Any change to the CREATE statements below must also be
    // reflected in onValidateSchema, or existing files fail validation on open.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : Delegate(38) {
      // Runs when the file has no schema yet, and again after dropAllTables. Because every
      // statement uses IF NOT EXISTS, running it on tables that already exist changes nothing.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `live` (`id` INTEGER NOT NULL, `published` INTEGER NOT NULL, `teamALogo` TEXT NOT NULL, `teamAName` TEXT NOT NULL, `teamAExtId` INTEGER NOT NULL, `teamBLogo` TEXT NOT NULL, `teamBName` TEXT NOT NULL, `teamBExtId` INTEGER NOT NULL, `tournamentName` TEXT NOT NULL, `type` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `isPinned` INTEGER NOT NULL, `status` TEXT NOT NULL, `tournamentLogo` TEXT NOT NULL, `matchType` TEXT NOT NULL, `contentType` TEXT NOT NULL, `eventName` TEXT NOT NULL, `eventBannerImage` TEXT NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER NOT NULL, `position` INTEGER NOT NULL, `title` TEXT NOT NULL, `logo` TEXT NOT NULL, `channelCount` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Channel is keyed on (categoryId, id), so a channel id can appear once under each category.
        db.execSQL("CREATE TABLE IF NOT EXISTS `channel` (`categoryId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `position` INTEGER NOT NULL, `name` TEXT NOT NULL, `logo` TEXT NOT NULL, PRIMARY KEY(`categoryId`, `id`))")
        // link is keyed on (id, categoryId, isLive), so the same id can be stored once per match
        // and once per channel. drm is the only nullable column in the schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `link` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `categoryId` INTEGER NOT NULL, `url` TEXT NOT NULL, `drm` TEXT, `type` TEXT NOT NULL, `position` INTEGER NOT NULL, `isLive` INTEGER NOT NULL, PRIMARY KEY(`id`, `categoryId`, `isLive`))")
        // room_master_table records which schema the file holds. INSERT OR REPLACE with the fixed
        // id 42 keeps it at one row, and RoomOpenHelper compares that row with IDENTITY_HASH when
        // the file is opened later.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
      }

      // Drops only the four entity tables and leaves room_master_table in place. The
      // createAllTables call that follows rewrites its row.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `live`")
        db.execSQL("DROP TABLE IF EXISTS `category`")
        db.execSQL("DROP TABLE IF EXISTS `channel`")
        db.execSQL("DROP TABLE IF EXISTS `link`")
        // mCallbacks holds the callbacks registered on the builder and is null when there are
        // none. Copying it to a local means the null check and the loop both see the same
        // reference.
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // Runs only for a newly created file, after createAllTables. It just forwards to each
      // registered callback.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The connection is stored before the tracker is initialised and before any user onOpen
        // callback runs. Code in those callbacks can therefore already reach the database through
        // this object.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Drop leftover FTS content sync triggers before migrating.
        val _existingTriggers: List<String> = buildList {
          // The trigger names are first collected into a list, and use closes the cursor before
          // any DROP TRIGGER runs on the same connection.
          db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { _cursor ->
            while (_cursor.moveToNext()) {
              add(_cursor.getString(0))
            }
          }
        }
        for (triggerName in _existingTriggers) {
          // Only triggers whose names start with this prefix are dropped. Every other trigger in
          // the file is kept.
          if (triggerName.startsWith("room_fts_content_sync_")) {
            db.execSQL("DROP TRIGGER IF EXISTS " + triggerName)
          }
        }
      }

      // Left empty, so nothing extra runs once migrations finish.
      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Builds the expected layout of each table and compares it with the layout TableInfo.read
      // finds in the file. The check stops at the first table that differs and returns false with
      // a message showing both layouts, so a single failure reports one table. It returns true
      // only if all four tables match.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): ValidationResult {
        // The initial capacity of 19 equals the number of columns in the live table. An added
        // column needs both a new put below and a new column in the CREATE statement.
        val _columnsLive: HashMap<String, Column> = HashMap<String, Column>(19)
        // The fourth argument gives the column's place in the primary key (0 means not part of it).
        // The third says whether the column is NOT NULL. Both must match the CREATE statement.
        _columnsLive.put("id", Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLive.put("published", Column("published", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLive.put("teamALogo", Column("teamALogo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLive.put("teamAName", Column("teamAName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLive.put("teamAExtId", Column("teamAExtId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLive.put("teamBLogo", Column("teamBLogo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLive.put("teamBName", Column("teamBName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLive.put("teamBExtId", Column("teamBExtId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLive.put("tournamentName", Column("tournamentName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLive.put("type", Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLive.put("startTime", Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLive.put("endTime", Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLive.put("isPinned", Column("isPinned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLive.put("status", Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLive.put("tournamentLogo", Column("tournamentLogo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLive.put("matchType", Column("matchType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLive.put("contentType", Column("contentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLive.put("eventName", Column("eventName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLive.put("eventBannerImage", Column("eventBannerImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // No table declares foreign keys or indices, so each table gets empty sets, sized 0.
        val _foreignKeysLive: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesLive: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoLive: TableInfo = TableInfo("live", _columnsLive, _foreignKeysLive, _indicesLive)
        val _existingLive: TableInfo = TableInfo.read(db, "live")
        // equals compares the column maps and the foreign key and index sets. Any of these makes
        // it false: a missing or extra column, a different type, a change in NOT NULL, or a
        // changed key position.
        if (!_infoLive.equals(_existingLive)) {
          // The message names the table and the entity class, then prints the expected TableInfo
          // under "Expected:" and the one read from the file under "Found:".
          return ValidationResult(false, """
              |live(com.weldetor.tv.core.database.entity.LiveEntity).
              | Expected:
              |""".trimMargin() + _infoLive + """
              |
              | Found:
              |""".trimMargin() + _existingLive)
        }
        // The category table has five columns, and only id is in the primary key.
        val _columnsCategory: HashMap<String, Column> = HashMap<String, Column>(5)
        _columnsCategory.put("id", Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("position", Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("title", Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("logo", Column("logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCategory.put("channelCount", Column("channelCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCategory: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCategory: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCategory: TableInfo = TableInfo("category", _columnsCategory, _foreignKeysCategory,
            _indicesCategory)
        val _existingCategory: TableInfo = TableInfo.read(db, "category")
        if (!_infoCategory.equals(_existingCategory)) {
          return ValidationResult(false, """
              |category(com.weldetor.tv.core.database.entity.CategoryEntity).
              | Expected:
              |""".trimMargin() + _infoCategory + """
              |
              | Found:
              |""".trimMargin() + _existingCategory)
        }
        val _columnsChannel: HashMap<String, Column> = HashMap<String, Column>(5)
        // categoryId is key column 1 and id is key column 2, in the same order as PRIMARY
        // KEY(`categoryId`, `id`). Swapping the two numbers would fail validation against any file
        // made by the CREATE statement above.
        _columnsChannel.put("categoryId", Column("categoryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChannel.put("id", Column("id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChannel.put("position", Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChannel.put("name", Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChannel.put("logo", Column("logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysChannel: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesChannel: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoChannel: TableInfo = TableInfo("channel", _columnsChannel, _foreignKeysChannel,
            _indicesChannel)
        val _existingChannel: TableInfo = TableInfo.read(db, "channel")
        if (!_infoChannel.equals(_existingChannel)) {
          return ValidationResult(false, """
              |channel(com.weldetor.tv.core.database.entity.ChannelEntity).
              | Expected:
              |""".trimMargin() + _infoChannel + """
              |
              | Found:
              |""".trimMargin() + _existingChannel)
        }
        val _columnsLink: HashMap<String, Column> = HashMap<String, Column>(8)
        _columnsLink.put("id", Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLink.put("title", Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The 2 and 3 mark categoryId and isLive as the second and third key columns, matching
        // PRIMARY KEY(`id`, `categoryId`, `isLive`).
        _columnsLink.put("categoryId", Column("categoryId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLink.put("url", Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // false here matches the missing NOT NULL on drm in the CREATE statement. drm is the only
        // Column in this method built with false.
        _columnsLink.put("drm", Column("drm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLink.put("type", Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLink.put("position", Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // isLive is key column 3, which completes the three-column key that starts with id (1) and
        // categoryId (2).
        _columnsLink.put("isLive", Column("isLive", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLink: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesLink: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoLink: TableInfo = TableInfo("link", _columnsLink, _foreignKeysLink, _indicesLink)
        val _existingLink: TableInfo = TableInfo.read(db, "link")
        if (!_infoLink.equals(_existingLink)) {
          return ValidationResult(false, """
              |link(com.weldetor.tv.core.database.entity.LinkEntity).
              | Expected:
              |""".trimMargin() + _infoLink + """
              |
              | Found:
              |""".trimMargin() + _existingLink)
        }
        // This is reached only after live, category, channel and link have all matched. A null
        // message goes with a valid result.
        return ValidationResult(true, null)
      }
    }, IDENTITY_HASH, LEGACY_HASH)
    // The database file is opened under the builder's name ("database") in the context's storage.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
        .callback(_openCallback).build()
    // The factory comes from the configuration, so the builder decides which SQLite open-helper
    // implementation is used. The callback built above is what makes that helper create, migrate
    // and validate this schema.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // There are no FTS shadow tables and no views, so both maps are empty. The names that follow
    // are the tables whose writes notify observers.
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "live", "category", "channel",
        "link")
  }

  /**
   * Empties all four tables but keeps their structure.
   */
  public override fun clearAllTables() {
    // Throws if called on the main thread, because the deletes and the VACUUM below block.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase =
        super.openHelper.writableDatabase
    try {
      // The four deletes share one transaction. Either all four tables are emptied, or, if a
      // delete throws, none of them are.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `live`")
      _db.execSQL("DELETE FROM `category`")
      _db.execSQL("DELETE FROM `channel`")
      _db.execSQL("DELETE FROM `link`")
      super.setTransactionSuccessful()
    } finally {
      // If setTransactionSuccessful was not reached, endTransaction rolls back, and the checkpoint
      // and vacuum steps below still run.
      super.endTransaction()
      // A FULL checkpoint copies pending write-ahead-log pages into the main file, and the query's
      // cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction. If clearAllTables was called within an outer
      // transaction, that transaction is still open after endTransaction, so the vacuum is
      // skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports needing. The base
   * class uses this map to match each DAO with converter instances registered on the builder.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
    val _typeConvertersMap: HashMap<Class<out Any>, List<Class<out Any>>> = HashMap<Class<out
        Any>, List<Class<out Any>>>()
    _typeConvertersMap.put(LiveDao::class.java, LiveDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ChannelDao::class.java, ChannelDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CategoryDao::class.java, CategoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LinkDao::class.java, LinkDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are required, so the set is empty.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * No auto-migrations are declared, so any migration must come from the builder.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Returns the same DAO instance for as long as this database object lives. The three accessors
   * below behave the same way.
   */
  public override fun liveDao(): LiveDao = _liveDao.value

  public override fun channelDao(): ChannelDao = _channelDao.value

  public override fun categoryDao(): CategoryDao = _categoryDao.value

  public override fun linkDao(): LinkDao = _linkDao.value

  /**
   * IDENTITY_HASH is written into room_master_table and passed to RoomOpenHelper. LEGACY_HASH is
   * passed alongside it as a second value RoomOpenHelper accepts when comparing. The two strings
   * are identical here, so a file passes this check only if it holds that one value.
   */
  private companion object {
    const val IDENTITY_HASH: String = "a9594138c2f899fc606262181416327c"
    const val LEGACY_HASH: String = "a9594138c2f899fc606262181416327c"
  }
}
