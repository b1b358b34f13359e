/*
 * Collects session events from the view model's flow and turns each into a call on the fragment,
 * one event at a time in emission order.
 */
package com.prirero.android.ui.videocall

import kotlinx.coroutines.flow.FlowCollector
import common.VideoCallViewModel

private class SessionStateCollector(private val fragment: VideoCallFragment) :
    FlowCollector<VideoCallViewModel.Event> {

    override suspend fun emit(value: VideoCallViewModel.Event) {
        when (value) {
            VideoCallViewModel.Event.UnmuteRequested -> fragment.showUnmuteDialog()
            VideoCallViewModel.Event.KickedOut -> fragment.showKickedOut()
            VideoCallViewModel.Event.Muted -> fragment.showMuted()
        }
    }
}
