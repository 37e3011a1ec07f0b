package com.weldetor.tv.core.database.database

import roomhelper.RoomOpenHelper

import sqlite.SupportSQLiteDatabase
import sqlite.SupportSQLiteOpenHelper

import compose.ComposeCompositionHelper

import sqliteframework.FrameworkSQLiteOpenHelper

import roomutil.TableInfo
import roomutil.Column

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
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
   * Each DAO is created on first access and then reused. Kotlin's default lazy is synchronized, so
   * concurrent first calls receive the same instance.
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

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The delegate is built with 37. Any change to the CREATE statements below must also be
    // reflected in onValidateSchema, or existing files fail validation on open.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : Delegate(37) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // IF NOT EXISTS lets this statement run against a file that already holds the table
        // without failing.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Live` (`id` INTEGER NOT NULL, `published` INTEGER NOT NULL, `teamALogo` TEXT NOT NULL, `teamAName` TEXT NOT NULL, `teamAExtId` INTEGER NOT NULL, `teamBLogo` TEXT NOT NULL, `teamBName` TEXT NOT NULL, `teamBExtId` INTEGER NOT NULL, `tournamentName` TEXT NOT NULL, `type` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `isPinned` INTEGER NOT NULL, `status` TEXT NOT NULL, `tournamentLogo` TEXT NOT NULL, `matchType` TEXT NOT NULL, `contentType` TEXT NOT NULL, `eventName` TEXT NOT NULL, `eventBannerImage` TEXT NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`id` INTEGER NOT NULL, `position` INTEGER NOT NULL, `title` TEXT NOT NULL, `logo` TEXT NOT NULL, `channelCount` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Channel is keyed on id alone, so a channel id can appear under only one categoryId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Channel` (`categoryId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `position` INTEGER NOT NULL, `name` TEXT NOT NULL, `logo` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // link is keyed on (id, categoryId), so the same id can be stored once per category. drm
        // is the only nullable column in the schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `link` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `categoryId` INTEGER NOT NULL, `url` TEXT NOT NULL, `drm` TEXT, `type` TEXT NOT NULL, `position` INTEGER NOT NULL, `isLive` INTEGER NOT NULL, PRIMARY KEY(`id`, `categoryId`))")
        // The master row always uses the same id, so INSERT OR REPLACE keeps exactly one identity
        // row and overwrites it on each create.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ce356c24230177fe86496aca15a575d2')")
      }

      // No table declares foreign keys, so the drop order does not matter.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `Live`")
        db.execSQL("DROP TABLE IF EXISTS `Category`")
        db.execSQL("DROP TABLE IF EXISTS `Channel`")
        db.execSQL("DROP TABLE IF EXISTS `link`")
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          val _iterator = _callbacks.iterator()
          // Any registered callback makes this fail.
          if (_iterator.hasNext()) {
            throw ComposeCompositionHelper.errorFor(_iterator)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          val _iterator = _callbacks.iterator()
          if (_iterator.hasNext()) {
            throw ComposeCompositionHelper.errorFor(_iterator)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // mDatabase is assigned before the invalidation tracker is set up, because the tracker is
        // initialised against this open database.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          val _iterator = _callbacks.iterator()
          if (_iterator.hasNext()) {
            throw ComposeCompositionHelper.errorFor(_iterator)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Drop leftover FTS content sync triggers before migrating.
        val _existingTriggers: List<String> = buildList {
          // The trigger names are read into a list, and use closes the cursor before any DROP
          // runs. That way sqlite_master is not changed while it is still being read.
          db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { _cursor ->
            while (_cursor.moveToNext()) {
              add(_cursor.getString(0))
            }
          }
        }
        for (triggerName in _existingTriggers) {
          // Only triggers with this prefix are dropped. Any other trigger survives the migration.
          if (triggerName.startsWith("room_fts_content_sync_")) {
            db.execSQL("DROP TRIGGER IF EXISTS " + triggerName)
          }
        }
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Tables are checked in order, and the first mismatch returns at once. Only one table is
      // reported per failure.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): ValidationResult {
        val _columnsLive: HashMap<String, Column> = HashMap<String, Column>(19)
        // The first argument gives the column's place in the primary key (0 means not part of it).
        // The last argument says whether the column is NOT NULL. Both must match the CREATE
        // statement.
        _columnsLive.put("id", Column(1, 1, "id", "INTEGER", null, true))
        _columnsLive.put("published", Column(0, 1, "published", "INTEGER", null, true))
        _columnsLive.put("teamALogo", Column(0, 1, "teamALogo", "TEXT", null, true))
        _columnsLive.put("teamAName", Column(0, 1, "teamAName", "TEXT", null, true))
        _columnsLive.put("teamAExtId", Column(0, 1, "teamAExtId", "INTEGER", null, true))
        _columnsLive.put("teamBLogo", Column(0, 1, "teamBLogo", "TEXT", null, true))
        _columnsLive.put("teamBName", Column(0, 1, "teamBName", "TEXT", null, true))
        _columnsLive.put("teamBExtId", Column(0, 1, "teamBExtId", "INTEGER", null, true))
        _columnsLive.put("tournamentName", Column(0, 1, "tournamentName", "TEXT", null, true))
        _columnsLive.put("type", Column(0, 1, "type", "TEXT", null, true))
        _columnsLive.put("startTime", Column(0, 1, "startTime", "INTEGER", null, true))
        _columnsLive.put("endTime", Column(0, 1, "endTime", "INTEGER", null, true))
        _columnsLive.put("isPinned", Column(0, 1, "isPinned", "INTEGER", null, true))
        _columnsLive.put("status", Column(0, 1, "status", "TEXT", null, true))
        _columnsLive.put("tournamentLogo", Column(0, 1, "tournamentLogo", "TEXT", null, true))
        _columnsLive.put("matchType", Column(0, 1, "matchType", "TEXT", null, true))
        _columnsLive.put("contentType", Column(0, 1, "contentType", "TEXT", null, true))
        _columnsLive.put("eventName", Column(0, 1, "eventName", "TEXT", null, true))
        _columnsLive.put("eventBannerImage", Column(0, 1, "eventBannerImage", "TEXT", null, true))
        // The foreign key and index sets are empty. Adding an index or constraint to the table
        // makes validation fail unless it is also listed here.
        val _foreignKeysLive: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesLive: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoLive: TableInfo = TableInfo("Live", _columnsLive, _foreignKeysLive, _indicesLive)
        val _existingLive: TableInfo = TableInfo.read(db, "Live")
        if (!_infoLive.equals(_existingLive)) {
          return ValidationResult("""
              |Live(com.weldetor.tv.core.database.entity.LiveEntity).
              | Expected:
              |""".trimMargin() + _infoLive + """
              |
              | Found:
              |""".trimMargin() + _existingLive, false)
        }
        val _columnsCategory: HashMap<String, Column> = HashMap<String, Column>(5)
        _columnsCategory.put("id", Column(1, 1, "id", "INTEGER", null, true))
        _columnsCategory.put("position", Column(0, 1, "position", "INTEGER", null, true))
        _columnsCategory.put("title", Column(0, 1, "title", "TEXT", null, true))
        _columnsCategory.put("logo", Column(0, 1, "logo", "TEXT", null, true))
        _columnsCategory.put("channelCount", Column(0, 1, "channelCount", "INTEGER", null, true))
        val _foreignKeysCategory: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCategory: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCategory: TableInfo = TableInfo("Category", _columnsCategory, _foreignKeysCategory,
            _indicesCategory)
        val _existingCategory: TableInfo = TableInfo.read(db, "Category")
        if (!_infoCategory.equals(_existingCategory)) {
          return ValidationResult("""
              |Category(com.weldetor.tv.core.database.entity.CategoryEntity).
              | Expected:
              |""".trimMargin() + _infoCategory + """
              |
              | Found:
              |""".trimMargin() + _existingCategory, false)
        }
        val _columnsChannel: HashMap<String, Column> = HashMap<String, Column>(5)
        _columnsChannel.put("categoryId", Column(0, 1, "categoryId", "INTEGER", null, true))
        _columnsChannel.put("id", Column(1, 1, "id", "INTEGER", null, true))
        _columnsChannel.put("position", Column(0, 1, "position", "INTEGER", null, true))
        _columnsChannel.put("name", Column(0, 1, "name", "TEXT", null, true))
        _columnsChannel.put("logo", Column(0, 1, "logo", "TEXT", null, true))
        val _foreignKeysChannel: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesChannel: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoChannel: TableInfo = TableInfo("Channel", _columnsChannel, _foreignKeysChannel,
            _indicesChannel)
        val _existingChannel: TableInfo = TableInfo.read(db, "Channel")
        if (!_infoChannel.equals(_existingChannel)) {
          return ValidationResult("""
              |Channel(com.weldetor.tv.core.database.entity.ChannelEntity).
              | Expected:
              |""".trimMargin() + _infoChannel + """
              |
              | Found:
              |""".trimMargin() + _existingChannel, false)
        }
        val _columnsLink: HashMap<String, Column> = HashMap<String, Column>(8)
        _columnsLink.put("id", Column(1, 1, "id", "INTEGER", null, true))
        _columnsLink.put("title", Column(0, 1, "title", "TEXT", null, true))
        // The 2 marks categoryId as the second key column, matching PRIMARY KEY(`id`,
        // `categoryId`).
        _columnsLink.put("categoryId", Column(2, 1, "categoryId", "INTEGER", null, true))
        _columnsLink.put("url", Column(0, 1, "url", "TEXT", null, true))
        // false matches `drm` TEXT, which is declared without NOT NULL.
        _columnsLink.put("drm", Column(0, 1, "drm", "TEXT", null, false))
        _columnsLink.put("type", Column(0, 1, "type", "TEXT", null, true))
        _columnsLink.put("position", Column(0, 1, "position", "INTEGER", null, true))
        _columnsLink.put("isLive", Column(0, 1, "isLive", "INTEGER", null, true))
        val _foreignKeysLink: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesLink: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        // The table name is compared exactly, so it stays lowercase "link" as created.
        val _infoLink: TableInfo = TableInfo("link", _columnsLink, _foreignKeysLink, _indicesLink)
        val _existingLink: TableInfo = TableInfo.read(db, "link")
        if (!_infoLink.equals(_existingLink)) {
          return ValidationResult("""
              |link(com.weldetor.tv.core.database.entity.LinkEntity).
              | Expected:
              |""".trimMargin() + _infoLink + """
              |
              | Found:
              |""".trimMargin() + _existingLink, false)
        }
        return ValidationResult(null, true)
      }
    })
    // The database file is opened under the name "database" in the context's storage.
    val _helper: SupportSQLiteOpenHelper = FrameworkSQLiteOpenHelper(config.context, "database",
        _openCallback)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // These are the tables whose writes notify observers. No views or shadow tables map onto them.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Live", "Category", "Channel",
        "link")
  }

  public override fun clearAllTables() {
    // The call fails on the main thread, because it blocks on disk I/O and VACUUM.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase =
        (super.openHelper as FrameworkSQLiteOpenHelper).getWritableDatabase()
    try {
      // All four deletes share one transaction, so either every table is cleared or none is.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `Live`")
      _db.execSQL("DELETE FROM `Category`")
      _db.execSQL("DELETE FROM `Channel`")
      _db.execSQL("DELETE FROM `link`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // The checkpoint runs after endTransaction so the write-ahead log is flushed before VACUUM.
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * The map is keyed by DAO interface, with each DAO's required converter classes as the value.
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
   * The database declares no auto-migration specs, so the returned set is empty.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<Any>> {
    val _autoMigrationSpecsSet: HashSet<Class<Any>> = HashSet<Class<Any>>()
    return _autoMigrationSpecsSet
  }

  /**
   * No auto-migrations are registered, so the returned list is always empty.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<Any>, Any>): List<Any> {
    val _autoMigrations: MutableList<Any> = mutableListOf()
    return _autoMigrations
  }

  public override fun liveDao(): LiveDao = _liveDao.value

  public override fun channelDao(): ChannelDao = _channelDao.value

  public override fun categoryDao(): CategoryDao = _categoryDao.value

  public override fun linkDao(): LinkDao = _linkDao.value
}
