/*
 * Wraps a RoomDatabase together with its own WidgetConverters instance, created with the wrapper.
 */
package widget;

import androidx.room.RoomDatabase;

import model.WidgetConverters;

public final class WidgetDatabase {

    public final RoomDatabase database;
    public final WidgetConverters converter = new WidgetConverters();

    public WidgetDatabase(RoomDatabase database) {
        this.database = database;
    }

}
