/*
 * Mirrors each subscriber's video on or off state onto the listener the manager keeps for it,
 * through setSelected; subscribers with no entry in listenersBySubscriber are ignored.
 */
package app

import o.VideoCallCoordinator as VideoCallManager
import com.opentok.android.SubscriberKit

class VideoEnabledListener internal constructor(
    private val manager: VideoCallManager,
) : SubscriberKit.VideoListener {
    override fun onVideoEnabled(subscriber: SubscriberKit, reason: String?) {
        manager.listenersBySubscriber[subscriber]?.setSelected(true)
    }

    override fun onVideoDisabled(subscriber: SubscriberKit, reason: String?) {
        manager.listenersBySubscriber[subscriber]?.setSelected(false)
    }

    /**
     * The interface requires the remaining video callbacks, but they do nothing.
     */
    override fun onVideoDataReceived(subscriber: SubscriberKit) {}
    override fun onVideoDisableWarning(subscriber: SubscriberKit) {}
    override fun onVideoDisableWarningLifted(subscriber: SubscriberKit) {}
}
