/*
 * Follows the same path as the insert function. A reflectively found, cached static method turns
 * name and type into a string. The resolved data source then runs query with that string and
 * queryData on its own coroutine context.
 */
package o

import android.text.TextUtils
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlinx.coroutines.withContext

suspend fun flusher6_Query(name: String?, type: String?, description: Flusher, queryData: Map<String, String>): Any? {
    val sql: String
    try {
        val callArgs = arrayOf<Any?>(name, type)
        // The target method is looked up reflectively once and then cached
        var method = ReflectionCache.methods[821581597]
        if (method == null) {
            method = (ReflectionCache.loadClass(32
                    - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    ((ViewConfiguration.getScrollBarSize() shr 8) + 17088).toChar(),
                    1530 - TextUtils.indexOf("", '0')) as Class<*>)
                    .getMethod("onScreenBlur", String::class.java, String::class.java)
            ReflectionCache.methods[821581597] = method
        }
        // A non-String result throws a ClassCastException, which has no cause and is rethrown
        // unchanged.
        sql = (method as Method).invoke(null, *callArgs) as String
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
    val args = arrayOf<Any?>(description)
    val sourceDescription = Flusher.resolve(args, 1436799748, -1436799748, System.identityHashCode(args[0])) as SourceDescription
    // The query runs on the source's context, and its result is returned to the suspended caller.
    return withContext(sourceDescription.context) {
        sourceDescription.query(sql, queryData)
    }
}
