/*
 * Builds the variable map that templates render against: a LinkedHashMap seeded with the caller's
 * values, process-wide shared values, event and device details, and named helper objects that
 * templates call to format times, compare values, escape text and look up translations.
 * Construction runs the init block, which creates every helper, before the constructor body calls
 * populate, which reads the current event, makes reflective calls on it and writes the keys. The
 * companion keeps sharedValues, filled through initEvent, bindValues and putPair. Each new
 * instance copies that map once, so those calls must come first for their values to appear. Every
 * read through get refreshes the timestamps and orientation before returning.
 */
package com.prirero.android.utils

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.fasterxml.jackson.databind.ObjectMapper
import com.prirero.android.R
import com.prirero.android.domain.data.model.PrireRoEvent
import java.io.Serializable
import java.io.StringWriter
import java.io.Writer
import java.lang.reflect.Method
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Collections
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.json.JSONObject
import app.Injection as AppComponents
import support.ReflectionRegistry as ClassLookup
import common.CompiledTemplate
import common.ErrorReporter as CrashReporter
import shared.LocaleUtils
import common.Logger
import common.MainApplication
import common.NetworkInfo
import common.TemplateEngine
import common.TemplateRenderer
import shared.TimeZoneSettings
import o.DeviceIdProvider
import o.Translator

/**
 * A map of template variables that also stores its own helpers, so a template reaches them by key.
 * The "prirero" key points back to this map, which matches the #prirero.<name> form used in the
 * helpers' log messages.
 */
open class RenderValues : LinkedHashMap<String, Any?>, Serializable {

    @Transient private lateinit var emptyKeyHelper:TemplateEngine.Helper
    @Transient private lateinit var dayStartHelper:TemplateEngine.Helper
    @Transient private lateinit var dateFmtHelper:TemplateEngine.Helper
    @Transient private lateinit var emptyHelper:TemplateEngine.Helper
    @Transient private lateinit var equalsToHelper:TemplateEngine.Helper
    @Transient private lateinit var evalHelper:TemplateEngine.Helper
    @Transient private lateinit var greaterThanHelper:TemplateEngine.Helper
    @Transient private lateinit var greaterThanOrEqualHelper:TemplateEngine.Helper
    @Transient private lateinit var jsonBooleanHelper:TemplateEngine.Helper
    @Transient private lateinit var jsonEscapeHelper:TemplateEngine.Helper
    @Transient private lateinit var jsonUnescapeHelper:TemplateEngine.Helper
    @Transient private lateinit var lessThanHelper:TemplateEngine.Helper
    @Transient private lateinit var lessThanOrEqualHelper:TemplateEngine.Helper
    @Transient private lateinit var monthDayYearHelper:TemplateEngine.Helper
    @Transient private lateinit var notEmptyHelper:TemplateEngine.Helper
    @Transient private lateinit var shortTimeHelper:TemplateEngine.Helper
    @Transient private lateinit var toDeviceTsHelper:TemplateEngine.Helper
    @Transient private lateinit var toEventTsHelper:TemplateEngine.Helper
    @Transient private lateinit var traceInlineHelper:TemplateEngine.Helper
    @Transient private lateinit var traceDataHelper:TemplateEngine.Helper
    @Transient private lateinit var traceStaticHelper:TemplateEngine.Helper
    @Transient private lateinit var urlEscapeHelper:TemplateEngine.Helper
    @Transient private lateinit var urlUnescapeHelper:TemplateEngine.Helper
    @Transient private lateinit var weekdayDayMonthHelper:TemplateEngine.Helper
    @Transient private lateinit var dayMonthTimeHelper:TemplateEngine.Helper
    @Transient private lateinit var doNotRenderHelper:TemplateEngine.Helper
    @Transient private lateinit var removeLastCharHelper:TemplateEngine.Helper
    @Transient private lateinit var toJsonHelper:TemplateEngine.Helper

    /**
     * Creates a map holding only what populate adds. If no event is active, the map stays empty.
     */
    constructor(): super() {
        this.populate()
    }

    /**
     * Caller values go in first, so any key that populate also writes (for example "online" or
     * "appeid") ends up with the populate value. A null map is skipped.
     */
    constructor(values:Map<String, Any?>?) : super() {
        values?.let {
            this.putAll(values)
        }

        this.populate()
    }

    /**
     * Fills the map from the active event. Without an event, nothing is added and a message goes
     * to the crash reporter, so templates then find no helpers or node URLs.
     */
    private fun populate() {
        // the active event is a lateinit property and may not be set yet
        val event: PrireRoEvent? = try {
            AppComponents.eventSession().currentEvent
        } catch (e: UninitializedPropertyAccessException) {
            null
        }

        // All later steps need the event, so every key below is written only on this branch.
        if (event != null) {

            // Only ORIENTATION_PORTRAIT counts as portrait. Any other value, including an
            // undefined orientation, gives "landscape".
            val isPortrait = appContext.applicationContext.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

            // Whole seconds since the epoch; for example, 1700000123456 ms becomes 1700000123.
            val TS = System.currentTimeMillis() / 1000
            val deviceOrientation: String = if (isPortrait) "portrait" else "landscape"
            val appEID = event.eid
            val loadedLanguage = LocaleUtils.getLanguage()
            val nodeUrl = event.nodeUrl
            val nodeApiUrl = event.nodeApiUrl

            // event helpers are resolved reflectively by name
            try {
                // The Method is cached in methodCache under a fixed key, so the class lookup and
                // getMethod run only on the first call in the process. The call's return value is
                // not kept.
                var method: Any? = ClassLookup.methodCache[-1897206298]
                if (method == null) {
                    method = (ClassLookup.loadClass(32 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            (Color.argb(0, 0, 0, 0) + 17088).toChar(), 1531 - TextUtils.getCapsMode("", 0, 0)) as Class<*>)
                            .getMethod("removeAppearanceStreamGenerator", PrireRoEvent::class.java)
                    ClassLookup.methodCache.put(-1897206298, method)
                }
                (method as Method).invoke(null, event)
            } catch (e: Throwable) {
                // Reflection wraps the target's exception in InvocationTargetException. Rethrowing
                // the cause lets the real exception escape. Nothing in populate catches it, so the
                // constructor fails.
                throw e.cause ?: e
            }

            // Plain concatenation: with nodeUrl "N" and eid 7 this gives "N/dbnode-ev-7". The next
            // line gives "N/dbnode-evinq-7".
            val nodeDbEv = StringBuilder().append(event.nodeUrl).append("/dbnode-ev-").append(event.eid).toString()
            val nodeDbEvInq = StringBuilder().append(event.nodeUrl).append("/dbnode-evinq-").append(event.eid).toString()

            var nodeApiEvURL: Any? = null
            var nodeDbEvInqUrl: Any? = null
            try {
                var method: Any? = ClassLookup.methodCache[2055210740]
                if (method == null) {
                    val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    method = (ClassLookup.loadClass(32 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            ((ViewConfiguration.getLongPressTimeout() shr 16) + 17088).toChar(),
                            (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 1531) as Class<*>)
                            .getMethod("toViewConnectivity", PrireRoEvent::class.java)
                    ClassLookup.methodCache.put(2055210740, method)
                }
                // The result is stored under "nodeapievurl". It is kept as Any? because the
                // reflective call is untyped.
                nodeApiEvURL = (method as Method).invoke(null, event)

                var method1: Any? = ClassLookup.methodCache[604767442]
                if (method1 == null) {
                    method1 = (ClassLookup.loadClass(KeyEvent.getDeadChar(0, 0) + 32,
                            (17087 - TextUtils.indexOf("", '0')).toChar(),
                            1531 - (android.os.Process.myTid() shr 22)) as Class<*>)
                            .getMethod("effectTypeIsVoIP", PrireRoEvent::class.java)
                    ClassLookup.methodCache.put(604767442, method1)
                }
                // Stored under "nodedbevinq"; the cached Method follows the same cache-then-invoke
                // pattern as above.
                nodeDbEvInqUrl = (method1 as Method).invoke(null, event)

                var method2: Any? = ClassLookup.methodCache[-478702259]
                if (method2 == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    method2 = (ClassLookup.loadClass(33 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            (17088 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                            1531 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)) as Class<*>)
                            .getMethod("findIgnoreUnknownProperties", PrireRoEvent::class.java)
                    ClassLookup.methodCache.put(-478702259, method2)
                }
                (method2 as Method).invoke(null, event)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // A null or empty language becomes an empty string, so "systemlang" never holds null.
            val sourceLang = if (TextUtils.isEmpty(loadedLanguage)) "" else loadedLanguage

            // Shared values are copied first so the keys written below override any shared entry
            // with the same name. Later changes to sharedValues do not reach this instance.
            this.putAll(sharedValues)
            this["online"] = NetworkInfo.isOnline()
            this["appeid"] = appEID
            this["app_build_date"] = MainApplication.getBuildDate()
            this["app_branch"] = MainApplication.getBranch()
            // The result is cast to a nullable Map. A value of another type would throw
            // ClassCastException out of populate.
            this["app_manifest"] = MainApplication.dispatch(arrayOf<Any?>(appContext), -1534135215, 1534135218,
                    (Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context)
                            .applicationContext.packageName.length - 717960224) as Map<*, *>?
            this["app_theme"] = MainApplication.dispatch(arrayOf<Any?>(appContext), 1068949339, -1068949333,
                    (Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context)
                            .applicationContext.resources.getString(R.string.pspdf__page_overlay).substring(2, 4).length + 953979461) as String?
            this["app_version"] = "2.28.1+1"
            // This is the value at construction time. get rewrites it with the read time on every
            // lookup.
            this["currenttimestamp"] = TS.toString()
            this["daymonthtime"] = dayMonthTimeHelper
            this["daystartts"] = dayStartHelper
            this["datefmt"] = dateFmtHelper
            this["device_id"] = DeviceIdProvider.getDeviceId()
            this["deviceorientation"] = deviceOrientation
            this["devicetype"] = "iphone"
            this["donotrender"] = doNotRenderHelper
            this[""] = appEID
            this["empty"] = emptyHelper
            this["equals_to"] = equalsToHelper
            this["eval"] = evalHelper
            // Reads "default_db" from sharedValues, which initEvent fills. If initEvent has not
            // run yet, this is null.
            this["event_db"] = sharedValues["default_db"]
            this["greater_than"] = greaterThanHelper
            this["greater_than_or_equal_to"] = greaterThanOrEqualHelper
            this["isandroid"] = true
            this["isios"] = false
            this["isipad"] = false
            this["isiphone"] = false
            this["isipod"] = false
            this["isphone"] = true
            this["ispod"] = true
            this["issod"] = false
            // The only device-type flag computed at runtime; the flags above it are fixed
            // literals.
            this["istablet"] = MainApplication.isTablet()
            this["jsonboolean"] = jsonBooleanHelper
            this["jsonescape"] = jsonEscapeHelper
            this["jsonunescape"] = jsonUnescapeHelper
            this["less_than"] = lessThanHelper
            this["less_than_or_equal_to"] = lessThanOrEqualHelper
            this["monthdayyear"] = monthDayYearHelper
            this["nodeapievurl"] = nodeApiEvURL
            this["nodeapiurl"] = nodeApiUrl
            // Several node-related keys share the same nodeUrl value. Only "remote_main_db_url"
            // and "remote_main_incoming_db_url" carry the built per-event paths.
            this["nodedbev"] = nodeUrl
            this["nodedbevinq"] = nodeDbEvInqUrl
            this["nodedbevurl"] = nodeUrl
            this["nodehandlerurl"] = nodeUrl
            this["nodeurl"] = nodeUrl
            this["notempty"] = notEmptyHelper
            this["remote_db_url"] = nodeUrl
            this["remote_main_db_url"] = nodeDbEv
            this["remote_main_incoming_db_url"] = nodeDbEvInq
            this["remote_node_host"] = nodeUrl
            this["removelastcharacter"] = removeLastCharHelper
            this["shorttime"] = shortTimeHelper
            // Screen size and aspect type are read from the application context once, at
            // construction.
            this["screen_size"] = appContext.getScreenSize()
            this["screen_aspect_type"] = appContext.getScreenAspectType()
            this["systemlang"] = sourceLang
            this["todevicets"] = toDeviceTsHelper
            this["toeventts"] = toEventTsHelper
            this["tojson"] = toJsonHelper
            this[""] = emptyKeyHelper
            this["trdata"] = traceDataHelper
            this["trinline"] = traceInlineHelper
            this["trstatic"] = traceStaticHelper
            this["urlunescape"] = urlUnescapeHelper
            this["urlescape"] = urlEscapeHelper
            this["weekdaydaymonth"] = weekdayDayMonthHelper
            // A self-reference, so templates reach helpers and values through the "prirero"
            // prefix.
            this["prirero"] = this
        } else {
            CrashReporter.reportMessage("RenderValues is trying to initialize with a NULL active event!")
        }
    }

    /**
     * Every lookup rewrites the timestamp keys with the current second and re-reads orientation
     * before delegating. Reads therefore mutate the map, and "unixtime" only exists after the
     * first get. Calls such as containsKey or iteration do not trigger this refresh.
     */
    operator override fun get(key:String): Any? {
        this.put("currenttimestamp", (System.currentTimeMillis() / 1000).toString())
        this.put("", (System.currentTimeMillis() / 1000).toString())
        this["unixtime"] = (System.currentTimeMillis() / 1000).toString()

        // Orientation can change while the map lives, so it is recomputed here rather than
        // trusting the value from populate.
        if (appContext.applicationContext.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            this["deviceorientation"] = "portrait"
        } else {
            this["deviceorientation"] = "landscape"
        }

        return super.get(key)
    }

    init {
        // Renders the part to text and writes the Translator's translateKey result for that text.
        emptyKeyHelper = object : TemplateEngine.Helper() {

            override fun render(value:CompiledTemplate.Part, context:Any?, writer:Writer) {
                val out = StringWriter()
                value.writeTo(out)
                val key = out.toString()
                writer.write(decidedValue.translateKey(key))
            }
        }

        dayStartHelper = object : TemplateEngine.Helper() {

            // Takes Unix seconds and writes the seconds at local midnight of that day in the
            // device's default zone. In UTC, 1700000000 gives 1699920000. Input is parsed as Int,
            // so values past the Int range throw and are only logged, which leaves the output
            // empty.
            override fun render(value:CompiledTemplate.Part, context:Any?, writer:Writer) {
                try {
                    val out = StringWriter()
                    value.writeTo(out)
                    val timeInSecondsStr = out.toString()
                    var timeInSeconds = timeInSecondsStr.toInt()

                    // 1000L widens the product to Long before multiplying, so large second values
                    // do not overflow Int.
                    val dateTime = DateTime(timeInSeconds * 1000L, DateTimeZone.forID(TimeZone.getDefault().id))
                    val dayStartMillis = dateTime.withTimeAtStartOfDay().millis
                    timeInSeconds = (dayStartMillis / 1000).toInt()

                    writer.write(timeInSeconds.toString())
                } catch (e:Exception) {
                    Logger.warn(logTag, "daystartts failed: " + e.message)
                }

            }
        }

        dateFmtHelper = object : TemplateEngine.Helper() {

            // Input is "pattern,seconds". Splitting on commas and rejoining all middle parts lets
            // the Joda pattern contain commas: "dd, MMM yyyy,0" becomes the pattern "dd, MMM yyyy"
            // with 0 seconds.
            override fun render(value:CompiledTemplate.Part, context:Any?, writer:Writer) {
                try {
                    val out = StringWriter()
                    value.writeTo(out)
                    val innerS = out.toString()
                    val split = innerS.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                    var pattern2Use = split[0]
                    // the last part is the timestamp, everything before it is the pattern
                    val seconds = split[split.size - 1].toLong()
                    if (split.size > 2) {
                        for (i in 1..split.size - 2) {
                            pattern2Use += "," + split[i]
                        }
                    }
                    val date = Date(seconds * 1000)
                    // DateTime(Date) uses Joda's default zone, so the output follows the device
                    // zone. A bad pattern or timestamp is reported and nothing is written.
                    val formatted = DateTime(date)
                    writer.write(DateTimeFormat.forPattern(pattern2Use).print(formatted))
                } catch (e:Exception) {
                    CrashReporter.report(e)
                }

            }
        }

        emptyHelper = object : TemplateEngine.Helper() {
            // Input is "key->ifEmpty|ifNotEmpty", where the key is already rendered text. An empty
            // key, or one of "[]", "{}" and "null", selects the first branch. Any other key
            // selects the second, which is "" when no second branch is given. For example,
            // "[]->None|Some" writes "None".
            override fun render(value:CompiledTemplate.Part, any:Any?, writer:Writer) {
                try {
                    val out = StringWriter()
                    value.writeTo(out)
                    val str = out.toString()
                    // A missing "->" leaves a single part, so split[1] throws. The catch then logs
                    // and writes nothing.
                    val split = str.split("->".toRegex()).dropLastWhile { it.isEmpty() }
                    val key = split[0]
                    val values = split[1].split("\\|".toRegex()).dropLastWhile { it.isEmpty() }
                    val value1 = TemplateRenderer.render(values[0], this)
                    var value2 = if (values.size > 1) TemplateRenderer.render(values[1], this) else ""

                    val result = if (key != null && "" != key && "[]" != key && "{}" != key && "null" != key) value2 else value1

                    writer.write(result)
                } catch (e:Exception) {
                    Logger.warn(logTag, " :: #prirero.empty failed: unable to execute template from: " + value)
                }

            }
        }

        equalsToHelper = object : TemplateEngine.Helper() {
            // Input is "k0|k1|...->same|different". k0 is compared with each other key, ignoring
            // case; the first mismatch selects the second branch. "Yes|yes->1|0" writes "1". With
            // a single key there is nothing to compare, so the first branch is always written.
            override fun render(value:CompiledTemplate.Part, any:Any?, writer:Writer) {
                try {
                    val out = StringWriter()
                    value.writeTo(out)
                    val str = out.toString()
                    val split = str.split("->".toRegex()).dropLastWhile { it.isEmpty() }
                    // Unlike the other helpers, this split keeps trailing empty parts, so
                    // "a|->x|y" compares "a" against an empty key and writes "y".
                    val keys = split[0].split("\\|".toRegex())
                    val values = split[1].split("\\|".toRegex())
                    var value1 = TemplateRenderer.render(values[0], this)
                    var value2 = if (values.size > 1) TemplateRenderer.render(values[1], this) else ""

                    // value1 unless any key differs from the first one
                    for (i in 1..keys.size - 1) {
                        val k1 = TemplateRenderer.render(keys[0], this)
                        val k2 = TemplateRenderer.render(keys[i], this)

                        if (k1 != null && !k1.equals(k2, ignoreCase = true)) {
                            value1 = value2
                            break
                        }
                    }

                    writer.write(value1)
                } catch (e:Exception) {
                    Logger.warn(logTag, " :: #prirero.equals_to failed: unable to execute template from: " + value)
                }

            }
        }

        evalHelper = object : TemplateEngine.Helper() {
            // Renders the part's text again as a new template over a fresh RenderValues built from
            // the context map. That constructor runs populate again. A context that is not a map
            // throws ClassCastException, which is logged, and nothing is written.
            override fun render(value:CompiledTemplate.Part, any:Any?, writer:Writer) {
                try {
                    val out = StringWriter()
                    value.writeTo(out)
                    val str = out.toString()
                    @Suppress("UNCHECKED_CAST")
                    val result = TemplateRenderer.render(str, RenderValues(any as Map<String, Any?>?))

                    writer.write(result)
                } catch (e:Exception) {
                    Logger.error(logTag, " :: #prirero.eval failed: unable to execute template from: " + value, e)
                }

            }
        }

        greaterThanHelper = object : TemplateEngine.Helper() {
            // Input is "k0|k1|...->then|else". The first branch is written as soon as k0 > ki as
            // floats for some i, otherwise the second: "5|3->big|small" writes "big". A key that
            // is not a number is logged and skipped, so "x|3->a|b" writes "b".
            override fun render(value:CompiledTemplate.Part, any:Any?, writer:Writer) {
                try {
                    val out = StringWriter()
                    value.writeTo(out)
                    val str = out.toString()
                    val split = str.split("->".toRegex()).dropLastWhile { it.isEmpty() }
                    val keys = split[0].split("\\|".toRegex()).dropLastWhile { it.isEmpty() }
                    val values = split[1].split("\\|".toRegex()).dropLastWhile { it.isEmpty() }
                    var value1 = TemplateRenderer.render(values[0], this)
                    var value2 = if (values.size > 1) TemplateRenderer.render(values[1], this) else ""

                    // value1 as soon as the first key is greater than another key, else value2
                    var result = value2
                    for (i in 1..keys.size - 1) {
                        val k1 = TemplateRenderer.render(keys[0], this)
                        val k2 = TemplateRenderer.render(keys[i], this)

                        try {
                            if (k1.toFloat() > k2.toFloat()) {
                                result = value1
                                break
                            }
                        } catch (ne:NumberFormatException) {
                            Logger.warn(logTag, "Unable to parse number: " + ne.toString())
                        }

                    }

                    writer.write(result)
                } catch (e:Exception) {
                    Logger.warn(logTag, " :: #prirero.greater_than failed: unable to execute template from: " + value)
                }

            }
        }

        greaterThanOrEqualHelper = object : TemplateEngine.Helper() {
            // Same as greater_than but the test is k0 >= ki: "3|3->yes|no" writes "yes".
            override fun render(value:CompiledTemplate.Part, any:Any?, writer:Writer) {
                try {
                    val out = StringWriter()
                    value.writeTo(out)
                    val str = out.toString()
                    val split = str.split("->".toRegex()).dropLastWhile { it.isEmpty() }
                    val keys = split[0].split("\\|".toRegex()).dropLastWhile { it.isEmpty() }
                    val values = split[1].split("\\|".toRegex()).dropLastWhile { it.isEmpty() }
                    var value1 = TemplateRenderer.render(values[0], this)
                    var value2 = if (values.size > 1) TemplateRenderer.render(values[1], this) else ""

                    var result = value2
                    for (i in 1..keys.size - 1) {
                        val k1 = TemplateRenderer.render(keys[0], this)
                        val k2 = TemplateRenderer.render(keys[i], this)

                        try {
                            if (k1.toFloat() >= k2.toFloat()) {
                                result = value1
                                break
                            }
                        } catch (ne:NumberFormatException) {
                            Logger.warn(logTag, "Unable to parse number: " + ne.toString())
                        }

                    }

                    writer.write(result)
                } catch (e:Exception) {
                    Logger.warn(logTag, " :: #prirero.greater_than_or_equal_to failed: unable to execute template from: " + value)
                }

            }
        }

        jsonBooleanHelper = object : TemplateEngine.Helper() {
            // "1" and "0" map directly. Any other text goes through parseBoolean, which is true
            // only for "true" in any letter case, so "yes" writes "false". Output is always "true"
            // or "false".
            override fun render(value:CompiledTemplate.Part, any:Any?, writer:Writer) {
                try {
                    val out = StringWriter()
                    value.writeTo(out)
                    val str = out.toString()
                    var bool = false

                    try {
                        bool = when (str) {
                            "0" -> false
                            "1" -> true
                            else -> java.lang.Boolean.parseBoolean(str)
                        }
                    } catch (e:Exception) {
                    }

                    writer.write(bool.toString())
                } catch (e:Exception) {
                    Logger.warn(logTag, "jsonboolean failed with " + value)
                }

            }
        }

        jsonEscapeHelper = object : TemplateEngine.Helper() {
            override fun render(value:CompiledTemplate.Part, any:Any?, writer:Writer) {
                try {
                    val out = StringWriter()
                    value.writeTo(out)
                    val str = out.toString()
                    // JSONObject.quote escapes the text and wraps it in double quotes; the
                    // substring drops those two quotes. For example, he said "hi" becomes he said
                    // \"hi\".
                    val quoted = JSONObject.quote(str)
                    writer.write(quoted.substring(1, quoted.length - 1))
                } catch (e:Exception) {
                    Logger.warn(logTag, "jsonescape failed with " + value)
                }

            }
        }

        jsonUnescapeHelper = object : TemplateEngine.Helper() {
            override fun render(value:CompiledTemplate.Part, any:Any?, writer:Writer) {
                try {
                    val out = StringWriter()
                    value.writeTo(out)
                    val str = out.toString()
                    // The escaped quote is replaced before the escaped backslash, so a \\ pair is
                    // collapsed only once and not reread as the start of another escape.
                    var accum = str.replace("\\\"", "\"")
                            .replace("\\\\", "\\")
                            .replace("\\/", "/")
                            .replace("", "")
                            .replace("", "")
                            .replace("", "")
                            .replace("", "")
                            .replace("", "")

                    if (accum.contains("")) {
                        accum = unescapeUnicode(accum)
                    }

                    writer.write(accum)
                } catch (e:Exception) {
                    // Any failure is reported to the crash reporter rather than logged, and
                    // nothing is written.
                    CrashReporter.report(e)
                }

            }
        }

        lessThanHelper = object : TemplateEngine.Helper() {
            // Input is "k0|k1|...->then|else". The first branch is written when k0 < ki as floats
            // for some i: "2|5->low|high" writes "low". Unparseable keys are logged and skipped.
            override fun render(value:CompiledTemplate.Part, any:Any?, writer:Writer) {
                try {
                    val out = StringWriter()
                    value.writeTo(out)
                    val str = out.toString()
                    val split = str.split("->".toRegex()).dropLastWhile { it.isEmpty() }
                    val keys = split[0].split("\\|".toRegex()).dropLastWhile { it.isEmpty() }
                    val values = split[1].split("\\|".toRegex()).dropLastWhile { it.isEmpty() }
                    var value1 = TemplateRenderer.render(values[0], this)
                    var value2 = if (values.size > 1) TemplateRenderer.render(values[1], this) else ""

                    var result = value2
                    for (i in 1..keys.size - 1) {
                        val k1 = TemplateRenderer.render(keys[0], this)
                        val k2 = TemplateRenderer.render(keys[i], this)

                        try {
                            if (k1.toFloat() < k2.toFloat()) {
                                result = value1
                                break
                            }
                        } catch (ne:NumberFormatException) {
                            Logger.warn(logTag, "Unable to parse number: " + ne.toString())
                        }

                    }

                    writer.write(result)
                } catch (e:Exception) {
                    Logger.warn(logTag, " :: #prirero.less_than failed: unable to execute template from: " + value)
                }

            }
        }

        lessThanOrEqualHelper = object : TemplateEngine.Helper() {
            // Same as less_than with <=: "5|5->yes|no" writes "yes".
            override fun render(value:CompiledTemplate.Part, any:Any?, writer:Writer) {
                try {
                    val out = StringWriter()
                    value.writeTo(out)
                    val str = out.toString()
                    val split = str.split("->".toRegex()).dropLastWhile { it.isEmpty() }
                    val keys = split[0].split("\\|".toRegex()).dropLastWhile { it.isEmpty() }
                    val values = split[1].split("\\|".toRegex()).dropLastWhile { it.isEmpty() }
                    var value1 = TemplateRenderer.render(values[0], this)
                    var value2 = if (values.size > 1) TemplateRenderer.render(values[1], this) else ""

                    var result = value2
                    for (i in 1..keys.size - 1) {
                        val k1 = TemplateRenderer.render(keys[0], this)
                        val k2 = TemplateRenderer.render(keys[i], this)

                        try {
                            if (k1.toFloat() <= k2.toFloat()) {
                                result = value1
                                break
                            }
                        } catch (ne:NumberFormatException) {
                            Logger.warn(logTag, "Unable to parse number: " + ne.toString())
                        }

                    }

                    writer.write(result)
                } catch (e:Exception) {
                    Logger.warn(logTag, " :: #prirero.less_than_or_equal_to failed: unable to execute template from: " + value)
                }

            }
        }

        monthDayYearHelper = object : TemplateEngine.Helper() {
            // Int seconds are formatted as "MMM dd, yyyy" in the device's default zone, with month
            // names from Joda's default locale. Parse failures are logged and nothing is written.
            override fun render(value:CompiledTemplate.Part, any:Any?, writer:Writer) {
                try {
                    val out = StringWriter()
                    value.writeTo(out)
                    val str = out.toString()
                    val seconds = str.toInt()

                    val date = DateTime(seconds * 1000L, DateTimeZone.forID(TimeZone.getDefault().id))
                    writer.write(DateTimeFormat.forPattern("MMM dd, yyyy").print(date))
                } catch (e:Exception) {
                    Logger.warn(logTag, "monthdayyear failed: " + e.message)
                }

            }
        }

        notEmptyHelper = object : TemplateEngine.Helper() {
            // The mirror of the empty helper: a key that is not empty and not "[]", "{}" or "null"
            // selects the first branch. "5->Has|None" writes "Has".
            override fun render(value:CompiledTemplate.Part, any:Any?, writer:Writer) {
                try {
                    val out = StringWriter()
                    value.writeTo(out)
                    val str = out.toString()
                    val split = str.split("->".toRegex()).dropLastWhile { it.isEmpty() }
                    val key = split[0]
                    val values = split[1].split("\\|".toRegex()).dropLastWhile { it.isEmpty() }
                    val captured1 = TemplateRenderer.render(values[0], this)
                    var captured2 = if (values.size > 1) TemplateRenderer.render(values[1], this) else ""

                    val result = if (key != null && "" != key && "[]" != key && "{}" != key && "null" != key) captured1 else captured2

                    writer.write(result)
                } catch (e:Exception) {
                    Logger.warn(logTag, " :: #prirero.notempty failed: unable to execute template from: " + value)
                }

            }
        }

        shortTimeHelper = object : TemplateEngine.Helper() {
            // Long seconds are formatted with Joda's locale short time style in the device zone.
            // There is no catch here, so bad input throws to the template engine.
            override fun render(value:CompiledTemplate.Part, any:Any?, writer:Writer) {
                val out = StringWriter()
                value.writeTo(out)
                val str = out.toString()
                val seconds = java.lang.Long.parseLong(str)
                val date = DateTime(seconds * 1000, DateTimeZone.forID(TimeZone.getDefault().id))
                writer.write(DateTimeFormat.shortTime().print(date))
            }
        }

        toDeviceTsHelper = object : TemplateEngine.Helper() {
            // Moves an instant from event time to device time when the event-zone setting is on.
            // The event offset is added and the device offset subtracted. With the event at
            // +3600000 ms and the device at UTC, 1000 seconds gives 4600.
            override fun render(value:CompiledTemplate.Part, any:Any?, writer:Writer) {
                val out = StringWriter()
                value.writeTo(out)
                val str = out.toString()
                var milis = TimeUnit.SECONDS.toMillis(java.lang.Long.parseLong(str))
                if (TimeZoneSettings.useEventTimeZone()) {
                    // reference timezone and convert to target tz from there
                    milis = milis + AppComponents.eventSession().currentEvent.timeZone!!.getOffset(milis)
                    // The device offset is looked up at the already shifted instant, so the result
                    // can differ by an hour near a daylight-saving change.
                    milis = milis - DateTimeZone.forID(TimeZone.getDefault().id).getOffset(milis).toLong()
                }

                writer.write(TimeUnit.MILLISECONDS.toSeconds(milis).toString())
            }
        }

        toEventTsHelper = object : TemplateEngine.Helper() {
            // The inverse of todevicets: it subtracts the event offset and adds the device offset,
            // so with the same zones 4600 goes back to 1000. Input is parsed as Int, so it is
            // limited to the Int range.
            override fun render(value:CompiledTemplate.Part, any:Any?, writer:Writer) {
                val out = StringWriter()
                value.writeTo(out)
                val str = out.toString()
                val seconds = Integer.parseInt(str)
                var milis = TimeUnit.SECONDS.toMillis(seconds.toLong())
                if (TimeZoneSettings.useEventTimeZone()) {
                    // reference timezone and convert to target tz from there
                    milis = milis - AppComponents.eventSession().currentEvent.timeZone!!.getOffset(milis)
                    milis = milis + DateTimeZone.forID(TimeZone.getDefault().id).getOffset(milis).toLong()
                }

                writer.write(TimeUnit.MILLISECONDS.toSeconds(milis).toString())
            }
        }

        traceInlineHelper = object : TemplateEngine.Helper() {
            // Looks the rendered text up as a key in the context. A missing translation
            // (IllegalStateException) writes an empty string.
            override fun render(value:CompiledTemplate.Part, any:Any?, writer:Writer) {
                val out = StringWriter()
                value.writeTo(out)
                val str = out.toString()
                var result = ""

                try {
                    result = lookup(str, any)
                } catch (ise:IllegalStateException) {
                }

                writer.write(result)
            }
        }

        traceDataHelper = object : TemplateEngine.Helper() {
            override fun render(value:CompiledTemplate.Part, any:Any?, writer:Writer) {
                // Uses the part's raw source with braces stripped as the lookup key, so
                // "{{title}}" looks up "title". When lookup throws IllegalStateException, the
                // rendered text is written instead.
                var jsonKey = value.getSource()

                if (jsonKey.contains("{") || jsonKey.contains("}")) {
                    jsonKey = jsonKey.replace("{", "").replace("}", "")
                }

                var result = ""

                try {
                    result = lookup(jsonKey, any)
                } catch (ise:IllegalStateException) {
                    val out = StringWriter()
                    value.writeTo(out)
                    val str = out.toString()
                    result = str
                }

                writer.write(result)
            }
        }

        traceStaticHelper = object : TemplateEngine.Helper() {
            override fun render(value:CompiledTemplate.Part, any:Any?, writer:Writer) {
                val out = StringWriter()
                value.writeTo(out)
                val str = out.toString()
                // The rendered text goes through the Translator's translateStatic, and its result
                // is written as is.
                writer.write(decidedValue.translateStatic(str))
            }
        }

        urlEscapeHelper = object : TemplateEngine.Helper() {
            override fun render(value:CompiledTemplate.Part, any:Any?, writer:Writer) {
                val sb = StringBuilder()
                try {
                    val out = StringWriter()
                    value.writeTo(out)
                    val str = out.toString()
                    // Form encoding: a space becomes "+" and reserved characters become %XX, so "a
                    // b&c" becomes "a+b%26c". On failure the buffer stays empty.
                    sb.append(URLEncoder.encode(str, "UTF-8"))
                } catch (e:Exception) {
                    Logger.warn(logTag, "urlescape failed: " + e.message)
                }

                writer.write(sb.toString())
            }
        }

        urlUnescapeHelper = object : TemplateEngine.Helper() {
            override fun render(value:CompiledTemplate.Part, any:Any?, writer:Writer) {
                val sb = StringBuilder()
                try {
                    val out = StringWriter()
                    value.writeTo(out)
                    val str = out.toString()
                    // The reverse of urlescape: "a+b%26c" becomes "a b&c". A malformed % sequence
                    // throws, which is logged, and the output is empty.
                    sb.append(URLDecoder.decode(str, "UTF-8"))
                } catch (e:Exception) {
                    Logger.warn(logTag, "urlescape failed: " + e.message)
                }

                writer.write(sb.toString())
            }
        }

        weekdayDayMonthHelper = object : TemplateEngine.Helper() {
            override fun render(value:CompiledTemplate.Part, any:Any?, writer:Writer) {
                try {
                    val out = StringWriter()
                    value.writeTo(out)
                    val str = out.toString()
                    // Int seconds, device default zone; the formatted text is written, and any
                    // failure is only logged.
                    val seconds = str.toInt()
                    val date = DateTime(seconds * 1000L, DateTimeZone.forID(TimeZone.getDefault().id))
                    val output = DateTimeFormat.forPattern("").print(date)
                    writer.write(output)
                } catch (e:Exception) {
                    Logger.warn(logTag, "weekdaydaymonth failed: " + e.message)
                }

            }
        }

        dayMonthTimeHelper = object : TemplateEngine.Helper() {
            override fun render(value:CompiledTemplate.Part, any:Any?, writer:Writer) {
                val out = StringWriter()
                value.writeTo(out)
                val str = out.toString() // we get unix time in seconds
                val seconds = java.lang.Long.parseLong(str)

                val date = DateTime(seconds * 1000, DateTimeZone.forID(TimeZone.getDefault().id))
                // stylePattern is computed once when the class loads, so a locale change after
                // that does not affect this output. Parse errors are not caught.
                val output = DateTimeFormat.forPattern(stylePattern).print(date)
                writer.write(output)
            }
        }

        doNotRenderHelper = object : TemplateEngine.Helper() {
            override fun render(value:CompiledTemplate.Part, any:Any?, writer:Writer) {
                // Writes the part's source text unrendered, so template markup inside it appears
                // literally in the output.
                writer.write(value.getSource())
            }
        }

        removeLastCharHelper = object : TemplateEngine.Helper() {
            override fun render(value:CompiledTemplate.Part, any:Any?, writer:Writer) {
                val out = StringWriter()
                value.writeTo(out)
                val str = out.toString()
                // Drops one character from the end: "a,b," becomes "a,b". Empty input writes an
                // empty string.
                writer.write(if (TextUtils.isEmpty(str)) "" else str.substring(0, str.length - 1))
            }
        }

        toJsonHelper = object : TemplateEngine.Helper() {
            // Walks the dotted path through nested maps starting at the context and writes the
            // final value as JSON. For the context {a:{b:[1,2]}}, "a.b" writes "[1,2]". A missing
            // value writes an empty string.
            override fun render(value:CompiledTemplate.Part, any:Any?, writer:Writer) {
                val mapper: ObjectMapper = ObjectMapperFactory.getObjectMapper()
                val out = StringWriter()
                value.writeTo(out)
                val str = out.toString()

                try {
                    val jsonKeys = str.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
                    var jsonKeyValue: Any? = null

                    // walks down nested maps along the dotted key
                    var currentMap = any
                    for (i in 0..jsonKeys.size - 1) {
                        val jsonKey = jsonKeys[i]
                        // Each segment is read from the most recent map reached; a segment whose
                        // value is not a map does not advance the walk.
                        if (currentMap is Map<*, *>) {
                            jsonKeyValue = currentMap[jsonKey]
                            if (jsonKeyValue is Map<*, *>) {
                                currentMap = jsonKeyValue
                            }
                        }
                    }

                    val json: String? = if (jsonKeyValue != null) mapper.writeValueAsString(jsonKeyValue) else ""

                    if (json != null) {
                        writer.write(json)
                    }
                } catch (e:Exception) {
                    // Serialization failures are logged with the path; nothing is written in that
                    // case.
                    Logger.warn(logTag, "tojson failed fetching " + str + " with error: " + e.message)
                }
            }
        }
    }

    companion object {
        /**
         * Tag shared by all helper log calls.
         */
        protected const val logTag = "RenderValues"

        private const val serialVersionUID = -274697925882625490L

        /**
         * Fetched once when the class loads, so every instance and helper uses the same
         * Translator.
         */
        protected val decidedValue: Translator = AppComponents.translator()
        /**
         * Built once from Joda's "SS" style pattern for the app locale at class load time. It is
         * used only by daymonthtime.
         */
        private val stylePattern: String = DateTimeFormat.patternForStyle("SS", LocaleUtils.getLocale()).replace("".toRegex(), "")

        @JvmField
        var sharedValues: MutableMap<String, Any?> = Collections.synchronizedMap(HashMap())
        /**
         * Captured when the class loads. populate and get read resources and screen details
         * through it.
         */
        private var appContext = MainApplication.instance
        /**
         * bindValues puts this map into the replacements only when it is not empty.
         */
        private var pendingValues: MutableMap<String, Any?> = HashMap()

        // first + second == 1 stores a shared value, any other sum checks that a value is present
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, noise: Int): Any? {
            // The sum test does not depend on noise, so callers can pass any value there.
            // initEvent passes 27772370 and -27772369, which sum to 1 and store a shared value.
            // lookup passes -1508904174 and 1508904174, which sum to 0 and so run the null check.
            val notFirst = first.inv()
            val notSecond = second.inv()
            return if (first * -947 + second * 949 + ((notSecond or noise).inv() or notFirst) * -948 +
                    (noise.inv() or (notFirst or notSecond)).inv() * -948 + (first or notSecond) * 948 != 1)
                requireNonNullValue(args) else putSharedValue(args)
        }

        @JvmStatic
        fun initEvent(activeEvent: PrireRoEvent) {
            dispatch(arrayOf<Any?>("ip_address", NetworkInfo.getIpAddress()), 27772370, -27772369, System.currentTimeMillis().toInt())
            dispatch(arrayOf<Any?>("cloudinstanceurl", activeEvent.nodeUrl), 27772370, -27772369, System.currentTimeMillis().toInt())
            dispatch(arrayOf<Any?>("default_db", activeEvent.remoteDbName), 27772370, -27772369, System.currentTimeMillis().toInt())
            dispatch(arrayOf<Any?>("couchbase_url", activeEvent.nodeUrl), 27772370, -27772369, System.currentTimeMillis().toInt())
            dispatch(arrayOf<Any?>("", activeEvent.eventSettings), 27772370, -27772369, System.currentTimeMillis().toInt())
        }

        @JvmStatic
        fun bindValues(replacements:MutableMap<String, Any?>) {
            try {
                if (pendingValues.size > 0) {
                    replacements[""] = pendingValues
                }

                dispatch(arrayOf<Any?>("activatedperson", replacements), 27772370, -27772369, System.currentTimeMillis().toInt())
                dispatch(arrayOf<Any?>("actpax", replacements), 27772370, -27772369, System.currentTimeMillis().toInt())
                dispatch(arrayOf<Any?>("pid", replacements.getOrDefault("", "")), 27772370, -27772369, System.currentTimeMillis().toInt())
                dispatch(arrayOf<Any?>("activatedperson", replacements), 27772370, -27772369, System.currentTimeMillis().toInt())
                dispatch(arrayOf<Any?>("actpax", replacements), 27772370, -27772369, System.currentTimeMillis().toInt())
            } catch (e:Exception) {
                CrashReporter.report(e)
            }

        }

        /**
         * args[0] must be a String key; any other type throws ClassCastException. A later call
         * with the same key replaces the value.
         */
        private fun putSharedValue(args: Array<Any?>): Any? {
            sharedValues[args[0] as String] = args[1]
            return null
        }

        @Throws(IllegalStateException::class)
        private fun lookup(key:String?, any:Any?): String {
            val result: String
            if (any is String) {
                result = any
            } else {
                if (any is Map<*, *>) {
                    if (key == null) {
                        return ""
                    }

                    var found: Any?
                    if (key.contains(".")) {
                        val parts = key.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
                        // The walk starts from a copy of the context, so the caller's map is only
                        // read.
                        found = HashMap<Any?, Any?>(any)
                        for (eachKey in parts) {
                            if (found == null) {
                                break
                            }

                            found = (found as Map<*, *>)[eachKey]
                        }
                    } else {
                        found = any[key]
                    }

                    // throws when the translation value is missing
                    dispatch(arrayOf(found), -1508904174, 1508904174, System.currentTimeMillis().toInt())
                    if (found is Map<*, *>) {
                        @Suppress("UNCHECKED_CAST")
                        val translated = decidedValue.translateMap(found as Map<String, Any?>, false)
                        if (translated != null) {
                            return translated
                        }
                    } else if (found is String) {
                        return found
                    }
                }
                result = ""
            }

            return result
        }

        /**
         * Throws IllegalStateException when the value is null. trinline and trdata catch exactly
         * this type to choose their fallback output.
         */
        private fun requireNonNullValue(args: Array<Any?>): Any? {
            if (args[0] == null) {
                throw IllegalStateException("Translation hash misses required key")
            }
            return null
        }

        /**
         * For each match, group 1 is parsed as hexadecimal and the resulting character replaces
         * every occurrence of the matched text. The loop then continues scanning the original
         * input.
         */
        private fun unescapeUnicode(stringToUnescape:String): String {
            var stringToUnescape = stringToUnescape
            val handler = Pattern.compile("").matcher(stringToUnescape)

            while (handler.find()) {
                stringToUnescape = stringToUnescape.replace(Regex("\\" + handler.group(0)), Integer.parseInt(handler.group(1), 16).toChar().toString())
            }

            return stringToUnescape
        }

        /**
         * Same null check as lookup's: it throws IllegalStateException when the value is null.
         */
        private fun checkValue(value: Any?) {
            dispatch(arrayOf(value), -1508904174, 1508904174, System.currentTimeMillis().toInt())
        }

        @JvmStatic
        fun putPair(key: String, value: Any?) {
            dispatch(arrayOf<Any?>(key, value), 27772370, -27772369, System.currentTimeMillis().toInt())
        }
    }
}
