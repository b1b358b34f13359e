/*
 * Tracks per-event content version markers and turns changes into app refreshes. On start it
 * fetches the current markers from the content service, compares them with those stored in the
 * database and emits the difference. It also registers three websocket listeners that store and
 * emit each change pushed to them. Everything emitted passes through contentUpdatesFlow, which
 * drops empty and repeated values, shows a banner and refreshes sessions, menu or translations.
 * start and stop both run cleanup first, so listeners and the in-flight fetch are replaced rather
 * than stacked.
 */
package com.prirero.android.contentupdates

import android.content.Intent

import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.db.PrireRoDB
import com.prirero.android.domain.db.dto.DBContentUuids
import com.prirero.android.utils.ObjectMapperFactory

import java.lang.reflect.Method

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

import common.AppPreferences
import common.AppStorage
import common.ConfigurationManager
import common.DecryptionState
import common.PrireRoRepository
import common.TranslationHelper

import o.ObjectReader

import androidx.localbroadcastmanager.content.LocalBroadcastManager as BroadcastManager
import o.AppWebSocketClient as WebSocketManager

class ContentUpdateManagerImpl(
	private val prireRoRepository: PrireRoRepository,
	private val webSocketManager: WebSocketManager,
	private val broadcastManager: BroadcastManager,
	private val coroutineScope: CoroutineScope,
	private val contentChangeService: ContentChangeService,
	private val prireRoDB: PrireRoDB,
	private val configurationManager: ConfigurationManager,
	private val trHelper: TranslationHelper
) : ContentUpdateManager {

	/**
	 * Holds the fetch launched by getAndPublishCurrentUpdates. That method cancels it before
	 * launching another, so a newer fetch, such as one triggered by a reconnect, supersedes an
	 * older one.
	 */
	private var _loadJob: Job? = null
	/**
	 * The three listener references are kept so cleanup can remove the same instances it
	 * registered. They stay null when start found no event or realtime is disabled.
	 */
	private var _navUpdatesWSListener: WebSocketManager.SignalListener? = null
	private var _i18nUpdatesWSListener: WebSocketManager.SignalListener? = null
	private var _sessionsUpdatesWSListener: WebSocketManager.SignalListener? = null

	/**
	 * Default MutableSharedFlow has no replay and no buffer, so emit suspends until the eager
	 * collector below takes the value.
	 */
	private val _contentUpdatesFlow: MutableSharedFlow<ContentUUIDs> = MutableSharedFlow()

	/**
	 * Empty updates are dropped, and distinctUntilChanged drops a value equal to the previous one.
	 * FEED_POST_UPDATE is removed only after that check. For example, two values that differ only
	 * in FEED_POST_UPDATE both pass, and each dispatches the same remaining markers. Feed markers
	 * are still persisted by callers but never trigger a banner or a refresh.
	 */
	override val contentUpdatesFlow: SharedFlow<ContentUUIDs> = _contentUpdatesFlow
		.filterNot { it.updates.isEmpty() }
		.distinctUntilChanged()
		.onEach { newContentUUIDs ->
			val filteredContentUUIDs = newContentUUIDs.copy(
				updates = newContentUUIDs.updates
					.filterKeys { it != "FEED_POST_UPDATE" }
			)

			sendUpdatesBroadcast(filteredContentUUIDs)
		}
		.shareIn(coroutineScope, SharingStarted.Eagerly, replay = 0)

	/**
	 * Signals that translations were saved and applied. It has no replay, so an emission made
	 * while no one is collecting is lost.
	 */
	private val _translationsUpdateFlow: MutableSharedFlow<Unit> = MutableSharedFlow()
	override val translationsUpdateFlow: SharedFlow<Unit>
		get() = _translationsUpdateFlow

	/**
	 * Fires once per start when badges are enabled. Emissions made with no subscriber are lost.
	 */
	private val _refreshBadgesFlow: MutableSharedFlow<Unit> = MutableSharedFlow()
	override val refreshBadgesFlow: SharedFlow<Unit>
		get() = _refreshBadgesFlow

	/**
	 * Does nothing without a repository event. The badge refresh fires even when realtime is
	 * disabled, while the fetch and the listeners are set up only when it is enabled.
	 */
	override fun start(bannerOnly: Boolean) {
		prireRoRepository.event?.let {
			cleanup()
			refreshBadgesFlowSetup()
			if (!configurationManager.isRealtimeEnabled) return
			val event = prireRoRepository.event!!

			getAndPublishCurrentUpdates(event, bannerOnly)

			// Each listener is keyed by a prefix plus the event's appEIDPID and subscribes to one
			// signal path.
			_navUpdatesWSListener = object : WebSocketManager.SignalListener("CONTENT_UPDATE_" + event.appEIDPID, "nav/update") {

				// The signal map is converted with the shared Jackson mapper; a conversion failure
				// or a null from toContentUpdate silently ignores the signal. The new markers are
				// persisted before they are emitted, so the database already holds them when the
				// refreshes run.
				override fun onSignalReceived(signalContent: Map<String, Any>) {
					runCatching {
						ObjectMapperFactory.getObjectMapper().convertValue(signalContent, ContentChangeSignal::class.java)
					}.getOrNull()?.let { signal ->
						signal.toContentUpdate(isBannerOnly = false)?.let {
							coroutineScope.launch {
								persistUpdatedContentUUIDs(it)
								_contentUpdatesFlow.emit(it)
							}
						}
					}
				}

				// After a reconnect the full current state is fetched again with bannerOnly false.
				// This lets changes pushed while disconnected still surface through the delta
				// against the stored markers.
				override fun onSignalReconnected() {
					super.onSignalReconnected()
					getAndPublishCurrentUpdates(event, bannerOnly = false)
				}
			}

			// Same handling as the navigation listener, bound to the session update path.
			_sessionsUpdatesWSListener = object : WebSocketManager.SignalListener("SESSIONS_UPDATE_" + event.appEIDPID, "session/update") {

				override fun onSignalReceived(signalContent: Map<String, Any>) {
					runCatching {
						ObjectMapperFactory.getObjectMapper().convertValue(signalContent, ContentChangeSignal::class.java)
					}.getOrNull()?.let { signal ->
						signal.toContentUpdate(isBannerOnly = false)?.let {
							coroutineScope.launch {
								persistUpdatedContentUUIDs(it)
								_contentUpdatesFlow.emit(it)
							}
						}
					}
				}

				override fun onSignalReconnected() {
					super.onSignalReconnected()
					getAndPublishCurrentUpdates(event, bannerOnly = false)
				}
			}

			// Same handling again, bound to the i18n update path.
			_i18nUpdatesWSListener = object : WebSocketManager.SignalListener("I18N_UPDATE" + event.appEIDPID, "i18n/update") {

				override fun onSignalReceived(signalContent: Map<String, Any>) {
					runCatching {
						ObjectMapperFactory.getObjectMapper().convertValue(signalContent, ContentChangeSignal::class.java)
					}.getOrNull()?.let { signal ->
						signal.toContentUpdate(isBannerOnly = false)?.let {
							coroutineScope.launch {
								persistUpdatedContentUUIDs(it)
								_contentUpdatesFlow.emit(it)
							}
						}
					}
				}

				override fun onSignalReconnected() {
					super.onSignalReconnected()
					getAndPublishCurrentUpdates(event, bannerOnly = false)
				}
			}
			// Registration happens only after all three listeners are built; cleanup removes them
			// in turn.
			webSocketManager.addListener(_navUpdatesWSListener)
			webSocketManager.addListener(_i18nUpdatesWSListener)
			webSocketManager.addListener(_sessionsUpdatesWSListener)
		}
	}

	private fun refreshBadgesFlowSetup() {
		if (!configurationManager.isBadgesEnabled) return

		// Launched because emit suspends until the subscribers receive it.
		coroutineScope.launch {
			_refreshBadgesFlow.emit(Unit)
		}
	}

	/**
	 * Fetches translations from a path computed for the event. Any exception or a non-successful
	 * response ends the coroutine without changing anything.
	 */
	private fun updateEventI18N() {
		coroutineScope.launch {
			val newTrMap = runCatching {
				val eventI18nPath = invokeEventStringMethod(
					1437503474,
					"native_onBookmarkMouseUpEvent",
					prireRoRepository.event!!
				)
				val response = contentChangeService.getCurrentI18N(eventI18nPath)
				if (response.isSuccessful) response.body() else null
			}.getOrNull() ?: return@launch

			val event = prireRoRepository.event!!

			// Skip translations older than the stored ones
			val storedVersion = event.i18n?.get("") as? String
			// The "" key carries a version string, and the comparison is lexicographic. For
			// example, stored "5" and received "4" is skipped. An equal version, or a missing
			// version on either side, is applied.
			val receivedVersion = newTrMap[""] as? String
			if (storedVersion != null && receivedVersion != null && (receivedVersion < storedVersion)) {
				return@launch
			}

			// The event is saved and the helper updated before the signal is emitted, so
			// subscribers read the new translations.
			event.i18n = newTrMap
			prireRoRepository.saveEvent(event)
			trHelper.setTranslations(event.i18n)
			_translationsUpdateFlow.emit(Unit)
		}
	}

	/**
	 * Merges the incoming markers over the stored ones and writes the result back; incoming keys
	 * win and the other stored keys are kept. The stored side comes normalized to four keys, so
	 * for stored {MENU_UPDATE:"a"} and incoming {I18N_UPDATE:"x"} the row written is
	 * SESSIONS_UPDATE "", MENU_UPDATE "a", I18N_UPDATE "x", FEED_POST_UPDATE "". Without an event
	 * nothing is written.
	 */
	private suspend fun persistUpdatedContentUUIDs(contentUpdates: ContentUUIDs) {
		prireRoRepository.event?.let { event ->
			//Get latest contentUUIDs from DB
			val currentContentUUIDs = getStoredContentUUIDs(event)?.updates ?: mapOf()
			//Overwrite matching updates with latest values
			val newContentUUIDs: Map<String, String> = currentContentUUIDs.toMutableMap().apply {
				contentUpdates.updates.forEach { update ->
					put(update.key, update.value)
				}
			}.toMap()
			prireRoDB.dao().insertContentUUIDs(
				DBContentUuids(
					event.appEIDPID,
					newContentUUIDs
				)
			)
		}
	}

	override fun stop() {
		cleanup()
	}

	/**
	 * Cancels the pending fetch and detaches the listeners. Nulling the fields means a second
	 * cleanup passes null to removeListener.
	 */
	private fun cleanup() {
		_loadJob?.cancel()
		_loadJob = null

		webSocketManager.removeListener(_navUpdatesWSListener)
		webSocketManager.removeListener(_i18nUpdatesWSListener)
		webSocketManager.removeListener(_sessionsUpdatesWSListener)

		_navUpdatesWSListener = null
		_i18nUpdatesWSListener = null
		_sessionsUpdatesWSListener = null
	}

	private fun getAndPublishCurrentUpdates(event: PrireRoEvent, bannerOnly: Boolean) {
		_loadJob?.cancel()
		_loadJob = coroutineScope.launch {
			// Read before persisting, because persistUpdatedContentUUIDs overwrites the row and
			// the delta must be taken against the pre-fetch values.
			val outdatedContentUUIDs = getStoredContentUUIDs(event)

			val response = runCatching {
				contentChangeService.getContentChanges(
					invokeEventStringMethod(-1693903535, "ProtoBufTypeBuilder", event)
				)
			}.getOrNull() ?: return@launch

			// A non-successful response, a null body or a null conversion ends the coroutine with
			// nothing persisted or emitted. A thrown exception from the request ends it the same
			// way through runCatching.
			val newlyReceivedContentUUIDs = response
				.takeIf { it.isSuccessful }
				?.body()
				?.toContentUpdate(bannerOnly)
				?: return@launch

			persistUpdatedContentUUIDs(newlyReceivedContentUUIDs)
			val contentUpdates = calculateContentUpdateDelta(
				receivedContentUUIDs = newlyReceivedContentUUIDs,
				storedContentUUIDs = outdatedContentUUIDs
			)

			_contentUpdatesFlow.emit(contentUpdates)
		}
	}

	/**
	 * Returns null when no row exists for the event. Otherwise it returns exactly the four known
	 * keys, with missing ones set to "" and bannerOnly false.
	 */
	private suspend fun getStoredContentUUIDs(event: PrireRoEvent): ContentUUIDs? {
		val currentContentUUIDs = prireRoDB.dao().getContentUUIDsFor(event.appEIDPID)

		return if (currentContentUUIDs == null) {
			null
		} else {
			val defaultValue = ""
			val updates = listOf(
				"SESSIONS_UPDATE" to (currentContentUUIDs.uuids["SESSIONS_UPDATE"] ?: defaultValue),
				"MENU_UPDATE" to (currentContentUUIDs.uuids["MENU_UPDATE"] ?: defaultValue),
				"I18N_UPDATE" to (currentContentUUIDs.uuids["I18N_UPDATE"] ?: defaultValue),
				"FEED_POST_UPDATE" to (currentContentUUIDs.uuids["FEED_POST_UPDATE"] ?: defaultValue)
			).toMap()
			ContentUUIDs(bannerOnly = false, updates = updates)
		}
	}

	/**
	 * Returns the body only on success. Exceptions propagate and are caught by the runCatching in
	 * updateAppMenu.
	 */
	private suspend fun getUpdatedNavSpotman(event: PrireRoEvent): Map<String, Any>? {
		val response = contentChangeService
			.getNavSpotman(invokeEventStringMethod(579796363, "BuiltInFictitiousFunctionClassFactory", event))
		return if (response.isSuccessful) response.body() else null
	}

	/**
	 * Skipped for banner-only updates. A failed or empty fetch leaves storage untouched and sends
	 * no broadcast.
	 */
	private fun updateAppMenu(contentUUIDs: ContentUUIDs) {
		if (contentUUIDs.bannerOnly) return
		coroutineScope.launch {
			val updatedMenu = runCatching {
				getUpdatedNavSpotman(prireRoRepository.event!!)
			}.getOrNull() ?: return@launch

			val appStorage = AppStorage.getInstance()
			// Copies the whole storage map, replaces a single entry and stores the full map back.
			val updatedAppStorageMap = AppStorage.getInstance().instance.toMutableMap().apply {
				put(decryptString(1031, charArrayOf(), APP_MENU_STRING_KEY).intern(), updatedMenu)
			}.toMap()
			appStorage.store(updatedAppStorageMap)

			broadcastManager.sendBroadcast(Intent("event_data_replicated_and_calculated"))
		}
	}

	/**
	 * Shows the banner first, then runs each refresh only when its marker is non-empty. For
	 * example, {MENU_UPDATE:"m1", SESSIONS_UPDATE:""} sends a banner listing MENU_UPDATE and runs
	 * only updateAppMenu.
	 */
	private fun sendUpdatesBroadcast(contentUUIDs: ContentUUIDs) {
		if (contentUUIDs.updates.isEmpty()) return

		showBanner(contentUUIDs)

		contentUUIDs.updates["SESSIONS_UPDATE"]?.takeIf { it.isNotEmpty() }?.let {
			updateSessions(contentUUIDs)
		}

		contentUUIDs.updates["MENU_UPDATE"]?.takeIf { it.isNotEmpty() }?.let {
			updateAppMenu(contentUUIDs)
		}

		contentUUIDs.updates["I18N_UPDATE"]?.takeIf { it.isNotEmpty() }?.let {
			updateEventI18N()
		}
	}

	/**
	 * Stores the session marker in preferences under a decoded key; apply writes asynchronously.
	 */
	private fun updateSessions(contentUUIDs: ContentUUIDs) {
		AppPreferences.preferencesFor(AppStorage.getInstance().applicationContext).edit()
			.putString(decryptString(50287, charArrayOf(), STRING_KEY).intern(), contentUUIDs.updates["SESSIONS_UPDATE"])
			.apply()
	}

	private fun showBanner(contentUUIDs: ContentUUIDs) {
		val intent = Intent(decryptString(34757, charArrayOf(), STRING_KEY).intern())

		// The extras list only the keys whose marker is non-empty.
		intent.putStringArrayListExtra("extras", ArrayList(contentUUIDs.updates.filterValues { it.isNotEmpty() }.keys))

		broadcastManager.sendBroadcast(intent)
	}

	/**
	 * The Long constants are keys for decryptString, which XORs each with STRING_KEY_MASK.
	 */
	companion object {
		private const val STRING_KEY = 3850492760128703567L
		private const val APP_MENU_STRING_KEY = 3002097912465231180L
		private const val STRING_KEY_MASK = 0x1078b989588632f8L
		private const val METHOD_NAME_SEED = 149
		private val METHOD_NAME_DATA = byteArrayOf()

		// Calls a hidden static String-returning method for the event, caching the method lookup
		private fun invokeEventStringMethod(cacheKey: Int, methodName: String, event: PrireRoEvent): String {
			try {
				val method = ObjectReader.MetadataSource.get(cacheKey) as Method?
					?: (ObjectReader.findIgnoreUnknownProperties(32, Char(17088), 1531) as Class<*>)
						.getMethod(methodName, PrireRoEvent::class.java)
						.also { ObjectReader.MetadataSource.put(cacheKey, it) }
				return method.invoke(null, event) as String
			} catch (e: Throwable) {
				// Rethrows the cause when there is one, so callers see the target's own exception
				// instead of the reflection wrapper.
				throw e.cause ?: e
			}
		}

		// Decodes an obfuscated string through hidden helper methods
		private fun decryptString(seed: Int, encrypted: CharArray, key: Long): String {
			val state = DecryptionState()
			state.seed = seed
			val decoded = LongArray(encrypted.size)
			state.index = 0
			while (state.index < encrypted.size) {
				val index = state.index
				decoded[index] = transformChar(encrypted[index], state) xor (key xor STRING_KEY_MASK)
				advanceState(state)
			}
			val chars = CharArray(encrypted.size)
			state.index = 0
			while (state.index < encrypted.size) {
				chars[state.index] = decoded[state.index].toInt().toChar()
				advanceState(state)
			}
			return String(chars)
		}

		/**
		 * Resolves and caches a static method taking (Int, Any, Any) and passes it the char code
		 * and the state twice.
		 */
		private fun transformChar(c: Char, state: DecryptionState): Long {
			try {
				val method = ObjectReader.MetadataSource.get(1702311275) as Method?
					?: (ObjectReader.findIgnoreUnknownProperties(4, Char(0), 1099) as Class<*>)
						.getMethod(
							decodeMethodName(0, 0, 0),
							Int::class.javaPrimitiveType,
							Any::class.java,
							Any::class.java
						)
						.also { ObjectReader.MetadataSource.put(1702311275, it) }
				return method.invoke(null, c.code, state, state) as Long
			} catch (e: Throwable) {
				throw e.cause ?: e
			}
		}

		private fun advanceState(state: DecryptionState) {
			try {
				val method = ObjectReader.MetadataSource.get(-517229590) as Method?
					?: run {
						// METHOD_NAME_SEED and 3 is 149 and 3 = 1, so the name is decoded with
						// start 1, lengthSeed 0 and offset 0.
						val nameSeed = (METHOD_NAME_SEED and 3).toByte()
						val nameOffset = (nameSeed - 1).toByte()
						(ObjectReader.findIgnoreUnknownProperties(4, Char(0), 724) as Class<*>)
							.getMethod(
								decodeMethodName(nameSeed.toShort(), nameOffset.toInt(), nameOffset),
								Any::class.java,
								Any::class.java
							)
							.also { ObjectReader.MetadataSource.put(-517229590, it) }
					}
				method.invoke(null, state, state)
			} catch (e: Throwable) {
				throw e.cause ?: e
			}
		}

		/**
		 * Starts at 119 - 2 * start and subtracts one data byte per following position, giving a
		 * name of 1 - 3 * lengthSeed bytes. With lengthSeed 0 the array holds one byte and the
		 * method returns before reading METHOD_NAME_DATA. Bytes are masked with 0xff, so they map
		 * to chars as unsigned values.
		 */
		private fun decodeMethodName(start: Short, lengthSeed: Int, offsetSeed: Byte): String {
			val lengthFactor = lengthSeed * 3
			var dataIndex = 4 - offsetSeed * 3
			var current = 119 - start * 2
			val bytes = ByteArray(1 - lengthFactor)
			val last = 0 - lengthFactor
			var position = 0
			while (true) {
				bytes[position] = current.toByte()
				if (position == last) {
					return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
				}
				position++
				current += -METHOD_NAME_DATA[dataIndex]
				dataIndex++
			}
		}
	}
}
