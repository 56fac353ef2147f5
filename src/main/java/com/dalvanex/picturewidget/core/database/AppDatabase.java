/*
 * Room database base type that declares four DAO accessors, which the generated subclass
 * implements. It also carries a static Companion, a volatile static instance slot and a per-object
 * lock, none of which this type reads itself.
 */
package com.dalvanex.picturewidget.core.database;

import androidx.room.RoomDatabase;

import companion.CompanionHolder;

import widget.WidgetDatabase;
import widget.WidgetImageDao;
import widget.WidgetInfoDao;
import widget.WidgetRenderer;

public abstract class AppDatabase extends RoomDatabase {
    public static final CompanionHolder Companion = new CompanionHolder();
    public static volatile AppDatabase instance;
    public final Object lock = new Object();

    public abstract WidgetDatabase linkInfoDao();

    public abstract WidgetRenderer widgetFrameDao();

    public abstract WidgetImageDao widgetImageDao();

    public abstract WidgetInfoDao widgetInfoDao();
}
