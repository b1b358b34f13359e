/*
 * Reads an in-app message's text, colors, duration and optional action from the parameter map and
 * packs them into a Bundle through InAppNotificationPayloads.createBundle. It then broadcasts that
 * Bundle on an Intent whose action string is built at run time by decodeString. The action wraps
 * an AppScriptInfo built from the action map's method or type and its params, and the InAppAction
 * lambda runs it through the app-scripts executor. decodeString calls decoder methods found by
 * reflection and caches them in ReflectionRegistry.methodCache. decodeName builds those method
 * names from NAME_TABLE.
 */
package com.prirero.android.functions

import android.content.Intent
import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.notification.inapp.InAppAction
import com.prirero.android.notification.inapp.data.InAppNotificationContent
import com.prirero.android.notification.inapp.data.InAppNotificationStyle
import java.lang.reflect.Method
import app.Injection as AppComponents
import shared.CipherState
import shared.InAppNotificationPayloads
import support.ReflectionRegistry

class ShowInAppMessageFunction : PrireRoFunction() {
    override fun execute(mFrg: Fragment) {
        // A null parameter map ends execution silently, and no broadcast is sent.
        if (parameters == null) return

        // Missing or non-string values fall back to empty strings, so a partial map still produces
        // a message with blank fields instead of throwing.
        val actionTitle = parameters["action_title"] as? String ?: ""
        val actionTitleColor = parameters["action_title_color"] as? String ?: ""
        val actionBackgroundColor = parameters["action_background_color"] as? String ?: ""

        @Suppress("UNCHECKED_CAST")
        val action: Map<String, Any>? = parameters["action"] as? Map<String, Any>

        // "method" wins over "type". If the action map is absent or neither key holds a string,
        // the path is empty; for example {"type": "x"} gives "x".
        val method: String = action?.let {
            (it["method"] as? String) ?: (it["type"] as? String)
        } ?: ""
        @Suppress("UNCHECKED_CAST")
        val actionParameters: Map<String, Any>? = action?.let { it["params"] as? Map<String, Any> }

        val appScriptExecutor = InAppNotificationPayloads
        // AppScriptInfo is built even when there is no action map. The lambda only captures it,
        // and the script runs only when the InAppAction is invoked.
        val appScriptInfo = AppScriptInfo.fromPathAndParams(method, actionParameters)
        val inAppAction = InAppAction {
            AppComponents.appScriptsExecutor.executeAppScript(appScriptInfo)
        }

        val title = parameters["title"] as? String ?: ""
        val body = parameters["body"] as? String ?: ""
        val backgroundColor = parameters["background_color"] as? String ?: ""
        val textColor = parameters["text_color"] as? String ?: ""
        // The safe cast does not convert numbers, so an Int or Long value also falls back to 5.0,
        // just like a missing key.
        val duration: Double = parameters["duration"] as? Double ?: 5.0
        val inAppNotificationContent = InAppNotificationContent(
            title,
            body,
            actionTitle
        )

        // The first two arguments are passed as null and an empty string. The remaining four are
        // color strings in this order: text, background, action title, action background.
        val inAppNotificationStyle = InAppNotificationStyle(
            null,
            "",
            textColor,
            backgroundColor,
            actionTitleColor,
            actionBackgroundColor
        )

        // toInt truncates toward zero, so a duration of 5.9 becomes 5.
        val payloadBundle = appScriptExecutor.createBundle(
            inAppNotificationContent,
            inAppNotificationStyle,
            inAppAction,
            duration.toInt()
        )

        // The seed is the key-repeat timeout shifted right by 16 bits plus one. intern returns the
        // canonical instance of the decoded action string.
        val inAppNotificationIntent = Intent(
            decodeString((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1, charArrayOf()).intern()
        ).apply {
            putExtras(payloadBundle)
        }
        // Only receivers registered for the decoded action with this broadcast manager get the
        // payload bundle.
        AppComponents.broadcastManager()
            .sendBroadcast(inAppNotificationIntent)
    }

    private companion object {
        /**
         * CIPHER_KEY is passed unchanged as the per-character key. XORed with a second constant,
         * it also seeds prepareChars.
         */
        private const val CIPHER_KEY = -7953705484377333177L
        private val NAME_TABLE = byteArrayOf()

        /**
         * Decodes an obfuscated string: each character after the first four is
         * replaced through reflectively loaded decoder methods.
         */
        private fun decodeString(seed: Int, encoded: CharArray): String {
            // Each character from index 4 onward is XORed with one of the first four characters,
            // chosen by index % 4. The result is passed with offset index - 4 and the key to the
            // reflected decoder, and the decoded character is written back in place. For a
            // 10-character array, index 5 uses chars[1] and offset 1, and the result holds 6
            // characters.
            val state = CipherState()
            val chars = CipherState.prepareChars(CIPHER_KEY xor 0x2cd729b02361fa48L, encoded, seed)
            state.index = 4
            // The loop body never changes state.index directly; only the reflected call at the end
            // of each pass receives state.
            while (state.index < chars.size) {
                state.offset = state.index - 4
                val index = state.index
                val value = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = CIPHER_KEY
                try {
                    // Lookups are cached under fixed integer keys, so class loading and getMethod
                    // run only on the first miss. Later characters and later calls reuse the
                    // cached Method.
                    var decodeCharMethod = ReflectionRegistry.methodCache.get(-740701141)
                    if (decodeCharMethod == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val decoderClass = ReflectionRegistry.loadClass(
                            23 - ExpandableListView.getPackedPositionType(0L),
                            ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 15549).toChar(),
                            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 395
                        ) as Class<*>
                        decodeCharMethod = decoderClass.getMethod(
                            decodeName(0, 1, 0),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionRegistry.methodCache.put(-740701141, decodeCharMethod)
                    }
                    // invoke with a null receiver works only for a static method. The boxed result
                    // is cast to Char, so any other return type throws.
                    chars[index] = (decodeCharMethod as Method).invoke(null, value, offset, key) as Char

                    var advanceMethod = ReflectionRegistry.methodCache.get(-180497314)
                    if (advanceMethod == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val advanceClass = ReflectionRegistry.loadClass(
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 23,
                            (TextUtils.getCapsMode("", 0, 0) + 49924).toChar(),
                            Color.green(0) + 442
                        ) as Class<*>
                        advanceMethod = advanceClass.getMethod(
                            decodeName(0, 0, 0),
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionRegistry.methodCache.put(-180497314, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    // Reflection wraps the invoked method's exceptions in
                    // InvocationTargetException. Rethrowing the cause surfaces the decoder's own
                    // exception, while a Throwable without a cause propagates unchanged.
                    throw e.cause ?: e
                }
            }
            // The first four characters serve only as the XOR mask and are dropped from the
            // returned string.
            return String(chars, 4, chars.size - 4)
        }

        /** Builds the name of a reflected decoder method from the name table. */
        private fun decodeName(first: Byte, second: Int, third: Short): String {
            // Both callers pass first = 0, so the length is 1 and the loop returns after storing
            // the starting byte, 72 - 4 * second, without reading the table.
            val length = 1 - first * 2
            var tableIndex = third * 2 + 4
            var value = 72 - second * 4
            val table = NAME_TABLE
            val bytes = ByteArray(length)
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (++position == length) {
                    // ISO-8859-1 maps each byte to the char with the same number, so the name's
                    // characters are exactly the computed byte values.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Each later byte is the previous byte plus the next table entry, read from index
                // third * 2 + 4 onward.
                value += table[tableIndex]
                tableIndex++
            }
        }
    }
}
