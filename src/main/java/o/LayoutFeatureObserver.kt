/*
 * Holds a WindowInfoTracker and an Executor, plus mutable slots for a Listener and a Job;
 * TrackObserverCoroutine reads the tracker and the listener from here.
 */
package o

import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo
import java.util.concurrent.Executor
import kotlinx.coroutines.Job

class LayoutFeatureObserver(
    @JvmField val tracker: WindowInfoTracker,
    @JvmField val executor: Executor
) {
    
    @JvmField
    var listener: Listener? = null
    
    @JvmField
    var job: Job? = null
    
    interface Listener {
        fun onChanged(track: WindowLayoutInfo)
    }
}
