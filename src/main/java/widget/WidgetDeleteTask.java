package widget;

import database.DatabaseBase;

import results.VoidResult;

import shared.SharedSqlStatement;

import statement.BoundStatement;

import java.util.concurrent.Callable;

/**
 * Deletes the rows for one widgetId through a shared statement of the dao: mode 0 uses
 * widgetDeleter, 1 imageDeleter, 2 linkDeleter, any other mode frameDeleter.
 */
public final class WidgetDeleteTask implements Callable {
    public final int mode;
    public final WidgetDao owner;
    public final int widgetId;

    public WidgetDeleteTask(WidgetDao widgetDao, int widgetId, int mode) {
        this.mode = mode;
        this.owner = widgetDao;
        this.widgetId = widgetId;
    }

    public final VoidResult runTask() {
        VoidResult unit = VoidResult.INSTANCE;
        int mode = this.mode;
        int widgetId = this.widgetId;
        WidgetDao owner = this.owner;
        switch (mode) {
            case 0:
                SharedSqlStatement widgetDeleter = owner.widgetDeleter;
                // An acquired statement must be returned with release; the finally below does this
                // on every path.
                BoundStatement stmt = widgetDeleter.acquire();
                // Position 1 is the only parameter; bindLong takes the value first and the index
                // second.
                stmt.bindLong(widgetId, 1);
                DatabaseBase database = owner.database;
                database.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    // endTransaction runs before release, even when the delete throws, so the
                    // statement is handed back only after the transaction is closed.
                    database.endTransaction();
                    widgetDeleter.release(stmt);
                }
                break;
            case 1:
                // Same sequence as mode 0, using the image statement.
                SharedSqlStatement imageDeleter = owner.imageDeleter;
                BoundStatement imageStmt = imageDeleter.acquire();
                imageStmt.bindLong(widgetId, 1);
                DatabaseBase imageDatabase = owner.database;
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
                SharedSqlStatement linkDeleter = owner.linkDeleter;
                BoundStatement linkStmt = linkDeleter.acquire();
                linkStmt.bindLong(widgetId, 1);
                DatabaseBase linkDatabase = owner.database;
                linkDatabase.beginTransaction();
                try {
                    linkStmt.executeUpdateDelete();
                    linkDatabase.setTransactionSuccessful();
                } finally {
                    linkDatabase.endTransaction();
                    linkDeleter.release(linkStmt);
                }
                break;
            default:
                SharedSqlStatement frameDeleter = owner.frameDeleter;
                BoundStatement frameStmt = frameDeleter.acquire();
                frameStmt.bindLong(widgetId, 1);
                DatabaseBase frameDatabase = owner.database;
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
        VoidResult unit = VoidResult.INSTANCE;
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
