/*
 * Decides when the current event must be reloaded and applies a loaded event to the app.
 * startSession starts a scan only when none is running and either the session is past its throttle
 * or the repository's active event differs from the recorded eventId. startSessionScan launches a
 * coroutine that flags isActive, reads a beacon id from application data and calls
 * EventDownloader. Its success callback, EventTrackingAction, writes sessionStart and eventId back
 * into this object. trackEvent pushes an event into the repository, analytics, config, navs,
 * translations and theme, then sends a local broadcast. The companion turns stored constants into
 * strings through reflectively resolved static methods cached in ReflectionCache.
 */
package o

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager as EventBroadcaster
import app.EventRepository
import common.Logger as LogHelper
import common.MainApplication as App
import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.contentupdates.ContentUpdateManager
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.models.EventTheme
import com.prirero.android.utils.ObjectMapperFactory
import java.lang.reflect.Method
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import shared.CipherState
import shared.ServiceLocator

class EventSessionManager private constructor(private val eventState: EventRepository, private val sessionRepository: core.FeatureFlags, private val scope: CoroutineScope, private val dispatcher: CoroutineDispatcher, internal val contentUpdateManager: ContentUpdateManager) {

    /**
     * Time of the last successful load. When it is null, sessionExpired uses 0 ms, so the first
     * check counts as expired.
     */
    internal var sessionStart: DateTime? = null
    /**
     * Eid of the last successfully loaded event, compared by eventChanged with the repository's
     * active event.
     */
    internal var eventId: String? = null
    /**
     * Handle from scheduleSessionCheck, kept so cancelSessionCheck can cancel the pending delayed
     * check.
     */
    private var cancelJob: Job? = null
    /**
     * Handle of the running scan coroutine, cancelled by cancelScan.
     */
    private var scanJob: Job? = null

    /**
     * True while a scan runs, so startSession does not start a second one. It starts as false so
     * the first call can proceed.
     */
    private val isActive = MutableLiveData(false)

    constructor() : this (
        ServiceLocator.eventRepository(),
        ServiceLocator.featureFlags(),
        ServiceLocator.appScope,
        Dispatchers.Main,
        ServiceLocator.contentUpdateManager()
    )

    fun startSession(active: Boolean) {
        // The comparison with false is also false when the value is null, so a null value blocks a
        // start just as true does.
        if (isActiveLiveData().value == false && (sessionExpired() || eventChanged())) {
            startSessionScan(active)
        }
    }

    /**
     * False when no event is active. Otherwise it is true whenever the active eid differs from
     * eventId, including while eventId is still null.
     */
    private fun eventChanged(): Boolean = eventState.hasActiveEvent && eventState.event.eid != eventId

    /**
     * The throttle is multiplied by 1000, so it is read as seconds. A start at 1,000,000 ms with a
     * throttle of 300 gives 1,300,000, so the session is expired once now passes 1,300,000 ms.
     */
    fun sessionExpired(): Boolean {
        val sessionStartMillis = sessionStart?.millis ?: 0L
        return sessionStartMillis + sessionRepository.refreshThrottle() * 1000 < DateTime.now().millis
    }

    /**
     * Waits for the configured delay and then re-checks whether a new session has to be started.
     */
    internal fun scheduleSessionCheck(active: Boolean) {
        // Only the latest job is kept, because each call overwrites cancelJob. After the delay the
        // re-check always passes false to startSession, whatever active was given.
        cancelJob = scope.launch {
            delay(sessionRepository.loadDelayMillis())
            startSession(false)
        }
    }

    /**
     * Reloads the current event while marking the session as active.
     * The nav value read before the reload is handed on so that a change can be broadcast.
     */
    private fun startSessionScan(active: Boolean) {
        // Without an active event there is nothing to reload, so no job starts and isActive stays
        // false.
        if (!eventState.hasActiveEvent) {
            return
        }
        // Runs on dispatcher, which is Dispatchers.Main from the secondary constructor, because
        // MutableLiveData.value may only be set on the main thread.
        scanJob = scope.launch(dispatcher) {
            // Set first so that startSession calls made during the scan see it running.
            isActive.value = true

            val app = arrayOf<Any?>(App.getInstance())
            // Obtains the Application through ActivityThread.currentApplication by reflection. Its
            // target SDK version feeds the last argument of App.dispatch, whose result must be a
            // Map or the cast throws.
            val currentApplicationMethod = Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            val context = currentApplicationMethod.invoke(null, *arrayOfNulls<Any>(0)) as Context
            val map = App.dispatch(app, 1956949465, -1956949463,
                context.applicationContext.applicationInfo.targetSdkVersion - 1256475214) as Map<*, *>

            // The beacon id is the String nested under a decoded key. A missing level or a
            // non-String value yields the empty-string fallback.
            val beaconId: String = (map[decodeSyncString(8, intArrayOf()).intern()] as Map<*, *>?)
                ?.get("") as? String ?: ""

            // The eid, pid and actCode of the currently active event identify what is fetched
            // again with refresh set.
            val event = eventState.event
            // Failures go to ErrorCodeLogger. Success goes to EventTrackingAction, which receives
            // the beacon id read here so it can compare it with the loaded event.
            EventDownloader().fetchEvent(
                event.eid,
                event.pid,
                event.actCode,
                refresh = true,
                active = active,
                onError = ErrorCodeLogger,
                onSuccess = EventTrackingAction(this@EventSessionManager, beaconId)
            )
            // Cleared once fetchEvent returns, which lets the next startSession start another
            // scan.
            isActive.value = false
        }
    }

    /**
     * Updates the repository, analytics and config first, then navs, translations and theme, and
     * finally sends a local broadcast.
     */
    suspend fun trackEvent(event: PrireRoEvent) {
        eventState.updateActiveEvent(event)
        val analytics = AnalyticsConfig.getInstance()
        analytics.endpoint = event.analyticsEndpoint
        // A fresh random session id is issued for each tracked event.
        analytics.sessionId = UUID.randomUUID().toString()
        sessionRepository.updateConfig(event.dynamicExtensions, event.config)
        val app = App.getInstance()
        // allNavs must be non-null here, because the !! throws NullPointerException otherwise.
        app.setAllNavs(event.allNavs!!)
        // The theme is converted once to a JsonNode tree, which is shared by the cached EventTheme
        // and the contrast helper.
        val themeNode = ObjectMapperFactory.getObjectMapper().valueToTree<JsonNode>(event.theme)
        ServiceLocator.translations().setTranslations(event.i18n)
        // The cached theme is set before applyTheme runs and before the navigation bar theme is
        // read from ThemeHelper below.
        ThemeHelper.getInstance().cachedTheme = EventTheme(themeNode, false)
        Themer.applyTheme()
        val helper: ContrastModeHelper = ServiceLocator.contrastModeHelper()
        helper.load(themeNode)
        // Jackson's path returns a missing node rather than null when navigation_bar is absent.
        Themer.applyNavigationBarTheme(ThemeHelper.getInstance().theme.default.path("navigation_bar"))
        // Uses the same decodeString call as sendUpdate, so both send intents with one action.
        // This one goes through LocalBroadcastManager for App.
        val action = decodeString(1, charArrayOf()).intern()
        val intent = Intent(action)
        EventBroadcaster.getInstance(App.getInstance()).sendBroadcast(intent)
    }

    /**
     * Cancelling does nothing while no check has been scheduled.
     */
    fun cancelSessionCheck() { cancelJob?.cancel() }

    fun cancelScan() { scanJob?.cancel() }

    fun lastSessionStart(): DateTime? = sessionStart

    /**
     * Exposes the flag read-only; the cast is an upcast and cannot fail.
     */
    fun isActiveLiveData(): LiveData<Boolean> {
        return isActive as LiveData<Boolean>
    }

    companion object {
        /**
         * Used twice by decodeString: XORed with another constant for prepareChars, and passed
         * unchanged to the per-character method.
         */
        private const val DECODE_KEY = -3781672734066630851L

        /**
         * Table read by decodeBytes.
         */
        private val NAME_DATA: ByteArray = byteArrayOf()

        /**
         * Table read by decodeSyncBytes.
         */
        private val SYNC_NAME_DATA: ByteArray = byteArrayOf()

        /**
         * Keys that decodeSyncString passes through transformSyncKey to build its schedule.
         */
        private val SYNC_KEYS: IntArray = intArrayOf()

        @JvmStatic
        fun sendUpdate() {
            LogHelper.debug("send update")
            val broadcaster = ServiceLocator.broadcaster()
            val action = decodeString(1, charArrayOf()).intern()
            broadcaster.sendBroadcast(Intent(action))
        }

        /**
         * Decodes a string constant from the given encoded characters; the first four characters are a header.
         */
        @JvmStatic
        private fun decodeString(length: Int, data: CharArray): String {
            // chars begins with a four-character header. Decoding starts at position 4, and each
            // output character depends on the header character at position % 4.
            val cursor = CipherState()
            val chars = CipherState.prepareChars(DECODE_KEY xor 0x2cd729b02361fa48L, data, length)
            cursor.position = 4
            while (cursor.position < chars.size) {
                cursor.offset = cursor.position - 4
                val index = cursor.position
                // At position 6 the source character is XORed with header character 2, and the
                // offset is 2.
                val mixed = (chars[cursor.position].code xor chars[cursor.position % 4].code).toLong()
                val offset = cursor.offset.toLong()
                try {
                    // Each resolved Method is cached in ReflectionCache.methods under a fixed int
                    // key, so the class load and lookup run only on the first call.
                    var method = ReflectionCache.methods[-740701141]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(23, 15549.toChar(), 396) as Class<*>
                        method = cls.getMethod(decodeBytes(0, 0, 0), Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                        ReflectionCache.methods[-740701141] = method
                    }
                    // The decoded character overwrites the encoded one in place, leaving the
                    // header followed by the result.
                    chars[index] = (method as Method).invoke(null, mixed, offset, DECODE_KEY) as Char

                    // Moves the cursor on to the next character.
                    var advance = ReflectionCache.methods[-180497314]
                    // The loop has no increment of its own. It ends only because this reflective
                    // call moves cursor.position forward.
                    if (advance == null) {
                        val cls = ReflectionCache.loadClass(23, 49924.toChar(), 442) as Class<*>
                        advance = cls.getMethod(decodeBytes(0, 0, 1), Any::class.java, Any::class.java)
                        ReflectionCache.methods[-180497314] = advance
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException.
                    // Rethrowing the cause surfaces the original, and other failures propagate
                    // unchanged.
                    throw e.cause ?: e
                }
            }
            // The header is dropped, so 9 prepared chars yield a 5-character string.
            return String(chars, 4, chars.size - 4)
        }

        /**
         * Builds a reflective method name from the name table.
         */
        @JvmStatic
        private fun decodeBytes(first: Int, second: Int, third: Int): String {
            // The output length is 1 - 2*first, so first must be 0. Any larger value gives a
            // negative array size and throws NegativeArraySizeException.
            var value = third * 4 + 68
            val doubled = first * 2
            var index = 3 - second * 2
            val data = NAME_DATA
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var pos = 0
            while (true) {
                index++
                out[pos] = value.toByte()
                // With first 0, last is 0, so the loop returns after writing one byte, third*4+68,
                // without reading NAME_DATA. Longer names would subtract table bytes from value,
                // starting at index 4 - 2*second.
                if (pos == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                pos++
                value = -data[index] + value
            }
        }

        /**
         * Decodes a string constant stored as pairs of 32-bit blocks run through a 16-round Feistel network.
         */
        @JvmStatic
        private fun decodeSyncString(length: Int, data: IntArray): String {
            val state = CipherState()
            val block = CharArray(4)
            val out = CharArray(data.size * 2)
            // Every SYNC_KEYS entry goes through transformSyncKey before use.
            var keys = SYNC_KEYS
            val transformed = IntArray(keys.size)
            for (i in keys.indices) {
                transformed[i] = transformSyncKey(keys[i])
            }
            keys = transformed
            val keyCount = keys.size
            val schedule = IntArray(keyCount)
            var source = SYNC_KEYS
            val transformedSource = IntArray(source.size)
            for (i in source.indices) {
                transformedSource[i] = transformSyncKey(source[i])
            }
            source = transformedSource
            // schedule must hold at least 18 keys: the rounds use entries 0 to 15, and the final
            // step uses 16 and 17.
            System.arraycopy(source, 0, schedule, 0, keyCount)
            state.index = 0
            // Each block consumes two ints, so data.size must be even. Each int supplies two
            // 16-bit chars, high half first.
            while (state.index < data.size) {
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                // left and right reassemble exactly to data[index] and data[index + 1].
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The schedule is permuted before and after every block, so each block sees a
                // different key order and block order matters.
                CipherState.permuteKeys(schedule)
                // Sixteen Feistel rounds. In each, left is XORed with the round key and mixed by
                // roundFunction, and the reflective call turns that into the new right while the
                // old right becomes left.
                for (round in 0 until 16) {
                    state.left = state.left xor schedule[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val next = try {
                        var method = ReflectionCache.methods[-1983534203]
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(4, 0.toChar(), 1216) as Class<*>
                            method = cls.getMethod(decodeSyncBytes(0, 2, 0), Any::class.java,
                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            ReflectionCache.methods[-1983534203] = method
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // Feistel finish: the last swap is undone, then the halves are XORed with
                // schedule[16] and schedule[17].
                val left = state.left
                state.left = state.right
                state.right = left
                state.right = state.right xor schedule[16]
                state.left = state.left xor schedule[17]
                // ushr takes the high 16 bits without sign extension.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.permuteKeys(schedule)
                // Two ints become four chars, so the block read from data[i] and data[i+1] lands
                // at out[2*i] to out[2*i+3].
                out[state.index * 2] = block[0]
                out[state.index * 2 + 1] = block[1]
                out[state.index * 2 + 2] = block[2]
                out[state.index * 2 + 3] = block[3]
                try {
                    // Moves the state on to the next block.
                    var method = ReflectionCache.methods[939511295]
                    // state.index changes only through this call, and the while condition depends
                    // on it.
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(4, 0.toChar(), 1313) as Class<*>
                        method = cls.getMethod(decodeSyncBytes(0, 5, 0), Any::class.java, Any::class.java)
                        ReflectionCache.methods[939511295] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are returned. With 4 ints of data, out has 8 chars, so
            // length may be at most 8.
            return String(out, 0, length)
        }

        /**
         * Applies one cached reflective int-to-int step to a key and unwraps
         * InvocationTargetException like the other helpers.
         */
        @JvmStatic
        private fun transformSyncKey(key: Int): Int = try {
            var method = ReflectionCache.methods[-1734663134]
            if (method == null) {
                val cls = ReflectionCache.loadClass(26, 414.toChar(), 760) as Class<*>
                method = cls.getMethod(decodeSyncBytes(0, 0, 0), Int::class.javaPrimitiveType)
                ReflectionCache.methods[-1734663134] = method
            }
            (method as Method).invoke(null, key) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        /**
         * Builds a reflective method name from the name table used by [decodeSyncString].
         */
        @JvmStatic
        private fun decodeSyncBytes(first: Int, second: Int, third: Int): String {
            val data = SYNC_NAME_DATA
            val last = first * 2
            var index = 4 - third * 2
            // The length is 2*first+1 and the first byte is second+98. With first 0, as in every
            // call in this file, the byte is returned before SYNC_NAME_DATA is read. Further bytes
            // would add table entries from index 4 - 2*third.
            var value = second + 98
            val out = ByteArray(last + 1)
            var pos = 0
            while (true) {
                out[pos] = value.toByte()
                if (pos == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                pos++
                value += data[index]
                index++
            }
        }
    }
}
