package o

import androidx.lifecycle.MutableLiveData
import com.opentok.android.Publisher
import com.opentok.android.PublisherKit
import com.opentok.android.Session
import com.opentok.android.Subscriber
import com.opentok.android.SubscriberKit
import com.prirero.android.appscripts.AppScriptsExecutor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import android.os.Bundle
import app.startVideoSession
import app.Injection as AppDefaults
import app.VideoEnabledListener as SubscriberIdentityHelper
import com.opentok.android.Connection
import core.AudioStreamListener as ParticipantAudioRelay
import core.VideoCallItem as ParticipantInfo
import core.VideoCallSessionListener as SessionSink
import o.StreamRegistration as StreamInfoLoader

class VideoCallCoordinator constructor(
	internal val source: SourceDescription = SourceDescription(),
	internal val executor: AppScriptsExecutor = AppDefaults.appScriptsExecutor,
	val scope: CoroutineScope = AppDefaults.appScope,
	val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
	var session: Session? = null
		// A session set on the coordinator is a call in progress.
		set(value) {
			field = value
			active = value != null
		}

	// While a call is active, ActiveFeatures holds this coordinator.
	var active: Boolean = false
		set(value) {
			field = value
			ActiveFeatures.voiceAndVideoCall = if (value) this else null
		}

	private var label: String? = null
	private val listeners = mutableListOf<ParticipantListener>()
	internal val listenersBySubscriber = mutableMapOf<Subscriber, ParticipantListener>()

	interface ParticipantListener {
		fun setSelected(isSelected: Boolean)
		fun setEnabled(isEnabled: Boolean)
		fun onAudioLevel(level: Float)
	}

	fun userId(): String = source.event.userId

	private fun representationName(): String = source.event.representationName

	var name: String? = null
		private set
	private var feature: String? = null

	sealed class SessionEvent {
		object Connected : SessionEvent()
		object Disconnected : SessionEvent()
		object Reconnecting : SessionEvent()
	}

	private val sessionEventsMutable = MutableSharedFlow<SessionEvent>()
	val sessionEvents: SharedFlow<SessionEvent> = sessionEventsMutable.asSharedFlow()

	internal val streamInfosMutable = MutableStateFlow<Map<Subscriber, Pair<String, String>>>(mutableMapOf())
	val streamInfos: StateFlow<Map<Subscriber, Pair<String, String>>> = streamInfosMutable.asStateFlow()

	internal val publisherMutable = MutableStateFlow<Publisher?>(null)
	val publisher: StateFlow<Publisher?> = publisherMutable.asStateFlow()

	internal val subscribersMutable = MutableStateFlow<List<Subscriber>>(mutableListOf())
	val subscribers: StateFlow<List<Subscriber>> = subscribersMutable.asStateFlow()

	internal val eventBus = EventBus()

	/**
	 * Example: five subscribers give seven entries: local, s0, s1, s2, local (groupIndex 3), s3,
	 * s4. With no publisher and no subscribers the list is empty.
	 */
	val participantsFlow: Flow<List<ParticipantInfo>> = subscribers.combine(publisher) { subscribers, publisher ->
		val participants = mutableListOf<ParticipantInfo>()
		// Only the local participant while publishing without any subscribers
		if (publisher != null && subscribers.isEmpty()) {
			participants.add(ParticipantInfo(userId(), representationName()))
			return@combine participants
		}
		for (i in subscribers.indices) {
			// The local participant heads every group of three subscribers
			if (i % 3 == 0) {
				participants.add(ParticipantInfo(userId(), representationName(), fakeId = i))
			}

			val (userId, name) = streamInfo(subscribers[i])

			participants.add(ParticipantInfo(userId, name, subscribers[i]))
		}
		participants
	}

	val activeSubscribers = mutableListOf<Subscriber>()

	val audioRelay = ParticipantAudioRelay(this)

	/**
	 * Audio levels are forwarded to the general listeners only while the published stream carries
	 * audio.
	 */
	internal val publisherAudioListener = PublisherKit.AudioLevelListener { publisherKit, audioLevel ->
		if (publisherKit.stream?.hasAudio() == true) {
			listeners.forEach { it.onAudioLevel(audioLevel) }
		}
	}

	/**
	 * Removing the subscriber first keeps the list free of duplicates. A callback at level zero,
	 * or one from a stream without audio, drops the subscriber from the list.
	 */
	internal val subscriberAudioListener = SubscriberKit.AudioLevelListener { subscriber, audioLevel ->
		activeSubscribers.remove(subscriber)

		if (subscriber.stream?.hasAudio() == true) {

			if (audioLevel != 0f) {
				// add the subscriber to the top of the list to ensure active speakers are at the front of the list of streams
				activeSubscribers.add(0, subscriber as Subscriber)
			}

			listenersBySubscriber[subscriber]?.onAudioLevel(audioLevel)
		}
	}

	internal val sessionSink = SessionSink(this)

	internal val subscriberIdentityHelper = SubscriberIdentityHelper(this)

	/**
	 * The lookup runs on the injected dispatcher, which is IO by default, so the combine block
	 * does not do it on the caller's thread.
	 */
	private suspend fun streamInfo(subscriber: Subscriber): Pair<String, String> = withContext(dispatcher) {
		StreamInfoLoader(subscriber, this@VideoCallCoordinator).invoke()
	}

	/**
	 * Null goes to the general list. A second listener for the same subscriber replaces the first.
	 */
	fun addListener(listener: ParticipantListener, subscriber: Subscriber?) {
		if (subscriber != null) listenersBySubscriber[subscriber] = listener else listeners.add(listener)
	}

	/**
	 * A general listener is removed first. Only if none was found are all subscriber entries
	 * pointing to it removed, since one listener may serve several subscribers.
	 */
	fun removeListener(listener: ParticipantListener) {
		if (!listeners.remove(listener)) {
			val iterator = listenersBySubscriber.iterator()
			while (iterator.hasNext()) {
				if (listener == iterator.next().value) {
					iterator.remove()
				}
			}
		}
	}

	fun setEnabledForAll(enabled: Boolean) {
		listeners.forEach { it.setEnabled(enabled) }
	}

	fun setSelectedForAll(selected: Boolean) {
		listeners.forEach { it.setSelected(selected) }
	}

	/**
	 * Starts or joins the conversation's call; onConnected gets the call's arguments on the
	 * coordinator's scope once the node answered.
	 */
	fun joinCall(sessionId: String?, conversationId: String, onConnected: (Bundle) -> Unit) {
		scope.launch {
			startVideoSession(this@VideoCallCoordinator, sessionId, conversationId, onConnected)
		}
	}

	/** The conversation of the call and its video session, set when a call is joined. */
	var conversationId: String? = null
	var sessionId: String? = null
	var isEmbeddedUrlEnabled: Boolean = false
	var embeddedUrl: String? = null
	var isLipsMode: Boolean? = null
	var connection: Connection? = null
	var pendingPublisher: Publisher? = null

	/** Set when the call can't take this participant (the room is full). */
	val sessionState = MutableLiveData<Any?>()

	/** The signals handleSignal passes on to the collectors of eventBus. */
	object AppScriptsHost : BusEvent
	object SessionEnded : BusEvent
	object SessionStarted : BusEvent
	object Unmuted : BusEvent

	suspend fun teardown() {
		SessionTeardown(this).invoke()
	}

	/** Ends the call: unpublishes, unsubscribes and tells the conversation, without waiting. */
	fun teardownSession() {
		scope.launch {
			teardown()
		}
	}

	/** The call has ended: it is no longer active and the collectors of sessionEvents hear so. */
	suspend fun notifyEnded() {
		active = false
		sessionEventsMutable.emit(SessionEvent.Disconnected)
	}

	companion object {
		@JvmStatic
		fun handleSignal(ownSession: Session, deserializer: VideoCallCoordinator, session: Session, type: String?) {
			// Signals are acted on only when both sessions have the same connection id. Any other
			// pair is ignored.
			if (ownSession.connection.connectionId != session.connection.connectionId) return
			// A null or unlisted type does nothing. Each handled type launches its emitter on the
			// shared scope and does not wait for it.
			when (type) {
				"kickout" -> {
					deserializer.scope.launch {
						AppScriptsHostEmitter(deserializer).invoke()
					}
				}
				"askUnmute" -> {
					deserializer.scope.launch {
						SessionEndedEmitter(deserializer).invoke()
					}
				}
				"forceMute" -> {
					deserializer.scope.launch {
						SessionStartedEmitter(deserializer).invoke()
					}
				}
			}
		}
	}
}
