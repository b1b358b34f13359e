/*
 * Drives the welcome step of activation. On start it hides the button, shows progress and loads
 * activation info, and the load and legal callbacks later bring the button back, enabled or
 * disabled. Once the info is loaded, setUpView fills the title, footer, open-source and
 * universal-app labels from it. The continue click then routes to reloading, public activation, a
 * page list or the single page. A companion object decides whether to show the scan icon by
 * reading a boolean preference whose key decode rebuilds at run time, using methods looked up by
 * reflection and cached by int key.
 */
package o

import android.content.ActivityNotFoundException
import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.preference.PreferenceManager
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.prirero.android.models.ActivationInfo
import java.lang.reflect.Method
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData
import common.AppHolder
import shared.ActivationPagePresenter

class WelcomePresenter
constructor(
    view: WelcomeContract.View
) : ActivationPagePresenter(view), WelcomeContract.Presenter {

    companion object {
        /**
         * Checked first by decode. When set, the byte array argument is the source and the char
         * and int arguments are never read.
         */
        private var useByteSource = false
        private var decodeKey = 0
        /**
         * Indexed by each source element, shifted by the offset. decode maps a copy of it through
         * a reflective method before use, leaving this field unchanged.
         */
        private var decodeTable: CharArray? = null
        /**
         * Checked only when useByteSource is false. It selects the char array source before decode
         * falls back to the int array.
         */
        private var useCharSource = false
        /**
         * Source for decodeName, read from position start*2+4 onward.
         */
        private val nameBytes = byteArrayOf()

        init {
            // Runs when the companion is first used, so the flags, key and table are set before
            // isScanIconEnabled can call decode.
            initDecoder()
        }

        @JvmStatic
        fun isScanIconEnabled(): Boolean {
            val preferences = PreferenceManager.getDefaultSharedPreferences(AppHolder.getContext())
            // Only the byte array and offset are supplied. The null char and int arguments are
            // dereferenced with !! only if their branch is reached.
            val key = decode(null, byteArrayOf(), 127 - KeyEvent.getDeadChar(0, 0), null)
            // A missing key yields false, so the scan icon stays hidden until this preference is
            // written.
            return preferences.getBoolean(key.intern(), false)
        }

        @JvmStatic
        internal fun initDecoder() {
            // Passed through a reflectively resolved one-int method in decode to get the value
            // subtracted from every table character.
            decodeKey = 703410780
            useCharSource = true
            useByteSource = true
            decodeTable = charArrayOf()
        }

        // Rebuilds a string from the encoded table, reading the source selected by the flags back to front.
        private fun decode(chars: CharArray?, bytes: ByteArray?, offset: Int, ints: IntArray?): String {
            // Holds the length and index shared with the reflective step helper, which receives
            // this same object as both arguments.
            val state = DecodeState()
            var table = decodeTable
            if (table != null) {
                // A fresh array is filled so that decodeTable keeps its contents between calls.
                val mapped = CharArray(table.size)
                for (index in table.indices) {
                    val ch = table[index]
                    mapped[index] = try {
                        // Resolved methods are stored under a fixed int key, so the class load and
                        // getMethod lookup happen only on the first call.
                        var method = ReflectionCache.methods[-1593067447]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                AndroidCharacter.getMirror('0').code - 44,
                                ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 2244).toChar(),
                                TextUtils.getOffsetAfter("", 0) + 1289
                            ) as Class<*>
                            method = type.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType)
                            ReflectionCache.methods[-1593067447] = method
                        }
                        (method as Method).invoke(null, ch.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps the callee's exception in one whose cause is the
                        // original, so rethrowing the cause surfaces that original. With no cause,
                        // the exception itself is rethrown.
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }

            // Computed once per decode call and subtracted from every output character.
            val key = try {
                var method = ReflectionCache.methods[-1764872144]
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        4 - Color.argb(0, 0, 0, 0),
                        (21970 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                        TextUtils.getCapsMode("", 0, 0) + 1269
                    ) as Class<*>
                    method = type.getMethod(decodeName(1, 0, 0), Int::class.javaPrimitiveType)
                    ReflectionCache.methods[-1764872144] = method
                }
                (method as Method).invoke(null, decodeKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Sources are tried in the order bytes, chars, ints. The first set flag wins, and the
            // other arrays are never read.
            if (useByteSource) {
                state.length = bytes!!.size
                val result = CharArray(state.length)
                state.index = 0
                // Nothing in this loop body increments state.index itself. The loop ends only
                // because the helper invoked below moves it forward.
                while (state.index < state.length) {
                    // Output position i reads source element length-1-i, so the result comes out
                    // reversed. For a three-element source, result[0] comes from element 2. Here
                    // the offset is added, while the char and int branches subtract it.
                    result[state.index] = (table!![bytes[state.length - 1 - state.index] + offset].code - key).toChar()
                    // Advances the position through the reflectively resolved helper.
                    try {
                        var method = ReflectionCache.methods[1553759927]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                9 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                (48 - AndroidCharacter.getMirror('0').code).toChar(),
                                211 - View.combineMeasuredStates(0, 0)
                            ) as Class<*>
                            // Takes two Object parameters, matching the two state arguments passed
                            // below.
                            method = type.getMethod(decodeName(3, 0, 0), Any::class.java, Any::class.java)
                            ReflectionCache.methods[1553759927] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(result)
            }

            if (useCharSource) {
                state.length = chars!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Same reversed read as the byte branch, but the offset is subtracted from the
                    // char code.
                    result[state.index] = (table!![chars[state.length - 1 - state.index].code - offset].code - key).toChar()
                    // Advances the position through the reflectively resolved helper.
                    try {
                        // loadClass receives differently computed arguments than in the byte
                        // branch, yet the result is cached under the same key. Whichever branch
                        // runs first therefore resolves the method for both.
                        var method = ReflectionCache.methods[1553759927]
                        if (method == null) {
                            val classIndex = TextUtils.getOffsetAfter("", 0) + 9
                            val classChar = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val type = ReflectionCache.loadClass(
                                classIndex,
                                classChar,
                                (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 210
                            ) as Class<*>
                            method = type.getMethod(decodeName(3, 0, 0), Any::class.java, Any::class.java)
                            ReflectionCache.methods[1553759927] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(result)
            }

            // Final fallback when neither flag is set. This loop advances itself through next
            // instead of calling the helper.
            var next = 0
            state.length = ints!!.size
            val result = CharArray(state.length)
            while (true) {
                state.index = next
                if (state.index >= state.length) {
                    break
                }
                // Reversed read with the offset subtracted, like the char branch.
                result[state.index] = (table!![ints[state.length - 1 - state.index] - offset].code - key).toChar()
                next = state.index + 1
            }
            return String(result)
        }

        // Builds the name of a reflectively resolved helper method.
        private fun decodeName(seed: Int, start: Byte, count: Short): String {
            val source = nameBytes
            // The result has count*3+1 characters. With count 0, the loop stores one value and
            // returns before any source byte is read.
            val last = count * 3
            // The first character code is 105 minus seed. Each following one is the previous value
            // minus the next source byte.
            var value = 105 - seed
            var position = start * 2 + 4
            val bytes = ByteArray(last + 1)
            var index = -1
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    // Masking with 0xff turns each signed byte into a char code from 0 to 255
                    // rather than a negative value.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value = -source[position] + value
                position++
            }
        }
    }

    // Kept with the WelcomeContract.View type so the welcome-specific view methods can be called.
    // The same object is also handed to the superclass.
    val view: WelcomeContract.View = view

    override fun start() {
        // The button stays hidden and progress shown until a load or legal callback restores them.
        view.hideButton()
        view.showProgressBar()
        loadActivationInfo()

        // The live data is filled asynchronously, so the scan icon toggles only once the
        // preference read finishes.
        createLoginLiveData().observe(view.getLifecycleOwner(), Observer<Boolean> { isEnabled ->
            if (isEnabled) {
                view.showScanIcon()
            } else {
                view.hideScanIcon()
            }
        })
    }

    override fun setUpView() {
        // Cleared before the labels are rebuilt. onActivationLoaded sets it back to true after
        // this returns.
        setStarted(false)
        setWelcomeLabels()
        updateUniversalAppMode()
        setFooterLabels()
        applyTheme()
    }

    private fun setWelcomeLabels() {
        view.displayTitleText(translate("activation.welcome_screen.welcome_title"))
        view.displayDescriptionText(translate("activation.welcome_screen.welcome_text"))
        view.displayButtonText(translate("activation.welcome_screen.welcome_button_title"))
    }

    override fun onActivationError() {
        view.hideProgressBar()
        view.showButton()
        view.enableButton()
    }

    // Handled like an activation error: the button returns enabled, so continue can retry the
    // load.
    override fun onLegalMissing() {
        view.hideProgressBar()
        view.showButton()
        view.enableButton()
    }

    override fun onActivationLoaded() {
        setUpView()
        setStarted(true)
        view.hideProgressBar()
        view.showButton()
        view.enableButton()
    }

    // A null message skips the toast. Unlike the other failure callbacks, the button is shown
    // disabled.
    override fun onLegalError(message: String?) {
        message?.let {
            view.showToastMessage(it)
        }

        view.hideProgressBar()
        view.showButton()
        view.disableButton()
    }

    override fun onContinueClicked() {
        // The checks run in order. An unloaded state reloads first, and public mode bypasses the
        // pages. Only then is the page count used, so exactly one page opens page 0 directly.
        when {
            !isLoaded() -> {
                view.hideButton()
                view.showProgressBar()
                loadActivationInfo()
            }
            isPublicAppMode() -> {
                view.hideButton()
                view.showProgressBar()
                startPublicAppActivation()
            }
            activationInfo().pages.size > 1 ->
                view.showActivationListPageFragment()
            else -> showActivationPage(activationInfo().pages[0].type, 0)
        }
    }

    private fun setFooterLabels() {
        // Either footer may be null, in which case the safe call passes a null title to translate.
        view.setLeftFooterLabel(translate(activationInfo().leftFooter?.title))
        view.setRightFooterLabel(translate(activationInfo().rightFooter?.title))
        updateFossLabel()
    }

    private fun updateFossLabel() {
        if (activationInfo().showFoss) {
            view.showFossLibraryLabel()
            view.setCenterFooterLabel(translate("foss.landing_button"))
        } else {
            view.hideFossLibraryLabel()
        }
    }

    private fun updateUniversalAppMode() {
        // `or` evaluates both sides, so UniversalAppConfig.isEnabled is called even when the info
        // already enables the mode.
        if (activationInfo().universalAppMode or UniversalAppConfig.isEnabled()) {
            setUniversalAppMode(true)
            view.showUniversalAppImage()
            view.showUniversalAppLabel()
            view.setUniversalAppLabel(translate("rebranding.rebranding_labels.rebrand_button"))
        } else {
            setUniversalAppMode(false)
            view.showDefaultAppImage()
            view.hideUniversalAppLabel()
        }
    }

    override fun onUniversalLoginClicked() {
        view.showActivationUniversalLoginFragment()
    }

    override fun onRightFooterClicked() {
        openFooter(activationInfo().rightFooter)
    }

    override fun onFossLabelClicked() {
        view.showOpenSourceDialog()
    }

    override fun onLeftFooterClicked() {
        openFooter(activationInfo().leftFooter)
    }

    override fun setButtonColors(primaryColor: Int, secondaryColor: Int) {
        super.setButtonColors(primaryColor, secondaryColor)

        // Runs after the superclass theming, so the button always ends enabled after a color
        // change.
        view.enableButton()
        view.themeUniversalAppImageBackgroundColor()
    }

    override fun onScanClicked() {
        view.showActivationWithScanFragment()
    }

    private fun createLoginLiveData(): LiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        // The preference read runs on the IO dispatcher, and only the value assignment returns to
        // the scope's own dispatcher.
        AppDeps.appScope.launch {
            result.setValue(withContext(Dispatchers.IO) { isScanIconEnabled() })
        }
        // Returned empty. Observers get their first value once the launched coroutine completes.
        return result
    }

    private fun openFooter(footer: ActivationInfo.Footer) {
        try {
            // Footer types other than Email and Url fall into the empty branch and do nothing.
            when (footer.type) {
                ActivationInfo.Footer.FooterType.Email -> {
                    view.createMailIntent(footer)
                }
                ActivationInfo.Footer.FooterType.Url -> {
                    view.createCustomTabsIntent(footer)
                }
                else -> {
                }
            }
        } catch (e: ActivityNotFoundException) {
            // When no app can handle the intent, the error is logged instead of escaping to the
            // caller.
            logError(e.message)
        }
    }

    private fun logError(message: String?) {
        AppLog.error(message)
    }
}
