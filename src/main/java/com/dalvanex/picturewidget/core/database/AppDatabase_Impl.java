package com.dalvanex.picturewidget.core.database;

import android.content.Context;

import app.database.schema.OpenHelperDelegate;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import p6.d0_2;
import p6.d_2;
import p6.o_2;

import widget.WidgetDao;
import widget.WidgetDatabase;
import widget.WidgetImageDao;
import widget.WidgetInfoDao;
import widget.WidgetRenderer;

import w6.f_2;

/**
 * Concrete database. Each DAO getter creates its instance once and then returns the cached one.
 */
public final class AppDatabase_Impl extends AppDatabase {
    public static final int VERSION;
    /**
     * Volatile so the unlocked first read in each getter sees a fully constructed DAO.
     */
    public volatile WidgetInfoDao widgetInfoDao;
    public volatile WidgetDao widgetFrameDao;
    public volatile WidgetDatabase linkInfoDao;
    public volatile WidgetImageDao widgetImageDao;

    static {
        VERSION = 0;
    }

    @Override // p6.z_2
    public final o_2 e() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Registers five table names; both maps are empty.
        return new o_2(this, hashMap, hashMap2, "widget_info", "widget_image", "link_info", "widget_frame", "widget_frame_resource");
    }

    @Override // p6.z_2
    public final f_2 f(d_2 configuration) {
        d0_2 openHelper = new d0_2(configuration, new OpenHelperDelegate(this, 1, 1), "be6d61c0b9a4513dd85bb9d1e1da6347", "6fc0353e8b282f208251fff88ba99002");
        Context context = configuration.a;
        w6.d_2 helperConfiguration = new w6.d_2(context, configuration.b, openHelper, false);
        // The helper comes from the factory in configuration.c, built with the context and
        // configuration.b.
        return configuration.c.c(helperConfiguration);
    }

    @Override // p6.z_2
    public final List g(LinkedHashMap linkedHashMap) {
        return Arrays.asList(new q6.a_2[0]);
    }

    @Override // p6.z_2
    public final Set i() {
        return new HashSet();
    }

    @Override // p6.z_2
    public final Map j() {
        // Registers each of the four DAO types with an empty list.
        HashMap hashMap = new HashMap();
        hashMap.put(WidgetInfoDao.class, Collections.emptyList());
        hashMap.put(WidgetRenderer.class, Collections.emptyList());
        hashMap.put(WidgetDatabase.class, Collections.emptyList());
        hashMap.put(WidgetImageDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // com.dalvanex.picturewidget.core.database.AppDatabase
    public final WidgetDatabase linkInfoDao() {
        // Double-checked locking. Once the field is set, the lock is skipped. The recheck inside
        // the lock stops two threads from each creating a DAO.
        WidgetDatabase widgetDatabase;
        if (this.linkInfoDao != null) {
            return this.linkInfoDao;
        }
        // All four getters lock on this, so a first creation briefly blocks first creation in the
        // others.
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
        // Returns WidgetRenderer but caches a WidgetDao. That compiles only while WidgetDao is a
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
