/*
 * Runs one single-row-parameter delete for a widget id on the dao's database, and is usable as a
 * Callable. The mode picks the statement: 0 uses widgetDeleter, 1 imageDeleter, 2 linkDeleter, and
 * any other value frameDeleter. Each branch acquires the statement, binds the id, runs it inside a
 * transaction and releases it. call() only runs runTask and returns Unit.
 */
package widget;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class WidgetDeleteTask implements Callable {
    /**
     * Not validated, so values such as -1 or 7 take the frameDeleter branch.
     */
    public final int mode;
    public final WidgetDao dao;
    public final int widgetId;

    public WidgetDeleteTask(WidgetDao widgetDao, int widgetId, int mode) {
        this.mode = mode;
        this.dao = widgetDao;
        this.widgetId = widgetId;
    }

    public final Unit runTask() {
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        int widgetId = this.widgetId;
        WidgetDao dao = this.dao;
        // The four branches differ only in which deleter they use; a change to one usually belongs
        // in all four.
        switch (mode) {
            case 0:
                WidgetDeleteStatement widgetDeleter = dao.widgetDeleter;
                SupportSQLiteStatement stmt = widgetDeleter.acquire();
                // Position 1 is the only parameter.
                stmt.bindLong(1, widgetId);
                RoomDatabase database = dao.database;
                // If executeUpdateDelete throws, setTransactionSuccessful is skipped, so
                // endTransaction rolls the delete back instead of committing it.
                database.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    // Ending the transaction and releasing the statement both run in finally, so
                    // the statement goes back to its deleter even when the delete fails.
                    database.endTransaction();
                    widgetDeleter.release(stmt);
                }
                break;
            case 1:
                WidgetDeleteStatement imageDeleter = dao.imageDeleter;
                SupportSQLiteStatement imageStmt = imageDeleter.acquire();
                imageStmt.bindLong(1, widgetId);
                RoomDatabase imageDatabase = dao.database;
                imageDatabase.beginTransaction();
                try {
                    imageStmt.executeUpdateDelete();
                    imageDatabase.setTransactionSuccessful();
                } finally {
                    imageDatabase.endTransaction();
                    imageDeleter.release(imageStmt);
                }
                break;
            case 2:
                WidgetDeleteStatement linkDeleter = dao.linkDeleter;
                SupportSQLiteStatement linkStmt = linkDeleter.acquire();
                linkStmt.bindLong(1, widgetId);
                RoomDatabase linkDatabase = dao.database;
                linkDatabase.beginTransaction();
                try {
                    linkStmt.executeUpdateDelete();
                    linkDatabase.setTransactionSuccessful();
                } finally {
                    linkDatabase.endTransaction();
                    linkDeleter.release(linkStmt);
                }
                break;
            // Any mode other than 0, 1 or 2 lands here.
            default:
                WidgetDeleteStatement frameDeleter = dao.frameDeleter;
                SupportSQLiteStatement frameStmt = frameDeleter.acquire();
                frameStmt.bindLong(1, widgetId);
                RoomDatabase frameDatabase = dao.database;
                frameDatabase.beginTransaction();
                try {
                    frameStmt.executeUpdateDelete();
                    frameDatabase.setTransactionSuccessful();
                } finally {
                    frameDatabase.endTransaction();
                    frameDeleter.release(frameStmt);
                }
                break;
        }
        return unit;
    }

    @Override
    public final Object call() {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                runTask();
                return unit;
            case 1:
                runTask();
                return unit;
            case 2:
                runTask();
                return unit;
            default:
                runTask();
                return unit;
        }
    }
}
