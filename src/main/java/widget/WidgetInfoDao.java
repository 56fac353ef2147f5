/*
 * Keeps the RoomDatabase it is given in a public final field and declares no queries.
 */
package widget;

import androidx.room.RoomDatabase;

/** A DAO of AppDatabase that the code only constructs. */
public final class WidgetInfoDao {
    public final RoomDatabase database;

    public WidgetInfoDao(RoomDatabase database) {
        this.database = database;
    }
}
