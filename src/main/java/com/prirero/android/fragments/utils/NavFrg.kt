/*
 * Provides a base fragment that shows one NavDoc and connects it to the app's lifecycle services.
 * The document comes from saved state, the arguments or the constructor, in that order of
 * preference. It then drives the title, options menu, analytics events, reload triggers and the
 * load, appear and disappear app scripts. Receivers are registered and removed in pairs: the
 * reload receiver in onCreate and onDestroy, the theme receiver in onStart and onStop. Several
 * identifiers and the theme action are produced at runtime by the companion's decodeString, whose
 * steps are resolved through reflection and cached.
 */
package com.prirero.android.fragments.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.FrameLayout
import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.appreload.AppReloadFilter
import com.prirero.android.appreload.BaseAppReloadReceiver
import com.prirero.android.appscripts.AppScriptsExecutor
import com.prirero.android.fragments.CoreFragment
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.DataSource
import com.prirero.android.models.actions.NavigationBarAction
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.utils.ReloadTriggers
import com.prirero.android.utils.RenderValues
import com.prirero.android.utils.analytics.events.Event
import com.prirero.android.utils.analytics.events.HomeEvent
import com.prirero.android.utils.analytics.events.NewNavEvent
import com.prirero.android.utils.analytics.events.PendingEvent
import common.AnalyticsManager as AnalyticsTracker
import com.prirero.android.appreload.receivers.SimpleAppReloadReceiver as AppReloadReceiver
import app.Injection as AppServices
import androidx.localbroadcastmanager.content.LocalBroadcastManager as BroadcastManager
import o.DecodeState as CipherState
import common.ErrorReporter
import app.ImageLoader as IconLoader
import app.DeviceUtils as KeyboardUtils
import common.PendingEventTracker
import o.ReflectionCache
import common.TemplateRenderer
import o.ToolbarHelper as ToolbarItemsPopulator
import kotlinx.coroutines.Job
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Generic over the NavDoc subtype it shows. The constructor defaults take the broadcast manager
 * and script executor from AppServices, and callers can pass others.
 */
open class NavFrg<T : NavDoc>(layoutId: Int = 0,
							  navDoc: T? = null,
							  protected val broadcastManager: BroadcastManager = AppServices.broadcastManager(),
							  private val appScriptsExecutor: AppScriptsExecutor = AppServices.appScriptsExecutor) : CoreFragment(layoutId) {
	/**
	 * Read only in onDestroy, where true makes it send a before_start_executed broadcast.
	 */
	protected var isBeforeStart: Boolean = false
	/**
	 * Holds the receiver registered by registerReloadTriggers, so unRegisterReloadTriggers removes
	 * that same instance. It is null while none is registered.
	 */
	protected var updateReceiver: BaseAppReloadReceiver? = null
	/**
	 * May be null until onCreate sets it. Reading navDoc before a document is set throws a
	 * NullPointerException through the !! operator.
	 */
	protected var _navDoc: T? = navDoc
	val navDoc: T
		get() = _navDoc!!
	/**
	 * Filled by initAnalyticsTracking in onCreate and dispatched on every onStart. It is never
	 * cleared, so each start sends the same events again.
	 */
	protected val analyticsNavEvents = mutableSetOf<Event>()
	/**
	 * Registered in onStart and unregistered in onStop, so themeView runs from broadcasts only
	 * while the fragment is started.
	 */
	protected open var themeUpdateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context, intent: Intent) {
			themeView()
		}
	}

	companion object {
		/**
		 * Set once by initKeys from the companion init and read only by decodeString, where each
		 * is XORed with the same 64-bit constant before use.
		 */
		private var keyA: Long = 0

		private var keyB: Int = 0

		private var keyC: Char = '\u0000'

		private val encodedStrings: ByteArray = byteArrayOf(
		)

		init {
			initKeys()
		}

		private fun initKeys() {
			keyA = 8637601257137833702
			keyB = 2065098969
			keyC = '\ue8d9'
		}

		// Decodes an obfuscated string into out[0]; the cipher steps are resolved reflectively and cached.
		private fun decodeString(encoded: CharArray, shift: Int, key: CharArray, seed: CharArray, seedMask: Char, out: Array<Any?>) {
			val state = CipherState()
			val seedLength = seed.size
			val seedCopy = CharArray(seedLength)
			val keyLength = key.size
			val keyCopy = CharArray(keyLength)
			// Working copies leave the caller's key and seed arrays unchanged while the loop below
			// rewrites their entries.
			System.arraycopy(seed, 0, seedCopy, 0, seedLength)
			System.arraycopy(key, 0, keyCopy, 0, keyLength)
			// Before decoding starts, the first seed char is XORed with seedMask and the third key
			// char is shifted by shift. This requires seed to have at least one entry and key at
			// least three.
			seedCopy[0] = (seedCopy[0].code xor seedMask.code).toChar()
			keyCopy[2] = (keyCopy[2].code + shift).toChar()
			val length = encoded.size
			val decoded = CharArray(length)
			// state.index drives the loop and is read by the reflective calls, so it must start at
			// zero.
			state.index = 0
			while (state.index < length) {
				try {
					// Each reflective Method is looked up once and stored in
					// ReflectionCache.methods under a fixed integer key. Later calls, from any
					// decodeString invocation, reuse it.
					var keyIndexMethod = ReflectionCache.methods[213154479]
					if (keyIndexMethod == null) {
						keyIndexMethod = (ReflectionCache.loadClass(32 - ExpandableListView.getPackedPositionType(0L),
							TextUtils.getOffsetAfter("", 0).toChar(),
							50 - (ViewConfiguration.getDoubleTapTimeout() shr 16)) as Class<*>).getMethod("", Any::class.java)
						ReflectionCache.methods[213154479] = keyIndexMethod
					}
					val keyIndex = (keyIndexMethod as Method).invoke(null, state) as Int

					var seedIndexMethod = ReflectionCache.methods[1756921622]
					if (seedIndexMethod == null) {
						val cipherClass = ReflectionCache.loadClass(23 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
							(ViewConfiguration.getZoomControlsTimeout().sign + 49923).toChar(),
							View.getDefaultSize(0, 0) + 442) as Class<*>
						val methodName = arrayOfNulls<Any>(1)
						// The method name itself comes from decodeName, and the third argument
						// selects its starting byte.
						decodeName(0, 0, 0, methodName)
						seedIndexMethod = cipherClass.getMethod(methodName[0] as String, Any::class.java)
						ReflectionCache.methods[1756921622] = seedIndexMethod
					}
					val seedIndex = (seedIndexMethod as Method).invoke(null, state) as Int

					// Seed chars are cycled with index % 4, scaled, and passed to the step method
					// together with the key char at keyIndex.
					val mixedSeed = seedCopy[state.index % 4].code * 32718
					val keyChar = keyCopy[keyIndex]
					var stepMethod = ReflectionCache.methods[-241653513]
					if (stepMethod == null) {
						val complexValue = TypedValue.complexToFloat(0)
						val cipherClass = ReflectionCache.loadClass(20 - (if (complexValue > 0f) 1 else if (complexValue == 0f) 0 else -1),
							(Process.getGidForName("") + 58155).toChar(),
							1029 - (ViewConfiguration.getFadingEdgeLength() shr 16)) as Class<*>
						val methodName = arrayOfNulls<Any>(1)
						decodeName(0, 0, 3, methodName)
						stepMethod = cipherClass.getMethod(methodName[0] as String, Any::class.java, Integer.TYPE, Integer.TYPE)
						ReflectionCache.methods[-241653513] = stepMethod
					}
					(stepMethod as Method).invoke(null, state, mixedSeed, keyChar.code)

					val mixedSeedAtIndex = seedCopy[seedIndex].code * 32718
					val keyCharAtIndex = keyCopy[keyIndex]
					var nextCharMethod = ReflectionCache.methods[824004930]
					if (nextCharMethod == null) {
						val cipherClass = ReflectionCache.loadClass(9 - View.MeasureSpec.makeMeasureSpec(0, 0),
							(ViewConfiguration.getScrollBarSize() shr 8).toChar(),
							ExpandableListView.getPackedPositionForChild(0, 0).sign + 212) as Class<*>
						val methodName = arrayOfNulls<Any>(1)
						decodeName(0, 0, 1, methodName)
						nextCharMethod = cipherClass.getMethod(methodName[0] as String, Integer.TYPE, Integer.TYPE)
						ReflectionCache.methods[824004930] = nextCharMethod
					}
					val nextChar = (nextCharMethod as Method).invoke(null, mixedSeedAtIndex, keyCharAtIndex.code) as Char

					// The produced char and state.current overwrite the entries at seedIndex. As a
					// result, each decoded char depends on every earlier step.
					keyCopy[seedIndex] = nextChar
					seedCopy[seedIndex] = state.current
					val position = state.index
					val current = encoded[state.index]
					// The output char is the input char XORed with the updated seed entry and with
					// keyA, keyB and keyC after each is unmasked. Conversion to Char keeps only
					// the low 16 bits.
					val mixed = (seedCopy[seedIndex].code xor current.code).toLong() xor (keyA xor 0x7964bfe07b16e8d9L)
					val keyBPart = (keyB.toLong() xor 0x7964bfe07b16e8d9L).toInt()
					val keyCPart = (keyC.code.toLong() xor 0x7964bfe07b16e8d9L).toInt().toChar()
					decoded[position] = (keyBPart.toLong() xor mixed xor keyCPart.code.toLong()).toInt().toChar()
					state.index++
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
			}
			out[0] = String(decoded)
		}

		// Builds a reflective method name from encodedStrings into out[0].
		private fun decodeName(count: Short, offset: Byte, start: Byte, out: Array<Any?>) {
			// Produces count*3+1 bytes. The first is start+112, and each next byte adds the
			// following entry of encodedStrings, starting at index 4 - offset*4. For example,
			// count 0 gives a single byte and never reads the table.
			val length = count * 3 + 1
			var tableIndex = 4 - offset * 4
			var value = start + 112
			val table = encodedStrings
			val bytes = ByteArray(length)
			var position = 0
			while (true) {
				val next = position + 1
				bytes[position] = value.toByte()
				if (next == length) {
					// ISO-8859-1 maps each byte to the char with the same code, so the name has
					// exactly length chars.
					out[0] = String(bytes, Charsets.ISO_8859_1)
					return
				}
				value += table[tableIndex]
				tableIndex++
				position = next
			}
		}
	}

	@Suppress("UNCHECKED_CAST")
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// A value under nav_doc that is not a NavDoc is ignored, and the constructor's document is
		// kept when neither source has one.
		val restoredDoc = savedInstanceState?.get("nav_doc") as? NavDoc
			?: arguments?.get("nav_doc") as? NavDoc

		if (restoredDoc != null) {
			// The cast to T is unchecked, so a document of another NavDoc subtype fails only where
			// a subclass uses it as T.
			_navDoc = restoredDoc as T
		}

		// The title template is rendered with empty RenderValues and then translated.
		title = trHelper.translateStatic(TemplateRenderer.render(navDoc.title, RenderValues()))

		// Analytics events must exist before onStart dispatches them. Reload triggers registered
		// here stay active until onDestroy.
		initAnalyticsTracking()
		registerReloadTriggers()
		runAppScriptIfAny(navDoc.lifecycleAppScripts.onLoad)
		setHasOptionsMenu(providesOptionsMenu())
	}

	open fun onReloadTriggered() {

	}

	protected open fun unRegisterReloadTriggers() {
		// Resetting to null makes a later call do nothing.
		updateReceiver?.let { broadcastManager.unregisterReceiver(it) }
		updateReceiver = null
	}

	private fun runAppScriptIfAny(scriptToExecute: AppScriptInfo?) {
		scriptToExecute?.let {
			appScriptsExecutor.executeAppScript(scriptToExecute)
		}
	}

	override fun onStart() {
		super.onStart()
		// Uses the activity's LocalBroadcastManager instance rather than the injected
		// broadcastManager, and onStop unregisters through the same call. The filter's action
		// string is decoded again on each start.
		val themeBroadcasts = BroadcastManager.getInstance(requireActivity())
		val receiver = themeUpdateReceiver
		val action = arrayOfNulls<Any>(1)
		decodeString(charArrayOf(), Color.red(0), charArrayOf(), charArrayOf(),
			(-1 - ExpandableListView.getPackedPositionForChild(0, 0).sign).toChar(), action)
		themeBroadcasts.registerReceiver(receiver, IntentFilter((action[0] as String).intern()))
		trackNavigationEventOnStart()
		runAppScriptIfAny(navDoc.lifecycleAppScripts.onAppear)
	}

	override fun getViewName(): String {
		// A null data source or unknown type falls to the class name. A URL source with a null
		// sourceUrl yields "".
		return (when (navDoc.dataSource?.sourceType) {
			DataSource.Type.JavaScript -> navDoc.dataSource?.jsPath
			DataSource.Type.URL -> navDoc.dataSource?.sourceUrl
			DataSource.Type.Enum -> navDoc.dataSource?.source.toString()
			else -> javaClass.name
		} ?: "")
	}

	override fun onPause() {
		KeyboardUtils.hideKeyboardFromFocus(requireActivity())
		super.onPause()
	}

	override fun onStop() {
		BroadcastManager.getInstance(requireActivity()).unregisterReceiver(themeUpdateReceiver)
		runAppScriptIfAny(navDoc.lifecycleAppScripts.onDisappear)

		activity?.let {
			// The loader job is not cancelled here during a configuration change. onDestroyView
			// still cancels it when the view is torn down.
			val isChangingConfigurations = it.isChangingConfigurations
			if (!isChangingConfigurations) {
				stopSourceLoaderJob()
			}
		}
		super.onStop()
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// Requires the document to implement Serializable, since the cast throws
		// ClassCastException otherwise. onCreate reads the same nav_doc key back.
		outState.putSerializable("nav_doc", navDoc as Serializable)
	}

	override fun onDestroy() {
		unRegisterReloadTriggers()
		if (isBeforeStart) {
			BroadcastManager.getInstance(requireActivity()).sendBroadcast(Intent("before_start_executed"))
		}

		super.onDestroy()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Cancels any running source load whenever the view goes away, including during
		// configuration changes.
		stopSourceLoaderJob()
	}

	private fun stopSourceLoaderJob() {
		sourceLoaderJob?.cancel()
		sourceLoaderJob = null
	}

	/**
	 * Cancelled and cleared by stopSourceLoaderJob from both onStop and onDestroyView.
	 */
	internal var sourceLoaderJob: Job? = null

	protected open fun initAnalyticsTracking() {
		// A missing or non-String document_id or document_type leaves the event set empty. A
		// missing do_not_track defaults to false.
		val documentId = navDoc.analyticParams?.get("document_id") as? String ?: return
		val documentType = navDoc.analyticParams?.get("document_type") as? String ?: return
		analyticsNavEvents.add(
			NewNavEvent(
				"view",
				documentId,
				documentType,
				null,
				navDoc.analyticParams?.get("do_not_track") as? Boolean ?: false
			)
		)
	}

	override fun createFirebaseAnalyticsBundle(): Bundle? {
		// Bottom navigation documents report no screen. Others report the class simple name and
		// navDoc.id.
		return if (!isBottomNavigationFragment()) {
			val bundle = Bundle()
			val fragmentName = javaClass.simpleName
			val navDocName = navDoc.id
			bundle.putString("screen_class", fragmentName)
			bundle.putString("screen_name", navDocName)
			bundle
		} else null
	}

	open fun trackNavigationEventOnStart() {
		// Nothing is tracked without an active app event, or for the spot-man and bottom
		// navigation documents.
		if (AppServices.appState().activeEvent == null || isSpotManFragment() || isBottomNavigationFragment()) return
		if (isHomeFragment()) {
			AnalyticsTracker.instance.let {
				val event: PendingEvent = HomeEvent()
				// The home document only queues a HomeEvent as pending, and only when it is valid
				// and nothing else is pending. Its hash string is also marked in
				// PendingEventTracker.
				if (AnalyticsTracker.isValidEvent(event) && it.pendingEvent == null)
					it.also {
						it.pendingEvent = event

						PendingEventTracker.markPending(event.hashCode().toString())
					}
			}
		} else {
			// Other documents dispatch each collected nav event at once, skipping invalid ones.
			analyticsNavEvents.forEach { event ->
				AnalyticsTracker.instance
					.let { if (AnalyticsTracker.isValidEvent(event)) it.dispatch(event) }
			}
		}
	}

	val contrastModeHelper: ContrastModeHelper = AppServices.contrastModeHelper

	/**
	 * Compares navDoc.id case-insensitively against three decoded ids in turn and returns at the
	 * first match. Each call decodes the ids again.
	 */
	protected open fun isHomeFragment(): Boolean {
		val id = navDoc.id
		val firstId = arrayOfNulls<Any>(1)
		decodeString(charArrayOf(), ViewConfiguration.getDoubleTapTimeout() shr 16, charArrayOf(), charArrayOf(),
			(MotionEvent.axisFromString("") + 1).toChar(), firstId)
		if ((firstId[0] as String).intern().equals(id, ignoreCase = true)) {
			return true
		}
		val secondId = arrayOfNulls<Any>(1)
		decodeString(charArrayOf(), TextUtils.indexOf("", "", 0) - 198168833, charArrayOf(), charArrayOf(),
			(ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(), secondId)
		if ((secondId[0] as String).intern().equals(navDoc.id, ignoreCase = true)) {
			return true
		}
		val thirdId = arrayOfNulls<Any>(1)
		decodeString(charArrayOf(), (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 2112925857, charArrayOf(), charArrayOf(),
			(38732 - Color.argb(0, 0, 0, 0)).toChar(), thirdId)
		return (thirdId[0] as String).intern().equals(navDoc.id, ignoreCase = true)
	}

	protected open fun isSpotManFragment(): Boolean {
		val spotManId = arrayOfNulls<Any>(1)
		decodeString(charArrayOf(), 567635015 - KeyEvent.normalizeMetaState(0), charArrayOf(), charArrayOf(),
			(-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(), spotManId)
		return (spotManId[0] as String).intern().equals(navDoc.id, ignoreCase = true)
	}

	protected open fun isBottomNavigationFragment(): Boolean {
		// Like isSpotManFragment, this compares navDoc.id case-insensitively with a single id
		// decoded on each call.
		val complexValue = TypedValue.complexToFloat(0)
		val bottomNavigationId = arrayOfNulls<Any>(1)
		decodeString(charArrayOf(), -16777216 - Color.rgb(0, 0, 0), charArrayOf(), charArrayOf(),
			(3015 - (if (complexValue > 0f) 1 else if (complexValue == 0f) 0 else -1)).toChar(), bottomNavigationId)
		return (bottomNavigationId[0] as String).intern().equals(navDoc.id, ignoreCase = true)
	}

	open fun providesOptionsMenu(): Boolean {
		return navDoc.navigationBarActions.isNotEmpty() || navDoc.toolbar.isNotEmpty()
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		super.onCreateOptionsMenu(menu, inflater)
		setNavMenu()
		ToolbarItemsPopulator.populate(navDoc, RenderValues(), FrameLayout(requireContext()), this)
	}

	protected open fun setNavMenu() {
		val toolbar = toolbar ?: return
		val menu = toolbar.menu
		val navigationBarActions = navDoc.navigationBarActions

		if (navigationBarActions.isEmpty()) return

		// In a non-default contrast mode the primary contrast color is used. Otherwise the
		// navigation_bar.title.font_color directive is parsed, with -1 passed as the default.
		val color = if (contrastModeHelper.appearance != ContrastModeHelper.Appearance.Default) contrastModeHelper.color(
			ContrastModeColor.Primary
		) else getThemeHelper().parseColorOrDefault(getNavThemeDirectives().path("navigation_bar").path("title").path("font_color").asText(), -1)
		val colorStateList = ColorStateList.valueOf(color)

		// Converts 24 dp to pixels; with density 2.0 this gives 48 px, used for both icon width
		// and height.
		val actionButtonSize: Int = (24 * Resources.getSystem().displayMetrics.density).toInt()

		// Items without an icon are added at once, while items with an icon are added only when
		// loading finishes, possibly after themeToolbar has run. Passing the index as the order
		// keeps items sorted by list position. All items share id 0, so only their listeners tell
		// them apart.
		navigationBarActions.forEachIndexed { index, action ->
			val iconUri = action.iconUrl
			if (TextUtils.isEmpty(iconUri)) {
				menu.add(0, 0, index, action.title).apply {
					setOnMenuItemClickListener { menuItem ->
						handleNavigationAction(action)
						true
					}
					setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
				}
			} else {
				IconLoader.preloadImage(iconUri, requireContext(), actionButtonSize, actionButtonSize, object : IconLoader.ImageLoadListener() {
					override fun onLoadingComplete(drawable: Drawable?) {
						menu.add(0, 0, index, action.title).apply {
							setIconTintList(colorStateList)
							icon = drawable
							// Falls back to the action path when no title is given.
							title = action.title ?: action.path
							setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
							setOnMenuItemClickListener {
								handleNavigationAction(action)
								true
							}
						}
					}
				})
			}
		}

		Themer.themeToolbar(toolbar)
	}

	open fun handleNavigationAction(action: NavigationBarAction) {
		// Actions with an empty path do nothing.
		if (TextUtils.isEmpty(action.path)) return
		try {
			// Subclasses can attach params before the action runs as an app script. This runs
			// through the AppServices executor, not the constructor's.
			if (!TextUtils.isEmpty(action.actionKey)) addParamsToNavigationAction(action.actionKey, action.params)
			AppServices.appScriptsExecutor.executeAppScript(action as AppScriptInfo)
		} catch (e: Exception) {
			ErrorReporter.report(e)
		}
	}

	/**
	 * No-op hook that subclasses override to use the action's key and params.
	 */
	open fun addParamsToNavigationAction(actionKey: String?, params: Map<String, Any?>?) = Unit

	override fun setTitle() {
		// Spot-man and bottom navigation documents leave the toolbar title alone. A null title
		// becomes a single space.
		if (!isSpotManFragment() && !isBottomNavigationFragment() && hasToolbar) {
			setTitle(title ?: " ")
		}
	}

	open fun themeView() {

	}

	override fun getNavThemeDirectives(): JsonNode {
		// Theme directives are looked up by document id, so each document can style its own
		// navigation bar.
		return ThemeHelper.getInstance().theme.getNav(navDoc.id)
	}

	protected open fun registerReloadTriggers() {
		// The getter builds a new receiver on every read. Reading it once ensures the registered
		// instance is the one kept for unregistering.
		val appReloadReceiver = appReloadReceiver
		broadcastManager.registerReceiver(appReloadReceiver, AppReloadFilter(reloadTriggers))
		updateReceiver = appReloadReceiver
	}

	open val reloadTriggers: ReloadTriggers
		get(): ReloadTriggers {
			// A missing data source, or an error reading its triggers, falls back to a new
			// ReloadTriggers; errors are reported first.
			val reloadTriggers = try {
				navDoc.dataSource?.reloadTriggers
			} catch (e: Exception) {
				ErrorReporter.report(e)
				null
			} ?: ReloadTriggers()

			// When the data source supplies the triggers object, these additions change that
			// object itself.
			if (isHomeFragment()) {
				reloadTriggers.addDocId(navDoc.id)
			}

			if (isSpotManFragment()) {
				reloadTriggers.addTimerOrInAppNotice("activatedperson_updated")
			}

			return reloadTriggers
		}

	protected open val appReloadReceiver: BaseAppReloadReceiver
		get() = object : AppReloadReceiver() {
			override fun onReloadTriggered() {
				this@NavFrg.onReloadTriggered()
			}
		}
}
