/*
 * Keeps the RoomDatabase it is constructed with in a public final field; it has no queries.
 */
package widget;

import androidx.room.RoomDatabase;

/** A DAO of AppDatabase that the code only constructs. */
public final class WidgetImageDao {
    public final RoomDatabase database;

    public WidgetImageDao(RoomDatabase database) {
        this.database = database;
    }
}
