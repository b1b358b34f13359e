/*
 * Fills an event's offline agenda. It reuses the stored copy when that copy was refreshed on the
 * current day and no refresh is forced. Otherwise it builds a key through a reflectively resolved,
 * cached static method and loads a fresh agenda with that key. It returns Unit when dest was
 * filled and null when no agenda could be loaded.
 */
package o

import android.graphics.Color
import android.widget.ExpandableListView
import com.prirero.android.domain.data.model.PrireRoEvent
import java.lang.reflect.Method
import org.joda.time.DateTime
import app.DatabaseTransactions as RoomTransactions

suspend fun flusher6_Agenda(source: Flusher, eid: String, pid: String, refresh: Boolean, agendaId: String, dest: PrireRoEvent): Unit? {
    val args = arrayOf<Any?>(source)
    val dataSource = Flusher.resolve(args, 1436799748, -1436799748, System.identityHashCode(args[0])) as SourceDescription
    val localEntity = RoomTransactions.runInTransaction(dataSource.db) {
        dataSource.findEvent(eid, pid)
    }
    // The stored agenda is reused when it was refreshed today and no refresh is forced
    val needAgendaUpdate = if (localEntity == null) {
        true
    } else {
        (DateTime(localEntity.lastOfflineRefreshMillis).withTimeAtStartOfDay() != DateTime.now().withTimeAtStartOfDay()) || refresh
    }

    if (!needAgendaUpdate) {
        // localEntity is non-null here because a null entity always sets needAgendaUpdate to true.
        dest.offlineAgenda = localEntity!!.offlineAgenda
        dest.lastOfflineRefreshMillis = localEntity.lastOfflineRefreshMillis
        return Unit
    }
    val localSource = dataSource
    val agendaKey: String
    try {
        val callArgs = arrayOf<Any?>(agendaId, eid)
        // The target method is looked up reflectively once and then cached
        var method = ReflectionCache.methods[1954096820]
        // The class to load is chosen from values computed by platform calls on the first lookup;
        // later calls reuse the cached method.
        if (method == null) {
            val first = 32 - Color.green(0)
            val second = (17087 - ExpandableListView.getPackedPositionChild(0L)).toChar()
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            method = (ReflectionCache.loadClass(first, second,
                    1530 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)) as Class<*>)
                    .getMethod("removeAppearanceStreamGenerator", String::class.java, String::class.java)
            ReflectionCache.methods[1954096820] = method
        }
        // The method is static, so it is invoked with a null receiver, and its result must be a
        // String or the cast throws.
        agendaKey = (method as Method).invoke(null, *callArgs) as String
    } catch (e: Throwable) {
        // Reflection wraps errors from the invoked method, so the underlying cause is rethrown
        // when present.
        throw e.cause ?: e
    }
    val agenda = localSource.loadAgenda(agendaKey)
    return if (agenda != null) {
        dest.offlineAgenda = agenda
        // The stamp is the load time, and the same-day check above compares stamps at day
        // granularity.
        dest.lastOfflineRefreshMillis = System.currentTimeMillis()
        Unit
    } else {
        null
    }
}
