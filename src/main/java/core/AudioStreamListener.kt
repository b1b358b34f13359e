/*
 * Mirrors each subscriber's remote audio state onto its listener in
 * callManager.listenersBySubscriber, enabling it when audio turns on and disabling it when audio
 * turns off, while connection events are ignored.
 */
package core

import o.VideoCallCoordinator as VideoCallManager
import com.opentok.android.SubscriberKit

class AudioStreamListener(private val callManager: VideoCallManager) : SubscriberKit.StreamListener {
    override fun onConnected(subscriberKit: SubscriberKit) {}

    override fun onDisconnected(subscriberKit: SubscriberKit) {}

    override fun onAudioEnabled(subscriber: SubscriberKit) {
        super.onAudioEnabled(subscriber)
        // A subscriber with no registered listener is skipped by the safe call.
        callManager.listenersBySubscriber[subscriber]?.setEnabled(true)

    }

    override fun onAudioDisabled(subscriber: SubscriberKit) {
        super.onAudioDisabled(subscriber)
        callManager.listenersBySubscriber[subscriber]?.setEnabled(false)
    }

    override fun onReconnected(subscriberKit: SubscriberKit) {}
}
