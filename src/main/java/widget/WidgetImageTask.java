/*
 * Runs a batch insert or a batch delete on the widget_image rows through the dao's database, and
 * is usable as a Callable. Both paths run their writes inside one transaction, so a batch is
 * committed whole or not at all. call() only runs runTask and returns Unit.
 */
package widget;

import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Mode 0 inserts the given image entities into widget_image; any other mode deletes the rows whose
 * imageId is in the items.
 */
public final class WidgetImageTask implements Callable {
    public final int mode;
    /**
     * Entities to bind when inserting. When deleting, it must hold Integers; a null element throws
     * on intValue().
     */
    public final List items;
    public final WidgetDao dao;

    public WidgetImageTask(WidgetDao widgetDao, List items, int mode) {
        this.mode = mode;
        this.dao = widgetDao;
        this.items = items;
    }

    public final Unit runTask() {
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        List items = this.items;
        WidgetDao dao = this.dao;
        switch (mode) {
            case 0:
                RoomDatabase database = dao.database;
                // One transaction covers the whole loop, so a failure on any entity rolls back the
                // inserts already made.
                database.beginTransaction();
                try {
                    WidgetInsertAdapter insertAdapter = dao.imageInserter;
                    insertAdapter.getClass();
                    Intrinsics.checkNotNullParameter(items, "entities");
                    // One acquired statement is re-bound and executed per entity, then released in
                    // finally even if an insert throws.
                    SupportSQLiteStatement stmt = insertAdapter.acquire();
                    try {
                        Iterator iterator = items.iterator();
                        while (iterator.hasNext()) {
                            insertAdapter.bind(stmt, iterator.next());
                            stmt.executeInsert();
                        }
                    } finally {
                        insertAdapter.release(stmt);
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                break;
            default:
                // For items [4, 9] the query becomes "delete from widget_image where imageId in
                // (?,?)", with 4 bound at 1 and 9 at 2.
                StringBuilder builder = new StringBuilder("delete from widget_image where imageId in (");
                // The placeholder count is items.size(), matching the number of ids bound below.
                StringUtil.appendPlaceholders(builder, items.size());
                String query = builder.append(")").toString();
                SupportSQLiteStatement stmt = dao.database.compileStatement(query);
                // SQL parameters are 1-based.
                int index = 1;
                for (Integer imageId : (List<Integer>) items) {
                    stmt.bindLong(index, imageId.intValue());
                    index++;
                }
                // Only the execution runs inside the transaction; the SQL is built and bound
                // before it begins.
                RoomDatabase db = dao.database;
                db.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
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
            default:
                runTask();
                return unit;
        }
    }
}
