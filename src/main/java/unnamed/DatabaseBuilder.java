/*
 * Holds the settings for building a database: context, name, executors, thread and invalidation
 * flags, and an index of schema migrations. The constructor starts with requireMigration set to
 * true and an empty index. addMigrations then files each migration by its start and end version
 * and records every version number that any migration touches.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TreeMap;
import java.util.concurrent.Executor;

public final class DatabaseBuilder {
    public final Context context;
    public final String name;
    public boolean requireMigration;
    public ry3 openHelperFactory;
    public ArrayList migrationCandidates;
    public final xl0 migrationContainer;
    public HashSet migrationVersions;
    public boolean multiInstanceInvalidation;
    public Executor queryExecutor;
    public Executor transactionExecutor;
    public boolean allowMainThreadQueries;

    public DatabaseBuilder(Context context, String name) {
        this.context = context;
        this.name = name;
        this.requireMigration = true;
        xl0 container = new xl0(0);
        // The index maps a start version to a TreeMap from end version to migration, so the end
        // versions for one start version stay sorted.
        container.a = new HashMap<>();
        this.migrationContainer = container;
    }

    public final void addMigrations(bj2... migrations) {
        if (this.migrationVersions == null) {
            this.migrationVersions = new HashSet<>();
        }
        for (bj2 migration : migrations) {
            // Both endpoints are recorded, so migrations 1→2 and 2→3 leave {1, 2, 3}. An empty
            // call only creates the set.
            this.migrationVersions.add(Integer.valueOf(migration.a));
            this.migrationVersions.add(Integer.valueOf(migration.b));
        }
        for (bj2 migration2 : migrations) {
            int i = migration2.a;
            int i2 = migration2.b;
            HashMap map = this.migrationContainer.a;
            TreeMap treeMap = (TreeMap) map.get(i);
            if (treeMap == null) {
                treeMap = new TreeMap<>();
                map.put(i, treeMap);
            }
            bj2 existing = (bj2) treeMap.get(i2);
            // A later migration with the same start and end replaces the earlier one, with only a
            // warning logged, so the last one passed wins.
            if (existing != null) {
                Log.w("ROOM", "Overriding migration " + existing + " with " + migration2);
            }
            treeMap.put(i2, migration2);
        }
    }
}
