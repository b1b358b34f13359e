/*
 * Immutable bundle of Room database options: name, open helper factory, callbacks, executors,
 * journal mode, migration container and specs, prepackaged source and type converters. The
 * constructor fills empty lists for a null typeConverters or autoMigrationSpecs and derives
 * hasInvalidationIntent. It stores every other argument as given, without copying.
 * requiresMigration combines isMigrationRequired, isDowngradeAllowed and the excluded start
 * versions.
 */
package o;

import android.content.Context;
import android.content.Intent;

import androidx.room.RoomDatabase;

import java.io.File;
import java.io.InputStream;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Callable;

public class DatabaseSettings {
    public final boolean hasInvalidationIntent;
    public final Intent intent;
    public final java.util.List<MigrationSpec> autoMigrationSpecs;
    public final MigrationSupport.Container migrationContainer;
    public final RoomDatabase.findIgnoreUnknownProperties callback;
    public final java.util.List<RoomDatabase.effectTypeIsVoIP> callbacks;
    public final Context context;
    public final File databaseFile;
    public final boolean isDowngradeAllowed;
    public final boolean isMigrationRequired;
    public final RoomDatabase.JournalMode journalMode;
    public final String key;
    public final boolean multiInstance;
    public final String name;
    public final RoomDatabase.BuiltInFictitiousFunctionClassFactory openHelperFactory;
    public final Callable<InputStream> prepackagedDatabaseCallable;
    public final java.util.concurrent.Executor queryExecutor;
    public final java.util.concurrent.Executor transactionExecutor;
    public final java.util.List<Object> typeConverters;
    /**
     * Start versions for which no migration is required; null excludes none.
     */
    private final Set<Integer> migrationsNotRequired;

    public DatabaseSettings(Context context, String name, MigrationSupport.Container migrationContainer,
            RoomDatabase.BuiltInFictitiousFunctionClassFactory openHelperFactory,
            java.util.List<RoomDatabase.effectTypeIsVoIP> callbacks, boolean multiInstance,
            RoomDatabase.JournalMode journalMode, java.util.concurrent.Executor queryExecutor,
            java.util.concurrent.Executor transactionExecutor, Intent intent, boolean isMigrationRequired,
            boolean isDowngradeAllowed, Set<Integer> migrationsNotRequired, String key, File databaseFile,
            Callable<InputStream> prepackagedDatabaseCallable, RoomDatabase.findIgnoreUnknownProperties callback,
            java.util.List<Object> typeConverters, java.util.List<MigrationSpec> autoMigrationSpecs) {
        this.migrationContainer = migrationContainer;
        this.context = context;
        this.name = name;
        this.openHelperFactory = openHelperFactory;
        this.callbacks = callbacks;
        this.multiInstance = multiInstance;
        this.journalMode = journalMode;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
        this.intent = intent;
        // True exactly when an invalidation Intent was supplied.
        this.hasInvalidationIntent = intent != null;
        this.isMigrationRequired = isMigrationRequired;
        this.isDowngradeAllowed = isDowngradeAllowed;
        this.migrationsNotRequired = migrationsNotRequired;
        this.key = key;
        this.databaseFile = databaseFile;
        this.prepackagedDatabaseCallable = prepackagedDatabaseCallable;
        this.callback = callback;
        this.typeConverters = typeConverters == null ? Collections.emptyList() : typeConverters;
        this.autoMigrationSpecs = autoMigrationSpecs == null ? Collections.emptyList() : autoMigrationSpecs;
    }

    /**
     * A downgrade (fromVersion > toVersion) with downgrades allowed never requires migration.
     * Every other case, including equal versions and downgrades when they are not allowed,
     * requires migration only if isMigrationRequired is set and fromVersion is not in
     * migrationsNotRequired. With isMigrationRequired true and downgrades allowed: 3 to 2 gives
     * false; 2 to 3 gives true, or false when the set holds 2.
     */
    public final boolean requiresMigration(int fromVersion, int toVersion) {
        if (fromVersion <= toVersion || !this.isDowngradeAllowed) {
            Set<Integer> set = this.migrationsNotRequired;
            return this.isMigrationRequired && (set == null || !set.contains(fromVersion));
        }
        return false;
    }
}
