/*
 * Turns a navigation request held in this function's parameter map into a screen change on a
 * fragment's navigation controller. execute reads a nav id, sends offline_home straight to the
 * offline home screen, tags crash reports with the id, and for two ids computed at run time first
 * unwinds the back stack past the home fragment. It then merges a registry entry for that id with
 * the parameters and passes the result to loadNavDocument. loadNavDocument converts the map into a
 * NavDoc and, based on its directions type, opens a paginated list, a live session activity, a PDF
 * loader or the generic nav-doc destination. The companion helpers build strings at run time by
 * passing characters through reflected methods that ReflectionCache looks up once and keeps.
 */
package com.prirero.android.functions

import android.content.Context
import android.media.AudioTrack
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prirero.android.R
import com.prirero.android.fragments.paginatedlist.PaginatedListNavFrg
import com.prirero.android.models.navdoc.DocumentNavDoc
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.models.navdoc.WebViewNavDoc
import com.prirero.android.pdf.loading.LoadPdfFragment
import com.prirero.android.utils.ObjectMapperFactory
import app.AppNavigation as AppDirections
import o.DecodeState
import common.Logger as ErrorReporter
import o.VirtualSessionActivity as LiveStreamIntents
import androidx.navigation.NavDirections
import common.NavDocRegistry
import o.ReflectionCache
import o.ModalBottomSheetValue as PrireRoUri
import java.lang.reflect.Method
import java.util.HashMap

/**
 * Relies on the base class for parameters, mUri, addTopFragment and setUri; it is open, so
 * subclasses may override any of the non-final steps.
 */
open class OpenNavFunction : UIPrireRoFunction() {

    override fun execute(fragment: Fragment) {
        val registry = NavDocRegistry.instance
        var params = parameters
        // If nav_id is missing or empty, the value under the empty key is tried next; if that is
        // empty too, the raw parameters must describe the NavDoc by themselves.
        var navId = params["nav_id"] as String?

        if (TextUtils.isEmpty(navId)) {
            navId = params[""] as String?
        }

        // The registry result is a map from nav id to a parameter map. Because the cast is
        // unchecked, a result of the wrong shape only fails later, when an entry is read at the
        // lookup below.
        var levels: Map<String, Map<String, Any>> = NavDocRegistry.dispatch(
            arrayOf<Any?>(registry),
            1956949465,
            -1956949463,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion - 1256475214
        ) as Map<String, Map<String, Any>>
        // This check comes before the crash key is set and before any merging, so offline_home is
        // never recorded and never turned into a NavDoc.
        if (navId != null && navId == "offline_home") {
            NavHostFragment.findNavController(fragment).navigate(
                AppDirections.OfflineHome(),
                AppDirections.offlineHomeTransition()
            )
            return
        }
        navId?.let {
            // Only a non-null id is recorded; every later request overwrites the same NavDoc key,
            // so a crash report shows the most recent request.
            FirebaseCrashlytics.getInstance().setCustomKey("NavDoc", it)
        }
        if (TextUtils.isEmpty(navId)) {
            loadNavDocument(fragment, params)
        } else {
            // decryptString returns its string through the single slot of this array, not as a
            // return value. Either of the two computed ids triggers the back-stack unwinding.
            val decodedId = arrayOfNulls<Any>(1)
            decryptString(byteArrayOf(0, 1, 1, 1, 1, 1, 0, 0, 0), intArrayOf(), false, decodedId)
            var matchesDecodedId = (decodedId[0] as String).intern() == navId
            if (!matchesDecodedId) {
                val otherDecodedId = arrayOfNulls<Any>(1)
                decryptString(byteArrayOf(1, 1, 1, 1, 1, 1, 0, 0), intArrayOf(), false, otherDecodedId)
                matchesDecodedId = (otherDecodedId[0] as String).intern() == navId
            }
            if (matchesDecodedId) {
                val navController = NavHostFragment.findNavController(fragment)
                // The first pop removes everything above fragment_home and leaves home on top, so
                // the second pop removes home itself. If home is not on the stack, the first call
                // returns false and the stack is left as it was.
                if (navController.popBackStack(R.id.fragment_home, false, false)) {
                    navController.popBackStack()
                }
            }
            // Registry values go in first and the request parameters second, so parameters win on
            // shared keys. For example, registry {title=A} and params {title=B, nav_id=x} give
            // title=B.
            val entryIds = levels[navId]
            val paramsWithEntryId = HashMap<String, Any>()
            if (entryIds != null) {
                paramsWithEntryId.putAll(entryIds)
            }
            paramsWithEntryId.putAll(params)
            loadNavDocument(fragment, paramsWithEntryId)
        }
    }

    fun logError(reason: String, e: Throwable?) {
        // The reason and the exception are passed to the reporter in the opposite order from this
        // method's signature.
        ErrorReporter.exceptionWithMessage(e, reason)
    }

    fun loadNavDocument(fragment: Fragment, entryDetail: Map<String, Any>) {
        // Every key in the map has to fit NavDoc's mapping; a value that cannot be converted makes
        // convertValue throw, and the exception reaches the caller of execute.
        val navDoc = ObjectMapperFactory.mapper().convertValue(
            entryDetail,
            NavDoc::class.java
        )
        // Routing depends on raw ordinal positions, so reordering the directions enum changes
        // which branch runs.
        when (navDoc.getNavDirectionsType().ordinal) {
            // Ordinal 7 opens the paginated list only when a data source is present; otherwise it
            // uses the generic destination.
            7 -> if (navDoc.dataSource != null) {
                openPaginatedListFragment(fragment, navDoc)
            } else {
                addTopFragment(
                    fragment, getNavDirections(
                        navDoc, mUri.mBeforeStart
                    )
                )
            }
            // Ordinal 16 assumes the converted object is a WebViewNavDoc, or the cast throws. A
            // live stream id wins over a data source, and a data source wins over the generic
            // destination.
            16 -> if ((navDoc as WebViewNavDoc).liveStreamId != null) {
                openLiveSession(fragment, navDoc)
            } else if (navDoc.dataSource != null) {
                openPaginatedListFragment(fragment, navDoc)
            } else {
                addTopFragment(
                    fragment, getNavDirections(
                        navDoc, mUri.mBeforeStart
                    )
                )
            }
            // Ordinal 18 requires a DocumentNavDoc in the same way.
            18 -> showPdfFragment(fragment, navDoc as DocumentNavDoc)
            else -> addTopFragment(
                fragment, getNavDirections(
                    navDoc, mUri.mBeforeStart
                )
            )
        }
    }

    fun getNavDirections(navdoc: NavDoc, args: Boolean): NavDirections {
        // Always builds the ToNavDoc destination from the NavDoc, the current uri's mBeforeStart
        // flag and a true third argument.
        return AppDirections.ToNavDoc(
            navdoc,
            mUri.mBeforeStart,
            true
        )
    }

    fun showPdfFragment(fragment: Fragment, navdoc: DocumentNavDoc) {
        // The bundle is built once, and the anonymous directions object hands out that same
        // instance on every read of arguments.
        val args = LoadPdfFragment.newBundleWithNavDoc(navdoc)
        addTopFragment(
            fragment,
            object : NavDirections {
                override val actionId: Int
                    get() = R.id.fragment_pdf_loading

                override val arguments: Bundle
                    get() = args
            }
        )
    }

    fun setPrireRoUri(uri: PrireRoUri) {
        super.setUri(uri)
    }

    fun openLiveSession(fragment: Fragment, navDoc: WebViewNavDoc) {
        // requireActivity sits outside the try, so a detached fragment still throws; only a
        // failure to start the activity is reported and swallowed.
        val activity = fragment.requireActivity()
        try {
            activity.startActivity(LiveStreamIntents.createIntent(activity, navDoc))
        } catch (e: Exception) {
            ErrorReporter.exception(e)
        }
    }

    fun openPaginatedListFragment(fragment: Fragment, navDoc: NavDoc) {
        // Same pattern as the PDF case, using the to_fragment_paginated_list action instead of a
        // destination id.
        val args = PaginatedListNavFrg.bundleFromNavDoc(navDoc)
        addTopFragment(
            fragment,
            object : NavDirections {
                override val actionId: Int
                    get() = R.id.to_fragment_paginated_list

                override val arguments: Bundle
                    get() = args
            }
        )
    }

    companion object {
        /**
         * Character table that decryptString slices from; when non-null, each of its characters is
         * first mapped through a cached one-argument reflected method.
         */
        private val decodeChars: CharArray? = charArrayOf()
        private val encodedKeyBytes: ByteArray = byteArrayOf()

        // Decodes an obfuscated string and stores it in state[0]
        private fun decryptString(input: ByteArray?, indices: IntArray, flag: Boolean, state: Array<Any?>) {
            // Holds the loop position; the index moves forward only through the reflected call at
            // the end of each pass.
            val buffer = DecodeState()

            // indices layout: start offset, slice length, amount to subtract from each char,
            // rotation count.
            val offset = indices[0]
            val length = indices[1]
            val shiftAmount = indices[2]
            val flipCount = indices[3]

            var source: CharArray? = decodeChars
            if (source != null) {
                val mapped = CharArray(source.size)
                for (i in source.indices) {
                    mapped[i] = try {
                        // Reflected methods are cached under fixed integer keys, so the class and
                        // method lookup runs once per process. Invocation failures are unwrapped
                        // so the underlying cause is rethrown.
                        var method = ReflectionCache.methods.get(-2079733223)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                4 - ExpandableListView.getPackedPositionGroup(0L),
                                (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                                (ViewConfiguration.getTapTimeout() shr 16) + 1017
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            buildMethodName(0, 0, 0, name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-2079733223, method)
                        }
                        (method as Method).invoke(null, source[i].code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                source = mapped
            }

            var decoded = CharArray(length)
            // Takes characters offset until offset + length of the mapped table; the range must
            // lie inside the table or arraycopy throws.
            System.arraycopy(source, offset, decoded, 0, length)

            // Map each char through reflected helpers chosen by the input bytes
            if (input != null) {
                val mapped = CharArray(length)
                buffer.index = 0
                var previous = '\u0000'
                while (buffer.index < length) {
                    val position = buffer.index
                    val current = decoded[buffer.index]
                    // An input byte of 1 picks one two-argument helper, and any other value picks
                    // the other. Both receive the current char and the previously produced char,
                    // so each output depends on the one before it.
                    if (input[buffer.index].toInt() == 1) {
                        mapped[position] = try {
                            var method = ReflectionCache.methods.get(-430072000)
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                val cls = ReflectionCache.loadClass(
                                    4 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                    (2244 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                                    1289 - TextUtils.indexOf("", "", 0)
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                buildMethodName(3, 0, 0, name)
                                method = cls.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methods.put(-430072000, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        mapped[position] = try {
                            var method = ReflectionCache.methods.get(-1206966178)
                            if (method == null) {
                                val classIndex = TextUtils.indexOf("", "", 0) + 35
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                method = (ReflectionCache.loadClass(
                                    classIndex,
                                    (36117 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                                    TextUtils.lastIndexOf("", '0', 0) + 99
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-1206966178, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The chain uses the mapped output, not the original input character.
                    previous = mapped[buffer.index]
                    // Advances buffer.index
                    try {
                        // The loop ends only because this call moves buffer.index forward.
                        var method = ReflectionCache.methods.get(1928703999)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                TextUtils.indexOf("", "") + 4,
                                TextUtils.indexOf("", "").toChar(),
                                1281 - TextUtils.getOffsetBefore("", 0)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            buildMethodName(5, 0, 0, name)
                            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(1928703999, method)
                        }
                        (method as Method).invoke(null, buffer, buffer)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                decoded = mapped
            }

            // Rotate left by flipCount
            if (flipCount > 0) {
                val temp = CharArray(length)
                System.arraycopy(decoded, 0, temp, 0, length)
                // Example: with length 5, "abcde" and flipCount 2, splitIndex is 3. "ab" moves to
                // positions 3–4 and "cde" to 0–2, giving "cdeab". flipCount above length makes
                // splitIndex negative and arraycopy throws.
                val splitIndex = length - flipCount
                System.arraycopy(temp, 0, decoded, splitIndex, flipCount)
                System.arraycopy(temp, flipCount, decoded, 0, splitIndex)
            }

            // Reverse string
            if (flag) {
                val reversed = CharArray(length)
                for (i in 0 until length) {
                    reversed[i] = decoded[length - i - 1]
                }
                decoded = reversed
            }

            // Subtract shiftAmount from each char
            if (shiftAmount > 0) {
                for (i in 0 until length) {
                    // Uses the same value as shiftAmount. For example, 'd' (100) with a shift of 3
                    // becomes 'a' (97).
                    decoded[i] = (decoded[i].code - indices[2]).toChar()
                }
            }

            // Callers read this slot and cast it to String.
            state[0] = String(decoded)
        }

        // Builds the name of a reflected method from the key bytes
        private fun buildMethodName(callId: Short, classIdx: Int, methodIdx: Byte, out: Array<Any?>) {
            val key = encodedKeyBytes
            // The first byte is callId + 106. Each later byte subtracts the next key byte,
            // starting at key index 4 − classIdx·3, because keyIndex is incremented before it is
            // used.
            var decodedChar = callId + 106
            // The output has methodIdx·4 + 1 bytes. Every call shown passes methodIdx 0, so the
            // loop returns on its first pass and no key byte is read.
            val byteCount = methodIdx * 4
            var keyIndex = 3 - classIdx * 3
            val result = ByteArray(byteCount + 1)
            var i = 0
            if (key == null) {
                decodedChar += -keyIndex
            }
            while (true) {
                keyIndex++
                result[i] = decodedChar.toByte()
                if (i == byteCount) {
                    // ISO-8859-1 maps each byte to the character with the same code, so the name
                    // comes out byte for byte.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                i++
                decodedChar += -key[keyIndex]
            }
        }
    }
}
