/*
 * Fills the target event's offline agenda. It reuses the stored copy for the two names if that
 * copy was refreshed earlier the same day; otherwise it loads a new one through the store, using a
 * key computed by reflection from thirdName and firstName. Unit means target was updated; null
 * means the load returned nothing and target is left unchanged.
 */
package o

import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.prirero.android.domain.data.model.PrireRoEvent

import java.lang.reflect.Method

import org.joda.time.DateTime
import app.DatabaseTransactions
import shared.ReflectionCache as ReflectionHelper

suspend fun refreshOfflineAgenda(
    flush: EventRepository,
    firstName: String,
    secondName: String,
    forceRefresh: Boolean,
    thirdName: String,
    target: PrireRoEvent
): Unit? {

    val args = arrayOf<Any?>(flush)
    val store = EventRepository.dispatch(args, 1436799748, -1436799748, System.identityHashCode(args[0])) as SourceDescription

    val cachedEvent = DatabaseTransactions.runInTransaction(store.database) { store.findEvent(firstName, secondName) }

    if (cachedEvent != null) {
        val lastRefresh = DateTime(cachedEvent.lastOfflineRefreshMillis).withTimeAtStartOfDay()
        val today = DateTime.now().withTimeAtStartOfDay()

        // Both times are cut to local midnight. A refresh at 08:00 and a check at 22:00 on the
        // same day therefore match, and the cached values are copied; a refresh at 23:59 the day
        // before does not match. forceRefresh skips this reuse.
        if (lastRefresh == today && !forceRefresh) {
            target.offlineAgenda = cachedEvent.offlineAgenda
            target.lastOfflineRefreshMillis = cachedEvent.lastOfflineRefreshMillis
            return Unit
        }
    }

    val mvpApiClient = store

    // Resolve the helper method reflectively once and keep it in the shared cache
    val adapter = try {
        var method = ReflectionHelper.methodCache.get(1954096820)
        if (method == null) {
            method = (ReflectionHelper.loadClass(
                ExpandableListView.getPackedPositionType(0L) + 32,
                (17088 - View.MeasureSpec.getSize(0)).toChar(),
                1531 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            ) as Class<*>).getMethod("removeAppearanceStreamGenerator", String::class.java, String::class.java)
            ReflectionHelper.methodCache.put(1954096820, method)
        }
        (method as Method).invoke(null, thirdName, firstName) as String
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

    val result = mvpApiClient.loadAgenda(adapter)
    if (result != null) {
        target.offlineAgenda = result
        // The current time is stored here, and the same-day check above reads it on the next call.
        target.lastOfflineRefreshMillis = System.currentTimeMillis()
        return Unit
    } else {
        return null
    }
}
