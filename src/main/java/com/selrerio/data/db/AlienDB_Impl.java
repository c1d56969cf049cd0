/*
 * Room database implementation for two tables; it builds the open helper whose delegate creates,
 * drops, validates and opens the schema. The invalidation tracker and the clear routine are given
 * the same two table names. Room calls createOpenHelper with a configuration. The returned helper
 * runs createAllTables and then onCreate for a new file, onPreMigrate before migrations, and
 * onOpen on each open. onOpen stores the database in mDatabase and starts invalidation tracking
 * before any registered callback receives it.
 */
package com.selrerio.data.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import converter.DataConverters;
import converter.EntityConverters;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database with two tables, PublisherEntity and FeedEntity. The CREATE statements in createAllTables, the
 * expected schema in onValidateSchema and the identity hash must all describe the same schema.
 */
public final class AlienDB_Impl extends AlienDB {

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps stay empty because neither table has FTS shadow tables and no views are declared,
    // so the tracker watches only the two listed table names and writes to any other table raise
    // no notification.
    HashMap<String, String> map = new HashMap<>(0);
    HashMap<String, Set<String>> set = new HashMap<>(0);
    return new InvalidationTracker(this, map, set, "PublisherEntity","FeedEntity");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 is the schema version Room compares with the file's stored version, and the first hash
    // string after the delegate equals the value written into room_master_table, so an opened file
    // whose stored hash differs is rejected.
    final RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `PublisherEntity` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The composite key makes id unique only together with category and userId, so rows (5,
        // news, u1) and (5, sports, u1) can coexist, while a second (5, news, u1) violates the
        // key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FeedEntity` (`id` INTEGER NOT NULL, `category` TEXT NOT NULL, `userId` TEXT NOT NULL, `feedType` TEXT NOT NULL, PRIMARY KEY(`id`, `category`, `userId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id combined with INSERT OR REPLACE keeps room_master_table at a single row,
        // overwriting the hash instead of adding a row on each create.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b171c601378b032f13988928f883e831')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the two entity tables are dropped; room_master_table stays, and its hash is
        // overwritten when createAllTables runs.
        db.execSQL("DROP TABLE IF EXISTS `PublisherEntity`");
        db.execSQL("DROP TABLE IF EXISTS `FeedEntity`");
        if (AlienDB_Impl.this.mCallbacks != null) {
          int size = AlienDB_Impl.this.mCallbacks.size();
          for (int i = 0; i < size; i++) {
            // Null check on each registered callback
            AlienDB_Impl.this.mCallbacks.get(i).getClass();
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (AlienDB_Impl.this.mCallbacks != null) {
          int size = AlienDB_Impl.this.mCallbacks.size();
          for (int i = 0; i < size; i++) {
            // Null check on each registered callback
            AlienDB_Impl.this.mCallbacks.get(i).getClass();
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The open database is stored on the instance before the tracker is initialised on it and
        // before any callback is notified.
        AlienDB_Impl.this.mDatabase = db;
        AlienDB_Impl.this.internalInitInvalidationTracker(db);
        if (AlienDB_Impl.this.mCallbacks != null) {
          int size = AlienDB_Impl.this.mCallbacks.size();
          for (int i = 0; i < size; i++) {
            // Callbacks are notified in their list order, each receiving the same open database.
            AlienDB_Impl.this.mCallbacks.get(i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // FTS sync triggers are cleared before migration steps run; onPostMigrate adds nothing
        // back because both tables are created as regular tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The fourth argument follows the PRIMARY KEY order in createAllTables: id is 1 and name is 0. In
        // FeedEntity, id is 1, category 2, userId 3, and feedType is 0 because it is not part of
        // the key.
        final HashMap<String, TableInfo.Column> _columnsPublisherEntity = new HashMap<>(2);
        _columnsPublisherEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsPublisherEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPublisherEntity = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesPublisherEntity = new HashSet<>(0);
        final TableInfo _infoPublisherEntity = new TableInfo("PublisherEntity", _columnsPublisherEntity, _foreignKeysPublisherEntity, _indicesPublisherEntity);
        // TableInfo.read inspects the table actually present in the file, and equals compares
        // columns, foreign keys and indices, so an extra column or a changed type fails validation
        // with a message showing both versions.
        final TableInfo _existingPublisherEntity = TableInfo.read(db, "PublisherEntity");
        if (!_infoPublisherEntity.equals(_existingPublisherEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PublisherEntity(com.selrerio.data.model.entity.PublisherEntity).\n"
                  + " Expected:\n" + _infoPublisherEntity + "\n"
                  + " Found:\n" + _existingPublisherEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsFeedEntity = new HashMap<>(4);
        _columnsFeedEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFeedEntity.put("category", new TableInfo.Column("category", "TEXT", true, 2, null, 1));
        _columnsFeedEntity.put("userId", new TableInfo.Column("userId", "TEXT", true, 3, null, 1));
        _columnsFeedEntity.put("feedType", new TableInfo.Column("feedType", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedEntity = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesFeedEntity = new HashSet<>(0);
        final TableInfo _infoFeedEntity = new TableInfo("FeedEntity", _columnsFeedEntity, _foreignKeysFeedEntity, _indicesFeedEntity);
        final TableInfo _existingFeedEntity = TableInfo.read(db, "FeedEntity");
        if (!_infoFeedEntity.equals(_existingFeedEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FeedEntity(com.selrerio.data.model.entity.FeedEntity).\n"
                  + " Expected:\n" + _infoFeedEntity + "\n"
                  + " Found:\n" + _existingFeedEntity);
        }
        // Reached only when both tables match their expected definitions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b171c601378b032f13988928f883e831", "3919d3020e83b1eff0142d232491d9a8");
    final Context context = configuration.context;
    final String name = configuration.name;
    // Only the context is required; name is passed on unchecked, including when it is null.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context, name, openCallback, false, false);
    // The helper comes from the factory carried in the configuration, with openCallback receiving
    // the open, create and migrate events.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // The false matches that neither table declares foreign keys, as the empty expected
    // foreign-key sets show; rows are removed while the tables remain.
    super.performClear(false, "PublisherEntity", "FeedEntity");
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoAutoMigrationSpecs) {
    // No automatic migrations are defined, so any upgrade path to version 3 must come from
    // migrations supplied through the configuration.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoAutoMigrationSpecsSet = new HashSet<>();
    return _autoAutoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    // Each converter class maps to an empty list of further required converters.
    _typeConvertersMap.put(DataConverters.class, Collections.emptyList());
    _typeConvertersMap.put(EntityConverters.class, Collections.emptyList());
    return _typeConvertersMap;
  }
}
