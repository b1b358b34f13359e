package com.prirero.android.homefeed

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.fragments.utils.NavFrg
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.models.navdoc.BlocksListNavDoc
import java.lang.reflect.Method
import org.joda.time.DateTime
import shared.BlocksListViewModel
import shared.ClassResolver
import shared.DecodeCursor
import shared.LocalNavConfig
import shared.LocalScreenConfig
import shared.ScreenConfigs

class HomeFeedComposeFragment : NavFrg<BlocksListNavDoc>() {

    private val viewModel: BlocksListViewModel by viewModels {
        BlocksListViewModel.Factory(this, arguments)
    }

    private var cacheKeys: Pair<String, String> = Pair("", "")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())

        val (_, oldAvatar) = cacheKeys
        cacheKeys = Pair(oldAvatar, "AVATAR_${DateTime.now()}")

        view.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )

        view.setContent {
            val nav: JsonNode = ThemeHelper.getInstance().currentTheme().getNav(navDoc)
            CompositionLocalProvider(
                LocalScreenConfig provides ScreenConfigs.standard(),
                LocalNavConfig provides nav,
            ) {
                HomeFeedContent(nav)
            }
        }

        return view
    }

    companion object {
        const val BANNER_MIN_HEIGHT = 45
        const val DEFAULT_BANNER_IMAGE_RATIO = 2.15f

        private lateinit var encryptedChars: CharArray
        private var charKey = 0L
        private val decodeBytes = byteArrayOf()
        private const val decodeBase = 90
        private var mixCounter = 0
        private var mixState = 1

        @JvmField
        internal var flowCounter = 0

        @JvmField
        internal var flowState = 1

        init {
            initDecoderTables()
            val next = flowCounter + 23
            flowState = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Rebuilds a string from the encrypted character table using helper methods resolved by reflection
        private fun decodeString(key: Char, length: Int, offset: Int, out: Array<Any?>) {
            val cursor = DecodeCursor()
            val values = LongArray(length)
            cursor.index = 0
            mixState = (mixCounter + 63) % 128
            try {
                while (cursor.index < length) {
                    mixState = (mixCounter + 53) % 128
                    val slot = cursor.index
                    val encoded = encryptedChars[offset + cursor.index]

                    var maskMethod = ClassResolver.methodCache.get(-2019452378)
                    if (maskMethod == null) {
                        val maskClass = ClassResolver.loadClass(
                            49 - TextUtils.indexOf("", "", 0, 0),
                            Drawable.resolveOpacity(0, 0).toChar(),
                            516 - TextUtils.indexOf("", ""),
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        val name = arrayOfNulls<Any>(1)
                        decodeName(b, b1, (b1 + 1).toByte(), name)
                        maskMethod = maskClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ClassResolver.methodCache.put(-2019452378, maskMethod)
                    }
                    val masked = (maskMethod as Method).invoke(null, encoded.code) as Long

                    var mixMethod = ClassResolver.methodCache.get(-516954033)
                    if (mixMethod == null) {
                        val mixClass = ClassResolver.loadClass(
                            TextUtils.indexOf("", "", 0, 0) + 18,
                            TextUtils.getTrimmedLength("").toChar(),
                            Color.green(0) + 678,
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        val name = arrayOfNulls<Any>(1)
                        decodeName(b, b1, b1, name)
                        mixMethod = mixClass.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                        ClassResolver.methodCache.put(-516954033, mixMethod)
                    }
                    values[slot] = (mixMethod as Method).invoke(
                        null,
                        masked,
                        cursor.index.toLong(),
                        charKey,
                        key.code,
                    ) as Long

                    var advanceMethod = ClassResolver.methodCache.get(-573402961)
                    if (advanceMethod == null) {
                        advanceMethod = (ClassResolver.loadClass(
                            32 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            (KeyEvent.getDeadChar(0, 0) + 43350).toChar(),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 156,
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ClassResolver.methodCache.put(-573402961, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                }

                val chars = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = values[cursor.index].toInt().toChar()

                    var advanceMethod = ClassResolver.methodCache.get(-573402961)
                    if (advanceMethod == null) {
                        advanceMethod = (ClassResolver.loadClass(
                            32 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            (TextUtils.getOffsetAfter("", 0) + 43350).toChar(),
                            ((Process.getThreadPriority(0) + 20) shr 6) + 156,
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ClassResolver.methodCache.put(-573402961, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                }
                out[0] = String(chars)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }
}
