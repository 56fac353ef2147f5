// Library internals that the decompiler merged or inlined into OpenHelperDelegate.java; the mended file calls
// the library's public API instead. Kept verbatim from the first commit, not built.
// ---- first commit, lines 42-70 ----
        case 0: {
            // Dependency is created before the WorkSpec table it references. SQLite accepts a
            // foreign key to a table that does not exist yet and only checks the reference when
            // rows are written.
            db.u("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
            db.u("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
            db.u("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
            db.u("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
            db.u("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
            db.u("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
            db.u("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
            db.u("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
            db.u("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
            db.u("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
            db.u("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
            db.u("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
            db.u("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
            // room_master_table is created together with the entity tables. Neither g nor n
            // touches it.
            db.u("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE on the fixed id keeps exactly one row, so running e again replaces
            // the stored hash instead of adding a second row.
            db.u("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
        }

        // This return stops the WorkManager branch from falling through into default. Without it,
        // a kind 0 database would also get every widget table, and the INSERT OR REPLACE below
        // would overwrite its identity row with the widget hash.
        return;
// ---- first commit, lines 95-121 ----
        case 0: {
            db.u("DROP TABLE IF EXISTS `Dependency`");
            db.u("DROP TABLE IF EXISTS `WorkSpec`");
            db.u("DROP TABLE IF EXISTS `WorkTag`");
            db.u("DROP TABLE IF EXISTS `SystemIdInfo`");
            db.u("DROP TABLE IF EXISTS `WorkName`");
            db.u("DROP TABLE IF EXISTS `WorkProgress`");
            db.u("DROP TABLE IF EXISTS `Preference`");
            z_2 impl = (WorkDatabase_Impl) database;
            int version = WorkDatabase_Impl.v;
            List callbacks = impl.g;
            if (callbacks != null) {
                int size = callbacks.size();

                // The size is read once before the loop. Each entry is cast to f_2, so an entry of
                // another type throws ClassCastException, and a null entry throws
                // NullPointerException from getClass().
                while (index < size) {
                    ((f_2) impl.g.get(index)).getClass();
                    index++;
                }
            }
        }

        // Same as in e: the return keeps a kind 0 drop from falling into the widget branch and
        // dropping the widget tables too.
        return;
// ---- first commit, lines 153-169 ----
        case 0: {
            z_2 impl = (WorkDatabase_Impl) database;
            int version = WorkDatabase_Impl.v;
            List callbacks = impl.g;
            if (callbacks != null) {
                int size = callbacks.size();

                while (index < size) {
                    ((f_2) impl.g.get(index)).getClass();
                    index++;
                }
            }
        }

        // The return prevents fall-through, so the callback list is walked only once, for the
        // selected database.
        return;
// ---- first commit, lines 195-218 ----
        case 0: {
            z_2 impl = (WorkDatabase_Impl) database;
            int version = WorkDatabase_Impl.v;
            impl.a = db;
            db.u("PRAGMA foreign_keys = ON");
            ((WorkDatabase_Impl) database).m(db);
            List callbacks = ((WorkDatabase_Impl) database).g;
            if (callbacks != null) {
                int size = callbacks.size();

                while (index < size) {
                    ((f_2) ((WorkDatabase_Impl) database).g.get(index)).getClass();
                    // f_2.a is static and gets the same connection on every pass, so it runs once
                    // per list entry. Three callbacks give three calls, and a null or empty list
                    // gives none.
                    f_2.a(db);
                    index++;
                }
            }
        }

        // Without this return, a kind 0 open would also cast the database to AppDatabase_Impl and
        // fail with ClassCastException.
        return;
// ---- first commit, lines 265-430 ----
        switch (kind) {
        case 0: {
            HashMap dependencyColumns = new HashMap(2);
            // For each t6.a_2, the first argument equals the column's position in that table's
            // PRIMARY KEY clause in e, or 0 when the column is not part of it. The last argument
            // is true exactly for NOT NULL columns. Dependency's key (work_spec_id,
            // prerequisite_id) gives 1 and 2 here.
            dependencyColumns.put("work_spec_id", new t6.a_2(1, 1, "work_spec_id", "TEXT", null, true));
            dependencyColumns.put("prerequisite_id", new t6.a_2(2, 1, "prerequisite_id", "TEXT", null, true));
            // Two entries because e declares two separate foreign keys on Dependency. Both point
            // to WorkSpec.id with CASCADE on update and delete.
            HashSet dependencyForeignKeys = new HashSet(2);
            dependencyForeignKeys.add(new t6.b_2(
                    "WorkSpec",
                    "CASCADE",
                    "CASCADE",
                    Arrays.asList("work_spec_id"),
                    Arrays.asList("id")));
            dependencyForeignKeys.add(new t6.b_2(
                    "WorkSpec",
                    "CASCADE",
                    "CASCADE",
                    Arrays.asList("prerequisite_id"),
                    Arrays.asList("id")));
            HashSet dependencyIndices = new HashSet(2);
            dependencyIndices.add(new t6.d_2("index_Dependency_work_spec_id", Arrays.asList("work_spec_id")));
            dependencyIndices.add(new t6.d_2("index_Dependency_prerequisite_id", Arrays.asList("prerequisite_id")));
            t6.e_2 dependencyExpected = new t6.e_2("Dependency", dependencyColumns, dependencyForeignKeys, dependencyIndices);
            t6.e_2 dependencyFound = t6.e_2.a(db, "Dependency");
            c0_2 result;
            if (!dependencyExpected.equals(dependencyFound)) {
                result = new c0_2("Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + dependencyExpected + "\n Found:\n" + dependencyFound, false);
            } else {
                // There are 25 entries, one per WorkSpec column in e. A column added to or removed
                // from e needs the same change here, or the table is reported as mismatched.
                HashMap workSpecColumns = new HashMap(25);
                workSpecColumns.put("id", new t6.a_2(1, 1, "id", "TEXT", null, true));
                workSpecColumns.put("state", new t6.a_2(0, 1, "state", "INTEGER", null, true));
                workSpecColumns.put("worker_class_name", new t6.a_2(0, 1, "worker_class_name", "TEXT", null, true));
                // input_merger_class_name is one of the three WorkSpec columns without NOT NULL in
                // e, so it passes false. The other two are required_network_type and
                // content_uri_triggers.
                workSpecColumns.put("input_merger_class_name", new t6.a_2(0, 1, "input_merger_class_name", "TEXT", null, false));
                workSpecColumns.put("input", new t6.a_2(0, 1, "input", "BLOB", null, true));
                workSpecColumns.put("output", new t6.a_2(0, 1, "output", "BLOB", null, true));
                workSpecColumns.put("initial_delay", new t6.a_2(0, 1, "initial_delay", "INTEGER", null, true));
                workSpecColumns.put("interval_duration", new t6.a_2(0, 1, "interval_duration", "INTEGER", null, true));
                workSpecColumns.put("flex_duration", new t6.a_2(0, 1, "flex_duration", "INTEGER", null, true));
                workSpecColumns.put("run_attempt_count", new t6.a_2(0, 1, "run_attempt_count", "INTEGER", null, true));
                workSpecColumns.put("backoff_policy", new t6.a_2(0, 1, "backoff_policy", "INTEGER", null, true));
                workSpecColumns.put("backoff_delay_duration", new t6.a_2(0, 1, "backoff_delay_duration", "INTEGER", null, true));
                workSpecColumns.put("period_start_time", new t6.a_2(0, 1, "period_start_time", "INTEGER", null, true));
                workSpecColumns.put("minimum_retention_duration", new t6.a_2(0, 1, "minimum_retention_duration", "INTEGER", null, true));
                workSpecColumns.put("schedule_requested_at", new t6.a_2(0, 1, "schedule_requested_at", "INTEGER", null, true));
                workSpecColumns.put("run_in_foreground", new t6.a_2(0, 1, "run_in_foreground", "INTEGER", null, true));
                workSpecColumns.put("out_of_quota_policy", new t6.a_2(0, 1, "out_of_quota_policy", "INTEGER", null, true));
                workSpecColumns.put("required_network_type", new t6.a_2(0, 1, "required_network_type", "INTEGER", null, false));
                workSpecColumns.put("requires_charging", new t6.a_2(0, 1, "requires_charging", "INTEGER", null, true));
                workSpecColumns.put("requires_device_idle", new t6.a_2(0, 1, "requires_device_idle", "INTEGER", null, true));
                workSpecColumns.put("requires_battery_not_low", new t6.a_2(0, 1, "requires_battery_not_low", "INTEGER", null, true));
                workSpecColumns.put("requires_storage_not_low", new t6.a_2(0, 1, "requires_storage_not_low", "INTEGER", null, true));
                workSpecColumns.put("trigger_content_update_delay", new t6.a_2(0, 1, "trigger_content_update_delay", "INTEGER", null, true));
                workSpecColumns.put("trigger_max_content_delay", new t6.a_2(0, 1, "trigger_max_content_delay", "INTEGER", null, true));
                workSpecColumns.put("content_uri_triggers", new t6.a_2(0, 1, "content_uri_triggers", "BLOB", null, false));
                // WorkSpec declares no foreign keys, so this set stays empty. The two indices that
                // follow match the two CREATE INDEX statements in e.
                HashSet workSpecForeignKeys = new HashSet(0);
                HashSet workSpecIndices = new HashSet(2);
                workSpecIndices.add(new t6.d_2("index_WorkSpec_schedule_requested_at", Arrays.asList("schedule_requested_at")));
                workSpecIndices.add(new t6.d_2("index_WorkSpec_period_start_time", Arrays.asList("period_start_time")));
                t6.e_2 workSpecExpected = new t6.e_2("WorkSpec", workSpecColumns, workSpecForeignKeys, workSpecIndices);
                t6.e_2 workSpecFound = t6.e_2.a(db, "WorkSpec");
                if (!workSpecExpected.equals(workSpecFound)) {
                    result = new c0_2("WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + workSpecExpected + "\n Found:\n" + workSpecFound, false);
                } else {
                    HashMap workTagColumns = new HashMap(2);
                    workTagColumns.put("tag", new t6.a_2(1, 1, "tag", "TEXT", null, true));
                    workTagColumns.put("work_spec_id", new t6.a_2(2, 1, "work_spec_id", "TEXT", null, true));
                    HashSet workTagForeignKeys = new HashSet(1);
                    workTagForeignKeys.add(new t6.b_2(
                            "WorkSpec",
                            "CASCADE",
                            "CASCADE",
                            Arrays.asList("work_spec_id"),
                            Arrays.asList("id")));
                    HashSet workTagIndices = new HashSet(1);
                    workTagIndices.add(new t6.d_2("index_WorkTag_work_spec_id", Arrays.asList("work_spec_id")));
                    t6.e_2 workTagExpected = new t6.e_2("WorkTag", workTagColumns, workTagForeignKeys, workTagIndices);
                    t6.e_2 workTagFound = t6.e_2.a(db, "WorkTag");
                    if (!workTagExpected.equals(workTagFound)) {
                        result = new c0_2("WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + workTagExpected + "\n Found:\n" + workTagFound, false);
                    } else {
                        HashMap systemIdInfoColumns = new HashMap(2);
                        systemIdInfoColumns.put("work_spec_id", new t6.a_2(1, 1, "work_spec_id", "TEXT", null, true));
                        systemIdInfoColumns.put("system_id", new t6.a_2(0, 1, "system_id", "INTEGER", null, true));
                        HashSet systemIdInfoForeignKeys = new HashSet(1);
                        systemIdInfoForeignKeys.add(new t6.b_2(
                                "WorkSpec",
                                "CASCADE",
                                "CASCADE",
                                Arrays.asList("work_spec_id"),
                                Arrays.asList("id")));
                        // SystemIdInfo has a foreign key but no index in e, so this set stays
                        // empty. The same holds for WorkProgress.
                        HashSet systemIdInfoIndices = new HashSet(0);
                        t6.e_2 systemIdInfoExpected = new t6.e_2("SystemIdInfo", systemIdInfoColumns, systemIdInfoForeignKeys, systemIdInfoIndices);
                        t6.e_2 systemIdInfoFound = t6.e_2.a(db, "SystemIdInfo");
                        if (!systemIdInfoExpected.equals(systemIdInfoFound)) {
                            result = new c0_2("SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + systemIdInfoExpected + "\n Found:\n" + systemIdInfoFound, false);
                        } else {
                            HashMap workNameColumns = new HashMap(2);
                            workNameColumns.put("name", new t6.a_2(1, 1, "name", "TEXT", null, true));
                            workNameColumns.put("work_spec_id", new t6.a_2(2, 1, "work_spec_id", "TEXT", null, true));
                            HashSet workNameForeignKeys = new HashSet(1);
                            workNameForeignKeys.add(new t6.b_2(
                                    "WorkSpec",
                                    "CASCADE",
                                    "CASCADE",
                                    Arrays.asList("work_spec_id"),
                                    Arrays.asList("id")));
                            HashSet workNameIndices = new HashSet(1);
                            workNameIndices.add(new t6.d_2("index_WorkName_work_spec_id", Arrays.asList("work_spec_id")));
                            t6.e_2 workNameExpected = new t6.e_2("WorkName", workNameColumns, workNameForeignKeys, workNameIndices);
                            t6.e_2 workNameFound = t6.e_2.a(db, "WorkName");
                            if (!workNameExpected.equals(workNameFound)) {
                                result = new c0_2("WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + workNameExpected + "\n Found:\n" + workNameFound, false);
                            } else {
                                HashMap workProgressColumns = new HashMap(2);
                                workProgressColumns.put("work_spec_id", new t6.a_2(1, 1, "work_spec_id", "TEXT", null, true));
                                workProgressColumns.put("progress", new t6.a_2(0, 1, "progress", "BLOB", null, true));
                                HashSet workProgressForeignKeys = new HashSet(1);
                                workProgressForeignKeys.add(new t6.b_2(
                                        "WorkSpec",
                                        "CASCADE",
                                        "CASCADE",
                                        Arrays.asList("work_spec_id"),
                                        Arrays.asList("id")));
                                HashSet workProgressIndices = new HashSet(0);
                                t6.e_2 workProgressExpected = new t6.e_2("WorkProgress", workProgressColumns, workProgressForeignKeys, workProgressIndices);
                                t6.e_2 workProgressFound = t6.e_2.a(db, "WorkProgress");
                                if (!workProgressExpected.equals(workProgressFound)) {
                                    result = new c0_2("WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + workProgressExpected + "\n Found:\n" + workProgressFound, false);
                                } else {
                                    // Preference has only a single-column key, and long_value is
                                    // its one nullable column, matching e.
                                    HashMap preferenceColumns = new HashMap(2);
                                    preferenceColumns.put("key", new t6.a_2(1, 1, "key", "TEXT", null, true));
                                    preferenceColumns.put("long_value", new t6.a_2(0, 1, "long_value", "INTEGER", null, false));
                                    HashSet preferenceForeignKeys = new HashSet(0);
                                    HashSet preferenceIndices = new HashSet(0);
                                    t6.e_2 preferenceExpected = new t6.e_2("Preference", preferenceColumns, preferenceForeignKeys, preferenceIndices);
                                    t6.e_2 preferenceFound = t6.e_2.a(db, "Preference");
                                    if (!preferenceExpected.equals(preferenceFound)) {
                                        result = new c0_2("Preference(androidx.work.impl.model.Preference).\n Expected:\n" + preferenceExpected + "\n Found:\n" + preferenceFound, false);
                                    } else {
                                        result = new c0_2(null, true);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            return result;
        }
