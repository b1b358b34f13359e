/*
 * Runs as the success callback of the scan started by EventSessionManager.startSessionScan. It
 * restarts content updates and records the loaded eid and the current time on the manager, which
 * resets its change and expiry checks. It then compares a value nested in the event's navs with
 * the beacon id captured before the fetch, and broadcasts an update only when they differ. The
 * companion builds that nav key with decodeNavKey, which uses reflectively resolved methods cached
 * in ReflectionCache and relies on advanceCounter to move its loops forward.
 */
package o

import com.prirero.android.domain.data.model.PrireRoEvent
import java.lang.reflect.Method
import org.joda.time.DateTime
import shared.CipherState
import kotlin.jvm.internal.Lambda

/**
 * expectedEid is the beacon id read in startSessionScan before the fetch began.
 */
internal class EventTrackingAction(private val impls: EventSessionManager, private val expectedEid: String) :
    Lambda<Unit>(1), (PrireRoEvent) -> Unit {
    override operator fun invoke(p1: PrireRoEvent) {
        with(impls) {
            // Content updates restart on every successful load.
            contentUpdateManager.start(true)
            // These writes make eventChanged false for this eid and restart the sessionExpired
            // throttle window.
            eventId = p1.eid
            sessionStart = DateTime.now()

            // Missing navs, a missing entry or a non-String value all produce the empty-string
            // fallback.
            val scannedEid: String = (p1.allNavs?.get(decodeNavKey(0.toChar(), 0, 8).intern()) as? Map<*, *>)
                ?.get("") as? String ?: ""

            // Any difference triggers sendUpdate, including a case where only one side is the
            // fallback.
            if (scannedEid != expectedEid) {
                EventSessionManager.sendUpdate()
            }
        }
    }

    companion object {
        private val KEY_DATA: CharArray = charArrayOf()

        private const val NAV_KEY = -2629477887196323962L

        private val NAME_DATA: ByteArray = byteArrayOf()

        /**
         * Decodes a string constant from [KEY_DATA], one character per step.
         */
        @JvmStatic
        private fun decodeNavKey(shift: Char, offset: Int, length: Int): String {
            val counter = CipherState()
            // offset + length must not exceed KEY_DATA.size. The first pass fills values, and the
            // second narrows them to chars.
            val values = LongArray(length)
            counter.position = 0
            while (counter.position < length) {
                val index = counter.position
                val source = KEY_DATA[offset + counter.position]
                try {
                    var expand = ReflectionCache.methods[-2019452378]
                    if (expand == null) {
                        val cls = ReflectionCache.loadClass(49, 0.toChar(), 516) as Class<*>
                        expand = cls.getMethod(decodeLookupName(0, 0, 1), Int::class.javaPrimitiveType)
                        ReflectionCache.methods[-2019452378] = expand
                    }
                    // Each source char is widened to a Long by one cached method, then mixed with
                    // its position, NAV_KEY and shift by another.
                    val expanded = (expand as Method).invoke(null, source.code) as Long
                    val position = counter.position.toLong()
                    var mix = ReflectionCache.methods[-516954033]
                    if (mix == null) {
                        val cls = ReflectionCache.loadClass(18, 0.toChar(), 678) as Class<*>
                        mix = cls.getMethod(decodeLookupName(0, 0, 0), Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods[-516954033] = mix
                    }
                    values[index] = (mix as Method).invoke(null, expanded, position, NAV_KEY, shift.code) as Long
                    // advanceCounter is the only thing that moves counter.position, so both loops
                    // depend on it to end.
                    advanceCounter(counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            counter.position = 0
            while (counter.position < length) {
                // toInt().toChar() keeps only the low 16 bits of each value.
                chars[counter.position] = values[counter.position].toInt().toChar()
                try {
                    advanceCounter(counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A length of 8 yields an 8-character string.
            return String(chars)
        }

        // Moves the counter on to the next character.
        @JvmStatic
        private fun advanceCounter(counter: CipherState) {
            // Unlike the other helpers, this does not unwrap InvocationTargetException itself;
            // both callers do it.
            var method = ReflectionCache.methods[-573402961]
            if (method == null) {
                val cls = ReflectionCache.loadClass(32, 43350.toChar(), 156) as Class<*>
                method = cls.getMethod("", Any::class.java, Any::class.java)
                ReflectionCache.methods[-573402961] = method
            }
            (method as Method).invoke(null, counter, counter)
        }

        /**
         * Builds a reflective method name from the name table.
         */
        @JvmStatic
        private fun decodeLookupName(first: Int, second: Int, third: Int): String {
            // The length is 3*second+1 and the first byte is 110 - 2*third. With second 0, as in
            // both calls here, one byte is returned without reading NAME_DATA. Longer names would
            // subtract table bytes from value, starting at index 3*first+4.
            var value = 110 - third * 2
            val data = NAME_DATA
            var index = first * 3 + 4
            val length = second * 3 + 1
            val out = ByteArray(length)
            var pos = 0
            out[pos++] = value.toByte()
            if (pos != length) {
                var step = data[index].toInt()
                while (true) {
                    index++
                    value -= step
                    out[pos++] = value.toByte()
                    if (pos == length) {
                        break
                    }
                    step = data[index].toInt()
                }
            }
            return String(out, Charsets.ISO_8859_1)
        }
    }
}
