/*
 * Answers named native calls from web content. execute reads the parameter map, picks a branch by
 * its "name" entry, gathers event, device, locale or time data and passes a string to
 * invokeJsCallback. invokeJsCallback builds a javascript: URL and loads it into the fragment when
 * that fragment is a WebViewFragment. Most branches reply to the function named by "callback", but
 * the activated person, manifest and app manifest branches reply to a function named after the
 * call itself. One call name and one map key come from the companion's decodeString at runtime,
 * and that needs the cipher fields that initDecoder fills when the companion's init block runs.
 */
package com.prirero.android.functions

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import com.prirero.android.utils.ObjectMapperFactory
import com.prirero.android.utils.RenderValues
import common.MainApplication as App
import common.AppState
import common.BuildInfo
import o.DecodeState as DecoderState
import o.DeviceIdProvider as DeviceId
import app.DeviceUtils as DeviceInfo
import common.Logger
import common.NetworkInfo
import shared.ReflectionCache
import common.TemplateRenderer
import common.WebViewFragment
import java.lang.reflect.Method
import java.util.HashMap
import java.util.LinkedList
import java.util.TimeZone
import org.joda.time.DateTimeZone

open class NativeCallFunction : com.prirero.android.functions.PrireRoFunction() {
    /**
     * Executes the function in the context of whatever state they are
     */
    override fun execute(fragment: Fragment) {
        // A null parameter map ends the call with no callback and no log.
        val parameters = parameters
        if (parameters == null) {
            return
        }
        // Stays null for any other fragment type. Every branch still runs, but invokeJsCallback's
        // safe call then loads nothing.
        var shornVect: WebViewFragment? = null
        if (fragment is WebViewFragment) {
            shornVect = fragment
        }
        // name of the JS callback to invoke with the result
        val identifier = parameters["callback"] as String?
        // check if there was a name among the parameters
        if (parameters.containsKey("name")) {
            // Compared against each supported call name, ignoring case; the first match wins, so
            // branch order decides which reply is sent.
            val activatedPerson: String? = parameters["name"] as String?
            if ("activatedperson".equals(activatedPerson, ignoreCase = true)
                    || "actpax".equals(activatedPerson, ignoreCase = true)) {
                try {
                    val prireroEvent = AppState.getEventState().event
                    // The call name itself, not the "callback" entry, is used as the JS function
                    // name. The user object is serialized to JSON and passed unquoted, so the
                    // script receives an object literal.
                    invokeJsCallback(shornVect, activatedPerson,
                            mMapper.writeValueAsString(prireroEvent.user), false)
                } catch (e: Exception) {
                    Logger.logError(TAG, "Unable to write activated person")
                }
            } else if ("logger".equals(activatedPerson, ignoreCase = true)) {
                val message = parameters["msg"].toString()
                // Forwards the "msg" entry to the logger with a "[Native Log]" prefix. No callback
                // is sent, and a missing "msg" is logged as the text "null".
                Logger.dispatch(arrayOf<Any?>(
                        TAG,
                        "[Native Log] $message"), 803997052, -803997051, System.currentTimeMillis().toInt())
            } else if ("".equals(activatedPerson, ignoreCase = true)) {
                // Sends the event id as a quoted string, but only when a callback name is present.
                if (!TextUtils.isEmpty(identifier)) {
                    val prirero = AppState.getEventState().event
                    invokeJsCallback(shornVect, identifier, prirero.eid, true)
                }
            } else if (decodeString(null, byteArrayOf(), Drawable.resolveOpacity(0, 0) + 127, null).intern().equals(activatedPerson, ignoreCase = true)) {
                val currentLocale = DeviceInfo.getLocale()

                val fi = HashMap<kotlin.String?, kotlin.Any?>()
                val event = AppState.getLocaleSettings()
                fi["current_locale"] = currentLocale.toString()
                fi["current_locale_country_code"] = currentLocale.country
                fi["current_locale_language_code"] = DeviceInfo.getLanguageCode()
                // Both language keys are filled from the same DeviceInfo call, so they always hold
                // equal values.
                fi["system_language_code"] = DeviceInfo.getLanguageCode()
                // This key is also produced by decodeString, and its value comes from the app's
                // locale settings.
                fi[(decodeString(null, byteArrayOf(), ImageFormat.getBitsPerPixel(0) + 128, null).intern())] = event.getLocaleSetting()
                val mapper = ObjectMapperFactory.getMapper()
                try {
                    invokeJsCallback(shornVect, identifier, mapper.writeValueAsString(fi), false)
                } catch (e: Exception) {
                    // A serialization failure is logged with its exception, and no callback is
                    // sent.
                    Logger.logException(TAG, "Unable to execute callback!", e)
                }

            } else if ("manifest".equals(activatedPerson, ignoreCase = true)) {
                try {
                    val prireroEvent = AppState.getEventState().event
                    val manifest = prireroEvent.manifest
                    // Replies to a JS function named after the call, with the event manifest as
                    // unquoted JSON.
                    invokeJsCallback(shornVect, activatedPerson,
                            mMapper.writeValueAsString(manifest), false)
                } catch (e: Exception) {
                    Logger.logError(TAG, "Unable to write the event manifest")
                }

            } else if ("app_manifest".equals(activatedPerson, ignoreCase = true)) {
                try {
                    // Whatever App.dispatch returns is cast to Map. A failed cast, a reflection
                    // failure or a serialization error all fall into the catch below and skip the
                    // reply.
                    val appManifestMap = App.dispatch(
                            arrayOf<Any?>(mApp),
                            -1534135215, 1534135218,
                            (Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null)
                                    as Context).applicationContext.packageName.length - 717960224) as Map<*, *>
                    invokeJsCallback(shornVect, activatedPerson,
                            mMapper.writeValueAsString(appManifestMap), false)

                } catch (e: Exception) {
                    Logger.logError(TAG, "Unable to write the application manifest")
                }

            } else if ("todevicets".equals(activatedPerson, ignoreCase = true)) {
                val engine = RenderValues()
                // The payload is either a list of timestamps or a single value. Each one is
                // wrapped in todevicets tags and rendered through the same RenderValues engine.
                val payload = parameters[""]
                var responseStr: String
                if (payload is List<*>) {
                    val tsStr = LinkedList<String?>()
                    // Unchecked cast: the loop treats each element as a String, and the rendered
                    // results keep the input order.
                    for (ts in payload as List<String?>) {
                        tsStr.add(TemplateRenderer.render("{{todevicets}}" + ts + "{{/todevicets}}", engine))
                    }
                    responseStr = try {
                        ObjectMapperFactory.getMapper().writeValueAsString(tsStr)
                    } catch (e: Exception) {
                        // If serializing the list fails, the method returns without replying and
                        // without logging.
                        return
                    }

                } else {
                    val template = "{{todevicets}}" + payload + "{{/todevicets}}"
                    responseStr = TemplateRenderer.render(template, engine)
                }
                // The rendered text, or the JSON array of rendered texts, is sent as a quoted
                // string.
                invokeJsCallback(shornVect, identifier, responseStr, true)
            } else if ("tzoffsetsecs".equals(activatedPerson, ignoreCase = true)) {
                // There is no one to answer without a callback, so the offset is not computed.
                if (!parameters.containsKey("callback")) {
                    return
                }
                val prirero = AppState.getEventState().event
                val dateTimeZone = prirero.timeZone
                var offset: Int

                if (dateTimeZone != null) {
                    // Offset of the event's time zone at the current instant, in milliseconds, so
                    // daylight saving is taken into account.
                    offset = dateTimeZone.getOffset(System.currentTimeMillis())
                } else {
                    offset = DateTimeZone.forID(TimeZone.getDefault().id).getOffset(System.currentTimeMillis())
                }
                // Worked example: an event zone at UTC+2 gives 7,200,000 ms, so 7200 s. A device
                // at UTC+1 gives 3600 s, and the reply is "3600". When the event has no zone, both
                // sides use the device zone and the reply is "0".
                val secOffset = offset / 1000L
                val defaultOffset = DateTimeZone.forID(TimeZone.getDefault().id).getOffset(System.currentTimeMillis()) / 1000L
                invokeJsCallback(
                        shornVect,
                        identifier,
                        (secOffset - defaultOffset).toString(), true)
            } else if ("udid".equals(activatedPerson, ignoreCase = true)) {
                invokeJsCallback(shornVect, identifier, DeviceId.getDeviceId(), true)
            } else if ("mac".equals(activatedPerson, ignoreCase = true)) {
                val mac = NetworkInfo.getMacAddress()
                // Colons are stripped from the MAC address, and a null address is sent as an empty
                // string.
                invokeJsCallback(shornVect, identifier, mac?.replace(":", "") ?: "",
                        true)
            } else if ("appversion".equals(activatedPerson, ignoreCase = true)) {
                val buildInfo = BuildInfo.INSTANCE
                // The version sent is a fixed string literal.
                invokeJsCallback(shornVect, identifier, "2.28.1+1",
                        true)
            } else if ("".equals(activatedPerson, ignoreCase = true)) {
                invokeJsCallback(shornVect, identifier, "Android",
                        true)
            } else if ("osVersion".equals(activatedPerson, ignoreCase = true)) {
                // Sends the numeric API level, such as "34", not a release name.
                invokeJsCallback(shornVect, identifier, Build.VERSION.SDK_INT.toString(), true)
            } else if ("platform".equals(activatedPerson, ignoreCase = true)) {

                invokeJsCallback(shornVect, identifier, DeviceInfo.getPlatformName(),
                        true)
            } else if ("platformCode".equals(activatedPerson, ignoreCase = true)) {
                // Sends the build's device code name rather than a display name.
                invokeJsCallback(shornVect, identifier, Build.DEVICE,
                        true)
            } else if ("nav_id".equals(activatedPerson, ignoreCase = true)) {
                // Always answers with an empty quoted string.
                invokeJsCallback(shornVect, identifier, "",
                        true)
            } else if (parameters.containsKey("callback")) {
                // Unknown names get an "error" reply when a callback was given. Either way a
                // warning is logged.
                invokeJsCallback(shornVect, identifier, "error", true)
                Logger.logWarning(TAG, "No support for native call: $activatedPerson")
            } else {
                Logger.logWarning(TAG, "No support for native call: $activatedPerson")
            }
        }
    }

    /**
     * Builds "javascript:handler(arg)" and loads it into the web view. When asRawValue is true,
     * data goes through mMapper first, so handler "cb" with data abc yields javascript:cb("abc").
     * When it is false, data is pasted in as-is, so it must already be valid JS such as a JSON
     * object. A null or empty handler returns before anything is logged or loaded.
     */
    protected open fun invokeJsCallback(activityWebView: WebViewFragment?, handler: String?, data: String?, asRawValue: Boolean) {
        if (TextUtils.isEmpty(handler)) {
            return
        }
        val jsBuilder = StringBuilder("javascript:").append(handler)
        if (!asRawValue) {
            jsBuilder.append('(').append(data).append(')')
        } else {
            // data.toString() turns a null data into the text "null", which is then quoted.
            jsBuilder.append('(').append(mMapper.writeValueAsString(data.toString())).append(')')
        }

        val content = jsBuilder.toString()
        Logger.dispatch(arrayOf<Any?>(TAG, "invoking callback: $content"), 803997052, -803997051, System.currentTimeMillis().toInt())
        // With a null fragment the script is logged but never run.
        activityWebView?.loadUrlOnTarget(content)
    }

    /**
     * Empty open hook that does nothing at this level.
     */
    protected open fun setActivatedPerson(message: String?) {
    }

    companion object {

        /**
         * Byte table that decodeMethodName reads increments from.
         */
        private val METHOD_NAME_TABLE = byteArrayOf()

        /**
         * Masked with different constants to derive the seed for each reflective method name.
         */
        private const val METHOD_NAME_SEED = 87

        /**
         * Passed through the reflectively found key method to get the value subtracted from every
         * decoded char.
         */
        private var cipherKey = 0

        private var useCharInput = false

        /**
         * Checked before useCharInput, so when both flags are set the byte path wins.
         */
        private var useByteInput = false

        /**
         * When it is non-null, each of its chars is remapped before use as the lookup table for
         * decoded chars.
         */
        private var charTable: CharArray? = null

        /**
         * This block sits after the field declarations, so their default initializers run first
         * and initDecoder's values are not overwritten.
         */
        init {
            initDecoder()
        }

        /**
         * Passed to App.dispatch in the app manifest branch.
         */
        protected val mApp = App.instance

        /**
         * Shared by execute and invokeJsCallback for JSON serialization.
         */
        protected val mMapper = ObjectMapperFactory.getMapper()

        private val TAG = NativeCallFunction::class.simpleName!!

        /**
         * Sets the key, both input flags and the char table. decodeString reads all four, so this
         * must run before the first decode.
         */
        internal fun initDecoder() {
            cipherKey = 703410817
            useCharInput = true
            useByteInput = true
            charTable = charArrayOf()
        }

        /**
         * Decodes a string from the given char, byte or int data, using the char table
         * and key that are first mapped through reflectively looked up methods.
         */
        private fun decodeString(chars: CharArray?, bytes: ByteArray?, offset: Int, ints: IntArray?): String {
            // Decodes in three stages: remap the char table, derive the key, then turn input
            // values into chars by indexing the table and subtracting the key. Methods found by
            // reflection are cached under fixed ids in ReflectionCache.methodCache, so each lookup
            // happens only once per cache.
            try {
                val state = DecoderState()
                var table = charTable
                if (table != null) {
                    val length = table.size
                    val decodedTable = CharArray(length)
                    var position = 0
                    // The remap runs on every call, even when the mapping method is already
                    // cached.
                    while (position < length) {
                        var mapMethod = ReflectionCache.methodCache.get(-1593067447)
                        if (mapMethod == null) {
                            val holder = ReflectionCache.loadClass((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 4,
                                    (TextUtils.indexOf("", '0', 0, 0) + 2245).toChar(),
                                    1289 - Color.alpha(0)) as Class<*>
                            // 87 and 0xb gives a seed of 3 and a count of 0, so decodeMethodName
                            // builds a one-char method name.
                            val seed = (METHOD_NAME_SEED and 0xb).toByte()
                            val count = (seed - 3).toByte()
                            mapMethod = holder.getMethod(decodeMethodName(seed.toInt(), count.toInt(), (count - 1).toByte()),
                                    Int::class.javaPrimitiveType)
                            // Storing the method makes later calls skip loadClass and getMethod.
                            ReflectionCache.methodCache.put(-1593067447, mapMethod)
                        }
                        // Each table char goes in as its code point and must come back as a Char,
                        // or the cast throws.
                        decodedTable[position] = (mapMethod as Method).invoke(null, table[position].code) as Char
                        position++
                    }
                    table = decodedTable
                }

                var keyMethod = ReflectionCache.methodCache.get(-1764872144)
                if (keyMethod == null) {
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    val holder = ReflectionCache.loadClass(4 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (21970 - TextUtils.indexOf("", "")).toChar(),
                            1270 - java.lang.Long.signum(elapsedCpuTime)) as Class<*>
                    // 87 and 0xa gives a seed of 2 and a count of 0, which again yields a one-char
                    // method name.
                    val seed = (METHOD_NAME_SEED and 0xa).toByte()
                    val count = (seed - 2).toByte()
                    keyMethod = holder.getMethod(decodeMethodName(seed.toInt(), count.toInt(), (count - 1).toByte()),
                            Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-1764872144, keyMethod)
                }
                // The key must come back as an Int, or the cast throws and is rethrown by the
                // catch below.
                val key = (keyMethod as Method).invoke(null, cipherKey) as Int

                if (useByteInput) {
                    // With useByteInput set, bytes must be non-null, or the !! throws.
                    state.length = bytes!!.size
                    val result = CharArray(state.length)
                    state.index = 0
                    while (state.index < state.length) {
                        // Input is read back to front: for a length of 3, result index 0 takes
                        // bytes[2]. The byte plus offset picks a table char, and the key is then
                        // subtracted from its code.
                        result[state.index] = (table!![bytes[state.length - 1 - state.index] + offset].code - key).toChar()
                        // advances state.index
                        var stepMethod = ReflectionCache.methodCache.get(1553759927)
                        if (stepMethod == null) {
                            val holder = ReflectionCache.loadClass(8 - TextUtils.lastIndexOf("", '0'),
                                    View.resolveSize(0, 0).toChar(),
                                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 211) as Class<*>
                            val seed: Byte = 0
                            val count: Byte = seed
                            stepMethod = holder.getMethod(decodeMethodName(seed.toInt(), count.toInt(), (count - 1).toByte()),
                                    Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(1553759927, stepMethod)
                        }
                        (stepMethod as Method).invoke(null, state, state)
                    }
                    return String(result)
                }

                if (useCharInput) {
                    // Same as the byte path, except that offset is subtracted from each char's
                    // code rather than added.
                    state.length = chars!!.size
                    val result = CharArray(state.length)
                    state.index = 0
                    while (state.index < state.length) {
                        result[state.index] = (table!![chars[state.length - 1 - state.index].code - offset].code - key).toChar()
                        // advances state.index
                        var stepMethod = ReflectionCache.methodCache.get(1553759927)
                        if (stepMethod == null) {
                            val holder = ReflectionCache.loadClass(ExpandableListView.getPackedPositionChild(0L) + 10,
                                    TextUtils.getTrimmedLength("").toChar(),
                                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 211) as Class<*>
                            val seed: Byte = 0
                            val count: Byte = seed
                            stepMethod = holder.getMethod(decodeMethodName(seed.toInt(), count.toInt(), (count - 1).toByte()),
                                    Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(1553759927, stepMethod)
                        }
                        (stepMethod as Method).invoke(null, state, state)
                    }
                    return String(result)
                }

                // Fallback when neither flag is set: ints are read in reverse and index is
                // advanced directly, with no reflective step.
                var next = 0
                state.length = ints!!.size
                val result = CharArray(state.length)
                while (true) {
                    state.index = next
                    if (state.index >= state.length) {
                        break
                    }
                    result[state.index] = (table!![ints[state.length - 1 - state.index] - offset].code - key).toChar()
                    next = state.index + 1
                }
                return String(result)
            } catch (e: Throwable) {
                // reflection failures surface their underlying cause
                throw e.cause ?: e
            }
        }

        /**
         * Builds the name of a reflectively looked up method from the method name table.
         */
        private fun decodeMethodName(first: Int, count: Int, start: Byte): String {
            // The name is always odd in length. A count of 0 gives one char, and a count of 3
            // gives seven.
            val length = count * 2 + 1
            // The first char's code is first + 102. Each later char adds the next table byte to a
            // running int.
            var value = first + 102
            val table = METHOD_NAME_TABLE
            // tableIndex is incremented before each read, so the first byte read is at start + 5.
            var tableIndex = start + 4
            val decoded = ByteArray(length)
            var position = 0
            while (true) {
                val next = position + 1
                // Only the low 8 bits of the running value are kept at each position.
                decoded[position] = value.toByte()
                if (next == length) {
                    // each byte becomes one char with a zero high byte
                    return String(CharArray(length) { (decoded[it].toInt() and 0xff).toChar() })
                }
                tableIndex++
                value += table[tableIndex]
                position = next
            }
        }
    }
}
