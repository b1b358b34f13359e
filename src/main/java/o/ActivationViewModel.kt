/*
 * Drives device activation for an event and reports its progress as a stream of sync events. The
 * Factory reads arguments from a Bundle and builds the view model, whose init starts activation
 * unless told not to. startActivation checks the code, posts start and loading events, and hands
 * the work to ActivationManager with an error callback and a success callback. Success runs
 * follow-up device and content tasks and posts the loaded navigation document. Failure is either
 * recovered offline from the stored event or mapped to an error code by reportActivationError.
 * Results reach the UI through postEvent into one replaying shared flow, observed as LiveData via
 * syncEvents, while the companion holds helpers that read the navigation document and rebuild
 * strings and reflected method names from tables.
 */
package o

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel as findClassWithAnnotationsAndInitializers
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.EventRepository
import common.ClassResolver
import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.contentupdates.ContentUpdateManager
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.data.model.node.NodeInfo
import com.prirero.android.fragments.sync.data.ErrorSync
import com.prirero.android.fragments.sync.data.EventLoadingSync
import com.prirero.android.fragments.sync.data.LoadingCompleteSync
import com.prirero.android.fragments.sync.data.OfflineSync
import com.prirero.android.fragments.sync.data.StartActivationSync
import com.prirero.android.fragments.sync.data.SyncEvent
import com.prirero.android.models.DeviceStatus
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.tasks.BackEndTask
import com.prirero.android.utils.ObjectMapperFactory
import java.lang.reflect.Method
import java.net.SocketException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import o.SettingsSource as ActivationChannel

/**
 * Only the first three parameters and openFromLoginScreen have no default; the repository,
 * settings source and content update manager come from AppComponent unless passed in.
 * activationCode and secondaryCode are vars because startActivation can overwrite activationCode.
 */
class ActivationViewModel(
    private var activationCode: String?,
    private var secondaryCode: String?,
    private val pid: String?,
    private val paxLabel: String? = null,
    private val paxValue: String? = null,
    private val openFromLoginScreen: Boolean,
    private val loadOfflineData: Boolean? = null,
    private val fromDeeplink: Boolean = false,
    private val eventRepository: EventRepository = AppComponent.eventRepository(),
    private val activationChannel: ActivationChannel = AppComponent.activationChannel,
    private val contentUpdateManager: ContentUpdateManager = AppComponent.contentUpdateManager(),
    backgroundSuffixIdentification: Boolean = false
) :
    findClassWithAnnotationsAndInitializers() {

    /**
     * Holds one replayed event, so a collector that subscribes late, for example after the UI is
     * recreated, first receives the most recent event; older events are not replayed.
     */
    private val events = MutableSharedFlow<SyncEvent>(replay = 1)

    /**
     * Activation begins as soon as the view model is built unless backgroundSuffixIdentification
     * is true; the Factory never passes that flag, so models it creates always start.
     */
    init {
        if (!backgroundSuffixIdentification) {
            startActivation(activationCode, secondaryCode, pid)
        }
    }

    /**
     * True only when both pax fields are present; it picks error 1175 over 1100 when the code is
     * too short.
     */
    private fun hasRequiredFields(): Boolean {
        return paxValue != null && paxLabel != null
    }

    /**
     * The parameters shadow the fields of the same names; only activationCode is copied back to
     * its field, and the code check reads that field rather than the parameter.
     */
    private fun startActivation(
        activationCode: String?,
        secondaryCode: String?,
        pid: String?
    ) {
        this.activationCode = activationCode
        viewModelScope.launch {
            val accountsCount =
                eventRepository.countAccounts()
            // For example, a count of 2 gives true and 0 gives false; the flag travels with every
            // error event this flow posts.
            val loadUserFromPid = (accountsCount > 0)

            // An installed event's eid and pid need no code: the code check (which reports its error) runs without them
            if ((secondaryCode != null && pid != null) || isActivationCodeValid(this@ActivationViewModel.activationCode, loadUserFromPid)) {
                // Start and loading are posted before ActivationManager runs; when the check fails
                // nothing below runs, and the only event is the error that isActivationCodeValid
                // posted.
                postEvent(StartActivationSync())
                postEvent(EventLoadingSync())
                val activationManager = ActivationManager()
                // The outcome comes back through the onError and onActiveEvent callbacks rather
                // than a return value; triggeredByDeeplink is passed as false here whatever
                // fromDeeplink holds.
                activationManager.start(
                    secondaryCode = secondaryCode,
                    pid = pid,
                    activationCode = activationCode,
                    paxLabel = paxLabel,
                    paxValue = paxValue,
                    triggeredByDeeplink = false,
                    onError = { error, code ->
                        this@ActivationViewModel.viewModelScope.launch {
                            // Only unknown-host and socket failures try the offline path; every
                            // other error goes straight to failWith.
                            if (error is UnknownHostException ||
                                error is SocketException
                            ) {
                                // Without network, fall back to the locally stored event
                                if (eventRepository.loadEvent() != null) {
                                    val previousEventId =
                                        eventRepository.loadEvent()
                                    if (previousEventId != null) {
                                        // With a stored event, the device is switched to it and
                                        // its navigation document is offered offline if possible.
                                        handleEventOrFail(
                                            this@ActivationViewModel, previousEventId,
                                            error, code, loadUserFromPid
                                        )
                                    } else {
                                        failWith(
                                            this@ActivationViewModel, error, code,
                                            loadUserFromPid
                                        )
                                    }
                                } else {
                                    failWith(
                                        this@ActivationViewModel, error, code,
                                        loadUserFromPid
                                    )
                                }
                            } else {
                                failWith(this@ActivationViewModel, error, code, loadUserFromPid)
                            }
                        }
                    },
                    onActiveEvent = {
                        DeviceStatus.updateDeviceStatusDocument()
                        AppComponent.appScripts().executeOnLoadAppScripts()

                        AppComponent.downloadStatistics().send(null, true)
                        contentUpdateManager.start(true)

                        loadNavDoc()
                            ?.also { this@ActivationViewModel.completeLoading(it) }
                    }
                )
            }
        }
    }

    /**
     * Reactivates the stored event and posts OfflineSync with its navigation document, but only
     * when that document loads and the activation channel reports enabled; otherwise the original
     * network error is reported just as if no offline data existed.
     */
    private suspend fun handleEventOrFail(
        viewModel: ActivationViewModel,
        previousEventId: PrireRoEvent,
        error: Throwable,
        code: Int?,
        loadUserFromPid: Boolean
    ) {
        AppComponent.eventActivator().activate(previousEventId)
        val navDoc = loadNavDoc()
        if (navDoc != null && viewModel.activationChannel.isEnabled()) {
            viewModel.postEvent(OfflineSync(navDoc))
        } else {
            failWith(viewModel, error, code, loadUserFromPid)
        }
    }

    /**
     * Routes through the given view model so the error is mapped to an app code and posted as an
     * ErrorSync.
     */
    private fun failWith(
        viewModel: ActivationViewModel,
        error: Throwable,
        code: Int?,
        loadUserFromPid: Boolean
    ) {
        viewModel.reportActivationError(error, code, loadUserFromPid)
    }

    /**
     * Turns a failure into a BackEndException holding an app error code and a message key, posts
     * it as ErrorSync and returns it. The throwable's message is first parsed as service error
     * info, and an errorCode found there wins over the apiCode supplied by the caller.
     */
    private fun reportActivationError(
        throwable: Throwable,
        apiCode: Int?,
        loadUserFromPid: Boolean
    ): BackEndTask.BackEndException {
        // A null message is parsed as an empty string; any parse failure is logged and leaves
        // errorInfo null, so only apiCode and the default message keys remain.
        val errorInfo: NodeInfo.ServiceErrorInfo? = try {
            ObjectMapperFactory.getObjectMapper()
                .readValue(
                    throwable.message ?: "",
                    ServiceErrorInfoType()
                )
        } catch (e: Exception) {
            ShortLog.warn(e)
            null
        }

        // Example: a parsed errorCode of 2102 with apiCode 500 gives code 2102 and result 1153; an
        // unparsable message with apiCode 502 gives 1157 with instantiation.activation_assistance.
        val code = errorInfo?.errorCode ?: apiCode

        // Listed service codes in the 2100s and HTTP statuses map to fixed app codes; in every
        // branch a parsed errorMessage replaces the default message key.
        return when (code) {
            2100 -> BackEndTask.BackEndException(
                1152,
                errorInfo?.errorMessage ?: "instantiation.invalid_activation_code"
            )
            2101 -> BackEndTask.BackEndException(
                1150,
                errorInfo?.errorMessage ?: "instantiation.invalid_activation_code"
            )
            2104 -> BackEndTask.BackEndException(
                1171,
                errorInfo?.errorMessage ?: "instantiation.invalid_activation_code"
            )
            2102 -> BackEndTask.BackEndException(
                1153,
                errorInfo?.errorMessage ?: "instantiation.activation_assistance_noretry"
            )
            2103 -> BackEndTask.BackEndException(
                1151,
                errorInfo?.errorMessage ?: "instantiation.manifest_incompatibility"
            )
            // 2105 keeps its own value as the app code instead of mapping to a 1100s code.
            2105 -> BackEndTask.BackEndException(
                2105,
                errorInfo?.errorMessage ?: "instantiation.activation_wrong_information"
            )
            2111 -> BackEndTask.BackEndException(
                1176,
                errorInfo?.errorMessage ?: "instantiation.user_expired"
            )
            2106 -> BackEndTask.BackEndException(
                1177,
                errorInfo?.errorMessage ?: "instantiation.event_not_ready"
            )
            400 -> BackEndTask.BackEndException(
                1150,
                errorInfo?.errorMessage ?: "instantiation.invalid_activation_code"
            )
            401 -> BackEndTask.BackEndException(
                1152,
                errorInfo?.errorMessage ?: "instantiation.invalid_activation_code"
            )
            412, 405 -> BackEndTask.BackEndException(
                1151,
                errorInfo?.errorMessage ?: "instantiation.manifest_incompatibility"
            )
            500 -> BackEndTask.BackEndException(
                1158,
                errorInfo?.errorMessage ?: "instantiation.activation_assistance"
            )
            502 -> BackEndTask.BackEndException(
                1157,
                errorInfo?.errorMessage ?: "instantiation.activation_assistance"
            )
            504 -> BackEndTask.BackEndException(
                1156,
                errorInfo?.errorMessage ?: "instantiation.activation_assistance"
            )
            else -> {
                // Reached for unlisted or null codes. A parsed errorCode here is one outside the
                // table, such as 3000, and passes through unchanged; with nothing parsed, an
                // unlisted apiCode such as 404, or a null one, becomes 1154.
                val prireRoErrorCode = errorInfo?.errorCode

                if (prireRoErrorCode != null) {
                    BackEndTask.BackEndException(
                        prireRoErrorCode,
                        errorInfo?.errorMessage ?: "instantiation.activation_assistance"
                    )
                } else {
                    BackEndTask.BackEndException(
                        1154,
                        errorInfo?.errorMessage ?: "instantiation.activation_assistance"
                    )
                }
            }
        }.also {
            // Posting happens inside this method, so any caller reports to the UI even when it
            // ignores the returned exception.
            postEvent(ErrorSync(it.code, it.message, loadUserFromPid))
        }
    }

    /**
     * A concrete TypeReference subclass keeps the generic type ServiceErrorInfo available at
     * runtime for Jackson's readValue.
     */
    class ServiceErrorInfoType : TypeReference<NodeInfo.ServiceErrorInfo>()

    /**
     * Returns false and posts an error when the code is too short; a deeplink launch skips the
     * check entirely. Length counts characters and null counts as empty, so null or "1234" fails
     * while "12345" passes.
     */
    fun isActivationCodeValid(pid: String?, accountExists: Boolean): Boolean {
        if (fromDeeplink) {
            return true
        }
        if ((pid ?: "").length <= 4) {
            if (hasRequiredFields()) {
                reportError(
                    1175,
                    "instantiation.activation_wrong_information",
                    "",
                    accountExists
                )
            } else {
                reportError(
                    1100,
                    "instantiation.invalid_activation_code",
                    "",
                    accountExists
                )
            }
            return false
        }
        return true
    }

    /**
     * Emits from a new coroutine so non-suspending callers and callbacks can post; the work
     * belongs to viewModelScope and does not run once the model has been cleared.
     */
    fun postEvent(event: SyncEvent) {
        viewModelScope.launch {
            events.emit(event)
        }
    }

    /**
     * Each call wraps the same flow in a fresh LiveData that collects only while it has active
     * observers; through replay a new observer first gets the latest event.
     */
    fun syncEvents(): LiveData<SyncEvent> {
        return events.asLiveData()
    }

    /**
     * LoadingCompleteSync is the success result and carries the loaded navigation document.
     */
    fun completeLoading(offlineData: NavDoc) {
        postEvent(LoadingCompleteSync(offlineData))
    }

    /**
     * Posts the error event before logging details; loadUserFromPid travels with the event.
     */
    private fun reportError(
        code: Int,
        message: String,
        details: String,
        loadUserFromPid: Boolean
    ) {
        postEvent(ErrorSync(code, message, loadUserFromPid))
        logErrorDetails(details)
    }

    /**
     * Builds the view model from fragment arguments. The Bundle must be non-null when create runs
     * or the !! checks throw; missing strings become null and missing booleans become false.
     */
    class Factory(private val arguments: Bundle?) : ViewModelProvider.Factory {
        private val ACTIVATION_CODE_ARG = "activation_code_arg"
        private val SECONDARY_CODE_ARG = ""
        private val PID_ARG = "pid_arg"
        private val PAX_LABEL_ARG = "pax_field_label_arg"
        private val PAX_VALUE_ARG = "pax_field_value_arg"
        private val OPEN_FROM_LOGIN_SCREEN = "open_from_login_screen"
        private val LOAD_OFFLINE_DATA = "load_offline_data"
        private val FROM_DEEPLINK = "from_deeplink"

        /**
         * The cast is unchecked, so asking for a class that ActivationViewModel does not satisfy
         * fails with ClassCastException where the result is used, not here.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : findClassWithAnnotationsAndInitializers> create(modelClass: Class<T>): T {
            // Arguments are positional and line up with the first eight constructor parameters;
            // repository, channel, manager and backgroundSuffixIdentification keep their defaults.
            return ActivationViewModel(
                arguments!!.getString(ACTIVATION_CODE_ARG),
                arguments!!.getString(SECONDARY_CODE_ARG),
                arguments!!.getString(PID_ARG),
                arguments!!.getString(PAX_LABEL_ARG),
                arguments!!.getString(PAX_VALUE_ARG),
                arguments!!.getBoolean(OPEN_FROM_LOGIN_SCREEN),
                arguments!!.getBoolean(LOAD_OFFLINE_DATA),
                arguments!!.getBoolean(FROM_DEEPLINK)
            ) as T
        }
    }

    /**
     * Tables and flags read by decryptString and decodeName; useBytes is tested before useChars,
     * so while it is true the byte path is the one taken.
     */
    companion object {
        private val nameTable: ByteArray? = byteArrayOf()
        private val nameKey = 207
        private val shiftSeed = 703410884
        private var useChars = true
        private var useBytes = true
        private val charTable: CharArray? = charArrayOf()

        /**
         * Logs details as a warning; empty details log a warning with no text.
         */
        private fun logErrorDetails(details: String) {
            if (details.isEmpty()) {
                ShortLog.warn(null)
                return
            }
            ShortLog.warn(details, null)
        }

        // Reads the navigation document of the stored event, or null when it is missing
        private fun loadNavDoc(): NavDoc? {
            // Any failure in the lookup, whether in dispatch, reflection, a missing entry hitting
            // !!, a wrong cast or the Jackson conversion, is logged and becomes null, so callers
            // only need a null check.
            val navDoc: NavDoc
            try {
                // DocumentStore.dispatch receives the current DocumentStore entry and returns a
                // map of documents; the application context, whose targetSdkVersion feeds the last
                // argument, is reached by reflecting on ActivityThread.currentApplication.
                val documents = DocumentStore.dispatch(
                    arrayOf<Any?>(DocumentStore.instance.current()),
                    1956949465, -1956949463,
                    (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion - 1256475214
                ) as Map<*, *>
                // The map key is not a literal: decryptString writes it into key[0], and intern()
                // returns the canonical instance of that String.
                val key = arrayOfNulls<Any>(1)
                decryptString(null, byteArrayOf(), 127 - (ViewConfiguration.getFadingEdgeLength() shr 16), null, key)
                val document = documents[(key[0] as String).intern()]!! as Map<*, *>
                // Jackson's convertValue turns the untyped map into a NavDoc.
                navDoc = ObjectMapperFactory.getObjectMapper().convertValue(document, NavDoc::class.java)
            } catch (e: Exception) {
                ShortLog.warn(e)
                return null
            }
            return navDoc
        }

        // Decodes an obfuscated string and stores it in result[0]
        private fun decryptString(
            chars: CharArray?,
            bytes: ByteArray?,
            offset: Int,
            codes: IntArray?,
            result: Array<Any?>
        ) {
            // Holds the index and length of the output loops; in the byte and char paths the
            // cursor is handed to a reflected method, so both fields are set before each loop
            // starts.
            val cursor = DecryptCursor()
            // When charTable is set, each of its characters is first remapped through a reflected
            // static method taking an int, producing the working table; otherwise table stays
            // null.
            var table = charTable
            if (table != null) {
                val length = table.size
                val decoded = CharArray(length)
                for (index in 0 until length) {
                    val c = table[index]
                    val value = try {
                        val args = arrayOf<Any?>(c.code)
                        // Reflected methods are looked up once and kept in
                        // ClassResolver.methodCache under a fixed key; the class comes from
                        // ClassResolver.resolveClass and the method name from decodeName.
                        var method = ClassResolver.methodCache[-1593067447]
                        if (method == null) {
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            val cls = ClassResolver.resolveClass(
                                4 - Color.argb(0, 0, 0, 0),
                                (2243 - ImageFormat.getBitsPerPixel(0)).toChar(),
                                (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 1288
                            ) as Class<*>
                            val valueBase = 0.toByte()
                            val indexBase = valueBase
                            val name = arrayOfNulls<Any>(1)
                            decodeName(valueBase.toShort(), indexBase.toShort(), indexBase, name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ClassResolver.methodCache[-1593067447] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps failures of the called method in
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // exception, while other throwables are rethrown unchanged.
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                }
                table = decoded
            }
            // The shift subtracted from each output character comes from a further reflected
            // int-to-int call on shiftSeed, made on every call to this method.
            val shift = try {
                val args = arrayOf<Any?>(shiftSeed)
                var method = ClassResolver.methodCache[-1764872144]
                if (method == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val cls = ClassResolver.resolveClass(
                        View.getDefaultSize(0, 0) + 4,
                        (21970 - Color.alpha(0)).toChar(),
                        1270 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                    ) as Class<*>
                    val valueBase = (nameKey and 1).toByte()
                    val indexBase = (valueBase - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(valueBase.toShort(), indexBase.toShort(), indexBase, name)
                    method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ClassResolver.methodCache[-1764872144] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Exactly one input is decoded: bytes when useBytes is set, else chars when useChars
            // is set, else codes; the chosen input must be non-null or !! throws.
            if (useBytes) {
                cursor.length = bytes!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // Output is built in reverse, so for a 3-element input decoded[0] uses
                    // bytes[2] and decoded[2] uses bytes[0]. Each element plus offset indexes the
                    // table, and shift is subtracted from the character found there.
                    decoded[cursor.index] =
                        (table!![bytes[cursor.length - 1 - cursor.index] + offset].code - shift).toChar()
                    // This loop body changes cursor.index only through the reflected call, which
                    // receives the cursor as both arguments.
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = ClassResolver.methodCache[1553759927]
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val cls = ClassResolver.resolveClass(
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 9,
                                (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                                211 - TextUtils.getCapsMode("", 0, 0)
                            ) as Class<*>
                            val valueBase = (nameKey and 3).toByte()
                            val indexBase = (valueBase - 3).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(valueBase.toShort(), indexBase.toShort(), indexBase, name)
                            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ClassResolver.methodCache[1553759927] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result[0] = String(decoded)
                return
            }
            // Same reverse walk over chars, except that offset is subtracted from each char code
            // before indexing.
            if (useChars) {
                cursor.length = chars!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] =
                        (table!![chars[cursor.length - 1 - cursor.index].code - offset].code - shift).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        // Shares cache slot 1553759927 with the byte path, so whichever path
                        // resolves the method first supplies it to the other.
                        var method = ClassResolver.methodCache[1553759927]
                        if (method == null) {
                            val cpuTime = android.os.Process.getElapsedCpuTime()
                            val cls = ClassResolver.resolveClass(
                                (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 8,
                                Color.alpha(0).toChar(),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 211
                            ) as Class<*>
                            val valueBase = (nameKey and 3).toByte()
                            val indexBase = (valueBase - 3).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(valueBase.toShort(), indexBase.toShort(), indexBase, name)
                            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ClassResolver.methodCache[1553759927] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result[0] = String(decoded)
                return
            }
            // Fallback path over int codes; unlike the other two, this loop advances cursor.index
            // directly.
            cursor.length = codes!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                decoded[cursor.index] =
                    (table!![codes[cursor.length - 1 - cursor.index] - offset].code - shift).toChar()
                cursor.index++
            }
            result[0] = String(decoded)
        }

        // Decodes a reflected method name from the name table into out[0]
        private fun decodeName(valueBase: Short, indexBase: Short, halfLength: Byte, out: Array<Any?>) {
            // Each output byte is the running value, and after writing it the next table entry is
            // subtracted. Example: halfLength 2 gives length 5, so five bytes are written and four
            // table entries read, the first at index 4 - indexBase * 2.
            val length = halfLength * 2 + 1
            var value = 105 - valueBase
            val table = nameTable
            var index = 3 - indexBase * 2
            val decoded = ByteArray(length)
            var position = 0
            if (table == null) {
                value += -length
            }
            while (true) {
                index++
                val next = position + 1
                decoded[position] = value.toByte()
                if (next == length) {
                    // The String(byte[], hibyte) constructor with hibyte 0 turns each byte into
                    // one char in the range 0 to 255.
                    out[0] = java.lang.String(decoded, 0)
                    return
                }
                value += -table!![index]
                position = next
            }
        }
    }
}
