/*
 * Declares a manager that exposes content-update, badge-refresh and translation-update flows with
 * start and stop, and turns server change data into ContentUUIDs maps keyed by the update
 * constants. calculateContentUpdateDelta compares a received map with a stored one and keeps only
 * the values that changed. The signal conversion checks an id against a string from decodeString.
 * decodeString runs char pairs through sixteen reflectively invoked rounds whose Method objects
 * are cached in ReflectionSupport.methodCache, and decodeMethodName supplies those methods' names.
 */
package com.prirero.android.contentupdates

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlinx.coroutines.flow.SharedFlow
import support.DecodeState
import support.ReflectionRegistry as ReflectionSupport

/**
 * Callers collect the three SharedFlows and bracket their use with start and stop.
 */
interface ContentUpdateManager {
    val contentUpdatesFlow: SharedFlow<ContentUUIDs>
    val refreshBadgesFlow: SharedFlow<Unit>
    val translationsUpdateFlow: SharedFlow<Unit>

    fun start(bannerOnly: Boolean)
    fun stop()
}

/**
 * These are the keys of the updates maps built here; the response conversion fills all four, and
 * the signal conversion fills all but FEED_POST_UPDATE.
 */
const val FEED_POST_UPDATE = "FEED_POST_UPDATE"
const val I18N_UPDATE = "I18N_UPDATE"
const val MENU_UPDATE = "MENU_UPDATE"
const val SESSIONS_UPDATE = "SESSIONS_UPDATE"

// Counters that only drive branch selection
private var decodeCounter = 0
private var decodeCounterShadow = 1

private val methodNameData = byteArrayOf()
private const val RESERVED_VALUE = 116
@JvmField internal var flowCounter = 0
@JvmField internal var flowCounterShadow = 1
/**
 * firstRoundKey and secondRoundKey are the last argument of the round calls; the two mix keys are
 * XORed with a 64-bit constant and cut to their low 16 bits before they enter a mix.
 */
private var firstRoundKey = '\u1783'
private var secondRoundMixKey = '\u035b'
private var firstRoundMixKey = '\u6bef'
private var secondRoundKey = '\u5763'

/**
 * Keeps only keys that are present in both maps with differing values; keys new to the received
 * map are dropped, and a null stored map gives an empty result. For example, received
 * {MENU_UPDATE: b, I18N_UPDATE: x} against stored {MENU_UPDATE: a} gives {MENU_UPDATE: b}, with
 * bannerOnly taken from the received value.
 */
internal fun calculateContentUpdateDelta(receivedContentUUIDs: ContentUUIDs, storedContentUUIDs: ContentUUIDs?): ContentUUIDs {
    val list = ArrayList<Pair<String, String>>()
    for (entry in receivedContentUUIDs.updates.entries) {
        val i = flowCounter + 93
        flowCounterShadow = i % 128
        var previousUpdate: String? = null
        val previousUpdates: Map<String, String>? = storedContentUUIDs?.updates
        if (previousUpdates != null) {
            val j = flowCounterShadow + 123
            flowCounter = j % 128
            if (j % 2 != 0) {
                throw NullPointerException()
            }
            previousUpdate = previousUpdates[entry.key]
            val k = flowCounterShadow + 49
            flowCounter = k % 128
        }
        var pair: Pair<String, String>? = null
        if (previousUpdate != null && previousUpdate != entry.value) {
            pair = entry.key to entry.value
            val j = flowCounterShadow + 19
            flowCounter = j % 128
        }
        if (pair != null) {
            val j = flowCounterShadow + 61
            flowCounter = j % 128
            list.add(pair)
        }
    }
    return ContentUUIDs(list.toMap(), receivedContentUUIDs.bannerOnly)
}

/**
 * Always returns all four keys, and each null response field becomes an empty string; a response
 * with only i18n set maps the other three keys to empty strings.
 */
internal fun ContentChangeResponse.toContentUpdate(bannerOnly: Boolean): ContentUUIDs {
    val current = this
    val b = flowCounter + 69
    flowCounterShadow = b % 128
    val sessionKey = current.sessions ?: ""
    val menuKey = current.navSpotman ?: ""
    val i18nKey = current.i18n ?: ""
    val feedPost = current.feedPost
    if (feedPost == null) {
        val b1 = flowCounterShadow + 73
        flowCounter = b1 % 128
    }
    val feedKey = feedPost ?: ""
    return ContentUUIDs(
        mapOf(
            SESSIONS_UPDATE to sessionKey,
            MENU_UPDATE to menuKey,
            I18N_UPDATE to i18nKey,
            FEED_POST_UPDATE to feedKey
        ),
        bannerOnly
    )
}

/**
 * Puts uuid under SESSIONS_UPDATE only for type session/update and under I18N_UPDATE only for type
 * i18n/update. It goes under MENU_UPDATE only when id equals the string decodeString writes into
 * decoded[0]. Every other key gets an empty string, and no FEED_POST_UPDATE key is produced.
 */
internal fun ContentChangeSignal.toContentUpdate(isBannerOnly: Boolean): ContentUUIDs {
    val current = this
    val bannerOnly = isBannerOnly
    var sessionKey = current.uuid
    if (sessionKey != null) {
        val b = flowCounterShadow + 69
        flowCounter = b % 128
        if (b % 2 != 0) {
            throw NullPointerException()
        }
        if (current.type != "session/update") {
            sessionKey = null
        }
    }
    if (sessionKey == null) {
        val b = flowCounterShadow + 71
        flowCounter = b % 128
        sessionKey = ""
    }
    var menuKey = current.uuid
    if (menuKey != null) {
        val length = PointF.length(0.0f, 0.0f)
        val decodedLength = 11 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
        val decoded = arrayOfNulls<Any>(1)
        decodeString(decodedLength, charArrayOf(), decoded)
        if (current.id != (decoded[0] as String).intern()) {
            menuKey = null
        }
    }
    if (menuKey == null) {
        val b = flowCounter + 125
        flowCounterShadow = b % 128
        menuKey = ""
    }
    val i18nKey = current.uuid?.takeIf { current.type == "i18n/update" }
    return ContentUUIDs(
        mapOf(
            SESSIONS_UPDATE to sessionKey,
            MENU_UPDATE to menuKey,
            I18N_UPDATE to (i18nKey ?: "")
        ),
        bannerOnly
    )
}

// Decodes pairs of chars in 16 rounds; the round function is looked up reflectively and cached.
private fun decodeString(length: Int, chars: CharArray, out: Array<Any?>) {
    // position indexes the current pair and is advanced only by the reflective call at the end of
    // each pass; chars must have an even length or chars[position + 1] overruns.
    val state = DecodeState()
    val result = CharArray(chars.size)
    state.position = 0
    val block = CharArray(2)
    while (state.position < chars.size) {
        val i = decodeCounter + 81
        decodeCounterShadow = i % 128
        block[0] = chars[state.position]
        block[1] = chars[state.position + 1]
        // sum starts at 58224 and drops by 40503 per round in Int arithmetic, giving 17721 and
        // then -22782, so each of the 16 rounds mixes in a different value.
        var sum = 58224
        var round = 0
        while (round < 16) {
            val j = decodeCounterShadow + 59
            decodeCounter = j % 128
            val right = block[1]
            val left = block[0]
            // In the first half-round, the round method gets the right char, this mix of left, sum
            // and the adjusted key, left ushr 5, and firstRoundKey; its Char result becomes the
            // new right char.
            val leftMix = (left.code + sum) xor
                ((left.code shl 4) + (firstRoundMixKey.code.toLong() xor 0xde7256c788f7424bUL.toLong()).toInt().toChar().code)
            val leftShift = left.code ushr 5
            try {
                // The Method is looked up once under a fixed cache key, so loadClass and getMethod
                // run only on a miss.
                var method = ReflectionSupport.methodCache.get(1492766994)
                if (method == null) {
                    val cls = ReflectionSupport.loadClass(
                        4 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                        1013 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                    ) as Class<*>
                    val nameSeed: Byte = 1
                    val nameOffset = (nameSeed - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(nameSeed, nameOffset.toInt(), nameOffset.toInt(), name)
                    method = cls.getMethod(
                        name[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionSupport.methodCache.put(1492766994, method)
                }
                block[1] = (method as Method).invoke(null, right.code, leftMix, leftShift, firstRoundKey.code) as Char
            } catch (e: Throwable) {
                // Rethrows the cause of the InvocationTargetException from Method.invoke, so
                // callers see the round method's own exception.
                throw e.cause ?: e
            }
            // The second half-round mirrors the first, starting from the new right char with
            // secondRoundMixKey, and replaces the left char, so the two halves alternate.
            val newLeft = block[0]
            val newRight = block[1]
            val rightMix = (newRight.code + sum) xor
                ((newRight.code shl 4) + (secondRoundMixKey.code.toLong() xor 0xde7256c788f7424bUL.toLong()).toInt().toChar().code)
            val rightShift = newRight.code ushr 5
            try {
                // This shares the first half-round's cache key, so once that call stores the
                // Method this lookup finds it.
                var method = ReflectionSupport.methodCache.get(1492766994)
                if (method == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val cls = ReflectionSupport.loadClass(
                        5 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                        1013 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                    ) as Class<*>
                    val nameSeed: Byte = 1
                    val nameOffset = (nameSeed - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(nameSeed, nameOffset.toInt(), nameOffset.toInt(), name)
                    method = cls.getMethod(
                        name[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionSupport.methodCache.put(1492766994, method)
                }
                block[0] = (method as Method).invoke(null, newLeft.code, rightMix, rightShift, secondRoundKey.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            sum -= 40503
            round++
        }
        // The pair goes back to the positions it came from, so result keeps the input length.
        result[state.position] = block[0]
        result[state.position + 1] = block[1]
        try {
            // If this call left position unchanged, the outer loop would never end.
            var method = ReflectionSupport.methodCache.get(1327807609)
            if (method == null) {
                val cls = ReflectionSupport.loadClass(
                    View.MeasureSpec.getSize(0) + 4,
                    (61442 - Color.argb(0, 0, 0, 0)).toChar(),
                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 728
                ) as Class<*>
                val nameSeed: Byte = 0
                val nameOffset = nameSeed
                val name = arrayOfNulls<Any>(1)
                decodeMethodName(nameSeed, nameOffset.toInt(), nameOffset.toInt(), name)
                method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                ReflectionSupport.methodCache.put(1327807609, method)
            }
            // Advances the decode position
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // length must not exceed chars.size, or the String constructor throws.
    out[0] = String(result, 0, length)
}

/**
 * Builds length * 4 + 1 bytes as a running sum: the first comes from seed, each later one adds
 * data[position] starting at offset * 3 + 4, and ISO-8859-1 turns each byte into one char. With
 * length 0, as in every call above, one byte is stored and data is never read.
 */
private fun decodeMethodName(seed: Byte, length: Int, offset: Int, out: Array<Any?>) {
    var position = offset * 3 + 4
    val last = length * 4
    val data: ByteArray? = methodNameData
    var value = seed * 55 + 67
    val bytes = ByteArray(last + 1)
    var index = -1
    if (data == null) {
        value = last + value
        position++
    }
    while (true) {
        index++
        bytes[index] = value.toByte()
        if (index == last) {
            out[0] = String(bytes, Charsets.ISO_8859_1)
            return
        }
        value += data!![position]
        position++
    }
}
