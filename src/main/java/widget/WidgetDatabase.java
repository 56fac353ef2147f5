package widget;

import converters.WidgetConverters;

import database.DatabaseBase;

import hooks.DatabaseHook;
import hooks.DatabaseListener;

public final class WidgetDatabase {

    public final DatabaseBase database;
    public final WidgetConverters converter = new WidgetConverters(7);

    /**
     * Also registers a DatabaseHook and a DatabaseListener on the database; neither object is kept
     * here.
     */
    public WidgetDatabase(DatabaseBase database) {
        this.database = database;
        new DatabaseHook(this, database, 7);
        new DatabaseListener(this, database, 1);
    }

}
