/*
 * Shows a Compose-based menu inside a fragment and keeps its navigation document current. From
 * creation until destruction the fragment listens for a replication broadcast; each broadcast or
 * reload trigger pulls a raw document map from the session table, converts it with Jackson into
 * EnumNavDoc, passes it to the activity-scoped view model and then stores it as _navDoc.
 * onCreateView builds a ComposeView whose content is SpotManMenu, fed with the theme's nav config,
 * the view model and this fragment, which also defines list, progress and snackbar-color
 * composables. The companion holds a two-character block routine and a name builder that resolve
 * helper methods reflectively and cache them.
 */
package com.prirero.android.spotmanmenu

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SnackbarDefaults
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.fragment.app.activityViewModels
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.prirero.android.fragments.utils.NavFrg
import com.prirero.android.helpers.Themer
import com.prirero.android.models.navdoc.EnumNavDoc
import com.prirero.android.spotmanmenu.rows.Row
import com.prirero.android.utils.ObjectMapperFactory
import java.lang.reflect.Method
import common.AppLogger
import o.CipherCursor
import o.ReflectionCache
import o.SessionDataTable
import o.SpotManMenuViewModel
import org.joda.time.DateTime
import androidx.compose.ui.graphics.Color as ComposeColor

class SpotManMenuComposeFragment : NavFrg<EnumNavDoc>() {

    /**
     * Holds the previous and current avatar keys; each onCreateView shifts the current key into
     * first place.
     */
    private var cacheKeys: Pair<String, String> = "" to ""

    /**
     * Scoped to the activity, so the same view model instance outlives this fragment and is shared
     * with anything else in that activity that asks for it.
     */
    internal val viewModel: SpotManMenuViewModel by activityViewModels()

    /**
     * Registered in onCreate and unregistered in onDestroy, so it keeps reloading while the
     * fragment exists, even when its view has been destroyed.
     */
    private val navDocUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            reloadWithCurrentNavDoc()
        }
    }

    override fun onReloadTriggered() {
        super.onReloadTriggered()
        // super runs first, so any reload work in NavFrg happens before the document is re-read
        // here.
        reloadWithCurrentNavDoc()
    }

    private fun reloadWithCurrentNavDoc() {
        // The dispatch result is cast straight to a Map; anything else fails with
        // ClassCastException before the try block below can catch it.
        val navDocs = SessionDataTable.dispatch(
            arrayOf(SessionDataTable.provider.current()),
            1956949465,
            -1956949463,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion - 1256475214
        ) as Map<*, *>
        // A missing key or null value ends the reload silently, leaving the current _navDoc in
        // place.
        val rawNavDoc = navDocs[decrypt(View.combineMeasuredStates(0, 0) + 11, charArrayOf()).intern()] as Map<*, *>?
            ?: return
        try {
            val navDoc: EnumNavDoc = ObjectMapperFactory.getMapper()
                .convertValue(rawNavDoc, EnumNavDoc::class.java)
            // The view model receives the new document before _navDoc is assigned, so if this call
            // throws, the exception is logged below and the fragment keeps its old document.
            SpotManMenuViewModel.dispatch(
                arrayOf(viewModel, navDoc, true),
                -410585368,
                410585373,
                System.identityHashCode(viewModel)
            )
            _navDoc = navDoc
        } catch (e: Exception) {
            AppLogger.log("Exception mapping new navdoc")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        broadcastManager.registerReceiver(
            navDocUpdateReceiver,
            IntentFilter("event_data_replicated_and_calculated")
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        broadcastManager.unregisterReceiver(navDocUpdateReceiver)
    }

    override fun getViewName(): String = "app-menu"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Each new view moves the old second key to first and stamps a fresh key with the
            // current time, so across two view creations the pair holds the keys of both.
            cacheKeys = cacheKeys.copy(cacheKeys.second, "AVATAR_${DateTime.now()}")
            val configNav: JsonNode = getThemeHelper().theme.getNav(navDoc)
            // The profile row reads its navigation from the "profile_new_row_nav" node
            (configNav as ObjectNode).set<JsonNode>("profile_new_row_nav", configNav.get("profilerow_nav"))
            // Ties the composition's disposal to the view tree lifecycle, which for a fragment
            // follows its view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SpotManMenu(
                    configNav = configNav,
                    viewModel = viewModel,
                    contrastModeHelper = contrastModeHelper,
                    fragment = this@SpotManMenuComposeFragment
                )
            }
        }
    }

    @Composable
    fun CenteredProgressIndicator() {
        // Fills all available space so the spinner sits centred regardless of the parent's size,
        // tinted with the theme's primary colour.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = ComposeColor(Themer.getPrimaryColor()))
        }
    }

    @Composable
    fun SpotManList(rows: List<Row>, listState: LazyListState, orientation: Boolean, isVisible: Boolean) {
        // The list state is passed in rather than created here, so the caller keeps the scroll
        // position across recompositions.
        LazyColumn(
            modifier = Modifier.testTag("SpotMan Menu Content"),
            state = listState
        ) {
            // Every row receives the same orientation and visibility flags.
            items(rows) { row ->
                SpotManRow(
                    row = row,
                    orientation = orientation,
                    isVisible = isVisible
                )
            }
        }
    }

    @Composable
    fun SnackbarBackgroundColor(visuals: SnackbarVisuals): ComposeColor {
        // Matches only when the message equals the translated text exactly; every other message
        // gets the default snackbar colour.
        return if (visuals.message == getTrHelper().translate("sync.success")) {
            ComposeColor(Color.parseColor(""))
        } else {
            SnackbarDefaults.color
        }
    }

    companion object {
        /**
         * These four characters feed the two half-rounds of decrypt, one pair each; the KEY_MASK
         * xor is applied to the round keys each time they are used.
         */
        private const val firstRoundExtraKey = '\u9766'
        private const val secondRoundKey = '\u4a6c'
        private const val firstRoundKey = '\uc946'
        private const val secondRoundExtraKey = '\u9f6d'
        private const val KEY_MASK = -0x218DA9387708BDB5L
        private val methodNameBytes = byteArrayOf()

        // Decrypts an obfuscated string block by block; the round and cursor functions are
        // resolved reflectively and cached
        private fun decrypt(length: Int, encrypted: CharArray): String {
            // The cursor's position is the index of the current two-character block; the loop
            // relies on the reflective call at the end of each pass to move it forward, otherwise
            // it would never end.
            val cursor = CipherCursor()
            val decrypted = CharArray(encrypted.size)
            cursor.position = 0
            val block = CharArray(2)
            while (cursor.position < encrypted.size) {
                block[0] = encrypted[cursor.position]
                // Reads position + 1, so the input must have an even length or the last block
                // throws ArrayIndexOutOfBoundsException.
                block[1] = encrypted[cursor.position + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, e.g. 17721
                // after the first and -22782 after the second, ending at -589824 without
                // overflowing Int.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + (firstRoundKey.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    // First half-round: the new second character comes from the old second
                    // character combined with values derived from the first.
                    block[1] = try {
                        var method: Any? = ReflectionCache.methods.get(1492766994)
                        if (method == null) {
                            val roundClass = ReflectionCache.loadClass(
                                4 - TextUtils.indexOf("", "", 0, 0),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1013
                            ) as Class<*>
                            method = roundClass.getMethod(
                                decodeName(1, 0, 0),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(1492766994, method)
                        }
                        (method as Method).invoke(null, right.code, leftMix, leftShift, firstRoundExtraKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val mixed = block[1]
                    val rightMix = (mixed.code + sum) xor
                        ((mixed.code shl 4) + (secondRoundKey.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val rightShift = mixed.code ushr 5
                    // Second half-round: the new first character comes from the old first
                    // character combined with the second character just produced, so the two steps
                    // must run in this order.
                    block[0] = try {
                        // Both half-rounds share the same cache key, so whichever one resolves the
                        // method first supplies it to the other.
                        var method: Any? = ReflectionCache.methods.get(1492766994)
                        if (method == null) {
                            val defaultSize = View.getDefaultSize(0, 0) + 4
                            val maxVolume = AudioTrack.getMaxVolume()
                            val roundClass = ReflectionCache.loadClass(
                                defaultSize,
                                (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 1013
                            ) as Class<*>
                            method = roundClass.getMethod(
                                decodeName(1, 0, 0),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods.put(1492766994, method)
                        }
                        (method as Method).invoke(null, block[0].code, rightMix, rightShift, secondRoundExtraKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    sum -= 40503
                }
                // The block is written back only after all 16 rounds, at the same index it was
                // read from.
                decrypted[cursor.position] = block[0]
                decrypted[cursor.position + 1] = block[1]
                try {
                    var method: Any? = ReflectionCache.methods.get(1327807609)
                    if (method == null) {
                        val cursorClass = ReflectionCache.loadClass(
                            TextUtils.lastIndexOf("", '0', 0) + 5,
                            (TextUtils.indexOf("", '0', 0) + 61443).toChar(),
                            728 - KeyEvent.keyCodeFromString("")
                        ) as Class<*>
                        method = cursorClass.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(1327807609, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length characters are kept, so the result can be shorter than the
            // input.
            return String(decrypted, 0, length)
        }

        // Rebuilds a reflectively looked-up method name from the encoded byte table
        private fun decodeName(seed: Int, offset: Byte, lengthFactor: Byte): String {
            // Each output byte is the running value; after the first byte, each later one adds the
            // next entry of the table, starting at index 4 - offset * 4.
            var value = seed * 55 + 67
            val source = methodNameBytes
            var index = 3 - offset * 4
            val scaled = lengthFactor * 4
            // The array has 1 - 4 * lengthFactor bytes, so lengthFactor 0 gives one byte and a
            // positive lengthFactor gives a negative size and NegativeArraySizeException.
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = -1
            while (true) {
                position++
                index++
                bytes[position] = value.toByte()
                // With lengthFactor 0, last is 0, so the method returns right after the first
                // write and never reads the table.
                if (position == last) {
                    // Each byte is masked to 0..255 before becoming a char, so negative byte
                    // values do not map to negative-looking characters.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += source[index]
            }
        }
    }
}
