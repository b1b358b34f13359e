/*
 * Calls a static two-string method, found by reflection, with the two names to get a string. It
 * then looks up the event store from the repository and runs a ParameterizedRequestCall with that
 * string and the map on the store's I/O context, returning the call's result.
 */
package o

import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent

import app.EventRepository as EventStore
import java.lang.reflect.Method
import support.ReflectionRegistry as ReflectionHelper

import kotlinx.coroutines.withContext

suspend fun FlushByName(
    firstName: String,
    secondName: String,
    flush: EventRepository,
    map: Map<String, Any>?
): Any? {

    // Resolve the helper method reflectively once and keep it in the shared cache
    val displayMetrics = try {
        var method = ReflectionHelper.methodCache.get(-584858151)
        if (method == null) {
            val maxVolume = AudioTrack.getMaxVolume()
            method = (ReflectionHelper.loadClass(
                32 - TextUtils.getTrimmedLength(""),
                (17089 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                1531 - KeyEvent.keyCodeFromString("")
            ) as Class<*>).getMethod("BuiltInFictitiousFunctionClassFactory", String::class.java, String::class.java)
            ReflectionHelper.methodCache.put(-584858151, method)
        }
        (method as Method).invoke(null, firstName, secondName) as String
    } catch (e: Throwable) {
        // Reflection wraps a failure inside the invoked method in an exception whose cause is the
        // real error, so the cause is rethrown; a throwable with no cause is rethrown as it is.
        throw e.cause ?: e
    }

    val args = arrayOf<Any?>(flush)
    val store = EventRepository.dispatch(args, 1436799748, -1436799748, System.identityHashCode(args[0])) as EventStore

    return withContext(store.ioContext, ParameterizedRequestCall(null, store, displayMetrics, map))
}
