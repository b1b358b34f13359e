/*
 * Builds a string from name and type with a static method that is found by reflection and cached
 * on first use. It then resolves the data source for the given Flusher. Finally it runs insert
 * with that string and the JSON data on the source's coroutine context and returns the result.
 */
package o

import android.media.AudioTrack
import android.os.SystemClock
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlinx.coroutines.withContext

suspend fun flusher6_Insert(name: String?, type: String?, description: Flusher, jsonData: Map<String, String>): Any? {
    val sql: String
    try {
        val callArgs = arrayOf<Any?>(name, type)
        // The target method is looked up reflectively once and then cached
        var method = ReflectionCache.methods[-584858151]
        if (method == null) {
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val minVolume = AudioTrack.getMinVolume()
            // The loadClass arguments come from platform values that are read only when nothing is
            // cached yet.
            method = (ReflectionCache.loadClass((if (elapsedRealtimeNanos < 0L) -1
                    else if (elapsedRealtimeNanos == 0L) 0 else 1) + 31,
                    ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 17088).toChar(),
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1531) as Class<*>)
                    .getMethod("BuiltInFictitiousFunctionClassFactory", String::class.java, String::class.java)
            ReflectionCache.methods[-584858151] = method
        }
        // The call uses a null receiver because the method is static, and a non-String result
        // fails the cast.
        sql = (method as Method).invoke(null, *callArgs) as String
    } catch (e: Throwable) {
        // Errors raised inside the reflective call arrive wrapped, so their cause is rethrown to
        // surface the original exception.
        throw e.cause ?: e
    }
    val args = arrayOf<Any?>(description)
    val sourceDescription = Flusher.resolve(args, 1436799748, -1436799748, System.identityHashCode(args[0])) as SourceDescription
    // The caller suspends until the insert finishes on the source's context.
    return withContext(sourceDescription.context) {
        sourceDescription.insert(sql, jsonData)
    }
}
