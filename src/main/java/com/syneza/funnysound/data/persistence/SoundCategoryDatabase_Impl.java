/*
 * Defines and checks the SQLite schema behind the sound category and favorite sound tables through
 * Room, and hands out the DAO objects that query them. createOpenHelper builds an open helper
 * whose delegate creates, drops and validates both tables and passes lifecycle events on to any
 * registered RoomDatabase callbacks. On each open the delegate stores the connection and starts
 * invalidation tracking, and the tracker made in createInvalidationTracker watches both table
 * names. clearAllTables empties both tables in one transaction, then checkpoints and vacuums the
 * file. The two DAO getters use double-checked locking on volatile fields.
 */
package com.syneza.funnysound.data.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.syneza.funnysound.data.persistence.dao.FavoriteSoundDao;
import com.syneza.funnysound.data.persistence.dao.FavoriteSoundDao_Impl;
import com.syneza.funnysound.data.persistence.dao.SoundCategoryDao;
import com.syneza.funnysound.data.persistence.dao.SoundCategoryDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database with two tables, sound_categories and favorite_sounds, at schema version 5. The
 * DAOs are created lazily, at most one of each per database instance.
 */
public final class SoundCategoryDatabase_Impl extends SoundCategoryDatabase {
    /**
     * Volatile, so a thread that reads a non-null value here also sees the fully built object that
     * favouriteDao published inside its synchronized block.
     */
    private volatile FavoriteSoundDao _favoriteSoundDao;

    /**
     * Read without a lock on the fast path of soundCategoryDao; volatile for the same publication
     * reason as the favorites field.
     */
    private volatile SoundCategoryDao _soundCategoryDao;

    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The 5 passed to the Delegate is the schema version. If the table SQL or the validation
        // maps below change, the version and both hash strings passed with this delegate must
        // change with them, or opening an existing file fails validation.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(5) {

            // Runs when the database file is new. IF NOT EXISTS makes a second run harmless, and
            // the identity hash row written last is what later opens compare against.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `sound_categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT NOT NULL, `isfavorite` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `positon` INTEGER NOT NULL, `images` TEXT NOT NULL, `sounds` TEXT NOT NULL, `parentTitle` TEXT, `title` TEXT NOT NULL, `color` TEXT)");
                // The unique index makes SQLite reject a second sound_categories row with a
                // category value that already exists.
                supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_sound_categories_category` ON `sound_categories` (`category`)");
                // categoryId is a plain integer with no foreign key, so deleting a category row
                // leaves its favorite_sounds rows in place.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `favorite_sounds` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` INTEGER NOT NULL, `catName` TEXT NOT NULL, `soundUrl` TEXT NOT NULL, `soundPosition` INTEGER NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps exactly one hash row, overwriting it
                // instead of adding another.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0cb9de9edf78faf3721cd8a9760981ee')");
            }

            // Destructive migration path: only the two app tables are dropped, room_master_table
            // stays, and each callback then hears onDestructiveMigration.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `sound_categories`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `favorite_sounds`");
                // mCallbacks can be null, so each callback loop in this delegate is guarded.
                if (SoundCategoryDatabase_Impl.this.mCallbacks != null) {
                    for (int i = 0; i < SoundCategoryDatabase_Impl.this.mCallbacks.size(); i++) {
                        ((RoomDatabase.Callback) SoundCategoryDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            // Called for a newly created file; it only forwards the event to the callbacks.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (SoundCategoryDatabase_Impl.this.mCallbacks != null) {
                    for (int i = 0; i < SoundCategoryDatabase_Impl.this.mCallbacks.size(); i++) {
                        ((RoomDatabase.Callback) SoundCategoryDatabase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // mDatabase must be set before the invalidation tracker is initialised and before
                // callbacks run, so both use this connection.
                SoundCategoryDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                SoundCategoryDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (SoundCategoryDatabase_Impl.this.mCallbacks != null) {
                    for (int i = 0; i < SoundCategoryDatabase_Impl.this.mCallbacks.size(); i++) {
                        ((RoomDatabase.Callback) SoundCategoryDatabase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            // No extra work is done after migrations.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            // Builds the expected TableInfo for each table and compares it with what
            // TableInfo.read finds in the file. The first mismatch returns a failure holding both
            // descriptions, so sound_categories is checked before favorite_sounds.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap hashMap = new HashMap(10);
                // The boolean is the not-null flag and the next number is the primary key
                // position: 1 for id, 0 for every other column. parentTitle and color pass false
                // because their SQL columns allow NULL.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
                hashMap.put("isfavorite", new TableInfo.Column("isfavorite", "INTEGER", true, 0, null, 1));
                hashMap.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
                hashMap.put("positon", new TableInfo.Column("positon", "INTEGER", true, 0, null, 1));
                hashMap.put("images", new TableInfo.Column("images", "TEXT", true, 0, null, 1));
                hashMap.put("sounds", new TableInfo.Column("sounds", "TEXT", true, 0, null, 1));
                hashMap.put("parentTitle", new TableInfo.Column("parentTitle", "TEXT", false, 0, null, 1));
                hashMap.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                hashMap.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, 1));
                // The empty set means no foreign keys are expected. hashSet2 holds the one unique
                // ascending index on category, which must match the CREATE INDEX statement.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(1);
                hashSet2.add(new TableInfo.Index("index_sound_categories_category", true, Arrays.asList("category"), Arrays.asList("ASC")));
                TableInfo tableInfo = new TableInfo("sound_categories", hashMap, hashSet, hashSet2);
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "sound_categories");
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "sound_categories(com.syneza.funnysound.data.model.SoundCategoryDm).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                HashMap hashMap2 = new HashMap(5);
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, 1));
                hashMap2.put("catName", new TableInfo.Column("catName", "TEXT", true, 0, null, 1));
                hashMap2.put("soundUrl", new TableInfo.Column("soundUrl", "TEXT", true, 0, null, 1));
                hashMap2.put("soundPosition", new TableInfo.Column("soundPosition", "INTEGER", true, 0, null, 1));
                // favorite_sounds is expected to have no foreign keys and no indices.
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                TableInfo tableInfo2 = new TableInfo("favorite_sounds", hashMap2, hashSet3, hashSet4);
                TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "favorite_sounds");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, "favorite_sounds(com.syneza.funnysound.data.model.FavoriteSound).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                // Both tables matched, so the open goes ahead.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "0cb9de9edf78faf3721cd8a9760981ee", "45bb9a5308864f5c303cf3c35228a0d8")).build());
    }

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables and no views. Observers are notified
        // after writes to either named table.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "sound_categories", "favorite_sounds");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Guards against running on the main thread, since the deletes, checkpoint and VACUUM all
        // block.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or neither is.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `sound_categories`");
            writableDatabase.execSQL("DELETE FROM `favorite_sounds`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // This runs in finally, so it happens even when a delete throws. A full WAL checkpoint
            // writes the log back into the main file before VACUUM compacts it.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. When clearAllTables is called within an
            // outer transaction, this check skips it.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the type converters its implementation needs, which Room
        // matches against the converters supplied to the builder.
        HashMap hashMap = new HashMap();
        hashMap.put(SoundCategoryDao.class, SoundCategoryDao_Impl.getRequiredConverters());
        hashMap.put(FavoriteSoundDao.class, FavoriteSoundDao_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are required.
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No auto migrations are generated, so version changes depend on whatever the database
        // builder is given.
        return new ArrayList();
    }

    @Override // com.syneza.funnysound.data.persistence.SoundCategoryDatabase
    public SoundCategoryDao soundCategoryDao() {
        SoundCategoryDao soundCategoryDao;
        // Fast path: once the DAO exists, it is returned without taking the lock.
        if (this._soundCategoryDao != null) {
            return this._soundCategoryDao;
        }
        // Locks on this database instance and checks again, so two threads that both passed the
        // first check still build only one SoundCategoryDao_Impl.
        synchronized (this) {
            if (this._soundCategoryDao == null) {
                this._soundCategoryDao = new SoundCategoryDao_Impl(this);
            }
            soundCategoryDao = this._soundCategoryDao;
        }
        return soundCategoryDao;
    }

    @Override // com.syneza.funnysound.data.persistence.SoundCategoryDatabase
    public FavoriteSoundDao favouriteDao() {
        FavoriteSoundDao favoriteSoundDao;
        if (this._favoriteSoundDao != null) {
            return this._favoriteSoundDao;
        }
        synchronized (this) {
            if (this._favoriteSoundDao == null) {
                this._favoriteSoundDao = new FavoriteSoundDao_Impl(this);
            }
            favoriteSoundDao = this._favoriteSoundDao;
        }
        return favoriteSoundDao;
    }
}
