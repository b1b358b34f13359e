package core

import com.opentok.android.SubscriberKit

class AudioStreamListener(private val callManager: VideoCallManager) : SubscriberKit.StreamListener {
    override fun onConnected(subscriberKit: SubscriberKit) {}

    override fun onDisconnected(subscriberKit: SubscriberKit) {}

    override fun onAudioEnabled(subscriber: SubscriberKit) {
        super.onAudioEnabled(subscriber)
        // Subscribers with no entry in subscriberStates are ignored; onAudioDisabled follows the
        // same rule with false.
        callManager.subscriberStates[subscriber]?.setAudioEnabled(true)

    }

    override fun onAudioDisabled(subscriber: SubscriberKit) {
        super.onAudioDisabled(subscriber)
        callManager.subscriberStates[subscriber]?.setAudioEnabled(false)
    }

    override fun onReconnected(subscriberKit: SubscriberKit) {}
}
