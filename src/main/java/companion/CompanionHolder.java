/*
 * Lazily builds one Room database per process and returns that same database on later calls.
 */
package companion;

import android.content.Context;

import androidx.room.Room;

import com.dalvanex.picturewidget.core.database.AppDatabase;

/**
 * AppDatabase.Companion: hands out the one AppDatabase of the process.
 */
public final class CompanionHolder {

    public final AppDatabase getInstance(Context context) {
        // Fast path without the lock once the database exists.
        AppDatabase database = AppDatabase.instance;
        if (database != null) {
            return database;
        }
        synchronized (AppDatabase.class) {
            // Checked again under the lock so two threads racing here build only one; the
            // application context keeps no Activity alive.
            if (AppDatabase.instance == null) {
                AppDatabase.instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "picture_widget.db").build();
            }
            return AppDatabase.instance;
        }
    }
}
