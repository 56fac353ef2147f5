/*
 * Concrete Room database over five tables. It builds the SQLite open helper through the configured
 * factory, registers those tables for invalidation tracking and wipes them all in one transaction.
 * It also hands out DAO instances that are created lazily and then cached. Opening goes through
 * OpenHelperDelegate, which calls back into onDatabaseOpened and getCallbacks. No auto-migrations
 * or type converters are declared.
 */
package com.dalvanex.picturewidget.core.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.schema.OpenHelperDelegate;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import widget.WidgetDao;
import widget.WidgetDatabase;
import widget.WidgetImageDao;
import widget.WidgetInfoDao;
import widget.WidgetRenderer;

public final class AppDatabase_Impl extends AppDatabase {
    public static final int VERSION;
    /**
     * Each DAO field starts null and is filled once by its accessor; volatile lets the unlocked
     * first read see a fully built DAO.
     */
    public volatile WidgetInfoDao widgetInfoDao;
    public volatile WidgetDao widgetFrameDao;
    public volatile WidgetDatabase linkInfoDao;
    public volatile WidgetImageDao widgetImageDao;

    static {
        VERSION = 0;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // These names are the tables observers can watch, and they match the tables cleared in
        // clearAllTables, so a new table needs adding in both places.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "widget_info", "widget_image", "link_info", "widget_frame", "widget_frame_resource");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The two strings are the schema identity hashes that RoomOpenHelper checks when the
        // database opens.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new OpenHelperDelegate(this, 1, 1), "be6d61c0b9a4513dd85bb9d1e1da6347", "6fc0353e8b282f208251fff88ba99002");
        Context context = configuration.context;
        // The RoomOpenHelper is set as the callback, so create, upgrade and open events pass
        // through it to the delegate.
        SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(context).name(configuration.name).callback(openHelper).build();
        // The helper comes from the factory in the configuration, built with the context and
        // the database name.
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // There are no auto-migrations: the empty array yields an empty list, and the spec map is
        // ignored.
        return Arrays.asList(new androidx.room.migration.Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // Returns a new empty set on every call, since no auto-migration spec is required.
        return new HashSet();
    }

    @Override
    public final void clearAllTables() {
        // Getting the writable database first may create or upgrade the schema before the
        // transaction starts.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // All five deletes share one transaction, so if any of them throws, none of the tables is
        // emptied.
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `widget_info`");
            db.execSQL("DELETE FROM `widget_image`");
            db.execSQL("DELETE FROM `link_info`");
            db.execSQL("DELETE FROM `widget_frame`");
            db.execSQL("DELETE FROM `widget_frame_resource`");
            setTransactionSuccessful();
        } finally {
            // Commits only if setTransactionSuccessful was reached; otherwise the deletes roll
            // back.
            endTransaction();
        }
    }

    /**
     * RoomDatabase keeps the open connection, the callbacks and the tracker set-up protected;
     * OpenHelperDelegate, in another package, reaches them through these two.
     */
    public final void onDatabaseOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    public final List getCallbacks() {
        return mCallbacks;
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap typeConverters = new HashMap();
        // Every DAO maps to an empty list, meaning none of them needs a type converter.
        typeConverters.put(WidgetInfoDao.class, Collections.emptyList());
        typeConverters.put(WidgetRenderer.class, Collections.emptyList());
        typeConverters.put(WidgetDatabase.class, Collections.emptyList());
        typeConverters.put(WidgetImageDao.class, Collections.emptyList());
        return typeConverters;
    }

    @Override // com.dalvanex.picturewidget.core.database.AppDatabase
    public final WidgetDatabase linkInfoDao() {
        WidgetDatabase widgetDatabase;
        // Double-checked lazy creation: once the field is set, the volatile read skips the lock.
        // Inside the lock the null check runs again, so threads racing here build only one DAO.
        // The other three accessors follow the same pattern, all locking on this.
        if (this.linkInfoDao != null) {
            return this.linkInfoDao;
        }
        synchronized (this) {
            if (this.linkInfoDao == null) {
                this.linkInfoDao = new WidgetDatabase(this);
            }
            widgetDatabase = this.linkInfoDao;
        }
        return widgetDatabase;
    }

    @Override // com.dalvanex.picturewidget.core.database.AppDatabase
    public final WidgetRenderer widgetFrameDao() {
        // A WidgetDao is cached and returned as a WidgetRenderer, so WidgetDao has to be a
        // WidgetRenderer.
        WidgetDao widgetDao;
        if (this.widgetFrameDao != null) {
            return this.widgetFrameDao;
        }
        synchronized (this) {
            if (this.widgetFrameDao == null) {
                this.widgetFrameDao = new WidgetDao(this);
            }
            widgetDao = this.widgetFrameDao;
        }
        return widgetDao;
    }

    @Override // com.dalvanex.picturewidget.core.database.AppDatabase
    public final WidgetImageDao widgetImageDao() {
        WidgetImageDao widgetImageDao;
        if (this.widgetImageDao != null) {
            return this.widgetImageDao;
        }
        synchronized (this) {
            if (this.widgetImageDao == null) {
                this.widgetImageDao = new WidgetImageDao(this);
            }
            widgetImageDao = this.widgetImageDao;
        }
        return widgetImageDao;
    }

    @Override // com.dalvanex.picturewidget.core.database.AppDatabase
    public final WidgetInfoDao widgetInfoDao() {
        WidgetInfoDao widgetInfoDao;
        if (this.widgetInfoDao != null) {
            return this.widgetInfoDao;
        }
        synchronized (this) {
            if (this.widgetInfoDao == null) {
                this.widgetInfoDao = new WidgetInfoDao(this);
            }
            widgetInfoDao = this.widgetInfoDao;
        }
        return widgetInfoDao;
    }
}
