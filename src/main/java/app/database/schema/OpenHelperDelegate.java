/*
 * Gives Room's open helper the schema steps for one of two SQLite databases, chosen by kind when
 * the delegate is built: the WorkManager tables for 0 and the widget tables for any other value.
 * Room's open helper calls createAllTables and then onCreate for a new file, dropAllTables for a
 * destructive migration, and onPreMigrate, onValidateSchema and onPostMigrate around migrations.
 * Every method switches on the same kind, so a delegate built for one schema never touches the
 * other schema's tables. Only the widget branches cast database to AppDatabase_Impl, to reach its
 * callback list and its open hook.
 */
package app.database.schema;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.dalvanex.picturewidget.core.database.AppDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;


/**
 * Schema delegate shared by the WorkManager database (kind 0) and the widget database (any other kind).
 */
public final class OpenHelperDelegate extends RoomOpenHelper.Delegate {
    /**
     * Selects the schema: 0 means the WorkManager tables, any other value the widget tables.
     * database must be an AppDatabase_Impl when kind is not 0; WorkManager's database class is
     * not part of this app, so the kind 0 branches only run their SQL.
     */
    public final int kind;
    /**
     * Only the non-zero kind branches of dropAllTables, onCreate and onOpen use this. A non-null
     * database of another type fails there with ClassCastException at the cast, not when the
     * delegate is built.
     */
    public final RoomDatabase database;

    /**
     * The constructor checks nothing. A kind that does not fit the database shows up only later,
     * when a widget branch runs its cast.
     */
    public OpenHelperDelegate(RoomDatabase database, int version, int kind) {
        // The base class keeps version. Nothing else in this class reads it.
        super(version);
        this.kind = kind;
        this.database = database;
    }

    /**
     * Each statement in both branches uses IF NOT EXISTS. On a file that already has some of these
     * tables or indices, those statements are skipped instead of failing, and the rest still run.
     */
    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // kind is read once. 0 runs the WorkManager block and then the return after it. Any other
        // value, negative ones included, runs the widget block.
        switch (kind) {
        case 0: {
            // Dependency is created before WorkSpec, the table both of its foreign keys reference.
            // SQLite accepts this because it checks foreign keys only when rows change, not when a
            // table is created.
            db.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
            // Each index is created right after its table, because CREATE INDEX needs the table to
            // exist. onValidateSchema expects these exact index names.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
            // id is the single-column key that the five other referencing tables point at through
            // work_spec_id. With foreign keys on, which onOpen turns on for this branch, deleting
            // or renaming an id cascades into Dependency, WorkTag, SystemIdInfo, WorkName and
            // WorkProgress.
            db.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
            // These are the only two WorkSpec indices, and both are non-unique. onValidateSchema
            // rejects the table if either is missing or if another index has been added.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
            // The composite key (tag, work_spec_id) allows many tags per work spec but no
            // duplicate pair. The extra index below covers lookups by work_spec_id alone, which
            // the key's column order does not serve first.
            db.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
            // work_spec_id alone is the key, so each work spec has at most one system_id row.
            db.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
            // Like WorkTag, WorkName keys on (name, work_spec_id), so one name can map to several
            // work specs and the reverse.
            db.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
            // Keyed on work_spec_id alone, so each work spec holds at most one progress blob. This
            // table gets no index, and onValidateSchema expects none.
            db.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
            // Preference is the only WorkManager table without a foreign key to WorkSpec.
            // long_value may be null.
            db.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
            // room_master_table is created together with the entity tables. Neither dropAllTables nor onValidateSchema
            // touches it.
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE on the fixed id keeps exactly one row, so running createAllTables again replaces
            // the stored hash instead of adding a second row.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
        }

        // Without this return, control would leave the case 0 block, fall into default and also
        // create the widget tables in the WorkManager file.
        return;
        // This branch runs for every kind other than 0 and creates five tables with no foreign
        // keys and no indices between them.
        default: {
            // The DEFAULT 'length' here appears again as the expected default of widgetRadiusUnit
            // in onValidateSchema, quotes included. Keep the two in step when either changes.
            db.execSQL("CREATE TABLE IF NOT EXISTS `widget_info` (`widgetId` INTEGER NOT NULL, `topPadding` REAL NOT NULL, `bottomPadding` REAL NOT NULL, `leftPadding` REAL NOT NULL, `rightPadding` REAL NOT NULL, `widgetRadius` REAL NOT NULL, `widgetRadiusUnit` TEXT NOT NULL DEFAULT 'length', `widgetTransparency` REAL NOT NULL, `autoPlayInterval` INTEGER NOT NULL, `widgetType` TEXT NOT NULL, `linkInfo` TEXT, `photoScaleType` TEXT NOT NULL, `createTime` INTEGER, PRIMARY KEY(`widgetId`))");
            // imageId is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when an insert
            // leaves it null and does not reuse ids of deleted rows. widgetId here has no foreign
            // key or index, so nothing at the database level links it to widget_info.
            db.execSQL("CREATE TABLE IF NOT EXISTS `widget_image` (`imageId` INTEGER PRIMARY KEY AUTOINCREMENT, `widgetId` INTEGER NOT NULL, `imageUri` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `sort` INTEGER NOT NULL)");
            // widgetId is the whole key, so a widget has at most one link_info row, and inserting
            // a second row for the same widget conflicts.
            db.execSQL("CREATE TABLE IF NOT EXISTS `link_info` (`widgetId` INTEGER NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `link` TEXT NOT NULL, PRIMARY KEY(`widgetId`))");
            // widget_frame is keyed the same way, giving one frame row per widget. frameUri and
            // frameColor may both be null.
            db.execSQL("CREATE TABLE IF NOT EXISTS `widget_frame` (`widgetId` INTEGER NOT NULL, `frameUri` TEXT, `frameColor` TEXT, `width` REAL NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`widgetId`))");
            // Like widget_image, rows here get their id from AUTOINCREMENT. This table has no
            // widgetId column at all.
            db.execSQL("CREATE TABLE IF NOT EXISTS `widget_frame_resource` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `description` TEXT, `type` TEXT NOT NULL, `frameUri` TEXT, `frameColor` TEXT, `createTime` INTEGER NOT NULL)");
            // This is the same master table layout as in the WorkManager branch, but written into
            // the widget file and given that schema's own identity hash.
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'be6d61c0b9a4513dd85bb9d1e1da6347')");
        }
        }
    }

    /**
     * Drops only the entity tables of the selected schema, each with IF EXISTS so that a table
     * already gone is skipped. In the widget branch, the callbacks are told about the destructive
     * migration only after all five drops have run.
     */
    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        // kind and database are copied into locals once. index is the loop counter for the widget
        // branch's callback walk and is not used by kind 0.
        int kind = this.kind;
        int index = 0;
        RoomDatabase database = this.database;
        switch (kind) {
        case 0: {
            // Dependency goes before WorkSpec, the table its foreign keys reference. The other
            // child tables follow WorkSpec, and IF EXISTS keeps any order from failing on a
            // missing table.
            db.execSQL("DROP TABLE IF EXISTS `Dependency`");
            db.execSQL("DROP TABLE IF EXISTS `WorkSpec`");
            db.execSQL("DROP TABLE IF EXISTS `WorkTag`");
            db.execSQL("DROP TABLE IF EXISTS `SystemIdInfo`");
            db.execSQL("DROP TABLE IF EXISTS `WorkName`");
            db.execSQL("DROP TABLE IF EXISTS `WorkProgress`");
            db.execSQL("DROP TABLE IF EXISTS `Preference`");
        }

        // Same as in createAllTables: the return keeps a kind 0 drop from falling into the widget branch and
        // dropping the widget tables too.
        return;
        // This block runs the same five drops in the same order as createAllTables created the
        // tables.
        default: {
            db.execSQL("DROP TABLE IF EXISTS `widget_info`");
            db.execSQL("DROP TABLE IF EXISTS `widget_image`");
            db.execSQL("DROP TABLE IF EXISTS `link_info`");
            db.execSQL("DROP TABLE IF EXISTS `widget_frame`");
            db.execSQL("DROP TABLE IF EXISTS `widget_frame_resource`");
            // A database of another type fails here with ClassCastException, after the five tables
            // have already been dropped.
            AppDatabase_Impl impl = (AppDatabase_Impl) database;
            // A null list is treated as having no callbacks, and the method ends after the drops.
            List callbacks = impl.getCallbacks();
            if (callbacks != null) {
                // size is read once before the loop. With two callbacks, index 0 and then 1 get
                // onDestructiveMigration, and the loop stops when index reaches 2.
                int size = callbacks.size();

                while (index < size) {
                    ((RoomDatabase.Callback) callbacks.get(index)).onDestructiveMigration(db);
                    index++;
                }
            }
        }
        }
    }

    /**
     * Runs no SQL on db. It only walks the callback list of the selected database, with the same
     * cast rule as dropAllTables.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        // The same locals as in dropAllTables. Only the widget branch uses index and database.
        int kind = this.kind;
        int index = 0;
        RoomDatabase database = this.database;
        switch (kind) {
        // Kind 0 has no callback list to walk, so this block is empty and the return follows.
        case 0: {
        }

        return;
        default: {
            // This is the same cast as in dropAllTables, with the same ClassCastException for any
            // other database type.
            AppDatabase_Impl impl = (AppDatabase_Impl) database;
            List callbacks = impl.getCallbacks();
            if (callbacks != null) {
                // Callbacks get onCreate in list order, each with the same db. A null list skips
                // the loop.
                int size = callbacks.size();

                while (index < size) {
                    ((RoomDatabase.Callback) callbacks.get(index)).onCreate(db);
                    index++;
                }
            }
        }
        }
    }

    /**
     * Opens the selected database. The widget branch stores the connection, sets up the
     * invalidation tracker and calls onOpen once per callback. Only the WorkManager branch turns on
     * foreign keys.
     */
    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        // Unlike the other callback walks, this one reads the database field directly rather than
        // through a local copy.
        int kind = this.kind;
        int index = 0;
        switch (kind) {
        case 0: {
            db.execSQL("PRAGMA foreign_keys = ON");
        }

        return;
        default: {
            AppDatabase_Impl impl = (AppDatabase_Impl) database;
            // onDatabaseOpened runs before any callback, so every callback's onOpen sees the
            // database after its own open step has finished.
            impl.onDatabaseOpened(db);
            List callbacks = impl.getCallbacks();
            if (callbacks != null) {
                // The list size is fixed before the loop. A null list means only onDatabaseOpened
                // runs.
                int size = callbacks.size();

                while (index < size) {
                    ((RoomDatabase.Callback) callbacks.get(index)).onOpen(db);
                    index++;
                }
            }
        }
        }
    }

    /**
     * Neither schema needs a step after migrations, so this method is empty for every kind.
     */
    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
    }

    /**
     * DBUtil.dropFtsSyncTriggers removes Room's FTS content-sync triggers from db before the
     * migrations run. None of the tables that createAllTables makes here is an FTS table.
     */
    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        // Both cases make the same call, so kind has no effect on this method.
        switch (kind) {
        case 0:
            DBUtil.dropFtsSyncTriggers(db);
            return;
        default:
            DBUtil.dropFtsSyncTriggers(db);
            return;
        }
    }

    /**
     * Compares each table found in db with the layout createAllTables creates, one table at a time in the order
     * createAllTables creates them. The first mismatch ends the check, so the returned message names only that
     * table and shows the expected and found layouts side by side. A true result with a null
     * message means every table matched.
     */
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each check builds the expected TableInfo for one table and reads the real one. Only the
        // else part moves on to the next table, so result gets exactly one value on every path
        // before the return at the end of the branch.
        switch (kind) {
        case 0: {
            // The capacity of 2 matches Dependency's two columns. Capacities here only size the
            // maps and do not affect the comparison.
            HashMap dependencyColumns = new HashMap(2);
            // For each TableInfo.Column, the fourth argument equals the column's position in that table's
            // PRIMARY KEY clause in createAllTables, or 0 when the column is not part of it. The third argument
            // is true exactly for NOT NULL columns. Dependency's key (work_spec_id,
            // prerequisite_id) gives 1 and 2 here.
            dependencyColumns.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1));
            dependencyColumns.put("prerequisite_id", new TableInfo.Column("prerequisite_id", "TEXT", true, 2, null, 1));
            // Two entries because createAllTables declares two separate foreign keys on Dependency. Both point
            // to WorkSpec.id with CASCADE on update and delete.
            HashSet dependencyForeignKeys = new HashSet(2);
            // The column lists pair up by position, so work_spec_id in Dependency refers to id in
            // WorkSpec. The two CASCADE arguments match the ON UPDATE and ON DELETE clauses in
            // createAllTables.
            dependencyForeignKeys.add(new TableInfo.ForeignKey(
                    "WorkSpec",
                    "CASCADE",
                    "CASCADE",
                    Arrays.asList("work_spec_id"),
                    Arrays.asList("id")));
            dependencyForeignKeys.add(new TableInfo.ForeignKey(
                    "WorkSpec",
                    "CASCADE",
                    "CASCADE",
                    Arrays.asList("prerequisite_id"),
                    Arrays.asList("id")));
            // Each Index passes false for unique, because createAllTables uses CREATE INDEX
            // without UNIQUE. ASC is the sort order SQLite reports when none is given.
            HashSet dependencyIndices = new HashSet(2);
            dependencyIndices.add(new TableInfo.Index("index_Dependency_work_spec_id", false, Arrays.asList("work_spec_id"), Arrays.asList("ASC")));
            dependencyIndices.add(new TableInfo.Index("index_Dependency_prerequisite_id", false, Arrays.asList("prerequisite_id"), Arrays.asList("ASC")));
            // The expected TableInfo bundles name, columns, foreign keys and indices. TableInfo
            // equality compares these parts of the expected layout against the table read below.
            TableInfo dependencyExpected = new TableInfo("Dependency", dependencyColumns, dependencyForeignKeys, dependencyIndices);
            // TableInfo.read builds a TableInfo for the named table from db's own metadata. If the
            // table is missing, no columns are read, so the comparison below fails.
            TableInfo dependencyFound = TableInfo.read(db, "Dependency");
            // result has no value here. Each mismatch branch and the final success branch assign
            // it.
            RoomOpenHelper.ValidationResult result;
            if (!dependencyExpected.equals(dependencyFound)) {
                // The message starts with the table name, then the entity class in parentheses,
                // then both layouts in their toString form, so a maintainer can compare them line
                // by line.
                result = new RoomOpenHelper.ValidationResult(false, "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + dependencyExpected + "\n Found:\n" + dependencyFound);
            } else {
                // There are 25 entries, one per WorkSpec column in createAllTables. A column added to or removed
                // from createAllTables needs the same change here, or the table is reported as mismatched.
                HashMap workSpecColumns = new HashMap(25);
                // id is WorkSpec's only key column, so it passes 1. Every other WorkSpec column
                // passes 0.
                workSpecColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                workSpecColumns.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("worker_class_name", new TableInfo.Column("worker_class_name", "TEXT", true, 0, null, 1));
                // input_merger_class_name is one of the three WorkSpec columns without NOT NULL in
                // createAllTables, so it passes false. The other two are required_network_type and
                // content_uri_triggers.
                workSpecColumns.put("input_merger_class_name", new TableInfo.Column("input_merger_class_name", "TEXT", false, 0, null, 1));
                workSpecColumns.put("input", new TableInfo.Column("input", "BLOB", true, 0, null, 1));
                workSpecColumns.put("output", new TableInfo.Column("output", "BLOB", true, 0, null, 1));
                workSpecColumns.put("initial_delay", new TableInfo.Column("initial_delay", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("interval_duration", new TableInfo.Column("interval_duration", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("flex_duration", new TableInfo.Column("flex_duration", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("run_attempt_count", new TableInfo.Column("run_attempt_count", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("backoff_policy", new TableInfo.Column("backoff_policy", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("backoff_delay_duration", new TableInfo.Column("backoff_delay_duration", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("period_start_time", new TableInfo.Column("period_start_time", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("minimum_retention_duration", new TableInfo.Column("minimum_retention_duration", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("schedule_requested_at", new TableInfo.Column("schedule_requested_at", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("run_in_foreground", new TableInfo.Column("run_in_foreground", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("out_of_quota_policy", new TableInfo.Column("out_of_quota_policy", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("required_network_type", new TableInfo.Column("required_network_type", "INTEGER", false, 0, null, 1));
                workSpecColumns.put("requires_charging", new TableInfo.Column("requires_charging", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("requires_device_idle", new TableInfo.Column("requires_device_idle", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("requires_battery_not_low", new TableInfo.Column("requires_battery_not_low", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("requires_storage_not_low", new TableInfo.Column("requires_storage_not_low", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("trigger_content_update_delay", new TableInfo.Column("trigger_content_update_delay", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("trigger_max_content_delay", new TableInfo.Column("trigger_max_content_delay", "INTEGER", true, 0, null, 1));
                workSpecColumns.put("content_uri_triggers", new TableInfo.Column("content_uri_triggers", "BLOB", false, 0, null, 1));
                // WorkSpec declares no foreign keys, so this set stays empty. The two indices that
                // follow match the two CREATE INDEX statements in createAllTables.
                HashSet workSpecForeignKeys = new HashSet(0);
                // The two names must match the CREATE INDEX statements exactly, because a renamed
                // index counts as a mismatch even when its column is right.
                HashSet workSpecIndices = new HashSet(2);
                workSpecIndices.add(new TableInfo.Index("index_WorkSpec_schedule_requested_at", false, Arrays.asList("schedule_requested_at"), Arrays.asList("ASC")));
                workSpecIndices.add(new TableInfo.Index("index_WorkSpec_period_start_time", false, Arrays.asList("period_start_time"), Arrays.asList("ASC")));
                TableInfo workSpecExpected = new TableInfo("WorkSpec", workSpecColumns, workSpecForeignKeys, workSpecIndices);
                TableInfo workSpecFound = TableInfo.read(db, "WorkSpec");
                if (!workSpecExpected.equals(workSpecFound)) {
                    result = new RoomOpenHelper.ValidationResult(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + workSpecExpected + "\n Found:\n" + workSpecFound);
                } else {
                    // WorkTag's key (tag, work_spec_id) gives tag 1 and work_spec_id 2, the same
                    // pattern as Dependency.
                    HashMap workTagColumns = new HashMap(2);
                    workTagColumns.put("tag", new TableInfo.Column("tag", "TEXT", true, 1, null, 1));
                    workTagColumns.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 2, null, 1));
                    // WorkTag has one foreign key and one index, both on work_spec_id.
                    HashSet workTagForeignKeys = new HashSet(1);
                    workTagForeignKeys.add(new TableInfo.ForeignKey(
                            "WorkSpec",
                            "CASCADE",
                            "CASCADE",
                            Arrays.asList("work_spec_id"),
                            Arrays.asList("id")));
                    HashSet workTagIndices = new HashSet(1);
                    workTagIndices.add(new TableInfo.Index("index_WorkTag_work_spec_id", false, Arrays.asList("work_spec_id"), Arrays.asList("ASC")));
                    TableInfo workTagExpected = new TableInfo("WorkTag", workTagColumns, workTagForeignKeys, workTagIndices);
                    TableInfo workTagFound = TableInfo.read(db, "WorkTag");
                    if (!workTagExpected.equals(workTagFound)) {
                        result = new RoomOpenHelper.ValidationResult(false, "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + workTagExpected + "\n Found:\n" + workTagFound);
                    } else {
                        // SystemIdInfo's key is work_spec_id alone, so it passes 1 and system_id
                        // passes 0.
                        HashMap systemIdInfoColumns = new HashMap(2);
                        systemIdInfoColumns.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1));
                        systemIdInfoColumns.put("system_id", new TableInfo.Column("system_id", "INTEGER", true, 0, null, 1));
                        HashSet systemIdInfoForeignKeys = new HashSet(1);
                        systemIdInfoForeignKeys.add(new TableInfo.ForeignKey(
                                "WorkSpec",
                                "CASCADE",
                                "CASCADE",
                                Arrays.asList("work_spec_id"),
                                Arrays.asList("id")));
                        // SystemIdInfo has a foreign key but no index in createAllTables, so this set stays
                        // empty. The same holds for WorkProgress.
                        HashSet systemIdInfoIndices = new HashSet(0);
                        TableInfo systemIdInfoExpected = new TableInfo("SystemIdInfo", systemIdInfoColumns, systemIdInfoForeignKeys, systemIdInfoIndices);
                        TableInfo systemIdInfoFound = TableInfo.read(db, "SystemIdInfo");
                        if (!systemIdInfoExpected.equals(systemIdInfoFound)) {
                            result = new RoomOpenHelper.ValidationResult(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + systemIdInfoExpected + "\n Found:\n" + systemIdInfoFound);
                        } else {
                            // WorkName's key (name, work_spec_id) gives positions 1 and 2.
                            HashMap workNameColumns = new HashMap(2);
                            workNameColumns.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
                            workNameColumns.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 2, null, 1));
                            HashSet workNameForeignKeys = new HashSet(1);
                            workNameForeignKeys.add(new TableInfo.ForeignKey(
                                    "WorkSpec",
                                    "CASCADE",
                                    "CASCADE",
                                    Arrays.asList("work_spec_id"),
                                    Arrays.asList("id")));
                            HashSet workNameIndices = new HashSet(1);
                            workNameIndices.add(new TableInfo.Index("index_WorkName_work_spec_id", false, Arrays.asList("work_spec_id"), Arrays.asList("ASC")));
                            TableInfo workNameExpected = new TableInfo("WorkName", workNameColumns, workNameForeignKeys, workNameIndices);
                            TableInfo workNameFound = TableInfo.read(db, "WorkName");
                            if (!workNameExpected.equals(workNameFound)) {
                                result = new RoomOpenHelper.ValidationResult(false, "WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + workNameExpected + "\n Found:\n" + workNameFound);
                            } else {
                                // WorkProgress keys on work_spec_id alone. Its progress blob is
                                // NOT NULL, so it passes true.
                                HashMap workProgressColumns = new HashMap(2);
                                workProgressColumns.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1));
                                workProgressColumns.put("progress", new TableInfo.Column("progress", "BLOB", true, 0, null, 1));
                                HashSet workProgressForeignKeys = new HashSet(1);
                                workProgressForeignKeys.add(new TableInfo.ForeignKey(
                                        "WorkSpec",
                                        "CASCADE",
                                        "CASCADE",
                                        Arrays.asList("work_spec_id"),
                                        Arrays.asList("id")));
                                HashSet workProgressIndices = new HashSet(0);
                                TableInfo workProgressExpected = new TableInfo("WorkProgress", workProgressColumns, workProgressForeignKeys, workProgressIndices);
                                TableInfo workProgressFound = TableInfo.read(db, "WorkProgress");
                                if (!workProgressExpected.equals(workProgressFound)) {
                                    result = new RoomOpenHelper.ValidationResult(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + workProgressExpected + "\n Found:\n" + workProgressFound);
                                } else {
                                    // Preference has only a single-column key, and long_value is
                                    // its one nullable column, matching createAllTables.
                                    HashMap preferenceColumns = new HashMap(2);
                                    preferenceColumns.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
                                    preferenceColumns.put("long_value", new TableInfo.Column("long_value", "INTEGER", false, 0, null, 1));
                                    HashSet preferenceForeignKeys = new HashSet(0);
                                    HashSet preferenceIndices = new HashSet(0);
                                    TableInfo preferenceExpected = new TableInfo("Preference", preferenceColumns, preferenceForeignKeys, preferenceIndices);
                                    TableInfo preferenceFound = TableInfo.read(db, "Preference");
                                    if (!preferenceExpected.equals(preferenceFound)) {
                                        result = new RoomOpenHelper.ValidationResult(false, "Preference(androidx.work.impl.model.Preference).\n Expected:\n" + preferenceExpected + "\n Found:\n" + preferenceFound);
                                    } else {
                                        // The chain reaches this point only after all seven
                                        // WorkManager tables have matched.
                                        result = new RoomOpenHelper.ValidationResult(true, null);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            return result;
        }
        // The widget branch follows the same nested pattern over five tables, in the order
        // createAllTables creates them.
        default: {
            // There are 13 entries, one per widget_info column in createAllTables. All of them are NOT NULL
            // except linkInfo and createTime.
            HashMap widgetInfoColumns = new HashMap(13);
            widgetInfoColumns.put("widgetId", new TableInfo.Column("widgetId", "INTEGER", true, 1, null, 1));
            widgetInfoColumns.put("topPadding", new TableInfo.Column("topPadding", "REAL", true, 0, null, 1));
            widgetInfoColumns.put("bottomPadding", new TableInfo.Column("bottomPadding", "REAL", true, 0, null, 1));
            widgetInfoColumns.put("leftPadding", new TableInfo.Column("leftPadding", "REAL", true, 0, null, 1));
            widgetInfoColumns.put("rightPadding", new TableInfo.Column("rightPadding", "REAL", true, 0, null, 1));
            widgetInfoColumns.put("widgetRadius", new TableInfo.Column("widgetRadius", "REAL", true, 0, null, 1));
            // No other column in either schema has a default, so this is the only Column with a
            // non-null fifth argument. A stored default that differs from 'length' fails
            // widget_info.
            widgetInfoColumns.put("widgetRadiusUnit", new TableInfo.Column("widgetRadiusUnit", "TEXT", true, 0, "'length'", 1));
            widgetInfoColumns.put("widgetTransparency", new TableInfo.Column("widgetTransparency", "REAL", true, 0, null, 1));
            widgetInfoColumns.put("autoPlayInterval", new TableInfo.Column("autoPlayInterval", "INTEGER", true, 0, null, 1));
            widgetInfoColumns.put("widgetType", new TableInfo.Column("widgetType", "TEXT", true, 0, null, 1));
            widgetInfoColumns.put("linkInfo", new TableInfo.Column("linkInfo", "TEXT", false, 0, null, 1));
            widgetInfoColumns.put("photoScaleType", new TableInfo.Column("photoScaleType", "TEXT", true, 0, null, 1));
            // Unlike createTime in widget_image and widget_frame_resource, this createTime is
            // nullable, because createAllTables declares it without NOT NULL.
            widgetInfoColumns.put("createTime", new TableInfo.Column("createTime", "INTEGER", false, 0, null, 1));
            HashSet widgetInfoForeignKeys = new HashSet(0);
            HashSet widgetInfoIndices = new HashSet(0);
            TableInfo widgetInfoExpected = new TableInfo("widget_info", widgetInfoColumns, widgetInfoForeignKeys, widgetInfoIndices);
            TableInfo widgetInfoFound = TableInfo.read(db, "widget_info");
            // As in the WorkManager branch, result is assigned once on each path through the
            // nested checks below.
            RoomOpenHelper.ValidationResult result;
            if (!widgetInfoExpected.equals(widgetInfoFound)) {
                result = new RoomOpenHelper.ValidationResult(false, "widget_info(com.dalvanex.picturewidget.core.database.model.WidgetInfo).\n Expected:\n" + widgetInfoExpected + "\n Found:\n" + widgetInfoFound);
            } else {
                HashMap widgetImageColumns = new HashMap(5);
                // imageId is the primary key but passes false, because createAllTables declares it INTEGER
                // PRIMARY KEY AUTOINCREMENT without NOT NULL. id in widget_frame_resource follows
                // the same rule.
                widgetImageColumns.put("imageId", new TableInfo.Column("imageId", "INTEGER", false, 1, null, 1));
                // widgetId is NOT NULL here but is not part of the key, so it passes 0.
                widgetImageColumns.put("widgetId", new TableInfo.Column("widgetId", "INTEGER", true, 0, null, 1));
                widgetImageColumns.put("imageUri", new TableInfo.Column("imageUri", "TEXT", true, 0, null, 1));
                widgetImageColumns.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
                widgetImageColumns.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
                // The widget tables declare no foreign keys and no indices in createAllTables, so every such set
                // in this branch stays empty.
                HashSet widgetImageForeignKeys = new HashSet(0);
                HashSet widgetImageIndices = new HashSet(0);
                TableInfo widgetImageExpected = new TableInfo("widget_image", widgetImageColumns, widgetImageForeignKeys, widgetImageIndices);
                TableInfo widgetImageFound = TableInfo.read(db, "widget_image");
                if (!widgetImageExpected.equals(widgetImageFound)) {
                    result = new RoomOpenHelper.ValidationResult(false, "widget_image(com.dalvanex.picturewidget.core.database.model.WidgetImage).\n Expected:\n" + widgetImageExpected + "\n Found:\n" + widgetImageFound);
                } else {
                    // Every link_info column is NOT NULL. widgetId alone is the key and passes 1.
                    HashMap linkInfoColumns = new HashMap(5);
                    linkInfoColumns.put("widgetId", new TableInfo.Column("widgetId", "INTEGER", true, 1, null, 1));
                    linkInfoColumns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                    linkInfoColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                    linkInfoColumns.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                    linkInfoColumns.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
                    HashSet linkInfoForeignKeys = new HashSet(0);
                    HashSet linkInfoIndices = new HashSet(0);
                    TableInfo linkInfoExpected = new TableInfo("link_info", linkInfoColumns, linkInfoForeignKeys, linkInfoIndices);
                    TableInfo linkInfoFound = TableInfo.read(db, "link_info");
                    if (!linkInfoExpected.equals(linkInfoFound)) {
                        result = new RoomOpenHelper.ValidationResult(false, "link_info(com.dalvanex.picturewidget.core.database.model.LinkInfo).\n Expected:\n" + linkInfoExpected + "\n Found:\n" + linkInfoFound);
                    } else {
                        // widget_frame has five columns, with widgetId as the only key column.
                        HashMap widgetFrameColumns = new HashMap(5);
                        widgetFrameColumns.put("widgetId", new TableInfo.Column("widgetId", "INTEGER", true, 1, null, 1));
                        // frameUri and frameColor are the nullable columns of widget_frame. width
                        // and type are NOT NULL, as in createAllTables.
                        widgetFrameColumns.put("frameUri", new TableInfo.Column("frameUri", "TEXT", false, 0, null, 1));
                        widgetFrameColumns.put("frameColor", new TableInfo.Column("frameColor", "TEXT", false, 0, null, 1));
                        widgetFrameColumns.put("width", new TableInfo.Column("width", "REAL", true, 0, null, 1));
                        widgetFrameColumns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                        HashSet widgetFrameForeignKeys = new HashSet(0);
                        HashSet widgetFrameIndices = new HashSet(0);
                        TableInfo widgetFrameExpected = new TableInfo("widget_frame", widgetFrameColumns, widgetFrameForeignKeys, widgetFrameIndices);
                        TableInfo widgetFrameFound = TableInfo.read(db, "widget_frame");
                        if (!widgetFrameExpected.equals(widgetFrameFound)) {
                            result = new RoomOpenHelper.ValidationResult(false, "widget_frame(com.dalvanex.picturewidget.core.database.model.WidgetFrame).\n Expected:\n" + widgetFrameExpected + "\n Found:\n" + widgetFrameFound);
                        } else {
                            // widget_frame_resource has seven columns. description, frameUri and
                            // frameColor are nullable, and createTime is NOT NULL.
                            HashMap widgetFrameResourceColumns = new HashMap(7);
                            widgetFrameResourceColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                            widgetFrameResourceColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                            widgetFrameResourceColumns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                            widgetFrameResourceColumns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                            widgetFrameResourceColumns.put("frameUri", new TableInfo.Column("frameUri", "TEXT", false, 0, null, 1));
                            widgetFrameResourceColumns.put("frameColor", new TableInfo.Column("frameColor", "TEXT", false, 0, null, 1));
                            widgetFrameResourceColumns.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
                            HashSet widgetFrameResourceForeignKeys = new HashSet(0);
                            HashSet widgetFrameResourceIndices = new HashSet(0);
                            TableInfo widgetFrameResourceExpected = new TableInfo("widget_frame_resource", widgetFrameResourceColumns, widgetFrameResourceForeignKeys, widgetFrameResourceIndices);
                            TableInfo widgetFrameResourceFound = TableInfo.read(db, "widget_frame_resource");
                            if (!widgetFrameResourceExpected.equals(widgetFrameResourceFound)) {
                                result = new RoomOpenHelper.ValidationResult(false, "widget_frame_resource(com.dalvanex.picturewidget.core.database.model.WidgetFrameResource).\n Expected:\n" + widgetFrameResourceExpected + "\n Found:\n" + widgetFrameResourceFound);
                            } else {
                                // This point is reached only after all five widget tables have
                                // matched.
                                result = new RoomOpenHelper.ValidationResult(true, null);
                            }
                        }
                    }
                }
            }

            // A failed result holds the message for the first mismatched widget table. A
            // successful result holds a null message.
            return result;
        }
        }
    }
}
