package o;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Holds an identity-based set of {@link LiveData} instances belonging to a
 * {@link RoomDatabase} instance.
 */
final class LiveDataTracker {
    /**
     * Tracked {@link LiveData} instances, compared by identity.
     */
    final Set<LiveData> liveDataObservers =
            Collections.newSetFromMap(new IdentityHashMap<>());

    /**
     * The database the tracked {@link LiveData} instances belong to.
     */
    final RoomDatabase database;

    /**
     * The set starts empty. Identity comparison keeps distinct LiveData objects apart even when
     * equals() would match them.
     */
    LiveDataTracker(final RoomDatabase database) {
        this.database = database;
    }
}
