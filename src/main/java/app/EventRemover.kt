/*
 * Handles a pushed event-removal message: it finds the stored event matching the message's event
 * and person ids, sends a removal request for it through the repository, deletes it locally, then
 * tells the user. The post-removal message becomes an in-app dialog plus a navigation broadcast
 * when the removed event was the active one and AppState.catchCondition() holds; otherwise it
 * becomes a high-priority notification. Both broadcasts take their action string from
 * decodeString, which builds the text through reflected helper methods cached in
 * ObjectReader.MetadataSource. Work after the initial log line runs in a coroutine on
 * environment.dispatcher, so process() returns before any of it finishes.
 */
package app

import android.content.Intent
import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.core.os.bundleOf
import androidx.room.RoomDatabase
import androidx.room.withTransaction
import com.prirero.android.PrireRoActivity
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.helpers.NotificationHelper
import com.prirero.android.services.gcm.content.EventRemovalContent
import com.prirero.wipo.R
import common.AppState
import common.MainApplication
import o.ShortLog
import o.ObjectReader
import o.PendingIntent
import kotlinx.coroutines.launch
import java.lang.reflect.Method

/**
 * Handler for [EventRemovalContent]
 *
 * 1. Looks up the event to remove among the stored events
 * 2. Sends a request for it with the event's auth key and removes it locally
 * 3. Shows the post-removal message as in-app dialog or notification
 */
class EventRemover(content: EventRemovalContent) :
    PendingIntent<EventRemovalContent.EventRemovalData>(content) {

    /**
     * Header name read by authHeaderName and paired with the event's auth key on the removal
     * request.
     */
    private val headerName = "X-Auth-Key"

    override fun process() {
        val data = content
        val eventId = data.eventId
        val personId = data.personId
        val userMessage = data.data.postRemovalMessage
        ShortLog.log("Requested event to remove: $eventId / $personId")

        // Everything below runs asynchronously in scope, so a failure inside it fails this
        // coroutine rather than process() itself.
        scope.launch(environment.dispatcher) {
            // Request events and check if we have such event
            val events = (eventRepository.database as RoomDatabase).withTransaction(
                suspend { eventRepository.database.dao().getEvents() }
            )
            // The active event is captured before deletion so that the later isActiveEvent check
            // still works after the target is gone; the target is matched on appEIDPID built as
            // "eventId-personId", e.g. eventId 12 and personId 7 give "12-7".
            val activeEvent = events.firstOrNull { it.activeEvent }
            // Nothing is done when the event is not in the database
            val targetEvent = events.firstOrNull { it.appEIDPID == "$eventId-$personId" } ?: return@launch

            val nodeUrl = targetEvent.nodeUrl
            val eid = targetEvent.eid
            // The request command is produced by a static method taking nodeUrl and eid, looked up
            // by reflection once and then reused from the MetadataSource cache under a fixed key.
            val command: String = try {
                var method = ObjectReader.MetadataSource.get(1004151749)
                if (method == null) {
                    method = (ObjectReader.findIgnoreUnknownProperties(
                        32 - (KeyEvent.getMaxKeyCode() shr 16),
                        (17087 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                        1531 - TextUtils.getOffsetBefore("", 0)
                    ) as Class<*>).getMethod("setIconSize", String::class.java, String::class.java)
                    ObjectReader.MetadataSource.put(1004151749, method)
                }
                (method as Method).invoke(null, nodeUrl, eid) as String
            } catch (e: Throwable) {
                // Reflection wraps errors thrown by the invoked method, so the cause is rethrown
                // to surface the real exception; the original is rethrown when there is no cause.
                throw e.cause ?: e
            }

            // Sending removal request with the event's auth key, then removing the event locally
            val headers = mapOf(authHeaderName(this@EventRemover) to targetEvent.authKey.orEmpty())
            // deleteEvent runs only after request returns without throwing; if the request throws,
            // the coroutine ends and the event stays stored. A missing auth key is sent as an
            // empty header value.
            eventRepository.request(command, emptyMap(), headers)
            eventRepository.deleteEvent(targetEvent)

            // When no event was flagged active, activeEvent?.appEIDPID is null and the comparison
            // is against null.
            val isActiveEvent = targetEvent.appEIDPID == activeEvent?.appEIDPID
            if (userMessage != null) {
                val title = userMessage.title
                val body = userMessage.body
                if (isActiveEvent) {
                    // The dialog and navigation path is taken only for the active event and only
                    // when this condition holds; otherwise the same title and body go to a
                    // notification.
                    if (AppState.catchCondition()) {
                        EventRemover.effectTypeIsVoIP(
                            arrayOfNulls(0), -2033002882, 2033002882,
                            System.currentTimeMillis().toInt()
                        )
                        EventRemover.showInAppDialog(title, body)
                        navigateAfterRemoval()
                    } else {
                        NotificationHelper.getInstance()
                        NotificationHelper.showNotification(
                            null,
                            NotificationHelper.createNotificationBuilder(NotificationHelper.Priority.HIGH, title, body, null)
                                .build()
                        )
                    }
                } else {
                    NotificationHelper.getInstance()
                    NotificationHelper.showNotification(
                        null,
                        NotificationHelper.createNotificationBuilder(NotificationHelper.Priority.HIGH, title, body, null)
                            .build()
                    )
                }
            } else {
                // Removal still happened here; only the user-facing feedback is skipped.
                ShortLog.log(
                    "$eventId event was removed, but message data is missing -> no UI feedback"
                )
            }
        }

        // Control-flow counters
        val next = counterD + 121
        counterC = next % 128
        if (next % 2 != 0) {
            67 / 0
        }
    }

    // Navigates to the event list when events remain, else to the landing screen
    suspend fun navigateAfterRemoval() {
        // The two counts are read in separate transactions, so they are not one consistent
        // snapshot; a null count is treated as 0.
        val firstCount = (eventRepository.database as RoomDatabase).withTransaction(
            suspend { eventRepository.database.dao().getEventsCount() ?: 0 }
        )
        val secondCount = (eventRepository.database as RoomDatabase).withTransaction(
            suspend { eventRepository.database.dao().getAccountsCount() ?: 0 }
        )
        // Any remaining event or account keeps the user on the event list, e.g. 0 events and 2
        // accounts give 2, so the list is chosen; only 0 plus 0 goes to the landing screen.
        val destinationId = if (firstCount + secondCount != 0) R.id.fragment_event_list else R.id.to_fragment_landing
        // key, offset and length select the slice of decodeChars that decodeString turns into the
        // broadcast action.
        val key = TextUtils.indexOf("", "", 0).toChar()
        val offset = (android.os.Process.myPid() shr 22) + 48
        val length = TextUtils.lastIndexOf("", '0', 0) + 47
        val result = arrayOfNulls<Any>(1)
        decodeString(key, offset, length, result)
        val action = (result[0] as String).intern()
        val intent = Intent(action)
        intent.putExtras(
            bundleOf(
                "Navigation.destId" to destinationId,
                "Navigation.popToRoot" to true
            )
        )
        // The receiver gets the destination id and a flag asking to pop back to the root before
        // navigating.
        Injection.broadcastManager().sendBroadcast(intent)
        counterC = (counterD + 41) % 128
    }

    companion object {

        /**
         * Reads headerName from the given instance, since the companion cannot reach instance
         * fields directly.
         */
        @JvmStatic
        fun authHeaderName(remover: EventRemover): String {
            val next = counterC + 85
            counterD = next % 128
            val header = remover.headerName
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return header
        }

        /**
         * Seed passed unchanged to the second reflected decoding method for every character.
         */
        private var decodeSeed: Long = 6155516834161891580L
        private var decodeChars = charArrayOf()
        private val decodeTable = byteArrayOf()
        private var decodeCounterA = 0
        private var decodeCounterB = 1
        private val decodeLength = 7
        /**
         * counterC and counterD are only ever assigned values reduced % 128 from non-negative
         * sums, so they stay within 0..127.
         */
        private var counterC = 0
        private var counterD = 1

        /**
         * salt, offset and stamp are ignored; only args is forwarded.
         */
        @JvmStatic
        fun effectTypeIsVoIP(args: Array<Any?>?, salt: Int, offset: Int, stamp: Int): Any? {
            return effectTypeIsVoIP(args)
        }

        /**
         * args is ignored too: the call passes a one-element array holding the application
         * instance to PrireRoActivity.dispatch and always returns null.
         */
        private fun effectTypeIsVoIP(args: Array<Any?>?): Any? {
            counterD = (counterC + 59) % 128
            val holder = arrayOfNulls<Any>(1)
            holder[0] = MainApplication.instance
            PrireRoActivity.dispatch(
                holder, 767567769, -767567767,
                System.identityHashCode(holder[0])
            )
            counterC = (counterD + 101) % 128
            return null
        }

        /**
         * Makes the same call that process() makes before showing the in-app dialog.
         */
        @JvmStatic
        fun ProtoBufTypeBuilder() {
            effectTypeIsVoIP(arrayOfNulls(0), -2033002882, 2033002882, System.currentTimeMillis().toInt())
        }

        // Sends the in-app dialog broadcast with the given title and body
        @JvmStatic
        fun showInAppDialog(title: String?, body: String?) {
            // key, offset and length are derived from platform calls and decide which characters
            // decodeString reads.
            val key = Color.alpha(0).toChar()
            val quarterSeconds = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val offset = if (quarterSeconds > 0.0) 1 else if (quarterSeconds == 0.0) 0 else -1
            val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            // The sign of the timeout adjusts the length, e.g. a positive timeout gives 49 - 1 =
            // 48 characters and a zero timeout gives 49.
            val length = 49 - (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1)
            val result = arrayOfNulls<Any>(1)
            decodeString(key, offset, length, result)
            val action = (result[0] as String).intern()
            val intent = Intent(action)
            intent.putExtras(
                bundleOf(
                    "InAppDialog.title" to title,
                    "InAppDialog.body" to body
                )
            )
            Injection.broadcastManager().sendBroadcast(intent)
            counterD = (counterC + 123) % 128
        }

        // Decodes a string from decodeChars through reflected helper methods
        private fun decodeString(key: Char, offset: Int, length: Int, out: Array<Any?>) {
            // children carries the loop position in its effectTypeIsVoIP field; this method resets
            // it to 0 but never advances it itself, so each loop ends only through the reflected
            // call that receives children.
            val children = logChildren()
            val ls = LongArray(length)
            children.effectTypeIsVoIP = 0

            while (children.effectTypeIsVoIP < length) {
                decodeCounterA = (decodeCounterB + 59) % 128
                val index = children.effectTypeIsVoIP
                // Reads characters starting at offset, so offset + length must not exceed
                // decodeChars.size.
                val encoded = decodeChars[offset + children.effectTypeIsVoIP]
                // The first reflected step maps the character code to a Long; its name comes from
                // decodeBytes(0, 0, 1), a one-character string.
                val mixed: Long = try {
                    var method = ObjectReader.MetadataSource.get(-2019452378)
                    if (method == null) {
                        val classSeed = 49 - View.MeasureSpec.getMode(0)
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        val type = ObjectReader.findIgnoreUnknownProperties(
                            classSeed,
                            ((if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) - 1).toChar(),
                            KeyEvent.normalizeMetaState(0) + 516
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 1, name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ObjectReader.MetadataSource.put(-2019452378, method)
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val position = children.effectTypeIsVoIP.toLong()
                val seed = decodeSeed
                // The second step combines the mapped value with the character's position,
                // decodeSeed and key; its name comes from decodeBytes(0, 0, 0).
                val decoded: Long = try {
                    var method = ObjectReader.MetadataSource.get(-516954033)
                    if (method == null) {
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val type = ObjectReader.findIgnoreUnknownProperties(
                            (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 17,
                            TextUtils.indexOf("", "", 0).toChar(),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 678
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 0, name)
                        method = type.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ObjectReader.MetadataSource.put(-516954033, method)
                    }
                    (method as Method).invoke(null, mixed, position, seed, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                ls[index] = decoded

                // The third cached method, called with children twice, runs after every character
                // and is where the position is expected to move on.
                try {
                    var method = ObjectReader.MetadataSource.get(-573402961)
                    if (method == null) {
                        val classSeed = Color.red(0) + 32
                        val charSeed = (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 43350).toChar()
                        val nanos = SystemClock.elapsedRealtimeNanos()
                        method = (ObjectReader.findIgnoreUnknownProperties(
                            classSeed,
                            charSeed,
                            (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 155
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ObjectReader.MetadataSource.put(-573402961, method)
                    }
                    (method as Method).invoke(null, children, children)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Keeps the low 16 bits of each decoded Long as one char, in the same order.
            val cs = CharArray(length)
            children.effectTypeIsVoIP = 0
            while (children.effectTypeIsVoIP < length) {
                cs[children.effectTypeIsVoIP] = ls[children.effectTypeIsVoIP].toInt().toChar()
                try {
                    // The same cache key as in the first loop, so this lookup normally hits the
                    // method already stored there.
                    var method = ObjectReader.MetadataSource.get(-573402961)
                    if (method == null) {
                        method = (ObjectReader.findIgnoreUnknownProperties(
                            32 - (ViewConfiguration.getTouchSlop() shr 8),
                            (43350 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                            TextUtils.getTrimmedLength("") + 156
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ObjectReader.MetadataSource.put(-573402961, method)
                    }
                    (method as Method).invoke(null, children, children)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodeCounterB = (decodeCounterA + 19) % 128
            }
            // Result is returned through out because callers pass a one-element array.
            out[0] = String(cs)
        }

        // Builds a reflected method name from decodeTable
        private fun decodeBytes(shift: Byte, count: Int, seed: Int, out: Array<Any?>) {
            // The first output byte is 110 - 2 * seed, e.g. 110 for seed 0 and 108 for seed 1.
            val first = 110 - seed * 2
            val bs: ByteArray? = decodeTable
            // The output holds count * 3 + 1 bytes; with count 0 it holds only the first byte and
            // the table is never read.
            val last = count * 3
            // Start index into decodeTable: 4 for shift 0, 0 for shift 1.
            var value = 4 - shift * 4
            val bs1 = ByteArray(last + 1)

            run decode@{
                var index: Int
                var delta: Int
                var next: Int
                // For a null table the first byte is left 0 and later bytes are built from value
                // and last without any table read.
                if (bs == null) {
                    index = value
                    delta = last
                    next = 0
                } else {
                    bs1[0] = first.toByte()
                    next = 1
                    if (last == 0)
                        return@decode
                    delta = bs[value].toInt()
                    index = value
                    value = first
                }
                // Each further byte is the previous value minus the next table byte, read at
                // successive indexes until position last is written.
                while (true) {
                    index++
                    val pos = next
                    value -= delta
                    bs1[pos] = value.toByte()
                    next = pos + 1
                    if (pos == last)
                        break
                    delta = bs!![index].toInt()
                }
            }

            // Each byte becomes one char with a zero high byte
            out[0] = String(CharArray(bs1.size) { (bs1[it].toInt() and 0xff).toChar() })
        }

    }
}
