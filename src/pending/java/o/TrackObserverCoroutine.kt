/*
 * Connects a LayoutFeatureObserver to an activity's window layout updates. run() takes the
 * tracker's layout flow and keeps only the first TrackedFeature from each update. It drops repeats
 * and hands each remaining feature to the owner's current listener. run() suspends for as long as
 * the upstream flow keeps emitting.
 */
package o

import android.app.Activity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

class TrackObserverCoroutine(
    private val owner: LayoutFeatureObserver,
    private val activity: Activity
) {
    suspend fun run() {
        val upstream = owner.tracker.windowLayoutFlow(activity)
        // distinctUntilChanged drops a feature equal to the one just before it, so the listener is
        // not called twice in a row for the same value.
        val listenerFlow = TrackFlow(upstream, owner).distinctUntilChanged()
        listenerFlow
            .collect(ListenerSink(owner))
    }
    
    private class TrackFlow(
        private val upstream: Flow<LayoutInfo>,
        private val owner: LayoutFeatureObserver
    ) : Flow<TrackedFeature> {
        
        override suspend fun collect(collector: FlowCollector<TrackedFeature>) {
            upstream.collect(TrackFilterCollector(collector))
        }
        
        private class TrackFilterCollector(
            private val collector: FlowCollector<TrackedFeature>
        ) : FlowCollector<LayoutInfo> {
            
            override suspend fun emit(value: LayoutInfo) {
                // forwards only the first feature of the tracked type, if there is one
                val track = value.features
                    .filterIsInstance<TrackedFeature>()
                    .firstOrNull()
                if (track != null)
                    collector.emit(track)
            }
            
        }
        
    }
    
    private class ListenerSink(
        private val owner: LayoutFeatureObserver
    ) : FlowCollector<TrackedFeature> {
        
        override suspend fun emit(value: TrackedFeature) {
            // The listener is read again on each emission, so replacing it takes effect on the
            // next value, and a null listener silently drops that value.
            owner.listener?.onChanged(value)
        }
        
    }
}
