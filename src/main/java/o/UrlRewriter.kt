package o

import android.os.Process
import common.ClassResolver
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

class UrlRewriter {

    companion object {

        /**
         * Rewrites relative media paths against the current event; absolute URLs are returned unchanged.
         */
        @JvmStatic
        fun rewriteUrl(maybeRelativeUrl: String): String {
            // The event is read only after isEventInitialized is checked.
            val flavor = Flavor.current()
            if (flavor.isEventInitialized && !maybeRelativeUrl.startsWith("https://") && !maybeRelativeUrl.startsWith("http://")) {
                // split always returns at least one element, so the empty fallbacks are never
                // used. For "a1/b/clip.mp4", fileID is "a1" and fileName is "clip.mp4". A path
                // with no slash makes both the whole string.
                val pathSegments = maybeRelativeUrl.split("/")
                val fileID = pathSegments.firstOrNull() ?: ""
                val fileName = pathSegments.lastOrNull() ?: ""
                val event = flavor.event

                // The target method is resolved reflectively and cached by key
                if (fileName == "index.m3u8") {
                    // HLS playlist
                    val nodeUrl = event.nodeUrl
                    val eid = event.eid
                    val url = try {
                        // A null entry means the method is not resolved yet. Once resolved, it is
                        // stored under this key.
                        var method = ClassResolver.methodCache[49116258]
                        if (method == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            method = (ClassResolver.resolveClass(
                                (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 32,
                                (View.MeasureSpec.makeMeasureSpec(0, 0) + 17088).toChar(),
                                View.getDefaultSize(0, 0) + 1531
                            ) as Class<*>).getMethod("effectTypeIsVoIP", String::class.java, String::class.java, String::class.java)
                            ClassResolver.methodCache[49116258] = method
                        }
                        (method as Method).invoke(null, nodeUrl, eid, fileID) as String
                    } catch (e: Throwable) {
                        // invoke wraps exceptions thrown by the target. Rethrowing the cause
                        // surfaces the target's own exception.
                        throw e.cause ?: e
                    }
                    return url
                }

                // Any other file
                val nodeUrl = event.nodeUrl
                val eid = event.eid
                val url = try {
                    // Uses its own key because this lookup resolves the overload that takes a
                    // fourth String, the file name.
                    var method = ClassResolver.methodCache[-328289244]
                    if (method == null) {
                        method = (ClassResolver.resolveClass(
                            ((Process.getThreadPriority(0) + 20) shr 6) + 32,
                            (TextUtils.indexOf("", '0') + 17089).toChar(),
                            1531 - (ViewConfiguration.getScrollBarSize() shr 8)
                        ) as Class<*>).getMethod("effectTypeIsVoIP", String::class.java, String::class.java, String::class.java, String::class.java)
                        ClassResolver.methodCache[-328289244] = method
                    }
                    (method as Method).invoke(null, nodeUrl, eid, fileID, fileName) as String
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                return url
            }

            return maybeRelativeUrl
        }
    }
}
