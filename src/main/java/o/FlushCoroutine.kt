/*
 * Runs the start-up sequence for one event. After a pre-flush check passes, it fetches the
 * session, fetches the bootstrap payload and prepares the participant concurrently on the caller's
 * scope, then applies each result to the event. A successful bootstrap stores navs, settings and
 * extras, registers and saves the event, schedules syncing and finally hands the event to
 * onNavsRetrieved. Fetch errors go to onBootstrapFailed behind an AtomicBoolean flag. The
 * companion builds lookup keys from a character table and calls static helpers found by
 * reflection, caching each method under an integer key.
 */
package o

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.prirero.android.domain.data.model.Session
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.data.model.node.NodeInfo
import com.prirero.android.models.DeviceStatus
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.utils.ObjectMapperFactory
import java.lang.reflect.Method
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import common.DecodeCursor

/**
 * Holds one event and its node plus two callbacks: onBootstrapFailed receives the exception and
 * HTTP status, or two nulls when the pre-check fails, and onNavsRetrieved receives the fully
 * prepared event.
 */
class FlushCoroutine(
        private val event: PrireRoEvent,
        private val info: NodeInfo,
        private val flushHandler: FlushHandler,
        private val onBootstrapFailed: (Throwable?, Int?) -> Unit,
        private val isBookmarked: Boolean,
        private val onNavsRetrieved: (PrireRoEvent) -> Unit) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // The node is attached before the pre-check, so verify and the url, eid and pid reads
        // below see it.
        event.nodeInfo = info

        var shouldFlush = true
        // The lambda clears shouldFlush and reports a failure with no exception or status code,
        // and the return below then skips every fetch.
        flushHandler.preFlushCheck().verify(event) {
            shouldFlush = false
            onBootstrapFailed(null, null)
        }
        if (!shouldFlush) return

        val url = event.nodeUrl
        val eid = event.eid
        val pid = event.pid

        // One header map is shared by the session and bootstrap fetches.
        val defaultHeaders: MutableMap<String, Any> = mutableMapOf()
        defaultHeaders["User-Agent"] = ClientState.getInstance().userAgent()
        defaultHeaders["jailbroken"] = ClientState.isJailbroken()
        DeviceStatus.updateDeviceStatusDocument()

        // All three jobs start before any await, so they run at the same time; an exception thrown
        // inside a job surfaces at its await.
        val sessionDeferred = scope.async {
            flushHandler.fetchSession(url, eid, defaultHeaders)
        }
        val bootstrapDeferred = scope.async {
            flushHandler.fetchBootstrap(url, eid, defaultHeaders)
        }
        val participantDeferred = scope.async {
            flushHandler.prepareParticipant(eid, pid, isBookmarked, url, event)
        }

        val sessionResult = sessionDeferred.await()
        val bootstrapResult = bootstrapDeferred.await()
        // The participant result is unused, but awaiting it means preparation has finished before
        // any result is applied.
        participantDeferred.await()

        // The session and bootstrap branches are independent, so a session error does not stop
        // bootstrap processing.
        if (sessionResult is NetworkResult.Success) {
            val data = sessionResult.data as Map<String, Any?>
            val sessionMap = data["event"] as? Map<String, Any?>
            val session = ObjectMapperFactory.getObjectMapper().convertValue(sessionMap, Session::class.java)
            event.sessionData = session
            // A missing or non-map "user" becomes an empty mutable map, so updateUser always
            // receives a map.
            val userData = ((data["user"] as? Map<String, Any?>) ?: emptyMap()).toMutableMap()
            event.user = userData as Map<String, Any>
            FlushHandler.updateUser(event, userData)
        }
        if (sessionResult is NetworkResult.Error) {
            val exception = sessionResult.exception
            val httpCode = sessionResult.statusCode
            // Only the first failure is reported
            val errorReported = FlushHandler.dispatch(arrayOf<Any?>(flushHandler), -434581650, 434581651,
                    System.identityHashCode(flushHandler)) as AtomicBoolean
            // getAndSet returns the previous value, so only a caller that finds the flag still
            // false invokes the callback.
            if (!errorReported.getAndSet(true)) {
                onBootstrapFailed(exception, httpCode)
            }
        }

        if (bootstrapResult is NetworkResult.Success) {
            val bootstrap = bootstrapResult.data as Map<String, Any?>
            event.bootstrapData = bootstrap

            val analytics = FlushHandler.dispatch(arrayOf<Any?>(flushHandler), 277544589, -277544587,
                    System.identityHashCode(flushHandler)) as AnalyticsConfig
            analytics.endpoint = event.analyticsEndpoint
            // Each successful bootstrap gets a fresh random analytics session id.
            analytics.sessionId = UUID.randomUUID().toString()

            // "navs" must be present and a map, otherwise this cast throws and nothing below runs.
            val navs = bootstrap["navs"] as MutableMap<String, Any?>
            flushHandler.extensionLoader().load(event.dynamicExtensions, event.config)
            // The cast does not copy, so event.allNavs is the same map that the entry-data step
            // below writes into.
            event.allNavs = navs as Map<String, Any>
            ClientState.getInstance().update(navs)

            val eventSetup = FlushHandler.dispatch(arrayOf<Any?>(flushHandler), 1436799748, -1436799748,
                    System.identityHashCode(flushHandler)) as EventSetup
            eventSetup.prepare(event)

            // event.user comes from the session branch; if the session failed, it still holds
            // whatever value the event had before.
            if (UserPermissions.hasAccess(event.user)) {
                val features = bootstrap[decode(null, byteArrayOf(), 126 - ImageFormat.getBitsPerPixel(0), null).intern()] as? Map<String, Any?>
                if (features != null) {
                    val checkInSettings = features["session_check_in"] as? Map<String, Any?>
                    if (checkInSettings != null) {
                        val attendanceCheckIn = flushHandler.sessionCheckInRepository()
                        // Check-in is started with its settings before participants are synced.
                        attendanceCheckIn.start(checkInSettings)
                        attendanceCheckIn.syncParticipants()
                    }
                }
            }

            // The value under this key must be a non-null map, otherwise the cast throws.
            FlushHandler.storeSettings(bootstrap[decode(null, byteArrayOf(), 127 - TextUtils.getOffsetBefore("", 0), null).intern()] as Map<String, Any?>)

            val enterData = flushHandler.resolveEntry(event, event.eventConfig)
            if (enterData != null) {
                // An entry under the empty-string key wins over "nav_id".
                val navIdValue = enterData[""] ?: enterData["nav_id"]
                val navId = navIdValue as? String
                if (navId != null) {
                    // Starts from a copy of the nav with that id, or an empty map, and overlays
                    // the entry data so entry values replace nav values.
                    val navsData: MutableMap<String, Any?> = (navs[navId] as Map<String, Any?>?)?.toMutableMap() ?: LinkedHashMap()
                    navsData.putAll(enterData)
                    val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                    navs[decode(null, byteArrayOf(), 128 - zoomTimeout.compareTo(0L), null).intern()] = navsData
                }
            }

            // Any exception from fetching extras becomes null and skips the extras step.
            val extras = runCatching { flushHandler.fetchEventExtras(event) }.getOrNull()
            if (extras != null) {
                val clientState = ClientState.getInstance()
                val targetSdk = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion
                // toMutableMap copies the returned map, so the stored map itself is not modified;
                // toMap passes another copy to update.
                val stored = (ClientState.dispatch(arrayOf<Any?>(ClientState.getInstance()), 1956949465, -1956949463,
                        targetSdk - 1256475214) as Map<String, Any?>).toMutableMap()
                stored[decode(null, byteArrayOf(), View.resolveSize(0, 0) + 127, null).intern()] = extras
                clientState.update(stored.toMap())
            }

            // Registration and saving come before the cache clear, sync scheduling and
            // notification registration, and the callback comes last so the listener sees a
            // complete event.
            FlushHandler.registerEvent(event)
            FlushHandler.saveEvent(event)
            StagedContentCache.getInstance().clear()
            flushHandler.syncWorker().schedule()
            flushHandler.notificationRegistrar().register(event.appEIDPID)

            onNavsRetrieved(event)
        }

        if (bootstrapResult is NetworkResult.Error) {
            val exception = bootstrapResult.exception
            val httpCode = bootstrapResult.statusCode
            // Only the first failure is reported
            val errorReported = FlushHandler.dispatch(arrayOf<Any?>(flushHandler), -434581650, 434581651,
                    System.identityHashCode(flushHandler)) as AtomicBoolean
            if (!errorReported.getAndSet(true)) {
                onBootstrapFailed(exception, httpCode)
            }
        }
    }

    private companion object {
        // Bytes from which the names of the reflectively called methods are built
        private val nameBytes = byteArrayOf()
        /**
         * Passed to a reflected method whose Int result becomes the key subtracted in decode.
         */
        private val keySeed = 703410816
        private val useByteSource = true
        private val useCharSource = true
        private val charTable = charArrayOf()

        // Decodes an encoded string from one of three sources, read back to front
        private fun decode(chars: CharArray?, bytes: ByteArray?, offset: Int, ints: IntArray?): String {
            val cursor = DecodeCursor()
            // The table is rebuilt on every call by mapping each charTable entry through a
            // reflected method.
            val table = CharArray(charTable.size)
            for (i in charTable.indices) {
                table[i] = invokeCached(-1593067447, 0, arrayOf(Int::class.javaPrimitiveType!!), arrayOf<Any?>(charTable[i].code)) {
                    val uptime = SystemClock.uptimeMillis()
                    ReflectionCache.loadClass(5 - uptime.compareTo(0L), (Color.rgb(0, 0, 0) + 16779460).toChar(),
                            1289 - (ViewConfiguration.getTapTimeout() shr 16))
                } as Char
            }
            val key = invokeCached(-1764872144, 1, arrayOf(Int::class.javaPrimitiveType!!), arrayOf<Any?>(keySeed)) {
                val threadTime = SystemClock.currentThreadTimeMillis()
                ReflectionCache.loadClass(5 - threadTime.compareTo(-1L),
                        (KeyEvent.getModifierMetaStateMask().toByte() + 21971).toChar(),
                        KeyEvent.getModifierMetaStateMask().toByte() + 1270)
            } as Int

            // The byte source is tried first, then chars, then ints; the byte branch adds the
            // offset to the index while the other two subtract it.
            if (useByteSource) {
                cursor.length = bytes!!.size
                val out = CharArray(cursor.length)
                cursor.position = 0
                while (cursor.position < cursor.length) {
                    out[cursor.position] = (table[bytes[cursor.length - 1 - cursor.position] + offset].code - key).toChar()
                    // Moves the cursor on
                    invokeCached(1553759927, 3, arrayOf(Any::class.java, Any::class.java), arrayOf<Any?>(cursor, cursor)) {
                        val timeoutSign = ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 8
                        val highKeyCode = (KeyEvent.getMaxKeyCode() shr 16).toChar()
                        ReflectionCache.loadClass(timeoutSign, highKeyCode, Process.getElapsedCpuTime().compareTo(0L) + 210)
                    }
                }
                return String(out)
            }
            if (useCharSource) {
                cursor.length = chars!!.size
                val out = CharArray(cursor.length)
                cursor.position = 0
                while (cursor.position < cursor.length) {
                    out[cursor.position] = (table[chars[cursor.length - 1 - cursor.position].code - offset].code - key).toChar()
                    // Moves the cursor on
                    invokeCached(1553759927, 3, arrayOf(Any::class.java, Any::class.java), arrayOf<Any?>(cursor, cursor)) {
                        val cpuSign = Process.getElapsedCpuTime().compareTo(0L)
                        ReflectionCache.loadClass(10 - cpuSign, ExpandableListView.getPackedPositionType(0L).toChar(),
                                211 - ((Process.getThreadPriority(0) + 20) shr 6))
                    }
                }
                return String(out)
            }
            cursor.length = ints!!.size
            val out = CharArray(cursor.length)
            cursor.position = 0
            while (cursor.position < cursor.length) {
                out[cursor.position] = (table[ints[cursor.length - 1 - cursor.position] - offset].code - key).toChar()
                cursor.position++
            }
            return String(out)
        }

        // Looks a static method up once, caches it and calls it; failures surface with their cause
        private fun invokeCached(key: Int, nameShift: Int, parameterTypes: Array<out Class<*>>, args: Array<out Any?>,
                owner: () -> Any?): Any? {
            // The owner lambda runs only on a cache miss, so its class lookup happens once per
            // key.
            try {
                var method = ReflectionCache.methods[key]
                if (method == null) {
                    method = (owner() as Class<*>).getMethod(methodName(0, 0, nameShift), *parameterTypes)
                    ReflectionCache.methods[key] = method
                }
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Unwraps the reflection wrapper so callers see the underlying exception.
                throw e.cause ?: e
            }
        }

        /**
         * Builds a name of length second * 2 + 1; each char after the first is the previous value
         * minus the byte at position first * 2 + 4 onward.
         */
        private fun methodName(first: Int, second: Int, shift: Int): String {
            val length = second * 2 + 1
            // Every call here passes (0, 0, shift), giving a one-char name that returns before
            // nameBytes is read: shift 0 gives code 105, shift 1 gives 104, shift 3 gives 102.
            var value = 105 - shift
            var position = first * 2 + 4
            val out = CharArray(length)
            var index = 0
            while (true) {
                // Masking with 0xff keeps the low eight bits, so a value that drops below zero
                // wraps into 0..255.
                out[index] = (value and 0xff).toChar()
                index++
                if (index == length) return String(out)
                value -= nameBytes[position]
                position++
            }
        }
    }
}
