package com.prirero.android.homefeed

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import coil.memory.MemoryCache
import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.R
import com.prirero.android.fragments.utils.NavFrg
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.actions.NavigationBarAction
import com.prirero.android.models.navdoc.BlocksListNavDoc
import com.prirero.android.utils.analytics.events.LiveStreamEvent
import java.lang.reflect.Method
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import o.AndroidLocals
import o.AppTopBar
import o.AvatarImageTransform
import o.Avatars
import o.BackgroundModifiers
import o.BackgroundShapes
import o.ButtonStyles
import o.Buttons
import o.ClickModifiers
import o.ComposableLambdas
import o.ContrastLocals
import o.ContrastPalette
import o.DerivedStates
import o.DpValues
import o.FeedImageLoader
import o.FeedItemScope
import o.FeedListScope
import o.FeedUiState
import o.FocusController
import o.HorizontalArrangements
import o.ImageLoadRequest
import o.ImageLoader
import o.ImagePainters
import o.ImageTransform
import o.LayoutAlignment
import o.ListCopies
import o.ModifierSteps
import o.MutatorMutexmutate2
import o.NativeHTTPAuthenticationInfo
import o.NodeApplier
import o.NodeMaterializers
import o.NodeUpdater
import o.OTC_VIDEO_FRAME_FORMAT_RGB24_get
import o.PaddingModifiers
import o.RememberedStates
import o.RoundedShapes
import o.RowItemScope
import o.RowItemScopeImpl
import o.RowPolicies
import o.ShadowColors
import o.ShadowModifiers
import o.SkippableNodeUpdater
import o.StateBuilders
import o.StateFactory
import o.StringsKt___StringsKtasIterableinlinedIterable1
import o.TextUnits
import o.Texts
import o.TrackedComposableLambda
import o.UiColor
import o.UiComposer
import o.UiLocals
import o.UiModifier
import o.UiNode
import o.WritableState
import o.`eagerInDefaultApp$1`
import o.ab
import o.accesshandleTouchRecords
import o.al
import o.b9
import o.bh
import o.bm
import o.bv
import o.c5
import o.collectInitialPrefetchPositions
import o.de_2
import o.eagerInDefaultApp
import o.ei
import o.em
import o.enterFormEditingMode
import o.getConfidence
import o.getInjectableValues
import o.getSecondsComponent_impl
import o.getTYPE_QUALIFIER_NICKNAME_FQNAME
import o.jp
import o.l0
import o.ll
import o.putArray
import o.q9
import o.qc
import o.registerCoreNotificationHandler
import o.y9
import o.yearDayTime
import org.joda.time.DateTime
import shared.ActionBlock
import shared.ActionBlockContent
import shared.BlocksListViewModel
import shared.ButtonBlock
import shared.ButtonBlockContent
import shared.ClassResolver
import shared.DecodeCursor
import shared.DividerBlock
import shared.HiddenBlock
import shared.HomeFeedBlock
import shared.HomeFeedComposeViewModel
import shared.InactiveBlock
import shared.LinkBlock
import shared.LinkBlockContent
import shared.LiveStreamBlock
import shared.LiveStreamBlockContent
import shared.LocalNavConfig
import shared.LocalScreenConfig
import shared.PlaceholderBlock
import shared.ScreenConfigs
import shared.SpacerBlock
import shared.VideoBlock
import shared.VideoBlockContent

// Lifecycle callbacks that forward start, stop and view destruction to the view model.
class HomeFeedComposeFragment : NavFrg<BlocksListNavDoc>() {
	@OptIn(ExperimentalMaterial3Api::class)
	@Composable
	private fun TopBar(
		holder: BlocksListStateHolder,
		loader: ImageLoader? = null,
		color: Color,
		onAction: () -> Unit,
	) {
		// This one flag chooses the title slot (search field or title text) and the button icon.
		// It is remembered across recompositions and starts closed.
		val showClear = remember { mutableStateOf(false) }
		val focusRequester = remember { FocusRequester() }
		TopAppBar(
			title = {
				if (holder.showSearch && showClear.value) {
					// Done cancels pending loads before running the caller's action.
					SearchField(
						modifier = Modifier.focusRequester(focusRequester),
						text = holder.query.value,
						onChange = { holder.query.value = it },
						onAction = {
							loader?.cancel()
							onAction.invoke()
						},
						color = color,
					)
				} else {
					Text(
						text = title,
						overflow = TextOverflow.Ellipsis,
						maxLines = 1
					)
				}
			},
			actions = {
				// Search button
				if (holder.showSearch) {
					SearchButton(showClear.value, { showClear.value = !showClear.value }, holder, loader)
				}
			}
		)

		// Focus the search field once it is shown
		LaunchedEffect(showClear.value) {
			if (showClear.value) {
				// LaunchedEffect runs after composition, so the field's focusRequester modifier is
				// already attached when focus is requested.
				focusRequester.requestFocus()
			}
		}
	}

	@Composable
	private fun SearchButton(
		showClear: Boolean,
		onClear: () -> Unit,
		holder: BlocksListStateHolder,
		loader: ImageLoader?,
	) {
		// Tap order: when the field is open and holds text, a tap only empties the query and
		// leaves the field open. A tap on an empty open field closes it. Only closing cancels the
		// loader; opening never does.
		IconButton(
			onClick = {
				if (showClear && holder.query.value.isNotEmpty()) {
					// Clear query
					viewModel.clearQuery()
					holder.query.value = ""
				} else {
					if (showClear) {
						loader?.cancel()
					}
					onClear()
				}
			}
		) {
			// The icon follows the open state, not the query, so Close shows even when the query
			// is empty.
			if (showClear) {
				Icon(
					imageVector = Icons.Filled.Close,
					contentDescription = "Close"
				)
			} else {
				Icon(
					imageVector = ImageVector.vectorResource(R.drawable.ic_search),
					contentDescription = "Search"
				)
			}
		}
	}

	@OptIn(ExperimentalMaterial3Api::class)
	@Composable
	private fun SearchField(
		modifier: Modifier,
		text: String,
		onChange: (String) -> Unit,
		onAction: (String) -> Unit,
		color: Color,
	) {
		// onDone passes text, the value from the latest composition of this field.
		OutlinedTextField(
			modifier = modifier.fillMaxWidth(),
			value = text,
			onValueChange = {
				onChange(it)
			},
			maxLines = 1,
			keyboardOptions = KeyboardOptions(
				imeAction = ImeAction.Done
			),
			keyboardActions = KeyboardActions(
				onDone = {
					onAction(text)
				}
			),
			textStyle = TextStyle(
				color = color,
				fontSize = 18.sp
			),
			colors = TextFieldDefaults.outlinedTextFieldColors(
				containerColor = Color.Transparent,
				unfocusedBorderColor = Color.Transparent,
				focusedBorderColor = Color.Transparent,
			),
		)
	}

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
    /**
     * Both counters are shared by every instance and rewritten on each read below, always as a sum
     * modulo 128, so they stay within 0..127 once non-negative.
     */
    /**
     * Every write shown here stores a value modulo 128, so both fields stay within 0..127.
     */
    companion object {
        const val BANNER_MIN_HEIGHT = 45
        const val DEFAULT_BANNER_IMAGE_RATIO = 2.15f

        private lateinit var encryptedChars: CharArray
        private var charKey = 0L
        private val decodeBytes = byteArrayOf()
        private const val decodeBase = 90
        private var mixCounter = 0
        private var mixState = 1

        // Control-flow counters updated throughout the class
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
        // Call counters shared by the lifecycle callbacks.
        @JvmField
        var callCounter = 0

        @JvmField
        var lastCallCounter = 0
        @JvmField
        var branchCounter = 0

        @JvmField
        var branchToken = 0

        /**
         * Throws when branchCounter + 45 is even, that is, when branchCounter is odd.
         */
        private fun collapsingToolbarLambda10(state: MutableState<Boolean>): Boolean {
            val step = branchCounter + 45
            branchToken = step % 128
            if (step % 2 == 0) {
                state.value
                throw NullPointerException()
            }
            return state.value
        }

        /**
         * Reads the state before the parity check, so Compose still records the read. Throws when
         * branchToken + 13 is odd: branchToken 4 gives 17 and throws, 5 gives 18 and returns.
         */
        private fun readSearchExpanded(state: MutableState<Boolean>): Boolean {
            val first = branchToken + 49
            branchCounter = first % 128
            val value = state.value
            val second = branchToken + 13
            branchCounter = second % 128
            if (second % 2 != 0) {
                throw NullPointerException()
            }
            return value
        }
        // Flow-guard counters shared with the other members of this class.
        @JvmField
        internal var guardCounter = 0

        @JvmField
        internal var guardToggle = 0
    }

    override fun onStart() {
        val zero = 2 % 2
        val next = callCounter + 69
        // The counters stay within 0..127; for example, callCounter 100 gives (100 + 69) % 128 =
        // 41.
        lastCallCounter = next % 128
        val parity = next % 2
        super.onStart()
        // Updates start only after the superclass has finished its own start.
        viewModel.startUpdates()
        val after = callCounter + 77
        lastCallCounter = after % 128
        val afterParity = after % 2
    }

    override fun onStop() {
        val zero = 2 % 2
        val next = lastCallCounter + 21
        callCounter = next % 128
        val parity = next % 2
        super.onStop()
        var currentActivity = activity
        if (currentActivity != null) {
            val checked = callCounter + 7
            lastCallCounter = checked % 128
            val checkedParity = checked % 2
            // Keep the view model running across configuration changes.
            if (currentActivity.isChangingConfigurations) {
                val changing = lastCallCounter + 109
                callCounter = changing % 128
                val changingParity = changing % 2
                // Clearing the reference makes the check below skip stopUpdates, so updates keep
                // running while the activity is recreated.
                currentActivity = null
            }
            if (currentActivity != null) {
                viewModel.stopUpdates()
            }
        }
    }

    override fun onDestroyView() {
        val zero = 2 % 2
        val next = callCounter + 113
        lastCallCounter = next % 128
        val parity = next % 2
        super.onDestroyView()
        // Runs on every view teardown, including configuration changes, so updates stop here even
        // when onStop kept them running.
        viewModel.stopUpdates()
        val after = lastCallCounter + 109
        callCounter = after % 128
        if (after % 2 != 0) {
            throw NullPointerException()
        }
    }

    fun HomeFeedContent(values: getInjectableValues, stateHolder: BlocksListStateHolder, isPhone: Boolean, ab1: ab, changed: Int) {
        val composer = ab1.BuiltInFictitiousFunctionClassFactory(939408806)
        val toolbarHeight = OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(56.0f)
        // offsetY is the 56 dp toolbar height converted with the same density local that the box
        // node reads later. At density 2.0 it would be 112.
        val offsetY = (composer.effectTypeIsVoIP(q9.findIgnoreUnknownProperties() as collectInitialPrefetchPositions) as y9)
            .BuiltInFictitiousFunctionClassFactory(toolbarHeight)

        // Remembered collapsing offset of the toolbar
        composer.native_onBookmarkMouseUpEvent(-492369756)
        var rememberedCenter = composer.SubSequence()
        // The slot value is compared with the composer's empty sentinel, so the state is created
        // only once per slot. It starts at 0f.
        if (rememberedCenter == ab.effectTypeIsVoIP.BuiltInFictitiousFunctionClassFactory()) {
            val counterStep = flowCounter + 65
            flowState = counterStep % 128
            rememberedCenter = bm.effectTypeIsVoIP(0.0f)
            composer.ProtoBufTypeBuilder(rememberedCenter)
        }
        composer.toViewConnectivity()
        @Suppress("UNCHECKED_CAST")
        val profileCenterPx = rememberedCenter as c5<Float>

        // The collapsing toolbar connection is only used for the nav docs whose ids are decoded here
        composer.native_onBookmarkMouseUpEvent(-2018471630)
        val firstKeyChar = (17110 - ExpandableListView.getPackedPositionChild(0L)).toChar()
        val firstKeyOffset = 13 - (ViewConfiguration.getTapTimeout() shr 16)
        val firstKeyLength = ExpandableListView.getPackedPositionChild(0L) + 1
        val snapKeys = arrayOfNulls<String>(2)
        val firstKeyOut = arrayOfNulls<Any>(1)
        decodeString(firstKeyChar, firstKeyOffset, firstKeyLength, firstKeyOut)
        snapKeys[0] = (firstKeyOut[0] as String).intern()
        val complexToFloat = TypedValue.complexToFloat(0)
        val secondKeyChar = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
        val secondKeyOffset = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 8
        val secondKeyLength = TextUtils.indexOf("", '0', 0, 0) + 14
        val secondKeyOut = arrayOfNulls<Any>(1)
        decodeString(secondKeyChar, secondKeyOffset, secondKeyLength, secondKeyOut)
        snapKeys[1] = (secondKeyOut[0] as String).intern()
        // The connection exists only when navDoc.id equals one of the two decoded keys. Every
        // other doc gets null, and the list keeps the plain modifier with no nested scroll
        // handling.
        val nestedCollapsingToolbarConnection: jp? = if (!listOf(*snapKeys).contains(navDoc.id)) {
            null
        } else {
            collapsingToolbarConnection(profileCenterPx, offsetY, composer, 518) as jp
        }
        composer.toViewConnectivity()

        val listState = putArray.BuiltInFictitiousFunctionClassFactory(composer)
        val fillModifier = getSecondsComponent_impl.effectTypeIsVoIP(em.effectTypeIsVoIP_3 as em)
        val scrollModifier: em
        if (nestedCollapsingToolbarConnection != null) {
            val counterStep = flowState + 19
            flowCounter = counterStep % 128
            if (counterStep % 2 != 0) {
                l0.BuiltInFictitiousFunctionClassFactory(em.effectTypeIsVoIP_3 as em, nestedCollapsingToolbarConnection, null)
                throw NullPointerException()
            }
            scrollModifier = l0.BuiltInFictitiousFunctionClassFactory(em.effectTypeIsVoIP_3 as em, nestedCollapsingToolbarConnection, null)
                ?: em.effectTypeIsVoIP_3 as em
        } else {
            scrollModifier = em.effectTypeIsVoIP_3 as em
        }
        val boxModifier = fillModifier.effectTypeIsVoIP(scrollModifier)

        // Box layout node
        composer.native_onBookmarkMouseUpEvent(733328855)
        val measurePolicy = getConfidence.effectTypeIsVoIP(ei.effectTypeIsVoIP.updateHead(), false, composer)
        composer.native_onBookmarkMouseUpEvent(-1323940314)
        val density = composer.effectTypeIsVoIP(q9.findIgnoreUnknownProperties() as collectInitialPrefetchPositions) as y9
        val layoutDirection = composer.effectTypeIsVoIP(q9.onScreenBlur() as collectInitialPrefetchPositions) as LayoutDirection
        val viewConfiguration = composer.effectTypeIsVoIP(q9.setCurrentDocument() as collectInitialPrefetchPositions) as qc
        val nodeFactory = getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.native_onBookmarkMouseUpEvent()
        val skippableUpdate = ll.BuiltInFictitiousFunctionClassFactory(boxModifier)
        // The node can only be applied through a b9 applier. Any other applier fails here, before
        // a node is emitted.
        if (composer.r8lambdalFv7snXUTpSTC_Lf8q86qBflY8U_2() !is b9) {
            throw IllegalStateException("Invalid applier")
        }
        composer.isDecided()
        // nodeFactory is passed on only one of the two branches.
        if (composer.accessget_navViewp()) {
            composer.ProtoBufTypeBuilder(nodeFactory)
        } else {
            composer.A()
        }
        composer.findIgnoreUnknownProperties()
        bv.native_onBookmarkMouseUpEvent(composer, measurePolicy,
            getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.ProtoBufTypeBuilder())
        bv.native_onBookmarkMouseUpEvent(composer, density,
            getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.effectTypeIsVoIP())
        bv.native_onBookmarkMouseUpEvent(composer, layoutDirection,
            getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.findIgnoreUnknownProperties())
        bv.native_onBookmarkMouseUpEvent(composer, viewConfiguration,
            getTYPE_QUALIFIER_NICKNAME_FQNAME.native_onBookmarkMouseUpEvent.setIconSize())
        composer.native_onBookmarkMouseUpEvent()
        skippableUpdate(bh(composer), composer, 0)
        composer.native_onBookmarkMouseUpEvent(2058660585)

        // A null block list is treated as empty, so no snap keys are built.
        val blocks: List<accesshandleTouchRecords> = values.ProtoBufTypeBuilder ?: emptyList()
        composer.native_onBookmarkMouseUpEvent(-1180396068)
        composer.native_onBookmarkMouseUpEvent(-492369756)
        var rememberedKey = composer.SubSequence()
        if (rememberedKey == ab.effectTypeIsVoIP.BuiltInFictitiousFunctionClassFactory()) {
            rememberedKey = bm.effectTypeIsVoIP(null)
            composer.ProtoBufTypeBuilder(rememberedKey)
            val counterStep = flowCounter + 7
            flowState = counterStep % 128
        }
        composer.toViewConnectivity()
        @Suppress("UNCHECKED_CAST")
        val activeSnapKey = rememberedKey as c5<String>
        // When this check is true, the remembered active key is cleared on every composition, not
        // only once.
        if (eagerInDefaultApp.findIgnoreUnknownProperties()) {
            activeSnapKey.BuiltInFictitiousFunctionClassFactory(null)
        }

        // Blocks with at least one component whose text is set
        val snapBlocks = ArrayList<accesshandleTouchRecords>()
        for (block in blocks) {
            for (component in block.BuiltInFictitiousFunctionClassFactory()) {
                val time = component as? yearDayTime
                val title = time?.onScreenBlur as CharSequence?
                var hasTitle = false
                if (title != null) {
                    val counterStep = flowCounter + 103
                    flowState = counterStep % 128
                    if (counterStep % 2 == 0) {
                        throw NullPointerException()
                    }
                    hasTitle = title.length != 0
                }
                if (!hasTitle) {
                    val counterStep = flowCounter + 51
                    var state = counterStep % 128
                    flowState = state
                    val mutexComponent = component as? MutatorMutexmutate2
                    val text: String?
                    if (mutexComponent != null) {
                        state += 43
                        flowCounter = state % 128
                        text = mutexComponent.onScreenBlur
                    } else {
                        text = null
                    }
                    // A component with neither kind of text is skipped, and the next component of
                    // the same block is checked.
                    if (text == null || text.length == 0) {
                        continue
                    }
                    val textStep = flowState + 61
                    flowCounter = textStep % 128
                }
                val addStep = flowCounter + 3
                flowState = addStep % 128
                snapBlocks.add(block)
                // The first qualifying component ends the inner loop, so each block is added at
                // most once.
                break
            }
        }
        // The keys keep the order of snapBlocks, which is the order the blocks appear in the feed.
        val blockKeys = snapBlocks.mapTo(ArrayList(snapBlocks.size)) { block ->
            val counterStep = flowState + 21
            flowCounter = counterStep % 128
            block.effectTypeIsVoIP()
        }
        // The effect receives the full block list, but only the keys of the qualifying blocks.
        al.BuiltInFictitiousFunctionClassFactory(listState, blocks, `eagerInDefaultApp$1`(listState, activeSnapKey, blockKeys, null), composer)
        composer.toViewConnectivity()

        val topPadding: Float
        // Phones get a fixed 88 dp top padding. Other devices take the value from
        // NativeHTTPAuthenticationInfo.
        if (isPhone) {
            val counterStep = flowState + 67
            flowCounter = counterStep % 128
            if (counterStep % 2 != 0) {
                topPadding = OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(88.0f)
                throw ArithmeticException("/ by zero")
            } else {
                topPadding = OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP(88.0f)
            }
        } else {
            topPadding = NativeHTTPAuthenticationInfo.ProtoBufTypeBuilder()
        }

        StringsKt___StringsKtasIterableinlinedIterable1.ProtoBufTypeBuilder(null, listState,
            enterFormEditingMode.findIgnoreUnknownProperties(0.0f, toolbarHeight, 0.0f, topPadding, 5),
            false, null, null, null, false, { handler: registerCoreNotificationHandler ->
                parallaxHeaderImage(handler, values)
                // The list is built in a fixed order: header image, post block, one item per
                // block, empty state, then the loading indicator last.
                writeAPostBlock(handler, values)
                val blockList = values.ProtoBufTypeBuilder
                if (blockList != null) {
                    val keyFactory = `HomeFeedComposeFragment$HomeFeedContent$2$1$1$1`.native_onBookmarkMouseUpEvent
                    val contentTypeFactory = `HomeFeedComposeFragment$HomeFeedContent$2$1$invoke$lambda$1$$inlined$items$default$1`.BuiltInFictitiousFunctionClassFactory
                    val size = blockList.size
                    // Items get no explicit key when no key factory exists.
                    val itemKey = if (keyFactory != null) {
                        `HomeFeedComposeFragment$HomeFeedContent$2$1$invoke$lambda$1$$inlined$items$default$2`(keyFactory, blockList)
                    } else {
                        null
                    }
                    val itemContentType = `HomeFeedComposeFragment$HomeFeedContent$2$1$invoke$lambda$1$$inlined$items$default$3`(contentTypeFactory, blockList)
                    val itemBody = `HomeFeedComposeFragment$HomeFeedContent$2$1$invoke$lambda$1$$inlined$items$default$4`(blockList, this, activeSnapKey)
                    val itemContent = de_2(-632812321, true)
                    itemContent.native_onBookmarkMouseUpEvent(itemBody)
                    handler.findIgnoreUnknownProperties(size, itemKey, itemContentType, itemContent)
                }
                val state = values.native_onBookmarkMouseUpEvent
                if (state != null) {
                    emptyState(handler, state)
                }
                if (values.setIconSize) {
                    loadingIndicator(handler)
                }
            }, composer, 0, 249)
        // The toolbar is emitted after the list in the same box, so it is drawn above the list. It
        // shares profileCenterPx with the nested scroll connection.
        CollapsingToolbar(toolbarHeight, profileCenterPx, stateHolder, getViewModel(), composer, 37430)
        composer.toViewConnectivity()
        composer.removeAppearanceStreamGenerator()
        composer.toViewConnectivity()
        composer.toViewConnectivity()

        // Restart with the same arguments on recomposition
        val scope = composer.setIconSize()
        if (scope != null) {
            // Bit 0 of the passed flags is always forced on. Within each three-bit group, a set
            // high bit is copied down onto the bit below it. For example, changed = 4 gives flags
            // 5, lowBits 0, highBits 4, and the call receives 3.
            scope.findIgnoreUnknownProperties { nextComposer: ab, _: Int ->
                val flags = changed or 1
                val lowBits = 0x12492492 and flags
                val highBits = 0x24924924 and flags
                HomeFeedContent(values, stateHolder, isPhone, nextComposer,
                    (flags and 0xc9249249.toInt()) or ((highBits shr 1) or lowBits) or ((lowBits shl 1) and highBits))
            }
        }
    }

    /**
     * This returns the same instance on every recomposition. profileCenterPx and offsetY are
     * captured only when it is first created, so later changes to offsetY never reach it.
     */
    private fun collapsingToolbarConnection(profileCenterPx: c5<Float>, offsetY: Float, composer: ab, changed: Int): CollapsingToolbarConnection {
        val entryStep = flowCounter + 95
        flowState = entryStep % 128
        composer.native_onBookmarkMouseUpEvent(-1329846120)
        composer.native_onBookmarkMouseUpEvent(-492369756)
        var remembered = composer.SubSequence()
        if (remembered == ab.effectTypeIsVoIP.BuiltInFictitiousFunctionClassFactory()) {
            remembered = CollapsingToolbarConnection(profileCenterPx, offsetY)
            composer.ProtoBufTypeBuilder(remembered)
            val createStep = flowState + 95
            flowCounter = createStep % 128
        }
        composer.toViewConnectivity()
        val connection = remembered as CollapsingToolbarConnection
        composer.toViewConnectivity()
        val exitStep = flowState + 13
        flowCounter = exitStep % 128
        return connection
    }

    @Composable
    private fun TopBar(
        holder: BlocksListStateHolder,
        imageLoader: FeedImageLoader,
        titleColor: Color,
        onSearch: () -> Unit,
    ) {
        val entry = branchToken + 33
        branchCounter = entry % 128
        // Runs once per composition; the stored flag then survives recompositions. Throws when
        // branchToken is even.
        val searchExpanded = remember {
            val step = branchToken + 5
            branchCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            mutableStateOf(false)
        }
        // Remembered so the effect below focuses the same controller the title was given.
        val focusController = remember {
            val created = FocusController()
            val step = branchToken + 63
            branchCounter = step % 128
            created
        }

        val dark: Boolean
        if (contrastModeHelper.appearance == ContrastModeHelper.Appearance.Dark) {
            dark = true
        } else {
            val step = branchCounter + 7
            branchToken = step % 128
            dark = false
        }

        val backgroundColor: Color
        // Outside dark mode the navigation bar colour fills the background; -1 is the fallback
        // passed to parseColor.
        if (!dark) {
            val helper = themeHelper
            backgroundColor = Color(
                helper.parseColor(
                    helper.currentTheme().default.path("navigation_bar").path("background_color").asText(),
                    -1
                )
            )
        } else {
            backgroundColor = Color(contrastModeHelper.getColor(ContrastModeColor.Background1))
            val step = branchToken + 115
            branchCounter = step % 128
        }

        // In dark mode the navigation bar colour is used for the content instead of the background.
        val contentColor: Color
        if (dark) {
            val helper = themeHelper
            contentColor = Color(
                helper.parseColor(
                    helper.currentTheme().default.path("navigation_bar").path("background_color").asText(),
                    -1
                )
            )
        } else {
            contentColor = Color(themeHelper.foregroundColor())
        }

        AppTopBar(
            {
                TopBarTitle(
                    holder,
                    imageLoader,
                    focusController,
                    readSearchExpanded(searchExpanded),
                    titleColor,
                    onSearch,
                )
            },
            backgroundColor,
            contentColor,
            if (hasNavIcon) ({ NavHostFragment.findNavController(this).toViewConnectivity() }) else null,
        ) {
            SearchButton(
                readSearchExpanded(searchExpanded),
                { searchExpanded.value = !readSearchExpanded(searchExpanded) },
                holder,
                imageLoader,
            )
        }

        val expanded = readSearchExpanded(searchExpanded)
        // Restarts on every toggle, but only the expanded state requests focus; collapsing does
        // nothing here.
        LaunchedEffect(expanded) {
            if (readSearchExpanded(searchExpanded)) {
                focusController.requestFocus()
            }
        }

        val tail = branchToken + 109
        branchCounter = tail % 128
    }

    @Composable
    private fun SearchButton(
        searchExpanded: Boolean,
        onClick: () -> Unit,
        holder: BlocksListStateHolder,
        imageLoader: FeedImageLoader,
    ) {
        IconButton(onClick = { onClick() }) {
            Icon(
                imageVector = if (searchExpanded) Icons.Filled.Close else Icons.Filled.Search,
                contentDescription = null,
            )
        }

        val tail = branchCounter + 103
        branchToken = tail % 128
    }

    @Composable
    private fun SearchField(
        modifier: Modifier,
        term: String,
        change: (String) -> Unit,
        search: (String) -> Unit,
        color: Color
    ) {
        // The background and every indicator state are transparent, so the field draws no
        // underline; only the cursor takes the passed colour.
        val textFieldColor = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent,
            cursorColor = color,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
        )

        TextField(
            modifier = modifier.fillMaxWidth(),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            // the IME search action submits the current term
            keyboardActions = KeyboardActions(onSearch = remember(search, term) { { search(term) } }),
            value = term,
            onValueChange = remember(change) { { value: String -> change(value) } },
            placeholder = {
                Text(trHelper.translate("section_title.search_keywords"), color = Color.White)
            },
            singleLine = true,
            colors = textFieldColor,
        )
    }

    private fun LazyListScope.emptyState(state: EmptyState) {
        item {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(state.emptyState, color = Color.White)
                // The reload link appears only when reloadBtn is non-empty; an empty key leaves
                // just the message. reloadBtn is translated, but emptyState is shown as given.
                if (state.reloadBtn.isNotEmpty()) {
                    Text(
                        trHelper.translate(state.reloadBtn),
                        modifier = Modifier.padding(16.dp).noRippleClickable { state.emptyReload.invoke() },
                        color = unsafePrimaryColor,
                    )
                }
            }
        }
    }

    private fun LazyListScope.loadingIndicator() {
        item {
            // 64dp above and below the spinner, with no horizontal padding.
            Box(
                modifier = Modifier.fillMaxWidth().padding(0.dp, 64.dp),
                contentAlignment = Alignment.Center
            ) {
                val helper = themeHelper
                // the indicator takes the navigation bar's background colour
                CircularProgressIndicator(
                    color = Color(
                        helper.parseColor(
                            helper.theme.default.path("navigation_bar").path("background_color").asText(),
                            -1
                        )
                    )
                )
            }
        }
    }

    /**
     * Adds the write-a-post card to the feed list. It adds nothing when the state has no
     * write-post action.
     */
    private fun FeedListScope.writeAPostBlock(uiState: FeedUiState) {
        val entry = guardCounter + 81
        guardToggle = entry % 128
        val action: NavigationBarAction? = uiState.writePostAction
        if (action != null) {
            val writePostContent = block@{ _: FeedItemScope, composer: UiComposer, changed: Int ->
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return@block
                }
                val verticalAlignment = LayoutAlignment.centerVertically()
                // Only the second padding value is non-zero (8dp). The shadow and the rounded clip
                // both use 8dp, so the shadow follows the card corners.
                val cardModifier = ModifierSteps.finish(
                    PaddingModifiers.paddingEach(
                        ClickModifiers.clickable(
                            ShadowModifiers.shadow(
                                UiModifier,
                                DpValues.of(8.0f),
                                RoundedShapes.rounded(DpValues.of(8.0f)),
                                false,
                                UiColor.withAlpha(ShadowColors.base(), 0.15f),
                                UiColor.withAlpha(ShadowColors.base(), 0.15f)
                            ),
                            false,
                            { onWritePostClicked(action) },
                            7
                        ),
                        0.0f,
                        DpValues.of(8.0f),
                        0.0f,
                        0.0f,
                        13
                    )
                )
                val palette = composer.consume(ContrastLocals.palette())
                // The contrast palette's Background3 fills the card. Then 16dp horizontal and 12dp
                // vertical inner padding are applied inside the background.
                val rowModifier = PaddingModifiers.padding(
                    BackgroundModifiers.background(
                        cardModifier,
                        ContrastPalette.resolve(palette, UiColor.baseColor(), ContrastModeColor.Background3),
                        BackgroundShapes.defaultShape()
                    ),
                    DpValues.of(16.0f),
                    DpValues.of(12.0f)
                )

                // Row layout node: measure policy, node creation and node updaters.
                composer.startReplaceableGroup(693286680)
                val measurePolicy = RowPolicies.measurePolicy(HorizontalArrangements.start(), verticalAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                val density = composer.consume(UiLocals.density())
                val direction: LayoutDirection = composer.consume(UiLocals.layoutDirection())
                val viewConfiguration = composer.consume(UiLocals.viewConfiguration())
                val nodeFactory = UiNode.factory()
                val materializer = NodeMaterializers.materialize(rowModifier)
                // A row node can only be built under a NodeApplier. Any other applier throws
                // before a node is created or reused.
                if (composer.applier !is NodeApplier<*>) {
                    throw IllegalStateException("Invalid applier")
                }
                composer.startReusableNode()
                // A new node is created only on first insertion. On later passes the existing node
                // is reused in place.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                // The four setters run while reusing is disabled and before the modifier is
                // materialized. This way the node has its measure policy, density, direction and
                // view configuration when the modifier is applied.
                composer.disableReusing()
                NodeUpdater.set(composer, measurePolicy, UiNode.measurePolicySetter())
                NodeUpdater.set(composer, density, UiNode.densitySetter())
                NodeUpdater.set(composer, direction, UiNode.layoutDirectionSetter())
                NodeUpdater.set(composer, viewConfiguration, UiNode.viewConfigurationSetter())
                composer.enableReusing()
                materializer.invoke(SkippableNodeUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                val rowScope: RowItemScope = RowItemScopeImpl

                val avatarUrl = DerivedStates.derived { uiState.avatarUrl }
                val url = avatarUrl.current() as String
                // The URL state is rebuilt when the URL changes or nothing is remembered yet. So a
                // value cleared by a load error lasts only until a different avatar URL arrives.
                composer.startReplaceableGroup(1157296644)
                val urlChanged = composer.changed(url)
                var remembered = composer.rememberedValue()
                if (urlChanged || remembered === UiComposer.empty()) {
                    remembered = RememberedStates.wrap(
                        StateBuilders.create(avatarUrl.current() as String, null, false, 6, null)
                    )
                    composer.updateRememberedValue(remembered)
                }
                composer.endReplaceableGroup()
                @Suppress("UNCHECKED_CAST")
                val urlState = remembered as WritableState<String>
                val requestUrl = urlState.current() as String

                composer.startReplaceableGroup(309201794)
                val context: Context = composer.consume(AndroidLocals.context())
                val requestBuilder = ImageLoadRequest.Builder(context)
                requestBuilder.data = requestUrl
                requestBuilder.listener = object : ImageLoadRequest.LoadListener {
                    override fun onError(request: ImageLoadRequest, throwable: Throwable) {
                        // On a failed load, the remembered URL is set to "" and the request uses
                        // that from then on. A later change to uiState.avatarUrl replaces it.
                        urlState.update("")
                    }
                }
                val memoryKey = cacheKeys.first
                // A null key leaves the request without a memory cache key rather than using an
                // empty one.
                requestBuilder.memoryCacheKey = if (memoryKey != null) MemoryCache.Key(memoryKey) else null
                val placeholderKey = cacheKeys.second
                requestBuilder.placeholderMemoryCacheKey =
                    if (placeholderKey != null) MemoryCache.Key(placeholderKey) else null
                requestBuilder.resetResolvedValues()
                requestBuilder.transformations =
                    ListCopies.copy(arrayOf<ImageTransform>(AvatarImageTransform()).toList())
                val painter = ImagePainters.rememberPainter(requestBuilder.build(), composer)
                composer.endReplaceableGroup()

                val avatarSize = DpValues.of(40.0f)
                val avatarName = uiState.avatarName
                Avatars.avatar(
                    avatarSize,
                    painter,
                    avatarName ?: "",
                    null,
                    uiState.avatarPlaceholder,
                    null,
                    composer,
                    6,
                    40
                )

                val writePostText = trHelper["feed.write_a_post"]
                // 14.sp packed as a text unit
                val fontSize = TextUnits.fromPacked((14.0f.toBits().toLong() and 0xffffffffL) or 0x100000000L)
                val textColor = ContrastPalette.resolve(
                    composer.consume(ContrastLocals.palette()),
                    UiColor.fromBits(((4286414978L and 0xffffffffL) shl 32).toULong()),
                    ContrastModeColor.Foreground2
                )
                Texts.label(
                    writePostText,
                    PaddingModifiers.paddingEach(
                        RowItemScope.weight(rowScope, UiModifier, 1.0f),
                        DpValues.of(8.0f),
                        0.0f,
                        0.0f,
                        0.0f,
                        14
                    ),
                    textColor,
                    fontSize,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    3072,
                    0,
                    131056
                )

                // The button and the whole card both call onWritePostClicked with the same action.
                val onClick = { onWritePostClicked(action) }
                val buttonShape = RoundedShapes.rounded(DpValues.of(4.0f))
                val helper: ThemeHelper = themeHelper
                // If the theme value cannot be parsed, parseColor returns -1. The int is shifted
                // into the upper 32 bits, so -1 gives 0xFFFFFFFF00000000 before the conversion to
                // a color.
                val buttonColor = UiColor.fromBits(
                    (helper.parseColor(
                        helper.themes.default.path("navigation_bar").path("background_color").asText(),
                        -1
                    ).toLong() shl 32).toULong()
                )
                Buttons.button(
                    onClick,
                    null,
                    false,
                    null,
                    null,
                    buttonShape,
                    null,
                    ButtonStyles.colors(buttonColor, 0L, 0L, 0L, composer, 0, 14),
                    null,
                    ComposableLambdas.composable(composer, 1506779751) { buttonScope: RowItemScope, buttonComposer: UiComposer, buttonChanged: Int ->
                        writePostButtonContent(buttonScope, buttonComposer, buttonChanged)
                    },
                    composer,
                    805306368,
                    350
                )
                // These calls close, in reverse order of opening, the groups at 129, the node at
                // 116, and the groups at 107 and 105. Changing this order unbalances the
                // composer's group stack.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
            // The fixed key keeps the item lambda's identity stable across recompositions, so only
            // its body is updated.
            val content = TrackedComposableLambda(498895931, true)
            content.update(writePostContent)
            FeedListScope.addItem(this, content)
        }
        val exit = guardToggle + 107
        guardCounter = exit % 128
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Adds the parallax header item only when the state carries a header image URL.
     */
    private fun FeedListScope.parallaxHeaderImage(uiState: FeedUiState) {
        val entry = guardToggle + 109
        guardCounter = entry % 128
        val headerImageUrl = uiState.headerImageUrl
        if (headerImageUrl != null) {
            val headerContent = { _: FeedItemScope, composer: UiComposer, changed: Int ->
                ParallaxHeaderImage(headerImageUrl, composer, changed)
            }
            val content = TrackedComposableLambda(-564395937, true)
            content.update(headerContent)
            FeedListScope.addItem(this, content)
            val exit = guardToggle + 59
            guardCounter = exit % 128
        }
    }

    @Suppress("LongMethod")
    @Composable
    fun toComposable(block: HomeFeedBlock, title: String) {
        LaunchedEffect(block.id) {
            val model = viewModel
            HomeFeedComposeViewModel.dispatch(
                arrayOf<Any?>(model, block.id),
                -775962077,
                775962078,
                System.identityHashCode(model)
            )
        }
        val onExecute: (String, AppScriptInfo?) -> Unit = remember(viewModel) {
            { url: String, info: AppScriptInfo? ->
                val model = viewModel
                HomeFeedComposeViewModel.dispatch(
                    arrayOf<Any?>(model, block.id, url, info),
                    -1619805625,
                    1619805625,
                    System.identityHashCode(model)
                )
                Unit
            }
        }
        val onVideoAnalyticsRequest: (LiveStreamEvent) -> Unit = remember(viewModel) {
            { event: LiveStreamEvent ->
                viewModel.trackVideoAnalytics(event)
                Unit
            }
        }

        when (block) {
            is ActionBlock -> ActionBlockContent(block, onExecute)

            is VideoBlock -> {
                val firstSelector = (17110 - ImageFormat.getBitsPerPixel(0)).toChar()
                val firstLength = TextUtils.indexOf("", '0') + 14
                val firstFloat = TypedValue.complexToFloat(0)
                val firstOffset = if (firstFloat > 0.0f) 1 else if (firstFloat == 0.0f) 0 else -1
                val first = arrayOfNulls<Any>(1)
                decodeString(firstSelector, firstLength, firstOffset, first)
                val firstId = (first[0] as String).intern()
                val secondSelector = Drawable.resolveOpacity(0, 0).toChar()
                val secondLength = View.getDefaultSize(0, 0) + 8
                val secondOffset = AndroidCharacter.getMirror('0').code - 35
                val second = arrayOfNulls<Any>(1)
                decodeString(secondSelector, secondLength, secondOffset, second)
                val secondId = (second[0] as String).intern()
                VideoBlockContent(
                    block,
                    onExecute,
                    onVideoAnalyticsRequest,
                    title,
                    listOf(firstId, secondId).contains(navDoc.id),
                    viewModel.currentState().playerState
                )
            }

            is LiveStreamBlock -> {
                val firstSelector = (View.MeasureSpec.getSize(0) + 17111).toChar()
                val firstLength = 13 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                val firstOffset = ViewConfiguration.getTapTimeout() shr 16
                val first = arrayOfNulls<Any>(1)
                decodeString(firstSelector, firstLength, firstOffset, first)
                val firstId = (first[0] as String).intern()
                val secondSelector = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                val secondFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val secondLength =
                    (if (secondFraction > 0.0f) 1 else if (secondFraction == 0.0f) 0 else -1) + 8
                val secondOffset = 13 - TextUtils.getCapsMode("", 0, 0)
                val second = arrayOfNulls<Any>(1)
                decodeString(secondSelector, secondLength, secondOffset, second)
                val secondId = (second[0] as String).intern()
                LiveStreamBlockContent(
                    block,
                    onExecute,
                    onVideoAnalyticsRequest,
                    title,
                    listOf(firstId, secondId).contains(navDoc.id),
                    viewModel.currentState().playerState
                )
            }

            is LinkBlock -> LinkBlockContent(block, onExecute)

            is ButtonBlock -> ButtonBlockContent(block, onExecute)

            // These block types are not rendered in the feed
            is SpacerBlock -> {}

            is DividerBlock -> {}

            is PlaceholderBlock -> {}

            is HiddenBlock -> {}

            is InactiveBlock -> {}

            else -> {}
        }
    }

  data class BlocksListStateHolder(
    private val doc: BlocksListNavDoc,
    val pullToRefreshEnabled: Boolean = doc.isPullToRefreshEnabled(),
    var hasToolbar: Boolean = doc.toolbar.isNotEmpty(),
    val searchable: Boolean = doc.isSearchable(),
    var navigationBarActions: List<NavigationBarAction> = doc.navigationBarActions ?: emptyList()
  ) : Parcelable {

    /**
     * This state is not written to the parcel, so after restore it starts again as an empty
     * string.
     */
    val state = StateFactory.mutableStateOf("")

    /**
     * Fields are written in the exact order createFromParcel reads them, so adding, removing or
     * reordering a field here needs the same change there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
      writeSerializable(doc)
      writeInt(if (pullToRefreshEnabled) 1 else 0)
      writeInt(if (hasToolbar) 1 else 0)
      writeInt(if (searchable) 1 else 0)
      // The count goes before the entries so the reader knows how many to read back. An empty list
      // writes only a zero.
      writeInt(navigationBarActions.size)
      navigationBarActions.forEach { writeSerializable(it) }
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<BlocksListStateHolder> {
      override fun createFromParcel(parcel: Parcel) = parcel.run {
        val doc = readSerializable() as BlocksListNavDoc
        // Booleans are stored as ints: 1 for true and 0 for false. Any nonzero value reads back as
        // true.
        val pullToRefreshEnabled = readInt() != 0
        val hasToolbar = readInt() != 0
        val searchable = readInt() != 0
        val actionsSize = readInt()
        // Entries are added as read, without a type check
        val actions = ArrayList<Any?>(actionsSize).apply {
          for (i in 0 until actionsSize) add(readSerializable())
        }
        @Suppress("UNCHECKED_CAST")
        BlocksListStateHolder(doc, pullToRefreshEnabled, hasToolbar, searchable, actions as List<NavigationBarAction>)
      }

      override fun newArray(size: Int) = arrayOfNulls<BlocksListStateHolder?>(size)
    }
  }

  private val navigationService by service<NavigationService>()

  override fun getScreenType() = ScreenType.FEED_V2

  override fun isAuthenticationRequired() = false

  override fun isFetchingDoc() = false

  override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
    // Each event goes to the list or search handler according to its collection type.
    viewModel.events.onEach { event ->
      when (event.collectionType) {
        BlocksListEvent.CollectionType.LIST -> handleBlocksListViewModelEvent(event)
        BlocksListEvent.CollectionType.SEARCH -> handleBlocksSearchViewModelEvent(event)
      }
    }.launchIn(lifecycleScope)

    return ComposeView(context = requireContext()).apply {
      setContent {
        // With no state holder, pull-to-refresh and the toolbar default to off and no navigation
        // actions are shown.
        MainContainer(
          state = viewModel.state,
          isSearchMode = viewModel.searchMode,
          pullToRefreshEnabled = stateHolder?.pullToRefreshEnabled ?: false,
          hasToolbar = stateHolder?.hasToolbar ?: false,
          toolbarColor = remember(doc) { doc.getToolbarColor() },
          onToolbarMenuClicked = remember { { onMenuClick() } },
          onSearchActionClicked = remember { { onSearchClick() } },
          onToolbarActionClicked = remember {
            { action ->
              viewModel.submit(event = MainContainerEvent.ToolbarActionClicked(action = action))
            }
          },
          onSearchQuerySubmitted = ::onQuerySubmitted,
          onMainContainerEvent = { event ->
            when (event) {
              is MainContainerEvent.ApplyFilterClicked -> applyFilters(event.filters)

              is MainContainerEvent.PaulToRefreshTriggered -> if (!viewModel.searchMode) {
                // Outside search mode the shared refresh event is submitted. In search mode the
                // received event is forwarded unchanged.
                viewModel.submit(event = MainContainerEvent.PaulToRefreshTriggered)
              } else {
                viewModel.submit(event = event)
              }

              else -> viewModel.submit(event = event)
            }
          },
          navigationBarActions = stateHolder?.navigationBarActions ?: emptyList()
        )
      }
    }
  }
}
