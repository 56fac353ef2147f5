package com.dalvanex.picturewidget.core.database;

import companion.CompanionHolder;

import p6.z_2;

import widget.WidgetDatabase;
import widget.WidgetImageDao;
import widget.WidgetInfoDao;
import widget.WidgetRenderer;

/**
 * Abstract database with one accessor per DAO. AppDatabase_Impl supplies the instances.
 */
public abstract class AppDatabase extends z_2 {
    public static final CompanionHolder Companion = new CompanionHolder(7, 0);
    /**
     * Volatile so a value written by one thread is visible to others without locking.
     */
    public static volatile AppDatabase instance;
    public final Object lock = new Object();

    public abstract WidgetDatabase linkInfoDao();

    public abstract WidgetRenderer widgetFrameDao();

    public abstract WidgetImageDao widgetImageDao();

    public abstract WidgetInfoDao widgetInfoDao();
}
