/*
 * Hosts the home feed as Jetpack Compose content inside a fragment. onCreateView builds a
 * ComposeView whose content looks up the theme's navigation JSON for navDoc, provides it and the
 * standard screen config as composition locals, and renders a Material scaffold with a
 * pull-to-refresh list of feed blocks. All data and actions go through a BlocksListViewModel
 * scoped to this fragment: onStart initializes it, while onStop (outside configuration changes)
 * and onDestroyView cancel its loading. Search query and toolbar settings live in the Parcelable
 * BlocksListStateHolder, which rememberSaveable keeps across recreation. The companion object
 * holds layout constants, counters shared by the members, and decodeString, which builds strings
 * at runtime from a character table through reflectively resolved methods.
 */
package com.prirero.android.homefeed

import android.content.Context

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
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import app.BlocksListState
import app.BlocksListViewModel
import coil.compose.rememberAsyncImagePainter
import coil.memory.MemoryCache
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.size.Scale
import coil.transform.CircleCropTransformation
import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.R
import com.prirero.android.fragments.utils.NavFrg
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.actions.NavigationBarAction
import com.prirero.android.models.navdoc.BlocksListNavDoc
import com.prirero.android.utils.analytics.events.LiveStreamEvent
import common.LocalContrastModeColors
import java.lang.reflect.Method
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import o.LocalContrastModeHelper
import org.joda.time.DateTime
import shared.ActionBlock
import shared.ActionBlockContent
import shared.ButtonBlock
import shared.ButtonBlockContent
import common.ClassResolver
import common.DecodeCursor
import shared.DividerBlock
import shared.HiddenBlock
import shared.HomeFeedBlock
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
	/**
	 * Top app bar that swaps its title for a search field while search is open. Search is offered
	 * only when the holder is searchable. The optional loader Job is cancelled before a search
	 * runs or when the field is closed, so a search in flight does not finish after the user has
	 * moved on.
	 */
	@OptIn(ExperimentalMaterial3Api::class)
	@Composable
	private fun TopBar(
		holder: BlocksListStateHolder,
		loader: Job? = null,
		color: Color,
		onAction: () -> Unit,
	) {
		// Local toggle between title mode (false) and search mode (true). It is remembered per
		// call site, so it survives recomposition but not recreation.
		val showClear = remember { mutableStateOf(false) }
		val focusRequester = remember { FocusRequester() }
		TopAppBar(
			title = {
				if (holder.searchable && showClear.value) {
					// The field reads and writes holder.state directly, so the query text is
					// shared with every other reader of the holder.
					SearchField(
						modifier = Modifier.focusRequester(focusRequester),
						text = holder.state.value,
						onChange = { holder.state.value = it },
						onAction = {
							loader?.cancel()
							onAction.invoke()
						},
						color = color,
					)
				} else {
					// title is not defined here; it is inherited from the NavFrg base.
					Text(
						text = title,
						overflow = TextOverflow.Ellipsis,
						maxLines = 1
					)
				}
			},
			actions = {
				// Search button
				if (holder.searchable) {
					// The button gets the current open flag and a toggle lambda, so it decides
					// itself whether a press clears, opens or closes.
					SearchButton(showClear.value, { showClear.value = !showClear.value }, holder, loader)
				}
			}
		)

		// Focus the search field once it is shown
		LaunchedEffect(showClear.value) {
			// Runs only after composition has applied, so the SearchField carrying focusRequester
			// already exists; requesting focus on a requester not yet attached to a node would
			// throw. Closing the field reruns the effect with false and does nothing.
			if (showClear.value) {
				focusRequester.requestFocus()
			}
		}
	}

	/**
	 * Icon button with three outcomes. Open with text: it clears the view model's search and the
	 * query and stays open. Open and empty: it cancels loader and closes. Closed: it opens.
	 * Example: open with "abc", first press clears to "", second press closes.
	 */
	@Composable
	private fun SearchButton(
		showClear: Boolean,
		onClear: () -> Unit,
		holder: BlocksListStateHolder,
		loader: Job?,
	) {
		IconButton(
			onClick = {
				if (showClear && holder.state.value.isNotEmpty()) {
					// Clear query
					viewModel.clearSearch()
					// Reset after clearSearch, so the field empties once the view model has
					// dropped its search.
					holder.state.value = ""
				} else {
					if (showClear) {
						// Cancelled only when closing, not when opening, because nothing can be
						// loading for a field that is not yet shown.
						loader?.cancel()
					}
					onClear()
				}
			}
		) {
			if (showClear) {
				// The icon tracks the same flag as the click logic: Close while open, the app's
				// search drawable while closed.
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

	/**
	 * Single-line outlined field whose border and container are transparent in both focus states,
	 * so it blends into the top bar. Text colour and an 18sp size come from the caller.
	 */
	@OptIn(ExperimentalMaterial3Api::class)
	@Composable
	private fun SearchField(
		modifier: Modifier,
		text: String,
		onChange: (String) -> Unit,
		onAction: (String) -> Unit,
		color: Color,
	) {
		// onDone passes the text captured in this composition; because every keystroke recomposes
		// through onChange, that is the current query.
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
			colors = OutlinedTextFieldDefaults.colors(
				focusedContainerColor = Color.Transparent,
				unfocusedContainerColor = Color.Transparent,
				unfocusedBorderColor = Color.Transparent,
				focusedBorderColor = Color.Transparent,
			),
		)
	}

    /**
     * Created lazily on first access and scoped to this fragment, so it survives configuration
     * changes; the Factory receives the fragment and its arguments.
     */
    internal val viewModel: BlocksListViewModel by viewModels {
        BlocksListViewModel.Factory(this, arguments)
    }

    /**
     * Pair of (previous, current) memory-cache keys for the avatar image. It starts as two empty
     * strings and is rotated on each view creation.
     */
    private var cacheKeys: Pair<String, String> = Pair("", "")

    /**
     * Returns a ComposeView rather than an inflated layout. Every view creation rotates the avatar
     * cache keys before the content is set, so the feed composed in this view uses fresh keys.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())

        // Example: first view gives ("", "AVATAR_t1"); after a recreation it becomes ("AVATAR_t1",
        // "AVATAR_t2"). The old current key becomes the placeholder key, so the earlier avatar can
        // show while the new one loads.
        val (_, oldAvatar) = cacheKeys
        cacheKeys = Pair(oldAvatar, "AVATAR_${DateTime.now()}")

        // Ties disposal of the composition to the fragment's view lifecycle rather than to window
        // detachment, so the composition lives as long as the fragment's view.
        view.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )

        view.setContent {
            // Read inside setContent so each composition resolves the navigation JSON for this
            // fragment's navDoc from the current theme.
            val nav: JsonNode = ThemeHelper.getInstance().theme.getNav(navDoc)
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
     * Constants, a runtime string builder and the counters shared by the lifecycle callbacks and
     * composables.
     */
    companion object {
        /**
         * Same value as the 45dp minimum height used by ParallaxHeaderImage.
         */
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

        /**
         * Fills the character table before anything can call decodeString. flowCounter is 0 when
         * this runs, so next is 23: odd, flowState becomes 23 and nothing is thrown.
         */
        init {
            initDecoderTables()
            val next = flowCounter + 23
            flowState = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }

        // The encoded character table is not part of this source: it is empty, so every decode below
        // stops on its first character (README "Hidden strings and code").
        private fun initDecoderTables() {
            encryptedChars = charArrayOf()
        }

        // The method-name table (decodeBytes) is empty as well: no name is rebuilt, out[0] stays null.
        private fun decodeName(count: Byte, offset: Byte, start: Byte, out: Array<Any?>) {
        }

        // Rebuilds a string from the encrypted character table using helper methods resolved by reflection
        private fun decodeString(key: Char, length: Int, offset: Int, out: Array<Any?>) {
            // Two passes over length positions starting at offset in encryptedChars. The first
            // turns each character into a long through two reflectively invoked methods. The
            // second keeps the low 16 bits of each long as a char. The result goes into out[0],
            // because the function returns nothing.
            val cursor = DecodeCursor()
            val values = LongArray(length)
            cursor.position = 0
            mixState = (mixCounter + 63) % 128
            try {
                // The cursor is advanced only by the reflective advance method, so the loop ends
                // only if that call moves cursor.position forward.
                while (cursor.position < length) {
                    mixState = (mixCounter + 53) % 128
                    val slot = cursor.position
                    val encoded = encryptedChars[offset + cursor.position]

                    // Each helper Method is resolved once, then kept in ClassResolver.methodCache
                    // under a fixed key, so later characters and later calls skip the class lookup
                    // and getMethod.
                    var maskMethod = ClassResolver.methodCache.get(-2019452378)
                    if (maskMethod == null) {
                        val maskClass = ClassResolver.resolveClass(
                            49 - TextUtils.indexOf("", "", 0, 0),
                            Drawable.resolveOpacity(0, 0).toChar(),
                            516 - TextUtils.indexOf("", ""),
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        val name = arrayOfNulls<Any>(1)
                        decodeName(b, b1, (b1 + 1).toByte(), name)
                        // The looked-up method is static and takes one int, which is why it is
                        // invoked with a null receiver and the character's code.
                        maskMethod = maskClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ClassResolver.methodCache.put(-2019452378, maskMethod)
                    }
                    val masked = (maskMethod as Method).invoke(null, encoded.code) as Long

                    var mixMethod = ClassResolver.methodCache.get(-516954033)
                    if (mixMethod == null) {
                        val mixClass = ClassResolver.resolveClass(
                            TextUtils.indexOf("", "", 0, 0) + 18,
                            TextUtils.getTrimmedLength("").toChar(),
                            android.graphics.Color.green(0) + 678,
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
                    // The second helper combines the first result with the position, charKey and
                    // the caller's key; slot was captured before the cursor moves, so the value
                    // lands at its own index.
                    values[slot] = (mixMethod as Method).invoke(
                        null,
                        masked,
                        cursor.position.toLong(),
                        charKey,
                        key.code,
                    ) as Long

                    // Same cache key as in the second pass, so whichever loop runs first resolves
                    // the method for both.
                    var advanceMethod = ClassResolver.methodCache.get(-573402961)
                    if (advanceMethod == null) {
                        advanceMethod = (ClassResolver.resolveClass(
                            32 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            (KeyEvent.getDeadChar(0, 0) + 43350).toChar(),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 156,
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ClassResolver.methodCache.put(-573402961, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                }

                // Int.toChar keeps only the low 16 bits, so higher bits of each long are dropped.
                val chars = CharArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    chars[cursor.position] = values[cursor.position].toInt().toChar()

                    var advanceMethod = ClassResolver.methodCache.get(-573402961)
                    if (advanceMethod == null) {
                        advanceMethod = (ClassResolver.resolveClass(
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
                // Method.invoke wraps exceptions from the target in InvocationTargetException;
                // rethrowing the cause surfaces the original exception to the caller.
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

        internal fun collapsingToolbarLambda10(state: MutableState<Boolean>): Boolean {
            val step = branchCounter + 45
            branchToken = step % 128
            if (step % 2 == 0) {
                state.value
                throw NullPointerException()
            }
            return state.value
        }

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

        /** The collapsing toolbar's elements colour, read from its derived state. */
        private fun elementsColor(state: State<Color>): Color = state.value
        // Flow-guard counters shared with the other members of this class.
        @JvmField
        internal var guardCounter = 0

        @JvmField
        internal var guardToggle = 0
    }

    /**
     * Calls super first, then starts the view model, so initialization happens each time the
     * fragment becomes visible, including after a return from the background.
     */
    override fun onStart() {
        val zero = 2 % 2
        val next = callCounter + 69
        lastCallCounter = next % 128
        val parity = next % 2
        super.onStart()
        // Runs on every start, so initialize may be called many times over one view model's life.
        viewModel.initialize()
        val after = callCounter + 77
        lastCallCounter = after % 128
        val afterParity = after % 2
    }

    /**
     * Stops the view model's loading when the fragment stops for good or goes to the background.
     * Loading is kept when the activity is only being recreated, and nothing is cancelled when no
     * activity is attached.
     */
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
                // Nulling the local is what skips cancelLoading below; the fragment's activity
                // itself is untouched.
                currentActivity = null
            }
            if (currentActivity != null) {
                viewModel.cancelLoading()
            }
        }
    }

    /**
     * Cancels loading once the view is gone, whatever the reason, because nothing remains on
     * screen to show the results.
     */
    override fun onDestroyView() {
        val zero = 2 % 2
        val next = callCounter + 113
        lastCallCounter = next % 128
        val parity = next % 2
        super.onDestroyView()
        viewModel.cancelLoading()
        val after = lastCallCounter + 109
        callCounter = after % 128
        if (after % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Root composable of the screen. The view model's state supplies the refreshing flag and the
     * optional navigation action. With an action, a floating edit button is shown, coloured from
     * the theme's navigation bar background. The body is a pull-to-refresh Box around the block
     * list and its indicator.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun HomeFeedContent(node: JsonNode) {
        val scope = viewModel.state
        // rememberSaveable can store a Parcelable holder in the saved instance state, so the
        // holder survives process death and recreation; only the fields written in writeToParcel
        // come back.
        val blocksListStateHolder: BlocksListStateHolder = rememberSaveable(init = BlocksStateHolderFactory(this))
        // When the view model offers no navigation action, neither the floating button nor the
        // write-a-post card appears.
        val action = scope.navigationAction
        MaterialTheme {
            // Builds the scaffold from a header top bar, a themed background color and the refreshable body.
            // Color for the "view" key of node, with Background4 as the contrast mode color.
            val backgroundColor: Int = Themer.resolveColor(
                "view",
                node,
                ContrastModeColor.Background4
            )
            // The content lambda ignores the scaffold's padding values and lays the body out at
            // full size.
            Scaffold(
                floatingActionButton = {
                    if (action != null) {
                        val themeHelper = themeHelper
                        // Colour example: an unparsable background_color string gives -1, i.e.
                        // 0xFFFFFFFF, so the button is opaque white.
                        FloatingActionButton(
                            onClick = WriteAPostAction(this, action),
                            // The theme colour comes back as an ARGB int; white when missing.
                            backgroundColor = Color(
                                themeHelper.parseColor(
                                    themeHelper.theme.default
                                        .path("navigation_bar")
                                        .path("background_color")
                                        .asText(),
                                    -1,
                                )
                            ),
                        ) {
                            Icon(Icons.Filled.Edit, contentDescription = null)
                        }
                    }
                },
                // the ARGB value goes into the upper 32 bits of the color
                backgroundColor = Color(backgroundColor),
            ) { _ ->
                // Body of the scaffold. It wraps the feed blocks in a pull-to-refresh container driven by the UI
                // state's refreshing flag.
                // A pull calls back into the state holder and fragment through BlocksContentClick.
                // The refresh state is remembered across recompositions and follows values.refreshing.
                val refreshState = rememberPullRefreshState(scope.isRefreshing, { viewModel.refresh() })
                val enabled = blocksListStateHolder.pullToRefreshEnabled
                // When pullToRefreshEnabled is false the modifier ignores pulls, while the
                // indicator below is still placed.
                Box(Modifier.pullRefresh(refreshState, enabled)) {
                    // The list is drawn before the indicator, so the indicator sits on top inside
                    // the Box.
                    BlocksListContent(this@HomeFeedComposeFragment, scope, blocksListStateHolder, action).invoke()
                    // only the top padding is given, the mask keeps the defaults for the other sides
                    PullRefreshIndicator(
                        scope.isRefreshing,
                        refreshState,
                        Modifier.align(Alignment.TopCenter).padding(PaddingValues(top = 56.dp)),
                    )
                }
            }
        }
    }

    /**
     * Builds the feed list with a collapsing search toolbar drawn over it. When navDoc.id matches
     * one of two ids built with decodeString, nested scrolling drives the toolbar's offset. The
     * list stacks, in this order: the header image, the write-a-post card, each block, the empty
     * state and the loading indicator.
     */
    @Composable
    fun HomeFeedContent(values: BlocksListState, stateHolder: BlocksListStateHolder, isPhone: Boolean) {
        val toolbarHeight = 56.dp
        // Example: at density 2.75 the 56dp toolbar is 154px, the offsetY handed to the scroll
        // connection.
        val offsetY = with(LocalDensity.current) { toolbarHeight.toPx() }

        // Remembered collapsing offset of the toolbar
        // The slot value is compared with the composer's empty sentinel, so the state is created
        // only once per slot. It starts at 0f.
        val profileCenterPx = remember {
            // Runs only when the slot is first filled; later recompositions reuse the stored state
            // without touching the counters.
            val counterStep = flowCounter + 65
            flowState = counterStep % 128
            mutableStateOf(0.0f)
        }

        // The collapsing toolbar connection is only used for the nav docs whose ids are decoded here
        val firstKeyChar = (17110 - ExpandableListView.getPackedPositionChild(0L)).toChar()
        // The first triple is passed as decodeString's key, length and offset arguments, in that
        // order.
        val firstKeyOffset = 13 - (ViewConfiguration.getTapTimeout() shr 16)
        val firstKeyLength = ExpandableListView.getPackedPositionChild(0L) + 1
        val snapKeys = arrayOfNulls<String>(2)
        val firstKeyOut = arrayOfNulls<Any>(1)
        decodeString(firstKeyChar, firstKeyOffset, firstKeyLength, firstKeyOut)
        // Interned so equal strings share one instance; the check below still uses equals.
        snapKeys[0] = (firstKeyOut[0] as String).intern()
        val complexToFloat = TypedValue.complexToFloat(0)
        val secondKeyChar = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
        val secondKeyOffset = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 8
        val secondKeyLength = TextUtils.indexOf("", '0', 0, 0) + 14
        val secondKeyOut = arrayOfNulls<Any>(1)
        decodeString(secondKeyChar, secondKeyOffset, secondKeyLength, secondKeyOut)
        snapKeys[1] = (secondKeyOut[0] as String).intern()
        // For any other nav doc the connection stays null: the list scrolls without moving the
        // toolbar, and profileCenterPx stays 0f.
        val nestedCollapsingToolbarConnection: ScrollOffsetConnection? = if (!listOf(*snapKeys).contains(navDoc.id)) {
            null
        } else {
            collapsingToolbarConnection(profileCenterPx, offsetY)
        }

        // Remembered here rather than inside the Box, so the scroll position survives
        // recompositions of the list content.
        val listState = rememberLazyListState()
        val fillModifier = Modifier.fillMaxSize()
        val scrollModifier: Modifier
        // With a connection, nested scroll events from the list pass through it first, so it can
        // update profileCenterPx before the list consumes the rest.
        if (nestedCollapsingToolbarConnection != null) {
            val counterStep = flowState + 19
            flowCounter = counterStep % 128
            if (counterStep % 2 != 0) {
                Modifier.nestedScroll(nestedCollapsingToolbarConnection, null)
                throw NullPointerException()
            }
            scrollModifier = Modifier.nestedScroll(nestedCollapsingToolbarConnection, null)
        } else {
            scrollModifier = Modifier
        }
        // fillMaxSize comes first, so the nested-scroll modifier applies to the whole area.
        val boxModifier = fillModifier.then(scrollModifier)

        // Box layout node
        Box(boxModifier) {
            val blocks: List<HomeFeedBlock> = values.blocks ?: emptyList()
            // Nothing in this function assigns it, so each block receives "" as its title.
            val activeSnapKey = remember {
                val counterStep = flowCounter + 7
                flowState = counterStep % 128
                mutableStateOf<String?>(null)
            }
            // The snap effect over the blocks' titled components (o.eagerInDefaultApp and its
            // coroutine, o.yearDayTime, o.MutatorMutexmutate2) is not in the first commit.

            val topPadding: Dp
            // Phones get 88dp of bottom padding and other devices 56dp, keeping the last items
            // clear of overlapping UI.
            if (isPhone) {
                val counterStep = flowState + 67
                flowCounter = counterStep % 128
                if (counterStep % 2 != 0) {
                    topPadding = 88.dp
                    throw ArithmeticException("/ by zero")
                } else {
                    topPadding = 88.dp
                }
            } else {
                topPadding = toolbarHeight
            }

            // The top padding equals the toolbar height, so the first item starts below the
            // overlaid CollapsingToolbar.
            LazyColumn(
                state = listState,
                contentPadding = PaddingValues(top = toolbarHeight, bottom = topPadding),
            ) {
                parallaxHeaderImage(values)
                writeAPostBlock(values)
                val blockList = values.blocks
                if (blockList != null) {
                    // LazyColumn requires item keys to be unique; the hashCode fallback applies
                    // only when the first lambda returns null for a block.
                    items(
                        blockList,
                        key = { block -> HomeFeedContentLambda2_1_1_1.invoke(block) ?: block.hashCode() },
                        contentType = { block -> HomeFeedContentItemsDefault1.invoke(block) },
                    ) { block ->
                        toComposable(block, activeSnapKey.value ?: "")
                    }
                }
                // Added after the blocks, so the empty message follows any blocks that are
                // present.
                val state = values.emptyState
                if (state != null) {
                    emptyState(state)
                }
                // Placed last, so the spinner appears below everything already loaded.
                if (values.showBlocksLoadingIndicator) {
                    loadingIndicator()
                }
            }
            // Declared after the LazyColumn in the same Box, so it draws above the list.
            CollapsingToolbar(toolbarHeight, profileCenterPx, stateHolder, viewModel)
        }
    }

    /**
     * Returns the ScrollOffsetConnection remembered at this call site. remember has no keys, so
     * the first composition's profileCenterPx and offsetY are kept even if density later changes
     * offsetY.
     */
    @Composable
    private fun collapsingToolbarConnection(profileCenterPx: MutableState<Float>, offsetY: Float): ScrollOffsetConnection {
        val entryStep = flowCounter + 95
        flowState = entryStep % 128
        // Built only once per call site, which keeps nested scroll working with the same
        // connection instance across recompositions.
        val connection = remember {
            val created = ScrollOffsetConnection(profileCenterPx, offsetY)
            val createStep = flowState + 95
            flowCounter = createStep % 128
            created
        }
        val exitStep = flowState + 13
        flowCounter = exitStep % 128
        return connection
    }

    /**
     * The search bar over the feed: it moves with the list's collapsing offset and holds the
     * search field, whose search and clear actions run on the view model.
     */
    @Composable
    private fun CollapsingToolbar(
        toolbarHeight: Dp,
        profileCenterPx: MutableState<Float>,
        holder: BlocksListStateHolder,
        viewModel: BlocksListViewModel,
    ) {
        // The keyboard controller may be null when no text input service is present; every use
        // below is null-safe.
        val loader = LocalSoftwareKeyboardController.current
        // Becomes true on the first click anywhere on the column; nothing here sets it back to
        // false.
        val expanded = remember { mutableStateOf(false) }
        val colorOf = remember { CollapsingToolbarElementsColorLambda2_1(expanded) }
        // derivedStateOf re-reads the colour only when the state it reads changes, so icons
        // recompose on that change rather than on every query keystroke.
        val state = remember { derivedStateOf { colorOf.invoke() } }
        // The offset moves the column vertically by profileCenterPx without remeasuring, so the
        // bar can slide as the list scrolls.
        Column(
            Modifier
                .fillMaxWidth()
                .height(toolbarHeight)
                // x stays 0, the rounded offset goes into the low 32 bits as y
                .offset { IntOffset(0, profileCenterPx.value.roundToInt()) }
                .clickable { expanded.value = true },
        ) {
            // Bound to holder.state, the same query the top bar's SearchField edits.
            TextField(
                modifier = Modifier.fillMaxWidth(),
                value = holder.state.value,
                onValueChange = { query -> CollapsingToolbarLambda3_1_3(holder).invoke(query) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { CollapsingToolbarLambda3_1_2(loader, viewModel, holder).invoke(this) }),
                leadingIcon = {
                    IconButton(onClick = { CollapsingToolbarLambda4(viewModel, holder).invoke() }) {
                        Icon(Icons.Filled.Search, contentDescription = null, tint = elementsColor(state))
                    }
                },
                trailingIcon = {
                    // Clear button: a click closes the loader if present, clears the search, then empties
                    // the query, in that order.
                    IconButton(onClick = {
                        loader?.hide()
                        viewModel.clearSearch()
                        holder.state.value = ""
                    }) {
                        Icon(Icons.Filled.Clear, contentDescription = "very empty", tint = elementsColor(state))
                    }
                },
                placeholder = {
                    Text(trHelper.translate("section_title.search_keywords"))
                },
                singleLine = true,
            )
        }
    }

    /**
     * Adds one list item explaining why the feed is empty. Each EmptyState picks a translated
     * title, subtitle and illustration, with dark variants when the contrast helper reports a dark
     * appearance.
     */
    private fun LazyListScope.emptyState(state: EmptyState) {
        item {
            val helper = LocalContrastModeHelper.current
            val colors = LocalContrastModeColors.current
            val isDark = helper.appearance == ContrastModeHelper.Appearance.Dark
            // Keyed on state, so translation runs once per state instead of on every
            // recomposition.
            val title = remember(state) {
                when (state) {
                    // Example: PostingDisabled gives the no_results title, the results_soon
                    // subtitle and the ic_no_posts illustration.
                    EmptyState.Authored      -> trHelper.translate("feed.no_activity_title")
                    EmptyState.PostingEnabled,
                    EmptyState.PostingDisabled -> trHelper.translate("feed.no_results_title")
                }
            }
            val subtitle = remember(state) {
                when (state) {
                    EmptyState.Authored       -> trHelper.translate("feed.no_activity_subtitle")
                    EmptyState.PostingEnabled -> trHelper.translate("feed.no_results_subtitle")
                    EmptyState.PostingDisabled -> trHelper.translate("feed.results_soon_subtitle")
                }
            }
            // Every state except Authored shares the no-posts illustration.
            val iconRes = remember(state) {
                when (state) {
                    EmptyState.Authored -> if (isDark) R.drawable.ic_no_activity_dark else R.drawable.ic_no_activity
                    else                  -> if (isDark) R.drawable.ic_no_posts_dark else R.drawable.ic_no_posts
                }
            }
            // Modifier order matters: the outer 8dp vertical padding lies outside the background,
            // the inner 32dp inside it.
            Column(
                modifier = Modifier
                    .padding(horizontal = 0.dp, vertical = 8.dp)
                    .fillMaxWidth()
                    .background(colors.getColor(Color.White, ContrastModeColor.Background3))
                    .padding(32.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(painter = painterResource(iconRes), contentDescription = null)
                Text(
                    text = title,
                    color = colors.getColor(Color.Black, ContrastModeColor.Foreground1),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(top = 8.dp),
                    color = colors.getColor(Color(0xFF7D8082), ContrastModeColor.Foreground2),
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }

    /**
     * Adds one full-width list item with a centred spinner and 64dp of vertical padding.
     */
    private fun LazyListScope.loadingIndicator() {
        item {
            Box(
                modifier = Modifier.fillMaxWidth().padding(0.dp, 64.dp),
                contentAlignment = Alignment.Center
            ) {
                // Same theme lookup as the floating button; a parse failure gives -1, opaque
                // white.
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
     * Adds the write-a-post card only when the UI state has a navigation action. The card shows
     * the user's avatar, a translated prompt and a themed button, and both card and button open
     * the action through the fragment.
     */
    private fun LazyListScope.writeAPostBlock(uiState: BlocksListState) {
        val entry = guardCounter + 81
        guardToggle = entry % 128
        val action: NavigationBarAction? = uiState.navigationAction
        if (action != null) {
            item {
                // Modifiers apply outer to inner: the shadow and click area cover the whole item,
                // while the background added after padding(top = 8.dp) starts 8dp lower.
                val cardModifier = Modifier
                    .shadow(
                        8.dp,
                        RoundedCornerShape(8.dp),
                        false,
                        Color.Black.copy(alpha = 0.15f),
                        Color.Black.copy(alpha = 0.15f)
                    )
                    .clickable(onClick = WriteAPostClick(this@HomeFeedComposeFragment, action))
                    .padding(top = 8.dp)
                val palette = LocalContrastModeColors.current
                val rowModifier = cardModifier
                    .background(palette.getColor(Color.White, ContrastModeColor.Background3))
                    .padding(16.dp, 12.dp)

                // Row layout node: measure policy, node creation and node updaters.
                Row(rowModifier, verticalAlignment = Alignment.CenterVertically) {
                    // Gives "" when the state has no event image URL.
                    val avatarUrl = remember { derivedStateOf { uiState.eventImageUrl ?: "" } }
                    val url = avatarUrl.value
                    // Keyed on url, so a new URL from the state resets urlState and undoes an
                    // earlier error reset.
                    val urlState = remember(url) { mutableStateOf(avatarUrl.value) }
                    val requestUrl = urlState.value

                    val context: Context = LocalContext.current
                    val requestBuilder = ImageRequest.Builder(context)
                        .data(requestUrl)
                        .listener(object : ImageRequest.Listener {
                            // On a failed load urlState becomes "", which recomposes with a new
                            // request for that empty data.
                            override fun onError(request: ImageRequest, result: ErrorResult) {
                                urlState.value = ""
                            }
                        })
                    // The current view's key stores the loaded avatar, and the previous view's key
                    // lets Coil show the earlier avatar from memory as the placeholder.
                    val memoryKey: String? = cacheKeys.second
                    requestBuilder.memoryCacheKey(if (memoryKey != null) MemoryCache.Key(memoryKey) else null)
                    val placeholderKey: String? = cacheKeys.first
                    requestBuilder.placeholderMemoryCacheKey(
                        if (placeholderKey != null) MemoryCache.Key(placeholderKey) else null)
                    // Crops the avatar to a circle; the CircleShape clip below also clips the
                    // placeholder.
                    requestBuilder.transformations(listOf(CircleCropTransformation()))
                    val painter = rememberAsyncImagePainter(requestBuilder.build())

                    val avatarName = uiState.eventName
                    // The event name doubles as the image's content description, with "" when
                    // absent.
                    Image(painter, avatarName ?: "", Modifier.size(40.dp).clip(CircleShape))

                    // The text colour fallback 4286414978 is 0xFF7D8082, the same fallback used
                    // for the empty-state subtitle.
                    val writePostText = trHelper["feed.write_a_post"]
                    // 14.sp packed as a text unit
                    val textColor = palette.getColor(
                        Color(4286414978L),
                        ContrastModeColor.Foreground2
                    )
                    Text(
                        writePostText,
                        Modifier.weight(1.0f).padding(start = 8.dp),
                        color = textColor,
                        fontSize = 14.sp,
                    )

                    // The card and the button use separate click objects built from the same
                    // fragment and action.
                    val onClick = WriteAPostClickAlt(this@HomeFeedComposeFragment, action)
                    val buttonShape = RoundedCornerShape(4.dp)
                    val helper: ThemeHelper = themeHelper
                    // If the theme value cannot be parsed, parseColor returns -1, an opaque white.
                    val buttonColor = Color(
                        helper.parseColor(
                            helper.theme.default.path("navigation_bar").path("background_color").asText(),
                            -1
                        )
                    )
                    // The button's colour follows the theme's navigation bar background, as the
                    // floating button's does.
                    Button(
                        onClick,
                        shape = buttonShape,
                        colors = ButtonDefaults.buttonColors(backgroundColor = buttonColor),
                    ) {
                        PostBlockContent(this@HomeFeedComposeFragment)(this)
                    }
                }
            }
        }
        val exit = guardToggle + 107
        guardCounter = exit % 128
        if (exit % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Adds the header image item only when the state has a parallax background URL; otherwise the
     * list starts with the write-a-post card or the blocks.
     */
    private fun LazyListScope.parallaxHeaderImage(uiState: BlocksListState) {
        val entry = guardToggle + 109
        guardCounter = entry % 128
        val headerImageUrl = uiState.parallaxBackgroundUrl
        if (headerImageUrl != null) {
            item {
                ParallaxHeaderImage(headerImageUrl)
            }
            val exit = guardToggle + 59
            guardCounter = exit % 128
        }
    }

    /**
     * Shows the header image at full width with its height bounded between 45dp and a maximum
     * computed from the painter and screen width.
     */
    @Composable
    private fun ParallaxHeaderImage(imageUrl: String) {
        // The URL is resolved once per composition and also serves as the disk cache key, so the
        // same image URL maps to one disk entry.
        val url = app.ImageLoader.resolveUrl(imageUrl)
        val context = LocalContext.current
        // WRITE_ONLY stores results in Coil's disk cache but does not read from it for this
        // request.
        val request = ImageRequest.Builder(context)
            .diskCachePolicy(CachePolicy.WRITE_ONLY)
            .data(url)
            .diskCacheKey(url)
            .scale(Scale.FIT)
            .build()
        val painter = rememberAsyncImagePainter(request)
        val screenWidthDp = LocalConfiguration.current.screenWidthDp
        // the height calculation is kept until the painter or the screen width changes
        // The calculation is also created on first composition, when nothing is remembered yet.
        val maxHeightCalculation = remember(painter, screenWidthDp) {
            // Recreated when the painter or screen width changes, for example on rotation.
            ParallaxMaxHeight(
                painter,
                screenWidthDp
            )
        }
        // derivedStateOf reruns the calculation when the state it reads changes, such as the
        // painter loading its image.
        val maxHeightState = remember(maxHeightCalculation) { derivedStateOf(maxHeightCalculation) }
        // Example: when the calculation yields null the bounds become 45dp to 45dp, fixing the
        // height at 45dp.
        val minHeight = 45.0f.dp
        val maxHeight = maxHeightState.value
        Image(
            painter,
            null,
            Modifier.fillMaxWidth().heightIn(minHeight, (maxHeight?.toInt() ?: 45).dp),
        )
    }

    /**
     * Renders one feed block by its type. Action, link and button blocks get the shared execute
     * callback. Video and live-stream blocks also get an analytics callback, the title, a flag
     * saying whether navDoc.id is one of two ids built with decodeString, and the view model's
     * player state. All other block types render nothing.
     */
    @Suppress("LongMethod")
    @Composable
    fun toComposable(block: HomeFeedBlock, title: String) {
        // Keyed on block.id, so the dispatch runs once per block shown and again only if the id
        // changes, not on each recomposition.
        LaunchedEffect(block.id) {
            val model = viewModel
            BlocksListViewModel.dispatch(
                arrayOf<Any?>(model, block.id),
                -775962077,
                775962078,
                System.identityHashCode(model)
            )
        }
        // Remembered per view model; each call sends the block id, the URL and the optional
        // AppScriptInfo through BlocksListViewModel.dispatch.
        val onExecute: (String, AppScriptInfo?) -> Unit = remember(viewModel) {
            { url: String, info: AppScriptInfo? ->
                val model = viewModel
                BlocksListViewModel.dispatch(
                    arrayOf<Any?>(model, block.id, url, info),
                    -1619805625,
                    1619805625,
                    System.identityHashCode(model)
                )
                Unit
            }
        }
        // Forwards live-stream analytics events straight to the view model.
        val onVideoAnalyticsRequest: (LiveStreamEvent) -> Unit = remember(viewModel) {
            { event: LiveStreamEvent ->
                viewModel.trackLiveStreamEvent(event)
                Unit
            }
        }

        when (block) {
            is ActionBlock -> ActionBlockContent(block, onExecute)

            is VideoBlock -> {
                // The first triple is passed as decodeString's key, length and offset arguments,
                // in that order.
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
                // The boolean is true only when navDoc.id equals one of the two built strings.
                VideoBlockContent(
                    block,
                    onExecute,
                    onVideoAnalyticsRequest,
                    title,
                    listOf(firstId, secondId).contains(navDoc.id),
                    viewModel.state.playerState
                )
            }

            is LiveStreamBlock -> {
                // Same pattern as the video branch: two strings built with decodeString, compared
                // against navDoc.id.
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
                // Receives the same callbacks and player state as VideoBlockContent.
                LiveStreamBlockContent(
                    block,
                    onExecute,
                    onVideoAnalyticsRequest,
                    title,
                    listOf(firstId, secondId).contains(navDoc.id),
                    viewModel.state.playerState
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

  /**
   * Per-screen settings taken from the nav doc when first built: pull-to-refresh, toolbar, search
   * and navigation bar actions. It also holds the live search query. Implements Parcelable, so
   * rememberSaveable can keep it in saved state.
   */
  data class BlocksListStateHolder(
    private val doc: BlocksListNavDoc,
    val pullToRefreshEnabled: Boolean = doc.isPullToRefreshEnabled(),
    var hasToolbar: Boolean = doc.toolbar.isNotEmpty(),
    val searchable: Boolean = doc.isSearchable(),
    var navigationBarActions: List<NavigationBarAction> = doc.navigationBarActions ?: emptyList()
  ) : Parcelable {

    /**
     * Not written to the parcel, so a holder restored from saved state starts with an empty query;
     * data class equality also ignores it.
     */
    val state = mutableStateOf("")

    /**
     * Writes in a fixed order: doc, the three flags as 1/0 ints, the action count, then each
     * action. createFromParcel must read back in exactly that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
      writeSerializable(doc)
      writeInt(if (pullToRefreshEnabled) 1 else 0)
      writeInt(if (hasToolbar) 1 else 0)
      writeInt(if (searchable) 1 else 0)
      // The count comes first so the reader knows how many serialized actions follow; an empty
      // list writes just 0.
      writeInt(navigationBarActions.size)
      navigationBarActions.forEach { writeSerializable(it) }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<BlocksListStateHolder> {
      /**
       * Reads in the order writeToParcel wrote. Passing the flags explicitly keeps the saved
       * values instead of recomputing defaults from the doc.
       */
      override fun createFromParcel(parcel: Parcel) = parcel.run {
        val doc = readSerializable() as BlocksListNavDoc
        val pullToRefreshEnabled = readInt() != 0
        val hasToolbar = readInt() != 0
        val searchable = readInt() != 0
        // Example: a count of 2 means two readSerializable calls follow; 0 gives an empty list.
        val actionsSize = readInt()
        // Entries are added as read, without a type check
        val actions = ArrayList<Any?>(actionsSize).apply {
          for (i in 0 until actionsSize) add(readSerializable())
        }
        // The unchecked cast lets the list of read objects pass as List<NavigationBarAction>.
        @Suppress("UNCHECKED_CAST")
        BlocksListStateHolder(doc, pullToRefreshEnabled, hasToolbar, searchable, actions as List<NavigationBarAction>)
      }

      /**
       * Standard Parcelable.Creator array factory returning size null slots.
       */
      override fun newArray(size: Int) = arrayOfNulls<BlocksListStateHolder?>(size)
    }
  }

}
