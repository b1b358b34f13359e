/*
 * Fetches a participant's metadata as a result value. invoke builds a user id from the node URL,
 * the event id and a string decoded by the companion, then requests that user through the remote
 * data source's participants service. The id-building method and the helpers used during decoding
 * are found by reflection on first use. They are stored in ObjectReader.MetadataSource under fixed
 * integer keys, so later calls reuse them. decodeChars depends on decodeBytes to produce the names
 * of the methods it looks up. Exceptions raised anywhere along the way become NetworkResult.Error
 * instead of propagating.
 */
package com.prirero.android.attendancescanner.api.participants

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.prirero.android.models.result.NetworkResult

import java.io.IOException
import java.lang.reflect.Method

import kotlin.math.sign

import o.ObjectReader
import o.ThreadUtilsBlockingOperation

/**
 * Holds the data source and the two identifiers for one request; each invoke call repeats the
 * whole derivation and request.
 */
class GetMetadataSafeApiCall(
    private val impl: ParticipantsRemoteDataSourceImpl,
    private val nodeUrl: String,
    private val eid: String
) {

    /**
     * The outer try turns every Exception, whether from decoding, reflection or the network, into
     * NetworkResult.Error without an HTTP code.
     */
    suspend operator fun invoke(): NetworkResult<Map<String, Any>> = try {
        val node_url = nodeUrl
        val eid = eid
        // A single-slot array acts as an out parameter, because decodeChars returns its string
        // through out[0].
        val decoded = arrayOfNulls<Any>(1)
        decodeChars(-TextUtils.lastIndexOf("", '0'), charArrayOf(), decoded)
        val decodedArgument = (decoded[0] as String).intern()
        val uid = try {
            // The builder method is resolved reflectively once and cached
            var buildMethod = ObjectReader.MetadataSource.get(593682306)
            // On a cache miss, the class is resolved through ObjectReader and a static method
            // taking three Strings is looked up; put then stores it so later calls skip this
            // lookup.
            if (buildMethod == null) {
                val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                buildMethod = (ObjectReader.findIgnoreUnknownProperties(
                    32 - Color.alpha(0),
                    (17088 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                    1532 - zoomTimeout.sign
                ) as Class<*>).getMethod(
                    "native_onBookmarkMouseUpEvent",
                    String::class.java,
                    String::class.java,
                    String::class.java
                )
                ObjectReader.MetadataSource.put(593682306, buildMethod)
            }
            (buildMethod as Method).invoke(null, node_url, eid, decodedArgument) as String
        } catch (e: Throwable) {
            // Reflection wraps failures of the invoked method in InvocationTargetException;
            // rethrowing the cause exposes the real exception, which the outer catch turns into an
            // error result.
            throw e.cause ?: e
        }
        val response = impl.participantsService.getUser(uid)
        // On a successful response the body is asserted non-null. Otherwise the error body text is
        // wrapped in an IOException and paired with the raw HTTP status code.
        if (response.isSuccessful) NetworkResult.Success(response.body()!!)
        else NetworkResult.Error(
            IOException(response.errorBody()?.string()),
            response.raw().code
        )
    } catch (e: Exception) {
        NetworkResult.Error(e)
    }

    companion object {
        /**
         * Mixed into the key passed to ThreadUtilsBlockingOperation, and passed as the third
         * argument to the per-character method.
         */
        private var seedKey: Long = 1795739457712340681L
        private val encodedBytes: ByteArray? = byteArrayOf()

        // Builds a method name from the encoded byte table
        private fun decodeBytes(
            first: Byte,
            second: Byte,
            third: Byte,
            out: Array<Any?>
        ) {
            // The first output byte comes from second; each later byte adds the next entry of
            // encodedBytes, read from an index that starts at 4 - first * 3 because index is
            // incremented before each read.
            var value = second * 4 + 68
            var index = 3 - first * 3
            val source = encodedBytes
            // The output length is always odd. For example, third 0 gives length 1, and the loop
            // returns after storing the first byte without reading encodedBytes.
            val length = third * 2 + 1
            val result = ByteArray(length)
            var position = 0
            if (source == null) {
                value = index + length
            }
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                index++
                if (next == length) {
                    // ISO_8859_1 maps each byte to exactly one char with the same code.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                position = next
                value += source!![index]
            }
        }

        private var counterA = 0
        private var counterB = 1

        // Decodes an encrypted string; every character past the 4-char header is unmixed reflectively
        private fun decodeChars(offset: Int, encoded: CharArray, out: Array<Any?>) {
            // operation carries the loop position in effectTypeIsVoIP and the key index in
            // findIgnoreUnknownProperties, and it is handed to the advance method.
            val operation = ThreadUtilsBlockingOperation()
            val chars = ThreadUtilsBlockingOperation.findIgnoreUnknownProperties(
                seedKey xor 0x2cd729b02361fa48L,
                encoded,
                offset
            )
            // Starts at 4 because the first four characters form a header; they key the XOR at
            // each later position and are dropped from the output.
            operation.effectTypeIsVoIP = 4
            while (operation.effectTypeIsVoIP < chars.size) {
                counterA = (counterB + 15) % 128
                operation.findIgnoreUnknownProperties = operation.effectTypeIsVoIP - 4
                val position = operation.effectTypeIsVoIP
                // For example, position 6 is XORed with header char 2 (6 % 4), and keyIndex is 6 -
                // 4 = 2.
                val mixed = (chars[operation.effectTypeIsVoIP].code xor
                        chars[operation.effectTypeIsVoIP % 4].code).toLong()
                val keyIndex = operation.findIgnoreUnknownProperties.toLong()
                val seed = seedKey
                try {
                    var mixMethod = ObjectReader.MetadataSource.get(-740701141)
                    if (mixMethod == null) {
                        val holder = ObjectReader.findIgnoreUnknownProperties(
                            23 - TextUtils.getOffsetAfter("", 0),
                            (15549 - Color.red(0)).toChar(),
                            -16776820 - Color.rgb(0, 0, 0)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 0, name)
                        mixMethod = holder.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ObjectReader.MetadataSource.put(-740701141, mixMethod)
                    }
                    chars[position] = (mixMethod as Method).invoke(null, mixed, keyIndex, seed) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                try {
                    var advanceMethod = ObjectReader.MetadataSource.get(-180497314)
                    if (advanceMethod == null) {
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val holder = ObjectReader.findIgnoreUnknownProperties(
                            23 - KeyEvent.getDeadChar(0, 0),
                            (Color.rgb(0, 0, 0) + 16827140).toChar(),
                            443 - zoomTimeout.sign
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 1, 0, name)
                        advanceMethod = holder.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Any::class.java
                        )
                        ObjectReader.MetadataSource.put(-180497314, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, operation, operation)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                counterB = (counterA + 51) % 128
            }
            // Skips the 4-character header, so the result has chars.size - 4 characters.
            out[0] = String(chars, 4, chars.size - 4)
        }
    }
}
