/*
 * Calls the static onScreenBlur method, found by reflection and cached under its own key, with the
 * two names. It then resolves the event store and runs a MapPostCall with the returned string and
 * the map on the store's I/O context.
 */
package o

import android.os.Process
import android.util.TypedValue
import android.view.KeyEvent

import app.EventRepository as EventStore
import java.lang.reflect.Method
import support.ReflectionRegistry as ReflectionHelper

import kotlinx.coroutines.withContext

suspend fun FlushOnScreenBlur(
    firstName: String,
    secondName: String,
    flush: EventRepository,
    map: Map<String, Any>?
): Any? {

    // Resolve the helper method reflectively once and keep it in the shared cache
    val displayMetrics = try {
        var method = ReflectionHelper.methodCache.get(821581597)
        if (method == null) {
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            method = (ReflectionHelper.loadClass(
                32 - ((Process.getThreadPriority(0) + 20) shr 6),
                (17088 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar(),
                1531 - KeyEvent.keyCodeFromString("")
            ) as Class<*>).getMethod("onScreenBlur", String::class.java, String::class.java)
            ReflectionHelper.methodCache.put(821581597, method)
        }
        (method as Method).invoke(null, firstName, secondName) as String
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

    val args = arrayOf<Any?>(flush)
    // The repository goes to dispatch in a one-element array together with its identity hash. The
    // result is cast to EventStore, so any other type fails with ClassCastException before the
    // request runs.
    val store = EventRepository.dispatch(args, 1436799748, -1436799748, System.identityHashCode(args[0])) as EventStore

    return withContext(store.ioContext, MapPostCall(null, store, displayMetrics, map))
}
